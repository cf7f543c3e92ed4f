/*
 * Binds the fragment_msg_top_tab layout: inflate loads the layout and can attach it to a parent,
 * then hands the root to bind. bind looks up 17 descendant views by id, all of them required, and
 * stops at the first one it can't find. Only when every lookup succeeds does it call the private
 * constructor, which keeps the references in public final fields. The caller then reads those
 * fields and the RelativeLayout returned by getRoot.
 */
package com.sysarix.kuasheng.biz.toptab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.toptab.R;
import com.sysarix.kuasheng.common.ui.shadow.ShadowLayout;

/**
 * The constructor is private, so bind is the only way to get an instance, and bind builds one only
 * after all its null checks pass; that is why every public view field can be treated as non-null.
 */
public final class FragmentMsgTopTabBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout. It is typed RelativeLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ivHomeDirectMsgSetting;

  @NonNull
  public final LinearLayout layoutHomeDirectMsgContainer;

  @NonNull
  public final FrameLayout layoutHomeDirectMsgFileAssist;

  @NonNull
  public final ShadowLayout layoutHomeDirectMsgKnow;

  @NonNull
  public final FrameLayout layoutHomeDirectMsgKyePreciseMsgExpress;

  @NonNull
  public final FrameLayout layoutHomeDirectMsgNotify;

  @NonNull
  public final ShadowLayout layoutHomeDirectMsgShadow;

  @NonNull
  public final FrameLayout layoutHomeDirectMsgWiki;

  @NonNull
  public final FrameLayout layoutHomeDirectMsgWorkAssist;

  @NonNull
  public final FrameLayout layoutHomeDirectParent;

  @NonNull
  public final RecyclerView rvMsgExpress;

  @NonNull
  public final TextView tvHomeDirectMsgFileAssistHasUnread;

  @NonNull
  public final TextView tvHomeDirectMsgKnow;

  @NonNull
  public final TextView tvHomeDirectMsgKyePreciseMsgExpressHasUnread;

  @NonNull
  public final TextView tvHomeDirectMsgNotifyHasUnread;

  @NonNull
  public final TextView tvHomeDirectMsgWikiHasUnread;

  @NonNull
  public final TextView tvHomeDirectMsgWorkAssistHasUnread;

  /**
   * Only stores references and checks nothing itself; it relies on bind having already rejected
   * every missing view.
   */
  private FragmentMsgTopTabBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ivHomeDirectMsgSetting,
      @NonNull LinearLayout layoutHomeDirectMsgContainer,
      @NonNull FrameLayout layoutHomeDirectMsgFileAssist,
      @NonNull ShadowLayout layoutHomeDirectMsgKnow,
      @NonNull FrameLayout layoutHomeDirectMsgKyePreciseMsgExpress,
      @NonNull FrameLayout layoutHomeDirectMsgNotify,
      @NonNull ShadowLayout layoutHomeDirectMsgShadow, @NonNull FrameLayout layoutHomeDirectMsgWiki,
      @NonNull FrameLayout layoutHomeDirectMsgWorkAssist,
      @NonNull FrameLayout layoutHomeDirectParent, @NonNull RecyclerView rvMsgExpress,
      @NonNull TextView tvHomeDirectMsgFileAssistHasUnread, @NonNull TextView tvHomeDirectMsgKnow,
      @NonNull TextView tvHomeDirectMsgKyePreciseMsgExpressHasUnread,
      @NonNull TextView tvHomeDirectMsgNotifyHasUnread,
      @NonNull TextView tvHomeDirectMsgWikiHasUnread,
      @NonNull TextView tvHomeDirectMsgWorkAssistHasUnread) {
    this.rootView = rootView;
    this.ivHomeDirectMsgSetting = ivHomeDirectMsgSetting;
    this.layoutHomeDirectMsgContainer = layoutHomeDirectMsgContainer;
    this.layoutHomeDirectMsgFileAssist = layoutHomeDirectMsgFileAssist;
    this.layoutHomeDirectMsgKnow = layoutHomeDirectMsgKnow;
    this.layoutHomeDirectMsgKyePreciseMsgExpress = layoutHomeDirectMsgKyePreciseMsgExpress;
    this.layoutHomeDirectMsgNotify = layoutHomeDirectMsgNotify;
    this.layoutHomeDirectMsgShadow = layoutHomeDirectMsgShadow;
    this.layoutHomeDirectMsgWiki = layoutHomeDirectMsgWiki;
    this.layoutHomeDirectMsgWorkAssist = layoutHomeDirectMsgWorkAssist;
    this.layoutHomeDirectParent = layoutHomeDirectParent;
    this.rvMsgExpress = rvMsgExpress;
    this.tvHomeDirectMsgFileAssistHasUnread = tvHomeDirectMsgFileAssistHasUnread;
    this.tvHomeDirectMsgKnow = tvHomeDirectMsgKnow;
    this.tvHomeDirectMsgKyePreciseMsgExpressHasUnread = tvHomeDirectMsgKyePreciseMsgExpressHasUnread;
    this.tvHomeDirectMsgNotifyHasUnread = tvHomeDirectMsgNotifyHasUnread;
    this.tvHomeDirectMsgWikiHasUnread = tvHomeDirectMsgWikiHasUnread;
    this.tvHomeDirectMsgWorkAssistHasUnread = tvHomeDirectMsgWorkAssistHasUnread;
  }

  /**
   * Returns the layout's own outermost view, never the parent given to inflate, even when the
   * layout was attached to that parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container, so the caller must attach or
   * size it before it is laid out.
   */
  @NonNull
  public static FragmentMsgTopTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgTopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent while still returning the layout's root; with true, LayoutInflater would return the
    // parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_msg_top_tab, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is added, so if a view is missing the exception is thrown while the
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Takes a root that has already been inflated, such as one passed in by a caller that inflated
   * the layout itself, and fails fast instead of returning a partial binding.
   */
  @NonNull
  public static FragmentMsgTopTabBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids are checked in this fixed order, so when several views are missing only the first
      // is reported. For example, if both iv_home_direct_msg_setting and rv_msg_express are
      // absent, the message names iv_home_direct_msg_setting.
      id = R.id.iv_home_direct_msg_setting;
      LinearLayout ivHomeDirectMsgSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeDirectMsgSetting == null) {
        break missingId;
      }

      id = R.id.layout_home_direct_msg_container;
      LinearLayout layoutHomeDirectMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeDirectMsgContainer == null) {
        break missingId;
      }

      id = R.id.layout_home_direct_msg_file_assist;
      FrameLayout layoutHomeDirectMsgFileAssist = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeDirectMsgFileAssist == null) {
        break missingId;
      }

      id = R.id.layout_home_direct_msg_know;
      ShadowLayout layoutHomeDirectMsgKnow = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeDirectMsgKnow == null) {
        break missingId;
      }

      id = R.id.layout_home_direct_msg_kye_precise_msg_express;
      FrameLayout layoutHomeDirectMsgKyePreciseMsgExpress = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeDirectMsgKyePreciseMsgExpress == null) {
        break missingId;
      }

      id = R.id.layout_home_direct_msg_notify;
      FrameLayout layoutHomeDirectMsgNotify = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeDirectMsgNotify == null) {
        break missingId;
      }

      id = R.id.layout_home_direct_msg_shadow;
      ShadowLayout layoutHomeDirectMsgShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeDirectMsgShadow == null) {
        break missingId;
      }

      id = R.id.layout_home_direct_msg_wiki;
      FrameLayout layoutHomeDirectMsgWiki = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeDirectMsgWiki == null) {
        break missingId;
      }

      id = R.id.layout_home_direct_msg_work_assist;
      FrameLayout layoutHomeDirectMsgWorkAssist = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeDirectMsgWorkAssist == null) {
        break missingId;
      }

      id = R.id.layout_home_direct_parent;
      FrameLayout layoutHomeDirectParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeDirectParent == null) {
        break missingId;
      }

      id = R.id.rv_msg_express;
      RecyclerView rvMsgExpress = ViewBindings.findChildViewById(rootView, id);
      if (rvMsgExpress == null) {
        break missingId;
      }

      id = R.id.tv_home_direct_msg_file_assist_has_unread;
      TextView tvHomeDirectMsgFileAssistHasUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDirectMsgFileAssistHasUnread == null) {
        break missingId;
      }

      id = R.id.tv_home_direct_msg_know;
      TextView tvHomeDirectMsgKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDirectMsgKnow == null) {
        break missingId;
      }

      id = R.id.tv_home_direct_msg_kye_precise_msg_express_has_unread;
      TextView tvHomeDirectMsgKyePreciseMsgExpressHasUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDirectMsgKyePreciseMsgExpressHasUnread == null) {
        break missingId;
      }

      id = R.id.tv_home_direct_msg_notify_has_unread;
      TextView tvHomeDirectMsgNotifyHasUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDirectMsgNotifyHasUnread == null) {
        break missingId;
      }

      id = R.id.tv_home_direct_msg_wiki_has_unread;
      TextView tvHomeDirectMsgWikiHasUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDirectMsgWikiHasUnread == null) {
        break missingId;
      }

      id = R.id.tv_home_direct_msg_work_assist_has_unread;
      TextView tvHomeDirectMsgWorkAssistHasUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDirectMsgWorkAssistHasUnread == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout; otherwise the cast throws ClassCastException,
      // and that check happens only after all the child lookups have passed.
      return new FragmentMsgTopTabBinding((RelativeLayout) rootView, ivHomeDirectMsgSetting,
          layoutHomeDirectMsgContainer, layoutHomeDirectMsgFileAssist, layoutHomeDirectMsgKnow,
          layoutHomeDirectMsgKyePreciseMsgExpress, layoutHomeDirectMsgNotify,
          layoutHomeDirectMsgShadow, layoutHomeDirectMsgWiki, layoutHomeDirectMsgWorkAssist,
          layoutHomeDirectParent, rvMsgExpress, tvHomeDirectMsgFileAssistHasUnread,
          tvHomeDirectMsgKnow, tvHomeDirectMsgKyePreciseMsgExpressHasUnread,
          tvHomeDirectMsgNotifyHasUnread, tvHomeDirectMsgWikiHasUnread,
          tvHomeDirectMsgWorkAssistHasUnread);
    }
    // getResourceName turns the int id into its full resource name. If rv_msg_express is the first
    // missing view, the message ends with "<package>:id/rv_msg_express", and getResourceName
    // itself throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception, never in a null return, so callers never
    // receive a binding with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
