/*
 * Binds the red packet detail item layout, exposing its recycler view and its back text view as
 * typed fields. inflate attaches the layout's content directly to the required parent and binds on
 * that parent, so the parent is the binding's root. bind then finds both children in order and
 * throws a NullPointerException naming the first one missing.
 */
package com.tencent.wemeet.module.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.redpacket.R;
import com.tencent.wemeet.sdk.view.discretescrollview.SlideOptimiRecyclerView;

import java.util.Objects;

public final class WmItemRedPacketDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SlideOptimiRecyclerView rvRedPacketUnPack;

  @NonNull
  public final TextView tvRedPacketDetailsBack;

  private WmItemRedPacketDetailBinding(@NonNull View rootView,
      @NonNull SlideOptimiRecyclerView rvRedPacketUnPack,
      @NonNull TextView tvRedPacketDetailsBack) {
    this.rootView = rootView;
    this.rvRedPacketUnPack = rvRedPacketUnPack;
    this.tvRedPacketDetailsBack = tvRedPacketDetailsBack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here, because the content has to be attached to it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_item_red_packet_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static WmItemRedPacketDetailBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvRedPacketUnPack;
      // rvRedPacketUnPack is checked first, so if both views are absent the error names it rather
      // than tvRedPacketDetailsBack.
      SlideOptimiRecyclerView rvRedPacketUnPack = ViewBindings.findChildViewById(rootView, id);
      if (rvRedPacketUnPack == null) {
        break missingId;
      }

      id = R.id.tvRedPacketDetailsBack;
      TextView tvRedPacketDetailsBack = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketDetailsBack == null) {
        break missingId;
      }

      return new WmItemRedPacketDetailBinding(rootView, rvRedPacketUnPack, tvRedPacketDetailsBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
