/*
 * Supplies square thumbnails for the images picked while composing a post. Each row is a plain
 * ImageView whose size comes from setItemSize, which subclasses can override. An image whose path
 * is null is drawn with the add-image selector; any other image is drawn from its bitmap.
 * preapareItemSize stores into itemSize a width computed from the screen width, the padding and
 * the number of pictures per line.
 */
package im.yixin.b.qiye.module.teamsns.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.module.teamsns.model.ResImage;
import im.yixin.b.qiye.module.teamsns.util.DrawableCompat;
import im.yixin.qiye.R;

import java.util.List;

/**
 * 动态发送界面：用于选择图片时的缩略图显示
 */

public class PostImageThumbsAdapter extends BaseAdapter {

	protected static final int DEFAULT_ITEM_SIZE = 60;
	
	//适配数据
	protected List<ResImage> mImageList;
	
	//配置相关属性
	protected Context mContext;
	/**
	 * Starts as 60dp converted to pixels and is replaced whenever preapareItemSize runs.
	 */
	private int itemSize = DensityUtil.dp2px(DEFAULT_ITEM_SIZE);

	
	public PostImageThumbsAdapter(List<ResImage> mImageList, Context context) {
		super();
		this.mImageList = mImageList;
		this.mContext = context;

	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return mImageList == null ? 0 : mImageList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return mImageList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {

		//计算每项的尺寸（正方形）
		int width = setItemSize();
		//图片尺寸处理
		ImageView imageContainer;
		//需求：底图长宽统一60dp
		if (arg1 == null) {
			// Layout params and scale type are set only on a newly created view, so a recycled
			// view keeps the size it was created with.
			imageContainer = new ImageView(mContext);
			//宽高默认为60dp
			imageContainer.setLayoutParams(new AbsListView.LayoutParams(width, width));
			imageContainer.setScaleType(ImageView.ScaleType.FIT_XY);
		} else {
			imageContainer = (ImageView) arg1;
		}
		//图片内容处理
		//判断路径是否为null，加载差别化的背景图
		if (mImageList.get(arg0).getPath() == null) {
			imageContainer.setBackgroundResource(R.drawable.sns_post_add_image_selector);
		} else {
			//图片适配显示逻辑
			imageContainer.setBackgroundDrawable(DrawableCompat.createBitmap(mImageList
					.get(arg0).getBitmap()));
		}

		return imageContainer;
	}

	/**
	 * @Title:设置每个子项的尺寸
	 */
	public void preapareItemSize(int picNumberPerLine, int navPadding,
								 int imagePadding) {
		itemSize = calcuWidth(picNumberPerLine, navPadding, imagePadding);

	}

	/**
	 * @Title:calcuWidth
	 * @Description:得到照片的宽度
	 */
	private int calcuWidth(int picNumberPerLine, int navPadding,
						   int imagePadding) {

		// Takes the screen width minus both side paddings and the gaps between pictures, then
		// splits it evenly, truncating by integer division. For example, a 1080px screen with 4
		// per line, 30px side padding and 15px gaps gives (1080 - 60 - 45) / 4 = 243.
		// picNumberPerLine must be at least 1, since an int division by zero throws.
		return (DensityUtil.screenWidth - DensityUtil.dp2px(navPadding) * 2 - (picNumberPerLine - 1)
                * DensityUtil.dp2px(imagePadding))
				/ picNumberPerLine;

	}

	/**
	 * 设置子项尺寸
	 * 
	 * @return
	 */
	protected int setItemSize(){
		// Returns the fixed 60dp size rather than itemSize. A subclass overrides this to change
		// the thumbnail size.
		return DensityUtil.dp2px(DEFAULT_ITEM_SIZE);
	}
	
	public List<ResImage> getmImageList() {
		return mImageList;
	}

	public void setImageList(List<ResImage> data) {
		mImageList = data;
	}
}
