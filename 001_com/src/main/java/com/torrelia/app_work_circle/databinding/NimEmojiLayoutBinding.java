/*
 * Gives typed access to the five named views of the nim_emoji_layout layout, whose root is a
 * LinearLayout. inflate builds the view tree and forwards its root to bind, and bind may also be
 * called directly on a root inflated elsewhere. bind resolves each named view in declaration
 * order. It either returns a binding holding all of them or throws for the first one it cannot
 * find.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.app_work_circle.R;
import com.torrelia.workcircle.view.emoticon.EmotPager;

public final class NimEmojiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emojTabView;

  @NonNull
  public final HorizontalScrollView emojTabViewContainer;

  @NonNull
  public final LinearLayout layoutScrBottom;

  @NonNull
  public final LinearLayout llTabLayout;

  /**
   * Typed as EmotPager, so the view with id scrPlugin must be that class or a subclass, or
   * assigning the lookup result in bind fails with ClassCastException.
   */
  @NonNull
  public final EmotPager scrPlugin;

  private NimEmojiLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emojTabView,
      @NonNull HorizontalScrollView emojTabViewContainer, @NonNull LinearLayout layoutScrBottom,
      @NonNull LinearLayout llTabLayout, @NonNull EmotPager scrPlugin) {
    this.rootView = rootView;
    this.emojTabView = emojTabView;
    this.emojTabViewContainer = emojTabViewContainer;
    this.layoutScrBottom = layoutScrBottom;
    this.llTabLayout = llTabLayout;
    this.scrPlugin = scrPlugin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the inflated view for bind; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.nim_emoji_layout, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimEmojiLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    // Resource ids use snake_case while fields use camelCase, so emoj_tab_view is read into
    // emojTabView; a failure message shows the resource name, not the field name.
    missingId: {
      id = R.id.emoj_tab_view;
      LinearLayout emojTabView = ViewBindings.findChildViewById(rootView, id);
      if (emojTabView == null) {
        break missingId;
      }

      id = R.id.emoj_tab_view_container;
      HorizontalScrollView emojTabViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (emojTabViewContainer == null) {
        break missingId;
      }

      id = R.id.layout_scr_bottom;
      LinearLayout layoutScrBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrBottom == null) {
        break missingId;
      }

      id = R.id.ll_tab_layout;
      LinearLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.scrPlugin;
      EmotPager scrPlugin = ViewBindings.findChildViewById(rootView, id);
      if (scrPlugin == null) {
        break missingId;
      }

      // All five lookups passed; the cast still throws ClassCastException if the root is not a
      // LinearLayout.
      return new NimEmojiLayoutBinding((LinearLayout) rootView, emojTabView, emojTabViewContainer,
          layoutScrBottom, llTabLayout, scrPlugin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
