/*
 * Renames list, link, mention, action and file tags in an HTML string to long escaped names, then
 * turns each tag that handleTag receives into spans on the Editable being built. start() drops a
 * zero-width SPAN_MARK_MARK marker object at the current end of the text. end() later finds the
 * newest marker of the same class through getLast, removes it and lays the replacement spans over
 * the text added since. The lists and liIndex stacks follow list nesting, while tableTagLevel and
 * tableHtmlBuilder collect a whole table's tags and cell text into HTML for a single span. A
 * closed mention leaves a read-state image type and a text snapshot, which the next closing tag of
 * any kind uses to put an icon after the mention.
 */
package com.sysarix.kuasheng.func.richtext.htmltextview;

import android.content.Context;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;

import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil;
import com.sysarix.kuasheng.common.ui.emoji.ImageSpanAlignCenter;
import com.sysarix.kuasheng.func.richtext.R;
import com.sysarix.kuasheng.func.richtext.htmltextview.listener.AtTagListener;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.Stack;

import org.xml.sax.Attributes;

public class HtmlTagHandler implements WrapperTagHandler {

    private static final String TAG                      = "HtmlTagHandler";
    /**
     * Base indent unit in pixels; list items step by defaultListItemIndent, twice this, for each
     * nesting level.
     */
    private static final int    defaultIndent            = 30;
    private static final int    defaultIndentStartUl     = 5;
    private static final int    defaultIndentStartOl     = 15;
    private static final int    defaultListItemIndent    = defaultIndent * 2;
    private static final BulletSpan defaultBullet             = new BulletSpan(defaultIndent);
    /**
     * Static, so a value set through setListIndentPx is shared by every instance of this handler.
     */
    private static       int        userGivenIndent           = -1;
    /**
     * Escaped tag names that overrideTags writes into the HTML and handleTag compares against,
     * ignoring case.
     */
    public static final  String LIST_ITEM                = "HTML_TEXTVIEW_ESCAPED_LI_TAG";
    public static final  String UNORDERED_LIST           = "HTML_TEXTVIEW_ESCAPED_UL_TAG";
    public static final  String ORDERED_LIST             = "HTML_TEXTVIEW_ESCAPED_OL_TAG";
    public static final  String A_ITEM                   = "HTML_TEXTVIEW_ESCAPED_A_TAG";
    public static final  String ACTION_ITEM              = "HTML_TEXTVIEW_ESCAPED_ACTION_TAG";
    public static final  String PLACEHOLDER_ITEM         = "HTML_TEXTVIEWAT_ITEM_ESCAPED_PLACEHOLDER";
    public static final  String AT_ITEM                  = "HTML_TEXTVIEW_ESCAPED_AT_TAG";
    public static final  String FILE_ITEM                = "HTML_TEXTVIEW_ESCAPED_FILE_TAG";

    /**
     * Name of each open list, UNORDERED_LIST or ORDERED_LIST; the top entry is the parent of the
     * current list item.
     */
    Stack<String>  lists       = new Stack<>();
    /**
     * Indent level of each open list item, pushed when the item opens and popped when it closes.
     */
    Stack<Integer> liIndex     = new Stack<>();
    Stack<String>  leadingMargin = new Stack<>();
    Stack<Integer> olNextIndex = new Stack<>();
    private ClickableTableSpan clickableTableSpan;
    private DrawTableLinkSpan drawTableLinkSpan;
    private HtmlFormatter.TagClickListenerProvider onTagClickListenerProvider;

    /**
     * Tag names and cell text of the table being parsed, rebuilt only when the outermost table
     * opens.
     */
    StringBuilder tableHtmlBuilder = new StringBuilder();
    /**
     * Depth of nested table tags; zero outside any table.
     */
    int tableTagLevel = 0;

    private AtTagListener atTagListener;

    public static final int TYPE_AT_IMAGE_NULL = 0;//没有@图标
    public static final int TYPE_AT_IMAGE_LIGHT = 1;//@已读图标
    public static final int TYPE_AT_IMAGE_GAY = 2;//@未读图标
    /**
     * Read-state icon type and output snapshot left by the last closed mention tag, consumed and
     * reset by the next closing tag.
     */
    private int atReadImageType = 0;
    private String oldOutputText;

    /**
     * Returns null for null input; otherwise applies plain case-sensitive String.replace calls in
     * a fixed order and returns the rewritten HTML.
     */
    String overrideTags(String content) {
        if (content == null) {
            return null;
        }
        Log.i("trace01011", "overrideTags: start html = " + content);
        // Puts an empty placeholder element in front of the content, so the first parsed element
        // is always a tag this handler does not handle.
        content = "<" + PLACEHOLDER_ITEM + "></" + PLACEHOLDER_ITEM + ">" + content;
        content = content.replace("<ul", "<" + UNORDERED_LIST);
        content = content.replace("</ul>", "</" + UNORDERED_LIST + ">");
        content = content.replace("<ol", "<" + ORDERED_LIST);
        content = content.replace("</ol>", "</" + ORDERED_LIST + ">");

        // Opening tags are matched by prefix, so any tag that begins with these letters is renamed
        // as well.
        content = content.replace("<li", "<" + LIST_ITEM);
        content = content.replace("</li>", "</" + LIST_ITEM + ">");

        content = content.replace("<at", "<" + AT_ITEM);
        content = content.replace("</at>", "</" + AT_ITEM + ">");

        //适配自定义标签解析动作标签
        content = content.replace("<action", "<" + ACTION_ITEM);
        content = content.replace("</action>", "</" + ACTION_ITEM + ">");

        // Must run after the at and action replacements: applied first, "<at" would become the
        // escaped A name followed by "t" and never match AT_ITEM.
        content = content.replace("<a", "<" + A_ITEM);
        content = content.replace("</a>", "</" + A_ITEM + ">");

        //处理自定义文件链接标签，url和size作为属性
        content = content.replace("<file", "<" + FILE_ITEM);
        content = content.replace("< /file>", "</" + FILE_ITEM + ">");
        Log.i("trace01011", "overrideTags: end html = " + content);
        return content;
    }

    /**
     * Returns true for tags it handles and false for unknown tags and for mention tags when
     * needShowAt is false; before dispatching, every closing tag first settles any pending mention
     * icon.
     */
    @Override
    public boolean handleTag(final boolean opening, final String tag, Editable output, final Attributes attributes) {
        if (opening) {
            Log.d("HtmlTextView", "opening, tag = " + tag + ", output: " + output.toString());
        } else {
            Log.d("HtmlTextView", "closing, tag = " + tag + ", output: " + output.toString());
            //在上一个at标签结束的位置补上已读/未读图标
            try {
                Log.i(TAG, "handleTag: oldOutputText-" + oldOutputText + ", output-" + output + ",atReadImageType-" + atReadImageType);
                if (atReadImageType != TYPE_AT_IMAGE_NULL) {
                    if (!TextUtils.isEmpty(oldOutputText) && !TextUtils.isEmpty(output)) {
                        //删除上次填充的占位符 填充img
                        int deleteIndex = oldOutputText.length();
                        // If the output has not grown past the snapshot, charAt throws into the
                        // outer catch and the pending state stays set for the next closing tag.
                        String val = output.charAt(deleteIndex) + "";
                        if (String.valueOf(val).equals(" ")) {
                            try {
                                output.delete(deleteIndex, deleteIndex + 1);
                            } catch (Throwable e) {
                            }
                        }

                        try {
                            // Inserts one character at that index and covers it with a centered
                            // image span for the read or unread icon; any other type leaves the
                            // text as it is.
                            switch (atReadImageType) {
                                case TYPE_AT_IMAGE_LIGHT:
                                    output.insert(deleteIndex, "丶");
                                    output.setSpan(new ImageSpanAlignCenter(getContext(), R.mipmap.team_send_msg_at_member_read), deleteIndex, deleteIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    break;
                                case TYPE_AT_IMAGE_GAY:
                                    output.insert(deleteIndex, "丶");
                                    output.setSpan(new ImageSpanAlignCenter(getContext(), R.mipmap.team_send_msg_at_member_unread), deleteIndex, deleteIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            KyLog.et(TAG, "setSpan error " + e.getMessage());
                        }
                        oldOutputText = "";
                    }
                    atReadImageType = TYPE_AT_IMAGE_NULL;
                }
            }catch (Exception e) {
                e.printStackTrace();
                KyLog.e(new Object[]{"HtmlTagHandler", "at error e=" + e.toString(), true});
            }

        }

        if (tag.equalsIgnoreCase(UNORDERED_LIST)) {
            if (opening) {
                lists.push(tag);
            } else {
                lists.pop();
            }
        } else if (tag.equalsIgnoreCase(ORDERED_LIST)) {
            if (opening) {
                lists.push(tag);
            } else {
                lists.pop();
            }
        } else if (tag.equalsIgnoreCase(LIST_ITEM)) {
            if (opening) {
                // Starts each list item on a new line unless the output is empty or already ends
                // with one.
                if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                    output.append("\n");
                }

                if (!lists.isEmpty()) {
                    String parentList = lists.peek();
                    // Takes the level from the first class token that starts with "ql-indent-" (10
                    // characters), so "ql-indent-2 ql-align-right" gives 2; a missing class gives
                    // 0, and a non-numeric suffix throws NumberFormatException.
                    String cls = attributes.getValue("", "class");
                    if (TextUtils.isEmpty(cls)) {
                        cls = "ql-indent-0";
                    }
                    int indentIndex = 0;
                    String[] strings = cls.split(" ");
                    for (int i = 0; i < strings.length; i++) {
                        if (strings[i].startsWith("ql-indent-")) {
                            indentIndex = Integer.parseInt(strings[i].substring(10));
                            break;
                        }
                    }
                    // Push and pop happen only while a list is open, which keeps liIndex balanced
                    // with item openings inside lists.
                    liIndex.push(indentIndex);
                    Log.i("trace01017", "handleTag open=true: indentIndex = " + indentIndex + ", cls = " + cls);
                    // The marker class follows the parent list, so the closing branch ends the
                    // matching marker.
                    if (parentList.equalsIgnoreCase(ORDERED_LIST)) {
                        start(output, new Ol());
                    } else {
                        start(output, new Ul());
                    }
                }
            } else {
                if (!lists.isEmpty()) {
                    boolean isOl = lists.peek().equalsIgnoreCase(ORDERED_LIST);
                    // Margin for level L (indent L+1): level 0 gives 15 px for ordered and 5 px
                    // for unordered lists; level 2 gives 2*60+15 = 135 px ordered or 125 px
                    // unordered.
                    int indent = liIndex.pop() + 1;
                    int margin;
                    if (indent == 1) {
                        margin = isOl ? defaultIndentStartOl : defaultIndentStartUl;
                    } else if (isOl) {
                        margin = Math.max(0, indent - 1) * defaultListItemIndent + defaultIndentStartOl;
                    } else {
                        margin = Math.max(0, indent - 1) * defaultListItemIndent + defaultIndentStartUl;
                    }
                    // Adds the line break before ending, so the margin span covers the item's
                    // whole line.
                    if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                        output.append("\n");
                    }
                    Log.i("trace01017", "handleTag open=false: indent = " + indent + ", margin = " + margin);
                    if (isOl) {
                        // Only a leading margin is applied here; no bullet or number span is added
                        // to the item.
                        end(output, Ol.class, false, new LeadingMarginSpan.Standard(margin));
                    } else {
                        end(output, Ul.class, false, new LeadingMarginSpan.Standard(margin));
                    }
                }
            }
        }else if(tag.equalsIgnoreCase(A_ITEM)){
            if (opening) {
                String url = null;
                if(attributes != null){
                    url = attributes.getValue("href");
                }
                // The marker keeps the href, which is null when no attributes are passed, so the
                // closing branch can build the link span from it.
                start(output, new A(output.toString(), url));
            } else {
                Object last = getLast(output, A.class);
                int spanStart = output.getSpanStart(last);
                int spanEnd = output.length();
                String href = last instanceof A ? ((A) last).href : null;
                // The link's visible text, captured before end() removes the marker, is handed to
                // the click listener.
                final String spannedText = output.subSequence(spanStart, spanEnd).toString();
                // Clicks go to the provider's link listener with the text and URL instead of
                // URLSpan's default action; fast double clicks are ignored, and the click is
                // always passed to ClickTracker.
                end(output, A.class, false, new URLSpan(href) {
                    @Override
                    public void onClick(View view) {
                        if (view != null && !ViewClickUtil.isFastDoubleClick(view)
                                && onTagClickListenerProvider != null
                                && onTagClickListenerProvider.onClickATagListener() != null) {
                            onTagClickListenerProvider.onClickATagListener().onClick(view, spannedText, getURL());
                        }
                        ClickTracker.trackViewOnClick(view);
                    }
                });
            }
        }else if (tag.equalsIgnoreCase("code")) {
            if (opening) {
                start(output, new Code());
            } else {
                end(output, Code.class, false, new TypefaceSpan("monospace"));
            }
        } else if (tag.equalsIgnoreCase("center")) {
            if (opening) {
                start(output, new Center());
            } else {
                // Center is a paragraph style, so end() appends a newline and the alignment span
                // covers it.
                end(output, Center.class, true, new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER));
            }
        }
        //删除线
        else if (tag.equalsIgnoreCase("s") || tag.equalsIgnoreCase("strike")) {
            if (opening) {
                start(output, new Strike());
            } else {
                end(output, Strike.class, false, new StrikethroughSpan());
            }
        } else if (tag.equalsIgnoreCase("table")) {
            // Only the outermost table resets the collected HTML and appends the visible
            // placeholder text that the final spans will cover.
            if (opening) {
                start(output, new Table());
                if (tableTagLevel == 0) {
                    tableHtmlBuilder = new StringBuilder();
                    output.append("table placeholder");
                }
                tableTagLevel++;
            } else {
                // The level is decremented first, so at the outermost close end() no longer cuts
                // text out, and the placeholder text stays to carry the spans.
                tableTagLevel--;
                if (tableTagLevel == 0) {
                    String tableHtml = tableHtmlBuilder.toString();
                    ClickableTableSpan myClickableTableSpan = null;
                    // Fresh span copies come from the prototypes given through the setters, so
                    // each table gets its own; the clickable one receives the collected HTML, and
                    // null copies are skipped by end().
                    if (clickableTableSpan != null) {
                        myClickableTableSpan = clickableTableSpan.newInstance();
                        myClickableTableSpan.setTableHtml(tableHtml);
                    }
                    DrawTableLinkSpan myDrawTableLinkSpan = null;
                    if (drawTableLinkSpan != null) {
                        myDrawTableLinkSpan = drawTableLinkSpan.newInstance();
                    }
                    end(output, Table.class, false, myDrawTableLinkSpan, myClickableTableSpan);
                } else {
                    end(output, Table.class, false);
                }
            }
        } else if (tag.equalsIgnoreCase("tr")) {
            // Row and cell markers get no span; because tableTagLevel is above zero, end() moves
            // their text out of the output and into the table HTML.
            if (opening) {
                start(output, new Tr());
            } else {
                end(output, Tr.class, false);
            }
        } else if (tag.equalsIgnoreCase("th")) {
            if (opening) {
                start(output, new Th());
            } else {
                end(output, Th.class, false);
            }
        } else if (tag.equalsIgnoreCase("td")) {
            if (opening) {
                start(output, new Td());
            } else {
                end(output, Td.class, false);
            }
        }
        else if (tag.equalsIgnoreCase(AT_ITEM)) {
            // Without a listener that approves, both the opening and closing mention tags are
            // declined, so no marker is made and nothing is recorded.
            if (!needShowAt("")) {
                return false;
            }
            if (opening) {
                String uid = attributes.getValue("", "uid");
                String id = attributes.getValue("", "id");

                // uid wins over id; when both are missing, no marker is started.
                if (uid != null) {
                    Log.i("HtmlTextView", "startAt: uid = " + uid + ", output = " + output.toString());
                    start(output, new At(uid));
                } else if (id != null) {
                    Log.i("HtmlTextView", "startAt: id = " + id + ", output = " + output.toString());
                    start(output, new At(id));
                }
            } else {
                Object last = getLast(output, At.class);
                String finalId = "";
                int spanStart = -1;
                int spanEnd = -1;
                String spannedText = "";
                if (last instanceof At) {
                    At at = (At) last;
                    finalId = at.id;
                    spanStart = output.getSpanStart(at);
                    spanEnd = output.length();
                }

                final String finalUid = finalId;
                // The mention span has no underline and takes a fixed color unless the id is "0";
                // a click passes the id to the provider's mention listener. The trailing null
                // replacement is skipped by end().
                end(output, At.class, false, new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint paint) {
                        if (!TextUtils.equals(finalUid, "0")) {
                            paint.setColor(0xFF6760EF);
                        }
                        paint.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View view) {
                        if (onTagClickListenerProvider != null && onTagClickListenerProvider.onClickAtListener() != null) {
                            onTagClickListenerProvider.onClickAtListener().onClick(view, finalUid);
                        }
                        ClickTracker.trackViewOnClick(view);
                    }
                }, null);

                // Records the icon type for this id and snapshots the text, so the next closing
                // tag can put the icon right after the mention.
                if (atTagListener != null) {
                    int atImageType = atTagListener.getAtImageType(finalId);
                    Log.i("trace022", "AT_ITEM: finalId = " + finalId + ", AtImageType = " + atImageType
                            + ", spanStart = " + spanStart + ", spanEnd = " + spanEnd + ", spannedText = " + spannedText
                            + ", output.length = " + output.length() + ", output = " + output.toString());
                    atReadImageType = atImageType;
                    oldOutputText = output.toString();
                }
            }
        }
        else if (tag.equalsIgnoreCase(FILE_ITEM)) {
            if (opening) {
                String url = attributes.getValue("", "url");
                String size = attributes.getValue("", "size");
                // A file link is marked only when it has a url; size may be missing.
                if (!TextUtils.isEmpty(url)) {
                    start(output, new FileTag(url, size));
                }
            } else {
                Object last = getLast(output, FileTag.class);
                FileTag fileTag = null;
                String spannedText = null;

                if (last instanceof FileTag) {
                    fileTag = (FileTag) last;
                    // The link text runs from the marker to the current end of the output.
                    spannedText = output.subSequence(output.getSpanStart(fileTag), output.length()).toString();
                }

                final FileTag finalFile = fileTag;
                final String finalSpannedText = spannedText;
                // Color is applied only when a file marker was found; a click reports url, text
                // and parsed size to the provider's file listener.
                end(output, FileTag.class, false, new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint paint) {
                        if (finalFile != null) {
                            paint.setColor(0xFF2782D6);
                        }
                        paint.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        if (onTagClickListenerProvider != null
                                && onTagClickListenerProvider.onClickFileListener() != null && finalFile != null) {
                            onTagClickListenerProvider.onClickFileListener().onClick(widget, finalFile.url, finalSpannedText, finalFile.fileSize);
                        }
                        ClickTracker.trackViewOnClick(widget);
                    }
                });
            }
        }

        //如果是动作标签执行自定义动作
        else if (tag.equalsIgnoreCase(ACTION_ITEM)) {
            if (opening) {
                String event = attributes.getValue("event");
                String params = attributes.getValue("params");
                // An action is marked only when both event and params are non-empty.
                if (!TextUtils.isEmpty(event) && !TextUtils.isEmpty(params)) {
                    start(output, new Action(event, params));
                }
            } else {
                Object last = getLast(output, Action.class);
                if (last instanceof Action) {
                    final Action action = (Action) last;
                    int start = output.getSpanStart(action);
                    int end = output.length();
                    final String finalSpannedText = output.subSequence(start, end).toString();
                    KyLog.i(new Object[]{TAG, "action end output:" + output + ",spanStart:" + start + ",spanEnd:" + end + ",spannedText:" + finalSpannedText, false});
                    // A click passes the event, params and visible text to the provider's
                    // regular-tag listener.
                    end(output, Action.class, false, new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint paint) {
                            if (action != null) {
                                paint.setColor(0xFF6760EF);
                            }
                            paint.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            if (onTagClickListenerProvider != null && action != null) {
                                onTagClickListenerProvider.onClickRegularTagListener().onClick(widget, action.event, action.paraps, finalSpannedText);
                            }
                            ClickTracker.trackViewOnClick(widget);
                        }
                    });
                }
            }
        } else {
            // Unknown tags return here, before storeTableTags, so they are left out of the table
            // HTML.
            return false;
        }
        // Runs after the tag's own handling, so for a closing cell the text that end() appended
        // comes before the closing tag name.
        storeTableTags(opening, tag);
        return true;
    }

    /**
     * Returns false when no listener is set, so mention tags are then left unhandled.
     */
    private boolean needShowAt(String uud) {
        return atTagListener != null && atTagListener.needShowAt(uud);
    }

    private boolean needShowAtBg(String uud) {
        return atTagListener != null && atTagListener.needShowAtBg(uud);
    }

    /**
     * 在table内部时记录标签，用于拼接整个table的html内容:tableHtml
     */
    private void storeTableTags(boolean opening, String tag) {
        if (tableTagLevel > 0 || tag.equalsIgnoreCase("table")) {
            tableHtmlBuilder.append("<");
            if (!opening) {
                tableHtmlBuilder.append("/");
            }

            tableHtmlBuilder.append(tag.toLowerCase()).append(">");
        }
    }

    /**
     * A zero-length SPAN_MARK_MARK span stays at its offset while text is appended after it, so it
     * marks where the tag's content begins.
     */
    private void start(Editable output, final Object mark) {
        final int len = output.length();
        output.setSpan(mark, len, len, Spannable.SPAN_MARK_MARK);
        Log.d("HtmlTextView", "len: " + len);
    }

    /**
     * 移除最近的起始标记，并在标记范围内设置replaces
     */
    private void end(Editable output, Class<?> kind, boolean paragraphStyle, Object... replaces) {
        Object obj = getLast(output, kind);
        int where = output.getSpanStart(obj);
        // Taken before any table text is cut, so it is the end of the content as it was when the
        // tag closed.
        int len = output.length();
        if (tableTagLevel > 0) {
            CharSequence charSequence = extractSpanText(output, kind);
            tableHtmlBuilder.append(charSequence);
        }
        output.removeSpan(obj);
        if (where != len) {
            if (paragraphStyle) {
                output.append("\n");
                len++;
            }

            for (Object replace : replaces) {
                if (replace != null) {
                    output.setSpan(replace, where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            Log.d("HtmlTextView", "where: " + where);
            Log.d("HtmlTextView", "thisLen: " + len);
        }
    }

    /**
     * Same as end() but without table handling, paragraph newline or null checks on replacements.
     */
    private void endAt(Editable output, Class<?> kind, Object... replaces) {
        Object last = getLast(output, kind);
        int where = output.getSpanStart(last);
        output.removeSpan(last);
        int len = output.length();
        if (where != len) {
            for (Object replace : replaces) {
                output.setSpan(replace, where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Returns the text from the newest marker of this kind to the end and deletes it from the
     * output.
     */
    private CharSequence extractSpanText(Editable output, Class<?> kind) {

        int where = output.getSpanStart(getLast(output, kind));
        int len = output.length();
        CharSequence charSequence = output.subSequence(where, len);
        output.delete(where, len);
        return charSequence;
    }

    /**
     * Get the last marked up section for a particular tag, ensuring it has the appropriate mark
     */
    private static Object getLast(Editable text, Class<?> kind) {
        /*
         * This knows that the last returned object from getSpans()
		 * will be the most recently added.
		 */

        Object[] objs = text.getSpans(0, text.length(), kind);

        if (objs.length == 0) {
            return null;
        } else {
            for (int i = objs.length;i > 0;i--) {
                if (text.getSpanFlags(objs[i - 1]) == Spannable.SPAN_MARK_MARK) {
                    return objs[i - 1];
                }
            }
            return null;
        }
    }

    /**
     * Set the list indent.
     *
     * @param px int (the size of px)
     */
    public void setListIndentPx(float px) {
        // Rounds to the nearest pixel, for example 12.6 becomes 13.
        userGivenIndent = Math.round(px);
    }

    /**
     * Stored as a prototype; handleTag makes a new instance for each outermost table.
     */
    public void setClickableTableSpan(ClickableTableSpan clickableTableSpan) {
        this.clickableTableSpan = clickableTableSpan;
    }

    public void setDrawTableLinkSpan(DrawTableLinkSpan drawTableLinkSpan) {
        this.drawTableLinkSpan = drawTableLinkSpan;
    }

    /**
     * Supplies the listeners that the link, mention, file and action spans call on click; when it
     * is null, those clicks are only tracked.
     */
    public void setTagClickListenerProvider(HtmlFormatter.TagClickListenerProvider onTagClickListenerProvider) {
        this.onTagClickListenerProvider = onTagClickListenerProvider;
    }

    public AtTagListener getAtTagListener() {
        return atTagListener;
    }

    public void setAtTagListener(AtTagListener atTagListener) {
        this.atTagListener = atTagListener;
    }

    /**
     * The marker classes below carry no data; getLast tells them apart by class alone.
     */
    private static class Ul {
    }

    private static class Ol {
    }

    /**
     * Carries the link href from the opening tag to the closing one.
     */
    private static class A {
        private String text;
        private String href;

        private A(String text, String href) {
            this.text = text;
            this.href = href;
        }
    }

    private static class Code {
    }

    private static class Center {
    }

    private static class Strike {
    }

    private static class Table {
    }

    private static class Tr {
    }

    private static class Th {
    }

    private static class Td {
    }

    /**
     * Holds the uid or id read from the opening mention tag.
     */
    private static class At {
        public String id;

        public At(String id) {
            this.id = id;
        }
    }

    /**
     * fileSize stays 0 when the size is missing or not a valid long, for example "12a".
     */
    private static class FileTag {
        public String url;
        public long fileSize;

        public FileTag(String url, String fileSize) {
            this.url = url;
            if (!TextUtils.isEmpty(fileSize)) {
                try {
                    this.fileSize = Long.parseLong(fileSize);
                } catch (NumberFormatException ignored) {
                }
            } else {
                this.fileSize = 0;
            }
        }
    }

    //自定义动作标签
    private static class Action{
        /**
         * Event name and params from the action tag, passed to the listener on click.
         */
        public String event;
        public String paraps;

        public Action(String event, String paraps) {
            this.event = event;
            this.paraps = paraps;
        }
    }

    /**
     * Returns the application-wide context that the mention icon image spans are built with.
     */
    public Context getContext() {
        return AppGlobals.get();
    }
}
