/*
 * Binds the wm_uikit_alert_dialog layout, whose views are inflated straight into a caller-supplied
 * parent; that parent then becomes the binding root. bind looks up seven required descendants by
 * ID in alphabetical order of ID name, each lookup nested inside the success of the one before.
 * The binding is built only when all seven are found, and the first absent one is reported by its
 * resource name. The three ViewStub fields are handed back uninflated, and inflating them is left
 * to the caller.
 */
package com.tencent.wemeet.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.uikit.R;

import java.util.Objects;

public final class WmUikitAlertDialogBinding implements ViewBinding {
    /**
     * This is the parent passed to inflate, or whatever view was given to bind. Every public field
     * is a descendant of it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final View bottomPadding;

    @NonNull
    public final TextView dialogMessage;

    @NonNull
    public final TextView dialogTitle;

    /**
     * A ViewStub removes itself from the hierarchy when inflated, so after inflation this field no
     * longer refers to an attached view. The same applies to singleButtonStub and thirdButtonStub.
     */
    @NonNull
    public final ViewStub doubleButtonStub;

    @NonNull
    public final ViewStub singleButtonStub;

    @NonNull
    public final ViewStub thirdButtonStub;

    @NonNull
    public final LinearLayout topArea;

    private WmUikitAlertDialogBinding(@NonNull View rootView, @NonNull View bottomPadding,
            @NonNull TextView dialogMessage, @NonNull TextView dialogTitle, @NonNull ViewStub doubleButtonStub,
            @NonNull ViewStub singleButtonStub, @NonNull ViewStub thirdButtonStub, @NonNull LinearLayout topArea) {
        this.rootView = rootView;
        this.bottomPadding = bottomPadding;
        this.dialogMessage = dialogMessage;
        this.dialogTitle = dialogTitle;
        this.doubleButtonStub = doubleButtonStub;
        this.singleButtonStub = singleButtonStub;
        this.thirdButtonStub = thirdButtonStub;
        this.topArea = topArea;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WmUikitAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.wm_uikit_alert_dialog, parent);
        // Binding parent means getRoot returns the caller's own view. The lookups then search
        // everything under parent, not only the views just inflated.
        return bind(parent);
    }

    @NonNull
    public static WmUikitAlertDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break leaves id naming the view
        // that was not found. For example, if bottomPadding and dialogMessage exist but
        // dialogTitle does not, control leaves the block with id equal to R.id.dialogTitle.
        missingId: {
            id = R.id.bottomPadding;
            // findChildViewById returns null when no descendant carries the ID. Its generic result
            // is cast to the declared type on assignment, so a view of the wrong type throws
            // ClassCastException instead.
            View bottomPadding = ViewBindings.findChildViewById(rootView, id);
            if (bottomPadding != null) {
                id = R.id.dialogMessage;
                TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
                if (dialogMessage != null) {
                    id = R.id.dialogTitle;
                    TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
                    if (dialogTitle != null) {
                        id = R.id.doubleButtonStub;
                        ViewStub doubleButtonStub = ViewBindings.findChildViewById(rootView, id);
                        if (doubleButtonStub != null) {
                            id = R.id.singleButtonStub;
                            ViewStub singleButtonStub = ViewBindings.findChildViewById(rootView, id);
                            if (singleButtonStub != null) {
                                id = R.id.thirdButtonStub;
                                ViewStub thirdButtonStub = ViewBindings.findChildViewById(rootView, id);
                                if (thirdButtonStub != null) {
                                    id = R.id.topArea;
                                    LinearLayout topArea = ViewBindings.findChildViewById(rootView, id);
                                    if (topArea != null) {
                                        // This line is reached only when all seven lookups
                                        // succeed; every other path ends in the exception below.
                                        return new WmUikitAlertDialogBinding(rootView, bottomPadding, dialogMessage, dialogTitle, doubleButtonStub, singleButtonStub, thirdButtonStub, topArea);
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // getResourceName turns the numeric ID into its full "package:type/entry" name for the
        // message. It throws Resources.NotFoundException if rootView's resources do not know the
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
