/*
 * Holds typed references to the views of the filter_at_layout resource, whose root is a
 * LinearLayoutCompat holding a close control, two text-and-line containers, a title container, a
 * tab container and a ViewPager2. Both inflate overloads end in bind, and bind can also be called
 * on a tree that was already inflated. bind resolves every child by id once, so later code reads
 * the public fields instead of searching the hierarchy. A binding is built all or nothing: if any
 * required child is absent, no object is created and a NullPointerException naming that id is
 * thrown.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sysarix.kuasheng.im.R;

/**
 * Every public field is final and set once in the private constructor, so a binding always refers
 * to one inflated tree; inflating the layout again needs a new binding.
 */
public final class FilterAtLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot from the ViewBinding interface.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout closeContainer;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RelativeLayout filterAtContainer;

  @NonNull
  public final View filterAtLine;

  @NonNull
  public final RelativeLayout filterAtMeContainer;

  @NonNull
  public final View filterAtMeLine;

  @NonNull
  public final TextView filterAtMeTv;

  @NonNull
  public final TextView filterAtTv;

  @NonNull
  public final LinearLayoutCompat specialUserTitleContainer;

  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind creates instances, and only after it has checked that none of the child views is
   * null.
   */
  private FilterAtLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout closeContainer, @NonNull ImageView closeIv,
      @NonNull RelativeLayout filterAtContainer, @NonNull View filterAtLine,
      @NonNull RelativeLayout filterAtMeContainer, @NonNull View filterAtMeLine,
      @NonNull TextView filterAtMeTv, @NonNull TextView filterAtTv,
      @NonNull LinearLayoutCompat specialUserTitleContainer, @NonNull RelativeLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.closeContainer = closeContainer;
    this.closeIv = closeIv;
    this.filterAtContainer = filterAtContainer;
    this.filterAtLine = filterAtLine;
    this.filterAtMeContainer = filterAtMeContainer;
    this.filterAtMeLine = filterAtMeLine;
    this.filterAtMeTv = filterAtMeTv;
    this.filterAtTv = filterAtTv;
    this.specialUserTitleContainer = specialUserTitleContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it.
   */
  @NonNull
  public static FilterAtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so it can build matching layout params, always with
   * attach set to false; attaching is done afterwards with addView, so parent must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static FilterAtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_at_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterAtLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before testing the result, so a break leaves id holding the
    // first missing view; the order of the checks below decides which id the error reports when
    // several are absent.
    missingId: {
      id = R.id.close_container;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
      FrameLayout closeContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.filter_at_container;
      RelativeLayout filterAtContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterAtContainer == null) {
        break missingId;
      }

      id = R.id.filter_at_line;
      View filterAtLine = ViewBindings.findChildViewById(rootView, id);
      if (filterAtLine == null) {
        break missingId;
      }

      id = R.id.filter_at_me_container;
      RelativeLayout filterAtMeContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterAtMeContainer == null) {
        break missingId;
      }

      id = R.id.filter_at_me_line;
      View filterAtMeLine = ViewBindings.findChildViewById(rootView, id);
      if (filterAtMeLine == null) {
        break missingId;
      }

      id = R.id.filter_at_me_tv;
      TextView filterAtMeTv = ViewBindings.findChildViewById(rootView, id);
      if (filterAtMeTv == null) {
        break missingId;
      }

      id = R.id.filter_at_tv;
      TextView filterAtTv = ViewBindings.findChildViewById(rootView, id);
      if (filterAtTv == null) {
        break missingId;
      }

      id = R.id.special_user_title_container;
      LinearLayoutCompat specialUserTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (specialUserTitleContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      RelativeLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayoutCompat fails
      // here with ClassCastException rather than with the missing-id error.
      return new FilterAtLayoutBinding((LinearLayoutCompat) rootView, closeContainer, closeIv,
          filterAtContainer, filterAtLine, filterAtMeContainer, filterAtMeLine, filterAtMeTv,
          filterAtTv, specialUserTitleContainer, tabLayout, viewPager);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so a missing close_iv yields a message ending in id/close_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
