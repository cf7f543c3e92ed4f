/*
 * Four-way priority picker whose options stand for none, low, medium and high. Exactly one option
 * is shown checked at a time. The chosen index, 0 to 3, is kept in mSelection and read back with
 * getSelection. Taps and setSelection both go through the same path that updates the check marks.
 */
package im.yixin.b.qiye.module.todo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import im.yixin.qiye.R;

/**
 * 选取优先级--无，低，中，高
 */

public class TaskPrioritySelector extends LinearLayout implements View.OnClickListener {

    private CheckedTextView mPiroNo;

    private CheckedTextView mPiroLow;

    private CheckedTextView mPiroMid;

    private CheckedTextView mPiroHigh;

    /**
     * Index of the checked option; 0 is the first, and 3 is mPiroHigh.
     */
    private int mSelection;

    public int getSelection() {
        return mSelection;
    }

    public TaskPrioritySelector(Context context) {
        this(context, null);
    }

    public TaskPrioritySelector(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskPrioritySelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_task_priority, this);
        mPiroNo = (CheckedTextView) findViewById(R.id.piro_no);
        mPiroLow = (CheckedTextView) findViewById(R.id.piro_low);
        mPiroMid = (CheckedTextView) findViewById(R.id.piro_mid);
        mPiroHigh = (CheckedTextView) findViewById(R.id.piro_high);

        mPiroNo.setOnClickListener(this);
        mPiroLow.setOnClickListener(this);
        mPiroMid.setOnClickListener(this);
        mPiroHigh.setOnClickListener(this);

        // Starts with the first option (index 0) checked.
        setSelection(0);
    }

    /**
     * Checks only the view whose index matches and unchecks the rest. A value outside 0 to 3
     * unchecks all four but is still stored and returned by getSelection.
     */
    public void setSelection(int selection) {
        mPiroNo.setChecked(selection == 0);
        mPiroLow.setChecked(selection == 1);
        mPiroMid.setChecked(selection == 2);
        mPiroHigh.setChecked(selection == 3);
        mSelection = selection;
    }

    @Override
    public void onClick(View v) {
        // A click from any other view id falls through to 0, selecting the first option.
        int selection = 0;
        switch (v.getId()) {
            case R.id.piro_no:
                selection = 0;
                break;
            case R.id.piro_low:
                selection = 1;
                break;
            case R.id.piro_mid:
                selection = 2;
                break;
            case R.id.piro_high:
                selection = 3;
                break;
        }
        setSelection(selection);
    }
}
