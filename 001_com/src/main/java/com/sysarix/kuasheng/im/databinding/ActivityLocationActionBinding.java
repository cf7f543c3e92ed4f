/*
 * Gives typed access to the views of the activity_location_action layout, a LinearLayout root
 * whose children include a MapView from the AMap SDK, a RecyclerView, a ProgressBar, a
 * RelativeLayout, a FrameLayout, three AppCompatImageViews and three AppCompatTextViews. inflate
 * produces the root and passes it to bind. bind resolves all eleven children in field order and
 * stops at the first one absent, so every public field is non-null once a binding exists.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.sysarix.kuasheng.im.R;

public final class ActivityLocationActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivLocationPoint;

  @NonNull
  public final AppCompatImageView ivSearch;

  /**
   * Only located here; nothing in this binding forwards activity lifecycle calls to the map view.
   */
  @NonNull
  public final MapView mvLocationMapView;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RecyclerView rvLocation;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityLocationActionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBack, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivLocationPoint, @NonNull AppCompatImageView ivSearch,
      @NonNull MapView mvLocationMapView, @NonNull ProgressBar pbLoad,
      @NonNull RelativeLayout rlLayout, @NonNull RecyclerView rvLocation,
      @NonNull AppCompatTextView tvBack, @NonNull AppCompatTextView tvSend,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.ivBack = ivBack;
    this.ivLocationPoint = ivLocationPoint;
    this.ivSearch = ivSearch;
    this.mvLocationMapView = mvLocationMapView;
    this.pbLoad = pbLoad;
    this.rlLayout = rlLayout;
    this.rvLocation = rvLocation;
    this.tvBack = tvBack;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root. Attaching happens afterwards via addView, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_location_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationActionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being tried. The labeled block below exits to the error
    // path with it still set.
    int id;
    missingId: {
      id = R.id.flBack;
      // findChildViewById searches below rootView, so each id here must belong to a descendant of
      // the root.
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLocationPoint;
      AppCompatImageView ivLocationPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationPoint == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.mvLocationMapView;
      MapView mvLocationMapView = ViewBindings.findChildViewById(rootView, id);
      if (mvLocationMapView == null) {
        break missingId;
      }

      id = R.id.pbLoad;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.rlLayout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.rvLocation;
      RecyclerView rvLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvLocation == null) {
        break missingId;
      }

      id = R.id.tvBack;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvSend;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup above succeeded, so all arguments are non-null. The root is cast to
      // LinearLayout for the rootView field, and the cast throws ClassCastException if the
      // layout's root is a different type.
      return new ActivityLocationActionBinding((LinearLayout) rootView, flBack, ivBack,
          ivLocationPoint, ivSearch, mvLocationMapView, pbLoad, rlLayout, rvLocation, tvBack, tvSend,
          tvTitle);
    }
    // Example: if the layout lacked tvSend, the first nine lookups succeed, id is left at
    // R.id.tvSend, and the thrown message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
