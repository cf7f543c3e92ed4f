/*
 * Binds a layout whose root is itself an InviteUserView, so no child lookups are needed: the root
 * is cast once and exposed both through getRoot and as fragmentContainer, which refer to the same
 * object.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.InviteUserView;

public final class WmFitsSystemWindowFragmentContainerBinding implements ViewBinding {

  @NonNull
  private final InviteUserView rootView;

  @NonNull
  public final InviteUserView fragmentContainer;

  private WmFitsSystemWindowFragmentContainerBinding(@NonNull InviteUserView rootView,
      @NonNull InviteUserView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public InviteUserView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFitsSystemWindowFragmentContainerBinding inflate(@NonNull LayoutInflater inflater
      ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFitsSystemWindowFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout parameters and the returned
    // view is the layout's own root; attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.wm_fits_system_window_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFitsSystemWindowFragmentContainerBinding bind(@NonNull View rootView) {
    // Rejects a null root with a named NullPointerException before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an InviteUserView.
    InviteUserView fragmentContainer = (InviteUserView) rootView;

    return new WmFitsSystemWindowFragmentContainerBinding((InviteUserView) rootView,
        fragmentContainer);
  }
}
