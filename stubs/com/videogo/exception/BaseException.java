// Stand-in for the camera cloud's SDK (com.videogo), which can't be had here.
package com.videogo.exception;

import com.videogo.errorlayer.ErrorInfo;

/** An error the camera cloud reported, with its code. */
public class BaseException extends Exception {
    private final ErrorInfo errorInfo = new ErrorInfo();

    public BaseException(String message, int errorCode) {
        super(message);
        errorInfo.errorCode = errorCode;
        errorInfo.description = message;
    }

    public int getErrorCode() {
        return errorInfo.errorCode;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }
}
