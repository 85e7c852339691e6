// Stand-in for LiteOrm (com.litesuits.orm), which is not served; written from its callers.
package com.litesuits.orm.db.model;

/**
 * Columns to update and their new values. values may be null when an object is updated: the
 * values then come from the object's fields.
 */
public class ColumnsValue {
    public final String[] columns;
    public final Object[] values;

    public ColumnsValue(String[] columns, Object[] values) {
        this.columns = columns;
        this.values = values;
    }
}
