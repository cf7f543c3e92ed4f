/*
 * Binds the fragment_new_chat_record layout: a RelativeLayout root holding bar, a plain View
 * stored as divider, a RecyclerView stored as tabLayout, and a ViewPager2. Either inflate overload
 * inflates the layout and hands the root to bind. bind then finds the four children in order and
 * fails with a NullPointerException naming the first missing id.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.im.R;

public final class FragmentNewChatRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KyeActionBar bar;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentNewChatRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull KyeActionBar bar, @NonNull View divider, @NonNull RecyclerView tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bar = bar;
    this.divider = divider;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewChatRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewChatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams while attachment is done by hand, so bind always gets the
    // inflated root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_new_chat_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewChatRecordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in `id`.
    int id;
    // The lookup order bar, divider, tab_layout, viewPager decides which id is reported when more
    // than one is absent.
    missingId: {
      id = R.id.bar;
      KyeActionBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      RecyclerView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type fails here with ClassCastException,
      // after all four lookups have succeeded.
      return new FragmentNewChatRecordBinding((RelativeLayout) rootView, bar, divider, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
