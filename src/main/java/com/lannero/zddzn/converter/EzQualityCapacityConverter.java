package com.lannero.zddzn.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannero.zddzn.bean.ez.EzQualityCapacityBean;
import java.util.List;
import org.greenrobot.greendao.converter.PropertyConverter;

/** A camera's video qualities, kept in their column as JSON. */
public class EzQualityCapacityConverter implements PropertyConverter<List<EzQualityCapacityBean>, String> {
    private final Gson gson = new Gson();

    @Override
    public List<EzQualityCapacityBean> convertToEntityProperty(String databaseValue) {
        // The anonymous TypeToken subclass captures List<EzQualityCapacityBean>, so items come
        // back as that bean and not as generic maps.
        return databaseValue == null ? null : gson.fromJson(databaseValue, new TypeToken<List<EzQualityCapacityBean>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<EzQualityCapacityBean> entityProperty) {
        return entityProperty == null ? null : gson.toJson(entityProperty);
    }
}
