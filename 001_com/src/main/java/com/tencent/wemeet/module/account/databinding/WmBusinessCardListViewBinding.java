/*
 * Binds the business card list screen to a parent view that the caller supplies, instead of giving
 * the layout a root of its own. inflate adds the layout's content straight into that parent, and
 * bind then finds each child by id under it. Three of the children are included sections, so bind
 * passes each found container to that section's own binding class and keeps the nested binding
 * rather than the raw view. Both entry points end in bind, which builds the object only when all
 * six ids resolve and otherwise throws, naming the first id it could not find.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import java.util.Objects;

public final class WmBusinessCardListViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView businessCardList;

  @NonNull
  public final HeaderView businessCardListHeaderView;

  /**
   * This nested binding's child lookups have already run by the time this object exists, so its
   * fields can be used straight away.
   */
  @NonNull
  public final WmLayoutBusinessCardCreateBinding layoutBusinessCardCreate;

  @NonNull
  public final WmLayoutBusinessCardListEmptyBinding layoutBusinessCardListEmpty;

  @NonNull
  public final WmLayoutBusinessCardSwitchBinding layoutBusinessCardSwitch;

  @NonNull
  public final NestedScrollView layoutListScrollView;

  private WmBusinessCardListViewBinding(@NonNull View rootView,
      @NonNull RecyclerView businessCardList, @NonNull HeaderView businessCardListHeaderView,
      @NonNull WmLayoutBusinessCardCreateBinding layoutBusinessCardCreate,
      @NonNull WmLayoutBusinessCardListEmptyBinding layoutBusinessCardListEmpty,
      @NonNull WmLayoutBusinessCardSwitchBinding layoutBusinessCardSwitch,
      @NonNull NestedScrollView layoutListScrollView) {
    this.rootView = rootView;
    this.businessCardList = businessCardList;
    this.businessCardListHeaderView = businessCardListHeaderView;
    this.layoutBusinessCardCreate = layoutBusinessCardCreate;
    this.layoutBusinessCardListEmpty = layoutBusinessCardListEmpty;
    this.layoutBusinessCardSwitch = layoutBusinessCardSwitch;
    this.layoutListScrollView = layoutListScrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmBusinessCardListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it acts as the root: passing null fails here with the message
    // parent, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, so the following bind finds them
    // by searching parent.
    inflater.inflate(R.layout.wm_business_card_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmBusinessCardListViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the missing view. For
    // example, if the header view is absent, id holds R.id.businessCardListHeaderView and no later
    // lookup runs.
    missingId: {
      id = R.id.businessCardList;
      RecyclerView businessCardList = ViewBindings.findChildViewById(rootView, id);
      if (businessCardList == null) {
        break missingId;
      }

      id = R.id.businessCardListHeaderView;
      HeaderView businessCardListHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (businessCardListHeaderView == null) {
        break missingId;
      }

      id = R.id.layoutBusinessCardCreate;
      View layoutBusinessCardCreate = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessCardCreate == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces before
      // the empty, switch and scroll views are checked.
      WmLayoutBusinessCardCreateBinding binding_layoutBusinessCardCreate = WmLayoutBusinessCardCreateBinding.bind(layoutBusinessCardCreate);

      id = R.id.layoutBusinessCardListEmpty;
      View layoutBusinessCardListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessCardListEmpty == null) {
        break missingId;
      }
      WmLayoutBusinessCardListEmptyBinding binding_layoutBusinessCardListEmpty = WmLayoutBusinessCardListEmptyBinding.bind(layoutBusinessCardListEmpty);

      id = R.id.layoutBusinessCardSwitch;
      View layoutBusinessCardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessCardSwitch == null) {
        break missingId;
      }
      WmLayoutBusinessCardSwitchBinding binding_layoutBusinessCardSwitch = WmLayoutBusinessCardSwitchBinding.bind(layoutBusinessCardSwitch);

      id = R.id.layoutListScrollView;
      NestedScrollView layoutListScrollView = ViewBindings.findChildViewById(rootView, id);
      if (layoutListScrollView == null) {
        break missingId;
      }

      return new WmBusinessCardListViewBinding(rootView, businessCardList,
          businessCardListHeaderView, binding_layoutBusinessCardCreate,
          binding_layoutBusinessCardListEmpty, binding_layoutBusinessCardSwitch,
          layoutListScrollView);
    }
    // Turns the saved numeric id into its resource name, which has the form package:id/entry, so
    // the exception text shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
