/*
 * Binds the wm_activity_new_user_guide layout to typed fields. inflate builds the view tree, then
 * bind looks up the skip button, page indicator and guide list by id and fails at once if any of
 * them is absent.
 */
package com.tencent.wemeet.module.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.splash.R;
import com.tencent.wemeet.module.splash.activity.NewUserGuideView;
import com.tencent.wemeet.module.splash.view.NewUserGuideRecycleView;
import com.tencent.wemeet.sdk.base.widget.PageIndicatorDotView;

@SuppressWarnings("ALL")
public final class WmActivityNewUserGuideBinding implements ViewBinding {
  /**
   * Holds the same NewUserGuideView as the public rootView field, because bind passes that one
   * view for both.
   */
  private final NewUserGuideView rootView_;

  public final Button btnSkip;

  public final PageIndicatorDotView pageDotView;

  public final NewUserGuideView rootView;

  public final NewUserGuideRecycleView userGuideList;

  private WmActivityNewUserGuideBinding(NewUserGuideView rootView_, Button btnSkip,
      PageIndicatorDotView pageDotView, NewUserGuideView rootView,
      NewUserGuideRecycleView userGuideList) {
    this.rootView_ = rootView_;
    this.btnSkip = btnSkip;
    this.pageDotView = pageDotView;
    this.rootView = rootView;
    this.userGuideList = userGuideList;
  }

  @Override
  public NewUserGuideView getRoot() {
    return rootView_;
  }

  public static WmActivityNewUserGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WmActivityNewUserGuideBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes parent so the root's layout params are built from it, but attaches false and attaches
    // by hand below. This way bind gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.wm_activity_new_user_guide, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  public static WmActivityNewUserGuideBinding bind(View rootView) {
        int id;
        // The labeled block lets each failed lookup break out with id still holding the id that
        // was not found, so one throw below serves all three views.
        missingId: {
            id = R.id.btnSkip;
            Button btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.pageDotView;
            PageIndicatorDotView pageDotView = ViewBindings.findChildViewById(rootView, id);
            if (pageDotView == null) {
                break missingId;
            }

            // The root itself is cast, not looked up, so a layout whose root is not a
            // NewUserGuideView throws ClassCastException here.
            NewUserGuideView rootView_ = (NewUserGuideView) rootView;

            id = R.id.userGuideList;
            NewUserGuideRecycleView userGuideList = ViewBindings.findChildViewById(rootView, id);
            if (userGuideList == null) {
                break missingId;
            }

            return new WmActivityNewUserGuideBinding((NewUserGuideView) rootView, btnSkip, pageDotView,
                rootView_, userGuideList);
        }
        String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
