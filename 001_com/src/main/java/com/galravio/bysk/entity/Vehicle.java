package com.galravio.bysk.entity;

/**
 * A vehicle's video terminal as the BSJ services address it: terminal number, device type
 * ("GA系列", "GF-1078", ...), online state (1 or 2 online) and ignition (ACC, 0 on).
 */
public class Vehicle {
    public int vid;
    public String type = "";
    public String terminalNo;
    public String plate;
    public String token;
    public int state;
    public int ACC;
    public int isAcc;
}
