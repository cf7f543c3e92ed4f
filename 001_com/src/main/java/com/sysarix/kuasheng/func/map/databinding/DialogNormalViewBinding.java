/*
 * Maps the dialog_normal_view layout, a RelativeLayout root with title and content TextViews, left
 * and right Buttons, three LinearLayouts and a divider view, to typed fields. inflate builds the
 * view tree and passes it to bind, which finds each child by ID in a fixed order. bind creates the
 * instance only when all seven lookups succeed; otherwise it throws with the first missing ID.
 */
package com.sysarix.kuasheng.func.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.func.map.R;

public final class DialogNormalViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView content;

  /**
   * Typed as plain View, so any view type with that ID is accepted.
   */
  @NonNull
  public final View dialogCaroutDivider;

  /**
   * The same object as rootView; bind casts the root and passes it for both fields.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTip;

  @NonNull
  public final Button left;

  @NonNull
  public final LinearLayout linearPhoneView;

  @NonNull
  public final Button right;

  @NonNull
  public final TextView title;

  private DialogNormalViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull TextView content,
      @NonNull View dialogCaroutDivider, @NonNull RelativeLayout layoutRoot,
      @NonNull LinearLayout layoutTip, @NonNull Button left, @NonNull LinearLayout linearPhoneView,
      @NonNull Button right, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.content = content;
    this.dialogCaroutDivider = dialogCaroutDivider;
    this.layoutRoot = layoutRoot;
    this.layoutTip = layoutTip;
    this.left = left;
    this.linearPhoneView = linearPhoneView;
    this.right = right;
    this.title = title;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the view is added below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_normal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalViewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a break leaves it at the first missing child. For example,
    // with only title absent, all six earlier lookups run and id ends as R.id.title.
    int id;
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialog_carout_divider;
      View dialogCaroutDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaroutDivider == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after the first three children are found. It does not change id.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.layout_tip;
      LinearLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.left;
      Button left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.linear_phone_view;
      LinearLayout linearPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (linearPhoneView == null) {
        break missingId;
      }

      id = R.id.right;
      Button right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the same root fills both rootView and
      // layoutRoot.
      return new DialogNormalViewBinding((RelativeLayout) rootView, buttonLayout, content,
          dialogCaroutDivider, layoutRoot, layoutTip, left, linearPhoneView, right, title);
    }
    // Only a break reaches this point; the numeric ID becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
