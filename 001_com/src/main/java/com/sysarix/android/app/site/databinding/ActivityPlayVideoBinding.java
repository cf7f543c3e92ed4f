/*
 * Declares typed fields for the action bar and the tab and pager views of the activity_play_video
 * layout on the data-binding base class, and a concrete subclass fills them. The inflate overloads
 * end in inflateInternal with this layout id, and the bind overloads end in the base class's bind,
 * with the result cast to this type. Overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.sysarix.android.app.site.R;
import com.sysarix.android.app.site.widget.NoScrollViewPager;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

public abstract class ActivityPlayVideoBinding extends ViewDataBinding {
  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final RelativeLayout tabContainer;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * The view arguments arrive already cast by the subclass, and none is checked for null here.
   */
  protected ActivityPlayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KyeActionBar actionBar, RelativeLayout tabContainer, TabLayout tablayout,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.tabContainer = tabContainer;
    this.tablayout = tablayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is passed on as the parent; when attachToRoot is false, the view is returned without
    // being attached.
    return (ActivityPlayVideoBinding)inflateInternal(inflater, R.layout.activity_play_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated without layout params from a parent.
    return (ActivityPlayVideoBinding)inflateInternal(inflater, R.layout.activity_play_video, null, false, component);
  }

  public static ActivityPlayVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over an existing view instead of inflating; the layout id selects the
    // binding class.
    return (ActivityPlayVideoBinding)bind(component, view, R.layout.activity_play_video);
  }
}
