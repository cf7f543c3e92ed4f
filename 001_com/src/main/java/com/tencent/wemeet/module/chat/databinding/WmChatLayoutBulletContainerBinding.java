/*
 * Binds a layout that is inflated directly into a caller-supplied parent and exposes its two
 * bullet views as fields. inflate adds the layout's children to the parent and then hands that
 * same parent to bind, so the parent becomes the binding's root. bind looks up each required child
 * by id and either builds the binding or throws, naming the first id it could not find.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.bullet.BulletRecyclerView;
import com.tencent.wemeet.module.chat.view.bullet.InMeetingBulletView;

import java.util.Objects;

public final class WmChatLayoutBulletContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final InMeetingBulletView normalBulletView;

  @NonNull
  public final BulletRecyclerView webinarBulletView;

  private WmChatLayoutBulletContainerBinding(@NonNull View rootView,
      @NonNull InMeetingBulletView normalBulletView,
      @NonNull BulletRecyclerView webinarBulletView) {
    this.rootView = rootView;
    this.normalBulletView = normalBulletView;
    this.webinarBulletView = webinarBulletView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmChatLayoutBulletContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_chat_layout_bullet_container, parent);
    return bind(parent);
  }

  @NonNull
  public static WmChatLayoutBulletContainerBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so the failure path can report exactly which view was
    // absent.
    int id;
    missingId: {
      id = R.id.normalBulletView;
      InMeetingBulletView normalBulletView = ViewBindings.findChildViewById(rootView, id);
      if (normalBulletView == null) {
        break missingId;
      }

      id = R.id.webinarBulletView;
      BulletRecyclerView webinarBulletView = ViewBindings.findChildViewById(rootView, id);
      if (webinarBulletView == null) {
        break missingId;
      }

      return new WmChatLayoutBulletContainerBinding(rootView, normalBulletView, webinarBulletView);
    }
    // Reached only through a break; converts the failing id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
