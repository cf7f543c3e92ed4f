/*
 * Gives typed access to a chat list item whose LinearLayout root holds a single text view. inflate
 * builds the root and optionally attaches it to a parent. bind finds the text view by ID and
 * exposes the root a second time as lnMessageParent.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;

public final class WmInMeetingBonusMsgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusMsgTxt;

  @NonNull
  public final LinearLayout lnMessageParent;

  private WmInMeetingBonusMsgItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bonusMsgTxt, @NonNull LinearLayout lnMessageParent) {
    this.rootView = rootView;
    this.bonusMsgTxt = bonusMsgTxt;
    this.lnMessageParent = lnMessageParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInMeetingBonusMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInMeetingBonusMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item root comes back rather than parent. The root is added
    // below only if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.wm_in_meeting_bonus_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInMeetingBonusMsgItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bonusMsgTxt;
      TextView bonusMsgTxt = ViewBindings.findChildViewById(rootView, id);
      if (bonusMsgTxt == null) {
        break missingId;
      }

      // The root is reused rather than searched for, because the child lookup never matches
      // rootView itself. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout lnMessageParent = (LinearLayout) rootView;

      return new WmInMeetingBonusMsgItemBinding((LinearLayout) rootView, bonusMsgTxt,
          lnMessageParent);
    }
    // This is reached only when bonusMsgTxt is missing, since that is the one lookup in bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
