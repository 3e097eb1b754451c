/*
 * Stores HomeBean rows, each holding its whole list of HomeListBean as one TEXT column.
 * HomeBean.HomeListConverter turns the list into text in both bindValues methods and back into a
 * list in readEntity. Key handling follows the usual greenDAO pattern: a null Id lets SQLite
 * assign one, and updateKeyAfterInsert writes it back.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.lannero.zddzn.bean.local.HomeBean;
import com.lannero.zddzn.bean.local.HomeListBean;
import java.util.List;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOME_BEAN".
 */
public class HomeBeanDao extends AbstractDao<HomeBean, Long> {

    public static final String TABLENAME = "HOME_BEAN";

    private DaoSession daoSession;

    /**
     * Properties of entity HomeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        /**
         * Declared as String because the column holds the converter's text, not the list.
         */
        public final static Property HomeList = new Property(1, String.class, "HomeList", false, "HOME_LIST");
    }

    /**
     * One converter per DAO, used for both writing and reading the list.
     */
    private final HomeBean.HomeListConverter HomeListConverter = new HomeBean.HomeListConverter();

    public HomeBeanDao(DaoConfig config) {
        super(config);
    }

    public HomeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: Id
                "\"HOME_LIST\" TEXT);"); // 1: HomeList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeBean entity) {
        // Clearing first keeps the previous entity's bindings out of a reused statement.
        stmt.clearBindings();
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        List<HomeListBean> HomeList = entity.getHomeList();
        // A null list leaves the column NULL without calling the converter; an empty list still
        // goes through it.
        if (HomeList != null) {
            stmt.bindString(2, HomeListConverter.convertToDatabaseValue(HomeList));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeBean entity) {
        stmt.clearBindings();
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        List<HomeListBean> HomeList = entity.getHomeList();
        if (HomeList != null) {
            // Must match the DatabaseStatement version above.
            stmt.bindString(2, HomeListConverter.convertToDatabaseValue(HomeList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HomeBean readEntity(Cursor cursor, int offset) {
        HomeBean entity = new HomeBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HomeBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // A NULL column reads back as a null list, not an empty one.
        entity.setHomeList(cursor.isNull(offset + 1) ? null : HomeListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
    }

    @Override
    protected final Long updateKeyAfterInsert(HomeBean entity, long rowId) {
        // The new row id becomes the entity's Id, so later updates find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HomeBean entity) {
        // A null entity gives a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(HomeBean entity) {
        // greenDAO's save() uses this to choose an update over an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void attachEntity(HomeBean entity) {
        super.attachEntity(entity);
        // Gives the loaded or saved entity this DAO's session.
        entity.__setDaoSession(daoSession);
    }
}
