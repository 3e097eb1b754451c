package com.lannero.zddzn.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannero.zddzn.bean.local.HostButtonListBean;
import java.util.List;
import org.greenrobot.greendao.converter.PropertyConverter;

/** A host's buttons, kept in their column as JSON. */
public class HostButtonListBeanConverter implements PropertyConverter<List<HostButtonListBean>, String> {
    private final Gson gson = new Gson();

    @Override
    public List<HostButtonListBean> convertToEntityProperty(String databaseValue) {
        // The TypeToken keeps the element type, so each item comes back as HostButtonListBean with
        // its nested terminal rebuilt too.
        return databaseValue == null ? null : gson.fromJson(databaseValue, new TypeToken<List<HostButtonListBean>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<HostButtonListBean> entityProperty) {
        return entityProperty == null ? null : gson.toJson(entityProperty);
    }
}
