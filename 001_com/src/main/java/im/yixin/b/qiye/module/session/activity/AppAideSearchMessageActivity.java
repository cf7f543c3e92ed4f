/*
 * Searches AppAideInfo records by keyword through AppAideTableHelper.searchAppContent and lists
 * the matches page by page. Tapping a match looks up the IMMessage with the same UUID, posts it
 * through notifyUI and closes the screen. Query changes and submits from the toolbar SearchView
 * feed doSearch, which runs one request at a time: a fresh query that arrives mid-request is
 * parked in pendingQuery and started from the callback. Loading more at the list end reuses
 * doSearch in append mode, paging by the time of the last loaded result.
 */
package im.yixin.b.qiye.module.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.listview.AutoRefreshListView;
import im.yixin.b.qiye.common.ui.views.listview.ListItemHelper;
import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.model.dao.table.AppAideTableHelper;
import im.yixin.b.qiye.module.session.adapter.SearchResultAdapter;
import im.yixin.b.qiye.network.http.res.AppAideInfo;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.List;

public class AppAideSearchMessageActivity extends TActionBarActivity {

	/**
	 * Set to END mode in onCreate; its end-of-list refresh calls doSearch in append mode.
	 */
	AutoRefreshListView resultList;

	SearchView searchView;

	private SearchResultAdapter adapter;

	/**
	 * Rebuilt as an empty P2P message for sessionId each time clearResults runs.
	 */
	private IMMessage anchorMessage;

	/**
	 * True from the moment a request is sent until its callback runs; while it is set, doSearch
	 * starts no new request.
	 */
	private boolean searching;

	private View emptyView;

	private String sessionId;

	/**
	 * Holds the last non-append query received while a request was in flight; a later one
	 * overwrites an earlier one, so only the newest runs.
	 */
	private String pendingQuery;

	/**
	 * Backing list handed to SearchResultAdapter, so it is changed in place and each change is
	 * followed by notifyDataSetChanged.
	 */
	List<AppAideInfo> results = new ArrayList<>();

	public static final void start(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, AppAideSearchMessageActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_search_activity);

		installToolbar();

		// 隐藏标题
		View btn_content = findViewById(R.id.btn_content);
		btn_content.setVisibility(View.GONE);

		resultList = (AutoRefreshListView) findViewById(R.id.searchResultList);
		resultList.mode = AutoRefreshListView.Mode.END;
		resultList.setVisibility(View.GONE);
		emptyView = findViewById(R.id.empty_list_item);

		// 监听搜索结果
		resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				AppAideInfo item = (AppAideInfo) resultList.getAdapter().getItem(position);
				List<String> list = new ArrayList<>(1);
				list.add(item.getMsgId());
				MsgService msgService = NIMClient.getService(MsgService.class);
				// Looks up the stored IMMessage by the record's msgId; if none is found, nothing
				// is posted and the screen stays open.
				List<IMMessage> imMessages = msgService.queryMessageListByUuidBlock(list);
				showKeyboard(false);
				if (imMessages != null && imMessages.size() > 0) {
					// Hands the found message on through notifyUI with codes 20000 and 20002
					// before closing.
					notifyUI(20000, 20002, imMessages.get(0));
					finish();
				}
			}
		});

		resultList.addOnScrollListener(new AbsListView.OnScrollListener() {
			@Override public void onScrollStateChanged(AbsListView view, int scrollState) {
				showKeyboard(false);
			}


			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});

		resultList.onRefreshListener = new AutoRefreshListView.OnRefreshListener() {
			@Override public void onRefreshFromStart() {

			}

			@Override public void onRefreshFromEnd() {
				showKeyboard(false);
				// Appends only when something is already loaded, because append mode reads the
				// time of the last result; with an empty list it runs as a fresh search.
				doSearch(searchView.getQuery().toString(),results.size() > 0);
			}
		};

		adapter = new SearchResultAdapter(this, results);

		resultList.setAdapter(adapter);
		emptyView.setVisibility(View.GONE);

		resetSession();
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		resetSession();
	}

	private void resetSession() {
		// clearResults builds anchorMessage from sessionId, so sessionId is set first.
		sessionId = "1";
		clearResults();
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.global_search_menu, menu);
		final MenuItem searchItem = menu.findItem(R.id.action_search);

		// Expanding is posted to the handler so it runs after the menu has been built and
		// attached.
		getHandler().post(new Runnable() {
			@Override public void run() {
				searchItem.expandActionView();
			}
		});

		searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
			@Override
			public boolean onMenuItemActionExpand(MenuItem item) {
				return true;
			}

			@Override
			public boolean onMenuItemActionCollapse(MenuItem item) {
				// Collapsing the search field closes the whole screen.
				finish();
				return false;
			}
		});

		searchView = (SearchView) searchItem.getActionView();
		searchView.onActionViewExpanded();
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override public boolean onQueryTextSubmit(String query) {
				// Empty text hides both the list and the empty view; whitespace-only text shows an
				// empty list without querying; anything else starts a fresh search.
				if (TextUtils.isEmpty(query)) {
					resultList.setVisibility(View.GONE);
					emptyView.setVisibility(View.GONE);
					clearResults();
				} else if (TextUtils.isEmpty(query.trim())) {
					// 输入的查询关键字全是空白字符
					results.clear();
					adapter.notifyDataSetChanged();
					resultList.setVisibility(View.VISIBLE);
				} else {
					doSearch(query, false);
				}

				// 点击键盘上的"搜索"按钮时隐藏软键盘
				showKeyboard(false);
				return true;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// Same three cases as submit, run on each change of the text, so typing issues one
				// search per change, queued through pendingQuery while a request is running.
				if (TextUtils.isEmpty(newText)) {
					resultList.setVisibility(View.GONE);
					emptyView.setVisibility(View.GONE);
					clearResults();
				} else if (TextUtils.isEmpty(newText.trim())) {
					// 输入的查询关键字全是空白字符的情况
					results.clear();
					adapter.notifyDataSetChanged();
					resultList.setVisibility(View.VISIBLE);
				} else {
					doSearch(newText, false);
				}

				return true;
			}
		});

		searchView.setIconified(false);

		// Restyles the SearchView's inner text field, plate, close icon and search icon, found by
		// the library's resource ids.
		SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(com.sysarix.lib.R.id.search_src_text);
		searchView.setPadding(0, 0, DensityUtil.dpToPx(12.0F), 0);
		autoComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		autoComplete.setHint(getString(R.string.search_contact_content));
		autoComplete.setHintTextColor(getResources().getColor(R.color.color_grey_cccccc));
		// 设置输入框的背景
		View complete = searchView.findViewById(com.sysarix.lib.R.id.search_plate);
		complete.setBackgroundResource(R.drawable.actionbar_search_view_bg);

		ImageView close = (ImageView) searchView.findViewById(com.sysarix.lib.R.id.search_close_btn);
		close.setImageResource(R.drawable.search_close_gray);

		ImageView search = (ImageView) searchView.findViewById(com.sysarix.lib.R.id.search_button);
		search.setImageResource(R.drawable.title_search_gray);

		return true;
	}

	/***************************** Search *********************************/

	/***
	 * @param text 搜索查询关键字
	 * @param append true: 表示搜索时同时保留上一次的搜索结果，显示在搜索列表中，即判断加载更多； false: 清空之前的结果重新搜索
	 */
	public void doSearch(final String text, final boolean append) {
		// Example: typing "ab" while "a" is still searching stores "ab" here and returns; the
		// callback for "a" then starts "ab". An append request that arrives mid-search is dropped,
		// not queued.
		if (searching && !append) {
			pendingQuery = text;
		}

		if (searching) {
			return;
		}

		searching = true;

		// Paging cursor: with 20 results loaded, append passes results.get(19).getTime(); a fresh
		// search passes 0.
		long time = append ? results.get(results.size() - 1).getTime() : 0;
		// Page size; AutoRefreshListView receives each page's count through onRefreshComplete.
		int limit = 20;
		AppAideTableHelper.searchAppContent(text, time, limit, new RequestCallbackWrapper() {
			@Override public void onResult(int code, Object result, Throwable exception) {
				// Cleared first so that a pending query can start a new request from inside this
				// callback.
				searching = false;

				List<AppAideInfo> nextResults = (List<AppAideInfo>) result;

				// A null result only clears the busy flag; the list and empty view stay as they
				// were.
				if (nextResults != null) {
					resultList.onRefreshComplete(nextResults.size());
					resultList.onRefreshComplete();
					boolean hasNewSearch = false;
					if (pendingQuery != null) {
						// An empty pending query clears the list and this page is not shown; a
						// non-empty one starts a fresh search, and this page is still displayed as
						// well.
						if (pendingQuery.length() == 0) {
							clearResults();
							hasNewSearch = true;
						} else {
							doSearch(pendingQuery, false);
						}

						pendingQuery = null;
					}

					if (!hasNewSearch) {
						// A fresh search replaces the list, while append mode keeps earlier pages
						// and adds this one after them.
						if (!append) {
							results.clear();
						}

						results.addAll(nextResults);

						// The adapter's keyword becomes the query this page came from.
						adapter.keyword = text;
						adapter.notifyDataSetChanged();
						resultList.setVisibility(View.VISIBLE);
						if (results == null || results.size() == 0) {
							// The empty view shows only when nothing is loaded at all, so an empty
							// appended page leaves earlier results in view.
							emptyView.setVisibility(View.VISIBLE);
						} else {
							emptyView.setVisibility(View.GONE);
						}

						// 非“加载更多”，则直接定位到结果的第一条
						if (!append) {
							ListItemHelper.scrollToPosition(resultList, 0, 0, null);
						}

					}
				}
			}
		});
	}

	/***************************** misc *********************************/

	@Override public void onDestroy() {
		super.onDestroy();
		// The soft keyboard is hidden on both finish and destroy.
		showKeyboard(false);
	}

	@Override public void finish() {
		super.finish();
		showKeyboard(false);
	}

	private void clearResults() {
		results.clear();
		adapter.notifyDataSetChanged();

		anchorMessage = MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.P2P, 0);
	}

	@Override
	public void onReceiveRemote(Remote r) {

	}
}
