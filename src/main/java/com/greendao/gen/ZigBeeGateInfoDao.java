/*
 * Maps entity objects to rows of one SQLite table through greenDAO's AbstractDao and maps rows
 * back to entities. The Properties ordinals, the column order in createTable, the bind indexes in
 * both bindValues overloads and the cursor offsets in readEntity all describe the same fourteen
 * columns, so any column change has to be made in all four places together. The GwDeviceStatus
 * field is stored as TEXT through a converter, and booleans are stored as 0 or 1. After an insert,
 * the row id SQLite assigns is written back into the entity, and loaded entities are given the DAO
 * session.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.converter.GwDeviceStatusConverter;
import com.calrezo.hmapisdkv1.modle.GwDeviceStatus;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ZigBeeGateInfo".
 */
public class ZigBeeGateInfoDao extends AbstractDao<ZigBeeGateInfo, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ZigBeeGateInfo";

    /**
     * Properties of entity ZigBeeGateInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position: readEntity reads it at offset plus the ordinal,
         * and bindValues binds it at the ordinal plus one, because statement parameters start at
         * 1; for example, Mac (ordinal 4) is bound at index 5 and read at offset + 4.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property HomeId = new Property(1, int.class, "HomeId", false, "HOME_ID");
        public final static Property RoomId = new Property(2, int.class, "RoomId", false, "ROOM_ID");
        public final static Property HostId = new Property(3, int.class, "HostId", false, "HOST_ID");
        public final static Property Mac = new Property(4, String.class, "Mac", false, "MAC");
        public final static Property DeviceName = new Property(5, String.class, "DeviceName", false, "DEVICE_NAME");
        public final static Property AesKey = new Property(6, String.class, "AesKey", false, "AES_KEY");
        /**
         * Success and Online are Java booleans stored as INTEGER NOT NULL columns holding 1 or 0.
         */
        public final static Property Success = new Property(7, boolean.class, "Success", false, "SUCCESS");
        public final static Property ProtectState = new Property(8, int.class, "ProtectState", false, "PROTECT_STATE");
        public final static Property RoomName = new Property(9, String.class, "RoomName", false, "ROOM_NAME");
        public final static Property DeviceIndex = new Property(10, int.class, "DeviceIndex", false, "DEVICE_INDEX");
        public final static Property Online = new Property(11, boolean.class, "Online", false, "ONLINE");
        /**
         * Declared as String because the column holds the converter's text form, while the entity
         * field is a GwDeviceStatus.
         */
        public final static Property DeviceStatus = new Property(12, String.class, "DeviceStatus", false, "DEVICE_STATUS");
        public final static Property UpdateTime = new Property(13, String.class, "UpdateTime", false, "UPDATE_TIME");
    }

    /**
     * Stays null when the one-argument constructor is used, so attachEntity then hands entities a
     * null session.
     */
    private DaoSession daoSession;

    /**
     * One converter instance serves both writing (bindValues) and reading (readEntity).
     */
    private final GwDeviceStatusConverter DeviceStatusConverter = new GwDeviceStatusConverter();

    public ZigBeeGateInfoDao(DaoConfig config) {
        super(config);
    }

    public ZigBeeGateInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts with CREATE TABLE IF NOT EXISTS
        // "ZigBeeGateInfo", so calling it on a database that already has the table does nothing
        // instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ZigBeeGateInfo\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"HOME_ID\" INTEGER NOT NULL ," + // 1: HomeId
                "\"ROOM_ID\" INTEGER NOT NULL ," + // 2: RoomId
                "\"HOST_ID\" INTEGER NOT NULL ," + // 3: HostId
                "\"MAC\" TEXT," + // 4: Mac
                "\"DEVICE_NAME\" TEXT," + // 5: DeviceName
                "\"AES_KEY\" TEXT," + // 6: AesKey
                "\"SUCCESS\" INTEGER NOT NULL ," + // 7: Success
                "\"PROTECT_STATE\" INTEGER NOT NULL ," + // 8: ProtectState
                "\"ROOM_NAME\" TEXT," + // 9: RoomName
                "\"DEVICE_INDEX\" INTEGER NOT NULL ," + // 10: DeviceIndex
                "\"ONLINE\" INTEGER NOT NULL ," + // 11: Online
                "\"DEVICE_STATUS\" TEXT," + // 12: DeviceStatus
                "\"UPDATE_TIME\" TEXT);"); // 13: UpdateTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZigBeeGateInfo\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZigBeeGateInfo entity) {
        // Statements are reused across rows, so a field left unbound here would otherwise keep the
        // previous row's value; clearing first makes every skipped nullable field go in as NULL.
        stmt.clearBindings();
 
        // A null Id leaves parameter 1 as NULL, so the INTEGER PRIMARY KEY AUTOINCREMENT column
        // gets a new row id from SQLite.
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
 
        String AesKey = entity.getAesKey();
        if (AesKey != null) {
            stmt.bindString(7, AesKey);
        }
        // Writes true as 1 and false as 0; readEntity reverses this with getShort != 0.
        stmt.bindLong(8, entity.getSuccess() ? 1L: 0L);
        stmt.bindLong(9, entity.getProtectState());
 
        String RoomName = entity.getRoomName();
        if (RoomName != null) {
            stmt.bindString(10, RoomName);
        }
        stmt.bindLong(11, entity.getDeviceIndex());
        stmt.bindLong(12, entity.getOnline() ? 1L: 0L);
 
        // Only a non-null status goes through the converter; a null status stays unbound and is
        // stored as NULL.
        GwDeviceStatus DeviceStatus = entity.getDeviceStatus();
        if (DeviceStatus != null) {
            stmt.bindString(13, DeviceStatusConverter.convertToDatabaseValue(DeviceStatus));
        }
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(14, UpdateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ZigBeeGateInfo entity) {
        // Does the same binding against Android's SQLiteStatement type, so any change to the
        // binding must be made in both overloads.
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
 
        String AesKey = entity.getAesKey();
        if (AesKey != null) {
            stmt.bindString(7, AesKey);
        }
        stmt.bindLong(8, entity.getSuccess() ? 1L: 0L);
        stmt.bindLong(9, entity.getProtectState());
 
        String RoomName = entity.getRoomName();
        if (RoomName != null) {
            stmt.bindString(10, RoomName);
        }
        stmt.bindLong(11, entity.getDeviceIndex());
        stmt.bindLong(12, entity.getOnline() ? 1L: 0L);
 
        GwDeviceStatus DeviceStatus = entity.getDeviceStatus();
        if (DeviceStatus != null) {
            stmt.bindString(13, DeviceStatusConverter.convertToDatabaseValue(DeviceStatus));
        }
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(14, UpdateTime);
        }
    }

    @Override
    protected final void attachEntity(ZigBeeGateInfo entity) {
        // The base attach runs first, and then the entity receives the session it can use to reach
        // other DAOs.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row, at offset + 0; a NULL value gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ZigBeeGateInfo readEntity(Cursor cursor, int offset) {
        ZigBeeGateInfo entity = new ZigBeeGateInfo();
        // Fills a new entity through the three-argument overload, so the column mapping exists in
        // only one place.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ZigBeeGateInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHomeId(cursor.getInt(offset + 1));
        entity.setRoomId(cursor.getInt(offset + 2));
        entity.setHostId(cursor.getInt(offset + 3));
        entity.setMac(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeviceName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAesKey(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Any nonzero stored value reads back as true.
        entity.setSuccess(cursor.getShort(offset + 7) != 0);
        entity.setProtectState(cursor.getInt(offset + 8));
        entity.setRoomName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDeviceIndex(cursor.getInt(offset + 10));
        entity.setOnline(cursor.getShort(offset + 11) != 0);
        // A NULL column gives a null status without calling the converter; otherwise the stored
        // text is turned back into a GwDeviceStatus.
        entity.setDeviceStatus(cursor.isNull(offset + 12) ? null : DeviceStatusConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setUpdateTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ZigBeeGateInfo entity, long rowId) {
        // Puts the row id SQLite assigned into the entity, so a later update or delete of the same
        // object targets that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ZigBeeGateInfo entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ZigBeeGateInfo entity) {
        // Unlike getKey, this calls getId directly, so the entity must not be null; a null Id
        // means the entity has not yet been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO update, refresh and attach these entities rather than
        // treating them as read-only.
        return true;
    }
    
}
