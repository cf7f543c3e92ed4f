package com.galravio.bysk.entity;

/**
 * A recorded-video search of a BSJ terminal.
 */
public class Search {
    public Data data = new Data();

    /**
     * Channel, day (yyyy-M-d) and start/end time of day (HH:mm), with the record and file type
     * labels.
     */
    public static class Data {
        public String ChannelSelection;
        public String time;
        public String startTime;
        public String endTime;
        public String typeValue;
        public String fileValue;
    }
}
