/*
 * Builds a QR code for a home and shows it with a matching description. The code type comes from
 * the fragment arguments and the home id from the host activity. initData reads both and sizes the
 * code to four fifths of the screen width. It then joins a type name, a fixed "false", the stored
 * uid and token and the home id into a comma-separated string and passes it to generateQrCode,
 * which renders a square bitmap. The view fields must already be bound when initData runs.
 */
package com.lannero.zddzn.fragment.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseFragment;
import com.lannero.zddzn.interfaces.HomeQrCodeInterface;
import com.lannero.zddzn.utils.SPHelper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.mm.opensdk.utils.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * 家庭二维码
 */

public class HomeQrCodeFragment extends BaseFragment {

  private static final String TAG = "HomeQrCodeFragment";

  /**
   * The type codes pick the branch in initData, and NEVER_NAME and TEMP_NAME are the matching
   * first fields of the encoded text.
   */
  public static final int NEVER = 2;
  public static final int TEMP = 1;

  public static final String NEVER_NAME = "formal";
  public static final String TEMP_NAME = "temp";

  public static final String KEY = "YOUR_DES_KEY";

  @BindView(R.id.img_qr) ImageView mImgQr;
  @BindView(R.id.tv_desc) TextView mTvDesc;

  private int mHomeId;//家庭id
  private int mType;//二维码类型
  private int mQrWidth;
  private int mQrHeight;

  /**
   * @param type 二维码类型
   */
  public static HomeQrCodeFragment getInstance(int type) {
    HomeQrCodeFragment fragment = new HomeQrCodeFragment();
    Bundle bundle = new Bundle();
    // Stored under "TYPE", the same key initData reads back.
    bundle.putInt("TYPE", type);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override protected int setContentViewId() {
    return R.layout.fragment_home_qrcode_layout;
  }

  @Override protected void initData() {
    // If the host activity doesn't implement the interface, mType stays 0, the switch falls to
    // default, no image is set and content stays empty.
    if (mAct instanceof HomeQrCodeInterface) {
      mHomeId = ((HomeQrCodeInterface) mAct).getHomeId();
      mType = getArguments().getInt("TYPE");
    }
    // Width and height share one value so the bitmap is square; on a 1080-pixel-wide screen both
    // become 864.
    mQrWidth = mQrHeight = getResources().getDisplayMetrics().widthPixels * 4 / 5;

    String content = "";
    switch (mType) {

      case TEMP://临时
        // For home 42 this gives "temp,false,<uid>,<token>,42", and a missing preference becomes
        // an empty field.
        content = String.format("%s,%s,%s,%s,%d", TEMP_NAME, "false", SPHelper.getString("uid", ""),
            SPHelper.getString("token", ""), mHomeId);
        mImgQr.setImageBitmap(generateQrCode(content));
        mTvDesc.setText(getString(R.string.home_qrcode_temp_desc, ""));
        break;

      case NEVER://永久
        content = String.format("%s,%s,%s,%s,%d", NEVER_NAME, "false",
            SPHelper.getString("uid", ""), SPHelper.getString("token", ""), mHomeId);
        mImgQr.setImageBitmap(generateQrCode(content));
        mTvDesc.setText(getString(R.string.home_qrcode_never_desc, ""));
        break;
      default:
        break;
    }

    // Only the type and the string length are logged, not the content itself.
    Log.e(TAG, "content====\ntype=" + mType + ", length=" + content.length());
  }

  private Bitmap generateQrCode(String content) {
    QRCodeWriter writer = new QRCodeWriter();
    BitMatrix matrix;
    Map<EncodeHintType, String> hints = new HashMap<>();
    // The UTF-8 character set hint makes non-ASCII characters in the uid or token encode the same
    // way every time.
    hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
    try {
      matrix = writer.encode(content, BarcodeFormat.QR_CODE, mQrWidth, mQrHeight, hints);
    } catch (WriterException e) {  e.printStackTrace();
      matrix = null;

    }

    // The index i * mQrWidth + j relies on width equalling height; dark modules become opaque
    // black and the rest opaque white.
    int[] pixels = new int[mQrWidth * mQrHeight];
    for (int i = 0; i < mQrWidth; i++) {
      for (int j = 0; j < mQrHeight; j++) {
        if (matrix.get(i, j)) {
          pixels[i * mQrWidth + j] = 0xff000000;
        } else {
          pixels[i * mQrWidth + j] = 0xffffffff;
        }
      }
    }

    return Bitmap.createBitmap(pixels, mQrWidth, mQrHeight, Bitmap.Config.RGB_565);
  }
}
