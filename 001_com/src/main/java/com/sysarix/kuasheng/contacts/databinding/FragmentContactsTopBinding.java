/*
 * Binds the fragment_contacts_top layout: a FrameLayout root with a LinearLayout, a search layout
 * from the common UI module, an EditText, a plain View, a TextView and an ImageView. inflate
 * creates the tree and passes it to bind, which resolves the six children in the fixed order
 * content, layout_search, sc_edit_query, sc_line, sc_tv_cancel, sc_v_cancel. The first child not
 * found ends binding with a NullPointerException naming its id; otherwise the private constructor
 * receives all six.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.databinding.LayoutGlobalSearchBinding;
import com.sysarix.kuasheng.contacts.R;

public final class FragmentContactsTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * Binding class from the common UI package, wrapped around the view found under layout_search.
   */
  @NonNull
  public final LayoutGlobalSearchBinding layoutSearch;

  @NonNull
  public final EditText scEditQuery;

  /**
   * Typed as plain View because bind only needs it to exist, not any widget methods.
   */
  @NonNull
  public final View scLine;

  @NonNull
  public final TextView scTvCancel;

  @NonNull
  public final ImageView scVCancel;

  private FragmentContactsTopBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content,
      @NonNull LayoutGlobalSearchBinding layoutSearch, @NonNull EditText scEditQuery,
      @NonNull View scLine, @NonNull TextView scTvCancel, @NonNull ImageView scVCancel) {
    this.rootView = rootView;
    this.content = content;
    this.layoutSearch = layoutSearch;
    this.scEditQuery = scEditQuery;
    this.scLine = scLine;
    this.scTvCancel = scTvCancel;
    this.scVCancel = scVCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used for the root's layout params only; attaching is done below
    // on request.
    View root = inflater.inflate(R.layout.fragment_contacts_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // layout_search is found as a plain View first, then wrapped, so any view type under that id
      // is accepted before the nested bind runs.
      id = R.id.layout_search;
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      // LayoutGlobalSearchBinding.bind performs its own lookups and can throw for views missing
      // inside the included layout.
      LayoutGlobalSearchBinding binding_layoutSearch = LayoutGlobalSearchBinding.bind(layoutSearch);

      // The four sc_ lookups are searched from rootView, not from inside layoutSearch; e.g. an
      // sc_edit_query that exists only in another tree is not found and is reported here.
      id = R.id.sc_edit_query;
      EditText scEditQuery = ViewBindings.findChildViewById(rootView, id);
      if (scEditQuery == null) {
        break missingId;
      }

      id = R.id.sc_line;
      View scLine = ViewBindings.findChildViewById(rootView, id);
      if (scLine == null) {
        break missingId;
      }

      id = R.id.sc_tv_cancel;
      TextView scTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (scTvCancel == null) {
        break missingId;
      }

      id = R.id.sc_v_cancel;
      ImageView scVCancel = ViewBindings.findChildViewById(rootView, id);
      if (scVCancel == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentContactsTopBinding((FrameLayout) rootView, content, binding_layoutSearch,
          scEditQuery, scLine, scTvCancel, scVCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
