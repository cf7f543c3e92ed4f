package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sysarix.kuasheng.common.ui.magicindicator.MagicIndicator;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.ui.collect.view.CurrentSearchView;

/**
 * com.sysarix.kuasheng.im.databinding.ActivityCollectListBinding
 */
public final class ActivityCollectListBinding implements ViewBinding {
  /**
   * Holds the real root of the layout; the trailing underscore keeps it apart from the public
   * rootView field below.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout contentParent;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Despite its name, this is the child FrameLayout with id rootView, not the binding's root; use
   * getRoot for the LinearLayout at the top of the tree.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * A nested binding rather than a view, built in bind from the included search bar's root view.
   */
  @NonNull
  public final ItemSearchBarBinding searchBar;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final CurrentSearchView searchView;

  @NonNull
  public final KyeActionBar topBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCollectListBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout contentParent, @NonNull MagicIndicator magicIndicator,
      @NonNull FrameLayout rootView, @NonNull ItemSearchBarBinding searchBar,
      @NonNull RecyclerView searchRecyclerView, @NonNull CurrentSearchView searchView,
      @NonNull KyeActionBar topBar, @NonNull ViewPager viewPager) {
    this.rootView_ = rootView_;
    this.contentParent = contentParent;
    this.magicIndicator = magicIndicator;
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.searchRecyclerView = searchRecyclerView;
    this.searchView = searchView;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, which can be a different object from the rootView
    // field.
    return rootView_;
  }

  @NonNull
  public static ActivityCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As with the other bindings, the layout is inflated unattached and added by hand, so passing
    // attachToParent as true with a null parent fails.
    View root = inflater.inflate(R.layout.activity_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectListBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through a break skips the return, so the code after it runs only when a
    // lookup failed; id then holds that lookup's id.
    missingId: {
      id = R.id.contentParent;
      LinearLayout contentParent = ViewBindings.findChildViewById(rootView, id);
      if (contentParent == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The local is called rootFrame because the method parameter already uses the name rootView.
      FrameLayout rootFrame = ViewBindings.findChildViewById(rootView, id);
      if (rootFrame == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // Found as a plain View so that any view class at this id is accepted; the type check is
      // left to ItemSearchBarBinding.bind on the next line.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // The search bar is wrapped before the remaining lookups, so whatever
      // ItemSearchBarBinding.bind does with that view happens even when a later lookup fails.
      ItemSearchBarBinding binding_searchBar = ItemSearchBarBinding.bind(searchBar);

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      CurrentSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.topBar;
      KyeActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The arguments must keep the constructor's order; contentParent and the cast root are both
      // LinearLayouts, so swapping them would still compile.
      return new ActivityCollectListBinding((LinearLayout) rootView, contentParent, magicIndicator,
          rootFrame, binding_searchBar, searchRecyclerView, searchView, topBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
