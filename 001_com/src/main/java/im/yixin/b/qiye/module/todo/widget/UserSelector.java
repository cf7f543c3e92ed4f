/*
 * Row showing a title, up to three user avatars, an optional description and an action icon.
 * Callers configure it through chained calls to title, action and update, each returning the same
 * view. update rebuilds the avatar row on every call, so earlier avatars never pile up.
 */
package im.yixin.b.qiye.module.todo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.yixin.b.qiye.common.ui.views.imageview.HeadImageView;
import im.yixin.qiye.R;

import java.util.List;

/**
 * 选择用户
 */

public class UserSelector extends FrameLayout {

    /**
     * Chooses the action icon: Add shows the plus drawable, Arrow shows a right arrow.
     */
    public enum Mode {
        Add, Arrow
    }

    /**
     * Cap on avatars drawn; it is also the count from which the default description shows a head
     * count.
     */
    public static final int MAX_USER_SHOW = 3;

    public UserSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_user_selector, this);
        titleView = (TextView) findViewById(R.id.title_view);
        userListView = (LinearLayout) findViewById(R.id.user_list_view);
        userListContainerView = (FrameLayout) findViewById(R.id.user_list_container_view);
        descView = (TextView) findViewById(R.id.desc_view);
        actionView = (ImageView) findViewById(R.id.action_view);
    }

    private TextView titleView;

    private LinearLayout userListView;

    private FrameLayout userListContainerView;

    private TextView descView;

    private ImageView actionView;

    public UserSelector(Context context) {
        this(context, null);
    }

    public UserSelector(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Until action is called, the icon comes from the inflated layout rather than from this field.
     */
    private Mode mMode = Mode.Add;


    public UserSelector title(String title) {
        titleView.setText(title);
        return this;
    }

    /**
     * Every mode other than Arrow falls back to the plus drawable.
     */
    public UserSelector action(Mode mode) {
        mMode = mode;
        int actionRes = R.drawable.icon_jia;
        switch (mMode) {
            case Arrow:
                actionRes = R.drawable.arrow_right;
                break;
            default:
                break;
        }
        actionView.setImageResource(actionRes);
        return this;
    }


    // 统一规则, 满3个时,  显示格式为"N人"; 不足时, 显示为空
    public UserSelector update(List<Long> users) {
        // With 5 users the description is "5人"; with 2 users, or a null list, it is empty.
        return update(users, users != null && users.size() >= MAX_USER_SHOW ? String.format("%d人", users.size()) : "");
    }

    public UserSelector update(List<Long> users, String desc) {
        // A null description is shown as empty text.
        descView.setText(desc == null ? "" : desc);
        // 处理头像列表
        userListView.removeAllViews();
        final int horizPadding = getResources().getDimensionPixelSize(R.dimen.grid_horiz_space);
        if (users != null) {
            // Lists of three or more are cut to their first three entries; shorter lists are left
            // as they are.
            users = MAX_USER_SHOW <= users.size() ? users.subList(0, MAX_USER_SHOW > users.size() ? users.size() : MAX_USER_SHOW) : users;
        }
        if (users != null) {
            for (int i = 0; i < users.size(); i++) {
                // Inflated with userListView as parent but not attached, so the layout params come
                // out as LinearLayout params and can be cast below.
                HeadImageView headImageView = (HeadImageView) LayoutInflater.from(getContext()).inflate(R.layout.item_user_icon, userListView, false);
                LinearLayout.LayoutParams imageLp = (LinearLayout.LayoutParams) headImageView.getLayoutParams();
                // Only avatars after the first get the grid spacing as left margin, so the row
                // starts flush with its container.
                if (i != 0) {
                    imageLp.leftMargin = horizPadding;
                } else {
                    imageLp.leftMargin = 0;
                }
                headImageView.setLayoutParams(imageLp);
                userListView.addView(headImageView);
                // Each avatar is loaded by the user id's string form.
                headImageView.loadAvatar(users.get(i).toString());
            }
        }
        return this;
    }
}
