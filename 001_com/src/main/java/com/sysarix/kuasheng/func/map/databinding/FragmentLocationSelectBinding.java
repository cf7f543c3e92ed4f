/*
 * Maps the fragment_location_select layout, a LinearLayout root with a MapView, an ImageView, a
 * ProgressBar, a RecyclerView and a KyeActionBar, to typed fields. inflate creates the view tree
 * and passes it to bind. bind looks up five children by ID in a fixed order and casts the root for
 * locationSelect. It builds the instance only if all five are found and otherwise throws with the
 * first missing ID.
 */
package com.sysarix.kuasheng.func.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.func.map.R;

public final class FragmentLocationSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLocationPoint;

  /**
   * Same object as rootView; bind casts the root for it instead of looking up an ID.
   */
  @NonNull
  public final LinearLayout locationSelect;

  @NonNull
  public final MapView mMapView;

  @NonNull
  public final ProgressBar pbLocationLoad;

  @NonNull
  public final RecyclerView rvLocationList;

  @NonNull
  public final KyeActionBar topbar;

  private FragmentLocationSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLocationPoint, @NonNull LinearLayout locationSelect,
      @NonNull MapView mMapView, @NonNull ProgressBar pbLocationLoad,
      @NonNull RecyclerView rvLocationList, @NonNull KyeActionBar topbar) {
    this.rootView = rootView;
    this.ivLocationPoint = ivLocationPoint;
    this.locationSelect = locationSelect;
    this.mMapView = mMapView;
    this.pbLocationLoad = pbLocationLoad;
    this.rvLocationList = rvLocationList;
    this.topbar = topbar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; the view is added to it below when attachToParent is
    // true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_location_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationSelectBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the first missing ID. For example, if
    // pb_location_load is absent, the point image and map view are found, id ends as
    // R.id.pb_location_load, and the list and topbar are never searched.
    int id;
    missingId: {
      id = R.id.iv_location_point;
      ImageView ivLocationPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationPoint == null) {
        break missingId;
      }

      // The cast follows the first lookup, so a root that is not a LinearLayout throws
      // ClassCastException once iv_location_point is found. It does not change id.
      LinearLayout locationSelect = (LinearLayout) rootView;

      id = R.id.mMapView;
      MapView mMapView = ViewBindings.findChildViewById(rootView, id);
      if (mMapView == null) {
        break missingId;
      }

      id = R.id.pb_location_load;
      ProgressBar pbLocationLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLocationLoad == null) {
        break missingId;
      }

      id = R.id.rv_location_list;
      RecyclerView rvLocationList = ViewBindings.findChildViewById(rootView, id);
      if (rvLocationList == null) {
        break missingId;
      }

      id = R.id.topbar;
      KyeActionBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root is passed for both rootView and
      // locationSelect.
      return new FragmentLocationSelectBinding((LinearLayout) rootView, ivLocationPoint,
          locationSelect, mMapView, pbLocationLoad, rvLocationList, topbar);
    }
    // Only a break reaches this point; getResourceName turns the ID into the name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
