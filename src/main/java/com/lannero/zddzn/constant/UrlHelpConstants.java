/*
 * Holds absolute http addresses of help pages as string constants, ready to open with no assembly.
 * Most device prefixes have a ...Manual field and a ...Guide field, and several fields share the
 * same address. All entries except mNormalQuestion use one host on port 8080; mNormalQuestion uses
 * another host with no explicit port. Every page file name ends in a ZH marker.
 */
package com.lannero.zddzn.constant;

public class UrlHelpConstants {

    /**
     * Every field ending in Manual points into the productManuals folder, and every field ending
     * in Guide points into steps.
     */
    public static final String mSmartSkyManual = "http://io.devicehelp.example:8080/miscellaneous/productManuals/HS1CG_ZH.html";
    public static final String mSmartSkyGuide = "http://io.devicehelp.example:8080/steps/device_gas_zh.html";
    /**
     * A second smoke guide page, separate from mSmartSmokeGuide further down; the smoke manual is
     * mSmartSmokeManual.
     */
    public static final String mSmartSmoke2Guide = "http://io.devicehelp.example:8080/steps/device_smorke_3_zh.html";

    /**
     * Holds the same address as mSmartSkyWeightRgbHsGuide, and changing one does not change the
     * other.
     */
    public static final String mSmartSkyMeasureRgbHsGuide = "http://io.devicehelp.example:8080/steps/device_aq_zh.html";

    public static final String mSmartVibrationManual = "http://io.devicehelp.example:8080/miscellaneous/productManuals/HS1VS_ZH.html";
    public static final String mSmartVibrationGuide = "http://io.devicehelp.example:8080/steps/device_sc_zh.html";

    /**
     * The manual that goes with this guide is mTemWaterGuideManual further down.
     */
    public static final String mTemWaterGuide = "http://io.devicehelp.example:8080/steps/device_temp_hum_zh.html";


    public static final String mSmartSmokeManual = "http://io.devicehelp.example:8080/miscellaneous/productManuals/HS1SA_ZH.html";
    public static final String mSmartSkyWeightRgbHsGuide = "http://io.devicehelp.example:8080/steps/device_aq_zh.html";
    public static final String mSmartSmokeGuide = "http://io.devicehelp.example:8080/steps/device_smorke_zh.html";
    public static final String mTemWaterGuideManual = "http://io.devicehelp.example:8080/miscellaneous/productManuals/HS1HT_ZH.html";
    public static final String mAlarmLightGuide = "http://io.devicehelp.example:8080/steps/device_light_alarm_zh.html";
    public static final String mAlarmLightGuideManual = "http://io.devicehelp.example:8080/miscellaneous/productManuals/HS2WD_ZH.html";
    public static final String mNormalQuestion = "http://m.devicehelp.example/appfaq/appfaq.html";


    public static final String mSmartPluginGuide = "http://io.devicehelp.example:8080/steps/device_plug_zh.html";
    public static final String mSmartControlManual = "http://io.devicehelp.example:8080/miscellaneous/productManuals/HS1RC_ZH.html";
    public static final String mSmartControlGuide = "http://io.devicehelp.example:8080/steps/device_irc_zh.html";

    /**
     * Holds the same address as mSmartControlGuide two lines up.
     */
    public static final String mSmartControlHsGuide = "http://io.devicehelp.example:8080/steps/device_irc_zh.html";
    public static final String mSmartControlInstallGuide = "http://io.devicehelp.example:8080/steps/device_sw_zh.html";
    /**
     * Holds the same address as mSmartControlManual, while mSmartControlHsManual below points at a
     * different manual page.
     */
    public static final String mSmartControlInstallManual = "http://io.devicehelp.example:8080/miscellaneous/productManuals/HS1RC_ZH.html";
    public static final String mSmartControlHsManual = "http://io.devicehelp.example:8080/miscellaneous/productManuals/WS2IRC_ZH.html";
    /**
     * A guide only; no Ws2Cg manual field exists in this class.
     */
    public static final String mSmartWs2CgGuide = "http://io.devicehelp.example:8080/steps/device_ws2cg_zh.html";
    public static final String mSmartEmergenceManual = "http://io.devicehelp.example:8080/miscellaneous/productManuals/HS1EB_ZH.html";
    public static final String mSmartEmergenceGuide = "http://io.devicehelp.example:8080/steps/device_sos_zh.html";

    /**
     * mSmartOneManual, mSmartTwoManual and mSmartThreeManual all hold the same manual address;
     * only their guide pages differ.
     */
    public static final String mSmartOneManual = "http://io.devicehelp.example:8080/miscellaneous/productManuals/HS2SWA_ZH.html";
    public static final String mSmartOneGuide = "http://io.devicehelp.example:8080/steps/device_1sw_zh.html";
    public static final String mSmartTwoManual = "http://io.devicehelp.example:8080/miscellaneous/productManuals/HS2SWA_ZH.html";
    public static final String mSmartTwoGuide = "http://io.devicehelp.example:8080/steps/device_2sw_zh.html";
    public static final String mSmartThreeManual = "http://io.devicehelp.example:8080/miscellaneous/productManuals/HS2SWA_ZH.html";
    public static final String mSmartThreeGuide = "http://io.devicehelp.example:8080/steps/device_3sw_zh.html";

    public static final String mSmartHs2skGuide = "http://io.devicehelp.example:8080/steps/device_wifi_e_plug_zh.html";
    public static final String mSmartHs2skManual = "http://io.devicehelp.example:8080/miscellaneous/productManuals/HS2SK_ZH.html";

    public static final String mSmartWaterManual = "http://io.devicehelp.example:8080/miscellaneous/productManuals/HS1WL_ZH.html";
    public static final String mSmartWaterGuide = "http://io.devicehelp.example:8080/steps/device_water_zh.html";

    /**
     * The Door fields and the DoorDs fields are two separate pairs that point at different manual
     * and guide pages.
     */
    public static final String mSmartDoorManual = "http://io.devicehelp.example:8080/miscellaneous/productManuals/HS2DL_ZH.html";
    public static final String mSmartDoorGuide = "http://io.devicehelp.example:8080/steps/device_idl_zh.html";
    public static final String mSmartDoorDsManual = "http://io.devicehelp.example:8080/miscellaneous/productManuals/HS1DS_ZH.html";
    public static final String mSmartDoorDsGuide = "http://io.devicehelp.example:8080/steps/device_door_zh.html";

    /**
     * Two gateway guide pages with different file names; no Manual field carries the WifiGate
     * prefix.
     */
    public static final String mSmartWifiGate2Guide = "http://io.devicehelp.example:8080/steps/device_gw_3_zh.html";
    public static final String mSmartWifiGateGuide = "http://io.devicehelp.example:8080/steps/device_gw_zh.html";


    /**
     * The Hs2Esk pair is separate from the Hs2sk pair above, despite the similar field names.
     */
    public static final String mSmartHs2EskGuide = "http://io.devicehelp.example:8080/steps/device_me_plug_zh.html";
    public static final String mSmartHs2EskManual = "http://io.devicehelp.example:8080/miscellaneous/productManuals/HS2ESK_ZH.html";
    public static final String mSmartCoManual = "http://io.devicehelp.example:8080/miscellaneous/productManuals/HS1CA_ZH.html";
    public static final String mSmartCoGuide = "http://io.devicehelp.example:8080/steps/device_co_zh.html";
    public static final String mSmartPersonRedManual = "http://io.devicehelp.example:8080/miscellaneous/productManuals/HS1MS_ZH.html";
    public static final String mSmartPersonRedGuide = "http://io.devicehelp.example:8080/steps/device_pir_zh.html";
    public static final String mSmartLightRgbHsManual = "http://io.devicehelp.example:8080/miscellaneous/productManuals/HS1RGB_ZH.html";
    public static final String mSmartLightRgbHsGuide = "http://io.devicehelp.example:8080/steps/device_rgb_zh.html";
    /**
     * mSmartDeviceManual and mSmartDeviceGuide form the last manual/guide pair in the class.
     */
    public static final String mSmartDeviceManual = "http://io.devicehelp.example:8080/miscellaneous/productManuals/HS2GW_ZH.html";
    public static final String mSmartDeviceGuide = "http://io.devicehelp.example:8080/steps/device_gw2_zh.html";
}
