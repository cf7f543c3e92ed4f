/*
 * Binds the webinar prepare-mode bar layout, whose root is a WebinarPrepareModeView, to fields for
 * its button, icon and label. inflate creates the layout, optionally adds it to a parent, and
 * passes the root to bind. bind requires all three children and names the first missing one in its
 * exception.
 */
package com.tencent.wemeet.module.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.misc.R;
import com.tencent.wemeet.module.misc.view.WebinarPrepareModeView;

public final class WmMiscWebinarPrepareModeBarBinding implements ViewBinding {
  @NonNull
  private final WebinarPrepareModeView rootView;

  @NonNull
  public final TextView prepareModeButton;

  @NonNull
  public final ImageView prepareModeIcon;

  @NonNull
  public final TextView prepareModeLabel;

  private WmMiscWebinarPrepareModeBarBinding(@NonNull WebinarPrepareModeView rootView,
      @NonNull TextView prepareModeButton, @NonNull ImageView prepareModeIcon,
      @NonNull TextView prepareModeLabel) {
    this.rootView = rootView;
    this.prepareModeButton = prepareModeButton;
    this.prepareModeIcon = prepareModeIcon;
    this.prepareModeLabel = prepareModeLabel;
  }

  @Override
  @NonNull
  public WebinarPrepareModeView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmMiscWebinarPrepareModeBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmMiscWebinarPrepareModeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so a non-null parent only provides layout
    // params; the add happens just below.
    View root = inflater.inflate(R.layout.wm_misc_webinar_prepare_mode_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmMiscWebinarPrepareModeBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports exactly the child that was not found. Checks
    // run in field order, so only the first missing child is named.
    missingId: {
      id = R.id.prepareModeButton;
      TextView prepareModeButton = ViewBindings.findChildViewById(rootView, id);
      if (prepareModeButton == null) {
        break missingId;
      }

      id = R.id.prepareModeIcon;
      ImageView prepareModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (prepareModeIcon == null) {
        break missingId;
      }

      id = R.id.prepareModeLabel;
      TextView prepareModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (prepareModeLabel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // WebinarPrepareModeView, even when all three children exist.
      return new WmMiscWebinarPrepareModeBarBinding((WebinarPrepareModeView) rootView,
          prepareModeButton, prepareModeIcon, prepareModeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
