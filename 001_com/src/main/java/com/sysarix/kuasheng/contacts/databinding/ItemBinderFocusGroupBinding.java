/*
 * Binds the group item layout R.layout.item_binder_focus_group to typed references. bind finds
 * five children by id and treats the RelativeLayout root as the sixth reference, rootGroupItem, so
 * getRoot() and rootGroupItem return the same object. A binding is created only when every lookup
 * succeeds; otherwise the first missing id is reported in a NullPointerException.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.contacts.R;

public final class ItemBinderFocusGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconGroup;

  @NonNull
  public final ImageView ivGroupHead;

  @NonNull
  public final RelativeLayout rootGroupItem;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupNumbers;

  @NonNull
  public final View vGroupLine;

  private ItemBinderFocusGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconGroup, @NonNull ImageView ivGroupHead,
      @NonNull RelativeLayout rootGroupItem, @NonNull TextView tvGroupName,
      @NonNull TextView tvGroupNumbers, @NonNull View vGroupLine) {
    this.rootView = rootView;
    this.iconGroup = iconGroup;
    this.ivGroupHead = ivGroupHead;
    this.rootGroupItem = rootGroupItem;
    this.tvGroupName = tvGroupName;
    this.tvGroupNumbers = tvGroupNumbers;
    this.vGroupLine = vGroupLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderFocusGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderFocusGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. A true attachToParent requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_binder_focus_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderFocusGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order decides the reported id: with icon_group and v_group_line both absent,
    // icon_group is named.
    missingId: {
      id = R.id.icon_group;
      ImageView iconGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconGroup == null) {
        break missingId;
      }

      id = R.id.iv_group_head;
      ImageView ivGroupHead = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupHead == null) {
        break missingId;
      }

      // rootGroupItem is the root itself, cast rather than searched for. The cast runs between
      // lookups, so a root that is not a RelativeLayout throws ClassCastException before
      // tvGroupName is checked.
      RelativeLayout rootGroupItem = (RelativeLayout) rootView;

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvGroupNumbers;
      TextView tvGroupNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNumbers == null) {
        break missingId;
      }

      id = R.id.v_group_line;
      View vGroupLine = ViewBindings.findChildViewById(rootView, id);
      if (vGroupLine == null) {
        break missingId;
      }

      // The root is cast a second time for the private field; both casts yield the same object.
      return new ItemBinderFocusGroupBinding((RelativeLayout) rootView, iconGroup, ivGroupHead,
          rootGroupItem, tvGroupName, tvGroupNumbers, vGroupLine);
    }
    // Resolves the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
