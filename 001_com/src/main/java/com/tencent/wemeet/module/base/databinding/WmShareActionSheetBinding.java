/*
 * Captures the views of the wm_share_action_sheet layout, whose root is a LinearLayout, as typed
 * final fields. Both inflate overloads build the tree and pass its root to bind. bind searches the
 * root's descendants for eight required views in a fixed order and constructs the binding only
 * when all of them are present. A missing view raises a NullPointerException naming its id, while
 * a root that is not a LinearLayout is caught only at the final cast.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.base.widget.actionsheet.ElasticHorScrView;

public final class WmShareActionSheetBinding implements ViewBinding {

  /**
   * The root view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The text view of the bottom button of action sheet.
   */
  @NonNull
  public final TextView actionSheetBottomBtn;

  /**
   * The text view to show the head text of action sheet.
   */
  @NonNull
  public final TextView actionSheetHead;

  /**
   * The grid view to display the first row of component.
   */
  @NonNull
  public final GridView gridRowView1;

  /**
   * The grid view to display the second row of component.
   */
  @NonNull
  public final GridView gridRowView2;

  /**
   * The scroll view to display the first row of component.
   */
  @NonNull
  public final ElasticHorScrView scrollView1;

  /**
   * The scroll view to display the second row of component.
   */
  @NonNull
  public final ElasticHorScrView scrollView2;

  /**
   * The view to display the line of action sheet.
   */
  @NonNull
  public final View viewLine;

  /**
   * The relative layout to display the share action sheet extension.
   */
  @NonNull
  public final RelativeLayout viewShareActionSheetExt;

  /**
   * Private because bind is the sole caller, so each field is non-null and fixed from
   * construction.
   */
  private WmShareActionSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionSheetBottomBtn, @NonNull TextView actionSheetHead,
      @NonNull GridView gridRowView1, @NonNull GridView gridRowView2,
      @NonNull ElasticHorScrView scrollView1, @NonNull ElasticHorScrView scrollView2,
      @NonNull View viewLine, @NonNull RelativeLayout viewShareActionSheetExt) {
    this.rootView = rootView;
    this.actionSheetBottomBtn = actionSheetBottomBtn;
    this.actionSheetHead = actionSheetHead;
    this.gridRowView1 = gridRowView1;
    this.gridRowView2 = gridRowView2;
    this.scrollView1 = scrollView1;
    this.scrollView2 = scrollView2;
    this.viewLine = viewLine;
    this.viewShareActionSheetExt = viewShareActionSheetExt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false); with no parent, the inflater cannot derive
   * layout params for the root.
   */
  @NonNull
  public static WmShareActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmShareActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, but parent is still used to build layout params.
    // addView attaches only on request, so a null parent together with attachToParent true is not
    // allowed.
    View root = inflater.inflate(R.layout.wm_share_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmShareActionSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the first absent view. For
    // example, if scrollView1 is missing, the first four lookups succeed, scrollView2, viewLine
    // and viewShareActionSheetExt are skipped, and the message ends in id/scrollView1.
    missingId: {
      id = R.id.actionSheetBottomBtn;
      TextView actionSheetBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionSheetBottomBtn == null) {
        break missingId;
      }

      id = R.id.actionSheetHead;
      TextView actionSheetHead = ViewBindings.findChildViewById(rootView, id);
      if (actionSheetHead == null) {
        break missingId;
      }

      // The two grid views and the two ElasticHorScrView views are checked under separate ids, so
      // each one must be present on its own.
      id = R.id.gridRowView1;
      GridView gridRowView1 = ViewBindings.findChildViewById(rootView, id);
      if (gridRowView1 == null) {
        break missingId;
      }

      id = R.id.gridRowView2;
      GridView gridRowView2 = ViewBindings.findChildViewById(rootView, id);
      if (gridRowView2 == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ElasticHorScrView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ElasticHorScrView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class with this id satisfies the lookup.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewShareActionSheetExt;
      RelativeLayout viewShareActionSheetExt = ViewBindings.findChildViewById(rootView, id);
      if (viewShareActionSheetExt == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that holds every child but is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-view error.
      return new WmShareActionSheetBinding((LinearLayout) rootView, actionSheetBottomBtn,
          actionSheetHead, gridRowView1, gridRowView2, scrollView1, scrollView2, viewLine,
          viewShareActionSheetExt);
    }
    // Reached only through a break; getResourceName converts the stored id into the readable name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
