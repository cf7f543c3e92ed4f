/*
 * Shows a native action sheet built from a page's JSON request and reports the user's choice back
 * to the page. excute reads the title, cancel label and items array, and stops when items is
 * missing or the activity is gone. showDialog then maps each item to a name-and-color pair and
 * wires the item and cancel callbacks to callJs.
 */
package im.yixin.b.qiye.module.webview.action;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.common.ui.views.dialog.ActionSheetDialog2;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

/**
 * 展示通用的列表
 */
public class ActionSheet extends JsAction {
    public ActionSheet(JSMessage jsMessage, YXWebViewFragment fragment) {
        super(jsMessage, fragment);
    }

    @Override
    public void excute() {
        JSONObject params = JSON.parseObject(jsMessage.params);
        String title = this.getString(params, "title").trim();
        String btnName = this.getString(params, "btnName").trim();
        // An empty cancel label falls back to "取消".
        if (TextUtils.isEmpty(btnName)) {
            btnName = "取消";
        }
        final JSONArray items = params.getJSONArray("items");
        if (items == null) {
            return;
        }
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        showDialog(mActivity, title, btnName, items);
    }

    public void showDialog(Context context, String title, String btnName, final JSONArray items) {
        ActionSheetDialog2 dialog2 = new ActionSheetDialog2(context);
        dialog2.setTitle(title);
        dialog2.setCancelText(btnName);

        // 数据适配
        for (int i = 0; i < items.size(); i++) {
            JSONObject json = items.getJSONObject(i);
            // Colors arrive without the leading hash, so "ff0000" becomes "#ff0000"; a missing or
            // empty color uses the dialog's default color.
            String _color = json.getString("color");
            if (!TextUtils.isEmpty(_color)) {
                _color = "#" + _color;
            }
            String _name = json.getString("name");
            if (TextUtils.isEmpty(_color)) {
                _color = dialog2.defaultColor;
            }
            dialog2.itemList.add(new Pair<>(_name, _color));
            // itemCount is reset to the list size after every add, so it equals the number of
            // items once the loop ends.
            dialog2.itemCount = dialog2.itemList.size();
        }

        // item事件
        dialog2.itemClickListener = new ActionSheetDialog2.ActionSheetItemClickListener() {
            @Override
            public void onItemClick(View view, int index, Pair<String, String> data) {
                // Replies with the whole original item object at the tapped index, including any
                // extra fields the page put in it.
                JSONObject json = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
                json.put("data", items.getJSONObject(index));
                callJs(json);
            }
        };

        // 取消点击事件
        dialog2.cancelClickListener = new ActionSheetDialog2.ActionSheetClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel also replies with success status but with a null data field, which is
                // what separates it from a choice.
                JSONObject json = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
                json.put("data", null);
                callJs(json);
            }
        };

        dialog2.show();
    }
}
