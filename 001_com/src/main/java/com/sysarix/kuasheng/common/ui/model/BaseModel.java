/*
 * Empty serializable base type; extending it makes a model class Serializable.
 */
package com.sysarix.kuasheng.common.ui.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
