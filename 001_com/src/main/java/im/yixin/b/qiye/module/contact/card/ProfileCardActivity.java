/*
 * Opens a person's profile card and chooses which card fragment fills it. The start overloads put
 * the id, the card type and a P2P flag into the intent. startFromEmail uses the normal contact
 * path when the email matches a cached contact, and otherwise passes the raw email and alias as an
 * email-only card. onCreate then picks the fragment from the id and the type: special contact, the
 * current user's own card, a regular profile or an email-only card.
 */
package im.yixin.b.qiye.module.contact.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sysarix.lib.util.ActivityHelper;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.VisiblePermissionHelper;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.me.fragment.MyCardFragment;
import im.yixin.b.qiye.module.me.fragment.SpecialCardFragment;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.qiye.R;

/**
 * 联系人资料界面
 */
public class ProfileCardActivity extends TActionBarActivity {

    /**
     * Values stored under EXTRA_TYPE; onCreate reads a missing type as 1, the profile card.
     */
    public static final int TYPE_EMAIL_CONTACT = 3;
    public static final int TYPE_PROFILE_CONTACT = 1;

    public static void start(Context context, String uid) {
        start(context, uid, true);
    }

    public static void start(Context context, Contact contact) {
        start(context, contact, true);
    }

    public static void startFromEmail(Context context, String email, String alias) {
        Contact contact = ContactsDataCache.getInstance().getContactByEmail(email);
        if (contact != null) {
            start(context, contact);
        } else {
            Intent intent = new Intent(context, ProfileCardActivity.class);
            intent.putExtra(EXTRA_TYPE, TYPE_EMAIL_CONTACT);
            intent.putExtra(EXTRA_ID, email);
            intent.putExtra(EXTRA_ALIAS, alias);
            context.startActivity(intent);
        }
    }

    public static void start(Context context, Contact contact, boolean showEnterP2P) {
        if (contact != null) {
            if (contact.isActive()) {
                // Active contacts are opened by user id and inactive ones by guid, and a null
                // contact opens nothing.
                start(context, contact.getUserId(), showEnterP2P);
            } else {
                start(context, contact.getGuid(), showEnterP2P);
            }
        }
    }

    public static void start(Context context, String uid, boolean showEnterP2P) {
        Intent intent = new Intent(context, ProfileCardActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_PROFILE_CONTACT);
        intent.putExtra(EXTRA_ID, uid);
        // The showEnterP2P flag travels under EXTRA_P2P_CLEAR_HISTORY; this class does not read it
        // back.
        intent.putExtra(EXTRA_P2P_CLEAR_HISTORY, showEnterP2P);
        context.startActivity(intent);
    }

    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_IS_USERID = "EXTRA_IS_USERID";
    public static final String EXTRA_P2P_CLEAR_HISTORY = "EXTRA_P2P_CLEAR_HISTORY";

    public static final String EXTRA_ALIAS = "EXTRA_ALIAS";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersion = true;
        setLight(false);

        // Requests visible-permission info from timetag 0 only while none has been loaded yet,
        // before any fragment is chosen.
        if (VisiblePermissionHelper.timetag == 0 && VisiblePermissionHelper.visibleInfo == null) {
            FNHttpClient.getVisiblePermission(0L);
        }

        setContentView(R.layout.activity_profile_fragment_container);

        String id = getIntent().getStringExtra(EXTRA_ID);
        ProfileCardFragment fragment = null;
        ActivityHelper.init(this);
        int type = getIntent().getIntExtra(EXTRA_TYPE, 1);
        // Order matters: a special-contact id wins over everything, and the current user's own id
        // wins over the type, so the own-card check applies whatever type was passed.
        if (SpecialContactEnum.getSpecialContactByUid(id) != null) {
            fragment = new SpecialCardFragment();
        } else if (TextUtils.equals(AccountHelper.getUid(), id)) {  //显示我的名片
            fragment = new MyCardFragment();
        } else if (type == TYPE_PROFILE_CONTACT) {
            fragment = new ProfileCardFragment();
        } else if (type == TYPE_EMAIL_CONTACT ) {
            // Any type other than 1 or 3 leaves fragment null when it is passed to addFragment.
            fragment = new InvalidateCardFragment();
        }
        //添加名片Fragment
        addFragment(fragment);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onReceiveRemote(Remote result) {

    }

}
