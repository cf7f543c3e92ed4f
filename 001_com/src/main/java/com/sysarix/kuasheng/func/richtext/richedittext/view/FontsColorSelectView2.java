/*
 * Shows five color swatches, each a clickable container holding an image, and marks one of them as
 * selected. A click on a container picks its color, moves the mark there and passes the color to
 * the registered listener. initFontStyle instead moves the mark to match an existing style's color
 * and does not call the listener. Both paths go through initDefaultView, which clears the entry
 * recorded in mCurSelectId before marking the new one, so that field is the only state the two
 * paths share.
 */
package com.sysarix.kuasheng.func.richtext.richedittext.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sysarix.kuasheng.func.richtext.R;
import com.sysarix.kuasheng.func.richtext.richedittext.bean.FontStyle;
import com.umeng.analytics.autotrack.ClickTracker;

public class FontsColorSelectView2 extends LinearLayout implements View.OnClickListener {
    ViewGroup btn_black;
    ViewGroup btn_red;
    ViewGroup btn_yellow;
    ViewGroup btn_green;
    ViewGroup btn_purple;

    ImageView ivw_black;
    ImageView ivw_red;
    ImageView ivw_yellow;
    ImageView ivw_green;
    ImageView ivw_purple;

    private OnColorSelectListener onColorSelectListener;
    private FontStyle fontStyle;
    /**
     * Id of the entry last passed to setSelectedView, either a button id or an image id. It starts
     * at 0, which matches no entry, so the first clear does nothing visible.
     */
    private int mCurSelectId;
    public FontsColorSelectView2(Context context) {
        super(context);
        initView(context);
    }

    public FontsColorSelectView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FontsColorSelectView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout into this view itself. Only the five containers get click handling; the
     * images are looked up so their drawables can be swapped when the selection changes.
     */
    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_font_color_select2, this);
        btn_black=rootView.findViewById(R.id.btn_black);
        btn_red=rootView.findViewById(R.id.btn_red);
        btn_yellow=rootView.findViewById(R.id.btn_yellow);
        btn_green=rootView.findViewById(R.id.btn_green);
        btn_purple=rootView.findViewById(R.id.btn_purple);

        ivw_black=rootView.findViewById(R.id.ivw_black);
        ivw_red=rootView.findViewById(R.id.ivw_red);
        ivw_yellow=rootView.findViewById(R.id.ivw_yellow);
        ivw_green=rootView.findViewById(R.id.ivw_green);
        ivw_purple=rootView.findViewById(R.id.ivw_purple);

        btn_black.setOnClickListener(this);
        btn_red.setOnClickListener(this);
        btn_yellow.setOnClickListener(this);
        btn_green.setOnClickListener(this);
        btn_purple.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id =v.getId();
        // Falls back to the black entry's value when the id matches none of the buttons.
        int color = Color.parseColor("#FF181818");
        if(id==R.id.btn_black){
            color = Color.parseColor("#FF181818");
        }else if(id==R.id.btn_red){
            color = Color.parseColor("#FFFB5466");
        }else if(id==R.id.btn_yellow){
            color = Color.parseColor("#FFF59B00");
        }else if(id==R.id.btn_green){
            color = Color.parseColor("#FF00C753");
        }else if(id==R.id.btn_purple){
            color = Color.parseColor("#FF7972FE");
        }
        initDefaultView(id);
        // The listener is optional. A click always reports isSet as true, and the click is then
        // handed to ClickTracker.
        if (null != onColorSelectListener) onColorSelectListener.onColorSelect(color, true);
        ClickTracker.trackViewOnClick(v);
    }

    public void initFontStyle(FontStyle fontStyle) {
        // A color of 0 counts as unset and maps to the black entry. A color equal to none of the
        // five values also ends on the black image id, so an arbitrary custom color leaves black
        // marked. The style passed in must not be null.
        int color = fontStyle.color == 0 ? Color.parseColor("#FF181818") : fontStyle.color;
        int id = R.id.ivw_black;
        if (color == Color.parseColor("#FFFB5466")) {
            id = R.id.ivw_red;
        } else if (color == Color.parseColor("#FFF59B00")) {
            id = R.id.ivw_yellow;
        } else if (color == Color.parseColor("#FF00C753")) {
            id = R.id.ivw_green;
        } else if (color == Color.parseColor("#FF7972FE")) {
            id = R.id.ivw_purple;
        }
        initDefaultView(id);
    }
    private void initDefaultView(int id) {
        // Clearing must come first because each setSelectedView call overwrites mCurSelectId. In
        // the reverse order the select call would record the new id, and the clear would then
        // unmark the entry just selected.
        setSelectedView(mCurSelectId, false);
        setSelectedView(id, true);
    }

    // Accepts either the button id or the image id of a color entry.
    private void setSelectedView(int id, boolean select) {
        if (id==R.id.ivw_black||id==R.id.btn_black) {
            ivw_black.setImageResource(select ? R.mipmap.blacks2 : R.mipmap.black2);
            btn_black.setSelected(select);
        } else if (id==R.id.ivw_red||id==R.id.btn_red) {
            ivw_red.setImageResource(select ? R.mipmap.reds2 : R.mipmap.red2);
            btn_red.setSelected(select);
        } else if (id==R.id.ivw_yellow||id==R.id.btn_yellow) {
            ivw_yellow.setImageResource(select ? R.mipmap.yellows2 : R.mipmap.yellow2);
            btn_yellow.setSelected(select);
        } else if (id==R.id.ivw_green||id==R.id.btn_green) {
            ivw_green.setImageResource(select ? R.mipmap.greens2 : R.mipmap.green2);
            btn_green.setSelected(select);
        } else if (id==R.id.ivw_purple||id==R.id.btn_purple) {
            ivw_purple.setImageResource(select ? R.mipmap.zises : R.mipmap.zise);
            btn_purple.setSelected(select);
        }
        // The id is recorded even when deselecting or when it matches no entry. initDefaultView
        // relies on its later select call to leave the new id here.
        mCurSelectId = id;
    }

    public void setFontStyle(FontStyle fontStyle){
        this.fontStyle = fontStyle;
    }

    public void setOnColorSelectListener(OnColorSelectListener mOnColorSelectListener){
        this.onColorSelectListener = mOnColorSelectListener;
    }

    public interface OnColorSelectListener {
        /**
         * Receives the packed ARGB int of the chosen entry, as produced by Color.parseColor.
         */
        void onColorSelect(int color, boolean isSet);
    }

}
