package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.im.R;

/**
 * com.sysarix.kuasheng.im.databinding.ActivityCollectDetailBinding
 */
public final class ActivityCollectDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final KyeActionBar topBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor; bind has already resolved each argument.
   */
  private ActivityCollectDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull KyeActionBar topBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.topBar = topBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied separately with addView rather than through the inflater, so a
    // true value requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_collect_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectDetailBinding bind(@NonNull View rootView) {
    int id;
    // If, for example, the container and topBar are found but tv_title is not, id is left as
    // R.id.tv_title when the block is exited, and that is the name reported.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.topBar;
      KyeActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The field is named tvTitle, but the layout id it looks up is tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCollectDetailBinding((LinearLayout) rootView, container, topBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
