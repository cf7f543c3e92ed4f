/*
 * Declares a single lookup that maps an account id to a list of strings.
 */
package im.yixin.b.qiye.module.selector;

import java.util.List;

public interface IDepartProvider {

    List<String> provide(String accountId);

}
