// Stand-in for the image picker (com.lannero.zddzn.imagepicker), whose other parts the first commit holds.
package com.lannero.zddzn.imagepicker.bean;

import java.io.Serializable;

/** An image on the device, handed back to the caller under "extra_result_items". */
public class ImageItem implements Serializable {
    /**
     * Unlike the library's ImageItem, this has no width or height fields.
     */
    public String name;
    public String path;
    public long size;
    public String mimeType;
    public long addTime;
}
