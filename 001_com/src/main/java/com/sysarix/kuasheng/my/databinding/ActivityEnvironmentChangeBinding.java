/*
 * Binds the activity_environment_change layout to typed fields: two check boxes, a top bar, a tab
 * indicator and a ViewPager. The inflate overloads create the tree and pass its root to bind. bind
 * checks each required child in order and throws naming the first one missing. contentParent is
 * not looked up at all; it is the root itself, so it and getRoot refer to the same LinearLayout.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sysarix.kuasheng.common.ui.magicindicator.MagicIndicator;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.my.R;

/**
 * 自动生成的 EnvironmentChange 的类，用于绑定控件
 */
public final class ActivityEnvironmentChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckDefault;

  @NonNull
  public final CheckBox ckLocal;

  /**
   * Same object as rootView, set from the root cast in bind rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout contentParent;

  @NonNull
  public final KyeActionBar environmentTopBar;

  /**
   * tab滚动选择
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPagerEnviron;

  private ActivityEnvironmentChangeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox ckDefault, @NonNull CheckBox ckLocal,
      @NonNull LinearLayout contentParent, @NonNull KyeActionBar environmentTopBar,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPagerEnviron) {
    this.rootView = rootView;
    this.ckDefault = ckDefault;
    this.ckLocal = ckLocal;
    this.contentParent = contentParent;
    this.environmentTopBar = environmentTopBar;
    this.magicIndicator = magicIndicator;
    this.viewPagerEnviron = viewPagerEnviron;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnvironmentChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnvironmentChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflated root the returned view; addView then
    // attaches it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_environment_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnvironmentChangeBinding bind(@NonNull View rootView) {
    int id;
    // Every id is stored before its lookup, so breaking out of this block leaves id on the view
    // that was not found.
    missingId: {
      id = R.id.ck_default;
      CheckBox ckDefault = ViewBindings.findChildViewById(rootView, id);
      if (ckDefault == null) {
        break missingId;
      }

      id = R.id.ck_local;
      CheckBox ckLocal = ViewBindings.findChildViewById(rootView, id);
      if (ckLocal == null) {
        break missingId;
      }

      // No lookup or null check is needed because rootView is annotated non-null; the cast fails
      // with ClassCastException if the root is not a LinearLayout.
      LinearLayout contentParent = (LinearLayout) rootView;

      id = R.id.environmentTopBar;
      KyeActionBar environmentTopBar = ViewBindings.findChildViewById(rootView, id);
      if (environmentTopBar == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPagerEnviron;
      ViewPager viewPagerEnviron = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerEnviron == null) {
        break missingId;
      }

      return new ActivityEnvironmentChangeBinding((LinearLayout) rootView, ckDefault, ckLocal,
          contentParent, environmentTopBar, magicIndicator, viewPagerEnviron);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
