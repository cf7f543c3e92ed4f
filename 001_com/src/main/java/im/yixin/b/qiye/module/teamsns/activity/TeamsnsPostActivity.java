/*
 * Composes a team feed post from text, up to nine images, an optional link taken from the
 * clipboard and an optional topic. onCreate reads the intent, binds views, seeds the thumbnail
 * grid with a "+" entry and wires the listeners. Picked or shot images are decoded on a background
 * executor, saved as JPEG temp files and thumbnailed, then added on the main thread to mImageList
 * (what gets posted) and mImageThumbList (what the grid shows) and handed to ResUploadManager. A
 * text watcher and an adapter observer keep mCanPost and the send button in step. Sending caches a
 * draft, calls TeamsnsProtocol.postFeed with either the images or the parsed link, and finishes.
 */
package im.yixin.b.qiye.module.teamsns.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.executor.AppExecutors;
import im.yixin.b.qiye.common.media.picker.ImagePicker;
import im.yixin.b.qiye.common.media.picker.activity.PreviewImageFromCameraActivity;
import im.yixin.b.qiye.common.media.picker.activity.PreviewUrlOrFileActivity;
import im.yixin.b.qiye.common.media.picker.model.PhotoInfo;
import im.yixin.b.qiye.common.media.picker.model.SelectedPhotoStore;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.ActionSheetDialog;
import im.yixin.b.qiye.common.ui.views.dialog.CommonDialog;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.util.image.BitmapDecoder;
import im.yixin.b.qiye.common.util.ui.ActionBarHelper;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.common.util.sys.VersionUtil;
import im.yixin.biz.qiye.common.util.storage.StorageFileType;
import im.yixin.biz.qiye.common.util.storage.StorageHelper;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.image.ImageLoadHelper;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.session.helper.ImageSendHelper;
import im.yixin.b.qiye.module.teamsns.adapter.LinkViewHolder;
import im.yixin.b.qiye.module.teamsns.adapter.PostImageThumbsAdapter;
import im.yixin.b.qiye.module.teamsns.cache.FeedDraftCache;
import im.yixin.b.qiye.module.teamsns.cache.SnsContentViewCache;
import im.yixin.b.qiye.module.teamsns.model.FeedDraft;
import im.yixin.b.qiye.module.teamsns.model.ResImage;
import im.yixin.b.qiye.module.teamsns.model.TSTopic;
import im.yixin.b.qiye.module.teamsns.model.UrlShare;
import im.yixin.b.qiye.module.teamsns.protocol.ResUploadManager;
import im.yixin.b.qiye.module.teamsns.protocol.TeamsnsProtocol;
import im.yixin.b.qiye.module.teamsns.protocol.clipboarddetect.ClipBoardDetectManager;
import im.yixin.b.qiye.module.teamsns.protocol.clipboarddetect.task.UrlTask;
import im.yixin.b.qiye.module.teamsns.util.BitmapImageLoader;
import im.yixin.b.qiye.module.teamsns.util.TeamsnsUtil;
import im.yixin.b.qiye.module.teamsns.widget.MyGridView;
import im.yixin.b.qiye.module.teamsns.widget.SnsEditText;
import im.yixin.b.qiye.nim.NimKit;
import im.yixin.qiye.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 发布
 */
public class TeamsnsPostActivity extends TActionBarActivity implements View.OnClickListener {
    private static final String IMAGE_LIST_RETURN   = "IMAGE_LIST_RETURN";
    /**
     * Request code for PreviewImageFromCameraActivity, which startPreviewPhoto opens. Its result
     * can carry RESULT_SEND, which adds the image, or RESULT_RETAKE, which reopens the camera.
     */
    public static final int     PREVIEW_PICTURE_BACK        = 102;
    /**
     * Request code for PreviewUrlOrFileActivity, which skipToImagePreview opens. Its result
     * carries "image_list_result", the images that remain after the user deletes some.
     */
    public static final int     PREVIEW_IMAGE_EXPLORER_BACK = 103;
    /**
     * 发布的图片最大数量
     */
    public static final int SELECT_PICTURE_MAX      = 9;
    /**
     * 请求码拍照
     */
    public static final int TAKE_PICTURE_FROM_CAMERA = 0x65;
    /**
     * Despite its name, this is the permission request code for CAMERA in pickNewImage.
     * onRequestPermissionsResult maps a grant under this code back to takePhotoFromCamera.
     */
    protected static final int PUBLISH_PICTURE_FROM_LOCAL  = 0x03;

    /**
     * 请求码查看大图
     */
    public static final int REQUEST_CODE_REVIEW_PHOTO = 0x3EA;
    /**
     * 请求码从本地图库中选择
     */
    public static final int REQUEST_CODE_SELECTFROM_LOCAL   = 0x64;
    /**
     * Request code for TeamSnsTopicsActivity. The result extra "topics" holds a single TSTopic,
     * which may be null.
     */
    public static final int REQUEST_CODE_TOPICS = 0x3EB;

    /**
     * Boolean extra. When true, the clipboard link is parsed at once, its delete button stays
     * hidden, and a link already posted is still offered. parseIntent also uses the mere presence
     * of this key to pull the webpage content.
     */
    public static final String PARAM_AUTO_LOAD_URL = "auto_load_url";
    /**
     * Serializable TSTopic extra. When present, initTopic preselects this topic and locks the
     * topic picker.
     */
    public static final String PARAM_TOPIC_BEAN = "topic_bean";

    private SnsEditText mTextMsgEdit;

    private ImageView      iv_take_photo;
    private ImageView      iv_from_album;
    private MyGridView     mImageListView;
    private TextView       mTopicsTextView;
    private BitmapImageLoader         mImageLoader;
    /**
     * Images that will be posted, one ResImage per successfully loaded file. addImage caps the
     * list at SELECT_PICTURE_MAX and keeps it sorted with ResImage.compare. It is passed to
     * postFeed and to the draft.
     */
    private ArrayList<ResImage>       mImageList;
    /**
     * Backing list of the grid adapter. It holds one thumbnail entry per image, plus a pathless
     * ResImage that renders the "+" cell while fewer than SELECT_PICTURE_MAX images exist. Entries
     * with a null path count as that placeholder everywhere in this class.
     */
    private ArrayList<ResImage>       mImageThumbList;
    private PostImageThumbsAdapter    mImageThumbsAdapter;
    private AtomicInteger             mImagePosition = new AtomicInteger(0);//累加已添加图片的位置
    /**
     * Maps image id to ResImage for every image that has finished loading. It limits how many
     * gallery picks are started and decides which thumbnails survive a return from the preview
     * screen.
     */
    private HashMap<String, ResImage> mSnsResMap     = new HashMap<String, ResImage>();
    private boolean                   mIsInputShow;
    private TextView                  sendBtn;
    private LinearLayout              shareFeedContainer;
    private View                      shareFeedContent;
    private View deleButton;
    /**
     * Shared display options for the link card's preview image: cached in memory and on disk,
     * decoded as RGB_565, with a loading drawable shown during the load and a default icon shown
     * on failure or for an empty URI.
     */
    private static DisplayImageOptions linkImageOption = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).showImageOnLoading(R.drawable.im_picture_image_loading)
            .showImageOnFail(R.drawable.g_image_load_default_icon).showImageForEmptyUri(R.drawable.g_image_load_default_icon).resetViewBeforeLoading(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    private ProgressBar mProgressBar;
    private ImageView mLinkImage;

    /**
     * Mirrors the send button's enabled state as set by updateSendState. confirmExit asks before
     * discarding only when this is true.
     */
    private boolean mCanPost;
    private List<TSTopic> mTopics = null;
    private View mTopicsLayout, mTopicSelectArrow;
    /**
     * The parsed link share. While it is non-null, the send button posts the link through
     * handleShareLink and ignores any images.
     */
    private UrlShare mLink = null;
    /**
     * Filled in parseIntent from AccountHelper. The stored value is then reset to an empty string
     * so that it is read only once.
     */
    private String mWebpageContentForUrl;//由其他页面转入的网页内容

    private boolean mAutoLoadUrl;
    /**
     * Tag value put on the link card's delete button. The click handler acts only while the tag
     * equals this value.
     */
    private final int FLAG_DELETE = 1;

    private TSTopic mTopicBean = null;
    /**
     * Main-looper handler. addImage uses it to return from the worker thread, and the send button
     * uses it to delay finish.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isOnlyText = true;

    public static final void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TeamsnsPostActivity.class);
        context.startActivity(intent);
    }

    /**
     * The boolean is stored even when false, so parseIntent's hasExtra check also fetches the
     * webpage content for every launch through this overload.
     */
    public static final void start(Context context, boolean autoLoadUrl) {
        Intent intent = new Intent();
        intent.setClass(context, TeamsnsPostActivity.class);
        intent.putExtra(PARAM_AUTO_LOAD_URL, autoLoadUrl);
        context.startActivity(intent);
    }

    public static final void start(Context context, TSTopic topicbean) {
        Intent intent = new Intent();
        intent.setClass(context, TeamsnsPostActivity.class);
        intent.putExtra(PARAM_TOPIC_BEAN, topicbean);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teamsns_write_post_msg);
        // Order matters here. parseIntent must run first because initComponents (through
        // initShareContents) reads mAutoLoadUrl and initTopic reads mTopicBean. initView must run
        // before initImageList and initComponents because both use the views it finds.
        parseIntent();
        initView();
        initImageList();
        initComponents();
        initTopic();
    }

    @Override
    public void onReceiveRemote(Remote remote) {
    }

    /**
     * Asks for confirmation only when there is something postable. When the user confirms, the
     * activity finishes with RESULT_CANCELED; otherwise it finishes directly.
     */
    private void confirmExit() {
        if (mCanPost) {
            final CommonDialog alertDialog = new CommonDialog(TeamsnsPostActivity.this);
            alertDialog.setTitle(getString(R.string.teamsns_title));
            alertDialog.setMessage(getString(R.string.sns_write_msg_abandon));
            alertDialog.addNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });

            alertDialog.addPositiveButton(getString(R.string.ok), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    setResult(RESULT_CANCELED);
                    TeamsnsPostActivity.this.finish();
                }
            });

            alertDialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the possible dialog so that the dialog is not shown behind
        // it.
        hideInputLayout();
        confirmExit();
    }

    private void hideInputLayout() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mTextMsgEdit.getWindowToken(), 0);
        mIsInputShow = false;
    }

    /**
     * The post is sendable when the text is not blank, when mImageList holds at least one image,
     * or when a link has been parsed. For example, text of only spaces with no images and no link
     * leaves the button disabled, while the same text plus one image enables it.
     */
    private void updateSendState() {
        String editText = mTextMsgEdit.getEditableText().toString();
        boolean hasContent = !(editText == null || TextUtils.isEmpty(editText.trim()));
        if (mImageList == null || mImageList.size() == 0) {
        } else {
            hasContent = true;
        }

        // 链接分享
        if (mLink != null) {
            hasContent = true;
        }
        mCanPost = hasContent;
        sendBtn.setEnabled(hasContent);
    }

    private void initImageList() {
        // add button "+"
        mImageList = new ArrayList<ResImage>();
        mImageThumbList = new ArrayList<ResImage>();
        imageThumbListAddInsertItem();

        mImageThumbsAdapter = new PostImageThumbsAdapter(mImageThumbList, TeamsnsPostActivity.this);
        mImageThumbsAdapter.preapareItemSize(4, 18, 14);
        // Every notifyDataSetChanged on the grid adapter re-evaluates send state, so adding or
        // deleting images enables or disables sending without extra calls.
        mImageThumbsAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                updateSendState();
            }
        });
        mImageListView.setAdapter(mImageThumbsAdapter);
    }


    private void initComponents() {
        mTextMsgEdit.addTextChangedListener(new TextWatcher() {
            int count;
            int start;
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendState();
            }
        });

        mTextMsgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsInputShow) {
                    hideInputLayout();
                } else {
                }
            }
        });

        mImageListView.setForbidScroll(true);
        mImageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder has a null path, so tapping it opens the image source menu.
                // Tapping any real thumbnail opens the preview at that grid position.
                if (mImageThumbList.get(position).getPath() == null) {
                    pickNewImage();
                } else {
                    skipToImagePreview(position);
                }
            }
        });

        initShareContents();
    }

    /**
     * 初始化标签
     *
     */
    private void initTopic() {
        // A fixed topic exists only when the activity was started with PARAM_TOPIC_BEAN. In that
        // case the topic is selected and the picker row is disabled, unclickable and shown without
        // its arrow.
        if(mTopicBean == null)
            return;

        selectTopic(mTopicBean);

        mTopicsLayout.setOnClickListener(null);
        mTopicsLayout.setEnabled(false);
        mTopicsTextView.setEnabled(false);
        mTopicSelectArrow.setVisibility(View.INVISIBLE);
    }

    private void skipToImagePreview(int position) {
        // With no images yet there is nothing to preview. The position argument is used as an
        // index into mImageList.
        if (TeamsnsUtil.listEmpty(mImageList)) {
            return;
        }
        ArrayList<String> filePaths = new ArrayList<String>();
        for (ResImage simpleImage : mImageList) {
            filePaths.add(simpleImage.getPath());
        }
        // The preview is set up so that touching exits and images can be deleted; the
        // PREVIEW_IMAGE_EXPLORER_BACK branch then prunes the local lists to match.
        PreviewUrlOrFileActivity.PreviewImageOption option = PreviewUrlOrFileActivity.PreviewImageOption.build();
        option.isShowImageMenu = false;
        option.touchExit = true;
        option.isShowCheckSelected = false;
        option.haveSelectFunction = true;
        option.isShowDeleteMenu = true;
        PreviewUrlOrFileActivity.startForResult(this, PREVIEW_IMAGE_EXPLORER_BACK, mImageList, position, option);
    }

    /**
     * 分享链接
     */
    private void initShareContents() {
        // Reads a URL from the clipboard without consuming it. If there is none, the link card
        // stays hidden and the post is limited to text and images.
        final ClipBoardDetectManager clipBoardDetectManager = ClipBoardDetectManager.getInstance();
        final String url = clipBoardDetectManager.hasUrlInClipboard(false);
        if (TextUtils.isEmpty(url)) {
            shareFeedContainer.setVisibility(View.GONE);
            return;
        }

        // 剪切板里的链接已经发布提示不显示
        String hasPostedUrl = FNPreferences.WORKSNS_HAS_POST_URL.getString("");
        // If the clipboard URL equals the one stored as last posted, the card is hidden, unless
        // auto-load was requested. For example, with the same URL and auto_load_url true, the card
        // is still shown.
        if (TextUtils.equals(hasPostedUrl, url) && !mAutoLoadUrl) {
            shareFeedContainer.setVisibility(View.GONE);
            return;
        }

        shareFeedContainer.setVisibility(View.VISIBLE);
        // The card view comes from SnsContentViewCache and is attached inside shareFeedContainer.
        // The delete button is then looked up on the activity's whole view tree.
        shareFeedContent = SnsContentViewCache.getInstance().getView(TeamsnsPostActivity.this, R.layout.view_shared_sns_news_layoutmessage, shareFeedContainer);
        deleButton = findViewById(R.id.delete_button);
        deleButton.setTag(FLAG_DELETE);
        mProgressBar = (ProgressBar) shareFeedContent.findViewById(R.id.load_progress);


        final LinkViewHolder viewHolder = new LinkViewHolder(shareFeedContent);
        deleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cancelling drops any parse still running, clears mLink, and shows the image grid
                // again. A link post and an image post are mutually exclusive in this screen.
                if ((int) deleButton.getTag() == FLAG_DELETE) {
                    //取消该链接分享
                    shareFeedContainer.setVisibility(View.GONE);
                    clipBoardDetectManager.stopUrlTitleParseTaskIfNeeded();
                    mLink = null;
                    mImageListView.setVisibility(View.VISIBLE);
                    updateSendState();
                } 
            }
        });
        // In auto-load mode the link cannot be removed, so the delete button is hidden here and
        // again after parsing.
        if (mAutoLoadUrl) {
            deleButton.setVisibility(View.GONE);
        } else {
            deleButton.setVisibility(View.VISIBLE);
        }

        TextView title = viewHolder.getTitle();
        String spanGuide = getString(R.string.message_clip_url_detect_tip_prefix);
        String spanLoad = getString(R.string.message_clip_url_detect_tip_span_load);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(spanGuide);
        spannableStringBuilder.append(spanLoad);
        // Only the appended "load" text is clickable: the span runs from the end of the prefix to
        // the end of the builder. For example, a 10-char prefix and 4-char load text give a span
        // covering chars 10 to 14.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Tapping starts the title fetch and hides the image grid, because a link post
                // carries no images.
                getUrlTitle(clipBoardDetectManager, viewHolder, url);
                mImageListView.setVisibility(View.GONE);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#7B4EE5"));
                ds.setUnderlineText(false);
                ds.setFakeBoldText(false);
            }
        }, spanGuide.length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not dispatch clicks to the ClickableSpan.
        title.setMovementMethod(LinkMovementMethod.getInstance());
        title.setText(spannableStringBuilder);

        // Auto-load skips the tap and parses immediately, hiding the grid in the same way.
        if (mAutoLoadUrl) {
            getUrlTitle(clipBoardDetectManager, viewHolder, url);
            mImageListView.setVisibility(View.GONE);
        }
    }

    private void getUrlTitle(final ClipBoardDetectManager clipBoardDetectManager, final LinkViewHolder viewHolder, String url) {
        // Delegates parsing to ClipBoardDetectManager, passing any webpage content handed over
        // from another screen along with the URL.
        clipBoardDetectManager.getUrlTitle(url, mWebpageContentForUrl, new UrlTask.UrlParseListener() {
            @Override
            public void onUrlStartParse(String url) {
                // An empty URL at start hides the whole card. Otherwise the progress bar replaces
                // the image and title until parsing finishes.
                if (TextUtils.isEmpty(url)) {
                    shareFeedContainer.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    viewHolder.getImage().setVisibility(View.INVISIBLE);
                    viewHolder.getTitle().setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onUrlParsed(String url, String title, String des, String imageUrl, byte[] imageData) {
                mProgressBar.setVisibility(View.GONE);
                // Missing parse fields get fallbacks: the description falls back to the URL
                // itself, and the title falls back to a default string filled with the current
                // account's user name.
                if (TextUtils.isEmpty(des))
                    des = url;
                if (TextUtils.isEmpty(title)) {
                    String creatorName = TeamsnsUtil.getUserName(NimKit.getAccount());
                    title = getString(R.string.teamsns_link_share_default, creatorName);
                }
                if (mAutoLoadUrl) {
                    deleButton.setVisibility(View.GONE);
                } else {
                    deleButton.setVisibility(View.VISIBLE);
                }
                // Setting mLink is what makes the link count as content. The following
                // updateSendState enables sending even when the text is empty.
                mLink = UrlShare.create(title, imageData, des, url);
                mLink.setIcon(imageUrl);
                viewHolder.refresh(mLink);
                viewHolder.getImage().setVisibility(View.VISIBLE);
                updateSendState();
                // The preview image is loaded from the parsed image URL with linkImageOption when
                // one exists; otherwise the loading drawable is shown as a fixed image.
                if (!TextUtils.isEmpty(imageUrl)) {
                    ImageLoadHelper.displayImage(imageUrl, viewHolder.getImage(), linkImageOption);
                } else {
                    viewHolder.getImage().setImageResource(R.drawable.im_picture_image_loading);
                }
            }
        });
    }

    /**
     * 将"+"图片加入到对应的图片列表中
     */
    private void imageThumbListAddInsertItem() {
        if(mImageThumbList == null)
            return;

        // The placeholder is appended only while fewer than SELECT_PICTURE_MAX real entries exist.
        // For example, 9 real thumbnails get no "+" and 8 get one. This method does not check for
        // an existing placeholder, so callers must not call it on a list that still holds one.
        if (mImageThumbList.size() - findEmptyItemCount(mImageThumbList) < SELECT_PICTURE_MAX) {
            mImageThumbList.add(new ResImage());
        }
    }

    /**
     * 找到空的item的数量
     * @param list
     * @return
     */
    private static int findEmptyItemCount(List<ResImage> list) {
        int count = 0;
        for (ResImage simpleImage : list) {
            if (simpleImage.getPath() == null) {
                count++;
            }
        }

        return count;
    }

    private void parseIntent() {
        // Defaults to false when the extra is missing, which is the case for start(context) and
        // start(context, topic).
        mAutoLoadUrl = getIntent().getBooleanExtra(PARAM_AUTO_LOAD_URL, false);
        if(getIntent().hasExtra(PARAM_TOPIC_BEAN)) {
            mTopicBean = (TSTopic) getIntent().getSerializableExtra(PARAM_TOPIC_BEAN);
        }
        // The literal here is the same key as PARAM_AUTO_LOAD_URL. Presence alone triggers the
        // read, whatever the boolean value.
        if (getIntent().hasExtra("auto_load_url")) {
            mWebpageContentForUrl = AccountHelper.getWebpageContent();
            AccountHelper.setWebpageContent("");
        }
    }

    private void initView() {
        // Without a link, the text is checked with checkPostTextLengthValide; if valid, a draft is
        // cached and broadcast through notifyUI, and postFeed gets the text, images and topics
        // along with the draft id. If the check fails, a toast reports the 5000-character limit.
        // With a link, the trimmed text is checked against the same 5000 limit before
        // handleShareLink runs.
        sendBtn = ActionBarHelper.addTextButton(this, R.string.teamsns_post, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String text = mTextMsgEdit.getText().toString();
                if (mLink == null) {
                    if (TeamsnsUtil.checkPostTextLengthValide(text)) {
                        FeedDraft feedDraft = createPostDraftData(text);

                        FeedDraftCache.getInstance().addDraftCache(feedDraft);
                        notifyUI(2000, 2049, feedDraft);

                        hideInputLayout();
                        final TeamsnsProtocol teamsnsProtocol = TeamsnsProtocol.getInstance();
                        teamsnsProtocol.postFeed(text, getImages(), null, mTopics, feedDraft.getDraftId());
                        // After posting, finish is posted 100 ms later on the main handler rather
                        // than called directly.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                TeamsnsPostActivity.this.finish();
                            }
                        }, 100);
                    } else {
                        ToastUtil.show(getContext(), getString(R.string.teamsns_post_text_overnum, 5000));
                    }
                } else {
                    if (text.trim().length() > 5000 || text == null) {
                        ToastUtil.show(getContext(), getString(R.string.teamsns_post_text_overnum, 5000));
                    } else {
                        handleShareLink(text);
                    }
                }
            }
        });
        // Starts disabled. The text watcher, the adapter observer and the link parser enable it
        // once updateSendState finds content.
        sendBtn.setEnabled(false);
        mTextMsgEdit = (SnsEditText) findViewById(R.id.teamsns_write_post_msg_text_msg);
        iv_take_photo = (ImageView) findViewById(R.id.teamsns_write_post_take_photo);
        iv_from_album = (ImageView) findViewById(R.id.teamsns_write_post_from_album);
        mImageListView = (MyGridView) findViewById(R.id.teamsns_write_post_msg_image_list);
        mTopicsLayout = findViewById(R.id.topic_layout);
        mTopicsTextView = (TextView) findViewById(R.id.topic_text);
        shareFeedContainer = (LinearLayout) findViewById(R.id.share_feed_content_view);
        mTopicSelectArrow = findViewById(R.id.arrow);

        iv_take_photo.setOnClickListener(this);
        iv_from_album.setOnClickListener(this);
        mTopicsLayout.setOnClickListener(this);
        // Loader that addImage calls on its worker thread to decode the picked file's Uri.
        mImageLoader = new BitmapImageLoader(this, AccountHelper.getContext());
    }

    private void pickNewImage() {
        // isPictureFull returns true when there is room, so the menu opens only while fewer than
        // SELECT_PICTURE_MAX images exist. When the grid is full, isPictureFull has already shown
        // the limit toast.
        if (!isPictureFull()) {
            return;
        }
        hideInputLayout();

        final ActionSheetDialog menuDialog = new ActionSheetDialog(this);
        menuDialog.setTitle(R.string.sns_post_msg_pick_new_image);
        menuDialog.addItem(R.string.sns_post_msg_pick_new_image_from_camera, new ActionSheetDialog.ActionSheetItemListener() {
            @Override
            public void onClick() {
                // On Android M and later, the runtime permission is checked first. If it is
                // denied, a permission request is made, and onRequestPermissionsResult resumes the
                // chosen action. Camera requests use PUBLISH_PICTURE_FROM_LOCAL as the code and
                // gallery requests use 2.
                if (VersionUtil.isAtLeast(Build.VERSION_CODES.M)) {
                    //权限检测
                    if (ActivityCompat.checkSelfPermission(TeamsnsPostActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                        ActivityCompat.requestPermissions(TeamsnsPostActivity.this, new String[]{Manifest.permission.CAMERA}, PUBLISH_PICTURE_FROM_LOCAL);
                    } else {
                        takePhotoFromCamera();
                    }
                } else {
                    takePhotoFromCamera();
                }
            }
        });
        menuDialog.addItem(R.string.sns_post_msg_pick_new_msg_from_local, new ActionSheetDialog.ActionSheetItemListener() {
            @Override
            public void onClick() {
                if (VersionUtil.isAtLeast(Build.VERSION_CODES.M)) {
                    //权限检测
                    if (ActivityCompat.checkSelfPermission(TeamsnsPostActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                        ActivityCompat.requestPermissions(TeamsnsPostActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                    } else {
                        pickPhotoFromLocal();
                    }
                } else {
                    pickPhotoFromLocal();
                }
            }
        });
        menuDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a first result of PERMISSION_GRANTED continues the action. An empty grantResults,
        // as in a cancelled request, is treated as a denial and shows the matching explanation
        // dialog.
        switch (requestCode) {
            case 2:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickPhotoFromLocal();
                } else {
                    ConfirmDialog.showAlert(TeamsnsPostActivity.this, R.string.permission_dialog_title, R.string.open_ablum_permission, R.string.login_kickout_ok, true, null);
                }
                break;
            case PUBLISH_PICTURE_FROM_LOCAL:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhotoFromCamera();
                } else {
                    ConfirmDialog.showAlert(TeamsnsPostActivity.this, R.string.permission_dialog_title, R.string.open_camera_permission, R.string.login_kickout_ok, true, null);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Opens the topic picker with the current topic id, which is -1 when none is selected. The
        // result returns under REQUEST_CODE_TOPICS.
        switch (v.getId()) {
            case R.id.topic_layout:
                TeamSnsTopicsActivity.startForResult(this, REQUEST_CODE_TOPICS, getCurrentTopicId(), false);
                break;
        }
    }

    /**
     * Follows the same draft, cache and notify steps as the image post, but passes null images and
     * mLink to postFeed. The activity finishes immediately, with a confirmation toast only in
     * auto-load mode.
     */
    private void handleShareLink(String text) {
        FeedDraft feedDraft = createPostDraftData(text);

        FeedDraftCache.getInstance().addDraftCache(feedDraft);
        notifyUI(2000, 2049, feedDraft);

        final TeamsnsProtocol teamsnsProtocol = TeamsnsProtocol.getInstance();
        teamsnsProtocol.postFeed(text, null, mLink, mTopics, feedDraft.getDraftId());

        hideInputLayout();
        if (mAutoLoadUrl) {
            ToastUtil.show(this, "已分享");
        }
        finish();
    }

    private long getCurrentTopicId() {
        // Only the first topic counts, and selectTopic never stores more than one. The value -1
        // means that no topic is set.
        if(TeamsnsUtil.listEmpty(mTopics))
            return -1;

        return mTopics.get(0).getId();
    }

    private boolean isPictureFull() {
        // Returns true when there is room for another image: real entries, meaning the list size
        // minus placeholders, are below SELECT_PICTURE_MAX. When full, it shows the max warning
        // and returns false.
        if (mImageThumbList.size() - findEmptyItemCount(mImageThumbList) < SELECT_PICTURE_MAX) {
            return true;
        }

        ToastUtil.show(this, R.string.sns_write_pic_max_warning);
        return false;
    }

    private ArrayList<ResImage> getImages() {
        return mImageList;
    }

    /**
     * 创建发布数据
     * @param text
     * @return
     */
    private FeedDraft createPostDraftData(String text) {
        // The draft captures the text, the current image list and the topics. The same draft id is
        // passed to postFeed so that the cached draft can be matched to the request.
        FeedDraft feedDraft = FeedDraft.composed(text,getImages(),mTopics);
        return feedDraft;
    }

    private ImagePicker.ImagePickerOption createPickOption() {
        ImagePicker.ImagePickerOption option = new ImagePicker.ImagePickerOption();
        option.titleResId = R.string.sns_post_msg_pick_new_image;
        option.multiSelectMode = true;
        option.confirmName = "确定";
        // Limits how many images the picker may return. The thumbnail list includes the "+" entry,
        // hence the + 1. For example, 3 images plus the placeholder give 9 - 4 + 1 = 6 more.
        option.multiSelectSizeLimit = SELECT_PICTURE_MAX - mImageThumbList.size() + 1;
        return option;
    }

    private void pickPhotoFromLocal() {
        ImagePicker.pickFromLocal(this, REQUEST_CODE_SELECTFROM_LOCAL, createPickOption());
    }

    private void takePhotoFromCamera() {
        ImagePicker.takeFromCamera(this, TAKE_PICTURE_FROM_CAMERA, createPickOption());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
		// A resultCode of 0 equals RESULT_CANCELED, so a cancelled picker or preview leaves the
		// state unchanged; every branch below may rely on data being non-null.
		if (resultCode == 0) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_TOPICS:
                // A null topic from the picker clears the selection and restores the prompt text.
                TSTopic topic = (TSTopic) data.getSerializableExtra("topics");
                selectTopic(topic);
                break;
            case REQUEST_CODE_SELECTFROM_LOCAL:
                ArrayList<PhotoInfo> selectList = new ArrayList<>();
                // The chosen photos come from the shared SelectedPhotoStore, not from the intent.
                // A null list is reported as an error.
                List<PhotoInfo> list = SelectedPhotoStore.getSelectedPhotos();
                if (list == null) {
                    ToastUtil.show(this, R.string.get_image_error);
                    return;
                }
                selectList.addAll(list);
                for (PhotoInfo media : selectList) {
                    // mSnsResMap is filled only when an async load finishes, so photos still
                    // loading are not counted here; addImage drops any image beyond
                    // SELECT_PICTURE_MAX once it has loaded.
                    if (mSnsResMap.size() >= SELECT_PICTURE_MAX)
                        break;
                    String path = media.getAbsolutePath();
                    File file = new File(path);
                    // getAndAdd gives each new image the next position in selection order. Both
                    // the upload entry and the thumbnail carry that position.
                    addImage(Uri.fromFile(file), mImagePosition.getAndAdd(1));
                }
                break;
            case TAKE_PICTURE_FROM_CAMERA:
                if (data == null) {
                    ToastUtil.show(this, R.string.picker_image_error);
                } else {
                    // Only results without the "from_local" flag go on to the preview screen;
                    // flagged results get no further handling in this branch.
                    if (false == data.getBooleanExtra("from_local", false)) {
                        startPreviewPhoto(data);
                    }
                }
                break;
            case PREVIEW_PICTURE_BACK:
                if (data.getBooleanExtra("RESULT_SEND", false)) {
                    // 图片选择发送
                    ImageSendHelper.handleImagePickResult(data, new ImageSendHelper.ImageSendCallback() {
                        @Override
                        public void sendImage(File file, boolean is_origin, String pathNet) {
                            addImage(Uri.fromFile(file), mImagePosition.getAndAdd(1));
                        }
                    });
                } else if (data.getBooleanExtra("RESULT_RETAKE", false)) {
                    // 重新拍照
                    takePhotoFromCamera();
                }
                break;
            case PREVIEW_IMAGE_EXPLORER_BACK:
                ArrayList<ResImage> images = (ArrayList<ResImage>) data.getSerializableExtra("image_list_result"); // 被选择的图片列表
                if (images == null) {
                    return;
                }

                // The returned list becomes the new image list. The map is then rebuilt from it so
                // that the thumbnail filter below can look up the remaining ids.
                mImageList = images;
                mSnsResMap.clear();
                for (ResImage simpleImage : mImageList) {
                    mSnsResMap.put(simpleImage.getImageId(), simpleImage);
                }
                ArrayList<ResImage> thumbList = new ArrayList<>();
                // Thumbnails whose id is gone were deleted in the preview. Their bitmaps are
                // recycled before being dropped, and the survivors keep their relative order.
                for (ResImage simpleImage : mImageThumbList) {
                    if (mSnsResMap.containsKey(simpleImage.getImageId())) {
                        thumbList.add(simpleImage);
                    } else {
                        if (simpleImage.getBitmap() != null && !simpleImage.getBitmap().isRecycled()) {
                            simpleImage.getBitmap().recycle();
                        }
                    }
                }
                mImageThumbList.clear();
                mImageThumbList.addAll(thumbList);
                // Re-adds the "+" entry when there is room again. notifyDataSetChanged then also
                // refreshes the send state through the adapter observer.
                imageThumbListAddInsertItem();
                mImageThumbsAdapter.setImageList(mImageThumbList);
                mImageThumbsAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    private void selectTopic(TSTopic topic) {
        // Allocates the list lazily and always clears it, so at most one topic is held at any
        // time.
        if(mTopics == null) {
            mTopics = new ArrayList<TSTopic>();
        }

        mTopics.clear();
        if(topic != null) {
            mTopics.add(topic);
            mTopicsTextView.setText(topic.getName());
        }else {
            mTopicsTextView.setText(R.string.teamsns_select_topic);
        }
    }


    /**
     * 选择图片之后，用户预览图片
     *
     * @param data
     */
    private void startPreviewPhoto(Intent data) {
        Intent intent = new Intent();
        // If ImagePicker cannot build a preview from the camera result, nothing is shown and no
        // image is added.
        if (!ImagePicker.preparePreviewIntent(intent, data, this)) {
            return;
        }

        intent.setClass(this, PreviewImageFromCameraActivity.class);

        intent.putExtra("preview_image_btn_text", getString(R.string.confirm2));
        // 设置页面的返回Code
        startActivityForResult(intent, PREVIEW_PICTURE_BACK);
    }

    private void launchImagePreview(Intent data) {
        Intent intent = new Intent();

    }


    private void showLoadImageError() {
        // This runs from a posted runnable, so the activity may already be destroyed; in that case
        // no toast is shown.
        if (!isDestroyedCompatible()) {
            ToastUtil.show(this, R.string.sns_post_msg_add_image_failed);
        }
    }

    /**
     * 将图片文件添加到发布列表中
     *
     * @param originalPath 文件路径
     * @param position     图片的位置
     */
    private void addImage(final Uri originalPath, final int position) {
        // The work splits across two threads. The background executor loads the Uri, saves a JPEG
        // copy, and builds a 75×75 thumbnail. The main thread then checks capacity, records the
        // image, inserts the thumbnail, starts the upload, and re-sorts both lists.
        if (originalPath == null) {
            return;
        }

        AppExecutors.AsyncExecutorHolder.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap originBitmap = mImageLoader.loadBitmap(originalPath);
                String imagePath = null;
                if (null != originBitmap) {
                    //保存并获取图片路径
                    imagePath = saveBitmap(originBitmap);
                    if (!TextUtils.isEmpty(imagePath)) {
                        Bitmap bitmap = BitmapDecoder.decode(imagePath, false);
                        // OPTIONS_RECYCLE_INPUT recycles the full decoded bitmap, so only the
                        // small thumbnail stays in memory.
                        final Bitmap tb = ThumbnailUtils.extractThumbnail(bitmap, 75, 75, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                        final String finalPath = imagePath;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isDestroyedCompatible()) {
                                    return;
                                }
                                ResImage info = ResImage.createInfo(finalPath, position);
                                // The capacity check runs when each load finishes. Parallel loads
                                // beyond SELECT_PICTURE_MAX are dropped at this point, even if
                                // they were started.
                                if (info == null || mImageList.size() >= SELECT_PICTURE_MAX) return;

                                info.selected = true;
                                mSnsResMap.put(info.getImageId(), info);
                                mImageList.add(info);

                                ResImage imageBean = new ResImage();
                                imageBean.setBitmap(tb);
                                imageBean.setPosition(position);
                                imageBean.setPath(finalPath);
                                imageBean.setImageId(info.getImageId());
                                // On an empty list the thumbnail goes at index 0. Otherwise it
                                // goes just before the last entry, which is where the "+"
                                // placeholder sits when present.
                                int index = mImageThumbList.size() == 0 ? mImageThumbList.size() : mImageThumbList.size() - 1;

                                mImageThumbList.add(index, imageBean);

                                // 自动上传图片
                                ResUploadManager.getInstance().uploadImage(info,null,-1);

                                // After the insert, a full grid would hold 10 entries. Example: 8
                                // images plus "+" is 9 entries, and adding the 9th makes 10, so
                                // the trailing "+" is removed and 9 thumbnails remain.
                                if (mImageThumbList.size() >= SELECT_PICTURE_MAX + 1) {
                                    mImageThumbList.remove(mImageThumbList.size() - 1);
                                }
                                // Both lists are sorted with the same ResImage.compare, so their
                                // image order matches.
                                Collections.sort(mImageList, new Comparator<ResImage>(){
                                    @Override
                                    public int compare(ResImage lhs, ResImage rhs) {
                                        return ResImage.compare(lhs, rhs);

                                    }
                                });
                                Collections.sort(mImageThumbList, new Comparator<ResImage>(){
                                    @Override
                                    public int compare(ResImage lhs, ResImage rhs) {
                                        return ResImage.compare(lhs, rhs);

                                    }
                                });
                                mImageThumbsAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }

                // An empty path means the load or the save failed. The error toast is posted to
                // the main thread.
                if (TextUtils.isEmpty(imagePath)) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showLoadImageError();
                        }
                    });
                }
                // The posted runnable uses only the thumbnail and the saved path, so the source
                // bitmap can be recycled on the worker right away.
                if (originBitmap != null && !originBitmap.isRecycled()) {
                    originBitmap.recycle();
                }
            }
        });
    }

    /**
     * 保存Bitmap到临时目录
     *
     * @param bm
     * @return 文件绝对路径
     */
    private String saveBitmap(Bitmap bm) {
        // A random UUID name puts each save in a new file in temp storage, so repeated picks of
        // the same image do not overwrite each other.
        final String bitmapFileName = UUID.randomUUID().toString() + ".jpg";
        String filePath = StorageHelper.getWritePath(bitmapFileName, StorageFileType.TYPE_TEMP);

        File fileTarget = new File(filePath);

        // Returns null for a missing or recycled bitmap, and likewise for any file or IO error.
        // addImage treats null as a failed load.
        if (bm == null || bm.isRecycled())
            return null;
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(fileTarget));
            // JPEG quality works out to (int)(0.8 * 100) = 80.
            bm.compress(Bitmap.CompressFormat.JPEG, (int) (0.8 * 100), bos);
            bos.flush();
            bos.close();
            return filePath;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放图片内存
        if (null != mImageThumbList) {
            for (ResImage simpleImage : mImageThumbList) {
                if (simpleImage.getBitmap() != null) {
                    simpleImage.getBitmap().recycle();
                }
            }
        }
    }

}
