/*
 * Serializable message with no fields; its fixed serialVersionUID keeps serialized forms
 * compatible.
 */
package im.yixin.b.qiye.nim.fnpush.msg;

import java.io.Serializable;

public class PushAppListChangeMsg implements Serializable {

	private static final long serialVersionUID = 1062311286139475954L;
}
