/*
 * Binds the fragment_group_msg_organization_top_detail layout to its LinearLayout root and
 * twenty-four typed child views, each held in a final field so callers skip repeated lookups. Both
 * inflate methods inflate that layout and pass the root to bind, and bind can also be called
 * directly on a view inflated elsewhere. bind looks up every required id in a fixed order and
 * builds the object only when all twenty-four are found. Otherwise it throws before any instance
 * exists. After construction nothing changes: the object holds no other state.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.widget.RichTextImageView;

public final class FragmentGroupMsgOrganizationTopDetailBinding implements ViewBinding {
  /**
   * The root given to bind, reachable only through getRoot. bind casts it to LinearLayout, so a
   * root of another type fails with a ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the private constructor. bind calls that
   * constructor only after each lookup returned a non-null view, so holders of a binding can use
   * these fields without null checks.
   */
  @NonNull
  public final AppCompatImageView imageMessageView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final AppCompatImageView ivUrgeMore;

  @NonNull
  public final ImageView ivVideoImage;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final FrameLayout layoutMedia;

  @NonNull
  public final RelativeLayout layoutMore;

  @NonNull
  public final RelativeLayout llReply;

  @NonNull
  public final LinearLayout llRichText;

  @NonNull
  public final LinearLayout llTextMessage;

  @NonNull
  public final ImageView nimMessageItemIvReplyedMore;

  @NonNull
  public final LinearLayout nimMessageItemLayoutExport;

  @NonNull
  public final TextView nimMessageItemNameReplyed;

  @NonNull
  public final LinearLayout nimMessageItemReplyedLayoutText;

  @NonNull
  public final TextView nimMessageItemTextReplyed;

  @NonNull
  public final TextView nimMessageItemTvExport;

  @NonNull
  public final RichTextImageView richTextImage;

  @NonNull
  public final RelativeLayout rlImageMessage;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final AppCompatTextView tvMsgContent;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final View vMsgContentBottom;

  /**
   * Private, so bind is the single place instances come from; it only stores the root and the
   * twenty-four views it is handed.
   */
  private FragmentGroupMsgOrganizationTopDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageMessageView, @NonNull ImageView ivCover, @NonNull ImageView ivMap,
      @NonNull AppCompatImageView ivUrgeMore, @NonNull ImageView ivVideoImage,
      @NonNull LinearLayout layoutLocation, @NonNull FrameLayout layoutMedia,
      @NonNull RelativeLayout layoutMore, @NonNull RelativeLayout llReply,
      @NonNull LinearLayout llRichText, @NonNull LinearLayout llTextMessage,
      @NonNull ImageView nimMessageItemIvReplyedMore,
      @NonNull LinearLayout nimMessageItemLayoutExport,
      @NonNull TextView nimMessageItemNameReplyed,
      @NonNull LinearLayout nimMessageItemReplyedLayoutText,
      @NonNull TextView nimMessageItemTextReplyed, @NonNull TextView nimMessageItemTvExport,
      @NonNull RichTextImageView richTextImage, @NonNull RelativeLayout rlImageMessage,
      @NonNull TextView tvLocation, @NonNull AppCompatTextView tvMsgContent,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTime,
      @NonNull View vMsgContentBottom) {
    this.rootView = rootView;
    this.imageMessageView = imageMessageView;
    this.ivCover = ivCover;
    this.ivMap = ivMap;
    this.ivUrgeMore = ivUrgeMore;
    this.ivVideoImage = ivVideoImage;
    this.layoutLocation = layoutLocation;
    this.layoutMedia = layoutMedia;
    this.layoutMore = layoutMore;
    this.llReply = llReply;
    this.llRichText = llRichText;
    this.llTextMessage = llTextMessage;
    this.nimMessageItemIvReplyedMore = nimMessageItemIvReplyedMore;
    this.nimMessageItemLayoutExport = nimMessageItemLayoutExport;
    this.nimMessageItemNameReplyed = nimMessageItemNameReplyed;
    this.nimMessageItemReplyedLayoutText = nimMessageItemReplyedLayoutText;
    this.nimMessageItemTextReplyed = nimMessageItemTextReplyed;
    this.nimMessageItemTvExport = nimMessageItemTvExport;
    this.richTextImage = richTextImage;
    this.rlImageMessage = rlImageMessage;
    this.tvLocation = tvLocation;
    this.tvMsgContent = tvMsgContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.vMsgContentBottom = vMsgContentBottom;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast in bind, so callers get
   * layout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent LayoutInflater builds no layout
   * params for the root, so the container the caller later adds it to decides them.
   */
  @NonNull
  public static FragmentGroupMsgOrganizationTopDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since a true flag calls parent.addView.
   */
  @NonNull
  public static FragmentGroupMsgOrganizationTopDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater derive the root's layout params from parent
    // without attaching it. If it attached here, inflate would return parent, and bind would then
    // run on the wrong view.
    View root = inflater.inflate(R.layout.fragment_group_msg_organization_top_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after an attach, the root stays added to parent and no binding is returned.
    return bind(root);
  }

  @NonNull
  public static FragmentGroupMsgOrganizationTopDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block works as an early exit: a miss jumps past the constructor call to the
    // throw, with id still holding that view's id. For example, if iv_cover and iv_map are both
    // absent, the jump happens at iv_cover with id = R.id.iv_cover. Only iv_cover is named, and
    // iv_map is never looked up.
    missingId: {
      id = R.id.imageMessageView;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null rather than throwing when none has the id.
      AppCompatImageView imageMessageView = ViewBindings.findChildViewById(rootView, id);
      if (imageMessageView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ivUrgeMore;
      AppCompatImageView ivUrgeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivUrgeMore == null) {
        break missingId;
      }

      id = R.id.iv_video_image;
      ImageView ivVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoImage == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_media;
      FrameLayout layoutMedia = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedia == null) {
        break missingId;
      }

      id = R.id.layoutMore;
      RelativeLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.llReply;
      RelativeLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.llRichText;
      LinearLayout llRichText = ViewBindings.findChildViewById(rootView, id);
      if (llRichText == null) {
        break missingId;
      }

      id = R.id.llTextMessage;
      LinearLayout llTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (llTextMessage == null) {
        break missingId;
      }

      id = R.id.nim_message_item_iv_replyed_more;
      ImageView nimMessageItemIvReplyedMore = ViewBindings.findChildViewById(rootView, id);
      if (nimMessageItemIvReplyedMore == null) {
        break missingId;
      }

      id = R.id.nim_message_item_layout_export;
      LinearLayout nimMessageItemLayoutExport = ViewBindings.findChildViewById(rootView, id);
      if (nimMessageItemLayoutExport == null) {
        break missingId;
      }

      id = R.id.nim_message_item_name_replyed;
      TextView nimMessageItemNameReplyed = ViewBindings.findChildViewById(rootView, id);
      if (nimMessageItemNameReplyed == null) {
        break missingId;
      }

      id = R.id.nim_message_item_replyed_layout_text;
      LinearLayout nimMessageItemReplyedLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (nimMessageItemReplyedLayoutText == null) {
        break missingId;
      }

      id = R.id.nim_message_item_text_replyed;
      TextView nimMessageItemTextReplyed = ViewBindings.findChildViewById(rootView, id);
      if (nimMessageItemTextReplyed == null) {
        break missingId;
      }

      id = R.id.nim_message_item_tv_export;
      TextView nimMessageItemTvExport = ViewBindings.findChildViewById(rootView, id);
      if (nimMessageItemTvExport == null) {
        break missingId;
      }

      id = R.id.richTextImage;
      // The generic result is cast to the local's declared type on assignment. A view with this id
      // that is not a RichTextImageView therefore throws ClassCastException here instead of
      // yielding null, and the same holds for every typed lookup.
      RichTextImageView richTextImage = ViewBindings.findChildViewById(rootView, id);
      if (richTextImage == null) {
        break missingId;
      }

      id = R.id.rlImageMessage;
      RelativeLayout rlImageMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlImageMessage == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMsgContent;
      AppCompatTextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vMsgContentBottom;
      View vMsgContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (vMsgContentBottom == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The arguments must follow the
      // constructor's parameter order, because neighbours such as ivCover and ivMap share a type
      // and a swap would still compile.
      return new FragmentGroupMsgOrganizationTopDetailBinding((LinearLayout) rootView,
          imageMessageView, ivCover, ivMap, ivUrgeMore, ivVideoImage, layoutLocation, layoutMedia,
          layoutMore, llReply, llRichText, llTextMessage, nimMessageItemIvReplyedMore,
          nimMessageItemLayoutExport, nimMessageItemNameReplyed, nimMessageItemReplyedLayoutText,
          nimMessageItemTextReplyed, nimMessageItemTvExport, richTextImage, rlImageMessage,
          tvLocation, tvMsgContent, tvName, tvTime, vMsgContentBottom);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The miss surfaces as NullPointerException, so that is the type a caller must catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
