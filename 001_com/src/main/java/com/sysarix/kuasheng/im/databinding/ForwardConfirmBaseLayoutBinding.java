/*
 * Holds typed references to the views of the forward_confirm_base_layout resource, a LinearLayout
 * root with header, name and text views, image and video views, a message input, a recycler view
 * and a nested bottom bar. The bottom bar is wrapped in its own ForwardDialogBottomLayoutBinding,
 * so bind here delegates to that class and callers reach the bar's buttons through
 * bottomContainer. Both inflate overloads end in bind, which either returns a binding with every
 * field set or throws a NullPointerException naming the id that is missing.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.roundedimageview.RoundedImageView;
import com.sysarix.kuasheng.common.ui.recyclerview.MaxHeightRecyclerView;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.widget.RichTextImageView;

/**
 * All fields are final and fixed at construction; the nested bottom binding shares the same view
 * tree as this one.
 */
public final class ForwardConfirmBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View; its getRoot is the view found under bottom_container.
   */
  @NonNull
  public final ForwardDialogBottomLayoutBinding bottomContainer;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Same object as rootView, because bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout easyAlertDialogLayout;

  @NonNull
  public final EditText etSendMsg;

  @NonNull
  public final RoundedImageView hivHeader;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout llSingleSend;

  @NonNull
  public final RichTextImageView richTextIv;

  @NonNull
  public final MaxHeightRecyclerView rvMultiSend;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final LinearLayout tvContentParent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTop;

  /**
   * Private so that bind, after all of its null checks, is the only way to obtain an instance.
   */
  private ForwardConfirmBaseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ForwardDialogBottomLayoutBinding bottomContainer,
      @NonNull FrameLayout contentContainer, @NonNull LinearLayout easyAlertDialogLayout,
      @NonNull EditText etSendMsg, @NonNull RoundedImageView hivHeader, @NonNull ImageView image,
      @NonNull ImageView ivRight, @NonNull ImageView ivVideo, @NonNull LinearLayout layoutTitle,
      @NonNull LinearLayout llSingleSend, @NonNull RichTextImageView richTextIv,
      @NonNull MaxHeightRecyclerView rvMultiSend, @NonNull TextView tvContent,
      @NonNull LinearLayout tvContentParent, @NonNull TextView tvName, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.contentContainer = contentContainer;
    this.easyAlertDialogLayout = easyAlertDialogLayout;
    this.etSendMsg = etSendMsg;
    this.hivHeader = hivHeader;
    this.image = image;
    this.ivRight = ivRight;
    this.ivVideo = ivVideo;
    this.layoutTitle = layoutTitle;
    this.llSingleSend = llSingleSend;
    this.richTextIv = richTextIv;
    this.rvMultiSend = rvMultiSend;
    this.tvContent = tvContent;
    this.tvContentParent = tvContentParent;
    this.tvName = tvName;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must add getRoot to a container.
   */
  @NonNull
  public static ForwardConfirmBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added with addView after inflation, so parent must
   * then be non-null; otherwise parent only supplies layout params.
   */
  @NonNull
  public static ForwardConfirmBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forward_confirm_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardConfirmBaseLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to the first lookup that failed, in the order written below, and that
    // id is named in the exception.
    missingId: {
      id = R.id.bottom_container;
      View bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups; a child missing inside the bottom bar
      // makes it throw its own exception naming that child, so the checks that follow never run.
      ForwardDialogBottomLayoutBinding bindingBottomContainer = ForwardDialogBottomLayoutBinding.bind(bottomContainer);

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // findChildViewById searches only descendants, so the root's own id cannot be found with it;
      // the root is cast instead, which throws ClassCastException if it is not a LinearLayout.
      LinearLayout easyAlertDialogLayout = (LinearLayout) rootView;

      id = R.id.et_send_msg;
      EditText etSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (etSendMsg == null) {
        break missingId;
      }

      id = R.id.hiv_header;
      RoundedImageView hivHeader = ViewBindings.findChildViewById(rootView, id);
      if (hivHeader == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_single_send;
      LinearLayout llSingleSend = ViewBindings.findChildViewById(rootView, id);
      if (llSingleSend == null) {
        break missingId;
      }

      id = R.id.rich_text_iv;
      RichTextImageView richTextIv = ViewBindings.findChildViewById(rootView, id);
      if (richTextIv == null) {
        break missingId;
      }

      id = R.id.rv_multi_send;
      MaxHeightRecyclerView rvMultiSend = ViewBindings.findChildViewById(rootView, id);
      if (rvMultiSend == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_parent;
      LinearLayout tvContentParent = ViewBindings.findChildViewById(rootView, id);
      if (tvContentParent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // rootView and easyAlertDialogLayout are passed here as one and the same object.
      return new ForwardConfirmBaseLayoutBinding((LinearLayout) rootView, bindingBottomContainer,
          contentContainer, easyAlertDialogLayout, etSendMsg, hivHeader, image, ivRight, ivVideo,
          layoutTitle, llSingleSend, richTextIv, rvMultiSend, tvContent, tvContentParent, tvName,
          tvTop);
    }
    // Only a missing direct lookup in this method reaches this point; errors from the nested
    // bottom binding leave the method before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
