package im.yixin.b.qiye.module.todo.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.common.ui.views.dialog.ActionSheetDialog;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.todo.SystemLabelType;
import im.yixin.b.qiye.module.todo.adapter.EmptyViewHolder;
import im.yixin.b.qiye.module.todo.adapter.LabelsAdapter;
import im.yixin.b.qiye.module.todo.adapter.LabelsDrawerViewHolder;
import im.yixin.b.qiye.module.todo.data.Label;
import im.yixin.b.qiye.module.todo.data.source.LabelsRemote;
import im.yixin.b.qiye.network.http.code.HttpResHintUtils;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.List;

public class LabelsFragment extends TFragment implements ViewHolderFactory {

    /**
     * Becomes true only at the end of onViewCreated, after the adapter and list view exist;
     * refreshLabels checks it so a push from the parent before then is dropped instead of touching
     * null fields.
     */
    private boolean mInit;
    private LabelsAdapter mLabelsAdapter;
    private ListView mLabelListView;
    /**
     * The pending delete request; onReceiveRemote reacts only to a reply for this object, and a
     * second delete replaces it, so a reply to the earlier one is then ignored.
     */
    private FNHttpsTrans mFNHttpsTrans;

    /**
     * The arguments bundle is empty and nothing in this class reads it.
     */
    public static LabelsFragment newInstance() {
        Bundle args = new Bundle();
        LabelsFragment instance = new LabelsFragment();
        instance.setArguments(args);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_labels, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLabelListView = (ListView) findView(R.id.label_list);
        mLabelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mLabelListView.setItemChecked(position, true);
                Label label = (Label) parent.getItemAtPosition(position);
                Fragment fragment = getParentFragment();
                if (fragment instanceof TodoFragment) {
                    ((TodoFragment) fragment).changeLabel(label, true);
                }
            }
        });
        mLabelListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                final Label label = (Label) parent.getItemAtPosition(position);
                // System labels get no menu, yet true is still returned so the long press is
                // consumed and no ordinary click follows it.
                if (SystemLabelType.isSystemLabel(label.getId())){
                    return true;
                }
                showLongClickMenu(label);
                return true;
            }
        });
        findView(R.id.add_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null label opens SetLabelActivity in create mode.
                SetLabelActivity.start(getActivity(), null);
            }
        });

        // The adapter starts empty and uses this fragment as its ViewHolderFactory; rows arrive
        // only through refreshLabels.
        mLabelsAdapter = new LabelsAdapter(view.getContext(), new ArrayList<Label>(), this);
        mLabelListView.setAdapter(mLabelsAdapter);
        // Set before asking the parent for labels: if updateLabels answers at once through
        // refreshLabels, the flag must already be true or that list would be dropped.
        mInit = true;

        Fragment fragment = getParentFragment();
        if (fragment instanceof TodoFragment) {
            ((TodoFragment) fragment).updateLabels();
        }
    }

    private void showLongClickMenu(final Label label) {
        ActionSheetDialog dialog = new ActionSheetDialog(getActivity());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setHeaderTitle(label.getName());
        // First item reopens SetLabelActivity with this label, i.e. edit mode.
        dialog.addItem("", new ActionSheetDialog.ActionSheetItemListener() {
            @Override
            public void onClick() {
                SetLabelActivity.start(getActivity(), label);
            }
        });
        // Second item asks for confirmation; only OK shows a loading dialog and sends the delete,
        // cancel does nothing.
        dialog.addItem("", new ActionSheetDialog.ActionSheetItemListener() {
            @Override
            public void onClick() {
                ConfirmDialog.create(getActivity(), "", "删除分类后分类中的待办将变为无分类状态，确认删除？",
                        false, new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void doOkAction() {
                                LoadingDialog.show(getActivity(), "", true);
                                mFNHttpsTrans = LabelsRemote.deleteLabel(label.getId());
                            }

                            @Override
                            public void doCancelAction() {
                            }
                        }).show();
            }
        });
        dialog.show();
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        // 2136: result of a label delete request
        if (remote.action == 2136) {
            FNHttpsTrans trans = (FNHttpsTrans) remote.getObject();
            // Other requests reporting the same action are skipped, so the loading dialog is
            // dismissed only for this fragment's delete; the list itself is not rebuilt here.
            if (trans.same(mFNHttpsTrans)) {
                LoadingDialog.dismiss();
                if (trans.isSuccess()) {
                    ToastUtil.showToast(AccountHelper.getContext(), "");
                } else {
                    HttpResHintUtils.showHint(AccountHelper.getContext(), trans);
                }
            }
        }
    }

    @Override
    public Class<? extends BaseViewHolder> viewHolderAtPosition(int position) {
        // Example: the OutOfDate system label with taskNum 0 gets EmptyViewHolder, while the same
        // label with 3 tasks, like every other label, gets LabelsDrawerViewHolder.
        Label label = mLabelsAdapter.getItems().get(position);
        if (label.getId() == SystemLabelType.OutOfDate.id && label.getTaskNum() == 0) {
            return EmptyViewHolder.class;
        }
        return LabelsDrawerViewHolder.class;
    }

    @Override
    public boolean enabled(int position) {
        return true;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Replaces the adapter's rows with labels, then checks the first row equal to current.
     * Example: labels [A, B, C] with current B checks row 1; if current is not in the list, row 0
     * is checked. current is dereferenced whenever labels is non-empty, so it must not be null
     * then.
     */
    public void refreshLabels(List<Label> labels, Label current) {
        if (!mInit) {
            return;
        }
        mLabelsAdapter.getItems().clear();
        mLabelsAdapter.getItems().addAll(labels);
        mLabelsAdapter.notifyDataSetChanged();

        int index = 0;
        for (int i = 0; i < labels.size(); i++) {
            if (current.equals(labels.get(i))) {
                index = i;
                break;
            }
        }
        mLabelListView.setItemChecked(index, true);
    }
}
