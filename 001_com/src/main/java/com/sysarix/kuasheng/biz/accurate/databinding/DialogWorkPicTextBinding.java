/*
 * Binds the dialog_work_pic_text layout: a LinearLayout root with a RoundedImageView head image, a
 * title, a CustomTextView body and left and right TextView buttons. Both inflate overloads end in
 * bind, which can also be used on a view already inflated elsewhere; it verifies the five required
 * children and throws before construction if any is absent.
 */
package com.sysarix.kuasheng.biz.accurate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.accurate.R;
import com.sysarix.kuasheng.common.ui.roundedimageview.RoundedImageView;
import com.sysarix.kuasheng.common.ui.widget.CustomTextView;

public final class DialogWorkPicTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btLeft;

  @NonNull
  public final TextView btRight;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final CustomTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogWorkPicTextBinding(@NonNull LinearLayout rootView, @NonNull TextView btLeft,
      @NonNull TextView btRight, @NonNull RoundedImageView ivHead,
      @NonNull CustomTextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkPicTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkPicTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater regardless of attachToParent, and the root is added manually
    // afterwards; bind then runs on the root either way.
    View root = inflater.inflate(R.layout.dialog_work_pic_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkPicTextBinding bind(@NonNull View rootView) {
    // Looks up each required child view; throws if one is missing.
    int id;
    // Each lookup overwrites id before searching, so breaking out leaves id naming exactly the
    // view that was not found; with bt_left and bt_right present but iv_head absent, id ends as
    // R.id.iv_head.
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

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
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

      // Reached only when all five lookups were non-null; the root must be a LinearLayout for the
      // cast to succeed.
      return new DialogWorkPicTextBinding((LinearLayout) rootView, btLeft, btRight, ivHead,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
