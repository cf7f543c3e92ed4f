/*
 * Class named for message 4001 that declares no fields, so an instance carries no data beyond its
 * type.
 */
package com.sysarix.locationkit.bean.message;

public class Send4001 {
}
