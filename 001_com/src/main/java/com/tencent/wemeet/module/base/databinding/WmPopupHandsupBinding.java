/*
 * Binds the single count TextView of the wm_popup_handsup layout inside a parent the caller
 * supplies. inflate adds the views into parent and binds against it, so parent is the binding
 * root. bind throws naming the id if the TextView is absent.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class WmPopupHandsupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvHandsupCount;

  private WmPopupHandsupBinding(@NonNull View rootView, @NonNull TextView tvHandsupCount) {
    this.rootView = rootView;
    this.tvHandsupCount = tvHandsupCount;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmPopupHandsupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the views go into it; a null parent fails here with the
    // parameter's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // This inflate form attaches and returns parent, hence bind(parent).
    inflater.inflate(R.layout.wm_popup_handsup, parent);
    return bind(parent);
  }

  @NonNull
  public static WmPopupHandsupBinding bind(@NonNull View rootView) {
    // On a missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tvHandsupCount;
      TextView tvHandsupCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHandsupCount == null) {
        break missingId;
      }

      // rootView stays an uncast View, so the parent may be any container type.
      return new WmPopupHandsupBinding(rootView, tvHandsupCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
