/*
 * Shows a single-choice dialog built from the JS params title, defaultValue and items. When the
 * user picks an entry, the entry's original JSON object is returned to the page as data in a
 * SUCCESS response.
 */
package im.yixin.b.qiye.module.webview.action;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.common.ui.views.dialog.ChoiceItem;
import im.yixin.b.qiye.common.ui.views.dialog.OptionPickerDialog;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectorDialogAction extends JsAction {


    public SelectorDialogAction(JSMessage jsMessage, YXWebViewFragment jsFragment) {
        super(jsMessage, jsFragment);
    }
    /**
     * The raw items array is kept in a field so the selection listener can return the untouched
     * JSON object at the chosen index.
     */
    private JSONArray items;

    @Override
    public void excute() {
        JSONObject params = JSON.parseObject(jsMessage.params);
        String title = getString(params, "title").trim();
        Integer defaultValue =null;
        // defaultValue is optional. Any exception while reading it is caught and leaves null,
        // which is passed on as -1.
        try {
            defaultValue = params.getInteger("defaultValue");
        } catch (Exception e) {
            e.printStackTrace();
        }
        items = params.getJSONArray("items");

        // Without items, or with a missing or finishing activity, no dialog is shown and the page
        // gets no callback.
        if(items!=null && mActivity != null && !mActivity.isFinishing()) {
            if(defaultValue!=null){
                showDialog(title,defaultValue,items);
            } else {
                showDialog(title,-1,items);
            }
        }
    }

    public void showDialog(String title, int defaultValue, JSONArray items) {

        List choiceItems = new ArrayList();
        // The ChoiceItems are built in the same order as items, which lets the index reported by
        // the dialog point back into the JSON array.
        for(int i = 0; i < items.size(); i++) {
            ChoiceItem item = new ChoiceItem();
            JSONObject jsonObject = items.getJSONObject(i);
            item.name = jsonObject.getString("name");
            item.value = jsonObject.getString("value");
            choiceItems.add(item);
        }

        OptionPickerDialog selectDialog = new OptionPickerDialog(mActivity,title,defaultValue,choiceItems);

        selectDialog.listener = new OptionPickerDialog.OnItemSelectedListener() {
            @Override
            public void onSelected(ChoiceItem choiceItem, int which) {
                // For example, picking the third entry sends items[2] as it came from the page,
                // including any fields besides name and value.
                JSONObject jsonObject = items.getJSONObject(which);
                JSONObject object = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
                object.put("data", jsonObject);
                callJs(object);
            }
        };
        selectDialog.show();

    }
}
