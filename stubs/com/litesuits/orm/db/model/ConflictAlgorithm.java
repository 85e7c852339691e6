// Stand-in for LiteOrm (com.litesuits.orm), which is not served; written from its callers.
package com.litesuits.orm.db.model;

import android.database.sqlite.SQLiteDatabase;

/**
 * What an update does when it breaks a unique constraint.
 */
public enum ConflictAlgorithm {
    Replace(SQLiteDatabase.CONFLICT_REPLACE);

    /**
     * The matching SQLiteDatabase.CONFLICT_* value.
     */
    public final int algorithm;

    ConflictAlgorithm(int algorithm) {
        this.algorithm = algorithm;
    }
}
