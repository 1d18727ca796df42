/*
 * Replacement for the ActiveAndroid library, which no package registry serves: a row of the table
 * that the subclass names, kept under the Id key.
 */
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;

public abstract class Model {
    Long mId;

    /**
     * Inserts the row the first time, then updates it by its Id.
     */
    public final void save() {
        SQLiteDatabase db = Tables.open(getClass());
        try {
            if (mId == null) {
                mId = db.insertOrThrow(Tables.name(getClass()), null, Tables.values(this));
            } else {
                db.update(Tables.name(getClass()), Tables.values(this), Tables.ID + "=?",
                        new String[]{String.valueOf(mId)});
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Removes the row by its Id; an object that was never saved or loaded has none.
     */
    public final void delete() {
        if (mId != null) {
            Tables.open(getClass()).delete(Tables.name(getClass()), Tables.ID + "=?",
                    new String[]{String.valueOf(mId)});
            mId = null;
        }
    }
}
