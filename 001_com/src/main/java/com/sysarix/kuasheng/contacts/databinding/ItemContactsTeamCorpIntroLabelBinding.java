/*
 * Wraps the item_contacts_team_corp_intro_label layout: a LinearLayout root with one required
 * tv_name TextView. bind checks that child before building the holder, and inflate creates the
 * tree and passes it to bind.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.contacts.R;

public final class ItemContactsTeamCorpIntroLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  private ItemContactsTeamCorpIntroLabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsTeamCorpIntroLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root element are not applied, because there is
    // no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsTeamCorpIntroLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the call returns the new root. The parent, when
    // non-null, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_contacts_team_corp_intro_label, parent, false);
    // A null parent with true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsTeamCorpIntroLabelBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a LinearLayout.
      return new ItemContactsTeamCorpIntroLabelBinding((LinearLayout) rootView, tvName);
    }
    // Only tv_name is checked, so this branch always reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
