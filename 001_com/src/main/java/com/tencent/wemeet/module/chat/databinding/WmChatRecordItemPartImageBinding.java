/*
 * Binds an image row for a chat record: a RelativeLayout root holding a masked image, a
 * send-loading spinner and a LinearLayout used as a progress area. Each inflate overload produces
 * the root and hands it to bind. bind resolves the three children by id and, if any is absent,
 * throws naming the first missing id.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.im.MaskImageView;

public final class WmChatRecordItemPartImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaskImageView ivMsgImage;

  @NonNull
  public final ProgressBar pbSendLoading;

  /**
   * A LinearLayout found by id, typed separately from the ProgressBar above.
   */
  @NonNull
  public final LinearLayout progressRecord;

  private WmChatRecordItemPartImageBinding(@NonNull RelativeLayout rootView,
      @NonNull MaskImageView ivMsgImage, @NonNull ProgressBar pbSendLoading,
      @NonNull LinearLayout progressRecord) {
    this.rootView = rootView;
    this.ivMsgImage = ivMsgImage;
    this.pbSendLoading = pbSendLoading;
    this.progressRecord = progressRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmChatRecordItemPartImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmChatRecordItemPartImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching, if requested, happens next, so the returned root is always
    // the layout's own root.
    View root = inflater.inflate(R.layout.wm_chat_record_item_part_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmChatRecordItemPartImageBinding bind(@NonNull View rootView) {
    // Lookups run in the order ivMsgImage, pbSendLoading, progressRecord; the first absent one is
    // the one reported.
    int id;
    missingId: {
      id = R.id.ivMsgImage;
      MaskImageView ivMsgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgImage == null) {
        break missingId;
      }

      id = R.id.pbSendLoading;
      ProgressBar pbSendLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbSendLoading == null) {
        break missingId;
      }

      id = R.id.progressRecord;
      LinearLayout progressRecord = ViewBindings.findChildViewById(rootView, id);
      if (progressRecord == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails with ClassCastException here.
      return new WmChatRecordItemPartImageBinding((RelativeLayout) rootView, ivMsgImage,
          pbSendLoading, progressRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
