/*
 * Shows a saved card read from an AppAideInfo attachment: head title, title, body text, an
 * optional image and a list of form lines. Each text part is hidden when empty. Otherwise it is
 * filled in and given a long-press that opens a one-entry dialog, and choosing that entry copies
 * the part's text to the clipboard. The image is set up only after the image view's first layout.
 * The form lines become single-line rows, and their joined text is what the form's copy action
 * puts on the clipboard.
 */
package im.yixin.b.qiye.module.favor.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.media.picker.activity.PreviewUrlOrFileActivity;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import com.torrelia.im.module.widget.dialog.ListDialog;
import com.sysarix.kuasheng.common.kit.util.ClipboardUtil;
import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.model.image.ImageLoadHelper;
import im.yixin.b.qiye.module.favor.helper.FavorHelper;
import im.yixin.b.qiye.module.favor.model.FavorModel;
import im.yixin.b.qiye.network.http.res.AppAideInfo;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.List;

public class OaFragment extends TFragment {

    public static OaFragment newInstance(FavorModel favorInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_FAVOR", favorInfo);
        OaFragment oaFragment = new OaFragment();
        oaFragment.setArguments(bundle);
        return oaFragment;
    }

    private TextView tvTitle;

    private TextView tvSubTitle;

    private ImageView ivImage;

    private TextView tvContent;

    private LinearLayout layFormContainer;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_oa_favor,container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvTitle = (TextView) findView(R.id.title);
        tvSubTitle = (TextView) findView(R.id.subtitle);
        ivImage = (ImageView) findView(R.id.image);
        tvContent = (TextView) findView(R.id.content);
        layFormContainer = (LinearLayout) findView(R.id.forms_container);
        // The cast assumes this favorite's attachment is an AppAideInfo.
        final AppAideInfo aideInfo = (AppAideInfo) FavorHelper.getAttach((FavorModel) getArguments().getSerializable("EXTRA_FAVOR"));
        if (TextUtils.isEmpty(aideInfo.getHeadTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(aideInfo.getHeadTitle());
            // Long-press opens a ListDialog with one copy entry; the clicked position is not
            // checked. Clipboard exceptions are swallowed, so a failed copy changes nothing on
            // screen. Returning true consumes the long-press.
            tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    List<String> list = new ArrayList<>(1);
                    list.add(getString(R.string.copy_has_blank));
                    new ListDialog(getActivity(), list, new ListDialog.OnButtonClickListener() {
                        @Override
                        public void onButtonClick(int position, String buttonText) {
                            try {
                                ClipboardUtil.clipboardCopyText(getActivity(), tvTitle.getText());
                            } catch (Exception ex) {
                            }
                        }
                    }).show();
                    return true;
                }
            });
        }

        // The subtitle view shows getTitle, while tvTitle above shows getHeadTitle; both use the
        // same copy dialog.
        if (TextUtils.isEmpty(aideInfo.getTitle())) {
            tvSubTitle.setVisibility(View.GONE);
        } else {
            tvSubTitle.setText(aideInfo.getTitle());
            tvSubTitle.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    List<String> list = new ArrayList<>(1);
                    list.add(getString(R.string.copy_has_blank));
                    new ListDialog(getActivity(), list, new ListDialog.OnButtonClickListener() {
                        @Override
                        public void onButtonClick(int position, String buttonText) {
                            try {
                                ClipboardUtil.clipboardCopyText(getActivity(), tvSubTitle.getText());
                            } catch (Exception ex) {
                            }
                        }
                    }).show();
                    return true;
                }
            });
        }

        // Body text follows the same rule: hidden when empty, otherwise shown with a long-press to
        // copy.
        if (TextUtils.isEmpty(aideInfo.getContent())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(aideInfo.getContent());
            tvContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    List<String> list = new ArrayList<>(1);
                    list.add(getString(R.string.copy_has_blank));
                    new ListDialog(getActivity(), list, new ListDialog.OnButtonClickListener() {
                        @Override
                        public void onButtonClick(int position, String buttonText) {
                            try {
                                ClipboardUtil.clipboardCopyText(getActivity(), tvContent.getText());
                            } catch (Exception ex) {
                            }
                        }
                    }).show();
                    return true;
                }
            });
        }

        if (TextUtils.isEmpty(aideInfo.getImg())) {
            ivImage.setVisibility(View.GONE);
        } else {
            // Waits for the first layout change so the image is set up after the view has been
            // laid out. The listener removes itself, so initImage runs only once.
            ivImage.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    initImage(aideInfo);
                    ivImage.removeOnLayoutChangeListener(this);
                }
            });
        }

        // A null or empty form list leaves the container with no rows and no long-press.
        List<String> list = aideInfo.getForm();
        if (list != null && !list.isEmpty()) {
            // One LayoutParams object with a 4dp top margin is shared by every row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, DensityUtil.dp(4), 0 , 0);
            final StringBuilder stringBuilder = new StringBuilder();
            for (int i =0; i < list.size(); i++) {
                TextView textView = new TextView(getActivity());
                // Rows are single-line and end in an ellipsis, so long entries may be cut on
                // screen. The copied text still carries each full entry.
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setSingleLine();
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setText(list.get(i));
                // Rows are joined with a newline and no trailing one; for example, ["A","B"]
                // becomes "A\nB".
                if (i != 0) {
                    stringBuilder.append("\n");
                }
                stringBuilder.append(list.get(i));
                layFormContainer.addView(textView, layoutParams);
            }

            // Long-press on the whole container copies the joined form text built above.
            layFormContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    List<String> list = new ArrayList<>(1);
                    list.add(getString(R.string.copy_has_blank));
                    new ListDialog(getActivity(), list, new ListDialog.OnButtonClickListener() {
                        @Override
                        public void onButtonClick(int position, String buttonText) {
                            try {
                                ClipboardUtil.clipboardCopyText(getActivity(), stringBuilder);
                            } catch (Exception ex) {
                            }
                        }
                    }).show();
                    return true;
                }
            });
        }
    }

    /**
     * Sizes the image the same way as the other favor views: screen width minus 18dp per side,
     * with taller images scaled down proportionally. For example, maxwidth 1000 with w 1500 and h
     * 900 gives 1000×600.
     */
    private void initImage(final AppAideInfo aideInfo) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .build();

        // shrink stays true only when the computed width or height is zero, meaning the card gave
        // no usable size. It is passed as-is to ImageLoadHelper.display.
        boolean shrink = true;
        int maxwidth = DensityUtil.screenWidth - (DensityUtil.dp(18) << 1);
        int fixwidth = Math.min(maxwidth, aideInfo.getW());
        int fixheight = aideInfo.getH();
        if (aideInfo.getW() > maxwidth) {
            fixheight = aideInfo.getH() * maxwidth / aideInfo.getW();
        }
        if (fixwidth != 0 && fixheight != 0) {
            shrink = false;
            ViewGroup.LayoutParams lp = ivImage.getLayoutParams();
            lp.width = fixwidth;
            lp.height = fixheight;
            ivImage.setLayoutParams(lp);
        }
        ImageLoadHelper.display(aideInfo.getImg(), ivImage, shrink, options, null);
        // Tap opens the preview screen with a one-item list holding the image URL, starting at
        // index 0.
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> list = new ArrayList<>(1);
                list.add(aideInfo.getImg());
                PreviewUrlOrFileActivity.start(getActivity(),list , 0);
            }
        });
    }

    @Override
    public void onReceiveRemote(Remote data) {

    }
}
