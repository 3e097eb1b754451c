/*
 * Holds endpoint addresses for WeChat OAuth2 sign-in and for the YING_SHI open platform, read by
 * network calls elsewhere. Each YING_SHI endpoint is a relative path appended to that base, whose
 * value ends in a slash, so the paths carry no leading slash and changing the base moves all of
 * them together. All values are string literals or concatenations of literals, which makes each a
 * compile-time constant that Java inlines into the classes that read it.
 */
package com.lannero.zddzn.constant;

/**
 * Because the constants are inlined, editing a value here reaches a caller only after that caller
 * is recompiled as well.
 */
public class OtherUrlConstants {
    //微信
    public static final String GET_WX_ACCESS_TOKEN ="https://api.weixin.qq.com/sns/oauth2/access_token";
    /**
     * Refresh endpoint in the same OAuth2 path family as GET_WX_ACCESS_TOKEN; none of the three
     * WeChat values carries query parameters, so requests must supply them.
     */
    public static final String REFRESH_WX_TOKEN="https://api.weixin.qq.com/sns/oauth2/refresh_token";
    /**
     * User-profile endpoint; like the two above it is a full address rather than a path on a
     * shared base.
     */
    public static final String GET_WX_USER_INFO = "https://api.weixin.qq.com/sns/userinfo";
    //萤石
    /**萤石接口地址**/
    public static final String YING_SHI="https://open.ys7.com/api/lapp/";
    /**开通子账号**/
    public static final String CREATE_SUB_ACCOUNT = YING_SHI+"ram/account/create";
    /**查询子账号**/
    public static final String GET_SUB_ACCOUNT_INFO=YING_SHI+"ram/account/get";
    /**获取子账号Token**/
    public static final String GET_SUB_ACCOUNT_TOKEN =YING_SHI+"ram/token/get";
    /**设置授权声明信息**/
    public static final String ADD_STATEMENT=YING_SHI+"ram/statement/add";
    /**获取萤石Token**/
    public static final String GET_YS_TOKEN=YING_SHI+"token/get";
    /**设备抓图**/
    public static final String CAPTURE_DEVICE=YING_SHI+"device/capture";
    /**设置告警声音**/
    public static final String DEVICE_ALARM_PLAY_SETTING=YING_SHI+"device/alarm/sound/set";
    /**移动侦测布撤防接口**/
    public static final String DEVICE_DEFENCE_SET=YING_SHI+"device/defence/set";
    /**解除绑定**/
    public static final String DEVICE_DELETE=YING_SHI+"device/delete";
    /**获取设备信息**/
    public static final String DEVICE_INFO=YING_SHI+"device/info";
    /**关闭视频加密**/
    public static final String DEVICE_VIDEO_ENCRY_CLOSE=YING_SHI+"device/encrypt/off";
    /**开启视频加密**/
    public static final String DEVICE_VIDEO_ENCRY_OPEN=YING_SHI+"device/encrypt/on";
    /**移动侦测信息**/
    public static final String DEVICE_MOVE_INFO=YING_SHI+"device/mobile/status/get";
    /**获取查询移动侦测算法参数**/
    public static final String DEVICE_SENSITIVITY_INFO=YING_SHI+"device/algorithm/config/get";
    /**调节移动侦测算法参数**/
    public static final String DEVICE_SENSITIVITY_SETTING=YING_SHI+"device/algorithm/config/set";
    /**查询设备状态**/
    public static final String QUERY_DEVICE_STATE_INFO=YING_SHI+"device/status/get";
    /**查询设备指示灯状态**/
    public static final String QUERY_DEVICE_LIGHT_STATUS=YING_SHI+"device/light/switch/status";
    /**设置设备指示灯状态**/
    public static final String SET_DEVICE_LIGHT_STATUS=YING_SHI+"device/light/switch/set";
    /**查询通道全天录制开启状态**/
    public static final String GET_CAMERA_RECORD_ALL_DAY_STATUS=YING_SHI+"device/fullday/record/switch/status";
    /**设置通道全天录制开启状态**/
    public static final String SET_CAMERA_RECORD_ALL_DAY_STATUS=YING_SHI+"device/fullday/record/switch/set";
    /**修改设备验证码**/
    public static final String DEVICE_PASSWORD_UPDATE=YING_SHI+"device/password/update";
    /**设备场景模式设置**/
    public static final String DEVICE_SHEET_SETTING=YING_SHI+"device/scene/switch/set";
    /**查询设备场景模式**/
    public static final String DEVICE_SHEET_INFO=YING_SHI+"device/scene/switch/status";
    /**查询设备版本信息**/
    public static final String DEVICE_VERSION_INFO=YING_SHI+"device/version/info";
    /**开通互联卡云存储**/
    public static final String OPEN_CLOUND_STORAGE_CARD=YING_SHI+"cloud/storage/open";
    /**开启关闭互联云存储**/
    public static final String OPEN_CLOSE_CLOUND_STORAGE=YING_SHI+"cloud/storage/enable";
    /**全系列设备互联卡试用**/
    public static final String TRY_CLOUND_STORAGE=YING_SHI+"cloud/storage/trial";
    /**全系列设备互联卡购买服务状态查询**/
    public static final String QUERY_CLOUND_STORAGE_STATE=YING_SHI+"cloud/v2/storage/device/info";
    /**查询设备的所有互联卡信息**/
    public static final String GET_CLOUND_STORAGE_INFO=YING_SHI+"cloud/storage/device/info";
    /**镜像翻转设置**/
    public static final String MIRROR_SETTING=YING_SHI+"device/ptz/mirror";
    /**移动侦测设置**/
    public static final String DEVICE_MOVE_SETTING=YING_SHI+"device/mobile/status/set";

}
