/*
 * Wraps the custom repeat dialog layout: a ScrollView root with a confirm TextView and a
 * RecyclerView under the same ids as the plain repeat dialog. Callers either inflate the layout,
 * which routes the new root through bind, or call bind on an existing root. bind looks up both
 * children in order and throws a NullPointerException naming the first id it cannot find.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;

public final class DialogCalendarSelRepeatCustomBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final RecyclerView recycler;

  private DialogCalendarSelRepeatCustomBinding(@NonNull ScrollView rootView,
      @NonNull TextView confirmButton, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarSelRepeatCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarSelRepeatCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; it is not attached here. The attach step below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_calendar_sel_repeat_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarSelRepeatCustomBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Breaking out of this label skips the constructor and reaches the throw, with id still
    // holding the lookup that failed.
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

      // The root must be a ScrollView, or this cast throws a ClassCastException even though every
      // child was found.
      return new DialogCalendarSelRepeatCustomBinding((ScrollView) rootView, confirmButton,
          recycler);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/recycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
