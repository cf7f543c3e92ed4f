/*
 * Wraps the inflated contact-search bar, a LinearLayout root, in a typed holder for its query
 * field, result list, cancel text and cancel icon. The inflate overloads inflate detached,
 * optionally attach, and then call bind. bind resolves the four children by id in order and
 * throws, naming the first one not found.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;
import com.sysarix.kuasheng.common.ui.recyclerview.MaxWidthRecyclerView;

public final class ViewSelContactsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText scEditQuery;

  @NonNull
  public final MaxWidthRecyclerView scRecycler;

  @NonNull
  public final TextView scTvCancel;

  @NonNull
  public final ImageView scVCancel;

  private ViewSelContactsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText scEditQuery, @NonNull MaxWidthRecyclerView scRecycler,
      @NonNull TextView scTvCancel, @NonNull ImageView scVCancel) {
    this.rootView = rootView;
    this.scEditQuery = scEditQuery;
    this.scRecycler = scRecycler;
    this.scTvCancel = scTvCancel;
    this.scVCancel = scVCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelContactsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelContactsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself, which bind casts to LinearLayout;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sel_contacts_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelContactsSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every check leaves the id it tried in id, which is what the message after the block reports.
    missingId: {
      id = R.id.sc_edit_query;
      EditText scEditQuery = ViewBindings.findChildViewById(rootView, id);
      if (scEditQuery == null) {
        break missingId;
      }

      id = R.id.sc_recycler;
      // The result is cast to MaxWidthRecyclerView on assignment, so the layout must declare that
      // class under sc_recycler.
      MaxWidthRecyclerView scRecycler = ViewBindings.findChildViewById(rootView, id);
      if (scRecycler == null) {
        break missingId;
      }

      id = R.id.sc_tv_cancel;
      TextView scTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (scTvCancel == null) {
        break missingId;
      }

      // sc_v_cancel is the ImageView and sc_tv_cancel the TextView; both are required.
      id = R.id.sc_v_cancel;
      ImageView scVCancel = ViewBindings.findChildViewById(rootView, id);
      if (scVCancel == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded.
      return new ViewSelContactsSearchBinding((LinearLayout) rootView, scEditQuery, scRecycler,
          scTvCancel, scVCancel);
    }
    // getResourceName gives the id's full package-qualified name, such as the one for sc_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
