package im.yixin.b.qiye.module.team.helper;

import com.netease.nimlib.sdk.team.model.Team;

public class TeamNameHelper {

    public static String getDefaultName(Team team) {
        return team == null ? "" : team.getId();
    }
}
