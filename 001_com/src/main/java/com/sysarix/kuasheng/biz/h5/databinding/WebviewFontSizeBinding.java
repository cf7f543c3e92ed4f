/*
 * Wraps the webview_font_size layout, a LinearLayout root containing one PhasedSeekBar, and
 * exposes that bar as frontSeekbar. inflate builds the view unattached, adds it to the parent if
 * asked, and passes it to bind. bind finds the bar by id or throws, naming the missing resource.
 */
package com.sysarix.kuasheng.biz.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.h5.R;
import com.sysarix.kuasheng.biz.h5.ui.widget.PhasedSeekBar;

public final class WebviewFontSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhasedSeekBar frontSeekbar;

  private WebviewFontSizeBinding(@NonNull LinearLayout rootView,
      @NonNull PhasedSeekBar frontSeekbar) {
    this.rootView = rootView;
    this.frontSeekbar = frontSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's own root. A true attachToParent then adds it to
    // parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.webview_font_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewFontSizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.front_seekbar;
      PhasedSeekBar frontSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (frontSeekbar == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new WebviewFontSizeBinding((LinearLayout) rootView, frontSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
