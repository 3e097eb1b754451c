// Stand-in for the QR scanner's decode loop (zxing's Android sample, not served): frames from the
// CameraManager are decoded with zxing core on a worker thread.
package com.lannero.zddzn.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.yingshi.CaptureActivity;
import com.lannero.zddzn.camera.CameraManager;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/**
 * Asks the camera for a frame every 200 ms and decodes it on a worker thread; a code found reaches
 * the activity's handleDecode on the main thread as decode_succeeded.
 */
public class CaptureActivityHandler extends Handler {
    private static final long FRAME_INTERVAL_MILLIS = 200;
    private final CaptureActivity activity;
    private final CameraManager cameraManager;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decodeHandler;
    private volatile boolean running = true;

    public CaptureActivityHandler(CaptureActivity activity, Collection<BarcodeFormat> decodeFormats,
                                  String characterSet, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        decodeHandler.post(this::decodeNextFrame);
    }

    private void decodeNextFrame() {
        if (!running) {
            return;
        }
        Bitmap frame = cameraManager.grabFrame();
        Result result = frame == null ? null : decode(frame);
        if (result != null) {
            Message.obtain(this, R.id.decode_succeeded, result).sendToTarget();
        } else {
            decodeHandler.postDelayed(this::decodeNextFrame, FRAME_INTERVAL_MILLIS);
        }
    }

    /** The code in the picture, or null. */
    Result decode(Bitmap frame) {
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(frame.getWidth(), frame.getHeight(), pixels))));
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.decode_succeeded && running) {
            Result result = (Result) message.obj;
            activity.handleDecode(result == null ? null : result.getText(), null);
        }
    }

    public void quitSynchronously() {
        running = false;
        // Unlike zxing's sample, this neither stops the camera preview nor waits for the decode
        // thread to end, so a decode already under way can finish after this returns; running, now
        // false, keeps its result from reaching the activity.
        decodeThread.quit();
        removeMessages(R.id.decode_succeeded);
    }
}
