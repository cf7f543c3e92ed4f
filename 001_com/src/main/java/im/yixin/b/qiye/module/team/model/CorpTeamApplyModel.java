package im.yixin.b.qiye.module.team.model;

import java.io.Serializable;

public class CorpTeamApplyModel implements Serializable {
}
