/*
 * Maps HostBean objects to and from rows of the HostBean SQLite table, using greenDAO's
 * AbstractDao machinery. createTable and dropTable manage the schema. On writes, the base class
 * calls one of the bindValues overloads, which fill 31 statement slots in column order. On reads,
 * readEntity pulls the same 31 columns back by cursor position, and list, enum and object fields
 * pass through converter instances held as fields. Column order in Properties, createTable,
 * bindValues and readEntity must stay identical, because every step addresses columns by position,
 * not by name.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannero.zddzn.bean.local.EZCameraBean;
import com.lannero.zddzn.bean.local.ExtendSubDeviceBean;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.HostButtonListBean;
import com.lannero.zddzn.bean.local.HostLightListBean;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.converter.EZDeviceInfoConverter;
import com.lannero.zddzn.converter.ExtendSubDeviceConverter;
import com.lannero.zddzn.converter.HmSubDeviceBeanConverter;
import com.lannero.zddzn.converter.HostButtonListBeanConverter;
import com.lannero.zddzn.converter.HostLightListBeanConverter;
import com.lannero.zddzn.converter.LevelTypeConverter;
import com.lannero.zddzn.converter.ZigBeeBeanConverter;
import com.lannero.zddzn.enums.LevelTitleEnum;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HostBean".
*/
public class HostBeanDao extends AbstractDao<HostBean, Long> {

    /**
     * Table name constant; createTable and dropTable spell the quoted name out literally, so
     * renaming the table means changing those statements as well.
     */
    public static final String TABLENAME = "HostBean";

        /**
         * Each converter is created once per DAO and reused for every row; each serialized field
         * has its own instance, so lightList and lightList2 use two separate objects of the same
         * converter type.
         */
        private final HostLightListBeanConverter lightListConverter = new HostLightListBeanConverter();
        private final HostLightListBeanConverter lightList2Converter = new HostLightListBeanConverter();
        private final HostButtonListBeanConverter buttonListConverter = new HostButtonListBeanConverter();
        /**
         * Turns the LevelTitleEnum field into the integer stored in TITLE_ENUM and back; a null
         * enum never reaches the converter and is stored as SQL NULL instead.
         */
        private final LevelTypeConverter titleEnumConverter = new LevelTypeConverter();
        private final EZDeviceInfoConverter ezDeviceInfoConverter = new EZDeviceInfoConverter();
        private final ZigBeeBeanConverter zigbeeGateInfoConverter = new ZigBeeBeanConverter();
        private final ExtendSubDeviceConverter subDeviceConverter = new ExtendSubDeviceConverter();
        private final HmSubDeviceBeanConverter hmSubDeviceBeanConverter = new HmSubDeviceBeanConverter();
    /**
     * Session handed to each entity in attachEntity; it stays null when the one-argument
     * constructor is used, so entities then receive a null session.
     */
    private DaoSession daoSession;

    /**
     * Properties of entity HostBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal equals the column's position in createTable and the cursor index used
         * in readEntity, while statement binding uses ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HostId = new Property(1, int.class, "hostId", false, "HOST_ID");
        public final static Property HostName = new Property(2, String.class, "hostName", false, "HOST_NAME");
        public final static Property HostType = new Property(3, int.class, "hostType", false, "HOST_TYPE");
        public final static Property RoomId = new Property(4, int.class, "roomId", false, "ROOM_ID");
        public final static Property RoomName = new Property(5, String.class, "roomName", false, "ROOM_NAME");
        public final static Property GatewayId = new Property(6, int.class, "gatewayId", false, "GATEWAY_ID");
        public final static Property NodeId = new Property(7, int.class, "nodeId", false, "NODE_ID");
        public final static Property HdVer = new Property(8, String.class, "hdVer", false, "HD_VER");
        public final static Property SfVer = new Property(9, String.class, "sfVer", false, "SF_VER");
        public final static Property Mac = new Property(10, String.class, "mac", false, "MAC");
        public final static Property Sn = new Property(11, String.class, "sn", false, "SN");
        /**
         * The Java type is String because the column holds the converter's text form of the list,
         * not the List itself.
         */
        public final static Property LightList = new Property(12, String.class, "lightList", false, "LIGHT_LIST");
        public final static Property LightList2 = new Property(13, String.class, "lightList2", false, "LIGHT_LIST2");
        public final static Property ButtonList = new Property(14, String.class, "buttonList", false, "BUTTON_LIST");
        /**
         * Boolean properties online, light and choose are stored as INTEGER columns holding 0 or
         * 1.
         */
        public final static Property Online = new Property(15, boolean.class, "online", false, "ONLINE");
        /**
         * Declared as Integer because the entity's LevelTitleEnum is stored through
         * titleEnumConverter as a nullable integer column.
         */
        public final static Property TitleEnum = new Property(16, Integer.class, "titleEnum", false, "TITLE_ENUM");
        public final static Property Light = new Property(17, boolean.class, "light", false, "LIGHT");
        public final static Property CompareValue = new Property(18, int.class, "compareValue", false, "COMPARE_VALUE");
        public final static Property Choose = new Property(19, boolean.class, "choose", false, "CHOOSE");
        public final static Property OutAddress = new Property(20, int.class, "outAddress", false, "OUT_ADDRESS");
        public final static Property InnerAddress = new Property(21, int.class, "innerAddress", false, "INNER_ADDRESS");
        public final static Property DeviceType = new Property(22, int.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property DeviceBrand = new Property(23, int.class, "deviceBrand", false, "DEVICE_BRAND");
        public final static Property EzDeviceInfo = new Property(24, String.class, "ezDeviceInfo", false, "EZ_DEVICE_INFO");
        public final static Property ZigbeeGateInfo = new Property(25, String.class, "zigbeeGateInfo", false, "ZIGBEE_GATE_INFO");
        public final static Property SubDevice = new Property(26, String.class, "subDevice", false, "SUB_DEVICE");
        public final static Property HmSubDeviceBean = new Property(27, String.class, "hmSubDeviceBean", false, "HM_SUB_DEVICE_BEAN");
        /**
         * The field names UpdateTime, HomeId and Order start with a capital letter, matching the
         * accessors getUpdateTime, getHomeId and getOrder used in bindValues and readEntity.
         */
        public final static Property UpdateTime = new Property(28, String.class, "UpdateTime", false, "UPDATE_TIME");
        public final static Property HomeId = new Property(29, int.class, "HomeId", false, "HOME_ID");
        /**
         * ORDER is an SQL keyword, so this column only works because every column name in the
         * generated SQL is wrapped in double quotes.
         */
        public final static Property Order = new Property(30, int.class, "Order", false, "ORDER");
    }


    /**
     * Without a session, attachEntity later gives every loaded or inserted entity a null session.
     */
    public HostBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps its own copy of the session so attachEntity can pass it to each entity.
     */
    public HostBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "HostBean"
        // (...), so running it on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive Java fields map to NOT NULL columns, while String, List, enum and object
        // fields map to nullable columns. _id is an AUTOINCREMENT primary key, so an insert with a
        // null id gets a new row id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"HostBean\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HOST_ID\" INTEGER NOT NULL ," + // 1: hostId
                "\"HOST_NAME\" TEXT," + // 2: hostName
                "\"HOST_TYPE\" INTEGER NOT NULL ," + // 3: hostType
                "\"ROOM_ID\" INTEGER NOT NULL ," + // 4: roomId
                "\"ROOM_NAME\" TEXT," + // 5: roomName
                "\"GATEWAY_ID\" INTEGER NOT NULL ," + // 6: gatewayId
                "\"NODE_ID\" INTEGER NOT NULL ," + // 7: nodeId
                "\"HD_VER\" TEXT," + // 8: hdVer
                "\"SF_VER\" TEXT," + // 9: sfVer
                "\"MAC\" TEXT," + // 10: mac
                "\"SN\" TEXT," + // 11: sn
                "\"LIGHT_LIST\" TEXT," + // 12: lightList
                "\"LIGHT_LIST2\" TEXT," + // 13: lightList2
                "\"BUTTON_LIST\" TEXT," + // 14: buttonList
                "\"ONLINE\" INTEGER NOT NULL ," + // 15: online
                "\"TITLE_ENUM\" INTEGER," + // 16: titleEnum
                "\"LIGHT\" INTEGER NOT NULL ," + // 17: light
                "\"COMPARE_VALUE\" INTEGER NOT NULL ," + // 18: compareValue
                "\"CHOOSE\" INTEGER NOT NULL ," + // 19: choose
                "\"OUT_ADDRESS\" INTEGER NOT NULL ," + // 20: outAddress
                "\"INNER_ADDRESS\" INTEGER NOT NULL ," + // 21: innerAddress
                "\"DEVICE_TYPE\" INTEGER NOT NULL ," + // 22: deviceType
                "\"DEVICE_BRAND\" INTEGER NOT NULL ," + // 23: deviceBrand
                "\"EZ_DEVICE_INFO\" TEXT," + // 24: ezDeviceInfo
                "\"ZIGBEE_GATE_INFO\" TEXT," + // 25: zigbeeGateInfo
                "\"SUB_DEVICE\" TEXT," + // 26: subDevice
                "\"HM_SUB_DEVICE_BEAN\" TEXT," + // 27: hmSubDeviceBean
                "\"UPDATE_TIME\" TEXT," + // 28: UpdateTime
                "\"HOME_ID\" INTEGER NOT NULL ," + // 29: HomeId
                "\"ORDER\" INTEGER NOT NULL );"); // 30: Order
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HostBean\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HostBean entity) {
        // Clearing first matters because null fields are skipped rather than bound; without it, a
        // reused statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
 
        // Statement slots are 1-based, so each value goes to its property ordinal plus one: id
        // (ordinal 0) goes to slot 1, mac (ordinal 10) to slot 11, and Order (ordinal 30) to slot
        // 31. A null id leaves slot 1 NULL, so the autoincrement key assigns a value on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive int fields are bound unconditionally, so their NOT NULL columns always receive
        // a value.
        stmt.bindLong(2, entity.getHostId());
 
        String hostName = entity.getHostName();
        if (hostName != null) {
            stmt.bindString(3, hostName);
        }
        stmt.bindLong(4, entity.getHostType());
        stmt.bindLong(5, entity.getRoomId());
 
        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(6, roomName);
        }
        stmt.bindLong(7, entity.getGatewayId());
        stmt.bindLong(8, entity.getNodeId());
 
        String hdVer = entity.getHdVer();
        if (hdVer != null) {
            stmt.bindString(9, hdVer);
        }
 
        String sfVer = entity.getSfVer();
        if (sfVer != null) {
            stmt.bindString(10, sfVer);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(11, mac);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(12, sn);
        }
 
        // Each list is serialized to one TEXT value by its converter. A null list leaves the
        // column NULL, which readEntity turns back into a null list; how an empty list is stored
        // depends only on the converter.
        List<HostLightListBean> lightList = entity.getLightList();
        if (lightList != null) {
            stmt.bindString(13, lightListConverter.convertToDatabaseValue(lightList));
        }
 
        List<HostLightListBean> lightList2 = entity.getLightList2();
        if (lightList2 != null) {
            stmt.bindString(14, lightList2Converter.convertToDatabaseValue(lightList2));
        }
 
        List<HostButtonListBean> buttonList = entity.getButtonList();
        if (buttonList != null) {
            stmt.bindString(15, buttonListConverter.convertToDatabaseValue(buttonList));
        }
        // true is stored as 1 and false as 0, which readEntity reverses by treating any non-zero
        // value as true.
        stmt.bindLong(16, entity.getOnline() ? 1L: 0L);
 
        LevelTitleEnum titleEnum = entity.getTitleEnum();
        if (titleEnum != null) {
            // The converter's integer result is bound as a long in slot 17; a null enum leaves the
            // slot NULL.
            stmt.bindLong(17, titleEnumConverter.convertToDatabaseValue(titleEnum));
        }
        stmt.bindLong(18, entity.getLight() ? 1L: 0L);
        stmt.bindLong(19, entity.getCompareValue());
        stmt.bindLong(20, entity.getChoose() ? 1L: 0L);
        stmt.bindLong(21, entity.getOutAddress());
        stmt.bindLong(22, entity.getInnerAddress());
        stmt.bindLong(23, entity.getDeviceType());
        stmt.bindLong(24, entity.getDeviceBrand());
 
        // Object fields follow the same pattern as the lists: their converter is called only for a
        // non-null value and produces the TEXT stored in the column.
        EZCameraBean ezDeviceInfo = entity.getEzDeviceInfo();
        if (ezDeviceInfo != null) {
            stmt.bindString(25, ezDeviceInfoConverter.convertToDatabaseValue(ezDeviceInfo));
        }
 
        ZigBeeGateInfo zigbeeGateInfo = entity.getZigbeeGateInfo();
        if (zigbeeGateInfo != null) {
            stmt.bindString(26, zigbeeGateInfoConverter.convertToDatabaseValue(zigbeeGateInfo));
        }
 
        ExtendSubDeviceBean subDevice = entity.getSubDevice();
        if (subDevice != null) {
            stmt.bindString(27, subDeviceConverter.convertToDatabaseValue(subDevice));
        }
 
        HmSubDeviceBean hmSubDeviceBean = entity.getHmSubDeviceBean();
        if (hmSubDeviceBean != null) {
            stmt.bindString(28, hmSubDeviceBeanConverter.convertToDatabaseValue(hmSubDeviceBean));
        }
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(29, UpdateTime);
        }
        // HomeId and Order are primitives and are always bound last, in slots 30 and 31, matching
        // ordinals 29 and 30.
        stmt.bindLong(30, entity.getHomeId());
        stmt.bindLong(31, entity.getOrder());
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but on Android's
     * SQLiteStatement directly. Any column that is added or reordered must be changed in both
     * methods, or the two write paths will store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HostBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getHostId());
 
        String hostName = entity.getHostName();
        if (hostName != null) {
            stmt.bindString(3, hostName);
        }
        stmt.bindLong(4, entity.getHostType());
        stmt.bindLong(5, entity.getRoomId());
 
        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(6, roomName);
        }
        stmt.bindLong(7, entity.getGatewayId());
        stmt.bindLong(8, entity.getNodeId());
 
        String hdVer = entity.getHdVer();
        if (hdVer != null) {
            stmt.bindString(9, hdVer);
        }
 
        String sfVer = entity.getSfVer();
        if (sfVer != null) {
            stmt.bindString(10, sfVer);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(11, mac);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(12, sn);
        }
 
        List<HostLightListBean> lightList = entity.getLightList();
        if (lightList != null) {
            stmt.bindString(13, lightListConverter.convertToDatabaseValue(lightList));
        }
 
        List<HostLightListBean> lightList2 = entity.getLightList2();
        if (lightList2 != null) {
            stmt.bindString(14, lightList2Converter.convertToDatabaseValue(lightList2));
        }
 
        List<HostButtonListBean> buttonList = entity.getButtonList();
        if (buttonList != null) {
            stmt.bindString(15, buttonListConverter.convertToDatabaseValue(buttonList));
        }
        stmt.bindLong(16, entity.getOnline() ? 1L: 0L);
 
        LevelTitleEnum titleEnum = entity.getTitleEnum();
        if (titleEnum != null) {
            stmt.bindLong(17, titleEnumConverter.convertToDatabaseValue(titleEnum));
        }
        stmt.bindLong(18, entity.getLight() ? 1L: 0L);
        stmt.bindLong(19, entity.getCompareValue());
        stmt.bindLong(20, entity.getChoose() ? 1L: 0L);
        stmt.bindLong(21, entity.getOutAddress());
        stmt.bindLong(22, entity.getInnerAddress());
        stmt.bindLong(23, entity.getDeviceType());
        stmt.bindLong(24, entity.getDeviceBrand());
 
        EZCameraBean ezDeviceInfo = entity.getEzDeviceInfo();
        if (ezDeviceInfo != null) {
            stmt.bindString(25, ezDeviceInfoConverter.convertToDatabaseValue(ezDeviceInfo));
        }
 
        ZigBeeGateInfo zigbeeGateInfo = entity.getZigbeeGateInfo();
        if (zigbeeGateInfo != null) {
            stmt.bindString(26, zigbeeGateInfoConverter.convertToDatabaseValue(zigbeeGateInfo));
        }
 
        ExtendSubDeviceBean subDevice = entity.getSubDevice();
        if (subDevice != null) {
            stmt.bindString(27, subDeviceConverter.convertToDatabaseValue(subDevice));
        }
 
        HmSubDeviceBean hmSubDeviceBean = entity.getHmSubDeviceBean();
        if (hmSubDeviceBean != null) {
            stmt.bindString(28, hmSubDeviceBeanConverter.convertToDatabaseValue(hmSubDeviceBean));
        }
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(29, UpdateTime);
        }
        stmt.bindLong(30, entity.getHomeId());
        stmt.bindLong(31, entity.getOrder());
    }

    @Override
    protected final void attachEntity(HostBean entity) {
        super.attachEntity(entity);
        // Runs after the base class attaches the entity and gives it this DAO's session, which is
        // null if the one-argument constructor was used.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's block in the cursor; offset shifts every read when
        // the entity's columns do not start at cursor column 0. A NULL key returns null rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HostBean readEntity(Cursor cursor, int offset) {
        // Creates an empty HostBean and fills it through the overload below, so both read paths
        // share one column mapping.
        HostBean entity = new HostBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HostBean entity, int offset) {
        // Each property is read from offset plus its ordinal; with an offset of 5, for example,
        // mac (ordinal 10) comes from cursor column 15. Nullable columns are checked with isNull
        // first, so a NULL becomes a Java null instead of a default value such as 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // NOT NULL columns are read directly with getInt, with no isNull check.
        entity.setHostId(cursor.getInt(offset + 1));
        entity.setHostName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHostType(cursor.getInt(offset + 3));
        entity.setRoomId(cursor.getInt(offset + 4));
        entity.setRoomName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGatewayId(cursor.getInt(offset + 6));
        entity.setNodeId(cursor.getInt(offset + 7));
        entity.setHdVer(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSfVer(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMac(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSn(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // A converter only receives non-null strings; a NULL column skips it and sets the list to
        // null.
        entity.setLightList(cursor.isNull(offset + 12) ? null : lightListConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setLightList2(cursor.isNull(offset + 13) ? null : lightList2Converter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setButtonList(cursor.isNull(offset + 14) ? null : buttonListConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        // getShort(...) != 0 turns the stored 0 or 1 back into a boolean.
        entity.setOnline(cursor.getShort(offset + 15) != 0);
        // The stored integer goes to titleEnumConverter only when the column is not NULL, so a
        // NULL yields a null enum.
        entity.setTitleEnum(cursor.isNull(offset + 16) ? null : titleEnumConverter.convertToEntityProperty(cursor.getInt(offset + 16)));
        entity.setLight(cursor.getShort(offset + 17) != 0);
        entity.setCompareValue(cursor.getInt(offset + 18));
        entity.setChoose(cursor.getShort(offset + 19) != 0);
        entity.setOutAddress(cursor.getInt(offset + 20));
        entity.setInnerAddress(cursor.getInt(offset + 21));
        entity.setDeviceType(cursor.getInt(offset + 22));
        entity.setDeviceBrand(cursor.getInt(offset + 23));
        entity.setEzDeviceInfo(cursor.isNull(offset + 24) ? null : ezDeviceInfoConverter.convertToEntityProperty(cursor.getString(offset + 24)));
        entity.setZigbeeGateInfo(cursor.isNull(offset + 25) ? null : zigbeeGateInfoConverter.convertToEntityProperty(cursor.getString(offset + 25)));
        entity.setSubDevice(cursor.isNull(offset + 26) ? null : subDeviceConverter.convertToEntityProperty(cursor.getString(offset + 26)));
        entity.setHmSubDeviceBean(cursor.isNull(offset + 27) ? null : hmSubDeviceBeanConverter.convertToEntityProperty(cursor.getString(offset + 27)));
        entity.setUpdateTime(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setHomeId(cursor.getInt(offset + 29));
        entity.setOrder(cursor.getInt(offset + 30));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HostBean entity, long rowId) {
        // After an insert, the new SQLite row id is written back into the entity, so a HostBean
        // inserted with a null id carries its assigned key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HostBean entity) {
        // A null entity yields a null key instead of throwing an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HostBean entity) {
        // An entity whose id is null counts as having no key yet, which distinguishes new entities
        // from stored ones.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to run update operations on entities of this table.
        return true;
    }
    
}
