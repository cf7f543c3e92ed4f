/*
 * Binds a layout whose root is itself a single TextView, so there are no child lookups. bind only
 * checks that rootView is non-null and casts it, which makes tvLabel and getRoot() the same view.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.my.R;

import java.util.Objects;

public final class ItemNotifyLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLabel;

  private ItemNotifyLabelBinding(@NonNull TextView rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotifyLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotifyLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notify_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotifyLabelBinding bind(@NonNull View rootView) {
    // A null rootView throws a NullPointerException with the message "rootView" here, before the
    // cast is attempted.
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException if the root is not a TextView. There is no missing-id path because
    // nothing is looked up by id.
    TextView tvLabel = (TextView) rootView;

    return new ItemNotifyLabelBinding((TextView) rootView, tvLabel);
  }
}
