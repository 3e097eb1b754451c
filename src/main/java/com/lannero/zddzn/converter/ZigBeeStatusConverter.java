package com.lannero.zddzn.converter;

import com.calrezo.hmapisdkv1.modle.subDevice.DEVBean;
import com.google.gson.Gson;
import org.greenrobot.greendao.converter.PropertyConverter;

/** A sub-device's state, kept in its column as JSON. */
public class ZigBeeStatusConverter implements PropertyConverter<DEVBean, String> {
    private final Gson gson = new Gson();

    @Override
    public DEVBean convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : gson.fromJson(databaseValue, DEVBean.class);
    }

    @Override
    public String convertToDatabaseValue(DEVBean entityProperty) {
        // The whole state is rewritten as one string on each save; no field is stored on its own.
        return entityProperty == null ? null : gson.toJson(entityProperty);
    }
}
