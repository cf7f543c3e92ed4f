/*
 * Shows a contact list for one department, lets the user drill into child departments, and filters
 * by text typed into the action bar SearchView. A NavigationFragment holds the path of opened
 * departments. Clicks on list rows and on that path both change the DataProvider id and reload the
 * ContactDataAdapter. Before going deeper, the list's scroll position is stored per level in
 * listPositions, and the adapter's post-load callback restores it. Remote events with certain
 * codes trigger a reload or a watermark redraw, and the contact tree cache is refreshed when the
 * fragment is destroyed.
 */
package im.yixin.b.qiye.module.contact;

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
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.fragment.TabFragment;
import im.yixin.b.qiye.common.ui.views.watermark.WatermarkHelper;
import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.card.ProfileCardActivity;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.item.LabelItem;
import im.yixin.b.qiye.module.contact.item.NullContactItem;
import im.yixin.b.qiye.module.contact.item.SeperateItem;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.ContactsContact;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.b.qiye.module.contact.model.DepartmentContact;
import im.yixin.b.qiye.module.contact.provider.DataProvider;
import im.yixin.b.qiye.module.contact.tree.ContactTreeCache;
import im.yixin.b.qiye.module.contact.viewholder.ContactListViewHolder;
import im.yixin.b.qiye.module.contact.viewholder.DepartmentViewHolder;
import im.yixin.b.qiye.module.contact.viewholder.LabelViewHolder;
import im.yixin.b.qiye.module.contact.viewholder.NullContactViewHolder;
import im.yixin.b.qiye.module.contact.viewholder.SeperateViewHolder;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.trans.GetUserInfoTrans;
import im.yixin.b.qiye.network.http.trans.base.HttpTrans;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.List;

public class ContactListFragment extends TabFragment implements SearchView.OnQueryTextListener,
        AdapterView.OnItemClickListener, NavigationFragment.OnItemClickListener,
        NavigationFragment.OnPopScrollPositionListener {

    private static final String TAG = "ContactListFragment";

    private ContactDataAdapter mAdapter;

    private View mListViewBg;

    private ListView mListView;

    private TextView mEmptyView;

    /**
     * Set on the first layout of the list background, then matched against code 2009 responses so
     * that only the reply to this request redraws the watermark.
     */
    private HttpTrans mFetchContactHttpTrans;

    private NavigationFragment mNavigationFragment;

    private String mQueryText;

    private DataProvider dataProvider;

    private SearchView searchView;

    private View mNavigationContent;

    /**
     * Read from the activity intent extra "EXTRA_DEP_ID"; the value "0" is swapped for the root
     * department id before fetching children.
     */
    private String currentDepId;

    /**
     * One (first visible adapter position, top pixel offset) pair per navigation level, indexed by
     * NavigationFragment.getCurrentIndex().
     */
    List<Pair<Integer, Integer>> listPositions = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.contacts_list, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.contacts_search_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        initSearchViewStyle();
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The order matters: initNavigationFragment sets currentDepId, which initAdapter passes to
        // the DataProvider, and initViews attaches the adapter that initAdapter creates.
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        this.initNavigationFragment();

        // adapter
        this.initAdapter();

        // views
        this.initViews();

        // The server is asked for child departments only while the tree cache is empty.
        if (ContactTreeCache.getInstance().isNull()) {
            String relDeptId = currentDepId;
            if ("0".equals(relDeptId)) {
                //传递过来的是0时，使用根部门的id
                Department dept = DepartmentDataCache.getInstance().getRootDepartment();
                if (dept != null) {
                    relDeptId = dept.getDeptId();
                }
            }
            FNHttpClient.getChildByDepId(relDeptId);
        }

        // Once every corporate node is loaded, further tree refreshes are switched off.
        if (ContactTreeCache.getInstance().isCorpAllNodesLoaded()) {
            ContactTreeCache.getInstance().disallowRefreshTree();
        }
        WatermarkHelper.show(mListView, false, false, false);
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        switch (remote.what) {
            // These codes reload the current listing or search; the mAdapter check skips events
            // that arrive before initAdapter has run.
            case 2010:
            case 2073:
            case 2118:
            case 2119:
            case 2120:
            case 3002:
                if (mAdapter != null) {
                    loadData();
                }
                break;
            case 3045:
                if (mAdapter != null && ContactTreeCache.getInstance().isCorpAllNodesLoaded()) {
                    ContactTreeCache.getInstance().disallowRefreshTree();
                }
                break;
            case 3037:
            case 3039:
                WatermarkHelper.show(mListViewBg, false, false, false);
                break;
            case 2009:
                // Assumes every code 2009 payload is a GetUserInfoTrans.
                if (((GetUserInfoTrans) remote.getObject()).same(mFetchContactHttpTrans)) {
                    WatermarkHelper.show(mListViewBg, false, false, false);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the adapter's running task so that no load result arrives after destroy.
        if (mAdapter != null) {
            mAdapter.terminateTask();
        }
        //销毁时刷新缓存
        ContactTreeCache.getInstance().refreshTree();
    }

    private void initNavigationFragment() {
        this.currentDepId = getActivity().getIntent().getStringExtra("EXTRA_DEP_ID");
        mNavigationFragment = NavigationFragment.newNavigationFragment(this.currentDepId);
        mNavigationFragment.setOnItemClickListener(this);
        mNavigationFragment.setOnPopScrollPositionListener(this);
        mNavigationFragment.setContainerId(R.id.container_navigation);
        ((TActionBarActivity) getActivity()).addFragment(mNavigationFragment);
    }

    /**
     * Back first closes an open search; otherwise the navigation fragment may pop a level. Returns
     * false when neither consumes the key.
     */
    public boolean onBackKeyDown() {
        if (onCloseSearch()) {
            return true;
        }
        return mNavigationFragment != null && mNavigationFragment.onBackKeyDown();
    }

    public boolean onCloseSearch() {
        // An iconified SearchView means search is closed, so nothing is consumed.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setQuery("", false);
            searchView.setIconified(true);
            return true;
        }
        return false;
    }

    private void initViews() {
        mListViewBg = findView(R.id.listview_bg);
        // The listener removes itself on its first call, so the watermark is drawn once, after the
        // background has a size.
        mListViewBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mListViewBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mFetchContactHttpTrans = WatermarkHelper.show(mListViewBg, true, false, false);
            }
        });

        mListView = (ListView) findView(R.id.contact_list_view);
        mListView.setOnItemClickListener(this);
        mListView.setAdapter(mAdapter);

        mEmptyView = (TextView) findView(R.id.empty_view);
        mEmptyView.setVisibility(View.GONE);

        mNavigationContent = findView(R.id.container_navigation);
    }

    private void initAdapter() {
        // Loads item types 7 and 1, which match the department and contact view holders registered
        // below.
        dataProvider = new DataProvider(this.currentDepId, new int[]{7, 1}) {
        };
        mAdapter = new ContactDataAdapter(getActivity(), new ContactListGroup(), dataProvider) {
            @Override
            protected void onPostLoad(boolean empty, String queryText, boolean all, int tState) {
                super.onPostLoad(empty, queryText, all, tState);
                if (!isAdded()) {
                    return;
                }
                mListViewBg.setVisibility(TextUtils.isEmpty(queryText) ? View.VISIBLE : View.GONE);
                mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                mEmptyView.setText(TextUtils.isEmpty(queryText) ? getString(R.string.empty_departmet) : getString(R.string.search_favor_failed));
                mNavigationContent.setVisibility(TextUtils.isEmpty(queryText) ? View.VISIBLE : View.GONE);
                // Set by department navigation: reassigning the adapter resets the list to the
                // top, and a saved position for the new level is then restored if one exists.
                if (isNeedToTop) {
                    mListView.setAdapter(mAdapter);
                    isNeedToTop = false;
                    if (TextUtils.isEmpty(queryText) && canScrollToLastPosition()) {
                        scrollToPosition();
                    }
                }
            }
        };

        // Maps each item view type to its holder; types 7 and 1 line up with the DataProvider
        // types above.
        mAdapter.addViewHolder(-1, LabelViewHolder.class);
        mAdapter.addViewHolder(7, DepartmentViewHolder.class);
        mAdapter.addViewHolder(-8, SeperateViewHolder.class);
        mAdapter.addViewHolder(1, ContactListViewHolder.class);
        mAdapter.addViewHolder(65544, NullContactViewHolder.class);
    }

    private boolean canScrollToLastPosition() {
        // True only when an entry exists for the current level, e.g. with two saved entries, index
        // 1 restores entry 1 and index 2 restores nothing.
        return listPositions.size() > 0 && mNavigationFragment.getCurrentIndex() < listPositions.size();
    }

    private void scrollToPosition() {
        Pair<Integer, Integer> position = listPositions.get(mNavigationFragment.getCurrentIndex());
        // The entry is removed by index, so only the current level's entry is dropped.
        listPositions.remove(mNavigationFragment.getCurrentIndex());
        // Restores both the item and its pixel offset from the top, not just the item.
        mListView.setSelectionFromTop(position.first, position.second);
    }

    private void initSearchViewStyle() {
        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(com.sysarix.lib.R.id.search_src_text);
        searchView.setPadding(0, 0, DensityUtil.dip2px(12.0F), 0);
        searchAutoComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);  //设置需要查询的字体大小
        searchAutoComplete.setHintTextColor(getResources().getColor(R.color.color_grey_cccccc));
        searchAutoComplete.setHint("搜索同事");
        searchView.findViewById(com.sysarix.lib.R.id.search_plate).setBackgroundResource(R.drawable.actionbar_search_view_bg);
        ((ImageView) searchView.findViewById(com.sysarix.lib.R.id.search_close_btn)).setImageResource(R.drawable.search_close_gray);
        ((ImageView) searchView.findViewById(com.sysarix.lib.R.id.search_button)).setImageResource(R.drawable.title_search_gray);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView, since filtering already happens on
        // every change.
        return false;
    }


    @Override
    public boolean onQueryTextChange(String newText) {
        // Every keystroke reloads, and an empty query goes back to the department listing instead
        // of a search.
        mQueryText = newText;
        this.loadData();
        return true;
    }

    private void loadData() {
        if (TextUtils.isEmpty(mQueryText)) {
            mAdapter.load(true);
        } else {
            mAdapter.query(mQueryText);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BaseContactItem item = (BaseContactItem) mAdapter.getItem(position);
        // Label, separator and placeholder rows are not clickable.
        if (item == null || item instanceof LabelItem || item instanceof SeperateItem || item instanceof NullContactItem) {
            return;
        }
        ContactItem contactItem = (ContactItem) item;
        if (contactItem.getContact() instanceof DepartmentContact) {
            String parentId = contactItem.getContact().getContactId();
            // Tapping the department that is already shown does nothing.
            if (TextUtils.equals(dataProvider.getId(), parentId)) {
                return;
            }
            isNeedToTop = true;
            // Saved before addItem, so the position is stored under the index of the level being
            // left.
            saveListScrollPosition();
            mNavigationFragment.addItem(parentId, contactItem.getContact().getDisplayName());
            getActivity().setTitle(contactItem.getContact().getDisplayName());
            dataProvider.setId(parentId);
            // Children are fetched from the server only when the tree cache is empty; otherwise
            // the load uses cached data.
            if (ContactTreeCache.getInstance().isNull()) {
                FNHttpClient.getChildByDepId(parentId);
            }
            mAdapter.load(true);
            return;
        }

        // Any row that is not a department is taken to be a ContactsContact and opens its profile
        // card.
        ContactsContact contactsContact = (ContactsContact) contactItem.getContact();
        Contact contact = contactsContact.getContact();
        ProfileCardActivity.start(getActivity(), contact, contact.isActive());
    }

    private void saveListScrollPosition() {
        Pair<Integer, Integer> position = getCurrentListPosition();
        // set() replaces the entry for an existing level; when the index equals the size it
        // throws, and the entry is appended instead. For example, with an empty list and index 0,
        // add() creates entry 0.
        try{
            listPositions.set(mNavigationFragment.getCurrentIndex(), position);
        } catch (IndexOutOfBoundsException e) {
            listPositions.add(position);
        }
    }

    private Pair<Integer, Integer> getCurrentListPosition() {
        View v = mListView.getChildAt(0);
        // Uses the top of the first attached child, which is the first visible row, as the pixel
        // offset.
        return Pair.create(mListView.getFirstVisiblePosition(), v.getTop());
    }


    /**
     * Raised by any department navigation and cleared in onPostLoad once the list is reset.
     */
    private boolean isNeedToTop = false;

    @Override
    public void onItemClick(String parentId, String deptName) {
        isNeedToTop = true;
        dataProvider.setId(parentId);
        getActivity().setTitle(deptName);
        mAdapter.load(true);
    }

    @Override
    public void onPopScrollPosition(int index, int top) {
        // Keeps entries 0 through index, e.g. index 1 keeps the first two levels and drops the
        // positions of every deeper level.
        listPositions = listPositions.subList(0, index + 1);
    }

    /**
     * Orders the list groups: the user's own department, a separator, departments, another
     * separator, pinned contacts, contacts, then addABC2 from order 6.
     */
    public final static class ContactListGroup extends ContactGroupStrategy {
        public ContactListGroup() {
            add("GROUP_DEPARTMENT_ME", 0, "");
            add("GROUP_SEPERATE_MY_DEP", 1, "");
            add("GROUP_DEPARTMENT", 2, "");
            add("GROUP_SEPERATE_CON_DEP", 3, "");
            add("GROUP_CONTACTS_TOP", 4, "");
            add("GROUP_CONTACTS", 5, "");
            addABC2(6);
        }
    }
}
