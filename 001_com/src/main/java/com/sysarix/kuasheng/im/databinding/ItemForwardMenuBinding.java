/*
 * Holds references to the views of one item_forward_menu row: two ImageViews, two TextViews and a
 * divider View. The root RelativeLayout is exposed a second time as container. Both inflate
 * overloads end in bind, which collects the five children by id. It either returns a complete
 * holder or throws and names the first child that is missing.
 */
package com.sysarix.kuasheng.im.databinding;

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

import com.sysarix.kuasheng.im.R;

public final class ItemForwardMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as the root returned by getRoot. bind assigns it by casting, not by a
   * lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvTitleRight;

  private ItemForwardMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView leftIv, @NonNull View line,
      @NonNull ImageView rightIv, @NonNull TextView titleTv, @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.container = container;
    this.leftIv = leftIv;
    this.line = line;
    this.rightIv = rightIv;
    this.titleTv = titleTv;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForwardMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching goes through addView, not the inflater, so the root is added once. If attachToParent
   * is true and the parent is null, that addView call fails.
   */
  @NonNull
  public static ItemForwardMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_forward_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForwardMenuBinding bind(@NonNull View rootView) {
    // The first required child that is missing ends the block; its id is then reported.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a RelativeLayout throws ClassCastException
      // before any child is searched.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.left_iv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // This is the last check. If, say, title_tv and tv_title_right are both absent, the message
      // names title_tv, since it is checked first.
      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      return new ItemForwardMenuBinding((RelativeLayout) rootView, container, leftIv, line, rightIv,
          titleTv, tvTitleRight);
    }
    // id still holds the value set just before the failed lookup. getResourceName expands it to
    // the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
