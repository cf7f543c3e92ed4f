package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tencent.wemeet.sdk.R;

public final class WmAfterMeetingPictureViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCardBg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView btnMain;

  @NonNull
  public final ImageView btnClose;

  private WmAfterMeetingPictureViewBinding(@NonNull View rootView, @NonNull ImageView ivCardBg, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull ImageView btnMain, @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.ivCardBg = ivCardBg;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.btnMain = btnMain;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmAfterMeetingPictureViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_after_meeting_picture_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmAfterMeetingPictureViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_card_bg;
      ImageView ivCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.btn_main;
      ImageView btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      return new WmAfterMeetingPictureViewBinding(rootView, ivCardBg, tvTitle, tvContent, btnMain, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
