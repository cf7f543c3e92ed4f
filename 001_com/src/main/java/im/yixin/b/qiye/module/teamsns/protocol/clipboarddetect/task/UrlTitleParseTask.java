/*
 * Builds a link preview for a URL with Jsoup. doInBackground parses the HTML passed to the
 * constructor, or fetches the page when none was given. It then sets title from the document
 * title, iconUrl from a head link whose rel ends in "icon" (falling back to the first acceptable
 * img), and desc from the meta description; this path sets only strings, so iconData stays null.
 * parseHtml is a separate path that streams the raw page, cuts out the head section by string
 * search and downloads the icon into iconData. Errors are caught and logged, so the inherited
 * onPostExecute still reports whatever fields were set.
 */
package im.yixin.b.qiye.module.teamsns.protocol.clipboarddetect.task;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import im.yixin.b.qiye.common.media.picker.util.BitmapUtil;
import im.yixin.b.qiye.common.util.hash.HashUtil;
import im.yixin.app.qiye.common.util.file.FileUtil;
import im.yixin.biz.qiye.common.util.storage.StorageFileType;
import im.yixin.biz.qiye.common.util.storage.StorageHelper;
import im.yixin.b.qiye.model.account.AccountHelper;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class UrlTitleParseTask extends UrlTask {

    /**
     * Markers for the string search in parseHtml; they are matched against a lowercased copy of
     * the head, so they are all lowercase.
     */
    private static final String HTML_HEAD_TAG_START = "<head";
    private static final String HTML_HEAD_TAG_END = "</head>";
    private static final String HTML_TITLE_TAG_START = "<title>";
    private static final String HTML_TITLE_TAG_END = "</title>";
    private static final String HTML_DESC_MARK_START = "description\" content=\"";
    private static final String HTML_DESC_MARK_END = "\"";
    private static final String HTML_REF_MARK_START = "rel=\"";
    private static final String HTML_REF_MARK_END = "\"";
    private static final String HTML_ICON_MARK = "icon";
    private static final String HTML_ICON_URL_START = "href=\"";
    private static final String HTML_ICON_URL_END = "\"";
    private static final String HTML_ANNOTATION_TAG_START = "<!--";
    private static final String HTML_ANNOTATION_TAG_END = "-->";
    /**
     * Size of each chunk parseHtml reads from the connection.
     */
    private static final int READ_BUFFER_SIZE = 4 * 1024;
    /**
     * Page HTML supplied by the caller; when non-empty it is parsed instead of fetching urlString.
     */
    private String webHtmlContent;

    public UrlTitleParseTask(final String url, String webHtmlContent, UrlParseListener listener) {
        super(url, listener);
        this.webHtmlContent = webHtmlContent;
    }

    @Override
    protected Void doInBackground(String... strings) {
        return parseHtmlWithSoup();
    }

    // 利用url直接请求服务器配合JSoup解析html
    private Document getDocument() {
        // Fetches and parses urlString; if the request throws IOException it falls back to parsing
        // webHtmlContent, and returns null when that is empty too.
        Document mDoc = null;
        try {
            mDoc = Jsoup.connect(urlString).get();
            return mDoc;
        } catch (IOException e) {
            e.printStackTrace();
            if (!TextUtils.isEmpty(webHtmlContent)) {
                mDoc = Jsoup.parse(webHtmlContent);
            }
        }
        return mDoc;
    }

    // 利用JSoup解析html
    private Void parseHtmlWithSoup() {
        try {
            Document doc = null;
            // Caller-supplied HTML wins over a network fetch; a failed fetch leaves doc null and
            // the task reports the default empty fields.
            if (!TextUtils.isEmpty(webHtmlContent)) {
                doc = Jsoup.parse(webHtmlContent);
            } else {
                try {
                    doc = Jsoup.connect(urlString).get();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null == doc) {
                return null;
            }

            // title
            title = doc.title();

            // icon
            Uri uri = Uri.parse(urlString);
            // The regex attribute selector matches rel values ending in "icon", such as "icon" or
            // "shortcut icon"; only the first such link in head is used.
            Element iconElement = doc.head().select("link[rel~=.*icon$]").first();
            if (iconElement != null) {
                String iconUrl = iconElement.attr("href");
                if (iconUrl.startsWith("//")) {
                    this.iconUrl = uri.getScheme() + ":" + iconUrl;
                } else if (iconUrl.startsWith("/")) {
                    this.iconUrl = String.format("%s://%s", uri.getScheme(), (uri.getHost() + iconUrl));
                } else if (iconUrl.contains("://")) {
                    this.iconUrl = iconUrl;
                }
            }
            // Without a usable icon link, the first acceptable img is used, resolved against the
            // page's scheme and host only, not its path.
            if (TextUtils.isEmpty(this.iconUrl)) {
                this.iconUrl = getWebFirstImage(doc.getElementsByTag("img"),
                        String.format("%s://%s", uri.getScheme(), uri.getHost()));
            }

            // desc
            Element descElement = doc.head().select("meta[name=description]").first();
            // Only a meta tag named description is read; without one desc stays "".
            if (descElement != null) {
                desc = descElement.attr("content");
            }
        } catch (Exception e) {
            // Any exception is logged and the fields already set are kept for the listener.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the absolute URL of the first img whose src (or data-src when src is empty) is
     * non-empty and whose resolved URL contains none of the filter strings below, or "" when no
     * img qualifies.
     */
    private static String getWebFirstImage(Elements ele, String basUri) {
        for (Element img : ele) {
            // Setting the base URI lets absUrl resolve relative and root-relative paths against
            // basUri.
            img.setBaseUri(basUri);
            String imgUrl;
            String imgAbsUrl;
            if(!TextUtils.isEmpty(img.attr("src"))) {
                imgUrl = img.attr("src");
                imgAbsUrl = img.absUrl("src");
            } else {
                imgUrl = img.attr("data-src");
                imgAbsUrl = img.absUrl("data-src");
            }
            if (!TextUtils.isEmpty(imgUrl)) {
                // The filter is a plain substring test on the whole absolute URL, so any URL
                // containing "ads" anywhere, including in its path, is skipped.
                if (!imgAbsUrl.contains("doubleclick.net") && !imgAbsUrl.contains("feedburner.com")
                        && !imgAbsUrl.contains("feedsportal.com") && !imgAbsUrl.contains("ads")) {
                    return imgAbsUrl;
                }
            }
        }
        return "";
    }

    /**
     * Fetches urlString with URLConnection and reads it in chunks until the head section is
     * complete, then extracts title, description and icon by string search and downloads the icon.
     * It returns early on a malformed URL, on cancellation, or when the stream ends before
     * "</head>".
     */
    private Void parseHtml() {
        URL mUrl = null;
        try {
            mUrl = new URL(urlString);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (mUrl == null) {
            return null;
        }
        try {
            URLConnection connection = mUrl.openConnection();
            connection.setRequestProperty("accept", "text/html");
            connection.connect();
            // Cancellation is checked after connecting and after each read so a cancelled task
            // stops reading; the inherited onCancelled still reports the fields.
            if (isCancelled()) {
                return null;
            }
            StringBuilder html = new StringBuilder();
            byte[] bin = new byte[READ_BUFFER_SIZE];
            BufferedInputStream bufferedInputStream = new BufferedInputStream(connection.getInputStream());
            boolean hasMore = true;
            boolean hasHead = false;
            int headStart = 0;
            int headEnd = 0;
            while (true) {
                if (bufferedInputStream.read(bin) <= 0) {
                    hasMore = false;
                    break;
                }
                if (isCancelled()) {
                    return null;
                }
                try {
                    // 读取charset，结果未使用
                    String contentType = connection.getContentType();
                    contentType.substring(contentType.indexOf("charset=") + "charset=".length(), contentType.length());
                } catch (Exception e) {
                }
                String str = new String(bin);
                // Until a "<head" outside a comment is found, chunks are discarded; the chunk
                // containing it starts html, so headStart is an offset into html.
                if (!hasHead) {
                    int headTagIndex = -1;
                    int headTagSearchStart = 0;
                    // Each "<head" hit is checked with isInAnnotataion; one that sits inside a
                    // comment is skipped and the search resumes after it.
                    do {
                        headTagIndex = str.indexOf(HTML_HEAD_TAG_START, headTagSearchStart);
                        if (headTagIndex < 0) {
                            break;
                        } else {
                            headTagSearchStart = headTagIndex + HTML_HEAD_TAG_START.length();
                            if (!isInAnnotataion(headTagSearchStart, str)) {
                                break;
                            }
                        }
                    } while (true);
                    if (headTagIndex >= 0) {
                        hasHead = true;
                        html.append(str);
                        // 寻找<head>的结束位置
                        headStart = headTagIndex + HTML_HEAD_TAG_START.length();
                        // headEnd is also an offset into html: "<head" at 100 of a 4096-char chunk
                        // gives headStart 105; with no "</head>" headEnd becomes 4096, and if the
                        // next chunk has "</head>" at 200 it becomes 4296.
                        headEnd = str.indexOf(HTML_HEAD_TAG_END, headStart);
                        if (headEnd < 0) {
                            headEnd = str.length();
                            continue;
                        }
                        break;
                    }
                } else {
                    html.append(str);
                    int headEndTagIndex = str.indexOf(HTML_HEAD_TAG_END);
                    if (headEndTagIndex >= 0) {
                        headEnd += headEndTagIndex;
                        break;
                    } else {
                        headEnd += str.length();
                    }
                }
            }

            // A stream that ends before the closing head tag sets hasMore false, so nothing is
            // parsed even if "<head" was found.
            if (!hasHead || !hasMore) {
                return null;
            }

            // Lowercasing makes the markers match regardless of case, but it also lowercases the
            // extracted title and description.
            String str = html.substring(headStart, headEnd).toLowerCase(); // HTML统一转换成小写进行后续处理

            // title
            int i = str.indexOf(HTML_TITLE_TAG_START);
            // When i is -1, j is still computed, but the i >= 0 check discards the result.
            int j = i + HTML_TITLE_TAG_START.length();
            int k = str.indexOf(HTML_TITLE_TAG_END, j);
            if (i >= 0 && k > i) {
                title = str.substring(j, k);
            }

            // desc
            i = str.indexOf(HTML_DESC_MARK_START);
            // This matches only a meta tag where the content attribute directly follows the text
            // description" with one space; desc ends at the next double quote.
            j = i + HTML_DESC_MARK_START.length();
            k = str.indexOf(HTML_DESC_MARK_END, j);
            if (i >= 0 && k > i) {
                desc = str.substring(j, k);
            }

            // icon
            k = -1;
            // Scans every rel="..." value in order; the first one containing "icon" sets k just
            // past its closing quote, where the href search starts.
            j = -1;
            while (true) {
                j = str.indexOf(HTML_REF_MARK_START, j + 1);
                if (j < 0) {
                    break;
                }
                i = j + HTML_REF_MARK_START.length();
                j = str.indexOf(HTML_REF_MARK_END, i);
                if (j >= 0) {
                    if (str.substring(i, j).toLowerCase().contains(HTML_ICON_MARK)) {
                        k = j + HTML_REF_MARK_END.length();
                        break;
                    }
                }
                else {
                    // A rel value with no closing quote ends the scan.
                    break;
                }
            }
            if (k >= 0) {
                // The href taken is the first one after the matching rel, which may belong to a
                // later tag when href precedes rel in the link.
                i = str.indexOf(HTML_ICON_URL_START, k);
                j = i + HTML_ICON_URL_START.length();
                k = str.indexOf(HTML_ICON_URL_END, j);
                if (i >= 0 && k > i) {
                    String iconHref = str.substring(j, k);
                    // Only root-relative hrefs are resolved, against protocol and host; other
                    // forms are passed to downloadFile as they are.
                    if (iconHref.indexOf("://") < 0 && iconHref.startsWith("/")) {
                        iconHref = mUrl.getProtocol() + "://" + mUrl.getHost() + iconHref;
                    }

                    // The cached file name is the hash of the icon URL plus its extension, if it
                    // has one.
                    String fileName = HashUtil.hash(iconHref);
                    String suffix = FileUtil.getFileExtension(iconHref);
                    if(!TextUtils.isEmpty(suffix)) {
                        fileName = fileName + "." + suffix;
                    }
                    AccountHelper.getContext();
                    String saveDir = StorageHelper.getWritePath(fileName, StorageFileType.TYPE_IMAGE);
                    // downloadFile also sets iconUrl to iconHref; iconData is filled only when the
                    // download returns true.
                    if(downloadFile(iconHref, saveDir)) {
                        if(!TextUtils.isEmpty(saveDir)) {
                            iconData = BitmapUtil.toBytes(BitmapFactory.decodeFile(saveDir));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reports whether pos lies inside an open comment by looking ahead: true when a "-->" follows
     * pos with no "<!--" before it. In "<!-- <head> -->", the position after "<head" sees "-->"
     * but no later "<!--", so that "<head" is skipped.
     */
    private boolean isInAnnotataion(int pos, String htmlContent) {
        int annotionPos = htmlContent.indexOf(HTML_ANNOTATION_TAG_START, pos);
        int annotionEndPos = htmlContent.indexOf(HTML_ANNOTATION_TAG_END, pos);
        if (annotionEndPos < 0) {
            return false;
        }
        // A "<!--" before the next "-->" means a new comment starts later, so pos is outside a
        // comment.
        if (annotionPos > 0 && annotionEndPos > annotionPos) {
            return false;
        }
        return true;
    }

}
