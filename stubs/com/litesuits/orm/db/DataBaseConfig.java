// Stand-in for LiteOrm (com.litesuits.orm), which is not served; written from its callers.
package com.litesuits.orm.db;

import android.content.Context;

import com.litesuits.orm.db.assit.SQLiteHelper;

/**
 * Settings of a database: file name, version, debug flag and the upgrade listener.
 */
public class DataBaseConfig {
    public Context context;
    public String dbName;
    public int dbVersion;
    public boolean debugged;
    public SQLiteHelper.OnUpdateListener onUpdateListener;

    public DataBaseConfig(Context context) {
        this.context = context;
    }
}
