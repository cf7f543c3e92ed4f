/*
 * Binds the item_workbench_app_expand layout, a LinearLayout root also exposed as
 * layoutWorkAppExpand that holds an image view and a text view. inflate delegates to bind, which
 * returns a filled instance or throws an exception naming the missing view.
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

public final class ItemWorkbenchAppExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout layoutWorkAppExpand;

  @NonNull
  public final TextView tv;

  private ItemWorkbenchAppExpandBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout layoutWorkAppExpand, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.layoutWorkAppExpand = layoutWorkAppExpand;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkbenchAppExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkbenchAppExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the inflater returns it directly. It is added to parent
    // only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_workbench_app_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkbenchAppExpandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run iv first, then tv. If both are missing, the message names iv, because the
      // block is left at the first failure.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a root that is not a LinearLayout passes the iv
      // check and then throws ClassCastException.
      LinearLayout layoutWorkAppExpand = (LinearLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemWorkbenchAppExpandBinding((LinearLayout) rootView, iv, layoutWorkAppExpand,
          tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
