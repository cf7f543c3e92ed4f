/*
 * Holds typed references to the views of the fragment_profile_card layout, so callers reach each
 * widget through a field instead of calling findViewById again and again. A caller either inflates
 * the layout through one of the two inflate methods, which build the view tree from
 * R.layout.fragment_profile_card and pass its root to bind, or hands an already inflated root
 * straight to bind. bind looks up every required id below the root in a fixed sequence and wraps
 * the included bottom layout in its own binding. Only then does it call the private constructor,
 * so a returned binding has every field filled. If an id is absent, bind stops at the first one
 * and throws a NullPointerException that carries that id's resource name. The references are fixed
 * at bind time and are never refreshed afterwards.
 */
package com.sysarix.kuansheng.biz_profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuansheng.biz_profile.R;
import com.sysarix.kuansheng.profile.widget.ProfileCardTopActionBar;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.common.ui.scoreview.ScoreView;
import com.sysarix.kuasheng.common.ui.widget.WorkStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 卡片样式
 */
public final class FragmentProfileCardBinding implements ViewBinding {
  /**
   * The outermost view of the inflated layout. It is kept private and handed out through getRoot.
   * bind casts the passed root to FrameLayout only after every child lookup has succeeded, so a
   * root of another class fails with ClassCastException at the very end, not at the start.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is final and, once bind returns, non-null. bind breaks out and throws
   * before it reaches the constructor if any lookup yields null, so callers need no null checks on
   * these references. Each field points at the view that carried the matching id at the moment
   * bind ran.
   */
  @NonNull
  public final LinearLayout birthdayParent;

  /**
   * Unlike the fields around it, this holds a ProfileCardBottomLayoutBinding rather than a view.
   * bind finds the included layout's root by id and passes it to
   * ProfileCardBottomLayoutBinding.bind. The children of the included layout are therefore reached
   * through this nested binding, not through fields of this class.
   */
  @NonNull
  public final ProfileCardBottomLayoutBinding bottomButtonViewParent;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final ConstraintLayout cardNameLl;

  @NonNull
  public final TextView cardOnlineTime;

  @NonNull
  public final TextView cardOnlineTimeName;

  @NonNull
  public final TextView cardRemark;

  @NonNull
  public final TextView cardWorkContentName;

  @NonNull
  public final TextView cardWorkContentValue;

  /**
   * Typed as the SmartRefreshLayout class from the scwang refresh library. The view declared under
   * contentPullView must be that class or a subclass, otherwise bind fails with ClassCastException
   * at its lookup instead of returning.
   */
  @NonNull
  public final SmartRefreshLayout contentPullView;

  @NonNull
  public final NestedScrollView contentRootScrollView;

  @NonNull
  public final LinearLayout contentRootScrollViewParent;

  @NonNull
  public final RelativeLayout departmentNameParent;

  /**
   * Refers to the ViewStub itself, not to anything it may inflate. Calling inflate on a ViewStub
   * removes the stub from its parent and puts the inflated layout in its place. After that, this
   * field still points at the detached stub, and a second inflate call on it throws
   * IllegalStateException. Keep the view returned by inflate rather than reading it back from
   * here.
   */
  @NonNull
  public final ViewStub dismissViewStub;

  @NonNull
  public final TextView employeeMetalCount;

  @NonNull
  public final FrameLayout employeeMetalCountParent;

  @NonNull
  public final FrameLayout flClockContent;

  @NonNull
  public final RelativeLayout flHeade;

  @NonNull
  public final FrameLayout flHeadeContent;

  @NonNull
  public final LinearLayout forbiddenAndOnlineTime;

  @NonNull
  public final LinearLayout fuLiParent;

  @NonNull
  public final ConstraintLayout headContent1;

  /**
   * A MaskImageView from the shared common UI package, not a plain ImageView. Code that needs that
   * class's own methods can call them on this field without a cast.
   */
  @NonNull
  public final MaskImageView headImageView;

  @NonNull
  public final ImageView headShadow;

  @NonNull
  public final ImageView iconLiChengRight;

  @NonNull
  public final ImageView iconLocationArrowRight;

  @NonNull
  public final ImageView iconRemarkRight;

  @NonNull
  public final ImageView iconResponsibilityRight;

  @NonNull
  public final ImageView iconScanIcon;

  @NonNull
  public final ImageView iconScoreRight;

  @NonNull
  public final ImageView iconSub;

  @NonNull
  public final ImageView iconSubProfessional;

  @NonNull
  public final ImageView iconSubRank;

  @NonNull
  public final ImageView iconSubSalary;

  @NonNull
  public final ImageView iconSubWorkCircle;

  @NonNull
  public final ImageView iconSupportLeaderSub;

  @NonNull
  public final ImageView imgFuLiIcon;

  @NonNull
  public final LinearLayout inductionDateParent;

  @NonNull
  public final ImageView ivMetalEmpty;

  @NonNull
  public final ImageView ivMetalLabel;

  @NonNull
  public final ImageView ivTopBk;

  @NonNull
  public final ImageView ivWorkLocation;

  @NonNull
  public final LinearLayout layoutStationCodeChange;

  @NonNull
  public final LinearLayout layoutWorkLocation;

  @NonNull
  public final LinearLayout layoutWorkLocationLine;

  /**
   * line1 and line2 are typed only as View, so the layout may declare them with any view class and
   * bind applies no narrowing cast to them. Callers get only the View API from these fields, and a
   * cast is needed to reach anything more specific.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llAttendanceTime;

  @NonNull
  public final RelativeLayout llLeader;

  @NonNull
  public final RelativeLayout llLeaderProfessional;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llNativePlace;

  @NonNull
  public final RelativeLayout llResponsibilitie;

  @NonNull
  public final RelativeLayout llShowMoreLocation;

  @NonNull
  public final RelativeLayout llStationCode;

  @NonNull
  public final LinearLayout llTransparentTop;

  @NonNull
  public final RelativeLayout llWorkCircleItem;

  @NonNull
  public final ImageView metalHeadFrame;

  @NonNull
  public final ImageView metalLabel1;

  @NonNull
  public final RelativeLayout metalLabelIconParent;

  @NonNull
  public final ConstraintLayout middleContent;

  @NonNull
  public final LinearLayout onLineTimeContainer;

  @NonNull
  public final LinearLayout personContent2;

  @NonNull
  public final RelativeLayout qianMingContent;

  @NonNull
  public final RelativeLayout rlKyeLiCheng;

  @NonNull
  public final LinearLayout rlNowWorkContent;

  @NonNull
  public final RelativeLayout rlProfileScore;

  @NonNull
  public final RelativeLayout rlRankClickRightContent;

  @NonNull
  public final RelativeLayout rlSalaryClickRightContent;

  /**
   * bind looks this RecyclerView up and stores it unchanged. It sets neither an adapter nor a
   * layout manager here, so whatever the layout does not already supply must be set by the caller
   * before any items can appear.
   */
  @NonNull
  public final RecyclerView rvAct;

  /**
   * A ScoreView from the shared common UI package. Its construction happened during inflation, and
   * bind only stores the reference; any data it shows has to be pushed in by the caller.
   */
  @NonNull
  public final ScoreView scoreView;

  @NonNull
  public final RelativeLayout telContent;

  @NonNull
  public final RelativeLayout tempSupportLeader;

  /**
   * ProfileCardTopActionBar lives in a different package from this binding. The view under the
   * topBar id must be that class or a subclass, otherwise the implicit cast in its lookup throws.
   */
  @NonNull
  public final ProfileCardTopActionBar topBar;

  @NonNull
  public final TextView tvAttendance;

  @NonNull
  public final TextView tvBirthdayName;

  @NonNull
  public final TextView tvBirthdayValue;

  @NonNull
  public final TextView tvCardRemarkName;

  @NonNull
  public final TextView tvClockTime;

  @NonNull
  public final TextView tvDepartmentName;

  @NonNull
  public final TextView tvDepartmentName1;

  @NonNull
  public final TextView tvEducationAllName;

  @NonNull
  public final LinearLayout tvEducationAllParent;

  @NonNull
  public final TextView tvEducationAllValue;

  @NonNull
  public final TextView tvEducationBackground;

  @NonNull
  public final TextView tvEducationBackgroundName1;

  @NonNull
  public final LinearLayout tvEducationBackgroundParent;

  @NonNull
  public final TextView tvFuLiName;

  @NonNull
  public final TextView tvFuLiValue;

  @NonNull
  public final TextView tvInductionDate;

  @NonNull
  public final TextView tvInductionDateName1;

  /**
   * The only text field typed as AppCompatTextView rather than TextView. A view under
   * tv_leader1_name1 that is not an AppCompatTextView, or a subclass of it, makes the implicit
   * cast at its lookup throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvLeader1Name1;

  @NonNull
  public final TextView tvLeaderName;

  @NonNull
  public final TextView tvLeaderNameProfessional;

  @NonNull
  public final TextView tvLeaderNameProfessionalName;

  @NonNull
  public final TextView tvLiChengName;

  @NonNull
  public final TextView tvLiChengValue;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvMuteContent;

  @NonNull
  public final TextView tvNativePlaceName;

  @NonNull
  public final TextView tvNativePlaceValue;

  @NonNull
  public final TextView tvPostName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankName1;

  @NonNull
  public final RelativeLayout tvRankParent;

  @NonNull
  public final TextView tvResponsibilitie;

  @NonNull
  public final TextView tvResponsibilityName;

  @NonNull
  public final TextView tvStationCode;

  @NonNull
  public final TextView tvStationCodeChange;

  @NonNull
  public final TextView tvStationCodeName;

  @NonNull
  public final TextView tvSupportLeaderName1;

  @NonNull
  public final TextView tvSupportLeaderNameValue;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTelName;

  @NonNull
  public final TextView tvWorkCircleContent;

  @NonNull
  public final TextView tvWorkCircleName;

  @NonNull
  public final TextView tvWorkLocation;

  @NonNull
  public final TextView tvWorkYearName;

  @NonNull
  public final TextView tvWorkYearValue;

  /**
   * viewStatus and waterMarkView are typed as plain View, like line1 and line2. Their lookups can
   * fail only by absence, never by class.
   */
  @NonNull
  public final View viewStatus;

  /**
   * A WorkStatusView from the shared common UI package. As with the other custom widgets here,
   * bind performs no setup on it beyond storing the reference.
   */
  @NonNull
  public final WorkStatusView viewWorkStatus;

  @NonNull
  public final View waterMarkView;

  @NonNull
  public final RelativeLayout workContent;

  @NonNull
  public final LinearLayout workYearsParent;

  /**
   * Private, so bind is the only way to obtain an instance, and the call in bind must pass its
   * arguments in exactly this parameter order. Many neighbouring parameters share a type, TextView
   * above all. Swapping two of them still compiles and silently wires one field to another field's
   * view, so a new parameter must be inserted at the same position in both lists.
   */
  private FragmentProfileCardBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout birthdayParent, @NonNull ProfileCardBottomLayoutBinding bottomButtonViewParent,
      @NonNull TextView cardName, @NonNull ConstraintLayout cardNameLl,
      @NonNull TextView cardOnlineTime, @NonNull TextView cardOnlineTimeName,
      @NonNull TextView cardRemark, @NonNull TextView cardWorkContentName,
      @NonNull TextView cardWorkContentValue, @NonNull SmartRefreshLayout contentPullView,
      @NonNull NestedScrollView contentRootScrollView,
      @NonNull LinearLayout contentRootScrollViewParent,
      @NonNull RelativeLayout departmentNameParent, @NonNull ViewStub dismissViewStub,
      @NonNull TextView employeeMetalCount, @NonNull FrameLayout employeeMetalCountParent,
      @NonNull FrameLayout flClockContent, @NonNull RelativeLayout flHeade,
      @NonNull FrameLayout flHeadeContent, @NonNull LinearLayout forbiddenAndOnlineTime,
      @NonNull LinearLayout fuLiParent, @NonNull ConstraintLayout headContent1,
      @NonNull MaskImageView headImageView, @NonNull ImageView headShadow,
      @NonNull ImageView iconLiChengRight, @NonNull ImageView iconLocationArrowRight,
      @NonNull ImageView iconRemarkRight, @NonNull ImageView iconResponsibilityRight,
      @NonNull ImageView iconScanIcon, @NonNull ImageView iconScoreRight,
      @NonNull ImageView iconSub, @NonNull ImageView iconSubProfessional,
      @NonNull ImageView iconSubRank, @NonNull ImageView iconSubSalary,
      @NonNull ImageView iconSubWorkCircle, @NonNull ImageView iconSupportLeaderSub,
      @NonNull ImageView imgFuLiIcon, @NonNull LinearLayout inductionDateParent,
      @NonNull ImageView ivMetalEmpty, @NonNull ImageView ivMetalLabel, @NonNull ImageView ivTopBk,
      @NonNull ImageView ivWorkLocation, @NonNull LinearLayout layoutStationCodeChange,
      @NonNull LinearLayout layoutWorkLocation, @NonNull LinearLayout layoutWorkLocationLine,
      @NonNull View line1, @NonNull View line2, @NonNull LinearLayout llAttendanceTime,
      @NonNull RelativeLayout llLeader, @NonNull RelativeLayout llLeaderProfessional,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llNativePlace,
      @NonNull RelativeLayout llResponsibilitie, @NonNull RelativeLayout llShowMoreLocation,
      @NonNull RelativeLayout llStationCode, @NonNull LinearLayout llTransparentTop,
      @NonNull RelativeLayout llWorkCircleItem, @NonNull ImageView metalHeadFrame,
      @NonNull ImageView metalLabel1, @NonNull RelativeLayout metalLabelIconParent,
      @NonNull ConstraintLayout middleContent, @NonNull LinearLayout onLineTimeContainer,
      @NonNull LinearLayout personContent2, @NonNull RelativeLayout qianMingContent,
      @NonNull RelativeLayout rlKyeLiCheng, @NonNull LinearLayout rlNowWorkContent,
      @NonNull RelativeLayout rlProfileScore, @NonNull RelativeLayout rlRankClickRightContent,
      @NonNull RelativeLayout rlSalaryClickRightContent, @NonNull RecyclerView rvAct,
      @NonNull ScoreView scoreView, @NonNull RelativeLayout telContent,
      @NonNull RelativeLayout tempSupportLeader, @NonNull ProfileCardTopActionBar topBar,
      @NonNull TextView tvAttendance, @NonNull TextView tvBirthdayName,
      @NonNull TextView tvBirthdayValue, @NonNull TextView tvCardRemarkName,
      @NonNull TextView tvClockTime, @NonNull TextView tvDepartmentName,
      @NonNull TextView tvDepartmentName1, @NonNull TextView tvEducationAllName,
      @NonNull LinearLayout tvEducationAllParent, @NonNull TextView tvEducationAllValue,
      @NonNull TextView tvEducationBackground, @NonNull TextView tvEducationBackgroundName1,
      @NonNull LinearLayout tvEducationBackgroundParent, @NonNull TextView tvFuLiName,
      @NonNull TextView tvFuLiValue, @NonNull TextView tvInductionDate,
      @NonNull TextView tvInductionDateName1, @NonNull AppCompatTextView tvLeader1Name1,
      @NonNull TextView tvLeaderName, @NonNull TextView tvLeaderNameProfessional,
      @NonNull TextView tvLeaderNameProfessionalName, @NonNull TextView tvLiChengName,
      @NonNull TextView tvLiChengValue, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationName, @NonNull TextView tvMuteContent,
      @NonNull TextView tvNativePlaceName, @NonNull TextView tvNativePlaceValue,
      @NonNull TextView tvPostName, @NonNull TextView tvRank, @NonNull TextView tvRankName1,
      @NonNull RelativeLayout tvRankParent, @NonNull TextView tvResponsibilitie,
      @NonNull TextView tvResponsibilityName, @NonNull TextView tvStationCode,
      @NonNull TextView tvStationCodeChange, @NonNull TextView tvStationCodeName,
      @NonNull TextView tvSupportLeaderName1, @NonNull TextView tvSupportLeaderNameValue,
      @NonNull TextView tvTel, @NonNull TextView tvTelName, @NonNull TextView tvWorkCircleContent,
      @NonNull TextView tvWorkCircleName, @NonNull TextView tvWorkLocation,
      @NonNull TextView tvWorkYearName, @NonNull TextView tvWorkYearValue,
      @NonNull View viewStatus, @NonNull WorkStatusView viewWorkStatus, @NonNull View waterMarkView,
      @NonNull RelativeLayout workContent, @NonNull LinearLayout workYearsParent) {
    // Each line copies one reference into a final field. These references therefore never change
    // for the life of the binding, even if views are later replaced in the hierarchy, as happens
    // when the stub is inflated.
    this.rootView = rootView;
    this.birthdayParent = birthdayParent;
    // Stores the nested binding that bind built from the include, not the raw included view that
    // was found by id.
    this.bottomButtonViewParent = bottomButtonViewParent;
    this.cardName = cardName;
    this.cardNameLl = cardNameLl;
    this.cardOnlineTime = cardOnlineTime;
    this.cardOnlineTimeName = cardOnlineTimeName;
    this.cardRemark = cardRemark;
    this.cardWorkContentName = cardWorkContentName;
    this.cardWorkContentValue = cardWorkContentValue;
    this.contentPullView = contentPullView;
    this.contentRootScrollView = contentRootScrollView;
    this.contentRootScrollViewParent = contentRootScrollViewParent;
    this.departmentNameParent = departmentNameParent;
    this.dismissViewStub = dismissViewStub;
    this.employeeMetalCount = employeeMetalCount;
    this.employeeMetalCountParent = employeeMetalCountParent;
    this.flClockContent = flClockContent;
    this.flHeade = flHeade;
    this.flHeadeContent = flHeadeContent;
    this.forbiddenAndOnlineTime = forbiddenAndOnlineTime;
    this.fuLiParent = fuLiParent;
    this.headContent1 = headContent1;
    this.headImageView = headImageView;
    this.headShadow = headShadow;
    this.iconLiChengRight = iconLiChengRight;
    this.iconLocationArrowRight = iconLocationArrowRight;
    this.iconRemarkRight = iconRemarkRight;
    this.iconResponsibilityRight = iconResponsibilityRight;
    this.iconScanIcon = iconScanIcon;
    this.iconScoreRight = iconScoreRight;
    this.iconSub = iconSub;
    this.iconSubProfessional = iconSubProfessional;
    this.iconSubRank = iconSubRank;
    this.iconSubSalary = iconSubSalary;
    this.iconSubWorkCircle = iconSubWorkCircle;
    this.iconSupportLeaderSub = iconSupportLeaderSub;
    this.imgFuLiIcon = imgFuLiIcon;
    this.inductionDateParent = inductionDateParent;
    this.ivMetalEmpty = ivMetalEmpty;
    this.ivMetalLabel = ivMetalLabel;
    this.ivTopBk = ivTopBk;
    this.ivWorkLocation = ivWorkLocation;
    this.layoutStationCodeChange = layoutStationCodeChange;
    this.layoutWorkLocation = layoutWorkLocation;
    this.layoutWorkLocationLine = layoutWorkLocationLine;
    this.line1 = line1;
    this.line2 = line2;
    this.llAttendanceTime = llAttendanceTime;
    this.llLeader = llLeader;
    this.llLeaderProfessional = llLeaderProfessional;
    this.llLocation = llLocation;
    this.llNativePlace = llNativePlace;
    this.llResponsibilitie = llResponsibilitie;
    this.llShowMoreLocation = llShowMoreLocation;
    this.llStationCode = llStationCode;
    this.llTransparentTop = llTransparentTop;
    this.llWorkCircleItem = llWorkCircleItem;
    this.metalHeadFrame = metalHeadFrame;
    this.metalLabel1 = metalLabel1;
    this.metalLabelIconParent = metalLabelIconParent;
    this.middleContent = middleContent;
    this.onLineTimeContainer = onLineTimeContainer;
    this.personContent2 = personContent2;
    this.qianMingContent = qianMingContent;
    this.rlKyeLiCheng = rlKyeLiCheng;
    this.rlNowWorkContent = rlNowWorkContent;
    this.rlProfileScore = rlProfileScore;
    this.rlRankClickRightContent = rlRankClickRightContent;
    this.rlSalaryClickRightContent = rlSalaryClickRightContent;
    this.rvAct = rvAct;
    this.scoreView = scoreView;
    this.telContent = telContent;
    this.tempSupportLeader = tempSupportLeader;
    this.topBar = topBar;
    this.tvAttendance = tvAttendance;
    this.tvBirthdayName = tvBirthdayName;
    this.tvBirthdayValue = tvBirthdayValue;
    this.tvCardRemarkName = tvCardRemarkName;
    this.tvClockTime = tvClockTime;
    this.tvDepartmentName = tvDepartmentName;
    this.tvDepartmentName1 = tvDepartmentName1;
    this.tvEducationAllName = tvEducationAllName;
    this.tvEducationAllParent = tvEducationAllParent;
    this.tvEducationAllValue = tvEducationAllValue;
    this.tvEducationBackground = tvEducationBackground;
    this.tvEducationBackgroundName1 = tvEducationBackgroundName1;
    this.tvEducationBackgroundParent = tvEducationBackgroundParent;
    this.tvFuLiName = tvFuLiName;
    this.tvFuLiValue = tvFuLiValue;
    this.tvInductionDate = tvInductionDate;
    this.tvInductionDateName1 = tvInductionDateName1;
    this.tvLeader1Name1 = tvLeader1Name1;
    this.tvLeaderName = tvLeaderName;
    this.tvLeaderNameProfessional = tvLeaderNameProfessional;
    this.tvLeaderNameProfessionalName = tvLeaderNameProfessionalName;
    this.tvLiChengName = tvLiChengName;
    this.tvLiChengValue = tvLiChengValue;
    this.tvLocation = tvLocation;
    this.tvLocationName = tvLocationName;
    this.tvMuteContent = tvMuteContent;
    this.tvNativePlaceName = tvNativePlaceName;
    this.tvNativePlaceValue = tvNativePlaceValue;
    this.tvPostName = tvPostName;
    this.tvRank = tvRank;
    this.tvRankName1 = tvRankName1;
    this.tvRankParent = tvRankParent;
    this.tvResponsibilitie = tvResponsibilitie;
    this.tvResponsibilityName = tvResponsibilityName;
    this.tvStationCode = tvStationCode;
    this.tvStationCodeChange = tvStationCodeChange;
    this.tvStationCodeName = tvStationCodeName;
    this.tvSupportLeaderName1 = tvSupportLeaderName1;
    this.tvSupportLeaderNameValue = tvSupportLeaderNameValue;
    this.tvTel = tvTel;
    this.tvTelName = tvTelName;
    this.tvWorkCircleContent = tvWorkCircleContent;
    this.tvWorkCircleName = tvWorkCircleName;
    this.tvWorkLocation = tvWorkLocation;
    this.tvWorkYearName = tvWorkYearName;
    this.tvWorkYearValue = tvWorkYearValue;
    this.viewStatus = viewStatus;
    this.viewWorkStatus = viewWorkStatus;
    this.waterMarkView = waterMarkView;
    this.workContent = workContent;
    this.workYearsParent = workYearsParent;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, FrameLayout instead of View, which Java
   * allows as a covariant override. This is the view callers put on screen or attach to a
   * container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same instance on every call; the binding never rebuilds or swaps its root.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater cannot build
   * layout params for the root. The root's layout_ attributes from the XML are therefore not
   * applied, and a container that later adds the view falls back to params of its own.
   */
  @NonNull
  public static FragmentProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form; with a null parent the false flag has no effect, since
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding, never the parent, whatever attachToParent says. LayoutInflater.inflate
   * with attachToRoot set to true returns the parent instead, so the two are not interchangeable
   * at call sites.
   */
  @NonNull
  public static FragmentProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, passing false even when the caller asked to attach, so the
    // returned View is the layout's own root and can go straight to bind. A given parent is still
    // used to turn the root's layout_ attributes into fitting LayoutParams.
    View root = inflater.inflate(R.layout.fragment_profile_card, parent, false);
    // Attaching is done by hand afterwards, and attachToParent set to true requires a non-null
    // parent, because with null the addView call throws NullPointerException. The view is added
    // before bind runs, so if bind then throws for a missing id, the root stays attached to the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and the construction happen in bind. Either a fully populated binding comes
    // back, or the exception from bind propagates out of inflate.
    return bind(root);
  }

  /**
   * Accepts any already inflated view tree and looks up each required id below the given root. The
   * sequence follows the alphabetical order of the field names, not the order of views in the
   * layout. The root must be a FrameLayout and must contain every id listed below, each holding a
   * view of the declared class. The first failure ends the method with an exception, and no
   * binding is returned.
   */
  @NonNull
  public static FragmentProfileCardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its value survives a break. Each step writes the
    // id it is about to look up into this variable before the lookup. After a break it therefore
    // holds the id whose view was missing, and the code after the block can name it.
    int id;
    // A labeled block that gives every failure a single exit. Each null lookup runs break
    // missingId, which skips the rest of the block, including the return, and lands on the error
    // code after it. Only a run in which every lookup succeeds reaches the return at the end of
    // the block.
    missingId: {
      // ViewBindings.findChildViewById is generic, so assigning its result to LinearLayout inserts
      // a checked cast. A view that has this id but a different class throws ClassCastException
      // right here instead of returning null. That failure bypasses the missingId message
      // entirely, and the same holds for every typed lookup below.
      id = R.id.birthdayParent;
      LinearLayout birthdayParent = ViewBindings.findChildViewById(rootView, id);
      if (birthdayParent == null) {
        break missingId;
      }

      // The include is first found as a plain View, so a missing include is reported through
      // missingId like any other id. Only after that is it handed to the nested binding.
      id = R.id.bottomButtonViewParent;
      View bottomButtonViewParent = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonViewParent == null) {
        break missingId;
      }
      // ProfileCardBottomLayoutBinding.bind looks up the included layout's own children. Anything
      // that call throws propagates straight out of this method without passing through the
      // missingId handling below. In that case the error text comes from that call, not from the
      // message built at the end of this method.
      ProfileCardBottomLayoutBinding bottomButtonViewBinding = ProfileCardBottomLayoutBinding.bind(bottomButtonViewParent);

      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_name_ll;
      ConstraintLayout cardNameLl = ViewBindings.findChildViewById(rootView, id);
      if (cardNameLl == null) {
        break missingId;
      }

      id = R.id.card_online_time;
      TextView cardOnlineTime = ViewBindings.findChildViewById(rootView, id);
      if (cardOnlineTime == null) {
        break missingId;
      }

      id = R.id.card_online_time_name;
      TextView cardOnlineTimeName = ViewBindings.findChildViewById(rootView, id);
      if (cardOnlineTimeName == null) {
        break missingId;
      }

      id = R.id.card_remark;
      TextView cardRemark = ViewBindings.findChildViewById(rootView, id);
      if (cardRemark == null) {
        break missingId;
      }

      id = R.id.card_work_content_name;
      TextView cardWorkContentName = ViewBindings.findChildViewById(rootView, id);
      if (cardWorkContentName == null) {
        break missingId;
      }

      id = R.id.card_work_content_value;
      TextView cardWorkContentValue = ViewBindings.findChildViewById(rootView, id);
      if (cardWorkContentValue == null) {
        break missingId;
      }

      id = R.id.contentPullView;
      // Must resolve to the SmartRefreshLayout class; a different container declared under
      // contentPullView fails here with ClassCastException, not with the missing-id message.
      SmartRefreshLayout contentPullView = ViewBindings.findChildViewById(rootView, id);
      if (contentPullView == null) {
        break missingId;
      }

      id = R.id.contentRootScrollView;
      NestedScrollView contentRootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentRootScrollView == null) {
        break missingId;
      }

      id = R.id.contentRootScrollViewParent;
      LinearLayout contentRootScrollViewParent = ViewBindings.findChildViewById(rootView, id);
      if (contentRootScrollViewParent == null) {
        break missingId;
      }

      id = R.id.departmentNameParent;
      RelativeLayout departmentNameParent = ViewBindings.findChildViewById(rootView, id);
      if (departmentNameParent == null) {
        break missingId;
      }

      // Found only while the stub is still in the hierarchy. Once it has been inflated, the stub
      // has left the tree, so a later bind on the same tree finds no ViewStub under this id. It
      // then finds either nothing, which breaks to the missing-id exception, or the inflated
      // content if that content carries this id, which fails the ViewStub cast.
      id = R.id.dismiss_view_stub;
      ViewStub dismissViewStub = ViewBindings.findChildViewById(rootView, id);
      if (dismissViewStub == null) {
        break missingId;
      }

      id = R.id.employeeMetalCount;
      TextView employeeMetalCount = ViewBindings.findChildViewById(rootView, id);
      if (employeeMetalCount == null) {
        break missingId;
      }

      id = R.id.employeeMetalCountParent;
      FrameLayout employeeMetalCountParent = ViewBindings.findChildViewById(rootView, id);
      if (employeeMetalCountParent == null) {
        break missingId;
      }

      id = R.id.fl_clock_content;
      FrameLayout flClockContent = ViewBindings.findChildViewById(rootView, id);
      if (flClockContent == null) {
        break missingId;
      }

      id = R.id.fl_heade;
      RelativeLayout flHeade = ViewBindings.findChildViewById(rootView, id);
      if (flHeade == null) {
        break missingId;
      }

      id = R.id.fl_heade_content;
      FrameLayout flHeadeContent = ViewBindings.findChildViewById(rootView, id);
      if (flHeadeContent == null) {
        break missingId;
      }

      id = R.id.forbiddenAndOnlineTime;
      LinearLayout forbiddenAndOnlineTime = ViewBindings.findChildViewById(rootView, id);
      if (forbiddenAndOnlineTime == null) {
        break missingId;
      }

      id = R.id.fuLiParent;
      LinearLayout fuLiParent = ViewBindings.findChildViewById(rootView, id);
      if (fuLiParent == null) {
        break missingId;
      }

      id = R.id.head_content1;
      ConstraintLayout headContent1 = ViewBindings.findChildViewById(rootView, id);
      if (headContent1 == null) {
        break missingId;
      }

      // Requires the MaskImageView class or a subclass. The view was already constructed during
      // inflation, so bind does no setup on it and only keeps the reference.
      id = R.id.headImageView;
      MaskImageView headImageView = ViewBindings.findChildViewById(rootView, id);
      if (headImageView == null) {
        break missingId;
      }

      id = R.id.head_shadow;
      ImageView headShadow = ViewBindings.findChildViewById(rootView, id);
      if (headShadow == null) {
        break missingId;
      }

      id = R.id.icon_li_cheng_right;
      ImageView iconLiChengRight = ViewBindings.findChildViewById(rootView, id);
      if (iconLiChengRight == null) {
        break missingId;
      }

      id = R.id.iconLocationArrowRight;
      ImageView iconLocationArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (iconLocationArrowRight == null) {
        break missingId;
      }

      id = R.id.icon_remark_right;
      ImageView iconRemarkRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRemarkRight == null) {
        break missingId;
      }

      id = R.id.icon_responsibility_right;
      ImageView iconResponsibilityRight = ViewBindings.findChildViewById(rootView, id);
      if (iconResponsibilityRight == null) {
        break missingId;
      }

      id = R.id.icon_scan_icon;
      ImageView iconScanIcon = ViewBindings.findChildViewById(rootView, id);
      if (iconScanIcon == null) {
        break missingId;
      }

      id = R.id.icon_score_right;
      ImageView iconScoreRight = ViewBindings.findChildViewById(rootView, id);
      if (iconScoreRight == null) {
        break missingId;
      }

      id = R.id.icon_sub;
      ImageView iconSub = ViewBindings.findChildViewById(rootView, id);
      if (iconSub == null) {
        break missingId;
      }

      id = R.id.icon_sub_professional;
      ImageView iconSubProfessional = ViewBindings.findChildViewById(rootView, id);
      if (iconSubProfessional == null) {
        break missingId;
      }

      id = R.id.iconSubRank;
      ImageView iconSubRank = ViewBindings.findChildViewById(rootView, id);
      if (iconSubRank == null) {
        break missingId;
      }

      id = R.id.iconSubSalary;
      ImageView iconSubSalary = ViewBindings.findChildViewById(rootView, id);
      if (iconSubSalary == null) {
        break missingId;
      }

      id = R.id.icon_sub_work_circle;
      ImageView iconSubWorkCircle = ViewBindings.findChildViewById(rootView, id);
      if (iconSubWorkCircle == null) {
        break missingId;
      }

      id = R.id.icon_support_leader_sub;
      ImageView iconSupportLeaderSub = ViewBindings.findChildViewById(rootView, id);
      if (iconSupportLeaderSub == null) {
        break missingId;
      }

      id = R.id.img_fu_li_icon;
      ImageView imgFuLiIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFuLiIcon == null) {
        break missingId;
      }

      id = R.id.inductionDateParent;
      LinearLayout inductionDateParent = ViewBindings.findChildViewById(rootView, id);
      if (inductionDateParent == null) {
        break missingId;
      }

      id = R.id.ivMetalEmpty;
      ImageView ivMetalEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivMetalEmpty == null) {
        break missingId;
      }

      id = R.id.ivMetalLabel;
      ImageView ivMetalLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivMetalLabel == null) {
        break missingId;
      }

      id = R.id.iv_top_bk;
      ImageView ivTopBk = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBk == null) {
        break missingId;
      }

      id = R.id.ivWorkLocation;
      ImageView ivWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkLocation == null) {
        break missingId;
      }

      id = R.id.layout_station_code_change;
      LinearLayout layoutStationCodeChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutStationCodeChange == null) {
        break missingId;
      }

      id = R.id.layout_work_location;
      LinearLayout layoutWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkLocation == null) {
        break missingId;
      }

      id = R.id.layoutWorkLocationLine;
      LinearLayout layoutWorkLocationLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkLocationLine == null) {
        break missingId;
      }

      // Assigned to plain View, so no narrowing cast happens and only absence can make this lookup
      // fail. The same holds for line2, view_status and waterMarkView further down.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_attendance_time;
      LinearLayout llAttendanceTime = ViewBindings.findChildViewById(rootView, id);
      if (llAttendanceTime == null) {
        break missingId;
      }

      id = R.id.ll_leader;
      RelativeLayout llLeader = ViewBindings.findChildViewById(rootView, id);
      if (llLeader == null) {
        break missingId;
      }

      id = R.id.ll_leader_professional;
      RelativeLayout llLeaderProfessional = ViewBindings.findChildViewById(rootView, id);
      if (llLeaderProfessional == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_native_place;
      LinearLayout llNativePlace = ViewBindings.findChildViewById(rootView, id);
      if (llNativePlace == null) {
        break missingId;
      }

      id = R.id.llResponsibilitie;
      RelativeLayout llResponsibilitie = ViewBindings.findChildViewById(rootView, id);
      if (llResponsibilitie == null) {
        break missingId;
      }

      id = R.id.ll_show_more_location;
      RelativeLayout llShowMoreLocation = ViewBindings.findChildViewById(rootView, id);
      if (llShowMoreLocation == null) {
        break missingId;
      }

      id = R.id.ll_station_code;
      RelativeLayout llStationCode = ViewBindings.findChildViewById(rootView, id);
      if (llStationCode == null) {
        break missingId;
      }

      id = R.id.ll_transparent_top;
      LinearLayout llTransparentTop = ViewBindings.findChildViewById(rootView, id);
      if (llTransparentTop == null) {
        break missingId;
      }

      id = R.id.llWorkCircleItem;
      RelativeLayout llWorkCircleItem = ViewBindings.findChildViewById(rootView, id);
      if (llWorkCircleItem == null) {
        break missingId;
      }

      id = R.id.metalHeadFrame;
      ImageView metalHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (metalHeadFrame == null) {
        break missingId;
      }

      id = R.id.metalLabel1;
      ImageView metalLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (metalLabel1 == null) {
        break missingId;
      }

      id = R.id.metalLabelIconParent;
      RelativeLayout metalLabelIconParent = ViewBindings.findChildViewById(rootView, id);
      if (metalLabelIconParent == null) {
        break missingId;
      }

      id = R.id.middle_content;
      ConstraintLayout middleContent = ViewBindings.findChildViewById(rootView, id);
      if (middleContent == null) {
        break missingId;
      }

      id = R.id.onLineTimeContainer;
      LinearLayout onLineTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (onLineTimeContainer == null) {
        break missingId;
      }

      id = R.id.personContent2;
      LinearLayout personContent2 = ViewBindings.findChildViewById(rootView, id);
      if (personContent2 == null) {
        break missingId;
      }

      id = R.id.qian_ming_content;
      RelativeLayout qianMingContent = ViewBindings.findChildViewById(rootView, id);
      if (qianMingContent == null) {
        break missingId;
      }

      id = R.id.rlKyeLiCheng;
      RelativeLayout rlKyeLiCheng = ViewBindings.findChildViewById(rootView, id);
      if (rlKyeLiCheng == null) {
        break missingId;
      }

      id = R.id.rlNowWorkContent;
      LinearLayout rlNowWorkContent = ViewBindings.findChildViewById(rootView, id);
      if (rlNowWorkContent == null) {
        break missingId;
      }

      id = R.id.rl_profile_score;
      RelativeLayout rlProfileScore = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileScore == null) {
        break missingId;
      }

      id = R.id.rlRankClickRightContent;
      RelativeLayout rlRankClickRightContent = ViewBindings.findChildViewById(rootView, id);
      if (rlRankClickRightContent == null) {
        break missingId;
      }

      id = R.id.rlSalaryClickRightContent;
      RelativeLayout rlSalaryClickRightContent = ViewBindings.findChildViewById(rootView, id);
      if (rlSalaryClickRightContent == null) {
        break missingId;
      }

      id = R.id.rv_act;
      RecyclerView rvAct = ViewBindings.findChildViewById(rootView, id);
      if (rvAct == null) {
        break missingId;
      }

      // Requires the ScoreView class; like the other custom widgets, its configuration is left
      // entirely to the code that receives the binding.
      id = R.id.score_view;
      ScoreView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.tel_content;
      RelativeLayout telContent = ViewBindings.findChildViewById(rootView, id);
      if (telContent == null) {
        break missingId;
      }

      id = R.id.temp_support_leader;
      RelativeLayout tempSupportLeader = ViewBindings.findChildViewById(rootView, id);
      if (tempSupportLeader == null) {
        break missingId;
      }

      // The cast to ProfileCardTopActionBar is implicit in the assignment, so a layout change that
      // swaps in another bar class fails here at bind time rather than later when the field is
      // used.
      id = R.id.topBar;
      ProfileCardTopActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_attendance;
      TextView tvAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendance == null) {
        break missingId;
      }

      id = R.id.tv_birthday_name;
      TextView tvBirthdayName = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayName == null) {
        break missingId;
      }

      id = R.id.tv_birthday_value;
      TextView tvBirthdayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayValue == null) {
        break missingId;
      }

      id = R.id.tv_card_remark_name;
      TextView tvCardRemarkName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRemarkName == null) {
        break missingId;
      }

      id = R.id.tv_clock_time;
      TextView tvClockTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClockTime == null) {
        break missingId;
      }

      id = R.id.tv_departmentName;
      TextView tvDepartmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentName == null) {
        break missingId;
      }

      id = R.id.tv_department_name1;
      TextView tvDepartmentName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentName1 == null) {
        break missingId;
      }

      id = R.id.tvEducationAllName;
      TextView tvEducationAllName = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationAllName == null) {
        break missingId;
      }

      id = R.id.tvEducationAllParent;
      LinearLayout tvEducationAllParent = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationAllParent == null) {
        break missingId;
      }

      id = R.id.tvEducationAllValue;
      TextView tvEducationAllValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationAllValue == null) {
        break missingId;
      }

      id = R.id.tv_educationBackground;
      TextView tvEducationBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationBackground == null) {
        break missingId;
      }

      id = R.id.tv_educationBackground_name1;
      TextView tvEducationBackgroundName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationBackgroundName1 == null) {
        break missingId;
      }

      id = R.id.tv_educationBackgroundParent;
      LinearLayout tvEducationBackgroundParent = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationBackgroundParent == null) {
        break missingId;
      }

      id = R.id.tv_fu_li_name;
      TextView tvFuLiName = ViewBindings.findChildViewById(rootView, id);
      if (tvFuLiName == null) {
        break missingId;
      }

      id = R.id.tv_fu_li_value;
      TextView tvFuLiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFuLiValue == null) {
        break missingId;
      }

      id = R.id.tv_induction_date;
      TextView tvInductionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInductionDate == null) {
        break missingId;
      }

      id = R.id.tv_induction_date_name1;
      TextView tvInductionDateName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInductionDateName1 == null) {
        break missingId;
      }

      id = R.id.tv_leader1_name1;
      AppCompatTextView tvLeader1Name1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeader1Name1 == null) {
        break missingId;
      }

      id = R.id.tv_leaderName;
      TextView tvLeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderName == null) {
        break missingId;
      }

      id = R.id.tv_leaderName_professional;
      TextView tvLeaderNameProfessional = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderNameProfessional == null) {
        break missingId;
      }

      id = R.id.tv_leaderName_professional_name;
      TextView tvLeaderNameProfessionalName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderNameProfessionalName == null) {
        break missingId;
      }

      id = R.id.tv_li_cheng_name;
      TextView tvLiChengName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiChengName == null) {
        break missingId;
      }

      id = R.id.tv_li_cheng_value;
      TextView tvLiChengValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLiChengValue == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_mute_content;
      TextView tvMuteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMuteContent == null) {
        break missingId;
      }

      id = R.id.tv_native_place_name;
      TextView tvNativePlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvNativePlaceName == null) {
        break missingId;
      }

      id = R.id.tv_native_place_value;
      TextView tvNativePlaceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNativePlaceValue == null) {
        break missingId;
      }

      id = R.id.tv_postName;
      TextView tvPostName = ViewBindings.findChildViewById(rootView, id);
      if (tvPostName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_name1;
      TextView tvRankName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankName1 == null) {
        break missingId;
      }

      id = R.id.tv_rankParent;
      RelativeLayout tvRankParent = ViewBindings.findChildViewById(rootView, id);
      if (tvRankParent == null) {
        break missingId;
      }

      id = R.id.tv_responsibilitie;
      TextView tvResponsibilitie = ViewBindings.findChildViewById(rootView, id);
      if (tvResponsibilitie == null) {
        break missingId;
      }

      id = R.id.tv_responsibility_name;
      TextView tvResponsibilityName = ViewBindings.findChildViewById(rootView, id);
      if (tvResponsibilityName == null) {
        break missingId;
      }

      id = R.id.tv_station_code;
      TextView tvStationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStationCode == null) {
        break missingId;
      }

      id = R.id.tv_station_code_change;
      TextView tvStationCodeChange = ViewBindings.findChildViewById(rootView, id);
      if (tvStationCodeChange == null) {
        break missingId;
      }

      id = R.id.tv_station_code_name;
      TextView tvStationCodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationCodeName == null) {
        break missingId;
      }

      id = R.id.tv_support_leader_name1;
      TextView tvSupportLeaderName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportLeaderName1 == null) {
        break missingId;
      }

      id = R.id.tv_support_leader_name_value;
      TextView tvSupportLeaderNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportLeaderNameValue == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_tel_name;
      TextView tvTelName = ViewBindings.findChildViewById(rootView, id);
      if (tvTelName == null) {
        break missingId;
      }

      id = R.id.tv_work_circle_content;
      TextView tvWorkCircleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkCircleContent == null) {
        break missingId;
      }

      id = R.id.tv_work_circle_name;
      TextView tvWorkCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkCircleName == null) {
        break missingId;
      }

      id = R.id.tv_work_location;
      TextView tvWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkLocation == null) {
        break missingId;
      }

      id = R.id.tv_work_year_name;
      TextView tvWorkYearName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYearName == null) {
        break missingId;
      }

      id = R.id.tv_work_year_value;
      TextView tvWorkYearValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYearValue == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.view_work_status;
      // Requires the WorkStatusView class or a subclass, under the same checked-cast rule as the
      // other typed lookups.
      WorkStatusView viewWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkStatus == null) {
        break missingId;
      }

      id = R.id.waterMarkView;
      View waterMarkView = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkView == null) {
        break missingId;
      }

      id = R.id.work_content;
      RelativeLayout workContent = ViewBindings.findChildViewById(rootView, id);
      if (workContent == null) {
        break missingId;
      }

      // The last lookup in the sequence. Reaching the line after it means every required view
      // exists with the expected class, and no break has occurred.
      id = R.id.workYearsParent;
      LinearLayout workYearsParent = ViewBindings.findChildViewById(rootView, id);
      if (workYearsParent == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The FrameLayout cast on the root happens here,
      // after all lookups, and the arguments must follow the constructor's parameter order field
      // by field. The included bottom layout goes in as bottomButtonViewBinding, its binding, not
      // as the raw view found by id.
      return new FragmentProfileCardBinding((FrameLayout) rootView, birthdayParent,
          bottomButtonViewBinding, cardName, cardNameLl, cardOnlineTime, cardOnlineTimeName,
          cardRemark, cardWorkContentName, cardWorkContentValue, contentPullView,
          contentRootScrollView, contentRootScrollViewParent, departmentNameParent, dismissViewStub,
          employeeMetalCount, employeeMetalCountParent, flClockContent, flHeade, flHeadeContent,
          forbiddenAndOnlineTime, fuLiParent, headContent1, headImageView, headShadow,
          iconLiChengRight, iconLocationArrowRight, iconRemarkRight, iconResponsibilityRight,
          iconScanIcon, iconScoreRight, iconSub, iconSubProfessional, iconSubRank, iconSubSalary,
          iconSubWorkCircle, iconSupportLeaderSub, imgFuLiIcon, inductionDateParent, ivMetalEmpty,
          ivMetalLabel, ivTopBk, ivWorkLocation, layoutStationCodeChange, layoutWorkLocation,
          layoutWorkLocationLine, line1, line2, llAttendanceTime, llLeader, llLeaderProfessional,
          llLocation, llNativePlace, llResponsibilitie, llShowMoreLocation, llStationCode,
          llTransparentTop, llWorkCircleItem, metalHeadFrame, metalLabel1, metalLabelIconParent,
          middleContent, onLineTimeContainer, personContent2, qianMingContent, rlKyeLiCheng,
          rlNowWorkContent, rlProfileScore, rlRankClickRightContent, rlSalaryClickRightContent,
          rvAct, scoreView, telContent, tempSupportLeader, topBar, tvAttendance, tvBirthdayName,
          tvBirthdayValue, tvCardRemarkName, tvClockTime, tvDepartmentName, tvDepartmentName1,
          tvEducationAllName, tvEducationAllParent, tvEducationAllValue, tvEducationBackground,
          tvEducationBackgroundName1, tvEducationBackgroundParent, tvFuLiName, tvFuLiValue,
          tvInductionDate, tvInductionDateName1, tvLeader1Name1, tvLeaderName,
          tvLeaderNameProfessional, tvLeaderNameProfessionalName, tvLiChengName, tvLiChengValue,
          tvLocation, tvLocationName, tvMuteContent, tvNativePlaceName, tvNativePlaceValue,
          tvPostName, tvRank, tvRankName1, tvRankParent, tvResponsibilitie, tvResponsibilityName,
          tvStationCode, tvStationCodeChange, tvStationCodeName, tvSupportLeaderName1,
          tvSupportLeaderNameValue, tvTel, tvTelName, tvWorkCircleContent, tvWorkCircleName,
          tvWorkLocation, tvWorkYearName, tvWorkYearValue, viewStatus, viewWorkStatus, waterMarkView,
          workContent, workYearsParent);
    }
    // Reached only through a break, so id holds the first missing id in lookup order, and
    // getResourceName turns it into the package:type/entry form. For example, if birthdayParent
    // and the bottom include are present but card_name is absent, id was last set to
    // R.id.card_name. The break then skips every later lookup, and the resulting name ends in
    // id/card_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException carrying the resource name. A caller that
    // wants to catch a layout mismatch must also expect ClassCastException, which a view of the
    // wrong class raises at its lookup instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
