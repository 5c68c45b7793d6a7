/*
 * Read-only record of one elevator: a numeric id, a name and an int floor, with direct, start, end
 * and group held as the answer's strings. It has no setters, so nothing in this class changes a
 * value once filled.
 */
package com.cynonex.weiju.info.elevator;

import com.cynonex.weiju.info.Info;

/**
 * An elevator of the apartment and where it is going.
 */
public class ElevatorStatusInfo extends Info {

    private int id;
    private String name;
    private int floor;
    private String direct;
    private String start;
    private String end;
    private String group;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getFloor() {
        return floor;
    }

    public String getDirect() {
        return direct;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getGroup() {
        return group;
    }
}
