/*
 * Wraps one MediaPlayer for streaming audio by URL and keeps an optional SeekBar in step with it.
 * playUrl resets the player and prepares it asynchronously, and onPrepared starts playback.
 * Completion and error events are passed on to a PlayCallback set by setPlayCallback. A Timer
 * thread checks once a second whether playback is running and posts to a Handler, which moves the
 * SeekBar on the Handler's thread. stop releases the player and nulls the field, after which the
 * methods that check for null do nothing.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju.weiju;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.widget.SeekBar;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 音频播放辅助类,底下用的MediaPlayer
 */
public class AudioPlayer implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener  {

	private static final String TAG = AudioPlayer.class.getName();

	private PlayCallback mPlayCallback = null;
	private SeekBar skbProgress;// 歌曲进度条

	private MediaPlayer mediaPlayer;

	private final Timer mTimer = new Timer();

	/**
	 * Instance field initializers run before this body, so mTimerTask and handleProgress already
	 * exist when the task is scheduled. If creating or configuring the player throws, the
	 * exception is swallowed and the timer still runs, and its task returns early while the field
	 * is null.
	 */
	public AudioPlayer(SeekBar skbProgress) {
		this.skbProgress = skbProgress;
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnBufferingUpdateListener(this);
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.setOnErrorListener(this);
		} catch (Exception e) {
		}

		mTimer.schedule(mTimerTask, 0, 1000);
	}

	/**
	 * Runs on the Timer's own thread, first with no delay and then every 1000 ms. It only posts a
	 * message, and it skips while the user holds the SeekBar so that a drag is not overwritten.
	 */
	TimerTask mTimerTask = new TimerTask() {
		@Override
		public void run() {
			if (mediaPlayer == null)
				return;
			try {
				if (mediaPlayer.isPlaying() && skbProgress!=null && !skbProgress.isPressed()) {
					handleProgress.sendEmptyMessage(0);
				}
			} catch (Exception e) {
				// mediaPlayer.release()调用后已销毁
			}
		}
	};

	/**
	 * The no-argument Handler constructor uses the current thread's Looper, so this is bound to
	 * the thread that constructs the player. It scales the position to the bar: with max 100,
	 * position 30000 ms and duration 120000 ms, 100*30000/120000 gives 25. A duration of zero or
	 * less leaves the bar alone.
	 */
	Handler handleProgress = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (mediaPlayer == null)
				return;
			int position = mediaPlayer.getCurrentPosition();
			int duration = mediaPlayer.getDuration();

			if (duration > 0 && skbProgress != null) {
				// 计算进度（获取进度条最大刻度*当前音乐播放位置 / 当前音乐时长）
				long pos = skbProgress.getMax() * position / duration;
				skbProgress.setProgress((int) pos);
			}
		}
	};

	/** 开始播放 */
	public void play() {
		mediaPlayer.start();
	}

	/** 播放url指定的音频文件 */
	public void playUrl(String videoUrl) {
		if(mediaPlayer == null)
			return;
		try {
			mediaPlayer.reset();
			mediaPlayer.setDataSource(videoUrl);
			mediaPlayer.prepareAsync();// prepare之后自动播放
		} catch (Exception e) {
			e.printStackTrace();
			//播放错误
			if(mPlayCallback != null)
				mPlayCallback.onError(mediaPlayer, 0, 1);
		}
	}

	public void pause() {
		if (mediaPlayer != null)
			mediaPlayer.pause();
	}

	/** 停止播放 */
	public void stop() {
		// After this the field is null, so playUrl, pause and isPlaying do nothing and the timer
		// is cancelled.
		mTimer.cancel();
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	public boolean isPlaying(){
		if (mediaPlayer != null) {
			return mediaPlayer.isPlaying();
		}else
			return false;
	}
	
	@Override
	public void onPrepared(MediaPlayer player) {
		player.start();// 播放
	}

	/** 播放完毕 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		if (mPlayCallback != null)
			mPlayCallback.onCompletion(mp);
	}

	/** 播放错误 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		if(mPlayCallback != null)
			mPlayCallback.onError(mp, what, extra);
		// Returning false lets MediaPlayer go on to call onCompletion, so a callback sees onError
		// followed by onCompletion.
		return false;
	}

	/** 网络流媒体的缓冲监听 */
	@Override
	public void onBufferingUpdate(MediaPlayer arg0, int bufferingProgress) {
		if (skbProgress != null) {
			skbProgress.setSecondaryProgress(bufferingProgress);
			if (mediaPlayer != null && mediaPlayer.getDuration() > 0) {
				int currentProgress = skbProgress.getMax()
						* mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration();
			}
		}
	}

	public void setPlayCallback(PlayCallback mPlayCallback) {
		this.mPlayCallback = mPlayCallback;
	}

	/**
	 * Returns -1 once stop has released the player.
	 */
	public int getAudioSessionId(){
		if (mediaPlayer != null) {
			return mediaPlayer.getAudioSessionId();
		}
		return -1;
	}
}
