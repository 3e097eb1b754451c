/*
 * Wraps every call to one cloud endpoint behind a lazily created singleton. Each method builds an
 * OkGo multipart POST to serverUrl, adds a function_id that selects the server operation plus that
 * call's own form fields, and hands the caller's Callback to execute, so results arrive
 * asynchronously through it. The only shared state is the static configuration fields, which
 * registerUser reads at call time. queryBrands and reportAirState skip empty values, while the
 * other methods post every field they are given.
 */
package com.calrezo.hmapisdkv1.api;

import com.calrezo.hmapisdkv1.data.HmAgent;
import com.calrezo.hmapisdkv1.utils.Convert;
import com.calrezo.hmapisdkv1.utils.HmUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

/**
 * Client for the remote-code cloud service; every call posts a function_id
 * to the same endpoint as a multipart form.
 */

public class CloudApi {
    /**
     * Created on the first getInstance call and reused afterwards; it also serves as the OkGo tag
     * of every request.
     */
    private static CloudApi instance;

    /**
     * Single endpoint for every operation; the function_id field, not the path, picks what the
     * server does.
     */
    private static String serverUrl = " https://212.ircloud.example/c1/call.php";
    /**
     * Public mutable configuration shared by all callers; registerUser sends projectCode,
     * customerCode and paKey as they stand at the moment of the call, so they must be set before
     * registering.
     */
    public static String accountName = "";
    public static String appAccount = "YOUR_APP_ACCOUNT";
    public static String projectCode = "YOUR_PROJECT_CODE";
    public static String paKey = "";
    public static String customerCode = "YOUR_CUSTOMER_CODE";

    /**
     * Returns the one shared client, creating it on the first call; later calls return the same
     * object, so request tags stay identical across callers.
     */
    public static CloudApi getInstance() {
        if (instance == null) {
            instance = new CloudApi();
        }

        return instance;
    }

    /**
     * Posts only function_id 1, with no other field, and leaves parsing of the reply to the
     * callback.
     */
    public void getAppInfo(Callback callback) {
        // tag(this) marks the request with the singleton so OkGo can cancel all of this client's
        // pending calls by that one tag; isMultipart(true) forces a multipart form body even
        // though every field is a plain string.
        OkGo.<String>post(serverUrl)
                .tag(this)
                .params("function_id", "1")
                .isMultipart(true)
                .execute(callback);
    }

    public void sendEmailCode(String userEmail,  Callback callback) {
        OkGo.<String>post(serverUrl)
                .tag(this)
                .params("user_email", userEmail)
                .params("function_id", "904")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * Posts operation 908 with the new password and the authCode, and nothing identifying the
     * account beyond these two fields.
     */
    public void resetPassword(String userNewPwd, String authCode,  Callback callback) {
        OkGo.<String>post(serverUrl)
                .tag(this)
                .params("User_new_pwd", userNewPwd)
                .params("auth_code", authCode)
                .params("function_id", "908")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * The customerCode argument, not the static field of the same name, is what goes out, under
     * the form key region.
     */
    public void queryRemoteCodes(String deviceId, String customerCode, String brandId,  Callback callback) {
        OkGo.<String>post(serverUrl)
                .tag(this)
                .params("deviceId", deviceId)
                .params("region", customerCode)
                .params("brandId", brandId)
                .params("function_id", "5")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * Operation 15 combines the region, device and brand with a codeNum; as elsewhere the
     * customerCode parameter shadows the static field and is posted as region.
     */
    public void matchRemoteCode(String customerCode, String deviceId, String brandId, String codeNum,  Callback callback) {
        OkGo.<String>post(serverUrl)
                .tag(this)
                .params("region", customerCode)
                .params("deviceId", deviceId)
                .params("brandId", brandId)
                .params("codeNum", codeNum)
                .params("function_id", "15")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * Builds the form in a map so each optional filter is added only when HmUtils.isEmptyString
     * says it is not empty; passing every filter empty sends function_id 3 alone.
     */
    public void queryBrands(String customerCode, String deviceId, String subRegion, String brandX1, String brandX2,  Callback callback) {
        HashMap<String, String> params = new HashMap<>();
        if (!HmUtils.isEmptyString(brandX1)) {
            params.put("brandx1", brandX1);
        }
        if (!HmUtils.isEmptyString(brandX2)) {
            params.put("brandx2", brandX2);
        }
        if (!HmUtils.isEmptyString(subRegion)) {
            params.put("subRegion", subRegion);
        }
        if (!HmUtils.isEmptyString(deviceId)) {
            params.put("deviceId", deviceId);
        }
        if (!HmUtils.isEmptyString(customerCode)) {
            params.put("region", customerCode);
        }
        // Put last but always present; HashMap iteration order decides the order of form parts,
        // not the order of these put calls.
        params.put("function_id", "3");

        OkGo.<String>post(serverUrl)
                .tag(this)
                .params(params)
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * Posts the six user fields with operation 900 and appends the static projectCode,
     * customerCode and paKey, so two calls can differ if those fields change in between.
     */
    public void registerUser(String userFullname, String userCompany, String userEmail, String userPwd, String userRegion, String userHwid,  Callback callback) {

        OkGo.<String>post(serverUrl)
                .tag(this)
                .params("user_fullname", userFullname)
                .params("user_company", userCompany)
                .params("user_email", userEmail)
                .params("user_pwd", userPwd)
                .params("user_region", userRegion)
                .params("user_hwid", userHwid)
                .params("project_code", projectCode)
                .params("customer_code", customerCode)
                .params("pa_key", paKey)
                .params("function_id", "900")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * Operation 10 forwards the four s0 to s3 values untouched; callers must pass them in that
     * order since each lands in its own named field.
     */
    public void getRemoteKeyData(String customerCode, String deviceId, String brandId, String keyId, String s0, String s1, String s2, String s3,  Callback callback) {
        OkGo.<String>post(serverUrl)
                .tag(this)
                .params("region", customerCode)
                .params("deviceId", deviceId)
                .params("brandId", brandId)
                .params("keyId", keyId)
                .params("s0", s0)
                .params("s1", s1)
                .params("s2", s2)
                .params("s3", s3)
                .params("function_id", "10")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * Operation 11 posts all ten fields, including the limit and start strings, without checking
     * them; the callback parameter is named cb here but works as in the other methods.
     */
    public void searchRemoteModels(String customerCode, String deviceId, String brandId, String devModelNum, String remoteModelNum, String brandX1, String brandX2, String limit, String start,  Callback cb) {
        OkGo.<String>post(serverUrl)
                .tag(this)
                .params("region", customerCode)
                .params("deviceId", deviceId)
                .params("brandId", brandId)
                .params("devModelNum", devModelNum)
                .params("remoteModelNum", remoteModelNum)
                .params("brandx1", brandX1)
                .params("brandx2", brandX2)
                .params("limit", limit)
                .params("start", start)
                .params("function_id", "11")
                .isMultipart(true)
                .execute(cb);
    }

    public void getCountryList( Callback callback) {
        OkGo.<String>post(serverUrl)
                .tag(this)
                .params("function_id", "9")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * Operation 2; here the region is passed in directly rather than through a customerCode
     * argument.
     */
    public void getBrandList(String region, Callback callback) {
        OkGo.<String>post(serverUrl)
                .tag(this)
                .params("region", region)
                .params("function_id", "2")
                .isMultipart(true)
                .execute(callback);
    }

    public void getRemoteList(String region, String deviceId,  Callback callback) {
        OkGo.<String>post(serverUrl)
                .tag(this)
                .params("deviceId", deviceId)
                .params("region", region)
                .params("function_id", "4")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * Operation 6 sends the same three identifiers as queryRemoteCodes (operation 5) but in a
     * different field order.
     */
    public void getRemoteModels(String deviceId, String region, String brandId,  Callback callback) {
        OkGo.<String>post(serverUrl)
                .tag(this)
                .params("deviceId", deviceId)
                .params("region", region)
                .params("brandId", brandId)
                .params("function_id", "6")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * Nine optional state fields go into a map, each only when not empty, so a caller can report
     * just some values; stFan is checked after stSwing, which changes only the put order, not what
     * is sent.
     */
    public void reportAirState(String customerCode, String deviceId, String codeNum, String keyId, String stPower, String stMode, String stTemp, String stFan, String stSwing, Callback callback) {
        HashMap<String, String> params = new HashMap<>();
        if(!HmUtils.isEmptyString(customerCode)){
            params.put("region", customerCode);
        }
        if(!HmUtils.isEmptyString(deviceId)){
            params.put("deviceId", deviceId);
        }
        if(!HmUtils.isEmptyString(codeNum)){
            params.put("codeNum", codeNum);
        }
        if(!HmUtils.isEmptyString(keyId)){
            params.put("keyId", keyId);
        }
        if(!HmUtils.isEmptyString(stPower)){
            params.put("stPower", stPower);
        }
        if(!HmUtils.isEmptyString(stMode)){
            params.put("stMode", stMode);
        }
        if(!HmUtils.isEmptyString(stTemp)){
            params.put("stTemp", stTemp);
        }
        if(!HmUtils.isEmptyString(stSwing)){
            params.put("stSwing", stSwing);
        }
        if(!HmUtils.isEmptyString(stFan)){
            params.put("stFan", stFan);
        }

        // Added after the filters so it is present even when every state field is empty.
        params.put("function_id", "501");

        // Logs the exact map that will be posted, as JSON, through the shared HmAgent logger
        // before the request starts.
        HmAgent.getLogger().d(Convert.toJson(params));

        OkGo.<String>post(serverUrl)
                .tag(this)
                .params(params)
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * Operation 907 posts no user field at all; only function_id is sent.
     */
    public void getUserInfo(Callback callback) {
        OkGo.<String>post(serverUrl)
                .tag(this)
                .params("function_id", "907")
                .isMultipart(true)
                .execute(callback);
    }

    public void getDeviceInfo(String deviceId,  Callback callback) {
        OkGo.<String>post(serverUrl)
                .tag(this)
                .params("deviceId", deviceId)
                .params("function_id", "8")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * Generic lookup, operation 12: idType and idValue are posted as given under id_type and
     * id_value.
     */
    public void queryById(String idType, String idValue,  Callback callback) {
        OkGo.<String>post(serverUrl)
                .tag(this)
                .params("id_type", idType)
                .params("id_value", idValue)
                .params("function_id", "12")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * Operation 7 takes the same region, device and codeNum triple that reportError (502) sends.
     */
    public void getCodeData(String region, String deviceId, String codeNum,  Callback callback) {
        OkGo.<String>post(serverUrl)
                .tag(this)
                .params("deviceId", deviceId)
                .params("region", region)
                .params("codeNum", codeNum)
                .params("function_id", "7")
                .isMultipart(true)
                .execute(callback);
    }

    public void getAgreement( Callback callback) {
        OkGo.<String>post(serverUrl)
                .tag(this)
                .params("function_id", "909")
                .isMultipart(true)
                .execute(callback);
    }

    public void getDeviceState(String region, String deviceId,  Callback callback) {
        OkGo.<String>post(serverUrl)
                .tag(this)
                .params("region", region)
                .params("deviceId", deviceId)
                .params("function_id", "13")
                .isMultipart(true)
                .execute(callback);
    }

    public void getRemoteStatus(String region, String deviceId, String brandId,  Callback callback) {
        OkGo.<String>post(serverUrl)
                .tag(this)
                .params("region", region)
                .params("deviceId", deviceId)
                .params("brandId", brandId)
                .params("function_id", "14")
                .isMultipart(true)
                .execute(callback);
    }

    /**
     * Operation 502 reports against one code; no field is filtered out here, unlike
     * reportAirState.
     */
    public void reportError(String region, String deviceId, String codeNum,  Callback callback) {
        OkGo.<String>post(serverUrl)
                .tag(this)
                .params("region", region)
                .params("deviceId", deviceId)
                .params("codeNum", codeNum)
                .params("function_id", "502")
                .isMultipart(true)
                .execute(callback);
    }
}
