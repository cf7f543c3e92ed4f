/*
 * Gives typed access to a data binding layout that holds a confirm text view and a recycler,
 * either by inflating that layout or by binding a view already inflated from it. Each plain
 * overload fills in DataBindingUtil's default component and forwards to its deprecated
 * counterpart. The counterpart passes the fixed dialog_site_sel_speed resource to the
 * ViewDataBinding helpers. The object returned is built by the data binding library and cast to
 * this abstract type, which keeps only the two view references set once in the constructor.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarix.android.app.site.R;

public abstract class DialogSiteSelSpeedBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Receives views that have already been located, and passes the root and the observable-field
   * count straight to ViewDataBinding.
   */
  protected DialogSiteSelSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmButton, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.recycler = recycler;
  }

  @NonNull
  public static DialogSiteSelSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSiteSelSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; with a null root, the
    // layout is created detached.
    return ViewDataBinding.<DialogSiteSelSpeedBinding>inflateInternal(inflater, R.layout.dialog_site_sel_speed, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSiteSelSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSiteSelSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // into a hierarchy itself.
    return ViewDataBinding.<DialogSiteSelSpeedBinding>inflateInternal(inflater, R.layout.dialog_site_sel_speed, null, false, component);
  }

  public static DialogSiteSelSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSiteSelSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for the view before the result is
    // cast to this type.
    return (DialogSiteSelSpeedBinding)bind(component, view, R.layout.dialog_site_sel_speed);
  }
}
