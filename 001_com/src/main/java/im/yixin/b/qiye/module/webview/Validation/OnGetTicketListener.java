package im.yixin.b.qiye.module.webview.Validation;

/**
 * 获取Ticket回调
 */
public interface OnGetTicketListener {
    /**
     * 获取Ticket
     * @param ticket
     */
    void onReceiveTicket(String ticket);

    /**
     * 获取失败
     */
    void onError();
}
