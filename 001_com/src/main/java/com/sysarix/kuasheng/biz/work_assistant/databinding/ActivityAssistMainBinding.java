/*
 * Collects the views of the activity_assist_main layout, including a custom action bar, two tab
 * containers and a pager, into final fields. Both inflate overloads read the layout and delegate
 * to bind, the only place an instance is created. bind searches for eleven children in a fixed
 * order and stops at the first one missing. When that happens, it throws a NullPointerException
 * carrying that view's resource name. A returned instance therefore always has every field set to
 * a view found under the given root.
 */
package com.sysarix.kuasheng.biz.work_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.work_assistant.R;
import com.sysarix.kuasheng.common.ui.widget.KYEViewPager;

public final class ActivityAssistMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActionbarBack;

  @NonNull
  public final ImageView ivActionbarMore;

  @NonNull
  public final ImageView ivActionbarSearch;

  @NonNull
  public final FrameLayout layoutActionbarBack;

  @NonNull
  public final FrameLayout layoutActionbarMore;

  @NonNull
  public final FrameLayout layoutActionbarSearch;

  @NonNull
  public final RelativeLayout layoutActionbarTop;

  @NonNull
  public final KYEViewPager mainVp;

  @NonNull
  public final RelativeLayout tabDone;

  @NonNull
  public final RelativeLayout tabPending;

  @NonNull
  public final TextView tvActionbarTitle;

  /**
   * Private and called only from bind once all eleven lookups have returned non-null views.
   */
  private ActivityAssistMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActionbarBack, @NonNull ImageView ivActionbarMore,
      @NonNull ImageView ivActionbarSearch, @NonNull FrameLayout layoutActionbarBack,
      @NonNull FrameLayout layoutActionbarMore, @NonNull FrameLayout layoutActionbarSearch,
      @NonNull RelativeLayout layoutActionbarTop, @NonNull KYEViewPager mainVp,
      @NonNull RelativeLayout tabDone, @NonNull RelativeLayout tabPending,
      @NonNull TextView tvActionbarTitle) {
    this.rootView = rootView;
    this.ivActionbarBack = ivActionbarBack;
    this.ivActionbarMore = ivActionbarMore;
    this.ivActionbarSearch = ivActionbarSearch;
    this.layoutActionbarBack = layoutActionbarBack;
    this.layoutActionbarMore = layoutActionbarMore;
    this.layoutActionbarSearch = layoutActionbarSearch;
    this.layoutActionbarTop = layoutActionbarTop;
    this.mainVp = mainVp;
    this.tabDone = tabDone;
    this.tabPending = tabPending;
    this.tvActionbarTitle = tvActionbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller is responsible for placing
    // getRoot() into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to derive layout parameters. Attaching is left to the
    // step below so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_assist_main, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block used for early exit. Every null check breaks here, and the only normal exit is
    // the return at the end of the block.
    missingId: {
      // Lookups search the descendants of rootView, so the order below also fixes which id is
      // reported first. For example, if tab_done and tab_pending are both absent, the first eight
      // lookups succeed and tab_done is the one named.
      id = R.id.iv_actionbar_back;
      ImageView ivActionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarBack == null) {
        break missingId;
      }

      id = R.id.iv_actionbar_more;
      ImageView ivActionbarMore = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarMore == null) {
        break missingId;
      }

      id = R.id.iv_actionbar_search;
      ImageView ivActionbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarSearch == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_back;
      FrameLayout layoutActionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarBack == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_more;
      FrameLayout layoutActionbarMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarMore == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_search;
      FrameLayout layoutActionbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarSearch == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_top;
      RelativeLayout layoutActionbarTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarTop == null) {
        break missingId;
      }

      id = R.id.main_vp;
      KYEViewPager mainVp = ViewBindings.findChildViewById(rootView, id);
      if (mainVp == null) {
        break missingId;
      }

      id = R.id.tab_done;
      RelativeLayout tabDone = ViewBindings.findChildViewById(rootView, id);
      if (tabDone == null) {
        break missingId;
      }

      id = R.id.tab_pending;
      RelativeLayout tabPending = ViewBindings.findChildViewById(rootView, id);
      if (tabPending == null) {
        break missingId;
      }

      id = R.id.tv_actionbar_title;
      TextView tvActionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; a different root class throws ClassCastException
      // here.
      return new ActivityAssistMainBinding((LinearLayout) rootView, ivActionbarBack, ivActionbarMore,
          ivActionbarSearch, layoutActionbarBack, layoutActionbarMore, layoutActionbarSearch,
          layoutActionbarTop, mainVp, tabDone, tabPending, tvActionbarTitle);
    }
    // id still holds the id of the failed lookup. For a missing tab_pending, the name is
    // package:id/tab_pending and the message reads Missing required view with ID: followed by it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
