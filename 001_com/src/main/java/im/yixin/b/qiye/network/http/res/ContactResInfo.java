package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

/**
 * A contact record as the server sends it (one per department the person is in), under the short
 * keys of its JSON: c contact id, d department, u user id ("0" or empty before the person signs up),
 * s state (2 deleted), n name, e email, i icon, b bound mobile, a country code, v mobile visible,
 * m phone, g guid, p top flag with pt its time, pos position, j job number, r role, rmk note.
 */
public class ContactResInfo implements Serializable {
    private String c;
    private String d;
    private String u;
    private int s;
    private String n;
    private String e;
    private int p;
    private long pt;
    private String i;
    private String b;
    private String a;
    private int v;
    private String m;
    private String g;
    private String pos;
    private String j;
    private String r;
    private String rmk;

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getU() {
        return u;
    }

    public void setU(String u) {
        this.u = u;
    }

    public int getS() {
        return s;
    }

    public void setS(int s) {
        this.s = s;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getE() {
        return e;
    }

    public void setE(String e) {
        this.e = e;
    }

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public long getPt() {
        return pt;
    }

    public void setPt(long pt) {
        this.pt = pt;
    }

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getG() {
        return g;
    }

    public void setG(String g) {
        this.g = g;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public String getJ() {
        return j;
    }

    public void setJ(String j) {
        this.j = j;
    }

    public String getR() {
        return r;
    }

    public void setR(String r) {
        this.r = r;
    }

    public String getRmk() {
        return rmk;
    }

    public void setRmk(String rmk) {
        this.rmk = rmk;
    }
}
