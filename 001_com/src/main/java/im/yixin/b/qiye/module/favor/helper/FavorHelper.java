package im.yixin.b.qiye.module.favor.helper;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;

import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.model.dao.table.ContactTableHelper;
import im.yixin.b.qiye.model.dao.table.FavorTableHelper;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.favor.model.FavorConstants;
import im.yixin.b.qiye.module.favor.model.FavorManager;
import im.yixin.b.qiye.module.favor.model.FavorModel;
import im.yixin.b.qiye.module.favor.model.TextAttach;
import im.yixin.b.qiye.module.teamsns.model.UrlShare;
import im.yixin.b.qiye.network.http.res.AppAideInfo;
import im.yixin.b.qiye.network.http.res.MergeMsgsInfo;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search in the favourites: the text a favourite is found by (a text's words, a file's name, a
 * card's title), and whether its sender's name (or nickname in the group it came from) holds the
 * words searched; a favourite's content read back as what was kept (the form FavorModel stored it
 * in, by its type).
 */
public class FavorHelper {
    public static String getSearchKey(FavorModel fm) {
        JSONObject content;
        try {
            content = JSON.parseObject(fm.getContent());
        } catch (Exception e) {
            return "";
        }
        if (content == null) {
            return "";
        }
        switch (fm.getType()) {
            case FavorConstants.TYPE_TEXT:
                return content.getString("msg");
            case FavorConstants.TYPE_FILE:
                return content.getString("name");
            default:
                String title = content.getString("title");
                return title == null ? "" : title;
        }
    }

    public static boolean hintUserName(String account, String searchKey) {
        Contact contact = ContactTableHelper.getContactById(account, true);
        return contact != null && contains(contact.getName(), searchKey);
    }

    public static boolean hintTeamNickName(String teamId, String account, String searchKey) {
        TeamMember member = NIMClient.getService(TeamService.class).queryTeamMemberBlock(teamId, account);
        if (member != null && !TextUtils.isEmpty(member.getTeamNick())) {
            return contains(member.getTeamNick(), searchKey);
        }
        return hintUserName(account, searchKey);
    }

    private static boolean contains(String text, String searchKey) {
        return text != null && searchKey != null && text.toLowerCase().contains(searchKey.toLowerCase());
    }

    /**
     * The kept content of a favourite by its type: a TextAttach, the message's image, audio, file or
     * location attachment, the card (AppAideInfo), the link (UrlShare) or the merged messages; null
     * when the content is not readable or the type unknown.
     */
    public static <T> T getAttach(FavorModel fm) {
        String content = fm.getContent();
        try {
            switch (fm.getType()) {
                case FavorConstants.TYPE_TEXT:
                    return (T) JSON.parseObject(content, TextAttach.class);
                case FavorConstants.TYPE_PIC:
                    return (T) new ImageAttachment(content);
                case FavorConstants.TYPE_AUDIO:
                    return (T) new AudioAttachment(content);
                case FavorConstants.TYPE_FILE:
                    return (T) new FileAttachment(content);
                case FavorConstants.TYPE_LOCATION:
                    return (T) new LocationAttachment(content);
                case FavorConstants.TYPE_OA:
                case FavorConstants.TYPE_THIRD:
                    return (T) JSON.parseObject(content, AppAideInfo.class);
                case FavorConstants.TYPE_LINK:
                    return (T) JSON.parseObject(content, UrlShare.class);
                case FavorConstants.TYPE_MERGE:
                    return (T) JSON.parseObject(content, MergeMsgsInfo.class);
                default:
                    return null;
            }
        } catch (JSONException e) {
            return null;
        }
    }

    public static ArrayList<FavorModel> search(String searchKey) {
        return FavorTableHelper.fuzzySearch(searchKey);
    }

    public static void processHint(Context context, String hint) {
        ToastUtil.show(context, hint);
    }

    /**
     * Asks before deleting a favourite; on OK it is deleted here and, when the server holds it,
     * there (FavorManager; its 3021 notice closes the detail and refreshes the list).
     */
    public static void hintForDeleteFavor(Context context, final String msgUUID) {
        ConfirmDialog.create(context, null, context.getString(R.string.confirm_delete_favor), true,
                new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void doOkAction() {
                        FavorManager.getInstance().deleteFavorFromLocal(msgUUID);
                    }
                });
    }

    /**
     * Sends the server what changed here and has not reached it: the favourites added, then the
     * ones deleted.
     */
    public static void syncRequest(boolean justFirst) {
        FavorManager manager = FavorManager.getInstance();
        manager.syncRequest(manager.getUnSyncAddFavors(justFirst), true);
        manager.syncRequest(manager.getUnSyncDeleteFavors(justFirst), false);
    }
}
