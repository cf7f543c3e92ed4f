/*
 * Holds typed references to the fragment_group_at_member layout: a LinearLayout root with a
 * single-search row, a multi-search row with a cancel icon, an empty-state block, a
 * SmartRefreshLayout and the members RecyclerView, and a bottom selection bar with a
 * MaxWidthRecyclerView and two text views. Either inflate overload passes its root to bind, which
 * resolves all fourteen child views in a fixed order and only then calls the private constructor,
 * so no public field is ever null.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.recyclerview.MaxWidthRecyclerView;
import com.sysarix.kuasheng.common.ui.widget.ClearableEditText;
import com.sysarix.kuasheng.im.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentGroupAtMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etMultiSearch;

  /**
   * ClearableEditText comes from the common UI module, so the view under this ID must be of that
   * type for bind to succeed.
   */
  @NonNull
  public final ClearableEditText etSingleSearch;

  @NonNull
  public final AppCompatImageView ivCancelSearch;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llMultiSearch;

  @NonNull
  public final LinearLayout llSingleSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBottomSelect;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final MaxWidthRecyclerView rvSelect;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvSelect;

  @NonNull
  public final AppCompatTextView tvSelectNum;

  /**
   * bind passes arguments in parameter order, and the three LinearLayout parameters share a type,
   * so their correct assignment rests on position alone.
   */
  private FragmentGroupAtMemberBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etMultiSearch, @NonNull ClearableEditText etSingleSearch,
      @NonNull AppCompatImageView ivCancelSearch, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llMultiSearch,
      @NonNull LinearLayout llSingleSearch, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlBottomSelect, @NonNull RecyclerView rvMembers,
      @NonNull MaxWidthRecyclerView rvSelect, @NonNull TextView tvEmpty,
      @NonNull AppCompatTextView tvSelect, @NonNull AppCompatTextView tvSelectNum) {
    this.rootView = rootView;
    this.etMultiSearch = etMultiSearch;
    this.etSingleSearch = etSingleSearch;
    this.ivCancelSearch = ivCancelSearch;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.llMultiSearch = llMultiSearch;
    this.llSingleSearch = llSingleSearch;
    this.refreshLayout = refreshLayout;
    this.rlBottomSelect = rlBottomSelect;
    this.rvMembers = rvMembers;
    this.rvSelect = rvSelect;
    this.tvEmpty = tvEmpty;
    this.tvSelect = tvSelect;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupAtMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root is returned without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupAtMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the root comes back; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_group_at_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupAtMemberBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break reports the first missing view
    // of the fourteen; if only tvSelect is absent, the message names tvSelect after twelve
    // successful lookups and tvSelectNum is never searched.
    missingId: {
      id = R.id.etMultiSearch;
      AppCompatEditText etMultiSearch = ViewBindings.findChildViewById(rootView, id);
      if (etMultiSearch == null) {
        break missingId;
      }

      id = R.id.etSingleSearch;
      ClearableEditText etSingleSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSingleSearch == null) {
        break missingId;
      }

      id = R.id.ivCancelSearch;
      AppCompatImageView ivCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelSearch == null) {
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

      id = R.id.llMultiSearch;
      LinearLayout llMultiSearch = ViewBindings.findChildViewById(rootView, id);
      if (llMultiSearch == null) {
        break missingId;
      }

      id = R.id.llSingleSearch;
      LinearLayout llSingleSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSingleSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlBottomSelect;
      RelativeLayout rlBottomSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomSelect == null) {
        break missingId;
      }

      id = R.id.rvMembers;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.rvSelect;
      // A view under this ID that is a plain RecyclerView rather than a MaxWidthRecyclerView fails
      // on this assignment with ClassCastException, not with the missing-view error.
      MaxWidthRecyclerView rvSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvSelect == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      AppCompatTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // tvSelectNum is the last lookup, so it is reported only when every earlier view was found.
      id = R.id.tvSelectNum;
      AppCompatTextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentGroupAtMemberBinding((LinearLayout) rootView, etMultiSearch, etSingleSearch,
          ivCancelSearch, ivEmpty, llEmpty, llMultiSearch, llSingleSearch, refreshLayout,
          rlBottomSelect, rvMembers, rvSelect, tvEmpty, tvSelect, tvSelectNum);
    }
    // Reached only through a break; getResourceName renders the stored ID as a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
