/*
 * Binds the dialog_mall layout to five required children under a RelativeLayout root: one
 * ImageView, three TextViews and one RelativeLayout. inflate builds the view tree and calls bind.
 * bind finds each child by id in a fixed order and throws on the first one missing, so a returned
 * binding always has every field set.
 */
package com.sysarix.kuasheng.biz.popupchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.popupchain.R;

public final class DialogMallBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivKyeUpdateDialogBox;

  public final TextView tvClose;

  public final TextView tvContent;

  public final TextView tvJump;

  public final RelativeLayout updateRelativeBg;

  /**
   * Only bind calls this constructor, after every lookup has succeeded.
   */
  private DialogMallBinding(RelativeLayout rootView, ImageView ivKyeUpdateDialogBox,
      TextView tvClose, TextView tvContent, TextView tvJump, RelativeLayout updateRelativeBg) {
    this.rootView = rootView;
    this.ivKyeUpdateDialogBox = ivKyeUpdateDialogBox;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
    this.tvJump = tvJump;
    this.updateRelativeBg = updateRelativeBg;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogMallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogMallBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so bind always receives the layout
    // root. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMallBinding bind(View rootView) {
    int id;
    // Lookups run in this order, so the error names the first missing view. For example, if
    // tv_close and tv_jump are both absent, the error reports tv_close.
    missingId: {
      id = R.id.iv_kye_update_dialog_box;
      ImageView ivKyeUpdateDialogBox = ViewBindings.findChildViewById(rootView, id);
      if (ivKyeUpdateDialogBox == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.update_relative_bg;
      RelativeLayout updateRelativeBg = ViewBindings.findChildViewById(rootView, id);
      if (updateRelativeBg == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException.
      return new DialogMallBinding((RelativeLayout) rootView, ivKyeUpdateDialogBox, tvClose,
          tvContent, tvJump, updateRelativeBg);
    }
    // Converts the id recorded at the failing lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
