/*
 * A tappable span for a code-like string. On click it chooses action labels from the string's
 * shape and passes them, with the string, to an ILinkClick callback. The checks run in a fixed
 * order: KY waybill codes, all-digit numbers, two-letter questionnaire prefixes, then
 * single-letter prefixes tested against regexOa, with call as the fallback. Every list except the
 * OA one ends with copy, and each click path records exactly one ClickTracker event.
 */
package com.sysarix.kuasheng.im.utils.linkfy.clickable;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sysarix.kuasheng.common.kit.util.ViewClickUtil;
import com.sysarix.kuasheng.im.utils.linkfy.ILinkClick;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.ArrayList;

public class DefaultSpan extends ClickableSpan {

    private String number;
    private Context context;
    private int color;
    /**
     * The p, x, z and y prefix branches skip numbers matching it, so an OA code starting with one
     * of those letters still reaches it. CRM codes skip the groups 010, 020 and 021.
     */
    private String regexOa = "(((FMS-LOAN)|(FMS_EXPENSE_OA_PROCESS)|(briefing-001)|(QXSQ-0001)" +
            "|((((hr)|(HR))|((FMS)|(fms))|((mkt)|(MKT))|((EC)|(ec))|((VMS)|(vms))|((urm)|(URM))|((coo)|(COO))|((ty)|(TY))|((xz)|(XZ))|((IMS)|(ims))" +
            "|((IT)|(it))|((zscq)|(ZSCQ))|((FW)|(fw))|((pms)|(PMS))|((ys)|(YS))" +
            "|((OA)|(oa)))-\\d{3}))-\\d{6}-\\d{6})" +
            "|(((CRM)|(crm))-(?!010|020|021)\\d{3}-\\d{6}-\\d{6})";
    private ILinkClick mLinkClick;

    /**
     * 普通文本
     *
     * @param context
     * @param number
     */
    public DefaultSpan(Context context, String number) {
        // Color 0 keeps the default link color; without a callback, the label list is built but
        // never delivered.
        this(context, number, 0, null);
    }

    public DefaultSpan(Context context, String number, int color, ILinkClick linkClick) {
        this.context = context;
        this.number = number;
        this.color = color;
        this.mLinkClick = linkClick;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        if (color != 0)
            ds.setColor(context.getResources().getColor(color));
    }

    @Override
    public void onClick(View widget) {
        if (ViewClickUtil.isFastDoubleClick(widget)) {
            ClickTracker.trackViewOnClick(widget);
            return;
        }
        if (number == null) {
            ClickTracker.trackViewOnClick(widget);
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        // Example: KY plus 13 more characters, 15 in all, gives waybill query then copy. The KY
        // check is case-sensitive.
        if (number.startsWith("KY") && number.length() == 15) {
            list.add("查询运单号");
        } else if (number.matches("\\d+")) {
            // Only 7, 9 or 11 digits offer waybill query and call. Other digit counts, such as 8,
            // skip this and end with copy alone.
            if (number.length() == 7 || number.length() == 9 || number.length() == 11) {
                list.add("查询运单号");
                list.add("呼叫");
            }
        } else if ((number.startsWith("zz") || number.startsWith("ZZ") || number.startsWith("zZ") || number.startsWith("Zz")
                || number.startsWith("js") || number.startsWith("JS") || number.startsWith("jS") || number.startsWith("Js")
                || number.startsWith("wj") || number.startsWith("WJ") || number.startsWith("wJ") || number.startsWith("Wj")
                || number.startsWith("kh") || number.startsWith("KH") || number.startsWith("kH") || number.startsWith("Kh"))
                && number.length() == 12) {
            // Reached for zz, js, wj or kh in any letter case with exactly 12 characters. A
            // 13-character zz code falls through to the z branch below instead.
            list.add("查询问卷编号");
        } else {
            // matches needs the whole string to fit regexOa, so a code that merely contains an OA
            // pattern still takes these prefix branches.
            if ((number.startsWith("p") || number.startsWith("P")) && !number.matches(regexOa)) {
                list.add("查询议价编码");
            } else if ((number.startsWith("x") || number.startsWith("X")) && !number.matches(regexOa)) {
                list.add("查询下单编码");
            } else if ((number.startsWith("z") || number.startsWith("Z")) && !number.matches(regexOa)) {
                list.add("查询整车编码");
            } else if ((number.startsWith("y") || number.startsWith("Y")) && !number.matches(regexOa)) {
                list.add("查询议价编码");
            } else if (number.matches(regexOa)){
                list.add("查询OA申请编码");
                if (mLinkClick != null) {
                    mLinkClick.onClick(context, null, number, list);
                }

                ClickTracker.trackViewOnClick(widget);
                return;
            } else {
                list.add("呼叫");
            }
        }
        list.add("复制");

        if (mLinkClick != null) {
            mLinkClick.onClick(context, null, number, list);
        }

        ClickTracker.trackViewOnClick(widget);
    }
}
