/*
 * Binds the text_image_layout, which is inflated straight into a caller's parent rather than into
 * a row of its own. That makes the parent the binding's root. It exposes a single image view plus
 * two nested bindings for the 2-image and 10-image list layouts. inflate always attaches and then
 * runs bind on the parent, so the child IDs are searched inside the parent. Unlike the other
 * bindings, there is no overload without a parent.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class TextImageLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NimMessageItemTextRichImageListLayout10Binding richImageViewListRoot10;

  @NonNull
  public final NimMessageItemTextRichImageListLayout2Binding richImageViewListRoot2;

  @NonNull
  public final ImageView richImageViewSingle;

  private TextImageLayoutBinding(@NonNull View rootView,
      @NonNull NimMessageItemTextRichImageListLayout10Binding richImageViewListRoot10,
      @NonNull NimMessageItemTextRichImageListLayout2Binding richImageViewListRoot2,
      @NonNull ImageView richImageViewSingle) {
    this.rootView = rootView;
    this.richImageViewListRoot10 = richImageViewListRoot10;
    this.richImageViewListRoot2 = richImageViewListRoot2;
    this.richImageViewSingle = richImageViewSingle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are placed directly into it; null is
    // rejected with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated content to parent. The return value is not
    // kept, because the lookups below run against parent.
    inflater.inflate(R.layout.text_image_layout, parent);
    // The binding's root is parent, so getRoot returns the caller's container rather than a view
    // created here.
    return bind(parent);
  }

  @NonNull
  public static TextImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is stored before its lookup, so a break reports the first child view not found in
      // the searched tree.
      id = R.id.richImageViewListRoot10;
      View richImageViewListRoot10 = ViewBindings.findChildViewById(rootView, id);
      if (richImageViewListRoot10 == null) {
        break missingId;
      }
      // The found child is wrapped by its own binding before the next lookup. If that nested bind
      // throws, richImageViewListRoot2 and richImageViewSingle are never searched.
      NimMessageItemTextRichImageListLayout10Binding binding__richImageViewListRoot10 = NimMessageItemTextRichImageListLayout10Binding.bind(richImageViewListRoot10);

      id = R.id.richImageViewListRoot2;
      View richImageViewListRoot2 = ViewBindings.findChildViewById(rootView, id);
      if (richImageViewListRoot2 == null) {
        break missingId;
      }
      // Same nesting for the 2-image list: the child view is found here and then handed to that
      // layout's own bind.
      NimMessageItemTextRichImageListLayout2Binding binding__richImageViewListRoot2 = NimMessageItemTextRichImageListLayout2Binding.bind(richImageViewListRoot2);

      id = R.id.richImageViewSingle;
      ImageView richImageViewSingle = ViewBindings.findChildViewById(rootView, id);
      if (richImageViewSingle == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container type can serve as the
      // root.
      return new TextImageLayoutBinding(rootView, binding__richImageViewListRoot10, binding__richImageViewListRoot2, richImageViewSingle);
    }
    // Reached only when a direct lookup in this method returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
