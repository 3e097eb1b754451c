/*
 * Binds the scene list, the scene name field and the icon image of EditSceneActivity by id through
 * ButterKnife, and clears them in unbind. The ids and types here must match the views in the
 * activity's layout.
 */
package com.lannero.zddzn.activity.scene;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;
import com.lannero.zddzn.view.CustomRecyclerView;

public class EditSceneActivity_ViewBinding implements Unbinder {
  private EditSceneActivity target;

  public EditSceneActivity_ViewBinding(EditSceneActivity target) {
    // Searches from the window's decor view, so this constructor only works after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public EditSceneActivity_ViewBinding(EditSceneActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, and the message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", CustomRecyclerView.class);
    target.mEdSceneName = Utils.findRequiredViewAsType(source, R.id.et_scene_name, "field 'mEdSceneName'", EditText.class);
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditSceneActivity target = this.target;
    // Guards against a second unbind; target is cleared before the fields so a repeat call is
    // caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEdSceneName = null;
    target.mImgIcon = null;
  }
}
