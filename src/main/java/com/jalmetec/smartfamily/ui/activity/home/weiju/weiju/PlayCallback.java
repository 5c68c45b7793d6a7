/*
 * Receives the completion and error events that the audio player passes on.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju.weiju;

import android.media.MediaPlayer;

public interface PlayCallback {

    void onCompletion(MediaPlayer mp);//播放完毕后的回调

    void onError(MediaPlayer mp, int what, int extra);//播放出错的回调

}
