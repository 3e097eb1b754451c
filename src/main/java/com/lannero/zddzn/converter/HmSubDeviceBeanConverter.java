package com.lannero.zddzn.converter;

import com.google.gson.Gson;
import com.lannero.zddzn.bean.local.HmSubDeviceBean;
import org.greenrobot.greendao.converter.PropertyConverter;

/** A host's ZigBee sub-device, kept in its column as JSON. */
public class HmSubDeviceBeanConverter implements PropertyConverter<HmSubDeviceBean, String> {
    private final Gson gson = new Gson();

    @Override
    public HmSubDeviceBean convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : gson.fromJson(databaseValue, HmSubDeviceBean.class);
    }

    @Override
    public String convertToDatabaseValue(HmSubDeviceBean entityProperty) {
        // Every non-transient field of the bean goes into the string, so fields added to the bean
        // are stored without changing this class.
        return entityProperty == null ? null : gson.toJson(entityProperty);
    }
}
