/*
 * Getter/setter holder, extending BaseModel, for a user's head code and head picture plus three
 * string lists: label codes, labels and label prefixes.
 */
package com.sysarix.kuangsheng.biz.medal.mode;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

import java.util.ArrayList;

public class UserMetalInfo extends BaseModel {

    private String headCode;
    private String headPic;
    private ArrayList<String> labelCodes;
    private ArrayList<String> labels;
    private ArrayList<String> labelsPrefix;

    public String getHeadCode() {
        return headCode;
    }

    public void setHeadCode(String headCode) {
        this.headCode = headCode;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes alter this model.
     * Each list is null until its setter is called.
     */
    public ArrayList<String> getLabelCodes() {
        return labelCodes;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through this model.
     */
    public void setLabelCodes(ArrayList<String> labelCodes) {
        this.labelCodes = labelCodes;
    }

    public ArrayList<String> getLabels() {
        return labels;
    }

    public void setLabels(ArrayList<String> labels) {
        this.labels = labels;
    }

    public ArrayList<String> getLabelsPrefix() {
        return labelsPrefix;
    }

    public void setLabelsPrefix(ArrayList<String> labelsPrefix) {
        this.labelsPrefix = labelsPrefix;
    }
}
