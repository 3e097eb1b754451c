/*
 * Maps AppInfo objects to rows of the SQLite table AppInfo for greenDAO, with a nullable Long Id
 * primary key and a boolean Init stored as an INTEGER. The static createTable and dropTable
 * methods manage the schema. The bindValues overloads turn an entity into statement parameters,
 * and readKey and readEntity turn cursor columns back into a key or an entity. Property ordinals,
 * CREATE TABLE column order, bind indexes (ordinal plus one) and cursor offsets all follow the
 * same Id-then-Init order, so adding a column means changing all four together.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannero.zddzn.bean.local.AppInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AppInfoDao extends AbstractDao<AppInfo, Long> {

    public static final String TABLENAME = "AppInfo";

    /**
     * Properties of entity AppInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Unlike the other DAOs here, the key column is named Id rather than _id.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "Id");
        public final static Property Init = new Property(1, boolean.class, "Init", false, "init");
    }

    private DaoSession daoSession;


    public AppInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AppInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, createTable(db, true) runs CREATE TABLE IF NOT EXISTS "AppInfo" (...),
        // which does nothing when the table already exists, while false makes SQLite fail on an
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AppInfo\" (" + //
                "\"Id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"init\" INTEGER NOT NULL );"); // 1: Init
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AppInfo\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppInfo entity) {
        // Clearing first matters when a statement is reused: a null Id here would otherwise leave
        // the previous entity's Id bound at index 1.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        // Leaving index 1 unbound binds NULL, so on insert SQLite assigns a new AUTOINCREMENT id.
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        // The boolean is written as 1 or 0 because the init column is a NOT NULL INTEGER.
        stmt.bindLong(2, entity.getInit() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppInfo entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getInit() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(AppInfo entity) {
        super.attachEntity(entity);
        // Runs after the base class registers the entity; with the one-argument constructor
        // daoSession is null, and null is what gets passed on.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AppInfo readEntity(Cursor cursor, int offset) {
        AppInfo entity = new AppInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // init is NOT NULL, so there is no null check; any nonzero stored value reads back as
        // true.
        entity.setInit(cursor.getShort(offset + 1) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AppInfo entity, long rowId) {
        // Copies the row id produced by the insert into the entity, e.g. the first insert into an
        // empty table gives Id 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AppInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AppInfo entity) {
        // Unlike getKey, this requires a non-null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
