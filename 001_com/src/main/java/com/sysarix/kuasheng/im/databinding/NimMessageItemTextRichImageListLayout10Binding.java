/*
 * Inflates or binds the nim_message_item_text_rich_image_list_layout10 layout and exposes its ten
 * image views, four richImageViewLine*Parent LinearLayouts and the root as final fields. bind
 * resolves fourteen children by id in a fixed order, stops at the first one absent and throws a
 * NullPointerException naming it; only when all are found does it build the object.
 * richImageViewListRoot10 is not looked up but is the root itself, so it and getRoot return the
 * same view.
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

public final class NimMessageItemTextRichImageListLayout10Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView richImageView1;

  @NonNull
  public final ImageView richImageView10;

  @NonNull
  public final ImageView richImageView2;

  @NonNull
  public final ImageView richImageView3;

  @NonNull
  public final ImageView richImageView4;

  @NonNull
  public final ImageView richImageView5;

  @NonNull
  public final ImageView richImageView6;

  @NonNull
  public final ImageView richImageView7;

  @NonNull
  public final ImageView richImageView8;

  @NonNull
  public final ImageView richImageView9;

  /**
   * Each Line*Parent is a LinearLayout found by id under the root; bind fails if any of the four
   * is absent.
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
   * Same object as rootView, assigned in bind by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout richImageViewListRoot10;

  /**
   * Parameter order puts richImageView10 second, right after richImageView1; bind passes arguments
   * in the same order, so adding a view means changing both places in step.
   */
  private NimMessageItemTextRichImageListLayout10Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView richImageView1, @NonNull ImageView richImageView10,
      @NonNull ImageView richImageView2, @NonNull ImageView richImageView3,
      @NonNull ImageView richImageView4, @NonNull ImageView richImageView5,
      @NonNull ImageView richImageView6, @NonNull ImageView richImageView7,
      @NonNull ImageView richImageView8, @NonNull ImageView richImageView9,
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
  public static NimMessageItemTextRichImageListLayout10Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemTextRichImageListLayout10Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's own root, with parent only supplying
    // layout params; attaching happens explicitly below so bind never receives parent instead.
    View root = inflater.inflate(R.layout.nim_message_item_text_rich_image_list_layout10, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemTextRichImageListLayout10Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Lookups run in the order 1, 10, 2 through 9, then Line1Parent to Line4Parent. E.g. with
    // richImageView10 missing, the message names richImageView10 and views 2 to 9 are never
    // searched.
    missingId: {
      id = R.id.richImageView1;
      // findChildViewById searches descendants of rootView, not rootView itself, and returns null
      // when rootView is not a ViewGroup, which would report richImageView1 as missing.
      ImageView richImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (richImageView1 == null) {
        break missingId;
      }

      id = R.id.richImageView10;
      ImageView richImageView10 = ViewBindings.findChildViewById(rootView, id);
      if (richImageView10 == null) {
        break missingId;
      }

      id = R.id.richImageView2;
      ImageView richImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (richImageView2 == null) {
        break missingId;
      }

      id = R.id.richImageView3;
      ImageView richImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (richImageView3 == null) {
        break missingId;
      }

      id = R.id.richImageView4;
      ImageView richImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (richImageView4 == null) {
        break missingId;
      }

      id = R.id.richImageView5;
      ImageView richImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (richImageView5 == null) {
        break missingId;
      }

      id = R.id.richImageView6;
      ImageView richImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (richImageView6 == null) {
        break missingId;
      }

      id = R.id.richImageView7;
      ImageView richImageView7 = ViewBindings.findChildViewById(rootView, id);
      if (richImageView7 == null) {
        break missingId;
      }

      id = R.id.richImageView8;
      ImageView richImageView8 = ViewBindings.findChildViewById(rootView, id);
      if (richImageView8 == null) {
        break missingId;
      }

      id = R.id.richImageView9;
      ImageView richImageView9 = ViewBindings.findChildViewById(rootView, id);
      if (richImageView9 == null) {
        break missingId;
      }

      // Image views are checked first, so a layout missing both an image view and a Line parent
      // reports the image view.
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

      // Bound to the root by a cast instead of a lookup, since findChildViewById never matches
      // rootView itself; a non-LinearLayout root throws ClassCastException here, before the
      // constructor call below repeats the same cast.
      LinearLayout richImageViewListRoot10 = (LinearLayout) rootView;

      return new NimMessageItemTextRichImageListLayout10Binding((LinearLayout) rootView,
          richImageView1, richImageView10, richImageView2, richImageView3, richImageView4,
          richImageView5, richImageView6, richImageView7, richImageView8, richImageView9,
          richImageViewLine1Parent, richImageViewLine2Parent, richImageViewLine3Parent,
          richImageViewLine4Parent, richImageViewListRoot10);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block; a missing view surfaces as
    // a crash at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
