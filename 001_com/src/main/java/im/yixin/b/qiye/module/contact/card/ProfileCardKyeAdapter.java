/*
 * Builds profile-card rows with the kye layouts by overriding the parent's builders for leader,
 * phone, key-value, department and splitter entries, as well as its department layout and divider
 * logic. Each row builder inflates a fresh view without reusing a convert view. It reads its
 * ViewEntry from mLists by position, fills the texts and wires click handlers. Every row builder
 * except the splitter one ends with updateLine, which looks one entry ahead in the same list to
 * decide whether the row's full-width bottom line stays visible.
 */
package im.yixin.b.qiye.module.contact.card;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysarix.lib.util.StringUtils;
import com.sysarix.kuasheng.common.kit.util.PhoneUtils;

import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.b.qiye.module.profile.ContactActionUtil;
import im.yixin.qiye.R;

import java.util.List;

public class ProfileCardKyeAdapter extends ProfileCardAdapter {

    public ProfileCardKyeAdapter(List<ViewEntry> lists, Context context) {
        super(lists, context);
    }

    /**
     * Inflates a leader row; the entry at this position must be a LeaderViewEntry or the cast
     * throws. The entry's value is shown as the manager name under its title.
     */
    @Override
    public View getLeaderView(int position, ViewGroup parent) {
        final LeaderViewEntry viewEntry = (LeaderViewEntry) mLists.get(position);
        View convertView = LayoutInflater.from(context).inflate(R.layout.profile_card_kye_leader, parent, false);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.item_title);
        TextView tvManager = (TextView) convertView.findViewById(R.id.item_desc);
        convertView.findViewById(R.id.iv_msg);
        String extValue =viewEntry.getExtValue();
        String manager = viewEntry.getValue();
        String account = viewEntry.getAcount();
        tvManager.setText(manager);
        tvTitle.setText(viewEntry.getTitle());

        updateLine(convertView, position);

        // getcontactId runs with the entry's account before the listener is attached. The listener
        // reads the contactId field when the row is tapped, not when it is bound.
        getcontactId(account);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // TextUtils.isEmpty treats null as empty, so a missing contactId opens nothing
                 // and only shows a toast.
                 if(!TextUtils.isEmpty(contactId)){
                     ProfileCardActivity.start(context,contactId);
                 }else{
                   ToastUtil.showToast(context,"无法查询详情");
                 }
            }
        });

        return convertView;
    }

    /**
     * Inflates a phone row. Only a value that PhoneUtils accepts as a mobile number is passed to
     * encryptionPhoneNum; any other value is shown as is.
     */
    @Override
    public View getNumberView(final int position, ViewGroup parent, boolean isExtern) {
        final ViewEntry viewEntry = mLists.get(position);
        View convertView = LayoutInflater.from(context).inflate(R.layout.profile_card_kye_phone, parent, false);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.item_title);
        final TextView tvDesc = (TextView) convertView.findViewById(R.id.item_desc);
        final String value = viewEntry.getValue();
        // hidePhone stays empty unless the value validates, so the ternary below falls back to the
        // raw value; it also falls back if encryptionPhoneNum returns an empty string.
        String hidePhone="";
        if (PhoneUtils.INSTANCE.validateMobilePhone(value)) {
            hidePhone=  encryptionPhoneNum(value);
        }
        tvTitle.setText(viewEntry.getTitle());
        tvDesc.setText(hidePhone.length()>0?hidePhone:value);

        tvDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog mode follows what is on screen. Text containing "****" is still
                // masked, so lookPhone with mode 0 is used; otherwise takePhone with mode 1 is
                // used. value is the raw entry value, never the masked text.
                String str = tvDesc.getText().toString().trim();
                if (!StringUtils.isEmpty((Object) str) && str.contains("****")) {
                    showTotalPhoneDialog(context, tvDesc, value, lookPhone,0,viewEntry);
                } else {
                    showTotalPhoneDialog(context, tvDesc, value, takePhone,1,viewEntry);
                }
            }
        });

        // Setting a click listener makes tvDesc clickable, so it consumes its own taps. Taps
        // elsewhere on the row open the phone menu instead of the dialog.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhoneMenu(viewEntry);
            }
        });
        updateLine(convertView, position);
        return convertView;
    }


    /**
     * Plain title and value row. The right icon is shown only for email entries and is GONE,
     * taking no space, for every other type.
     */
    @Override
    public View getKeyValueView(int position, ViewGroup parent) {
        ViewEntry viewEntry = mLists.get(position);
        View convertView = LayoutInflater.from(context).inflate(R.layout.profile_card_key_value, parent, false);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.item_title);
        TextView tvDesc = (TextView) convertView.findViewById(R.id.item_desc);
        ImageView iv_right = (ImageView) convertView.findViewById(R.id.iv_right);

        if (viewEntry.getViewTpe() == ViewEntryType.VIEW_TYPE_EMAIL) {
            iv_right.setVisibility(View.VISIBLE);
        } else {
            iv_right.setVisibility(View.GONE);
        }
        ContactActionUtil.setupDescView(tvDesc, 5);
        tvTitle.setText(viewEntry.getTitle());
        tvDesc.setText(viewEntry.getValue());

        updateLine(convertView, position);
        return convertView;
    }


    /**
     * Builds a breadcrumb of department names for the entry's department, using the list
     * DepartmentDataCache returns for its id.
     */
    @Override
    protected View getDepartmentView(int position, ViewGroup parent) {
        DepartmentViewEntry viewEntry = (DepartmentViewEntry) mLists.get(position);
        View convertView = getDepartmentLayout(parent);
        final HorizontalScrollView scrollView = (HorizontalScrollView) convertView.findViewById(R.id.scroll_content);
        LinearLayout container = (LinearLayout) convertView.findViewById(R.id.depart_content);

        Contact.DepInfo depInfo = viewEntry.getDepInfo();

        List<Department> departmentList = DepartmentDataCache.getInstance().getSuperDepartments(depInfo.getDepId());
        int size = departmentList.size();
        // Walks the list backwards so its last element is placed leftmost, with an arrow with 10dp
        // side margins between names but not after index 0. Example: for three departments A, B, C
        // at indexes 0..2, the row reads C > B > A. An empty list leaves the container empty.
        for (int i = size - 1; i >= 0; i--) {
            TextView textView = new TextView(context);
            textView.setText(departmentList.get(i).getName());
            textView.setTextColor(Color.parseColor("#181818"));
            textView.setTextSize(17f);
            container.addView(textView);
            if (i != 0) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.list_next);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = DensityUtil.dip2px(10f);
                layoutParams.leftMargin = DensityUtil.dip2px(10f);
                container.addView(imageView, layoutParams);
            }
        }

        // Measuring with UNSPECIFIED specs lets the content report its full natural width.
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The scroll is posted so it runs after the row has been laid out and getWidth is
        // non-zero. If the content is narrower than the view, HorizontalScrollView clamps the
        // negative offset to 0.
        scrollView.post(new Runnable() {

            @Override
            public void run() {
                // 滚动到最右侧，显示最末级部门
                scrollView.scrollTo(scrollView.getChildAt(0).getMeasuredWidth() - scrollView.getWidth(), 0);
            }
        });
        updateLine(convertView, position);
        return convertView;
    }

    /**
     * The splitter is inflated with no parent, so its XML root layout params are not applied at
     * inflate time.
     */
    @Override
    public View getSpliteView() {
        return View.inflate(context, R.layout.profile_card_kye_splite, null);
    }

    @Override
    public View getDepartmentLayout(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.profile_card_kye_department, parent, false);
    }

    /**
     * Controls only the full_line divider: the last row always shows it, and a row followed by a
     * splitter hides it. In every other case the visibility from the layout file is kept, and rows
     * are inflated fresh, so no earlier state carries over. Example: with 6 rows, position 5 gives
     * nextPosition 6 == count, so the line shows; position 2 with a splitter at 3 hides it.
     */
    @Override
    protected void updateLine(View convertView, int position) {
        View fullLine = convertView.findViewById(R.id.full_line);
        int count = getCount();
        int nextPosition = position + 1;
        if (count == nextPosition) {
            fullLine.setVisibility(View.VISIBLE);
        } else {
            ViewEntry nextViewEntry = mLists.get(nextPosition);
            if (nextViewEntry.getViewTpe() == ViewEntryType.VIEW_TYPE_SPLITE) {
                fullLine.setVisibility(View.GONE);
            }
        }
    }
}
