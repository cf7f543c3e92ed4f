/*
 * Holds typed references to a speed choice row: a check image, two dividers and a text view. It
 * also offers static inflate and bind calls. The overloads without a component fill in
 * DataBindingUtil's default and forward to the ones marked deprecated. Those pass
 * item_site_sel_speed to the data binding library, whose concrete subclass hands the four views to
 * the protected constructor.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarix.android.app.site.R;

public abstract class ItemSiteSelSpeedBinding extends ViewDataBinding {
  public final ImageView check;

  /**
   * A plain View, unlike dividerTwo, so image calls need a cast on this one.
   */
  public final View dividerOne;

  /**
   * Typed as an ImageView, so drawables can be set on it directly.
   */
  public final ImageView dividerTwo;

  public final TextView tvText;

  /**
   * The arguments must come in the order check, dividerOne, dividerTwo, tvText, because they are
   * assigned by position to the fields below.
   */
  protected ItemSiteSelSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView check, View dividerOne, ImageView dividerTwo, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.tvText = tvText;
  }

  public static ItemSiteSelSpeedBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSiteSelSpeedBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated item is added to root, which therefore must not be
    // null.
    return ViewDataBinding.<ItemSiteSelSpeedBinding>inflateInternal(inflater, R.layout.item_site_sel_speed, root, attachToRoot, component);
  }

  public static ItemSiteSelSpeedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSiteSelSpeedBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent and false attach flag leave the caller to place the returned root in a
    // hierarchy.
    return ViewDataBinding.<ItemSiteSelSpeedBinding>inflateInternal(inflater, R.layout.item_site_sel_speed, null, false, component);
  }

  public static ItemSiteSelSpeedBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSiteSelSpeedBinding bind(View view, Object component) {
    // The view must be a root inflated from item_site_sel_speed, because the library resolves the
    // binding by that layout id.
    return (ItemSiteSelSpeedBinding)bind(component, view, R.layout.item_site_sel_speed);
  }
}
