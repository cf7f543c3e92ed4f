/*
 * Holds typed references to the views of the item_binder_app_home_empty layout. inflate inflates
 * the layout and passes its root to bind. bind finds the single id'd child, layout_to_works, and
 * throws if it is absent. The root must be a LinearLayout, because it is cast and kept both as
 * rootView and as layoutWorksEmpty.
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
public final class ItemBinderAppHomeEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutToWorks;

  /**
   * Same object as rootView; it comes from the cast root, not from a lookup by id.
   */
  @NonNull
  public final LinearLayout layoutWorksEmpty;

  private ItemBinderAppHomeEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutToWorks, @NonNull LinearLayout layoutWorksEmpty) {
    this.rootView = rootView;
    this.layoutToWorks = layoutToWorks;
    this.layoutWorksEmpty = layoutWorksEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderAppHomeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderAppHomeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; when attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.item_binder_app_home_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderAppHomeEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The one lookup in this binding, so a missing-view error here always names layout_to_works.
      id = R.id.layout_to_works;
      FrameLayout layoutToWorks = ViewBindings.findChildViewById(rootView, id);
      if (layoutToWorks == null) {
        break missingId;
      }

      // The cast runs on the given root after the lookup; a root of another type fails with
      // ClassCastException.
      LinearLayout layoutWorksEmpty = (LinearLayout) rootView;

      return new ItemBinderAppHomeEmptyBinding((LinearLayout) rootView, layoutToWorks,
          layoutWorksEmpty);
    }
    // Only a null result for layout_to_works leads here; getResourceName puts its entry name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
