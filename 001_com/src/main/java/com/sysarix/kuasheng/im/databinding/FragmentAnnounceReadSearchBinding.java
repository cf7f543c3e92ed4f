/*
 * Gives typed access to the five required child views of R.layout.fragment_announce_read_search,
 * plus its LinearLayout root. inflate builds the layout and delegates to bind. bind looks the
 * children up in field order and builds the object only when all are present; otherwise it throws
 * a NullPointerException naming the first missing id. The fields are final and set once in the
 * private constructor.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.widget.ClearableEditText;
import com.sysarix.kuasheng.im.R;

public final class FragmentAnnounceReadSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private FragmentAnnounceReadSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText etSearch, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvSearch, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llEmpty = llEmpty;
    this.rvSearch = rvSearch;
    this.tvCancel = tvCancel;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnounceReadSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnounceReadSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, not parent. If attachToParent is
    // true, parent must not be null, since addView is called on it without a check.
    View root = inflater.inflate(R.layout.fragment_announce_read_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnounceReadSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.etSearch;
      ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Only the all-found path returns, so the throw below runs only after a break.
      return new FragmentAnnounceReadSearchBinding((LinearLayout) rootView, etSearch, llEmpty,
          rvSearch, tvCancel, tvEmpty);
    }
    // Converts the int id to its resource name so the message shows a readable name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
