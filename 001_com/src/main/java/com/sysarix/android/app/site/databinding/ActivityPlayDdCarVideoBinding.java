/*
 * Declares typed fields for the views of the activity_play_dd_car_video layout on top of the
 * data-binding base class and leaves the binding work to a concrete subclass. Every static inflate
 * overload ends in inflateInternal with this layout id, and every bind overload ends in the base
 * class's bind; the result is cast to this type. The overloads without a component argument pass
 * DataBindingUtil's default component, so callers normally need only the inflater or the view.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarix.android.app.site.R;
import com.sysarix.android.app.site.widget.PlayWindowContainer;
import com.sysarix.android.app.site.widget.autohideview.FixedAutoHideView;
import com.sysarix.android.app.site.widget.progress.KyeSeekBar;
import com.sysarix.android.app.site.widget.view.CalendarView;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

/**
 * Fields are final and set once by the constructor; the subclass supplies them from the views it
 * found in the inflated layout.
 */
public abstract class ActivityPlayDdCarVideoBinding extends ViewDataBinding {
  @NonNull
  public final FixedAutoHideView autoHideView;

  @NonNull
  public final View blackView;

  @NonNull
  public final PlayWindowContainer frameLayout;

  @NonNull
  public final KyeSeekBar horizontalScale;

  @NonNull
  public final KyeSeekBar kyeSeekBar;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final LinearLayout layoutBnt;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final KyeActionBar mTopBar;

  @NonNull
  public final CalendarView picker;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final View waterMarkLayout;

  /**
   * _localFieldCount goes to the base class, which uses it for observed fields; the subclass shown
   * passes 0.
   */
  protected ActivityPlayDdCarVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixedAutoHideView autoHideView, View blackView, PlayWindowContainer frameLayout,
      KyeSeekBar horizontalScale, KyeSeekBar kyeSeekBar, RelativeLayout layoutBack,
      LinearLayout layoutBnt, ListView listView, LinearLayout loadingView, KyeActionBar mTopBar,
      CalendarView picker, TextureView textureView, TextView tvDate, ImageView videoCover,
      View waterMarkLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoHideView = autoHideView;
    this.blackView = blackView;
    this.frameLayout = frameLayout;
    this.horizontalScale = horizontalScale;
    this.kyeSeekBar = kyeSeekBar;
    this.layoutBack = layoutBack;
    this.layoutBnt = layoutBnt;
    this.listView = listView;
    this.loadingView = loadingView;
    this.mTopBar = mTopBar;
    this.picker = picker;
    this.textureView = textureView;
    this.tvDate = tvDate;
    this.videoCover = videoCover;
    this.waterMarkLayout = waterMarkLayout;
  }

  @NonNull
  public static ActivityPlayDdCarVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which a project can set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayDdCarVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the base type, so this cast relies on the layout id resolving to a
    // binding of this class.
    return (ActivityPlayDdCarVideoBinding)inflateInternal(inflater, R.layout.activity_play_dd_car_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayDdCarVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayDdCarVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attaching, so the inflated view stands alone without layout
    // params from a parent.
    return (ActivityPlayDdCarVideoBinding)inflateInternal(inflater, R.layout.activity_play_dd_car_video, null, false, component);
  }

  public static ActivityPlayDdCarVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayDdCarVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view that already exists instead of inflating; the layout id
    // selects which binding class is created.
    return (ActivityPlayDdCarVideoBinding)bind(component, view, R.layout.activity_play_dd_car_video);
  }
}
