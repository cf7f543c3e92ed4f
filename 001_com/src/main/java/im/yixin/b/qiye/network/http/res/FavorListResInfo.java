/*
 * Serializable bean wrapping an ArrayList of FavorModel. The getter returns the stored list
 * itself, so changes made by callers show up here.
 */
package im.yixin.b.qiye.network.http.res;

import im.yixin.b.qiye.module.favor.model.FavorModel;

import java.io.Serializable;
import java.util.ArrayList;

public class FavorListResInfo implements Serializable {

    private ArrayList<FavorModel> favors;

    public ArrayList<FavorModel> getFavors() {
        return favors;
    }

    public void setFavors(ArrayList<FavorModel> favors) {
        this.favors = favors;
    }
}
