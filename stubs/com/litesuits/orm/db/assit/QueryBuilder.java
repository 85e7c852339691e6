// Stand-in for LiteOrm (com.litesuits.orm), which is not served; written from its callers.
package com.litesuits.orm.db.assit;

/**
 * A SELECT on the table of one entity class: columns, WHERE clause, descending order and limit.
 * LiteOrm.query runs it.
 */
public class QueryBuilder<T> {

    private final Class<T> queryClass;
    private String[] columns;
    private WhereBuilder whereBuilder;
    private String orderBy;
    private String limit;

    public QueryBuilder(Class<T> queryClass) {
        this.queryClass = queryClass;
        this.whereBuilder = new WhereBuilder(queryClass);
    }

    /**
     * Reads only these columns; the other fields keep their defaults.
     */
    public QueryBuilder<T> columns(String[] columns) {
        this.columns = columns;
        return this;
    }

    public QueryBuilder<T> where(String where, Object... whereArgs) {
        whereBuilder.where(where, whereArgs);
        return this;
    }

    public QueryBuilder<T> where(WhereBuilder whereBuilder) {
        this.whereBuilder = whereBuilder;
        return this;
    }

    /**
     * Adds a column to sort by, descending, after those added before.
     */
    public QueryBuilder<T> appendOrderDescBy(String column) {
        orderBy = (orderBy == null ? "" : orderBy + ", ") + column + " DESC";
        return this;
    }

    /**
     * At most size rows, skipping the first offset rows.
     */
    public QueryBuilder<T> limit(int size, int offset) {
        limit = size + " OFFSET " + offset;
        return this;
    }

    /**
     * The LIMIT clause as text, e.g. "10" or "20,10" (offset, size).
     */
    public QueryBuilder<T> limit(String limit) {
        this.limit = limit;
        return this;
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }

    /**
     * The SELECT text on the given table, with the row id first as "_rid". The values to bind
     * are getWhereBuilder().getWhereArgs().
     */
    public String createSql(String table) {
        StringBuilder sql = new StringBuilder("SELECT rowid AS _rid, ");
        if (columns == null || columns.length == 0) {
            sql.append('*');
        } else {
            for (int i = 0; i < columns.length; i++) {
                sql.append(i == 0 ? "" : ", ").append('"').append(columns[i]).append('"');
            }
        }
        sql.append(" FROM \"").append(table).append('"');
        if (whereBuilder.getWhere() != null) {
            sql.append(" WHERE ").append(whereBuilder.getWhere());
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        }
        return sql.toString();
    }

    public WhereBuilder getWhereBuilder() {
        return whereBuilder;
    }
}
