/*
 * Inflates and binds a ConstraintLayout-rooted layout holding two TextViews, fullContent and
 * fullTitle. inflate builds the tree and passes its root to bind. bind looks up both ids below
 * that root in a fixed order and wraps the results, or throws if either is absent.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class WmFullDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fullContent;

  @NonNull
  public final TextView fullTitle;

  private WmFullDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fullContent, @NonNull TextView fullTitle) {
    this.rootView = rootView;
    this.fullContent = fullContent;
    this.fullTitle = fullTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFullDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFullDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. If parent is non-null it
    // only provides layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.wm_full_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFullDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.fullContent;
      TextView fullContent = ViewBindings.findChildViewById(rootView, id);
      if (fullContent == null) {
        break missingId;
      }

      // Reached only once fullContent was found. If both views are missing, the error names
      // fullContent, since it is checked first.
      id = R.id.fullTitle;
      TextView fullTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullTitle == null) {
        break missingId;
      }

      return new WmFullDialogLayoutBinding((ConstraintLayout) rootView, fullContent, fullTitle);
    }
    // id still holds the last id tried, so getResourceName yields a name of the form
    // package:id/fullTitle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
