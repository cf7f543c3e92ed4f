/*
 * Wraps the nine-picture layout: a RelativeLayout root holding a RecyclerView and a single
 * RatioImageView. The root is exposed twice, as the private rootView and the public nineRoot,
 * which are the same object. bind finds the two children by id and throws, naming the first absent
 * one, if either is missing.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.app_work_circle.R;
import com.torrelia.workcircle.view.gridimage.RatioImageView;

public final class LayoutNinePicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout nineRoot;

  @NonNull
  public final RecyclerView nineRv;

  @NonNull
  public final RatioImageView oneImgView;

  private LayoutNinePicBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout nineRoot,
      @NonNull RecyclerView nineRv, @NonNull RatioImageView oneImgView) {
    this.rootView = rootView;
    this.nineRoot = nineRoot;
    this.nineRv = nineRv;
    this.oneImgView = oneImgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNinePicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the grid layout is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNinePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets up layout params only; attaching is done separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_nine_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNinePicBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // nineRoot is the root itself, not a child, so it needs no id lookup and cannot be missing;
      // the cast expects the layout root to be a RelativeLayout.
      RelativeLayout nineRoot = (RelativeLayout) rootView;

      // Only the two children are searched; nineRv is checked first and is named in the error if
      // both are absent.
      id = R.id.nineRv;
      RecyclerView nineRv = ViewBindings.findChildViewById(rootView, id);
      if (nineRv == null) {
        break missingId;
      }

      id = R.id.oneImgView;
      RatioImageView oneImgView = ViewBindings.findChildViewById(rootView, id);
      if (oneImgView == null) {
        break missingId;
      }

      // Passing rootView for both root parameters makes getRoot() and nineRoot refer to one view.
      return new LayoutNinePicBinding((RelativeLayout) rootView, nineRoot, nineRv, oneImgView);
    }
    // The id left set by the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
