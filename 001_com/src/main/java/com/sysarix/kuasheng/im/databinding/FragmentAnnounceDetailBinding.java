/*
 * Turns the announcement-detail layout into one object that holds a typed, non-null reference to
 * each view named in it. The layout is inflated without being attached, and then added to the
 * parent by hand if the caller asks. Next, bind looks up every id under the root in a fixed order
 * and stops at the first view it can't find. If any lookup fails, bind throws an exception that
 * names that view's resource. Otherwise it passes all the views to the private constructor, so a
 * binding only exists when every view was found.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.common.ui.magicindicator.MagicIndicator;
import com.sysarix.kuasheng.common.ui.roundedimageview.RoundedImageView;
import com.sysarix.kuasheng.im.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The fields are final and set once by the constructor, so a binding always points at the one view
 * tree it was built from. If the fragment inflates the layout again, it needs a new binding.
 */
public final class FragmentAnnounceDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView commonRecycler;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final MaskImageView ivCommonHead;

  @NonNull
  public final RoundedImageView ivCommonPicture;

  @NonNull
  public final MaskImageView ivHead;

  @NonNull
  public final AppCompatImageView ivNextAnnounce;

  @NonNull
  public final RoundedImageView ivPicture;

  @NonNull
  public final AppCompatImageView ivPreviewAnnounce;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final LinearLayout llCommonAttachment;

  @NonNull
  public final LinearLayout llCommonLayout;

  @NonNull
  public final LinearLayout llManageLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlCommonMoreOp;

  @NonNull
  public final RelativeLayout rlIndicator;

  @NonNull
  public final RelativeLayout rlMoreOp;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView tvAttachmentSize;

  @NonNull
  public final AppCompatTextView tvCommonAttachmentSize;

  @NonNull
  public final AppCompatTextView tvCommonContent;

  @NonNull
  public final AppCompatTextView tvCommonName;

  @NonNull
  public final AppCompatTextView tvCommonNewMember;

  @NonNull
  public final AppCompatTextView tvCommonTime;

  @NonNull
  public final AppCompatTextView tvCommonTodo;

  @NonNull
  public final AppCompatTextView tvCommonTop;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNewMember;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTodo;

  @NonNull
  public final AppCompatTextView tvTop;

  @NonNull
  public final View vIndicatorLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, which is
   * what lets each field keep its NonNull promise.
   */
  private FragmentAnnounceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView commonRecycler, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout emptyLayout, @NonNull MaskImageView ivCommonHead,
      @NonNull RoundedImageView ivCommonPicture, @NonNull MaskImageView ivHead,
      @NonNull AppCompatImageView ivNextAnnounce, @NonNull RoundedImageView ivPicture,
      @NonNull AppCompatImageView ivPreviewAnnounce, @NonNull AppCompatImageView ivSearch,
      @NonNull LinearLayout llAttachment, @NonNull LinearLayout llCommonAttachment,
      @NonNull LinearLayout llCommonLayout, @NonNull LinearLayout llManageLayout,
      @NonNull MagicIndicator magicIndicator, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlCommonMoreOp,
      @NonNull RelativeLayout rlIndicator, @NonNull RelativeLayout rlMoreOp,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull AppCompatTextView tvAttachmentSize,
      @NonNull AppCompatTextView tvCommonAttachmentSize,
      @NonNull AppCompatTextView tvCommonContent, @NonNull AppCompatTextView tvCommonName,
      @NonNull AppCompatTextView tvCommonNewMember, @NonNull AppCompatTextView tvCommonTime,
      @NonNull AppCompatTextView tvCommonTodo, @NonNull AppCompatTextView tvCommonTop,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvEmpty,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNewMember,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTodo,
      @NonNull AppCompatTextView tvTop, @NonNull View vIndicatorLine, @NonNull ViewPager viewPager) {
    // Arguments are matched by position. Many of them share a type (for example
    // AppCompatTextView), so reordering the parameters without reordering the call in bind would
    // swap views silently, with no compile error.
    this.rootView = rootView;
    this.commonRecycler = commonRecycler;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyLayout = emptyLayout;
    this.ivCommonHead = ivCommonHead;
    this.ivCommonPicture = ivCommonPicture;
    this.ivHead = ivHead;
    this.ivNextAnnounce = ivNextAnnounce;
    this.ivPicture = ivPicture;
    this.ivPreviewAnnounce = ivPreviewAnnounce;
    this.ivSearch = ivSearch;
    this.llAttachment = llAttachment;
    this.llCommonAttachment = llCommonAttachment;
    this.llCommonLayout = llCommonLayout;
    this.llManageLayout = llManageLayout;
    this.magicIndicator = magicIndicator;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.rlCommonMoreOp = rlCommonMoreOp;
    this.rlIndicator = rlIndicator;
    this.rlMoreOp = rlMoreOp;
    this.toolbarLayout = toolbarLayout;
    this.tvAttachmentSize = tvAttachmentSize;
    this.tvCommonAttachmentSize = tvCommonAttachmentSize;
    this.tvCommonContent = tvCommonContent;
    this.tvCommonName = tvCommonName;
    this.tvCommonNewMember = tvCommonNewMember;
    this.tvCommonTime = tvCommonTime;
    this.tvCommonTodo = tvCommonTodo;
    this.tvCommonTop = tvCommonTop;
    this.tvContent = tvContent;
    this.tvEmpty = tvEmpty;
    this.tvName = tvName;
    this.tvNewMember = tvNewMember;
    this.tvTime = tvTime;
    this.tvTodo = tvTodo;
    this.tvTop = tvTop;
    this.vIndicatorLine = vIndicatorLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object bind received, whether or not it was added to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentAnnounceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the root's layout_ attributes
    // against, so the root gets default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnounceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater returns the layout's own root rather than the
    // parent. The parent is still used, when given, to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_announce_detail, parent, false);
    // A caller passing true must also pass a non-null parent, because the parent is then used
    // directly to add the view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added. So if a required view is missing, the exception
    // comes after the root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAnnounceDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    // A break jumps past the return to the lines after this block, with id still holding the
    // lookup that failed. For example, if commonRecycler and coordinatorLayout are found but
    // emptyLayout is not, id equals R.id.emptyLayout and the message names that view. No later
    // lookup is tried.
    missingId: {
      id = R.id.commonRecycler;
      // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
      // root itself, and returns null when the root is not a ViewGroup. The result is cast to the
      // declared type where it is assigned, so a view with this id but a different class throws
      // ClassCastException instead of taking the missing-view path.
      RecyclerView commonRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commonRecycler == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ivCommonHead;
      MaskImageView ivCommonHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonHead == null) {
        break missingId;
      }

      id = R.id.ivCommonPicture;
      RoundedImageView ivCommonPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonPicture == null) {
        break missingId;
      }

      id = R.id.ivHead;
      MaskImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivNextAnnounce;
      AppCompatImageView ivNextAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (ivNextAnnounce == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      RoundedImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ivPreviewAnnounce;
      AppCompatImageView ivPreviewAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewAnnounce == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llAttachment;
      LinearLayout llAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAttachment == null) {
        break missingId;
      }

      id = R.id.llCommonAttachment;
      LinearLayout llCommonAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llCommonAttachment == null) {
        break missingId;
      }

      id = R.id.llCommonLayout;
      LinearLayout llCommonLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCommonLayout == null) {
        break missingId;
      }

      id = R.id.llManageLayout;
      LinearLayout llManageLayout = ViewBindings.findChildViewById(rootView, id);
      if (llManageLayout == null) {
        break missingId;
      }

      // magicIndicator is a class from this app's common UI module. Its lookup works like the
      // platform views: it is matched by id and cast on assignment.
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // refreshLayout comes from the SmartRefresh library. Like the other lookups, it only needs
      // the id to exist somewhere under the root; nesting depth doesn't matter.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlCommonMoreOp;
      RelativeLayout rlCommonMoreOp = ViewBindings.findChildViewById(rootView, id);
      if (rlCommonMoreOp == null) {
        break missingId;
      }

      id = R.id.rlIndicator;
      RelativeLayout rlIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rlIndicator == null) {
        break missingId;
      }

      id = R.id.rlMoreOp;
      RelativeLayout rlMoreOp = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreOp == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvAttachmentSize;
      AppCompatTextView tvAttachmentSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentSize == null) {
        break missingId;
      }

      id = R.id.tvCommonAttachmentSize;
      AppCompatTextView tvCommonAttachmentSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonAttachmentSize == null) {
        break missingId;
      }

      id = R.id.tvCommonContent;
      AppCompatTextView tvCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonContent == null) {
        break missingId;
      }

      id = R.id.tvCommonName;
      AppCompatTextView tvCommonName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonName == null) {
        break missingId;
      }

      id = R.id.tvCommonNewMember;
      AppCompatTextView tvCommonNewMember = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonNewMember == null) {
        break missingId;
      }

      id = R.id.tvCommonTime;
      AppCompatTextView tvCommonTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTime == null) {
        break missingId;
      }

      id = R.id.tvCommonTodo;
      AppCompatTextView tvCommonTodo = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTodo == null) {
        break missingId;
      }

      id = R.id.tvCommonTop;
      AppCompatTextView tvCommonTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTop == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNewMember;
      AppCompatTextView tvNewMember = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMember == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTodo;
      AppCompatTextView tvTodo = ViewBindings.findChildViewById(rootView, id);
      if (tvTodo == null) {
        break missingId;
      }

      id = R.id.tvTop;
      AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.vIndicatorLine;
      // Declared as a plain View, so any view class with this id passes without a cast error.
      View vIndicatorLine = ViewBindings.findChildViewById(rootView, id);
      if (vIndicatorLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // This is the last lookup. Getting past it means every earlier view was found.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast here is the only check on the root's own class. A root that is not a
      // RelativeLayout throws ClassCastException even when every child view was found.
      return new FragmentAnnounceDetailBinding((RelativeLayout) rootView, commonRecycler,
          coordinatorLayout, emptyLayout, ivCommonHead, ivCommonPicture, ivHead, ivNextAnnounce,
          ivPicture, ivPreviewAnnounce, ivSearch, llAttachment, llCommonAttachment, llCommonLayout,
          llManageLayout, magicIndicator, recycler, refreshLayout, rlCommonMoreOp, rlIndicator,
          rlMoreOp, toolbarLayout, tvAttachmentSize, tvCommonAttachmentSize, tvCommonContent,
          tvCommonName, tvCommonNewMember, tvCommonTime, tvCommonTodo, tvCommonTop, tvContent,
          tvEmpty, tvName, tvNewMember, tvTime, tvTodo, tvTop, vIndicatorLine, viewPager);
    }
    // getResourceName turns the int id into its full "package:type/entry" name, so the message
    // names the view in readable form. It throws Resources.NotFoundException if the id is not in
    // the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached by a break from the block above, so id always matches a lookup that returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
