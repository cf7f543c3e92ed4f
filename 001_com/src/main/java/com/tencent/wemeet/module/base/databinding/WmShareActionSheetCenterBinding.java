/*
 * Binds the share action sheet layout to typed final fields: a LinearLayout root, two TextViews,
 * two GridViews, two ElasticHorScrView instances, a divider View and a RelativeLayout. Both
 * inflate overloads end in bind, which looks up each child by id and passes them to the private
 * constructor. A binding therefore exists only when every child was found. The fields hold
 * references to the live views, so changes made through them act on the shown hierarchy.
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

public final class WmShareActionSheetCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionSheetBottomBtn;

  @NonNull
  public final TextView actionSheetHead;

  @NonNull
  public final GridView gridRowView1;

  @NonNull
  public final GridView gridRowView2;

  @NonNull
  public final ElasticHorScrView scrollView1;

  @NonNull
  public final ElasticHorScrView scrollView2;

  @NonNull
  public final View viewLine;

  @NonNull
  public final RelativeLayout viewShareActionSheetExt;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private WmShareActionSheetCenterBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static WmShareActionSheetCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to be applied
    // against and the root stays detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmShareActionSheetCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root, while attaching
    // is left to addView below. With attach set to false the inflater returns the layout's own
    // root rather than the parent, which is what bind expects. If attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.wm_share_action_sheet_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmShareActionSheetCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out, id names the
    // view that was missing. Lookups stop at the first miss, so if several views are missing, only
    // the first in this order is reported.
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

      // The cast requires the layout's root to be a LinearLayout; a view of another type passed to
      // bind fails here with a ClassCastException, after all children were found.
      return new WmShareActionSheetCenterBinding((LinearLayout) rootView, actionSheetBottomBtn,
          actionSheetHead, gridRowView1, gridRowView2, scrollView1, scrollView2, viewLine,
          viewShareActionSheetExt);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
