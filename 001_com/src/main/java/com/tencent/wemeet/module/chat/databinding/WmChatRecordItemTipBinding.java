/*
 * Wraps a tip row whose whole layout is one TextView. bind null-checks the given view, casts it,
 * and uses it both as the root and as the lnMessageParent field.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;

public final class WmChatRecordItemTipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the root, so text set through either reference shows in the one view.
   */
  @NonNull
  public final TextView lnMessageParent;

  private WmChatRecordItemTipBinding(@NonNull TextView rootView, @NonNull TextView lnMessageParent) {
    this.rootView = rootView;
    this.lnMessageParent = lnMessageParent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmChatRecordItemTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmChatRecordItemTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_chat_record_item_tip, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmChatRecordItemTipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup: the root must itself be a TextView, otherwise this cast throws
    // ClassCastException.
    TextView lnMessageParent = (TextView) rootView;

    return new WmChatRecordItemTipBinding((TextView) rootView, lnMessageParent);
  }
}
