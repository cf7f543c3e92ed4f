package com.sysarix.kuasheng.func.imageedit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片编辑
 * Shows the image; the user draws on it (涂鸦) and, in the full version, adds text (文字); 完成 writes
 * the edited image to the given file and returns RESULT_OK to the caller's request code.
 */
public class IMGEditActivity extends Activity {
    public static final String EXTRA_IMAGE_URI = "IMAGE_URI";
    public static final String EXTRA_IMAGE_SAVE_URI = "IMAGE_SAVE_URI";
    public static final String EXTRA_IMAGE_SAVE_PATH = "IMAGE_SAVE_PATH";
    public static final String EXTRA_EDIT_LEVEL = "IMAGE_EDIT_LEVEL";

    private Uri mInUri;
    private String mSavePath;
    private EditView mEditView;

    /** 修图，完全版。 */
    public static void start(Activity activity, Uri inUri, Uri outUri, String newRealFileStr, int requestCode) {
        start(activity, inUri, outUri, newRealFileStr, true, requestCode);
    }

    /** 修图；editLevel true 完全版（涂鸦和文字），false 简单版（涂鸦）。 */
    public static void start(Activity activity, Uri inUri, Uri outUri, String newRealFileStr, boolean editLevel, int requestCode) {
        Intent intent = new Intent(activity, IMGEditActivity.class);
        intent.putExtra(EXTRA_IMAGE_URI, inUri);
        intent.putExtra(EXTRA_IMAGE_SAVE_URI, outUri);
        intent.putExtra(EXTRA_IMAGE_SAVE_PATH, newRealFileStr);
        intent.putExtra(EXTRA_EDIT_LEVEL, editLevel);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInUri = getIntent().getParcelableExtra(EXTRA_IMAGE_URI);
        mSavePath = getIntent().getStringExtra(EXTRA_IMAGE_SAVE_PATH);
        boolean fullLevel = getIntent().getBooleanExtra(EXTRA_EDIT_LEVEL, true);
        Bitmap bitmap = loadBitmap(mInUri);
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        mEditView = new EditView(this, bitmap);

        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xFF222222);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        addButton(bar, "取消", v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        addButton(bar, "涂鸦", v -> {
            mEditView.doodle = !mEditView.doodle;
            v.setSelected(mEditView.doodle);
        });
        if (fullLevel) {
            addButton(bar, "文字", v -> new IMGTextEditDialog(this, text -> mEditView.addText(text)).show());
        }
        addButton(bar, "撤销", v -> mEditView.undo());
        addButton(bar, "完成", v -> onDone());

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        root.addView(mEditView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
    }

    private void addButton(LinearLayout bar, String text, View.OnClickListener listener) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 36, 0, 36);
        button.setOnClickListener(listener);
        bar.addView(button, new LinearLayout.LayoutParams(0, -2, 1));
    }

    private Bitmap loadBitmap(Uri uri) {
        if (uri == null) {
            return null;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** Writes the edited image to the save path (PNG for a .png name, else JPEG) and returns it. */
    void onDone() {
        Bitmap result = mEditView.render();
        File file = new File(mSavePath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Bitmap.CompressFormat format = mSavePath.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            result.compress(format, 100, out);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ImageCacheManager.getInstance().putPath(mInUri.getPath(), mSavePath);
        Intent data = new Intent();
        data.setData(Uri.fromFile(file));
        data.putExtra(EXTRA_IMAGE_SAVE_PATH, mSavePath);
        setResult(RESULT_OK, data);
        finish();
    }

    /** The image fitted to the view, with the strokes and texts drawn over it in image coordinates. */
    static class EditView extends View {
        final Bitmap image;
        final List<Object> edits = new ArrayList<>();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Matrix matrix = new Matrix();
        final Matrix inverse = new Matrix();
        boolean doodle;
        Path current;

        EditView(Context context, Bitmap image) {
            super(context);
            this.image = image;
            stroke.setColor(Color.RED);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeCap(Paint.Cap.ROUND);
            stroke.setStrokeJoin(Paint.Join.ROUND);
            stroke.setStrokeWidth(Math.max(4f, image.getWidth() / 100f));
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            matrix.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()),
                    new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
            matrix.invert(inverse);
        }

        void addText(IMGText text) {
            IMGStickerXText sticker = new IMGStickerXText(text);
            sticker.moveToCenter(image.getWidth() / 2f, image.getHeight() / 2f);
            edits.add(sticker);
            invalidate();
        }

        void undo() {
            if (!edits.isEmpty()) {
                edits.remove(edits.size() - 1);
                invalidate();
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!doodle) {
                return super.onTouchEvent(event);
            }
            float[] p = {event.getX(), event.getY()};
            inverse.mapPoints(p);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    current = new Path();
                    current.moveTo(p[0], p[1]);
                    edits.add(current);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (current != null) {
                        current.lineTo(p[0], p[1]);
                    }
                    break;
                default:
                    current = null;
            }
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.save();
            canvas.concat(matrix);
            drawEdits(canvas);
            canvas.restore();
        }

        private void drawEdits(Canvas canvas) {
            canvas.drawBitmap(image, 0, 0, paint);
            for (Object edit : edits) {
                if (edit instanceof Path) {
                    canvas.drawPath((Path) edit, stroke);
                } else {
                    ((IMGStickerXText) edit).onDraw(canvas);
                }
            }
        }

        Bitmap render() {
            Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            drawEdits(new Canvas(out));
            return out;
        }
    }
}
