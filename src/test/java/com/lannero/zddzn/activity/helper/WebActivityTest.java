/*
 * Checks that the gateway settings screen's FAQ row starts WebActivity, and that the page loads
 * the url it was given. A gateway row is stored first under home 7, the same as SPHelper's current
 * home, with a colon MAC, while the intent's mac extra has none. WebActivity is then built from
 * the intent that the settings screen started, and the last URL its WebView loaded must equal that
 * intent's url extra.
 */
package com.lannero.zddzn.activity.helper;

import static com.lannero.zddzn.Jobs.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.calrezo.hmapisdkv1.modle.GwDeviceStatus;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.device.ZigBeeGatewaySettingActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** U8: the gateway settings' FAQ opens in the web page screen. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void questionsPageOpensInWebScreen() throws Exception {
        SPHelper.putInt("currentHomeId", 7);
        ZigBeeGateInfo gate = new ZigBeeGateInfo();
        gate.setHomeId(7);
        gate.setDeviceStatus(new GwDeviceStatus());
        gate.setMac(DeviceLogicUtils.addColon("A1B2C3D4E5F6"));
        BaseApp.getApp().getDaoSession().getZigBeeGateInfoDao().insert(gate);
        Intent settings = new Intent().putExtra("mac", "A1B2C3D4E5F6").putExtra("productId", 1);
        ZigBeeGatewaySettingActivity gateway = Robolectric.buildActivity(ZigBeeGatewaySettingActivity.class, settings).setup().get();
        gateway.findViewById(R.id.rl_question).performClick();
        // Robolectric records the start instead of launching it, and nextStarted returns that
        // intent.
        Intent page = nextStarted(gateway);

        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        assertEquals(page.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());
    }
}
