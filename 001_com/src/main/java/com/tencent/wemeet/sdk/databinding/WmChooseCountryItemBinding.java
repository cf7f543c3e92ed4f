/*
 * Keeps direct references to the three text views and the plain view inside a list item whose root
 * is a LinearLayout. Unlike a layout merged into a parent, this one is inflated as its own root
 * and optionally attached to a parent, and bind receives that root.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmChooseCountryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChooseCountryCatalog;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final View vChooseCountryDevLine;

  private WmChooseCountryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChooseCountryCatalog, @NonNull TextView tvCountryCode,
      @NonNull TextView tvCountryName, @NonNull View vChooseCountryDevLine) {
    this.rootView = rootView;
    this.tvChooseCountryCatalog = tvChooseCountryCatalog;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryName = tvCountryName;
    this.vChooseCountryDevLine = vChooseCountryDevLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmChooseCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmChooseCountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only supplies layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.wm_choose_country_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmChooseCountryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // As in the other lookups, id is set before each search, so if tvCountryCode is missing the
    // error names R.id.tvCountryCode and the later IDs are skipped.
    missingId: {
      id = R.id.tvChooseCountryCatalog;
      TextView tvChooseCountryCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCountryCatalog == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.vChooseCountryDevLine;
      View vChooseCountryDevLine = ViewBindings.findChildViewById(rootView, id);
      if (vChooseCountryDevLine == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; it runs only after all four children were
      // found, so another root type fails here with a ClassCastException.
      return new WmChooseCountryItemBinding((LinearLayout) rootView, tvChooseCountryCatalog,
          tvCountryCode, tvCountryName, vChooseCountryDevLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
