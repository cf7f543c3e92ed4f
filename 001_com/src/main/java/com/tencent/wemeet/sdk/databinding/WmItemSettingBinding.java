/*
 * Binds a settings row layout, giving direct access to three RelativeLayout containers and two
 * TextViews under a ConstraintLayout root. inflate loads the row, optionally attaches it, then
 * calls bind. bind looks up all five children in a fixed order and constructs the holder only when
 * every one is present. A missing child stops the lookups at once and raises a
 * NullPointerException carrying that child's resource name, so a partially bound row is never
 * returned.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmItemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names match the layout ids exactly, including the capitalised RelativeLayoutItem and
   * RelativeLayoutSep, since bind reads them through R.id constants of the same names.
   */
  @NonNull
  public final RelativeLayout RelativeLayoutItem;

  @NonNull
  public final RelativeLayout RelativeLayoutSep;

  @NonNull
  public final RelativeLayout mainTitle;

  @NonNull
  public final TextView mainTitleText;

  @NonNull
  public final TextView tvItemContent;

  private WmItemSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout RelativeLayoutItem, @NonNull RelativeLayout RelativeLayoutSep,
      @NonNull RelativeLayout mainTitle, @NonNull TextView mainTitleText,
      @NonNull TextView tvItemContent) {
    this.rootView = rootView;
    this.RelativeLayoutItem = RelativeLayoutItem;
    this.RelativeLayoutSep = RelativeLayoutSep;
    this.mainTitle = mainTitle;
    this.mainTitleText = mainTitleText;
    this.tvItemContent = tvItemContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root receive layout params that suit the
    // parent without being added to it here.
    View root = inflater.inflate(R.layout.wm_item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.RelativeLayoutItem;
      RelativeLayout RelativeLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayoutItem == null) {
        break missingId;
      }

      id = R.id.RelativeLayoutSep;
      RelativeLayout RelativeLayoutSep = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayoutSep == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      RelativeLayout mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.mainTitleText;
      TextView mainTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleText == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor means all five children resolved.
      id = R.id.tvItemContent;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      return new WmItemSettingBinding((ConstraintLayout) rootView, RelativeLayoutItem,
          RelativeLayoutSep, mainTitle, mainTitleText, tvItemContent);
    }
    // id still holds the value set just before the failed lookup; for example, a null from the
    // mainTitle search leaves id at R.id.mainTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
