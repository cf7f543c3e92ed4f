package im.yixin.b.qiye.module.session.model;

import java.io.Serializable;

public class WorkLogModel implements Serializable {
}
