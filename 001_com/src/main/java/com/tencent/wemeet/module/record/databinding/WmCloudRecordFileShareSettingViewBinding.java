/*
 * Connects the views of the cloud-record file share setting layout to typed, non-null fields, so
 * callers reach each child without their own lookups. A caller either has inflate add the layout
 * into an existing parent and bind that parent, or passes an already-built view straight to bind.
 * bind looks up every child field by resource ID, in field order, and builds the binding only if
 * each one is found. Otherwise it throws, naming the first ID it could not find. A built instance
 * holds fixed references and does no further lookups.
 */
package com.tencent.wemeet.module.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import java.util.Objects;

/**
 * View binding for the WmCloudRecordFileShareSetting screen.
 */
public final class WmCloudRecordFileShareSettingViewBinding implements ViewBinding {
	/**
	 * Holds whatever view bind received. When the binding is built through inflate, this is the
	 * caller's parent rather than a view created from the layout, so getRoot hands back that
	 * parent.
	 */
	@NonNull
	private final View rootView;

	/**
	 * Each public field below is set once in the constructor from a lookup in bind that must have
	 * succeeded, so none of them is null on a built instance.
	 */
	@NonNull
	public final ImageView btnClearPassword;

	@NonNull
	public final ImageView btnShowPassword;

	@NonNull
	public final CheckBox cbDownloadSwitch;

	@NonNull
	public final CheckBox cbPasswordSwitch;

	@NonNull
	public final CheckBox cbShareSwitch;

	@NonNull
	public final ConstraintLayout clAllUser;

	@NonNull
	public final ConstraintLayout clDownLoad;

	@NonNull
	public final ConstraintLayout clEnterpriseUser;

	@NonNull
	public final ConstraintLayout clJoinMeetingUser;

	@NonNull
	public final ConstraintLayout clPasswordError;

	@NonNull
	public final ConstraintLayout clPasswordHeader;

	@NonNull
	public final ConstraintLayout clPasswordSwitchItem;

	@NonNull
	public final ConstraintLayout clSharingPermissionSettings;

	@NonNull
	public final ConstraintLayout clValidPeriodItem;

	@NonNull
	public final ConstraintLayout clValidPeriodItemHeader;

	@NonNull
	public final EditText etPassword;

	@NonNull
	public final HeaderView headerView;

	@NonNull
	public final ImageView itemCheckedAllUser;

	@NonNull
	public final ImageView itemCheckedEnterpriseUser;

	@NonNull
	public final ImageView itemCheckedJoinMeetingUser;

	@NonNull
	public final TextView itemTypeAllUser;

	@NonNull
	public final TextView itemTypeEnterpriseUser;

	@NonNull
	public final TextView itemTypeJoinMeetingUser;

	@NonNull
	public final ConstraintLayout layoutPeriod;

	@NonNull
	public final LinearLayout llPasswordInputItem;

	@NonNull
	public final RecyclerView rvCloudRecordShareSettingList;

	@NonNull
	public final LinearLayout svContent;

	@NonNull
	public final TextView tvDownloadItemTitle;

	@NonNull
	public final TextView tvPasswordErrorText;

	@NonNull
	public final TextView tvPasswordHeaderTitle;

	@NonNull
	public final TextView tvPasswordTitle;

	@NonNull
	public final TextView tvPeriodItemContent;

	@NonNull
	public final TextView tvPeriodItemSubtitle;

	@NonNull
	public final TextView tvPeriodItemTitle;

	@NonNull
	public final TextView tvPermissionsHeaderTitle;

	@NonNull
	public final TextView tvShareVideo;

	@NonNull
	public final TextView tvValidPeriodItemHeaderTitle;

	/**
	 * Private, so instances come only from bind, which has already confirmed that every argument
	 * was found. It stores the references as given, without checking them again.
	 */
	private WmCloudRecordFileShareSettingViewBinding(@NonNull View rootView,
			@NonNull ImageView btnClearPassword, @NonNull ImageView btnShowPassword,
			@NonNull CheckBox cbDownloadSwitch, @NonNull CheckBox cbPasswordSwitch,
			@NonNull CheckBox cbShareSwitch, @NonNull ConstraintLayout clAllUser,
			@NonNull ConstraintLayout clDownLoad, @NonNull ConstraintLayout clEnterpriseUser,
			@NonNull ConstraintLayout clJoinMeetingUser, @NonNull ConstraintLayout clPasswordError,
			@NonNull ConstraintLayout clPasswordHeader,
			@NonNull ConstraintLayout clPasswordSwitchItem,
			@NonNull ConstraintLayout clSharingPermissionSettings,
			@NonNull ConstraintLayout clValidPeriodItem,
			@NonNull ConstraintLayout clValidPeriodItemHeader, @NonNull EditText etPassword,
			@NonNull HeaderView headerView, @NonNull ImageView itemCheckedAllUser,
			@NonNull ImageView itemCheckedEnterpriseUser,
			@NonNull ImageView itemCheckedJoinMeetingUser, @NonNull TextView itemTypeAllUser,
			@NonNull TextView itemTypeEnterpriseUser, @NonNull TextView itemTypeJoinMeetingUser,
			@NonNull ConstraintLayout layoutPeriod, @NonNull LinearLayout llPasswordInputItem,
			@NonNull RecyclerView rvCloudRecordShareSettingList, @NonNull LinearLayout svContent,
			@NonNull TextView tvDownloadItemTitle, @NonNull TextView tvPasswordErrorText,
			@NonNull TextView tvPasswordHeaderTitle, @NonNull TextView tvPasswordTitle,
			@NonNull TextView tvPeriodItemContent, @NonNull TextView tvPeriodItemSubtitle,
			@NonNull TextView tvPeriodItemTitle, @NonNull TextView tvPermissionsHeaderTitle,
			@NonNull TextView tvShareVideo, @NonNull TextView tvValidPeriodItemHeaderTitle) {
		// Assignments follow the parameter order one to one. No null checks are needed here
		// because bind rejects any missing view before calling this constructor.
		this.rootView = rootView;
		this.btnClearPassword = btnClearPassword;
		this.btnShowPassword = btnShowPassword;
		this.cbDownloadSwitch = cbDownloadSwitch;
		this.cbPasswordSwitch = cbPasswordSwitch;
		this.cbShareSwitch = cbShareSwitch;
		this.clAllUser = clAllUser;
		this.clDownLoad = clDownLoad;
		this.clEnterpriseUser = clEnterpriseUser;
		this.clJoinMeetingUser = clJoinMeetingUser;
		this.clPasswordError = clPasswordError;
		this.clPasswordHeader = clPasswordHeader;
		this.clPasswordSwitchItem = clPasswordSwitchItem;
		this.clSharingPermissionSettings = clSharingPermissionSettings;
		this.clValidPeriodItem = clValidPeriodItem;
		this.clValidPeriodItemHeader = clValidPeriodItemHeader;
		this.etPassword = etPassword;
		this.headerView = headerView;
		this.itemCheckedAllUser = itemCheckedAllUser;
		this.itemCheckedEnterpriseUser = itemCheckedEnterpriseUser;
		this.itemCheckedJoinMeetingUser = itemCheckedJoinMeetingUser;
		this.itemTypeAllUser = itemTypeAllUser;
		this.itemTypeEnterpriseUser = itemTypeEnterpriseUser;
		this.itemTypeJoinMeetingUser = itemTypeJoinMeetingUser;
		this.layoutPeriod = layoutPeriod;
		this.llPasswordInputItem = llPasswordInputItem;
		this.rvCloudRecordShareSettingList = rvCloudRecordShareSettingList;
		this.svContent = svContent;
		this.tvDownloadItemTitle = tvDownloadItemTitle;
		this.tvPasswordErrorText = tvPasswordErrorText;
		this.tvPasswordHeaderTitle = tvPasswordHeaderTitle;
		this.tvPasswordTitle = tvPasswordTitle;
		this.tvPeriodItemContent = tvPeriodItemContent;
		this.tvPeriodItemSubtitle = tvPeriodItemSubtitle;
		this.tvPeriodItemTitle = tvPeriodItemTitle;
		this.tvPermissionsHeaderTitle = tvPermissionsHeaderTitle;
		this.tvShareVideo = tvShareVideo;
		this.tvValidPeriodItemHeaderTitle = tvValidPeriodItemHeaderTitle;
	}

	/**
	 * Required by ViewBinding. It returns the stored root as a plain View, which for bindings made
	 * by inflate is the caller's parent.
	 */
	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	/**
	 * Inflates {@link WmCloudRecordFileShareSettingViewBinding} from the standard layout.
	 */
	@NonNull
	public static WmCloudRecordFileShareSettingViewBinding inflate(@NonNull LayoutInflater inflater,
			@NonNull ViewGroup parent) {
		// Fails fast with a NullPointerException whose message is "parent" when no parent is
		// given. The layout is inflated into that parent, and the parent itself becomes the
		// binding's root.
		Objects.requireNonNull(parent, "parent");
		// With a non-null root, the two-argument LayoutInflater.inflate attaches the inflated
		// views to parent. They are therefore already inside parent when bind searches its
		// descendants on the next line.
		inflater.inflate(R.layout.wm_cloud_record_file_share_setting_view, parent);
		// Binds parent rather than the view returned by inflate, so the lookups search all of
		// parent's descendants, not only the views just inflated.
		return bind(parent);
	}

	/**
	 * Binds the given {@link View} to a new {@link WmCloudRecordFileShareSettingViewBinding}.
	 */
	@NonNull
	public static WmCloudRecordFileShareSettingViewBinding bind(@NonNull View rootView) {
		// id is assigned before each lookup. When a lookup fails and control leaves the block, id
		// still holds the ID that was not found, and the error path after the block reads it.
		int id;
		// The labelled block lets every failed lookup jump to the single error path after it.
		// Reaching the return inside the block means all lookups succeeded.
		missingId: {
			id = R.id.btnClearPassword;
			// findChildViewById searches the descendants of rootView, not rootView itself, and
			// returns null when no descendant has the ID. Its generic result is cast to the
			// declared variable type without a check.
			ImageView btnClearPassword = ViewBindings.findChildViewById(rootView, id);
			if (btnClearPassword == null) {
				break missingId;
			}

			id = R.id.btnShowPassword;
			ImageView btnShowPassword = ViewBindings.findChildViewById(rootView, id);
			if (btnShowPassword == null) {
				break missingId;
			}

			id = R.id.cbDownloadSwitch;
			// Like every lookup here, this only confirms the view is present. The checked state
			// stays as the layout defines it until the caller changes it.
			CheckBox cbDownloadSwitch = ViewBindings.findChildViewById(rootView, id);
			if (cbDownloadSwitch == null) {
				break missingId;
			}

			id = R.id.cbPasswordSwitch;
			CheckBox cbPasswordSwitch = ViewBindings.findChildViewById(rootView, id);
			if (cbPasswordSwitch == null) {
				break missingId;
			}

			id = R.id.cbShareSwitch;
			CheckBox cbShareSwitch = ViewBindings.findChildViewById(rootView, id);
			if (cbShareSwitch == null) {
				break missingId;
			}

			id = R.id.clAllUser;
			ConstraintLayout clAllUser = ViewBindings.findChildViewById(rootView, id);
			if (clAllUser == null) {
				break missingId;
			}

			id = R.id.clDownLoad;
			ConstraintLayout clDownLoad = ViewBindings.findChildViewById(rootView, id);
			if (clDownLoad == null) {
				break missingId;
			}

			id = R.id.clEnterpriseUser;
			ConstraintLayout clEnterpriseUser = ViewBindings.findChildViewById(rootView, id);
			if (clEnterpriseUser == null) {
				break missingId;
			}

			id = R.id.clJoinMeetingUser;
			ConstraintLayout clJoinMeetingUser = ViewBindings.findChildViewById(rootView, id);
			if (clJoinMeetingUser == null) {
				break missingId;
			}

			id = R.id.clPasswordError;
			ConstraintLayout clPasswordError = ViewBindings.findChildViewById(rootView, id);
			if (clPasswordError == null) {
				break missingId;
			}

			id = R.id.clPasswordHeader;
			ConstraintLayout clPasswordHeader = ViewBindings.findChildViewById(rootView, id);
			if (clPasswordHeader == null) {
				break missingId;
			}

			id = R.id.clPasswordSwitchItem;
			ConstraintLayout clPasswordSwitchItem = ViewBindings.findChildViewById(rootView, id);
			if (clPasswordSwitchItem == null) {
				break missingId;
			}

			id = R.id.clSharingPermissionSettings;
			ConstraintLayout clSharingPermissionSettings = ViewBindings.findChildViewById(rootView, id);
			if (clSharingPermissionSettings == null) {
				break missingId;
			}

			id = R.id.clValidPeriodItem;
			ConstraintLayout clValidPeriodItem = ViewBindings.findChildViewById(rootView, id);
			if (clValidPeriodItem == null) {
				break missingId;
			}

			id = R.id.clValidPeriodItemHeader;
			ConstraintLayout clValidPeriodItemHeader = ViewBindings.findChildViewById(rootView, id);
			if (clValidPeriodItemHeader == null) {
				break missingId;
			}

			id = R.id.etPassword;
			// Only the EditText itself is bound. No listeners or input filters are attached here,
			// so text handling is left to the caller.
			EditText etPassword = ViewBindings.findChildViewById(rootView, id);
			if (etPassword == null) {
				break missingId;
			}

			id = R.id.headerView;
			// HeaderView is a module widget type. If the view under this ID is of another class,
			// the assignment fails with a ClassCastException instead of the missing-ID error
			// below.
			HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
			if (headerView == null) {
				break missingId;
			}

			id = R.id.itemCheckedAllUser;
			ImageView itemCheckedAllUser = ViewBindings.findChildViewById(rootView, id);
			if (itemCheckedAllUser == null) {
				break missingId;
			}

			id = R.id.itemCheckedEnterpriseUser;
			ImageView itemCheckedEnterpriseUser = ViewBindings.findChildViewById(rootView, id);
			if (itemCheckedEnterpriseUser == null) {
				break missingId;
			}

			id = R.id.itemCheckedJoinMeetingUser;
			ImageView itemCheckedJoinMeetingUser = ViewBindings.findChildViewById(rootView, id);
			if (itemCheckedJoinMeetingUser == null) {
				break missingId;
			}

			id = R.id.itemTypeAllUser;
			TextView itemTypeAllUser = ViewBindings.findChildViewById(rootView, id);
			if (itemTypeAllUser == null) {
				break missingId;
			}

			id = R.id.itemTypeEnterpriseUser;
			TextView itemTypeEnterpriseUser = ViewBindings.findChildViewById(rootView, id);
			if (itemTypeEnterpriseUser == null) {
				break missingId;
			}

			id = R.id.itemTypeJoinMeetingUser;
			TextView itemTypeJoinMeetingUser = ViewBindings.findChildViewById(rootView, id);
			if (itemTypeJoinMeetingUser == null) {
				break missingId;
			}

			id = R.id.layoutPeriod;
			ConstraintLayout layoutPeriod = ViewBindings.findChildViewById(rootView, id);
			if (layoutPeriod == null) {
				break missingId;
			}

			id = R.id.llPasswordInputItem;
			LinearLayout llPasswordInputItem = ViewBindings.findChildViewById(rootView, id);
			if (llPasswordInputItem == null) {
				break missingId;
			}

			id = R.id.rvCloudRecordShareSettingList;
			// Only the RecyclerView itself is bound. This class sets no adapter or layout manager
			// on it, so the caller must supply them before it shows items.
			RecyclerView rvCloudRecordShareSettingList = ViewBindings.findChildViewById(rootView, id);
			if (rvCloudRecordShareSettingList == null) {
				break missingId;
			}

			id = R.id.svContent;
			LinearLayout svContent = ViewBindings.findChildViewById(rootView, id);
			if (svContent == null) {
				break missingId;
			}

			id = R.id.tvDownloadItemTitle;
			TextView tvDownloadItemTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvDownloadItemTitle == null) {
				break missingId;
			}

			id = R.id.tvPasswordErrorText;
			TextView tvPasswordErrorText = ViewBindings.findChildViewById(rootView, id);
			if (tvPasswordErrorText == null) {
				break missingId;
			}

			id = R.id.tvPasswordHeaderTitle;
			TextView tvPasswordHeaderTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvPasswordHeaderTitle == null) {
				break missingId;
			}

			id = R.id.tvPasswordTitle;
			TextView tvPasswordTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvPasswordTitle == null) {
				break missingId;
			}

			id = R.id.tvPeriodItemContent;
			TextView tvPeriodItemContent = ViewBindings.findChildViewById(rootView, id);
			if (tvPeriodItemContent == null) {
				break missingId;
			}

			id = R.id.tvPeriodItemSubtitle;
			TextView tvPeriodItemSubtitle = ViewBindings.findChildViewById(rootView, id);
			if (tvPeriodItemSubtitle == null) {
				break missingId;
			}

			id = R.id.tvPeriodItemTitle;
			TextView tvPeriodItemTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvPeriodItemTitle == null) {
				break missingId;
			}

			id = R.id.tvPermissionsHeaderTitle;
			TextView tvPermissionsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvPermissionsHeaderTitle == null) {
				break missingId;
			}

			id = R.id.tvShareVideo;
			TextView tvShareVideo = ViewBindings.findChildViewById(rootView, id);
			if (tvShareVideo == null) {
				break missingId;
			}

			id = R.id.tvValidPeriodItemHeaderTitle;
			TextView tvValidPeriodItemHeaderTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvValidPeriodItemHeaderTitle == null) {
				break missingId;
			}

			// Arguments must follow the constructor's parameter order exactly. Many neighbours
			// share a type, for example the ten TextViews, so swapping two of the same type would
			// still compile but attach the wrong view to a field.
			return new WmCloudRecordFileShareSettingViewBinding(rootView, btnClearPassword,
					btnShowPassword, cbDownloadSwitch, cbPasswordSwitch, cbShareSwitch, clAllUser,
					clDownLoad, clEnterpriseUser, clJoinMeetingUser, clPasswordError,
					clPasswordHeader, clPasswordSwitchItem, clSharingPermissionSettings,
					clValidPeriodItem, clValidPeriodItemHeader, etPassword, headerView,
					itemCheckedAllUser, itemCheckedEnterpriseUser, itemCheckedJoinMeetingUser,
					itemTypeAllUser, itemTypeEnterpriseUser, itemTypeJoinMeetingUser, layoutPeriod,
					llPasswordInputItem, rvCloudRecordShareSettingList, svContent, tvDownloadItemTitle,
					tvPasswordErrorText, tvPasswordHeaderTitle, tvPasswordTitle, tvPeriodItemContent,
					tvPeriodItemSubtitle, tvPeriodItemTitle, tvPermissionsHeaderTitle, tvShareVideo,
					tvValidPeriodItemHeaderTitle);
		}
		// Reached only through a break. getResourceName turns the numeric ID into its full
		// resource name, so a missing etPassword is reported with a name ending in id/etPassword.
		String missingId = rootView.getResources().getResourceName(id);
		// Throwing instead of returning null means callers never receive a partly filled binding.
		// Lookups stop at the first missing view, so only that one is reported even if later ones
		// are missing too.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
