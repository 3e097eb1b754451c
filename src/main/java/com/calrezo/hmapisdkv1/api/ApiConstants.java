/*
 * Holds shared numeric result codes and an application key as public static constants; the class
 * has no behaviour, so callers compare returned codes against these values directly. SUCCESS is
 * the only positive code and every other code is negative, grouped into a three-digit series and a
 * one-to-ten series.
 */
package com.calrezo.hmapisdkv1.api;

public class ApiConstants {

    //#region 成功错误码
    public static final int SUCCESS = 1;
    public static final int ERROR_CODE_701 = -701;
    public static final int ERROR_CODE_702 = -702;
    public static final int ERROR_CODE_703 = -703;
    public static final int ERROR_CODE_704 = -704;
    public static final int ERROR_CODE_705 = -705;
    public static final int ERROR_CODE_706 = -706;
    public static final int ERROR_CODE_707 = -707;
    public static final int ERROR_CODE_801 = -801;
    public static final int ERROR_CODE_999 = -999;

    public static final int ERROR_CODE_1 = -1;
    public static final int ERROR_CODE_2 = -2;
    public static final int ERROR_CODE_3 = -3;
    public static final int ERROR_CODE_4 = -4;
    public static final int ERROR_CODE_5 = -5;
    public static final int ERROR_CODE_6 = -6;
    public static final int ERROR_CODE_7 = -7;
    public static final int ERROR_CODE_8 = -8;
    public static final int ERROR_CODE_9 = -9;
    public static final int ERROR_CODE_10 = -10;
    //#endregion 成功错误码

    public static final String APP_KEY = "YOUR_APP_KEY";
}
