package com.lannero.zddzn.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannero.zddzn.bean.local.HostLightListBean;
import java.util.List;
import org.greenrobot.greendao.converter.PropertyConverter;

/** A host's lights, kept in their column as JSON. */
public class HostLightListBeanConverter implements PropertyConverter<List<HostLightListBean>, String> {
    private final Gson gson = new Gson();

    @Override
    public List<HostLightListBean> convertToEntityProperty(String databaseValue) {
        // The TypeToken is needed because the list's element type is erased at run time.
        return databaseValue == null ? null : gson.fromJson(databaseValue, new TypeToken<List<HostLightListBean>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<HostLightListBean> entityProperty) {
        return entityProperty == null ? null : gson.toJson(entityProperty);
    }
}
