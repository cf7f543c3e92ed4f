/*
 * Holds typed references into a loading row laid out in a LinearLayout, made up of a text view and
 * an ImageView named progressbar. inflate creates the root and passes it to bind. bind finds
 * loading_tv, then progressbar, and wraps both together with the root. Whichever lookup fails
 * first determines the ID named in the thrown exception.
 */
package com.sysarix.kuasheng.common.ui.databinding;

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

import com.sysarix.kuasheng.common.ui.R;

public final class LayoutLoadingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingTv;

  /**
   * progressbar is typed as an ImageView, not a ProgressBar, so callers get ImageView methods
   * only.
   */
  @NonNull
  public final ImageView progressbar;

  private LayoutLoadingItemBinding(@NonNull LinearLayout rootView, @NonNull TextView loadingTv,
      @NonNull ImageView progressbar) {
    this.rootView = rootView;
    this.loadingTv = loadingTv;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; attaching is left to addView, which runs only when
    // attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten just before each lookup, a break always leaves it naming the
    // failed child. If loading_tv is present but progressbar is not, id is R.id.progressbar when
    // the exception is built.
    missingId: {
      id = R.id.loading_tv;
      TextView loadingTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingTv == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ImageView progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, so an unexpected root type
      // surfaces as ClassCastException, not as a missing-ID error.
      return new LayoutLoadingItemBinding((LinearLayout) rootView, loadingTv, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
