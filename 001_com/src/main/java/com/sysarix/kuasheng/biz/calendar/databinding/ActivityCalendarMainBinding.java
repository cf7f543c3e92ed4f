/*
 * Gives typed access to the views of the activity_calendar_main layout, whose root is a
 * DrawerLayout. The inflate overloads create the tree and pass its root to bind. bind looks up
 * each required child id in turn, then builds the binding through the private constructor. A
 * missing id ends the lookups at once and throws a NullPointerException carrying that id's
 * resource name. drawerLayout and getRoot refer to the same DrawerLayout object, because bind
 * takes it from the root itself instead of searching for it.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sysarix.kuasheng.biz.calendar.R;

/**
 * <p>会议主页面
 *
 */
public final class ActivityCalendarMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to DrawerLayout, and the public drawerLayout field
   * holds this same instance.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final TextView backText;

  @NonNull
  public final FrameLayout drawerContent;

  /**
   * Same object as rootView; a public field that reaches the view getRoot also returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivActionbarMore;

  @NonNull
  public final ImageView ivActionbarSearch;

  @NonNull
  public final LinearLayout layoutActionbarRight;

  @NonNull
  public final ImageView left;

  @NonNull
  public final View lineFixed;


  @NonNull
  public final View lineInterim;

  @NonNull
  public final LinearLayout llCalendarTitleTab;

  @NonNull
  public final FrameLayout mBackView;

  @NonNull
  public final RelativeLayout rlFixedMember;

  @NonNull
  public final RelativeLayout rlInterimMember;

  @NonNull
  public final TextView tvCalendarHasUnread;

  @NonNull
  public final TextView tvFixed;

  @NonNull
  public final TextView tvInterim;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWaitHandleHasUnread;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so bindings only come from bind, which has checked every argument is non-null. It
   * stores the references without further checks.
   */
  private ActivityCalendarMainBinding(@NonNull DrawerLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull TextView backText,
      @NonNull FrameLayout drawerContent, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView ivActionbarMore, @NonNull ImageView ivActionbarSearch,
      @NonNull LinearLayout layoutActionbarRight, @NonNull ImageView left,
      @NonNull View lineFixed, @NonNull View lineInterim,
      @NonNull LinearLayout llCalendarTitleTab, @NonNull FrameLayout mBackView,
      @NonNull RelativeLayout rlFixedMember, @NonNull RelativeLayout rlInterimMember,
      @NonNull TextView tvCalendarHasUnread, @NonNull TextView tvFixed,
      @NonNull TextView tvInterim, @NonNull TextView tvTitle,
      @NonNull TextView tvWaitHandleHasUnread, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backText = backText;
    this.drawerContent = drawerContent;
    this.drawerLayout = drawerLayout;
    this.ivActionbarMore = ivActionbarMore;
    this.ivActionbarSearch = ivActionbarSearch;
    this.layoutActionbarRight = layoutActionbarRight;
    this.left = left;
    this.lineFixed = lineFixed;
    this.lineInterim = lineInterim;
    this.llCalendarTitleTab = llCalendarTitleTab;
    this.mBackView = mBackView;
    this.rlFixedMember = rlFixedMember;
    this.rlInterimMember = rlInterimMember;
    this.tvCalendarHasUnread = tvCalendarHasUnread;
    this.tvFixed = tvFixed;
    this.tvInterim = tvInterim;
    this.tvTitle = tvTitle;
    this.tvWaitHandleHasUnread = tvWaitHandleHasUnread;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no LayoutParams come from a container, and nothing is attached; the caller
    // places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only contributes LayoutParams, then adds the
    // root by hand when asked. A null parent with attachToParent true throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_calendar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a DrawerLayout holding every required id. Lookups run
   * in the order below, and only the first missing id is reported.
   */
  @NonNull
  public static ActivityCalendarMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block with id still naming the view that was not
    // found. For example, if tv_fixed is missing, every lookup before it succeeds, id becomes
    // R.id.tv_fixed, the lookup returns null, and the break leads to the exception naming
    // tv_fixed.
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back_text;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.drawer_content;
      FrameLayout drawerContent = ViewBindings.findChildViewById(rootView, id);
      if (drawerContent == null) {
        break missingId;
      }

      // No lookup here: the drawer is the root view itself, so it is cast rather than searched for
      // among descendants. If the root is not a DrawerLayout, this cast throws ClassCastException
      // before the remaining lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.iv_actionbar_more;
      ImageView ivActionbarMore = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarMore == null) {
        break missingId;
      }

      id = R.id.iv_actionbar_search;
      ImageView ivActionbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivActionbarSearch == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_right;
      LinearLayout layoutActionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarRight == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.line_fixed;
      View lineFixed = ViewBindings.findChildViewById(rootView, id);
      if (lineFixed == null) {
        break missingId;
      }

      id = R.id.line_interim;
      View lineInterim = ViewBindings.findChildViewById(rootView, id);
      if (lineInterim == null) {
        break missingId;
      }

      id = R.id.ll_calendar_title_tab;
      LinearLayout llCalendarTitleTab = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarTitleTab == null) {
        break missingId;
      }

      id = R.id.mBackView;
      FrameLayout mBackView = ViewBindings.findChildViewById(rootView, id);
      if (mBackView == null) {
        break missingId;
      }

      id = R.id.rl_fixedMember;
      RelativeLayout rlFixedMember = ViewBindings.findChildViewById(rootView, id);
      if (rlFixedMember == null) {
        break missingId;
      }

      id = R.id.rl_interimMember;
      RelativeLayout rlInterimMember = ViewBindings.findChildViewById(rootView, id);
      if (rlInterimMember == null) {
        break missingId;
      }

      id = R.id.tv_calendar_has_unread;
      TextView tvCalendarHasUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarHasUnread == null) {
        break missingId;
      }

      id = R.id.tv_fixed;
      TextView tvFixed = ViewBindings.findChildViewById(rootView, id);
      if (tvFixed == null) {
        break missingId;
      }

      id = R.id.tv_interim;
      TextView tvInterim = ViewBindings.findChildViewById(rootView, id);
      if (tvInterim == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wait_handle_has_unread;
      TextView tvWaitHandleHasUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitHandleHasUnread == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so it cannot fail once execution
      // reaches here.
      return new ActivityCalendarMainBinding((DrawerLayout) rootView, actionBar, backText,
          drawerContent, drawerLayout, ivActionbarMore, ivActionbarSearch, layoutActionbarRight,
          left, lineFixed, lineInterim, llCalendarTitleTab, mBackView, rlFixedMember,
          rlInterimMember, tvCalendarHasUnread, tvFixed, tvInterim, tvTitle, tvWaitHandleHasUnread,
          viewpager);
    }
    // Resolves the failing numeric id to its resource name, so the exception message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
