/*
 * Gives typed access to the container, title toolbar and title text of the
 * activity_msg_through_train layout. inflate creates the layout under an optional parent and hands
 * the root to bind. bind resolves the three children in the order container, toolbar, title. It
 * returns a binding only if all three exist, and otherwise throws naming the first absent ID.
 */
package com.sysarix.kuasheng.biz.toptab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.toptab.R;

public final class ActivityMsgThroughTrainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar titleToolBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityMsgThroughTrainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout container, @NonNull Toolbar titleToolBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.titleToolBar = titleToolBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgThroughTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgThroughTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps the inflated layout root as the view handed to
    // bind, while parent still supplies layout params; attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_msg_through_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgThroughTrainBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so a break out of the block reports the exact view that was
    // not found.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title_tool_bar;
      Toolbar titleToolBar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayoutCompat requires the layout's root element to be of that type.
      return new ActivityMsgThroughTrainBinding((LinearLayoutCompat) rootView, container,
          titleToolBar, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
