/*
 * Shows contact avatars and group icons in the circular view, loading remote images through
 * ImageLoadHelper with memory and disk caching. Each load first shows a built-in drawable and puts
 * a key in the view's tag. The downloaded bitmap is applied only if the tag still holds that key,
 * so a view reused for another item ignores late results. Contact avatars pass through
 * special-contact checks, the contact cache, a JSON icon mapping and a square thumbnail URL. A
 * translucent circle is drawn over the image while showOverlay is set.
 */
package im.yixin.b.qiye.common.ui.views.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.nos.model.NosThumbParam;
import com.netease.nimlib.sdk.nos.util.NosThumbImageUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import im.yixin.b.qiye.common.config.app.AppConfig;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.image.ImageLoadHelper;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.card.SpecialContactEnum;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.qiye.R;

public class HeadImageView extends CircleImageView {
    /**
     * Read from resources when the class loads, so AccountHelper's context must already be
     * available then.
     */
    public static final int AVATAR_MAX_SIZE = (int) AccountHelper.getContext().getResources().getDimension(R.dimen.avatar_max_size);

    public static final int AVATAR_NOTIFICATION_SIZE = (int) AccountHelper.getContext().getResources().getDimension(R.dimen.avatar_notification_size);

    private static final DisplayImageOptions avatarImageOptions() {
        return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.avatar_def_rect).showImageOnFail(R.drawable.avatar_def_rect).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Loading and failure both show the default avatar, and bitmaps decode as RGB_565.
     */
    private DisplayImageOptions avatarOptions = avatarImageOptions();

    private static DisplayImageOptions groupImageOptions() {
        return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_group).showImageOnFail(R.drawable.icon_group).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    private DisplayImageOptions groupOptions = groupImageOptions();

    private void initPaint() {
        // Runs after the field initialisers, so overlayPaint already exists. The colour is light
        // grey at alpha 0x7e of 0xff.
        overlayPaint.setColor(Color.parseColor("#f0f0f0"));
        overlayPaint.setAlpha(0x7e);
    }

    public HeadImageView(Context context) {
        super(context);
        initPaint();
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    protected boolean showOverlay = false;

    protected Paint overlayPaint = new Paint();

    public final void resetOverlay() {
        // Also makes the image paint fully opaque again.
        showOverlay = false;
        bitmapPaint.setAlpha(0xff);
    }

    public final void loadAvatar(final String uid) {
        loadContactAvatar(uid, AVATAR_MAX_SIZE);
    }

    public final void loadGroupIcon(final String url) {
        setImageResource(R.drawable.icon_group);
        setTag(url);

        ImageLoadHelper.loadImage(url,
                groupOptions,
                new SimpleImageLoadingListener() {
                    @Override
                    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (getTag() != null && getTag().equals(url)) {
                            setImageBitmap(loadedImage);
                        }
                    }
                });
    }

    public final void loadImage(final String url, final String path) {
        setImageResource(R.drawable.avatar_def);
        // The key is the path, not the URL, so a later call with another path discards this
        // result.
        setTag(path);

        ImageLoadHelper.loadImage(url,
                groupOptions,
                new SimpleImageLoadingListener() {
                    @Override
                    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (getTag() != null && getTag().equals(path)) {
                            setImageBitmap(loadedImage);
                        }
                    }
                });
    }

    public final void loadContactAvatar(final String contact, int width) {
        // Clearing the tag first makes callbacks from any earlier load discard their results.
        setTag(null);
        // Empty and "0" ids show the unregistered card. Special ids resolve to a fixed drawable,
        // first by guid and then by uid.
        if (TextUtils.isEmpty(contact) || TextUtils.equals("0", contact)) {
            setImageResource(R.drawable.card_unregister);
            return;
        } else if (SpecialContactEnum.isSpecialContact(contact)) {
            setImageResource(SpecialContactEnum.getSpecialContactByGuid(contact).getDrawableId());
            return;
        } else if (SpecialContactEnum.isSpecialAccount(contact)) {
            setImageResource(SpecialContactEnum.getSpecialContactByUid(contact).getDrawableId());
            return;
        }

        setImageResource(R.drawable.avatar_def_rect);

        Contact c = ContactsDataCache.getInstance().getContact(contact);
        // Contacts missing from the cache keep the default avatar.
        if (c == null) {
            return;
        }

        String url = resolveIconUrl(c.getIcon());


        if (ImageLoadHelper.isLoadableUrl(url)) {
            setTag(contact);
            // Requests a width-by-width cropped thumbnail and loads it into a NonViewAware of that
            // size, so the loader never touches this view directly.
            url = makeThumbUrl(url, width);

            ImageLoadHelper.loadImageToAware(url,
                    new NonViewAware(new ImageSize(width, width), ViewScaleType.CROP),
                    avatarOptions,
                    new SimpleImageLoadingListener() {
                        @Override
                        public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            if (getTag() != null && getTag().equals(contact)) {
                                setImageBitmap(loadedImage);
                            }
                        }
                    });
        } else {
            setTag(null);
        }
    }

    // Maps an icon key to a replacement URL from the configured JSON mapping, if present.
    public static String resolveIconUrl(String icon) {
        // An empty icon gives null. The mapping is parsed on every call, and when parsing gives
        // null the icon is returned unchanged.
        if (TextUtils.isEmpty(icon)) {
            return null;
        }

        String avatar = AppConfig.getAvatarMapping();
        JSONObject info = JSONObject.parseObject(avatar);
        if (info == null) {
            return icon;
        }

        if (info.containsKey(icon)) {
            return info.getString(icon);
        } else {
            return icon;
        }
    }

    private static String makeThumbUrl(String url, int width) {
        // A width of 0 or less keeps the original URL.
        return width > 0 ? NosThumbImageUtil.makeImageThumbUrl(url, NosThumbParam.ThumbType.Crop, width, width) : url;
    }

    public static String makeDefaultThumbUrl(String url) {
        return makeThumbUrl(url, AVATAR_MAX_SIZE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (showOverlay && bitmap != null) {
            // Always a circle with the parent's radius, whether or not circle mode is on, centred
            // at the integer halves of the view size.
            canvas.drawCircle(getWidth() >> 1, getHeight() >> 1, radius, overlayPaint);
        }
    }
}
