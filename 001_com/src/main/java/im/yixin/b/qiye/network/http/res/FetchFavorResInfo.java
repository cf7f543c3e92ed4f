/*
 * Serializable bean pairing a long timetag with a list of FavorModel.
 */
package im.yixin.b.qiye.network.http.res;

import com.alibaba.fastjson.annotation.JSONField;

import im.yixin.b.qiye.module.favor.model.FavorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 拉取收藏数据
 */
public class FetchFavorResInfo implements Serializable{

    /**
     * timetag binds by field name and is 0 when absent.
     */
    private long timetag;
    /**
     * fastjson reads the JSON key list into favors. Unlike FavorListResInfo, this class uses the
     * List interface rather than ArrayList.
     */
    @JSONField(name = "list")
    private List<FavorModel> favors;

    public long getTimetag() {
        return timetag;
    }

    public void setTimetag(long timetag) {
        this.timetag = timetag;
    }

    public List<FavorModel> getFavors() {
        return favors;
    }

    public void setFavors(List<FavorModel> favors) {
        this.favors = favors;
    }
}
