/*
 * Binds a single-select view made of a LinearLayout, a RecyclerView and a HeaderView, found by id
 * under a root typed only as View. The inflate method here adds the layout's views straight into
 * the caller's parent and binds that parent. As a result, the binding's root is the caller's
 * container and not a view from the layout. bind applies the same first-missing-id check as the
 * other bindings.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import java.util.Objects;

public final class WmSingleSelectViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llSelectParent;

  @NonNull
  public final RecyclerView rlSelectDataList;

  @NonNull
  public final HeaderView singleSelectHeaderView;

  /**
   * rootView is a plain View and is never cast, because it is whatever container the layout was
   * inflated into, or the view passed to bind.
   */
  private WmSingleSelectViewBinding(@NonNull View rootView, @NonNull LinearLayout llSelectParent,
      @NonNull RecyclerView rlSelectDataList, @NonNull HeaderView singleSelectHeaderView) {
    this.rootView = rootView;
    this.llSelectParent = llSelectParent;
    this.rlSelectDataList = rlSelectDataList;
    this.singleSelectHeaderView = singleSelectHeaderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmSingleSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a NullPointerException whose message is parent, because the views need a
    // container to be added to and that container then becomes the binding root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null parent, so the inflated views become
    // parent's children; the return value is unused because parent is bound next.
    inflater.inflate(R.layout.wm_single_select_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmSingleSelectViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id holds the id of each lookup before it runs, so after a break it names the first of the
    // three views that was not found.
    missingId: {
      id = R.id.llSelectParent;
      LinearLayout llSelectParent = ViewBindings.findChildViewById(rootView, id);
      if (llSelectParent == null) {
        break missingId;
      }

      id = R.id.rlSelectDataList;
      RecyclerView rlSelectDataList = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectDataList == null) {
        break missingId;
      }

      id = R.id.singleSelectHeaderView;
      HeaderView singleSelectHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectHeaderView == null) {
        break missingId;
      }

      return new WmSingleSelectViewBinding(rootView, llSelectParent, rlSelectDataList,
          singleSelectHeaderView);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
