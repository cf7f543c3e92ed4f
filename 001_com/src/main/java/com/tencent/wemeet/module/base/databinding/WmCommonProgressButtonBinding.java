/*
 * Binds a progress-button layout that is inflated into a given parent, which then acts as the
 * binding's root. bind searches that parent for a ProgressBar named loading and a TextView named
 * name, and builds the binding only if both are present. A missing view raises a
 * NullPointerException that carries its resource name.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

import java.util.Objects;

public final class WmCommonProgressButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView name;

  private WmCommonProgressButtonBinding(@NonNull View rootView, @NonNull ProgressBar loading,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.loading = loading;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCommonProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a container there is nowhere to attach the layout and nothing to bind, so a null
    // parent fails here with "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_common_progress_button, parent);
    // Binds parent rather than a fresh view, because the layout's views now live directly in
    // parent.
    return bind(parent);
  }

  /**
   * loading is checked before name, so when both are missing the error names loading.
   */
  @NonNull
  public static WmCommonProgressButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new WmCommonProgressButtonBinding(rootView, loading, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
