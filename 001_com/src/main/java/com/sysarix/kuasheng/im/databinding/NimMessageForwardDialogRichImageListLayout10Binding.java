/*
 * Binds the ten-image variant of the forward dialog's image list layout: ten RoundedImageViews,
 * four LinearLayout line containers and the root LinearLayout. inflate creates the layout and
 * hands its root to bind. bind checks the fourteen children one at a time and builds the binding
 * only once all are found; otherwise it throws a NullPointerException that names the first absent
 * id. The root is exposed twice, through getRoot and through richImageViewListRoot10.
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

public final class NimMessageForwardDialogRichImageListLayout10Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView richImageView1;

  /**
   * Comes between richImageView1 and richImageView2 in field, constructor and lookup order, as in
   * string sorting. Match constructor arguments by name, not by number.
   */
  @NonNull
  public final RoundedImageView richImageView10;

  @NonNull
  public final RoundedImageView richImageView2;

  @NonNull
  public final RoundedImageView richImageView3;

  @NonNull
  public final RoundedImageView richImageView4;

  @NonNull
  public final RoundedImageView richImageView5;

  @NonNull
  public final RoundedImageView richImageView6;

  @NonNull
  public final RoundedImageView richImageView7;

  @NonNull
  public final RoundedImageView richImageView8;

  @NonNull
  public final RoundedImageView richImageView9;

  /**
   * The four LineNParent containers are required children just like the images, and they are
   * checked after all ten images.
   */
  @NonNull
  public final LinearLayout richImageViewLine1Parent;

  @NonNull
  public final LinearLayout richImageViewLine2Parent;

  @NonNull
  public final LinearLayout richImageViewLine3Parent;

  @NonNull
  public final LinearLayout richImageViewLine4Parent;

  /**
   * The same object as rootView, taken by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout richImageViewListRoot10;

  /**
   * Parameter order is 1, 10, 2 through 9, so a caller passing images by number would put a view
   * in the wrong field. bind passes them in the matching order.
   */
  private NimMessageForwardDialogRichImageListLayout10Binding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView richImageView1, @NonNull RoundedImageView richImageView10,
      @NonNull RoundedImageView richImageView2, @NonNull RoundedImageView richImageView3,
      @NonNull RoundedImageView richImageView4, @NonNull RoundedImageView richImageView5,
      @NonNull RoundedImageView richImageView6, @NonNull RoundedImageView richImageView7,
      @NonNull RoundedImageView richImageView8, @NonNull RoundedImageView richImageView9,
      @NonNull LinearLayout richImageViewLine1Parent,
      @NonNull LinearLayout richImageViewLine2Parent,
      @NonNull LinearLayout richImageViewLine3Parent,
      @NonNull LinearLayout richImageViewLine4Parent,
      @NonNull LinearLayout richImageViewListRoot10) {
    this.rootView = rootView;
    this.richImageView1 = richImageView1;
    this.richImageView10 = richImageView10;
    this.richImageView2 = richImageView2;
    this.richImageView3 = richImageView3;
    this.richImageView4 = richImageView4;
    this.richImageView5 = richImageView5;
    this.richImageView6 = richImageView6;
    this.richImageView7 = richImageView7;
    this.richImageView8 = richImageView8;
    this.richImageView9 = richImageView9;
    this.richImageViewLine1Parent = richImageViewLine1Parent;
    this.richImageViewLine2Parent = richImageViewLine2Parent;
    this.richImageViewLine3Parent = richImageViewLine3Parent;
    this.richImageViewLine4Parent = richImageViewLine4Parent;
    this.richImageViewListRoot10 = richImageViewListRoot10;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageForwardDialogRichImageListLayout10Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the layout detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageForwardDialogRichImageListLayout10Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root proper layout params, while leaving attach false makes
    // inflate return the new root for bind.
    View root = inflater.inflate(R.layout.nim_message_forward_dialog_rich_image_list_layout10, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageForwardDialogRichImageListLayout10Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // Any break lands after this block with id set to the view that was not found. All fourteen
    // checks must pass to reach the return.
    missingId: {
      id = R.id.richImageView1;
      RoundedImageView richImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (richImageView1 == null) {
        break missingId;
      }

      id = R.id.richImageView10;
      RoundedImageView richImageView10 = ViewBindings.findChildViewById(rootView, id);
      if (richImageView10 == null) {
        break missingId;
      }

      id = R.id.richImageView2;
      RoundedImageView richImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (richImageView2 == null) {
        break missingId;
      }

      id = R.id.richImageView3;
      RoundedImageView richImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (richImageView3 == null) {
        break missingId;
      }

      id = R.id.richImageView4;
      RoundedImageView richImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (richImageView4 == null) {
        break missingId;
      }

      id = R.id.richImageView5;
      RoundedImageView richImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (richImageView5 == null) {
        break missingId;
      }

      id = R.id.richImageView6;
      RoundedImageView richImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (richImageView6 == null) {
        break missingId;
      }

      id = R.id.richImageView7;
      RoundedImageView richImageView7 = ViewBindings.findChildViewById(rootView, id);
      if (richImageView7 == null) {
        break missingId;
      }

      id = R.id.richImageView8;
      RoundedImageView richImageView8 = ViewBindings.findChildViewById(rootView, id);
      if (richImageView8 == null) {
        break missingId;
      }

      id = R.id.richImageView9;
      RoundedImageView richImageView9 = ViewBindings.findChildViewById(rootView, id);
      if (richImageView9 == null) {
        break missingId;
      }

      // The line containers are checked only after all ten images, so a missing image is reported
      // even if a line container is also missing.
      id = R.id.richImageViewLine1Parent;
      LinearLayout richImageViewLine1Parent = ViewBindings.findChildViewById(rootView, id);
      if (richImageViewLine1Parent == null) {
        break missingId;
      }

      id = R.id.richImageViewLine2Parent;
      LinearLayout richImageViewLine2Parent = ViewBindings.findChildViewById(rootView, id);
      if (richImageViewLine2Parent == null) {
        break missingId;
      }

      id = R.id.richImageViewLine3Parent;
      LinearLayout richImageViewLine3Parent = ViewBindings.findChildViewById(rootView, id);
      if (richImageViewLine3Parent == null) {
        break missingId;
      }

      id = R.id.richImageViewLine4Parent;
      LinearLayout richImageViewLine4Parent = ViewBindings.findChildViewById(rootView, id);
      if (richImageViewLine4Parent == null) {
        break missingId;
      }

      // This is the root itself; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout richImageViewListRoot10 = (LinearLayout) rootView;

      return new NimMessageForwardDialogRichImageListLayout10Binding((LinearLayout) rootView,
          richImageView1, richImageView10, richImageView2, richImageView3, richImageView4,
          richImageView5, richImageView6, richImageView7, richImageView8, richImageView9,
          richImageViewLine1Parent, richImageViewLine2Parent, richImageViewLine3Parent,
          richImageViewLine4Parent, richImageViewListRoot10);
    }
    // For example, if only richImageView9 is missing, nine lookups pass (1, 10, then 2 to 8), id
    // is R.id.richImageView9, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
