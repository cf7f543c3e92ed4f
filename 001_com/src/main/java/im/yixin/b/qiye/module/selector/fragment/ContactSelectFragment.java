/*
 * Shows a list for picking contacts, teams, team members or departments, with behaviour set by an
 * Option read from the fragment arguments. onActivityCreated reads the option, builds a
 * DataProvider and a ContactSelectAdapter whose view holders depend on option.type, then wires the
 * list, a department breadcrumb NavigationFragment (only in department mode) and a
 * BottomSelectFragment that holds the running selection. Every load goes through
 * onQueryTextChange, which calls the adapter's load or query. The adapter then calls back
 * onPostLoad, where the progress dialog is dropped and the empty view and scroll state are
 * updated. Row clicks either drill into a department, run a function item, or add and remove
 * entries in both the adapter and the bottom bar, which must stay in step.
 */
package im.yixin.b.qiye.module.selector.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torrelia.im.module.widget.dialog.BaseType;
import com.torrelia.im.module.widget.dialog.DialogClickListener;
import com.torrelia.im.module.widget.dialog.DialogHelper;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.permision.PermisionActivity;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.ui.views.dialog.CommonProgressDialog;
import im.yixin.b.qiye.common.ui.views.watermark.WatermarkHelper;
import im.yixin.b.qiye.common.ui.views.liv.LetterIndexView;
import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.contact.ContactsCustomization;
import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.FuncItem;
import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.NavigationFragment;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.b.qiye.module.contact.model.DepartmentContact;
import im.yixin.b.qiye.module.contact.provider.DataProvider;
import im.yixin.b.qiye.module.contact.tree.ContactTreeCache;
import im.yixin.b.qiye.module.contact.viewholder.LabelViewHolder;
import im.yixin.b.qiye.module.contact.viewholder.NullContactViewHolder;
import im.yixin.b.qiye.module.contact.viewholder.SeperateViewHolder;
import im.yixin.b.qiye.module.profile.BossModeHelper;
import im.yixin.b.qiye.module.selector.ContactsSelector;
import im.yixin.b.qiye.module.selector.ContactsSelectorGroupStrategy;
import im.yixin.b.qiye.module.selector.ISelectorAllCallback;
import im.yixin.b.qiye.module.selector.Option;
import im.yixin.b.qiye.module.selector.SelectorAllSelectItem;
import im.yixin.b.qiye.module.selector.SelectorHandler;
import im.yixin.b.qiye.module.selector.SelectorHelper;
import im.yixin.b.qiye.module.selector.adapter.ContactSelectAdapter;
import im.yixin.b.qiye.module.selector.viewholder.ContactsAllSelectHolder;
import im.yixin.b.qiye.module.selector.viewholder.SelectorContactHolder;
import im.yixin.b.qiye.module.selector.viewholder.SelectorContactWithMailHolder;
import im.yixin.b.qiye.module.selector.viewholder.SelectorDepartmentHolder;
import im.yixin.b.qiye.module.selector.viewholder.SelectorOftenContactHolder;
import im.yixin.b.qiye.module.selector.viewholder.SelectorOftenContactWithMailHolder;
import im.yixin.b.qiye.module.selector.viewholder.SelectorRecentHolder;
import im.yixin.b.qiye.module.selector.viewholder.SelectorTeamHolder;
import im.yixin.b.qiye.module.selector.viewholder.SelectorTeamMemberHolder;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.b.qiye.module.team.viewholder.TeamMemberViewHolder;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.trans.GetUserInfoTrans;
import im.yixin.b.qiye.network.http.trans.base.HttpTrans;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录联系人选择界面
 */
public class ContactSelectFragment extends TFragment implements SearchView.OnQueryTextListener,
    AdapterView.OnItemClickListener, NavigationFragment.OnItemClickListener, NavigationFragment.OnPopScrollPositionListener, ISelectorAllCallback,
    ContactSelectAdapter.OnDepartmentClickListener, BottomSelectFragment.BottomSelectListener {

  /**
   * Argument key for the serialized Option; parseIntentData reads it before anything else runs.
   */
  public static final String EXTRA_DATA = "EXTRA_DATA";
  /**
   * Set once in parseIntentData and read by nearly every method afterwards; most branching keys
   * off option.type.
   */
  private Option option;
  private BottomSelectFragment bottomSelectFragment;
  private NavigationFragment navigationFragment;
  private ContactSelectAdapter mAdapter;
  private ListView listView;
  private TextView emptyTextView;
  private View mNavigationContent;
  private SearchView searchView;
  /**
   * Last search text; null or empty means a plain load instead of a query, and loadData replays
   * it.
   */
  private String queryText;
  /**
   * Optional; when set it adds extra function rows and supplies the view holder for item type 0,
   * so it must be set before onActivityCreated builds the adapter.
   */
  ContactsCustomization mCustomization;
  private View emptyLayout;

  public void setCustomization(ContactsCustomization customization) {
    this.mCustomization = customization;
  }

  private DataProvider dataProvider;
  /**
   * True for types 1, 65536 and 65543. When true, onActivityCreated shows no loading dialog and
   * does not call loadData, the breadcrumb is created, and remote actions 2119, 2120 and 3002
   * reload the list.
   */
  private boolean isSelectContact = false;
  /**
   * True for types 65540 and 65542; getNonDataItems then puts the selector function rows at the
   * head of the list.
   */
  private boolean isNeedSelectContacts = false;
  /**
   * Set before each navigation change so the next onPostLoaded reassigns the adapter and may
   * restore a saved offset; cleared there after use.
   */
  private boolean isNeedToTop = false;
  /**
   * Becomes true once the select-all row is added; from then on onPostLoaded counts one row as an
   * empty list.
   */
  private boolean isShowAllSelectView = false;
  private View mListViewBk;
  /**
   * Transaction returned by the first watermark draw; remote action 2009 redraws the watermark
   * only when its transaction matches this one.
   */
  private HttpTrans mFetchContactHttpTrans;
  /**
   * Single-choice item parked while team members are fetched; remote action 10005 replays the
   * click with it.
   */
  private BaseContactItem selectItem;
  /**
   * One (first visible position, top offset) pair per breadcrumb depth, indexed by
   * navigationFragment.getCurrentIndex(); saved on drill-down, consumed by scrollToPosition,
   * truncated on pop.
   */
  List<Pair<Integer, Integer>> listPositions = new ArrayList<Pair<Integer, Integer>>();

  /**
   * 初次加载时显示的加载动画对话框
   */
  private CommonProgressDialog mProgressDialog;

  private boolean mInit = false;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.contacts_selector, container, false);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    // Order matters: the option comes first, the provider must exist before the adapter, the
    // adapter before the list and preselection, and the list and adapter before the letter index.
    super.onActivityCreated(savedInstanceState);
    parseIntentData();
    initProvider();
    initAdapter();
    initListView();
    initSelectAccounts();
    initNavigationFragment();
    initBottomFragment();
    initABC();
    // In department mode no load is started here; other modes show a cancelable loading dialog
    // that onPostLoad or onDestroy dismisses.
    if (!isSelectContact) {
      mProgressDialog = LoadingDialog.show(getActivity(), AccountHelper.getContext().getString(com.sysarix.lib.R.string.loading), true);
      loadData();
    }
  }

  private void initNavigationFragment() {
    // In other modes navigationFragment stays null, which onBackKeyDown checks for.
    if (!isSelectContact) {
      return;
    }
    // The breadcrumb starts at id "0"; rows and breadcrumb clicks later push and switch ids.
    navigationFragment = NavigationFragment.newNavigationFragment("0");
    navigationFragment.setContainerId(R.id.navigation);
    navigationFragment.setOnItemClickListener(this);
    navigationFragment.setOnPopScrollPositionListener(this);
    ((TActionBarActivity) getActivity()).addFragment(navigationFragment);
  }

  /**
   * The assignment happens inside the call, so bottomSelectFragment is non-null once this returns;
   * this fragment listens for its events.
   */
  private void initBottomFragment() {
    ((TActionBarActivity) getActivity()).addFragment(bottomSelectFragment = BottomSelectFragment.newFragment(option, this));
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.contacts_search_menu, menu);
    {
      MenuItem menuItem = menu.findItem(R.id.action_search);
      searchView = (SearchView) menuItem.getActionView();
      initSearchViewStyle();
      searchView.setOnQueryTextListener(this);
    }
  }

  private void initSearchViewStyle() {
    // Styles the support SearchView's inner views by their library ids: padding, text size, hint
    // colour and icons.
    SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(com.sysarix.lib.R.id.search_src_text);
    searchView.setPadding(0, 0, DensityUtil.dpToPx(12.0F), 0);
    searchAutoComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    searchAutoComplete.setHintTextColor(getResources().getColor(R.color.color_grey_cccccc));
    // Hint comes from getSearchText and is empty for types not listed there.
    searchAutoComplete.setHint(getSearchText());

    searchView.findViewById(com.sysarix.lib.R.id.search_plate)
        .setBackgroundResource(R.drawable.actionbar_search_view_bg);
    //设置 view
    ImageView closeBtn = (ImageView) searchView.findViewById(com.sysarix.lib.R.id.search_close_btn);
    closeBtn.setImageResource(R.drawable.search_close_gray);
    ImageView searchBtn = (ImageView) searchView.findViewById(com.sysarix.lib.R.id.search_button);
    searchBtn.setImageResource(R.drawable.title_search_gray);
  }

  private void parseIntentData() {
    // The option is required from here on; its fields are read without further checks below.
    option = (Option) getArguments().getSerializable(EXTRA_DATA);
    // Type 65540 gets no options menu and therefore no search field.
    if (option != null && option.type == 65540) {
      setHasOptionsMenu(false);
    } else {
      setHasOptionsMenu(true);
    }
    // Missing tips are built from resources around the limit, e.g. maxSelectNum 50 gives
    // select_max + "50" + person.
    if (TextUtils.isEmpty(option.maxSelectedTip)) {
      option.maxSelectedTip = getString(R.string.select_max) + option.maxSelectNum + getString(R.string.person);
    }
    if (TextUtils.isEmpty(option.minSelectedTip)) {
      option.minSelectedTip = getString(R.string.select_min) + option.minSelectNum + getString(R.string.person);
    }

    // For types 65540 and 65542 the contact tree is seeded: an empty cache requests the root
    // department's children, and a fully loaded corp tree is frozen against refreshes.
    if (option != null && (option.type == 65540 || option.type == 65542)) {
      if (ContactTreeCache.getInstance().isNull()) {
        Department rootDepart = DepartmentDataCache.getInstance().getRootDepartment();
        if (rootDepart != null) {
          FNHttpClient.getChildByDepId(rootDepart.getDeptId());
        }

      }
      if (ContactTreeCache.getInstance().isCorpAllNodesLoaded()) {
        ContactTreeCache.getInstance().disallowRefreshTree();
      }
    }
  }

  private String getSearchText() {
    // Several cases share a string; any type not listed yields an empty hint.
    switch (option.type) {
      case 1:
        return getString(R.string.search_contact);
      case 65536:
      case 65540:
        return getString(R.string.search_contact);
      case 65542:
      case 65543:
        return getString(R.string.search_contact);
      case 2:
        return getString(R.string.search_team);
      case 3:
      case 9:
      case 10:
      case 196608:
      case 196609:
      case 196610:
      case 196611:
        return getString(R.string.search_team_member);
      case 11:
        return getString(R.string.search_team);
      case 4:
        return getString(R.string.search_recente_contact);
      case 6:
        return getString(R.string.search_phone_contact);
    }
    return "";
  }

  private void initProvider() {
    // Department-mode types pass item types {7, type} so department rows (type 7) are listed with
    // the entries; team-member types are scoped to option.teamId; type 6 matches the default
    // branch.
    switch (option.type) {
      case 1:
        isSelectContact = true;
        dataProvider = new DataProvider("", new int[]{7, option.type});
        break;
      case 65540:
      case 65542:
        isNeedSelectContacts = true;
        dataProvider = new DataProvider("", new int[]{7, option.type});
        break;
      case 65536:
      case 65543:
        isSelectContact = true;
        dataProvider = new DataProvider("", new int[]{7, option.type});
        break;
      case 3:
      case 9:
      case 10:
      case 196608:
      case 196609:
      case 196610:
      case 196611:
        dataProvider = new DataProvider(option.teamId, new int[]{option.type});
        break;
      case 6:
        dataProvider = new DataProvider(new int[]{option.type});
        break;
      default:
        dataProvider = new DataProvider(new int[]{option.type});
    }
  }

  private void initAdapter() {
    // Anonymous subclass: onNonDataItems supplies the fixed head rows and onPostLoad runs after
    // each load or query finishes.
    mAdapter = new ContactSelectAdapter(getActivity(), new ContactsSelectorGroupStrategy(option.showABC), dataProvider, option.multi) {

      @Override
      protected List<BaseContactItem> onNonDataItems() {
        return getNonDataItems();
      }

      @Override
      protected void onPostLoad(boolean empty, String queryText, boolean needScrollToTop, int maxScroll) {
        // The dialog is nulled after dismissing, so only the first load dismisses it.
        if (mProgressDialog != null) {
          mProgressDialog.dismiss();
          mProgressDialog = null;
        }
        ContactSelectFragment.this.onPostLoaded(empty, queryText, maxScroll);
      }
    };

    // Holders are registered first, then the filters and department options from the option.
    initAdapterViewHolder();
    mAdapter.setFilter(option.itemFilter);
    mAdapter.setSelectedDisableFilter(option.itemSelectedDisabledFilter);
    mAdapter.setNotSelectedDisableFilter(option.itemNotSelectDisableFilter);
    mAdapter.setOnDepartmentClickListener(this);
    mAdapter.setCanSelectDepartment(option.isCanSelectDepartment);
  }

  private void initAdapterViewHolder() {
    // Label rows (type -1) get a holder for every option type.
    mAdapter.addViewHolder(-1, LabelViewHolder.class);

    switch (option.type) {
      case 1:
        // Request code 109 selects the holder variant that also shows mail.
        if (option.requestCode == 109) {
          mAdapter.addViewHolder(1, SelectorContactWithMailHolder.class);
        } else {
          mAdapter.addViewHolder(1, SelectorContactHolder.class);
        }
        mAdapter.addViewHolder(7, SelectorDepartmentHolder.class);
        mAdapter.addViewHolder(-8, SeperateViewHolder.class);
        mAdapter.addViewHolder(65544, NullContactViewHolder.class);
        break;
      case 65540:
        if (option.requestCode == 109) {
          mAdapter.addViewHolder(1, SelectorOftenContactWithMailHolder.class);
        } else {
          mAdapter.addViewHolder(1, SelectorOftenContactHolder.class);
        }
        break;
      case 6:
      case 65543:
      case 196611:
        mAdapter.addViewHolder(7, SelectorDepartmentHolder.class);
        mAdapter.addViewHolder(-8, SeperateViewHolder.class);
        mAdapter.addViewHolder(65544, NullContactViewHolder.class);
        break;
      case 2:
        mAdapter.addViewHolder(2, SelectorTeamHolder.class);
        break;
      case 11:
        mAdapter.addViewHolder(11, SelectorTeamHolder.class);
        break;

      case 3:
        mAdapter.addViewHolder(3, SelectorTeamMemberHolder.class);
        break;
      case 4:
        mAdapter.addViewHolder(4, SelectorRecentHolder.class);
        break;
      case 9:
      case 10:
        // Types 9 and 10 register the team-member holder under their own type number.
        mAdapter.addViewHolder(option.type, TeamMemberViewHolder.class);
        break;
    }
    // The select-all row uses item type 5.
    if (option.isCanAllSelect) {
      mAdapter.addViewHolder(5, ContactsAllSelectHolder.class);
    }
    // Function rows (type 0) use the customization's holder when one is set, otherwise the default
    // FuncItem holder.
    mAdapter.addViewHolder(0, mCustomization == null ? FuncItem.FuncViewHolder.class : mCustomization.onGetFuncViewHolderClass());
  }

  /**
   * 联系人固定项：手机联系人选择组件、企信联系人选择组件
   */
  @NonNull
  private List<BaseContactItem> getNonDataItems() {
    // While a search is active no fixed rows are shown, so results hold only matches.
    if (isSearchState()) {
      return new ArrayList<>();
    }

    List<BaseContactItem> items = new ArrayList<>();
    if (this.isNeedSelectContacts) {
      items.addAll(FuncItem.provideSelectorContactsFunc());
    }
    if (mCustomization != null) {
      items.addAll(mCustomization.onGetFuncItems());
    }
    // The select-all row appears only in multi-choice with select-all allowed and type 1 or 65543;
    // the flag is never reset here.
    if (option.isCanAllSelect && option.multi && (option.type == 1 || option.type == 65543)) {
      isShowAllSelectView = true;
      items.add(new SelectorAllSelectItem(this));
    }
    return items;
  }

  @Override
  public void onResume() {
    // Types 65540 and 65542 rebuild the tree and reload on every resume, before super.onResume
    // runs.
    if (option != null && (option.type == 65540 || option.type == 65542)) {
      ContactTreeCache.getInstance().refreshTree();
      if (mAdapter != null) {
        mAdapter.load(true);
      }
    }
    super.onResume();
  }

  private boolean canScrollToLastPosition() {
    // True when a position was saved for the current breadcrumb depth.
    return listPositions.size() > 0 && navigationFragment.getCurrentIndex() < listPositions.size();
  }

  private void scrollToPosition() {
    // Reads and removes the current depth's entry; e.g. [(0,0),(12,-30)] at index 1 selects
    // position 12 with top -30 and leaves [(0,0)].
    Pair<Integer, Integer> lastPosition = listPositions.get(navigationFragment.getCurrentIndex());
    listPositions.remove(navigationFragment.getCurrentIndex());
    listView.setSelectionFromTop(lastPosition.first, lastPosition.second);
  }

  private void onPostLoaded(boolean empty, String queryText, int maxScroll) {
    // The breadcrumb is hidden while a query is shown.
    mNavigationContent.setVisibility(TextUtils.isEmpty(queryText) ? View.VISIBLE : View.GONE);

    // Setting the adapter again returns the list to the top after navigation or a search.
    if (isNeedToTop || !TextUtils.isEmpty(queryText)) {
      listView.setAdapter(mAdapter);
      // A saved offset is restored only after navigation in department mode with no query.
      if (isNeedToTop && isSelectContact && TextUtils.isEmpty(queryText) && canScrollToLastPosition()) {
        scrollToPosition();
      }
      isNeedToTop = false;
    }

    // In department mode without a query, and outside boss mode, the empty text stays hidden
    // whatever the count.
    if (!BossModeHelper.isBossMode() && TextUtils.isEmpty(queryText) && isSelectContact) {
      emptyTextView.setVisibility(View.GONE);
      return;
    } else {
      if (TextUtils.isEmpty(queryText)) {
        // Without a query the fixed rows are discounted: with the select-all row shown, maxScroll
        // 1 counts as empty; otherwise maxScroll 0 does.
        int size = isShowAllSelectView ? 1 : 0;
        emptyTextView.setVisibility(maxScroll == size ? View.VISIBLE : View.GONE);
      } else {
        emptyTextView.setVisibility(maxScroll == 0 ? View.VISIBLE : View.GONE);
      }
    }

    updateEmptyView(queryText);
  }

  private void updateEmptyView(String queryText) {
    // Searches get a generic empty text; plain loads use the option's own text.
    if (!TextUtils.isEmpty(queryText)) {
      emptyTextView.setText(R.string.search_empty_def);
      return;
    }
    emptyTextView.setText(option.emptyText);
  }

  private boolean isSearchState() {
    // Search state comes from the view's current query, not from queryText, so it is false before
    // the menu exists.
    return searchView != null && !TextUtils.isEmpty(searchView.getQuery());
  }

  @Override
  public void onReceiveRemote(Remote obj) {
    // Action codes are matched as they stand; unlisted actions are ignored.
    switch (obj.action) {
      case 2119:
      case 2120:
      case 3002:
        if (isSelectContact) {
          loadData();
        }
        break;
      case 2009:
        if (((GetUserInfoTrans) obj.getObject()).same(mFetchContactHttpTrans)) {
          WatermarkHelper.show(mListViewBk, false, false, false);
        }
        break;

      case 3038:
      case 3039:
        WatermarkHelper.show(mListViewBk, false, false, false);
        break;
      case 10005:
        // Replays a parked single click once members arrive; with nothing parked it just reloads.
        if (selectItem != null) {
          BaseContactItem item = selectItem;
          selectItem = null;
          onSingleItemClick(item);
        } else {
          loadData();
        }
        break;
      case 3045:
        // Freezes the tree once every corp node is loaded, as parseIntentData does.
        if (ContactTreeCache.getInstance().isCorpAllNodesLoaded()) {
          ContactTreeCache.getInstance().disallowRefreshTree();
        }
        break;
    }
  }

  private void initListView() {
    mListViewBk = findView(R.id.listview_bg);
    // The watermark is drawn after the first layout so the view has a size; removing the listener
    // first makes it run once.
    mListViewBk.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        mListViewBk.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        mFetchContactHttpTrans = WatermarkHelper.show(mListViewBk, true, false, false);
      }
    });


    listView = (ListView) findView(R.id.contact_list_view);

    // The adapter already exists because initAdapter ran before this method.
    listView.setAdapter(mAdapter);
    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any change of scroll state hides the keyboard.
        showKeyboard(false);
      }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      }
    });
    listView.setOnItemClickListener(this);
    emptyLayout = findView(R.id.empty_layout);
    emptyTextView = (TextView) findView(R.id.empty_view);
    emptyTextView.setText(option.emptyText);
    mNavigationContent = findView(R.id.navigation);
  }

  private void initABC() {
    TextView hiteLetter = (TextView) findViewById(R.id.tv_hit_letter);
    LetterIndexView livIndex = (LetterIndexView) findViewById(R.id.liv_index);
    livIndex.setLetters(getResources().getStringArray(R.array.letter_list));
    ImageView headView = (ImageView) findViewById(R.id.img_hit_letter);
    // The letter index is hidden unless showABC is set or the type is 65540 or 65542.
    if (!option.showABC && option.type != 65540 && option.type != 65542) {
      livIndex.setVisibility(View.GONE);
      return;
    }
    mAdapter.createLivIndex(listView, livIndex, hiteLetter, headView).show();
  }

  public void onBackPressed() {
    // Back is forwarded to the bottom bar only for types 1, 65543 and 6.
    if (option != null && (option.type == 1 || option.type == 65543 || option.type == 6) && bottomSelectFragment != null) {
      bottomSelectFragment.onBackPressed();
    }
  }

  public boolean onBackKeyDown() {
    // Closing an open search consumes the key first; otherwise the breadcrumb may pop a level, and
    // without it the key is not consumed.
    if (onCloseSearch()) {
      return true;
    }
    return navigationFragment != null && navigationFragment.onBackKeyDown();
  }

  public boolean onCloseSearch() {
    // Clearing without submitting leaves the list as it is until the next query change.
    if (searchView != null && !searchView.isIconified()) {
      searchView.setQuery("", false);
      searchView.setIconified(true);
      return true;
    }
    return false;
  }

  private View findViewById(int id) {
    return getView().findViewById(id);
  }

  /**
   * **************************** 底部栏 *******************************
   */
  public BottomSelectFragment getBottomSelectFragment() {
    return bottomSelectFragment;
  }

  /**
   * Replays the current query, so a reload during a search keeps the results filtered.
   */
  private void loadData() {
    onQueryTextChange(queryText);
  }


  /**
   * 初始化完所有有关选择相关的选项
   */
  public void initSelectAccounts() {
    // Preselected accounts are marked in the adapter only; the bottom bar is not filled here.
    if (option.alreadySelectedAccounts != null) {
      mAdapter.setAlreadySelectedAccounts(option.alreadySelectedAccounts);
      mAdapter.notifyDataSetChanged();
    }
  }


  /**
   * 获取已选中的accounts
   */
  @Override
  public List<IContact> getAlreadySelectContacts() {
    // Types other than 6, 1 and 65543 return the contacts of the adapter's selected items.
    if (option.type != 6 && option.type != 1 && option.type != 65543) {
      List<ContactItem> contacts = mAdapter.getSelectedItem();
      List<IContact> cs = new ArrayList<>();
      for (ContactItem contactItem : contacts) {
        cs.add(contactItem.getContact());
      }
      return cs;
    }

    List<IContact> cs = new ArrayList<>();
    // For types 6, 1 and 65543, option.extra is cast to a contact list, refresh rebuilds the
    // selection from it, and the returned list is empty.
    List<IContact> contacts = (List<IContact>) option.extra;
    if (contacts == null) {
      contacts = new ArrayList<>();
    }
    refresh(contacts);
    return cs;
  }


  @Override
  public void onRemoveDepartment(String departmentId) {
    mAdapter.cancelDepartment(departmentId);
  }


  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The list position counts header views, so they are subtracted to get the adapter index.
    int index = position - listView.getHeaderViewsCount();
    BaseContactItem item = (BaseContactItem) mAdapter.getItem(index);
    if (item == null) {
      return;
    }
    int type = item.getItemType();

    // Function rows are told apart by identity with the FuncItem constants.
    if (type == 0 && item == FuncItem.FUNC_PHONE_CONTACT) {
      onFuncPhoneSelectClick();
    } else if (type == 0 && item == FuncItem.FUNC_CONTACTS) { // 企信联系人组件
      // Opens a nested selector seeded with the bottom bar's current contacts, using request code
      // 7.
      ContactsSelector.select(getContext(), ContactsSelector.getSelectContactOption(option, bottomSelectFragment.getSelectIContact()), 7
      );
    } else if (type == 0 && mCustomization != null) {
      // When the title equals that literal, a confirm dialog comes first and the function item
      // runs only if the dialog reports BaseType.NO.
      if (option.title != null && option.title.equals("选择要@的人")) {
        DialogHelper.show(getActivity(), "温馨提醒", "为了减少打扰，尽量不要@所有人", "继续", "取消", new DialogClickListener() {
          @Override
          public void onClick(BaseType baseType) {
            if (baseType == BaseType.NO) {
              mCustomization.onFuncItemClick(getActivity(), item);
            }
          }
        });
      } else {
        mCustomization.onFuncItemClick(getActivity(), item);
      }


    } else if (item.getItemType() == 7 && (!option.multi || !option.isCanSelectDepartment)) {
      Department department = ((DepartmentContact) ((ContactItem) item).getContact()).getDepartment();
      final String departmentId = department.getDeptId();
      // Clicking the department already shown does nothing.
      if (TextUtils.equals(dataProvider.getId(), departmentId)) {
        return;
      }
      isNeedToTop = true;
      // Saved before addItem raises the breadcrumb index, so the offset is stored under the level
      // being left.
      saveListScrollPosition();
      navigationFragment.addItem(departmentId, department.getName());
      dataProvider.setId(departmentId);
      //如果不在内存中，请求获取
      if (ContactTreeCache.getInstance().isNull()) {
        FNHttpClient.getChildByDepId(departmentId);
      }

      loadData();
    } else {
      // Single choice may finish at once through SelectorHandler; multi choice toggles the row.
      if (option.multi) { // multi click
        onMultiItemClick(index, item);
      } else { // single
        onSingleItemClick(item);
      }
      // Both branches end by refreshing the list and re-sorting the bottom bar.
      mAdapter.notifyDataSetChanged();
      bottomSelectFragment.arrangeSelected();
    }
  }

  // 保存滚动恢复状态
  private void saveListScrollPosition() {
    Pair<Integer, Integer> listPosition = getCurrentListPosition();

    try {
      // Replaces the entry at the current depth; if the list is shorter, set throws and the pair
      // is appended instead, e.g. depth 0 with an empty list adds at index 0.
      listPositions.set(navigationFragment.getCurrentIndex(), listPosition);
    } catch (IndexOutOfBoundsException e) {
      listPositions.add(listPosition);
    }
  }

  private Pair<Integer, Integer> getCurrentListPosition() {
    // The first child's top is negative when it is partly scrolled off, so the restore puts back
    // the exact pixel offset.
    View v = listView.getChildAt(0);
    return Pair.create(listView.getFirstVisiblePosition(), v.getTop());
  }

  private void onFuncPhoneSelectClick() {
    // If no explanation dialog is needed, READ_CONTACTS is requested with request code 107;
    // otherwise the explanation dialog is shown.
    if (!SelectorHelper.needShowRequestPermissionDialog(getActivity())) {
      PermisionActivity.requestPermision(getActivity(), Manifest.permission.READ_CONTACTS,
          107);
    } else {
      SelectorHelper.showRequestPermisonDialog(getActivity());
    }
  }


  /**
   * when user click down an item on list view with single choice
   *
   * @param item
   */
  protected void onSingleItemClick(BaseContactItem item) {
    // Rows that are not ContactItem are ignored.
    if (item instanceof ContactItem) {
      IContact accountItem = ((ContactItem) item).getContact();
      // For type 2 with isGetTeamMember, a team whose cached members are fewer than its member
      // count triggers a fetch, parks the item and shows loading; action 10005 then calls this
      // method again.
      if (option.type == 2 && option.isGetTeamMember) {
        Team team = TeamDataCache.getInstance().getTeamById(accountItem.getContactId());
        List<TeamMember> members = TeamDataCache.getInstance().getTeamMembers(team.getId());

        if (team.getMemberCount() > members.size()) {
          TeamDataCache.getInstance().requestMembers(team.getId(), null);
          selectItem = item;
          LoadingDialog.show(getContext(), "", true);
          return;
        } else {
          LoadingDialog.dismiss();
        }
      }
      List<IContact> detail = new ArrayList<>();
      detail.add(accountItem);
      // A true result means the handler completed the selection itself, so the bottom bar is not
      // touched.
      if (SelectorHandler.handle(getActivity(), option, detail)) {
        return;
      }
      // Three parallel one-entry lists describe the single picked contact for the bottom bar.
      ArrayList<String> contactIds = new ArrayList<>();
      ArrayList<String> displayNames = new ArrayList<>();
      ArrayList<Integer> contactTypes = new ArrayList<>();
      contactIds.add(accountItem.getContactId());
      displayNames.add(accountItem.getDisplayName());
      contactTypes.add(accountItem.getContactType());
      bottomSelectFragment.onSelected(contactIds, displayNames, contactTypes, detail);
    }

  }


  /**
   * when user click down an item on list view with multi choice
   *
   * @param dataPosition
   * @param item
   */
  protected void onMultiItemClick(final int dataPosition, BaseContactItem item) {
    // Disabled rows can't be toggled.
    if (!mAdapter.isEnabled(dataPosition)) {
      return;
    }
    IContact account = null;

    if (item instanceof ContactItem) {
      account = ((ContactItem) item).getContact();
    }

    // A selected row is unchecked in both the adapter and the bottom bar; this path returns
    // without clearing the search.
    if (mAdapter.isSelected(dataPosition)) { // unCheck
      mAdapter.cancelItem(dataPosition);
      if (account != null) {
        bottomSelectFragment.removeContact(account);
      }
      return;
    }

    // Check
    // 选满
    if (bottomSelectFragment.getCount() >= option.maxSelectNum) {
      ToastUtil.show(getContext(), option.maxSelectedTip);
    } else {
      // 还可以选择
      mAdapter.selectItem(dataPosition);
      if (account != null) {
        bottomSelectFragment.addContact(account);
      }
    }

    // Runs after any check attempt, even when the limit was reached.
    hideSearch();
  }

  private void hideSearch() {
    // Submitting an empty query fires onQueryTextChange, which reloads the full list.
    if (!TextUtils.isEmpty(queryText) && searchView != null) {
      searchView.setQuery("", true);
      searchView.setIconified(true);
      showKeyboard(false);
    }
  }

  /*****************************************************************************搜索*********************************************************************************/

  @Override
  public boolean onQueryTextSubmit(String s) {
    // Returning false leaves submit handling to the SearchView.
    return false;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    // Empty or null text triggers a full load, anything else a query; both end in onPostLoad.
    queryText = newText;
    if (TextUtils.isEmpty(queryText)) {
      mAdapter.load(true);
    } else {
      mAdapter.query(queryText);
    }
    return true;
  }

  /**********************全选*******************************/

  @Override
  public int getAllSelectState() {
    return mAdapter.getAllSelectState();
  }

  @Override
  public void onAllSelected(boolean select) {
    // The adapter toggles its rows first; then each enabled row's contact is collected for the
    // bottom bar.
    mAdapter.onAllSelected(select);
    List<IContact> contacts = new ArrayList<>();
    for (int i = 0, size = mAdapter.getCount(); i < size; i++) {
      if (!mAdapter.isEnabled(i)) {
        continue;
      }
      BaseContactItem item = (BaseContactItem) mAdapter.getItem(i);
      //部门仅在可选部门时加入
      if (item.getItemType() != 7 || option.isCanSelectDepartment) {
        if (item instanceof ContactItem) {
          IContact c = ((ContactItem) item).getContact();
          if (c != null) {
            contacts.add(c);
          }
        }
      }
    }
    if (select) {
      bottomSelectFragment.addContacts(contacts);
    } else {
      bottomSelectFragment.removeContacts(contacts);
    }
    mAdapter.notifyDataSetChanged();
    bottomSelectFragment.arrangeSelected();
  }

  public void refresh(List<IContact> list) {
    // Does nothing before initBottomFragment has run.
    if (bottomSelectFragment == null) {
      return;
    }
    // The old selection is cleared in both views, then ids are split into departments and plain
    // contacts for the adapter.
    bottomSelectFragment.clear();
    mAdapter.onAllSelected(false);
    List<String> contacts = new ArrayList<>();
    List<String> departments = new ArrayList<>();
    for (IContact item : list) {
      if (item instanceof DepartmentContact) {
        departments.add(item.getContactId());
      } else {
        contacts.add(item.getContactId());
      }
    }
    mAdapter.setAlreadySelectedAccounts(contacts);
    mAdapter.setAlreadySelectedDepartmentAccounts(departments);
    bottomSelectFragment.addContacts(list);
    mAdapter.notifyDataSetChanged();
    bottomSelectFragment.arrangeSelected();
  }


  /**
   * ********************************************NavigationFragment.OnItemClickListener
   * **************************************************************
   */
  @Override
  public void onItemClick(String id, String name) {
    // A breadcrumb click switches the provider to that id and reloads; isNeedToTop lets the saved
    // offset be restored.
    isNeedToTop = true;
    dataProvider.setId(id);
    loadData();
  }

  /**
   * ********************************************OnDepartmentClickListener
   * **************************************************************
   */
  @Override
  public void onDepartmentClick(Department department) {
    isNeedToTop = true;
    // The position is saved before addItem raises the navigation index, so it is stored under the
    // level being left.
    saveListScrollPosition();
    navigationFragment.addItem(department.getDeptId(), department.getName());
    dataProvider.setId(department.getDeptId());
    loadData();
    // Children are requested only when the tree cache is empty; here it happens after loadData
    // starts.
    if (ContactTreeCache.getInstance().isNull()) {
      FNHttpClient.getChildByDepId(department.getDeptId());
    }
  }

  /**
   * ********************************************NavigationFragment.OnPopScrollPositionListener
   * **************************************************************
   */
  @Override
  public void onPopScrollPosition(int listPosition, int listOffset) {
    // Keeps entries for depths 0 through listPosition; e.g. listPosition 1 on four entries keeps
    // two.
    listPositions = listPositions.subList(0, listPosition + 1);
  }

  @Override
  public void onDestroy() {
    // The dialog may still be showing if no load finished before the fragment was destroyed.
    if (mProgressDialog != null) {
      mProgressDialog.dismiss();
      mProgressDialog = null;
    }
    super.onDestroy();

  }
}
