package im.yixin.b.qiye.module.session.model;

import java.io.Serializable;

public class CorpTeamAtMsgModel implements Serializable {
}
