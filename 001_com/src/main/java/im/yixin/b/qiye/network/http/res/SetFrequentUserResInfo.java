/*
 * Adds nothing to GetUserInfoResInfo and reuses all of that type's fields unchanged.
 */
package im.yixin.b.qiye.network.http.res;

public class SetFrequentUserResInfo extends GetUserInfoResInfo {
}
