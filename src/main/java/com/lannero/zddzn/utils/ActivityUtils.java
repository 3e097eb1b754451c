/*
 * Static helpers used by activities. goToLoginAgain reopens the login page of whichever EZ SDK the
 * app holds. isRunningForeground reports whether the app's own process has foreground importance,
 * and as a side effect records or clears a "screen_off_time" preference. processItemClick turns a
 * tapped HostBean into the Intent for that device's screen, chosen by host type. When the device
 * is offline, the user is not a home admin, or "device_lock" is set, it shows a tip and returns
 * null instead.
 */
package com.lannero.zddzn.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.device.AirConditionControlActivity;
import com.lannero.zddzn.activity.device.CanBeeAjustLightActivity;
import com.lannero.zddzn.activity.device.CanBeeConfigActivity;
import com.lannero.zddzn.activity.device.CurtainControlActivity;
import com.lannero.zddzn.activity.device.NewRiskControlActivity;
import com.lannero.zddzn.activity.device.UnderFloorControlActivity;
import com.lannero.zddzn.activity.device.IntelligentDoorActivity;
import com.lannero.zddzn.activity.device.LightSoundActivity;
import com.lannero.zddzn.activity.device.MetrtingPluginActivity;
import com.lannero.zddzn.activity.device.PanelActivity;
import com.lannero.zddzn.activity.device.ProjectorControlActivity;
import com.lannero.zddzn.activity.device.RgbControlActivity;
import com.lannero.zddzn.activity.device.RouterControlActivity;
import com.lannero.zddzn.activity.device.TerminalControlActivity;
import com.lannero.zddzn.activity.device.ZigBeeGatewaySettingActivity;
import com.lannero.zddzn.activity.device.ZigBeeTempHumActivity;
import com.lannero.zddzn.activity.device.ZigBeeTriggerLogActivity;
import com.lannero.zddzn.activity.device.ZigbeeSwitchControlActivity;
import com.lannero.zddzn.activity.scene.GatewaySceneActivity;
import com.lannero.zddzn.activity.scene.RouteSceneActivity;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.bean.local.HostBean;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZGlobalSDK;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZAreaInfo;

import java.util.List;

public class ActivityUtils {

    public ActivityUtils() {
    }

    /**
     * A session failure has no handling of its own; it always leads straight to the login page.
     */
    public static void handleSessionException() {
        goToLoginAgain();
    }

    public static void goToLoginAgain() {
        // The global SDK needs an area id before it can open the login page, so it fetches the
        // area list on a new thread and uses the first entry. A null or empty list opens nothing,
        // and a BaseException is only printed, so the caller gets no signal either way.
        if (EZGlobalSDK.class.isInstance(BaseApp.getOpenSDK())) {
            new Thread(() -> {
                try {
                    List<EZAreaInfo> ezAreaInfoList = EZGlobalSDK.getInstance().getAreaList();
                    if (ezAreaInfoList != null && !ezAreaInfoList.isEmpty()) {
                        EZAreaInfo areaInfo = ezAreaInfoList.get(0);
                        EZGlobalSDK.getInstance().openLoginPage(areaInfo.getId());
                    }
                } catch (BaseException e) {
                    e.printStackTrace();
                }
            }).start();
        } else {
            // Any other SDK opens its login page directly on the caller's thread, without an area.
            EZOpenSDK.getInstance().openLoginPage();
        }
    }

    /**
     * 判断App是否在前台
     */
    public static boolean isRunningForeground(Context context) {
        // Starts as true, so a null process list, an empty list or no process matching the package
        // name all report foreground.
        boolean isForeground = true;
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        if (runningProcesses == null) {
            return isForeground;
        }
        if (runningProcesses.size() > 0) {
            for(ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                if (processInfo == null) {
                    continue;
                }
                // Only the first process whose name equals the package name decides the result;
                // the method returns inside this branch.
                if(processInfo.processName.contentEquals(context.getPackageName())){
                    if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        isForeground = false;
                    }
                    if (!isForeground) {
                        // Once the app is judged to be in the background, the stored screen-off
                        // time is cleared if the process has service importance or the app says it
                        // came from the back. Otherwise it is stamped with the current time, so
                        // repeated calls while backgrounded keep moving the stamp forward.
                        if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE || BaseApp.getApp().isFromBack()) {
                            SPHelper.remove("screen_off_time");
                        } else {
                            SPHelper.putLong("screen_off_time", System.currentTimeMillis());
                        }
                    }
                    return isForeground;
                }
            }
        }
        return isForeground;
    }

    /**
     * Returns null when either argument is null, when the host type matches no case, or when a
     * check fails; in the check case a tip is already shown. Callers must therefore test for null
     * before starting the activity.
     */
    public static Intent processItemClick(BaseActivity activity, HostBean hostBean) {
        Intent intent = null;
        if (hostBean == null || activity == null) {
            return intent;
        }
        // Each group checks online state from a different object: types -1 to 13, 18, 65 and 240
        // use hostBean.getOnline(); 129 and 131 use the Zigbee gateway info; 133 and above use the
        // sub-device bean.
        switch (hostBean.getHostType()) {
            // Types -1, 0, 1 and 240 open their screen with no extras, unlike the other host
            // types, which pass "hostId".
            case -1:
                if (hostBean.getOnline()) {
                    intent = new Intent(activity, PanelActivity.class);
                } else {
                    activity.showTip(activity.getString(R.string.device_offline));
                }
                break;
            case 0:
            case 1:
                if (hostBean.getOnline()) {
                    intent = new Intent(activity, GatewaySceneActivity.class);
                } else {
                    activity.showTip(activity.getString(R.string.device_offline));
                }
                break;
            case 2:
            case 3:
                if (hostBean.getOnline()) {
                    intent = new Intent(activity, RouterControlActivity.class);
                    intent.putExtra("hostId", hostBean.getHostId());
                } else {
                    activity.showTip(activity.getString(R.string.device_offline));
                }
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                if (hostBean.getOnline()) {
                    intent = new Intent(activity, TerminalControlActivity.class);
                    intent.putExtra("hostId", hostBean.getHostId());
                } else {
                    activity.showTip(activity.getString(R.string.device_offline));
                }
                break;
            case 8:
            case 9:
                if (hostBean.getOnline()) {
                    intent = new Intent(activity, CurtainControlActivity.class);
                    intent.putExtra("hostId", hostBean.getHostId());
                } else {
                    activity.showTip(activity.getString(R.string.device_offline));
                }
                break;
            case 10:
                if (hostBean.getOnline()) {
                    intent = new Intent(activity, ProjectorControlActivity.class);
                    intent.putExtra("hostId", hostBean.getHostId());
                } else {
                    activity.showTip(activity.getString(R.string.device_offline));
                }
                break;
            case 12:
            case 13:
                if (hostBean.getOnline()) {
                    intent = new Intent(activity, RouteSceneActivity.class);
                    intent.putExtra("hostId", hostBean.getHostId());
                } else {
                    activity.showTip(activity.getString(R.string.device_offline));
                }
                break;
            case 18:
                if (hostBean.getOnline()) {
                    // Checks run in a fixed order of online, then admin, then the "device_lock"
                    // preference, which defaults to false when unset. The first failing check
                    // picks the tip, and no Intent is built.
                    if (activity.isHomeAdmin()) {
                        if (SPHelper.getBoolean("device_lock", false)) {
                            activity.showTip(activity.getString(R.string.please_unlock_device));
                        } else {
                            intent = new Intent(activity, CanBeeAjustLightActivity.class);
                            intent.putExtra("hostId", hostBean.getHostId());
                        }
                    } else {
                        activity.showTip(activity.getString(R.string.nopermission_action));
                    }
                } else {
                    activity.showTip(activity.getString(R.string.device_offline));
                }
                break;
            case 65:
                if (hostBean.getOnline()) {
                    if (activity.isHomeAdmin()) {
                        if (SPHelper.getBoolean("device_lock", false)) {
                            activity.showTip(activity.getString(R.string.please_unlock_device));
                        } else {
                            int nodeId = hostBean.getNodeId();
                            int deviceType = hostBean.getDeviceType();
                            int outAddr = hostBean.getOutAddress();
                            int inAddr = hostBean.getInnerAddress();
                            // True only when both addresses are below 1; for example, inner 0 and
                            // outer 0 give true, while inner 0 and outer 2 give false.
                            boolean notInZone = (inAddr < 1) && (outAddr < 1);
                            // Device type 1 (air conditioner) opens its control screen, for a
                            // unit or all under the node; 2 (fresh air) and 3 (floor heating)
                            // only for a unit. Everything else falls through to the
                            // configuration screen below.
                            Class<?> screen = deviceType == 1 ? AirConditionControlActivity.class
                                    : deviceType == 2 ? NewRiskControlActivity.class : UnderFloorControlActivity.class;
                            // Because && binds tighter than ||, this reads as type 1, or type 2 or
                            // 3 while in a zone. Type 1 with addresses 0/0 sends only nodeId; type
                            // 3 with outer 2 and inner 1 sends nodeId plus both addresses; type 3
                            // with 0/0 fails the test. The chained ternary gives any type other
                            // than 1 or 2 the under-floor screen, but this test only lets type 3
                            // use it.
                            if (deviceType == 1 || deviceType >= 2 && deviceType <= 3 && !notInZone) {
                                if (notInZone) {
                                    intent = new Intent(activity, screen).putExtra("nodeId", nodeId);
                                } else {
                                    intent = new Intent(activity, screen).putExtra("nodeId", nodeId)
                                            .putExtra("out_address", outAddr).putExtra("inner_address", inAddr) ;
                                }
                            }
                            // Any case the test above rejected, such as type 3 with 0/0 or an
                            // unknown type like 4, ends on the configuration screen keyed by
                            // hostId, so an admin on an unlocked, online 65 always gets an Intent.
                            if (intent == null) {
                                intent = new Intent(activity, CanBeeConfigActivity.class).putExtra("hostId", hostBean.getHostId());
                            }
                        }
                    } else {
                        activity.showTip(activity.getString(R.string.nopermission_action));
                    }
                } else {
                    activity.showTip(activity.getString(R.string.device_offline));
                }
                break;
            case 129:
            case 131:
                // The gateway settings screen is keyed by the gateway's "mac" extra rather than
                // "hostId".
                if (hostBean.getZigbeeGateInfo().getOnline()) {
                    if (activity.isHomeAdmin()) {
                        if (SPHelper.getBoolean("device_lock", false)) {
                            activity.showTip(activity.getString(R.string.please_unlock_device));
                        } else {
                            intent = new Intent(activity, ZigBeeGatewaySettingActivity.class);
                            intent.putExtra("mac", hostBean.getZigbeeGateInfo().getMac());
                        }
                    } else {
                        activity.showTip(activity.getString(R.string.nopermission_action));
                    }
                } else {
                    activity.showTip(activity.getString(R.string.device_offline));
                }
                break;
            case 133:
            case 134:
            case 135:
                // Sub-device screens from here on are keyed by the sub-device's MAC under "mac".
                if (hostBean.getHmSubDeviceBean().getOnline()) {
                    intent = new Intent(activity, ZigbeeSwitchControlActivity.class);
                    intent.putExtra("mac", hostBean.getHmSubDeviceBean().getDeviceMac());
                } else {
                    activity.showTip(activity.getString(R.string.device_offline));
                }
                break;
            case 136:
            case 137:
                if (hostBean.getHmSubDeviceBean().getOnline()) {
                    intent = new Intent(activity, MetrtingPluginActivity.class);
                    intent.putExtra("mac", hostBean.getHmSubDeviceBean().getDeviceMac());
                } else {
                    activity.showTip(activity.getString(R.string.device_offline));
                }
                break;
            case 138:
            case 139:
            case 140:
            case 141:
            case 142:
            case 144:
            case 146:
            case 147:
            case 148:
            case 149:
                // Trigger-log types and 143 below skip the online, admin and lock checks and
                // always return an Intent.
                intent = new Intent(activity, ZigBeeTriggerLogActivity.class);
                intent.putExtra("mac", hostBean.getHmSubDeviceBean().getDeviceMac());
                break;
            case 143:
                intent = new Intent(activity, ZigBeeTempHumActivity.class);
                intent.putExtra("mac", hostBean.getHmSubDeviceBean().getDeviceMac());
                break;
            case 145:
                if (hostBean.getHmSubDeviceBean().getOnline()) {
                    if (activity.isHomeAdmin()) {
                        if (SPHelper.getBoolean("device_lock", false)) {
                            activity.showTip(activity.getString(R.string.please_unlock_device));
                        } else {
                            intent = new Intent(activity, LightSoundActivity.class);
                            intent.putExtra("mac", hostBean.getHmSubDeviceBean().getDeviceMac());
                        }
                    } else {
                        activity.showTip(activity.getString(R.string.nopermission_action));
                    }
                } else {
                    activity.showTip(activity.getString(R.string.device_offline));
                }
                break;
            case 150:
                if (hostBean.getHmSubDeviceBean().getOnline()) {
                    if (activity.isHomeAdmin()) {
                        if (SPHelper.getBoolean("device_lock", false)) {
                            activity.showTip(activity.getString(R.string.please_unlock_device));
                        } else {
                            // If the sub-device is not marked inWhite, no Intent is built and no
                            // tip is shown, so the method returns null silently.
                            if (hostBean.getHmSubDeviceBean() != null && hostBean.getHmSubDeviceBean().getInWhite()) {
                                intent = new Intent(activity, IntelligentDoorActivity.class);
                                intent.putExtra("mac", hostBean.getHmSubDeviceBean().getDeviceMac());
                            }
                        }
                    } else {
                        activity.showTip(activity.getString(R.string.nopermission_action));
                    }
                } else {
                    activity.showTip(activity.getString(R.string.device_offline));
                }
                break;
            case 152:
                if (hostBean.getHmSubDeviceBean().getOnline()) {
                    if (activity.isHomeAdmin()) {
                        // Type 152 requires admin rights but, unlike 18, 65, 129, 131, 145 and
                        // 150, ignores "device_lock".
                        intent = new Intent(activity, RgbControlActivity.class);
                        intent.putExtra("mac", hostBean.getHmSubDeviceBean().getDeviceMac());
                    } else {
                        activity.showTip(activity.getString(R.string.nopermission_action));
                    }
                } else {
                    activity.showTip(activity.getString(R.string.device_offline));
                }
                break;
            case 240:
                // The same gateway scene screen as types 0 and 1; as the last case it needs no
                // break.
                if (hostBean.getOnline()) {
                    intent = new Intent(activity, GatewaySceneActivity.class);
                } else {
                    activity.showTip(activity.getString(R.string.device_offline));
                }

        }
        // Holds the Intent of whichever case ran, or null when no Intent was built.
        return intent;
    }

}
