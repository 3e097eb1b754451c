package com.lannero.zddzn.converter;

import com.google.gson.Gson;
import com.lannero.zddzn.bean.local.EZCameraBean;
import org.greenrobot.greendao.converter.PropertyConverter;

/** A host's camera, kept in its column as JSON. */
public class EZDeviceInfoConverter implements PropertyConverter<EZCameraBean, String> {
    private final Gson gson = new Gson();

    @Override
    public EZCameraBean convertToEntityProperty(String databaseValue) {
        // Fields the stored JSON lacks keep their defaults rather than failing the read.
        return databaseValue == null ? null : gson.fromJson(databaseValue, EZCameraBean.class);
    }

    @Override
    public String convertToDatabaseValue(EZCameraBean entityProperty) {
        return entityProperty == null ? null : gson.toJson(entityProperty);
    }
}
