/*
 * Animator evaluator that moves a Point along a quadratic Bézier curve from start to end, pulled
 * toward the control point given at construction.
 */
package com.jalmetec.smartfamily.Utils;

import android.animation.TypeEvaluator;

import com.jalmetec.smartfamily.bean.Point;

public class BizierEvaluator2 implements TypeEvaluator<Point> {

    private Point controllPoint;//控制点

    public BizierEvaluator2(Point controllPoint) {
        this.controllPoint = controllPoint;
    }

    @Override
    public Point evaluate(float time, Point startValue, Point endValue) {
        // 二阶贝塞尔曲线：先算当前点的X坐标
        int x = (int) ((1 - time) * (1 - time) * startValue.x + 2 * time * (1 - time) * controllPoint.x + time * time * endValue.x);

        // 再算当前点的Y坐标
        int y = (int) ((1 - time) * (1 - time) * startValue.y + 2 * time * (1 - time) * controllPoint.y + time * time * endValue.y);

        // Both coordinates are truncated to int. For example, start (0,0), control (100,0) and end
        // (100,100) at time 0.5 give x = 0+50+25 = 75 and y = 0+0+25 = 25.
        return new Point(x, y);
    }
}
