/*
 * Serializable base type for bean classes such as WorkingCircleDynamics.
 */
package com.torrelia.workcircle.bean;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
