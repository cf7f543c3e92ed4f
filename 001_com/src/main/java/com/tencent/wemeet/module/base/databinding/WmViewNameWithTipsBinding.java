/*
 * Binds the name entry area of the wm_view_name_with_tips layout: a clear-button image, the name
 * EditText, and title and tips texts. inflate puts the layout into the caller's parent and binds
 * that parent, so the parent is the binding root. bind resolves the four ids in order and throws
 * for the first missing one, so no partly filled binding can exist.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

import java.util.Objects;

public final class WmViewNameWithTipsBinding implements ViewBinding {
  /**
   * Set to the view given to bind, which after inflate is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvSetNameTips;

  private WmViewNameWithTipsBinding(@NonNull View rootView, @NonNull ImageView btnClear,
      @NonNull EditText etName, @NonNull TextView tvNameTitle, @NonNull TextView tvSetNameTips) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.etName = etName;
    this.tvNameTitle = tvNameTitle;
    this.tvSetNameTips = tvSetNameTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewNameWithTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches into parent because parent is non-null. The returned view is that same parent, so
    // the result is not needed.
    inflater.inflate(R.layout.wm_view_name_with_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static WmViewNameWithTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvSetNameTips;
      TextView tvSetNameTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSetNameTips == null) {
        break missingId;
      }

      return new WmViewNameWithTipsBinding((View) rootView, btnClear, etName, tvNameTitle,
          tvSetNameTips);
    }
    // Reachable only through a break, with id left on the view that was not found. For example, it
    // holds etName when btnClear matched but etName did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
