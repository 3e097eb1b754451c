/*
 * Groups int codes for video playback: player states 0 to 6, message codes, recording-query
 * outcomes and the cloud or local source type. Values repeat across groups, so 0 is STATUS_INIT,
 * HAS_LOCAL or TYPE_CLOUD depending on context; compare a value only against its own group.
 */
package com.lannero.zddzn.constant;

/**
 * 接收到的萤石状态信息的常量类
 */
public class RemoteListContant {
    /**初始视频开始时间*/
    public static final String VIDEO_DUAR_BEGIN_INIT ="00:00:00";
    /**从查询的视频开始播放*/
    public static final String QUERY_DATE_INTENT_KEY="queryDate";
    /**停止**/
    public static final int STATUS_STOP = 1;
    /**开始播放*/
    public static final int STATUS_PLAY = 2;
    /**暂停*/
    public static final int STATUS_PAUSE = 3;
    /**退出录像回放页面**/
    public static final int STATUS_EXIT_PAGE = 4;
    /**播放中*/
    public static final int STATUS_PLAYING = 5;
    /**开始解码*/
    public static final int STATUS_DECRYPT = 6;
    /**初始状态*/
    public static final int STATUS_INIT = 0;

    /**
     * Upper bound of the progress scale.
     */
    public static final int PROGRESS_MAX_VALUE = 1000;
    /**
     * The three MSG_ codes, 5000, 6000 and 4012, differ from one another and from the STATUS_
     * range 0 to 6.
     */
    public static final int MSG_REMOTELIST_UI_UPDATE = 5000;
    public static final int MSG_REMOTELIST_STREAM_TIMEOUT = 6000;
    public static final int MSG_REMOTELIST_CONNECTION_EXCEPTION = 4012;

    /**0表示设备有录像文件，非空*/
    public static final int HAS_LOCAL = 0;
    /**1表示设备没录像文件，为空*/
    public static final int NO_LOCAL = 1;
    /**2表示设备不在线（离线或者异常）*/
    public static final int EXCEPTION_LOCAL = 2;

    /**获取云端录像*/
    public static final int QUERY_CLOUD_SUCCESSFUL_NOLOACL = 1;
    /**获取本地录像*/
    public static final int QUERY_CLOUD_SUCCESSFUL_HASLOCAL = 11;
    /**获取本地录像,但获取不到云端录像**/
    public static final int QUERY_CLOUD_SUCCESSFUL_LOCAL_EX = 12;
    /**查询无数据*/
    public static final int QUERY_NO_DATA = 2;
    /**仅查询到本地录像*/
    public static final int QUERY_ONLY_LOCAL = 3;
    /**云端和本地都查询完毕*/
    public static final int QUERY_LOCAL_SUCCESSFUL = 4;
    /**查询异常*/
    public static final int QUERY_EXCEPTION = 10000;

    /**当前的视频类型*/
    public static final int TYPE_CLOUD =0;
    /**当前的视频类型*/
    public static final int TYPE_LOCAL=1;
}
