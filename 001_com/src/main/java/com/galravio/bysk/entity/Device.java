/*
 * Plain holder for a flag and an object with list size, driver list and vehicle.
 */
package com.galravio.bysk.entity;

import java.util.List;

public class Device {

    public int flag;
    public Obj obj;


    public static class Obj {

        public int listSize;
        public List driverList;
        public Vehicle dvehicleInfo;

    }
}
