// Stand-in for Tencent WCDB (com.tencent.wcdb, native SQLCipher; the served 1.0.8 is pre-AndroidX): the cipher settings holder.
package com.tencent.wcdb.database;

public class SQLiteCipherSpec {
    public int pageSize;
    public int kdfIteration;

    public SQLiteCipherSpec setPageSize(int size) {
        pageSize = size;
        return this;
    }

    public SQLiteCipherSpec setKDFIteration(int iter) {
        kdfIteration = iter;
        return this;
    }
}
