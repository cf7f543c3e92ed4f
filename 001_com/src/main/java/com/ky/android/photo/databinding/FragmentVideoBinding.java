/*
 * Binds the fragment_video layout, whose root is a DragLayout exposed both through getRoot and as
 * dragLayout. Its one required child is the VideoView with id player. inflate creates the tree and
 * hands it to bind.
 */
package com.ky.android.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.android.photo.R;
import com.ky.android.photo.widget.DragLayout;

import xyz.doikki.videoplayer.player.VideoView;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final DragLayout rootView;

  @NonNull
  public final DragLayout dragLayout;

  @NonNull
  public final VideoView player;

  private FragmentVideoBinding(@NonNull DragLayout rootView, @NonNull DragLayout dragLayout,
      @NonNull VideoView player) {
    this.rootView = rootView;
    this.dragLayout = dragLayout;
    this.player = player;
  }

  @Override
  @NonNull
  public DragLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It must be non-null when attachToParent is true,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as dragLayout; a root of another type throws ClassCastException before
      // player is looked up.
      DragLayout dragLayout = (DragLayout) rootView;

      id = R.id.player;
      VideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      return new FragmentVideoBinding((DragLayout) rootView, dragLayout, player);
    }
    // The only id that can reach this point is player's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
