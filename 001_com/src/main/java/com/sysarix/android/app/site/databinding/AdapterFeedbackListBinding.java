/*
 * Declares typed references to the ten named views of the adapter_feedback_list layout. The data
 * binding library supplies the concrete subclass through inflateInternal or bind. Every static
 * inflate and bind overload ends at the library's layout-based entry points, filling in
 * DataBindingUtil's default component when none is passed. Callers therefore only choose whether
 * to give a parent, an attach flag or a component. The fields are final and assigned once in the
 * constructor, and no binding variables are declared.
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

import com.sysarix.android.app.site.R;
import com.sysarix.android.app.site.widget.LeftJustifyTextView;

/**
 * Abstract: it holds only view references, while the dirty tracking and the binding execution for
 * this layout live in a subclass.
 */
public abstract class AdapterFeedbackListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LeftJustifyTextView itemFeedbackDate;

  @NonNull
  public final LeftJustifyTextView itemFeedbackType;

  @NonNull
  public final LeftJustifyTextView itemReason;

  @NonNull
  public final LeftJustifyTextView itemRemark;

  @NonNull
  public final LeftJustifyTextView itemVideoChannel;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final TextView tvNetworkLeader;

  @NonNull
  public final TextView tvPlateNumber;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * arrive already looked up from _root, in the subclass's own slot order.
   */
  protected AdapterFeedbackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, LeftJustifyTextView itemFeedbackDate,
      LeftJustifyTextView itemFeedbackType, LeftJustifyTextView itemReason,
      LeftJustifyTextView itemRemark, LeftJustifyTextView itemVideoChannel, ImageView statusIcon,
      TextView tvNetwork, TextView tvNetworkLeader, TextView tvPlateNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.itemFeedbackDate = itemFeedbackDate;
    this.itemFeedbackType = itemFeedbackType;
    this.itemReason = itemReason;
    this.itemRemark = itemRemark;
    this.itemVideoChannel = itemVideoChannel;
    this.statusIcon = statusIcon;
    this.tvNetwork = tvNetwork;
    this.tvNetworkLeader = tvNetworkLeader;
    this.tvPlateNumber = tvPlateNumber;
  }

  @NonNull
  public static AdapterFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component, which stays null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_feedback_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AdapterFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding, attaching to root only when
    // attachToRoot is true. The returned object is whichever subclass the library maps to this
    // layout id.
    return ViewDataBinding.<AdapterFeedbackListBinding>inflateInternal(inflater, R.layout.adapter_feedback_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_feedback_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AdapterFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false gives a detached tree whose root gets no layout params from a
    // parent.
    return ViewDataBinding.<AdapterFeedbackListBinding>inflateInternal(inflater, R.layout.adapter_feedback_list, null, false, component);
  }

  public static AdapterFeedbackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AdapterFeedbackListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the library to build the binding registered for adapter_feedback_list on an already
    // inflated view. The cast holds as long as that layout maps to this type.
    return (AdapterFeedbackListBinding)bind(component, view, R.layout.adapter_feedback_list);
  }
}
