package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarix.android.app.site.R;

/**
 * Data-binding base for view_hik_player_control, the play/pause, capture, sound and full-screen
 * buttons of the site camera player, in a portrait bar and a full-screen bar.
 */
public abstract class ViewHikPlayerControlBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCapture;

  @NonNull
  public final android.widget.ImageView ivCaptureFull;

  @NonNull
  public final android.widget.ImageView ivFull;

  @NonNull
  public final android.widget.ImageView ivFullFull;

  @NonNull
  public final android.widget.ImageView ivPause;

  @NonNull
  public final android.widget.ImageView ivPauseFull;

  @NonNull
  public final android.widget.ImageView ivSound;

  @NonNull
  public final android.widget.ImageView ivSoundFull;

  @NonNull
  public final android.widget.LinearLayout layoutBottom;

  @NonNull
  public final android.widget.LinearLayout layoutBottomFull;

  protected ViewHikPlayerControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCapture, android.widget.ImageView ivCaptureFull, android.widget.ImageView ivFull, android.widget.ImageView ivFullFull, android.widget.ImageView ivPause, android.widget.ImageView ivPauseFull, android.widget.ImageView ivSound, android.widget.ImageView ivSoundFull, android.widget.LinearLayout layoutBottom, android.widget.LinearLayout layoutBottomFull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCapture = ivCapture;
    this.ivCaptureFull = ivCaptureFull;
    this.ivFull = ivFull;
    this.ivFullFull = ivFullFull;
    this.ivPause = ivPause;
    this.ivPauseFull = ivPauseFull;
    this.ivSound = ivSound;
    this.ivSoundFull = ivSoundFull;
    this.layoutBottom = layoutBottom;
    this.layoutBottomFull = layoutBottomFull;
  }

  @NonNull
  public static ViewHikPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHikPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHikPlayerControlBinding>inflateInternal(inflater, R.layout.view_hik_player_control, root, attachToRoot, component);
  }

  public static ViewHikPlayerControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHikPlayerControlBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHikPlayerControlBinding)bind(component, view, R.layout.view_hik_player_control);
  }
}
