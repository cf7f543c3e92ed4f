/*
 * Binds the wm_msg_menu layout, a LinearLayout root holding a content container, a
 * ChatingMenuListView, an arrow image, three text views and two plain views. Both inflate methods
 * produce the root unattached, optionally add it to parent, and hand it to bind. bind looks up all
 * eight children in a fixed order, stops at the first that is missing and throws with its resource
 * name. It casts the root and builds the binding only when every child is found.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.ChatingMenuListView;

public final class WmMsgMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ChatingMenuListView menuList;

  @NonNull
  public final ImageView msgMenuArrow;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRecall;

  /**
   * vCopyRecall and vRecallDelete are typed as View, so their lookups accept a view of any class.
   */
  @NonNull
  public final View vCopyRecall;

  @NonNull
  public final View vRecallDelete;

  private WmMsgMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull ChatingMenuListView menuList, @NonNull ImageView msgMenuArrow,
      @NonNull TextView tvCopy, @NonNull TextView tvDelete, @NonNull TextView tvRecall,
      @NonNull View vCopyRecall, @NonNull View vRecallDelete) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.menuList = menuList;
    this.msgMenuArrow = msgMenuArrow;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvRecall = tvRecall;
    this.vCopyRecall = vCopyRecall;
    this.vRecallDelete = vRecallDelete;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmMsgMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmMsgMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the LinearLayout root that bind casts; parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.wm_msg_menu, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmMsgMenuBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    // For example, if tvCopy is absent, llContent, menuList and msgMenuArrow are found first. The
    // block is then left with id set to R.id.tvCopy, and the message ends with tvCopy's full
    // resource name. tvDelete and the ids after it are never looked up.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.menuList;
      ChatingMenuListView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.msgMenuArrow;
      ImageView msgMenuArrow = ViewBindings.findChildViewById(rootView, id);
      if (msgMenuArrow == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvRecall;
      TextView tvRecall = ViewBindings.findChildViewById(rootView, id);
      if (tvRecall == null) {
        break missingId;
      }

      id = R.id.vCopyRecall;
      View vCopyRecall = ViewBindings.findChildViewById(rootView, id);
      if (vCopyRecall == null) {
        break missingId;
      }

      id = R.id.vRecallDelete;
      View vRecallDelete = ViewBindings.findChildViewById(rootView, id);
      if (vRecallDelete == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a wrong root type shows up as a ClassCastException
      // only when every child exists.
      return new WmMsgMenuBinding((LinearLayout) rootView, llContent, menuList, msgMenuArrow,
          tvCopy, tvDelete, tvRecall, vCopyRecall, vRecallDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
