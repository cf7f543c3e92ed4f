package im.yixin.b.qiye.module.work.importantnotice;

import java.io.Serializable;

public class SyncIMPNotice implements Serializable {
}
