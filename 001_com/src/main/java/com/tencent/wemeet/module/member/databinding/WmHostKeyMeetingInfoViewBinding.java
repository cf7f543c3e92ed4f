/*
 * Binds the host-key meeting-info layout, rooted at a HostKeyMeetingInfoView with a copy icon, a
 * title and a content text. Inflation always goes through bind, which finds the three children by
 * id, treats the root itself as layoutHostKey, and throws naming the first missing id.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.HostKeyMeetingInfoView;

public final class WmHostKeyMeetingInfoViewBinding implements ViewBinding {
  @NonNull
  private final HostKeyMeetingInfoView rootView;

  @NonNull
  public final ImageView ivCopyHostKey;

  @NonNull
  public final HostKeyMeetingInfoView layoutHostKey;

  @NonNull
  public final AppCompatTextView tvHostKeyContent;

  @NonNull
  public final TextView tvHostKeyTitle;

  private WmHostKeyMeetingInfoViewBinding(@NonNull HostKeyMeetingInfoView rootView,
      @NonNull ImageView ivCopyHostKey, @NonNull HostKeyMeetingInfoView layoutHostKey,
      @NonNull AppCompatTextView tvHostKeyContent, @NonNull TextView tvHostKeyTitle) {
    this.rootView = rootView;
    this.ivCopyHostKey = ivCopyHostKey;
    this.layoutHostKey = layoutHostKey;
    this.tvHostKeyContent = tvHostKeyContent;
    this.tvHostKeyTitle = tvHostKeyTitle;
  }

  @Override
  @NonNull
  public HostKeyMeetingInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmHostKeyMeetingInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmHostKeyMeetingInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a null parent with attachToParent true fails at addView below.
    View root = inflater.inflate(R.layout.wm_host_key_meeting_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmHostKeyMeetingInfoViewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivCopyHostKey;
      // A root that is not a ViewGroup makes this first lookup return null, so the error names
      // ivCopyHostKey.
      ImageView ivCopyHostKey = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyHostKey == null) {
        break missingId;
      }

      // layoutHostKey is the root itself, cast rather than looked up, because findChildViewById
      // never matches the root; layoutHostKey and getRoot therefore return the same object. A root
      // of another class throws ClassCastException here, after ivCopyHostKey was found.
      HostKeyMeetingInfoView layoutHostKey = (HostKeyMeetingInfoView) rootView;

      id = R.id.tvHostKeyContent;
      // AppCompatTextView is a TextView subclass; a plain TextView with this id would throw
      // ClassCastException on assignment.
      AppCompatTextView tvHostKeyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHostKeyContent == null) {
        break missingId;
      }

      id = R.id.tvHostKeyTitle;
      TextView tvHostKeyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHostKeyTitle == null) {
        break missingId;
      }

      return new WmHostKeyMeetingInfoViewBinding((HostKeyMeetingInfoView) rootView, ivCopyHostKey,
          layoutHostKey, tvHostKeyContent, tvHostKeyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
