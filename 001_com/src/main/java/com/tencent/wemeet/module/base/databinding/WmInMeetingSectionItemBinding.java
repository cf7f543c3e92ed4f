/*
 * Inflates and binds a section item whose root is an InMeetingSectionItemView, exposing one
 * ImageView and two TextViews. inflate produces the tree and passes its root to bind. bind finds
 * the three children in order, casts the root and builds the binding, throwing if a child is
 * missing.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.memberitemview.InMeetingSectionItemView;

public final class WmInMeetingSectionItemBinding implements ViewBinding {
  @NonNull
  private final InMeetingSectionItemView rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvMoreDesc;

  @NonNull
  public final TextView tvSectionName;

  private WmInMeetingSectionItemBinding(@NonNull InMeetingSectionItemView rootView,
      @NonNull ImageView ivMore, @NonNull TextView tvMoreDesc, @NonNull TextView tvSectionName) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvMoreDesc = tvMoreDesc;
    this.tvSectionName = tvSectionName;
  }

  @Override
  @NonNull
  public InMeetingSectionItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInMeetingSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInMeetingSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve layout params. The item is not attached at this point, which
    // leaves adding it to attachToParent or to the caller.
    View root = inflater.inflate(R.layout.wm_in_meeting_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInMeetingSectionItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The resource id is iv_more while the field is ivMore. Changing the id in the layout means
      // changing this reference as well.
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvMoreDesc;
      TextView tvMoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDesc == null) {
        break missingId;
      }

      id = R.id.tvSectionName;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be an InMeetingSectionItemView. Any other
      // root type fails here with ClassCastException, after all three child lookups have passed.
      return new WmInMeetingSectionItemBinding((InMeetingSectionItemView) rootView, ivMore,
          tvMoreDesc, tvSectionName);
    }
    // For a missing tvSectionName, the message ends with the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
