/*
 * Catalogue of device categories and device models. Each constant carries a category id, an
 * optional parent category id, a numeric device type, Android resource ids (icon, title,
 * description, button text, local GIF), an online guide address and two flags. Top-level
 * categories carry parent -1, and each model names a category's id as its parent, so the two
 * levels are rebuilt by matching getParentCategoryId against getCategoryId. getAllCategoryList
 * returns the constants in display order. isCanDevice classifies a raw device type number without
 * needing a constant.
 */
package com.lannero.zddzn.enums;

import com.lannero.zddzn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加设备列表类型
 */

public enum DeviceTypeEnum {
    /**
     * Argument order is categoryId, parentCategoryId, deviceType, icon, title string, literal
     * name, description string, button string, local GIF, online guide address, hasChild,
     * hasRealize. A -1 in an id slot and null in the address slot mean the row has none.
     * SMART_GATE anchors the numbering at category 0.
     */
    SMART_GATE (0, -1, 1, R.drawable.title_interaction, R.string.smart_gate_title, "智能网关", -1, -1, -1, null, true, true),
    /**
     * Each category id is the previous constant's id plus one, so ids follow declaration order:
     * SCENE_PANNEL gets 0 + 1 = 1, SMART_POWER 2, and so on up to SMART_LIGHT at 12. This compiles
     * only because the referenced constant is declared earlier, since naming a later one is an
     * illegal forward reference. Inserting a row shifts every id after it.
     */
    SCENE_PANNEL(SMART_GATE.getCategoryId() + 1, -1, 5, R.drawable.panel, R.string.scene_pannel_title, "智能中控", -1, -1, -1, null, true, true),
    SMART_POWER(SCENE_PANNEL.getCategoryId() + 1, -1, 12, R.drawable.type_power, R.string.smart_power_title, "智能开关", -1, -1, -1, null, true, true),
    SMART_SWITCH(SMART_POWER.getCategoryId() + 1, -1, 13, R.drawable.swith_pannel, R.string.smart_switch_title, "智能插座", -1, -1, -1, null, true, true),
    CUR_PANNEL(SMART_SWITCH.getCategoryId() + 1, -1, 24, R.drawable.title_curtain, R.string.cur_pannel_title, "门窗遮阳", -1, -1, -1, null, true, true),
    /**
     * Unlike the other top-level rows, this one names CUR_PANNEL (id 4) as its parent, takes id 5
     * and has both flags false.
     */
    PUSH_PANNEL(CUR_PANNEL.getCategoryId() + 1, CUR_PANNEL.getCategoryId(), 53, R.drawable.title_curtain, R.string.push_pannel_title, "推窗器面板(CanBee)", -1, -1, -1, null, false, false),
    SMART_DOOR(PUSH_PANNEL.getCategoryId() + 1, -1, 28, R.drawable.type_smart_door, R.string.smart_door_title, "智能门锁", -1, -1, -1, null, true, true),
    CAMERA(SMART_DOOR.getCategoryId() + 1, -1, 29, R.drawable.type_camera, R.string.camera_title, "视频监控", -1, -1, -1, null, true, true),
    SECURITY(CAMERA.getCategoryId() + 1, -1, 30, R.drawable.type_security, R.string.security_title, "安防消防", -1, -1, -1, null, true, true),
    ENVIROMENT(SECURITY.getCategoryId() + 1, -1, 31, R.drawable.type_enviroment, R.string.enviroment_title, "环境监测", -1, -1, -1, null, true, true),
    CLOTHES_HANGER(ENVIROMENT.getCategoryId() + 1, -1, 51, R.drawable.type_clothes_hander, R.string.clothes_hanger_title, "晾衣架", -1, -1, -1, null, false, false),
    HVAC_COMFORT(CLOTHES_HANGER.getCategoryId() + 1, -1, 54, R.drawable.type_hvac, R.string.havc_comfort_title, "暖通舒适", -1, -1, -1, null, true, true),
    SMART_LIGHT(HVAC_COMFORT.getCategoryId() + 1, -1, 59, R.drawable.type_smart_light, R.string.smart_light_title, "智能照明", -1, -1, -1, null, true, true),

    /**
     * From here the rows are device models, and the parent argument reuses a category's id. These
     * three gateways carry parent 0 and hang under SMART_GATE, and numbering continues from
     * SMART_LIGHT, so CAN_PANNEL_WIFI gets 13. The two CanBee gateways carry a local GIF and a
     * null address, while ZIGBEE_DOOR has no GIF (-1) and an online guide address instead.
     */
    CAN_PANNEL_WIFI(SMART_LIGHT.getCategoryId() + 1, SMART_GATE.getCategoryId(), 2, R.drawable.gateway, R.string.can_pannel_wifi_title, "无线网关(CanBee)", R.string.can_pannel_wifi, R.string.can_pannel_wifi_btn, R.drawable.can_gateway, null, false, true),
    CAN_PANNEL_NETWORK(CAN_PANNEL_WIFI.getCategoryId() + 1, SMART_GATE.getCategoryId(), 3, R.drawable.gateway, R.string.can_pannel_network_title, "有线网关(CanBee)", R.string.can_pannel_network, R.string.can_pannel_network_btn, R.drawable.can_gateway_line, null, false, true),
    ZIGBEE_DOOR(CAN_PANNEL_NETWORK.getCategoryId() + 1, SMART_GATE.getCategoryId(), 4, R.drawable.znwg, R.string.zigbee_door_title, "安防网关(ZigBee)", R.string.zigbee_door, R.string.zigbee_door_btn, -1, "http://io.heimantech.com:8080/steps/device_gw2_zh.html", false, true),

    /**
     * Scene-panel models hang under SCENE_PANNEL (id 1), and K24 continues the chain at 15 + 1 =
     * 16. The CanBee panels pass -1 as button text, while the ZigBee ones pass next_button_txt.
     */
    CAN_PANNEL_K24(ZIGBEE_DOOR.getCategoryId() + 1, SCENE_PANNEL.getCategoryId(), 6, R.drawable.router_k24, R.string.can_pannel_k24_title, "集中控制面板(K24)(CanBee)", R.string.can_pannel_k24, -1, R.drawable.can_router_k24, null, false, true),
    CAN_PANNEL_K60(CAN_PANNEL_K24.getCategoryId() + 1, SCENE_PANNEL.getCategoryId(), 7, R.drawable.router_k60, R.string.can_pannel_k60_title, "集中控制面板(K60)(CanBee)", R.string.can_pannel_k60, -1, R.drawable.can_router_k60, "", false, true),
    CAN_PANNEL_SMALL_THREE(CAN_PANNEL_K60.getCategoryId() + 1, SCENE_PANNEL.getCategoryId(), 8, R.drawable.switch_3, R.string.can_pannel_small_three_title, "小情景面板(3按钮)(CanBee)", R.string.can_pannel_small_three, -1, R.drawable.can_terminal_3, null, false, true),
    CAN_PANNEL_SMALL_SEX(CAN_PANNEL_SMALL_THREE.getCategoryId() + 1, SCENE_PANNEL.getCategoryId(), 9, R.drawable.gateway, R.string.can_pannel_small_sex_title, "小情景面板(6按钮)(CanBee)", R.string.can_pannel_small_sex, -1, R.drawable.can_gateway, null, false, true),
    ZIGBEE_INFRARED(CAN_PANNEL_SMALL_SEX.getCategoryId() + 1, SCENE_PANNEL.getCategoryId(), 10, R.drawable.ws2irc, R.string.zigbee_infrared_title, "智能红外遥控(ZigBee)", R.string.zigbee_infrared, R.string.next_button_txt, -1, "http://io.heimantech.com:8080/steps/device_irc_zh.html", false, true),
    ZIGBEE_SMART_SCENE_SWITCH(CAN_PANNEL_SMALL_SEX.getCategoryId() + 1, SCENE_PANNEL.getCategoryId(), 11, R.drawable.ws2irc, R.string.zigbee_smart_scene_switch_title, "智能情景开关(ZigBee)", R.string.zigbee_smart_scene_switch, R.string.next_button_txt, -1, "http://io.heimantech.com:8080/steps/device_irc_zh.html", false, true),

    /**
     * Switch panels and then sockets. CAN_PANNEL_ONE takes its id from ZIGBEE_INFRARED (20 + 1 =
     * 21), and the chain runs on to ZIGBEE_WALL_SOCKET at 29. The first seven rows name
     * SMART_POWER (2) as parent, and the two sockets name SMART_SWITCH (3).
     */
    CAN_PANNEL_ONE(ZIGBEE_INFRARED.getCategoryId() + 1, SMART_POWER.getCategoryId(), 14, R.drawable.switch_1, R.string.can_pannel_one_title, "开关面板(1路)(CanBee)", R.string.can_pannel_one, -1, R.drawable.can_terminal_1, null, false, true),
    CAN_PANNEL_TWO(CAN_PANNEL_ONE.getCategoryId() + 1, SMART_POWER.getCategoryId(), 15, R.drawable.switch_2, R.string.can_pannel_two_title, "开关面板(2路)(CanBee)", R.string.can_pannel_two, -1, R.drawable.can_terminal_2, null, false, true),
    CAN_PANNEL_THREE(CAN_PANNEL_TWO.getCategoryId() + 1, SMART_POWER.getCategoryId(), 16, R.drawable.switch_3, R.string.can_pannel_three_title, "开关面板(3路)(CanBee)", R.string.can_pannel_three, -1, R.drawable.can_terminal_3, null, false, true),
    CAN_PANNEL_FOUR(CAN_PANNEL_THREE.getCategoryId() + 1, SMART_POWER.getCategoryId(), 17, R.drawable.switch_4, R.string.can_pannel_four_title, "开关面板(4路)(CanBee)", R.string.can_pannel_four, -1, R.drawable.can_terminal_3, null, false, true),
    ZIGBEE_PANNEL_ONE(CAN_PANNEL_FOUR.getCategoryId() + 1, SMART_POWER.getCategoryId(), 18, R.drawable.hs2swa1l, R.string.zigbee_pannel_one_title, "开关面板(1路)(ZigBee)", R.string.zigbee_pannel_one, R.string.next_button_txt, -1, "http://io.heimantech.com:8080/steps/device_1sw_zh.html", false, true),
    ZIGBEE_PANNEL_TWO(ZIGBEE_PANNEL_ONE.getCategoryId() + 1, SMART_POWER.getCategoryId(), 19, R.drawable.hs2swa2l, R.string.zigbee_pannel_two_title, "开关面板(2路)(ZigBee)", R.string.zigbee_pannel_two, R.string.next_button_txt, -1, "http://io.heimantech.com:8080/steps/device_2sw_zh.html", false, true),
    ZIGBEE_PANNEL_THREE(ZIGBEE_PANNEL_TWO.getCategoryId() + 1, SMART_POWER.getCategoryId(), 20, R.drawable.hs2swa3l, R.string.zigbee_pannel_three_title, "开关面板(3路)(ZigBee)", R.string.zigbee_pannel_three, R.string.next_button_txt, -1, "http://io.heimantech.com:8080/steps/device_3sw_zh.html", false, true),
    ZIGBEE_METERING_SOCKET(ZIGBEE_PANNEL_THREE.getCategoryId() + 1, SMART_SWITCH.getCategoryId(), 21, R.drawable.hs2sk, R.string.zigbee_metering_socket_title, "智能计量插座(ZigBee)", R.string.zigbee_metering_socket, R.string.next_button_txt, -1, "http://io.heimantech.com:8080/steps/device_wifi_e_plug_zh.html", false, true),
    ZIGBEE_WALL_SOCKET(ZIGBEE_METERING_SOCKET.getCategoryId() + 1, SMART_SWITCH.getCategoryId(), 22, R.drawable.hs2esk, R.string.zigbee_wall_socket_title, "墙壁插座(ZigBee)", R.string.zigbee_wall_socket, R.string.next_button_txt, -1, "http://io.heimantech.com:8080/steps/device_me_plug_zh.html", false, true),

    /**
     * Curtain and projection-screen panels under CUR_PANNEL (4), with ids 30 to 32 continuing from
     * ZIGBEE_WALL_SOCKET's 29.
     */
    CAN_PANNEL_CURTAINS_ONE(ZIGBEE_WALL_SOCKET.getCategoryId() + 1, CUR_PANNEL.getCategoryId(), 25, R.drawable.curtain_1, R.string.can_pannel_curtains_one_title, "窗帘面板(1路)(CanBee)", R.string.can_pannel_curtains_one, -1, R.drawable.can_curtain_1, null, false, true),
    CAN_PANNEL_CURTAINS_TWO(CAN_PANNEL_CURTAINS_ONE.getCategoryId() + 1, CUR_PANNEL.getCategoryId(), 26, R.drawable.curtain_2, R.string.can_pannel_curtains_two_title, "窗帘面板(2路)(CanBee)", R.string.can_pannel_curtains_two, -1, R.drawable.can_curtain_2, null, false, true),
    CAN_PANNEL_PROJECTION(CAN_PANNEL_CURTAINS_TWO.getCategoryId() + 1, CUR_PANNEL.getCategoryId(), 27, R.drawable.projector_1, R.string.can_pannel_projection_title, "投影幕布面板(CanBee)", R.string.can_pannel_projection, -1, R.drawable.can_projector_1, null, false, true),

    /**
     * The only model under SMART_DOOR (6), with id 33. It has no description string (-1) but does
     * have button text and an online guide.
     */
    ZIGBEE_DOOR_LOCK(CAN_PANNEL_PROJECTION.getCategoryId() + 1, SMART_DOOR.getCategoryId(), 32, R.drawable.zigbee_door, R.string.zigbee_door_lock_title, "指纹门锁(ZigBee)", -1, R.string.next_button_txt, -1, "http://io.heimantech.com:8080/steps/device_idl_zh.html", false, true),

    /**
     * Camera models under CAMERA (7), with ids 34 to 40 in declaration order. They pass -1 for the
     * title and for every other resource slot except the icon, and carry no guide address, so the
     * literal name is their only label.
     */
    CAMERA_WIFI_C6C(ZIGBEE_DOOR_LOCK.getCategoryId() + 1, CAMERA.getCategoryId(), 33, R.drawable.camera_c6cn, -1, "海康萤石摄像头C6C(网线\\WIFI)", -1, -1, -1, null, false, true),
    CAMERA_WIFI_C6CN(CAMERA_WIFI_C6C.getCategoryId() + 1, CAMERA.getCategoryId(), 34, R.drawable.camera_c6cn, -1, "海康萤石摄像头C6CN(网线\\WIFI)", -1, -1, -1, null, false, true),
    CAMERA_WIFI_C6(CAMERA_WIFI_C6CN.getCategoryId() + 1, CAMERA.getCategoryId(), 35, R.drawable.camera_c6, -1, "海康萤石摄像头C6(网线\\WIFI)", -1, -1, -1, null, false, true),
    CAMERA_WIFI_C1HC(CAMERA_WIFI_C6.getCategoryId() + 1, CAMERA.getCategoryId(), 36, R.drawable.camera_c1hc, -1, "海康萤石摄像头C1HC(WIFI)", -1, -1, -1, null, false, true),
    CAMERA_WIFI_C6HC(CAMERA_WIFI_C1HC.getCategoryId() + 1, CAMERA.getCategoryId(), 37, R.drawable.camera_c6cn, -1, "海康萤石摄像头C6HC(WIFI)", -1, -1, -1, null, false, true),
    CAMERA_C5SI(CAMERA_WIFI_C6HC.getCategoryId() + 1, CAMERA.getCategoryId(), 38, R.drawable.camera_c6cn, -1, "海康萤石摄像头C5SI(网线\\WIFI)", -1, -1, -1, null, false, true),
    CAMERA_C3C(CAMERA_C5SI.getCategoryId() + 1, CAMERA.getCategoryId(), 39, R.drawable.camera_c6cn, -1, "海康萤石摄像头C3C(网线\\WIFI)", -1, -1, -1, null, false, true),

    /**
     * Detectors and alarms under SECURITY (8), with ids 41 to 50. Each passes -1 for the
     * description, next_button_txt for the button and an online guide instead of a GIF.
     */
    ZIGBEE_DETECTOR_GATE(CAMERA_C3C.getCategoryId() + 1, SECURITY.getCategoryId(), 40, R.drawable.hs1ds, R.string.zigbee_detector_gate_title, "门磁探测器(ZigBee)", -1, R.string.next_button_txt, -1, "http://io.heimantech.com:8080/steps/device_door_zh.html", false, true),
    ZIGBEE_DETECTOR_WATER(ZIGBEE_DETECTOR_GATE.getCategoryId() + 1, SECURITY.getCategoryId(), 41, R.drawable.hws1wl, R.string.zigbee_detector_water_title, "水侵传感器(ZigBee)", -1, R.string.next_button_txt, -1, "http://io.heimantech.com:8080/steps/device_water_zh.html", false, true),
    ZIGBEE_DETECTOR_PERSON_RED(ZIGBEE_DETECTOR_WATER.getCategoryId() + 1, SECURITY.getCategoryId(), 42, R.drawable.hs1ms, R.string.zigbee_detector_person_red_title, "人体红外探测器(ZigBee)", -1, R.string.next_button_txt, -1, "http://io.heimantech.com:8080/steps/device_pir_zh.html", false, true),
    ZIGBEE_ALARM_SMOKE(ZIGBEE_DETECTOR_PERSON_RED.getCategoryId() + 1, SECURITY.getCategoryId(), 43, R.drawable.hs1sa, R.string.zigbee_alarm_smoke_title, "烟雾报警器(ZigBee)", -1, R.string.next_button_txt, -1, "http://io.heimantech.com:8080/steps/device_smorke_zh.html", false, true),
    ZIGBEE_ALARM_EYE(ZIGBEE_ALARM_SMOKE.getCategoryId() + 1, SECURITY.getCategoryId(), 44, R.drawable.hs1cg, R.string.zigbee_alarm_eye_title, "可燃气体报警器(ZigBee)", -1, R.string.next_button_txt, -1, "http://io.heimantech.com:8080/steps/device_gas_zh.html", false, true),
    ZIGBEE_ALARM_CO(ZIGBEE_ALARM_EYE.getCategoryId() + 1, SECURITY.getCategoryId(), 45, R.drawable.hs1ca, R.string.zigbee_alarm_co_title, "一氧化碳报警器(ZigBee)", -1, R.string.next_button_txt, -1, "http://io.heimantech.com:8080/steps/device_co_zh.html", false, true),
    ZIGBEE_ALARM_VIRBRATOR(ZIGBEE_ALARM_CO.getCategoryId() + 1, SECURITY.getCategoryId(), 46, R.drawable.hs1vs, R.string.zigbee_alarm_virbrator_title, "震动探测器(ZigBee)", -1, R.string.next_button_txt, -1, "http://io.heimantech.com:8080/steps/device_sc_zh.html", false, true),
    ZIGBEE_ALARM_BUTTON(ZIGBEE_ALARM_VIRBRATOR.getCategoryId() + 1, SECURITY.getCategoryId(), 47, R.drawable.hs1eb, R.string.zigbee_alarm_button_title, "紧急按钮(ZigBee)", -1, R.string.next_button_txt, -1, "http://io.heimantech.com:8080/steps/device_sos_zh.html", false, true),
    ZIGBEE_ALARM_SAFE(ZIGBEE_ALARM_BUTTON.getCategoryId() + 1, SECURITY.getCategoryId(), 48, R.drawable.hs1rc, R.string.zigbee_alarm_safe_title, "安防遥控(ZigBee)", -1, R.string.next_button_txt, -1, "http://io.heimantech.com:8080/steps/device_sw_zh.html", false, true),
    ZIGBEE_ALARM_ROOM(ZIGBEE_ALARM_SAFE.getCategoryId() + 1, SECURITY.getCategoryId(), 49, R.drawable.light_sound_alarm, R.string.zigbee_alarm_room_title, "声光报警器(ZigBee)", -1, R.string.next_button_txt, -1, "http://io.heimantech.com:8080/steps/device_light_alarm_zh.html", false, true),

    /**
     * The single model under ENVIROMENT (9), with id 51.
     */
    ZIGBEE_SENSOR_HUMIDITY(ZIGBEE_ALARM_ROOM.getCategoryId() + 1, ENVIROMENT.getCategoryId(), 50, R.drawable.zigbee_wenshidu, R.string.zigbee_sensor_humidity_title, "温湿度传感器(ZigBee)", -1, R.string.next_button_txt, -1, "http://io.heimantech.com:8080/steps/device_temp_hum_zh.html", false, true),

    /**
     * The single model under CLOTHES_HANGER (10), with id 52. It has a local GIF but no
     * description or button text.
     */
    CAN_CLOSE_HANDLE(ZIGBEE_SENSOR_HUMIDITY.getCategoryId() + 1, CLOTHES_HANGER.getCategoryId(), 52, R.drawable.liangyijia, R.string.can_close_handle_brand_title, "晾霸智能云电动晾衣架(CanBee)", -1, -1, R.drawable.can_terminal_2, null, false, true),

    /**
     * Controller panels under HVAC_COMFORT (11), with ids 53 to 56. All four share the icon, the
     * GIF and the description string also used by CAN_PANNEL_ONE. They differ only in title, name
     * and device types 55 to 58.
     */
    CENTER_AIR_CONDITION_PANNEL(CAN_CLOSE_HANDLE.getCategoryId() + 1, HVAC_COMFORT.getCategoryId(), 55, R.drawable.can_485_panel, R.string.can_center_air_condition_pannel_title, "CanBee-485面板(中央空调集控器)", R.string.can_pannel_one, -1, R.drawable.can_terminal_1, null, false, true),
    AIR_LINE_CONDITION_PANNEL(CENTER_AIR_CONDITION_PANNEL.getCategoryId() + 1, HVAC_COMFORT.getCategoryId(), 56, R.drawable.can_485_panel, R.string.can_air_line_condition_pannel_title, "CanBee-485面板(空调线控器)", R.string.can_pannel_one, -1, R.drawable.can_terminal_1, null, false, true),
    AIR_CLOUD_CONDITION_PANNEL(AIR_LINE_CONDITION_PANNEL.getCategoryId() + 1, HVAC_COMFORT.getCategoryId(), 57, R.drawable.can_485_panel, R.string.can_air_cloud_condition_pannel_title, "CanBee-485面板(新风控制器)", R.string.can_pannel_one, -1, R.drawable.can_terminal_1, null, false, true),
    AIR_GRASS_CONDITION_PANNEL(AIR_CLOUD_CONDITION_PANNEL.getCategoryId() + 1, HVAC_COMFORT.getCategoryId(), 58, R.drawable.can_485_panel, R.string.can_air_grass_condition_pannel_title, "CanBee-485面板(地暖控制器)", R.string.can_pannel_one, -1, R.drawable.can_terminal_1, null, false, true),

    /**
     * Lighting models under SMART_LIGHT (12), with ids 57 to 59, so COLOR_LIGHT ends the chain.
     * AJUST_COLOR_PANNEL_LIGHT is the only model with hasRealize false.
     */
    AJUST_LIGHT_PANNEL(AIR_GRASS_CONDITION_PANNEL.getCategoryId() + 1, SMART_LIGHT.getCategoryId(), 60, R.drawable.type_ajust_light, R.string.can_ajust_light_pannel_title, "调光面板(CanBee)", R.string.can_pannel_three, -1, R.drawable.can_terminal_3, null, false, true),
    AJUST_COLOR_PANNEL_LIGHT(AJUST_LIGHT_PANNEL.getCategoryId() + 1, SMART_LIGHT.getCategoryId(), 61, R.drawable.type_ajust_color, R.string.can_ajust_color_title, "调色面板(CanBee)", -1, -1, R.drawable.can_terminal_2, null, false, false),
    COLOR_LIGHT(AJUST_COLOR_PANNEL_LIGHT.getCategoryId() + 1, SMART_LIGHT.getCategoryId(), 62, R.drawable.hs1rgb, R.string.color_light_title, "彩灯(ZigBee)", -1, R.string.next_button_txt, -1, "http://io.heimantech.com:8080/steps/device_rgb_zh.html", false, true);


    //图标id
    private int mDeviceIcon;
    //设备标题id
    private int mDeviceTitle;
    //设备描述id
    private int mDesc;
    //设备按钮描述id
    private int mBtnDesc;
    //设备简介gif
    private int mGif;
    //设备简介gif 线上使用
    private String mGifOnline;
    //设备类型
    private int mDeviceType;
    //设备类型名称
    private String mDeviceName;
    //设备分类id
    private int mCategoryId;
    //父分类id
    private int mParentCategoryId;
    //是否含有子分类
    private boolean mHasChild;
    //是否已完成
    private boolean mHasRealize;

    /**
     * Stores each argument in its field unchanged, with no checks. The -1 and null sentinels pass
     * straight through to the getters. The parameter deviceBtnStringId fills mBtnDesc, and
     * gifResId fills mGif.
     */
    DeviceTypeEnum(int categoryId, int parentCategoryId, int deviceType, int deviceIcon, int deviceTitle, String deviceName, int desc, int deviceBtnStringId, int gifResId, String deviceGifOnline, boolean hasChild, boolean hasRealize) {
        this.mCategoryId = categoryId;
        this.mParentCategoryId = parentCategoryId;
        this.mDeviceType = deviceType;
        this.mDeviceIcon = deviceIcon;
        this.mDeviceTitle = deviceTitle;
        this.mDeviceName = deviceName;
        this.mDesc = desc;
        this.mBtnDesc = deviceBtnStringId;
        this.mGif = gifResId;
        this.mGifOnline = deviceGifOnline;
        this.mHasChild = hasChild;
        this.mHasRealize = hasRealize;
    }

    /**
     * Numeric device type. Each constant has a different value in the range 1 to 62, with 23
     * unused. These are the numbers that isCanDevice tests.
     */
    public int getDeviceType() {
        return mDeviceType;
    }

    /**
     * Drawable resource id. Every constant passes one, so unlike the other resource getters this
     * never returns -1.
     */
    public int getDeviceIcon() {
        return mDeviceIcon;
    }

    /**
     * Literal name stored in the constant. For the camera rows it is the only label, because their
     * title resource is -1.
     */
    public String getDeviceName() {
        return mDeviceName;
    }

    /**
     * String resource id of the title, or -1 for the camera rows.
     */
    public int getDeviceTitle() {
        return mDeviceTitle;
    }

    /**
     * String resource id of the description, or -1 where the row has none, such as the top-level
     * categories and the security sensors.
     */
    public int getDesc() {
        return mDesc;
    }

    /**
     * String resource id of the button text, or -1. Most rows with an online guide pass
     * next_button_txt here, while ZIGBEE_DOOR passes its own string.
     */
    public int getBtnDesc() {
        return mBtnDesc;
    }

    /**
     * Drawable id of the local introduction GIF, or -1 when the row relies on an online guide or
     * has no introduction.
     */
    public int getGif() {
        return mGif;
    }

    /**
     * Online guide address exactly as passed in, and null for most rows without one.
     */
    public String getGifOnline() {
        return mGifOnline;
    }

    /**
     * Category id produced by the plus-one chain in the constant list, so it depends on
     * declaration order rather than being written out. For example, SMART_DOOR is 6 because
     * PUSH_PANNEL before it is 5.
     */
    public int getCategoryId() {
        return mCategoryId;
    }

    /**
     * Category id of the parent row, or -1 for top-level rows. Matching it against a category's
     * getCategoryId finds that category's models, for example parent 8 for every security sensor.
     */
    public int getParentCategoryId() {
        return mParentCategoryId;
    }

    /**
     * The hasChild argument. It is true for most top-level categories and false for every device
     * model.
     */
    public boolean isHasChild() {
        return mHasChild;
    }

    /**
     * The hasRealize argument. It is false only for PUSH_PANNEL, CLOTHES_HANGER and
     * AJUST_COLOR_PANNEL_LIGHT.
     */
    public boolean isHasRealize() {
        return mHasRealize;
    }

    /**
     * Builds a new list on every call using double-brace initialisation: an anonymous ArrayList
     * subclass whose instance initialiser adds the constants. A caller can change its copy without
     * affecting other callers. Categories come first, then models grouped by parent, and in the
     * camera group C6 precedes C6C and C6CN, unlike the declaration order. PUSH_PANNEL and
     * ZIGBEE_SMART_SCENE_SWITCH are not added, so the list is not the same as values().
     */
    public static List<DeviceTypeEnum> getAllCategoryList() {
        return new ArrayList<DeviceTypeEnum>() {
            {
                add(SMART_GATE);
                add(SCENE_PANNEL);
                add(SMART_POWER);
                add(SMART_SWITCH);
                add(CUR_PANNEL);
                add(SMART_DOOR);
                add(CAMERA);
                add(SECURITY);
                add(ENVIROMENT);
                add(CLOTHES_HANGER);
                add(HVAC_COMFORT);
                add(SMART_LIGHT);

                // Models follow in the same group order as their parent categories above, starting
                // with the three gateways under SMART_GATE.
                add(CAN_PANNEL_WIFI);
                add(CAN_PANNEL_NETWORK);
                add(ZIGBEE_DOOR);

                add(CAN_PANNEL_K24);
                add(CAN_PANNEL_K60);
                add(CAN_PANNEL_SMALL_THREE);
                add(CAN_PANNEL_SMALL_SEX);
                add(ZIGBEE_INFRARED);

                add(CAN_PANNEL_ONE);
                add(CAN_PANNEL_TWO);
                add(CAN_PANNEL_THREE);
                add(CAN_PANNEL_FOUR);
                add(ZIGBEE_PANNEL_ONE);
                add(ZIGBEE_PANNEL_TWO);
                add(ZIGBEE_PANNEL_THREE);
                add(ZIGBEE_METERING_SOCKET);
                add(ZIGBEE_WALL_SOCKET);

                add(CAN_PANNEL_CURTAINS_ONE);
                add(CAN_PANNEL_CURTAINS_TWO);
                add(CAN_PANNEL_PROJECTION);

                add(ZIGBEE_DOOR_LOCK);

                add(CAMERA_WIFI_C6);
                add(CAMERA_WIFI_C6C);
                add(CAMERA_WIFI_C6CN);
                add(CAMERA_WIFI_C1HC);
                add(CAMERA_WIFI_C6HC);
                add(CAMERA_C5SI);
                add(CAMERA_C3C);

                add(ZIGBEE_DETECTOR_GATE);
                add(ZIGBEE_DETECTOR_WATER);
                add(ZIGBEE_DETECTOR_PERSON_RED);
                add(ZIGBEE_ALARM_SMOKE);
                add(ZIGBEE_ALARM_EYE);
                add(ZIGBEE_ALARM_CO);
                add(ZIGBEE_ALARM_VIRBRATOR);
                add(ZIGBEE_ALARM_BUTTON);
                add(ZIGBEE_ALARM_SAFE);
                add(ZIGBEE_ALARM_ROOM);

                add(ZIGBEE_SENSOR_HUMIDITY);

                add(CAN_CLOSE_HANDLE);

                add(CENTER_AIR_CONDITION_PANNEL);
                add(AIR_LINE_CONDITION_PANNEL);
                add(AIR_CLOUD_CONDITION_PANNEL);
                add(AIR_GRASS_CONDITION_PANNEL);

                add(AJUST_LIGHT_PANNEL);
                add(AJUST_COLOR_PANNEL_LIGHT);
                add(COLOR_LIGHT);

            }
        };
    }

    /**
     * Tests a raw device type number against a fixed set of literals rather than looking up a
     * constant, so an unknown number returns false. The set matches the device types of the rows
     * whose names mark them CanBee. For example, CAN_PANNEL_K24 has type 6 and yields true, while
     * ZIGBEE_INFRARED has type 10 and yields false. The set is not derived from the constants, so
     * a new row's type is included only when written in here.
     */
    public static boolean isCanDevice(int deviceType) {
        return deviceType == 2 || deviceType == 3 ||
                deviceType == 6 || deviceType == 7 || deviceType == 8 || deviceType == 9 ||
                deviceType == 14 || deviceType == 15 || deviceType == 16 || deviceType == 17 ||
                deviceType == 25 || deviceType == 26 || deviceType == 27 ||
                deviceType == 52 || deviceType == 53 || deviceType == 55 ||
                deviceType == 56 || deviceType == 57 || deviceType == 58 ||
                deviceType == 60 || deviceType == 61;
    }
}
