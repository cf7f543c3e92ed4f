/*
 * Empty abstract Serializable base type, so subclasses and references typed as it can be
 * serialized.
 */
package com.sysarix.kimlib.sdk.models.elem;

import java.io.Serializable;

public abstract class MessageElem implements Serializable {
}
