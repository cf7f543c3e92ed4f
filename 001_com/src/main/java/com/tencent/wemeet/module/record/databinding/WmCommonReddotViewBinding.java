/*
 * Binds a small layout whose root is itself a FrameLayout holding an image view. inflate creates a
 * standalone root, optionally adds it to a parent, and binds that new root. The root is therefore
 * exposed both by getRoot and as redDotContainer.
 */
package com.tencent.wemeet.module.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.record.R;

/**
 * View binding for the WmCommonReddot view.
 */
public final class WmCommonReddotViewBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final FrameLayout redDotContainer;

	@NonNull
	public final AppCompatImageView redDotImgView;

	private WmCommonReddotViewBinding(@NonNull FrameLayout rootView,
			@NonNull FrameLayout redDotContainer, @NonNull AppCompatImageView redDotImgView) {
		this.rootView = rootView;
		this.redDotContainer = redDotContainer;
		this.redDotImgView = redDotImgView;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates {@link WmCommonReddotViewBinding} from the standard layout.
	 */
	@NonNull
	public static WmCommonReddotViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates {@link WmCommonReddotViewBinding} from the standard layout.
	 */
	@NonNull
	public static WmCommonReddotViewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing false stops the inflater from attaching the view. A parent, if given, only
		// supplies layout parameters, and any attaching is done just below.
		View root = inflater.inflate(R.layout.wm_common_reddot_view, parent, false);
		if (attachToParent) {
			// parent is marked nullable, but it must be non-null whenever attachToParent is true,
			// because addView is called on it.
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Binds the given {@link View} to a new {@link WmCommonReddotViewBinding}.
	 */
	@NonNull
	public static WmCommonReddotViewBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// The root itself serves as the container, so no lookup is made for it. A root that is
			// not a FrameLayout throws a ClassCastException here rather than the missing-ID error.
			FrameLayout redDotContainer = (FrameLayout) rootView;

			id = R.id.redDotImgView;
			AppCompatImageView redDotImgView = ViewBindings.findChildViewById(rootView, id);
			if (redDotImgView == null) {
				break missingId;
			}

			// rootView and redDotContainer are the same object, passed twice so that both fields
			// are filled.
			return new WmCommonReddotViewBinding((FrameLayout) rootView, redDotContainer, redDotImgView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
