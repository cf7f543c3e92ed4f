/*
 * Binds the activity_todo_users layout, whose root is a LinearLayout, to eight typed fields.
 * inflate builds the tree and passes it to bind, which finds seven children by ID and reuses the
 * root as llRoot. It calls the private constructor only when all seven were found; otherwise it
 * throws with the missing view's resource name.
 */
package com.sysarix.kuasheng.biz.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.todo.R;

public final class ActivityTodoUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Same object as the root returned by getRoot. bind assigns it from the root instead of an ID
   * lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvCount;

  private ActivityTodoUsersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout emptyLayout,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvAdd,
      @NonNull AppCompatTextView tvCount) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.ivClose = ivClose;
    this.llRoot = llRoot;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.tvAdd = tvAdd;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent and leaves it unattached.
   */
  @NonNull
  public static ActivityTodoUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Adding the view to parent is a separate step
    // when attachToParent is true, which is why bind gets the root and not the parent.
    View root = inflater.inflate(R.layout.activity_todo_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that is a LinearLayout holding the seven required IDs. Each found view must
   * match its declared type, or a ClassCastException is thrown.
   */
  @NonNull
  public static ActivityTodoUsersBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id pointing at the first
    // absent view.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This cast sits between lookups. With a root that is not a LinearLayout, a missing
      // contentLayout, emptyLayout or ivClose is reported first, before the cast throws.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ActivityTodoUsersBinding((LinearLayout) rootView, contentLayout, emptyLayout,
          ivClose, llRoot, rlTitle, rvList, tvAdd, tvCount);
    }
    // Example: a layout without rvList passes the first four lookups and breaks at rvList. id then
    // holds R.id.rvList, and the thrown message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
