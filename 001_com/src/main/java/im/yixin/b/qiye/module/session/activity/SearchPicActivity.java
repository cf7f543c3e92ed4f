/*
 * Shows the image messages of one chat session in a grid, newest first, each tagged with a month
 * label and a section number. start passes the session id and type as extras. onCreate reads them,
 * binds a SearchPicAdapter over the items list and calls loadPics. loadPics queries image
 * messages, sorts them with PicTimeComparator, refills items, numbers the sections by label and
 * notifies the adapter. A revoke observer reruns the query, and a tap opens the tapped image in
 * ExplorerIMImageActivity.
 */
package im.yixin.b.qiye.module.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.module.session.adapter.SearchPicAdapter;
import im.yixin.qiye.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class SearchPicActivity
  extends TActionBarActivity
  implements AdapterView.OnItemClickListener
{
  /**
   * Static, so it is shared by every instance of this activity. Each successful load resets it to
   * 1 before numbering.
   */
  private static int sectionIndex = 1;
  private BaseAdapter adapter;
  /**
   * Maps each month label to its section number. It is cleared on every successful load.
   */
  private Map<String, Integer> dateIndexMap = new HashMap();
  private View emptyView;
  private GridView gridView;
  /**
   * The same list object is handed to the adapter in onCreate, so loads clear and refill it
   * instead of replacing it.
   */
  private List<SearchPicAdapter.PicItem> items = new ArrayList();
  Observer<RevokeMsgNotification> revokeObserver = new Observer<RevokeMsgNotification>()
  {
    public final void onEvent(RevokeMsgNotification paramAnonymousRevokeMsgNotification)
    {
      SearchPicActivity.this.loadPics();
    }
  };
  private String sessionId;
  private SessionTypeEnum sessionType;
  
  public static void start(Context paramContext, String paramString, SessionTypeEnum paramSessionTypeEnum)
  {
    Intent localIntent = new Intent(paramContext, SearchPicActivity.class);
    localIntent.putExtra("EXTRA_ID", paramString);
    localIntent.putExtra("EXTRA_TYPE", paramSessionTypeEnum.getValue());
    paramContext.startActivity(localIntent);
  }
  
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.search_pic_layout);
    this.sessionId = getIntent().getStringExtra("EXTRA_ID");
    this.sessionType = SessionTypeEnum.typeOfValue(getIntent().getIntExtra("EXTRA_TYPE", 0));
    this.gridView = ((GridView)findView(R.id.my_gridview));
    this.gridView.setOnItemClickListener(this);
    this.emptyView = findView(R.id.empty_view);
    // The adapter also receives the grid view.
    this.adapter = new SearchPicAdapter(this, this.items, this.gridView);
    this.gridView.setAdapter(this.adapter);
    loadPics();
    // The revoke observer is registered here and removed in onDestroy before super.onDestroy.
    registerRevokeObserver(true);
  }
  
  private void registerRevokeObserver(boolean paramBoolean)
  {
    NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(this.revokeObserver, paramBoolean);
  }
  
  protected void onDestroy()
  {
    registerRevokeObserver(false);
    super.onDestroy();
  }
  
  private void loadPics()
  {
    // An empty message for this session with time 0 is the anchor of the image query, and the
    // limit is Integer.MAX_VALUE.
    IMMessage localIMMessage = MessageBuilder.createEmptyMessage(this.sessionId, this.sessionType, 0L);
    NIMClient.getService(MsgService.class).queryMessageListByType(MsgTypeEnum.image, localIMMessage, Integer.MAX_VALUE).setCallback(new RequestCallback()
    {
      public final void onFailed(int paramAnonymousInt)
      {
        // Failures and exceptions are only logged, so items and the grid keep their previous
        // contents.
        LogUtil.e("SearchPicActivity", "query msg by type failed, code:" + paramAnonymousInt);
      }
      
      public final void onException(Throwable paramAnonymousThrowable)
      {
        LogUtil.e("SearchPicActivity", "query msg by type exception:" + paramAnonymousThrowable);
      }
      
      public final void onSuccess(Object paramAnonymousObject)
      {
        List list = (List)paramAnonymousObject;
        // The empty view is set before null is replaced, so both a null and an empty result show
        // it.
        if ((list != null) && (list.size() != 0)) {
          SearchPicActivity.this.emptyView.setVisibility(View.GONE);
        } else {
          SearchPicActivity.this.emptyView.setVisibility(View.VISIBLE);
        }
        if (list == null) {
          list = new ArrayList();
        }
        // Sorting before building items puts messages from the same month next to each other.
        Collections.sort(list, new PicTimeComparator(SearchPicActivity.this));
        SearchPicActivity.this.items.clear();
        for (IMMessage localIMMessage : (List<IMMessage>)list) {
          // Each PicItem carries the message and its month label from getTime.
          SearchPicActivity.this.items.add(new SearchPicAdapter.PicItem(SearchPicActivity.getTime(localIMMessage.getTime()), localIMMessage));
        }
        // number each month label in order of first appearance
        sectionIndex = 1;
        SearchPicActivity.this.dateIndexMap.clear();
        ListIterator<SearchPicAdapter.PicItem> iterator = SearchPicActivity.this.items.listIterator();
        while (iterator.hasNext())
        {
          SearchPicAdapter.PicItem item = iterator.next();
          String str = item.time;
          // A label seen for the first time takes the next number, and later items with that label
          // reuse it. For example, labels A, A, B in that order get sections 1, 1, 2.
          if (!SearchPicActivity.this.dateIndexMap.containsKey(str))
          {
            item.section = sectionIndex;
            SearchPicActivity.this.dateIndexMap.put(str, Integer.valueOf(sectionIndex));
            sectionIndex++;
          }
          else
          {
            item.section = SearchPicActivity.this.dateIndexMap.get(str).intValue();
          }
        }
        // The adapter reads the refilled items list, so only a change notification is needed.
        SearchPicActivity.this.adapter.notifyDataSetChanged();
      }
    });
  }
  
  /**
   * Uses the same logic as SearchFileActivity.getTime: a year-and-month string, or a fixed label
   * when the timestamp falls in the current month.
   */
  public static String getTime(long paramLong)
  {
    SimpleDateFormat localObject = new SimpleDateFormat("yyyy\u5e74MM\u6708");
    String str = localObject.format(new Date(paramLong));
    String current = localObject.format(new Date(System.currentTimeMillis()));
    if (str.equals(current)) {
      return "\u672c\u6708";
    }
    return str;
  }
  
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The grid position is used directly as an index into items.
    ExplorerIMImageActivity.start(this, this.items.get(paramInt).message, null, false);
  }
  
  public void onReceiveRemote(Remote paramRemote) {}
}
