/*
 * Holds the result of a recorded-file query: status, session, paging counts and a list of file
 * entries that DataService uses for playback and seek requests.
 */
package com.galravio.bysk.entity;

import java.util.List;

public class BackFile {

    public int recordFileSize;
    public int status;
    public String session;
    public int curPage;
    public int totalPage;
    public int records;
    public String info;
    public List<ListFile> listFile;

    /**
     * 存储文件实体类
     */
    public static class  ListFile implements Cloneable{

        public String device;//终端号
        /**
         * DataService divides begintime and endtime by 1000 before sending, so they are read as
         * milliseconds.
         */
        public long begintime;//文件开始时间
        public long endtime;//文件结束时间
        public int alarmSign;//报警标记
        public int datatype;//数据类型
        public int codetype;//码流类型
        public int channel;//通道号
        public int storgetype;//存储类型
        public long filesize;//文件大小

        @Override
        public Object clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException  e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
