/*
 * Shows the roles and departments handed in as arguments as one list, with a label row heading
 * each non-empty group, and hands them back as the activity result when back is pressed.
 * newInstance stores the two sets in the arguments. onActivityCreated builds an empty adapter and
 * then calls parseArguments to fill the adapter's item list. viewHolderAtPosition picks a row
 * class by item type, and onBackPressed reads the same item list back into two sets. A watermark
 * image is drawn after the first layout and drawn again when the matching user-info request
 * reports back through onReceiveRemote.
 */
package im.yixin.b.qiye.module.selector.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.common.ui.views.watermark.WatermarkHelper;
import im.yixin.b.qiye.common.util.IntCompareUtil;
import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.selector.RolesConstant;
import im.yixin.b.qiye.module.selector.adapter.SelectedDepartAdapter;
import im.yixin.b.qiye.module.selector.viewholder.SelectedDepartLabelViewHolder;
import im.yixin.b.qiye.module.selector.viewholder.SelectedDepartViewHolder;
import im.yixin.b.qiye.network.http.trans.GetUserInfoTrans;
import im.yixin.b.qiye.network.http.trans.base.HttpTrans;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

/**
 * 已选部门
 */
public class SelectedDepartsFragment extends TFragment implements ViewHolderFactory {

    private ListView lvDepartments;
    private SelectedDepartAdapter mAdapter;
    private View tvEmptyView;
    private View imgWaterMarker;
    /**
     * Request handle returned by the first WatermarkHelper.show call; onReceiveRemote compares
     * incoming results against it to recognize its own response.
     */
    private HttpTrans mFetchContactHttpTrans;

    /**
     * Either set may be null or empty; parseArguments then skips that group along with its label
     * row.
     */
    public static SelectedDepartsFragment newInstance(HashSet<String> departs, HashSet<String> roles) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("departs", departs);
        bundle.putSerializable("roles", roles);
        SelectedDepartsFragment fragment = new SelectedDepartsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_selected_departs, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        imgWaterMarker = getView().findViewById(R.id.img_watermark);
        lvDepartments = (ListView) getView().findViewById(R.id.lv_departments);
        tvEmptyView = getView().findViewById(R.id.tv_no_dep_hint);
        // The hint view appears only when the adapter has no items, which happens when both
        // argument sets are null or empty.
        lvDepartments.setEmptyView(tvEmptyView);
        mAdapter = new SelectedDepartAdapter(getActivity(), new ArrayList<SelectedDepartAdapter.SelectedDepartItem>(), this);
        lvDepartments.setAdapter(mAdapter);
        // The watermark is drawn only after a layout pass, so the image view has its final size
        // when WatermarkHelper draws into it.
        imgWaterMarker.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so the watermark request is started only once,
                // even though later layouts fire again.
                imgWaterMarker.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mFetchContactHttpTrans = WatermarkHelper.show(imgWaterMarker, true, false, false);
            }
        });
        // Must run after the adapter is created, because it appends straight into mAdapter's item
        // list.
        parseArguments();
    }

    // Item types: 0 role label, 1 department label, 2 role, 3 department
    @SuppressWarnings("unchecked")
    private void parseArguments() {
        HashSet<String> roles = (HashSet<String>) getArguments().getSerializable("roles");
        HashSet<String> departs = (HashSet<String>) getArguments().getSerializable("departs");
        // Roles go first: a label item, then each role sorted. For example, roles {x, y} whose
        // RolesConstant indexes are 1 and 0 come out as label, y, x.
        if (roles != null && roles.size() > 0) {
            mAdapter.getItems().add(new SelectedDepartAdapter.SelectedDepartItem() {
                @Override
                public String getName() {
                    return getRoleLabel();
                }

                @Override
                public String getId() {
                    // A label's id is its own text, so it never matches a role or department id
                    // when the list is read back.
                    return getName();
                }

                @Override
                public int getType() {
                    return 0;
                }
            });
            ArrayList<String> sortedRoles = new ArrayList<>(roles);
            Collections.sort(sortedRoles, new Comparator<String>() {
                @Override
                public int compare(String s1, String s2) {
                    // Sorts ascending by each role's RolesConstant index, not by the role string.
                    return IntCompareUtil.compare(RolesConstant.getIndex(s1), RolesConstant.getIndex(s2));
                }
            });
            for (String role : sortedRoles) {
                SelectedDepartAdapter.SelectedDepartItem item = new SelectedDepartAdapter.SelectedDepartItem() {
                    @Override
                    public String getName() {
                        return role;
                    }

                    @Override
                    public String getId() {
                        return role;
                    }

                    @Override
                    public int getType() {
                        return 2;
                    }
                };
                mAdapter.getItems().add(item);
            }
        }
        // Departments follow the roles in HashSet iteration order and are not sorted.
        if (departs != null && departs.size() > 0) {
            mAdapter.getItems().add(new SelectedDepartAdapter.SelectedDepartItem() {
                @Override
                public String getName() {
                    return getDepartLabel();
                }

                @Override
                public String getId() {
                    return getName();
                }

                @Override
                public int getType() {
                    return 1;
                }
            });
            for (String depart : departs) {
                SelectedDepartAdapter.SelectedDepartItem item = new SelectedDepartAdapter.SelectedDepartItem() {
                    @Override
                    public String getName() {
                        // The name is looked up in DepartmentDataCache on every call instead of
                        // being stored, so it reflects the cache at the time the row is drawn.
                        return DepartmentDataCache.getInstance().getDepartment(depart).getName();
                    }

                    @Override
                    public String getId() {
                        return depart;
                    }

                    @Override
                    public int getType() {
                        return 3;
                    }
                };
                mAdapter.getItems().add(item);
            }
        }
        // Items are added to the adapter's list directly, so the list view is refreshed only by
        // this call.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        // Only action 2009 is handled; its payload is cast to GetUserInfoTrans.
        if (2009 == remote.action) {
            GetUserInfoTrans trans = (GetUserInfoTrans) remote.getObject();
            // Reacts only to the response of the request started by the layout listener.
            if (trans.same(mFetchContactHttpTrans)) {
                // Draws the watermark again with the first flag false; the returned handle is
                // discarded here.
                WatermarkHelper.show(imgWaterMarker, false, false, false);
            }
        }
    }

    @Override
    public Class<? extends BaseViewHolder> viewHolderAtPosition(int position) {
        SelectedDepartAdapter.SelectedDepartItem item = mAdapter.getItems().get(position);
        // Both label types share one row class. Everything else goes through getViewHolder, so a
        // subclass can swap the row class for role and department items.
        if (item.getType() == 1 || item.getType() == 0) {
            return SelectedDepartLabelViewHolder.class;
        }
        return getViewHolder(item);
    }

    protected Class<? extends BaseViewHolder> getViewHolder(SelectedDepartAdapter.SelectedDepartItem item) {
        return SelectedDepartViewHolder.class;
    }

    @Override
    public boolean enabled(int position) {
        // Every row reports itself as enabled, label rows included.
        return true;
    }

    /**
     * 点物理Back返回按钮，部门选择完成
     */
    public void onBackPressed() {
        Intent intent = new Intent();
        HashSet<String> roles = new HashSet<String>(4);
        HashSet<String> departs = new HashSet<String>();
        // Rebuilds the result from the current items: type 2 ids become roles, type 3 ids become
        // departments, and label rows are skipped.
        for (SelectedDepartAdapter.SelectedDepartItem item : mAdapter.getItems()) {
            if (item.getType() == 2) {
                roles.add(item.getId());
            } else if (item.getType() == 3) {
                departs.add(item.getId());
            }
        }
        // Both extras are always set, even as empty sets, under the same keys newInstance uses.
        intent.putExtra("roles", roles);
        intent.putExtra("departs", departs);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public int getViewTypeCount() {
        // Two view types, matching the two row classes that viewHolderAtPosition returns by
        // default.
        return 2;
    }

    /**
     * Protected so a subclass can change the group heading text.
     */
    protected String getDepartLabel() {
        return "已选部门";
    }

    protected String getRoleLabel() {
        return "已选角色";
    }
}
