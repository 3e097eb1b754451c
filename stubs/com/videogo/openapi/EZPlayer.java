// Stand-in for the camera cloud's SDK (com.videogo), which can't be had here. Decoding video is a
// renderer's work, not rebuilt: this player draws a plain frame on its surface and reports to its
// handler as the SDK's player does.
package com.videogo.openapi;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.openapi.bean.EZDeviceRecordFile;

/** Plays a camera channel's recordings. */
public class EZPlayer {
    private final String deviceSerial;
    private final int cameraNo;
    private Handler handler;
    private SurfaceHolder surface;

    EZPlayer(String deviceSerial, int cameraNo) {
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setSurfaceHold(SurfaceHolder surface) {
        this.surface = surface;
    }

    /** Plays the recording: a plain frame, then MSG_REMOTEPLAYBACK_PLAY_SUCCUSS with the recording. */
    public boolean startPlayback(EZDeviceRecordFile file) {
        if (surface != null && surface.getSurface() != null && surface.getSurface().isValid()) {
            Canvas canvas = surface.lockCanvas();
            if (canvas != null) {
                canvas.drawColor(Color.DKGRAY);
                surface.unlockCanvasAndPost(canvas);
            }
        }
        if (handler != null) {
            handler.obtainMessage(EZConstants.EZPlaybackConstants.MSG_REMOTEPLAYBACK_PLAY_SUCCUSS, file).sendToTarget();
        }
        return true;
    }

    public boolean stopPlayback() {
        // This does nothing but return true; the real player stops its stream.
        return true;
    }

    public void release() {
        // This only drops the handler; the real player also frees its playback resources.
        handler = null;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getCameraNo() {
        return cameraNo;
    }
}
