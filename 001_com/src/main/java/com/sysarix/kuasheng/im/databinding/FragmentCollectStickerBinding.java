/*
 * Binds fragment_collect_sticker: a RelativeLayout root holding a KyeActionBar, two TextViews, a
 * RecyclerView, an ImageView and a nested RelativeLayout. Callers either use an inflate overload
 * or bind a view that already exists. bind resolves the six children in declaration order and
 * constructs the binding only after all of them are present; otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.im.R;

public final class FragmentCollectStickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnMove;

  @NonNull
  public final RecyclerView collectSticker;

  @NonNull
  public final ImageView imgAddHint;

  /**
   * Found with findChildViewById like the other children, so it is a descendant of rootView and
   * never the root itself.
   */
  @NonNull
  public final RelativeLayout layBottomBar;

  private FragmentCollectStickerBinding(@NonNull RelativeLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull TextView btnDelete, @NonNull TextView btnMove,
      @NonNull RecyclerView collectSticker, @NonNull ImageView imgAddHint,
      @NonNull RelativeLayout layBottomBar) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnDelete = btnDelete;
    this.btnMove = btnMove;
    this.collectSticker = collectSticker;
    this.imgAddHint = imgAddHint;
    this.layBottomBar = layBottomBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the inflated root; when attachToParent is
    // true the view is added here, and parent must then not be null.
    View root = inflater.inflate(R.layout.fragment_collect_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectStickerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Each step first stores the id it is about to look up, so the shared failure path below can
      // name it.
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_move;
      TextView btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.collect_sticker;
      RecyclerView collectSticker = ViewBindings.findChildViewById(rootView, id);
      if (collectSticker == null) {
        break missingId;
      }

      id = R.id.img_add_hint;
      ImageView imgAddHint = ViewBindings.findChildViewById(rootView, id);
      if (imgAddHint == null) {
        break missingId;
      }

      id = R.id.lay_bottom_bar;
      RelativeLayout layBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layBottomBar == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view, so every public field is non-null as
      // annotated.
      return new FragmentCollectStickerBinding((RelativeLayout) rootView, actionBar, btnDelete,
          btnMove, collectSticker, imgAddHint, layBottomBar);
    }
    // getResourceName yields the package:type/entry form; a missing btn_move, for example,
    // produces a name ending in id/btn_move.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
