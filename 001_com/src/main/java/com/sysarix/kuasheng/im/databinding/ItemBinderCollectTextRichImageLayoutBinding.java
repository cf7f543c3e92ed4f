/*
 * Binds the rich-image holder layout, a FrameLayout with one single-image view inside a CardView
 * and two included image-list layouts. Included layouts are exposed as their own binding types
 * rather than plain views: bind finds each included root by id and passes it to that type's bind,
 * which checks its own children. Lookups run in a fixed order and stop at the first failure,
 * whether it comes from this class or from a nested bind.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ItemBinderCollectTextRichImageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for an included list layout; its child views are reached through this object,
   * and its root is its getRoot().
   */
  @NonNull
  public final NimMessageForwardDialogRichImageListLayout10Binding richImageViewListRoot10;

  /**
   * Second included list layout, bound the same way as richImageViewListRoot10.
   */
  @NonNull
  public final NimMessageForwardDialogRichImageListLayout2Binding richImageViewListRoot2;

  @NonNull
  public final ImageView richImageViewSingle;

  @NonNull
  public final CardView richImageViewSingleParent;

  private ItemBinderCollectTextRichImageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull NimMessageForwardDialogRichImageListLayout10Binding richImageViewListRoot10,
      @NonNull NimMessageForwardDialogRichImageListLayout2Binding richImageViewListRoot2,
      @NonNull ImageView richImageViewSingle, @NonNull CardView richImageViewSingleParent) {
    this.rootView = rootView;
    this.richImageViewListRoot10 = richImageViewListRoot10;
    this.richImageViewListRoot2 = richImageViewListRoot2;
    this.richImageViewSingle = richImageViewSingle;
    this.richImageViewSingleParent = richImageViewSingleParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderCollectTextRichImageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderCollectTextRichImageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_binder_collect_text_rich_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderCollectTextRichImageLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its id.
    int id;
    missingId: {
      id = R.id.richImageViewListRoot10;
      // Only the included layout's root is found by id here; its own children are checked by the
      // nested bind on the next line.
      View richImageViewListRoot10 = ViewBindings.findChildViewById(rootView, id);
      if (richImageViewListRoot10 == null) {
        break missingId;
      }
      // A nested bind that finds one of its views absent throws its own missing-view error before
      // richImageViewListRoot2 is looked up, so the reported id can belong to the included layout.
      NimMessageForwardDialogRichImageListLayout10Binding binding_richImageViewListRoot10 = NimMessageForwardDialogRichImageListLayout10Binding.bind(richImageViewListRoot10);

      // Same two-step lookup for the second included layout; it runs only after the first nested
      // bind has succeeded.
      id = R.id.richImageViewListRoot2;
      View richImageViewListRoot2 = ViewBindings.findChildViewById(rootView, id);
      if (richImageViewListRoot2 == null) {
        break missingId;
      }
      NimMessageForwardDialogRichImageListLayout2Binding binding_richImageViewListRoot2 = NimMessageForwardDialogRichImageListLayout2Binding.bind(richImageViewListRoot2);

      id = R.id.richImageViewSingle;
      ImageView richImageViewSingle = ViewBindings.findChildViewById(rootView, id);
      if (richImageViewSingle == null) {
        break missingId;
      }

      id = R.id.richImageViewSingleParent;
      // The CardView parent is looked up by its own id rather than taken from
      // richImageViewSingle's parent, so the layout must give it that id.
      CardView richImageViewSingleParent = ViewBindings.findChildViewById(rootView, id);
      if (richImageViewSingleParent == null) {
        break missingId;
      }

      // The FrameLayout cast comes only at the end, so a root of another type fails only after
      // every lookup has passed.
      return new ItemBinderCollectTextRichImageLayoutBinding((FrameLayout) rootView,
          binding_richImageViewListRoot10, binding_richImageViewListRoot2, richImageViewSingle,
          richImageViewSingleParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
