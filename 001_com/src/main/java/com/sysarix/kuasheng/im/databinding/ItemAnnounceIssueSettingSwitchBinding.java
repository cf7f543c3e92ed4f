/*
 * Binds the item_announce_issue_setting_switch layout, a RelativeLayout row holding a SwitchButton
 * and a title, into a holder with typed fields. Both inflate overloads end in bind. bind casts the
 * root, finds the switch and the title by id, and either builds the holder or throws with the
 * resource name of the first view it could not find.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.widget.SwitchButton;
import com.sysarix.kuasheng.im.R;

public final class ItemAnnounceIssueSettingSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field refers to the same object as rootView; it comes from a cast, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final SwitchButton sbItemSwitch;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  private ItemAnnounceIssueSettingSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRoot, @NonNull SwitchButton sbItemSwitch,
      @NonNull AppCompatTextView tvItemTitle) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.sbItemSwitch = sbItemSwitch;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnounceIssueSettingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnounceIssueSettingSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView below attaches when asked, and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_announce_issue_setting_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnounceIssueSettingSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // instead of the missing-view message.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      // The switch is checked before the title; if both are absent, the message names
      // sbItemSwitch.
      id = R.id.sbItemSwitch;
      SwitchButton sbItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sbItemSwitch == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      AppCompatTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ItemAnnounceIssueSettingSwitchBinding((RelativeLayout) rootView, itemRoot,
          sbItemSwitch, tvItemTitle);
    }
    // id holds the last id tried when the break runs, so getResourceName reports the view that
    // stopped the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
