/*
 * Shows a search hit in a TextView: an optional prefix is written first, then the hit text with
 * its matched range in the highlight color.
 */
package im.yixin.b.qiye.module.contact.search;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import im.yixin.qiye.R;

/**
 * 通讯录高亮显示相关类
 */
public class ContactSearchDisplay {
    public static final void display(TextView textView, boolean yixin, ContactSearch.HitInfo hitInfo) {
        display(textView, yixin, hitInfo, null);
    }

    public static final void display(TextView textView, boolean yixin, ContactSearch.HitInfo hitInfo, String info) {

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(info)) {
            spannableString.append(info);
        }

        // range[0] is an inclusive start and range[1] an exclusive end within hitInfo.text; the
        // span goes on this string alone, so the prefix does not shift the range, and offsets
        // outside the text make setSpan throw.
        SpannableString red = new SpannableString(hitInfo.text);
        red.setSpan(new ForegroundColorSpan(textView.getResources().getColor(R.color.contact_search_hit)),
                hitInfo.range[0], hitInfo.range[1],
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.append(red);

        textView.setText(spannableString);
    }
}
