/*
 * Holds the settings for rendering an HTML string: the HTML, an image getter, two table spans, an
 * indent and a trailing-whitespace flag, set through chainable setters and read back through
 * getters. It also carries five public click listeners for mentions, links, files and "regular"
 * tags. The listener constructor replaces each null listener with a default that opens a work app,
 * a profile card, a file preview or a regular action through the plugin and router services. The
 * no-argument constructor installs no defaults, so its listeners stay null until assigned.
 */
package com.sysarix.kuasheng.func.richtext.htmltextview;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sysarix.kuasheng.api.IRegularService;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.storage.StorageUtil;
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil;
import com.sysarix.kuasheng.func.richtext.htmltextview.listener.AtTagListener;
import com.sysarix.kuasheng.func.richtext.htmltextview.listener.OnClickATagListener;
import com.sysarix.kuasheng.func.richtext.htmltextview.listener.OnClickAtTagListener;
import com.sysarix.kuasheng.func.richtext.htmltextview.listener.OnClickFileTagListener;
import com.sysarix.kuasheng.func.richtext.htmltextview.listener.OnClickRegularTagListener;
import com.sysarix.kuasheng.module.api.IWorkService;
import com.sysarix.kuasheng.router.PluginService;
import com.sysarix.kuasheng.router.navigation.RouterManager;

import java.io.File;

public class HtmlFormatterBuilder {
    private static final String TAG = "HtmlFormatterBuilder";
    public AtTagListener atTagListener;
    public OnClickFileTagListener onClickFileTagListener;
    public OnClickAtTagListener onClickAtTagListener;
    public OnClickRegularTagListener onClickRegularTagListener;
    public OnClickATagListener onClickATagListener;

    private String html;
    private HtmlSys.ImageGetter imageGetter;
    /**
     * Both table spans stay null unless a setter supplies them; the builder never creates them.
     */
    private ClickableTableSpan clickableTableSpan;
    private DrawTableLinkSpan drawTableLinkSpan;
    private float indent = 40.0f;
    private boolean removeTrailingWhiteSpace = false;

    public HtmlFormatterBuilder() {
    }

    public HtmlFormatterBuilder(AtTagListener atTagListener,
                                OnClickATagListener onClickATagListener,
                                OnClickAtTagListener onClickAtTagListener,
                                OnClickFileTagListener onClickFileTagListener,
                                OnClickRegularTagListener onClickRegularTagListener) {
        this.atTagListener = atTagListener;
        this.onClickATagListener = onClickATagListener;
        this.onClickAtTagListener = onClickAtTagListener;
        this.onClickFileTagListener = onClickFileTagListener;
        this.onClickRegularTagListener = onClickRegularTagListener;
        // Must run after the assignments, since it only fills in listeners that are still null.
        setDefalut();
    }

    private void setDefalut() {
        if (atTagListener == null) {
            // Default mention behaviour: every account shows the @, with image type 0 and no
            // background.
            atTagListener = new AtTagListener() {
                @Override
                public int getAtImageType(String accId) {
                    return 0;
                }

                @Override
                public boolean needShowAt(String accId) {
                    return true;
                }

                @Override
                public boolean needShowAtBg(String accId) {
                    return false;
                }
            };
        }
        if (onClickATagListener == null) {
            // Non-empty content takes priority over url, e.g. url "a" with content "b" opens "b";
            // it returns true once a work app is started, and false when both are empty or the
            // call throws.
            onClickATagListener = (view, url, content) -> {
                try {
                    if (!TextUtils.isEmpty(content)) {
                        url = content;
                    }
                    if (url != null) {
                        PluginService.getService(IWorkService.class).startWorkAppByUrl(url, null);
                        return true;
                    }
                } catch (Exception e) {
                    KyLog.e(TAG, "onClickATagListener e" + e, true);
                }
                return false;
            };
        }
        if (onClickAtTagListener == null) {
            // Ignores an empty id or "0"; any other id is parsed as a long, so a non-numeric id
            // throws NumberFormatException, which is logged and yields false.
            onClickAtTagListener = (view, objId) -> {
                try {
                    if (!TextUtils.isEmpty(objId) && !TextUtils.equals(objId, "0")) {
                        RouterManager.jumpProfileCardActivity(view.getContext(), Long.parseLong(objId));
                        return true;
                    }
                } catch (Exception e) {
                    KyLog.e(TAG, "onClickAtTagListener e" + e, true);
                }
                return false;
            };
        }
        if (onClickRegularTagListener == null) {
            onClickRegularTagListener = (view, type, data, title) -> {
                try {
                    KyLog.i(TAG, "regular event:$event, params:$params, text:$text");
                    // Acts only for type "regular" and not on a fast double click; data must parse
                    // to a JSON object with a string regularId, e.g. {"regularId":"7"} dispatches
                    // "7" with the title, while a missing regularId throws on getAsString and ends
                    // in the catch, returning false.
                    if ("regular".equals(type) && !ViewClickUtil.isFastDoubleClick(view)) {
                        JsonElement jsonElement = JsonParser.parseString(data);
                        if (jsonElement instanceof JsonObject) {
                            JsonObject regularObj = (JsonObject) jsonElement;
                            String regularId = regularObj.get("regularId").getAsString();
                            if (!TextUtils.isEmpty(regularId)) {
                                PluginService.getService(IRegularService.class).dealRegularAction(regularId, title);
                                return true;
                            }
                        }
                    }
                } catch (Exception e) {
                    KyLog.e(TAG, "onClickRegularTagListener e" + e, true);
                }
                return false;
            };
        }
        if (onClickFileTagListener == null) {
            // Skips an empty url; otherwise the preview gets the url twice and a local path made
            // of the storage directory plus the name from localFileName.
            onClickFileTagListener = (v, url, fileName, fileSize) -> {
                try {
                    if (TextUtils.isEmpty(url)) {
                        return false;
                    }
                    String localPath = StorageUtil.getFilePath() + File.separator + localFileName(fileName);
                    RouterManager.jumpFilePreviewActivity(v.getContext(), url, fileName, url, localPath, fileSize, null);
                } catch (Exception e) {
                    KyLog.e(TAG, "onClickFileTagListener e" + e, true);
                }
                return false;
            };
        }
    }

    /**
     * Keeps only the last path segment, so "docs/report.pdf" becomes "report.pdf". A name that
     * ends as "." or ".." has its dots replaced, e.g. "a/.." becomes "__", so the result never
     * names the current or parent directory. Null stays null.
     */
    private static String localFileName(String fileName) {
        if (fileName == null) {
            return null;
        }
        String name = new File(fileName).getName();
        if (".".equals(name) || "..".equals(name)) {
            return name.replace('.', '_');
        }
        return name;
    }

    public String getHtml() {
        return html;
    }

    public HtmlSys.ImageGetter getImageGetter() {
        return imageGetter;
    }

    public ClickableTableSpan getClickableTableSpan() {
        return clickableTableSpan;
    }

    public DrawTableLinkSpan getDrawTableLinkSpan() {
        return drawTableLinkSpan;
    }

    public float getIndent() {
        return indent;
    }

    public boolean isRemoveTrailingWhiteSpace() {
        return removeTrailingWhiteSpace;
    }

    /**
     * Each setter stores its argument as given, including null, and returns this so calls can be
     * chained.
     */
    public HtmlFormatterBuilder setHtml(String html) {
        this.html = html;
        return this;
    }

    public HtmlFormatterBuilder setImageGetter(HtmlSys.ImageGetter imageGetter) {
        this.imageGetter = imageGetter;
        return this;
    }

    public HtmlFormatterBuilder setClickableTableSpan(ClickableTableSpan clickableTableSpan) {
        this.clickableTableSpan = clickableTableSpan;
        return this;
    }

    public HtmlFormatterBuilder setDrawTableLinkSpan(DrawTableLinkSpan drawTableLinkSpan) {
        this.drawTableLinkSpan = drawTableLinkSpan;
        return this;
    }

    public HtmlFormatterBuilder setIndent(float indent) {
        this.indent = indent;
        return this;
    }

    public HtmlFormatterBuilder setRemoveTrailingWhiteSpace(boolean removeTrailingWhiteSpace) {
        this.removeTrailingWhiteSpace = removeTrailingWhiteSpace;
        return this;
    }
}
