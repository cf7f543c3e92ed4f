/*
 * Binds a breakout room discussion item made of a join label, a text label and an icons
 * RecyclerView. inflate writes the views directly into the supplied parent and binds that parent,
 * so getRoot returns the caller's container. bind looks up the three children in order and throws
 * on the first one that is missing.
 */
package com.tencent.wemeet.module.breakoutroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.breakoutroom.R;

import java.util.Objects;

public final class WmBreakOutRoomDiscussItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView breakOutRoomItemJoin;

  @NonNull
  public final TextView breakOutRoomItemTv;

  @NonNull
  public final RecyclerView icons;

  private WmBreakOutRoomDiscussItemBinding(@NonNull View rootView,
      @NonNull TextView breakOutRoomItemJoin, @NonNull TextView breakOutRoomItemTv,
      @NonNull RecyclerView icons) {
    this.rootView = rootView;
    this.breakOutRoomItemJoin = breakOutRoomItemJoin;
    this.breakOutRoomItemTv = breakOutRoomItemTv;
    this.icons = icons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmBreakOutRoomDiscussItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the content to parent, which is why parent must be
    // non-null and why the binding is built on parent.
    inflater.inflate(R.layout.wm_break_out_room_discuss_item, parent);
    return bind(parent);
  }

  @NonNull
  public static WmBreakOutRoomDiscussItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last attempted ID. For example, if both labels are found but icons is missing,
    // id is left at R.id.icons and the message below names icons.
    missingId: {
      id = R.id.breakOutRoomItemJoin;
      TextView breakOutRoomItemJoin = ViewBindings.findChildViewById(rootView, id);
      if (breakOutRoomItemJoin == null) {
        break missingId;
      }

      id = R.id.breakOutRoomItemTv;
      TextView breakOutRoomItemTv = ViewBindings.findChildViewById(rootView, id);
      if (breakOutRoomItemTv == null) {
        break missingId;
      }

      id = R.id.icons;
      RecyclerView icons = ViewBindings.findChildViewById(rootView, id);
      if (icons == null) {
        break missingId;
      }

      return new WmBreakOutRoomDiscussItemBinding(rootView, breakOutRoomItemJoin, breakOutRoomItemTv,
          icons);
    }
    // Reached only through a break, so id always refers to a view that wasn't found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
