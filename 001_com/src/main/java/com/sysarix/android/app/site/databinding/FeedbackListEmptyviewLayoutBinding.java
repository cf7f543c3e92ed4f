/*
 * Declares the data binding entry points for feedback_list_emptyview_layout, a layout with no
 * bound child views, so the class adds no fields to what ViewDataBinding keeps. The non-deprecated
 * inflate and bind overloads supply DataBindingUtil's default component and forward to the
 * deprecated ones. Those pass the layout resource id to the library, which builds the instance
 * that is then cast to this type.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarix.android.app.site.R;

public abstract class FeedbackListEmptyviewLayoutBinding extends ViewDataBinding {
  /**
   * Forwards the local field count unchanged; the concrete subclass passes zero because the layout
   * observes no fields.
   */
  protected FeedbackListEmptyviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FeedbackListEmptyviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackListEmptyviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root view is added to root; otherwise root, if given, only
    // supplies layout params.
    return ViewDataBinding.<FeedbackListEmptyviewLayoutBinding>inflateInternal(inflater, R.layout.feedback_list_emptyview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackListEmptyviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackListEmptyviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the layout with no parent and without attaching, so the caller must add the returned
    // root to a hierarchy.
    return ViewDataBinding.<FeedbackListEmptyviewLayoutBinding>inflateInternal(inflater, R.layout.feedback_list_emptyview_layout, null, false, component);
  }

  public static FeedbackListEmptyviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackListEmptyviewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library match the view to its binding class before the cast to this
    // abstract type.
    return (FeedbackListEmptyviewLayoutBinding)bind(component, view, R.layout.feedback_list_emptyview_layout);
  }
}
