/*
 * Binds fragment_corp_group_member_at: a LinearLayout root holding a KyeActionBar, a
 * RoundFrameLayout, a FrameLayout, a LinearLayout, an ImageView, a TextView, two RecyclerViews and
 * three AppCompatTextViews. bind fetches every child in declaration order. The binding exists only
 * if all eleven are found; otherwise a NullPointerException names the first missing id. The two
 * inflate overloads differ only in whether a parent supplies layout params and receives the view.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.common.ui.widget.roundview.RoundFrameLayout;
import com.sysarix.kuasheng.im.R;

public final class FragmentCorpGroupMemberAtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final RoundFrameLayout flSearch;

  @NonNull
  public final FrameLayout flSelectLayout;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final RecyclerView rvSelect;

  @NonNull
  public final TextView tvEmpty;

  /**
   * The cast to AppCompatTextView happens on assignment in bind, so a view of another type under
   * this id raises ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final AppCompatTextView tvSelect;

  @NonNull
  public final AppCompatTextView tvSelectNum;

  private FragmentCorpGroupMemberAtBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull RoundFrameLayout flSearch,
      @NonNull FrameLayout flSelectLayout, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvMembers,
      @NonNull RecyclerView rvSelect, @NonNull TextView tvEmpty,
      @NonNull AppCompatTextView tvSearch, @NonNull AppCompatTextView tvSelect,
      @NonNull AppCompatTextView tvSelectNum) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.flSearch = flSearch;
    this.flSelectLayout = flSelectLayout;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.rvMembers = rvMembers;
    this.rvSelect = rvSelect;
    this.tvEmpty = tvEmpty;
    this.tvSearch = tvSearch;
    this.tvSelect = tvSelect;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCorpGroupMemberAtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCorpGroupMemberAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is returned for bind; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_corp_group_member_at, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCorpGroupMemberAtBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Each lookup records its id before searching, so a break at any step leaves id pointing at
      // the failed view; for example, with tvEmpty and tvSelect both absent, only tvEmpty is
      // reported.
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // The R.id field names mirror the layout ids exactly as written, which is why these
      // camelCase ids sit next to the snake_case action_bar.
      id = R.id.flSearch;
      RoundFrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.flSelectLayout;
      FrameLayout flSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (flSelectLayout == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvMembers;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      // rvSelect and rvMembers have separate ids, so each resolves to its own RecyclerView even
      // though both share a type.
      id = R.id.rvSelect;
      RecyclerView rvSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvSelect == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      AppCompatTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvSelectNum;
      AppCompatTextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // All eleven lookups succeeded, so every public field is set and non-null.
      return new FragmentCorpGroupMemberAtBinding((LinearLayout) rootView, actionBar, flSearch,
          flSelectLayout, ivEmpty, llEmpty, rvMembers, rvSelect, tvEmpty, tvSearch, tvSelect,
          tvSelectNum);
    }
    // getResourceName returns the package:id/name form of the failed id; a missing tvSelectNum,
    // for example, is reported with a name ending in id/tvSelectNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
