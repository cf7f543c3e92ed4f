/*
 * Serializable bean holding a list of Department, a list of ContactResInfo and an icons string.
 */
package im.yixin.b.qiye.network.http.res;

import im.yixin.b.qiye.module.contact.model.Department;

import java.io.Serializable;
import java.util.List;

public class GetChildByDepIdResInfo implements Serializable {

    private List<Department> deps;
    /**
     * cl is public while deps and icons are private, so callers can reach it directly as well as
     * through getCl and setCl.
     */
    public List<ContactResInfo> cl;
    /**
     * icons is a single String, and this class does not parse it.
     */
    private String icons;

    public List<ContactResInfo> getCl() {
        return cl;
    }

    public void setCl(List<ContactResInfo> cl) {
        this.cl = cl;
    }

    public List<Department> getDeps() {
        return deps;
    }

    public void setDeps(List<Department> deps) {
        this.deps = deps;
    }

    public String getIcons() {
        return icons;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }
}
