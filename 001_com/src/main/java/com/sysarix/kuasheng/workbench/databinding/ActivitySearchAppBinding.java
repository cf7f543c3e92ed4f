/*
 * Binds the app search screen layout. inflate parses the layout resource and may attach it, then
 * hands the root to bind. bind looks up six required child views by ID and keeps them, with the
 * root, in final fields. The layout_search view is wrapped in its own LayoutSearchEditBinding, so
 * its children are reached through that object. Any missing view stops binding with a
 * NullPointerException naming the absent ID, so a caller gets either a complete holder or none.
 */
package com.sysarix.kuasheng.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sysarix.kuasheng.common.ui.magicindicator.MagicIndicator;
import com.sysarix.kuasheng.workbench.R;

public final class ActivitySearchAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentSearch;

  /**
   * Holds a child binding rather than a raw view, built in bind from the view found under
   * layout_search.
   */
  @NonNull
  public final LayoutSearchEditBinding layoutSearch;

  @NonNull
  public final LinearLayout layoutVp;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ViewPager vp;

  private ActivitySearchAppBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentSearch, @NonNull LayoutSearchEditBinding layoutSearch,
      @NonNull LinearLayout layoutVp, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvCancel, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.fragmentSearch = fragmentSearch;
    this.layoutSearch = layoutSearch;
    this.layoutVp = layoutVp;
    this.magicIndicator = magicIndicator;
    this.tvCancel = tvCancel;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, so the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAppBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the first view not found. For example, if tv_cancel is absent, the earlier
    // lookups succeed and the message names tv_cancel.
    missingId: {
      id = R.id.fragment_search;
      FrameLayout fragmentSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearch == null) {
        break missingId;
      }

      id = R.id.layout_search;
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      LayoutSearchEditBinding binding_layoutSearch = LayoutSearchEditBinding.bind(layoutSearch);

      id = R.id.layout_vp;
      LinearLayout layoutVp = ViewBindings.findChildViewById(rootView, id);
      if (layoutVp == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivitySearchAppBinding((LinearLayout) rootView, fragmentSearch,
          binding_layoutSearch, layoutVp, magicIndicator, tvCancel, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
