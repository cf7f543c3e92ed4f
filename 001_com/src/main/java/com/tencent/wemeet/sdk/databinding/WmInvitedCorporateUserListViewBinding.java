/*
 * Binds the wm_invited_corporate_user_list_view layout into a caller's parent: inflate attaches
 * the layout to the parent, and bind resolves sixteen views beneath it. Fifteen of them are stored
 * directly as views. The one with id headerView is wrapped by
 * WmInvitedCorporateHeaderViewBinding.bind, so this binding exposes the header's children through
 * a nested binding. Lookups run in a fixed order, and the first one that fails, here or inside the
 * header, aborts binding with a NullPointerException naming that id.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.RecycleNestedScrollView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleCorporateInvitedListView;

import java.util.Objects;

public final class WmInvitedCorporateUserListViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout bottomContent;

  @NonNull
  public final ImageView bottomLine;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final Button btnContinueInvite;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView div2;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView headLine;

  /**
   * Not a view but the header's own binding; the header's root view is reached through
   * headerView.getRoot().
   */
  @NonNull
  public final WmInvitedCorporateHeaderViewBinding headerView;

  @NonNull
  public final ScheduleCorporateInvitedListView inviteListView;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final ConstraintLayout svChild;

  @NonNull
  public final RecycleNestedScrollView svContent;

  @NonNull
  public final TextView tvEmptyInviteListTip;

  @NonNull
  public final TextView tvNoFindNumber;

  private WmInvitedCorporateUserListViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout bottomContent, @NonNull ImageView bottomLine,
      @NonNull ImageView btnClear, @NonNull Button btnContinueInvite, @NonNull Button btnDelete,
      @NonNull ImageView btnSearch, @NonNull ImageView div2, @NonNull EditText etSearch,
      @NonNull ImageView headLine, @NonNull WmInvitedCorporateHeaderViewBinding headerView,
      @NonNull ScheduleCorporateInvitedListView inviteListView, @NonNull CheckBox selectAll,
      @NonNull ConstraintLayout svChild, @NonNull RecycleNestedScrollView svContent,
      @NonNull TextView tvEmptyInviteListTip, @NonNull TextView tvNoFindNumber) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.bottomLine = bottomLine;
    this.btnClear = btnClear;
    this.btnContinueInvite = btnContinueInvite;
    this.btnDelete = btnDelete;
    this.btnSearch = btnSearch;
    this.div2 = div2;
    this.etSearch = etSearch;
    this.headLine = headLine;
    this.headerView = headerView;
    this.inviteListView = inviteListView;
    this.selectAll = selectAll;
    this.svChild = svChild;
    this.svContent = svContent;
    this.tvEmptyInviteListTip = tvEmptyInviteListTip;
    this.tvNoFindNumber = tvNoFindNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInvitedCorporateUserListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", instead of failing later inside the
    // inflater or bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_invited_corporate_user_list_view, parent);
    // Binds against parent, so getRoot returns the caller's container rather than a view inflated
    // from this layout.
    return bind(parent);
  }

  @NonNull
  public static WmInvitedCorporateUserListViewBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so that the break below leaves it naming the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.bottomContent;
      ConstraintLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      ImageView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnContinueInvite;
      Button btnContinueInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueInvite == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.div2;
      ImageView div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.headLine;
      ImageView headLine = ViewBindings.findChildViewById(rootView, id);
      if (headLine == null) {
        break missingId;
      }

      id = R.id.headerView;
      // Looked up as a plain View because only the nested bind below uses it; that bind casts it
      // to RelativeLayout and checks the header's own six ids.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // If the header lacks one of its children, the exception thrown here names that child's id,
      // and no lookup after this point runs. For example, a missing tvMiddleSub stops binding
      // before inviteListView is checked.
      WmInvitedCorporateHeaderViewBinding binding_headerView = WmInvitedCorporateHeaderViewBinding.bind(headerView);

      id = R.id.inviteListView;
      // Assigning the generic result to ScheduleCorporateInvitedListView makes a view with this id
      // but of another class fail with a ClassCastException, not the missing-id path.
      ScheduleCorporateInvitedListView inviteListView = ViewBindings.findChildViewById(rootView, id);
      if (inviteListView == null) {
        break missingId;
      }

      id = R.id.selectAll;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.svChild;
      ConstraintLayout svChild = ViewBindings.findChildViewById(rootView, id);
      if (svChild == null) {
        break missingId;
      }

      id = R.id.svContent;
      RecycleNestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvEmptyInviteListTip;
      TextView tvEmptyInviteListTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyInviteListTip == null) {
        break missingId;
      }

      id = R.id.tvNoFindNumber;
      TextView tvNoFindNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFindNumber == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups and the nested header bind succeed.
      return new WmInvitedCorporateUserListViewBinding(rootView, bottomContent, bottomLine, btnClear,
          btnContinueInvite, btnDelete, btnSearch, div2, etSearch, headLine, binding_headerView,
          inviteListView, selectAll, svChild, svContent, tvEmptyInviteListTip, tvNoFindNumber);
    }
    // The id here always comes from this layout's own lookups; failures inside the header are
    // thrown by the nested bind and never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
