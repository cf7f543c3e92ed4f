/*
 * Wraps the include_calendar_no_data layout, a LinearLayout root holding an image ImageView and a
 * text TextView, which bind locates after either inflate overload creates the tree. A missing
 * child stops bind with a NullPointerException naming its id, so a returned binding always has
 * both views.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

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

import com.sysarix.kuasheng.biz.calendar.R;

@SuppressWarnings("unused") public final class IncludeCalendarNoDataBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView image;

  @NonNull public final TextView text;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private IncludeCalendarNoDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCalendarNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCalendarNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.include_calendar_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCalendarNoDataBinding bind(@NonNull View rootView) {
    int id;
    // Checks image before text, so that order decides which id the error reports when both are
    // missing.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new IncludeCalendarNoDataBinding((LinearLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
