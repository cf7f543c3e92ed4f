/*
 * Binds the activity_show_head_image layout to typed fields under a RelativeLayout root: an action
 * bar, a replace text view and an EqualsWHImageView. Either inflate overload builds the views and
 * passes the root to bind. bind finds the three children by id and returns the holder, or throws a
 * NullPointerException with the resource name of the first one missing.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.common.ui.widget.EqualsWHImageView;
import com.sysarix.kuasheng.my.R;

/**
 * 自动生成的 ShowHeadImage 的类，用于绑定控件
 */
public final class ActivityShowHeadImageBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout; bind casts the given root to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  /**
   *  更换头像按钮
   */
  @NonNull
  public final TextView btnReplace;

  /**
   * 头像区域
   */
  @NonNull
  public final EqualsWHImageView mImageHead;

  private ActivityShowHeadImageBinding(@NonNull RelativeLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull TextView btnReplace,
      @NonNull EqualsWHImageView mImageHead) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnReplace = btnReplace;
    this.mImageHead = mImageHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowHeadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowHeadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always receives the layout root; a true attachToParent then adds
    // it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_show_head_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowHeadImageBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the code after the block can name the missing view; the
    // order is action_bar, btn_replace, mImageHead.
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_replace;
      TextView btnReplace = ViewBindings.findChildViewById(rootView, id);
      if (btnReplace == null) {
        break missingId;
      }

      id = R.id.mImageHead;
      // The target type comes from this variable; a view of another class under mImageHead fails
      // with ClassCastException, not the missing-view error.
      EqualsWHImageView mImageHead = ViewBindings.findChildViewById(rootView, id);
      if (mImageHead == null) {
        break missingId;
      }

      return new ActivityShowHeadImageBinding((RelativeLayout) rootView, actionBar, btnReplace,
          mImageHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
