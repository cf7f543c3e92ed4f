/*
 * Opens a calendar picker for the page and replies with the picked day, both as a formatted string
 * and as epoch milliseconds. excute fills in defaults for the start time and the pattern.
 * showPickerDialog then builds the themed dialog, whose onSelectDone sends the reply and dismisses
 * it.
 */
package im.yixin.b.qiye.module.webview.action;

import android.content.Context;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import com.alibaba.fastjson.JSONObject;

import im.yixin.qiye.common.ui.views.datepicker.CalendarPickerDialog;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;
import im.yixin.qiye.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期选择JS命令
 */
public class CalendarPickerAction extends JsAction {

    public static final String DEFAULT_FORMAT = "yyyy-MM-dd";

    public CalendarPickerAction(JSMessage jsMessage, YXWebViewFragment fragment) {
        super(jsMessage, fragment);
    }

    @Override
    public void excute() {
        JSONObject params = JsonParseUtil.parseJsonObject(jsMessage.params);
        // A missing or non-object params string is treated as empty, so every field takes its
        // default.
        if (params == null) {
            params = new JSONObject();
        }
        // init is in epoch milliseconds; without it the picker starts at the current time.
        Long init = params.getLong("init");
        if (init == null) {
            init = System.currentTimeMillis();
        }
        String format = getString(params, "format");
        // Unlike DatePickerAction, an empty format string also falls back to "yyyy-MM-dd", not
        // just a missing one.
        if(TextUtils.isEmpty(format)){
            format= DEFAULT_FORMAT;
        }
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        showPickerDialog(init, format);
    }

    public void showPickerDialog(long init, final String format) {
        final Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
        currentCalendar.setTimeInMillis(init);

        Context mContext = new ContextThemeWrapper(mActivity, R.style.DatePickerTheme);
        CalendarPickerDialog mDialog = new CalendarPickerDialog(mContext, mActivity.getString(R.string.op_select_calendar), currentCalendar, DEFAULT_FORMAT, new CalendarPickerDialog.CalendarPickerListener() {
            @Override
            public void onSelectDone(CalendarPickerDialog pickerDialog, Calendar calendar) {
                Date date = calendar.getTime();
                // The result string uses the page's pattern, while time carries the same instant
                // as raw milliseconds.
                String dateTime = getDateTimeString(date, format);
                long time = date.getTime();
                // 返回值
                JSONObject data = new JSONObject();
                data.put("result", dateTime);
                data.put("time", time);

                JSONObject result = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
                result.put("data", data);

                callJs(result);
                // The dialog is dismissed only after the reply is sent; changes reported through
                // onCalendarChanged send nothing.
                pickerDialog.dismiss();
            }

            @Override
            public void onCalendarChanged(CalendarPickerDialog pickerDialog, Calendar calendar) {
            }
        });
        mDialog.show();
    }

    /**
     * Formats with the default locale and returns null when the pattern is rejected, for example
     * one containing the letter "q", which makes SimpleDateFormat throw; the reply then carries a
     * null result.
     */
    public static String getDateTimeString(Date d, String formatStr) {
        String s = null;
        try {
            SimpleDateFormat formater = new SimpleDateFormat(formatStr, Locale.getDefault());
            s = formater.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }
}
