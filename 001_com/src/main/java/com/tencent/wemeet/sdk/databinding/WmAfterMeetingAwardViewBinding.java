package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tencent.wemeet.sdk.R;

public final class WmAfterMeetingAwardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView ivAwardCard;

  @NonNull
  public final Button btnMain;

  @NonNull
  public final Button btnSecond;

  @NonNull
  public final ImageView btnClose;

  private WmAfterMeetingAwardViewBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull ImageView ivAwardCard, @NonNull Button btnMain, @NonNull Button btnSecond, @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.ivAwardCard = ivAwardCard;
    this.btnMain = btnMain;
    this.btnSecond = btnSecond;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmAfterMeetingAwardViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_after_meeting_award_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmAfterMeetingAwardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.iv_award_card;
      ImageView ivAwardCard = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardCard == null) {
        break missingId;
      }

      id = R.id.btn_main;
      Button btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btn_second;
      Button btnSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnSecond == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      return new WmAfterMeetingAwardViewBinding(rootView, tvTitle, tvContent, ivAwardCard, btnMain, btnSecond, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
