/*
 * Lets a web page pick a time of day. excute reads an optional start time "init" in milliseconds
 * and an optional date format, then opens a TimePickerDialog preset to that hour and minute. On
 * confirmation the chosen hour and minute are applied to the init date. The result goes back to
 * the page as "result", the formatted string, and "time", the epoch millis.
 */
package im.yixin.b.qiye.module.webview.action;

import android.content.Intent;
import android.view.ContextThemeWrapper;

import com.alibaba.fastjson.JSONObject;

import im.yixin.qiye.common.ui.views.datepicker.TimePickerDialog;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;
import im.yixin.qiye.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimePickerAction extends JsAction {


    /**
     * Used when the page gives no format and as a fallback when the given pattern cannot be
     * formatted. It shows only the date, so the exact moment is carried in "time".
     */
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd";

    public TimePickerAction(JSMessage jsMessage, YXWebViewFragment jsFragment) {
        super(jsMessage, jsFragment);
    }

    @Override
    public void excute() {
        JSONObject params = JsonParseUtil.parseJsonObject(jsMessage.params);
        if (params == null) {
            params = new JSONObject();
        }
        // A missing "init" defaults to the current time, and a missing "format" to DEFAULT_FORMAT.
        Long initValue = params.getLong("init");
        long init = initValue != null ? initValue : System.currentTimeMillis();
        String format = params.getString("format");
        if(format ==null){
            format = DEFAULT_FORMAT;
        }
        // With a missing or finishing activity, no dialog opens and the page gets no reply.
        if(mActivity != null && !mActivity.isFinishing()) {
            showTimePickerDialog(init,format);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showTimePickerDialog(long init, final String format) {
        // The Calendar keeps the day, seconds and millis from init. Only hour and minute are
        // replaced on selection, so picking 09:30 gives init's day at 09:30.
        final Calendar selected = Calendar.getInstance(Locale.getDefault());
        selected.setTimeInMillis(init);

        TimePickerDialog timePickerDialog = new TimePickerDialog(new ContextThemeWrapper(mActivity, R.style.DatePickerTheme),
                mActivity.getString(R.string.op_select_time),
                selected.get(Calendar.HOUR_OF_DAY),
                selected.get(Calendar.MINUTE),
                new TimePickerDialog.OnTimeSelectListener() {
                    @Override
                    public void onSelectTimeDone(int hourOfDay, int minute) {
                        selected.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        selected.set(Calendar.MINUTE, minute);
                        Date date = selected.getTime();
                        // A null result means the pattern was rejected, in which case the date is
                        // formatted again with DEFAULT_FORMAT.
                        String datetime = getDateTimeString(date, format);
                        if (datetime == null) {
                            datetime = getDateTimeString(date, DEFAULT_FORMAT);
                        }
                        long time = date.getTime();

                        JSONObject params = new JSONObject();
                        params.put("result",datetime);
                        params.put("time",time);

                        JSONObject object = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
                        object.put("data", params);
                        callJs(object);
                    }
        });
        timePickerDialog.show();


    }

    /**
     * Formats the date with the pattern in the default locale. It returns null instead of throwing
     * when the pattern is invalid or null, since every exception is caught. For example, "HH:mm"
     * gives "09:30".
     */
    public static String getDateTimeString(Date date, String format) {

        String res = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
            res = simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }
}
