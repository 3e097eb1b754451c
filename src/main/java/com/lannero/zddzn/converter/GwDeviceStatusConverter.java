package com.lannero.zddzn.converter;

import com.calrezo.hmapisdkv1.modle.GwDeviceStatus;
import com.google.gson.Gson;
import org.greenrobot.greendao.converter.PropertyConverter;

/** A ZigBee gateway's settings, kept in their column as JSON. */
public class GwDeviceStatusConverter implements PropertyConverter<GwDeviceStatus, String> {
    private final Gson gson = new Gson();

    @Override
    public GwDeviceStatus convertToEntityProperty(String databaseValue) {
        // A column that is not valid JSON makes Gson throw here rather than return null.
        return databaseValue == null ? null : gson.fromJson(databaseValue, GwDeviceStatus.class);
    }

    @Override
    public String convertToDatabaseValue(GwDeviceStatus entityProperty) {
        return entityProperty == null ? null : gson.toJson(entityProperty);
    }
}
