package im.yixin.b.qiye.module.team.helper;

import android.text.TextUtils;
import android.widget.TextView;

import com.netease.nimlib.sdk.team.model.Team;

public class TeamNameHelper {

    public static String getDefaultName(Team team) {
        return team == null ? "" : team.getId();
    }

    /**
     * Shows a person's names: in name the team nickname (when withTeamNick and there is one) or else
     * the real name; in secondName, in brackets, the real name and nickname not already shown (empty
     * when there are none).
     */
    public static void setName(TextView name, TextView secondName, String realName, String nickName, String teamNick,
                               boolean withTeamNick) {
        String first = withTeamNick && !TextUtils.isEmpty(teamNick) ? teamNick : realName;
        StringBuilder second = new StringBuilder();
        if (!TextUtils.isEmpty(realName) && !realName.equals(first)) {
            second.append(realName);
        }
        if (!TextUtils.isEmpty(nickName) && !nickName.equals(first) && !nickName.equals(realName)) {
            if (second.length() > 0) {
                second.append(" / ");
            }
            second.append(nickName);
        }
        name.setText(first);
        secondName.setText(second.length() == 0 ? "" : "(" + second + ")");
    }

    public static void setNames(TextView name, TextView secondName, String realName, String nickName, String teamNick,
                                boolean withTeamNick) {
        setName(name, secondName, realName, nickName, teamNick, withTeamNick);
    }

    public static void setMatchedName(TextView name, TextView secondName, String realName, String nickName,
                                      String teamNick, boolean withTeamNick) {
        setName(name, secondName, realName, nickName, teamNick, withTeamNick);
    }
}
