/*
 * Wraps the auto-response edit layout, whose only required child is a FrameLayout with ID
 * container, together with its root LinearLayoutCompat. inflate creates the tree unattached,
 * optionally adds it to a parent, and then relies on bind to find the container and build the
 * holder.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.my.R;

public final class ActivityAutoResponseEditBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final FrameLayout container;

  private ActivityAutoResponseEditBinding(LinearLayoutCompat rootView, FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ActivityAutoResponseEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAutoResponseEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_auto_response_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAutoResponseEditBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, any failure here always reports the container ID.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ActivityAutoResponseEditBinding((LinearLayoutCompat) rootView, container);
    }
    // getResourceName makes the failing ID readable in the exception text instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
