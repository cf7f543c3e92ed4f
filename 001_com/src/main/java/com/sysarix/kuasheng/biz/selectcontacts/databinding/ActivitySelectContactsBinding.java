/*
 * Binds the select-contacts host layout: a FrameLayout root holding an action bar, a progress bar
 * and six FrameLayout containers. inflate and bind work as one path. inflate creates the tree
 * detached and optionally adds it to a parent, then bind resolves the eight children before
 * building the holder. The six containers are typed only as FrameLayout, so this class imposes no
 * type on their contents.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;
import com.sysarix.kuasheng.common.ui.progress.WebViewProgressBar;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

public final class ActivitySelectContactsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a FrameLayout; the constructor receives it from bind's
   * cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  /**
   * Typed to WebViewProgressBar from the common UI package, so the layout entry for
   * loading_progress must be that class or a subclass.
   */
  @NonNull
  public final WebViewProgressBar loadingProgress;

  @NonNull
  public final FrameLayout selContactsFullSearchContainer;

  @NonNull
  public final FrameLayout selectContactsContainer;

  @NonNull
  public final FrameLayout selectContactsContentContainer;

  @NonNull
  public final FrameLayout selectContactsMaskContainer;

  @NonNull
  public final FrameLayout selectContainerBottomContainer;

  @NonNull
  public final FrameLayout selectContainerTopContainer;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * was found.
   */
  private ActivitySelectContactsBinding(@NonNull FrameLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull WebViewProgressBar loadingProgress,
      @NonNull FrameLayout selContactsFullSearchContainer,
      @NonNull FrameLayout selectContactsContainer,
      @NonNull FrameLayout selectContactsContentContainer,
      @NonNull FrameLayout selectContactsMaskContainer,
      @NonNull FrameLayout selectContainerBottomContainer,
      @NonNull FrameLayout selectContainerTopContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.loadingProgress = loadingProgress;
    this.selContactsFullSearchContainer = selContactsFullSearchContainer;
    this.selectContactsContainer = selectContactsContainer;
    this.selectContactsContentContainer = selectContactsContentContainer;
    this.selectContactsMaskContainer = selectContactsMaskContainer;
    this.selectContainerBottomContainer = selectContainerBottomContainer;
    this.selectContainerTopContainer = selectContainerTopContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are dropped until the view is added to
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself, which bind
    // then casts to FrameLayout.
    View root = inflater.inflate(R.layout.activity_select_contacts, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectContactsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups go in alphabetical order of ids, and the first failure stops the search, so only
      // one missing id is reported per call even if several are absent.
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      WebViewProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.sel_contacts_full_search_container;
      FrameLayout selContactsFullSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (selContactsFullSearchContainer == null) {
        break missingId;
      }

      id = R.id.select_contacts_container;
      FrameLayout selectContactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContactsContainer == null) {
        break missingId;
      }

      id = R.id.select_contacts_content_container;
      FrameLayout selectContactsContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContactsContentContainer == null) {
        break missingId;
      }

      id = R.id.select_contacts_mask_container;
      FrameLayout selectContactsMaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContactsMaskContainer == null) {
        break missingId;
      }

      id = R.id.select_container_bottom_container;
      FrameLayout selectContainerBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainerBottomContainer == null) {
        break missingId;
      }

      id = R.id.select_container_top_container;
      FrameLayout selectContainerTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainerTopContainer == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast to FrameLayout throws
      // ClassCastException if the layout root is another type.
      return new ActivitySelectContactsBinding((FrameLayout) rootView, actionBar, loadingProgress,
          selContactsFullSearchContainer, selectContactsContainer, selectContactsContentContainer,
          selectContactsMaskContainer, selectContainerBottomContainer,
          selectContainerTopContainer);
    }
    // For example, with both the mask and top containers missing, the mask container is checked
    // first, so only its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
