package com.lannero.zddzn.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.videogo.openapi.bean.EZCameraInfo;
import java.util.List;
import org.greenrobot.greendao.converter.PropertyConverter;

/** A device's camera channels, kept in their column as JSON. */
public class EZCameraInfoConverter implements PropertyConverter<List<EZCameraInfo>, String> {
    private final Gson gson = new Gson();

    @Override
    public List<EZCameraInfo> convertToEntityProperty(String databaseValue) {
        // The TypeToken keeps the element type, so the list holds EZCameraInfo objects rather than
        // maps. One Gson is reused per converter.
        return databaseValue == null ? null : gson.fromJson(databaseValue, new TypeToken<List<EZCameraInfo>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<EZCameraInfo> entityProperty) {
        return entityProperty == null ? null : gson.toJson(entityProperty);
    }
}
