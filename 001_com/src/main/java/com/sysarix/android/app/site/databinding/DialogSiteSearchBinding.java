/*
 * Exposes the views of the dialog_site_search layout through the data binding library: a
 * ClearableEditText, a delete icon, a cancel text, two RecyclerViews and three containers. The
 * class is abstract, and DialogSiteSearchBindingImpl fills its fields. Callers get an instance
 * through the static inflate and bind methods, which hand the layout id to ViewDataBinding and
 * cast what comes back. Every field is set once in the constructor and never reassigned.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarix.android.app.site.R;
import com.sysarix.kuasheng.common.ui.roud.RoundFrameLayout;
import com.sysarix.kuasheng.common.ui.widget.ClearableEditText;

public abstract class DialogSiteSearchBinding extends ViewDataBinding {
  @NonNull
  public final ClearableEditText edtSiteSearch;

  @NonNull
  public final ImageView ivSiteSearchDel;

  @NonNull
  public final RoundFrameLayout llSearch;

  @NonNull
  public final LinearLayout llSiteSearchContainer;

  @NonNull
  public final LinearLayout llSiteSearchHistories;

  @NonNull
  public final RecyclerView rvSiteSearch;

  @NonNull
  public final RecyclerView rvSiteSearchHistories;

  @NonNull
  public final TextView tvSiteSearchCancel;

  /**
   * Subclasses pass the views in this parameter order; DialogSiteSearchBindingImpl supplies them
   * from the array that mapBindings builds.
   */
  protected DialogSiteSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearableEditText edtSiteSearch, ImageView ivSiteSearchDel, RoundFrameLayout llSearch,
      LinearLayout llSiteSearchContainer, LinearLayout llSiteSearchHistories,
      RecyclerView rvSiteSearch, RecyclerView rvSiteSearchHistories, TextView tvSiteSearchCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSiteSearch = edtSiteSearch;
    this.ivSiteSearchDel = ivSiteSearchDel;
    this.llSearch = llSearch;
    this.llSiteSearchContainer = llSiteSearchContainer;
    this.llSiteSearchHistories = llSiteSearchHistories;
    this.rvSiteSearch = rvSiteSearch;
    this.rvSiteSearchHistories = rvSiteSearchHistories;
    this.tvSiteSearchCancel = tvSiteSearchCancel;
  }

  @NonNull
  public static DialogSiteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSiteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component passed here is used by the library when it creates the concrete binding; root
    // and attachToRoot go to the inflater unchanged.
    return ViewDataBinding.<DialogSiteSearchBinding>inflateInternal(inflater, R.layout.dialog_site_search, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSiteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSiteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSiteSearchBinding>inflateInternal(inflater, R.layout.dialog_site_search, null, false, component);
  }

  public static DialogSiteSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSiteSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view whose layout is dialog_site_search; the library builds the concrete
    // class and this method narrows it to DialogSiteSearchBinding.
    return (DialogSiteSearchBinding)bind(component, view, R.layout.dialog_site_search);
  }
}
