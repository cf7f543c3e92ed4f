/*
 * Lists the file messages of one chat session, grouped under month labels with the newest first.
 * start puts the session id and type into the Intent, and onCreate reads them back. onCreate then
 * builds a ContactDataAdapter whose DataProvider wraps each message in a FileContact inside a
 * ContactItem, and calls loadFiles. loadFiles queries file messages, replaces the messages field,
 * sorts it and reloads the adapter, which pulls rows from the provider and groups them through
 * TimeGroupStrategy by the label from getTime. A revoke observer reruns the query, and tapping a
 * file row opens a preview built from its FileAttachment.
 */
package im.yixin.b.qiye.module.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.search.SearchQuery;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.app.qiye.common.util.file.FileUtil;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.module.contact.ContactGroupStrategy;
import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.item.LabelItem;
import im.yixin.b.qiye.module.contact.provider.DataProvider;
import im.yixin.b.qiye.module.contact.viewholder.BaseContactViewHolder;
import im.yixin.b.qiye.module.contact.viewholder.LabelViewHolder;
import im.yixin.b.qiye.module.file.FileIconUtil;
import im.yixin.qiye.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SearchFileActivity
  extends TActionBarActivity
  implements AdapterView.OnItemClickListener
{
  private ContactDataAdapter adapter;
  View emptyView;
  private ListView listView;
  /**
   * onSuccess replaces this reference rather than filling the list, and the DataProvider reads the
   * field on each load, so it always sees the latest result.
   */
  List<IMMessage> messages = new ArrayList();
  /**
   * Any revoke notification triggers a full reload of this session's files; the notification
   * itself is not inspected.
   */
  Observer<RevokeMsgNotification> revokeObserver = new Observer<RevokeMsgNotification>()
  {
    public final void onEvent(RevokeMsgNotification paramAnonymousRevokeMsgNotification)
    {
      SearchFileActivity.this.loadFiles();
    }
  };
  private String sessionId;
  private SessionTypeEnum sessionType;
  
  /**
   * The extra keys must match the ones onCreate reads. The session type travels as its int value
   * and is turned back with SessionTypeEnum.typeOfValue.
   */
  public static void start(Context paramContext, String paramString, SessionTypeEnum paramSessionTypeEnum)
  {
    Intent localIntent = new Intent(paramContext, SearchFileActivity.class);
    localIntent.putExtra("EXTRA_ID", paramString);
    localIntent.putExtra("EXTRA_TYPE", paramSessionTypeEnum.getValue());
    paramContext.startActivity(localIntent);
  }
  
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.search_file_layout);
    this.sessionId = getIntent().getStringExtra("EXTRA_ID");
    // If the type extra is missing, 0 is passed to typeOfValue.
    this.sessionType = SessionTypeEnum.typeOfValue(getIntent().getIntExtra("EXTRA_TYPE", 0));
    this.listView = ((ListView)findView(R.id.listview));
    this.listView.setOnItemClickListener(this);
    this.emptyView = findView(R.id.empty_view);
    // The strategy receives the still empty messages list, so its constructor creates no groups.
    // Groups are then added lazily in TimeGroupStrategy.belongs as rows are grouped.
    this.adapter = new ContactDataAdapter(this, new TimeGroupStrategy(this.messages), new DataProvider(0)
    {
      public final List<BaseContactItem> provide(SearchQuery paramAnonymousSearchQuery, int paramAnonymousInt)
      {
        List<BaseContactItem> localList = new ArrayList();
        for (IMMessage localIMMessage : SearchFileActivity.this.messages)
        {
          localList.add(new ContactItem(new SearchFileActivity.FileContact(localIMMessage), 0)
          {
            // Mirrors the sort in loadFiles: a newer message compares as smaller, so within the
            // adapter the rows run newest first.
            public final int compareTo(ContactItem paramAnonymous2ContactItem)
            {
              SearchFileActivity.FileContact otherContact = (SearchFileActivity.FileContact)paramAnonymous2ContactItem.getContact();
              SearchFileActivity.FileContact localFileContact = (SearchFileActivity.FileContact)getContact();
              if (localFileContact.message.getTime() > otherContact.message.getTime()) {
                return -1;
              }
              if (localFileContact.message.getTime() < otherContact.message.getTime()) {
                return 1;
              }
              return 0;
            }
            
            // The group key is the month label of the message, so all files sent in the same month
            // share one group header.
            public final String belongsGroup()
            {
              return SearchFileActivity.getTime(((SearchFileActivity.FileContact)getContact()).message.getTime());
            }
          });
        }
        return localList;
      }
    })
    {
      // Shows the empty view when messages is null or empty after a load, and hides it otherwise.
      protected final void onPostLoad(boolean paramAnonymousBoolean1, String paramAnonymousString, boolean paramAnonymousBoolean2, int paramAnonymousInt)
      {
        super.onPostLoad(paramAnonymousBoolean1, paramAnonymousString, paramAnonymousBoolean2, paramAnonymousInt);
        if ((SearchFileActivity.this.messages != null) && (SearchFileActivity.this.messages.size() != 0))
        {
          SearchFileActivity.this.emptyView.setVisibility(View.GONE);
          return;
        }
        SearchFileActivity.this.emptyView.setVisibility(View.VISIBLE);
      }
    };
    // Key 0 is the same value given to each ContactItem in the provider, and -1 is registered for
    // label rows, so both row kinds get a view holder.
    this.adapter.addViewHolder(0, FileItemViewHolder.class);
    this.adapter.addViewHolder(-1, LabelViewHolder.class);
    this.listView.setAdapter(this.adapter);
    // The first query starts before the revoke observer is registered. Both paths end in
    // loadFiles, so either order yields the same list.
    loadFiles();
    registerRevokeObserver(true);
  }
  
  private void registerRevokeObserver(boolean paramBoolean)
  {
    NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(this.revokeObserver, paramBoolean);
  }
  
  private void loadFiles()
  {
    // An empty message for this session with time 0 serves as the anchor of the type query; the
    // limit of Integer.MAX_VALUE asks for as many file messages as the service returns.
    IMMessage localIMMessage = MessageBuilder.createEmptyMessage(this.sessionId, this.sessionType, 0L);
    NIMClient.getService(MsgService.class).queryMessageListByType(MsgTypeEnum.file, localIMMessage, Integer.MAX_VALUE).setCallback(new RequestCallback()
    {
      public final void onFailed(int paramAnonymousInt)
      {
        LogUtil.e("SearchPicActivity", "query msg by type failed, code:" + paramAnonymousInt);
      }
      
      // Exceptions are logged, and the list keeps whatever it showed before.
      public final void onException(Throwable paramAnonymousThrowable)
      {
        LogUtil.e("SearchFileActivity", "query msg by type exception:" + paramAnonymousThrowable);
      }
      
      public final void onSuccess(Object paramAnonymousObject)
      {
        List localList = (List)paramAnonymousObject;
        // A null result becomes an empty list, so the sort, the reload and the empty view handling
        // still run.
        if (localList == null) {
          localList = new ArrayList();
        }
        SearchFileActivity.this.messages = localList;
        // newest messages first
        Collections.sort(SearchFileActivity.this.messages, new Comparator()
        {
          public final int compare(Object paramAnonymous2Object1, Object paramAnonymous2Object2)
          {
            IMMessage message1 = (IMMessage)paramAnonymous2Object1;
            IMMessage message2 = (IMMessage)paramAnonymous2Object2;
            if (message1.getTime() > message2.getTime()) {
              return -1;
            }
            if (message1.getTime() < message2.getTime()) {
              return 1;
            }
            return 0;
          }
        });
        // load(true) makes the adapter pull rows again from the provider, which now reads the new
        // list; onPostLoad then updates the empty view.
        SearchFileActivity.this.adapter.load(true);
      }
    });
  }
  
  protected void onDestroy()
  {
    // The observer is removed before super.onDestroy so that revoke events no longer call
    // loadFiles on a destroyed activity.
    registerRevokeObserver(false);
    super.onDestroy();
  }
  
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Group headers are LabelItem rows and are skipped, so only file rows open a preview.
    BaseContactItem item = (BaseContactItem)this.adapter.getItem(paramInt);
    if ((item != null) && (!(item instanceof LabelItem)))
    {
      // Every non-label row is a ContactItem wrapping a FileContact, because the provider builds
      // only those.
      IMMessage message = ((FileContact)((ContactItem)item).getContact()).message;
      // The cast to FileAttachment holds because loadFiles asks only for MsgTypeEnum.file
      // messages.
      FileAttachment attachment = (FileAttachment) message.getAttachment();
      com.sysarix.kuasheng.im.ui.file.FilePreviewActivity.Companion.start(this, attachment.getDisplayName(), attachment.getUrl(), attachment.getPath(), attachment.getSize());
    }
  }
  
  /**
   * Formats the timestamp with a year-and-month pattern and compares it with the same format of
   * the current time. A match returns a fixed label, otherwise the formatted string is returned.
   * For example, two messages from the same past month both yield that month's string and land in
   * one group. A new SimpleDateFormat is created on each call.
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
  
  public void onReceiveRemote(Remote paramRemote) {}
  
  /**
   * Adapts a file message to IContact so ContactDataAdapter can show it. The id is the message
   * uuid and the display name is the attachment's display name. The nick and real names are null,
   * and the type and search weight are 0.
   */
  static final class FileContact
    implements IContact
  {
    IMMessage message;
    
    FileContact(IMMessage paramIMMessage)
    {
      this.message = paramIMMessage;
    }
    
    public final String getContactId()
    {
      return this.message.getUuid();
    }
    
    public final int getContactType()
    {
      return 0;
    }
    
    public final String getDisplayName()
    {
      return ((FileAttachment)this.message.getAttachment()).getDisplayName();
    }
    
    public final String getNickName()
    {
      return null;
    }
    
    public final String getRealName()
    {
      return null;
    }
    
    public final int getSearchWeight()
    {
      return 0;
    }
  }
  
  /**
   * Binds one file row: attachment name, size with two decimals and an icon chosen from the name.
   * It also picks which divider the row shows from where the row sits in the adapter.
   */
  public static class FileItemViewHolder
    extends BaseContactViewHolder<BaseContactItem>
  {
    protected View fullDivider;
    protected View marginDivider;
    private ImageView fileIcon;
    private TextView fileName;
    private TextView fileSize;
    
    public View inflate(LayoutInflater paramLayoutInflater)
    {
      // The divider views are looked up once here and toggled in refresh.
      View view = paramLayoutInflater.inflate(R.layout.search_file_item, null);
      this.fileIcon = ((ImageView)view.findViewById(R.id.file_icon));
      this.fileName = ((TextView)view.findViewById(R.id.file_name));
      this.fileSize = ((TextView)view.findViewById(R.id.file_size));
      this.fullDivider = view.findViewById(R.id.full_divider);
      this.marginDivider = view.findViewById(R.id.margin_divider);
      return view;
    }
    
    public void refresh(ContactDataAdapter paramContactDataAdapter, int paramInt, BaseContactItem paramBaseContactItem)
    {
      FileAttachment attachment = (FileAttachment)((SearchFileActivity.FileContact)((ContactItem)paramBaseContactItem).getContact()).message.getAttachment();
      this.fileName.setText(attachment.getDisplayName());
      this.fileSize.setText(FileUtil.formatSizeTwoDecimals(attachment.getSize()));
      this.fileIcon.setImageResource(FileIconUtil.getIconResId(attachment.getDisplayName()));
      // The last row shows the full divider. For example, with a count of 5, position 4 gets the
      // full divider and no margin divider.
      if (paramContactDataAdapter.getCount() == paramInt + 1)
      {
        this.fullDivider.setVisibility(View.VISIBLE);
        this.marginDivider.setVisibility(View.GONE);
        return;
      }
      this.fullDivider.setVisibility(View.GONE);
      // A row followed by a group header shows neither divider. Every other row shows the margin
      // divider.
      if ((paramContactDataAdapter.getCount() > paramInt + 1) && ((paramContactDataAdapter.getItem(paramInt + 1) instanceof LabelItem)))
      {
        this.marginDivider.setVisibility(View.GONE);
        return;
      }
      this.marginDivider.setVisibility(View.VISIBLE);
    }
  }
  
  /**
   * Keeps the month labels as groups, indexed in the order they first appear, so groups follow the
   * newest-first order of the rows.
   */
  static final class TimeGroupStrategy
    extends ContactGroupStrategy
  {
    /**
     * Index that the next new label will get. It keeps growing across reloads because the adapter
     * keeps this one instance.
     */
    private int next;
    
    TimeGroupStrategy(List<IMMessage> paramList)
    {
      // one group per distinct month label, in order of first appearance
      HashMap localHashMap = new HashMap();
      int i = 0;
      // For example, messages labelled current, current, past give two groups: current at index 0
      // and past at index 1, with next set to 2.
      for (IMMessage message : paramList)
      {
        String time = SearchFileActivity.getTime(message.getTime());
        // The HashMap serves only as a set of labels already added.
        if (!localHashMap.containsKey(time))
        {
          localHashMap.put(time, time);
          add(time, i, time);
          i += 1;
        }
      }
      this.next = i;
    }
    
    // The adapter keeps this strategy while each query replaces the messages, so a month label not
    // seen yet becomes the next group when its first row is added; rows arrive newest first.
    public String belongs(BaseContactItem paramBaseContactItem)
    {
      String time = paramBaseContactItem.belongsGroup();
      // A null label is not registered. getName returning null means the label has no group yet.
      if ((time != null) && (getName(time) == null))
      {
        add(time, this.next, time);
        this.next += 1;
      }
      // With the label now registered, the base strategy can resolve the item to its group.
      return super.belongs(paramBaseContactItem);
    }
  }
}
