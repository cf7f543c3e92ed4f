/*
 * Binds the floating pop menu layout: a RelativeLayout root that also serves as container, a
 * GridView of operations, and a LinearLayout wrapping them. bind reuses the root as container and
 * finds the other two by id in order, throwing a NullPointerException that names the first one
 * absent.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ViewFloatPopMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final GridView gvOperation;

  @NonNull
  public final LinearLayout operationContainer;

  private ViewFloatPopMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull GridView gvOperation,
      @NonNull LinearLayout operationContainer) {
    this.rootView = rootView;
    this.container = container;
    this.gvOperation = gvOperation;
    this.operationContainer = operationContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatPopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatPopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_float_pop_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatPopMenuBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its id.
    int id;
    missingId: {
      // Cast without a lookup, so a root of another type fails with ClassCastException before id
      // is first set.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.gv_operation;
      GridView gvOperation = ViewBindings.findChildViewById(rootView, id);
      if (gvOperation == null) {
        break missingId;
      }

      // Reached only when gv_operation was found; if both are missing, the error names
      // gv_operation.
      id = R.id.operation_container;
      LinearLayout operationContainer = ViewBindings.findChildViewById(rootView, id);
      if (operationContainer == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as container.
      return new ViewFloatPopMenuBinding((RelativeLayout) rootView, container, gvOperation,
          operationContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
