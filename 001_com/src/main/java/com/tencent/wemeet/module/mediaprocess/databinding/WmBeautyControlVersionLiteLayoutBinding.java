/*
 * Binds the views of the wm_beauty_control_version_lite_layout, whose root is a RelativeLayout, to
 * typed final fields. It can be built on its own through inflate, or from an existing view through
 * bind, which is how WmActivityUserFaceBeautyBinding wraps its nested lite layout. bind looks up
 * the four required children in order, then takes the root itself as
 * userFaceBeautyControlLiteLayout. It throws a NullPointerException naming the first missing id.
 */
package com.tencent.wemeet.module.mediaprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.mediaprocess.R;

public final class WmBeautyControlVersionLiteLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button beautyLiteReset;

    @NonNull
    public final LinearLayout llSeekbarSimple;

    @NonNull
    public final SeekBar seekBeautyLevelSimple;

    @NonNull
    public final TextView seekTextSimple;

    @NonNull
    public final RelativeLayout userFaceBeautyControlLiteLayout;

    private WmBeautyControlVersionLiteLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull Button beautyLiteReset, @NonNull LinearLayout llSeekbarSimple,
            @NonNull SeekBar seekBeautyLevelSimple, @NonNull TextView seekTextSimple,
            @NonNull RelativeLayout userFaceBeautyControlLiteLayout) {
        this.rootView = rootView;
        this.beautyLiteReset = beautyLiteReset;
        this.llSeekbarSimple = llSeekbarSimple;
        this.seekBeautyLevelSimple = seekBeautyLevelSimple;
        this.seekTextSimple = seekTextSimple;
        this.userFaceBeautyControlLiteLayout = userFaceBeautyControlLiteLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WmBeautyControlVersionLiteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmBeautyControlVersionLiteLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is returned. parent must be non-null if
        // attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.wm_beauty_control_version_lite_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmBeautyControlVersionLiteLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A null lookup breaks out with id still set to the failed id, which the code after the
        // block turns into the error message.
        missingId: {
            id = R.id.beautyLiteReset;
            Button beautyLiteReset = ViewBindings.findChildViewById(rootView, id);
            if (beautyLiteReset == null) {
                break missingId;
            }

            id = R.id.llSeekbarSimple;
            LinearLayout llSeekbarSimple = ViewBindings.findChildViewById(rootView, id);
            if (llSeekbarSimple == null) {
                break missingId;
            }

            id = R.id.seekBeautyLevelSimple;
            SeekBar seekBeautyLevelSimple = ViewBindings.findChildViewById(rootView, id);
            if (seekBeautyLevelSimple == null) {
                break missingId;
            }

            id = R.id.seekTextSimple;
            TextView seekTextSimple = ViewBindings.findChildViewById(rootView, id);
            if (seekTextSimple == null) {
                break missingId;
            }

            // Unlike the other bindings here, the root is cast only after the child lookups. A
            // root that is not a RelativeLayout but has all four children therefore fails with
            // ClassCastException at this line rather than earlier.
            RelativeLayout userFaceBeautyControlLiteLayout = (RelativeLayout) rootView;

            return new WmBeautyControlVersionLiteLayoutBinding((RelativeLayout) rootView, beautyLiteReset,
                    llSeekbarSimple, seekBeautyLevelSimple, seekTextSimple, userFaceBeautyControlLiteLayout);
        }
        // For example, a root lacking both seekBeautyLevelSimple and seekTextSimple reports
        // seekBeautyLevelSimple, the first of them searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
