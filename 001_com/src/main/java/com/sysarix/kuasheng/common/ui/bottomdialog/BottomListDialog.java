/*
 * Bottom sheet that lists divider and label rows in a vertical RecyclerView. Callers chain addItem
 * and setOnClickListener before the dialog is shown; onCreate then builds the adapter over mItems.
 * A tap on a label row dismisses the sheet and then forwards the view, item and position to the
 * caller's listener.
 */
package com.sysarix.kuasheng.common.ui.bottomdialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sysarix.kuasheng.common.ui.R;
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter;

import java.util.ArrayList;

public class BottomListDialog extends BottomSheetDialog {
    private RecyclerView recyclerView;
    private KyeMultiTypeAdapter adapter;
    /**
     * addItem only appends here and nothing notifies the adapter afterwards, so items should be
     * added before the dialog is first shown.
     */
    private ArrayList<Object> mItems = new ArrayList<>();
    /**
     * Must be set before any label is tapped, since the click lambda calls it without a null
     * check.
     */
    private BottomLabelItemListener onItemClickListener;

    public BottomListDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetEdit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_list_sheet_dialog);
        initRv();
        // Runs after setContentView, once the window exists, and stretches it to fill the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // design_bottom_sheet is the Material container the content sits in; making it transparent
        // lets the layout's own background show.
        View view = getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        view.setBackgroundResource(android.R.color.transparent);
    }

    private void initRv() {
        recyclerView = findViewById(R.id.recycler);
        // Only these two item classes are registered, so addItem should be given BottomDividerItem
        // or BottomLabelItem objects.
        adapter = new KyeMultiTypeAdapter();

        //1分割线
        adapter.register(BottomDividerItem.class, new BottomDividerBinder());

        //2标签
        adapter.register(BottomLabelItem.class, new BottomLabelBinder((view, item, position) -> {
            // Dismissing first means the caller's listener runs after the sheet has closed.
            dismiss();
            onItemClickListener.onItemClick(view, item, position);
        }));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        adapter.setItems(mItems);
    }

    /**
     * Returns this for chaining, for example new
     * BottomListDialog(ctx).addItem(a).setOnClickListener(l).show().
     */
    public BottomListDialog addItem(Object object) {
        mItems.add(object);
        return this;
    }

    public BottomListDialog setOnClickListener(BottomLabelItemListener listener) {
        this.onItemClickListener = listener;
        return this;
    }
}
