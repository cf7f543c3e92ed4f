package com.sysarix.kuasheng.my.ui.evvironment.net;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

/**
 * One virtual sub-environment of a product line, as fmk.virtualEnv.list returns it in
 * EnvironmentInfoBean.envList. productLine and selected are set on the client.
 */
public class EnvironmentSubInfoItem extends BaseModel {
    private String envId;
    private String envName;
    private String productLine;
    private boolean selected;

    public String getEnvId() { return envId; }
    public void setEnvId(String envId) { this.envId = envId; }
    public String getEnvName() { return envName; }
    public void setEnvName(String envName) { this.envName = envName; }
    public String getProductLine() { return productLine; }
    public void setProductLine(String productLine) { this.productLine = productLine; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
