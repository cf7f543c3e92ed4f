package im.yixin.b.qiye.module.todo.data.source;

import im.yixin.b.qiye.module.todo.data.Label;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;

/**
 * The label requests, as TasksRemote does the tasks': a label with id 0 is added, another renamed.
 */
public class LabelsRemote {
    public static FNHttpsTrans addLabels(Label label) {
        return FNHttpClient.updateLabel(label);
    }

    public static FNHttpsTrans deleteLabel(long id) {
        return FNHttpClient.deleteLabel(id);
    }
}
