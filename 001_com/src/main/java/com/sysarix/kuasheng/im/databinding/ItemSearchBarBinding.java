/*
 * Declares the data-binding holder for the search bar item and exposes a RoundFrameLayout button
 * and a TextView from that layout; a concrete subclass does the view mapping. The overloads of
 * inflate and bind without a component forward to deprecated ones with DataBindingUtil's default
 * component. Those call the ViewDataBinding helpers with the id of item_search_bar, and the
 * helpers choose the concrete class.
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

import com.sysarix.kuasheng.common.ui.widget.roundview.RoundFrameLayout;
import com.sysarix.kuasheng.im.R;

public abstract class ItemSearchBarBinding extends ViewDataBinding {

  @NonNull
    public final RoundFrameLayout btnSearchView;

  @NonNull
    public final TextView tvSearch;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the subclass passes
   * 0 because the layout binds none.
   */
  protected ItemSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RoundFrameLayout btnSearchView, TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSearchView = btnSearchView;
        this.tvSearch = tvSearch;
  }

  @NonNull
    public static ItemSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
    @Deprecated
    public static ItemSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Attaching is left to inflateInternal via attachToRoot, unlike the view-binding holders,
      // which add the view to the parent themselves.
      return ViewDataBinding.<ItemSearchBarBinding>inflateInternal(inflater, R.layout.item_search_bar, root, attachToRoot, component);
  }

  @NonNull
    public static ItemSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
    @Deprecated
    public static ItemSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        Object component) {
      // A null parent with attach false yields a detached bar without parent layout params.
      return ViewDataBinding.<ItemSearchBarBinding>inflateInternal(inflater, R.layout.item_search_bar, null, false, component);
  }

  public static ItemSearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
    public static ItemSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
      // This call resolves to the inherited three-argument ViewDataBinding helper rather than
      // recursing into this method. The cast depends on item_search_bar mapping to this type.
      return (ItemSearchBarBinding)bind(component, view, R.layout.item_search_bar);
  }
}
