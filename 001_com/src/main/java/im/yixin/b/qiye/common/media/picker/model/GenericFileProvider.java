/*
 * A FileProvider subclass that adds no behavior of its own.
 */
package im.yixin.b.qiye.common.media.picker.model;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
