/*
 * Builds the fragment's "more" menu from the int array "btns" in the params, then always reports
 * SUCCESS.
 */
package im.yixin.b.qiye.module.webview.action;

import com.alibaba.fastjson.JSONArray;

import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;

/**
 * 显示自定义加号里按钮Action
 *
 */
public class ShowMenusAction extends JsAction {

    public ShowMenusAction(JSMessage jsMessage, YXWebViewFragment fragment) {
        super(jsMessage, fragment);
    }

    @Override
    public void excute() {
        JSONArray jsonArray = JsonParseUtil.getArrayFromJsonByKey(jsMessage.params, "btns");
        int[] menus = null;
        if(jsonArray!=null){
            menus = new int[jsonArray.size()];
            for(int i=0;i<jsonArray.size();i++){
                // getIntValue gives 0 for a null element, so ["3","5"] becomes {3,5}.
                menus[i] = jsonArray.getIntValue(i);
            }
        }

        // When "btns" is missing or empty, builtMoreMenu gets true with a null or empty array.
        // Otherwise it gets false with the ids.
        if(menus!=null && menus.length>0){
            mFragment.builtMoreMenu(false, menus);
        } else{
            mFragment.builtMoreMenu(true,menus);
        }
        callJs(getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS));
    }
}
