/*
 * Serializable bean with one package-private int, agendaUserCount, plus its getter and setter; no
 * JSON renaming is declared.
 */
package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

public class CompanyConfig implements Serializable {

    int agendaUserCount;

    public int getAgendaUserCount() {
        return agendaUserCount;
    }

    public void setAgendaUserCount(int agendaUserCount) {
        this.agendaUserCount = agendaUserCount;
    }
}
