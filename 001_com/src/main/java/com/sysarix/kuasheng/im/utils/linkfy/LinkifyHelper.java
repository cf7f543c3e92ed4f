/*
 * Turns plain message text into a SpannableString with clickable spans in two passes. First,
 * Linkify.addLinks runs a set of regexes over the text and wraps each match in a URLSpan whose URL
 * is the match with a scheme tag in front, such as webs:, oa:, yj:, cus: or a type string built
 * from configured rules. Then a customize pass removes every URLSpan and puts back a click span
 * chosen by that tag, with the tag stripped. Configured rules come from LinkifyConfig as JSON and
 * are loaded lazily into a list and a type-to-actions map, which the config path's click callbacks
 * read later.
 */
package com.sysarix.kuasheng.im.utils.linkfy;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.sysarix.kuasheng.common.kit.util.StringUtils;
import com.sysarix.kuasheng.im.utils.linkfy.clickable.DefaultConfigSpan;
import com.sysarix.kuasheng.im.utils.linkfy.clickable.DefaultSpan;
import com.sysarix.kuasheng.im.utils.linkfy.clickable.GenseeSpan;
import com.sysarix.kuasheng.im.utils.linkfy.clickable.LinkUrlSpan;
import com.sysarix.kuasheng.im.utils.linkfy.clickable.OaSpan;
import com.sysarix.kuasheng.im.utils.linkfy.clickable.PhoneNumberSpan;
import com.sysarix.kuasheng.im.utils.linkfy.clickable.TencentMeetingSpan;
import com.sysarix.kuasheng.im.utils.linkfy.clickable.WaybillSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Helper class to automatically generate spannable links for each pattern
 */
public class LinkifyHelper {
    /**
     * Single shared instance; volatile so the unsynchronized first check in getInstance sees a
     * fully constructed object.
     */
    private static volatile LinkifyHelper sLinkifyHelper;
    /**
     * Configured rules parsed from LinkifyConfig JSON; filled at most once by initJsonStr, since
     * it only loads while the list is empty.
     */
    private final List<LinkifyModel> mLinkifyModelList = new ArrayList<>();
    /**
     * Maps the scheme type built by getTypes, for example phone|copy, to that rule's actions; a
     * later rule with the same type string replaces an earlier one.
     */
    private final HashMap<String, List<LinkifyModel.ActionsBean>> mLinkifyActionMap = new HashMap<>();

    private LinkifyHelper() {
    }

    public static LinkifyHelper getInstance() {
        // Double-checked locking: the lock is taken only while the instance is still null, and the
        // second check stops two threads that both passed the first one from each creating an
        // instance.
        if (sLinkifyHelper == null) {
            synchronized (LinkifyHelper.class) {
                if (sLinkifyHelper == null) {
                    sLinkifyHelper = new LinkifyHelper();
                }
            }
        }
        return sLinkifyHelper;
    }

    /**
     * Returns true when configured rules are available, either already loaded or parsed now;
     * returns false on empty config or any parse exception, so callers fall back to the built-in
     * patterns.
     */
    private boolean initJsonStr() {
        try {
            if (mLinkifyModelList == null || mLinkifyModelList.isEmpty()) {
                String jsonString = LinkifyConfig.getRegularConfigs();
                if (StringUtils.isNullOrEmpty(jsonString)) {
                    return false;
                }
                // Parsing happens before addAll, so a parse exception leaves the list empty and a
                // later call will try again.
                mLinkifyModelList.addAll(JSON.parseArray(jsonString, LinkifyModel.class));
                // The map is rebuilt from the freshly loaded list so each key matches the scheme
                // tag makeLinkifySpannableConfig will attach.
                mLinkifyActionMap.clear();
                for (int i = 0; i < mLinkifyModelList.size(); i++) {
                    if (mLinkifyModelList.get(i) != null) {
                        // Null entries are skipped here, but every entry, including null ones, is
                        // still kept in mModelList.
                        mLinkifyActionMap.put(getTypes(mLinkifyModelList.get(i)), mLinkifyModelList.get(i).getActions());
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Shortcut for the built-in patterns with click type 0.
     */
    public SpannableString makeLinkifySpannable(Context context, CharSequence text) {
        return makeLinkifySpannable(context, text, 0);
    }

    /**
     * type is passed on unchanged to every click span that customizeLinkify creates.
     */
    public SpannableString makeLinkifySpannable(Context context, CharSequence text, int type) {

        SpannableString spanableInfo = new SpannableString(text);
        Pattern p = Pattern.compile("([a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+(\\.[a-zA-Z_-]+))|([a-zA-Z0-9_-]+(\\.[a-zA-Z_-]+)+)|([a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+(\\.[a-zA-Z_-]+))|([a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z_-]+)+)|((ht|f)tp(s?)://[0-9a-zA-Z]([-.\\w]*[0-9a-zA-Z])*(:(0-9)*)*(/?)([a-zA-Z0-9\\-.?,'/\\\\&%+$#_=]*)?)");
        // Number-like tokens, tagged cus:. Alternatives are tried left to right, so fixed formats
        // win over the final catch-all run of six or more digits; for example 0755-12345678
        // matches the area-code form, and 123456 falls through to the last alternative.
        Pattern p1 = Pattern.compile("(KY[0-9A-Z][0-9A-Z]\\d{11})|([zZ][zZ]\\d{10})|([jJ][sS]\\d{10})|([wW][jJ]\\d{10})|([kK][hH]\\d{10})|(([z]|[Z])([c]|[C])\\d{4}[-]\\d{7,8})|(([x]|[X])([d]|[D])\\d{6}[-]\\d{7})|(([0]\\d{2,3})[-](\\d{7,8}))|(\\d{15}(\\d{2}[0-9xX])?)|(\\d{6,})");
        // Document codes of the form PREFIX-NNN-NNNNNN-NNNNNN, tagged oa:; the CRM form has a
        // lookahead that rejects 010, 020 and 021 as its first number group, so
        // CRM-030-123456-123456 matches while CRM-010-123456-123456 does not.
        Pattern p2 = Pattern.compile("(((FMS-LOAN)|(FMS_EXPENSE_OA_PROCESS)|(briefing-001)|(QXSQ-0001)|((((hr)|(HR))|((FMS)|(fms))|((mkt)|(MKT))|((EC)|(ec))|((VMS)|(vms))|((urm)|(URM))|((coo)|(COO))|((ty)|(TY))|((xz)|(XZ))|((IMS)|(ims))|((IT)|(it))|((zscq)|(ZSCQ))|((FW)|(fw))|((pms)|(PMS))|((ys)|(YS))|((OA)|(oa)))-\\d{3}))-\\d{6}-\\d{6})|(((CRM)|(crm))-(?!010|020|021)\\d{3}-\\d{6}-\\d{6})");
        Pattern p3 = Pattern.compile("[pP][jJ][0-9]{16}");
        Pattern p4 = Pattern.compile("[yY][jJ][0-9]{12}");
        // addLinks does not remove spans already added, so text matched by more than one pattern
        // can carry several URLSpans, and customizeLinkify turns each of them into its own click
        // span.
        Linkify.addLinks(spanableInfo, p, "webs:");
        Linkify.addLinks(spanableInfo, p2, "oa:");
        Linkify.addLinks(spanableInfo, p4, "yj:");
        Linkify.addLinks(spanableInfo, p3, "cus:");
        Linkify.addLinks(spanableInfo, p1, "cus:");
        // No long-click callback is passed; the lambdas inside customizeLinkify route clicks to
        // showDialog instead.
        return customizeLinkify(context, spanableInfo, type, null);
    }

    /**
     * Same as makeLinkifySpannable with type 0, except that configured rules take over whenever
     * they load.
     */
    public SpannableString makeLinkifySpannableNotice(Context context, CharSequence text) {
        // On success, configured regexes and their action map replace the built-in number and code
        // patterns; only the web pattern is shared by both paths.
        if (initJsonStr()) {
            return makeLinkifySpannableConfig(context, text, false);
        }
        SpannableString spanableInfo = new SpannableString(text);
        Pattern p = Pattern.compile("([a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+(\\.[a-zA-Z_-]+))|([a-zA-Z0-9_-]+(\\.[a-zA-Z_-]+)+)|([a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+(\\.[a-zA-Z_-]+))|([a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z_-]+)+)|((ht|f)tp(s?)://[0-9a-zA-Z]([-.\\w]*[0-9a-zA-Z])*(:(0-9)*)*(/?)([a-zA-Z0-9\\-.?,'/\\\\&%+$#_=]*)?)");
        Pattern p1 = Pattern.compile("(KY[0-9A-Z][0-9A-Z]\\d{11})|([zZ][zZ]\\d{10})|([jJ][sS]\\d{10})|([wW][jJ]\\d{10})|([kK][hH]\\d{10})|(([z]|[Z])([c]|[C])\\d{4}[-]\\d{7,8})|(([x]|[X])([d]|[D])\\d{6}[-]\\d{7})|(([0]\\d{2,3})[-](\\d{7,8}))|(\\d{15}(\\d{2}[0-9xX])?)|(\\d{6,})");
        Pattern p2 = Pattern.compile("(((FMS-LOAN)|(FMS_EXPENSE_OA_PROCESS)|(briefing-001)|(QXSQ-0001)|((((hr)|(HR))|((FMS)|(fms))|((mkt)|(MKT))|((EC)|(ec))|((VMS)|(vms))|((urm)|(URM))|((coo)|(COO))|((ty)|(TY))|((xz)|(XZ))|((IMS)|(ims))|((IT)|(it))|((zscq)|(ZSCQ))|((FW)|(fw))|((pms)|(PMS))|((ys)|(YS))|((OA)|(oa)))-\\d{3}))-\\d{6}-\\d{6})|(((CRM)|(crm))-(?!010|020|021)\\d{3}-\\d{6}-\\d{6})");
        Pattern p3 = Pattern.compile("[pP][jJ][0-9]{16}");
        Pattern p4 = Pattern.compile("[yY][jJ][0-9]{12}");
        Linkify.addLinks(spanableInfo, p, "webs:");
        Linkify.addLinks(spanableInfo, p2, "oa:");
        Linkify.addLinks(spanableInfo, p4, "yj:");
        Linkify.addLinks(spanableInfo, p3, "cus:");
        Linkify.addLinks(spanableInfo, p1, "cus:");
        return customizeLinkify(context, spanableInfo, 0, null);
    }

    /**
     * Expects mLinkifyModelList to be loaded already; with an empty list only web links are added.
     * The zs flag is not read.
     */
    public SpannableString makeLinkifySpannableConfig(Context context, CharSequence text, boolean zs) {
        SpannableString spanableInfo = new SpannableString(text);
        Pattern p = Pattern.compile("([a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+(\\.[a-zA-Z_-]+))|([a-zA-Z0-9_-]+(\\.[a-zA-Z_-]+)+)|([a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+(\\.[a-zA-Z_-]+))|([a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z_-]+)+)|((ht|f)tp(s?)://[0-9a-zA-Z]([-.\\w]*[0-9a-zA-Z])*(:(0-9)*)*(/?)([a-zA-Z0-9\\-.?,'/\\\\&%+$#_=]*)?)");
        // Web links are tagged first, then each rule's regex is compiled on every call and its
        // matches are tagged with that rule's getTypes string plus a colon.
        Linkify.addLinks(spanableInfo, p, "webs:");
        // A rule with no actions gets the scheme cus:, so its matches take the cus: branch in
        // customizeLinkifyConfig instead of the configured-action branch.
        for (LinkifyModel linkifyModel : mLinkifyModelList) {
            Pattern pattern = Pattern.compile(linkifyModel.getRegular());
            Linkify.addLinks(spanableInfo, pattern, getTypes(linkifyModel) + ":");
        }
        return customizeLinkifyConfig(context, spanableInfo);
    }

    /**
     * Joins the rule's action types with |, for example copy and call become copy|call; a null
     * rule or one with no actions yields cus.
     */
    private String getTypes(LinkifyModel linkifyModel) {
        StringBuilder stringBuilder = new StringBuilder();
        if (linkifyModel != null && linkifyModel.getActions() != null && linkifyModel.getActions().size() != 0) {
            for (int i = 0; i < linkifyModel.getActions().size(); i++) {
                if (i != 0) {
                    stringBuilder.append("|");
                }
                stringBuilder.append(linkifyModel.getActions().get(i).getType());
            }
        } else {
            stringBuilder.append("cus");
        }
        return stringBuilder.toString();
    }

    /**
     * 进行文本链接处理
     *
     * @param context         上下文
     * @param spanableInfo    SpannableString
     * @return SpannableString
     */
    private SpannableString customizeLinkifyConfig(final Context context, SpannableString spanableInfo) {
        // getSpans returns a copy of the spans, so removing spans inside the loop does not affect
        // the iteration.
        URLSpan[] urlSpans = spanableInfo.getSpans(0, spanableInfo.length(), URLSpan.class);
        // Ranges already given a click span, used to drop later spans on overlapping text.
        ArrayList<Integer[]> mapAr = new ArrayList<>();
        for (URLSpan span : urlSpans) {
            int start = spanableInfo.getSpanStart(span);
            int end = spanableInfo.getSpanEnd(span);
            spanableInfo.removeSpan(span);
            // When LinkifyConfig.isIn returns 1 or 2 against the kept ranges, this span is
            // skipped; its URLSpan has already been removed, so nothing is linked for it.
            int isIn = LinkifyConfig.isIn(mapAr, start, end);
            if (isIn == 1 || isIn == 2) {
                continue;
            }
            // The training-site checks come before the generic http and webs: branches so these
            // URLs get a GenseeSpan. substring(45) removes as many characters as this prefix has,
            // after filterWebStr has stripped any webs: tag.
            if (span.getURL().contains("http://ky-express.gensee.com/training/site/s/")) {
                String url = filterWebStr(span).substring(45);
                GenseeSpan genseeSpan = new GenseeSpan(context, url);
                spanableInfo.setSpan(genseeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (span.getURL().contains("http://kytest.gensee.com/training/site/s/")) {
                // Same as above for the second site prefix, which is 41 characters long.
                String url = filterWebStr(span).substring(41);
                GenseeSpan genseeSpan = new GenseeSpan(context, url);
                spanableInfo.setSpan(genseeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (span.getURL().contains("meeting.tencent.com")) {
                String url = filterWebStr(span);
                TencentMeetingSpan genseeSpan = new TencentMeetingSpan(context, url, 0);
                spanableInfo.setSpan(genseeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (span.getURL().startsWith("http://") || span.getURL().startsWith("https://")) {
                LinkUrlSpan serialNumberSpan = new LinkUrlSpan(context, span.getURL(), 0);
                spanableInfo.setSpan(serialNumberSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (span.getURL().startsWith("webs:")) {
                String url = span.getURL().substring(5);
                LinkUrlSpan serialNumberSpan = new LinkUrlSpan(context, url, 0);
                spanableInfo.setSpan(serialNumberSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (span.getURL().startsWith("cus:")) {
                String content2 = span.getURL().substring(4);
                DefaultSpan defaultSpan = new DefaultSpan(context, content2, 0, (context1, type, content, dialogList) -> {
                    showDialog((AppCompatActivity) context1, content, dialogList);
                });
                spanableInfo.setSpan(defaultSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Every other tag is matched against the configured types, including the trailing
                // colon, so the key a does not capture a URL tagged a|b:.
                for (String key : mLinkifyActionMap.keySet()) {
                    if (span.getURL().startsWith(key + ":")) {
                        String url = span.getURL().substring(key.length() + 1);
                        DefaultConfigSpan defaultConfigSpan = new DefaultConfigSpan(context, key, url, 0, ((context1, type, content, dialogList) -> {
                            // type here is the key handed back by DefaultConfigSpan, and it
                            // selects that rule's actions at click time.
                            List<LinkifyModel.ActionsBean> actionsBeanList = mLinkifyActionMap.get(type);
                            if (actionsBeanList != null) {
                                // A single action with direct set to 1 skips the menu and calls
                                // jumpDirect straight away, so no copy option is added on that
                                // path.
                                if (actionsBeanList.size() == 1 && actionsBeanList.get(0) != null && actionsBeanList.get(0).getDirect() == 1) {
                                    jumpDirect((AppCompatActivity) context1, type, content, dialogList, -1);
                                    return;
                                } else {
                                    // Otherwise each action title becomes a menu entry, in
                                    // configured order.
                                    for (LinkifyModel.ActionsBean actionsBean : actionsBeanList) {
                                        dialogList.add(actionsBean.getTitle());
                                    }
                                }
                            }
                            // Copy is always added as the last menu entry; when no actions are
                            // found for the type, it is the only one.
                            dialogList.add("复制");
                            showDialogConfig((AppCompatActivity) context1, type, content, dialogList);
                        }));
                        spanableInfo.setSpan(defaultConfigSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            // The range is recorded even when no configured key matched, so later overlapping
            // spans are still skipped.
            mapAr.add(new Integer[]{start, end});
        }
        return spanableInfo;
    }

    private void showDialog(Context context1, String content, ArrayList<String> dialogList) {
    }

    private void jumpDirect(AppCompatActivity context1, String type, String content, ArrayList<String> dialogList, int i) {
    }

    private void showDialogConfig(AppCompatActivity context1, String type, String content, ArrayList<String> dialogList) {
    }

    /**
     * 进行文本链接处理
     *
     * @param context         上下文
     * @param spanableInfo    SpannableString
     * @param onLongClickable 长按事件回调
     * @return SpannableString
     */
    private SpannableString customizeLinkify(Context context, SpannableString spanableInfo, final int type, ILinkClick onLongClickable) {
        // end first bounds the getSpans query and is then reused for each span's own end.
        int end = spanableInfo.length();
        URLSpan[] urlSpans = spanableInfo.getSpans(0, end, URLSpan.class);

        for (URLSpan span : urlSpans) {

            int start = spanableInfo.getSpanStart(span);
            end = spanableInfo.getSpanEnd(span);
            // The generic URLSpan is removed before the replacement is set, so each range keeps
            // only the custom click span.
            spanableInfo.removeSpan(span);
            // 电话点击事件
            if (span.getURL().startsWith("tel:")) {
                String phone = span.getURL().substring(4);
                PhoneNumberSpan phoneSpan = new PhoneNumberSpan(context, phone, type, (context1, type1, content, dialogList) -> {
                    showDialog(context1, content, dialogList);
                });

                spanableInfo.setSpan(phoneSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (span.getURL().contains("http://ky-express.gensee.com/training/site/s/")) {
                String url = filterWebStr(span).substring(45);
                GenseeSpan genseeSpan = new GenseeSpan(context, url);
                spanableInfo.setSpan(genseeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (span.getURL().contains("http://kytest.gensee.com/training/site/s/")) {
                String url = filterWebStr(span).substring(41);
                GenseeSpan genseeSpan = new GenseeSpan(context, url);
                spanableInfo.setSpan(genseeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (span.getURL().contains("meeting.tencent.com")) {
                String url = filterWebStr(span);
                TencentMeetingSpan genseeSpan = new TencentMeetingSpan(context, url, type);
                spanableInfo.setSpan(genseeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (span.getURL().startsWith("http://") || span.getURL().startsWith("https://")) {
                LinkUrlSpan serialNumberSpan = new LinkUrlSpan(context, span.getURL(), type);

                spanableInfo.setSpan(serialNumberSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (span.getURL().startsWith("webs:")) {
                String url = span.getURL().substring(5);
                LinkUrlSpan serialNumberSpan = new LinkUrlSpan(context, url, type);
                spanableInfo.setSpan(serialNumberSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (span.getURL().startsWith("yd:")) {
                String content = span.getURL().substring(3);
                WaybillSpan waybillSpan = new WaybillSpan(context, content, type, (context1, type1, content1, dialogList1) -> {
                    showDialog((AppCompatActivity) context1, content1, dialogList1);
                });
                spanableInfo.setSpan(waybillSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (span.getURL().startsWith("oa:")) {
                String content = span.getURL().substring(3);
                OaSpan waybillSpan = new OaSpan(context, content, type, (context1, type1, content1, dialogList1) -> {
                    showDialog((AppCompatActivity) context1, content1, dialogList1);
                });
                spanableInfo.setSpan(waybillSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (span.getURL().startsWith("yj:")) {
                String content = span.getURL().substring(3);
                DefaultSpan defaultSpan = new DefaultSpan(context, content, type, (context1, type1, content1, dialogList1) -> {
                    showDialog((AppCompatActivity) context1, content1, dialogList1);
                });
                spanableInfo.setSpan(defaultSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (span.getURL().startsWith("cus:")) {
                String content = span.getURL().substring(4);
                DefaultSpan defaultSpan = new DefaultSpan(context, content, type, (context1, type1, content1, dialogList1) -> {
                    showDialog((AppCompatActivity) context1, content1, dialogList1);
                });
                spanableInfo.setSpan(defaultSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spanableInfo;
    }

    /**
     * Removes a leading webs: tag if there is one and otherwise returns the URL unchanged, so
     * URLSpans that already held a full http URL pass through as they are.
     */
    private String filterWebStr(URLSpan span) {
        String url = span.getURL();
        if (url.startsWith("webs:")) {
            url = span.getURL().substring(5);
        }
        return url;
    }


}
