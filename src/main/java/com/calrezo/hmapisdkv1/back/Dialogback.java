/*
 * Before each request starts, attaches account and project form fields to it, read from the static
 * CloudApi fields. The account name and appAccount are encrypted with a value derived from the
 * current time, and a device id is added when the phone-state permission allows it. Parsing of the
 * response comes from JsonCallback, and concrete subclasses still supply the result handlers.
 */
package com.calrezo.hmapisdkv1.back;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.calrezo.hmapisdkv1.crypto.CipherUtils;
import com.calrezo.hmapisdkv1.api.CloudApi;
import com.calrezo.hmapisdkv1.utils.HmUtils;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

public abstract class Dialogback<T> extends JsonCallback<T> {



    public Dialogback() {
        super();
    }

    /**
     * Builds a fresh map on every call, so each request carries values read from CloudApi at the
     * moment it starts.
     */
    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // Seconds since the epoch, cut to the first 9 digits. For example 1712345678 becomes
        // 171234567, so the value passed to CipherUtils.encrypt changes only once every ten
        // seconds.
        String time= String.valueOf(System.currentTimeMillis()/1000);
        //截取9位
        String timeStr=time.substring(0,9);

        // Only non-empty values are put in, so a missing setting leaves its field out instead of
        // sending it blank.
        Map<String, String> formDataMap = new HashMap<String, String>();

    if(!HmUtils.isEmptyString(CloudApi.accountName)){
        // The account name has a fixed domain suffix appended to form an email address and is then
        // encrypted with the truncated time value.
        formDataMap.put("user_email", CipherUtils.encrypt(CloudApi.accountName+"@mail.example",timeStr));
    }
        if(!HmUtils.isEmptyString(CloudApi.appAccount)){
            formDataMap.put("user_pwd", CipherUtils.encrypt(CloudApi.appAccount,timeStr));
        }
        // Project code, pa_key and customer code are sent as they are, without encryption.
        if(!HmUtils.isEmptyString(CloudApi.projectCode)){
             formDataMap.put("project_code",CloudApi.projectCode);
        }
        if(!HmUtils.isEmptyString(CloudApi.paKey)){
            formDataMap.put("pa_key",CloudApi.paKey);
        }
        if(!HmUtils.isEmptyString(CloudApi.customerCode)){
            formDataMap.put("customer_code",CloudApi.customerCode);
        }
        // HmUtils.mContext must already be set before any request starts, since it is used here
        // without a null check.
        TelephonyManager telephonyManager = (TelephonyManager) HmUtils.mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // The device id is read only when READ_PHONE_STATE is granted and the telephony service
        // exists. A SecurityException is swallowed, so the request still goes out, just without
        // the imei field.
        if (ActivityCompat.checkSelfPermission(HmUtils.mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED&&telephonyManager!=null) {
            try {
                String deviceId = telephonyManager.getDeviceId();
                if(!HmUtils.isEmptyString(deviceId)){
                    formDataMap.put("imei", deviceId);
                }
            } catch (SecurityException e) {
                // 设备ID不可用
            }

        }


        // auth_cipher is always sent, even when neither encrypted field was added.
        formDataMap.put("auth_cipher", "aes-256-cbc");
        request.params(formDataMap);
    }

    /**
     * Deliberately empty; nothing needs to happen when a request ends.
     */
    @Override
    public void onFinish() {
        // 网络请求完成拉


    }

}
