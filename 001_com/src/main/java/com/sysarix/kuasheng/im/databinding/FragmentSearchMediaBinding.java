/*
 * Wraps the fragment_search_media layout so callers reach its views through typed final fields
 * instead of repeated id lookups. Callers either call inflate, which builds the view tree and
 * hands it to bind, or call bind on a tree they already have. bind resolves every required child
 * by id and throws on the first one that is missing. Only after all of them are found does it call
 * the private constructor, so any instance that exists has every field set. The root
 * ConstraintLayout is shared: getRoot returns it, and clSearchMediaView refers to the same object.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.ChatRecordFilterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSearchMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatRecordFilterView chatRecordFilterView;

  /**
   * No child lookup fills this field: bind assigns the root view itself, so this field and
   * getRoot() return the same ConstraintLayout, and a change made through either one affects the
   * whole layout.
   */
  @NonNull
  public final ConstraintLayout clSearchMediaView;

  @NonNull
  public final LinearLayoutCompat downloadContainer;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RelativeLayout headerLL;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final View maskBg;

  @NonNull
  public final TextView mothTv;

  @NonNull
  public final TextView mutiChooseTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayoutCompat shareContainer;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so bind is the only way to create an instance, and each argument has passed its null
   * check before it is stored.
   */
  private FragmentSearchMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatRecordFilterView chatRecordFilterView,
      @NonNull ConstraintLayout clSearchMediaView,
      @NonNull LinearLayoutCompat downloadContainer, @NonNull TextView emptyView,
      @NonNull RelativeLayout headerLL, @NonNull ImageView ivDownload, @NonNull ImageView ivShare,
      @NonNull LinearLayout layoutBottom, @NonNull View maskBg, @NonNull TextView mothTv,
      @NonNull TextView mutiChooseTv, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayoutCompat shareContainer,
      @NonNull TextView tvDownload, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.chatRecordFilterView = chatRecordFilterView;
    this.clSearchMediaView = clSearchMediaView;
    this.downloadContainer = downloadContainer;
    this.emptyView = emptyView;
    this.headerLL = headerLL;
    this.ivDownload = ivDownload;
    this.ivShare = ivShare;
    this.layoutBottom = layoutBottom;
    this.maskBg = maskBg;
    this.mothTv = mothTv;
    this.mutiChooseTv = mutiChooseTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shareContainer = shareContainer;
    this.tvDownload = tvDownload;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build the root's
    // layout params from it, and the return value stays the layout's own root; with true, the
    // inflater would return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_search_media, parent, false);
    if (attachToParent) {
      // Callers that pass attachToParent as true must also supply a non-null parent, because
      // parent is used here without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMediaBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id that failed. For example, if the layout has no iv_share view, the break
    // happens while id equals R.id.iv_share, and the exception names that id. The return inside
    // the block runs only when every lookup succeeds.
    missingId: {
      id = R.id.chatRecordFilterView;
      // findChildViewById does not check the type of the view it finds, so a view with this id
      // that is not a ChatRecordFilterView fails at this assignment with ClassCastException
      // instead of producing the missing-view exception.
      ChatRecordFilterView chatRecordFilterView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecordFilterView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      // It runs before all the later lookups, so that failure comes ahead of any of their
      // missing-view checks.
      ConstraintLayout clSearchMediaView = (ConstraintLayout) rootView;

      id = R.id.download_container;
      LinearLayoutCompat downloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.headerLL;
      RelativeLayout headerLL = ViewBindings.findChildViewById(rootView, id);
      if (headerLL == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.mask_bg;
      View maskBg = ViewBindings.findChildViewById(rootView, id);
      if (maskBg == null) {
        break missingId;
      }

      id = R.id.mothTv;
      TextView mothTv = ViewBindings.findChildViewById(rootView, id);
      if (mothTv == null) {
        break missingId;
      }

      id = R.id.mutiChooseTv;
      TextView mutiChooseTv = ViewBindings.findChildViewById(rootView, id);
      if (mutiChooseTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.share_container;
      LinearLayoutCompat shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new FragmentSearchMediaBinding((ConstraintLayout) rootView, chatRecordFilterView,
          clSearchMediaView, downloadContainer, emptyView, headerLL, ivDownload, ivShare,
          layoutBottom, maskBg, mothTv, mutiChooseTv, recyclerView, refreshLayout, shareContainer,
          tvDownload, tvShare);
    }
    // getResourceName turns the numeric id into its full name of the form package:type/entry,
    // which makes the message readable. This line runs only after a break, so id is always one of
    // the ids assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
