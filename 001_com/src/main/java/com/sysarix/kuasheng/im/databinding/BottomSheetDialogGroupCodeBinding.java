/*
 * Binds the bottom_sheet_dialog_group_code layout, whose root is a LinearLayout, to twelve typed
 * child references: three AppCompatTextView and AppCompatImageView pairs named bnt1 to bnt3 and
 * bnt1Sel to bnt3Sel, an image view named cancel, four RelativeLayouts named layout to layout3,
 * and tvTitle. The inflate overloads create the tree and call bind. bind looks up each child in a
 * fixed order, stops at the first absent one and otherwise passes everything to the private
 * constructor. All references are final, so the binding is a read-only view map once built.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

/**
 * Unlike the FrameLayout-rooted sheets elsewhere in this package, getRoot here returns a
 * LinearLayout, and cancel is an image view rather than a RelativeLayout.
 */
public final class BottomSheetDialogGroupCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView bnt1;

  @NonNull
  public final AppCompatImageView bnt1Sel;

  @NonNull
  public final AppCompatTextView bnt2;

  @NonNull
  public final AppCompatImageView bnt2Sel;

  @NonNull
  public final AppCompatTextView bnt3;

  @NonNull
  public final AppCompatImageView bnt3Sel;

  @NonNull
  public final AppCompatImageView cancel;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final AppCompatTextView tvTitle;

  private BottomSheetDialogGroupCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView bnt1, @NonNull AppCompatImageView bnt1Sel,
      @NonNull AppCompatTextView bnt2, @NonNull AppCompatImageView bnt2Sel,
      @NonNull AppCompatTextView bnt3, @NonNull AppCompatImageView bnt3Sel,
      @NonNull AppCompatImageView cancel, @NonNull RelativeLayout layout,
      @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2,
      @NonNull RelativeLayout layout3, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bnt1 = bnt1;
    this.bnt1Sel = bnt1Sel;
    this.bnt2 = bnt2;
    this.bnt2Sel = bnt2Sel;
    this.bnt3 = bnt3;
    this.bnt3Sel = bnt3Sel;
    this.cancel = cancel;
    this.layout = layout;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogGroupCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the caller is responsible for adding
    // getRoot to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogGroupCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation; attaching happens separately through
    // addView when attachToParent is true, so in that case the parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_group_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogGroupCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // Twelve lookups follow in a fixed order, and the id variable is overwritten before each
      // one. For example, if bnt2_sel and tv_title are both absent, the block exits at bnt2_sel
      // with id holding R.id.bnt2_sel, and tv_title is never checked.
      id = R.id.bnt1;
      AppCompatTextView bnt1 = ViewBindings.findChildViewById(rootView, id);
      if (bnt1 == null) {
        break missingId;
      }

      id = R.id.bnt1_sel;
      AppCompatImageView bnt1Sel = ViewBindings.findChildViewById(rootView, id);
      if (bnt1Sel == null) {
        break missingId;
      }

      id = R.id.bnt2;
      AppCompatTextView bnt2 = ViewBindings.findChildViewById(rootView, id);
      if (bnt2 == null) {
        break missingId;
      }

      id = R.id.bnt2_sel;
      AppCompatImageView bnt2Sel = ViewBindings.findChildViewById(rootView, id);
      if (bnt2Sel == null) {
        break missingId;
      }

      id = R.id.bnt3;
      AppCompatTextView bnt3 = ViewBindings.findChildViewById(rootView, id);
      if (bnt3 == null) {
        break missingId;
      }

      id = R.id.bnt3_sel;
      AppCompatImageView bnt3Sel = ViewBindings.findChildViewById(rootView, id);
      if (bnt3Sel == null) {
        break missingId;
      }

      // This lookup is typed as AppCompatImageView; if the view under this id had another class,
      // the generic return would fail with ClassCastException at this assignment instead of
      // reaching the null check.
      id = R.id.cancel;
      AppCompatImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The four RelativeLayout lookups, layout then layout1 to layout3, sit between cancel and
      // tv_title, which fixes their place in the reporting order.
      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      RelativeLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout is done only once every child has been found, so a
      // mismatched root is reported as ClassCastException rather than a missing id.
      return new BottomSheetDialogGroupCodeBinding((LinearLayout) rootView, bnt1, bnt1Sel, bnt2,
          bnt2Sel, bnt3, bnt3Sel, cancel, layout, layout1, layout2, layout3, tvTitle);
    }
    // id still holds the last id assigned before the break, and getResourceName turns it into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
