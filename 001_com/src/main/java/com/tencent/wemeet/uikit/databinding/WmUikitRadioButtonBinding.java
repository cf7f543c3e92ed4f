/*
 * Binds the radio button layout's two text views, title and bottom title: inflate adds the views
 * into the caller's parent and bind finds both under that parent, keeping the parent as root.
 */
package com.tencent.wemeet.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.uikit.R;

import java.util.Objects;

public final class WmUikitRadioButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Field order puts the bottom title first, and bind looks it up first too.
   */
  @NonNull
  public final TextView tvRadioButtonBottomTitle;

  @NonNull
  public final TextView tvRadioButtonTitle;

  private WmUikitRadioButtonBinding(@NonNull View rootView,
      @NonNull TextView tvRadioButtonBottomTitle, @NonNull TextView tvRadioButtonTitle) {
    this.rootView = rootView;
    this.tvRadioButtonBottomTitle = tvRadioButtonBottomTitle;
    this.tvRadioButtonTitle = tvRadioButtonTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmUikitRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // After this call the layout's views are children of parent, so bind can find them there.
    inflater.inflate(R.layout.wm_uikit_radio_button, parent);
    return bind(parent);
  }

  @NonNull
  public static WmUikitRadioButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    // Both views must be present; one null breaks out before the constructor.
    missingId: {
      id = R.id.tvRadioButtonBottomTitle;
      TextView tvRadioButtonBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioButtonBottomTitle == null) {
        break missingId;
      }

      id = R.id.tvRadioButtonTitle;
      TextView tvRadioButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioButtonTitle == null) {
        break missingId;
      }

      return new WmUikitRadioButtonBinding(rootView, tvRadioButtonBottomTitle, tvRadioButtonTitle);
    }
    // With the title absent but the bottom title found, id is R.id.tvRadioButtonTitle and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
