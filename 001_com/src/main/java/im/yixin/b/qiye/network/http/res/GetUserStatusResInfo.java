/*
 * Serializable bean for a user status record, with a static factory that parses JSON text into it
 * through fastjson.
 */
package im.yixin.b.qiye.network.http.res;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * 获取用户状态实体类
 */
public class GetUserStatusResInfo implements Serializable {

    private static final long serialVersionUID = 3272174736277101532L;
    /**
     * Named codes for the type field, where 2 also matches the inline note on type.
     */
    public static final int TYPE_ONOFFLINE = 1;
    public static final int TYPE_BUSY = 2;

    private int type;//类型: 2表示用户勿扰状态
    private StatusType value;
    private String uid;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public StatusType getValue() {
        return value;
    }

    public void setValue(StatusType value) {
        this.value = value;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Parses with this class as the target, so type, value and uid are bound by field name; keys
     * with other names are not mapped onto them.
     */
    public static GetUserStatusResInfo genJSONToObject(String json){
        return JSONObject.parseObject(json, GetUserStatusResInfo.class);
    }


}
