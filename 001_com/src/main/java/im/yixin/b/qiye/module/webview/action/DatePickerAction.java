/*
 * Opens a date picker for the page and replies with the chosen date, both as a formatted string
 * and as epoch milliseconds. excute fills in defaults for the start time and the pattern.
 * showDatePickerDialog then builds the themed dialog, whose selection callback sends the reply.
 */
package im.yixin.b.qiye.module.webview.action;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.alibaba.fastjson.JSONObject;

import im.yixin.qiye.common.ui.views.datepicker.DatePickerDialog2;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;
import im.yixin.qiye.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickerAction extends JsAction {

    public static final String DEFAULT_FORMAT = "yyyy-MM-dd";

    public DatePickerAction(JSMessage jsMessage, YXWebViewFragment fragment) {
        super(jsMessage, fragment);
    }

    @Override
    public void excute() {
        JSONObject params = JsonParseUtil.parseJsonObject(jsMessage.params);
        if (params == null) {
            params = new JSONObject();
        }
        // init is in epoch milliseconds; a missing value starts the picker at the current time.
        Long init = params.getLong("init");
        if (init == null) {
            init = System.currentTimeMillis();
        }
        String format = params.getString("format");
        // Only a missing format is replaced; an empty string is kept, and SimpleDateFormat formats
        // an empty pattern to an empty result.
        if (format == null) {
            format = DEFAULT_FORMAT;
        }
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        showDatePickerDialog(init, format);
    }

    public void showDatePickerDialog(long init, final String format) {
        final Calendar iniCalendar = Calendar.getInstance(Locale.getDefault());
        iniCalendar.setTimeInMillis(init);

        Context mContext = new ContextThemeWrapper(mActivity, R.style.DatePickerTheme);
        // Unlike CalendarPickerAction, this callback sends the reply without dismissing the dialog
        // itself.
        final DatePickerDialog2 mDialog = new DatePickerDialog2(mContext, mActivity.getString(R.string.op_select_date), iniCalendar, new DatePickerDialog2.DatePickerListener() {
            @Override
            public void onSelectDateDone(Calendar calendar) {
                Date date = calendar.getTime();
                // The string uses the page's pattern, while time carries the same instant as raw
                // milliseconds.
                String dateTime = getDateTimeString(date, format);
                long time = date.getTime();
                // 返回值
                JSONObject data = new JSONObject();
                data.put("result", dateTime);
                data.put("time", time);

                JSONObject result = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
                result.put("data", data);

                callJs(result);
            }
        });
        mDialog.show();
    }

    /**
     * Returns null when the pattern is rejected, such as one containing the letter "q", so the
     * reply's result may be null while time is still set.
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
