/*
 * Shows a full-screen pager of images given as web URLs or local file paths, and lets the user
 * mark, delete, share, QR-scan or save them. The static start methods pack the image list, the
 * start index, and an optional option object or header JSON into the intent; onCreate reads them
 * back, sets up the toolbar buttons the option enables, and hands the list to a pager adapter.
 * Page changes go through onPageSelected into updateTitle and updateCurrentImageView, which finds
 * the page view by its tag and loads the image with Universal Image Loader. currentIndex is the
 * shared state that the menu, share and save paths read to know which photo is in view. Sharing
 * and saving finish later, in onActivityResult or onRequestPermissionsResult, and both read
 * currentIndex again at that point.
 */
package im.yixin.b.qiye.common.media.picker.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.media.picker.adapter.PreviewPagerAdapter;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.ActionSheetDialog;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.imageview.ImageTouchListener;
import im.yixin.b.qiye.common.ui.views.imageview.MultiTouchZoomableImageView;
import im.yixin.b.qiye.common.util.ListUtil;
import im.yixin.b.qiye.common.util.ui.ActionBarHelper;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.common.util.sys.VersionUtil;
import im.yixin.app.qiye.common.util.file.FileUtil;
import im.yixin.qiye.module.barcode.BarcodeHandler;
import im.yixin.qiye.module.barcode.BarcodeScanner;
import im.yixin.b.qiye.module.selector.ContactsSelector;
import im.yixin.b.qiye.module.session.helper.MessageSender;
import im.yixin.b.qiye.module.teamsns.model.ResImage;
import im.yixin.b.qiye.module.teamsns.util.TeamsnsUtil;
import im.yixin.b.qiye.module.webview.TransferProxy;
import im.yixin.qiye.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 图片预览页
 */
public class PreviewUrlOrFileActivity extends TActionBarActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Request code used both for the storage read check in the menu and for the write check in
     * savePicture, so either grant lands in onRequestPermissionsResult, which retries
     * saveCurrentPicture.
     */
    private static final int REQUEST_PERMISSION_WRITE = 2;

    /**
     * Start page taken from the intent; it is the first page titled and loaded.
     */
    private int position = 0;               // 显示照片index
    /**
     * JSON object text of string pairs; parsed once into a map that is handed to the image loader
     * as the downloader extra.
     */
    private String header;
    List<ResImage> photos = new ArrayList<>();
    private PreviewImageOption option;      // 操作选项
    private ImageView moreActionMenu;
    private ImageButton selectButton;
    private TextView deleteButton;
    private int photoCount;                // 共多少张照片
    /**
     * Index whose image was last loaded into its page, or -1 when none is. It stops the same page
     * from being reloaded and tells the menu, share and save paths which photo is in view.
     */
    private int currentIndex = -1;          // 当前显示照片index
    /**
     * Used by saveCurrentPicture while currentIndex is still negative.
     */
    private int fallbackIndex = -1;
    private BarcodeScanner barcodeScanner;
    /**
     * Built on the first image load and reused for every later page.
     */
    private DisplayImageOptions displayOptions;

    PreviewPagerAdapter adapter;
    ViewPager viewPager;

    /**
     * Converts the string paths to ResImage items. When clearTop is true it adds
     * FLAG_ACTIVITY_NEW_TASK, which Android requires when context is not an Activity.
     */
    public static void start(Context context, ArrayList<String> photos, int position, boolean clearTop) {
        Intent intent = new Intent(context, PreviewUrlOrFileActivity.class);
        intent.putExtra("photos", ResImage.convertToList(photos));
        intent.putExtra("position", position);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, ArrayList<String> photos, int position) {
        Intent intent = new Intent(context, PreviewUrlOrFileActivity.class);
        intent.putExtra("photos", ResImage.convertToList(photos));
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * header must be a JSON object text; setImageView parses it into a map for the image loader.
     */
    public static void start(Context context, ArrayList<String> photos, int position, String header) {
        Intent intent = new Intent(context, PreviewUrlOrFileActivity.class);
        intent.putExtra("photos", ResImage.convertToList(photos));
        intent.putExtra("position", position);
        intent.putExtra("header", header);
        context.startActivity(intent);
    }

    /**
     * For callers that need the marked images back: when the option has haveSelectFunction set,
     * onBackPressed returns them under RESULT_IMAGE.
     */
    public static void startForResult(Activity activity, int requestCode, ArrayList<ResImage> photos, int position, PreviewImageOption option) {
        Intent intent = new Intent(activity, PreviewUrlOrFileActivity.class);
        intent.putExtra("photos", photos);
        intent.putExtra("position", position);
        intent.putExtra("option", option);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Context context, ArrayList<ResImage> photos, int position, PreviewImageOption option) {
        Intent intent = new Intent(context, PreviewUrlOrFileActivity.class);
        intent.putExtra("photos", photos);
        intent.putExtra("position", position);
        intent.putExtra("option", option);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setHomeAsUpIndicator(R.drawable.arrow);
        }

        // If there is no "option" extra, option stays null and getOption supplies the defaults.
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        header = intent.getStringExtra("header");
        photos = (ArrayList<ResImage>) intent.getSerializableExtra("photos");
        option = (PreviewImageOption) intent.getSerializableExtra("option");
        photoCount = photos.size();

        // titlebar
        View rightView = ActionBarHelper.addRightView(this, R.layout.nim_action_bar_right_picker_preview, ActionBar.LayoutParams.WRAP_CONTENT);
        selectButton = (ImageButton) rightView.findViewById(R.id.picker_image_preview_photos_select);
        deleteButton = (TextView) rightView.findViewById(R.id.picker_image_preview_photos_delete);

        // The toggle flips the selected flag of the page in view and repaints its check icon; it
        // does nothing when the pager index is out of range.
        if (!getOption().isShowCheckSelected) {
            selectButton.setVisibility(View.GONE);
        } else {
            selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int current = viewPager.getCurrentItem();
                    if (TeamsnsUtil.isInListRange(photos, current)) {
                        photos.get(current).selected = !photos.get(current).selected;
                        updateSelectedView(current);
                    }
                }
            });
        }

        if (getOption().isShowDeleteMenu) {
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int current = viewPager.getCurrentItem();
                    if (TeamsnsUtil.isInListRange(photos, current)) {
                        photos.remove(current);
                    }
                    // 最后一张照片被删除时
                    if (TeamsnsUtil.listEmpty(photos)) {
                        onBackPressed();
                        return;
                    }
                    // Rebuilding the adapter over the shorter list recreates the pages so their
                    // tags match the new indexes; the pager then steps back one page. Example with
                    // [A,B,C] viewing C at 2: C is removed, current becomes 1, the pager moves to
                    // B and the page-change callback loads it. Viewing A at 0: current becomes -1,
                    // which is out of range, so the code falls through and loads index 0 directly.
                    viewPager.removeAllViews();
                    adapter = new PreviewPagerAdapter(PreviewUrlOrFileActivity.this, photos, getLayoutInflater(),
                            PreviewUrlOrFileActivity.this);
                    viewPager.setAdapter(adapter);
                    current -= 1;
                    if (TeamsnsUtil.isInListRange(photos, current)) {
                        viewPager.setCurrentItem(current);
                        if (current != 0) {
                            return;
                        }
                    }
                    // Reached when the target is index 0. Setting currentIndex and calling
                    // setImageView directly skips updateCurrentImageView, whose same-index check
                    // would block the load if currentIndex was already 0. A fresh adapter that is
                    // already on item 0 may also raise no page-change callback.
                    currentIndex = 0;
                    View imageLayout = viewPager.findViewWithTag(0);
                    if (imageLayout != null) {
                        String path = photos.get(0).getPath();
                        setImageView(path, imageLayout);
                    }
                    updateTitle(0);
                }
            });
        } else {
            deleteButton.setVisibility(View.GONE);
        }

        moreActionMenu = (ImageView) findViewById(R.id.more_action_menu);
        if (getOption().isShowImageMenu) {
            moreActionMenu.setVisibility(View.VISIBLE);
            moreActionMenu.setOnClickListener(this);
        } else {
            moreActionMenu.setVisibility(View.GONE);
        }

        viewPager = (ViewPager) findViewById(R.id.picker_image_preview_viewpager);
        viewPager.setOnPageChangeListener(this);
        // Keeps two pages on each side built, so findViewWithTag can find a neighbouring page
        // right after a swipe.
        viewPager.setOffscreenPageLimit(2);
        adapter = new PreviewPagerAdapter(this, photos, getLayoutInflater(), this);
        viewPager.setAdapter(adapter);

        // The pager may not have built its pages yet here, so updateCurrentImageView can fall back
        // to its delayed retry.
        updateTitle(position);
        viewPager.setCurrentItem(position);
        updateCurrentImageView(position);

        VersionUtil.fitStatusBar(moreActionMenu);

        barcodeScanner = BarcodeScanner.BarcodeHolder.scanner;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageSelected(int position) {
        updateTitle(position);
        pageSelected = true;
        updateCurrentImageView(position);
    }

    /**
     * Recounts the photos because deletions shrink the list. Example: position 2 of 5 photos shows
     * "3/5". An empty list clears the title.
     */
    private void updateTitle(int position) {
        photoCount = photos.size();
        if (photoCount <= 0) {
            setTitle("");
        } else {
            this.updateSelectedView(position);
            this.setTitle((position + 1) + "/" + photoCount);
        }
    }

    /**
     * Changes only the check icon; out-of-range positions such as -1 are ignored.
     */
    public void updateSelectedView(int position) {
        if (TeamsnsUtil.isInListRange(photos, position)) {
            selectButton.setImageResource(photos.get(position).selected ? R.drawable.nim_picker_image_selected : R.drawable.nim_picker_image_normal);
        }
    }

    /**
     * 有选择功能时，返回前回传选中的图片
     */
    @Override
    public void onBackPressed() {
        // With haveSelectFunction set, back returns RESULT_OK with the selected images instead of
        // a plain back. The delete handler also ends here when the last photo is removed.
        if (getOption().haveSelectFunction) {
            Intent i = new Intent();
            putSelectedResult(i);
            setResult(RESULT_OK, i);
            finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Loads the image of page index once per change. It returns early when photos is null, when
     * index is positive and past the end, or when that index is already loaded.
     */
    public void updateCurrentImageView(final int index) {
        if (photos == null || index > 0 && index >= photos.size()) {
            return;
        }
        if (currentIndex == index) {
            return;
        }
        currentIndex = index;

        // 根据特定的Index找到View来显示，找不到时稍后重试
        View current = viewPager.findViewWithTag(index);

        // The page view may not exist yet because the pager has not built it, so the load is
        // retried after 300 ms.
        if (current == null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Retried only while this index is still the current one; the reset lets the
                    // call past the same-index check.
                    if (currentIndex == index) {
                        currentIndex = -1;
                        updateCurrentImageView(index);
                    }
                }
            }, 300);
        } else {
            setImageView(photos.get(index).getPath(), current);
        }
    }

    /**
     * Sets up the zoomable image view inside a page layout and starts loading path into it, with a
     * progress view shown while loading.
     */
    public void setImageView(String path, View view) {
        // A null path becomes empty so the startsWith checks below do not throw.
        if (path == null) {
            path = "";
        }
        final View progress = view.findViewById(R.id.progress);
        final MultiTouchZoomableImageView imageView = (MultiTouchZoomableImageView) view.findViewById(R.id.imageView);
        imageView.setParentPager(viewPager);
        imageView.setTouchListener(new ImageTouchListener() {
            @Override
            public void onTap() {
                if (getOption().touchExit) {
                    finish();
                }
            }

            @Override
            public void onExit() {
                if (!getOption().touchExit || progress.getVisibility() == View.VISIBLE) {
                    return;
                }
                finish();
            }

            @Override
            public void onLongPress() {
            }
        });
        imageView.zoomEnabled = false;

        // Because the options are cached in displayOptions, the header map is parsed once per
        // activity. Memory and disk caching are on; the share, save and QR paths rely on this
        // because they read web images from the disk cache.
        if (displayOptions == null) {
            Map<String, String> headerMap = null;
            if (header != null) {
                headerMap = (Map<String, String>) JSON.parse(header);
            }
            displayOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.preview_pic_default)
                    .showImageOnFail(R.drawable.preview_pic_default)
                    .showImageOnLoading(R.drawable.preview_pic_default)
                    .imageScaleType(ImageScaleType.NONE)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .extraForDownloader(headerMap)
                    .build();
        }
        String url = path;
        if (!path.startsWith("http")) {
            url = "file://" + path;
        }
        // The progress view is shown when loading starts and hidden on both success and failure;
        // the first touch listener's onExit reads its visibility.
        ImageLoader.getInstance().displayImage(url, new ImageViewAware(imageView), displayOptions, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                super.onLoadingStarted(imageUri, view);
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                progress.setVisibility(View.GONE);
                imageView.resetZoom();
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
                progress.setVisibility(View.GONE);
            }

        });
        // This listener is set after loading starts. A long press opens the same menu as the
        // toolbar button, and onExit finishes the activity.
        imageView.setTouchListener(new ImageTouchListener() {
            @Override
            public void onTap() {
            }

            @Override
            public void onExit() {
                finish();
            }

            @Override
            public void onLongPress() {
                showMoreMenu();
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.more_action_menu) {
            showMoreMenu();
        }
    }

    /**
     * Builds an action sheet for the photo at currentIndex: a share item, QR items added as the
     * scan decodes, and a save item. The scanFile callback can run after show(), which is why the
     * non-QR branch refreshes a sheet that is already showing.
     */
    private void showMoreMenu() {
        final ActionSheetDialog actionSheet = new ActionSheetDialog(this);
        actionSheet.setCancelable(true);
        actionSheet.setCanceledOnTouchOutside(true);
        actionSheet.addItem(R.string.menu_share_to_contact, new ActionSheetDialog.ActionSheetItemListener() {
            @Override
            public void onClick() {
                // For a web image, sharing needs its disk-cached file; when the file is there it
                // opens the contact picker with request code 100, and onActivityResult sends the
                // image.
                String path = photos.get(currentIndex).getPath();
                if (path.startsWith("http")) {
                    File imageFile = ImageLoader.getInstance().getDiskCache().get(path);
                    if (imageFile != null) {
                        ContactsSelector.select(PreviewUrlOrFileActivity.this,
                                ContactsSelector.getTransmitOption("", ""), 100);
                    } else {
                        ToastUtil.show(PreviewUrlOrFileActivity.this, "正在展示图片请稍后再试");
                    }
                } else {
                    File imageFile = new File(path);
                    ContactsSelector.select(PreviewUrlOrFileActivity.this,
                            ContactsSelector.getTransmitOption("", ""), 100);
                }
            }
        });

        // 解析二维码
        String path = photos.get(currentIndex).getPath();
        // A web image is scanned from its disk-cached file when one exists; otherwise the URL
        // string itself is passed to the scanner.
        if (path.startsWith("http")) {
            File imageFile = ImageLoader.getInstance().getDiskCache().get(path);
            if (imageFile != null) {
                path = imageFile.getAbsolutePath();
            }
        }

        barcodeScanner.scanFile(path, new BarcodeScanner.DecodeCallback() {
            @Override
            public void onDecode(boolean isQR, final String content) {
                // An empty decode result adds nothing. QR content gets an item that opens the
                // decoded content; other barcode content is added only while the sheet is still
                // showing.
                if (!TextUtils.isEmpty(content)) {
                    if (isQR) {
                        actionSheet.addItem(R.string.identify_qr_code, new ActionSheetDialog.ActionSheetItemListener() {
                            @Override
                            public void onClick() {
                                BarcodeScanner.startDecode(getContext(), content, false, null);
                            }
                        });
                    } else {
                        if (actionSheet.isShowing()) {
                            actionSheet.addItem(getString(R.string.identify_qr_code), getString(R.string.menu_share_to_contact),
                                    new ActionSheetDialog.ActionSheetItemListener() {
                                        @Override
                                        public void onClick() {
                                            BarcodeScanner.startDecode(getContext(), content, false, null);
                                        }
                                    });
                            actionSheet.refresh();
                        }
                    }
                }
            }
        });

        // The save item checks storage read permission first. If it is not yet granted, the
        // request result resumes the save in onRequestPermissionsResult.
        actionSheet.addItem("", new ActionSheetDialog.ActionSheetItemListener() {
            @Override
            public void onClick() {
                if (requestPermission(REQUEST_PERMISSION_WRITE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    saveCurrentPicture();
                }
            }
        });
        actionSheet.show();
    }

    /**
     * Saves web images only, from the image loader's disk cache; a local path is reported as
     * already on the phone. A cache miss means the image is still loading, so the user is told to
     * try again later.
     */
    private void saveCurrentPicture() {
        if (currentIndex < 0) {
            currentIndex = fallbackIndex;
        }

        if (!ListUtil.isInRange(photos, currentIndex)) {
            return;
        }

        String path = photos.get(currentIndex).getPath();
        // The file extension comes from the photo's mime type and is passed to the save helper.
        String extension = FileUtil.getExtensionByMimeType(photos.get(currentIndex).getMime());
        if (path.startsWith("http")) {
            File imageFile = ImageLoader.getInstance().getDiskCache().get(path);
            if (imageFile != null) {
                savePicture(imageFile.getAbsolutePath(), imageFile.getName(), extension);
                ToastUtil.show(this, "已保存到手机相册");
            } else {
                ToastUtil.show(this, "正在展示图片请稍后再试");
            }
        } else {
            ToastUtil.show(this, "本地图片已存在");
        }
    }

    /**
     * Below API 23 it returns true directly. Otherwise a denied permission starts the system
     * request and returns false, so the caller must wait for onRequestPermissionsResult.
     */
    public boolean requestPermission(final int requestCode, String permission) {
        if (VersionUtil.isAtLeast(23)) {
            if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION_WRITE) {
            // Only the first grant result is read, because each request here asks for a single
            // permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveCurrentPicture();
            } else {
                ConfirmDialog.show(this, R.string.permission_dialog_title, R.string.open_ablum_permission,
                        R.string.login_kickout_ok, true, null);
            }
        }
    }

    /**
     * -1 is PackageManager.PERMISSION_DENIED. When write access is missing, it requests it under
     * REQUEST_PERMISSION_WRITE and returns without saving; the grant comes back through
     * saveCurrentPicture.
     */
    public void savePicture(String path, String fileName, String extension) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
            ActivityCompat.requestPermissions(PreviewUrlOrFileActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_WRITE);
            return;
        }
        FileUtil.saveImageWithNotify(this, path, fileName, extension);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100 is the request code the share item passes to ContactsSelector; data carries the
        // picked contacts on to MessageSender.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (!ListUtil.isInRange(photos, currentIndex)) {
                return;
            }
            String path = photos.get(currentIndex).getPath();
            File imageFile;

            if (path.startsWith("http")) {
                imageFile = ImageLoader.getInstance().getDiskCache().get(path);
            } else {
                imageFile = new File(path);
            }

            // The file must exist on disk, so a web image that is not in the disk cache sends
            // nothing.
            if (imageFile != null && imageFile.exists()) {
                IMMessage message = MessageBuilder.createImageMessage(null, null, imageFile);
                ImageAttachment imageAttachment = (ImageAttachment) message.getAttachment();
                String mime = photos.get(currentIndex).getMime();
                // A web image takes its mime from the ResImage but is also checked by decoding its
                // bounds, so a GIF is sent as image/gif. "jpeg" is the default passed to
                // getExtensionOrDefault.
                if (path.startsWith("http") && FileUtil.isGifByDecodeBounds(imageFile.getAbsolutePath())) {
                    mime = "image/gif";
                }
                imageAttachment.setExtension(FileUtil.getExtensionOrDefault(mime, "jpeg"));
                MessageSender.send(this, data, message, new TransferProxy() {

                });
            }
        }
    }

    ////PreviewImageOption///////////////////// 预览页配置//////////////////////////////////////////////////////////////////////////

    public static class PreviewImageOption implements Serializable {

        /**
         * Defaults: image menu shown, check button hidden, tap exits, no selection result, delete
         * button hidden.
         */
        public boolean isShowImageMenu = true;
        public boolean isShowCheckSelected = false;
        public boolean touchExit = true;
        public boolean haveSelectFunction = false;
        public boolean isShowDeleteMenu = false;

        public static PreviewImageOption build() {
            return new PreviewImageOption();
        }
    }

    /**
     * Creates default options when the intent had none, as with the start overloads that take
     * string paths, so callers never get null.
     */
    public PreviewImageOption getOption() {

        if (option == null) {
            option = new PreviewImageOption();
        }
        return option;
    }

    private boolean pageSelected = false;

    /**
     * Returns the marked images in list order, including marks toggled on this screen; the list is
     * empty when nothing is marked.
     */
    private void putSelectedResult(Intent intent) {
        //放回选择的大图，包括修改的状态
        ArrayList<ResImage> selectList = new ArrayList<ResImage>();

        for (int i = 0; i < photos.size(); i++) {
            ResImage item = photos.get(i);
            if (item.selected) {
                selectList.add(item);
            }
        }
        intent.putExtra(RESULT_IMAGE, selectList);
    }

    public static final String RESULT_IMAGE = "image_list_result";

    /**
     * Forwards every remote event to BarcodeHandler together with this activity.
     */
    @Override
    public void onReceiveRemote(Remote remote) {
        BarcodeHandler.handleRemote(this, remote, null);
    }
}
