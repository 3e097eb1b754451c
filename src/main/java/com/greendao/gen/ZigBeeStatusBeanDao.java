/*
 * Stores status entities in one SQLite table through greenDAO's AbstractDao with five columns: an
 * autoincrement key, a device index, a gateway MAC, an update time, and a DEVBean object kept as
 * TEXT through a converter. The Properties ordinals, the createTable column order, the bind
 * indexes in both bindValues overloads and the readEntity offsets have to stay in step. Inserted
 * entities receive their SQLite row id, and loaded entities receive the DAO session.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannero.zddzn.bean.local.ZigBeeStatusBean;
import com.lannero.zddzn.converter.ZigBeeStatusConverter;
import com.calrezo.hmapisdkv1.modle.subDevice.DEVBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ZigBeeStatus".
 */
public class ZigBeeStatusBeanDao extends AbstractDao<ZigBeeStatusBean, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "ZigBeeStatus";

    /**
     * Properties of entity ZigBeeStatusBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the read offset in readEntity, and the ordinal plus one is the bind
         * index; for example, DevBean (ordinal 3) is bound at index 4 and read at offset + 3.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property DeviceIndex = new Property(1, int.class, "DeviceIndex", false, "DEVICE_INDEX");
        public final static Property GateMac = new Property(2, String.class, "GateMac", false, "GATE_MAC");
        /**
         * String because the column stores the converter's text form of the entity's DEVBean.
         */
        public final static Property DevBean = new Property(3, String.class, "DevBean", false, "DEV_BEAN");
        public final static Property UpdateTime = new Property(4, String.class, "UpdateTime", false, "UPDATE_TIME");
    }

    /**
     * Null when built with the one-argument constructor.
     */
    private DaoSession daoSession;

    private final ZigBeeStatusConverter DevBeanConverter = new ZigBeeStatusConverter();

    public ZigBeeStatusBeanDao(DaoConfig config) {
        super(config);
    }

    public ZigBeeStatusBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, an existing ZigBeeStatus table is left unchanged instead of causing an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ZigBeeStatus\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"DEVICE_INDEX\" INTEGER NOT NULL ," + // 1: DeviceIndex
                "\"GATE_MAC\" TEXT," + // 2: GateMac
                "\"DEV_BEAN\" TEXT," + // 3: DevBean
                "\"UPDATE_TIME\" TEXT);"); // 4: UpdateTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZigBeeStatus\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZigBeeStatusBean entity) {
        // Clearing the reused statement first makes every skipped nullable field bind as NULL
        // rather than the previous row's value.
        stmt.clearBindings();
 
        // A null Id stays unbound, so SQLite assigns the next AUTOINCREMENT row id.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getDeviceIndex());
 
        String GateMac = entity.getGateMac();
        if (GateMac != null) {
            stmt.bindString(3, GateMac);
        }
 
        // The converter is called only for a non-null DEVBean, and a null one is stored as NULL.
        DEVBean DevBean = entity.getDevBean();
        if (DevBean != null) {
            stmt.bindString(4, DevBeanConverter.convertToDatabaseValue(DevBean));
        }
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(5, UpdateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ZigBeeStatusBean entity) {
        // Must match the DatabaseStatement overload index for index.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getDeviceIndex());
 
        String GateMac = entity.getGateMac();
        if (GateMac != null) {
            stmt.bindString(3, GateMac);
        }
 
        DEVBean DevBean = entity.getDevBean();
        if (DevBean != null) {
            stmt.bindString(4, DevBeanConverter.convertToDatabaseValue(DevBean));
        }
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(5, UpdateTime);
        }
    }

    @Override
    protected final void attachEntity(ZigBeeStatusBean entity) {
        // The base attach runs before the entity receives the session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ZigBeeStatusBean readEntity(Cursor cursor, int offset) {
        ZigBeeStatusBean entity = new ZigBeeStatusBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ZigBeeStatusBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceIndex(cursor.getInt(offset + 1));
        entity.setGateMac(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // A NULL DEV_BEAN gives a null field, and any other value is passed through the converter
        // to rebuild the DEVBean.
        entity.setDevBean(cursor.isNull(offset + 3) ? null : DevBeanConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setUpdateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ZigBeeStatusBean entity, long rowId) {
        // Writes the assigned row id back so that later updates target the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ZigBeeStatusBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ZigBeeStatusBean entity) {
        // The entity must not be null here; a null Id marks an entity that has not been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base DAO update and refresh these entities.
        return true;
    }
    
}
