/*
 * Base HttpRequestListener that shows and hides a loading indicator and error tips on a
 * BaseActivity, and parses a JSON response envelope. convertResponse reads the raw body and fills
 * mStatus, mMessage and mBody from the keys given by getStatusKey, getMessageKey and getBodyKey,
 * and the getters then return those values. start, error and complete touch the activity only
 * while it is non-null, and onDestroy clears it so later callbacks skip the UI. Subclasses can
 * change the keys, the body type and the flags by overriding the corresponding methods.
 */
package com.lannero.zddzn.base;

import android.text.TextUtils;

import com.lannero.zddzn.interfaces.HttpRequestListener;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpHeaders;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class SimpleHttpRequestListener<T> implements HttpRequestListener<T> {
    protected String mResponse;
    private BaseActivity mActivity;
    /**
     * All three flags default to true; only the four-argument constructor changes them.
     */
    private boolean mShowLoading = true, mAutoHideLoading = true, mShowMsg = true;
    /**
     * Stays -1 until a response carries the status key, and it is not reset between responses.
     */
    protected int mStatus = -1;
    private String mMessage = null;
    protected T mBody;

    public SimpleHttpRequestListener() {
    }

    public SimpleHttpRequestListener(BaseActivity activity) {
        mActivity = activity;
    }

    public SimpleHttpRequestListener(BaseActivity activity, boolean showLoading, boolean autoHideLoading, boolean showMsg) {
        mActivity = activity;
        mShowLoading = showLoading;
        mAutoHideLoading = autoHideLoading;
        mShowMsg = showMsg;
    }

    @Override
    public void start() {
        if (showLoading() && mActivity != null)
            mActivity.showLoading(getLoadingMsg());
    }

    @Override
    public void error(int statusCode, String errorMsg) {
        if (showMsg() && !TextUtils.isEmpty(errorMsg) && mActivity != null)
            mActivity.showTip(errorMsg);
    }

    @Override
    public void complete() {
        if (autoHideLoading() && mActivity != null)
            mActivity.hideLoading();
    }

    @Override
    public boolean showLoading() {
        return mShowLoading;
    }

    @Override
    public boolean showMsg() {
        return mShowMsg;
    }

    @Override
    public boolean autoHideLoading() {
        return mAutoHideLoading;
    }

    @Override
    public void onDestroy() {
        mActivity = null;
    }

    @Override
    public String convertResponse(Response response) throws Throwable {
        // An OkHttp body can be read only once, so the text is kept in mResponse for getResponse.
        mResponse = response.body().string();
        LogUtil.d("Response=" + mResponse);
        if (!TextUtils.isEmpty(mResponse)) {
            try {
                JSONObject mJson = new JSONObject(mResponse);
                String mStatusKey = getStatusKey();
                String mMsgKey = getMessageKey();
                String mBodyKey = getBodyKey();
                // Example: {"msg":"x"} leaves mStatus at -1 and mBody unchanged, while mMessage
                // becomes "x". A status value that getInt cannot convert throws and skips the
                // message and body steps.
                if (!TextUtils.isEmpty(mStatusKey) && mJson.has(mStatusKey))
                    mStatus = mJson.getInt(mStatusKey);
                if (!TextUtils.isEmpty(mMsgKey) && mJson.has(mMsgKey))
                    mMessage = mJson.getString(mMsgKey);
                if (!TextUtils.isEmpty(mBodyKey) && mJson.has(mBodyKey)) {
                    String mBodyResponse = mJson.getString(mBodyKey);
                    try {
                        // If Gson fails, the raw field text is stored instead. The cast to T is
                        // unchecked and erased, so mBody can hold a String whatever T is.
                        mBody = new Gson().fromJson(mBodyResponse, getBodyType());
                    } catch (Exception e) {
                        e.printStackTrace();
                        mBody = (T) mBodyResponse;
                    }
                }
            } catch (Exception e) {
                // Non-JSON text is only printed here; the raw string is still returned.
                e.printStackTrace();
            }
        }
        return mResponse;
    }

    @Override
    public String getResponse() {
        return mResponse;
    }

    @Override
    public T getBody() {
        return mBody;
    }

    @Override
    public int getStatus() {
        return mStatus;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }

    /**
     * 用于添加预加载的一些无法通过方法来预加载的参数
     *
     * @return 以Map形式返回数据
     */
    @Override
    public Map<String, String> getPreloadParams() {
        // Both keys are always put, falling back to the SPHelper default when unset.
        Map<String, String> params = new HashMap<>();
        String uid = SPHelper.getString("uid", "");
        String token = SPHelper.getString("token", "");
        params.put("uid", uid);
        params.put("token", token);
        return params;
    }

    @Override
    public Type getBodyType() {
        // The default body type is String; override this to have Gson build another type.
        return new TypeToken<String>() {
        }.getType();
    }

    @Override
    public String getBodyKey() {
        //约定后台返回的响应数据中主体对象为'data'字段
        return "data";
    }

    @Override
    public HttpHeaders getHeader() {
        return null;
    }

    @Override
    public String getLoadingMsg() {
        return "数据加载中,请稍后.";
    }

    @Override
    public String getMessageKey() {
        return "msg";
    }

    @Override
    public String getStatusKey() {
        return "status";
    }
}
