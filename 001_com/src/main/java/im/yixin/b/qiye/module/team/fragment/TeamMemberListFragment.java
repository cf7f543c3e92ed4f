/*
 * Shows a team's members as a letter-indexed, searchable list and opens an action sheet for a
 * tapped member whose entries depend on the role stored in teamMember. Rows come from
 * TeamMemberDataProvider, which delegates to TeamMemberProvider, and pass through
 * ContactDataAdapter, where TeamMemberGroupStrategy puts one item type into an owner/manager
 * section and the rest into the base strategy's groups. A row tap stores the member in
 * selectedMember and rebuilds menuItems, and onClick later acts on that stored member by the
 * tapped menu position. Remote events reload the list, redraw the watermark or continue the
 * add-admin flow that onClick starts with an HTTP check. The adapter and dialog are created in
 * onActivityCreated, and loadMembers, onItemClick and onQueryTextChange all dereference them.
 */
package im.yixin.b.qiye.module.team.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.search.SearchQuery;
import im.yixin.b.qiye.common.ui.adapter.BaseListAdapter;
import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.common.ui.views.dialog.ActionMenuItemViewHolder;
import im.yixin.b.qiye.common.ui.views.dialog.ActionSheetDialog;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.ui.views.liv.LetterIndexHelper;
import im.yixin.b.qiye.common.ui.views.liv.LetterIndexView;
import im.yixin.b.qiye.common.ui.views.watermark.WatermarkHelper;
import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.module.contact.ContactGroupStrategy;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.card.ProfileCardActivity;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.item.LabelItem;
import im.yixin.b.qiye.module.contact.provider.DataProvider;
import im.yixin.b.qiye.module.contact.viewholder.LabelViewHolder;
import im.yixin.b.qiye.module.session.SessionHelper;
import im.yixin.b.qiye.module.team.action.RemoveMemberCallback;
import im.yixin.b.qiye.module.team.helper.TeamAdminHelper;
import im.yixin.b.qiye.module.team.provider.TeamMemberProvider;
import im.yixin.b.qiye.module.team.model.TeamMemberContact;
import im.yixin.b.qiye.module.team.viewholder.TeamMemberViewHolder;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.HttpResHintUtils;
import im.yixin.b.qiye.network.http.trans.CheckAddAdminsTrans;
import im.yixin.b.qiye.nim.NimKit;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员联系人列表
 */
public class TeamMemberListFragment extends TFragment implements DialogInterface.OnClickListener,
        SearchView.OnQueryTextListener, AdapterView.OnItemClickListener, ViewHolderFactory {
    // view
    private ListView listView;
    /**
     * Shown only when the provider found nothing for a non-empty query (see onPostLoad), so a
     * plain load with no rows leaves it hidden.
     */
    View emptyView;

    // liv相关
    private LetterIndexHelper letterIndex;
    /**
     * Owns the grouped member rows; it calls TeamMemberDataProvider on each load or query and also
     * builds the letter index.
     */
    private ContactDataAdapter adapter;

    // menu
    private SearchView searchView;
    private MenuItem searchItem;

    // menu dialog
    private ActionSheetDialog actionDialog;
    /**
     * Labels for the action sheet, shared by reference with memberAdapter; the order in which
     * onItemClick adds them decides what each position means to onClick.
     */
    private List<Pair<?, ?>> menuItems = new ArrayList<>();
    private BaseAdapter memberAdapter;
    /**
     * Membership read from the intent's EXTRA_DATA; its type alone chooses the menu entries and
     * whether position 2 toggles admin or deletes.
     */
    private TeamMember teamMember;
    /**
     * Team id from the intent's EXTRA_ID, used for loading, admin changes and member removal.
     */
    private String teamId;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_member_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView = (ListView) getView().findViewById(R.id.lv_team_member);
        listView.setOnItemClickListener(this);
        // Any scroll-state change hides the soft keyboard, so scrolling search results dismisses
        // it.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 收起键盘
                showKeyboard(false);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        emptyView = this.findView(R.id.empty_view);
        setHasOptionsMenu(true);

        teamId = getActivity().getIntent().getStringExtra("EXTRA_ID");
        teamMember = (TeamMember) getActivity().getIntent().getSerializableExtra("EXTRA_DATA");
        // The provider keeps teamId and passes the type value to DataProvider unchanged.
        TeamMemberDataProvider provider = new TeamMemberDataProvider(teamId, 3);
        adapter = new ContactDataAdapter(getActivity(), new TeamMemberGroupStrategy(), provider) {
            @Override
            protected void onPostLoad(boolean emptyProvider, String queryInfo, boolean emptyResult, int groupCount) {
                super.onPostLoad(emptyProvider, queryInfo, emptyResult, groupCount);
                // Both conditions are needed; for example, an empty provider with query "" keeps
                // the view GONE.
                emptyView.setVisibility(emptyProvider && !TextUtils.isEmpty(queryInfo) ? View.VISIBLE : View.GONE);
            }
        };
        // View holder keys must match the item types produced by
        // TeamMemberProvider.provide; -1 is the label row. 196609 is also the type that
        // TeamMemberGroupStrategy places in the owner/manager group.
        adapter.addViewHolder(-1, LabelViewHolder.class);
        adapter.addViewHolder(196609, TeamMemberViewHolder.class);
        // Both member item types use the same row holder; they differ only in how the group
        // strategy sorts them.
        adapter.addViewHolder(196610, TeamMemberViewHolder.class);
        listView.setAdapter(adapter);

        LetterIndexView idx = (LetterIndexView) getView().findViewById(R.id.liv_index);
        idx.setNormalColor(getResources().getColor(R.color.contacts_letters_color));
        ImageView dot = (ImageView) getView().findViewById(R.id.img_hit_letter);
        TextView letter = (TextView) getView().findViewById(R.id.tv_hit_letter);
        // Links the side letter bar to the list so a touched letter scrolls to its group and shows
        // the hit letter and dot overlay.
        letterIndex = adapter.createLivIndex(listView, idx, letter, dot);
        letterIndex.show();

        // The null check makes the dialog and its adapter once per fragment instance, so later
        // taps only refill menuItems.
        if (actionDialog == null) {
            // Passing this as the ViewHolderFactory makes every sheet row an
            // ActionMenuItemViewHolder.
            memberAdapter = new BaseListAdapter<>(getActivity(), menuItems, this);
            actionDialog = new ActionSheetDialog(getActivity(), (byte) 0);
            actionDialog.setAdapter(memberAdapter).setOnClickListener(this);
        }
        loadMembers();

        WatermarkHelper.show(listView, false, false, false);

    }

    @Override
    public Class<? extends BaseViewHolder> viewHolderAtPosition(int position) {
        // The action sheet has one row type, so every position uses the same holder.
        return ActionMenuItemViewHolder.class;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean enabled(int position) {
        return true;
    }

    /**
     * True only for Manager, so an Owner is not counted as a manager here.
     */
    private static boolean isManager(TeamMember m) {
        return m.getType() == TeamMemberType.Manager;
    }

    /**
     * While the search action view is expanded, every event is dropped, so a reload cannot replace
     * the current search results.
     */
    @Override
    public void onReceiveRemote(Remote remote) {
        // 搜索中不处理
        if (searchItem != null && searchItem.isActionViewExpanded()) {
            return;
        }

        switch (remote.what) {
            case 2009:
                // This code only redraws the watermark; the codes below reload the member list.
                WatermarkHelper.show(listView, false, false, false);
                break;
            case 2010:
            case 2081:
            case 7017:
            case 10003:
            case 10004:
            case 10005:
                loadMembers();
                break;


            case 2020:
                // Payload of the admin check started in onClick; on success selectedMember is sent
                // to TeamAdminHelper.addAdmins, which relies on selectedMember still holding the
                // member chosen when the check began.
                CheckAddAdminsTrans trans = (CheckAddAdminsTrans) remote.getObject();
                HttpResHintUtils.showHint(getContext(), trans);
                if (trans.isSuccess()) {
                    List<String> selectedMemberAccount = new ArrayList<>();
                    selectedMemberAccount.add(selectedMember.getContactId());
                    TeamAdminHelper.addAdmins(getActivity(), teamId, selectedMemberAccount);
                } else {
                    // The check failed, so the loading dialog shown before the request is closed
                    // here.
                    LoadingDialog.dismiss();
                }
                break;


            case 10013:
                // Closes the loading dialog, and reloads only when the Boolean payload is true;
                // the watermark is redrawn in both cases.
                LoadingDialog.dismiss();
                if ((Boolean) remote.getObject()) {
                    loadMembers();
                }
                WatermarkHelper.show(listView, false, false, false);
                break;
        }
    }

    private void loadMembers() {
        // Every reload goes through the adapter, which calls TeamMemberDataProvider.provide again.
        adapter.load(true);
    }

    /**
     * Member tapped most recently; read later by onClick, showDeleteConfirm and the 2020 branch of
     * onReceiveRemote.
     */
    private TeamMemberContact selectedMember;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BaseContactItem item = (BaseContactItem) adapter.getItem(position);

        // Section label rows carry no member and open no menu.
        if (item instanceof LabelItem) {
            return;
        }

        selectedMember = (TeamMemberContact) ((ContactItem) adapter.getItem(position)).getContact();
        // 如果是自己，直接打开名片
        if (selectedMember.getTeamMember().getAccount().equals(NimKit.getAccount())) {
            ProfileCardActivity.start(getActivity(), selectedMember.getContactId());
            return;
        }

        // Example: an owner tapping a manager gets see, send, cancel admin and delete, so position
        // 2 toggles admin and position 3 deletes.
        if (teamMember.getType() == TeamMemberType.Owner) {
            menuItems.clear();
            menuItems.add(new Pair<>(getString(R.string.alert_menu_see), 0));
            menuItems.add(new Pair<>(getString(R.string.alert_menu_send), 0));
            menuItems.add(new Pair<>(getString(isManager(selectedMember.getTeamMember()) ? R.string.alert_menu_cancel_admin : R.string.alert_menu_set_admin), 0));
            menuItems.add(new Pair<>(getString(R.string.alert_menu_delete), 0));
        } else if (teamMember.getType() == TeamMemberType.Manager) {
            menuItems.clear();
            menuItems.add(new Pair<>(getString(R.string.alert_menu_see), 0));
            menuItems.add(new Pair<>(getString(R.string.alert_menu_send), 0));
            // A manager can delete only a Normal member, so delete then sits at position 2, which
            // onClick treats as delete for non-owners.
            if (selectedMember.getTeamMember().getType() == TeamMemberType.Normal) {
                menuItems.add(new Pair<>(getString(R.string.alert_menu_delete), 0));
            }
        } else if (teamMember.getType() == TeamMemberType.Normal) {
            menuItems.clear();
            menuItems.add(new Pair<>(getString(R.string.alert_menu_see), 0));
            menuItems.add(new Pair<>(getString(R.string.alert_menu_send), 0));
        }
        // Tells the sheet's adapter that the shared list changed before the dialog is shown.
        memberAdapter.notifyDataSetChanged();
        actionDialog.show();
    }


    /**
     * =============菜单选项=================
     */

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.contacts_search_menu, menu);

        searchItem = menu.findItem(R.id.action_search);
        // Expanding is allowed, and collapsing the search view closes the whole activity.
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                getActivity().finish();
                return false;
            }
        });

        searchView = (SearchView) searchItem.getActionView();
        // The search field, plate, close button and icon are found by the library's view ids and
        // restyled one by one.
        SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(com.sysarix.lib.R.id.search_src_text);
        searchView.setPadding(0, 0, DensityUtil.dip2px(12.0F), 0);
        autoComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        autoComplete.setHint(getString(R.string.search_team_member));
        searchView.findViewById(com.sysarix.lib.R.id.search_plate).setBackgroundResource(R.drawable.actionbar_search_view_bg);
        ImageView closeButton = (ImageView) searchView.findViewById(com.sysarix.lib.R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.search_close_gray);
        ImageView magnify = (ImageView) searchView.findViewById(com.sysarix.lib.R.id.search_button);
        magnify.setImageResource(R.drawable.title_search_gray);
        searchView.setOnQueryTextListener(this);
    }

    /**
     * =============menuDialog点击相关=================
     */

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Here which is a position in menuItems, so its meaning depends on the role-based list
        // built in onItemClick.
        switch (which) {
            case 0:
                ProfileCardActivity.start(getActivity(), selectedMember.getContactId());
                break;
            case 1:
                SessionHelper.startP2PSession(getActivity(), selectedMember.getContactId(), false);
                break;
            case 2:
                // Only an owner's menu has an admin toggle at position 2; for anyone else position
                // 2 is delete.
                boolean isOwner = teamMember.getType() == TeamMemberType.Owner;
                if (isOwner) {
                    List<String> selectedMemberAccount = new ArrayList<>();
                    selectedMemberAccount.add(selectedMember.getContactId());
                    if (isManager(selectedMember.getTeamMember())) {
                        // Demoting needs no pre-check; the helper is called directly with a
                        // one-element account list.
                        TeamAdminHelper.removeAdmins(getActivity(), teamId, selectedMemberAccount);
                    } else {
                        LoadingDialog.show(getActivity(), getString(com.sysarix.lib.R.string.loading), true);
                        // Promoting first shows a loading dialog and runs a server check; the
                        // reply arrives in onReceiveRemote as code 2020 with a CheckAddAdminsTrans
                        // payload.
                        FNHttpClient.checkAddAdmins(teamId, 1);
                    }
                } else {
                    showDeleteConfirm();
                }
                break;
            case 3:
                showDeleteConfirm();
                break;
            default:

                break;
        }
    }

    /**
     * 展现确认dialog
     */
    private void showDeleteConfirm() {

        // The message text includes selectedMember's display name; only the OK action does
        // anything.
        ConfirmDialog dialog = ConfirmDialog.create(getActivity(),
                "",
                getString(R.string.confirm_delete, selectedMember.getDisplayName()),
                getString(R.string.ok),
                getString(R.string.cancel),
                true,
                new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void doOkAction() {
                        // teamId is copied from the outer field on purpose, because the local name
                        // shadows it.
                        Activity activity = getActivity();
                        String teamId = TeamMemberListFragment.this.teamId;
                        String account = selectedMember.getContactId();
                        LoadingDialog.show(activity, activity.getString(com.sysarix.lib.R.string.loading), true);
                        // The loading dialog stays up until RemoveMemberCallback handles the
                        // removal result.
                        NIMClient.getService(TeamService.class).removeMember(teamId, account).setCallback(new RemoveMemberCallback(activity));
                    }

                    @Override
                    public void doCancelAction() {
                    }
                });
        dialog.show();

    }


    /**
     * ===============SearchView==================
     */

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Clearing the text reloads the full member list, while any other text is passed to the
        // adapter as a query.
        if (TextUtils.isEmpty(newText)) {
            loadMembers();
        } else {
            adapter.query(newText);
        }
        // Returns true so the SearchView treats the change as handled.
        return true;
    }

    /**
     * 搜索框展开时清空并收起
     *
     * @return 是否收起了搜索框
     */
    public final boolean closeSearch() {
        // Clears the text and collapses the view only when it is expanded, returning true;
        // otherwise it does nothing and returns false.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setQuery("", false);
            searchView.setIconified(true);
            return true;
        }
        return false;
    }

    /**
     * 群成员列表数据提供者
     */
    private final class TeamMemberDataProvider extends DataProvider {

        /**
         * The provider's own copy of the team id, fixed when the provider is constructed.
         */
        private String teamId;

        /**
         * The type values go unchanged to DataProvider, which the adapter uses with this provider.
         */
        public TeamMemberDataProvider(String teamId, int... types) {
            super(types);
            this.teamId = teamId;
        }

        @Override
        public List<BaseContactItem> provide(SearchQuery query, int maxReturnSize) {
            // Every query is answered from TeamMemberProvider in full; maxReturnSize is ignored.
            List<BaseContactItem> result = TeamMemberProvider.provide(query, teamId);

            // The returned list is also kept in contactItems, so that field always holds the
            // latest result.
            return (TeamMemberListFragment.this.contactItems = result);
        }
    }

    /**
     * Latest rows produced by TeamMemberDataProvider, replaced on every load or query.
     */
    private List<BaseContactItem> contactItems;

    @Override
    public int getContainerId() {
        // Container view id this fragment reports through getContainerId.
        return R.id.fragment_container;
    }

    /**
     * 群成员联系人分组
     */
    private static final class TeamMemberGroupStrategy extends ContactGroupStrategy {

        /**
         * Registers the owner/manager group with label order -1 and the title "群主、管理员", then adds
         * the alphabetical groups.
         */
        public TeamMemberGroupStrategy() {
            add("GROUP_TEAM_MEMBER_MANAGER", -1, "群主、管理员");
            addABC(1);
        }

        @Override
        public String belongs(BaseContactItem item) {
            // Items of type 196609 always go to the manager group; every other type, 196610
            // included, is grouped by the base strategy.
            int type = item.getItemType();

            switch (type) {
                case 196609:
                    return "GROUP_TEAM_MEMBER_MANAGER";
            }

            return super.belongs(item);
        }
    }

}
