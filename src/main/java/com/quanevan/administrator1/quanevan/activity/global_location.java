/*
 * Holds a name and a latitude/longitude pair in public mutable static fields.
 */
package com.quanevan.administrator1.quanevan.activity;

public class global_location {
    public static String web_name;
    public static Double globle_latitude;
     public static Double globle_longitude;
}
