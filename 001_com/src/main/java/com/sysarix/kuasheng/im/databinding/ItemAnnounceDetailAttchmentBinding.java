/*
 * Binds the two required children of the item_announce_detail_attchment layout, an image view and
 * a text view, into a holder whose root is a LinearLayout. inflate creates the tree and passes its
 * root to bind. bind looks up each child by id, then either returns the holder or throws an
 * exception that names the first view not found.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ItemAnnounceDetailAttchmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAttachmentType;

  @NonNull
  public final AppCompatTextView tvAttachmentName;

  private ItemAnnounceDetailAttchmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAttachmentType,
      @NonNull AppCompatTextView tvAttachmentName) {
    this.rootView = rootView;
    this.ivAttachmentType = ivAttachmentType;
    this.tvAttachmentName = tvAttachmentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnounceDetailAttchmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnounceDetailAttchmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below and not in the inflater, so a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_announce_detail_attchment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnounceDetailAttchmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id keeps the last id tried so the failure message can name
    // it.
    missingId: {
      id = R.id.ivAttachmentType;
      AppCompatImageView ivAttachmentType = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentType == null) {
        break missingId;
      }

      id = R.id.tvAttachmentName;
      AppCompatTextView tvAttachmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentName == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, and only after
      // both children were found.
      return new ItemAnnounceDetailAttchmentBinding((LinearLayout) rootView, ivAttachmentType,
          tvAttachmentName);
    }
    // Example: if ivAttachmentType is present but tvAttachmentName is absent, id is
    // R.id.tvAttachmentName and getResourceName turns it into the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
