/*
 * Lets the user pick one label for a task and hands it back to the caller as an activity result
 * with request code 1. The list is LabelsManager's labels plus an empty label appended last, and
 * the row whose id matches the incoming label is checked. The action-bar button sets RESULT_OK
 * with the checked label only when its id differs from the one the screen opened with, then
 * finishes. Adding a label goes through SetLabelActivity with request code 2; when that returns OK
 * its label becomes the selection and the list is rebuilt.
 */
package im.yixin.b.qiye.module.todo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.util.ui.ActionBarHelper;
import im.yixin.b.qiye.module.todo.adapter.LabelViewHolder;
import im.yixin.b.qiye.module.todo.adapter.LabelsAdapter;
import im.yixin.b.qiye.module.todo.data.Label;
import im.yixin.b.qiye.module.todo.data.source.LabelsManager;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.List;

public class LabelsListActivity extends TActionBarActivity implements ViewHolderFactory {

    /**
     * The label the screen opened with, or an empty label; only its id is used, to decide whether
     * a result is returned.
     */
    private Label mOriginalLabel;
    private Label mSelectedLabel;

    private ListView mLabelListView;
    private LabelsAdapter mAdapter;

    private TextView mAddLabelButton;

    /**
     * Both overloads use request code 1 and the "label" extra; this one starts from the fragment,
     * so Android delivers the result to the fragment's onActivityResult.
     */
    public static void start(Fragment fragment, Label currentLabel) {
        Intent intent = new Intent(fragment.getActivity(), LabelsListActivity.class);
        intent.putExtra("label", currentLabel);
        fragment.startActivityForResult(intent, 1);
    }

    public static void start(Activity activity, Label currentLabel) {
        Intent intent = new Intent(activity, LabelsListActivity.class);
        intent.putExtra("label", currentLabel);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_todo_labels);

        ActionBarHelper.addTextButton(this, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: opened with id 5 and the checked row still has id 5, so no result is
                // set and the caller receives the default canceled result with no data.
                mSelectedLabel = mAdapter.getItems().get(mLabelListView.getCheckedItemPosition());
                if (mOriginalLabel.getId() != mSelectedLabel.getId()) {
                    Intent intent = new Intent();
                    intent.putExtra("label", mSelectedLabel);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });

        mLabelListView = (ListView) findViewById(R.id.label_list_view);
        mLabelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With CHOICE_MODE_SINGLE, set below, checking this row clears the previous check.
                mLabelListView.setItemChecked(position, true);
            }
        });

        mAddLabelButton = (TextView) findViewById(R.id.add_label_button);
        mAddLabelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create mode; SetLabelActivity answers with request code 2, handled in
                // onActivityResult.
                SetLabelActivity.start(getContext(), null);
            }
        });

        mAdapter = new LabelsAdapter(this, new ArrayList<Label>(), this);
        mLabelListView.setAdapter(mAdapter);
        mLabelListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // A missing extra falls back to an empty label, so the empty row appended in update can be
        // the one matched by id and checked.
        mSelectedLabel = (Label) getIntent().getSerializableExtra("label");
        if (mSelectedLabel == null) {
            mSelectedLabel = Label.createEmptyLabel();
        }
        mOriginalLabel = mSelectedLabel;
        update();
    }

    private void update() {
        mAdapter.getItems().clear();
        LabelsManager manager = LabelsManager.getInstance();
        List<Label> labels = manager.getLabels(false);
        // The empty label is added to the list returned by the manager, then copied into the
        // adapter as the last row.
        labels.add(Label.createEmptyLabel());
        mAdapter.getItems().addAll(labels);
        mAdapter.notifyDataSetChanged();

        // Checks the first row whose id matches the selection and stops. Example: ids [3, 7,
        // empty] with selection 7 checks row 1; with no match no row is checked here.
        for (int index = 0; index < labels.size(); index++) {
            if (mSelectedLabel.getId() == labels.get(index).getId()) {
                mLabelListView.setItemChecked(index, true);
                return;
            }
        }
    }

    @Override
    public void onReceiveRemote(Remote remote) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 comes from SetLabelActivity, whose result carries the saved label under
        // "label"; selecting it before the rebuild leaves the new label checked.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            mSelectedLabel = (Label) data.getSerializableExtra("label");
            update();
        }
    }

    @Override
    public Class<? extends BaseViewHolder> viewHolderAtPosition(int position) {
        return LabelViewHolder.class;
    }

    @Override
    public boolean enabled(int position) {
        return true;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }
}
