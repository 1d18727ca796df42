/*
 * Replacement for the ActiveAndroid library, which no package registry serves: starts a query
 * that removes rows.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {
    public From from(Class<? extends Model> table) {
        return new From(table, true);
    }
}
