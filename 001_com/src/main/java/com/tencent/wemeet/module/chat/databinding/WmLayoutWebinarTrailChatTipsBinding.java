/*
 * Binds the wm_layout_webinar_trail_chat_tips layout, whose root is a RelativeLayout, to four
 * required children. inflate builds the tree without attaching it and passes its root to bind.
 * bind looks up each child by id in a fixed order and either returns a binding holding all of them
 * or throws, naming the first id that was absent. The fields are final and set once in the private
 * constructor.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;

public final class WmLayoutWebinarTrailChatTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvPercentage;

  private WmLayoutWebinarTrailChatTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat llContent, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvNext, @NonNull AppCompatTextView tvPercentage) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvNext = tvNext;
    this.tvPercentage = tvPercentage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutWebinarTrailChatTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutWebinarTrailChatTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that the value handed to bind is the layout's
    // root. When attachToParent is true the root is added to parent afterwards, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.wm_layout_webinar_trail_chat_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutWebinarTrailChatTipsBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id still held in `id`.
    int id;
    missingId: {
      // Children are checked in the order llContent, tvContent, tvNext, tvPercentage; if tvContent
      // and tvNext were both missing, the error names tvContent.
      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNext;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      AppCompatTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      // The root is not type-checked until here, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new WmLayoutWebinarTrailChatTipsBinding((RelativeLayout) rootView, llContent,
          tvContent, tvNext, tvPercentage);
    }
    // getResourceName turns the stored int id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
