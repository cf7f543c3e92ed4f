/*
 * Wraps a mutable map of header names to values. getHeader returns the live map, and addAll clears
 * the current entries before copying in the other Header's entries.
 */
package com.sysarix.kuasheng.biz.h5.tools;

import java.util.HashMap;

public class Header {

    public HashMap<String, String> mHeaders = null;

    public Header(){
        mHeaders = new HashMap<String, String>();
    }

    public void put(String key, String value){
        mHeaders.put(key, value);
    }

    public void remove(String key){
       if(mHeaders.containsKey(key)){
           mHeaders.remove(key);
       }
    }

    public void addAll(Header header){
        mHeaders.clear();

        HashMap<String, String> header1 = header.getHeader();
        mHeaders.putAll(header1);
    }

    public HashMap<String, String> getHeader() {
        return mHeaders;
    }
}
