/*
 * Binds the item_calendar_contacts_avatar layout, whose root is itself the only bound view. bind
 * does no child lookup and stores the same AppCompatImageView as both rootView and ivAvatar.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.sysarix.kuasheng.biz.calendar.R;

@SuppressWarnings("unused") public final class ItemCalendarContactsAvatarBinding implements ViewBinding {
  @NonNull private final AppCompatImageView rootView;

  @NonNull public final AppCompatImageView ivAvatar;

  private ItemCalendarContactsAvatarBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarContactsAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarContactsAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_calendar_contacts_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarContactsAvatarBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored silently in
    // both fields; the guard turns it into an immediate NullPointerException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and ivAvatar are the same object, so changes made through either reference affect
    // the one view; a root of another type throws ClassCastException here.
    AppCompatImageView ivAvatar = (AppCompatImageView) rootView;

    return new ItemCalendarContactsAvatarBinding((AppCompatImageView) rootView, ivAvatar);
  }
}
