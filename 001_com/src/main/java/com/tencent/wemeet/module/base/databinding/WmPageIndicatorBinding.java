/*
 * Binds the dot and text page indicators of the wm_page_indicator layout inside a parent the
 * caller supplies. inflate adds the inflated views into parent and binds against parent, which
 * becomes the binding root. bind finds both indicator views by id, or throws naming the first one
 * missing.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.base.widget.PageIndicatorDotView;
import com.tencent.wemeet.sdk.base.widget.PageIndicatorTextView;

public final class WmPageIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PageIndicatorDotView pageDotView;

  @NonNull
  public final PageIndicatorTextView pageTextView;

  private WmPageIndicatorBinding(@NonNull View rootView, @NonNull PageIndicatorDotView pageDotView,
      @NonNull PageIndicatorTextView pageTextView) {
    this.rootView = rootView;
    this.pageDotView = pageDotView;
    this.pageTextView = pageTextView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent cannot be null because the views are placed into it; a null parent fails here with a
   * NullPointerException naming the parameter.
   */
  @NonNull
  public static WmPageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // This inflate form attaches, so its result is parent, and bind is called with parent
    // directly.
    inflater.inflate(R.layout.wm_page_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static WmPageIndicatorBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      // pageDotView is checked first, so if both views are missing the message names pageDotView.
      id = R.id.pageDotView;
      PageIndicatorDotView pageDotView = ViewBindings.findChildViewById(rootView, id);
      if (pageDotView == null) {
        break missingId;
      }

      id = R.id.pageTextView;
      PageIndicatorTextView pageTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageTextView == null) {
        break missingId;
      }

      return new WmPageIndicatorBinding(rootView, pageDotView, pageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
