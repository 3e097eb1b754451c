// Stand-in for the camera cloud's SDK (com.videogo), which can't be had here.
package com.videogo.errorlayer;

/** What went wrong at the camera cloud: its code, a description and what to do about it. */
public class ErrorInfo {
    public int errorCode;
    public String description;
    public String sulution;
}
