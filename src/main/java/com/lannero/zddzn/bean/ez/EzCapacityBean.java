/*
 * Describes what a device supports as a set of String flags that Gson reads from JSON and greenDAO
 * stores as one table row per instance. Gson fills each field from the key in its annotation, and
 * the generated DAO maps every non-transient field to a column, with Id as the autoincrement key.
 * The list of quality options is parsed but not stored, so a row loaded from the database comes
 * back without it. delete(), refresh() and update() work only after __setDaoSession has given the
 * entity a DAO, which greenDAO does for entities it inserts or loads.
 */
package com.lannero.zddzn.bean.ez;

import com.google.gson.annotations.SerializedName;
import com.greendao.gen.DaoSession;
import com.greendao.gen.EzCapacityBeanDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

@Entity
public class EzCapacityBean {

    @Transient
    private List<EzQualityCapacityBean> video_quality_capacity;

    @Id(autoincrement = true)
    private Long Id;
    /**
     * Every capability is a String, stored as received with no parsing or default, so an absent
     * key leaves null both in memory and in its column. The annotation names equal the field
     * names, so renaming a field keeps JSON parsing working but changes the greenDAO property that
     * the DAO is generated from.
     */
    @SerializedName("support_wifi")
    private String support_wifi;
    @SerializedName("support_intelligent_track")
    private String support_intelligent_track;
    @SerializedName("ptz_close_scene")
    private String ptz_close_scene;
    @SerializedName("support_sensibility_adjust")
    private String support_sensibility_adjust;
    @SerializedName("support_message")
    private String support_message;
    @SerializedName("ptz_preset")
    private String ptz_preset;
    @SerializedName("ptz_center_mirror")
    private String ptz_center_mirror;
    @SerializedName("support_replay_speed")
    private String support_replay_speed;
    @SerializedName("support_defence")
    private String support_defence;
    @SerializedName("ptz_top_bottom")
    private String ptz_top_bottom;
    @SerializedName("support_more")
    private String support_more;
    /**
     * The ptz-related flags are separate columns; nothing in this class derives one from another
     * or keeps them consistent.
     */
    @SerializedName("support_ptz")
    private String support_ptz;
    @SerializedName("support_active_defense")
    private String support_active_defense;
    @SerializedName("support_custom_voice")
    private String support_custom_voice;
    @SerializedName("support_human_service")
    private String support_human_service;
    @SerializedName("support_defenceplan")
    private String support_defenceplan;
    @SerializedName("support_disk")
    private String support_disk;
    @SerializedName("support_alarm_voice")
    private String support_alarm_voice;
    @SerializedName("ptz_left_right")
    private String ptz_left_right;
    @SerializedName("support_modify_pwd")
    private String support_modify_pwd;
    @SerializedName("support_capture")
    private String support_capture;
    @SerializedName("support_fullscreen_ptz_12")
    private String support_fullscreen_ptz_12;
    @SerializedName("support_talk_type")
    private String support_talk_type;
    @SerializedName("support_privacy")
    private String support_privacy;
    @SerializedName("support_auto_offline")
    private String support_auto_offline;
    @SerializedName("support_reverse_direct")
    private String support_reverse_direct;
    @SerializedName("support_cloud")
    private String support_cloud;
    @SerializedName("support_cloud_version")
    private String support_cloud_version;
    @SerializedName("support_upgrade")
    private String support_upgrade;
    @SerializedName("support_weixin")
    private String support_weixin;
    /**
     * This single flag is separate from the per-option list in video_quality_capacity, and only
     * this flag is saved to the table.
     */
    @SerializedName("support_resolution")
    private String support_resolution;
    @SerializedName("support_remote_auth_randcode")
    private String support_remote_auth_randcode;
    @SerializedName("support_p2p_mode")
    private String support_p2p_mode;
    @SerializedName("support_talk")
    private String support_talk;
    @SerializedName("support_preset_alarm")
    private String support_preset_alarm;
    @SerializedName("support_motion_detect_area")
    private String support_motion_detect_area;
    @SerializedName("support_ap_mode")
    private String support_ap_mode;
    @SerializedName("support_new_sound_wave")
    private String support_new_sound_wave;
    @SerializedName("support_fullday_record")
    private String support_fullday_record;
    /**
     * This is the last persisted column. The fields after it are Java-transient, and both Gson and
     * greenDAO skip them.
     */
    @SerializedName("support_related_device")
    private String support_related_device;
    /**
     * Java transient: Gson ignores this field by default and greenDAO does not map it, so JSON can
     * never set the session; only __setDaoSession does.
     */
    private transient DaoSession daoSession;
    /**
     * Cached DAO for this entity type. Null means detached, and delete(), refresh() and update()
     * each check it first.
     */
    private transient EzCapacityBeanDao myDao;

    /**
     * Returns null for an entity that has not been inserted and was parsed without an "Id" key.
     */
    public Long getId() {
        return Id;
    }

    /**
     * Changing the id makes later calls to update(), refresh() and delete() act on the row with
     * that key instead.
     */
    public void setId(Long id) {
        Id = id;
    }

    /**
     * The accessor pairs do not follow the field order. Each getter returns the stored String as
     * is, and each setter overwrites it without checks.
     */
    public String getSupport_intelligent_track() {
        return support_intelligent_track;
    }

    public void setSupport_intelligent_track(String support_intelligent_track) {
        this.support_intelligent_track = support_intelligent_track;
    }

    public String getSupport_cloud() {
        return support_cloud;
    }

    public void setSupport_cloud(String support_cloud) {
        this.support_cloud = support_cloud;
    }

    public String getSupport_new_sound_wave() {
        return support_new_sound_wave;
    }

    public void setSupport_new_sound_wave(String support_new_sound_wave) {
        this.support_new_sound_wave = support_new_sound_wave;
    }

    public String getSupport_p2p_mode() {
        return support_p2p_mode;
    }

    public void setSupport_p2p_mode(String support_p2p_mode) {
        this.support_p2p_mode = support_p2p_mode;
    }

    public String getSupport_resolution() {
        return support_resolution;
    }

    public void setSupport_resolution(String support_resolution) {
        this.support_resolution = support_resolution;
    }

    public String getSupport_talk() {
        return support_talk;
    }

    public void setSupport_talk(String support_talk) {
        this.support_talk = support_talk;
    }

    public String getSupport_upgrade() {
        return support_upgrade;
    }

    public void setSupport_upgrade(String support_upgrade) {
        this.support_upgrade = support_upgrade;
    }

    public String getSupport_remote_auth_randcode() {
        return support_remote_auth_randcode;
    }

    public void setSupport_remote_auth_randcode(String support_remote_auth_randcode) {
        this.support_remote_auth_randcode = support_remote_auth_randcode;
    }

    public String getSupport_weixin() {
        return support_weixin;
    }

    public void setSupport_weixin(String support_weixin) {
        this.support_weixin = support_weixin;
    }

    public String getPtz_close_scene() {
        return ptz_close_scene;
    }

    public void setPtz_close_scene(String ptz_close_scene) {
        this.ptz_close_scene = ptz_close_scene;
    }

    public String getSupport_sensibility_adjust() {
        return support_sensibility_adjust;
    }

    public void setSupport_sensibility_adjust(String support_sensibility_adjust) {
        this.support_sensibility_adjust = support_sensibility_adjust;
    }

    public String getSupport_ap_mode() {
        return support_ap_mode;
    }

    public void setSupport_ap_mode(String support_ap_mode) {
        this.support_ap_mode = support_ap_mode;
    }

    public String getSupport_fullday_record() {
        return support_fullday_record;
    }

    public void setSupport_fullday_record(String support_fullday_record) {
        this.support_fullday_record = support_fullday_record;
    }

    public String getSupport_preset_alarm() {
        return support_preset_alarm;
    }

    public void setSupport_preset_alarm(String support_preset_alarm) {
        this.support_preset_alarm = support_preset_alarm;
    }

    public String getSupport_related_device() {
        return support_related_device;
    }

    public void setSupport_related_device(String support_related_device) {
        this.support_related_device = support_related_device;
    }

    public String getSupport_motion_detect_area() {
        return support_motion_detect_area;
    }

    public void setSupport_motion_detect_area(String support_motion_detect_area) {
        this.support_motion_detect_area = support_motion_detect_area;
    }

    public String getSupport_message() {
        return support_message;
    }

    public void setSupport_message(String support_message) {
        this.support_message = support_message;
    }

    /**
     * Accessor names keep the underscore field names, in the getX/setX form that greenDAO's
     * generated DAO calls for each property.
     */
    public String getSupport_wifi() {
        return support_wifi;
    }

    public void setSupport_wifi(String support_wifi) {
        this.support_wifi = support_wifi;
    }

    public String getPtz_preset() {
        return ptz_preset;
    }

    public void setPtz_preset(String ptz_preset) {
        this.ptz_preset = ptz_preset;
    }

    public String getSupport_cloud_version() {
        return support_cloud_version;
    }

    public void setSupport_cloud_version(String support_cloud_version) {
        this.support_cloud_version = support_cloud_version;
    }

    public String getPtz_center_mirror() {
        return ptz_center_mirror;
    }

    public void setPtz_center_mirror(String ptz_center_mirror) {
        this.ptz_center_mirror = ptz_center_mirror;
    }

    public String getSupport_replay_speed() {
        return support_replay_speed;
    }

    public void setSupport_replay_speed(String support_replay_speed) {
        this.support_replay_speed = support_replay_speed;
    }

    public String getSupport_defence() {
        return support_defence;
    }

    public void setSupport_defence(String support_defence) {
        this.support_defence = support_defence;
    }

    public String getPtz_top_bottom() {
        return ptz_top_bottom;
    }

    public void setPtz_top_bottom(String ptz_top_bottom) {
        this.ptz_top_bottom = ptz_top_bottom;
    }

    public String getSupport_more() {
        return support_more;
    }

    public void setSupport_more(String support_more) {
        this.support_more = support_more;
    }

    public String getSupport_ptz() {
        return support_ptz;
    }

    public void setSupport_ptz(String support_ptz) {
        this.support_ptz = support_ptz;
    }

    public String getSupport_active_defense() {
        return support_active_defense;
    }

    public void setSupport_active_defense(String support_active_defense) {
        this.support_active_defense = support_active_defense;
    }

    public String getSupport_custom_voice() {
        return support_custom_voice;
    }

    public void setSupport_custom_voice(String support_custom_voice) {
        this.support_custom_voice = support_custom_voice;
    }

    public String getSupport_human_service() {
        return support_human_service;
    }

    public void setSupport_human_service(String support_human_service) {
        this.support_human_service = support_human_service;
    }

    public String getSupport_defenceplan() {
        return support_defenceplan;
    }

    public void setSupport_defenceplan(String support_defenceplan) {
        this.support_defenceplan = support_defenceplan;
    }

    public String getSupport_disk() {
        return support_disk;
    }

    public void setSupport_disk(String support_disk) {
        this.support_disk = support_disk;
    }

    public String getSupport_alarm_voice() {
        return support_alarm_voice;
    }

    public void setSupport_alarm_voice(String support_alarm_voice) {
        this.support_alarm_voice = support_alarm_voice;
    }

    public String getPtz_left_right() {
        return ptz_left_right;
    }

    public void setPtz_left_right(String ptz_left_right) {
        this.ptz_left_right = ptz_left_right;
    }

    public String getSupport_modify_pwd() {
        return support_modify_pwd;
    }

    public void setSupport_modify_pwd(String support_modify_pwd) {
        this.support_modify_pwd = support_modify_pwd;
    }

    public String getSupport_capture() {
        return support_capture;
    }

    public void setSupport_capture(String support_capture) {
        this.support_capture = support_capture;
    }

    public String getSupport_fullscreen_ptz_12() {
        return support_fullscreen_ptz_12;
    }

    public void setSupport_fullscreen_ptz_12(String support_fullscreen_ptz_12) {
        this.support_fullscreen_ptz_12 = support_fullscreen_ptz_12;
    }

    public String getSupport_talk_type() {
        return support_talk_type;
    }

    public void setSupport_talk_type(String support_talk_type) {
        this.support_talk_type = support_talk_type;
    }

    public String getSupport_privacy() {
        return support_privacy;
    }

    public void setSupport_privacy(String support_privacy) {
        this.support_privacy = support_privacy;
    }

    public String getSupport_auto_offline() {
        return support_auto_offline;
    }

    public void setSupport_auto_offline(String support_auto_offline) {
        this.support_auto_offline = support_auto_offline;
    }

    public String getSupport_reverse_direct() {
        return support_reverse_direct;
    }

    public void setSupport_reverse_direct(String support_reverse_direct) {
        this.support_reverse_direct = support_reverse_direct;
    }

    /**
     * Null for an entity loaded from the database, because the list has no column; refresh()
     * leaves it untouched.
     */
    public List<EzQualityCapacityBean> getVideo_quality_capacity() {
        return video_quality_capacity;
    }

    /**
     * Stores the caller's list reference; calling update() afterwards does not save it.
     */
    public void setVideo_quality_capacity(List<EzQualityCapacityBean> video_quality_capacity) {
        this.video_quality_capacity = video_quality_capacity;
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        // myDao is null until __setDaoSession receives a non-null session, and it becomes null
        // again if it later receives null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Deletes the row by this entity's key; the object keeps its field values afterwards.
        myDao.delete(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
    * Entity must attached to an entity context.
    */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads every mapped column for this Id and overwrites any unsaved changes made through
        // the setters.
        myDao.refresh(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
    * Entity must attached to an entity context.
    */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes all mapped columns to the row found by Id, so an entity that was never inserted
        // has no row to change.
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Keeps the session alongside the DAO, though only myDao is read by the methods above.
        this.daoSession = daoSession;
        // A null session detaches the entity, after which delete(), refresh() and update() throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getEzCapacityBeanDao() : null;
    }
}
