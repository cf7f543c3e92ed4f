package im.yixin.b.qiye.common.ui.views.popupmenu;

/**
 * One entry of a PopupMenu: its tag (what the caller knows it by), icon (0 for none), title and whether it shows
 * checked.
 */
public class PopupMenuItem {
    public int tag;
    public int icon;
    public String title;
    public boolean checked;

    public PopupMenuItem(int tag, String title) {
        this(tag, 0, title, false);
    }

    public PopupMenuItem(int tag, int icon, String title, boolean checked) {
        this.tag = tag;
        this.icon = icon;
        this.title = title;
        this.checked = checked;
    }
}
