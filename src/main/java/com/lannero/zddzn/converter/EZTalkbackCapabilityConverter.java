package com.lannero.zddzn.converter;

import com.videogo.openapi.EZConstants;

import org.greenrobot.greendao.converter.PropertyConverter;

/** Whether a camera talks back, kept in its column as the constant's position. */
public class EZTalkbackCapabilityConverter implements PropertyConverter<EZConstants.EZTalkbackCapability, Integer> {
    @Override
    public EZConstants.EZTalkbackCapability convertToEntityProperty(Integer databaseValue) {
        EZConstants.EZTalkbackCapability[] values = EZConstants.EZTalkbackCapability.values();
        // Null, a negative value or a value at or past values().length reads as null instead of
        // throwing.
        return databaseValue == null || databaseValue < 0 || databaseValue >= values.length ? null : values[databaseValue];
    }

    @Override
    public Integer convertToDatabaseValue(EZConstants.EZTalkbackCapability entityProperty) {
        return entityProperty == null ? null : entityProperty.ordinal();
    }
}
