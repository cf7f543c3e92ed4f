package im.yixin.b.qiye.module.selector.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.search.SearchQuery;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.model.DepartmentContact;
import im.yixin.b.qiye.module.contact.provider.IDataProvider;
import im.yixin.b.qiye.module.selector.ContactsSelectorGroupStrategy;
import im.yixin.b.qiye.module.selector.adapter.ContactSelectShowAllAdapter;
import im.yixin.b.qiye.module.selector.viewholder.ContactSelectShowAllHolder;
import im.yixin.b.qiye.module.selector.viewholder.ContactSelectShowAllWithMailHolder;
import im.yixin.qiye.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Everyone and every department picked so far, each with a button that takes it off the choice
 * (rows with the person's mail where the picker asks for mail); the remaining choice goes back as
 * "data" when the screen closes.
 */
public class ContactSelectShowAllActivity extends TActionBarActivity implements ContactSelectShowAllAdapter.OnCancelListener {

    private static final String EXTRA_DATA = "data";

    private static final String EXTRA_WITH_MAIL = "with_mail";

    private ArrayList<IContact> selected;

    private ContactSelectShowAllAdapter adapter;

    public static void start(Activity activity, ArrayList<IContact> selected, boolean withMail, int requestCode) {
        Intent intent = new Intent(activity, ContactSelectShowAllActivity.class);
        intent.putExtra(EXTRA_DATA, selected);
        intent.putExtra(EXTRA_WITH_MAIL, withMail);
        activity.startActivityForResult(intent, requestCode);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yixin_contact_select_show_all);
        selected = (ArrayList<IContact>) getIntent().getSerializableExtra(EXTRA_DATA);
        if (selected == null) {
            selected = new ArrayList<>();
        }
        setTitle("已选择");
        adapter = new ContactSelectShowAllAdapter(this, new ContactsSelectorGroupStrategy(false), new IDataProvider() {
            @Override
            public int getDataTypeCount() {
                return 1;
            }

            @Override
            public List<BaseContactItem> provide(SearchQuery query, int position) {
                List<BaseContactItem> items = new ArrayList<>();
                for (IContact contact : selected) {
                    items.add(new ContactItem(contact, contact instanceof DepartmentContact ? 7 : 1));
                }
                return items;
            }
        }, this);
        boolean withMail = getIntent().getBooleanExtra(EXTRA_WITH_MAIL, false);
        adapter.addViewHolder(1, withMail ? ContactSelectShowAllWithMailHolder.class : ContactSelectShowAllHolder.class);
        adapter.addViewHolder(7, ContactSelectShowAllHolder.class);
        ((ListView) findViewById(R.id.contact_list_view)).setAdapter(adapter);
        adapter.load(true);
    }

    /**
     * The holder passes the row's position.
     */
    @Override
    public void onCancel(int position) {
        Object item = adapter.getItem(position);
        if (item instanceof ContactItem) {
            selected.remove(((ContactItem) item).getContact());
            adapter.load(true);
        }
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra(EXTRA_DATA, (Serializable) selected);
        setResult(RESULT_OK, data);
        super.finish();
    }

    @Override
    public void onReceiveRemote(Remote remote) {
    }
}
