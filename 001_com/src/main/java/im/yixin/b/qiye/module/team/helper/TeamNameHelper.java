package im.yixin.b.qiye.module.team.helper;

import android.widget.TextView;

import com.netease.nimlib.sdk.team.model.Team;

public class TeamNameHelper {

    public static String getDefaultName(Team team) {
        return team == null ? "" : team.getId();
    }

    /** A person's names in a row's two name views, as NameHelper.showNames shows them (the rows call it by these names too). */
    public static void setName(TextView name, TextView secondName, String realName, String nickName, String remark,
                               boolean singleName) {
        NameHelper.showNames(name, secondName, realName, nickName, remark, singleName);
    }

    public static void setNames(TextView name, TextView secondName, String realName, String nickName, String remark,
                                boolean singleName) {
        NameHelper.showNames(name, secondName, realName, nickName, remark, singleName);
    }

    public static void setMatchedName(TextView name, TextView secondName, String realName, String nickName,
                                      String remark, boolean singleName) {
        NameHelper.showNames(name, secondName, realName, nickName, remark, singleName);
    }
}
