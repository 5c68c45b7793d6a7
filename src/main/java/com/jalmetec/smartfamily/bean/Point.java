package com.jalmetec.smartfamily.bean;

/**
 * A point on the screen, in pixels, as animated by BizierEvaluator2.
 */
public class Point {

    public int x;
    public int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
