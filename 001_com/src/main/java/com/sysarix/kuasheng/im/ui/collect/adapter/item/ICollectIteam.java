/*
 * Common contract for collect items: content of the chosen type plus an int type code.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.item;

public interface ICollectIteam<Attach> {

    //获取内容
    Attach getContent();
    //获取类型
    int getType();
}
