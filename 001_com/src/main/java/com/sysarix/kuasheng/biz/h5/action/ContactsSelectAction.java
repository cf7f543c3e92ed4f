/*
 * Opens the contact-selection plugin service with a limit of 20 and passes its selection to the
 * page as a code-0 result. A null selection is sent as an empty list, not null. The service is
 * then told through rcb whether the page was answered: true once the call succeeds, false if
 * building or sending the result throws.
 */
package com.sysarix.kuasheng.biz.h5.action;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sysarix.kuasheng.api.ISelectContactsService;
import com.sysarix.kuasheng.api.SelectOption;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.router.PluginService;

import java.util.ArrayList;

public class ContactsSelectAction extends JsAction {

    @Override
    public void execute() {
        SelectOption selectOption = SelectOption.Companion.formNormal();
        // Caps how many contacts the picker allows in one selection.
        selectOption.setSelectLimit(20);
        PluginService.getService(ISelectContactsService.class).toSelect(selectOption, activity, 1, (context, contacts, rcb) -> {
            try {
                if (contacts != null) {
                    JsResult jsResult = JsResult.create(jsMessage);
                    jsResult.setData(contacts);
                    jsResult.setCode(0);
                    mJsApi.callJS(JSONObject.toJSONString(jsResult));
                } else {
                    JsResult jsResult = JsResult.create(jsMessage);
                    jsResult.setData(new ArrayList<>());
                    jsResult.setCode(0);
                    mJsApi.callJS(JSON.toJSONString(jsResult));
                }
                // Signalled only after callJS returns, so a throw in serialization reports false
                // instead.
                rcb.invoke(true);
            } catch (Exception e) {
                KyLog.e("ContactsSelectAction", "e:" + e);
                rcb.invoke(false);
            }
            return null;
        });
    }

}
