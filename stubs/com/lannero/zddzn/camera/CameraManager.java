// Stand-in for the camera, a device that can't be had here: its frames come from the picture file
// the system property camera.frame names (none without it).
package com.lannero.zddzn.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraManager {
    private boolean open;

    public CameraManager(Context context) {
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        open = true;
    }

    public synchronized void closeDriver() {
        open = false;
    }

    public synchronized boolean isOpen() {
        return open;
    }

    /** The current frame, or null while closed or with no picture to show. */
    public synchronized Bitmap grabFrame() {
        String path = System.getProperty("camera.frame");
        return open && path != null ? BitmapFactory.decodeFile(path) : null;
    }
}
