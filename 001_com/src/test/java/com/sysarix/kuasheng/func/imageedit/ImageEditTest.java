package com.sysarix.kuasheng.func.imageedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.api.IImageEditService;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The image-edit service opens the editor; a stroke and 完成 return the edited file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditTest {

    @Test
    public void drawingAndDoneReturnsTheEditedFile() throws Exception {
        Activity screen = Start.launch("");
        File in = new File(screen.getCacheDir(), "in.png");
        File saved = new File(screen.getCacheDir(), "edited.png");
        Activity editor = openEditor(screen, in, saved);
        View root = editor.findViewById(android.R.id.content);
        click(root, "涂鸦");
        View canvas = ((ViewGroup) ((ViewGroup) root).getChildAt(0)).getChildAt(0);
        float y = canvas.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, canvas.getWidth(), y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, canvas.getWidth(), y, 0));
        click(root, "完成");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(editor.isFinishing());
        byte[] bytes = java.nio.file.Files.readAllBytes(saved.toPath());
        Bitmap edited = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(200, edited.getWidth());
        assertNotEquals(Color.WHITE, edited.getPixel(100, 100));
        assertEquals(saved.getPath(), PluginService.getService(IImageEditService.class).getImageEditPath(in.getPath()));
    }

    @Test
    public void textToolPutsTheTypedTextOnTheSavedImage() throws Exception {
        Activity screen = Start.launch("");
        File saved = new File(screen.getCacheDir(), "edited.png");
        Activity editor = openEditor(screen, new File(screen.getCacheDir(), "in.png"), saved);
        View root = editor.findViewById(android.R.id.content);
        View canvas = ((ViewGroup) ((ViewGroup) root).getChildAt(0)).getChildAt(0);
        click(root, "文字");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_done).performClick();
        Bitmap shown = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(shown));
        assertEquals(0, inkedInRow(shown, shown.getHeight() / 2));
        click(root, "文字");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_text)).setText("到货");
        dialog.findViewById(R.id.tv_done).performClick();
        assertFalse(dialog.isShowing());
        click(root, "完成");
        shadowOf(Looper.getMainLooper()).idle();

        byte[] bytes = java.nio.file.Files.readAllBytes(saved.toPath());
        Bitmap edited = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertTrue(inkedInRow(edited, 100) > 0);
    }

    private static int inkedInRow(Bitmap bitmap, int y) {
        int inked = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            int c = bitmap.getPixel(x, y);
            inked += c != Color.WHITE && Color.alpha(c) > 0 ? 1 : 0;
        }
        return inked;
    }

    /** Writes a plain white 200x200 image to in and opens the editor on it, saving to saved. */
    private static Activity openEditor(Activity screen, File in, File saved) throws Exception {
        Bitmap white = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(in)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.fromFile(in);
        PluginService.getService(IImageEditService.class).jump(screen, uri, uri, saved.getPath(), true, 7);
        Activity editor = Start.follow(screen);
        assertEquals(IMGEditActivity.class, editor.getClass());
        return editor;
    }

    private static void click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
