/*
 * Wraps the calendar drawer layout, a LinearLayout root holding a card and check view for the
 * user's own calendar, a subscription RecyclerView and several text labels for switching day and
 * list views. inflate creates the layout and passes its root to bind, and bind can also be called
 * on a root created elsewhere. bind resolves nine children by id in field order. It either returns
 * a binding whose fields are all non-null or throws with the resource name of the first id it
 * could not find.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;

public final class FragmentCalendarDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewCheckMy;

  @NonNull
  public final LinearLayout llDrawerCalendarMy;

  @NonNull
  public final RecyclerView rvSubscription;

  /**
   * This field and the two switch fields are typed AppCompatTextView, while the subscription
   * labels are plain TextView. A layout change that swaps these classes surfaces as a
   * ClassCastException during bind.
   */
  @NonNull
  public final AppCompatTextView tvCalendarMy;

  @NonNull
  public final TextView tvCalendarSubscribe;

  @NonNull
  public final TextView tvDrawerCalendarSubscription;

  @NonNull
  public final AppCompatTextView tvDrawerSwitchDay;

  @NonNull
  public final AppCompatTextView tvDrawerSwitchList;

  @NonNull
  public final View viewCheckMy;

  private FragmentCalendarDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewCheckMy, @NonNull LinearLayout llDrawerCalendarMy,
      @NonNull RecyclerView rvSubscription, @NonNull AppCompatTextView tvCalendarMy,
      @NonNull TextView tvCalendarSubscribe, @NonNull TextView tvDrawerCalendarSubscription,
      @NonNull AppCompatTextView tvDrawerSwitchDay, @NonNull AppCompatTextView tvDrawerSwitchList,
      @NonNull View viewCheckMy) {
    this.rootView = rootView;
    this.cardViewCheckMy = cardViewCheckMy;
    this.llDrawerCalendarMy = llDrawerCalendarMy;
    this.rvSubscription = rvSubscription;
    this.tvCalendarMy = tvCalendarMy;
    this.tvCalendarSubscribe = tvCalendarSubscribe;
    this.tvDrawerCalendarSubscription = tvDrawerCalendarSubscription;
    this.tvDrawerSwitchDay = tvDrawerSwitchDay;
    this.tvDrawerSwitchList = tvDrawerSwitchList;
    this.viewCheckMy = viewCheckMy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attaching happens afterwards by hand, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calendar_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarDrawerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the failing view. With
    // card_view_check_my present but ll_drawer_calendar_my absent, the message names
    // ll_drawer_calendar_my and no later id is checked.
    missingId: {
      id = R.id.card_view_check_my;
      // The result is assigned straight to the declared type. A view found under the id with a
      // different class fails here, not at the null check.
      CardView cardViewCheckMy = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCheckMy == null) {
        break missingId;
      }

      id = R.id.ll_drawer_calendar_my;
      LinearLayout llDrawerCalendarMy = ViewBindings.findChildViewById(rootView, id);
      if (llDrawerCalendarMy == null) {
        break missingId;
      }

      id = R.id.rv_subscription;
      RecyclerView rvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscription == null) {
        break missingId;
      }

      id = R.id.tv_calendar_my;
      AppCompatTextView tvCalendarMy = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarMy == null) {
        break missingId;
      }

      id = R.id.tv_calendar_subscribe;
      TextView tvCalendarSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_drawer_calendar_subscription;
      TextView tvDrawerCalendarSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerCalendarSubscription == null) {
        break missingId;
      }

      id = R.id.tv_drawer_switch_day;
      AppCompatTextView tvDrawerSwitchDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerSwitchDay == null) {
        break missingId;
      }

      id = R.id.tv_drawer_switch_list;
      AppCompatTextView tvDrawerSwitchList = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerSwitchList == null) {
        break missingId;
      }

      id = R.id.view_check_my;
      // The last lookup takes a plain View, so any widget class under view_check_my is accepted.
      View viewCheckMy = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckMy == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed, so a root that is not a
      // LinearLayout yields a ClassCastException rather than a missing-view error.
      return new FragmentCalendarDrawerBinding((LinearLayout) rootView, cardViewCheckMy,
          llDrawerCalendarMy, rvSubscription, tvCalendarMy, tvCalendarSubscribe,
          tvDrawerCalendarSubscription, tvDrawerSwitchDay, tvDrawerSwitchList, viewCheckMy);
    }
    // The resource name is read from the root's own Resources and joined to the fixed message with
    // concat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
