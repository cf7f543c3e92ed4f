/*
 * Bottom sheet for reporting a problem type. Tags from Utils.getFeedTypeBeanList fill a
 * TagFlowLayout, and tapping one records it as the current selection. The text box is shown only
 * for type "100"; choosing any other type hides and clears it. Confirm checks that a type is
 * chosen and that type "100" has text, then hands the bean with the entered text to a
 * ConfirmClickListener and dismisses; cancel just dismisses.
 */
package com.sysarix.android.app.site.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sysarix.android.app.site.R;
import com.sysarix.android.app.site.Utils;
import com.sysarix.android.app.site.entity.FeedTypeBean;
import com.sysarix.android.app.site.widget.CustomLimitEditText;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class FeedBackDialog extends BaseBottomDialog {

	/**
	 * Type code that shows the free-text box and makes its text required.
	 */
	private static final String OTHERTYPE = "100";//其他异常值

	private              Context     mContext;
	private              View        rootview;
	private              TextView title;
	private              TextView tvCancel;
	private              TagFlowLayout flowLayout;
	private              TextView      tvComfirm;
	private              String        defaultStr;      //默认数据
	private ConfirmClickListener confirmClickListener;
	private FeedTypeBean           currentFeedTypeBean;  //当前的ITEM
	private List<FeedTypeBean>     feedTypeBeans;        //列表list
	private View                   currentFeedbackView;  //当前的Tab
	private CustomLimitEditText    limitEditText;        //输入框


	public FeedBackDialog(@NonNull Context context) { this(context, ""); }

	public FeedBackDialog(@NonNull Context context,
	                      String editText) {
		super(context, R.style.BottomSheetEdit1);
		mContext = context;
		// rootview is assigned before setContentView because BaseBottomDialog.initialize calls
		// getWindowHeight, which reads it.
		rootview = LayoutInflater.from(context).inflate(R.layout.dialog_feedback, null, false);
		defaultStr = editText;
		setContentView(rootview);
		initView(rootview);
	}


	private void initView(View rootview) {
		title = rootview.findViewById(R.id.tv_top_title);
		tvCancel = rootview.findViewById(R.id.tv_cancel);
		flowLayout = rootview.findViewById(R.id.flowlayout);
		tvComfirm = rootview.findViewById(R.id.tv_comfirm);
		limitEditText = rootview.findViewById(R.id.limitedittext);
		initEditText();
		tvCancel.setOnClickListener(view -> {
			dismiss();
		});
		tvComfirm.setOnClickListener(view -> {
			if (currentFeedTypeBean == null) {
				ToastUtil.showWarn ("请选择一个异常");
				return;
			}
			// The text is written into the selected bean itself, the same object held in
			// feedTypeBeans, and that bean is what the listener receives.
			currentFeedTypeBean.setFeedContent(limitEditText.getText());
			// Example: type "100" with an empty box shows the box's hint as a warning and keeps
			// the dialog open. Any other type passes with whatever text the box holds, which is
			// empty once the box has been cleared.
			if (TextUtils.equals(OTHERTYPE, currentFeedTypeBean.getType()) && TextUtils.isEmpty(currentFeedTypeBean.getFeedContent())) {
				ToastUtil.showWarn (limitEditText.getHint());
			} else {
				if (confirmClickListener != null) { confirmClickListener.onConfirmClick(currentFeedTypeBean); }
				dismiss();
			}
		});
		initFlowLayout();

	}

	private void initEditText() {
		limitEditText.setHint("请描述遇到的其他异常");
		limitEditText.setTextSize(16f);
		limitEditText.setMaxLength(150);
		// The default text is set while the box is hidden. It shows once type "100" is chosen,
		// unless another type was tapped first, which clears it.
		limitEditText.setText(defaultStr);
		limitEditText.setVisibility(View.GONE);
		limitEditText.setHintTextColor(getContext().getResources().getColor(com.sysarix.kuasheng.common.ui.R.color.color_grey_999999));
	}

	private void initFlowLayout() {
		feedTypeBeans = Utils.getFeedTypeBeanList();
		TagAdapter adapter = new TagAdapter<FeedTypeBean>(feedTypeBeans) {

			@Override public View getView(FlowLayout parent, int position, FeedTypeBean feedTypeBean) {
				View view = LayoutInflater.from(mContext).inflate(R.layout.feed_back_item_tv, null, false);
				// Selection is matched by reference, so a redrawn tag keeps its highlight only if
				// it is the very bean stored in currentFeedTypeBean.
				TextView tvTag = setSelected(view, feedTypeBean == currentFeedTypeBean);
				tvTag.setText(feedTypeBean.getFeedName());
				return view;
			}

		};
		flowLayout.setAdapter(adapter);
		flowLayout.setOnTagClickListener((view, position, parent) -> {
			// Clearing the previously tapped view before marking the new one keeps a single tag
			// highlighted, including when the same tag is tapped again.
			if (currentFeedbackView != null) { setSelected(currentFeedbackView, false); }
			setSelected(view, true);
			//判断当前类型  是否显示输入框
			FeedTypeBean feedTypeBean = currentFeedTypeBean = feedTypeBeans.get(position);
			currentFeedbackView = view;
			if (TextUtils.equals(OTHERTYPE, feedTypeBean.getType())) {
				limitEditText.setVisibility(View.VISIBLE);
			} else {
				limitEditText.setVisibility(View.GONE);
				//清空数据
				limitEditText.setText("");
			}
			return true;
		});
	}


	private TextView setSelected(View view,
	                             boolean isSel) {
		// Selection is shown by the text view's selected state plus the visibility of the status
		// indicator; the text view is returned so that getView can set its label.
		TextView tvTag = view.findViewById(R.id.tv_feedback_item);
		View viewType = view.findViewById(R.id.v_feedback_status);
		if (isSel) {
			tvTag.setSelected(true);
			viewType.setVisibility(View.VISIBLE);
		} else {
			tvTag.setSelected(false);
			viewType.setVisibility(View.GONE);
		}
		return tvTag;
	}

	/**
	 * Replaces the box text whether or not the box is visible; choosing a type other than "100"
	 * afterwards clears it.
	 */
	public void setEditText(String stringEdit) { limitEditText.setText(stringEdit); }

	public void setTitle(String stringTitle) {
		if (title != null) {
			title.setText( "异常反馈");
		}
	}


	/**
	 * Reads rootview's measured height. BaseBottomDialog.initialize calls this before it measures
	 * the view, so on a freshly inflated layout it returns 0 and the container height is left
	 * unchanged.
	 */
	@Override protected int getWindowHeight() { return rootview.getMeasuredHeight(); }


	public void setConfirmClickListener(ConfirmClickListener confirmClickListener) {
		this.confirmClickListener = confirmClickListener;
	}

	public interface ConfirmClickListener {
		void onConfirmClick(FeedTypeBean feedTypeBean);
	}
}
