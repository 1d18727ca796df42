/*
 * Replacement for the ActiveAndroid library, which no package registry serves: maps a Model class
 * to its table from the Table and Column annotations, making the table on first use.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Tables {
    static final String ID = "Id";
    private static final Set<Class<?>> sMade = new HashSet<>();

    private Tables() {
    }

    static synchronized void forget() {
        sMade.clear();
    }

    public static String name(Class<? extends Model> type) {
        return type.getAnnotation(Table.class).name();
    }

    /**
     * The database, with the table of this class made if it is not there yet.
     */
    public static synchronized SQLiteDatabase open(Class<? extends Model> type) {
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        if (sMade.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name(type))
                    .append(" (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(type)) {
                sql.append(", ").append(field.getAnnotation(Column.class).name())
                        .append(isInteger(field) ? " INTEGER" : " TEXT");
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (field.isAnnotationPresent(Column.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    static ContentValues values(Model model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : columns(model.getClass())) {
            String column = field.getAnnotation(Column.class).name();
            Object value = field.get(model);
            if (value == null) {
                values.putNull(column);
            } else if (isInteger(field)) {
                values.put(column, ((Number) value).longValue());
            } else {
                values.put(column, value.toString());
            }
        }
        return values;
    }

    /**
     * Builds one object of the class from the cursor's current row.
     */
    public static <T extends Model> T load(Class<T> type, Cursor cursor) {
        try {
            T model = type.getDeclaredConstructor().newInstance();
            model.mId = cursor.getLong(cursor.getColumnIndexOrThrow(ID));
            for (Field field : columns(type)) {
                int index = cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name());
                if (cursor.isNull(index)) {
                    continue;
                }
                if (isInteger(field)) {
                    field.setInt(model, cursor.getInt(index));
                } else {
                    field.set(model, cursor.getString(index));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only int and Integer count as integers in this stub, so a long, boolean, float or double
     * field gets a TEXT column and is saved as its toString. ActiveAndroid, by contrast, gives
     * such fields INTEGER or REAL columns.
     */
    private static boolean isInteger(Field field) {
        return field.getType() == int.class || field.getType() == Integer.class;
    }
}
