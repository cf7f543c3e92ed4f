/*
 * Binds the item_group_in_or_quit_record layout, whose root is a ConstraintLayout, to typed
 * references for a header image and three text views. Both inflate overloads end in bind. bind
 * resolves every child by ID before any instance exists, so a constructed binding never holds a
 * null view.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.im.R;

public final class ItemGroupInOrQuitRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaskImageView ivHeader;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTime;

  private ItemGroupInOrQuitRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaskImageView ivHeader, @NonNull TextView tvName, @NonNull TextView tvReason,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupInOrQuitRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupInOrQuitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the parent still supplies
    // layout params from the XML. The add happens below, and passing true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_group_in_or_quit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupInOrQuitRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the ID of the last lookup tried, so after a break the message below names the first
    // view not found. For example, it names tv_reason's full resource name when iv_header and
    // tv_name resolved but tv_reason did not.
    missingId: {
      id = R.id.iv_header;
      MaskImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups succeed; a root of another type
      // ends in ClassCastException rather than the missing-view error.
      return new ItemGroupInOrQuitRecordBinding((ConstraintLayout) rootView, ivHeader, tvName,
          tvReason, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
