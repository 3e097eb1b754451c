/*
 * Maps EzCapacityBean objects to rows of table EZ_CAPACITY_BEAN through greenDAO's AbstractDao,
 * keyed by a Long in the "_id" column. Of the other 41 columns, 40 hold the entity's String fields
 * as TEXT, and the last holds its List<EzQualityCapacityBean> after EzQualityCapacityConverter
 * turns it into one string. Writes go through a bindValues overload that fills statement slots by
 * position. Reads go through readKey and readEntity, which take cursor columns by position from a
 * starting offset. Properties ordinals, createTable column order, bind slots (ordinal + 1) and
 * cursor columns (offset + ordinal) share one numbering, so any column change must touch all four.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannero.zddzn.bean.ez.EzCapacityBean;
import com.lannero.zddzn.bean.ez.EzQualityCapacityBean;
import com.lannero.zddzn.converter.EzQualityCapacityConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EZ_CAPACITY_BEAN".
 */
public class EzCapacityBeanDao extends AbstractDao<EzCapacityBean, Long> {

    /**
     * Table name as greenDAO knows it; createTable and dropTable spell the same name out as quoted
     * literals, so a rename has to change those strings too.
     */
    public static final String TABLENAME = "EZ_CAPACITY_BEAN";

    /**
     * Properties of entity EzCapacityBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, property name, primary-key flag and column
         * name. Id is the only property flagged as key, and its "_id" column is declared INTEGER
         * PRIMARY KEY, so it holds SQLite's row id. Ordinal 0 means bindValues puts it in slot 1
         * and readEntity finds it at cursor column offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        /**
         * Ordinals from here run 1 to 41 without gaps, in the same order as the CREATE TABLE
         * columns; for example Support_cloud at ordinal 2 is bound to slot 3 and read from cursor
         * column offset + 2.
         */
        public final static Property Support_intelligent_track = new Property(1, String.class, "support_intelligent_track", false, "SUPPORT_INTELLIGENT_TRACK");
        public final static Property Support_cloud = new Property(2, String.class, "support_cloud", false, "SUPPORT_CLOUD");
        public final static Property Support_new_sound_wave = new Property(3, String.class, "support_new_sound_wave", false, "SUPPORT_NEW_SOUND_WAVE");
        public final static Property Support_p2p_mode = new Property(4, String.class, "support_p2p_mode", false, "SUPPORT_P2P_MODE");
        public final static Property Support_resolution = new Property(5, String.class, "support_resolution", false, "SUPPORT_RESOLUTION");
        public final static Property Support_talk = new Property(6, String.class, "support_talk", false, "SUPPORT_TALK");
        public final static Property Support_upgrade = new Property(7, String.class, "support_upgrade", false, "SUPPORT_UPGRADE");
        public final static Property Support_remote_auth_randcode = new Property(8, String.class, "support_remote_auth_randcode", false, "SUPPORT_REMOTE_AUTH_RANDCODE");
        public final static Property Support_weixin = new Property(9, String.class, "support_weixin", false, "SUPPORT_WEIXIN");
        public final static Property Ptz_close_scene = new Property(10, String.class, "ptz_close_scene", false, "PTZ_CLOSE_SCENE");
        public final static Property Support_sensibility_adjust = new Property(11, String.class, "support_sensibility_adjust", false, "SUPPORT_SENSIBILITY_ADJUST");
        public final static Property Support_ap_mode = new Property(12, String.class, "support_ap_mode", false, "SUPPORT_AP_MODE");
        public final static Property Support_fullday_record = new Property(13, String.class, "support_fullday_record", false, "SUPPORT_FULLDAY_RECORD");
        public final static Property Support_preset_alarm = new Property(14, String.class, "support_preset_alarm", false, "SUPPORT_PRESET_ALARM");
        public final static Property Support_related_device = new Property(15, String.class, "support_related_device", false, "SUPPORT_RELATED_DEVICE");
        public final static Property Support_motion_detect_area = new Property(16, String.class, "support_motion_detect_area", false, "SUPPORT_MOTION_DETECT_AREA");
        public final static Property Support_message = new Property(17, String.class, "support_message", false, "SUPPORT_MESSAGE");
        public final static Property Support_wifi = new Property(18, String.class, "support_wifi", false, "SUPPORT_WIFI");
        public final static Property Ptz_preset = new Property(19, String.class, "ptz_preset", false, "PTZ_PRESET");
        public final static Property Support_cloud_version = new Property(20, String.class, "support_cloud_version", false, "SUPPORT_CLOUD_VERSION");
        public final static Property Ptz_center_mirror = new Property(21, String.class, "ptz_center_mirror", false, "PTZ_CENTER_MIRROR");
        public final static Property Support_replay_speed = new Property(22, String.class, "support_replay_speed", false, "SUPPORT_REPLAY_SPEED");
        public final static Property Support_defence = new Property(23, String.class, "support_defence", false, "SUPPORT_DEFENCE");
        public final static Property Ptz_top_bottom = new Property(24, String.class, "ptz_top_bottom", false, "PTZ_TOP_BOTTOM");
        public final static Property Support_more = new Property(25, String.class, "support_more", false, "SUPPORT_MORE");
        public final static Property Support_ptz = new Property(26, String.class, "support_ptz", false, "SUPPORT_PTZ");
        public final static Property Support_active_defense = new Property(27, String.class, "support_active_defense", false, "SUPPORT_ACTIVE_DEFENSE");
        public final static Property Support_custom_voice = new Property(28, String.class, "support_custom_voice", false, "SUPPORT_CUSTOM_VOICE");
        public final static Property Support_human_service = new Property(29, String.class, "support_human_service", false, "SUPPORT_HUMAN_SERVICE");
        public final static Property Support_defenceplan = new Property(30, String.class, "support_defenceplan", false, "SUPPORT_DEFENCEPLAN");
        public final static Property Support_disk = new Property(31, String.class, "support_disk", false, "SUPPORT_DISK");
        public final static Property Support_alarm_voice = new Property(32, String.class, "support_alarm_voice", false, "SUPPORT_ALARM_VOICE");
        public final static Property Ptz_left_right = new Property(33, String.class, "ptz_left_right", false, "PTZ_LEFT_RIGHT");
        public final static Property Support_modify_pwd = new Property(34, String.class, "support_modify_pwd", false, "SUPPORT_MODIFY_PWD");
        public final static Property Support_capture = new Property(35, String.class, "support_capture", false, "SUPPORT_CAPTURE");
        public final static Property Support_fullscreen_ptz_12 = new Property(36, String.class, "support_fullscreen_ptz_12", false, "SUPPORT_FULLSCREEN_PTZ_12");
        public final static Property Support_talk_type = new Property(37, String.class, "support_talk_type", false, "SUPPORT_TALK_TYPE");
        public final static Property Support_privacy = new Property(38, String.class, "support_privacy", false, "SUPPORT_PRIVACY");
        public final static Property Support_auto_offline = new Property(39, String.class, "support_auto_offline", false, "SUPPORT_AUTO_OFFLINE");
        public final static Property Support_reverse_direct = new Property(40, String.class, "support_reverse_direct", false, "SUPPORT_REVERSE_DIRECT");
        /**
         * Declared with String.class although the entity field is a List, matching the TEXT the
         * converter stores in the column rather than the in-memory type.
         */
        public final static Property Video_quality_capacity = new Property(41, String.class, "video_quality_capacity", false, "VIDEO_QUALITY_CAPACITY");
    }

    /**
     * One converter instance per DAO, shared by both bindValues overloads (list to string) and
     * readEntity (string back to list); every caller checks for null first, so it is never handed
     * null from here.
     */
    private final EzQualityCapacityConverter video_quality_capacityConverter = new EzQualityCapacityConverter();

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null
     * and attachEntity passes that null on to entities.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO without a session, so daoSession remains null for its whole life.
     */
    public EzCapacityBeanDao(DaoConfig config) {
        // AbstractDao gets only the config, which carries the table name, column metadata and
        // statements for this table.
        super(config);
    }
    
    /**
     * Passes the session to AbstractDao and also keeps it here so attachEntity can give it to each
     * entity this DAO attaches.
     */
    public EzCapacityBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept in its own field because attachEntity reads it later, after construction.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint yields a plain CREATE TABLE, which fails on a database that already
        // has the table; the trailing space in "IF NOT EXISTS " keeps the keyword apart from the
        // quoted table name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column but "_id" is plain TEXT with no NOT NULL, so any field may be stored as
        // NULL. "_id" is INTEGER PRIMARY KEY, so SQLite assigns it when an insert leaves it
        // unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"EZ_CAPACITY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: Id
                "\"SUPPORT_INTELLIGENT_TRACK\" TEXT," + // 1: support_intelligent_track
                "\"SUPPORT_CLOUD\" TEXT," + // 2: support_cloud
                "\"SUPPORT_NEW_SOUND_WAVE\" TEXT," + // 3: support_new_sound_wave
                "\"SUPPORT_P2P_MODE\" TEXT," + // 4: support_p2p_mode
                "\"SUPPORT_RESOLUTION\" TEXT," + // 5: support_resolution
                "\"SUPPORT_TALK\" TEXT," + // 6: support_talk
                "\"SUPPORT_UPGRADE\" TEXT," + // 7: support_upgrade
                "\"SUPPORT_REMOTE_AUTH_RANDCODE\" TEXT," + // 8: support_remote_auth_randcode
                "\"SUPPORT_WEIXIN\" TEXT," + // 9: support_weixin
                "\"PTZ_CLOSE_SCENE\" TEXT," + // 10: ptz_close_scene
                "\"SUPPORT_SENSIBILITY_ADJUST\" TEXT," + // 11: support_sensibility_adjust
                "\"SUPPORT_AP_MODE\" TEXT," + // 12: support_ap_mode
                "\"SUPPORT_FULLDAY_RECORD\" TEXT," + // 13: support_fullday_record
                "\"SUPPORT_PRESET_ALARM\" TEXT," + // 14: support_preset_alarm
                "\"SUPPORT_RELATED_DEVICE\" TEXT," + // 15: support_related_device
                "\"SUPPORT_MOTION_DETECT_AREA\" TEXT," + // 16: support_motion_detect_area
                "\"SUPPORT_MESSAGE\" TEXT," + // 17: support_message
                "\"SUPPORT_WIFI\" TEXT," + // 18: support_wifi
                "\"PTZ_PRESET\" TEXT," + // 19: ptz_preset
                "\"SUPPORT_CLOUD_VERSION\" TEXT," + // 20: support_cloud_version
                "\"PTZ_CENTER_MIRROR\" TEXT," + // 21: ptz_center_mirror
                "\"SUPPORT_REPLAY_SPEED\" TEXT," + // 22: support_replay_speed
                "\"SUPPORT_DEFENCE\" TEXT," + // 23: support_defence
                "\"PTZ_TOP_BOTTOM\" TEXT," + // 24: ptz_top_bottom
                "\"SUPPORT_MORE\" TEXT," + // 25: support_more
                "\"SUPPORT_PTZ\" TEXT," + // 26: support_ptz
                "\"SUPPORT_ACTIVE_DEFENSE\" TEXT," + // 27: support_active_defense
                "\"SUPPORT_CUSTOM_VOICE\" TEXT," + // 28: support_custom_voice
                "\"SUPPORT_HUMAN_SERVICE\" TEXT," + // 29: support_human_service
                "\"SUPPORT_DEFENCEPLAN\" TEXT," + // 30: support_defenceplan
                "\"SUPPORT_DISK\" TEXT," + // 31: support_disk
                "\"SUPPORT_ALARM_VOICE\" TEXT," + // 32: support_alarm_voice
                "\"PTZ_LEFT_RIGHT\" TEXT," + // 33: ptz_left_right
                "\"SUPPORT_MODIFY_PWD\" TEXT," + // 34: support_modify_pwd
                "\"SUPPORT_CAPTURE\" TEXT," + // 35: support_capture
                "\"SUPPORT_FULLSCREEN_PTZ_12\" TEXT," + // 36: support_fullscreen_ptz_12
                "\"SUPPORT_TALK_TYPE\" TEXT," + // 37: support_talk_type
                "\"SUPPORT_PRIVACY\" TEXT," + // 38: support_privacy
                "\"SUPPORT_AUTO_OFFLINE\" TEXT," + // 39: support_auto_offline
                "\"SUPPORT_REVERSE_DIRECT\" TEXT," + // 40: support_reverse_direct
                "\"VIDEO_QUALITY_CAPACITY\" TEXT);"); // 41: video_quality_capacity
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails when the table is absent; with true it does
        // nothing then. Example: dropTable(db, true) runs DROP TABLE IF EXISTS "EZ_CAPACITY_BEAN".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EZ_CAPACITY_BEAN\"";
        // Runs directly on the given database, so the table and all its rows are gone when this
        // returns unless an enclosing transaction is rolled back.
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity, each field at 1-based slot
     * ordinal + 1. AbstractDao calls one of the two overloads depending on the kind of statement
     * it holds; the SQLiteStatement overload below repeats the same mapping, so the two must stay
     * identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, EzCapacityBean entity) {
        // Resets every slot to NULL first. Null fields are skipped below rather than bound, so
        // without this a statement reused for another entity would keep that entity's values in
        // those slots.
        stmt.clearBindings();
 
        // A null Id leaves slot 1 unbound, that is NULL, so an insert lets SQLite pick the row id
        // that updateKeyAfterInsert copies back; a non-null Id is written as given.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        // Each String field below follows the same pattern: bound as text when present, left NULL
        // when null, which readEntity turns back into null. An empty string is bound as an empty
        // string, not as NULL.
        String support_intelligent_track = entity.getSupport_intelligent_track();
        if (support_intelligent_track != null) {
            stmt.bindString(2, support_intelligent_track);
        }
 
        String support_cloud = entity.getSupport_cloud();
        if (support_cloud != null) {
            stmt.bindString(3, support_cloud);
        }
 
        String support_new_sound_wave = entity.getSupport_new_sound_wave();
        if (support_new_sound_wave != null) {
            stmt.bindString(4, support_new_sound_wave);
        }
 
        String support_p2p_mode = entity.getSupport_p2p_mode();
        if (support_p2p_mode != null) {
            stmt.bindString(5, support_p2p_mode);
        }
 
        String support_resolution = entity.getSupport_resolution();
        if (support_resolution != null) {
            stmt.bindString(6, support_resolution);
        }
 
        String support_talk = entity.getSupport_talk();
        if (support_talk != null) {
            stmt.bindString(7, support_talk);
        }
 
        String support_upgrade = entity.getSupport_upgrade();
        if (support_upgrade != null) {
            stmt.bindString(8, support_upgrade);
        }
 
        String support_remote_auth_randcode = entity.getSupport_remote_auth_randcode();
        if (support_remote_auth_randcode != null) {
            stmt.bindString(9, support_remote_auth_randcode);
        }
 
        String support_weixin = entity.getSupport_weixin();
        if (support_weixin != null) {
            stmt.bindString(10, support_weixin);
        }
 
        String ptz_close_scene = entity.getPtz_close_scene();
        if (ptz_close_scene != null) {
            stmt.bindString(11, ptz_close_scene);
        }
 
        String support_sensibility_adjust = entity.getSupport_sensibility_adjust();
        if (support_sensibility_adjust != null) {
            stmt.bindString(12, support_sensibility_adjust);
        }
 
        String support_ap_mode = entity.getSupport_ap_mode();
        if (support_ap_mode != null) {
            stmt.bindString(13, support_ap_mode);
        }
 
        String support_fullday_record = entity.getSupport_fullday_record();
        if (support_fullday_record != null) {
            stmt.bindString(14, support_fullday_record);
        }
 
        String support_preset_alarm = entity.getSupport_preset_alarm();
        if (support_preset_alarm != null) {
            stmt.bindString(15, support_preset_alarm);
        }
 
        String support_related_device = entity.getSupport_related_device();
        if (support_related_device != null) {
            stmt.bindString(16, support_related_device);
        }
 
        String support_motion_detect_area = entity.getSupport_motion_detect_area();
        if (support_motion_detect_area != null) {
            stmt.bindString(17, support_motion_detect_area);
        }
 
        String support_message = entity.getSupport_message();
        if (support_message != null) {
            stmt.bindString(18, support_message);
        }
 
        String support_wifi = entity.getSupport_wifi();
        if (support_wifi != null) {
            stmt.bindString(19, support_wifi);
        }
 
        // ptz_preset has ordinal 19, so it goes into slot 20 and is read back from cursor column
        // offset + 19.
        String ptz_preset = entity.getPtz_preset();
        if (ptz_preset != null) {
            stmt.bindString(20, ptz_preset);
        }
 
        String support_cloud_version = entity.getSupport_cloud_version();
        if (support_cloud_version != null) {
            stmt.bindString(21, support_cloud_version);
        }
 
        String ptz_center_mirror = entity.getPtz_center_mirror();
        if (ptz_center_mirror != null) {
            stmt.bindString(22, ptz_center_mirror);
        }
 
        String support_replay_speed = entity.getSupport_replay_speed();
        if (support_replay_speed != null) {
            stmt.bindString(23, support_replay_speed);
        }
 
        String support_defence = entity.getSupport_defence();
        if (support_defence != null) {
            stmt.bindString(24, support_defence);
        }
 
        String ptz_top_bottom = entity.getPtz_top_bottom();
        if (ptz_top_bottom != null) {
            stmt.bindString(25, ptz_top_bottom);
        }
 
        String support_more = entity.getSupport_more();
        if (support_more != null) {
            stmt.bindString(26, support_more);
        }
 
        String support_ptz = entity.getSupport_ptz();
        if (support_ptz != null) {
            stmt.bindString(27, support_ptz);
        }
 
        String support_active_defense = entity.getSupport_active_defense();
        if (support_active_defense != null) {
            stmt.bindString(28, support_active_defense);
        }
 
        String support_custom_voice = entity.getSupport_custom_voice();
        if (support_custom_voice != null) {
            stmt.bindString(29, support_custom_voice);
        }
 
        String support_human_service = entity.getSupport_human_service();
        if (support_human_service != null) {
            stmt.bindString(30, support_human_service);
        }
 
        String support_defenceplan = entity.getSupport_defenceplan();
        if (support_defenceplan != null) {
            stmt.bindString(31, support_defenceplan);
        }
 
        String support_disk = entity.getSupport_disk();
        if (support_disk != null) {
            stmt.bindString(32, support_disk);
        }
 
        String support_alarm_voice = entity.getSupport_alarm_voice();
        if (support_alarm_voice != null) {
            stmt.bindString(33, support_alarm_voice);
        }
 
        String ptz_left_right = entity.getPtz_left_right();
        if (ptz_left_right != null) {
            stmt.bindString(34, ptz_left_right);
        }
 
        String support_modify_pwd = entity.getSupport_modify_pwd();
        if (support_modify_pwd != null) {
            stmt.bindString(35, support_modify_pwd);
        }
 
        String support_capture = entity.getSupport_capture();
        if (support_capture != null) {
            stmt.bindString(36, support_capture);
        }
 
        String support_fullscreen_ptz_12 = entity.getSupport_fullscreen_ptz_12();
        if (support_fullscreen_ptz_12 != null) {
            stmt.bindString(37, support_fullscreen_ptz_12);
        }
 
        String support_talk_type = entity.getSupport_talk_type();
        if (support_talk_type != null) {
            stmt.bindString(38, support_talk_type);
        }
 
        String support_privacy = entity.getSupport_privacy();
        if (support_privacy != null) {
            stmt.bindString(39, support_privacy);
        }
 
        String support_auto_offline = entity.getSupport_auto_offline();
        if (support_auto_offline != null) {
            stmt.bindString(40, support_auto_offline);
        }
 
        // Slot 41 holds the last plain String field, ordinal 40; the converted list follows in
        // slot 42.
        String support_reverse_direct = entity.getSupport_reverse_direct();
        if (support_reverse_direct != null) {
            stmt.bindString(41, support_reverse_direct);
        }
 
        // The list is stored only in its converted form. A null list leaves slot 42 NULL, while an
        // empty list is handed to the converter like any other and stored as whatever text it
        // returns.
        List<EzQualityCapacityBean> video_quality_capacity = entity.getVideo_quality_capacity();
        if (video_quality_capacity != null) {
            // convertToDatabaseValue runs on every insert or update of a bean whose list is
            // non-null, so its cost is paid once per write.
            stmt.bindString(42, video_quality_capacityConverter.convertToDatabaseValue(video_quality_capacity));
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload above, for a raw Android SQLiteStatement; a
     * slot number changed in one must be changed in the other, or rows written through the two
     * paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EzCapacityBean entity) {
        // clearBindings sets all 42 slots to NULL, which the null checks below rely on to store
        // missing fields as NULL.
        stmt.clearBindings();
 
        // Slot 1 takes the key; slots 2 to 41 take the 40 String fields in ordinal order, and slot
        // 42 takes the converted list.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String support_intelligent_track = entity.getSupport_intelligent_track();
        if (support_intelligent_track != null) {
            stmt.bindString(2, support_intelligent_track);
        }
 
        String support_cloud = entity.getSupport_cloud();
        if (support_cloud != null) {
            stmt.bindString(3, support_cloud);
        }
 
        String support_new_sound_wave = entity.getSupport_new_sound_wave();
        if (support_new_sound_wave != null) {
            stmt.bindString(4, support_new_sound_wave);
        }
 
        String support_p2p_mode = entity.getSupport_p2p_mode();
        if (support_p2p_mode != null) {
            stmt.bindString(5, support_p2p_mode);
        }
 
        String support_resolution = entity.getSupport_resolution();
        if (support_resolution != null) {
            stmt.bindString(6, support_resolution);
        }
 
        String support_talk = entity.getSupport_talk();
        if (support_talk != null) {
            stmt.bindString(7, support_talk);
        }
 
        String support_upgrade = entity.getSupport_upgrade();
        if (support_upgrade != null) {
            stmt.bindString(8, support_upgrade);
        }
 
        String support_remote_auth_randcode = entity.getSupport_remote_auth_randcode();
        if (support_remote_auth_randcode != null) {
            stmt.bindString(9, support_remote_auth_randcode);
        }
 
        String support_weixin = entity.getSupport_weixin();
        if (support_weixin != null) {
            stmt.bindString(10, support_weixin);
        }
 
        String ptz_close_scene = entity.getPtz_close_scene();
        if (ptz_close_scene != null) {
            stmt.bindString(11, ptz_close_scene);
        }
 
        String support_sensibility_adjust = entity.getSupport_sensibility_adjust();
        if (support_sensibility_adjust != null) {
            stmt.bindString(12, support_sensibility_adjust);
        }
 
        String support_ap_mode = entity.getSupport_ap_mode();
        if (support_ap_mode != null) {
            stmt.bindString(13, support_ap_mode);
        }
 
        String support_fullday_record = entity.getSupport_fullday_record();
        if (support_fullday_record != null) {
            stmt.bindString(14, support_fullday_record);
        }
 
        String support_preset_alarm = entity.getSupport_preset_alarm();
        if (support_preset_alarm != null) {
            stmt.bindString(15, support_preset_alarm);
        }
 
        String support_related_device = entity.getSupport_related_device();
        if (support_related_device != null) {
            stmt.bindString(16, support_related_device);
        }
 
        String support_motion_detect_area = entity.getSupport_motion_detect_area();
        if (support_motion_detect_area != null) {
            stmt.bindString(17, support_motion_detect_area);
        }
 
        String support_message = entity.getSupport_message();
        if (support_message != null) {
            stmt.bindString(18, support_message);
        }
 
        String support_wifi = entity.getSupport_wifi();
        if (support_wifi != null) {
            stmt.bindString(19, support_wifi);
        }
 
        String ptz_preset = entity.getPtz_preset();
        if (ptz_preset != null) {
            stmt.bindString(20, ptz_preset);
        }
 
        String support_cloud_version = entity.getSupport_cloud_version();
        if (support_cloud_version != null) {
            stmt.bindString(21, support_cloud_version);
        }
 
        String ptz_center_mirror = entity.getPtz_center_mirror();
        if (ptz_center_mirror != null) {
            stmt.bindString(22, ptz_center_mirror);
        }
 
        String support_replay_speed = entity.getSupport_replay_speed();
        if (support_replay_speed != null) {
            stmt.bindString(23, support_replay_speed);
        }
 
        String support_defence = entity.getSupport_defence();
        if (support_defence != null) {
            stmt.bindString(24, support_defence);
        }
 
        String ptz_top_bottom = entity.getPtz_top_bottom();
        if (ptz_top_bottom != null) {
            stmt.bindString(25, ptz_top_bottom);
        }
 
        String support_more = entity.getSupport_more();
        if (support_more != null) {
            stmt.bindString(26, support_more);
        }
 
        String support_ptz = entity.getSupport_ptz();
        if (support_ptz != null) {
            stmt.bindString(27, support_ptz);
        }
 
        String support_active_defense = entity.getSupport_active_defense();
        if (support_active_defense != null) {
            stmt.bindString(28, support_active_defense);
        }
 
        String support_custom_voice = entity.getSupport_custom_voice();
        if (support_custom_voice != null) {
            stmt.bindString(29, support_custom_voice);
        }
 
        String support_human_service = entity.getSupport_human_service();
        if (support_human_service != null) {
            stmt.bindString(30, support_human_service);
        }
 
        String support_defenceplan = entity.getSupport_defenceplan();
        if (support_defenceplan != null) {
            stmt.bindString(31, support_defenceplan);
        }
 
        String support_disk = entity.getSupport_disk();
        if (support_disk != null) {
            stmt.bindString(32, support_disk);
        }
 
        String support_alarm_voice = entity.getSupport_alarm_voice();
        if (support_alarm_voice != null) {
            stmt.bindString(33, support_alarm_voice);
        }
 
        String ptz_left_right = entity.getPtz_left_right();
        if (ptz_left_right != null) {
            stmt.bindString(34, ptz_left_right);
        }
 
        String support_modify_pwd = entity.getSupport_modify_pwd();
        if (support_modify_pwd != null) {
            stmt.bindString(35, support_modify_pwd);
        }
 
        String support_capture = entity.getSupport_capture();
        if (support_capture != null) {
            stmt.bindString(36, support_capture);
        }
 
        String support_fullscreen_ptz_12 = entity.getSupport_fullscreen_ptz_12();
        if (support_fullscreen_ptz_12 != null) {
            stmt.bindString(37, support_fullscreen_ptz_12);
        }
 
        String support_talk_type = entity.getSupport_talk_type();
        if (support_talk_type != null) {
            stmt.bindString(38, support_talk_type);
        }
 
        String support_privacy = entity.getSupport_privacy();
        if (support_privacy != null) {
            stmt.bindString(39, support_privacy);
        }
 
        String support_auto_offline = entity.getSupport_auto_offline();
        if (support_auto_offline != null) {
            stmt.bindString(40, support_auto_offline);
        }
 
        String support_reverse_direct = entity.getSupport_reverse_direct();
        if (support_reverse_direct != null) {
            stmt.bindString(41, support_reverse_direct);
        }
 
        // Converted exactly as in the other overload; the text produced must be readable by the
        // converter's convertToEntityProperty, since readEntity feeds the stored text straight
        // back to it.
        List<EzQualityCapacityBean> video_quality_capacity = entity.getVideo_quality_capacity();
        if (video_quality_capacity != null) {
            stmt.bindString(42, video_quality_capacityConverter.convertToDatabaseValue(video_quality_capacity));
        }
    }

    /**
     * Hook AbstractDao runs when an entity becomes attached; after the base implementation it
     * gives the entity this DAO's session, which is null if the one-argument constructor was used.
     */
    @Override
    protected final void attachEntity(EzCapacityBean entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads only column offset + 0, the "_id" value, so the key is known without building the
     * whole entity. An SQL NULL becomes null, because getLong on a NULL column does not give null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EzCapacityBean readEntity(Cursor cursor, int offset) {
        // Creates an empty bean and lets the three-argument overload fill it, so both overloads
        // share one column mapping.
        EzCapacityBean entity = new EzCapacityBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EzCapacityBean entity, int offset) {
        // The three-argument overload sets every property, even to null, so it can also overwrite
        // an existing instance in place without leaving old values behind. Columns are read at
        // offset + ordinal: with offset 0 the key is column 0 and the list is column 41; with
        // offset 10, where this entity's columns follow 10 others in a row, they are columns 10
        // and 51.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Each text column follows the same rule: isNull is checked first so an SQL NULL comes
        // back as null, while an empty string comes back as an empty string.
        entity.setSupport_intelligent_track(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSupport_cloud(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSupport_new_sound_wave(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSupport_p2p_mode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSupport_resolution(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSupport_talk(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSupport_upgrade(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSupport_remote_auth_randcode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSupport_weixin(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPtz_close_scene(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSupport_sensibility_adjust(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSupport_ap_mode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSupport_fullday_record(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSupport_preset_alarm(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSupport_related_device(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSupport_motion_detect_area(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSupport_message(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSupport_wifi(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPtz_preset(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSupport_cloud_version(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPtz_center_mirror(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSupport_replay_speed(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSupport_defence(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPtz_top_bottom(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSupport_more(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setSupport_ptz(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setSupport_active_defense(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setSupport_custom_voice(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSupport_human_service(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setSupport_defenceplan(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setSupport_disk(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setSupport_alarm_voice(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setPtz_left_right(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setSupport_modify_pwd(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setSupport_capture(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setSupport_fullscreen_ptz_12(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setSupport_talk_type(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setSupport_privacy(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setSupport_auto_offline(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        // Ordinal 40 is the last plain text column. The list at offset + 41 is the last column
        // read, so the cursor must supply at least offset + 42 columns.
        entity.setSupport_reverse_direct(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        // The stored text reaches the converter only when the column is not NULL, so a NULL column
        // leaves the list null rather than empty.
        entity.setVideo_quality_capacity(cursor.isNull(offset + 41) ? null : video_quality_capacityConverter.convertToEntityProperty(cursor.getString(offset + 41)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(EzCapacityBean entity, long rowId) {
        // Runs after an insert. The rowId SQLite returned becomes the entity's Id, which matches
        // "_id" because an INTEGER PRIMARY KEY column holds the row id. Example: inserting a bean
        // whose Id is null into a table whose largest row id is 6 normally gives rowId 7, so Id
        // becomes 7 and 7L is returned.
        entity.setId(rowId);
        // Boxed to Long for AbstractDao, which treats it as the key of the newly inserted entity.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EzCapacityBean entity) {
        // A null entity yields null instead of throwing; a saved entity yields its Id, and an
        // unsaved one with no Id also yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(EzCapacityBean entity) {
        // Unlike getKey, this dereferences entity without a check, so callers must pass a non-null
        // bean. It is true only once an Id is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao it may write into entities of this type, such as
        // writing the key back through updateKeyAfterInsert after inserts.
        return true;
    }
    
}
