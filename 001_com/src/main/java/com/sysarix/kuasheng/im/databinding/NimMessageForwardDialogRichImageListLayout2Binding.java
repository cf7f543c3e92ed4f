/*
 * Binds the two-image variant of the forward dialog's image list layout: two image views and the
 * root LinearLayout, which is exposed both through getRoot and through richImageViewListRoot2.
 * inflate creates the layout and hands the root to bind. bind finds both children and otherwise
 * throws a NullPointerException that names the first missing one.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.roundedimageview.RoundedImageView;
import com.sysarix.kuasheng.im.R;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

public final class NimMessageForwardDialogRichImageListLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike doubleRichImageView2, this field is typed as RoundImageView from an imported
   * third-party widget package, not as RoundedImageView. The layout must declare a matching class,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView doubleRichImageView1;

  @NonNull
  public final RoundedImageView doubleRichImageView2;

  /**
   * The same object as rootView, filled by a cast in bind.
   */
  @NonNull
  public final LinearLayout richImageViewListRoot2;

  private NimMessageForwardDialogRichImageListLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView doubleRichImageView1,
      @NonNull RoundedImageView doubleRichImageView2,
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
  public static NimMessageForwardDialogRichImageListLayout2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageForwardDialogRichImageListLayout2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so inflate returns the new root; a non-null parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.nim_message_forward_dialog_rich_image_list_layout2, parent, false);
    // Callers must pass a non-null parent when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageForwardDialogRichImageListLayout2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // A break exits with id set to the missing view. Both lookups must pass to reach the return.
    missingId: {
      id = R.id.doubleRichImageView1;
      RoundImageView doubleRichImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (doubleRichImageView1 == null) {
        break missingId;
      }

      id = R.id.doubleRichImageView2;
      RoundedImageView doubleRichImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (doubleRichImageView2 == null) {
        break missingId;
      }

      // This is the root itself, taken by cast rather than looked up; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout richImageViewListRoot2 = (LinearLayout) rootView;

      return new NimMessageForwardDialogRichImageListLayout2Binding((LinearLayout) rootView,
          doubleRichImageView1, doubleRichImageView2, richImageViewListRoot2);
    }
    // If only doubleRichImageView2 is missing, the first lookup passes and the message names
    // doubleRichImageView2's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
