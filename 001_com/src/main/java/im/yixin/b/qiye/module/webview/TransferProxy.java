package im.yixin.b.qiye.module.webview;

/**
 * Handed to MessageSender with a message that is passed on (forwarded, shared) to other sessions.
 */
public class TransferProxy {
}
