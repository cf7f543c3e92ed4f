/*
 * Requests a ticket over HTTP for a given URL and hands the answer to a registered
 * OnGetTicketListener. requestTicket starts the request and keeps its transaction. receiveTicket
 * is fed incoming Remote messages, picks out the matching response and reports success or failure,
 * so it only works after requestTicket has run.
 */
package im.yixin.b.qiye.module.webview.Validation;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.res.GetTicketResInfo;
import im.yixin.b.qiye.network.http.trans.GetTicketTrans;
import im.yixin.b.qiye.network.http.trans.base.HttpTrans;

public class TicketOauth implements IOauth {
    /**
     * Holds the last request started by requestTicket; responses whose transaction does not match
     * it are ignored.
     */
    private HttpTrans mHttpTans;
    private OnGetTicketListener onGetTicketListener;

    @Override
    public void setOnGetTicketListener(OnGetTicketListener listener) {
        onGetTicketListener = listener;
    }

    @Override
    public void requestTicket(String licaiUrl) {
        mHttpTans = FNHttpClient.getTicket(licaiUrl);
    }

    @Override
    public void receiveTicket(Remote msg) {
        // Messages with any other code are not treated as ticket responses and end without a
        // callback.
        if (msg.what == 2029) {
            GetTicketTrans trans = (GetTicketTrans) msg.getObject();
            if (trans.same(mHttpTans)) {
                if (trans.isSuccess()) {
                    String ticket = ((GetTicketResInfo) (trans.getResData())).getSt();
                    if (onGetTicketListener != null) {
                        onGetTicketListener.onReceiveTicket(ticket);
                    }
                } else if (onGetTicketListener != null) {
                    onGetTicketListener.onError();
                }
            }
        }
    }
}
