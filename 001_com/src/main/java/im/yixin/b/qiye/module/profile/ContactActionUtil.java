package im.yixin.b.qiye.module.profile;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.sysarix.kuasheng.common.kit.util.PhoneUtils;

/**
 * What the profile card does with a contact's values: dials a number, and keeps a long value to a
 * few lines, cut with an ellipsis.
 */
public class ContactActionUtil {

    public static void dial(Context context, String phoneNumber) {
        PhoneUtils.INSTANCE.call(context, phoneNumber);
    }

    public static void limitLines(TextView textView, int maxLines) {
        textView.setMaxLines(maxLines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    public static void setupDescView(TextView textView, int maxLines) {
        limitLines(textView, maxLines);
    }
}
