package com.sysarix.kuasheng.func.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.sysarix.kimlib.sdk.models.Message;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.biz.calendar.OfficeUi;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.func.ocr.net.OCRNetUtilKt;
import com.sysarix.kuasheng.func.ocr.net.listener.OnResponseListener;
import com.sysarix.kuasheng.func.ocr.net.res.OCRResponse;
import com.sysarix.kuasheng.func.ocr.net.res.TextDetection;
import com.sysarix.kuasheng.func.ocr.viewmodel.OCRViewModel;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.im.ui.chat.gallery.MessageGalleryHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Recognising the text of a chat image, as the chat gallery's OCR helpers ask for it; from the image's
 * preview, 提取文字 shows the lines in the OCR panel, whose 全选 and 复制 put them on the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
public class OcrTest {

    private static final String IMAGE = "https://ks-im-1250000000.cos.ap-guangzhou.myqcloud.com/chat/ocr-sample.png";

    private final List<String> answers = new ArrayList<>();

    private List<String> ocr(String url) throws Exception {
        FragmentActivity gallery = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OCRNetUtilKt.requestOCR(gallery, url, false, new OnResponseListener<OCRResponse>() {
            @Override public void onSuccess(OCRResponse data) {
                for (TextDetection d : data.getResponse().getTextDetections()) answers.add(d.getDetectedText());
            }
            @Override public void onFailure(int code, String msg) { answers.add(code + " " + msg); }
        });
        for (int i = 0; i < 300 && answers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answers;
    }

    @Test
    public void theLinesOfTheImageComeBack() throws Exception {
        Gateway gateway = SignedIn.as("100002");
        assertEquals(List.of("跨声快递 运单号 400012345678", "收件人 李娜 13800000002"), ocr(IMAGE));
        assertEquals(IMAGE, gateway.calls("kuasheng.ocr.accurate").get(gateway.calls("kuasheng.ocr.accurate").size() - 1)
                .getAsJsonObject("body").get("imageUrl").getAsString());
    }

    @Test
    public void thePreviewShowsTheLinesAndCopiesThem() throws Exception {
        SignedIn.as("100002");
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Message image = new Message();
        image.setMsgType(1);
        image.setContent("{\"url\":\"" + IMAGE + "\"}");
        MessageGalleryHelper.INSTANCE.startImagePreview(chat, new ArrayList<>(List.of(image)), 0, null, false);
        Activity preview = Start.follow(chat);
        preview.findViewById(com.ky.android.photo.R.id.iv_more).performClick();
        assertTrue(OfficeUi.settleUntil(() -> CoreUi.tapInDialogs("提取文字")));

        String lines = "跨声快递运单号400012345678收件人李娜13800000002";
        assertTrue(CoreUi.texts(preview).toString(), OfficeUi.settleUntil(() -> String.join("", CoreUi.texts(preview)).contains(lines)));
        assertTrue(CoreUi.tap(preview.getWindow().getDecorView(), "全选"));
        assertTrue(CoreUi.tap(preview.getWindow().getDecorView(), "复制"));
        ClipboardManager clipboard = (ClipboardManager) preview.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("跨声快递 运单号 400012345678\n收件人 李娜 13800000002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aLineThatFillsItsRowsGetsNoBlankRow() {
        OCRViewModel panel = new OCRViewModel(RuntimeEnvironment.getApplication());
        panel.setColumn(4);
        panel.setData(List.of("运单号码", "李娜"));
        assertEquals(4 + 4, panel.getCharList().size());
    }

    @Test
    public void anImageTheServiceCannotReadIsReportedAsFailed() throws Exception {
        SignedIn.as("100002");
        assertEquals(List.of(Gateway.NOT_FOUND + " 图片无法识别"), ocr("https://ks-im-1250000000.cos.ap-guangzhou.myqcloud.com/chat/blank.png"));
    }

    @Test
    public void aBlankLinkIsRefusedBeforeAnyRequest() throws Exception {
        assertEquals(List.of("-1 图片链接为空"), ocr("  "));
    }
}
