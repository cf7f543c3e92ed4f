/*
 * Shows a saved text message with emoji faces and clickable links, and lets the user copy it with
 * a long-press. The text from the TextAttach argument is converted for faces first, and link spans
 * are then added to that result. A custom movement method sends link taps to the in-app web view
 * and ignores phone-number taps.
 */
package im.yixin.b.qiye.module.favor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import com.torrelia.im.module.widget.dialog.ListDialog;
import im.yixin.b.qiye.common.util.TextLinkUtil;
import com.sysarix.kuasheng.common.kit.util.ClipboardUtil;
import im.yixin.b.qiye.module.favor.helper.FavorHelper;
import im.yixin.b.qiye.module.favor.model.FavorModel;
import im.yixin.b.qiye.module.favor.model.TextAttach;
import im.yixin.b.qiye.module.session.helper.LinkClickMethod;
import com.sysarix.kuasheng.common.ui.emoji.MoonUtil;
import im.yixin.b.qiye.module.webview.WebViewActivity;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.List;

public class TextFragment extends TFragment {

    public static TextFragment newInstance(FavorModel favorInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_FAVOR", favorInfo);
        TextFragment textFragment = new TextFragment();
        textFragment.setArguments(bundle);
        return textFragment;
    }

    private TextView tvContent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_text_favor, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvContent = (TextView) findView(R.id.content);
        // Copies what the view currently displays, through a one-entry dialog. Clipboard
        // exceptions are swallowed, and returning true consumes the long-press.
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
        // The cast assumes the favorite's attachment is a TextAttach.
        TextAttach attach = (TextAttach) FavorHelper.getAttach((FavorModel) getArguments().getSerializable("EXTRA_FAVOR"));
        // Faces are applied first, and addLinks then works on the returned SpannableString, so the
        // view receives both kinds of span together.
        SpannableString string = MoonUtil.identifyFaceExpression(tvContent.getContext(), tvContent, attach.getMsg(), 0);
        SpannableString string2 = TextLinkUtil.addLinks(tvContent.getContext(), string);
        tvContent.setText(string2);
        tvContent.setLinksClickable(true);
        // Without this movement method the link spans would not respond to taps; link taps open
        // the link in WebViewActivity.
        tvContent.setMovementMethod(new LinkClickMethod() {
            @Override
            public void onLinkClick(String link) {
                WebViewActivity.start(getActivity(), link);
            }

            @Override
            public void onPhoneNumberClick(String phoneNum) {
            }
        });
    }

    @Override
    public void onReceiveRemote(Remote data) {

    }
}
