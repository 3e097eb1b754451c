// Stand-in for the camera cloud's SDK (com.videogo), which can't be had here.
package com.videogo.exception;

/** An error the camera cloud reported, with its code. */
public class BaseException extends Exception {
    private final int errorCode;

    public BaseException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return getMessage();
    }
}
