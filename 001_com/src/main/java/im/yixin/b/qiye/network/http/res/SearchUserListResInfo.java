package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索用户: the users the server found, one row per person and department, in ContactResInfo's short names.
 */
public class SearchUserListResInfo implements Serializable {
    private List<SearchResult> list;

    public List<SearchResult> getList() {
        return list;
    }

    public void setList(List<SearchResult> list) {
        this.list = list;
    }

    /**
     * Ordered by guid (g), so the rows of one person are side by side.
     */
    public static class SearchResult implements Serializable, Comparable<SearchResult> {
        private String u;
        private String g;
        private String d;
        private String c;
        private String n;
        private String i;
        private String e;
        private int s;

        public String getU() {
            return u;
        }

        public void setU(String u) {
            this.u = u;
        }

        public String getG() {
            return g;
        }

        public void setG(String g) {
            this.g = g;
        }

        public String getD() {
            return d;
        }

        public void setD(String d) {
            this.d = d;
        }

        public String getC() {
            return c;
        }

        public void setC(String c) {
            this.c = c;
        }

        public String getN() {
            return n;
        }

        public void setN(String n) {
            this.n = n;
        }

        public String getI() {
            return i;
        }

        public void setI(String i) {
            this.i = i;
        }

        public String getE() {
            return e;
        }

        public void setE(String e) {
            this.e = e;
        }

        public int getS() {
            return s;
        }

        public void setS(int s) {
            this.s = s;
        }

        @Override
        public int compareTo(SearchResult another) {
            String mine = g == null ? "" : g;
            return mine.compareTo(another.g == null ? "" : another.g);
        }
    }
}
