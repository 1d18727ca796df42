/*
 * Replacement for the ActiveAndroid library, which no package registry serves: the table, the
 * condition and the order of a Select or Delete; the condition's values go in as bound parameters.
 */
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.Model;
import com.activeandroid.Tables;

import java.util.ArrayList;
import java.util.List;

public final class From {
    private final Class<? extends Model> mTable;
    private final boolean mDelete;
    private String mWhere;
    private String[] mArgs;
    private String mOrderBy;

    From(Class<? extends Model> table, boolean delete) {
        mTable = table;
        mDelete = delete;
    }

    public From where(String clause, Object... args) {
        mWhere = clause;
        mArgs = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            mArgs[i] = String.valueOf(args[i]);
        }
        return this;
    }

    public From orderBy(String orderBy) {
        mOrderBy = orderBy;
        return this;
    }

    /**
     * The rows that match, in order; a Delete removes them and returns an empty list.
     */
    public <T extends Model> List<T> execute() {
        return run(null);
    }

    /**
     * The first row that matches, or null; a Delete removes every match and returns null.
     */
    public <T extends Model> T executeSingle() {
        List<T> rows = run("1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    @SuppressWarnings("unchecked")
    private <T extends Model> List<T> run(String limit) {
        SQLiteDatabase db = Tables.open(mTable);
        List<T> rows = new ArrayList<>();
        if (mDelete) {
            db.delete(Tables.name(mTable), mWhere, mArgs);
            return rows;
        }
        try (Cursor cursor = db.query(Tables.name(mTable), null, mWhere, mArgs, null, null, mOrderBy,
                limit)) {
            while (cursor.moveToNext()) {
                rows.add((T) Tables.load(mTable, cursor));
            }
        }
        return rows;
    }
}
