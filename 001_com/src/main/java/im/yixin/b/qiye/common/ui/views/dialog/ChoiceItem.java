package im.yixin.b.qiye.common.ui.views.dialog;

import java.io.Serializable;

/**
 * One choice of an OptionPickerDialog: the name shown and the value it stands for.
 */
public class ChoiceItem implements Serializable {
    public String name;
    public String value;
}
