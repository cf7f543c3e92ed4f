/*
 * Wraps the item_group_black layout, a LinearLayout root with five required children: a check
 * image, a MaskImageView, a member layout, a name label and a WorkStatusView. Both inflate
 * overloads hand the new tree to bind. bind checks each child in order and either builds the
 * immutable holder or throws with the resource name of the first absent id.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.common.ui.widget.WorkStatusView;
import com.sysarix.kuasheng.im.R;

public final class ItemGroupBlackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final MaskImageView ivHead;

  @NonNull
  public final LinearLayout llMemberLayout;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final WorkStatusView viewWorkStatus;

  private ItemGroupBlackBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivCheck,
      @NonNull MaskImageView ivHead, @NonNull LinearLayout llMemberLayout,
      @NonNull AppCompatTextView tvName, @NonNull WorkStatusView viewWorkStatus) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivHead = ivHead;
    this.llMemberLayout = llMemberLayout;
    this.tvName = tvName;
    this.viewWorkStatus = viewWorkStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBlackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned detached, with no layout parameters taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters during inflation. Attaching is a separate
    // addView step that requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBlackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.llMemberLayout;
      LinearLayout llMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMemberLayout == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The resource id is view_work_status while the field is viewWorkStatus, so a missing view
      // is reported under the underscore name. A view of another class here throws
      // ClassCastException at this assignment.
      id = R.id.view_work_status;
      WorkStatusView viewWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkStatus == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout runs only once all five children are found, so a
      // missing child is reported before any mismatch in the root's class.
      return new ItemGroupBlackBinding((LinearLayout) rootView, ivCheck, ivHead, llMemberLayout,
          tvName, viewWorkStatus);
    }
    // Example: if tvName is absent, ivCheck, ivHead and llMemberLayout were found, and the message
    // ends with ":id/tvName"; view_work_status is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
