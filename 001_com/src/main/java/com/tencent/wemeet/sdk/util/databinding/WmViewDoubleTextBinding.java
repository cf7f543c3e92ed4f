/*
 * Gives typed access to the title and operation text views of the wm_view_double_text layout. The
 * single inflate puts the layout's children straight into the given parent and binds against that
 * parent, so the parent becomes the binding's root.
 */
package com.tencent.wemeet.sdk.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.util.R;

public final class WmViewDoubleTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvTitle;

  private WmViewDoubleTextBinding(@NonNull View rootView, @NonNull TextView tvOperation,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvOperation = tvOperation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewDoubleTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the children to a non-null parent, so there
    // is no attach flag and no detached form. A null parent is rejected before inflating.
    inflater.inflate(R.layout.wm_view_double_text, parent);
    return bind(parent);
  }

  /**
   * Finds tvOperation and then tvTitle below rootView. If both are missing, the error names only
   * tvOperation, because the first break ends the search.
   */
  @NonNull
  public static WmViewDoubleTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tvOperation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WmViewDoubleTextBinding((View) rootView, tvOperation, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
