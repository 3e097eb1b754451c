/*
 * Application subclass that sets up process-wide services at start and holds state shared by all
 * screens. onCreate keeps the instance in a static field for getApp. It then initialises crash
 * reporting, HTTP with cookies kept in shared preferences, a greenDAO database, the EZOpenSDK
 * video library, the Baidu map SDK and push, and installs an uncaught-exception handler. It also
 * tracks live BaseActivity instances in creation order, plus a list of SocketInterface listeners.
 * receiveData routes incoming byte frames: it caches some device states in SPHelper, shows a tip
 * on the top activity for one error case, and forwards the other frames to the listeners.
 */
package com.lannero.zddzn.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;

import androidx.multidex.MultiDex;

import com.baidu.mapapi.SDKInitializer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.MainActivity;
import com.lannero.zddzn.activity.user.LoginActivity;
import com.lannero.zddzn.constant.IConstant;
import com.lannero.zddzn.dialog.SnackTip;
import com.lannero.zddzn.dialog.ToastTip;
import com.lannero.zddzn.interfaces.MessageTipView;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.SendDataUtils;
import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.videogo.openapi.EZOpenSDK;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.OkHttpClient;

public class BaseApp extends Application {
    /**
     * Set in onCreate before any other setup; getApp returns null before that.
     */
    private static BaseApp mApp;
    private DaoSession mDaoSession;
    /**
     * Created on the first add and null until then, which every reader checks.
     */
    private List<SocketInterface> mSocketInterList;
    private DaoMaster mDaoMaster;
    private SQLiteDatabase mSQLiteDatabase;
    /**
     * Cached result of getUserId_2; it stays null until the first call.
     */
    private String mUserId = null;
    private boolean mRepeatLogin = false;
    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // These creators are registered in a static block, so they are in place at class load,
            // before any refresh layout is inflated. A layout that sets its own header or footer
            // does not use them.
            layout.setPrimaryColorsId(android.R.color.white, R.color.colorPrimary);//全局设置主题颜色
            return new ClassicsHeader(context);//指定为经典Header
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            return (ClassicsFooter) new ClassicsFooter(context).setDrawableSize(20);
        });
    }
    /**
     * Live BaseActivity instances in the order they were created, kept by addActivity and
     * removeActivity.
     */
    private List<BaseActivity> mActivityList;

    public static final String mBuglyId = "YOUR_BUGLY_APP_ID";
    public static final String mTestBuglyId = "YOUR_TEST_BUGLY_APP_ID";
    /**
     * Set to true by BaseActivity.onStop when the app is still out of the foreground 500 ms after
     * a stop.
     */
    private boolean mIsFromBack = false;


    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first, because the exception handler and any code using getApp rely on it.
        mApp = this;
        SPHelper.remove("debug_person");
        initBugly();
        NetUtil.switchLive();
        LogUtil.setIsLogAble(false);
        OkGo.getInstance().init(this);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //使用sp保持cookie，如果cookie不过期，则一直有效
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(this)));

        // The client built here replaces OkGo's default one, so every OkGo request shares the
        // cookie jar kept in shared preferences.
        OkGo.getInstance().setOkHttpClient(builder.build());
        setDatabase();
        initSDK();
        SDKInitializer.initialize(getApplicationContext());
        initXinGe();
        SPHelper.remove("report_app_info");
        // Any uncaught exception on any thread restarts at the login screen in a fresh task, is
        // passed to the previously installed handler, and then kills the process with exit code -1.
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            throwable.printStackTrace();
                startActivity(new Intent(mApp, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, throwable);
            }
            System.exit(-1);
        });

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs multidex before onCreate so that classes from secondary dex files can load
        // during setup.
        MultiDex.install(base);
    }

    /**
     * Configures crash reporting through a strategy object, then starts both CrashReport and Bugly
     * with the same app id and the debug flag on.
     */
    private void initBugly() {
        String procName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        strategy.setUploadProcess(procName == null || procName.equals("com.lannero.xiexin")); // 升级检查、热修复等SDK都需要是在主线程运行的进程里
        strategy.setAppPackageName("com.lannero.xiexin");
        strategy.setAppVersion("1.0.4");
        strategy.setDeviceID(android.os.Build.SERIAL);
        strategy.setEnableANRCrashMonitor(true);
        // 设置是否开启Native进程的crash捕获，默认为true
        strategy.setEnableNativeCrashMonitor(true);
        strategy.setEnableUserInfo(true);
        strategy.setUploadProcess(true);
        strategy.setAppChannel("XieXin");
        strategy.setBuglyLogUpload(true);
        CrashReport.initCrashReport(getApplicationContext(), mBuglyId, true, strategy);
        Bugly.init(this, mBuglyId, true);
    }

    /**
     * 添加接口，刷新界面
     */
    public void addSocketInterface(SocketInterface inter) {
        if (inter == null) {
            return;//界面退出的时候就不再刷新了
        }
        if (mSocketInterList == null) {
            mSocketInterList = new ArrayList<>();
        }
        // Duplicates by equals are ignored, so a screen that registers again is still called once
        // per frame.
        if (!mSocketInterList.contains(inter))
            mSocketInterList.add(inter);
    }

    public void removeSocketInterface(SocketInterface inter) {
        if (mSocketInterList != null) {
            mSocketInterList.remove(inter);
        }
    }

    public void clearSocketInterface() {
        if (mSocketInterList != null && mSocketInterList.size() > 0) {
            mSocketInterList.clear();
        }
    }

    public void clearCache() {
        LogUtil.d("清空缓存");
        // Wipes every SPHelper entry, including the phone and password values read by getUserId_2
        // and BaseActivity.needVerifyPassword.
        SPHelper.clear();
    }

    /**
     * 初始化信鸽推送
     */
    private void initXinGe() {
        XGPushConfig.enableDebug(this, false);
        XGPushConfig.getToken(this);
    }

    public void setIsFromBack(boolean isFromBack) {
        this.mIsFromBack = isFromBack;
    }

    public boolean isFromBack() {
        return mIsFromBack;
    }

    private void setDatabase() {
        // greenDAO
        mSQLiteDatabase = new DaoMaster.DevOpenHelper(this, "notes-db", null).getWritableDatabase();
        mDaoMaster = new DaoMaster(mSQLiteDatabase);
        mDaoSession = mDaoMaster.newSession();
    }
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public static BaseApp getApp() {
        return mApp;
    }

    /**
     * Reads the process name from /proc/<pid>/cmdline. That file ends the name with a NUL byte,
     * and trim removes it because String.trim strips every character up to U+0020. Any read
     * failure yields null, and the reader is closed on every path.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    private void initSDK() {
        // sdk log开关  默认为false
        EZOpenSDK.showSDKLog(false);
        // 是否支持P2P取流,详见api
        EZOpenSDK.enableP2P(true);
        // Logging and P2P are configured before initLib, which has to run before getOpenSDK is
        // used.
        EZOpenSDK.initLib(this, IConstant.AppKey);
    }

    public static EZOpenSDK getOpenSDK() {
        return EZOpenSDK.getInstance();
    }

    /**
     * Returns a 10-character id, computed once per process and cached in mUserId. A stored phone
     * value is cut to its first 10 characters. Without one, the decimal form of a random UUID's
     * high 64 bits is cut to 10 digits and its first digit is forced to 1: 7301948562039487120
     * gives 7301948562, then 1301948562. The generated id is only kept in the field, so a new
     * process makes a new one.
     */
    public String getUserId_2() {
        if (TextUtils.isEmpty(mUserId)) {
            mUserId = SPHelper.getString("phone", null);
            if (TextUtils.isEmpty(mUserId)) {
                // Math.abs of Long.MIN_VALUE stays negative and gives "-922337203" here; the
                // first-character replacement below then yields "1922337203".
                mUserId = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits())).substring(0, 10);
                if (!mUserId.startsWith("1")) {
                    mUserId = 1 + mUserId.substring(1);
                }
                LogUtil.d("mUserId=" + mUserId);
            } else {
                mUserId = mUserId.substring(0, 10);
            }
        }
        return mUserId;
    }

    /**
     * Null and already registered activities are ignored; BaseActivity.onCreate calls this for
     * each screen.
     */
    public void addActivity(BaseActivity activity) {
        if (activity == null) {
            return;
        }
        if (mActivityList == null) {
            mActivityList = new ArrayList<>();
        }
        if (mActivityList.indexOf(activity) < 0) {
            mActivityList.add(activity);
        }
    }

    public void removeActivity(BaseActivity activity) {
        if (activity == null) {
            return;
        }
        if (mActivityList == null || mActivityList.size() == 0) {
            return;
        }

        if (mActivityList.indexOf(activity) > -1) {
            mActivityList.remove(activity);
        }
    }

    /**
     * Returns the live list itself rather than a copy, and null before the first activity
     * registers.
     */
    public List<BaseActivity> getActivityList() {
        return mActivityList;
    }

    /**
     * Returns the most recently created activity that is still alive, or null when none is
     * registered.
     */
    public BaseActivity getTopActivity() {
        if (mActivityList == null || mActivityList.size() == 0) {
            return null;
        } else {
            return mActivityList.get(mActivityList.size() - 1);
        }
    }

    /**
     * Returns the first MainActivity in creation order, or null when there is none.
     */
    public MainActivity getMainActivity() {
        if (mActivityList == null || mActivityList.size() == 0) {
            return null;
        } else {
            for (Activity activity : mActivityList) {
                if (activity instanceof MainActivity) {
                    return (MainActivity) activity;
                }
            }
            return null;
        }
    }

    public MessageTipView getToastTip(Context context) {
        return new ToastTip(context);
    }

    /**
     * Each call builds a new tip view; BaseActivity keeps the snack tip it gets.
     */
    public MessageTipView getSnackTip(Context context, View view) {
        return new SnackTip(context, view);
    }

    /**
     * Allows every operation on the calling thread while logging every VM-wide violation.
     */
    protected void setStrictMode() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());
    }

    /**
     * Synchronised on this object, so frames from different threads are handled one at a time.
     * Offsets read here: byte 8 is the command type, 9 the event, 10 a result code and 20 the
     * device id. A frame must be long enough for the offsets its branch reads, up to index 24.
     * Device ids are signed bytes, so id 0x90 is stored under the key suffix -112.
     */
    public void receiveData(byte[] data) {
        synchronized (this) {
            byte cmdType = data[8];
            byte cmdEvent = data[9];
            byte deviceId = data[20];
            // Type 0x11 with event 0x72 caches byte 22 as that device's status. As a multi-package
            // type, it is then also forwarded to every listener below.
            if (cmdType == (byte) 0x11 && cmdEvent == (byte) 0x72) {
                byte status = data[22];
                SPHelper.putInt("DeviceStatusCachePrefix_" + deviceId, status);
            } else if (cmdType == (byte) 0x11 && cmdEvent == (byte) 0x77) {
                // For event 0x77, the cache and the queue manager are updated only when byte 10 is
                // 1, byte 21 is 0x12 and byte 23 is 1. Byte 24 is then the stored status, and a
                // value of 1 is passed as true together with the host id read from offset 12.
                if (data[10] == (byte) 1 && data[21] == (byte) 0x12) {
                    if (data[23] == 1) {
                        SPHelper.putInt("DeviceStatusCachePrefix_" + deviceId, data[24]);
                        DeviceControlQueueManager.getInstance().removeCanState(SendDataUtils.gethostId(data, 12), data[24] == 1);
                    }
                }
            }
            // Frame types accepted by needMultiPackage skip the result check and reach every
            // listener; all other frames go through the switch.
            if (!needMultiPackage(cmdType, cmdEvent)) {
                switch (cmdType) {
                    case (byte) 0xF1:
                        if (cmdEvent == (byte) 0x02) {
                            if (data[10] == (byte) 0x24) {//宿主重复添加了
                                // Result 0x24 on type 0xF1, event 0x02 shows a tip on the newest
                                // activity and returns, so listeners never see this frame.
                                BaseActivity topActivity = BaseApp.getApp().getTopActivity();
                                if (topActivity != null) {
                                    topActivity.showTip(R.string.device_has_add);
                                }
                                return;
                            }
                        }
                    // Other 0xF1 frames fall through here because the case has no break. Like
                    // every other type, they reach listeners only when byte 10 is 1.
                    default:
                        if (data[10] == (byte) 1) {//成功之后，通知界面刷新
                            if (mSocketInterList != null && mSocketInterList.size() > 0) {
                                for (SocketInterface socketInterface : mSocketInterList) {
                                    if (socketInterface != null) {
                                        try {
                                            // Each listener's exception is caught and printed, so
                                            // the remaining listeners still get the frame.
                                            socketInterface.receivedSocketData(data);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                        break;
                }
            } else {
                if (mSocketInterList != null && mSocketInterList.size() > 0) {
                    for (SocketInterface socketInterface : mSocketInterList) {
                        if (socketInterface != null) {
                            try {
                                socketInterface.receivedSocketData(data);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    public boolean isRepeatLogin() {
        return mRepeatLogin;
    }

    public void setRepeatLogin(boolean repeatLogin) {
        this.mRepeatLogin = repeatLogin;
    }

    /**
     * Frames matching here are forwarded whatever their result byte; see receiveData.
     */
    private boolean needMultiPackage(byte cmdType, byte event) {
        return (cmdType == (byte) 0x11 && event == (byte) 0x72) || (cmdType == (byte) 0x11 && event == (byte) 0x76) || (cmdType == (byte) 0x11 && event == (byte) 0x06);
    }
}
