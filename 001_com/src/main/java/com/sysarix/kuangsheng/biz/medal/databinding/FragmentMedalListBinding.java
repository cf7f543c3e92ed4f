package com.sysarix.kuangsheng.biz.medal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sysarix.kuangsheng.biz.medal.R;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

/**
 * Binding for fragment_medal_list: the medal wall's top bar, count, grid and empty state. The root
 * is also the watermark layout.
 */
public final class FragmentMedalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMetalRoles;

  @NonNull
  public final LinearLayout contentEmptyParent;

  @NonNull
  public final FrameLayout contentListParent;

  @NonNull
  public final TextView metalCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final KyeActionBar topBar;

  @NonNull
  public final LinearLayout waterMarkLayout;

  private FragmentMedalListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMetalRoles,
      @NonNull LinearLayout contentEmptyParent, @NonNull FrameLayout contentListParent,
      @NonNull TextView metalCount, @NonNull RecyclerView recyclerView,
      @NonNull KyeActionBar topBar, @NonNull LinearLayout waterMarkLayout) {
    this.rootView = rootView;
    this.btnMetalRoles = btnMetalRoles;
    this.contentEmptyParent = contentEmptyParent;
    this.contentListParent = contentListParent;
    this.metalCount = metalCount;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.waterMarkLayout = waterMarkLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_medal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedalListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_metal_roles;
      TextView btnMetalRoles = ViewBindings.findChildViewById(rootView, id);
      if (btnMetalRoles == null) {
        break missingId;
      }
      id = R.id.content_empty_parent;
      LinearLayout contentEmptyParent = ViewBindings.findChildViewById(rootView, id);
      if (contentEmptyParent == null) {
        break missingId;
      }
      id = R.id.content_list_parent;
      FrameLayout contentListParent = ViewBindings.findChildViewById(rootView, id);
      if (contentListParent == null) {
        break missingId;
      }
      id = R.id.metalCount;
      TextView metalCount = ViewBindings.findChildViewById(rootView, id);
      if (metalCount == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.topBar;
      KyeActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      LinearLayout waterMarkLayout = (LinearLayout) rootView;
      return new FragmentMedalListBinding((LinearLayout) rootView, btnMetalRoles, contentEmptyParent,
          contentListParent, metalCount, recyclerView, topBar, waterMarkLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
