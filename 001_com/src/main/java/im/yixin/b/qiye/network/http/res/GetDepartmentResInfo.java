package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;
import java.util.List;

import im.yixin.b.qiye.module.contact.model.Department;

/**
 * 拉取部门列表: the departments changed since the time tag asked with, and the new time tag.
 */
public class GetDepartmentResInfo implements Serializable {
    private long timetag;
    private List<Department> deps;

    public long getTimetag() {
        return timetag;
    }

    public void setTimetag(long timetag) {
        this.timetag = timetag;
    }

    public List<Department> getDeps() {
        return deps;
    }

    public void setDeps(List<Department> deps) {
        this.deps = deps;
    }
}
