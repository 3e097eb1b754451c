package com.lannero.zddzn.converter;

import com.lannero.zddzn.enums.LevelTitleEnum;

import org.greenrobot.greendao.converter.PropertyConverter;

/** A host's category, kept in its column as the category's code. */
public class LevelTypeConverter implements PropertyConverter<LevelTitleEnum, Integer> {
    @Override
    public LevelTitleEnum convertToEntityProperty(Integer databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The first constant with a matching code wins. A code that no constant carries reads as
        // null, the same as a null column.
        for (LevelTitleEnum e : LevelTitleEnum.values()) {
            if (e.getCode() == databaseValue) {
                return e;
            }
        }
        return null;
    }

    @Override
    public Integer convertToDatabaseValue(LevelTitleEnum entityProperty) {
        return entityProperty == null ? null : entityProperty.getCode();
    }
}
