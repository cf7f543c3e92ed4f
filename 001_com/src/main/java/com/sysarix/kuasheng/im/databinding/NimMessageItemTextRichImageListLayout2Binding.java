/*
 * Inflates or binds the nim_message_item_text_rich_image_list_layout2 layout and exposes its two
 * image views plus its LinearLayout root. The root appears twice: through getRoot and as
 * richImageViewListRoot2. bind resolves doubleRichImageView1 then doubleRichImageView2 and throws
 * a NullPointerException naming the first one absent.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class NimMessageItemTextRichImageListLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView doubleRichImageView1;

  @NonNull
  public final ImageView doubleRichImageView2;

  /**
   * Same object as rootView, set in bind from the root, not by lookup.
   */
  @NonNull
  public final LinearLayout richImageViewListRoot2;

  private NimMessageItemTextRichImageListLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView doubleRichImageView1, @NonNull ImageView doubleRichImageView2,
      @NonNull LinearLayout richImageViewListRoot2) {
    this.rootView = rootView;
    this.doubleRichImageView1 = doubleRichImageView1;
    this.doubleRichImageView2 = doubleRichImageView2;
    this.richImageViewListRoot2 = richImageViewListRoot2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemTextRichImageListLayout2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemTextRichImageListLayout2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself with layout params from parent; the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.nim_message_item_text_rich_image_list_layout2, parent, false);
    // Needs a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemTextRichImageListLayout2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // If doubleRichImageView1 is missing, the break skips the search for doubleRichImageView2, so
    // the message names only the first.
    missingId: {
      id = R.id.doubleRichImageView1;
      ImageView doubleRichImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (doubleRichImageView1 == null) {
        break missingId;
      }

      id = R.id.doubleRichImageView2;
      ImageView doubleRichImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (doubleRichImageView2 == null) {
        break missingId;
      }

      // findChildViewById only searches descendants, so the root is cast instead; a root that is
      // not a LinearLayout throws ClassCastException.
      LinearLayout richImageViewListRoot2 = (LinearLayout) rootView;

      return new NimMessageItemTextRichImageListLayout2Binding((LinearLayout) rootView,
          doubleRichImageView1, doubleRichImageView2, richImageViewListRoot2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
