/*
 * Binds R.layout.fragment_chat_record, whose ConstraintLayout root holds a ChatRecordFilterView, a
 * RecyclerView, a SmartRefreshLayout and a TextView. inflate builds the layout and delegates to
 * bind. bind casts the root, then looks up the four children in order, building the object only
 * when all exist. The first absent child ends the search with a NullPointerException naming its
 * id. All references are final and assigned once in the private constructor.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.ChatRecordFilterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentChatRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chatRecord;

  @NonNull
  public final ChatRecordFilterView chatRecordFilterView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchEmptyTv;

  private FragmentChatRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatRecord, @NonNull ChatRecordFilterView chatRecordFilterView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView searchEmptyTv) {
    this.rootView = rootView;
    this.chatRecord = chatRecord;
    this.chatRecordFilterView = chatRecordFilterView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchEmptyTv = searchEmptyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind expects. Attaching is
    // manual, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root view is reused as chatRecord, so that field and getRoot return one and the same
      // ConstraintLayout.
      ConstraintLayout chatRecord = (ConstraintLayout) rootView;

      id = R.id.chatRecordFilterView;
      ChatRecordFilterView chatRecordFilterView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecordFilterView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // SmartRefreshLayout comes from an external library but is found the same way as the
      // platform views.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The id search_empty_tv is stored in the field searchEmptyTv, so a layout rename must be
      // matched here.
      id = R.id.search_empty_tv;
      TextView searchEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyTv == null) {
        break missingId;
      }

      // Returned only when all four lookups succeed, which skips the throw below.
      return new FragmentChatRecordBinding((ConstraintLayout) rootView, chatRecord,
          chatRecordFilterView, recyclerView, refreshLayout, searchEmptyTv);
    }
    // Turns whichever id failed, from R.id.chatRecordFilterView to R.id.search_empty_tv, into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
