/*
 * Wraps one LiteOrm cascade instance over the olympic.db database at version 5, created lazily as
 * a process-wide singleton from the application context. Each public method forwards to LiteOrm,
 * building a QueryBuilder or WhereBuilder where needed. The where-based helpers put the column
 * name into the SQL text as "field=?" and bind the value as a parameter. The class passes itself
 * in the config as the database's update listener.
 */
package com.belratro.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.SQLiteHelper;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.List;

public class DatabaseManager implements SQLiteHelper.OnUpdateListener {
    private static DatabaseManager instance;
    private LiteOrm liteOrm;
    private static final String DB_NAME = "olympic.db"; // 数据库名字
    private static final int DB_VERSION = 5;// 数据库版本
    private DatabaseManager(Context context) {

        DataBaseConfig config = new DataBaseConfig(context);
        config.dbName = DB_NAME;
        config.debugged = true;
        config.dbVersion = DB_VERSION;
        config.onUpdateListener = this;
        // A cascade instance makes saves, updates and deletes also follow the entity's mapped
        // relations.
        liteOrm = LiteOrm.newCascadeInstance(config);

    }

    /**
     * Double-checked locking builds the instance once, and later calls ignore their context
     * argument. The application context is stored so that the singleton does not keep an Activity
     * alive.
     */
    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 增加一条数据
     */
    public <T> long insert(T t) {
        // Returns LiteOrm's save result, and UserDao treats -1 as a failed save.
        return liteOrm.save(t);
    }

    /**
     * 增加多条数据
     */
    public <T> void insertAll(List<T> list) {
        liteOrm.save(list);
    }

    /**
     * 更新一条数据
     */
    public <T> void update(T t) {
        liteOrm.update(t);
    }

    /**
     * 根据条件更新数据
     */
    public <T> void update(WhereBuilder where, ColumnsValue columnsValue,ConflictAlgorithm algorithm){
        liteOrm.update(where,columnsValue,algorithm);
    }

    /**
     * update list
     */
    public <T> void updateAll(List<T> list){liteOrm.update(list);
    }
    /**
     * 查询所有数据
     */
    public <T> List<T> getQueryAll(QueryBuilder<T> t) {

        return liteOrm.query(t);
    }

    public <T> List<T> getQueryAll(Class<T> t) {

        return liteOrm.query(t);
    }


    /**
     *保留最新一个对象，更新已存在对象
     */
    public <T> int updateDateFile(T t,ColumnsValue columnsValue){
        // Updates the given columns of t with ConflictAlgorithm.Replace, so a row that clashes on
        // a unique constraint is replaced, and returns LiteOrm's affected-row count.
        return liteOrm.update(t,columnsValue,ConflictAlgorithm.Replace);
    }

    /**
     * 查询所有数据分页
     */
    public <T> List<T> getQueryAll(Class<T> t, int size, int offset) {
        QueryBuilder<T> builder = new QueryBuilder<T>(t).limit(size, offset);
        return liteOrm.query(builder);
    }

    /**
     * 查询所有数据分页
     */
    public <T> List<T> getQueryDesc(Class<T> t, String size, String columnOrder) {
        QueryBuilder<T> qb = new QueryBuilder<T>(t);
        qb.limit(size);
        // columnOrder is the column to sort by, descending, and size is the row limit.
        qb.appendOrderDescBy(columnOrder);//按指定列降序查找
        return liteOrm.query(qb);
    }

    public <T> List<T> getQueryDesc(Class<T> t,WhereBuilder whereBuilder,String size, String columnOrder) {
        // 按指定列降序(递减)查找
        QueryBuilder<T> qb = new QueryBuilder<T>(t).where(whereBuilder).limit(size).appendOrderDescBy(columnOrder);
        return liteOrm.query(qb);
    }

    /**
     * 查询所有数据分页
     */
    public <T> List<T> getQueryAll(Class<T> t, String columnOrder, int pageSize, int pagePosition) {
        // pagePosition goes as it is into limit's second argument and is not multiplied by
        // pageSize.
        QueryBuilder<T> builder = new QueryBuilder<T>(t).limit(pageSize, pagePosition);

        builder.appendOrderDescBy(columnOrder);
        return liteOrm.query(builder);
    }
    public <T> T queryById(String id, Class<T> t){
        return liteOrm.queryById(id,t);
    }

    /**
     * Gives the same result as queryCount(Class) below.
     */
    public <T> long QueryCount(Class<T> t) {
        return liteOrm.queryCount(t);
    }

    public <T> List<T> QueryColumn(String columns, Class<T> t) {
        // Selects only the one named column, so the other fields of the returned objects are left
        // at their defaults.
        QueryBuilder<T> queryBuilder = new QueryBuilder<T>(t)
                .columns(new String[]{columns});
        return liteOrm.query(queryBuilder);
    }


    public <T> T getQueryByWhere(Class<T> s, String field, String where) {
        // For field "name" and value "a", this builds "name=?" with args {"a"}. It returns the
        // first matching row, or null when no row matches.
        List<T> list = liteOrm.query(new QueryBuilder<T>(s).where(field + "=?", new String[]{where}));
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 根据条件查询
     */
    public <T> List<T> getQueryByWhereList(Class<T> s, String field, String where) {
        return liteOrm.query(new QueryBuilder<T>(s).where(field + "=?", new String[]{where}));
    }


    /**
     * 根据条件查询
     */
    public <T> List<T> getQueryByWhereLength(Class<T> s, String field, String where, int size, int offset) {
        return liteOrm.query(new QueryBuilder<T>(s).where(field + "=?", new String[]{where}).limit(size, offset));
    }
    public <T> List<T> getQueryOrderDescBy(Class<T> t,String columnOrder) {
        QueryBuilder<T> builder = new QueryBuilder<T>(t);
        builder.appendOrderDescBy(columnOrder);
        return liteOrm.query(builder);
    }

    public <T> long queryCount(Class<T> t) {

        return liteOrm.queryCount(t);
    }

    /**
     * Counts only the rows the given builder selects, unlike the Class overload, which counts the
     * whole table.
     */
    public <T> long queryCount(QueryBuilder<T> queryBuilder) {

        return liteOrm.queryCount(queryBuilder);
    }

    public <T> List<T> getQueryOrderDescByWhere(Class<T> t,String field, String where,String columnOrder) {
        QueryBuilder<T> builder = new QueryBuilder<T>(t);
        builder.where(field + "=?", new String[]{where});
        builder.appendOrderDescBy(columnOrder);
        return liteOrm.query(builder);
    }

    public <T> List<T> getQueryOrdercByWhere(Class<T> t,String field, String where) {
        return liteOrm.query(new QueryBuilder<T>(t).where(field + "=?", new String[]{where}));
    }
    /**
     * 删除某条数据
     */
    public <S> void delete(S condition) {
        liteOrm.delete(condition);
    }

    public <T> void delete(Class<T> t,long start,long end,String orderAscColumn) {
        // The range and ordering column are passed straight to LiteOrm's ranged delete, which
        // picks rows by ascending orderAscColumn.
        liteOrm.delete(t,start,end,orderAscColumn);

    }
    /**
     * 根据条件删除数据
     */
    public <T> void delete(Class<T> s, String field, String where) {
        // Deletes every row whose field equals where, without loading those rows first.
        liteOrm.delete(new WhereBuilder(s).where(field + "=?", new String[]{where}));
    }

    public <T> void delete(Class<T> t){
        // Clears the whole table mapped to this class.
        liteOrm.delete(t);
    }
    /**
     * 删除集合数据
     */
    public <S> void deleteList(List<S> condition) {
        liteOrm.delete(condition);
    }

    /**
     * 应该谨慎使用
     */
    public void deleteDatabase() {
        // Drops the entire database through LiteOrm, which removes all tables at once.
        liteOrm.deleteDatabase();
    }

    @Override
    public void onUpdate(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}
