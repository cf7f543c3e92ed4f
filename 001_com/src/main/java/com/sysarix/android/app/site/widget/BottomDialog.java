/*
 * Builds a Material bottom sheet dialog around an inflated layout that the user can cancel with
 * back or a tap outside. The sheet's container is made transparent so the layout's own background
 * shows. The sheet is made non-hideable, and a state callback covers the hidden state anyway: it
 * dismisses the dialog and sets the sheet back to collapsed.
 */
package com.sysarix.android.app.site.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomDialog {
    public static BottomSheetDialog createDialog(Context context, int layoutId) {
        // Passes 0 as the theme, leaving the theme choice to BottomSheetDialog.
        return createDialog(context, layoutId, 0);
    }
    public static BottomSheetDialog createDialog(Context context, int layoutId, int theme) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, theme);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // Inflated with a null parent; setContentView then places the view inside the sheet frame,
        // which becomes its parent.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        bottomSheetDialog.setContentView(view);
        // If the parent is not a ViewGroup or is missing, the exception is caught and the dialog
        // is still returned with the default sheet background.
        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // design_bottom_sheet is the Material id of the sheet frame, whose behavior controls
        // dragging and states.
        BottomSheetBehavior<View> sheetBehavior = BottomSheetBehavior.from(bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet));
        sheetBehavior.setHideable(false);

        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Collapsing after dismissing means a later show of the same dialog does not open
                // on a hidden sheet.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetDialog.dismiss();
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        return bottomSheetDialog;
    }
}
