/*
 * Holds typed references to the views of the wm_view_dialog layout, so callers can reach each
 * title, content text, checkbox, button and image row without looking them up. Both inflate
 * overloads create the layout and pass its root to bind. bind resolves every child by id in a
 * fixed order and builds an instance only when all of them are found. The three image rows are
 * wrapped in their own WmImgItemBinding objects. The root must be a ConstraintLayout, because bind
 * casts it to that type.
 */
package com.tencent.wemeet.sdk.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.util.R;

public final class WmViewDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the cast in bind fixes its type as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The button texts come in two sets, one named for a horizontal row and one for a vertical
   * column. Both sets are always looked up, so the layout must contain all five button views
   * whichever arrangement is shown.
   */
  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnNegativeVertical;

  @NonNull
  public final TextView btnNeutralVertical;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView btnPositiveVertical;

  @NonNull
  public final CheckBox cbBtn;

  @NonNull
  public final LinearLayout checkboxLayout;

  @NonNull
  public final LinearLayout horizontalBtnsLayout;

  @NonNull
  public final LinearLayout imgListLayout;

  /**
   * Nested bindings built by WmImgItemBinding.bind from the views found under the ids itemFirst,
   * itemSecond and itemThird.
   */
  @NonNull
  public final WmImgItemBinding itemFirst;

  @NonNull
  public final WmImgItemBinding itemSecond;

  @NonNull
  public final WmImgItemBinding itemThird;

  @NonNull
  public final CheckBox subCbBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout verticalBtnsLayout;

  /**
   * Private, so instances come only from bind, which passes only views it actually found.
   */
  private WmViewDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNegative,
      @NonNull TextView btnNegativeVertical, @NonNull TextView btnNeutralVertical,
      @NonNull TextView btnPositive, @NonNull TextView btnPositiveVertical,
      @NonNull CheckBox cbBtn, @NonNull LinearLayout checkboxLayout,
      @NonNull LinearLayout horizontalBtnsLayout, @NonNull LinearLayout imgListLayout,
      @NonNull WmImgItemBinding itemFirst, @NonNull WmImgItemBinding itemSecond,
      @NonNull WmImgItemBinding itemThird, @NonNull CheckBox subCbBtn, @NonNull TextView tvContent,
      @NonNull TextView tvSubContent, @NonNull TextView tvTitle,
      @NonNull LinearLayout verticalBtnsLayout) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnNegativeVertical = btnNegativeVertical;
    this.btnNeutralVertical = btnNeutralVertical;
    this.btnPositive = btnPositive;
    this.btnPositiveVertical = btnPositiveVertical;
    this.cbBtn = cbBtn;
    this.checkboxLayout = checkboxLayout;
    this.horizontalBtnsLayout = horizontalBtnsLayout;
    this.imgListLayout = imgListLayout;
    this.itemFirst = itemFirst;
    this.itemSecond = itemSecond;
    this.itemThird = itemThird;
    this.subCbBtn = subCbBtn;
    this.tvContent = tvContent;
    this.tvSubContent = tvSubContent;
    this.tvTitle = tvTitle;
    this.verticalBtnsLayout = verticalBtnsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent so it gets layout params from it, but with attaching
    // turned off; the root is added by hand below. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.wm_view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmViewDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnNegative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnNegativeVertical;
      TextView btnNegativeVertical = ViewBindings.findChildViewById(rootView, id);
      if (btnNegativeVertical == null) {
        break missingId;
      }

      id = R.id.btnNeutralVertical;
      TextView btnNeutralVertical = ViewBindings.findChildViewById(rootView, id);
      if (btnNeutralVertical == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btnPositiveVertical;
      TextView btnPositiveVertical = ViewBindings.findChildViewById(rootView, id);
      if (btnPositiveVertical == null) {
        break missingId;
      }

      id = R.id.cbBtn;
      CheckBox cbBtn = ViewBindings.findChildViewById(rootView, id);
      if (cbBtn == null) {
        break missingId;
      }

      id = R.id.checkboxLayout;
      LinearLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.horizontalBtnsLayout;
      LinearLayout horizontalBtnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBtnsLayout == null) {
        break missingId;
      }

      id = R.id.imgListLayout;
      LinearLayout imgListLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgListLayout == null) {
        break missingId;
      }

      id = R.id.itemFirst;
      View itemFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemFirst == null) {
        break missingId;
      }
      // Any exception from WmImgItemBinding.bind leaves this method directly, not through the
      // missing-id message below.
      WmImgItemBinding binditemFirst = WmImgItemBinding.bind(itemFirst);

      id = R.id.itemSecond;
      View itemSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemSecond == null) {
        break missingId;
      }
      WmImgItemBinding binditemSecond = WmImgItemBinding.bind(itemSecond);

      id = R.id.itemThird;
      View itemThird = ViewBindings.findChildViewById(rootView, id);
      if (itemThird == null) {
        break missingId;
      }
      WmImgItemBinding binditemThird = WmImgItemBinding.bind(itemThird);

      id = R.id.subCbBtn;
      CheckBox subCbBtn = ViewBindings.findChildViewById(rootView, id);
      if (subCbBtn == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSubContent;
      TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verticalBtnsLayout;
      LinearLayout verticalBtnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (verticalBtnsLayout == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ConstraintLayout.
      return new WmViewDialogBinding((ConstraintLayout) rootView, btnNegative, btnNegativeVertical,
          btnNeutralVertical, btnPositive, btnPositiveVertical, cbBtn, checkboxLayout,
          horizontalBtnsLayout, imgListLayout, binditemFirst, binditemSecond, binditemThird,
          subCbBtn, tvContent, tvSubContent, tvTitle, verticalBtnsLayout);
    }
    // Reached only through a break. For example, if btnPositive is absent but the four views
    // checked before it exist, id holds R.id.btnPositive, and no later id is checked or reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
