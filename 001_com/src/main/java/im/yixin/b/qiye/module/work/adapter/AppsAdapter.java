package im.yixin.b.qiye.module.work.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import im.yixin.b.qiye.model.image.ImageLoadHelper;
import im.yixin.b.qiye.module.work.model.AppItem;
import im.yixin.qiye.R;

import java.util.List;

public class AppsAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<AppItem> mAppItems;

    private DisplayImageOptions options;

    public AppsAdapter(List<AppItem> items, Context context) {
        this.mAppItems = items;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        options = createImageOptions();
    }

    private static final DisplayImageOptions createImageOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.op_app_default_icon)
                .showImageOnFail(R.drawable.op_app_default_icon)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(6))
                .build();
    }

    @Override
    public int getCount() {
        return mAppItems == null ? 0 : mAppItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mAppItems == null || mAppItems.size() == 0 ? null : mAppItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mAppItems == null ? 0 : mAppItems.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AppsItemHolder holder = null;
        if (view != null) {
            holder = (AppsItemHolder) view.getTag();
        } else {
            view = mInflater.inflate(R.layout.apps_space_item, viewGroup, false);
            holder = new AppsItemHolder(view);
            view.setTag(holder);
        }
        AppItem appItem = mAppItems.get(i);
        holder.refresh(appItem, i);
        return view;
    }

    private class AppsItemHolder {
        private TextView appName;
        private ImageView appIcon;
        private ImageView singleRedDot;
        private TextView numberRedDot;

        public AppsItemHolder(View view) {
            this.appName = (TextView) view.findViewById(R.id.op_app_name);
            this.appIcon = (ImageView) view.findViewById(R.id.op_app_icon);
            this.singleRedDot = (ImageView) view.findViewById(R.id.op_single_red);
            this.numberRedDot = (TextView) view.findViewById(R.id.op_numb_red);
        }

        public void refresh(AppItem item, int position) {
            this.appName.setText(item.getAppName());
            String iconUrl = item.getIcon();
            if (TextUtils.isEmpty(iconUrl)) {
                iconUrl = "drawable://2130837990";
            }
            ImageLoadHelper.displayImage(iconUrl, appIcon, options);
            if (item.getAppId() == null) {
                appIcon.setVisibility(View.INVISIBLE);
                appName.setVisibility(View.INVISIBLE);
            } else {
                appIcon.setVisibility(View.VISIBLE);
                appName.setVisibility(View.VISIBLE);
            }
            if (item.getType() != null) {
                switch (item.getType()) {
                    case NO_RED_DOT:
                        singleRedDot.setVisibility(View.GONE);
                        numberRedDot.setVisibility(View.GONE);
                        break;
                    case SIGLE_RED_DOT:
                        singleRedDot.setVisibility(View.VISIBLE);
                        numberRedDot.setVisibility(View.GONE);
                        break;
                    case NUMB_RED_DOT:
                        singleRedDot.setVisibility(View.GONE);
                        numberRedDot.setVisibility(View.VISIBLE);
                        String count = "";
                        if (item.getCount() > 99) {
                            count = "99+";
                        } else {
                            count += item.getCount();
                        }
                        numberRedDot.setText(count);
                        break;
                }
            } else {
                singleRedDot.setVisibility(View.GONE);
                numberRedDot.setVisibility(View.GONE);
            }
        }
    }
}
