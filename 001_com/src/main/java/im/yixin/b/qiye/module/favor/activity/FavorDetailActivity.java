/*
 * Shows one saved favorite on its own screen: a header with the sender's name and avatar and the
 * save time, then a body fragment picked by the favorite's type. The favorite arrives as a
 * serialized intent extra and is kept in a field. The overflow menu's click handler, the list
 * dialog and the activity-result callback all work on that same item. Sharing opens the contact
 * selector with request code 1000; the result comes back through onActivityResult, which rebuilds
 * the content as a new message and sends it.
 */
package im.yixin.b.qiye.module.favor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.common.ui.views.imageview.HeadImageView;
import im.yixin.b.qiye.common.util.date.DateFormatUtil;
import im.yixin.b.qiye.model.image.ImageLoadHelper;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.favor.fragment.AudioFragment;
import im.yixin.b.qiye.module.favor.fragment.ImageFragment;
import im.yixin.b.qiye.module.favor.fragment.OaFragment;
import im.yixin.b.qiye.module.favor.fragment.TextFragment;
import im.yixin.b.qiye.module.favor.fragment.ThirdFragment;
import im.yixin.b.qiye.module.favor.helper.FavorHelper;
import im.yixin.b.qiye.module.favor.model.FavorModel;
import im.yixin.b.qiye.module.favor.model.TextAttach;
import im.yixin.b.qiye.module.selector.ContactsSelector;
import com.torrelia.im.module.widget.dialog.ListDialog;
import im.yixin.b.qiye.module.session.helper.MessageSender;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.b.qiye.module.webview.TransferProxy;
import im.yixin.qiye.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FavorDetailActivity extends TActionBarActivity {

    /**
     * The extra key must match the one initView reads back, and FavorModel must be serializable
     * for the cast there to work.
     */
    public static void start(Context context, FavorModel favor) {
        Intent intent = new Intent(context, FavorDetailActivity.class);
        intent.putExtra("EXTRA_FAVOR", favor);
        context.startActivity(intent);
    }

    /**
     * Set once in initView and read later by the menu, the dialog and the result callback, so
     * those paths need initView to have run first.
     */
    private FavorModel favor;

    private HeadImageView ivAvatar;

    private TextView tvUserName;

    private TextView tvFavorTime;

    @Override
    public void onReceiveRemote(Remote remote) {
        // A remote event with action 3021 closes the screen; all other actions are ignored.
        if (remote.action == 3021) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favor_detail);
        // The view lookups must come first, because initView writes into these views straight
        // away.
        findViews();
        initView();
    }

    private void initView() {
        FavorModel favorModel = (FavorModel) getIntent().getSerializableExtra("EXTRA_FAVOR");
        favor = favorModel;

        // set user name
        String userName;
        // The sender is checked in a fixed order: uid "5", then uid "1", each with a fixed name
        // and bundled icon, then a group id, then a plain contact. The first match wins.
        if (TextUtils.equals("5", favorModel.getFromUid())) {
            userName = "企业风采";
            ivAvatar.setImageResource(R.drawable.biz_news_icon_contact);
        } else if (TextUtils.equals("1", favorModel.getFromUid())) {
            userName = "工作助手";
            ivAvatar.setImageResource(R.drawable.app_aide_avator);
        } else if (!TextUtils.isEmpty(favorModel.getFromGid())) {
            Team team = TeamDataCache.getInstance().getTeam(favorModel.getFromGid());
            // The team name is added only if the team is cached, the user is a member and the name
            // is not empty. Otherwise the contact's own name is used.
            if (team != null &&
                    team.isMyTeam() && !TextUtils.isEmpty(team.getName())) {
                userName = TeamDataCache.getInstance().getTeamNick(favorModel.getFromGid(), favorModel.getFromUid());
                // For example, a member nickname "nick" in team "Dev" shows as "nick-Dev".
                userName += "-" + team.getName();
            } else {
                userName = ContactsDataCache.getInstance().getContactName(favorModel.getFromUid());
            }
            int avatarSize = getResources().getDimensionPixelSize(R.dimen.avatar_size_in_favor);
            ivAvatar.loadContactAvatar(favorModel.getFromUid(), avatarSize);
        } else {
            userName = ContactsDataCache.getInstance().getContactName(favorModel.getFromUid());
            int avatarSize = getResources().getDimensionPixelSize(R.dimen.avatar_size_in_favor);
            ivAvatar.loadContactAvatar(favorModel.getFromUid(), avatarSize);
        }
        tvUserName.setText(userName);

        // set favor time
        String favorTime = DateFormatUtil.formatDate(favorModel.getCreateTime());
        // The formatted date is put into a string resource's template rather than shown on its
        // own.
        tvFavorTime.setText(getString(R.string.favor_start_from, favorTime));

        // 显示不同类型收藏
        TFragment fragment = null;
        // A type with no case here, such as 4, leaves the fragment null, so only the header is
        // shown.
        switch (favorModel.getType()) {
            case 1:
                fragment = TextFragment.newInstance(favorModel);
                break;
            case 2:
                fragment = AudioFragment.newInstance(favorModel);
                break;
            case 3:
                fragment = ImageFragment.newInstance(favorModel);
                break;
            case 5:
                fragment = OaFragment.newInstance(favorModel);
                break;
            case 6:
                fragment = ThirdFragment.newInstance(favorModel);
                break;
        }

        if (fragment != null) {
            // The container id comes from com.sysarix.lib's R, not this app's R.
            fragment.setContainerId(com.sysarix.lib.R.id.container);
            switchContent(fragment, false);
        }
    }

    private void findViews() {
        ivAvatar = (HeadImageView) findView(R.id.avatar);
        tvUserName = (TextView) findView(R.id.user_name);
        tvFavorTime = (TextView) findView(R.id.favor_time);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more, menu);
        // The more button sits inside the menu item's action view. If that view is missing, no
        // listener is attached and tapping does nothing.
        MenuItem menuItem = menu.findItem(R.id.item);
        View actionView = menuItem.getActionView();
        if (actionView != null) {
            actionView.findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is rebuilt on each tap, so the share option reflects the current
                    // state. A type-3 image with a local file gives [share, delete]; without one,
                    // or for types 2, 5 and 6, only [delete].
                    List<String> list = new ArrayList<>(2);
                    switch (favor.getType()) {
                        case 3:
                            ImageAttachment attachment = (ImageAttachment) FavorHelper.getAttach(favor);
                            // A null path means the image is not stored locally. Sharing would
                            // have no file to send, so the share entry is left out.
                            String imagePath = ImageLoadHelper.getLocalPath(attachment.getUrl());
                            if (null != imagePath) {
                                list.add(getString(R.string.menu_share_to_contact));
                            }
                            break;
                        case 1:
                            list.add(getString(R.string.menu_share_to_contact));
                            break;
                    }
                    list.add(getString(R.string.delete));
                    showMenu(list);
                }
            });
        }
        return true;
    }

    private void showMenu(List<String> list) {
        new ListDialog(FavorDetailActivity.this, list, new ListDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(int id, String text) {
                // The choice is matched by its label text, not by its position, so the labels here
                // must equal the ones added to the list.
                if (TextUtils.equals(text, getString(R.string.menu_share_to_contact))) {
                    // Request code 1000 is the value onActivityResult checks before it sends
                    // anything.
                    ContactsSelector.select(FavorDetailActivity.this,
                            ContactsSelector.getTransmitOption("", null), 1000);
                } else if (TextUtils.equals(text, getString(R.string.delete))) {
                    // The item is identified for deletion by its message UUID.
                    FavorHelper.hintForDeleteFavor(FavorDetailActivity.this, favor.getMsgUUID());
                }
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection, a different request code or a missing result intent skips sending
        // entirely.
        if (resultCode == RESULT_OK && requestCode == 1000 && data != null) {
            FavorModel mFavorModel = this.favor;
            IMMessage message = null;
            switch (mFavorModel.getType()) {
                case 3:
                    ImageAttachment attachment = (ImageAttachment) FavorHelper.getAttach(favor);
                    String path = ImageLoadHelper.getLocalPath(attachment.getUrl());
                    // The local path is checked again, because the file may no longer be there
                    // after the menu was shown.
                    if (path == null) {
                        break;
                    }
                    message = MessageBuilder.createImageMessage(null, null, new File(path));
                    ((FileAttachment) message.getAttachment()).setExtension(attachment.getExtension());
                    break;
                case 1:
                    TextAttach textAttach = (TextAttach) FavorHelper.getAttach(favor);
                    message = MessageBuilder.createTextMessage(null, null, textAttach.getMsg());
                    break;
            }
            if (null != message) {
                // The selector's result intent goes to the sender together with the message. Types
                // other than 1 and 3 leave the message null and send nothing.
                MessageSender.send(FavorDetailActivity.this, data, message, new TransferProxy());
            }
        }
    }
}
