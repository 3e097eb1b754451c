/*
 * Receives callbacks from the WeChat SDK and forwards a successful login authorization code to the
 * app's current foreground screen. onCreate and onNewIntent pass each incoming intent to the
 * IWXAPI, which calls back onReq or onResp on this activity, and onResp then finishes the activity
 * whatever the result.
 */
package com.lannero.zddzn.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.Utils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{


	private IWXAPI mApi;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The app id given to the SDK depends on which app variant Utils.isQfishApp reports.
		String AppId = "WX_APP_ID_PLACEHOLDER";

		if(Utils.isQfishApp()){
			AppId = "WX_QFISH_APP_ID_PLACEHOLDER";
		}

		mApi = WXAPIFactory.createWXAPI(this,AppId,false);
		try{
			Intent intent = getIntent();
			// handleIntent dispatches to onReq or onResp; if it throws, the error is only printed
			// and the activity stays open without finishing.
			mApi.handleIntent(intent, this);
		}
		catch (Exception e){
			e.printStackTrace();
		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newer intent; mApi must already exist,
		// since it is created in onCreate.
		setIntent(intent);
		LogUtil.d("onNewIntent2");
		mApi.handleIntent(intent, this);
	}


	@Override
	public void onReq(BaseReq req) {
		LogUtil.d("onReq");
	}

	@Override
	public void onResp(BaseResp resp) {
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			// Only a successful SendAuth response is forwarded; other successful response types
			// just finish.
			if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
				BaseActivity topActivity = BaseApp.getApp().getTopActivity();
				if (null != topActivity) {
					SendAuth.Resp sp = (SendAuth.Resp) resp;
					// Brings back the top activity's class with the auth code under "code" and
					// TYPE set to 1, so that screen has to read these extras.
					startActivity(new Intent(this,topActivity.getClass())
							.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
							.putExtra("code",sp.code).putExtra("TYPE",1));
				} else {
					// With no activity on top, the code is dropped and the user is asked to reopen
					// the app.
					LogUtil.d("应用已经关闭.");
					Toast.makeText(this, "APP已经被关闭,请重新打开APP.", Toast.LENGTH_SHORT).show();

				}
			}
			break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				break;
		default:
			break;
		}
		// Every result, including cancel and denial, reaches this call and closes this activity.
		finish();

	}
}
