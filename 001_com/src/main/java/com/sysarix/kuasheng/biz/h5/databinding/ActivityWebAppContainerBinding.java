/*
 * Holds typed references to the web app container layout's views: the action bar, state bar view,
 * progress bar, content frame, and nested bindings for the close, loading and guide-more include
 * layouts. inflate builds the layout from its resource and hands the root to bind, which looks up
 * each required id in turn and either returns a complete binding or throws naming the first id not
 * found. Fields are final, so a binding never changes after bind returns it.
 */
package com.sysarix.kuasheng.biz.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.h5.R;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

public final class ActivityWebAppContainerBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it typed as LinearLayout, matching the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  /**
   * Binding of an included layout, built by LayoutCloseViewBinding.bind on the view found by id,
   * so its children need no further lookups.
   */
  @NonNull
  public final LayoutCloseViewBinding closeView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LayoutMiniAppLoadingBinding loadingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View stateBar;

  @NonNull
  public final LayoutWebviewGuideMoreBinding vsGuideMore;

  private ActivityWebAppContainerBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull LayoutCloseViewBinding closeView,
      @NonNull FrameLayout container, @NonNull LayoutMiniAppLoadingBinding loadingView,
      @NonNull ProgressBar progressBar, @NonNull View stateBar,
      @NonNull LayoutWebviewGuideMoreBinding vsGuideMore) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.closeView = closeView;
    this.container = container;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.stateBar = stateBar;
    this.vsGuideMore = vsGuideMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebAppContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebAppContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, so bind gets
    // the right view; parent still supplies layout params. When attachToParent is true the root is
    // added by hand afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_app_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebAppContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break out of this labelled block leaves id
    // naming the first view not found; for example a layout lacking container breaks after the
    // actionBar and close_view checks, and the message ends with id/container.
    missingId: {
      id = R.id.actionBar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.close_view;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }
      LayoutCloseViewBinding binding_closeView = LayoutCloseViewBinding.bind(closeView);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LayoutMiniAppLoadingBinding binding_loadingView = LayoutMiniAppLoadingBinding.bind(loadingView);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.state_bar;
      View stateBar = ViewBindings.findChildViewById(rootView, id);
      if (stateBar == null) {
        break missingId;
      }

      id = R.id.vs_guide_more;
      View vsGuideMore = ViewBindings.findChildViewById(rootView, id);
      if (vsGuideMore == null) {
        break missingId;
      }
      LayoutWebviewGuideMoreBinding binding_vsGuideMore = LayoutWebviewGuideMoreBinding.bind(vsGuideMore);

      // Reached only when all seven views were found; the cast requires the root to be a
      // LinearLayout and fails with ClassCastException otherwise.
      return new ActivityWebAppContainerBinding((LinearLayout) rootView, actionBar,
          binding_closeView, container, binding_loadingView, progressBar, stateBar,
          binding_vsGuideMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
