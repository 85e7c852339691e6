// Stand-in for LiteOrm (com.litesuits.orm), which is not served; written from its callers.
package com.litesuits.orm.db.assit;

/**
 * A WHERE clause with "?" placeholders for one entity class, and the values bound to them.
 */
public class WhereBuilder {

    private final Class<?> tableClass;
    private String where;
    private String[] whereArgs;

    public WhereBuilder(Class<?> tableClass) {
        this.tableClass = tableClass;
    }

    /**
     * Sets the clause, e.g. "userId=?", and its values. Values are bound as parameters, never
     * joined into the SQL text; booleans bind as 1 and 0.
     */
    public WhereBuilder where(String where, Object... whereArgs) {
        this.where = where;
        if (whereArgs == null) {
            this.whereArgs = null;
        } else {
            this.whereArgs = new String[whereArgs.length];
            for (int i = 0; i < whereArgs.length; i++) {
                Object arg = whereArgs[i];
                if (arg instanceof Boolean) {
                    arg = (Boolean) arg ? 1 : 0;
                }
                this.whereArgs[i] = arg == null ? null : String.valueOf(arg);
            }
        }
        return this;
    }

    public Class<?> getTableClass() {
        return tableClass;
    }

    public String getWhere() {
        return where;
    }

    public String[] getWhereArgs() {
        return whereArgs;
    }
}
