/*
 * Wraps one inflated kye_history_sub_list_item view tree and exposes its eleven child views as
 * typed final fields, along with the root under two names. Either inflate overload builds the tree
 * and hands its root to bind. bind resolves each required id in a fixed order and constructs the
 * object only once all of them are found. If any id is absent, the first missing one is reported
 * by a NullPointerException, so no instance is built with a missing view. The root must be a
 * LinearLayout.
 */
package com.sysarix.kuansheng.biz_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuansheng.biz_profile.R;
import com.sysarix.kuansheng.profile.widget.VerticalDashedLine;

public final class KyeHistorySubListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that bind also stores in rlRootContent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final LinearLayout desc2Content;

  @NonNull
  public final TextView desc3;

  @NonNull
  public final LinearLayout desc3Content;

  @NonNull
  public final ImageView ivDesc1Icon;

  /**
   * bind does not look this up as a child. It casts the root itself, because findChildViewById
   * searches only beneath the root and would not match the root's own id.
   */
  @NonNull
  public final LinearLayout rlRootContent;

  @NonNull
  public final RelativeLayout topContent;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc3;

  /**
   * If the layout declares a different class under this id, the typed assignment in bind fails
   * with a ClassCastException instead of yielding null.
   */
  @NonNull
  public final VerticalDashedLine vLine1;

  @NonNull
  public final VerticalDashedLine vLine2;

  @NonNull
  public final VerticalDashedLine vLine3;

  /**
   * Private so that bind is the only caller, which means every argument has already been checked
   * non-null.
   */
  private KyeHistorySubListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView desc2,
      @NonNull LinearLayout desc2Content, @NonNull TextView desc3,
      @NonNull LinearLayout desc3Content, @NonNull ImageView ivDesc1Icon,
      @NonNull LinearLayout rlRootContent, @NonNull RelativeLayout topContent,
      @NonNull TextView tvDesc1, @NonNull TextView tvDesc3, @NonNull VerticalDashedLine vLine1,
      @NonNull VerticalDashedLine vLine2, @NonNull VerticalDashedLine vLine3) {
    this.rootView = rootView;
    this.desc2 = desc2;
    this.desc2Content = desc2Content;
    this.desc3 = desc3;
    this.desc3Content = desc3Content;
    this.ivDesc1Icon = ivDesc1Icon;
    this.rlRootContent = rlRootContent;
    this.topContent = topContent;
    this.tvDesc1 = tvDesc1;
    this.tvDesc3 = tvDesc3;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KyeHistorySubListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to derive layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KyeHistorySubListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching layout params can be built. Attaching here would make
    // inflate return the parent instead of this item's root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.kye_history_sub_list_item, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KyeHistorySubListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search, so a break leaves it naming the first view not found. For
    // example, if desc2 and desc2Content are found but desc3 is missing, the block exits at desc3
    // and the later ids are never searched.
    missingId: {
      id = R.id.desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.desc2Content;
      LinearLayout desc2Content = ViewBindings.findChildViewById(rootView, id);
      if (desc2Content == null) {
        break missingId;
      }

      id = R.id.desc3;
      TextView desc3 = ViewBindings.findChildViewById(rootView, id);
      if (desc3 == null) {
        break missingId;
      }

      id = R.id.desc3Content;
      LinearLayout desc3Content = ViewBindings.findChildViewById(rootView, id);
      if (desc3Content == null) {
        break missingId;
      }

      id = R.id.ivDesc1Icon;
      ImageView ivDesc1Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc1Icon == null) {
        break missingId;
      }

      // This cast runs between lookups. A root that is not a LinearLayout throws
      // ClassCastException here, provided the five earlier views were all found.
      LinearLayout rlRootContent = (LinearLayout) rootView;

      id = R.id.topContent;
      RelativeLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvDesc3;
      TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.vLine1;
      VerticalDashedLine vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      VerticalDashedLine vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.vLine3;
      VerticalDashedLine vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      return new KyeHistorySubListItemBinding((LinearLayout) rootView, desc2, desc2Content, desc3,
          desc3Content, ivDesc1Icon, rlRootContent, topContent, tvDesc1, tvDesc3, vLine1, vLine2,
          vLine3);
    }
    // Turns the numeric id into its resource name, so in the desc3 example the message ends with
    // id/desc3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
