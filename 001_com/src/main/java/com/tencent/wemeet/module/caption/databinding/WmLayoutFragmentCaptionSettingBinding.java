/*
 * Binds the caption setting panel layout, which is merged into a parent the caller gives rather
 * than built with its own root. inflate adds the layout's children straight into the parent, then
 * bind searches that parent for the close icon, header, settings list and title. The parent
 * becomes the root and is typed only as View. The first missing child stops binding with a
 * NullPointerException that names its resource.
 */
package com.tencent.wemeet.module.caption.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.caption.R;

public final class WmLayoutFragmentCaptionSettingBinding implements ViewBinding {
  /**
   * The root is typed as plain View because it is whatever parent the layout was merged into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCaptionSettingClose;

  @NonNull
  public final RelativeLayout llHeader;

  @NonNull
  public final RecyclerView rvCaptionSetting;

  @NonNull
  public final TextView tvTitle;

  private WmLayoutFragmentCaptionSettingBinding(@NonNull View rootView,
      @NonNull ImageView ivCaptionSettingClose, @NonNull RelativeLayout llHeader,
      @NonNull RecyclerView rvCaptionSetting, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCaptionSettingClose = ivCaptionSettingClose;
    this.llHeader = llHeader;
    this.rvCaptionSetting = rvCaptionSetting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate form. A parent is required because the layout's children need a
   * container to go into.
   */
  @NonNull
  public static WmLayoutFragmentCaptionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check is explicit, so a null parent fails here with a clear message rather than
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches to parent, so the children are added to it directly. bind
    // then runs on parent, not on the value that inflate returns.
    inflater.inflate(R.layout.wm_layout_fragment_caption_setting, parent);
    return bind(parent);
  }

  @NonNull
  public static WmLayoutFragmentCaptionSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id holds the current one, so a break reports the first absent
    // child. For example, if the header and the title are both missing, only the header id appears
    // in the message.
    missingId: {
      id = R.id.ivCaptionSettingClose;
      ImageView ivCaptionSettingClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptionSettingClose == null) {
        break missingId;
      }

      id = R.id.llHeader;
      RelativeLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rvCaptionSetting;
      RecyclerView rvCaptionSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvCaptionSetting == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any view whose subtree holds the four children can
      // be bound.
      return new WmLayoutFragmentCaptionSettingBinding(rootView, ivCaptionSettingClose, llHeader,
          rvCaptionSetting, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
