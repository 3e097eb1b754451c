// Stand-in for the camera cloud's SDK (com.videogo), which can't be had here.
package com.videogo.openapi;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZAreaInfo;

import java.util.List;

/** The camera cloud's SDK outside China, which asks for a region first. */
public class EZGlobalSDK extends EZOpenSDK {
    private static EZGlobalSDK instance;

    public static synchronized EZGlobalSDK getInstance() {
        if (instance == null) {
            instance = new EZGlobalSDK();
        }
        return instance;
    }

    public List<EZAreaInfo> getAreaList() throws BaseException {
        return new Gson().fromJson(post("area/list"), new TypeToken<List<EZAreaInfo>>() {
        }.getType());
    }

    /** The region's login page: there is no such page here. */
    public void openLoginPage(int areaId) {
    }
}
