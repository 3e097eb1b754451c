/*
 * Maps EZCameraBean objects to rows of the SQLite table "Camera" for greenDAO's AbstractDao, which
 * calls bindValues to fill insert and update statements and readKey or readEntity to rebuild beans
 * from query cursors. One column order is shared by every method: a Properties ordinal is the
 * cursor offset, the bind index is that ordinal plus one, and createTable lists the columns in the
 * same order, so adding or moving a column means changing all of them together. Two converter
 * fields turn the talkback capability into an integer and the camera info list into text, and back
 * again when reading.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannero.zddzn.bean.local.EZCameraBean;
import com.lannero.zddzn.converter.EZCameraInfoConverter;
import com.lannero.zddzn.converter.EZTalkbackCapabilityConverter;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.bean.EZCameraInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "Camera".
*/
public class EZCameraBeanDao extends AbstractDao<EZCameraBean, Long> {

    /**
     * Same name that createTable and dropTable write inline in their SQL, so a rename has to touch
     * all three places.
     */
    public static final String TABLENAME = "Camera";
    /**
     * Each DAO instance has its own converter; it writes bind index 22 and reads cursor offset 21
     * (ordinal 21 of SupportTalk).
     */
    private final EZTalkbackCapabilityConverter SupportTalkConverter = new EZTalkbackCapabilityConverter();
    /**
     * Used at bind index 23 and cursor offset 22; a null list never reaches the converter and is
     * stored as NULL.
     */
    private final EZCameraInfoConverter CameraInfoListConverter = new EZCameraInfoConverter();



    /**
     * Properties of entity EZCameraBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag; the type is the nullable Long so that a bean not
         * yet inserted can have no id.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        /**
         * Properties with primitive types map to NOT NULL columns in createTable, because a
         * primitive getter always has a value to bind.
         */
        public final static Property RoomId = new Property(1, int.class, "RoomId", false, "ROOM_ID");
        public final static Property RoomName = new Property(2, String.class, "RoomName", false, "ROOM_NAME");
        public final static Property HomeId = new Property(3, int.class, "HomeId", false, "HOME_ID");
        public final static Property DeviceSerial = new Property(4, String.class, "DeviceSerial", false, "DEVICE_SERIAL");
        public final static Property DeviceName = new Property(5, String.class, "DeviceName", false, "DEVICE_NAME");
        public final static Property DeviceType = new Property(6, String.class, "DeviceType", false, "DEVICE_TYPE");
        public final static Property Category = new Property(7, String.class, "Category", false, "CATEGORY");
        public final static Property AddTime = new Property(8, long.class, "AddTime", false, "ADD_TIME");
        public final static Property Status = new Property(9, int.class, "Status", false, "STATUS");
        public final static Property IsEncrypt = new Property(10, int.class, "isEncrypt", false, "IS_ENCRYPT");
        public final static Property Defence = new Property(11, int.class, "Defence", false, "DEFENCE");
        public final static Property DeviceVersion = new Property(12, String.class, "DeviceVersion", false, "DEVICE_VERSION");
        public final static Property DeviceCover = new Property(13, String.class, "DeviceCover", false, "DEVICE_COVER");
        public final static Property CameraNum = new Property(14, int.class, "CameraNum", false, "CAMERA_NUM");
        public final static Property DetectorNum = new Property(15, int.class, "DetectorNum", false, "DETECTOR_NUM");
        public final static Property SupportChannelNums = new Property(16, int.class, "SupportChannelNums", false, "SUPPORT_CHANNEL_NUMS");
        /**
         * Boolean properties are stored as INTEGER 1 or 0 and turned back into booleans in
         * readEntity.
         */
        public final static Property SupportDefence = new Property(17, boolean.class, "SupportDefence", false, "SUPPORT_DEFENCE");
        public final static Property SupportUpgrade = new Property(18, boolean.class, "SupportUpgrade", false, "SUPPORT_UPGRADE");
        public final static Property SupportPTZ = new Property(19, boolean.class, "SupportPTZ", false, "SUPPORT_PTZ");
        public final static Property SupportZoom = new Property(20, boolean.class, "SupportZoom", false, "SUPPORT_ZOOM");
        /**
         * Integer rather than int, so this column may be NULL, which matches the null check in
         * bindValues.
         */
        public final static Property SupportTalk = new Property(21, Integer.class, "SupportTalk", false, "SUPPORT_TALK");
        public final static Property CameraInfoList = new Property(22, String.class, "CameraInfoList", false, "CAMERA_INFO_LIST");
        public final static Property UpdateTime = new Property(23, String.class, "UpdateTime", false, "UPDATE_TIME");
    }

    /**
     * Given to every bean in attachEntity; it stays null when the one-argument constructor is
     * used.
     */
    private DaoSession daoSession;


    public EZCameraBeanDao(DaoConfig config) {
        super(config);
    }
    
    public EZCameraBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "Camera" (...),
        // so calling it on an existing table does nothing; with false SQLite rejects it if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns of primitive properties are NOT NULL, while TEXT columns and SUPPORT_TALK allow
        // NULL because bindValues leaves them unbound when the bean field is null.
        db.execSQL("CREATE TABLE " + constraint + "\"Camera\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"ROOM_ID\" INTEGER NOT NULL ," + // 1: RoomId
                "\"ROOM_NAME\" TEXT," + // 2: RoomName
                "\"HOME_ID\" INTEGER NOT NULL ," + // 3: HomeId
                "\"DEVICE_SERIAL\" TEXT," + // 4: DeviceSerial
                "\"DEVICE_NAME\" TEXT," + // 5: DeviceName
                "\"DEVICE_TYPE\" TEXT," + // 6: DeviceType
                "\"CATEGORY\" TEXT," + // 7: Category
                "\"ADD_TIME\" INTEGER NOT NULL ," + // 8: AddTime
                "\"STATUS\" INTEGER NOT NULL ," + // 9: Status
                "\"IS_ENCRYPT\" INTEGER NOT NULL ," + // 10: isEncrypt
                "\"DEFENCE\" INTEGER NOT NULL ," + // 11: Defence
                "\"DEVICE_VERSION\" TEXT," + // 12: DeviceVersion
                "\"DEVICE_COVER\" TEXT," + // 13: DeviceCover
                "\"CAMERA_NUM\" INTEGER NOT NULL ," + // 14: CameraNum
                "\"DETECTOR_NUM\" INTEGER NOT NULL ," + // 15: DetectorNum
                "\"SUPPORT_CHANNEL_NUMS\" INTEGER NOT NULL ," + // 16: SupportChannelNums
                "\"SUPPORT_DEFENCE\" INTEGER NOT NULL ," + // 17: SupportDefence
                "\"SUPPORT_UPGRADE\" INTEGER NOT NULL ," + // 18: SupportUpgrade
                "\"SUPPORT_PTZ\" INTEGER NOT NULL ," + // 19: SupportPTZ
                "\"SUPPORT_ZOOM\" INTEGER NOT NULL ," + // 20: SupportZoom
                "\"SUPPORT_TALK\" INTEGER," + // 21: SupportTalk
                "\"CAMERA_INFO_LIST\" TEXT," + // 22: CameraInfoList
                "\"UPDATE_TIME\" TEXT);"); // 23: UpdateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "Camera", which does not fail when
        // the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Camera\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EZCameraBean entity) {
        // Resets every parameter to NULL first, so a field skipped below because it is null is
        // written as NULL, not as a value left over from the previous bean bound to the same
        // statement.
        stmt.clearBindings();
 
        // If the id is null, index 1 stays NULL and AUTOINCREMENT picks the key;
        // updateKeyAfterInsert then copies it into the bean.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        // SQLite parameters are 1-based, so the index is the ordinal plus one: RoomId, ordinal 1,
        // binds at index 2.
        stmt.bindLong(2, entity.getRoomId());
 
        String RoomName = entity.getRoomName();
        if (RoomName != null) {
            stmt.bindString(3, RoomName);
        }
        stmt.bindLong(4, entity.getHomeId());
 
        String DeviceSerial = entity.getDeviceSerial();
        if (DeviceSerial != null) {
            stmt.bindString(5, DeviceSerial);
        }
 
        String DeviceName = entity.getDeviceName();
        if (DeviceName != null) {
            stmt.bindString(6, DeviceName);
        }
 
        String DeviceType = entity.getDeviceType();
        if (DeviceType != null) {
            stmt.bindString(7, DeviceType);
        }
 
        String Category = entity.getCategory();
        if (Category != null) {
            stmt.bindString(8, Category);
        }
        stmt.bindLong(9, entity.getAddTime());
        stmt.bindLong(10, entity.getStatus());
        stmt.bindLong(11, entity.getIsEncrypt());
        stmt.bindLong(12, entity.getDefence());
 
        String DeviceVersion = entity.getDeviceVersion();
        if (DeviceVersion != null) {
            stmt.bindString(13, DeviceVersion);
        }
 
        String DeviceCover = entity.getDeviceCover();
        if (DeviceCover != null) {
            stmt.bindString(14, DeviceCover);
        }
        stmt.bindLong(15, entity.getCameraNum());
        stmt.bindLong(16, entity.getDetectorNum());
        stmt.bindLong(17, entity.getSupportChannelNums());
        // true is stored as 1 and false as 0; readEntity reads any nonzero value back as true.
        stmt.bindLong(18, entity.getSupportDefence() ? 1L: 0L);
        stmt.bindLong(19, entity.getSupportUpgrade() ? 1L: 0L);
        stmt.bindLong(20, entity.getSupportPTZ() ? 1L: 0L);
        stmt.bindLong(21, entity.getSupportZoom() ? 1L: 0L);
 
        EZConstants.EZTalkbackCapability SupportTalk = entity.getSupportTalk();
        if (SupportTalk != null) {
            // The converter's integer result is bound as a long at index 22, one above the
            // SupportTalk ordinal 21.
            stmt.bindLong(22, SupportTalkConverter.convertToDatabaseValue(SupportTalk));
        }
 
        List<EZCameraInfo> CameraInfoList = entity.getCameraInfoList();
        if (CameraInfoList != null) {
            // The whole list is stored as a single string in the CAMERA_INFO_LIST column.
            stmt.bindString(23, CameraInfoListConverter.convertToDatabaseValue(CameraInfoList));
        }
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(24, UpdateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EZCameraBean entity) {
        // Same bindings as the DatabaseStatement overload, on the plain Android statement type;
        // both overloads must list the same indices in the same order.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getRoomId());
 
        String RoomName = entity.getRoomName();
        if (RoomName != null) {
            stmt.bindString(3, RoomName);
        }
        stmt.bindLong(4, entity.getHomeId());
 
        String DeviceSerial = entity.getDeviceSerial();
        if (DeviceSerial != null) {
            stmt.bindString(5, DeviceSerial);
        }
 
        String DeviceName = entity.getDeviceName();
        if (DeviceName != null) {
            stmt.bindString(6, DeviceName);
        }
 
        String DeviceType = entity.getDeviceType();
        if (DeviceType != null) {
            stmt.bindString(7, DeviceType);
        }
 
        String Category = entity.getCategory();
        if (Category != null) {
            stmt.bindString(8, Category);
        }
        stmt.bindLong(9, entity.getAddTime());
        stmt.bindLong(10, entity.getStatus());
        stmt.bindLong(11, entity.getIsEncrypt());
        stmt.bindLong(12, entity.getDefence());
 
        String DeviceVersion = entity.getDeviceVersion();
        if (DeviceVersion != null) {
            stmt.bindString(13, DeviceVersion);
        }
 
        String DeviceCover = entity.getDeviceCover();
        if (DeviceCover != null) {
            stmt.bindString(14, DeviceCover);
        }
        stmt.bindLong(15, entity.getCameraNum());
        stmt.bindLong(16, entity.getDetectorNum());
        stmt.bindLong(17, entity.getSupportChannelNums());
        stmt.bindLong(18, entity.getSupportDefence() ? 1L: 0L);
        stmt.bindLong(19, entity.getSupportUpgrade() ? 1L: 0L);
        stmt.bindLong(20, entity.getSupportPTZ() ? 1L: 0L);
        stmt.bindLong(21, entity.getSupportZoom() ? 1L: 0L);
 
        EZConstants.EZTalkbackCapability SupportTalk = entity.getSupportTalk();
        if (SupportTalk != null) {
            stmt.bindLong(22, SupportTalkConverter.convertToDatabaseValue(SupportTalk));
        }
 
        List<EZCameraInfo> CameraInfoList = entity.getCameraInfoList();
        if (CameraInfoList != null) {
            stmt.bindString(23, CameraInfoListConverter.convertToDatabaseValue(CameraInfoList));
        }
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(24, UpdateTime);
        }
    }

    @Override
    protected final void attachEntity(EZCameraBean entity) {
        super.attachEntity(entity);
        // Passes on the session kept by the two-argument constructor; it is null if the bean's DAO
        // was built with the one-argument constructor.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity, at offset + 0; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EZCameraBean readEntity(Cursor cursor, int offset) {
        EZCameraBean entity = new EZCameraBean();
        // Builds an empty bean and fills it through the three-argument overload, so both overloads
        // share one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EZCameraBean entity, int offset) {
        // Every position is shifted by offset, so with offset 5 the id comes from column 5 and
        // UpdateTime from column 28; this lets the entity be read from a row whose columns start
        // later.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoomId(cursor.getInt(offset + 1));
        entity.setRoomName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHomeId(cursor.getInt(offset + 3));
        entity.setDeviceSerial(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeviceName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeviceType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCategory(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAddTime(cursor.getLong(offset + 8));
        entity.setStatus(cursor.getInt(offset + 9));
        entity.setIsEncrypt(cursor.getInt(offset + 10));
        entity.setDefence(cursor.getInt(offset + 11));
        entity.setDeviceVersion(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDeviceCover(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCameraNum(cursor.getInt(offset + 14));
        entity.setDetectorNum(cursor.getInt(offset + 15));
        entity.setSupportChannelNums(cursor.getInt(offset + 16));
        // getShort(...) != 0 reverses the 1/0 stored by bindValues, and any nonzero value counts
        // as true.
        entity.setSupportDefence(cursor.getShort(offset + 17) != 0);
        entity.setSupportUpgrade(cursor.getShort(offset + 18) != 0);
        entity.setSupportPTZ(cursor.getShort(offset + 19) != 0);
        entity.setSupportZoom(cursor.getShort(offset + 20) != 0);
        // A NULL column gives null without calling the converter; otherwise the stored integer
        // passes through convertToEntityProperty.
        entity.setSupportTalk(cursor.isNull(offset + 21) ? null : SupportTalkConverter.convertToEntityProperty(cursor.getInt(offset + 21)));
        entity.setCameraInfoList(cursor.isNull(offset + 22) ? null : CameraInfoListConverter.convertToEntityProperty(cursor.getString(offset + 22)));
        entity.setUpdateTime(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EZCameraBean entity, long rowId) {
        // The row id that SQLite returns for the insert becomes the bean's id and is also returned
        // as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EZCameraBean entity) {
        // A null bean gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EZCameraBean entity) {
        // A null id means the bean has no row key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations for this entity type.
        return true;
    }
    
}
