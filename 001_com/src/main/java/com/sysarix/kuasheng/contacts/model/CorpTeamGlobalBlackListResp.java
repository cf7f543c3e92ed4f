/*
 * Holds two integer flags and reads them as booleans. A flag counts as shown only when it equals
 * 1, so 0 and any other value both read as hidden. The boolean constructor maps true to 1 and
 * false to 0. equals compares both flags.
 */
package com.sysarix.kuasheng.contacts.model;

public class CorpTeamGlobalBlackListResp {

    private static final int FLAG_SHOW = 1;
    private static final int FLAG_HIDE = 0;

    private int generalFlag;
    private int tempFlag;

    public CorpTeamGlobalBlackListResp() {
    }

    public CorpTeamGlobalBlackListResp(int generalFlag, int tempFlag) {
        this.generalFlag = generalFlag;
        this.tempFlag = tempFlag;
    }

    /**
     * For example, (true, false) stores generalFlag 1 and tempFlag 0, so showCorpTeamEntrance
     * returns true and showVisitorTeamEntrance returns false.
     */
    public CorpTeamGlobalBlackListResp(boolean generalFlag, boolean tempFlag) {
        this(generalFlag ? FLAG_SHOW : FLAG_HIDE, tempFlag ? FLAG_SHOW : FLAG_HIDE);
    }

    public int getGeneralFlag() {
        return generalFlag;
    }

    public void setGeneralFlag(int generalFlag) {
        this.generalFlag = generalFlag;
    }

    public int getTempFlag() {
        return tempFlag;
    }

    public void setTempFlag(int tempFlag) {
        this.tempFlag = tempFlag;
    }

    public boolean showCorpTeamEntrance(){
        return generalFlag == FLAG_SHOW;
    }

    public boolean showVisitorTeamEntrance(){
        return tempFlag == FLAG_SHOW;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CorpTeamGlobalBlackListResp that = (CorpTeamGlobalBlackListResp) o;
        return generalFlag == that.generalFlag &&
                tempFlag == that.tempFlag;
    }
}
