/*
 * Binds the activity_group_in_or_quit_record layout, whose LinearLayout root holds an action bar,
 * a MagicIndicator, a ViewPager and a plain View. Callers inflate through either overload or bind
 * an existing root. bind checks the four children in that order and builds the binding only when
 * all are present.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sysarix.kuasheng.common.ui.magicindicator.MagicIndicator;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.im.R;

public final class ActivityGroupInOrQuitRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View waterView;

  private ActivityGroupInOrQuitRecordBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager viewPager, @NonNull View waterView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
    this.waterView = waterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
    // methods on the root directly.
    return rootView;
  }

  @NonNull
  public static ActivityGroupInOrQuitRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupInOrQuitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView with a NullPointerException, so the
    // two arguments must agree.
    View root = inflater.inflate(R.layout.activity_group_in_or_quit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupInOrQuitRecordBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed, for the error message.
    int id;
    // With four checks, a missing viewPager leaves id as R.id.viewPager at the break. The action
    // bar and indicator found before it are dropped and nothing is returned.
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.waterView;
      View waterView = ViewBindings.findChildViewById(rootView, id);
      if (waterView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass. A non-LinearLayout root therefore
      // surfaces as a ClassCastException only when no child is missing.
      return new ActivityGroupInOrQuitRecordBinding((LinearLayout) rootView, actionBar,
          magicIndicator, viewPager, waterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
