package com.torrelia.im.network.network;

/**
 * How the reply of a gateway call is handed on: its data read into a class, its data as text, the
 * whole reply as text, or the whole reply (code, msg, data) read into a class.
 */
public enum ResponseType {
    RESULT_JAVA_BEAN, RESULT_STRING, NORMAL_STRING, NORMAL_JAVABEAN
}
