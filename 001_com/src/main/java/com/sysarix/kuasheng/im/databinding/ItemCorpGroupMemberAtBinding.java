/*
 * Holds direct references to the nine named child views of one item_corp_group_member_at layout,
 * so callers read fields instead of repeating view lookups. Both inflate overloads build the view
 * tree and pass it to bind, and bind can also be called alone on a tree inflated elsewhere. bind
 * checks every required child before it calls the private constructor, so a returned instance
 * never holds a null field. If a child is missing, bind throws a NullPointerException that names
 * the first view it could not find.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.common.ui.widget.WorkStatusView;
import com.sysarix.kuasheng.im.R;

public final class ItemCorpGroupMemberAtBinding implements ViewBinding {
  /**
   * Private, and getRoot returns this same LinearLayout, which is the object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout flHead;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final MaskImageView ivHead;

  @NonNull
  public final ImageView ivTouristTag;

  @NonNull
  public final LinearLayout llMemberLayout;

  @NonNull
  public final View marginDivider;

  @NonNull
  public final AppCompatTextView tvCover;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final WorkStatusView viewWorkStatus;

  private ItemCorpGroupMemberAtBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout flHead, @NonNull AppCompatImageView ivCheck,
      @NonNull MaskImageView ivHead, @NonNull ImageView ivTouristTag,
      @NonNull LinearLayout llMemberLayout, @NonNull View marginDivider,
      @NonNull AppCompatTextView tvCover, @NonNull AppCompatTextView tvName,
      @NonNull WorkStatusView viewWorkStatus) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.ivCheck = ivCheck;
    this.ivHead = ivHead;
    this.ivTouristTag = ivTouristTag;
    this.llMemberLayout = llMemberLayout;
    this.marginDivider = marginDivider;
    this.tvCover = tvCover;
    this.tvName = tvName;
    this.viewWorkStatus = viewWorkStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCorpGroupMemberAtBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params built from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCorpGroupMemberAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A supplied parent only provides layout params, and
    // attaching is done separately below, so this call returns the item's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_corp_group_member_at, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent then throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCorpGroupMemberAtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set just before each lookup, so when a check breaks out of this block, id still holds
    // the id of the missing view. Checks run in a fixed order, and only the first absent view is
    // reported.
    missingId: {
      id = R.id.fl_head;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches.
      ConstraintLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivHead;
      MaskImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivTouristTag;
      ImageView ivTouristTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTouristTag == null) {
        break missingId;
      }

      id = R.id.llMemberLayout;
      LinearLayout llMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMemberLayout == null) {
        break missingId;
      }

      id = R.id.margin_divider;
      View marginDivider = ViewBindings.findChildViewById(rootView, id);
      if (marginDivider == null) {
        break missingId;
      }

      id = R.id.tvCover;
      AppCompatTextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_work_status;
      WorkStatusView viewWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ItemCorpGroupMemberAtBinding((LinearLayout) rootView, flHead, ivCheck, ivHead,
          ivTouristTag, llMemberLayout, marginDivider, tvCover, tvName, viewWorkStatus);
    }
    // Example: if ivHead is absent, the break leaves id equal to R.id.ivHead, and getResourceName
    // turns it into that resource's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
