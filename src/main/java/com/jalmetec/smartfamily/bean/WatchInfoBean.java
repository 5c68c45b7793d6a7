package com.jalmetec.smartfamily.bean;

/**
 * A director on duty (obj[] of /h5Server/v1/Reservation/queryReservationDirectorList), read by Gson.
 */
public class WatchInfoBean {
}
