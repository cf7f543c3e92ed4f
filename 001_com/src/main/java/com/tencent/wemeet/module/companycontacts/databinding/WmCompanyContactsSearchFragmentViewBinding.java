/*
 * Binds the search fragment's inner layout: a search bar with an input field, a clear-input icon
 * and a cancel text, plus a results RecyclerView and an empty-result text. inflate places the
 * layout's views under the caller's parent and binds that parent, so the parent is the root. bind
 * resolves six IDs in order and throws a NullPointerException naming the first absent one, so a
 * binding it returns never holds a null view.
 */
package com.tencent.wemeet.module.companycontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.companycontacts.R;

public final class WmCompanyContactsSearchFragmentViewBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearInput;

  @NonNull
  public final RecyclerView rvSearchListView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEmptySearch;

  private WmCompanyContactsSearchFragmentViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clSearchBar, @NonNull EditText etSearch,
      @NonNull ImageView ivClearInput, @NonNull RecyclerView rvSearchListView,
      @NonNull TextView tvCancel, @NonNull TextView tvEmptySearch) {
    this.rootView = rootView;
    this.clSearchBar = clSearchBar;
    this.etSearch = etSearch;
    this.ivClearInput = ivClearInput;
    this.rvSearchListView = rvSearchListView;
    this.tvCancel = tvCancel;
    this.tvEmptySearch = tvEmptySearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmCompanyContactsSearchFragmentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The parent must be non-null because the layout is attached into it and it also becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the two-argument inflate attaches the views, so its returned view is
    // not needed.
    inflater.inflate(R.layout.wm_company_contacts_search_fragment_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmCompanyContactsSearchFragmentViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup writes id first, so a break leaves id on the missing view. For example, if
      // clSearchBar and etSearch exist but ivClearInput does not, the exception names
      // ivClearInput.
      id = R.id.clSearchBar;
      ConstraintLayout clSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBar == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClearInput;
      ImageView ivClearInput = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.id.rvSearchListView;
      RecyclerView rvSearchListView = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchListView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvEmptySearch;
      TextView tvEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySearch == null) {
        break missingId;
      }

      // Built only after all six lookups succeed; the fields are final, so binding a different
      // view requires calling bind again.
      return new WmCompanyContactsSearchFragmentViewBinding(rootView, clSearchBar, etSearch, ivClearInput, rvSearchListView, tvCancel, tvEmptySearch);
    }
    // Resolves the failed id to its resource name for the message; this line runs only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
