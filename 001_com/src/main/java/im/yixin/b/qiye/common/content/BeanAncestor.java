/*
 * Serializable base for beans that wrap themselves in a Remote, with what and action codes from
 * the subclass and the bean itself as payload.
 */
package im.yixin.b.qiye.common.content;

import java.io.Serializable;

public abstract class BeanAncestor implements Serializable {

	private static final long serialVersionUID = -7500306044372122233L;

	public Remote toRemote() {
		final Remote remote = new Remote();
		remote.what = getWhat();
		remote.action = getAction();
		remote.object = this;
		return remote;
	}

	public abstract int getWhat();

	public abstract int getAction();
}
