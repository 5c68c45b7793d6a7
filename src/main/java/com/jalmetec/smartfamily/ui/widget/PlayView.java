/*
 * Gives the monitoring video a SurfaceView; its public isCanDrawFrame starts false, and nothing in
 * this class changes it after construction.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * 视频监控的播放画面。isCanDrawFrame 为 true 时表示开始实时预览，允许绘制视频帧
 */
public class PlayView extends SurfaceView {
    public boolean isCanDrawFrame = false;

    public PlayView(Context context) {
        super(context);
    }

    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
