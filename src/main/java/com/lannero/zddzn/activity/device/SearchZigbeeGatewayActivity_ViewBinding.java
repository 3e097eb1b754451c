/*
 * ButterKnife binding for SearchZigbeeGatewayActivity. It fills the four @BindView fields from the
 * activity's view tree and clears them on unbind.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class SearchZigbeeGatewayActivity_ViewBinding implements Unbinder {
  private SearchZigbeeGatewayActivity target;

  /**
   * Binds against the window's decor view, so the content layout must already be set.
   */
  public SearchZigbeeGatewayActivity_ViewBinding(SearchZigbeeGatewayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: findRequiredViewAsType throws if the id is missing or the view has a
   * different type.
   */
  public SearchZigbeeGatewayActivity_ViewBinding(SearchZigbeeGatewayActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    target.mTvTiming = Utils.findRequiredViewAsType(source, R.id.tv_timing, "field 'mTvTiming'", TextView.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", Button.class);
  }

  @Override
  public void unbind() {
    SearchZigbeeGatewayActivity target = this.target;
    // A second unbind call throws, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBar = null;
    target.mTvTiming = null;
    target.mBtnSearch = null;
  }
}
