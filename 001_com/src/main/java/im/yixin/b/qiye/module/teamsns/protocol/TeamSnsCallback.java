package im.yixin.b.qiye.module.teamsns.protocol;

/**
 * 回调接口
 */
public interface TeamSnsCallback {
    /**
     * Generic completion callback that passes a result string plus an untyped data array.
     */
    void onFinish(String ret, Object[] data);
}
