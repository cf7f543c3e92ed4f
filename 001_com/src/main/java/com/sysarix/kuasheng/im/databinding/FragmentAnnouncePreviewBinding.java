/*
 * Gives typed access to the views of R.layout.fragment_announce_preview so callers don't have to
 * look each one up. Either inflate overload builds the layout and passes its root to bind. bind
 * finds the twelve required child views by id in a fixed order and hands them, with the root, to
 * the private constructor. The first absent view stops the search and raises a
 * NullPointerException naming its id. Apart from these references, all set once, the object keeps
 * no state.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.im.R;

public final class FragmentAnnouncePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaskImageView ivHead;

  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ScrollView slContentView;

  @NonNull
  public final AppCompatTextView tvAttachmentSize;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvIssue;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNewMember;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTop;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentAnnouncePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull MaskImageView ivHead, @NonNull LinearLayout llAttachment,
      @NonNull LinearLayout llTag, @NonNull RecyclerView recycler,
      @NonNull ScrollView slContentView, @NonNull AppCompatTextView tvAttachmentSize,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvIssue,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNewMember,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTop) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llAttachment = llAttachment;
    this.llTag = llTag;
    this.recycler = recycler;
    this.slContentView = slContentView;
    this.tvAttachmentSize = tvAttachmentSize;
    this.tvContent = tvContent;
    this.tvIssue = tvIssue;
    this.tvName = tvName;
    this.tvNewMember = tvNewMember;
    this.tvTime = tvTime;
    this.tvTop = tvTop;
  }

  /**
   * Returns the LinearLayout type rather than a plain View, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnouncePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root takes no layout params from any parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnouncePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than parent, which is what bind needs. Parent still supplies layout params, and attaching is
    // done by hand below. When attachToParent is true, parent must be non-null because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.fragment_announce_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if every lookup succeeds. If tvName and tvTop are both absent, the search stops
   * at tvName, so id still holds R.id.tvName and the message never mentions tvTop.
   */
  @NonNull
  public static FragmentAnnouncePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is declared outside the block so the code after it can see which lookup failed. The label
    // and the later String share a name legally, since Java keeps labels in their own namespace.
    missingId: {
      id = R.id.ivHead;
      MaskImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llAttachment;
      LinearLayout llAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAttachment == null) {
        break missingId;
      }

      id = R.id.llTag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.slContentView;
      ScrollView slContentView = ViewBindings.findChildViewById(rootView, id);
      if (slContentView == null) {
        break missingId;
      }

      id = R.id.tvAttachmentSize;
      AppCompatTextView tvAttachmentSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentSize == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvIssue;
      AppCompatTextView tvIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue == null) {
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

      id = R.id.tvTop;
      AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. This return skips the throw below, which
      // only a break can reach. A root that is not a LinearLayout fails here with
      // ClassCastException.
      return new FragmentAnnouncePreviewBinding((LinearLayout) rootView, ivHead, llAttachment,
          llTag, recycler, slContentView, tvAttachmentSize, tvContent, tvIssue, tvName, tvNewMember,
          tvTime, tvTop);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
