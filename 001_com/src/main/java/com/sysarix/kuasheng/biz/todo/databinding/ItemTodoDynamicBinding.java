package com.sysarix.kuasheng.biz.todo.databinding;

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

import com.sysarix.kuasheng.biz.todo.R;

public final class ItemTodoDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ImageView viewPoint;

  private ItemTodoDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull LinearLayout layoutLeft,
      @NonNull TextView tvDesc, @NonNull TextView tvTime, @NonNull View viewLine,
      @NonNull ImageView viewPoint) {
    this.rootView = rootView;
    this.layout = layout;
    this.layoutLeft = layoutLeft;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a row with no parent, so the inflater does not apply the layout_ attributes on the
    // row's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand, so a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_todo_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoDynamicBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root view itself fills layout, so there is no lookup and no null check for it.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      // The cast above runs before any lookup, so a root of another type fails with
      // ClassCastException before any missing id can be reported.
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, R.id.layout_left);
      if (layoutLeft == null) {
        id = R.id.layout_left;
        break missingId;
      }

      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        id = R.id.tv_desc;
        break missingId;
      }

      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
      if (viewLine == null) {
        id = R.id.view_line;
        break missingId;
      }

      ImageView viewPoint = ViewBindings.findChildViewById(rootView, R.id.view_point);
      if (viewPoint == null) {
        id = R.id.view_point;
        break missingId;
      }

      // rootView goes in twice: once as the root and once as layout, so both refer to the same
      // view.
      return new ItemTodoDynamicBinding((RelativeLayout) rootView, relativeLayout, layoutLeft,
          tvDesc, tvTime, viewLine, viewPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only through a break, so id is always assigned here, and the message carries
    // the resource name of the first child not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
