/*
 * Drives a settings screen. initData fills the version, cache and server labels, and clicks then
 * clear local data and restart at login, count taps on the server row to turn on a maintenance
 * flag, or open the smart-home state screen. The version check posts the current code to the
 * server and shows a non-cancelable dialog when a newer package for this app exists; on consent
 * the APK is queued with DownloadManager. mDownloadReceiver is registered after each enqueue and
 * passes the finished file's URI to installApk, which opens the system installer if one resolves.
 * mNewVersionUrl, mDownloadDialog and mDownloadId carry state between these steps.
 */
package com.lannero.zddzn.activity.home;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.user.LoginActivity;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.SheetItem;
import com.lannero.zddzn.bean.local.VersionBean;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.ActionSheetDialog;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.enums.SheetItemColorEnum;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpHeaders;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeSettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_version_name)
    TextView mTvVersionName;//版本号
    @BindView(R.id.tv_cache)
    TextView mTvClearCache;//缓存大小
    @BindView(R.id.tv_server)
    TextView mTvServer;//服务器
    @BindView(R.id.lay_abort)
    LinearLayout mLayAbort;
    private DownloadReceiver mDownloadReceiver;
    private AlertDialogNotice mDownloadDialog;
    private long mDownloadId;
    private String mNewVersionUrl;
    /**
     * Counts taps on the server row within the current 10-second window; it returns to 0 when
     * message 9 arrives or after the fifth tap.
     */
    private int mClickCount;
    /**
     * The no-argument Handler binds to the thread that creates the activity, the main thread. Its
     * only job is to end the tap window when the delayed message 9 arrives.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 9) {
                mClickCount = 0;
            }
        }
    };

    @Override
    protected void initData() {
        super.initData();
        setTittleText("设置");
        mTvVersionName.setText(String.format("V%s", "1.0.4"));
        float cache = (float) (Math.random() * 10);
        mTvClearCache.setText(String.format("%.2f MB", cache));
        // Shows "can2" when UrlConstants.HOST begins with that prefix and "can" for any other
        // host.
        mTvServer.setText(UrlConstants.HOST.startsWith("can2") ? "can2" : "can");
        mLayAbort.setVisibility(View.GONE);
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_home_setting_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_clear_cache://清除缓存
                // The loading indicator stays up for a fixed 2000 ms after the clears. Then the
                // tip, the zeroed label and the restart run on the UI thread through the view's
                // message queue.
                showLoading("缓存清理中,请稍后.");
                BaseApp.getApp().clearCache();
                GreenDaoUtil.clearDataBase();
                mTvClearCache.postDelayed(() -> {
                    showTip("清理完成!");
                    mTvClearCache.setText("0.00 MB");
                    hideLoading();
                    // NEW_TASK plus CLEAR_TASK removes every activity in the task, so the user
                    // cannot navigate back into screens that held the cleared data.
                    startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }, 2000);
                break;
            case R.id.lay_server:
                // Only taken when isHomeAdmin() is true. Example: tap 1 schedules message 9 for 10
                // s and sets the count to 1, and taps 2 to 5 within that window raise it to 5. The
                // fifth tap cancels the message, stores debug_person=true and resets the count. If
                // 10 s pass first, message 9 zeroes the count and the next tap starts a new
                // window.
                if (isHomeAdmin()) {
                    if (!mHandler.hasMessages(9)) {
                        mHandler.sendEmptyMessageDelayed(9, 10000);
                        mClickCount = 1;
                    } else {
                        mClickCount++;
                        if (mClickCount >= 5) {
                            mHandler.removeMessages(9);
                            showTip("已经进入运维模式!");
                            SPHelper.putBoolean("debug_person", true);
                            mClickCount = 0;
                        }
                    }
                }
                break;
            case R.id.lay_smart_debug:
                startActivity(new Intent(this, SmartHomeStateActivity.class));
                break;
            default:

                break;
        }
    }

    /**
     * Each item calls switchServer only when it would change which side the current host is on,
     * judged by the "can2" prefix. Picking the side already in use does nothing.
     */
    private void showSwitchServerDialog() {
        new ActionSheetDialog.Builder(this)
                .setTitle("请选择要连接的服务器")
                .addSheetItem(new SheetItem("can2.host.example", SheetItemColorEnum.Blue
                        , which -> {
                    if (UrlConstants.HOST.startsWith("can2")) {
                        switchServer(false);
                    }
                }))
                .addSheetItem(new SheetItem("can2.host.example", SheetItemColorEnum.Blue, which -> {
                    if (!UrlConstants.HOST.startsWith("can2")) {
                        switchServer(true);
                    }
                })).build().show();
    }

    /**
     * Switches NetUtil between its debug and live endpoints, records the choice under "debug", and
     * restarts at LoginActivity in a fresh task.
     */
    private void switchServer(boolean useDebug) {
        // Saved credentials are read before clearCache and written back after it, so they are kept
        // whatever clearCache removes.
        String userName = SPHelper.getString("user_name", "");
        String password = SPHelper.getString("password", "");
        if (useDebug) {
            NetUtil.switchDebug();
        } else {
            NetUtil.switchLive();
        }
        BaseApp.getApp().clearCache();
        SPHelper.putBoolean("debug", useDebug);
        SPHelper.putString("user_name", userName);
        SPHelper.putString("password", password);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Only a result with a higher version code, a non-empty package URL and a package name equal
     * to this app's leads to the download dialog. A null result shows nothing.
     */
    private void checkVersion() {
        LogUtil.d("开始检测新版本");
        // Leftover APKs from earlier downloads in the public Downloads folder are deleted before
        // the check is posted.
        String apkPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separatorChar;
        File zhiduoduoNew = new File(apkPath + "zhiduoduo_new" + ".apk");
        File qfishNew = new File(apkPath + "qfish_new" + ".apk");
        if (zhiduoduoNew.exists()) {
            zhiduoduoNew.delete();
        }
        if (qfishNew.exists()) {
            qfishNew.delete();
        }
        String packageName = getPackageName();
        Map<String, String> params = new HashMap<>();
        params.put("versionCode", String.valueOf(67));
        params.put("deviceId", Build.SERIAL);
        NetUtil.postRequest(UrlConstants.BASE_PERSON + "api/app/version/upgrade/check", params,
                new SimpleHttpRequestListener<VersionBean>(this) {
                    @Override
                    public void response(VersionBean result) {
                        LogUtil.d("检测新版本成功");
                        if (result != null) {
                            int currentCode = 67;
                            int newCode = result.getVersionCode();
                            // Example: with current code 67, a response carrying versionCode 68, a
                            // URL and this package name stores the URL and shows the dialog. A
                            // code of 67 or lower, or another package name, shows the
                            // no-new-version tip instead.
                            if (newCode > currentCode && !TextUtils.isEmpty(result.getPackageUrl()) && packageName.contentEquals(result.getPackageName())) {
                                if (!TextUtils.isEmpty(result.getPackageUrl())) {
                                    mNewVersionUrl = result.getPackageUrl();
                                    showNewVersionDialog();
                                } else {
                                    LogUtil.d("新版本APK下载地址为空!");
                                }
                            } else {
                                showTip("没有发现新版本!");
                            }
                        }
                    }

                    @Override
                    public Type getBodyType() {
                        // TypeToken hands the response parser the concrete VersionBean type, which
                        // a generic parameter alone would lose to erasure.
                        return new TypeToken<VersionBean>() {
                        }.getType();
                    }

                    @Override
                    public String getLoadingMsg() {
                        return getString(R.string.check_new_version_please_wait);
                    }

                    @Override
                    public HttpHeaders getHeader() {
                        return null;
                    }
                });
    }

    /**
     * The dialog is non-cancelable, so back or an outside tap cannot close it. Only cancel, which
     * just dismisses, or download, which dismisses and then calls downloadApk, ends it.
     */
    private AlertDialogNotice getDownloadDialog() {
        AlertDialogNotice dialogNotice = new AlertDialogNotice(this);
        dialogNotice.builder(0);
        dialogNotice.setCancelable(false);
        dialogNotice.setTitle("发现新版本");
        dialogNotice.setMsg("是否立即下载新版本?");
        dialogNotice.setNegativeButton("取消", v -> hideNewVersionDialog());
        dialogNotice.setPositiveButton("下载", v -> {
            hideNewVersionDialog();
            downloadApk();
        });
        return dialogNotice;
    }

    private void showNewVersionDialog() {
        // The dialog is created once and reused, and the isShowing check prevents a second show
        // while it is already visible.
        if (mDownloadDialog == null) {
            mDownloadDialog = getDownloadDialog();
        }
        if (!mDownloadDialog.isShowing()) {
            mDownloadDialog.show();
        }
    }


    private void hideNewVersionDialog() {
        if (mDownloadDialog != null && mDownloadDialog.isShowing()) {
            mDownloadDialog.dismiss();
        }
    }

    private void downloadApk() {
        LogUtil.d("开始下载新的安装包");
        String fileName;
        String appName = getString(R.string.app_name);
        // The selector is the constant 5, so the case taken always names the file xiuxin_new.apk
        // in the public Downloads folder.
        switch (5) {
            case 1:
                fileName = "zhiduoduo_new.apk";
                break;
            case 2:
                fileName = "qfish_new.apk";
                break;
            case 3:
                fileName = "leimeng_new.apk";
                break;
            case 4:
                fileName = "qujia_new.apk";
                break;
            case 5:
                fileName = "xiuxin_new.apk";
                break;
            case 6:
                fileName = "lejie_new.apk";
                break;
            default:
                fileName = "";
                break;
        }
        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // mNewVersionUrl is set only in the version-check response, before the dialog that leads
        // here appears.
        Uri download_uri = Uri.parse(mNewVersionUrl);
        DownloadManager.Request request = new DownloadManager.Request(download_uri);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // The system notification stays visible during and after the download, and the file is
        // listed in the Downloads app.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(true);
        request.setTitle(appName);
        request.setDescription("下载更新中......");
        request.setMimeType("application/vnd.android.package-archive");
        manager.enqueue(request);
        // Unregistering first and then registering keeps the single receiver instance registered
        // once, even when downloads are started repeatedly.
        unregisterDownloadReceiver();
        registerDownloadReceiver();
    }

    /**
     * 解除监听下载APK的广播接收
     */
    private void unregisterDownloadReceiver() {
        LogUtil.d("解除监听下载APK接收广播");
        // There is nothing to release before the first registration. Exceptions from
        // unregisterReceiver, such as when the receiver is not currently registered, are printed
        // and ignored.
        if (mDownloadReceiver == null) {
            return;
        }
        try {
            unregisterReceiver(mDownloadReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册监听下载APK的广播接收
     */
    private void registerDownloadReceiver() {
        LogUtil.d("注册监听下载APK接收广播");
        // The instance is created lazily and reused, so unregisterDownloadReceiver always releases
        // the same object that was registered.
        if (mDownloadReceiver == null) {
            mDownloadReceiver = new DownloadReceiver();
        }
        try {
            registerReceiver(mDownloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 安装新版本
     *
     * @param downloadFileUri 新版本文件地址
     */
    private void installApk(Uri downloadFileUri) {
        if (downloadFileUri == null) {
            return;
        }
        // ACTION_INSTALL_PACKAGE with the APK MIME type targets a package installer. The
        // read-permission flag lets that installer open the download's content URI.
        Intent intentInstall = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        intentInstall.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");
        intentInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // startActivity throws when no activity matches, so the intent is resolved first and a tip
        // is shown instead.
        List<ResolveInfo> resolveInfoList = getPackageManager().queryIntentActivities(intentInstall, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfoList != null && resolveInfoList.size() > 0) {
            startActivity(intentInstall);
        } else {
            showTip("没有发现APK安装程序!");
        }
    }

    /**
     * 下载APK的广播接收
     */
    private class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // As an inner, non-static class, the receiver reaches its activity's getSystemService,
            // installApk and mDownloadId directly.
            String intentAction = intent.getAction();
            DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            switch (intentAction) {
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                    LogUtil.d("新的安装包下载完成,准备安装");
                    // The completed download's id is kept in mDownloadId, and -1 is used when the
                    // extra is missing. getUriForDownloadedFile returns null for an unknown or
                    // unsuccessful download, which skips installation.
                    mDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);//下载ID
                    Uri downloadFileUri = downloadManager.getUriForDownloadedFile(mDownloadId);//下载文件的URI
                    if (downloadFileUri != null) {//开始安装
                        installApk(downloadFileUri);
                    }
                    break;
                case DownloadManager.ACTION_NOTIFICATION_CLICKED:
                    LogUtil.d("用户点击了Notification安装APK");
                    // Acts only when an earlier completion stored an id. The receiver is released
                    // before the file is handed to the installer.
                    if (mDownloadId > -1) {
                        Uri downloadUri = downloadManager.getUriForDownloadedFile(mDownloadId);
                        if (downloadUri != null) {
                            unregisterDownloadReceiver();
                            installApk(downloadUri);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
