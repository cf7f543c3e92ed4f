/*
 * View binding for dialog_medal: it inflates the layout and exposes its medal image and three text
 * views as non-null fields. bind searches the four ids in order, and the first one that is absent
 * aborts with a NullPointerException naming the resource. A binding is therefore only built when
 * every view exists.
 */
package com.sysarix.kuangsheng.biz.medal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuangsheng.biz.medal.R;

@SuppressWarnings("unchecked")
public final class DialogMedalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMedalPic;

  @NonNull
  public final TextView tvMedalDesc;

  @NonNull
  public final TextView tvMedalLight;

  @NonNull
  public final TextView tvMedalName;

  private DialogMedalBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMedalPic,
      @NonNull TextView tvMedalDesc, @NonNull TextView tvMedalLight,
      @NonNull TextView tvMedalName) {
    this.rootView = rootView;
    this.ivMedalPic = ivMedalPic;
    this.tvMedalDesc = tvMedalDesc;
    this.tvMedalLight = tvMedalLight;
    this.tvMedalName = tvMedalName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached so parent only supplies layout params. attachToParent true then
    // adds it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedalBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so it identifies the failing view once the block is left.
    int id;
    missingId: {
      id = R.id.iv_medal_pic;
      ImageView ivMedalPic = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalPic == null) {
        break missingId;
      }

      id = R.id.tv_medal_desc;
      TextView tvMedalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalDesc == null) {
        break missingId;
      }

      id = R.id.tv_medal_light;
      TextView tvMedalLight = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalLight == null) {
        break missingId;
      }

      // This is the last lookup, so passing it means all four views exist and construction below
      // can proceed.
      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      // The root view is cast to FrameLayout, and any other root type throws ClassCastException
      // here.
      return new DialogMedalBinding((FrameLayout) rootView, ivMedalPic, tvMedalDesc,
          tvMedalLight, tvMedalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_medal_light is absent, the message ends with that view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
