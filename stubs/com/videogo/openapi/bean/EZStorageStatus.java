// Stand-in for the camera cloud's SDK (com.videogo), which can't be had here.
package com.videogo.openapi.bean;

/** A camera's storage card: its index, state (0 normal, 1 damaged, 2 not formatted, 3 formatting) and format progress. */
public class EZStorageStatus {
    private int index;
    private String name;
    private int status;
    private int formatRate;

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public int getFormatRate() {
        return formatRate;
    }
}
