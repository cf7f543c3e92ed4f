package com.sysarix.kuangsheng.biz.medal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.sysarix.kuangsheng.biz.medal.R;

/**
 * Binding for metal_list_item, one medal of the medal wall: its picture, name and award date.
 */
public abstract class MetalListItemBinding extends ViewDataBinding {
  public final ImageView ivMetalImage;

  public final TextView tvMetalName;

  public final TextView tvMetalTime;

  protected MetalListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMetalImage, TextView tvMetalName, TextView tvMetalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMetalImage = ivMetalImage;
    this.tvMetalName = tvMetalName;
    this.tvMetalTime = tvMetalTime;
  }

  public static MetalListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MetalListItemBinding>inflateInternal(inflater, R.layout.metal_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MetalListItemBinding bind(View view) {
    return (MetalListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.metal_list_item);
  }
}
