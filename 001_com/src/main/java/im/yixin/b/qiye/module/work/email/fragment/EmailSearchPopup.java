/*
 * A dropdown popup shows contact search results under an anchor view. search passes the key to the
 * adapter. When the load finishes, onPostLoad either dismisses the popup or calls show, depending
 * on somethingChanged. The listener can veto the first show through onShow. Picking a row
 * dismisses the popup and hands the Contact to the listener. The list view must exist before the
 * popup, because the popup uses rootView as its content.
 */
package im.yixin.b.qiye.module.work.email.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.contact.ContactGroupStrategy;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItemFilter;
import im.yixin.b.qiye.module.contact.item.LabelItem;
import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.provider.DataProvider;
import im.yixin.b.qiye.module.work.email.holder.InlineEmailSearchHolder;
import im.yixin.b.qiye.module.work.email.view.EmaiSearchAdapter;
import im.yixin.qiye.R;

public class EmailSearchPopup implements ContactItemFilter, EmaiSearchAdapter.OnItemClickListener {

    private PopupWindow popupWindow;

    private ContactDataAdapter adapter;
    private ListView listView;

    private View rootView;

    private SearchPopupListener listener;

    private Context context;

    /**
     * Last recorded anchor position in the window, starting at {0, 0}; only index 1 (the y value)
     * is compared.
     */
    private int[] location = new int[2];

    private View attachView;

    public EmailSearchPopup(Context context, SearchPopupListener listener, View attachView) {
        this.context = context;
        this.listener = listener;
        this.attachView = attachView;
        // Must run before initPopupWindow, which sets rootView as the popup content.
        initListView();
        initPopupWindow();
    }

    private void initPopupWindow() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(context);
            popupWindow.setContentView(rootView);
            popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            // A background is set together with outside-touchable so that taps outside the popup
            // can dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
    }

    private void initListView() {
        if (rootView == null) {
            rootView = View.inflate(context, R.layout.inline_email_search_layout, null);
            listView = (ListView) rootView.findViewById(R.id.search_listview);
            // The anonymous subclass hooks onPostLoad, so every finished query decides the popup's
            // visibility.
            adapter = new EmaiSearchAdapter(context, new ContactGroupStrategy(), new DataProvider(new int[]{1}), this) {
                @Override
                protected void onPostLoad(boolean somethingChanged, String key, boolean empty, int count) {
                    super.onPostLoad(somethingChanged, key, empty, count);
                    if (somethingChanged) {
                        popupWindow.dismiss();
                    } else {
                        show();
                    }
                }
            };
            adapter.setFilter(this);
            // View type 1 matches the single type passed to DataProvider above.
            adapter.addViewHolder(1, InlineEmailSearchHolder.class);
            listView.setAdapter(adapter);
            rootView.setFocusableInTouchMode(true);
            rootView.setFocusable(true);
        }
    }


    public void search(String key) {
        adapter.query(key);
    }

    public void show() {
        // The popup drops 12 dp below the anchor, with no horizontal offset.
        show(attachView, 0, DensityUtil.dpToPx(12.0F));
    }

    private void show(final View v, final int offsetX, final int offsetY) {

        final int[] newLocation = new int[2];
        v.getLocationInWindow(newLocation);

        if (!popupWindow.isShowing()) {
            // The listener is asked only when the popup is not already showing; a false reply
            // cancels the show entirely.
            if (!listener.onShow(false)) {
                return;
            }
        }

        if (location != null) {
            if (popupWindow.isShowing() && newLocation[1] != location[1]) {
                popupWindow.dismiss();
                // The dismissal lets the delayed showAsDropDown place the popup at the anchor's
                // new height. After this assignment, location shares the newLocation array, so the
                // refresh inside the Runnable also updates it.
                location = newLocation;
            }
        }

        // 不延时显示，popup位置不对
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.getLocationInWindow(newLocation);
                popupWindow.showAsDropDown(v, offsetX, offsetY);
            }
        }, 100);
    }


    @Override
    public boolean filter(BaseContactItem item) {

        // Label rows always get false; every other item is cast to ContactItem.
        if (item instanceof LabelItem) {
            return false;
        }

        ContactItem contactItem = (ContactItem) item;

        IContact contact = contactItem.getContact();

        // Returns true only for the current account's own contact.
        return contact.getContactId().equals(AccountHelper.getAccountId());
    }

    @Override
    public void onItemClickListener(Contact contact) {
        // Dismissed before forwarding, so the listener sees the popup already closed.
        popupWindow.dismiss();
        listener.onItemClick(contact);
    }

    public interface SearchPopupListener {
        /**
         * Returning false blocks the popup from opening; this class always passes false.
         */
        public boolean onShow(boolean needReLoad);

        public void onItemClick(Contact contact);
    }
}
