/*
 * Shows a user's medal pictures (a label badge, a head frame or a big head image) in ImageViews.
 * Medal data comes from a user's ext JSON, parsed into its aliveMedalVO block, or from a medal
 * code passed in directly. Each code is resolved to picture URLs through the shared
 * MetalResourceDataManager map, so lookups only find something once that map has been loaded or
 * updated. The account-based entry points fetch user info through MedalManager and share a detach
 * flag with a view listener, so the callback can leave alone views that left the window meanwhile.
 * Labels and big head images hide with GONE, head frames with INVISIBLE, and frame results can be
 * reported through MetalFrameListener.
 */
package com.sysarix.kuangsheng.biz.medal.help.metal;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.sysarix.kuangsheng.biz.medal.MedalManager;
import com.sysarix.kuangsheng.biz.medal.mode.MetalResourceInfo;
import com.sysarix.kuangsheng.biz.medal.mode.UserExtInfo;
import com.sysarix.kimlib.sdk.models.UserInfo;
import com.sysarix.kuangsheng.biz.medal.mode.UserMetalInfo;
import com.sysarix.kuangsheng.biz.medal.utils.ImageLoaderHelper;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.kit.util.GsonUtils;
import com.sysarix.kuasheng.common.kit.util.StringUtils;

import java.util.ArrayList;

public class MetalInfoHelper {
    public static final String METAL_RESOURCE_I_MEDAL_ITD_POSITION = "i_medal_itd_position";
    public static final String METAL_RESOURCE_GLOBAL_SETTING_KEY2 = "s_m_medal_setting_2";
    public static String INTRODUCTION;
    public static String POSITION;
    public static final String METAL_RESOURCE_S_MEDAL_INTRODUCTION = "s_medal_introduction";

    /**
     * Callback telling the caller whether a frame ended up shown; setMetalFrame reports false on
     * each of its early exits, and setMetalFrameByMetalInfo reports either value.
     */
    public interface MetalFrameListener {
        void onFrameVisible(boolean visible);
    }

    /**
     * The view is hidden at once for a missing or non-positive account or the file-helper case;
     * otherwise its visibility is decided later, inside the user-info callback.
     */
    public static void setMetalLabel(Long account, String nick, ImageView iv) {
        // Account 2 named "文件助手" is the file helper and never shows a label
        if (iv == null || account == null || account <= 0 || (account == 2 && TextUtils.equals("文件助手", nick))) {
            if (iv != null) {
                iv.setVisibility(View.GONE);
            }
            return;
        }
        // A one-element array lets the anonymous listener and the callback lambda share a mutable
        // flag; once set, the callback no longer changes the view.
        final boolean[] isDetach = {false};
        iv.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The listener removes itself on the first detach, so it lives only until then.
                iv.removeOnAttachStateChangeListener(this);
                isDetach[0] = true;
            }
        });

        // The user info arrives through a callback, which can run after the view has left the
        // window; that is why the flag is checked before each change.
        MedalManager.Companion.getUserInfo(account, userInfo -> {
            // Only users of type 1 get a label. A null user info hides the view, but a detached
            // view is left untouched here.
            if (userInfo == null || userInfo.getUserType() != 1) {
                if (!isDetach[0]) {
                    iv.setVisibility(View.GONE);
                }
            } else {
                if (!isDetach[0]) {
                    // This resolves to the UserMetalInfo overload; a null medal block falls
                    // through to hiding the view.
                    setMetalLabelByMetalInfo(getUserMetalInfoBlock(userInfo), iv);
                }
            }
        });
    }

    /**
     * Both an empty string and "{}" mean no medal. In that case the method hides the view and
     * returns early.
     */
    public static void setMetalLabelByMetalInfo(String metalInfoStr, ImageView imageView) {
        if (StringUtils.isNullOrEmpty(metalInfoStr) || "{}".equals(metalInfoStr)) {
            imageView.setVisibility(View.GONE);
            return;
        }
        // The string is parsed with fastjson and the result goes to the UserMetalInfo overload,
        // which handles a null parse result by hiding the view.
        setMetalLabelByMetalInfo(JSON.parseObject(metalInfoStr, UserMetalInfo.class), imageView);
    }

    /**
     * Only the first label code is used. For example, codes ["a","b"] look up the label picture of
     * "a" only; if "a" has no picture, the view is hidden and "b" is not tried.
     */
    public static void setMetalLabelByMetalInfo(UserMetalInfo metalInfo, ImageView iv) {
        if (metalInfo != null) {
            ArrayList<String> list = metalInfo.getLabelCodes();
            if(list != null && !list.isEmpty()) {
                String labelCode = list.get(0);
                String labelPic = MetalResourceDataManager.getInstance().getMetalLabelPic(labelCode);
                if (!TextUtils.isEmpty(labelPic)) {
                    iv.setVisibility(View.VISIBLE);
                    ImageLoaderHelper.INSTANCE.loadImage(AppGlobals.get(), iv, labelPic, 0);
                    return;
                }
            }
        }

        iv.setVisibility(View.GONE);
    }


    /**
     * Unlike setMetalLabel, the listener is still told false when there is no view, and a hidden
     * frame uses INVISIBLE so it keeps its layout space.
     */
    public static void setMetalFrame(Long account, String nick, ImageView iv, MetalFrameListener listener) {
        if (iv == null) {
            if (listener != null) {
                listener.onFrameVisible(false);
            }
            return;
        }

        if (account == null || account <= 0) {
            iv.setVisibility(View.INVISIBLE);
            if (listener != null) {
                listener.onFrameVisible(false);
            }
            return;
        }

        // The file-helper exclusion applies only when MedalManager says the account is the user's
        // own.
        if (MedalManager.Companion.isSelfAccount(account) && TextUtils.equals("文件助手", nick)) {
            iv.setVisibility(View.INVISIBLE);
            if (listener != null) {
                listener.onFrameVisible(false);
            }
            return;
        }

        final boolean[] isDetach = {false};
        iv.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                iv.removeOnAttachStateChangeListener(this);
                isDetach[0] = true;
            }
        });

        MedalManager.Companion.getUserInfo(account, it -> {
            // As in the label path, a null user info hides the frame.
            if (it == null || it.getUserType() != 1) {
                iv.setVisibility(View.INVISIBLE);
                if (listener != null) {
                    listener.onFrameVisible(false);
                }
            } else {
                if (!isDetach[0]) {
                    setMetalFrameByMetalInfo(getUserMetalInfoBlock(it), iv, listener);
                }
            }

        });
    }

    /**
     * Same as the four-argument form with no listener, so nothing is notified.
     */
    public static void setMetalFrame(Long account, String nick, ImageView view) {
        setMetalFrame(account, nick, view, null);
    }


    /**
     * With a null user info or view, nothing happens and the view keeps its current visibility.
     */
    public static void setMetalFrameByUserInfo(UserInfo userInfo, ImageView view) {
        if (userInfo != null && view != null) {
            setMetalFrameByMetalInfo(getUserMetalInfoBlock(userInfo), view);
        }
    }

    /**
     * A frame shows only when the head code maps to a resource with a non-empty head picture. For
     * example, a head code that is not in the resource map gives a null resource, so the view goes
     * INVISIBLE and the listener gets false.
     */
    public static void setMetalFrameByMetalInfo(UserMetalInfo metalInfo, ImageView view, MetalFrameListener listener) {
        MetalResourceInfo resourceInfo = null;
        String headPic = null;
        if (metalInfo != null) {
            String headCode = metalInfo.getHeadCode();
            if (!TextUtils.isEmpty(headCode)) {
                resourceInfo = MetalResourceDataManager.getInstance().getMedalResource(headCode);
                if (resourceInfo != null) {
                    headPic = resourceInfo.getHeadPic();
                }
            }
        }

        if (resourceInfo == null || TextUtils.isEmpty(headPic)) {
            view.setVisibility(View.INVISIBLE);
            if (listener != null) {
                listener.onFrameVisible(false);
            }
        } else {
            view.setVisibility(View.VISIBLE);
            // The image is not reloaded when the view's tag already equals this URL.
            if (!headPic.equals(view.getTag())) {
                ImageLoaderHelper.INSTANCE.loadImage(AppGlobals.get(), view, headPic, 0);
            }

            if (listener != null) {
                listener.onFrameVisible(true);
            }
        }
    }

    /**
     * Looks up the big head picture rather than the head picture, and hides with GONE instead of
     * INVISIBLE.
     */
    public static void setBigHeadMetalByHeadCode(String headCode, ImageView view) {
        String picUrl = null;
        boolean visible = false;
        if (!TextUtils.isEmpty(headCode)) {
            MetalResourceInfo resourceInfo = MetalResourceDataManager.getInstance().getMedalResource(headCode);
            if (resourceInfo != null) {
                picUrl = resourceInfo.getBigHeadPic();
                if (!TextUtils.isEmpty(picUrl)) {
                    visible = true;
                }
            }
        }

        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            ImageLoaderHelper.INSTANCE.loadImage(AppGlobals.get(), view, picUrl, 0);
        }
    }

    /**
     * Same lookup as setMedalFrame: the head picture of the code, with the view hidden as
     * INVISIBLE when there is none.
     */
    public static void setHeadMetalByHeadCode(String headCode, ImageView view) {
        String picUrl = null;
        boolean visible = false;
        if (!TextUtils.isEmpty(headCode)) {
            MetalResourceInfo resourceInfo = MetalResourceDataManager.getInstance().getMedalResource(headCode);
            if (resourceInfo != null) {
                picUrl = resourceInfo.getHeadPic();
                if (!TextUtils.isEmpty(picUrl)) {
                    visible = true;
                }
            }
        }

        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        if (visible) {
            ImageLoaderHelper.INSTANCE.loadImage(AppGlobals.get(), view, picUrl, 0);
        }
    }

    /**
     * Takes the raw ext JSON instead of a code and loads the picture with Glide directly rather
     * than ImageLoaderHelper.
     */
    public static void setHeadMetalByUserExt(String ext, ImageView view) {

        UserMetalInfo metalInfo = MetalInfoHelper.getMetalInfoByExt(ext);

        MetalResourceInfo resourceInfo = null;
        String picUrl = null;
        boolean visible = false;

        if (metalInfo != null) {
            // An empty head code does not yield null here, because getMedalResource returns a new
            // empty MetalResourceInfo for it, so visibility then rests on that object's head
            // picture.
            resourceInfo = MetalResourceDataManager.getInstance().getMedalResource(metalInfo.getHeadCode());
            if (resourceInfo != null) {
                picUrl = resourceInfo.getHeadPic();
                if (!TextUtils.isEmpty(picUrl)) {
                    visible = true;
                }
            }
        }

        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        if (visible) {
            Glide.with(AppGlobals.get()).load(picUrl).skipMemoryCache(false).into(view);
        }
    }

    /**
     * Returns true only when a label picture was found and loading started, so callers can tell
     * whether the label is shown.
     */
    public static boolean setMetalLabelByHeadCode(String headCode, ImageView view) {
        String picUrl = null;
        boolean visible = false;
        if (!TextUtils.isEmpty(headCode)) {
            MetalResourceInfo resourceInfo = MetalResourceDataManager.getInstance().getMedalResource(headCode);
            if (resourceInfo != null) {
                picUrl = resourceInfo.getLabelPic();
                if (!TextUtils.isEmpty(picUrl)) {
                    visible = true;
                }
            }
        }

        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            ImageLoaderHelper.INSTANCE.loadImage(AppGlobals.get(), view, picUrl, 0);
            return true;
        }
        return false;
    }

    /**
     * The label picture is found through the medal's head code, not through its label codes as in
     * setMetalLabelByMetalInfo.
     */
    public static void setMetalLabelByExt(String ext, ImageView view) {

        UserMetalInfo metalInfo = MetalInfoHelper.getMetalInfoByExt(ext);

        MetalResourceInfo resourceInfo = null;
        String picUrl = null;
        boolean visible = false;

        if (metalInfo != null) {
            // As in setHeadMetalByUserExt, an empty head code gets the empty placeholder resource
            // instead of null.
            resourceInfo = MetalResourceDataManager.getInstance().getMedalResource(metalInfo.getHeadCode());
            if (resourceInfo != null) {
                picUrl = resourceInfo.getLabelPic();
                if (!TextUtils.isEmpty(picUrl)) {
                    visible = true;
                }
            }
        }

        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            Glide.with(AppGlobals.get()).load(picUrl).skipMemoryCache(false).into(view);
        }
    }

    public static void setMedalFrame(String medalCode, ImageView view) {
        MetalResourceInfo resourceInfo = null;
        String picUrl = null;
        boolean visible = false;

        if (medalCode != null && !TextUtils.isEmpty(medalCode)) {
            resourceInfo = MetalResourceDataManager.getInstance().getMedalResource(medalCode);
            if (resourceInfo != null) {
                picUrl = resourceInfo.getHeadPic();
                visible = !TextUtils.isEmpty(picUrl);
            }
        }

        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        if (visible) {
            ImageLoaderHelper.INSTANCE.loadImage(AppGlobals.get(), view, picUrl, 0);
        }
    }

    public static void setMetalFrameByMetalInfo(UserMetalInfo metalInfo, ImageView view) {
        setMetalFrameByMetalInfo(metalInfo, view, null);
    }


    /**
     * Parses the user's ext JSON with Gson and returns its aliveMedalVO block. A null user, a
     * missing block or any parse exception gives null; exceptions are only printed.
     */
    public static UserMetalInfo getUserMetalInfoBlock(UserInfo userInfo) {
        if (userInfo != null) {
            try {
                String ext = userInfo.getExt();
                UserExtInfo extInfo = GsonUtils.fromJson(ext, UserExtInfo.class);

                if (extInfo != null) {
                    UserMetalInfo userMetalInfo = extInfo.getAliveMedalVO();
                    if (userMetalInfo != null) {
                        KyLog.d("UserStateHelper", "account = " + userInfo.getUserId() + ", medalInfo = " + userMetalInfo);
                        return userMetalInfo;
                    }
                }
                KyLog.d("UserStateHelper", "account = " + userInfo.getUserId() + ",  medalInfo != null");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Unlike getUserMetalInfoBlock, a null or empty ext returns null without trying to parse, and
     * nothing is logged.
     */
    public static UserMetalInfo getMetalInfoByExt(String ext) {
        UserMetalInfo metalInfo = null;
        if (ext != null && !ext.isEmpty()) {
            try {
                UserExtInfo extInfo = GsonUtils.fromJson(ext, UserExtInfo.class);
                if (extInfo != null) {
                    metalInfo = extInfo.getAliveMedalVO();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return metalInfo;
    }
}
