package im.yixin.b.qiye.network.http.res;

import im.yixin.b.qiye.module.todo.data.Label;

import java.io.Serializable;
import java.util.List;

/**
 * The user's task labels (always all of them: the request asks from timetag 0).
 */
public class FetchLabelsResInfo implements Serializable {
    private long timetag;
    private List<Label> labels;

    public long getTimetag() {
        return timetag;
    }

    public void setTimetag(long timetag) {
        this.timetag = timetag;
    }

    public List<Label> getLabels() {
        return labels;
    }

    public void setLabels(List<Label> labels) {
        this.labels = labels;
    }
}
