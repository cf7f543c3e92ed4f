/*
 * Connects the views of the cloud-record setting layout to typed, non-null fields. inflate adds
 * the layout into a given parent and binds that parent. bind looks up each child by ID in field
 * order and throws on the first one it cannot find, so a returned binding always has every field
 * set.
 */
package com.tencent.wemeet.module.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.uikit.widget.WMRadioButton;

import java.util.Objects;

/**
 * View binding for the WmCloudRecordSetting screen.
 */
public final class WmCloudRecordSettingViewBinding implements ViewBinding {
	/**
	 * When the binding is created through inflate, this is the caller's parent, and getRoot
	 * returns that parent rather than a view created from the layout.
	 */
	@NonNull
	private final View rootView;

	@NonNull
	public final CheckBox cloudRecordAudioSwitch;

	@NonNull
	public final TextView cloudRecordAudioTxt;

	@NonNull
	public final LinearLayout cloudRecordSettingLayout;

	@NonNull
	public final CheckBox cloudRecordTranscriptSwitch;

	@NonNull
	public final TextView cloudRecordTranscriptTxt;

	@NonNull
	public final WMRadioButton cloudRecordViewButton;

	@NonNull
	public final TextView cloudRecordViewTitle;

	@NonNull
	public final HeaderView headerView;

	private WmCloudRecordSettingViewBinding(@NonNull View rootView,
			@NonNull CheckBox cloudRecordAudioSwitch, @NonNull TextView cloudRecordAudioTxt,
			@NonNull LinearLayout cloudRecordSettingLayout,
			@NonNull CheckBox cloudRecordTranscriptSwitch,
			@NonNull TextView cloudRecordTranscriptTxt,
			@NonNull WMRadioButton cloudRecordViewButton, @NonNull TextView cloudRecordViewTitle,
			@NonNull HeaderView headerView) {
		this.rootView = rootView;
		this.cloudRecordAudioSwitch = cloudRecordAudioSwitch;
		this.cloudRecordAudioTxt = cloudRecordAudioTxt;
		this.cloudRecordSettingLayout = cloudRecordSettingLayout;
		this.cloudRecordTranscriptSwitch = cloudRecordTranscriptSwitch;
		this.cloudRecordTranscriptTxt = cloudRecordTranscriptTxt;
		this.cloudRecordViewButton = cloudRecordViewButton;
		this.cloudRecordViewTitle = cloudRecordViewTitle;
		this.headerView = headerView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	/**
	 * Inflates {@link WmCloudRecordSettingViewBinding} from the standard layout.
	 */
	@NonNull
	public static WmCloudRecordSettingViewBinding inflate(@NonNull LayoutInflater inflater,
			@NonNull ViewGroup parent) {
		// parent must be non-null. The layout is inflated into it, and it becomes the root that
		// bind searches and stores.
		Objects.requireNonNull(parent, "parent");
		// The two-argument inflate attaches the new views to parent before bind looks for them
		// among parent's descendants.
		inflater.inflate(R.layout.wm_cloud_record_setting_view, parent);
		return bind(parent);
	}

	/**
	 * Binds the given {@link View} to a new {@link WmCloudRecordSettingViewBinding}.
	 */
	@NonNull
	public static WmCloudRecordSettingViewBinding bind(@NonNull View rootView) {
		int id;
		// Each lookup records its ID in id first. A null result breaks out of this block to the
		// error path, which reports that ID.
		missingId: {
			id = R.id.cloudRecordAudioSwitch;
			CheckBox cloudRecordAudioSwitch = ViewBindings.findChildViewById(rootView, id);
			if (cloudRecordAudioSwitch == null) {
				break missingId;
			}

			id = R.id.cloudRecordAudioTxt;
			TextView cloudRecordAudioTxt = ViewBindings.findChildViewById(rootView, id);
			if (cloudRecordAudioTxt == null) {
				break missingId;
			}

			id = R.id.cloudRecordSettingLayout;
			LinearLayout cloudRecordSettingLayout = ViewBindings.findChildViewById(rootView, id);
			if (cloudRecordSettingLayout == null) {
				break missingId;
			}

			id = R.id.cloudRecordTranscriptSwitch;
			CheckBox cloudRecordTranscriptSwitch = ViewBindings.findChildViewById(rootView, id);
			if (cloudRecordTranscriptSwitch == null) {
				break missingId;
			}

			id = R.id.cloudRecordTranscriptTxt;
			TextView cloudRecordTranscriptTxt = ViewBindings.findChildViewById(rootView, id);
			if (cloudRecordTranscriptTxt == null) {
				break missingId;
			}

			id = R.id.cloudRecordViewButton;
			// WMRadioButton comes from the uikit module. The lookup's result is cast to it without
			// a check, so a different view class under this ID fails with a ClassCastException
			// rather than the missing-ID message.
			WMRadioButton cloudRecordViewButton = ViewBindings.findChildViewById(rootView, id);
			if (cloudRecordViewButton == null) {
				break missingId;
			}

			id = R.id.cloudRecordViewTitle;
			TextView cloudRecordViewTitle = ViewBindings.findChildViewById(rootView, id);
			if (cloudRecordViewTitle == null) {
				break missingId;
			}

			id = R.id.headerView;
			HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
			if (headerView == null) {
				break missingId;
			}

			// Argument order must match the constructor's parameters. The three TextViews and two
			// CheckBoxes could be swapped among themselves without a compile error.
			return new WmCloudRecordSettingViewBinding(rootView, cloudRecordAudioSwitch,
					cloudRecordAudioTxt, cloudRecordSettingLayout, cloudRecordTranscriptSwitch,
					cloudRecordTranscriptTxt, cloudRecordViewButton, cloudRecordViewTitle,
					headerView);
		}
		// Only the first missing ID in lookup order is named. If both cloudRecordAudioSwitch and
		// headerView are absent, the message names cloudRecordAudioSwitch.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
