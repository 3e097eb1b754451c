package com.lannero.zddzn.constant;

import com.lannero.zddzn.R;

/** The kinds of camera alarm the app names, by the cloud's alarm type id. */
public enum AlarmType {
    UNKNOWN(-1, R.string.alarm_type_unknown),
    BODY_ALARM(10000, R.string.alarm_type_body);

    private final int id;
    private final int textResId;

    AlarmType(int id, int textResId) {
        this.id = id;
        this.textResId = textResId;
    }

    public int getTextResId() {
        return textResId;
    }

    /** The alarm type with that id, or UNKNOWN. */
    public static AlarmType getAlarmTypeById(int id) {
        // Scans all constants in turn. An id of 10000 gives BODY_ALARM and any other gives
        // UNKNOWN, so the result is never null.
        for (AlarmType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
