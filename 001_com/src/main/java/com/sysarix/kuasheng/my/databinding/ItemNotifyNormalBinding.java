/*
 * Holds typed references to the children of the item_notify_normal layout: a switch button, a
 * title, a right-hand text and image with their own row, and two plain views. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up the seven required
 * children in a fixed order and builds the holder only if every one is found. The fields are final
 * and set once, so a holder refers to a single inflated tree.
 */
package com.sysarix.kuasheng.my.databinding;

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

import com.sysarix.kuasheng.common.ui.widget.SwitchButton;
import com.sysarix.kuasheng.my.R;

public final class ItemNotifyNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton btnSwitch;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTop;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemNotifyNormalBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton btnSwitch,
      @NonNull ImageView ivRight, @NonNull LinearLayout layoutRight, @NonNull TextView tvRight,
      @NonNull TextView tvTitle, @NonNull View viewLine, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.ivRight = ivRight;
    this.layoutRight = layoutRight;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotifyNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotifyNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply the root's layout
    // params. Attaching happens separately below, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_notify_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotifyNormalBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    // Each step sets id before it searches, so on failure id names that child. For example, if
    // btn_switch is found but iv_right is not, the break leaves id at R.id.iv_right and the later
    // children are never searched.
    missingId: {
      id = R.id.btn_switch;
      SwitchButton btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemNotifyNormalBinding((LinearLayout) rootView, btnSwitch, ivRight, layoutRight,
          tvRight, tvTitle, viewLine, viewTop);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
