/*
 * Collects the views of the wm_view_form_input layout: a title, an operation text, an editable
 * content field, and a divider above and below. inflate puts the layout's children into the given
 * parent and binds against it, so the parent is the root. In bind, each divider view found by id
 * is handed to WmViewDividerBinding.bind, which uses that view as both its root and its divider.
 * The order of the lookups decides which id an error reports.
 */
package com.tencent.wemeet.sdk.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.util.R;

public final class WmViewFormInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Wraps a view found in this layout, so bottomDivider.getRoot() and bottomDivider.divider are
   * the same view; the same holds for topDivider.
   */
  @NonNull
  public final WmViewDividerBinding bottomDivider;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final WmViewDividerBinding topDivider;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvTitle;

  private WmViewFormInputBinding(@NonNull View rootView,
      @NonNull WmViewDividerBinding bottomDivider, @NonNull EditText editContent,
      @NonNull WmViewDividerBinding topDivider, @NonNull TextView tvOperation,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.editContent = editContent;
    this.topDivider = topDivider;
    this.tvOperation = tvOperation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewFormInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into a non-null parent attaches the children and returns the parent, so the result
    // is ignored and parent itself is bound.
    inflater.inflate(R.layout.wm_view_form_input, parent);
    return bind(parent);
  }

  @NonNull
  public static WmViewFormInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }
      // WmViewDividerBinding.bind only checks for null, which the check just above has already
      // ruled out, so this wrap cannot fail here.
      WmViewDividerBinding binddottomDivider = WmViewDividerBinding.bind(bottomDivider);

      id = R.id.editContent;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }
      WmViewDividerBinding bindtopDivider = WmViewDividerBinding.bind(topDivider);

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

      return new WmViewFormInputBinding((View) rootView, binddottomDivider, editContent,
          bindtopDivider, tvOperation, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
