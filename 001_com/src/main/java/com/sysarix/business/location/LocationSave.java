/*
 * Thin wrapper over StoredProcedure for inserting a location record and for rewriting its save
 * state.
 */
package com.sysarix.business.location;

import com.sysarix.db.procedure.StoredProcedure;
import com.sysarix.locationkit.bean.table.ReqLocationBean;
import com.sysarix.utils.LogUtil;

public class LocationSave {

    public ReqLocationBean saveToDb(ReqLocationBean bean) {
        return StoredProcedure.getInstance().insertLocationData(bean);
    }

    /**
     * Sets the state on the caller's bean before the update, so the caller sees the new state too.
     */
    public void changeDbState(ReqLocationBean bean, int state) {
        LogUtil.i("LocationSave", "changeDbState   state:" + state);
        bean.setSaveState(state);
        StoredProcedure.getInstance().updateLocationData(bean);
    }
}
