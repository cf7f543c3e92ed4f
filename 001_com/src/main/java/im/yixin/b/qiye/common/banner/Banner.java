/*
 * Shows a looping image carousel in a ViewPager, with dot or "n/total" indicators and an optional
 * title bar. Callers fill the public images list, set indicatorStyle and index, then call show().
 * show() builds itemCount + 2 pages: page 0 repeats the last image and page itemCount + 1 repeats
 * the first, so real image k sits on page k + 1. A Handler reposts autoScrollRunnable to advance
 * currentPosition; a touch-down cancels it, and touch-up, attaching and show() restart it. When
 * the pager settles on a copy page, onPageScrollStateChanged jumps without animation to the
 * matching real page, and onPageSelected maps page positions back to dot, counter and title
 * indexes.
 */
package im.yixin.b.qiye.common.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import im.yixin.b.qiye.common.banner.listener.OnBannerClickListener;
import im.yixin.b.qiye.common.banner.view.BannerViewPager;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.model.image.ImageLoadHelper;
import im.yixin.qiye.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {

    /**
     * context
     */
    private Context context;

    /**
     * show() casts each element to String before passing it to ImageLoadHelper.displayImage, so a
     * non-String element makes show() throw ClassCastException; a null or empty list only logs.
     */
    public List<?> images; // 图片 url 列表

    private List<String> titles; // 标题对应的list

    /**
     * Page views rebuilt by show(): itemCount + 2 entries, with the last image copied at the front
     * and the first image copied at the end; the adapter reads this list directly.
     */
    private List<ImageView> imageViews;

    /**
     * One dot per real image, in image order; filled only for styles 1, 4 and 5 and indexed by
     * onPageSelected.
     */
    private List<ImageView> indicatorViews;

    private DisplayImageOptions displayOptions;

    private BannerViewPager viewPager;

    private TextView titleView;

    private LinearLayout indicatorLayout;
    private LinearLayout titleLayout;
    private LinearLayout indicatorInsideLayout;

    private TextView numIndicatorView;

    private TextView numIndicatorInsideView;

    private BannerPagerAdapter adapter;

    /**
     * Each page callback is forwarded to this listener first when it is non-null.
     */
    private ViewPager.OnPageChangeListener userPageChangeListener; // ViewPager.OnPageChangeListener

    private BannerScroller scroller = null; // ViewPager Scroller

    private int indicatorMargin = 5;

    private int indicatorWidth = 8;

    private int indicatorHeight = 8;

    /**
     * Read by show() and onPageSelected; any value other than 1 to 5 shows no indicator at all.
     */
    public int indicatorStyle = 1; // 指示器模式

    private int intervalMillis = 2000; // 播放间隔 / ms

    private boolean autoPlay = true; // 自动播放

    private int selectedIndicatorRes = R.drawable.gray_radius;

    private int unselectedIndicatorRes = R.drawable.white_radius;
    
    /**
     * Number of real images, set by show(); the pager holds itemCount + 2 pages.
     */
    private int itemCount = 0;

    /**
     * Pager page index, from 0 to itemCount + 1, shared by autoScrollRunnable, show() and
     * onPageScrollStateChanged.
     */
    private int currentPosition;
    /**
     * Zero-based; show() selects the dot at this index, shows index + 1 in the counter and opens
     * page index + 1.
     */
    public int index; // show() 从第几张图片开始

    private int indicatorGravity = -1;

    /**
     * Page of the currently selected dot, so onPageSelected can reset that dot; the starting value
     * 1 is the first real page.
     */
    private int previousPosition = 1;

    private int scaleType = 0; // 0 为 FIT_XY，其他为 CENTER_CROP

    public OnBannerClickListener bannerClickListener;

    /**
     * -1 means not set, and the same sentinel holds for title height, colour and size; opaque
     * white is also -1 as an int colour, so a white background or text colour counts as not set.
     */
    private int titleBackgroundColor = -1;

    private int titleHeight = -1;

    private int titleColor = -1;

    private int titleSize = -1;

    public String tag = "banner";

    private android.os.Handler handler = new android.os.Handler();

    /**
     * Advances one page per tick and reposts itself; when itemCount is at most 1 or autoPlay is
     * false it does nothing and does not repost, which ends the loop.
     */
    private final Runnable autoScrollRunnable = new Runnable() {// ViewPager自动播放对象

                @Override
                public void run() {

                    // 如果需要自动播放
                    if (itemCount > 1 && autoPlay) {

                        // Example with itemCount = 3 (pages 0..4): 1 becomes 2, 2 becomes 3, 3
                        // becomes 4, then 4 % 4 + 1 = 1; a 0 left by a manual swipe also gives 1.
                        currentPosition = currentPosition % (itemCount + 1) + 1;

                        // Reaching 1 means wrapping from the trailing copy of the first image; the
                        // jump is not animated because both pages show the same picture.
                        if (currentPosition == 1) {

                            // 当前项为1（因为是从1开始的,0认为是开头数据）
                            viewPager.setCurrentItem(currentPosition, false);
                            handler.postDelayed(autoScrollRunnable, intervalMillis);

                        } else {

                            // 如果到了最后一项
                            if (currentPosition == itemCount + 1) {

                                // 因为要循环播放，所以最后一项需要切换到第一项，为了循环往复
                                viewPager.setCurrentItem(currentPosition);
                                // A 500 ms delay instead of intervalMillis, because the trailing
                                // page repeats page 1 and the next tick jumps there instead of
                                // waiting a full interval on the copy.
                                handler.postDelayed(autoScrollRunnable, 500);
                            } else {

                                viewPager.setCurrentItem(currentPosition);
                                handler.postDelayed(autoScrollRunnable, intervalMillis);
                            }
                        }
                    }
                }
            };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must provide every id looked up here with the view type it is cast to, or the
     * cast throws.
     */
    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context; // 获取context

        titles = new ArrayList<>(); // title 集合数据初始化
        images = new ArrayList<>(); // image url 集合数据初始化
        imageViews = new ArrayList<>(); // 图片集合初始化
        indicatorViews = new ArrayList<>(); // 指示器集合初始化

        displayOptions = new DisplayImageOptions.Builder()
        .showImageOnFail(R.drawable.work_banner)
        .showImageOnLoading(R.drawable.work_banner)
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        imageViews.clear();

        View view = LayoutInflater.from(context).inflate(
                R.layout.banner, this, true); // 加载banner layout

        viewPager = (BannerViewPager) view.findViewById(R.id.viewpager);

        titleLayout = (LinearLayout) view.findViewById(R.id.titleView);

        indicatorLayout = (LinearLayout) view.findViewById(R.id.indicator);

        indicatorInsideLayout = (LinearLayout) view.findViewById(R.id.indicatorInside);

        titleView = (TextView) view.findViewById(R.id.bannerTitle);

        numIndicatorView = (TextView) view.findViewById(R.id.numIndicator);

        numIndicatorInsideView = (TextView) view.findViewById(R.id.numIndicatorInside);

        if (attrs != null) {

            // 初始化属性
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.Banner);

            // Attributes are read by raw index into R.styleable.Banner, so these indexes must
            // follow that styleable's declared attribute order; each default equals the field
            // initialiser.
            indicatorWidth = typedArray.getDimensionPixelSize(6, 8);

            indicatorHeight = typedArray.getDimensionPixelSize(7, 8);

            indicatorMargin = typedArray.getDimensionPixelSize(8, 5);

            selectedIndicatorRes = typedArray.getResourceId(9, R.drawable.gray_radius);

            unselectedIndicatorRes = typedArray.getResourceId(10,
                    R.drawable.white_radius);

            scaleType = typedArray.getInt(11, 0);
            intervalMillis = typedArray.getInt(0, 2000);
            autoPlay = typedArray.getBoolean(1, true);
            titleBackgroundColor = typedArray.getColor(2, -1);

            titleHeight = typedArray.getDimensionPixelSize(5, -1);

            titleColor = typedArray.getColor(3, -1);

            titleSize = typedArray.getDimensionPixelSize(4, -1);

            typedArray.recycle();
        }
        // Reflection reaches the support ViewPager's private mScroller; if the field is missing or
        // inaccessible the exception is only logged and the pager keeps its own scroller.
        try {
            // 用自定义 Scroller 替换 ViewPager 的 mScroller
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            scroller = new BannerScroller(viewPager.getContext());
            mField.set(viewPager, scroller);
        } catch (Exception e) {
            LogUtil.e(tag, e.getMessage());

        }
    }


    /**
     * 按当前指示器模式显示 banner，返回自身以便链式调用
     */
    public final Banner show() {
        // Call after images, indicatorStyle and index are set; a later call rebuilds pages and
        // dots from the current field values.
        List<?> images = this.images;
        switch (indicatorStyle) {
            case 1: // 圆点指示器
                indicatorLayout.setVisibility(View.VISIBLE);
                break;
            case 2: // 数字指示器
                numIndicatorView.setVisibility(View.VISIBLE);
                break;
            case 3: // 数字指示器 + 标题
                numIndicatorInsideView.setVisibility(View.VISIBLE);
                updateTitleStyle();
                break;
            case 4: // 圆点指示器 + 标题
            	indicatorLayout.setVisibility(View.VISIBLE);
                updateTitleStyle();
                break;
            case 5: // 内嵌圆点指示器 + 标题
                indicatorInsideLayout.setVisibility(View.VISIBLE);
                updateTitleStyle();
                break;
            default:
                break;
        }

        // 没有图片数据时只记录日志
        if (images != null && images.size() > 0) {
            itemCount = images.size();
            imageViews.clear();
            // indicator style handle
            if (indicatorStyle == 1 || indicatorStyle == 4 || indicatorStyle == 5) {
                indicatorViews.clear();
                indicatorLayout.removeAllViews();
                indicatorInsideLayout.removeAllViews();
                for (int i = 0; i < itemCount; i++) {
                    ImageView imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            indicatorWidth, indicatorHeight);
                    params.leftMargin = indicatorMargin;
                    params.rightMargin = indicatorMargin;
                    // Example: index = 2 with 4 images selects the third dot.
                    if (i == index) {
                        imageView.setImageResource(selectedIndicatorRes);
                    } else {
                        imageView.setImageResource(unselectedIndicatorRes);
                    }
                    indicatorViews.add(imageView);
                    if (indicatorStyle == 1 || indicatorStyle == 4)
                        indicatorLayout.addView(imageView, params);
                    else if (indicatorStyle == 5)
                        indicatorInsideLayout.addView(imageView, params);
                }
            } else if (indicatorStyle == 3) {
                // The counter is one-based: index 0 with 5 images reads 1/5.
                numIndicatorInsideView.setText((index + 1) + "/" + itemCount);
            } else if (indicatorStyle == 2) {
                numIndicatorView.setText((index + 1) + "/" + itemCount);
            }
            // Example with images A, B, C: pages are C, A, B, C, A, so swiping before A or past
            // the last C lands on a copy that is later swapped for the real page.
            for (int i = 0; i <= itemCount + 1; i++) {
                ImageView imageView = new ImageView(context);

                if (scaleType == 0) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                String url;
                if (i == 0) {
                    url = (String) images.get(itemCount - 1);
                } else if (i == itemCount + 1) {
                    url = (String) images.get(0);
                } else {
                    url = (String) images.get(i - 1);
                }
                imageViews.add(imageView);
                ImageLoadHelper.displayImage(url,imageView,displayOptions);
            }

            // Both positions start on page index + 1, so the first tick and the first
            // onPageSelected agree with the dot selected above.
            currentPosition = index + 1; // 设置第一个item值
            previousPosition = currentPosition;
            // The adapter is made once; later calls depend on notifyDataSetChanged plus
            // getItemPosition returning POSITION_NONE to rebuild every page from the new
            // imageViews.
            if (adapter == null) {
                adapter = new BannerPagerAdapter();
                viewPager.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged(); // 数据更新
            }

            viewPager.setFocusable(true); // 设置焦点
            viewPager.setCurrentItem(currentPosition); // 从 position = index + 1 开始，0 和最后一页用于首尾衔接

            viewPager.addOnPageChangeListener(this); // 添加ViewPager.OnPageChangeListener

            // Gravity applies only to the outer dot layout, not to the inner one used by style 5.
            if (indicatorGravity != -1) {
                indicatorLayout.setGravity(indicatorGravity);
            }

            // With one image the pager ignores touches, and autoScrollRunnable does nothing
            // because itemCount is not above 1.
            if (itemCount > 1) {
                viewPager.scrollEnabled = true;
            } else {
                viewPager.scrollEnabled = false;
            }
        } else {
            LogUtil.e(tag, "Please set the images data.");
        }

        // Runs even when no images were set; the runnable then finds itemCount not above 1 and
        // stops.
        if (autoPlay) {
            startAutoScroll();
        }
        return this;
    }


    /**
     * Applies only the title attributes that are not -1 and shows the first title. The title
     * layout gets RelativeLayout params, so its parent in the layout must be a RelativeLayout.
     * With no titles the views are not made visible.
     */
    private void updateTitleStyle() {
        if (titleBackgroundColor != -1) {
            titleLayout.setBackgroundColor(titleBackgroundColor);
        }
        if (titleHeight != -1) {
            titleLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, titleHeight));
        }
        if (titleColor != -1) {
            titleView.setTextColor(titleColor);
        }
        if (titleSize != -1) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        }
        if (titles != null && titles.size() > 0) {
            titleView.setText(titles.get(0));
            titleView.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置循环播放
     */
    private void startAutoScroll() {
        // Removing first keeps at most one pending runnable, so repeated calls from attach, show()
        // and touch-up do not stack and speed up the carousel.
        handler.removeCallbacks(autoScrollRunnable);
        handler.postDelayed(autoScrollRunnable, intervalMillis);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the loop that onDetachedFromWindow cancelled.
        if (autoPlay) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops reposting so the handler no longer changes pages on a detached view.
        handler.removeCallbacks(autoScrollRunnable);
        super.onDetachedFromWindow();
    }


    /**
     * ViewPager Adapter
     */
    final class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Includes the two copy pages, so itemCount + 2 once show() has run.
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and re-create every page, which show()
            // needs after rebuilding imageViews.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            // Adds the view built in show() instead of creating one, so the image already
            // requested for it is kept.
            container.addView(imageViews.get(position));
            ImageView view = imageViews.get(position);
            // The listener is checked when a page is created, so one set later reaches only pages
            // created after that. The pager position is passed: the first real image reports 1,
            // and the copies report 0 and itemCount + 1.
            if (bannerClickListener != null) {

                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        bannerClickListener.OnBannerClick(position);
                    }
                });
            }

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);
        }
    }


@Override
public boolean dispatchTouchEvent(MotionEvent ev) {

    // Pauses auto-play while a finger is down and restarts a full interval on release or cancel;
    // the event is passed on unchanged either way.
    if (autoPlay) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
            // 开始轮播
            startAutoScroll();
        } else if (action == MotionEvent.ACTION_DOWN) {
            // 停止轮播
            handler.removeCallbacks(autoScrollRunnable);
        }
    }

    return super.dispatchTouchEvent(ev);
}

    @Override
    public void onPageScrollStateChanged(int arg0) {

        if (userPageChangeListener != null) {
            userPageChangeListener.onPageScrollStateChanged(arg0);
        }

        // Reading the pager's page lets autoScrollRunnable continue from where a manual swipe
        // stopped.
        currentPosition = viewPager.getCurrentItem(); // 当前的item的position

        // Swaps wait for idle, after the slide onto a copy finishes. Example with itemCount = 3:
        // page 0 (copy of C) becomes page 3, and page 4 (copy of A) becomes page 1.
        if (arg0 == ViewPager.SCROLL_STATE_IDLE) { // 如果当前是静止状态，也就是没有滑动

            // 如果是第1个图片
            if (currentPosition == 0) {
                viewPager.setCurrentItem(itemCount, false);
            } else if (currentPosition == itemCount + 1) { // 如果是最后一个图片
                viewPager.setCurrentItem(1, false);
            }
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

        if (userPageChangeListener != null) {
            userPageChangeListener.onPageScrolled(arg0, arg1, arg2);
        }
    }

    @Override
    public void onPageSelected(int arg0) {

        if (userPageChangeListener != null) {
            userPageChangeListener.onPageSelected(arg0);
        }
        
		// Dot index is (page - 1 + itemCount) % itemCount; with itemCount = 3, page 0 gives dot 2,
		// page 2 gives dot 1 and page 4 gives dot 0, and adding itemCount keeps page 0 from going
		// negative.
		if (indicatorStyle == 1 || indicatorStyle == 4 || indicatorStyle == 5) {
			indicatorViews.get((previousPosition - 1 + itemCount) % itemCount)
					.setImageResource(unselectedIndicatorRes);
			indicatorViews.get((arg0 - 1 + itemCount) % itemCount)
					.setImageResource(selectedIndicatorRes);
			previousPosition = arg0;
		}
        
		// Page 0 counts as image 1, and the clamps below count page itemCount + 1 as the last
		// image; with 3 images, page 0 reads 1/3 and page 4 reads 3/3 until the idle jump selects
		// the real page.
		arg0 = (arg0 == 0) ? 1 : arg0;

		int titleSize = titles.size();
		switch (indicatorStyle) {
		case 1:
			break;
		case 4:
		case 5:
			if (titles != null && titleSize > 0) {
				// The clamp makes a title list shorter than the image list reuse its last title.
				arg0 = (arg0 > titleSize) ? titleSize : arg0;
				titleView.setText(titles.get(arg0 - 1));
			}
			break;
		case 3:
			arg0 = arg0 > itemCount ? itemCount : arg0;
			numIndicatorInsideView.setText(arg0 + "/" + itemCount);
			if (titles != null && titleSize > 0) {
				arg0 = (arg0 > titleSize) ? titleSize : arg0;
				titleView.setText(titles.get(arg0 - 1));
			}
			break;
		case 2:
			arg0 = arg0 > itemCount ? itemCount : arg0;
			numIndicatorView.setText(arg0 + "/" + itemCount);
			break;
		}
	}
}
