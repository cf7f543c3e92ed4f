package com.sysarix.kuasheng.im.widget.decoration;

/**
 * 缓存接口
 *
 * @param <T> 缓存的数据
 */
public interface CacheInterface<T> {
    /**
     * 根据索引查找缓存的数据
     *
     * @param index 索引
     * @return T 缓存的数据
     */
    T get(int index);

    /**
     * 缓存数据
     *
     * @param index    索引
     * @param itemData 要缓存的数据
     */
    void put(int index, T itemData);

    /**
     * 根据索引移除缓存的数据
     *
     * @param index 索引
     */
    void remove(int index);

    /**
     * 清空全部缓存
     */
    void clean();
}
