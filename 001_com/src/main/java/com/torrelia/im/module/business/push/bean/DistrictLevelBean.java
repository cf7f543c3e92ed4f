package com.torrelia.im.module.business.push.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One level of the address picker as the gateway answers it: the districts of that level, or the
 * error message.
 */
public class DistrictLevelBean implements Serializable {
    private List<DistrictBean> districtList;
    private String errMessage;

    public List<DistrictBean> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<DistrictBean> districtList) {
        this.districtList = districtList;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    /** a province, city, county, area or street, and whether it is the one picked */
    public static class DistrictBean implements Serializable {
        private String districtID;
        private String districtName;
        private boolean checked;

        public String getDistrictID() {
            return districtID;
        }

        public void setDistrictID(String districtID) {
            this.districtID = districtID;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
