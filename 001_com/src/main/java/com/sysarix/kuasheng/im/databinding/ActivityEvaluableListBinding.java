/*
 * Binds the activity_evaluable_list layout, a LinearLayout root with a single required
 * FrameLayout, flContainerEvaluable. inflate defers to bind, which throws NullPointerException
 * naming the id when that frame is missing.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ActivityEvaluableListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainerEvaluable;

  private ActivityEvaluableListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainerEvaluable) {
    this.rootView = rootView;
    this.flContainerEvaluable = flContainerEvaluable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; with attachToParent true the root
    // is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_evaluable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluableListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, the error path can only ever report flContainerEvaluable.
      id = R.id.flContainerEvaluable;
      FrameLayout flContainerEvaluable = ViewBindings.findChildViewById(rootView, id);
      if (flContainerEvaluable == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityEvaluableListBinding((LinearLayout) rootView, flContainerEvaluable);
    }
    // getResourceName supplies the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
