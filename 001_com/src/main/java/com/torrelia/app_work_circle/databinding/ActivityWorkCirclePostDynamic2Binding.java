/*
 * Binds the activity_work_circle_post_dynamic2 layout, a RelativeLayout root with nineteen
 * required descendants. These include an EditText, two RecyclerViews, a NestedScrollView, a
 * VideoPreview, image and text views, and four plain Views named line1 to line4. inflate creates
 * the tree and passes it to bind, which resolves each id in a fixed order. bind hands the results
 * positionally to the private constructor, so the binding only exists once all nineteen were
 * found. A missing id aborts with a NullPointerException carrying its resource name.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.app_work_circle.R;
import com.torrelia.workcircle.view.VideoPreview;

public final class ActivityWorkCirclePostDynamic2Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is a different view from sclRootView, which is a descendant found by
   * id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final ImageView iconAllMembers;

  @NonNull
  public final ImageView iconCustomMembers;

  /**
   * Typed only as View, so callers get no widget-specific methods, yet bind still requires the
   * line1 id to be present.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayout llAllItem;

  @NonNull
  public final LinearLayout llCustomItemRight;

  /**
   * Distinct from rvVisiblePersonnel: the two come from different ids, and the binding keeps no
   * link between them or their adapters.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCustomMembersItem;

  @NonNull
  public final RecyclerView rvVisiblePersonnel;

  /**
   * Scroll container looked up by id like any other child. Scrolling it does not involve the
   * RelativeLayout returned by getRoot.
   */
  @NonNull
  public final NestedScrollView sclRootView;

  @NonNull
  public final TextView tvAllMembers;

  @NonNull
  public final TextView tvCustomMembers;

  @NonNull
  public final TextView tvCustomMembersDesc;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitleVisibleMembers;

  /**
   * The generic lookup casts to VideoPreview at the assignment in bind, so a view of another class
   * under video_preview throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final VideoPreview videoPreview;

  /**
   * Parameters follow the order of the lookups in bind. line1 to line4 are four View parameters in
   * a row, so a swap there would still compile; the call in bind must keep them aligned with the
   * fields.
   */
  private ActivityWorkCirclePostDynamic2Binding(@NonNull RelativeLayout rootView,
      @NonNull EditText editContent, @NonNull ImageView iconAllMembers,
      @NonNull ImageView iconCustomMembers, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull LinearLayout llAllItem,
      @NonNull LinearLayout llCustomItemRight, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlCustomMembersItem, @NonNull RecyclerView rvVisiblePersonnel,
      @NonNull NestedScrollView sclRootView, @NonNull TextView tvAllMembers,
      @NonNull TextView tvCustomMembers, @NonNull TextView tvCustomMembersDesc,
      @NonNull TextView tvDelete, @NonNull TextView tvTitleVisibleMembers,
      @NonNull VideoPreview videoPreview) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.iconAllMembers = iconAllMembers;
    this.iconCustomMembers = iconCustomMembers;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.llAllItem = llAllItem;
    this.llCustomItemRight = llCustomItemRight;
    this.recyclerView = recyclerView;
    this.rlCustomMembersItem = rlCustomMembersItem;
    this.rvVisiblePersonnel = rvVisiblePersonnel;
    this.sclRootView = sclRootView;
    this.tvAllMembers = tvAllMembers;
    this.tvCustomMembers = tvCustomMembers;
    this.tvCustomMembersDesc = tvCustomMembersDesc;
    this.tvDelete = tvDelete;
    this.tvTitleVisibleMembers = tvTitleVisibleMembers;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkCirclePostDynamic2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same contract as the other bindings: inflate detached, then add to parent only when
   * attachToParent is true. A null parent with that flag set throws from addView.
   */
  @NonNull
  public static ActivityWorkCirclePostDynamic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_work_circle_post_dynamic2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkCirclePostDynamic2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ids are checked in the order below, mixing snake_case ids with rvVisiblePersonnel and
    // sclRootView, which are used exactly as R.id declares them. If edit_content and video_preview
    // are both missing, only edit_content is reported.
    missingId: {
      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.icon_all_members;
      ImageView iconAllMembers = ViewBindings.findChildViewById(rootView, id);
      if (iconAllMembers == null) {
        break missingId;
      }

      id = R.id.icon_custom_members;
      ImageView iconCustomMembers = ViewBindings.findChildViewById(rootView, id);
      if (iconCustomMembers == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.ll_all_item;
      LinearLayout llAllItem = ViewBindings.findChildViewById(rootView, id);
      if (llAllItem == null) {
        break missingId;
      }

      id = R.id.ll_custom_item_right;
      LinearLayout llCustomItemRight = ViewBindings.findChildViewById(rootView, id);
      if (llCustomItemRight == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_custom_members_item;
      RelativeLayout rlCustomMembersItem = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomMembersItem == null) {
        break missingId;
      }

      // Renaming this id in the layout changes the R.id constant. Until this lookup is updated to
      // match, binding fails on it.
      id = R.id.rvVisiblePersonnel;
      RecyclerView rvVisiblePersonnel = ViewBindings.findChildViewById(rootView, id);
      if (rvVisiblePersonnel == null) {
        break missingId;
      }

      id = R.id.sclRootView;
      NestedScrollView sclRootView = ViewBindings.findChildViewById(rootView, id);
      if (sclRootView == null) {
        break missingId;
      }

      id = R.id.tv_all_members;
      TextView tvAllMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMembers == null) {
        break missingId;
      }

      id = R.id.tv_custom_members;
      TextView tvCustomMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomMembers == null) {
        break missingId;
      }

      id = R.id.tv_custom_members_desc;
      TextView tvCustomMembersDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomMembersDesc == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_title_visible_members;
      TextView tvTitleVisibleMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVisibleMembers == null) {
        break missingId;
      }

      id = R.id.video_preview;
      VideoPreview videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all nineteen lookups pass, so a root of
      // another type fails here with ClassCastException.
      return new ActivityWorkCirclePostDynamic2Binding((RelativeLayout) rootView, editContent,
          iconAllMembers, iconCustomMembers, line1, line2, line3, line4, llAllItem,
          llCustomItemRight, recyclerView, rlCustomMembersItem, rvVisiblePersonnel, sclRootView,
          tvAllMembers, tvCustomMembers, tvCustomMembersDesc, tvDelete, tvTitleVisibleMembers,
          videoPreview);
    }
    // id still holds whichever lookup broke out of the block, and that is the only id named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
