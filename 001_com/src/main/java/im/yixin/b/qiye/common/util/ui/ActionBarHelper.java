package im.yixin.b.qiye.common.util.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import im.yixin.qiye.R;

/**
 * Puts a screen's own view at the right of its action bar, as the chat screens do with their option buttons: a layout,
 * a text button or an icon.
 */
public class ActionBarHelper {

    public static View addRightView(AppCompatActivity activity, int layoutId, int width) {
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(view, new ActionBar.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        return view;
    }

    public static TextView addTextButton(AppCompatActivity activity, CharSequence text, View.OnClickListener listener) {
        TextView button = (TextView) addRightView(activity, R.layout.action_right_text_button, ViewGroup.LayoutParams.WRAP_CONTENT);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    public static TextView addTextButton(AppCompatActivity activity, int textId, View.OnClickListener listener) {
        return addTextButton(activity, activity.getString(textId), listener);
    }

    public static TextView addTextButton(AppCompatActivity activity, CharSequence text) {
        return addTextButton(activity, text, null);
    }

    public static ImageView addRightIcon(AppCompatActivity activity, int iconId) {
        ImageView icon = new ImageView(activity);
        icon.setImageResource(iconId);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(icon, new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        return icon;
    }
}
