/*
 * Persists CanBee485DeviceProperty records in the SQLite table CanBee485Device through greenDAO.
 * Each record is a per-device state snapshot holding ids, addresses, type, brand, power, mode,
 * speed, temperatures, error and retry counters and an update-time string. createTable and
 * dropTable manage the schema. The two bindValues overloads write the entity's 19 fields into
 * statement indexes 1 to 19, and readEntity reads them back from cursor columns offset+0 to
 * offset+18. Only Id and UpdateTime can be null; every other field is a primitive kept in a NOT
 * NULL INTEGER column, and the two booleans are stored as 1 or 0. Each of the 19 positions must
 * match across Properties, CREATE TABLE, bindValues and readEntity.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannero.zddzn.bean.local.CanBee485DeviceProperty;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CanBee485DevicePropertyDao extends AbstractDao<CanBee485DeviceProperty, Long> {

    /**
     * The table name CanBee485Device differs from the entity class name; schema and query code
     * rely on this constant.
     */
    public static final String TABLENAME = "CanBee485Device";

    /**
     * Properties of entity CanBee485DeviceProperty.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        /**
         * Columns use upper snake case names, e.g. HomeId maps to HOME_ID; raw SQL needs the
         * column name, while QueryBuilder conditions can use these Property objects.
         */
        public final static Property HomeId = new Property(1, int.class, "HomeId", false, "HOME_ID");
        public final static Property HostId = new Property(2, int.class, "HostId", false, "HOST_ID");
        public final static Property NodeId = new Property(3, int.class, "NodeId", false, "NODE_ID");
        public final static Property InnerAddress = new Property(4, int.class, "InnerAddress", false, "INNER_ADDRESS");
        public final static Property OuterAddress = new Property(5, int.class, "OuterAddress", false, "OUTER_ADDRESS");
        public final static Property DeviceType = new Property(6, int.class, "DeviceType", false, "DEVICE_TYPE");
        public final static Property DeviceBrand = new Property(7, int.class, "DeviceBrand", false, "DEVICE_BRAND");
        /**
         * PowerOn and ColdProtectEnable are the only boolean properties, and both are stored as
         * INTEGER 1 or 0.
         */
        public final static Property PowerOn = new Property(8, boolean.class, "PowerOn", false, "POWER_ON");
        public final static Property Mode = new Property(9, int.class, "Mode", false, "MODE");
        public final static Property Speed = new Property(10, int.class, "Speed", false, "SPEED");
        public final static Property DeviceTemp = new Property(11, int.class, "DeviceTemp", false, "DEVICE_TEMP");
        public final static Property RoomTemp = new Property(12, int.class, "RoomTemp", false, "ROOM_TEMP");
        public final static Property CloundDirection = new Property(13, int.class, "CloundDirection", false, "CLOUND_DIRECTION");
        public final static Property ColdProtectEnable = new Property(14, boolean.class, "ColdProtectEnable", false, "COLD_PROTECT_ENABLE");
        public final static Property ErrorCode = new Property(15, int.class, "ErrorCode", false, "ERROR_CODE");
        public final static Property FailedCode = new Property(16, int.class, "FailedCode", false, "FAILED_CODE");
        public final static Property RetryCount = new Property(17, int.class, "RetryCount", false, "RETRY_COUNT");
        /**
         * UpdateTime is held as TEXT, so SQL comparisons on it are string comparisons.
         */
        public final static Property UpdateTime = new Property(18, String.class, "UpdateTime", false, "UPDATE_TIME");
    }

    private DaoSession daoSession;


    public CanBee485DevicePropertyDao(DaoConfig config) {
        super(config);
    }
    
    public CanBee485DevicePropertyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which is a no-op
        // on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id and UPDATE_TIME may hold NULL; inserts through this DAO always supply the 17
        // NOT NULL columns because bindValues binds every primitive field unconditionally.
        db.execSQL("CREATE TABLE " + constraint + "\"CanBee485Device\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"HOME_ID\" INTEGER NOT NULL ," + // 1: HomeId
                "\"HOST_ID\" INTEGER NOT NULL ," + // 2: HostId
                "\"NODE_ID\" INTEGER NOT NULL ," + // 3: NodeId
                "\"INNER_ADDRESS\" INTEGER NOT NULL ," + // 4: InnerAddress
                "\"OUTER_ADDRESS\" INTEGER NOT NULL ," + // 5: OuterAddress
                "\"DEVICE_TYPE\" INTEGER NOT NULL ," + // 6: DeviceType
                "\"DEVICE_BRAND\" INTEGER NOT NULL ," + // 7: DeviceBrand
                "\"POWER_ON\" INTEGER NOT NULL ," + // 8: PowerOn
                "\"MODE\" INTEGER NOT NULL ," + // 9: Mode
                "\"SPEED\" INTEGER NOT NULL ," + // 10: Speed
                "\"DEVICE_TEMP\" INTEGER NOT NULL ," + // 11: DeviceTemp
                "\"ROOM_TEMP\" INTEGER NOT NULL ," + // 12: RoomTemp
                "\"CLOUND_DIRECTION\" INTEGER NOT NULL ," + // 13: CloundDirection
                "\"COLD_PROTECT_ENABLE\" INTEGER NOT NULL ," + // 14: ColdProtectEnable
                "\"ERROR_CODE\" INTEGER NOT NULL ," + // 15: ErrorCode
                "\"FAILED_CODE\" INTEGER NOT NULL ," + // 16: FailedCode
                "\"RETRY_COUNT\" INTEGER NOT NULL ," + // 17: RetryCount
                "\"UPDATE_TIME\" TEXT);"); // 18: UpdateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // dropTable removes every stored device row; with ifExists false, SQLite raises an error
        // if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CanBee485Device\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CanBee485DeviceProperty entity) {
        // Reset so that a null Id or a null UpdateTime binds NULL instead of a previous entity's
        // value on a reused statement.
        stmt.clearBindings();
 
        // A null Id leaves index 1 as NULL, so on insert SQLite generates the next AUTOINCREMENT
        // value.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        // The int fields widen to long for bindLong; the bind index is the property ordinal plus
        // one, e.g. HomeId with ordinal 1 goes to index 2.
        stmt.bindLong(2, entity.getHomeId());
        stmt.bindLong(3, entity.getHostId());
        stmt.bindLong(4, entity.getNodeId());
        stmt.bindLong(5, entity.getInnerAddress());
        stmt.bindLong(6, entity.getOuterAddress());
        stmt.bindLong(7, entity.getDeviceType());
        stmt.bindLong(8, entity.getDeviceBrand());
        // For example, powerOn true binds 1 at index 9, matching POWER_ON with ordinal 8.
        stmt.bindLong(9, entity.getPowerOn() ? 1L: 0L);
        stmt.bindLong(10, entity.getMode());
        stmt.bindLong(11, entity.getSpeed());
        stmt.bindLong(12, entity.getDeviceTemp());
        stmt.bindLong(13, entity.getRoomTemp());
        stmt.bindLong(14, entity.getCloundDirection());
        stmt.bindLong(15, entity.getColdProtectEnable() ? 1L: 0L);
        stmt.bindLong(16, entity.getErrorCode());
        stmt.bindLong(17, entity.getFailedCode());
        stmt.bindLong(18, entity.getRetryCount());
 
        // UpdateTime is the last column, at index 19; when it is left unbound it stays NULL.
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(19, UpdateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CanBee485DeviceProperty entity) {
        // Same bindings as the DatabaseStatement overload; a change to one must be mirrored in the
        // other.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getHomeId());
        stmt.bindLong(3, entity.getHostId());
        stmt.bindLong(4, entity.getNodeId());
        stmt.bindLong(5, entity.getInnerAddress());
        stmt.bindLong(6, entity.getOuterAddress());
        stmt.bindLong(7, entity.getDeviceType());
        stmt.bindLong(8, entity.getDeviceBrand());
        stmt.bindLong(9, entity.getPowerOn() ? 1L: 0L);
        stmt.bindLong(10, entity.getMode());
        stmt.bindLong(11, entity.getSpeed());
        stmt.bindLong(12, entity.getDeviceTemp());
        stmt.bindLong(13, entity.getRoomTemp());
        stmt.bindLong(14, entity.getCloundDirection());
        stmt.bindLong(15, entity.getColdProtectEnable() ? 1L: 0L);
        stmt.bindLong(16, entity.getErrorCode());
        stmt.bindLong(17, entity.getFailedCode());
        stmt.bindLong(18, entity.getRetryCount());
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(19, UpdateTime);
        }
    }

    @Override
    protected final void attachEntity(CanBee485DeviceProperty entity) {
        super.attachEntity(entity);
        // Hands the entity this DAO's session after the base class registers it; with the
        // one-argument constructor the value passed is null.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns in the cursor, at offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CanBee485DeviceProperty readEntity(Cursor cursor, int offset) {
        CanBee485DeviceProperty entity = new CanBee485DeviceProperty();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CanBee485DeviceProperty entity, int offset) {
        // Cursor position offset+n holds the column with ordinal n; for example, with offset 0
        // MODE is read from column 9.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHomeId(cursor.getInt(offset + 1));
        entity.setHostId(cursor.getInt(offset + 2));
        entity.setNodeId(cursor.getInt(offset + 3));
        entity.setInnerAddress(cursor.getInt(offset + 4));
        entity.setOuterAddress(cursor.getInt(offset + 5));
        entity.setDeviceType(cursor.getInt(offset + 6));
        entity.setDeviceBrand(cursor.getInt(offset + 7));
        // The NOT NULL primitive columns are read without null checks; a boolean reads true for
        // any nonzero stored value.
        entity.setPowerOn(cursor.getShort(offset + 8) != 0);
        entity.setMode(cursor.getInt(offset + 9));
        entity.setSpeed(cursor.getInt(offset + 10));
        entity.setDeviceTemp(cursor.getInt(offset + 11));
        entity.setRoomTemp(cursor.getInt(offset + 12));
        entity.setCloundDirection(cursor.getInt(offset + 13));
        entity.setColdProtectEnable(cursor.getShort(offset + 14) != 0);
        entity.setErrorCode(cursor.getInt(offset + 15));
        entity.setFailedCode(cursor.getInt(offset + 16));
        entity.setRetryCount(cursor.getInt(offset + 17));
        // Only UpdateTime needs an isNull check among the value columns, because it is the one
        // nullable TEXT column.
        entity.setUpdateTime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CanBee485DeviceProperty entity, long rowId) {
        // After insert, the generated rowid becomes the entity's Id so that later updates and
        // deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CanBee485DeviceProperty entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CanBee485DeviceProperty entity) {
        // Requires a non-null entity, while getKey above returns null for a null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls for this entity type.
        return true;
    }
    
}
