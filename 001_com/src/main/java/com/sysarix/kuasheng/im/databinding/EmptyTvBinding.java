/*
 * Wraps the empty_tv layout, a RelativeLayout root holding one text view, in a holder that exposes
 * that text view. Both inflate overloads inflate detached and call bind, which requires the
 * single_tv child and throws an exception naming it if it is absent.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class EmptyTvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView singleTv;

  /**
   * Takes the root and its one child, both already found by bind.
   */
  private EmptyTvBinding(@NonNull RelativeLayout rootView, @NonNull TextView singleTv) {
    this.rootView = rootView;
    this.singleTv = singleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the caller decides where the root goes and which
    // layout parameters it gets.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the RelativeLayout itself, which bind casts; a null
    // parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.empty_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyTvBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    // With only one child, reaching the code after this block always means single_tv was missing.
    missingId: {
      id = R.id.single_tv;
      TextView singleTv = ViewBindings.findChildViewById(rootView, id);
      if (singleTv == null) {
        break missingId;
      }

      // Cast to RelativeLayout; a different root type throws ClassCastException even when
      // single_tv is found.
      return new EmptyTvBinding((RelativeLayout) rootView, singleTv);
    }
    // The resulting message ends in ":id/single_tv", the only id this bind can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
