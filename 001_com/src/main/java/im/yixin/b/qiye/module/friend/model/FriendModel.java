/*
 * Declares an empty BaseModel subclass with no fields or methods of its own.
 */
package im.yixin.b.qiye.module.friend.model;

import com.torrelia.im.base.BaseModel;

public class FriendModel extends BaseModel {
}
