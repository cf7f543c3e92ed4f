/*
 * Request body that is itself a list of FavorModel entries, sent as one collection.
 */
package im.yixin.b.qiye.network.http.req;

import im.yixin.b.qiye.module.favor.model.FavorModel;

import java.util.ArrayList;

public class AddFavorReqInfo extends ArrayList<FavorModel> {
}
