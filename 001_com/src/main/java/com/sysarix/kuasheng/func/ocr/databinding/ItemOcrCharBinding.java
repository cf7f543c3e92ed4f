/*
 * Abstract binding for the item_ocr_char layout that exposes its single TextView. The static
 * inflate and bind methods fill in the default binding component when none is given. They then
 * call ViewDataBinding's inflateInternal or bind, which go through the module mapper to create the
 * concrete ItemOcrCharBindingImpl.
 */
package com.sysarix.kuasheng.func.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarix.kuasheng.func.ocr.R;

public abstract class ItemOcrCharBinding extends ViewDataBinding {
  public final TextView text;

  protected ItemOcrCharBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public static ItemOcrCharBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOcrCharBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout is inflated with the given root and attach flag, and the result comes from
    // whatever binding the mapper builds for that layout.
    return ViewDataBinding.<ItemOcrCharBinding>inflateInternal(inflater, R.layout.item_ocr_char, root, attachToRoot, component);
  }

  public static ItemOcrCharBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOcrCharBinding inflate(LayoutInflater inflater, Object component) {
    // There is no parent and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemOcrCharBinding>inflateInternal(inflater, R.layout.item_ocr_char, null, false, component);
  }

  public static ItemOcrCharBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOcrCharBinding bind(View view, Object component) {
    // The generic bind returns a ViewDataBinding, which is cast here. It succeeds only if the view
    // carries the tag that DataBinderMapperImpl expects for item_ocr_char.
    return (ItemOcrCharBinding)bind(component, view, R.layout.item_ocr_char);
  }
}
