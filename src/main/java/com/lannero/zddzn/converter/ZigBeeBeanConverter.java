package com.lannero.zddzn.converter;

import com.google.gson.Gson;
import com.lannero.zddzn.bean.local.ZigBeeGateInfo;
import org.greenrobot.greendao.converter.PropertyConverter;

/** A host's ZigBee gateway, kept in its column as JSON. */
public class ZigBeeBeanConverter implements PropertyConverter<ZigBeeGateInfo, String> {
    private final Gson gson = new Gson();

    @Override
    public ZigBeeGateInfo convertToEntityProperty(String databaseValue) {
        // Fields absent from the stored JSON keep their default values after reading.
        return databaseValue == null ? null : gson.fromJson(databaseValue, ZigBeeGateInfo.class);
    }

    @Override
    public String convertToDatabaseValue(ZigBeeGateInfo entityProperty) {
        return entityProperty == null ? null : gson.toJson(entityProperty);
    }
}
