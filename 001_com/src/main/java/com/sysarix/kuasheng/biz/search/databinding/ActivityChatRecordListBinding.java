package com.sysarix.kuasheng.biz.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysarix.kuasheng.biz.search.R;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

/**
 * Binds activity_chat_record_list: the title bar, the line about the chat, and the refreshable list of its matching records.
 */
public final class ActivityChatRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvInfo;

  private ActivityChatRecordListBinding(@NonNull LinearLayout rootView, @NonNull KyeActionBar actionBar, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRecordListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }
      KyeActionBar actionBar = (KyeActionBar) actionBarView;

      id = R.id.recycler_view;
      View recyclerViewView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewView == null) {
        break missingId;
      }
      RecyclerView recyclerView = (RecyclerView) recyclerViewView;

      id = R.id.refreshLayout;
      View refreshLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutView == null) {
        break missingId;
      }
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) refreshLayoutView;

      id = R.id.tv_info;
      View tvInfoView = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoView == null) {
        break missingId;
      }
      TextView tvInfo = (TextView) tvInfoView;

      return new ActivityChatRecordListBinding((LinearLayout) rootView, actionBar, recyclerView, refreshLayout, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
