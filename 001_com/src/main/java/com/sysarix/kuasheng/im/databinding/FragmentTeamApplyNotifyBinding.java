/*
 * Binds fragment_team_apply_notify to its LinearLayout root and four child views: emptyLayout, an
 * image, a tips text and a RecyclerView named recycler. inflate creates the tree and hands it to
 * bind. bind either returns an instance with every field set or throws an exception that names the
 * first absent view.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class FragmentTeamApplyNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private FragmentTeamApplyNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull AppCompatImageView ivEmpty,
      @NonNull RecyclerView recycler, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivEmpty = ivEmpty;
    this.recycler = recycler;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamApplyNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamApplyNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root comes back unattached. When attachToParent is true, it is added to parent
    // by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_team_apply_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamApplyNotifyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Views are checked in the order emptyLayout, iv_empty, recycler, tv_tips, and the first null
    // ends the block. A layout missing both recycler and tv_tips is therefore reported as missing
    // recycler.
    missingId: {
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new FragmentTeamApplyNotifyBinding((LinearLayout) rootView, emptyLayout, ivEmpty,
          recycler, tvTips);
    }
    // Converts the failing numeric id into its resource name for the NullPointerException message.
    // This line is never reached when all four views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
