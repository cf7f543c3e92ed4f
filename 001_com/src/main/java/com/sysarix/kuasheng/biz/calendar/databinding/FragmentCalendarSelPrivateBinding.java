/*
 * Binds the fragment_calendar_sel_private layout: inflate creates the tree and passes it to bind,
 * which needs a confirm_button TextView and a recycler RecyclerView beneath a RelativeLayout root,
 * and returns a binding that holds all three.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;

@SuppressWarnings("unused") public final class FragmentCalendarSelPrivateBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView confirmButton;

  @NonNull public final RecyclerView recycler;

  /**
   * Reached only from bind, after both children have been found.
   */
  private FragmentCalendarSelPrivateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView confirmButton, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarSelPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarSelPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching, if asked for, happens at addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calendar_sel_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarSelPrivateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The order of checks decides which id is reported: if both views are missing, the message
    // names confirm_button.
    missingId: {
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new FragmentCalendarSelPrivateBinding((RelativeLayout) rootView, confirmButton,
          recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
