/*
 * Binds the fragment_group_in_or_quit_record layout: a LinearLayout root holding an empty-state
 * FrameLayout, a RecyclerView, a SmartRefreshLayout and a text view. inflate builds the tree and
 * passes it to bind, which finds the four children by id in order. bind constructs the holder only
 * if all four exist; otherwise it throws with the name of the first missing id.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentGroupInOrQuitRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutEmpty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvEmpty;

  /**
   * Reached only from bind with four lookups already known to be non-null; no checks are repeated.
   */
  private FragmentGroupInOrQuitRecordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutEmpty, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupInOrQuitRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupInOrQuitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so bind receives the layout's own root; a true
    // attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_group_in_or_quit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupInOrQuitRecordBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // These layout ids are snake_case, layout_empty and tv_empty, while the fields are
      // camelCase, so renaming an id in the layout means editing these R.id references, not the
      // field names.
      id = R.id.layout_empty;
      FrameLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The generic lookup is cast to the declared type at assignment, so a view of another class
      // under refreshLayout fails with ClassCastException rather than returning null.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four children were found.
      return new FragmentGroupInOrQuitRecordBinding((LinearLayout) rootView, layoutEmpty, recycler,
          refreshLayout, tvEmpty);
    }
    // The failing id, kept in id by the break, is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
