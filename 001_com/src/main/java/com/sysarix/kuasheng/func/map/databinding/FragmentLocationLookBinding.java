/*
 * Maps the fragment_location_look layout, a LinearLayout root holding a MapView, a KyeActionBar,
 * images, text views and a LinearLayout, to typed fields. inflate builds the view tree and passes
 * it to bind. bind looks up seven children by ID in a fixed order and casts the root for the rest.
 * It builds the instance only when every lookup succeeds; otherwise it throws with the first
 * missing ID.
 */
package com.sysarix.kuasheng.func.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.func.map.R;

public final class FragmentLocationLookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLocationLookNavigation;

  @NonNull
  public final ImageView ivLocationPoint;

  @NonNull
  public final LinearLayout latLngContent;

  /**
   * Same object as rootView; bind does not look it up but casts the root for it.
   */
  @NonNull
  public final LinearLayout locationSelect;

  /**
   * Found by ID like the other children; bind fails if the layout has no view with that ID.
   */
  @NonNull
  public final MapView mMapView;

  @NonNull
  public final KyeActionBar topbar;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvLatLngContent;

  @NonNull
  public final TextView tvLocationLookName;

  private FragmentLocationLookBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLocationLookNavigation, @NonNull ImageView ivLocationPoint,
      @NonNull LinearLayout latLngContent, @NonNull LinearLayout locationSelect,
      @NonNull MapView mMapView, @NonNull KyeActionBar topbar, @NonNull TextView tvCopy,
      @NonNull TextView tvLatLngContent, @NonNull TextView tvLocationLookName) {
    this.rootView = rootView;
    this.ivLocationLookNavigation = ivLocationLookNavigation;
    this.ivLocationPoint = ivLocationPoint;
    this.latLngContent = latLngContent;
    this.locationSelect = locationSelect;
    this.mMapView = mMapView;
    this.topbar = topbar;
    this.tvCopy = tvCopy;
    this.tvLatLngContent = tvLatLngContent;
    this.tvLocationLookName = tvLocationLookName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only to get matching layout params and attaches below if asked;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationLookBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the first missing ID. For example, if
    // tvCopy is absent, the first five lookups succeed, id ends as R.id.tvCopy, and the last two
    // are never searched.
    int id;
    missingId: {
      id = R.id.iv_location_look_navigation;
      ImageView ivLocationLookNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationLookNavigation == null) {
        break missingId;
      }

      id = R.id.iv_location_point;
      ImageView ivLocationPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationPoint == null) {
        break missingId;
      }

      id = R.id.latLngContent;
      LinearLayout latLngContent = ViewBindings.findChildViewById(rootView, id);
      if (latLngContent == null) {
        break missingId;
      }

      // The cast comes after three lookups, so a root that is not a LinearLayout throws
      // ClassCastException only if those three children exist. It leaves id unchanged.
      LinearLayout locationSelect = (LinearLayout) rootView;

      // IDs in this layout mix camelCase and underscore names; each lookup uses the ID exactly as
      // generated.
      id = R.id.mMapView;
      MapView mMapView = ViewBindings.findChildViewById(rootView, id);
      if (mMapView == null) {
        break missingId;
      }

      id = R.id.topbar;
      KyeActionBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvLatLngContent;
      TextView tvLatLngContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLatLngContent == null) {
        break missingId;
      }

      id = R.id.tv_location_look_name;
      TextView tvLocationLookName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationLookName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root fills both rootView and
      // locationSelect.
      return new FragmentLocationLookBinding((LinearLayout) rootView, ivLocationLookNavigation,
          ivLocationPoint, latLngContent, locationSelect, mMapView, topbar, tvCopy,
          tvLatLngContent, tvLocationLookName);
    }
    // Only a break reaches here; the saved numeric ID becomes its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
