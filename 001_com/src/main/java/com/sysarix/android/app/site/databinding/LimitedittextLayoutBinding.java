/*
 * Gives typed access to a layout whose root is a LinearLayout and which holds a RelativeLayout, an
 * EditText and a TextView. Both inflate overloads end in bind. bind looks up each required child
 * by id and builds the binding only when all three are found. Otherwise it throws an exception
 * naming the first id it could not find.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.android.app.site.R;

public final class LimitedittextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final TextView tvLimit;

  private LimitedittextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull EditText edittext, @NonNull TextView tvLimit) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.edittext = edittext;
    this.tvLimit = tvLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitedittextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitedittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // but leaves attaching to the next step. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.limitedittext_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitedittextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the shared error path, with id still
    // holding the id that failed. For example, a missing edittext is reported as R.id.edittext and
    // not as content_layout.
    missingId: {
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout. Any other root type fails here with
      // ClassCastException, and only after all three lookups have succeeded.
      return new LimitedittextLayoutBinding((LinearLayout) rootView, contentLayout, edittext,
          tvLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
