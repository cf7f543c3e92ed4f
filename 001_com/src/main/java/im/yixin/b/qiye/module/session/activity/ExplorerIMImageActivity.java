/*
 * Shows a swipeable full-screen gallery of the image messages in one chat session, or of a single
 * image. It can zoom in from the thumbnail's rectangle on entry and hand the current image's
 * bounds back to the caller on exit. onCreate reads the intent extras, then either takes the one
 * message or queries the session's image messages from the NIM message service. findCurrentIndex
 * and setupPager then build an ImagePagerAdapter of ImageFragment pages over the shared messages
 * list. currentMessage follows the selected page and drives the origin-image panel, the action
 * sheet, forwarding and the exit result. The OriginImageDownloadManager listeners and NIM
 * observers registered in onCreate are removed in onDestroy, so the two must stay paired.
 */
package im.yixin.b.qiye.module.session.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import com.sysarix.kuasheng.share.ShareUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.ActionSheetDialog;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.largeimage.SubsamplingScaleImageView;
import im.yixin.b.qiye.common.util.ListUtil;
import im.yixin.b.qiye.common.util.image.BitmapDecoder2;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.common.util.sys.VersionUtil;
import im.yixin.app.qiye.common.util.file.FileUtil;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.qiye.module.barcode.BarcodeHandler;
import im.yixin.qiye.module.barcode.BarcodeScanner;
import im.yixin.b.qiye.module.selector.ContactsSelector;
import im.yixin.b.qiye.module.session.fragment.MessageFragment;
import im.yixin.b.qiye.module.session.helper.MessageSender;
import im.yixin.b.qiye.module.session.helper.OriginImageDownloadManager;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 图片浏览页
 */
public class ExplorerIMImageActivity extends TActionBarActivity implements View.OnClickListener {

    protected ViewPager viewPager;
    protected View loadingLayout;
    protected View moreActionMenu;
    protected View showOriginPanel;
    protected TextView scanOriginBtn;
    protected View bgLayout;
    protected View downloadOriginPanel;
    protected TextView downloadOriginProgress;
    protected View downloadOriginCancel;

    /**
     * The message on the selected page. onPageSelected replaces it, and every observer and
     * download listener compares incoming messages against it.
     */
    protected IMMessage currentMessage;
    /**
     * Backing list for the pager, indexed by page position everywhere. onCreate fills it once: one
     * entry in single-image mode, otherwise the query result.
     */
    protected List<IMMessage> messages = new ArrayList<IMMessage>();
    /**
     * Position of currentMessage in messages, matched by uuid. It stays at its previous value, 0
     * at first, when no uuid matches.
     */
    protected int currentIndex = 0;

    /**
     * Created only in setupPager, so it stays null until the query callback has run.
     * statusObserver and playExitAnimation check for that.
     */
    protected ImagePagerAdapter pagerAdapter;

    /**
     * Aborted in onDestroy when non-null.
     */
    protected AbortableFuture future;

    /**
     * Thumbnail bounds from the launching screen. It stays zero-sized when no rect extra was
     * passed, which suppresses the entry animation, and animateFromRect widens it in place.
     */
    protected Rect startRect = new Rect();
    /**
     * Starting scale of the entry zoom, computed by animateFromRect from the thumbnail and pager
     * sizes.
     */
    protected float scale;

    protected boolean playTransition = true;//为true时在onPause中关闭activity切换动画

    protected boolean singleImage = false;//查看单张图片
    protected IMMessage fileMessage = null;//查看单张图片所从属的file消息

    protected boolean reverseOrder = true;//是否将查询到的图片消息倒序排列

    protected boolean hasStartRect = false;//是否带有起始矩形

    /**
     * 以结果方式启动，可带起始矩形
     */
    public static void start(Activity context, IMMessage message, Rect startRect, boolean reverseOrder) {
        // The rect is flattened into an int array in left, top, right, bottom order, which
        // onCreate reads back by index. The result comes back under request code 7 with the bounds
        // set in playExitAnimation. FLAG_ACTIVITY_NO_ANIMATION keeps the system transition from
        // playing over the zoom animation.
        Intent intent = new Intent();
        intent.putExtra("INTENT_EXTRA_IMAGE", message);
        intent.putExtra("params_isreverse", reverseOrder);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.setClass(context, ExplorerIMImageActivity.class);
        if (startRect != null) {
            intent.putExtra("params_rect", new int[]{startRect.left, startRect.top, startRect.right, startRect.bottom});
        }
        context.startActivityForResult(intent, 7);
    }

    /**
     * 查看单张图片
     */
    public static void start(Activity context, IMMessage message, boolean singleImage, IMMessage fileMessage) {
        // Single-image mode: no start rect and no result. fileMessage is carried so that
        // forwarding in onActivityResult sends that message instead of the image.
        Intent intent = new Intent();
        intent.putExtra("INTENT_EXTRA_IMAGE", message);
        if (fileMessage != null) {
            intent.putExtra("INTENT_EXTRA_FILE_MSG", fileMessage);
        }
        intent.putExtra("explorer_single_image", singleImage);
        intent.setClass(context, ExplorerIMImageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.explorer_picture_activity);
        currentMessage = (IMMessage) getIntent().getSerializableExtra("INTENT_EXTRA_IMAGE");
        if (currentMessage == null) {
            finish();
        }
        // Defaults to true when the extra is absent, as it is with the single-image overload of
        // start.
        reverseOrder = getIntent().getBooleanExtra("params_isreverse", true);
        if (getIntent().hasExtra("params_rect")) {
            int[] rects = getIntent().getIntArrayExtra("params_rect");
            // Index order matches the array built in start: left, top, right, bottom.
            startRect.set(rects[0], rects[1], rects[2], rects[3]);
            hasStartRect = true;
        } else {
            hasStartRect = false;
        }

        this.singleImage = getIntent().getBooleanExtra("explorer_single_image", false);
        // The file message is read only when the single-image flag is set, so a file extra without
        // the flag is ignored.
        if (singleImage && getIntent().hasExtra("INTENT_EXTRA_FILE_MSG")) {
            this.fileMessage = (IMMessage) getIntent().getSerializableExtra("INTENT_EXTRA_FILE_MSG");
        }

        viewPager = (ViewPager) findViewById(R.id.view_pager_image);
        loadingLayout = findViewById(R.id.loading_layout);
        moreActionMenu = findViewById(R.id.more_action_menu);
        moreActionMenu.setOnClickListener(this);
        showOriginPanel = findViewById(R.id.show_origin_panel);
        scanOriginBtn = (TextView) showOriginPanel.findViewById(R.id.scan_origin_btn);
        scanOriginBtn.setOnClickListener(this);
        bgLayout = findViewById(R.id.watch_picture_bg_layout);
        downloadOriginPanel = findViewById(R.id.download_origin_panel);
        downloadOriginProgress = (TextView) findViewById(R.id.download_origin_progress);
        downloadOriginProgress.setOnClickListener(this);
        downloadOriginCancel =  findViewById(R.id.download_origin_cancel);
        downloadOriginCancel.setOnClickListener(this);
        OriginImageDownloadManager downloadManager = OriginImageDownloadManager.getInstance();
        // The download manager is a shared singleton. The contains checks keep these listeners
        // from being added twice, and onDestroy removes them again.
        if (!downloadManager.downloadListeners.contains(downloadListener)) {
            downloadManager.downloadListeners.add(downloadListener);
        }
        if (!downloadManager.progressListeners.contains(progressListener)) {
            downloadManager.progressListeners.add(progressListener);
        }
        VersionUtil.fitStatusBar(moreActionMenu);

        // load all image messages
        if (singleImage) {
            messages.add(currentMessage);
            findCurrentIndex();
            setupPager();
        } else {
            // The anchor is an empty message with time 0 in the same session. The query asks for
            // image messages relative to it with Integer.MAX_VALUE as the limit.
            IMMessage anchor = MessageBuilder.createEmptyMessage(currentMessage.getSessionId(),
                    currentMessage.getSessionType(), 0);
            NIMClient.getService(MsgService.class).queryMessageListByType(MsgTypeEnum.image, anchor,
                    Integer.MAX_VALUE).setCallback(new RequestCallback() {
                @Override
                public void onSuccess(Object param) {
                    List<IMMessage> list = (List<IMMessage>) param;
                    // Results are appended and reversed before the index lookup, because
                    // currentIndex must refer to the final order. For example, a result [A, B, C]
                    // with C current becomes [C, B, A], giving index 0.
                    messages.addAll(list);
                    if (reverseOrder) {
                        Collections.reverse(messages);
                    }
                    findCurrentIndex();
                    setupPager();
                }

                // On failure or exception setupPager never runs, so pagerAdapter stays null and no
                // pages are shown.
                @Override
                public void onFailed(int code) {
                }

                @Override
                public void onException(Throwable e) {
                }
            });
        }

        // Paired with registerObservers(false) in onDestroy.
        registerObservers(true);

        barcodeScanner = BarcodeScanner.BarcodeHolder.scanner;

        // A zero width or height means no rect extra was given, so there is no entry animation.
        // Posting defers animateFromRect until the pager is laid out, because it measures the
        // pager's visible rect. The background fades in over 200 ms after a 200 ms offset, which
        // is when the 200 ms zoom ends.
        if (startRect.width() != 0 && startRect.height() != 0) {
            // 从起始矩形放大过渡，背景淡入
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    animateFromRect(viewPager, startRect);
                }
            });
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(200);
            alphaAnimation.setStartOffset(200);
            bgLayout.startAnimation(alphaAnimation);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through playExitAnimation so that the caller can receive the current image
        // bounds.
        playExitAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every observer and listener registered in onCreate is removed here, because the download
        // manager singleton would otherwise keep calling into this destroyed activity.
        registerObservers(false);
        if (future != null) {
            future.abort();
        }
        OriginImageDownloadManager downloadManager = OriginImageDownloadManager.getInstance();
        if (downloadManager.downloadListeners.contains(downloadListener)) {
            downloadManager.downloadListeners.remove(downloadListener);
        }
        if (downloadManager.progressListeners.contains(progressListener)) {
            downloadManager.progressListeners.remove(progressListener);
        }
    }

    protected void onPause() {
        super.onPause();
        // While playTransition is true, overridePendingTransition(0, 0) disables the default
        // activity transition. playExitAnimation clears the flag on its no-result path so the
        // default transition plays there.
        if (playTransition) {
            overridePendingTransition(0, 0);
        }
    }

    final void findCurrentIndex() {
        // Linear uuid search; the first match wins.
        for (int i = 0; i < messages.size(); i++) {
            IMMessage message = messages.get(i);
            if (TextUtils.equals(currentMessage.getUuid(), message.getUuid())) {
                currentIndex = i;
                break;
            }
        }
    }

    final void setupPager() {
        // The page listener is added after setCurrentItem, so the initial selection is not
        // delivered to it. The posted loadImageAt(currentIndex) covers the first page instead,
        // running after the pager has instantiated fragments so that getFragment can find it.
        pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentMessage is updated before loading because refreshOriginPanel and the menu
                // actions read it rather than the position.
                currentMessage = messages.get(position);
                loadImageAt(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                loadImageAt(currentIndex);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.more_action_menu:
            menuClick();
            break;
        case R.id.scan_origin_btn:
            if (this.currentMessage != null) {
                // Progress and completion for this toggle come back through progressListener and
                // downloadListener.
                OriginImageDownloadManager.getInstance().toggleDownload(currentMessage);
            }
            break;
        case R.id.download_origin_cancel:
        case R.id.download_origin_progress:
            if (this.currentMessage != null) {
                // Tasks are looked up by BitmapDecoder2.getOriginKey. Cancelling only sets the
                // task's cancelled flag, and the panel switches back to the scan button
                // immediately without waiting for the manager.
                String key = BitmapDecoder2.getOriginKey(currentMessage);
                OriginImageDownloadManager.DownloadTask task = OriginImageDownloadManager.getInstance().tasks.get(key);
                if (task != null) {
                    task.cancelled.set(true);
                }

                downloadOriginPanel.setVisibility(View.GONE);
                scanOriginBtn.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    /**
     * 刷新查看原图面板
     */
    private void refreshOriginPanel() {
        // The checks run in order. A non-image leaves the panel untouched. An outgoing or
        // already-downloaded image hides it. A size of zero or less hides it. Otherwise the panel
        // shows either the progress view, when the uuid is in downloadingUuids, or the scan
        // button.
        if (this.currentMessage == null || !(this.currentMessage.getAttachment() instanceof ImageAttachment)) {
            return;
        }
        //是否接收到的图片
        boolean incomingImage = this.currentMessage.getDirect() == MsgDirectionEnum.In;

        if (!incomingImage || BitmapDecoder2.isOriginDownloaded(this.currentMessage)) {
            this.showOriginPanel.setVisibility(View.GONE);
            return;
        }

        this.showOriginPanel.setVisibility(View.VISIBLE);

        // The panel is made visible before this check and hidden again when the size is unknown
        // (zero or less), so the button never shows without a size.
        long fileLen = BitmapDecoder2.getOriginSize(this.currentMessage);
        if (fileLen <= 0) {
            this.showOriginPanel.setVisibility(View.GONE);
            return;
        }

        boolean downloading = OriginImageDownloadManager.getInstance().downloadingUuids.contains(currentMessage.getUuid());
        if (downloading) {
            downloadOriginPanel.setVisibility(View.VISIBLE);
            scanOriginBtn.setVisibility(View.GONE);
        } else {
            downloadOriginPanel.setVisibility(View.GONE);
            scanOriginBtn.setVisibility(View.VISIBLE);
        }

        // The button label embeds the size text from FileUtil.formatSize, and it is refreshed even
        // while the progress view is showing.
        String str = getString(R.string.scan_origin_picture_text, FileUtil.formatSize(fileLen));
        this.scanOriginBtn.setText(str);
    }

    /**
     * fragments holds only the pages the pager currently has instantiated, keyed by position.
     * getFragment returns null for pages that are destroyed or not yet created, and every caller
     * checks for that.
     */
    private final class ImagePagerAdapter extends FragmentStatePagerAdapter {

        private SparseArray<ImageFragment> fragments = new SparseArray<ImageFragment>();

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public ImageFragment getFragment(int index) {
            return fragments.get(index);
        }

        @Override
        public Fragment getItem(int i) {
            // Each page gets a new ImageFragment built by newInstance from the message at that
            // position.
            return newInstance(messages.get(i), i);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem may hand back a restored fragment without calling getItem, so
            // recording here catches both new and restored pages.
            ImageFragment fragment = (ImageFragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Dropping the entry keeps getFragment from returning a fragment the pager has
            // released.
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            // The count follows messages, which is filled before setupPager creates this adapter.
            return messages.size();
        }
    }

    private void loadImageAt(int position) {
        // Out-of-range positions are ignored, for example when messages is still empty.
        if (!ListUtil.isInRange(messages, position)) {
            return;
        }
        LogUtil.info("image_scanner", "start load image");
        ImageFragment fragment = pagerAdapter.getFragment(position);
        if (fragment != null) {
            fragment.loadImage();
        }
        // The panel is refreshed from currentMessage, not from position, so callers must update
        // currentMessage first, as onPageSelected does.
        refreshOriginPanel();
    }

    public ImageFragment newInstance(IMMessage message, int index) {
        // Message and index travel in the arguments Bundle under "params_msg" and "params_index".
        // This lets the framework recreate the fragment from its arguments.
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putSerializable("params_msg", message);
        args.putInt("params_index", index);
        fragment.setArguments(args);
        return fragment;
    }

    // 注册/注销同步监听
    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        // The same flag registers or unregisters both observers in one call.
        service.observeMsgStatus(statusObserver, register);
        service.observeRevokeMessage(revokeObserver, register);
    }

    /**
     * 同步撤回消息
     */
    Observer<RevokeMsgNotification> revokeObserver = new Observer<RevokeMsgNotification>() {
        @Override
        public void onEvent(RevokeMsgNotification notification) {
            if (notification == null || notification.getMessage() == null) {
                return;
            }
            if (currentMessage == null) {
                return;
            }
            // Only a revoke of the image currently shown triggers the alert. The dialog's click
            // listener then finishes the activity.
            if (!notification.getMessage().isTheSame(currentMessage)) {
                return;
            }
            ConfirmDialog.showAlert(ExplorerIMImageActivity.this, R.string.revoke, R.string.revoke_msg_tips,
                    R.string.i_know, false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
        }
    };

    /**
     * 消息状态变化观察者
     */
    private Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            // The event is ignored unless it concerns the current message, the activity is alive,
            // the pager exists, the message is in the list, its page is instantiated and the
            // fragment is prepared.
            if (!message.isTheSame(currentMessage)) {
                return;
            }
            if (isDestroyedCompatible()) {
                return;
            }

            if (pagerAdapter == null) {
                return;
            }
            int index = indexOfMessage(message);
            if (index == -1) {
                return;
            }
            ImageFragment fragment = pagerAdapter.getFragment(index);
            if (fragment == null) {
                return;
            }
            if (!fragment.isPrepared) {
                return;
            }
            // The new attachment status is copied onto the page's own message before reloading, so
            // the fragment loads using the updated status.
            fragment.message.setAttachStatus(message.getAttachStatus());
            fragment.loadImage();
        }
    };

    // 更多操作菜单
    public void menuClick() {
        // Items are added in this order: share to contact, the save item and share. The QR
        // callback may add one more, directly or, when the sheet is already showing, followed by a
        // refresh.
        final ActionSheetDialog sheet = new ActionSheetDialog(this);
        sheet.setCancelable(true);
        sheet.setCanceledOnTouchOutside(true);
        sheet.addItem(R.string.menu_share_to_contact, new ActionSheetDialog.ActionSheetItemListener() {
            @Override
            public void onClick() {
                if (currentMessage != null) {
                    // The selector returns to onActivityResult with request code 1000.
                    ContactsSelector.select(ExplorerIMImageActivity.this, ContactsSelector.getTransmitOption(currentMessage.getSessionId(), currentMessage), 1000);
                }
            }
        });

        String imagePath = BitmapDecoder2.getMessagePath(currentMessage);
        // The scan runs on the current message's file path, and the callback ignores empty decode
        // results.
        barcodeScanner.scanFile(imagePath, new BarcodeScanner.DecodeCallback() {
            @Override
            public void onDecode(boolean isQRCode, final String content) {
                if (TextUtils.isEmpty(content)) {
                    return;
                }

                if (isQRCode) {
                    sheet.addItem(R.string.identify_qr_code, new ActionSheetDialog.ActionSheetItemListener() {
                        @Override
                        public void onClick() {
                            BarcodeScanner.startDecode(getContext(), content, false, null);
                        }
                    });
                } else if (sheet.isShowing()) {
                    sheet.addItem(getString(R.string.identify_qr_code),
                            getString(R.string.menu_share_to_contact), new ActionSheetDialog.ActionSheetItemListener() {
                        @Override
                        public void onClick() {
                            BarcodeScanner.startDecode(getContext(), content, false, null);
                        }
                    });
                    sheet.refresh();
                }
            }
        });

        sheet.addItem("", new ActionSheetDialog.ActionSheetItemListener() {
            @Override
            public void onClick() {
                // Saving goes through savePicture, which may only request permission on this tap.
                if (currentMessage != null) {
                    savePicture();
                }
            }
        });

        sheet.addItem(getString(R.string.share), new ActionSheetDialog.ActionSheetItemListener() {
            @Override
            public void onClick() {
                if (currentMessage != null) {
                    // Shares the current image's local path through ShareUtil with the
                    // WXSceneSession scene.
                    ShareUtil.getInstance(ExplorerIMImageActivity.this).shareImageUrlToWx(
                            BitmapDecoder2.getMessagePath(currentMessage), SendMessageToWX.Req.WXSceneSession, true);
                }
            }
        });

        sheet.show();
    }

    /**
     * Set from BarcodeScanner.BarcodeHolder.scanner in onCreate. menuClick relies on it being set.
     */
    protected BarcodeScanner barcodeScanner;

    public void savePicture() {
        // When permission is denied it is requested with request code 2 and the method returns, so
        // the save does not run on this tap.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            return;
        }
        FileUtil.openFileMessage(currentMessage, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results act. Request code 1000 is the contact selector opened from
        // menuClick.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
        case 1000:
            if (data != null) {
                if (singleImage && fileMessage != null) {
                    // 查看单张图片时，转发图片所属消息，而不是转发图片
                    MessageSender.send(this, data, fileMessage, null);
                } else {
                    MessageSender.send(this, data, currentMessage, null);
                }
            }
            break;

        default:
            break;
        }
    }

    /**
     * 播放退出动画
     */
    public void playExitAnimation() {
        // Returns early with no current message.
        if (currentMessage == null) {
            return;
        }

        Rect sourceRect = null;
        IMMessage sourceMessage = this.currentMessage;
        // Looks through MessageFragment.highlights for the entry whose message is the current one,
        // and takes that entry's bounds.
        for (int i = 0; i < MessageFragment.highlights.size(); i++) {
            if (currentMessage.isTheSame(MessageFragment.highlights.get(i).message)) {
                sourceRect = MessageFragment.highlights.get(i).bounds;
                break;
            }
        }

        // The bounds result is sent only when a matching highlight, the adapter and the current
        // page's fragment all exist, and the zoom check below passes. Any other case falls through
        // to a plain finish.
        if (sourceRect != null && sourceMessage != null && pagerAdapter != null) {
            ImageFragment fragment = pagerAdapter.getFragment(viewPager.getCurrentItem());
            if (fragment != null) {
                RectF rect = fragment.imageView.c();
                SubsamplingScaleImageView view = fragment.imageView;
                // Passes when view.f and view.a() differ by at most 0.2. For example, 1.1 against
                // 1.0 passes and 1.5 against 1.0 does not.
                boolean nonScaled = Math.abs(view.f - view.a()) <= 0.2F;
                if (nonScaled) {
                    Intent intent = new Intent();
                    intent.putExtra("message", currentMessage);
                    // The rect from fragment.imageView.c() is sent as four float extras: left,
                    // top, width and height. playTransition stays true, so onPause suppresses the
                    // default transition.
                    intent.putExtra("rect_left", rect.left);
                    intent.putExtra("rect_top", rect.top);
                    intent.putExtra("rect_width", rect.width());
                    intent.putExtra("rect_height", rect.height());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    return;
                }
            }
        }
        // Clearing playTransition stops onPause from suppressing the default transition, because
        // the caller receives no bounds here.
        this.playTransition = false;
        finish();
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        // Remote events are handed to BarcodeHandler.handleRemote with this activity.
        BarcodeHandler.handleRemote(this, remote, null);
    }

    private int indexOfMessage(IMMessage message) {
        // Same uuid match as findCurrentIndex, but it returns -1 when the message is absent.
        for (int i = 0; i < messages.size(); i++) {
            IMMessage msg = messages.get(i);
            if (TextUtils.equals(message.getUuid(), msg.getUuid())) {
                return i;
            }
        }
        return -1;
    }

    private OriginImageDownloadManager.DownloadListener2 downloadListener = new OriginImageDownloadManager.DownloadListener2() {
        @Override
        public void onDownloadSuccess(IMMessage message) {//下载成功
            // Downloads for other messages are ignored. Otherwise the current page shows the
            // origin image if that page is instantiated, and the panel is recomputed from
            // BitmapDecoder2's state.
            if (!currentMessage.isTheSame(message)) {
                return;
            }
            int index = indexOfMessage(currentMessage);
            if (index != -1) {
                ImageFragment fragment = pagerAdapter.getFragment(index);
                if (fragment != null) {
                    fragment.showOriginImage(currentMessage);
                }
            }
            refreshOriginPanel();
        }

        @Override
        public void onDownloadFailed() {//下载失败
            // The failure callback carries no message, so the toast appears whichever image is
            // current.
            ToastUtil.showToast(ExplorerIMImageActivity.this, "下载失败,请重试");
        }
    };

    private OriginImageDownloadManager.ProgressListener progressListener = new OriginImageDownloadManager.ProgressListener() {
        @Override
        public void onProgress(IMMessage message, long currentSize, long totalSize) {
            if (!currentMessage.isTheSame(message)) {
                return;
            }
            // The percentage is computed in float and truncated. For example, 512 of 2048 bytes
            // gives 0.25 × 100, shown as "25%".
            updateDownloadProgress((int) (currentSize / (float) totalSize * 100));
        }
    };

    private void animateFromRect(final View view, Rect startRect) {
        // getGlobalVisibleRect fills the rect in global coordinates and the point with the pager's
        // global origin. Offsetting by minus the point gives the visible area in the pager's own
        // coordinates.
        Rect imagePort = new Rect();
        Point point = new Point();
        viewPager.getGlobalVisibleRect(imagePort, point);
        imagePort.offset(-point.x, -point.y);
        float startRectRatio = (float) startRect.width() / startRect.height();
        float endImageRatio = (float) imagePort.width() / imagePort.height();
        // startRect is padded to the pager's aspect ratio around its centre, and scale maps the
        // pager's size onto it. Example: a 100×100 thumbnail with top 200 and a 1080×1920 pager
        // take the else branch. scale is 100/1080 ≈ 0.0926, the scaled height is about 177.8 and
        // offsetY is about 38.9, so top becomes 161 and bottom becomes 338.
        if (endImageRatio > startRectRatio) {
            this.scale = (float) startRect.height() / (float) imagePort.height();
            float targetLeft = scale * imagePort.width();
            float offsetX = (targetLeft - startRect.width()) / 2f;
            startRect.left = (int) (startRect.left - offsetX);
            startRect.right = (int) (startRect.right + offsetX);
        } else {
            this.scale = (float) startRect.width() / (float) imagePort.width();
            float targetRight = scale * imagePort.height();
            float offsetY = (targetRight - startRect.height()) / 2f;
            startRect.top = (int) (startRect.top - offsetY);
            startRect.bottom = (int) (startRect.bottom + offsetY);
        }

        // With the pivot at the top-left corner, scaling keeps that corner where the translation
        // puts it. The pager therefore starts over the padded thumbnail rect and grows to
        // imagePort over 200 ms.
        view.setPivotX(0);
        view.setPivotY(0);
        ObjectAnimator translateX = ObjectAnimator.ofFloat(
                view, "translationX", startRect.left, imagePort.left
        );
        ObjectAnimator translateY = ObjectAnimator.ofFloat(
                view, "translationY", startRect.top, imagePort.top
        );
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", scale, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", scale, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translateX).with(translateY).with(scaleX).with(scaleY);
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new DecelerateInterpolator());

        animatorSet.start();
    }

    private void updateDownloadProgress(int progress) {
        // A progress event that arrives while the progress view is hidden swaps it in for the scan
        // button first, then the text shows the percentage.
        if (downloadOriginPanel.getVisibility() == View.GONE) {
            scanOriginBtn.setVisibility(View.GONE);
            downloadOriginPanel.setVisibility(View.VISIBLE);
        }
        downloadOriginProgress.setText(progress + "%");
    }
}
