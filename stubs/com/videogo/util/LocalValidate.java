// Stand-in for the camera cloud's SDK (com.videogo), which can't be had here.
package com.videogo.util;

import com.videogo.exception.BaseException;

/** Checks a device serial number before it is sent: nine letters or digits. */
public class LocalValidate {
    public static final int SERIAL_NO_IS_NULL = 410026;
    public static final int SERIAL_NO_ERROR = 410030;

    public void localValidatSerialNo(String serialNo) throws BaseException {
        if (serialNo == null || serialNo.isEmpty()) {
            throw new BaseException("serial number is empty", SERIAL_NO_IS_NULL);
        }
        if (!serialNo.matches("[A-Za-z0-9]{9}")) {
            throw new BaseException("serial number is wrong", SERIAL_NO_ERROR);
        }
    }
}
