package im.yixin.b.qiye.common.ui.views.imageview;

/** What a tap, a tap on the picture at its plain size (leave the picture) and a long press on a zoomable picture do. */
public interface ImageTouchListener {
    void onTap();

    void onExit();

    void onLongPress();
}
