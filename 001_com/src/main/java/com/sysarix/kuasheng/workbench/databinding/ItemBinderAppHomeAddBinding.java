/*
 * Holds typed references to the views of the item_binder_app_home_add layout. inflate inflates the
 * layout and passes its root to bind. bind finds the one child with an id, layout_apps_add, and
 * throws if it is absent. The root must be a LinearLayout, because it is cast and stored both as
 * rootView and as layoutCommonEmpty.
 */
package com.sysarix.kuasheng.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.workbench.R;

@SuppressWarnings("all")
public final class ItemBinderAppHomeAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutAppsAdd;

  /**
   * Same object as rootView; bind fills it from the cast root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout layoutCommonEmpty;

  private ItemBinderAppHomeAddBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutAppsAdd, @NonNull LinearLayout layoutCommonEmpty) {
    this.rootView = rootView;
    this.layoutAppsAdd = layoutAppsAdd;
    this.layoutCommonEmpty = layoutCommonEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderAppHomeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderAppHomeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachToParent true requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.item_binder_app_home_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderAppHomeAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The only id lookup, so any missing-view error from this class names layout_apps_add.
      id = R.id.layout_apps_add;
      FrameLayout layoutAppsAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppsAdd == null) {
        break missingId;
      }

      // No null check is needed here, since rootView is the view the method was given, but a root
      // of another type fails with ClassCastException.
      LinearLayout layoutCommonEmpty = (LinearLayout) rootView;

      return new ItemBinderAppHomeAddBinding((LinearLayout) rootView, layoutAppsAdd,
          layoutCommonEmpty);
    }
    // Reached only when layout_apps_add was not found; the message holds its resource entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
