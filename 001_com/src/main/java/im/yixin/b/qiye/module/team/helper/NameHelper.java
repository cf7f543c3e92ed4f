package im.yixin.b.qiye.module.team.helper;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Shows a person's names in a row's two name views: the first shows the remark the user gave
 * (when one is given), else the real name, else the nick name; the second shows the other name in
 * brackets when it differs, and is emptied otherwise or when only one name is wanted.
 */
public class NameHelper {

    public static void showNames(TextView nameView, TextView secondNameView, String realName, String nickName,
                                 String remark, boolean singleName) {
        String first;
        String second;
        if (!TextUtils.isEmpty(remark)) {
            first = remark;
            second = TextUtils.isEmpty(realName) ? nickName : realName;
        } else if (!TextUtils.isEmpty(realName)) {
            first = realName;
            second = nickName;
        } else {
            first = nickName;
            second = null;
        }
        nameView.setText(first);
        if (secondNameView == null) {
            return;
        }
        if (singleName || TextUtils.isEmpty(second) || TextUtils.equals(first, second)) {
            secondNameView.setText("");
            secondNameView.setVisibility(View.GONE);
        } else {
            secondNameView.setText("(" + second + ")");
            secondNameView.setVisibility(View.VISIBLE);
        }
    }
}
