/*
 * Wraps the business card list fragment layout, whose only bound view is its root, a
 * JoinMeetingBusinessCardListView. inflate creates that root and passes it to bind, which rejects
 * null and casts once. That one view is stored both as the root and as layoutContainer.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.module.account.view.JoinMeetingBusinessCardListView;

public final class WmFragmentBusinessCardListBinding implements ViewBinding {
  @NonNull
  private final JoinMeetingBusinessCardListView rootView;

  @NonNull
  public final JoinMeetingBusinessCardListView layoutContainer;

  private WmFragmentBusinessCardListBinding(
      @NonNull JoinMeetingBusinessCardListView rootView,
      @NonNull JoinMeetingBusinessCardListView layoutContainer) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public JoinMeetingBusinessCardListView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentBusinessCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFragmentBusinessCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_fragment_business_card_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFragmentBusinessCardListBinding bind(@NonNull View rootView) {
    // A null root would otherwise get through both casts, since casting null succeeds, and leave
    // both fields null. The check makes it fail at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of the wrong type throws ClassCastException on this first cast, before the object is
    // built.
    JoinMeetingBusinessCardListView layoutContainer = (JoinMeetingBusinessCardListView) rootView;
    return new WmFragmentBusinessCardListBinding((JoinMeetingBusinessCardListView) rootView,
        layoutContainer);
  }
}
