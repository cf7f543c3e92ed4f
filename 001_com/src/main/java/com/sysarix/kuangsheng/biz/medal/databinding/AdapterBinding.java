/*
 * View binding for the adapter layout: it inflates that layout, finds ten required child views by
 * id and exposes them as final fields next to the root FrameLayout. bind looks the children up in
 * a fixed order, stops at the first one that is absent and reports that view's resource name in a
 * NullPointerException. Once a binding exists, callers can read every field without null checks.
 */
package com.sysarix.kuangsheng.biz.medal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuangsheng.biz.medal.R;

@SuppressWarnings("unchecked")
public final class AdapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivXz;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout mLinear;

  @NonNull
  public final ImageView tvTitlePic;

  @NonNull
  public final LinearLayout viewNone;

  /**
   * The field is typed only as View, so a widget of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewSpl;

  @NonNull
  public final FrameLayout viewTopBg;

  private AdapterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cardView,
      @NonNull FrameLayout container, @NonNull ImageView ivTopBg, @NonNull ImageView ivXz,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout mLinear,
      @NonNull ImageView tvTitlePic, @NonNull LinearLayout viewNone, @NonNull View viewSpl,
      @NonNull FrameLayout viewTopBg) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.ivTopBg = ivTopBg;
    this.ivXz = ivXz;
    this.llLayout = llLayout;
    this.mLinear = mLinear;
    this.tvTitlePic = tvTitlePic;
    this.viewNone = viewNone;
    this.viewSpl = viewSpl;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the view is created detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params. Attaching is done
    // explicitly below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBinding bind(@NonNull View rootView) {
    // id always holds the id of the view currently being searched for, so after a break it names
    // the missing one.
    int id;
    // Each failed lookup leaves this labeled block, which skips the constructor and reaches the
    // throw.
    missingId: {
      // Example: if cardView is found but container is not, id still equals R.id.container when
      // the block exits, and the message names that resource.
      id = R.id.cardView;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_xz;
      ImageView ivXz = ViewBindings.findChildViewById(rootView, id);
      if (ivXz == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.mLinear;
      LinearLayout mLinear = ViewBindings.findChildViewById(rootView, id);
      if (mLinear == null) {
        break missingId;
      }

      id = R.id.tv_title_pic;
      ImageView tvTitlePic = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePic == null) {
        break missingId;
      }

      id = R.id.view_none;
      LinearLayout viewNone = ViewBindings.findChildViewById(rootView, id);
      if (viewNone == null) {
        break missingId;
      }

      id = R.id.view_spl;
      View viewSpl = ViewBindings.findChildViewById(rootView, id);
      if (viewSpl == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      FrameLayout viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast fails if the layout's top view is
      // not a FrameLayout.
      return new AdapterBinding((FrameLayout) rootView, cardView, container, ivTopBg, ivXz,
          llLayout, mLinear, tvTitlePic, viewNone, viewSpl, viewTopBg);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
