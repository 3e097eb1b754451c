/*
 * Drives the "mine" tab: a list of three entries that each open an activity, a header with avatar
 * and nickname, and handling of a scanned code that joins the user to a home. initData builds the
 * list and header once views are bound, and lazyLoadFirstVisible, refresh and refreshData redraw
 * the avatar from the "user_picture" preference. onActivityResult splits a scanned result into
 * five fields and calls one of two POST requests. Those requests and the trial request report
 * success through one reused tip dialog. Row and header clicks arrive at onClick, because the
 * fragment is passed to the adapter as its listener.
 */
package com.lannero.zddzn.fragment.mian;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.home.HomeManageActivity;
import com.lannero.zddzn.activity.home.HomeSettingActivity;
import com.lannero.zddzn.activity.user.DeviceManageAndConfigActivity;
import com.lannero.zddzn.activity.user.PersonalActivity;
import com.lannero.zddzn.adapter.MineAdapter;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.BaseFragment;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.MineBean;
import com.lannero.zddzn.bean.local.RefreshBean;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.interfaces.MainCallback;
import com.lannero.zddzn.interfaces.RefreshInterface;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.UsefullUtill;
import com.lannero.zddzn.view.CircleImageView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFragment extends BaseFragment implements RefreshInterface, View.OnClickListener {

  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;//我的列表控件
  @BindView(R.id.cv_home_icon) CircleImageView mImgHome;//头像控件
  @BindView(R.id.mehead_nick) TextView mUserName;//昵称控件
  @BindView(R.id.lay_user_header) LinearLayout mLayHeader;

  private List<MineBean> mList;//我的列表数据集
  private MineAdapter mAdapter;
  private AlertDialogNotice mTipDialog;//提示框
  private AlertDialogNotice mTryDialog;//体验提示框

  /**
   * Each MineBean carries a title, the Intent that onClick launches and a flag. A row's position
   * in mList is what onClick reads back from the clicked view's tag, so the order here is both the
   * display order and the lookup order.
   */
  @Override protected void initData() {
    mList = new ArrayList<>();
    mList.add(new MineBean("设备管理和配置", new Intent(mAct, DeviceManageAndConfigActivity.class), false));
    mList.add(new MineBean("家庭管理", new Intent(mAct, HomeManageActivity.class), false));
    mList.add(new MineBean("设置", new Intent(mAct, HomeSettingActivity.class), false));
    mRecyclerView.setHasFixedSize(true);
    // Passing the fragment itself as listener is what routes row clicks, with id lay_item, to
    // onClick.
    mAdapter = new MineAdapter(mAct, mList, null, this);
    mRecyclerView.setAdapter(mAdapter);
    // 获取用户昵称
    boolean isPhone = SPHelper.getBoolean("phone_register", true);
    // "phone_register" defaults to true, so when nothing is stored the phone-registration name is
    // shown; an absent name leaves the text empty.
    if (isPhone) {
      mUserName.setText(SPHelper.getString("user_name", ""));
    } else {
      mUserName.setText(SPHelper.getString("wx_nickname", ""));
    }
    mLayHeader.setOnClickListener(this);
  }

  @Override protected void lazyLoadFirstVisible() {
    super.lazyLoadFirstVisible();
    refreshPage();
  }

  private void refreshPage() {
    // Returns early while views are unbound or the fragment is detached, since both Glide and the
    // image view need them.
    if (mImgHome == null) return;
    if (getContext() == null) return;
    mAct.hideLoading();
    String url = SPHelper.getString("user_picture", "");
    // An empty stored path shows the bundled default image. Otherwise the path is appended to
    // UrlConstants.BASE, so a stored "a.png" loads BASE + "a.png".
    if (TextUtils.isEmpty(url)) {
      mImgHome.setImageResource(R.drawable.home_icon_default);
    } else {
      Glide.with(mAct).load(UrlConstants.BASE + url).asBitmap().into(mImgHome);
    }
  }

  @Override public void refresh() {
    // Skips the redraw entirely while the fragment is not visible.
    if (!mIsVisible) return;
    mAct.hideLoading();
    String url = SPHelper.getString("user_picture", "");
    if (TextUtils.isEmpty(url)) {
      mImgHome.setBackgroundResource(R.drawable.home_icon_default);
    } else {
      Glide.with(mAct).load(UrlConstants.BASE + url).into(mImgHome);
    }
  }

  @Override protected int setContentViewId() {
    return R.layout.fragment_me;
  }

  @Override protected boolean needReload() {
    return true;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    //扫码添加家庭成员回调处理
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 3) {
        String result = data.getStringExtra("result");
        if (TextUtils.isEmpty(result)) {
          mAct.showTip("没有发现可用数据!");
        } else {
          LogUtil.d("添加家庭成员扫码后的数据是:");
          LogUtil.d("添加家庭成员扫码解密后数据是:");
          String uid = null, token = null, homeId = null, type = null, secret = null;
          if (!TextUtils.isEmpty(result)) {
            // The result must be exactly five comma-separated fields in the order type, secret
            // flag, uid, token, homeId. For example, "formal,false,u1,t1,h1" gives type "formal"
            // and homeId "h1". Any other count, or any empty field, leaves a value empty, and the
            // check below shows the invalid-data tip.
            String[] split = result.split(",");
            if (split != null && split.length == 5) {
              type = split[0];
              secret = split[1];
              uid = split[2];
              token = split[3];
              homeId = split[4];
            }
          }
          if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token) || TextUtils.isEmpty(homeId) || TextUtils.isEmpty(type) || TextUtils.isEmpty(secret)) {
            mAct.showTip("扫描到非法数据,家庭成员添加失败!");
          } else {
            // Only when the second field is exactly "true" is uid AES-decrypted; token and homeId
            // are always sent as scanned.
            if ("true".contentEquals(secret)) {
              LogUtil.d("数据已经加密!");
              uid = UsefullUtill.DecryptByAes(uid, "YOUR_AES_KEY_HERE");
            }
            // A type other than "formal" or "temp" passes the checks but starts no request and
            // shows no message.
            if ("formal".contentEquals(type)) {
              //正式成员
              addHomeMember(uid, token, homeId);
            } else if ("temp".contentEquals(type)) {
              //体验成员
              addTryHomeMember(uid, token, homeId);
            }
          }
        }
      }
    }
  }

  //扫码成为该家庭的成员
  private void addHomeMember(String uid, String token, String homeId) {
    // Posts userName, homeId and permission "0" to add_home_user. The scanned uid and token are
    // not in this map; they are supplied separately through getPreloadParams.
    Map<String, String> sendMap = new HashMap<>();
    String userName = SPHelper.getString("user_name", "");
    sendMap.put("userName", userName);
    sendMap.put("homeId", homeId);
    sendMap.put("permission", "0");
    NetUtil.postRequest(UrlConstants.BASE2 + "add_home_user", sendMap, new SimpleHttpRequestListener<String>(mAct) {

      @Override public void response(String body) {
        showTipDialog("恭喜您,成为该家庭成员!");
        //扫码成功后刷新
        BaseApp.getApp().setIsFromBack(true);
        SPHelper.remove("screen_off_time");
      }

      // The body type is plain String, so the response reaches response() without being mapped to
      // a bean.
      @Override public Type getBodyType() {
        return new TypeToken<String>() {
        }.getType();
      }

      @Override public Map<String, String> getPreloadParams() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        return params;
      }

      @Override public String getLoadingMsg() {
        return mAct.getString(R.string.user_add_please_wait);
      }
    });
  }

  //扫码体验该家庭
  private void addTryHomeMember(String uid, String token, String homeId) {
    // Uses the same scanned uid and token as addHomeMember, but posts to the experiencer endpoint
    // under BASE_PERSON with a fixed "s" parameter and no permission.
    Map<String, String> sendMap = new HashMap<>();
    sendMap.put("homeId", homeId);
    String userName = SPHelper.getString("user_name", "");
    sendMap.put("userName", userName);
    sendMap.put("s", "YOUR_API_SECRET");
    NetUtil.postRequest(UrlConstants.BASE_PERSON + "api/experiencer/addByHome", sendMap, new SimpleHttpRequestListener<String>(mAct) {

      @Override public void response(String body) {
        showTipDialog("恭喜您,现在可以体验该家庭30分钟!");
      }

      @Override public Type getBodyType() {
        return new TypeToken<String>() {
        }.getType();
      }

      @Override public Map<String, String> getPreloadParams() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("token", token);
        return params;
      }

      @Override public String getLoadingMsg() {
        return mAct.getString(R.string.user_add_please_wait);
      }
    });
  }

  /**
   * Opens trial mode for the current user without a scan. Unlike the scan paths, it reads
   * user_name with a null default and sends no uid or token. The three extra listener flags take
   * their meaning from SimpleHttpRequestListener.
   */
  private void addTryUser() {
    Map<String, String> sendMap = new HashMap<>();
    String userName = SPHelper.getString("user_name", null);
    sendMap.put("userName", userName);
    sendMap.put("s", "YOUR_API_SECRET");
    NetUtil.postRequest(UrlConstants.BASE_PERSON + "api/experiencer/add", sendMap, new SimpleHttpRequestListener<String>(mAct, true, true, false) {

      @Override public void response(String body) {
        //切换到体验模式
        if (mAct instanceof MainCallback) {
          MainCallback callback = (MainCallback) mAct;
          callback.switchTryMode(true);
        }
        showTipDialog(getString(R.string.try_success_msg));
      }

      @Override public void error(int code, String msg) {
        // The base error handling runs first. After that, a null mImgHome means the views are
        // unbound, and the method stops before touching dialogs.
        super.error(code, msg);
        if (mImgHome == null) return;//fragment已经销毁
        // Only code 400 goes to the dialog. Every other code shows msg through showTip, and an
        // empty msg shows nothing.
        if (code == 400) {
          //当前用户已经在体验
          showTipDialog(getString(R.string.has_try_msg));
        } else {
          //显示网络访问失败或者异常的提示信息
          if (!TextUtils.isEmpty(msg) && mAct != null) mAct.showTip(msg);
        }
      }

      @Override public Type getBodyType() {
        return new TypeToken<String>() {
        }.getType();
      }

      @Override public String getLoadingMsg() {
        return getString(R.string.in_opening);
      }
    });
  }

  /**
   * Builds a new cancellable confirm dialog on each call; its positive button closes it and then
   * calls addTryUser. hideTryDialog dismisses mTryDialog, so the buttons close this instance only
   * when showTryDialog has stored it there.
   */
  public AlertDialogNotice getTryDialog() {
    final AlertDialogNotice dialog = new AlertDialogNotice(getContext());
    dialog.builder(-1);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);
    dialog.setMsg(getString(R.string.try_msg));
    dialog.setNegativeButton("取消", view -> hideTryDialog());
    dialog.setPositiveButton("开通", view -> {
      hideTryDialog();
      addTryUser();
    });
    return dialog;
  }

  /**
   * The tip dialog ignores back presses and outside touches, so its single button is the only way
   * to close it.
   */
  private AlertDialogNotice getTipDialog() {
    AlertDialogNotice dialog = new AlertDialogNotice(getContext()).builder(-1);
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setPositiveButton("知道了", view -> hideTipDialog());
    return dialog;
  }

  /**
   * One dialog is reused for every tip: it is created on first use and its message is replaced
   * each time. A second tip while one is open therefore only changes the text, and a failure to
   * show is only logged.
   */
  private void showTipDialog(String msg) {
    if (mTipDialog == null) {
      mTipDialog = getTipDialog();
    }
    mTipDialog.setMsg(msg);
    try {
      if (!mTipDialog.isShowing()) mTipDialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void hideTipDialog() {
    if (mTipDialog != null && mTipDialog.isShowing()) mTipDialog.dismiss();
  }

  private void hideTryDialog() {
    if (mTryDialog != null && mTryDialog.isShowing()) mTryDialog.dismiss();
  }

  private void showTryDialog() {
    if (mTryDialog == null) {
      mTryDialog = getTryDialog();
    }
    try {
      if (!mTryDialog.isShowing()) mTryDialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 更新头像
   */
  @Override public void refreshData(RefreshBean bean) {
    // Hides the loading indicator only if it is showing, then redraws the avatar through
    // refreshPage, which does its own null checks.
    if (mAct != null && mAct.loading()) mAct.hideLoading();
    refreshPage();
  }

  @Override public void onClick(View view) {
    // Row views carry their position as an Integer tag. A missing or non-Integer tag, an
    // out-of-range position or a bean without an Intent does nothing.
    switch (view.getId()) {
      case R.id.lay_item:
        if (view.getTag() instanceof Integer) {
          int pos = (Integer) view.getTag();
          if (mList == null || mList.size() <= pos) return;
          MineBean bean = mList.get(pos);
          if (bean == null || bean.getIntent() == null) return;
          startActivity(bean.getIntent());
        }
        break;
      case R.id.lay_user_header:
        Intent intent = new Intent(mAct, PersonalActivity.class);
        startActivity(intent);
        break;
      default:
        break;
    }
  }
}
