/*
 * Shows one work-circle feed with its comments and lets the user reply to, copy and delete
 * comments or delete the feed. The feed comes serialized in the launch intent and is drawn as a
 * list header by TeamsnsFeedController, with its comment list under it in a CommentAdapter.
 * Pulling from the top asks TeamsnsProtocol for older comments. Replies to this and to send and
 * delete requests come back through onReceiveRemote, which edits the feed's comment list in place
 * and then refreshes the header and the adapter. When opened for a comment, pages keep loading
 * until that comment id is present, and the list then scrolls to it.
 */
package im.yixin.b.qiye.module.teamsns.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.ActionSheetDialog;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.common.util.NetworkUtils;
import im.yixin.b.qiye.module.sticker.model.StickerCollectionItem;
import im.yixin.b.qiye.module.sticker.model.StickerItem;
import im.yixin.b.qiye.module.teamsns.adapter.CommentAdapter;
import im.yixin.b.qiye.module.teamsns.adapter.CommonListController;
import im.yixin.b.qiye.module.teamsns.adapter.DetailCommentViewHolder;
import im.yixin.b.qiye.module.teamsns.adapter.SnsViewHolderEventListener;
import im.yixin.b.qiye.module.teamsns.adapter.TeamsnsFeedController;
import im.yixin.b.qiye.module.teamsns.adapter.TeamsnsViewHolder;
import im.yixin.b.qiye.module.teamsns.model.TSComment;
import im.yixin.b.qiye.module.teamsns.model.TSFeed;
import im.yixin.b.qiye.module.teamsns.protocol.TeamsnsProtocol;
import im.yixin.b.qiye.module.teamsns.util.CommonInputHelper;
import im.yixin.b.qiye.module.teamsns.util.GetFeedHelper;
import im.yixin.b.qiye.module.teamsns.util.LoadingBarHelper;
import im.yixin.b.qiye.module.teamsns.util.TeamsnsUtil;
import im.yixin.b.qiye.module.teamsns.util.WorksnsUtil;
import im.yixin.b.qiye.module.teamsns.util.YXCompat;
import im.yixin.b.qiye.module.teamsns.widget.listview.PullToRefreshBase;
import im.yixin.b.qiye.module.teamsns.widget.listview.PullToRefreshListView;
import im.yixin.b.qiye.module.webview.WebViewActivity;
import im.yixin.b.qiye.network.http.req.TSGetCommentListReqInfo;
import im.yixin.b.qiye.network.http.req.TSPutCommentReqInfo;
import im.yixin.b.qiye.network.http.req.TSRemoveCommentReqInfo;
import im.yixin.b.qiye.network.http.req.TSRemoveFeedReqInfo;
import im.yixin.b.qiye.network.http.req.TSRemoveSmileReqInfo;
import im.yixin.b.qiye.network.http.res.TSGetCommentListResInfo;
import im.yixin.b.qiye.network.http.res.TSPutCommentResInfo;
import im.yixin.b.qiye.network.http.trans.TSGetCommentListTrans;
import im.yixin.b.qiye.network.http.trans.TSPutCommentTrans;
import im.yixin.b.qiye.network.http.trans.TSPutSmileTrans;
import im.yixin.b.qiye.network.http.trans.TSRemoveCommentTrans;
import im.yixin.b.qiye.network.http.trans.TSRemoveFeedTrans;
import im.yixin.b.qiye.network.http.trans.TSRemoveSmileTrans;
import im.yixin.b.qiye.nim.NimKit;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作圈消息详情界面
 */
public final class TeamSnsFeedDetailActivity extends TActionBarActivity implements ViewHolderFactory {

	public static final String FEED = "feed";
	public static final String FEED_SUCCESS = "feed_success";
	public static final String FEED_ID = "feed_id";
	public static final String IS_COMMENT = "isComment";
	public static final String COMMENT_ID = "comment_id";
	public static final String COMMENT_TIME = "comment_time";

	private LoadingBarHelper loadingBarHelper;
	private PullToRefreshListView mListView;
	private CommentAdapter adapter;
	// 列表头部的消息视图
	private View viewHead;
	/**
	 * Shared by every handler here. Its comment list is the one the adapter draws, so it must be
	 * changed before notifyDataSetChanged is called.
	 */
	public TSFeed feed;

	private boolean isComment = false;// 是否是评论
	private Handler mHandler = new Handler(Looper.myLooper());
	/**
	 * Cleared to 0 by resetComment. Outgoing replies take their ids from the input helper instead.
	 */
	private long replyUid = 0;
	/**
	 * Id of the comment to scroll to. It is only read when isComment is set, and 0 otherwise.
	 */
	private long commentId = 0;
	private long commentTime = Long.MAX_VALUE;
	/**
	 * Guards loadMoreComment so that one page request is in flight at a time. It is cleared when
	 * the 2037 reply arrives, whether it succeeded or not.
	 */
	private boolean mIsLoadingMore = false;
	private View noCommentMarginView;
	private long removeCommentId;
	private Handler mUIHandler = new Handler(Looper.getMainLooper());
	/**
	 * Becomes true once the target comment is found or an empty page shows there is nothing older.
	 * From then on adjustListPosition only ends the refresh and redraws.
	 */
	private boolean findSelectPosition = false;
	// 回复弹出面板
	private View mInputView;
	private CommonInputHelper inputHelper = new CommonInputHelper() {
		/**
		 * 发送点评
		 */
		@Override
		public boolean onSend(final String comment) {
			// Text that fails the length check gets a toast and returns false. A null feed also
			// returns false, without a message.
			if (WorksnsUtil.checkPostTextLengthValide(comment)) {
				if (feed == null) {
					return false;
				}
				// The reply uid and reply comment id are the input helper's own fields, so a plain
				// comment and a reply use the same path.
				putComment(comment, feed.getId(), mReplyUid, mReplyCommentId);
				return true;
			} else {
				ToastUtil.show(TeamSnsFeedDetailActivity.this, R.string.byx_teamsns_post_text_overnum);
				return false;
			}
		}

		@Override
		public void onStickerSelected(final StickerItem sticker) {
		}

		@Override
		public void onCustomStickerSelected(StickerCollectionItem sticker) {
		}
	};

	private GetFeedHelper getFeedHelper = new GetFeedHelper(this) {

		@Override
		protected boolean onHaveBeenKickedOff() {
			return true;
		}

		@Override
		protected void postProcess(final boolean success, final TSFeed feed) {
			if (success) {
				TeamSnsFeedDetailActivity.this.feed = feed;
				processSuccess();
			} else {
				showFailView();
			}
		}

		@Override
		protected void processTimeOut() {
			showFailView();
		}

		@Override
		public void preProcess() {

		}

		@Override
		protected void onFeedHaveBeDeleted() {
			// Deletion ends the screen with RESULT_OK and an empty intent, as the back key does.
			Intent intent = new Intent();
			TeamSnsFeedDetailActivity.this.setResult(RESULT_OK, intent);
			TeamSnsFeedDetailActivity.this.finish();
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teamsns_feed_detail);
		// Must run before processSuccess, which reads feed, isComment and commentId.
		getIntentData();
		findViews();
		mInputView = findViewById(R.id.byx_common_detail_post_layout);
		// The input panel is found and initialized before any comment row can be clicked, because
		// reply actions open it.
		inputHelper.init(mInputView, this);
		findViewById(R.id.loading_bar).setVisibility(View.GONE);
		// The feed from the intent is shown right away, without a network fetch; when it is null,
		// getIntentData has already called finish and nothing is shown.
		if (feed == null) {
			return;
		}
		processSuccess();
	}

	private void findViews() {
		mListView = (PullToRefreshListView) findViewById(R.id.teamsns_detail_listview);
		mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
	}

	/**
	 * 显示不网络不好的view
	 */
	private void showSuccessView() {
		if (loadingBarHelper != null) {
			loadingBarHelper.show(false);
		}
		mListView.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示网络不好的view
	 */
	private void showFailView() {
		loadingBarHelper.showFailView();
		mListView.setVisibility(View.GONE);
	}

	/**
	 * 返回点击的处理
	 */
	public final void onBackPressed() {
		Intent intent = new Intent();
		if (inputHelper != null) {
			inputHelper.hideInputMethod();
		}
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * 保存弹出的对象
	 */
	private ActionSheetDialog mAlertDialogBuilder;

	/**
	 * A missing feed only schedules finish(), so onCreate must still check for null. The comment
	 * target is read only when isComment is true, and keeps its defaults (0 and Long.MAX_VALUE)
	 * otherwise.
	 */
	private void getIntentData() {
		feed = (TSFeed) getIntent().getSerializableExtra(FEED);
		isComment = getIntent().getBooleanExtra(IS_COMMENT, false);
		if (feed == null) {
			finish();
		}
		if (isComment) {
			commentId = getIntent().getLongExtra(COMMENT_ID, 0);
			commentTime = getIntent().getLongExtra(COMMENT_TIME, Long.MAX_VALUE);
		}
	}

	private TeamsnsFeedController teamSnsFeedController;

	private void initFeedView(final View arg1) {
		teamSnsFeedController = new TeamsnsFeedController();
		teamSnsFeedController.initView(arg1, null, eventListener);
		teamSnsFeedController.setContext(this);
		// The header is drawn from the same feed object, so comment counts changed later show up
		// when notifyDataSetChanged calls this again.
		teamSnsFeedController.refreshForDetail(feed, 0);
	}

	/**
	 * Builds the header, attaches the comment adapter and wires click, long-click and pull
	 * listeners. It then either leaves the list as it is or starts the search for the target
	 * comment.
	 */
	private void processSuccess() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		viewHead = inflater.inflate(R.layout.view_teamsns_detail_feed, null);
		initFeedView(viewHead);
		// The header is added before setAdapter. Older ListView versions only accept header views
		// before an adapter is set.
		mListView.getRefreshableView().addHeaderView(viewHead);

		// The comment list is passed through reverseList in place before the adapter gets it.
		// Older pages are later inserted at index 0 and new comments appended, so index 0 holds
		// the oldest loaded comment.
		TeamsnsUtil.reverseList(feed.getComments().getTexts());
		adapter = new CommentAdapter(this, feed.getComments().getTexts(), this);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
				// The row id is used as the index into the comment list. The range check keeps
				// header rows, and any id outside the list, from reaching get().
				if (TeamsnsUtil.isInListRange(feed.getComments().getTexts(), id)) {
					mCommentAction.onCommentClick(feed.getComments().getTexts().get((int) id), feed, position + 1,
							position, null);
				}

			}
		});
		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position,
					final long id) {
				// Returning true consumes the long press, so a click is not also delivered for the
				// same touch.
				if (TeamsnsUtil.isInListRange(feed.getComments().getTexts(), id)) {
					mCommentAction.onCommentLongClick(feed.getComments().getTexts().get((int) id), feed, position,
							position);
				}
				return true;
			}

		});
		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pulling from the start never reloads. It only asks for the next page of older
				// comments.
				loadMoreComment();
			}
		});

		showSuccessView();

		if (feed == null) {
			return;
		}
		adjustListPosition();
	}

	/**
	 * 用于定位到特定的评论
	 */
	private void adjustListPosition() {
		if (!isComment) {
			return;
		}
		if (findSelectPosition) {
			// Already positioned: this only ends the refresh spinner and redraws with whatever the
			// last page added.
			mListView.onRefreshComplete();
			if (findSelectPosition || !isComment) {
				adapter.notifyDataSetChanged();
			}
			return;
		}
		final int index = findCommentIndex(commentId, feed);
		// A negative index means the comment is not loaded yet; this starts another page fetch,
		// whose reply calls back here, so an id that never appears keeps requesting pages until
		// an empty page ends the search.
		if (index < 0) {
			//继续加载
			findSelectPosition = false;
			loadMoreComment();
		} else {
			findSelectPosition = true;
			if (findSelectPosition || !isComment) {
				adapter.notifyDataSetChanged();
			}
			mListView.onRefreshComplete();
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// index + 2 skips the rows ahead of the first comment, including the feed
					// header. For example, a target at index 3 selects row 5 and pins it to the
					// top edge. The 200 ms delay lets the redraw above take effect first.
					mListView.getRefreshableView().setSelectionFromTop(index + 2, 0);
				}
			}, 200);
		}
	}

	/**
	 * Shows the pull spinner itself, so both a user pull and the comment search look the same.
	 * Calls made while a page is pending are dropped.
	 */
	private void loadMoreComment() {
		if (!mIsLoadingMore) {
			mIsLoadingMore = true;
			mListView.setRefreshing();
			TeamsnsProtocol.getInstance().getCommentTextList(feed.getId(), findLastTimeStramp());
		}
	}

	/**
	 * Gives the create time of comment 0, the oldest loaded one, as the anchor for the next older
	 * page. It gives 0 when the list is empty, e.g. a feed with no comments asks with time 0.
	 */
	private long findLastTimeStramp() {
		if (feed != null && feed.getComments().getTexts() != null) {
			return feed.getComments().getTexts().size() <= 0 ? 0 : feed.getComments().getTexts().get(0).getCreateTime();
		}
		return 0;
	}

	@Override
	protected final void onDestroy() {
		super.onDestroy();
		getFeedHelper.destroy();
		// A dialog still showing when the activity goes away would leak its window, so it is
		// dismissed here.
		if (mAlertDialogBuilder != null && mAlertDialogBuilder.isShowing()) {
			mAlertDialogBuilder.dismiss();
		}
		inputHelper.hideView();
		inputHelper.clearInput(false, -1L);
	}

	/**
	 * 长按点评的时候，出现的菜单
	 */
	private void showCommentLongClickAction(final TSComment comment) {
		mAlertDialogBuilder = new ActionSheetDialog(this);
		mAlertDialogBuilder.itemTitles.clear();
		mAlertDialogBuilder.itemListeners.clear();
		mAlertDialogBuilder.itemIndex = 0;
		if (!TextUtils.isEmpty(comment.getText())) {
			mAlertDialogBuilder.addItem("复制", new ActionSheetDialog.ActionSheetItemListener() {
				@Override
				public void onClick() {
					YXCompat.clipboardCopyText(TeamSnsFeedDetailActivity.this, comment.getText());
				}
			});
		}
		if (!TeamsnsUtil.equals(comment.getUid(), NimKit.getAccount())) {
			addDeleteMenu(mAlertDialogBuilder, comment);
		}
		mAlertDialogBuilder.show();
	}

	public CommonListController.ICommentAction mCommentAction = new CommonListController.ICommentAction() {

		@Override
		public void onCommentClick(final TSComment comment, final TSFeed feed, final int position,
				final int commentPosition, final String url) {
			ActionSheetDialog actionSheetDialog;
			if (TextUtils.isEmpty(url)) {
				if (!TeamsnsUtil.equals(comment.getUid(), NimKit.getAccount())) {
					handleReplyAction(comment, position);
					return;
				} else {
					actionSheetDialog = new ActionSheetDialog(TeamSnsFeedDetailActivity.this);
					addDeleteMenu(actionSheetDialog, comment);
				}
			} else {
				actionSheetDialog = new ActionSheetDialog(TeamSnsFeedDetailActivity.this);
				actionSheetDialog.addItem("打开链接", new ActionSheetDialog.ActionSheetItemListener() {
					@Override
					public void onClick() {
						WebViewActivity.start(TeamSnsFeedDetailActivity.this, url);
					}
				});
				if (TeamsnsUtil.equals(comment.getUid(), NimKit.getAccount())) {
					addDeleteMenu(actionSheetDialog, comment);
				} else {
					actionSheetDialog.addItem("回复", new ActionSheetDialog.ActionSheetItemListener() {
						@Override
						public void onClick() {
							// The reply panel opens 50 ms after the sheet item is tapped, not in
							// the same callback.
							mHandler.postDelayed(new Runnable() {
								@Override
								public void run() {
									handleReplyAction(comment, position);
								}

							}, 50);
						}

					});
				}
			}
			actionSheetDialog.show();
		}

		// Opens the input panel aimed at the comment, then after 50 ms scrolls the list to the
		// given row. The item-click path passes position + 1 here.
		private void handleReplyAction(final TSComment comment, final int commentPosition) {
			inputHelper.showViewWithReply(comment, 0, TeamSnsFeedDetailActivity.this.feed);
			mListView.postDelayed(new Runnable() {
				@Override
				public void run() {
					mListView.getRefreshableView().setSelection(commentPosition);
				}
			}, 50);
		}

		@Override
		public void onCommentLongClick(final TSComment comment, final TSFeed feed, final int position,
				final int likePosition) {
			doLongClickCommentAction(comment);
		}

	};

	private boolean canRemove(final TSComment comment) {
		return TeamsnsUtil.canRemove(comment, feed);
	}

	@Override
	public final Class<? extends BaseViewHolder> viewHolderAtPosition(final int arg) {
		// Every row uses the same holder class, which agrees with getViewTypeCount returning 1.
		return DetailCommentViewHolder.class;
	}

	@Override
	public final boolean enabled(final int arg) {
		return true;
	}

	@Override
	public final int getViewTypeCount() {
		return 1;
	}

	/**
	 * Only feed deletion is handled. The other header events are accepted and ignored.
	 */
	private SnsViewHolderEventListener eventListener = new SnsViewHolderEventListener() {

		@Override
		public boolean onInfoLongClicked(String info, int cursorPos) {
			return false;
		}

		@Override
		public void onComment() {

		}

		@Override
		public void onDelete(TSFeed feed) {
			deleteFeed(feed);
		}

		@Override
		public void onForwardItemClick(TSFeed feed, TeamsnsViewHolder.ForwardType type, Object... extras) {
		}

		@Override
		public void onCommentButtonClick(TSComment comment, int listPosition, int commentPosition) {

		}
	};

	private void doLongClickCommentAction(final TSComment comment) {
		// Comments with empty text get no menu at all, including no delete item.
		if (comment == null || TextUtils.isEmpty(comment.getText())) {
			return;
		}
		ActionSheetDialog actionSheetDialog = new ActionSheetDialog(TeamSnsFeedDetailActivity.this);
		if (!TextUtils.isEmpty(comment.getText())) {
			actionSheetDialog.addItem(getString(R.string.copy_has_blank), new ActionSheetDialog.ActionSheetItemListener() {
				@Override
				public void onClick() {
					YXCompat.clipboardCopyText(TeamSnsFeedDetailActivity.this, comment.getText());
				}
			});
		}
		if (!TeamsnsUtil.equals(comment.getUid(), NimKit.getAccount())) {
			addDeleteMenu(actionSheetDialog, comment);
		}
		actionSheetDialog.show();
	}

	private void resetComment() {
		inputHelper.clearInput(false, -1);
		replyUid = 0;
	}

	/**
	 * Places row position + 2 just above the input panel. The target top is the panel's screen y,
	 * minus the visible frame top, minus the action bar height, minus offset. With a frame top of
	 * 50, a panel at y 1200, a 150 px action bar and an offset of 100, the row lands at 1200 - 50
	 * - 150 - 100 = 900.
	 */
	private void adjustListPosition(final int position, final int offset) {
		// Runs 300 ms later so the panel has time to reach its final screen position.
		mUIHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Rect r = new Rect();
				Window window = getWindow();
				View decorView = window.getDecorView();
				decorView.getWindowVisibleDisplayFrame(r);
				int top = r.top;
				int[] location = new int[2];
				mInputView.getLocationOnScreen(location);
				int top2 = location[1] - top;

				top2 -= getSupportActionBar().getHeight();
				mListView.getRefreshableView().setSelectionFromTop(position + 2, top2 - offset);
			}
		}, 300);
	}

	@Override
	public final void onReceiveRemote(Remote r) {
		if (r == null) {
			return;
		}
		// Each case checks the payload type with instanceof before casting, so a reply with an
		// unexpected object is ignored instead of throwing.
		switch (r.action) {
		case 2035:
			// The sending dialog is closed before the result is checked, so a failed send also
			// clears it.
			LoadingDialog.dismissLoading();
			if (r.getObject() != null && r.getObject() instanceof TSPutCommentTrans) {
				TSPutCommentTrans backInfo = (TSPutCommentTrans) r.getObject();
				if (backInfo.isSuccess()) {
					if (backInfo.getResData() instanceof TSPutCommentResInfo) {
						TSPutCommentResInfo res = (TSPutCommentResInfo) backInfo.getResData();
						TSPutCommentReqInfo comment = (TSPutCommentReqInfo) backInfo.getReqData();
						if (res.getComment() != null) {
							addCommentUpdateUI(res.getComment().getFeedId(), res.getComment());
							// The input is cleared only after the server returns the new comment,
							// keyed by the reply comment id that was sent.
							inputHelper.clearInput(true, comment.getReplyCommentId());
						}
					}
				}
			}
			break;
		case 2037:
			// Cleared first so that adjustListPosition, called from handleCommentListBack, may
			// start the next page right away.
			mIsLoadingMore = false;
			// In comment-search mode the spinner is left running. adjustListPosition ends it once
			// the target is found or the pages run out.
			if (!isComment) {
				mListView.onRefreshComplete();
			}

			if (r.getObject() != null && r.getObject() instanceof TSGetCommentListTrans) {
				TSGetCommentListTrans backInfo = (TSGetCommentListTrans) r.getObject();
				if (backInfo.isSuccess()) {
					if (backInfo.getResData() instanceof TSGetCommentListResInfo
							&& backInfo.getReqData() instanceof TSGetCommentListReqInfo) {
						TSGetCommentListResInfo resInfo = (TSGetCommentListResInfo) backInfo.getResData();
						TSGetCommentListReqInfo reqInfo = (TSGetCommentListReqInfo) backInfo.getReqData();
						handleCommentListBack(resInfo.getTexts(),
								reqInfo.getTime() < Long.MAX_VALUE ? true : false);
					}
				} else {
					// Failed replies always end the spinner, so a failed page also stops the
					// comment search.
					mListView.onRefreshComplete();
				}
			} else {
				mListView.onRefreshComplete();
			}
			break;
		case 2036:
			if (r.getObject() != null && r.getObject() instanceof TSPutSmileTrans) {
				TSPutSmileTrans backInfo = (TSPutSmileTrans) r.getObject();
				if (backInfo.isSuccess()) {
					backInfo.getReqData();
				}
			}
			break;
		case 2038:
			LoadingDialog.dismissLoading();
			if (r.getObject() != null && r.getObject() instanceof TSRemoveCommentTrans) {
				TSRemoveCommentTrans delBackInfo = (TSRemoveCommentTrans) r.getObject();
				if (delBackInfo.isSuccess() && delBackInfo.getReqData() instanceof TSRemoveCommentReqInfo) {
					TSRemoveCommentReqInfo reqData = (TSRemoveCommentReqInfo) delBackInfo.getReqData();
					deleteCommentUpdateUI(reqData.getFeedId(), reqData.getId());
				}
			}
			break;
		case 2034:
			LoadingDialog.dismissLoading();
			if (r.getObject() != null && r.getObject() instanceof TSRemoveFeedTrans) {
				TSRemoveFeedTrans delBackInfo = (TSRemoveFeedTrans) r.getObject();
				if (delBackInfo.isSuccess()) {
					if (delBackInfo.getReqData() instanceof TSRemoveFeedReqInfo) {
						TSRemoveFeedReqInfo feedReqInfo = (TSRemoveFeedReqInfo) delBackInfo.getReqData();
						// Only deletion of this screen's feed closes it. Replies about other feeds
						// pass through.
						if (feedReqInfo.getFeedId().longValue() == feed.getId().longValue()) {
							finish();
						}
					}
				}
			}
			break;
		case 2039:
			if (r.getObject() != null && r.getObject() instanceof TSRemoveSmileTrans) {
				TSRemoveSmileTrans delBackInfo = (TSRemoveSmileTrans) r.getObject();
				if (delBackInfo.isSuccess()) {
					if (delBackInfo.getReqData() instanceof TSRemoveSmileReqInfo) {
						delBackInfo.getReqData();
					}
				}
			}
			break;
		}
	}

	/**
	 * The page goes through reverseList and is inserted before the loaded comments. An empty page
	 * means nothing older is left, so the search is marked done. The list is redrawn only when not
	 * searching or once the search has ended, so rows do not jump while pages are still being
	 * fetched.
	 */
	private void handleCommentListBack(final ArrayList<TSComment> texts, final boolean isResh) {
		TeamsnsUtil.listEmpty(texts);
		TeamsnsUtil.reverseList(texts);
		feed.getComments().getTexts().addAll(0, texts);
		if (texts.isEmpty()) {
			findSelectPosition = true;
		}
		if (findSelectPosition || !isComment) {
			adapter.notifyDataSetChanged();
		}
		adjustListPosition();
	}

	/**
	 * Shows a cancelable sending dialog, which the 2035 reply closes.
	 */
	public void putComment(final String contents, final long feedId, final long replyUid, final long commentId) {
		LoadingDialog.showLoading(this, "正在发送", true);
		TeamsnsProtocol.getInstance().postFeedComment(feedId, contents, replyUid, commentId);
	}

	private void updateLikeListMargin() {
	}

	/**
	 * 更新删除之后的列表
	 */
	private void deleteCommentUpdateUI(final long feedId, final long deleteCommentId) {
		// Replies for another feed id are ignored.
		if (feed == null || feed.getId() != feedId) {
			return;
		}
		List<TSComment> texts = feed.getComments().getTexts();
		for (int i = 0; i < texts.size(); i++) {
			TSComment comment = texts.get(i);
			// Only the first comment with a matching id is removed, and the count drops by one.
			if (comment.getId() == deleteCommentId) {
				texts.remove(i);
				feed.setTextCommentCount(feed.getTextCommentCount() - 1);
				notifyDataSetChanged();
				return;
			}
		}
	}

	/**
	 * The screen closes only when the 2034 reply confirms the same feed id.
	 */
	public void deleteFeed(final TSFeed feed) {
		if (feed == null) {
			return;
		}
		LoadingDialog.showLoading(this, "正在删除", true);
		TeamsnsProtocol.getInstance().removeFeed(feed.getId());
	}

	private void addDeleteMenu(ActionSheetDialog actionSheetDialog, final TSComment comment) {
		if (TeamsnsUtil.canRemove(comment, feed)) {
			actionSheetDialog.addItem("删除评论", new ActionSheetDialog.ActionSheetItemListener() {
				@Override
				public void onClick() {
					// Without a network the tap does nothing: no dialog and no request.
					if (NetworkUtils.isNetworkAvailable(TeamSnsFeedDetailActivity.this)) {
						LoadingDialog.showLoading(TeamSnsFeedDetailActivity.this, "正在删除", true);
						TeamsnsProtocol.getInstance()
								.deleteFeedComment(comment.getFeedId(), comment.getId());
					}

				}
			});
		}
	}

	/**
	 * 更新点评之后的列表
	 */

	private void addCommentUpdateUI(final long feedId, final TSComment comment) {
		if (feed == null || comment == null || feedId != feed.getId()) {
			return;
		}
		// New comments go at the end, after older pages that are inserted at index 0.
		feed.getComments().getTexts().add(comment);
		feed.setTextCommentCount(feed.getTextCommentCount() + 1);
		notifyDataSetChanged();
	}

	/**
	 * Refreshes the header first so its comment count matches, then the comment rows.
	 */
	private void notifyDataSetChanged() {
		teamSnsFeedController.refreshForDetail(feed, 0);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 查找点评的位置，找不到返回-1
	 */
	private static int findCommentIndex(final long commentId, final TSFeed feed) {
		// Any null along feed, comments or texts returns -1, which the caller treats as "not
		// loaded yet".
		if (feed == null || feed.getComments() == null || feed.getComments().getTexts() == null) {
			return -1;
		}
		List<TSComment> list = feed.getComments().getTexts();
		final int len = list.size();
		int i = 0;
		for (i = 0; i < len; ++i) {
			if (list.get(i).getId() == commentId) {
				break;
			}
		}
		// Linear scan by id. For ids 10, 20, 30, looking for 20 gives 1, while 40 runs the loop to
		// i == 3 == len and gives -1.
		return i == len ? -1 : i;
	}

	/**
	 * Packs the feed and the comment target into the intent that getIntentData reads, and starts
	 * this screen for a result. Back and feed deletion both return RESULT_OK.
	 */
	public static final void launch(final Activity context, final boolean isSuccess, final TSFeed feed,
			boolean isComment, long commentId, long commentTime) {
		Intent intent = new Intent();
		intent.setClass(context, TeamSnsFeedDetailActivity.class);
		Bundle data = new Bundle();
		data.putSerializable(FEED, feed);
		data.putBoolean(FEED_SUCCESS, isSuccess);
		data.putBoolean(IS_COMMENT, isComment);
		data.putLong(COMMENT_ID, commentId);
		data.putLong(COMMENT_TIME, commentTime);
		intent.putExtras(data);
		context.startActivityForResult(intent, 36865);
	}
}
