/*
 * Binds the popup bubble layout: inflate adds its views into the caller's parent, then bind finds
 * the arrow image, the close and icon buttons, the bubble container, the tvKnown link and the text
 * beneath that parent. The parent stays the root. Lookups run in field order and stop at the first
 * missing ID, which bind reports by resource name in a NullPointerException.
 */
package com.tencent.wemeet.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.uikit.R;
import com.tencent.wemeet.uikit.widget.button.WMIconImageButton;
import com.tencent.wemeet.uikit.widget.text.WMTextLink;

import java.util.Objects;

public final class WmUikitPopupViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * ivClose and ivIcon share the WMIconImageButton type but have separate IDs, so each needs its
   * own lookup.
   */
  @NonNull
  public final WMIconImageButton ivClose;

  @NonNull
  public final WMIconImageButton ivIcon;

  @NonNull
  public final FrameLayout popupBubbleLayout;

  @NonNull
  public final WMTextLink tvKnown;

  @NonNull
  public final TextView tvText;

  private WmUikitPopupViewBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull WMIconImageButton ivClose, @NonNull WMIconImageButton ivIcon,
      @NonNull FrameLayout popupBubbleLayout, @NonNull WMTextLink tvKnown,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.popupBubbleLayout = popupBubbleLayout;
    this.tvKnown = tvKnown;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmUikitPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The inflated views are attached to parent, and parent, not the inflate result, is handed to
    // bind as the root.
    inflater.inflate(R.layout.wm_uikit_popup_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmUikitPopupViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    // Each failed lookup breaks here with id left on that view, so views after it are never
    // searched.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      WMIconImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      WMIconImageButton ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.popupBubbleLayout;
      FrameLayout popupBubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupBubbleLayout == null) {
        break missingId;
      }

      id = R.id.tvKnown;
      WMTextLink tvKnown = ViewBindings.findChildViewById(rootView, id);
      if (tvKnown == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Both buttons share a type, so swapping ivClose and ivIcon here would still compile but
      // bind each field to the other view.
      return new WmUikitPopupViewBinding(rootView, ivArrow, ivClose, ivIcon, popupBubbleLayout,
          tvKnown, tvText);
    }
    // If popupBubbleLayout is missing, id holds R.id.popupBubbleLayout and the three earlier views
    // were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
