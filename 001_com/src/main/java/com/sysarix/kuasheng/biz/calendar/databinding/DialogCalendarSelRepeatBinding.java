/*
 * Wraps the repeat-selection dialog layout: a RelativeLayout root holding a confirm TextView and a
 * RecyclerView, exposed as typed final fields. The two inflate overloads create the layout and
 * hand its root to bind, and callers that already hold an inflated root call bind directly. bind
 * resolves each child by id and fails fast, naming the missing id.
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

public final class DialogCalendarSelRepeatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final RecyclerView recycler;

  private DialogCalendarSelRepeatBinding(@NonNull RelativeLayout rootView,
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
  public static DialogCalendarSelRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarSelRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach off lets the parent supply layout params while still
    // returning the layout's own root. Because attaching is done by hand below, passing
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_calendar_sel_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarSelRepeatBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block to the throw. The error therefore names only the
    // first absent view in lookup order: if confirm_button exists but recycler does not, recycler
    // is reported.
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

      // A root that is not a RelativeLayout fails here with a ClassCastException instead of the
      // missing-view error.
      return new DialogCalendarSelRepeatBinding((RelativeLayout) rootView, confirmButton, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
