/*
 * Binds the team corporate intro screen's layout. inflate builds the view tree from
 * activity_contacts_team_corp_intro and hands its root to bind, which looks up six required
 * children by id and stores them in final fields. The head child is wrapped by
 * ItemContactsTeamInfoHeadBinding.bind, so this binding holds that nested binding instead of a
 * bare View. The private constructor is reached only through bind, so every instance holds all six
 * children.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.contacts.R;

public final class ActivityContactsTeamCorpIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView btnCommit;

  /**
   * Wraps the included header layout, giving typed access to that layout's own children through
   * this field.
   */
  @NonNull
  public final ItemContactsTeamInfoHeadBinding head;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView topBg;

  private ActivityContactsTeamCorpIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull LinearLayout bottomContainer,
      @NonNull TextView btnCommit, @NonNull ItemContactsTeamInfoHeadBinding head,
      @NonNull RecyclerView recycler, @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomContainer = bottomContainer;
    this.btnCommit = btnCommit;
    this.head = head;
    this.recycler = recycler;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsTeamCorpIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsTeamCorpIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; passing parent still lets its layout
    // params apply. The root is added by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contacts_team_corp_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsTeamCorpIntroBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.action_bar;
      // Lookups run in a fixed order and stop at the first missing view. For example, if
      // action_bar is present but bottom_container is absent, id holds R.id.bottom_container when
      // the block is left.
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The header is bound before recycler and top_bg are checked, so a missing view inside the
      // header fails first.
      ItemContactsTeamInfoHeadBinding headBinding = ItemContactsTeamInfoHeadBinding.bind(head);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityContactsTeamCorpIntroBinding((RelativeLayout) rootView, actionBar,
          bottomContainer, btnCommit, headBinding, recycler, topBg);
    }
    // getResourceName returns a package:type/entry name, so a missing btn_commit yields a message
    // ending in id/btn_commit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
