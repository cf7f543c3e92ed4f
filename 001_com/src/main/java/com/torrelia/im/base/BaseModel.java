package com.torrelia.im.base;

import java.io.Serializable;

/**
 * @des 公共的model
 */
public class BaseModel implements Serializable {

}
