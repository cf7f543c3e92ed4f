/*
 * Declares the data-binding holder for the selectable score label layout and exposes its TextView;
 * a concrete subclass supplies the binding logic. Each inflate or bind overload without a
 * component argument forwards to its deprecated twin with DataBindingUtil's default component.
 * Those twins call the ViewDataBinding static helpers with this layout's resource id, and the
 * helpers pick the concrete class.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarix.kuasheng.im.R;

public abstract class ItemScoreLableSelBinding extends ViewDataBinding {

  @NonNull
    public final TextView tvScoreLabelItem;

  /**
   * _localFieldCount tells the base class how many observable fields it must track; the concrete
   * subclass passes 0.
   */
  protected ItemScoreLableSelBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView tvScoreLabelItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvScoreLabelItem = tvScoreLabelItem;
  }

  @NonNull
    public static ItemScoreLableSelBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
    @Deprecated
    public static ItemScoreLableSelBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // attachToRoot goes straight to inflateInternal, which performs any attaching itself, so no
      // separate addView step follows here.
      return ViewDataBinding.<ItemScoreLableSelBinding>inflateInternal(inflater, R.layout.item_score_lable_sel, root, attachToRoot, component);
  }

  @NonNull
    public static ItemScoreLableSelBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
    @Deprecated
    public static ItemScoreLableSelBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        Object component) {
      // The parent is null and attach is false, so the result is a detached view with no parent
      // layout params.
      return ViewDataBinding.<ItemScoreLableSelBinding>inflateInternal(inflater, R.layout.item_score_lable_sel, null, false, component);
  }

  public static ItemScoreLableSelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
    public static ItemScoreLableSelBinding bind(@NonNull View view, @Nullable Object component) {
      // The three-argument bind resolves to the inherited ViewDataBinding helper, not back into
      // this method. The cast holds as long as item_score_lable_sel maps to this binding type.
      return (ItemScoreLableSelBinding)bind(component, view, R.layout.item_score_lable_sel);
  }
}
