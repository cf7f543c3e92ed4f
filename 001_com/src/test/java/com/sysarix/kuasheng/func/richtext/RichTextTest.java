package com.sysarix.kuasheng.func.richtext;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.func.richtext.htmltextview.HtmlFormatterBuilder;
import com.sysarix.kuasheng.func.richtext.htmltextview.RichTextUtil;
import com.sysarix.kuasheng.func.richtext.htmltextview.listener.AtTagListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rich text (HTML with the chat's own tags) shown in a TextView, as pop-ups and messages show it. */
@RunWith(RobolectricTestRunner.class)
public class RichTextTest {

    @Test
    public void htmlShowsTextMentionAndLink() throws Exception {
        Activity screen = Start.launch("");
        TextView view = new TextView(screen);
        String[] clickedUser = new String[1];
        AtTagListener showAt = new AtTagListener() {
            public int getAtImageType(String accId) { return 0; }
            public boolean needShowAt(String accId) { return true; }
            public boolean needShowAtBg(String accId) { return false; }
        };
        RichTextUtil.setTextViewSpanned(view,
                "<p>Hi <at uid=\"100002\">@Li Na</at>, see <b>the</b> <a href=\"https://docs.example/a\">docs</a></p>",
                new HtmlFormatterBuilder(showAt, null, (v, id) -> { clickedUser[0] = id; return true; }, null, null));

        Spanned shown = (Spanned) view.getText();
        assertEquals("Hi @Li Na, see the docs", shown.toString().trim());
        int at = shown.toString().indexOf("@Li Na");
        ClickableSpan mention = shown.getSpans(at, at + 1, ClickableSpan.class)[0];
        mention.onClick(view);
        assertEquals("100002", clickedUser[0]);
        int link = shown.toString().indexOf("docs");
        assertEquals("https://docs.example/a", shown.getSpans(link, link + 1, URLSpan.class)[0].getURL());
    }
}
