/*
 * Runs a camera preview that decodes a scanned code and then either hands the text back to the
 * launching screen or forwards it to AddWireCanGateActivity, depending on the "TYPE" extra.
 * Scanning starts from onStart or onResume only when camera permission is held. startScanScan
 * opens the camera at once if the preview surface exists; otherwise it registers for surface
 * callbacks so that surfaceCreated opens it. initCamera opens the driver through CameraManager and
 * builds a CaptureActivityHandler, handleDecode receives the decoded text, and stopScan tears
 * everything down on pause or stop. The flags mHasSurface, mHasShow and mScanNow are shared by the
 * surface callbacks, the dialog callbacks and startScanScan to decide whether initCamera may run.
 */
package com.lannero.zddzn.activity.yingshi;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.camera.CameraManager;
import com.lannero.zddzn.core.CaptureActivityHandler;
import com.lannero.zddzn.core.InactivityTimer;
import com.lannero.zddzn.dialog.AddCameraGuideDialog;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.view.ViewfinderView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Collection;

public final class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, AddCameraGuideDialog.QuitNow, View.OnClickListener {
    public static final String DEVICE_CODE = "device_code";
    public static final String DEVICE_SERIAL = "device_serial";
    public static final String DEVICE_BRAND = "device_brand";
    /**
     * Scan types read from the "TYPE" extra: types 1, 2, 4, 5 and 6 show the manual-input button,
     * and only 5 and 6 forward a decoded result to AddWireCanGateActivity.
     */
    public static final int ADD_CAMERA = 1;
    public static final int ADD_CAN_WIRED_GATE = 2;
    public static final int ADD_FAMILY_MEMBER = 3;
    public static final int ADD_CAN_WIFI_GATE = 4;
    public static final int REPLACE_CAN_WIRED_GATE = 5;
    public static final int REPLACE_CAN_WIFI_GATE = 6;


    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 200L;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA = 0xc8;

    @BindView(R.id.viewfinder_view)
    ViewfinderView mViewfinderView=null;
    @BindView(R.id.txtResult)
    TextView mTxtResult=null;
    @BindView(R.id.preview_view)
    SurfaceView mSurfaceView;
    @BindView(R.id.ckbLight)
    CheckBox mCkLight;

    private CameraManager mCameraManager=null;
    private CaptureActivityHandler mHandler=null;
    private Result mSavedResultToShow;
    private InactivityTimer mInactivityTimer=null;
    private MediaPlayer mMediaPlayer=null;
    private final boolean mPlayBeep=false;
    private boolean mVibrate=false;
    private boolean mHasMeasured =false;
    private boolean mHasSurface=false;
    /**
     * initCamera runs from startScanScan or surfaceCreated only while this is true and mScanNow is
     * false; stopScan sets it back to true.
     */
    private boolean mHasShow=true;
    /**
     * Set by scanNow after it opens the camera itself, so the other paths do not open it a second
     * time; stopScan clears it.
     */
    private boolean mScanNow=false;

    /**
     * Preference key for the front light setting.
     */
    public static final String KEY_FRONT_LIGHT = "preferences_front_light";

    /**
     * Both are set to null on every startScanScan, so any handler built later receives null
     * formats and a null character set.
     */
    private Collection<BarcodeFormat> mDecodeFormats;
    private String mCharacterSet;

    private int mScanType;

    public CaptureActivity() {
    }

    public Handler getHandler() {
        return mHandler;
    }

    public CameraManager getCameraManager() {
        return mCameraManager;
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.capture_activity;
    }

    @Override
    protected void initData() {
        super.initData();
        setTittleText("扫一扫");

        // With no extra, the screen behaves as ADD_CAMERA.
        mScanType = getIntent().getIntExtra("TYPE",ADD_CAMERA);
        // ADD_FAMILY_MEMBER, and any other value, hides the right-hand button, so
        // onRightClickListener is only reachable for types that have a manual-input path.
        if(mScanType==ADD_CAMERA || mScanType==ADD_CAN_WIRED_GATE || mScanType==ADD_CAN_WIFI_GATE ||mScanType==REPLACE_CAN_WIRED_GATE || mScanType==REPLACE_CAN_WIFI_GATE)
            setRightImg(R.drawable.common_title_input_selector);
        else
            setRightLayVisibility(View.GONE);
        mInactivityTimer =new InactivityTimer(this);

        // Created eagerly here; startScanScan also recreates it if it is ever null.
        mCameraManager = new CameraManager(getApplicationContext());
        setListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // If permission is missing, nothing opens here; onRequestPermissionsResult either starts
        // the scan or closes the screen.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startScanScan();
        } else {
            // 没有权限，申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopScan();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, a cancelled request (empty grantResults) or any other request code all end the
        // activity after the tip.
        if(requestCode==REQUEST_CAMERA && grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED)
            reScan();
        else{
            showTip("无法打开摄像头!");
            finish();
        }
    }

    @Override
    public void onRightClickListener(View v) {
        super.onRightClickListener(v);
        // ADD_CAMERA goes to serial-number search with TYPE 0, while gate types pass their own
        // type through; the scanner closes in every case.
        if (mScanType == ADD_CAMERA)
            startActivity(new Intent(this,SeriesNumSearchActivity.class).putExtra("TYPE",0));
        else if(mScanType==ADD_CAN_WIRED_GATE || mScanType==ADD_CAN_WIFI_GATE || mScanType==REPLACE_CAN_WIRED_GATE || mScanType==REPLACE_CAN_WIFI_GATE)
            startActivity(new Intent(this,AddWireCanGateActivity.class).putExtra("TYPE",mScanType));
        finish();
    }

    private void setListener(){
        mTxtResult.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if(!mHasMeasured){
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    // The text is centred in the lower half of the 17% band outside the scan area,
                    // e.g. heightPixels 1920 and a measured height of 60 give (1920-1593.6)/2-30 =
                    // 133.2, so 133 px of bottom padding.
                    int bottomHeight=(int)((dm.heightPixels-dm.heightPixels*0.83f)/2-mTxtResult.getMeasuredHeight()/2.0f);
                    if(bottomHeight>0)
                        mTxtResult.setPadding(0,0,0,bottomHeight);
                    // One-shot: the flag and the listener removal keep the padding from being
                    // recomputed on later draws.
                    mHasMeasured =true;
                    mTxtResult.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                // Returning true lets the current frame draw.
                return true;
            }
        });

    }

    private void startScanScan(){

        mInactivityTimer.onResume();
        if (null == mCameraManager)
            mCameraManager = new CameraManager(getApplication());

        LogUtil.d(" CaptureActivity  onResume .....");
        mViewfinderView.setCameraManager(mCameraManager);
        // Dropping the handler here forces initCamera to build a fresh one for this scan session.
        mHandler = null;
        SurfaceHolder surfaceHolder = mSurfaceView.getHolder();

        // If the surface already exists it will not be created again, so the camera must open now;
        // otherwise surfaceCreated opens it later.
        if (mHasSurface) {
            if(mHasShow && !mScanNow){
                initCamera();
            }
        } else {
            surfaceHolder.addCallback(this);
            // Push-buffer surfaces are needed by older platform camera previews; newer platform
            // versions ignore this setting.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        mDecodeFormats = null;
        mCharacterSet = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A pause without a stop closes the camera, so it is opened again here when it is not running.
        if (mHandler == null && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startScanScan();
        }
    }

    @Override
    protected void onPause() {
       LogUtil.d("onPause");
        // The camera is released before the superclass pause runs.
        stopScan();
        super.onPause();
    }

    private void stopScan(){
        // A null mHandler is what onResume checks to decide that scanning must be restarted.
        if (mHandler != null) {
            mHandler.quitSynchronously();
            mHandler = null;
        }
        if(mInactivityTimer !=null)
            mInactivityTimer.onPause();
        if(mCameraManager !=null)
            mCameraManager.closeDriver();
        // Removes the callback that startScanScan registered, so a surface created while stopped
        // does not open the camera.
        if (!mHasSurface)
            mSurfaceView.getHolder().removeCallback(this);

        // Resets the gating flags so that the next start is allowed to open the camera.
        mHasShow=true;
        mScanNow=false;
    }

    @Override
    protected void onDestroy() {
        // The timer is only paused on stop and pause; it is shut down here for good.
        if(mInactivityTimer !=null)
            mInactivityTimer.shutdown();
        super.onDestroy();
    }

    /**
     * With no handler, the result is held in mSavedResultToShow; once a handler exists, the held
     * or given result is posted as a decode_succeeded message and the slot is cleared. initCamera
     * calls this with null, so it only delivers a result held from earlier.
     */
    private void decodeOrStoreSavedBitmap(Bitmap barcode, Result result) {
        // Bitmap isn't used
        if (mHandler == null) {
            mSavedResultToShow = result;
        } else {
            if (result != null) {
                mSavedResultToShow = result;
            }
            if (mSavedResultToShow != null) {
                Message message = Message.obtain(mHandler, R.id.decode_succeeded, mSavedResultToShow);
                mHandler.sendMessage(message);
            }
            mSavedResultToShow = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged; the camera is still opened below.
        if (holder == null) {
           LogUtil.d("*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // Guards against opening the camera twice if the surface is reported as created again
        // before being destroyed.
        if (!mHasSurface) {
            mHasSurface = true;
            if(mHasShow && !mScanNow){
                initCamera();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera itself is released by stopScan, not here.
        mHasSurface = false;
    }

    public void handleDecode(String resultString, Bitmap barcode) {
        // Activity and vibration are signalled even for an empty result.
        mInactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        if(TextUtils.isEmpty(resultString)) {
            LogUtil.d("handleDecode-> resultString is null");
            // An empty decode restarts the whole camera session instead of closing the screen.
            reScan();
            return;
        }
       LogUtil.d(resultString);
        // Replace types open the gate screen with the type and the result, while all other types
        // return the text to the caller in the launching intent's "result" extra with RESULT_OK.
        if(mScanType==REPLACE_CAN_WIRED_GATE || mScanType==REPLACE_CAN_WIFI_GATE)
            startActivity(new Intent(this,AddWireCanGateActivity.class).putExtra("TYPE",mScanType).putExtra("result",resultString));
        else
            setResult(RESULT_OK,getIntent().putExtra("result",resultString));
        finish();
    }


    /**
     * 重新扫描
     */
    private void reScan(){
       stopScan();
       startScanScan();
    }

    /**
     * On any exception the tip is shown and no handler is created, so mHandler stays null and the
     * next onResume tries again.
     */
    private void initCamera() {
        try {
            initBeepSound();
            // Vibration is enabled as soon as an open attempt is made, before the driver opens.
            mVibrate = true;
            SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
            mCameraManager.openDriver(surfaceHolder);
            // An existing handler is reused, e.g. when scanNow reopens the camera without an
            // earlier stopScan.
            if (mHandler == null) {
                mHandler = new CaptureActivityHandler(this, mDecodeFormats, mCharacterSet, mCameraManager);
            }
            decodeOrStoreSavedBitmap(null, null);
        } catch (Exception e) {
            showTip("相机打开失败!");
            LogUtil.d(e.getLocalizedMessage());
        }
    }

    public void drawViewfinder() {
        mViewfinderView.drawViewfinder();

    }

    private void initBeepSound() {

    }

    private void playBeepSoundAndVibrate() {
        // mVibrate is false until initCamera has run at least once.
        if (mVibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinds the player to the start once playback completes.
            mediaPlayer.seekTo(0);
        }
    };

    @Override
    public void quitNow() {
        finish();
    }

    @Override
    public void howToConnect() {
        // Setting this lets surfaceCreated or startScanScan open the camera.
        mHasShow=true;
    }

    @Override
    public void scanNow() {
        // Acts only when the surface is ready and opening is still held back by mHasShow being
        // false; it marks the scan as started so the other paths skip initCamera.
        if(mHasSurface && !mHasShow){
            mHasShow=true;
            mScanNow=true;
            initCamera();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including those in initData paths and handleDecode, exits with the
        // fade_down animation and no enter animation.
        overridePendingTransition(0, R.anim.fade_down);
    }

    public ViewfinderView getViewfinderView() {
        return mViewfinderView;
    }

    @Override
    public void onClick(View v) {
        // The stored light setting and the checkbox are flipped together, then reScan closes and
        // reopens the camera.
        if(v.getId()==R.id.lay_light){
            boolean  isOpen=getPramaFrontLight();
            mCkLight.setChecked(!isOpen);
            setPramaFrontLight(!isOpen);
            reScan();
        }
    }


    /**
     * 获取前置灯的状态
     */

    private boolean getPramaFrontLight() {
        // Defaults to off when the key has never been written.
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean(KEY_FRONT_LIGHT, false);
    }

    private void setPramaFrontLight(boolean isOpen){
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean(KEY_FRONT_LIGHT, isOpen);
        // apply writes to disk in the background, but the in-memory value is updated at once, so
        // the next getPramaFrontLight sees it.
        editor.apply();
    }
}
