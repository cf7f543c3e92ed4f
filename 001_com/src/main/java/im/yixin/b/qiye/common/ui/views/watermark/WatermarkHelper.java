package im.yixin.b.qiye.common.ui.views.watermark;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.trans.base.HttpTrans;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The company's watermark behind contact and chat lists: the signed-in user's name and job number, repeated
 * slantwise over the view's background, when the company's settings turn it on (config_water_mark 1).
 * When the user's own card is not known yet and fetch is set, it asks for it (GetUserInfoTrans, event 2009) and
 * returns that request, so the screen draws again on its answer; otherwise it returns null.
 */
public class WatermarkHelper {
    private static final int TILE_WIDTH = 360;
    private static final int TILE_HEIGHT = 240;
    /** The watermark each view shows, so that only a watermark is taken off again (not the view's own background). */
    private static final Map<View, BitmapDrawable> shown = new WeakHashMap<>();

    /** The flag is false at every caller; the company's setting alone decides. */
    public static boolean isWatermarkEnabled(boolean unused) {
        return FNPreferences.ALLOW_WATER_MARK.getInt(0) == 1;
    }

    /** The two last flags are false at every caller and change nothing here. */
    public static HttpTrans show(View view, boolean fetch, boolean unused1, boolean unused2) {
        if (view == null) {
            return null;
        }
        if (!isWatermarkEnabled(false)) {
            clear(view);
            return null;
        }
        String uid = AccountHelper.getUserId();
        Contact me = ContactsDataCache.getInstance().getContactFromCache(uid);
        if (me == null) {
            clear(view);
            return fetch && !TextUtils.isEmpty(uid) ? FNHttpClient.getUserInfo(uid, null) : null;
        }
        String text = me.getName();
        if (!TextUtils.isEmpty(me.getJobNo())) {
            text = text + " " + me.getJobNo();
        }
        BitmapDrawable drawable = tile(view, text);
        shown.put(view, drawable);
        view.setBackground(drawable);
        return null;
    }

    private static void clear(View view) {
        BitmapDrawable drawable = shown.remove(view);
        if (drawable != null && view.getBackground() == drawable) {
            view.setBackground(null);
        }
    }

    private static BitmapDrawable tile(View view, String text) {
        float density = view.getResources().getDisplayMetrics().density;
        Bitmap bitmap = Bitmap.createBitmap(TILE_WIDTH, TILE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#1A000000"));
        paint.setTextSize(14 * density);
        canvas.rotate(-20, TILE_WIDTH / 2f, TILE_HEIGHT / 2f);
        canvas.drawText(text == null ? "" : text, (TILE_WIDTH - paint.measureText(text == null ? "" : text)) / 2f,
                TILE_HEIGHT / 2f, paint);
        BitmapDrawable drawable = new BitmapDrawable(view.getResources(), bitmap);
        drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        return drawable;
    }
}
