package im.yixin.b.qiye.module.favor.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;

import im.yixin.b.qiye.model.dao.table.ContactTableHelper;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.favor.model.FavorConstants;
import im.yixin.b.qiye.module.favor.model.FavorModel;

/**
 * Search in the favourites: the text a favourite is found by (a text's words, a file's name, a
 * card's title), and whether its sender's name (or nickname in the group it came from) holds the
 * words searched.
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
}
