/*
 * Two server environments, test and release, each holding a one-letter tag.
 */
package im.yixin.b.qiye.common.config.server;

public enum ServerEnv {

	/** 测试环境 */
	TEST("t"),
	/** 线上环境 */
	REL("r");

	String tag;

	private ServerEnv(String tag) {
		this.tag = tag;
	}

}
