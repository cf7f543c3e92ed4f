/*
 * Binds the work-bench edit layout, whose root is a FrameLayout, to typed fields. inflate loads
 * the layout and passes its root to bind, which looks up nine child views by id in a fixed order.
 * bind throws naming the first one that is absent, and otherwise builds an instance whose fields
 * never change afterward.
 */
package com.sysarix.kuasheng.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.workbench.R;

public final class FragmentWorkBenchEditBinding implements ViewBinding {
  /**
   * Same object as coordinator, because bind casts the one root view for both fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout coordinator;

  @NonNull
  public final FrameLayout fragmentSearch;

  @NonNull
  public final FrameLayout layoutSearchContainer;

  @NonNull
  public final RelativeLayout layoutTopTitle;

  @NonNull
  public final RecyclerView rv;

  /**
   * A FrameLayout in this layout, although the work-bench binding takes the same id as a Toolbar,
   * so code that casts this view to Toolbar would fail.
   */
  @NonNull
  public final FrameLayout titleToolBar;

  @NonNull
  public final TextView tvEditCancel;

  @NonNull
  public final TextView tvEditFinish;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTopTitle;

  private FragmentWorkBenchEditBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout coordinator, @NonNull FrameLayout fragmentSearch,
      @NonNull FrameLayout layoutSearchContainer, @NonNull RelativeLayout layoutTopTitle,
      @NonNull RecyclerView rv, @NonNull FrameLayout titleToolBar, @NonNull TextView tvEditCancel,
      @NonNull TextView tvEditFinish, @NonNull TextView tvSearch, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.fragmentSearch = fragmentSearch;
    this.layoutSearchContainer = layoutSearchContainer;
    this.layoutTopTitle = layoutTopTitle;
    this.rv = rv;
    this.titleToolBar = titleToolBar;
    this.tvEditCancel = tvEditCancel;
    this.tvEditFinish = tvEditFinish;
    this.tvSearch = tvSearch;
    this.tvTopTitle = tvTopTitle;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkBenchEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkBenchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root, not parent.
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_work_bench_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkBenchEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The coordinator field is the root itself, cast rather than looked up because child lookups
      // do not match the root. This step uses no id, so it cannot take the missing-id path, but a
      // root that is not a FrameLayout throws ClassCastException.
      FrameLayout coordinator = (FrameLayout) rootView;

      id = R.id.fragment_search;
      FrameLayout fragmentSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearch == null) {
        break missingId;
      }

      id = R.id.layout_search_container;
      FrameLayout layoutSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchContainer == null) {
        break missingId;
      }

      id = R.id.layout_top_title;
      RelativeLayout layoutTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_tool_bar;
      FrameLayout titleToolBar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolBar == null) {
        break missingId;
      }

      id = R.id.tv_edit_cancel;
      TextView tvEditCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit_finish;
      TextView tvEditFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvEditFinish == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Reached only once all nine lookups have returned a view.
      return new FragmentWorkBenchEditBinding((FrameLayout) rootView, coordinator, fragmentSearch,
          layoutSearchContainer, layoutTopTitle, rv, titleToolBar, tvEditCancel, tvEditFinish,
          tvSearch, tvTopTitle);
    }
    // id still holds the first identifier whose lookup failed, for example R.id.rv if the list is
    // absent, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
