/*
 * Binds the item_work_app layout to an icon image and a module-name text view; its LinearLayout
 * root also serves as the container field. Callers get an instance only through inflate or bind.
 * inflate builds the views and hands the root to bind, which checks each required child and fails
 * fast, naming the first one that is absent.
 */
package com.sysarix.kuasheng.workbench.databinding;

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

import com.sysarix.kuasheng.workbench.R;

public final class ItemWorkAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView mIconImg;

  @NonNull
  public final TextView mModuleName;

  private ItemWorkAppBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView mIconImg, @NonNull TextView mModuleName) {
    this.rootView = rootView;
    this.container = container;
    this.mIconImg = mIconImg;
    this.mModuleName = mModuleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root. Attaching afterwards keeps the
    // layout params derived from parent and still lets the add be skipped.
    View root = inflater.inflate(R.layout.item_work_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // container is the same object as rootView. This cast runs before any lookup, so a root that
      // is not a LinearLayout throws ClassCastException rather than the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.mIconImg;
      ImageView mIconImg = ViewBindings.findChildViewById(rootView, id);
      if (mIconImg == null) {
        break missingId;
      }

      id = R.id.mModuleName;
      TextView mModuleName = ViewBindings.findChildViewById(rootView, id);
      if (mModuleName == null) {
        break missingId;
      }

      return new ItemWorkAppBinding((LinearLayout) rootView, container, mIconImg, mModuleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
