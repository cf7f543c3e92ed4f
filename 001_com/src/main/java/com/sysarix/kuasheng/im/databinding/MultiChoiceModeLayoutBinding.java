/*
 * Binds the multi_choice_mode_layout: two TextViews, two FrameLayouts and the root LinearLayout,
 * which is exposed both through getRoot and through the selectRoot field. inflate creates the
 * layout and passes the root to bind. bind finds the four children in order and throws a
 * NullPointerException naming the first one missing, so a binding that is returned has every field
 * set.
 */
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

import com.sysarix.kuasheng.im.R;

public final class MultiChoiceModeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collectTv;

  @NonNull
  public final TextView forwardTv;

  @NonNull
  public final FrameLayout layoutCollectMerge;

  @NonNull
  public final FrameLayout layoutForwardBatch;

  /**
   * The same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final LinearLayout selectRoot;

  /**
   * Private, so only bind can build an instance, and only after all checks pass.
   */
  private MultiChoiceModeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView collectTv, @NonNull TextView forwardTv,
      @NonNull FrameLayout layoutCollectMerge, @NonNull FrameLayout layoutForwardBatch,
      @NonNull LinearLayout selectRoot) {
    this.rootView = rootView;
    this.collectTv = collectTv;
    this.forwardTv = forwardTv;
    this.layoutCollectMerge = layoutCollectMerge;
    this.layoutForwardBatch = layoutForwardBatch;
    this.selectRoot = selectRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiChoiceModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiChoiceModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that inflate returns the new root, not the parent. Attaching
    // is done separately when the flag is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.multi_choice_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiChoiceModeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // Breaking out keeps id at the failed lookup and skips the return.
    missingId: {
      id = R.id.collect_tv;
      TextView collectTv = ViewBindings.findChildViewById(rootView, id);
      if (collectTv == null) {
        break missingId;
      }

      id = R.id.forward_tv;
      TextView forwardTv = ViewBindings.findChildViewById(rootView, id);
      if (forwardTv == null) {
        break missingId;
      }

      id = R.id.layout_collect_merge;
      FrameLayout layoutCollectMerge = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollectMerge == null) {
        break missingId;
      }

      id = R.id.layout_forward_batch;
      FrameLayout layoutForwardBatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutForwardBatch == null) {
        break missingId;
      }

      // Not looked up, because it is the root itself; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout selectRoot = (LinearLayout) rootView;

      return new MultiChoiceModeLayoutBinding((LinearLayout) rootView, collectTv, forwardTv,
          layoutCollectMerge, layoutForwardBatch, selectRoot);
    }
    // If collect_tv is missing, no later view is checked, and the message names collect_tv's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
