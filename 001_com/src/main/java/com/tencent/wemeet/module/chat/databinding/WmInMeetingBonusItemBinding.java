/*
 * Gives typed access to a chat list item that shows a bonus card (container, icon, title and
 * content), a sender name, tip text, a normal-message area and placeholder views. Here inflate
 * creates a standalone root and only optionally adds it to a parent, and bind requires the root
 * itself to be a LinearLayout. bind looks up ten child views in order and reuses the root as
 * lnMessageParent, so those two references are the same object.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;

public final class WmInMeetingBonusItemBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout, so getRoot can return it without a cast. bind enforces this
   * type by casting the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bonusContainer;

  @NonNull
  public final TextView bonusContent;

  @NonNull
  public final ImageView bonusIcon;

  @NonNull
  public final TextView bonusTitle;

  @NonNull
  public final View leftPlaceHolder;

  /**
   * This is not a separate child: it refers to the same view as rootView.
   */
  @NonNull
  public final LinearLayout lnMessageParent;

  @NonNull
  public final LinearLayout middlePlaceHolder;

  @NonNull
  public final LinearLayout msgNormal;

  @NonNull
  public final TextView msgTips;

  @NonNull
  public final View rightPlaceHolder;

  @NonNull
  public final TextView tvMsgUsername;

  private WmInMeetingBonusItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bonusContainer, @NonNull TextView bonusContent,
      @NonNull ImageView bonusIcon, @NonNull TextView bonusTitle, @NonNull View leftPlaceHolder,
      @NonNull LinearLayout lnMessageParent, @NonNull LinearLayout middlePlaceHolder,
      @NonNull LinearLayout msgNormal, @NonNull TextView msgTips, @NonNull View rightPlaceHolder,
      @NonNull TextView tvMsgUsername) {
    this.rootView = rootView;
    this.bonusContainer = bonusContainer;
    this.bonusContent = bonusContent;
    this.bonusIcon = bonusIcon;
    this.bonusTitle = bonusTitle;
    this.leftPlaceHolder = leftPlaceHolder;
    this.lnMessageParent = lnMessageParent;
    this.middlePlaceHolder = middlePlaceHolder;
    this.msgNormal = msgNormal;
    this.msgTips = msgTips;
    this.rightPlaceHolder = rightPlaceHolder;
    this.tvMsgUsername = tvMsgUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInMeetingBonusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the root gets no layout params from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInMeetingBonusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params from
    // parent while leaving the view unattached. The returned view is therefore the item root
    // rather than parent.
    View root = inflater.inflate(R.layout.wm_in_meeting_bonus_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. The item is appended as parent's
      // last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInMeetingBonusItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bonusContainer;
      ConstraintLayout bonusContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusContainer == null) {
        break missingId;
      }

      id = R.id.bonusContent;
      TextView bonusContent = ViewBindings.findChildViewById(rootView, id);
      if (bonusContent == null) {
        break missingId;
      }

      id = R.id.bonusIcon;
      ImageView bonusIcon = ViewBindings.findChildViewById(rootView, id);
      if (bonusIcon == null) {
        break missingId;
      }

      id = R.id.bonusTitle;
      TextView bonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle == null) {
        break missingId;
      }

      id = R.id.leftPlaceHolder;
      View leftPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (leftPlaceHolder == null) {
        break missingId;
      }

      // The root is taken directly instead of looked up, because findChildViewById only searches
      // below rootView. A root that is not a LinearLayout throws ClassCastException here, before
      // the remaining lookups run.
      LinearLayout lnMessageParent = (LinearLayout) rootView;

      id = R.id.middlePlaceHolder;
      LinearLayout middlePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (middlePlaceHolder == null) {
        break missingId;
      }

      id = R.id.msgNormal;
      LinearLayout msgNormal = ViewBindings.findChildViewById(rootView, id);
      if (msgNormal == null) {
        break missingId;
      }

      id = R.id.msgTips;
      TextView msgTips = ViewBindings.findChildViewById(rootView, id);
      if (msgTips == null) {
        break missingId;
      }

      id = R.id.rightPlaceHolder;
      View rightPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (rightPlaceHolder == null) {
        break missingId;
      }

      id = R.id.tvMsgUsername;
      TextView tvMsgUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgUsername == null) {
        break missingId;
      }

      // The same root is cast again for the rootView parameter, so rootView and lnMessageParent
      // end up identical.
      return new WmInMeetingBonusItemBinding((LinearLayout) rootView, bonusContainer, bonusContent,
          bonusIcon, bonusTitle, leftPlaceHolder, lnMessageParent, middlePlaceHolder, msgNormal,
          msgTips, rightPlaceHolder, tvMsgUsername);
    }
    // For example, if msgNormal is absent, the six lookups before it succeed. id is then
    // R.id.msgNormal, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
