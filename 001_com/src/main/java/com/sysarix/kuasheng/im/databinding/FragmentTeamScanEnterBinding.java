/*
 * Inflates the fragment_team_scan_enter layout, or wraps a tree already made from it, and exposes
 * four child views beside the LinearLayout root. bind checks each id in order and throws a
 * NullPointerException naming the first absent one; otherwise it calls the private constructor, so
 * inflate and bind are the only ways to get an instance.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.roundedimageview.RoundedImageView;
import com.sysarix.kuasheng.im.R;

public final class FragmentTeamScanEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private FragmentTeamScanEnterBinding(@NonNull LinearLayout rootView, @NonNull TextView addBtn,
      @NonNull RoundedImageView ivHead, @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.ivHead = ivHead;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamScanEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static FragmentTeamScanEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_team_scan_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamScanEnterBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported after the block.
    int id;
    missingId: {
      // The resource id is add_btn while the field is addBtn, so a failure here is reported under
      // add_btn.
      id = R.id.add_btn;
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.ivHead;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; the RoundedImageView type of
      // ivHead is likewise checked only by the typed assignment above.
      return new FragmentTeamScanEnterBinding((LinearLayout) rootView, addBtn, ivHead, tvCount,
          tvName);
    }
    // id is whichever lookup came back null; for example, if only tvCount is absent, the message
    // carries tvCount's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
