package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_group_message_unread with a LinearLayout root. Some fields come from
 * snake_case IDs, such as line_top becoming lineTop and tv_urge_shortMsg becoming tvUrgeShortMsg,
 * so renaming an ID in the layout renames the field.
 */
public final class FragmentGroupMessageUnreadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ctUrgeLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final FrameLayout flSystemUrgeLayout;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final LinearLayout layoutContentUrge;

  @NonNull
  public final View lineTop;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlAllSelect;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvUrgeApp;

  @NonNull
  public final AppCompatTextView tvUrgeApp2;

  @NonNull
  public final AppCompatTextView tvUrgeAppCount;

  @NonNull
  public final AppCompatTextView tvUrgeCall;

  @NonNull
  public final AppCompatTextView tvUrgeCallCount;

  @NonNull
  public final AppCompatTextView tvUrgeLimit;

  @NonNull
  public final AppCompatTextView tvUrgeShortMsg;

  @NonNull
  public final AppCompatTextView tvUrgeSmsCount;

  @NonNull
  public final View vMask;

  private FragmentGroupMessageUnreadBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ctUrgeLayout, @NonNull LinearLayout emptyLayout,
      @NonNull FrameLayout flSystemUrgeLayout, @NonNull AppCompatImageView ivSelect,
      @NonNull LinearLayout layoutContentUrge, @NonNull View lineTop,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlAllSelect, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvUrgeApp, @NonNull AppCompatTextView tvUrgeApp2,
      @NonNull AppCompatTextView tvUrgeAppCount, @NonNull AppCompatTextView tvUrgeCall,
      @NonNull AppCompatTextView tvUrgeCallCount, @NonNull AppCompatTextView tvUrgeLimit,
      @NonNull AppCompatTextView tvUrgeShortMsg, @NonNull AppCompatTextView tvUrgeSmsCount,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.ctUrgeLayout = ctUrgeLayout;
    this.emptyLayout = emptyLayout;
    this.flSystemUrgeLayout = flSystemUrgeLayout;
    this.ivSelect = ivSelect;
    this.layoutContentUrge = layoutContentUrge;
    this.lineTop = lineTop;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.rlAllSelect = rlAllSelect;
    this.tvTips = tvTips;
    this.tvUrgeApp = tvUrgeApp;
    this.tvUrgeApp2 = tvUrgeApp2;
    this.tvUrgeAppCount = tvUrgeAppCount;
    this.tvUrgeCall = tvUrgeCall;
    this.tvUrgeCallCount = tvUrgeCallCount;
    this.tvUrgeLimit = tvUrgeLimit;
    this.tvUrgeShortMsg = tvUrgeShortMsg;
    this.tvUrgeSmsCount = tvUrgeSmsCount;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupMessageUnreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupMessageUnreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind() sees this layout's root rather than the parent;
    // parent supplies only layout params.
    View root = inflater.inflate(R.layout.fragment_group_message_unread, parent, false);
    // A null parent with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupMessageUnreadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctUrgeLayout;
      RelativeLayout ctUrgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctUrgeLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.flSystemUrgeLayout;
      FrameLayout flSystemUrgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (flSystemUrgeLayout == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // Looked up by the snake_case resource ID; the camelCase name exists only as a Java field
      // name.
      id = R.id.layout_content_urge;
      LinearLayout layoutContentUrge = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentUrge == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlAllSelect;
      RelativeLayout rlAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlAllSelect == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_urge_app;
      AppCompatTextView tvUrgeApp = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgeApp == null) {
        break missingId;
      }

      id = R.id.tv_urge_app2;
      AppCompatTextView tvUrgeApp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgeApp2 == null) {
        break missingId;
      }

      id = R.id.tvUrgeAppCount;
      AppCompatTextView tvUrgeAppCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgeAppCount == null) {
        break missingId;
      }

      id = R.id.tv_urge_call;
      AppCompatTextView tvUrgeCall = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgeCall == null) {
        break missingId;
      }

      id = R.id.tvUrgeCallCount;
      AppCompatTextView tvUrgeCallCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgeCallCount == null) {
        break missingId;
      }

      id = R.id.tv_urge_limit;
      AppCompatTextView tvUrgeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgeLimit == null) {
        break missingId;
      }

      id = R.id.tv_urge_shortMsg;
      AppCompatTextView tvUrgeShortMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgeShortMsg == null) {
        break missingId;
      }

      id = R.id.tvUrgeSmsCount;
      AppCompatTextView tvUrgeSmsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgeSmsCount == null) {
        break missingId;
      }

      id = R.id.vMask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires a LinearLayout root.
      return new FragmentGroupMessageUnreadBinding((LinearLayout) rootView, ctUrgeLayout,
          emptyLayout, flSystemUrgeLayout, ivSelect, layoutContentUrge, lineTop, recycler,
          refreshLayout, rlAllSelect, tvTips, tvUrgeApp, tvUrgeApp2, tvUrgeAppCount, tvUrgeCall,
          tvUrgeCallCount, tvUrgeLimit, tvUrgeShortMsg, tvUrgeSmsCount, vMask);
    }
    // The failing ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
