package com.torrelia.workcircle.bean;

import java.util.List;

/**
 * Body of "kuasheng.communityLabel.create": the label id (null for a new label), its name and the
 * IM user ids of its members.
 */
public class CreateLabelBeam extends BaseModel {
    private Long labelId;
    private String labelName;
    private List<Long> imUserIds;

    public Long getLabelId() {
        return labelId;
    }

    public void setLabelId(Long labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public List<Long> getImUserIds() {
        return imUserIds;
    }

    public void setImUserIds(List<Long> imUserIds) {
        this.imUserIds = imUserIds;
    }
}
