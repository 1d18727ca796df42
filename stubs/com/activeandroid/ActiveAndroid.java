/*
 * Replacement for the ActiveAndroid library, which no package registry serves: opens the app's
 * SQLite database, named by the manifest meta-data AA_DB_NAME, for the models to use.
 */
package com.activeandroid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

public final class ActiveAndroid {
    private static SQLiteDatabase sDatabase;

    private ActiveAndroid() {
    }

    /**
     * Opens the database, or keeps the one already open at the same path.
     */
    public static synchronized void initialize(Context context) {
        String name;
        try {
            name = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("AA_DB_NAME");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        String path = context.getDatabasePath(name).getPath();
        if (sDatabase != null && sDatabase.isOpen() && sDatabase.getPath().equals(path)) {
            return;
        }
        if (sDatabase != null) {
            sDatabase.close();
        }
        sDatabase = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
        Tables.forget();
    }

    static synchronized SQLiteDatabase getDatabase() {
        if (sDatabase == null) {
            throw new IllegalStateException("ActiveAndroid.initialize was not called");
        }
        return sDatabase;
    }
}
