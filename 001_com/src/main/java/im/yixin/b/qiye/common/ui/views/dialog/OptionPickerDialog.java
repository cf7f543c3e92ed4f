package im.yixin.b.qiye.common.ui.views.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

/**
 * A titled list of choices of which one may be picked (the given one marked, none for -1); picking
 * one closes the dialog and tells the listener which.
 */
public class OptionPickerDialog {

    public interface OnItemSelectedListener {
        void onSelected(ChoiceItem item, int which);
    }

    public OnItemSelectedListener listener;

    private final Context context;
    private final String title;
    private final int selectedIndex;
    private final List<ChoiceItem> items;

    public OptionPickerDialog(Context context, String title, int selectedIndex, List<ChoiceItem> items) {
        this.context = context;
        this.title = title;
        this.selectedIndex = selectedIndex;
        this.items = items;
    }

    public void show() {
        CharSequence[] names = new CharSequence[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).name;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(names, selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onSelected(items.get(which), which);
                        }
                    }
                })
                .show();
    }
}
