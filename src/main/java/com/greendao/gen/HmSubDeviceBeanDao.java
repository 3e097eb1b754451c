/*
 * Maps HmSubDeviceBean objects to rows of one SQLite table for greenDAO. Each Properties ordinal
 * is both the column's place in the CREATE statement and its cursor offset; statement bindings use
 * ordinal + 1. The two bindValues methods and readEntity must keep that same order, or values land
 * in the wrong columns. After an insert the row id goes back into the entity, and attachEntity
 * gives the entity this DAO's session.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HM_SUB_DEVICE_BEAN".
 */
public class HmSubDeviceBeanDao extends AbstractDao<HmSubDeviceBean, Long> {

    public static final String TABLENAME = "HM_SUB_DEVICE_BEAN";

    private DaoSession daoSession;

    /**
     * Properties of entity HmSubDeviceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and primary key, mapped to column _id; every ordinal must match the CREATE
         * order below.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property Index = new Property(1, int.class, "Index", false, "INDEX");
        public final static Property DeviceType = new Property(2, int.class, "DeviceType", false, "DEVICE_TYPE");
        public final static Property DeviceMac = new Property(3, String.class, "DeviceMac", false, "DEVICE_MAC");
        public final static Property DeviceName = new Property(4, String.class, "DeviceName", false, "DEVICE_NAME");
        public final static Property RoomId = new Property(5, int.class, "RoomId", false, "ROOM_ID");
        public final static Property HomeId = new Property(6, int.class, "HomeId", false, "HOME_ID");
        public final static Property RoomName = new Property(7, String.class, "RoomName", false, "ROOM_NAME");
        public final static Property ZigbeeSoftwareVersion = new Property(8, String.class, "ZigbeeSoftwareVersion", false, "ZIGBEE_SOFTWARE_VERSION");
        public final static Property GateMac = new Property(9, String.class, "GateMac", false, "GATE_MAC");
        /**
         * Booleans are stored as INTEGER, 1 for true and 0 for false.
         */
        public final static Property Online = new Property(10, boolean.class, "Online", false, "ONLINE");
        public final static Property InWhite = new Property(11, boolean.class, "InWhite", false, "IN_WHITE");
        public final static Property UpdateTime = new Property(12, String.class, "UpdateTime", false, "UPDATE_TIME");
    }


    public HmSubDeviceBeanDao(DaoConfig config) {
        super(config);
    }

    public HmSubDeviceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept for attachEntity, which hands it to each loaded or saved entity.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS
        // "HM_SUB_DEVICE_BEAN".
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every name is double-quoted, so INDEX, an SQL keyword, works as a column name.
        db.execSQL("CREATE TABLE " + constraint + "\"HM_SUB_DEVICE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: Id
                "\"INDEX\" INTEGER NOT NULL," + // 1: Index
                "\"DEVICE_TYPE\" INTEGER NOT NULL," + // 2: DeviceType
                "\"DEVICE_MAC\" TEXT," + // 3: DeviceMac
                "\"DEVICE_NAME\" TEXT," + // 4: DeviceName
                "\"ROOM_ID\" INTEGER NOT NULL," + // 5: RoomId
                "\"HOME_ID\" INTEGER NOT NULL," + // 6: HomeId
                "\"ROOM_NAME\" TEXT," + // 7: RoomName
                "\"ZIGBEE_SOFTWARE_VERSION\" TEXT," + // 8: ZigbeeSoftwareVersion
                "\"GATE_MAC\" TEXT," + // 9: GateMac
                "\"ONLINE\" INTEGER NOT NULL," + // 10: Online
                "\"IN_WHITE\" INTEGER NOT NULL," + // 11: InWhite
                "\"UPDATE_TIME\" TEXT);"); // 12: UpdateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the drop does not fail when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HM_SUB_DEVICE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HmSubDeviceBean entity) {
        // Clearing first keeps a reused statement from holding the previous entity's value; a null
        // field left unbound is written as NULL.
        stmt.clearBindings();
        Long Id = entity.getId();
        // A null Id stays unbound, so the AUTOINCREMENT key gets the next row id.
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        // Primitive int fields are always bound, as their columns are NOT NULL.
        stmt.bindLong(2, entity.getIndex());
        stmt.bindLong(3, entity.getDeviceType());
        String DeviceMac = entity.getDeviceMac();
        if (DeviceMac != null) {
            stmt.bindString(4, DeviceMac);
        }
        String DeviceName = entity.getDeviceName();
        if (DeviceName != null) {
            stmt.bindString(5, DeviceName);
        }
        stmt.bindLong(6, entity.getRoomId());
        stmt.bindLong(7, entity.getHomeId());
        String RoomName = entity.getRoomName();
        if (RoomName != null) {
            stmt.bindString(8, RoomName);
        }
        String ZigbeeSoftwareVersion = entity.getZigbeeSoftwareVersion();
        if (ZigbeeSoftwareVersion != null) {
            stmt.bindString(9, ZigbeeSoftwareVersion);
        }
        String GateMac = entity.getGateMac();
        if (GateMac != null) {
            stmt.bindString(10, GateMac);
        }
        // true binds 1, false binds 0.
        stmt.bindLong(11, entity.getOnline() ? 1L : 0L);
        stmt.bindLong(12, entity.getInWhite() ? 1L : 0L);
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(13, UpdateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HmSubDeviceBean entity) {
        // Same positions as the DatabaseStatement version; both must change together.
        stmt.clearBindings();
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getIndex());
        stmt.bindLong(3, entity.getDeviceType());
        String DeviceMac = entity.getDeviceMac();
        if (DeviceMac != null) {
            stmt.bindString(4, DeviceMac);
        }
        String DeviceName = entity.getDeviceName();
        if (DeviceName != null) {
            stmt.bindString(5, DeviceName);
        }
        stmt.bindLong(6, entity.getRoomId());
        stmt.bindLong(7, entity.getHomeId());
        String RoomName = entity.getRoomName();
        if (RoomName != null) {
            stmt.bindString(8, RoomName);
        }
        String ZigbeeSoftwareVersion = entity.getZigbeeSoftwareVersion();
        if (ZigbeeSoftwareVersion != null) {
            stmt.bindString(9, ZigbeeSoftwareVersion);
        }
        String GateMac = entity.getGateMac();
        if (GateMac != null) {
            stmt.bindString(10, GateMac);
        }
        stmt.bindLong(11, entity.getOnline() ? 1L : 0L);
        stmt.bindLong(12, entity.getInWhite() ? 1L : 0L);
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(13, UpdateTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start partway into a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HmSubDeviceBean readEntity(Cursor cursor, int offset) {
        HmSubDeviceBean entity = new HmSubDeviceBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HmSubDeviceBean entity, int offset) {
        // Each read is offset + ordinal; nullable columns are checked with isNull so a NULL stays
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIndex(cursor.getInt(offset + 1));
        entity.setDeviceType(cursor.getInt(offset + 2));
        entity.setDeviceMac(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeviceName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRoomId(cursor.getInt(offset + 5));
        entity.setHomeId(cursor.getInt(offset + 6));
        entity.setRoomName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZigbeeSoftwareVersion(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGateMac(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Any non-zero value reads back as true.
        entity.setOnline(cursor.getShort(offset + 10) != 0);
        entity.setInWhite(cursor.getShort(offset + 11) != 0);
        entity.setUpdateTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(HmSubDeviceBean entity, long rowId) {
        // The row id SQLite assigned becomes the entity's Id, so later updates and deletes find
        // the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HmSubDeviceBean entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(HmSubDeviceBean entity) {
        // greenDAO's save() uses this to choose an update over an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Rows can be changed in place with update().
        return true;
    }

    @Override
    protected final void attachEntity(HmSubDeviceBean entity) {
        super.attachEntity(entity);
        // The entity gets the session after the base class registers it in the identity scope.
        entity.__setDaoSession(daoSession);
    }
}
