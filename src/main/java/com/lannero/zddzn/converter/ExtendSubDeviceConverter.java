package com.lannero.zddzn.converter;

import com.google.gson.Gson;
import com.lannero.zddzn.bean.local.ExtendSubDeviceBean;
import org.greenrobot.greendao.converter.PropertyConverter;

/** A host's sub-device, kept in its column as JSON. */
public class ExtendSubDeviceConverter implements PropertyConverter<ExtendSubDeviceBean, String> {
    /**
     * One Gson per converter instance, reused by every read and write.
     */
    private final Gson gson = new Gson();

    @Override
    public ExtendSubDeviceBean convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : gson.fromJson(databaseValue, ExtendSubDeviceBean.class);
    }

    @Override
    public String convertToDatabaseValue(ExtendSubDeviceBean entityProperty) {
        return entityProperty == null ? null : gson.toJson(entityProperty);
    }
}
