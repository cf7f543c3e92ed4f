/*
 * Binds the dialog_work_fragment_text layout, whose FrameLayout root holds a title, a
 * CustomTextView body, left and right TextView buttons, an image, a hint LinearLayout and a
 * RelativeLayout background. inflate creates the view tree and delegates to bind; bind finds all
 * seven children by id and only then calls the private constructor, so every public field of a
 * returned binding is non-null. A missing child surfaces as a NullPointerException naming its
 * resource.
 */
package com.sysarix.kuasheng.biz.accurate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.accurate.R;
import com.sysarix.kuasheng.common.ui.widget.CustomTextView;

public final class DialogWorkFragmentTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btLeft;

  @NonNull
  public final TextView btRight;

  @NonNull
  public final ImageView ivKyeUpdateDialogBox;

  @NonNull
  public final LinearLayout llHintView;

  /**
   * The layout element for tv_content must be a CustomTextView, otherwise the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CustomTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout updateRelativeBg;

  private DialogWorkFragmentTextBinding(@NonNull FrameLayout rootView, @NonNull TextView btLeft,
      @NonNull TextView btRight, @NonNull ImageView ivKyeUpdateDialogBox,
      @NonNull LinearLayout llHintView, @NonNull CustomTextView tvContent,
      @NonNull TextView tvTitle, @NonNull RelativeLayout updateRelativeBg) {
    this.rootView = rootView;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.ivKyeUpdateDialogBox = ivKyeUpdateDialogBox;
    this.llHintView = llHintView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.updateRelativeBg = updateRelativeBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkFragmentTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no parent-derived layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkFragmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_work_fragment_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkFragmentTextBinding bind(@NonNull View rootView) {
    // Looks up each required child view; throws if one is missing.
    int id;
    // Lookups run in a fixed order, bt_left first and update_relative_bg last, and the first null
    // breaks out of the block. For example, if only ll_hint_view is absent, the first three
    // lookups succeed and the fourth breaks with id set to R.id.ll_hint_view.
    missingId: {
      id = R.id.bt_left;
      TextView btLeft = ViewBindings.findChildViewById(rootView, id);
      if (btLeft == null) {
        break missingId;
      }

      id = R.id.bt_right;
      TextView btRight = ViewBindings.findChildViewById(rootView, id);
      if (btRight == null) {
        break missingId;
      }

      id = R.id.iv_kye_update_dialog_box;
      ImageView ivKyeUpdateDialogBox = ViewBindings.findChildViewById(rootView, id);
      if (ivKyeUpdateDialogBox == null) {
        break missingId;
      }

      id = R.id.ll_hint_view;
      LinearLayout llHintView = ViewBindings.findChildViewById(rootView, id);
      if (llHintView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      CustomTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.update_relative_bg;
      RelativeLayout updateRelativeBg = ViewBindings.findChildViewById(rootView, id);
      if (updateRelativeBg == null) {
        break missingId;
      }

      return new DialogWorkFragmentTextBinding((FrameLayout) rootView, btLeft, btRight,
          ivKyeUpdateDialogBox, llHintView, tvContent, tvTitle, updateRelativeBg);
    }
    // getResourceName turns the id into its full package:type/entry name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
