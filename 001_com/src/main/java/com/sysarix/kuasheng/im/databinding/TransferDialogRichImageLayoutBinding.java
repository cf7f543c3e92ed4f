/*
 * Binds the forward dialog's rich image layout: a FrameLayout root holding a single
 * RoundedImageView plus two included image-list layouts, each wrapped in its own binding. bind
 * finds each included root by id and passes it straight to that layout's own bind, so the outer
 * binding exposes nested bindings rather than raw views. A missing child at either level ends
 * binding with a NullPointerException; the outer one names the id that was not found here.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.roundedimageview.RoundedImageView;
import com.sysarix.kuasheng.im.R;

public final class TransferDialogRichImageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding of the included layout whose root carries the id richImageViewListRoot10; its children
   * are reached through this object.
   */
  @NonNull
  public final NimMessageForwardDialogRichImageListLayout10Binding richImageViewListRoot10;

  @NonNull
  public final NimMessageForwardDialogRichImageListLayout2Binding richImageViewListRoot2;

  @NonNull
  public final RoundedImageView richImageViewSingle;

  private TransferDialogRichImageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull NimMessageForwardDialogRichImageListLayout10Binding richImageViewListRoot10,
      @NonNull NimMessageForwardDialogRichImageListLayout2Binding richImageViewListRoot2,
      @NonNull RoundedImageView richImageViewSingle) {
    this.rootView = rootView;
    this.richImageViewListRoot10 = richImageViewListRoot10;
    this.richImageViewListRoot2 = richImageViewListRoot2;
    this.richImageViewSingle = richImageViewSingle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferDialogRichImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferDialogRichImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transfer_dialog_rich_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferDialogRichImageLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.richImageViewListRoot10;
      // Looked up as a plain View because the nested binding class sets the root's type inside its
      // own bind.
      View richImageViewListRoot10 = ViewBindings.findChildViewById(rootView, id);
      if (richImageViewListRoot10 == null) {
        break missingId;
      }
      // The nested bind runs before the next outer lookup, so a child missing inside the included
      // layout throws from there, even if an outer child is also missing.
      NimMessageForwardDialogRichImageListLayout10Binding binding_richImageViewListRoot10 = NimMessageForwardDialogRichImageListLayout10Binding.bind(richImageViewListRoot10);

      id = R.id.richImageViewListRoot2;
      View richImageViewListRoot2 = ViewBindings.findChildViewById(rootView, id);
      if (richImageViewListRoot2 == null) {
        break missingId;
      }
      NimMessageForwardDialogRichImageListLayout2Binding binding_richImageViewListRoot2 = NimMessageForwardDialogRichImageListLayout2Binding.bind(richImageViewListRoot2);

      id = R.id.richImageViewSingle;
      RoundedImageView richImageViewSingle = ViewBindings.findChildViewById(rootView, id);
      // Checked last, so a missing single image view is reported only after both included layouts
      // have bound without error.
      if (richImageViewSingle == null) {
        break missingId;
      }

      return new TransferDialogRichImageLayoutBinding((FrameLayout) rootView,
          binding_richImageViewListRoot10, binding_richImageViewListRoot2, richImageViewSingle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
