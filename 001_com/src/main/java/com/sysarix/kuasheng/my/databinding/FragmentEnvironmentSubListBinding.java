/*
 * Binds the fragment_environment_sub_list layout, a LinearLayout root around one RecyclerView.
 * Both inflate methods funnel into bind, which finds the list by id and builds the binding through
 * the private constructor.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.my.R;

public final class FragmentEnvironmentSubListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvEnvironment;

    private FragmentEnvironmentSubListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvEnvironment) {
        this.rootView = rootView;
        this.rvEnvironment = rvEnvironment;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnvironmentSubListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnvironmentSubListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout parameters here; attaching is done afterwards by addView,
        // so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_environment_sub_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnvironmentSubListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // rvEnvironment is the only required child, so R.id.rvEnvironment is the only id this
            // method can report as missing.
            id = R.id.rvEnvironment;
            RecyclerView rvEnvironment = ViewBindings.findChildViewById(rootView, id);
            if (rvEnvironment == null) {
                break missingId;
            }

            // The root cast runs only after the lookup succeeds, so a wrong root type throws
            // ClassCastException rather than the missing-view exception.
            return new FragmentEnvironmentSubListBinding((LinearLayout) rootView, rvEnvironment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
