/*
 * Holds typed references to the views of the item_device layout so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, and callers may also pass an already
 * inflated root to bind directly. bind looks up each required child by id and builds the instance
 * only when all seven are found; otherwise it throws, naming the first id that was absent. All
 * fields are final and set once, so an instance keeps pointing at the same views.
 */
package com.sysarix.kuasheng.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.login.R;

public final class ItemDeviceBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the layout root to that type, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvUnbindDeviceFaceUnbind;

  @NonNull
  public final TextView tvUnbindDeviceName;

  @NonNull
  public final TextView tvUnbindDeviceNoUnbind;

  @NonNull
  public final TextView tvUnbindDeviceSelf;

  @NonNull
  public final TextView tvUnbindDeviceTitle;

  @NonNull
  public final View vLine;

  private ItemDeviceBinding(@NonNull LinearLayout rootView, @NonNull Space spaceBottom,
      @NonNull TextView tvUnbindDeviceFaceUnbind, @NonNull TextView tvUnbindDeviceName,
      @NonNull TextView tvUnbindDeviceNoUnbind, @NonNull TextView tvUnbindDeviceSelf,
      @NonNull TextView tvUnbindDeviceTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.spaceBottom = spaceBottom;
    this.tvUnbindDeviceFaceUnbind = tvUnbindDeviceFaceUnbind;
    this.tvUnbindDeviceName = tvUnbindDeviceName;
    this.tvUnbindDeviceNoUnbind = tvUnbindDeviceNoUnbind;
    this.tvUnbindDeviceSelf = tvUnbindDeviceSelf;
    this.tvUnbindDeviceTitle = tvUnbindDeviceTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of the layout root, so
    // attaching is done afterwards by hand and bind always receives the layout's own root; the
    // parent still supplies layout params. When attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed; lookups
    // run in this fixed order and the first gap wins, e.g. if tv_unbind_device_name and v_line are
    // both absent only tv_unbind_device_name is reported.
    missingId: {
      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_unbind_device_face_unbind;
      TextView tvUnbindDeviceFaceUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindDeviceFaceUnbind == null) {
        break missingId;
      }

      id = R.id.tv_unbind_device_name;
      TextView tvUnbindDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_unbind_device_no_unbind;
      TextView tvUnbindDeviceNoUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindDeviceNoUnbind == null) {
        break missingId;
      }

      id = R.id.tv_unbind_device_self;
      TextView tvUnbindDeviceSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindDeviceSelf == null) {
        break missingId;
      }

      id = R.id.tv_unbind_device_title;
      TextView tvUnbindDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindDeviceTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemDeviceBinding((LinearLayout) rootView, spaceBottom, tvUnbindDeviceFaceUnbind,
          tvUnbindDeviceName, tvUnbindDeviceNoUnbind, tvUnbindDeviceSelf, tvUnbindDeviceTitle,
          vLine);
    }
    // Only reached through a break; the numeric id becomes its resource name so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
