/*
 * Bottom tab bar of four buttons (conversation, work, contact, my), inflated from one layout into
 * this FrameLayout. A button click goes to onClick, which maps the button id to an index from 0 to
 * 3, reports it to the public listener field and then calls selectTab with the same index.
 * selectTab redraws all four buttons at once: the chosen tab gets its colored top icon and select
 * text color, and every other tab gets its gray icon and unselect color. Clicks only take effect
 * once a listener is set, and callers can also call selectTab directly to set the starting tab.
 */
package com.torrelia.im.im.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.torrelia.im.R;

/**
 * 主界面 ---标签
 */

public class TabView extends FrameLayout implements View.OnClickListener{

    //会话按钮
    private Button conversationButton;
    //工作按钮
    private Button workButton;
    //联系人
    private Button contactButton;
    //我的
    private Button myButton;

    //点击事件监听器
    public TabSelectListener listener;

    /**
     * Both shorter constructors delegate down to the three-argument one, so initViews runs exactly
     * once whichever constructor is used.
     */
    public TabView(@NonNull Context context) {
        this(context,null);
    }

    public TabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 初始化
     * @param context
     */
    private void initViews(Context context) {
        //加载布局
        LayoutInflater lif = LayoutInflater.from(context);
        // Passing null as root means the inflated root's own layout attributes are not used;
        // addView below attaches it with default params.
        View view = lif.inflate(R.layout.layout_kye_chat_tab_view,null);
        // All four ids must exist in that layout, or findViewById returns null and setting
        // listeners below throws.
        conversationButton = (Button) view.findViewById(R.id.btn_conversation);
        workButton = (Button) view.findViewById(R.id.btn_work);
        contactButton = (Button) view.findViewById(R.id.btn_contact);
        myButton = (Button) view.findViewById(R.id.btn_my);
        //存入父控件
        addView(view);

        //添加点击事件
        conversationButton.setOnClickListener(this);
        workButton.setOnClickListener(this);
        contactButton.setOnClickListener(this);
        myButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks are ignored entirely, including the highlight change done
        // by selectTab.
        if(listener == null) return;
        // Buttons map to fixed indices: conversation 0, work 1, contact 2, my 3; the listener is
        // told first, then the tab is highlighted.
        switch (v.getId()){
            case R.id.btn_conversation:
                listener.onClickItem(0);
                selectTab(0);
                break;
            case R.id.btn_work:
                listener.onClickItem(1);
                selectTab(1);
                break;
            case R.id.btn_contact:
                listener.onClickItem(2);
                selectTab(2);
                break;
            case R.id.btn_my:
                listener.onClickItem(3);
                selectTab(3);
                break;
        }
    }

    /**
     * 选择状态
     * @param index
     */
    public final void selectTab(int index){
        // Any index other than 0 to 3, such as -1, leaves all four tabs in the gray, unselected
        // style.
        Drawable drawableConversation;
        Drawable drawableWork;
        Drawable drawableContact;
        Drawable drawableMy;

        //会话---标签图标提供两套，一套选中、另一套非选中
        if(index == 0){
            drawableConversation = getResources().getDrawable(R.drawable.icon_massage);
        }else{
            drawableConversation = getResources().getDrawable(R.drawable.icon_massage_gray);
        }
        // setCompoundDrawables draws with each drawable's current bounds, so each icon is sized to
        // its minimum width and height first; with empty bounds it would draw nothing.
        drawableConversation.setBounds(0,0,drawableConversation.getMinimumWidth(),drawableConversation.getMinimumHeight());

        if(index == 1){
            drawableWork = getResources().getDrawable(R.drawable.icon_work);
        }else {
            drawableWork = getResources().getDrawable(R.drawable.icon_work_gray);
        }
        drawableWork.setBounds(0,0,drawableWork.getMinimumWidth(),drawableWork.getMinimumHeight());

        if(index == 2){
            drawableContact = getResources().getDrawable(R.drawable.icon_contacts);
        }else {
            drawableContact = getResources().getDrawable(R.drawable.icon_contacts_gray);
        }
        drawableContact.setBounds(0,0,drawableContact.getMinimumWidth(),drawableContact.getMinimumHeight());

        if(index == 3){
            drawableMy = getResources().getDrawable(R.drawable.icon_me);
        }else {
            drawableMy = getResources().getDrawable(R.drawable.icon_me_gray);
        }
        drawableMy.setBounds(0,0,drawableMy.getMinimumWidth(),drawableMy.getMinimumHeight());

        //设置标签图标样示
        conversationButton.setCompoundDrawables(null,drawableConversation,null,null);
        // Icons go in the top slot, above each button's text.
        workButton.setCompoundDrawables(null,drawableWork,null,null);
        contactButton.setCompoundDrawables(null,drawableContact,null,null);
        myButton.setCompoundDrawables(null,drawableMy,null,null);

        //配置标签文字颜色
        conversationButton.setTextColor(index==0 ? getResources().getColor(R.color.main_tab_text_select) : getResources().getColor(R.color.main_tab_text_unselect));
        // Example: selectTab(2) gives contact the select color and the other three buttons the
        // unselect color.
        workButton.setTextColor(index==1 ? getResources().getColor(R.color.main_tab_text_select) : getResources().getColor(R.color.main_tab_text_unselect));
        contactButton.setTextColor(index==2 ? getResources().getColor(R.color.main_tab_text_select) : getResources().getColor(R.color.main_tab_text_unselect));
        myButton.setTextColor(index==3 ? getResources().getColor(R.color.main_tab_text_select) : getResources().getColor(R.color.main_tab_text_unselect));
    }


    /**
     * 标签页面选择监听器
     */
    public interface TabSelectListener{
        /**
         * Receives the 0 to 3 index of the clicked tab, before the tab bar updates its own
         * highlight.
         */
        void onClickItem(int index);
    }
}
