/*
 * Declares a class with an empty companion object and no other members.
 */
package com.torrelia.workcircle.utils

class NetServiceUtil {

    companion object{
    }

}
