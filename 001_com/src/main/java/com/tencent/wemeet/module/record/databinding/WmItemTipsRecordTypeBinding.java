/*
 * Wraps the layout wm_item_tips_record_type, whose LinearLayout root holds two images, a tip text
 * and a FrameLayout, so callers reach those views as typed fields instead of looking them up.
 * Either inflate overload builds the view tree and hands it to bind, and bind can also be called
 * directly on a tree inflated elsewhere. bind checks every required child by id and fails on the
 * first one absent, so a holder only exists when all fields are set.
 */
package com.tencent.wemeet.module.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.record.R;

/**
 * Description: 录制提示view
 */
public final class WmItemTipsRecordTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout localRecord;

  @NonNull
  public final ImageView localRecordIcon;

  @NonNull
  public final ImageView localRecordIcon2;

  @NonNull
  public final TextView localRecordTipsText;

  @NonNull
  public final FrameLayout recordIcon;

  private WmItemTipsRecordTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout localRecord, @NonNull ImageView localRecordIcon,
      @NonNull ImageView localRecordIcon2, @NonNull TextView localRecordTipsText,
      @NonNull FrameLayout recordIcon) {
    this.rootView = rootView;
    this.localRecord = localRecord;
    this.localRecordIcon = localRecordIcon;
    this.localRecordIcon2 = localRecordIcon2;
    this.localRecordTipsText = localRecordTipsText;
    this.recordIcon = recordIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemTipsRecordTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater applies none of the root's XML layout params and the result
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemTipsRecordTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below, so attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.wm_item_tips_record_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemTipsRecordTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking it, so a break out of this block leaves id naming
    // the first missing view; for example, a missing localRecordTipsText ends the checks there,
    // recordIcon is never searched, and the message below names localRecordTipsText.
    missingId: {
      // This cast runs before any child lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child exists.
      LinearLayout localRecord = (LinearLayout) rootView;

      id = R.id.localRecordIcon;
      // findChildViewById searches the root's children, not the root itself.
      ImageView localRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (localRecordIcon == null) {
        break missingId;
      }

      id = R.id.localRecordIcon2;
      ImageView localRecordIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (localRecordIcon2 == null) {
        break missingId;
      }

      id = R.id.localRecordTipsText;
      TextView localRecordTipsText = ViewBindings.findChildViewById(rootView, id);
      if (localRecordTipsText == null) {
        break missingId;
      }

      id = R.id.recordIcon;
      FrameLayout recordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
        break missingId;
      }

      return new WmItemTipsRecordTypeBinding((LinearLayout) rootView, localRecord, localRecordIcon,
          localRecordIcon2, localRecordTipsText, recordIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
