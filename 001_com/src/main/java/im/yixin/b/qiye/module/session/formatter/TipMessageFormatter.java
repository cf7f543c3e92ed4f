package im.yixin.b.qiye.module.session.formatter;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import im.yixin.b.qiye.helper.ContactNameResolver;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.team.tip.TipType;
import im.yixin.qiye.R;

import java.util.Map;

/**
 * The text of a local tip message (its remote extension's "type" and "body"), as the sessions list shows it; null
 * for a tip whose body it does not know, so the list shows the message's own text.
 */
public class TipMessageFormatter {

    public static String format(TipType type, Map<String, Object> body, SessionTypeEnum sessionType) {
        if (type == TipType.BARCODE_ADD_TEAM && body != null) {
            // who joined (addUid) by scanning whose team code (fromUid)
            return AccountHelper.getContext().getString(R.string.tip_barcode_add_team,
                    name((String) body.get("addUid")), name((String) body.get("fromUid")));
        }
        return null;
    }

    private static String name(String uid) {
        if (uid != null && uid.equals(AccountHelper.getMyUid())) {
            return AccountHelper.getContext().getString(R.string.tip_you);
        }
        return ContactNameResolver.getDisplayName(uid, SessionTypeEnum.P2P);
    }
}
