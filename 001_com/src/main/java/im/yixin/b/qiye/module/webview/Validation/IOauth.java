package im.yixin.b.qiye.module.webview.Validation;

import im.yixin.b.qiye.common.content.Remote;

/**
 * Contract for getting a ticket: register a listener, start the request with requestTicket, then
 * pass each incoming Remote to receiveTicket.
 */
public interface IOauth {
    /**
     * 设置监听
     * @param onGetTicketListener : OnGetTicketListener
     */
    void setOnGetTicketListener(OnGetTicketListener onGetTicketListener) ;

    /**
     * 发起Ticket请求
     * @param licaiUrl
     */
    void requestTicket(String licaiUrl);

    /**
     * 接收Ticket
     * @param msg : Remote
     */
    void receiveTicket(Remote msg);
}
