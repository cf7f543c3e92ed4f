/*
 * Holds typed references to the views of the item_binder_search_team layout, which has a
 * LinearLayout root and six required children. inflate creates the tree and passes it to bind.
 * bind looks up each child by ID in a fixed order and constructs the instance only when all six
 * are found. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.sysarix.kuasheng.biz.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.search.R;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;

public final class ItemBinderSearchTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View marginDivider;

  @NonNull
  public final MaskImageView teamHead;

  @NonNull
  public final TextView tvContainKey;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final ImageView type;

  private ItemBinderSearchTeamBinding(@NonNull LinearLayout rootView, @NonNull View marginDivider,
      @NonNull MaskImageView teamHead, @NonNull TextView tvContainKey, @NonNull TextView tvPeople,
      @NonNull TextView tvTeamName, @NonNull ImageView type) {
    this.rootView = rootView;
    this.marginDivider = marginDivider;
    this.teamHead = teamHead;
    this.tvContainKey = tvContainKey;
    this.tvPeople = tvPeople;
    this.tvTeamName = tvTeamName;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderSearchTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderSearchTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater, so the returned view is always this item's
    // root. Attaching happens below only when asked, and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_binder_search_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderSearchTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the ID into id before searching. Breaking out leaves id pointing at the
    // first absent view, which the code after the block turns into the exception message.
    missingId: {
      // The order matters for error reporting. If margin_divider and tv_people are both missing,
      // only margin_divider is named.
      id = R.id.margin_divider;
      View marginDivider = ViewBindings.findChildViewById(rootView, id);
      if (marginDivider == null) {
        break missingId;
      }

      id = R.id.team_head;
      MaskImageView teamHead = ViewBindings.findChildViewById(rootView, id);
      if (teamHead == null) {
        break missingId;
      }

      id = R.id.tv_contain_key;
      TextView tvContainKey = ViewBindings.findChildViewById(rootView, id);
      if (tvContainKey == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.type;
      ImageView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type surfaces as a
      // ClassCastException only when no child ID is missing.
      return new ItemBinderSearchTeamBinding((LinearLayout) rootView, marginDivider, teamHead,
          tvContainKey, tvPeople, tvTeamName, type);
    }
    // A missing team_head, for example, yields a message ending in id/team_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
