/*
 * Maps ExtendSubDeviceBean objects to rows of the SQLite table "ZigBeeSubDeviceInfo" through
 * greenDAO's AbstractDao, which uses bindValues to fill write statements and readKey or readEntity
 * to rebuild beans from cursors. A Properties ordinal is the cursor offset and, plus one, the bind
 * index, and createTable declares columns in that same order. Only the id and the five text fields
 * can be NULL; the int fields are always bound. After an insert, updateKeyAfterInsert stores the
 * row id assigned by AUTOINCREMENT in the bean.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannero.zddzn.bean.local.ExtendSubDeviceBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ZigBeeSubDeviceInfo".
*/
public class ExtendSubDeviceBeanDao extends AbstractDao<ExtendSubDeviceBean, Long> {

    /**
     * Also written inline in createTable and dropTable, so a rename needs all three.
     */
    public static final String TABLENAME = "ZigBeeSubDeviceInfo";

    /**
     * Properties of entity ExtendSubDeviceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Nullable Long id at ordinal 0, so a bean not yet inserted can have no key.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property HomeId = new Property(1, int.class, "HomeId", false, "HOME_ID");
        public final static Property RoomId = new Property(2, int.class, "RoomId", false, "ROOM_ID");
        public final static Property HostId = new Property(3, int.class, "HostId", false, "HOST_ID");
        public final static Property Mac = new Property(4, String.class, "Mac", false, "MAC");
        public final static Property DeviceName = new Property(5, String.class, "DeviceName", false, "DEVICE_NAME");
        /**
         * DeviceType is an int here and maps to a NOT NULL INTEGER column.
         */
        public final static Property DeviceType = new Property(6, int.class, "DeviceType", false, "DEVICE_TYPE");
        public final static Property GateMac = new Property(7, String.class, "GateMac", false, "GATE_MAC");
        public final static Property RoomName = new Property(8, String.class, "RoomName", false, "ROOM_NAME");
        public final static Property DeviceIndex = new Property(9, int.class, "DeviceIndex", false, "DEVICE_INDEX");
        public final static Property UpdateTime = new Property(10, String.class, "UpdateTime", false, "UPDATE_TIME");
    }

    /**
     * Handed to each bean in attachEntity; it stays null with the one-argument constructor.
     */
    private DaoSession daoSession;


    public ExtendSubDeviceBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ExtendSubDeviceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes a repeated call on an existing table do nothing; false makes
        // SQLite fail if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL columns are the ones backed by int properties; TEXT columns may be NULL because
        // bindValues skips null strings.
        db.execSQL("CREATE TABLE " + constraint + "\"ZigBeeSubDeviceInfo\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"HOME_ID\" INTEGER NOT NULL ," + // 1: HomeId
                "\"ROOM_ID\" INTEGER NOT NULL ," + // 2: RoomId
                "\"HOST_ID\" INTEGER NOT NULL ," + // 3: HostId
                "\"MAC\" TEXT," + // 4: Mac
                "\"DEVICE_NAME\" TEXT," + // 5: DeviceName
                "\"DEVICE_TYPE\" INTEGER NOT NULL ," + // 6: DeviceType
                "\"GATE_MAC\" TEXT," + // 7: GateMac
                "\"ROOM_NAME\" TEXT," + // 8: RoomName
                "\"DEVICE_INDEX\" INTEGER NOT NULL ," + // 9: DeviceIndex
                "\"UPDATE_TIME\" TEXT);"); // 10: UpdateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "ZigBeeSubDeviceInfo".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZigBeeSubDeviceInfo\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExtendSubDeviceBean entity) {
        // Clearing first makes every index skipped below for a null field NULL, instead of a value
        // left over from the last bean bound to this statement.
        stmt.clearBindings();
 
        // A null id leaves index 1 unbound, so SQLite assigns the key.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        // Bind indices are the ordinal plus one: HomeId, ordinal 1, goes to index 2.
        stmt.bindLong(2, entity.getHomeId());
        stmt.bindLong(3, entity.getRoomId());
        stmt.bindLong(4, entity.getHostId());
 
        String Mac = entity.getMac();
        if (Mac != null) {
            stmt.bindString(5, Mac);
        }
 
        String DeviceName = entity.getDeviceName();
        if (DeviceName != null) {
            stmt.bindString(6, DeviceName);
        }
        stmt.bindLong(7, entity.getDeviceType());
 
        String GateMac = entity.getGateMac();
        if (GateMac != null) {
            stmt.bindString(8, GateMac);
        }
 
        String RoomName = entity.getRoomName();
        if (RoomName != null) {
            stmt.bindString(9, RoomName);
        }
        // DeviceIndex, ordinal 9, binds at index 10.
        stmt.bindLong(10, entity.getDeviceIndex());
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(11, UpdateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExtendSubDeviceBean entity) {
        // Must bind the same indices as the DatabaseStatement overload above.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getHomeId());
        stmt.bindLong(3, entity.getRoomId());
        stmt.bindLong(4, entity.getHostId());
 
        String Mac = entity.getMac();
        if (Mac != null) {
            stmt.bindString(5, Mac);
        }
 
        String DeviceName = entity.getDeviceName();
        if (DeviceName != null) {
            stmt.bindString(6, DeviceName);
        }
        stmt.bindLong(7, entity.getDeviceType());
 
        String GateMac = entity.getGateMac();
        if (GateMac != null) {
            stmt.bindString(8, GateMac);
        }
 
        String RoomName = entity.getRoomName();
        if (RoomName != null) {
            stmt.bindString(9, RoomName);
        }
        stmt.bindLong(10, entity.getDeviceIndex());
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(11, UpdateTime);
        }
    }

    @Override
    protected final void attachEntity(ExtendSubDeviceBean entity) {
        super.attachEntity(entity);
        // Passes on the session stored by the two-argument constructor, which may be null.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of the entity at offset + 0; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ExtendSubDeviceBean readEntity(Cursor cursor, int offset) {
        ExtendSubDeviceBean entity = new ExtendSubDeviceBean();
        // Delegates to the three-argument overload so the column mapping lives in one place.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ExtendSubDeviceBean entity, int offset) {
        // All positions are shifted by offset: with offset 3 the id is read from column 3 and
        // UpdateTime from column 13.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHomeId(cursor.getInt(offset + 1));
        entity.setRoomId(cursor.getInt(offset + 2));
        entity.setHostId(cursor.getInt(offset + 3));
        entity.setMac(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeviceName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // int columns are read without a null check because the schema declares them NOT NULL.
        entity.setDeviceType(cursor.getInt(offset + 6));
        entity.setGateMac(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRoomName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDeviceIndex(cursor.getInt(offset + 9));
        entity.setUpdateTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ExtendSubDeviceBean entity, long rowId) {
        // Copies the SQLite row id into the bean so that later updates and deletes find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ExtendSubDeviceBean entity) {
        // A null bean yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExtendSubDeviceBean entity) {
        // false means the bean has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the base class to run update operations for this entity type.
        return true;
    }
    
}
