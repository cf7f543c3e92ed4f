/*
 * Binds the activity_file_display layout to typed fields. inflate turns the layout into a view
 * tree, then bind looks up the reader view, the toolbar and the tv_gun_title text by ID and hands
 * them to the private constructor. Callers reach the views through getRoot and the three public
 * fields. bind fails at once with a NullPointerException if any of the three is absent.
 */
package com.sysarix.kuasheng.common.webivew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.webivew.R;
import com.sysarix.kuasheng.common.webview.ui.FileReaderView;

public final class ActivityFileDisplayBinding implements ViewBinding {
    public final FileReaderView documentReaderView;
    private final LinearLayout rootView;
    public final Toolbar titleToolBar;
    public final TextView tvGunTitle;

    private ActivityFileDisplayBinding(LinearLayout linearLayout, FileReaderView fileReaderView, Toolbar toolbar, TextView textView) {
        this.rootView = linearLayout;
        this.documentReaderView = fileReaderView;
        this.titleToolBar = toolbar;
        this.tvGunTitle = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityFileDisplayBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater gets the parent only for layout parameters and never attaches the view. When z
     * is true the view is added here instead, so viewGroup must then be non-null.
     */
    public static ActivityFileDisplayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_file_display, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityFileDisplayBinding bind(View view) {
        // i always holds the ID being looked up. If, say, the toolbar is missing, the exception
        // below names title_tool_bar rather than the first ID checked, and the root is cast to
        // LinearLayout only after all three views are found.
        int i = R.id.documentReaderView;
        FileReaderView fileReaderView = (FileReaderView) ViewBindings.findChildViewById(view, i);
        if (fileReaderView != null) {
            i = R.id.title_tool_bar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
            if (toolbar != null) {
                i = R.id.tv_gun_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    return new ActivityFileDisplayBinding((LinearLayout) view, fileReaderView, toolbar, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
