// Stand-in for the camera cloud's SDK (com.videogo), which can't be had here.
package com.videogo.openapi.bean;

/** A region of the camera cloud. */
public class EZAreaInfo {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
