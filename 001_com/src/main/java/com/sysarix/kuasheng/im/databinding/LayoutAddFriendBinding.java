/*
 * Wraps the layout_add_friend layout, whose LinearLayout root also serves as the
 * containerAddFriend field. The layout holds one Button that is looked up by ID. inflate loads the
 * layout and calls bind. bind throws NullPointerException naming the button's ID if that button is
 * absent.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

/**
 * 添加好友视图
 */
public final class LayoutAddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddFriend;

  /**
   * The same object as rootView: bind takes it from the cast root, not from an ID lookup.
   */
  @NonNull
  public final LinearLayout containerAddFriend;

  private LayoutAddFriendBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddFriend,
      @NonNull LinearLayout containerAddFriend) {
    this.rootView = rootView;
    this.btnAddFriend = btnAddFriend;
    this.containerAddFriend = containerAddFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; attachToParent true then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.layout_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddFriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_add_friend;
      Button btnAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriend == null) {
        break missingId;
      }

      // No lookup and no null check are needed, because the root itself is the container. A root
      // that is not a LinearLayout fails with ClassCastException instead of the missing-ID
      // exception.
      LinearLayout containerAddFriend = (LinearLayout) rootView;

      return new LayoutAddFriendBinding((LinearLayout) rootView, btnAddFriend, containerAddFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
