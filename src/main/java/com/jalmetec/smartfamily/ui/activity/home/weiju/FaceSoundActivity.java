/*
 * Fetches the unlock sound wave for an apartment passed in the starting intent and plays its
 * audio. A button click either replays the cached wave or starts a fetch under a loading dialog.
 * When a fetch fails the first time, the screen asks the server to create a wave and then fetches
 * again. One AudioPlayer is built lazily to play the URL and is dropped on a playback error;
 * onDestroy stops it along with the ripple animation.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynonex.weiju.WeijuManage;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.wave.CreateUnlockFaceWaveCommand;
import com.cynonex.weiju.command.wave.ObtainUnlockFaceWaveDetailCommand;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.apartment.ApartmentInfo;
import com.cynonex.weiju.info.unlock.CreateUnlockFaceWaveInfo;
import com.cynonex.weiju.info.unlock.UnlockFaceWaveInfo;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.weiju.weiju.AudioPlayer;
import com.jalmetec.smartfamily.ui.activity.home.weiju.weiju.PlayCallback;
import com.jalmetec.smartfamily.ui.view.xiuyixiu.XiuWhewView;

public class FaceSoundActivity extends BaseActivity {

    @BindView(R.id.wv_ripple)
    XiuWhewView wvRipple;
    private ApartmentInfo apartmentInfo;
    private UnlockFaceWaveInfo unlockFaceWaveInfo;

    private AudioPlayer mAudioPlayer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_sound);
        ButterKnife.bind(this);
        setTitle("人脸声波");
        initData();

    }

    /**
     * The intent must carry a serializable "apartmentInfo" extra, because both server commands
     * read its id.
     */
    private void initData() {
        apartmentInfo = (ApartmentInfo) getIntent().getSerializableExtra("apartmentInfo");


        wvRipple.start();
    }

    /**
     * Allows one create-and-refetch round. It stays true until a fetch fails, and any successful
     * fetch resets it. Example: the first fetch fails (true, so create runs, then the flag becomes
     * false), and the refetch fails (false, so only the dialog closes). A later click whose fetch
     * also fails just closes the dialog without creating.
     */
    private boolean isHaveData = true;
    private void getFaceWave() {
        ObtainUnlockFaceWaveDetailCommand command = new ObtainUnlockFaceWaveDetailCommand(getApplicationContext(), apartmentInfo.getId());
        command.setCallback(new InfoCallback<UnlockFaceWaveInfo>() {
            @Override
            public void onSuccess(UnlockFaceWaveInfo unlockFaceWaveInfo) {
                closeLoadingDialog();
                isHaveData = true;
                FaceSoundActivity.this.unlockFaceWaveInfo = unlockFaceWaveInfo;
                player();
            }

            @Override
            public void onFailure(CommandError commandError) {
                Toast.makeText(FaceSoundActivity.this.getApplicationContext(), "获取人脸声波失败 错误码 " + commandError.getStatus() + " message:" + commandError.getMessage(), Toast.LENGTH_LONG).show();
                // On the retry path the loading dialog stays open until the second fetch finishes.
                if (isHaveData) {
                    createFaceWave();
                } else {
                    closeLoadingDialog();
                }
                isHaveData = false;
            }
        });
        WeijuManage.execute(command);
    }

    private void createFaceWave() {
        CreateUnlockFaceWaveCommand command = new CreateUnlockFaceWaveCommand(this.getApplicationContext(), apartmentInfo.getId());
        command.setCallback(new InfoCallback<CreateUnlockFaceWaveInfo>() {
            @Override
            public void onSuccess(CreateUnlockFaceWaveInfo createUnlockFaceWaveInfo) {
                // Both success and failure refetch, so the outcome of the second fetch decides
                // what the user sees.
                getFaceWave();
            }

            @Override
            public void onFailure(CommandError commandError) {
                getFaceWave();
            }
        });
        WeijuManage.execute(command);
    }

    @OnClick(R.id.ibtn_unclick)
    public void onViewClicked() {
        // Only a successful fetch sets unlockFaceWaveInfo, so a non-null value replays the audio
        // without a server call.
        if (unlockFaceWaveInfo != null) {
            player();
        } else {
            showLoadingDialog(true);
            getFaceWave();
        }
    }

    private PlayCallback mWavePlayCallback = new PlayCallback() {

        @Override
        public void onError(MediaPlayer mp, int whatError, int extra) {
            // Dropping the player here makes the next player() call build a fresh one.
            if (mAudioPlayer != null) {
                mAudioPlayer.stop();
                mAudioPlayer = null;
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {

        }
    };

    private void player() {
        // A player is built on first use or after an error, and the callback is attached to each
        // new one.
        if (mAudioPlayer == null) {
            mAudioPlayer = new AudioPlayer(null);
            mAudioPlayer.setPlayCallback(mWavePlayCallback);
        }
        // A null or empty audio URL plays nothing and shows no message.
        if (!TextUtils.isEmpty(unlockFaceWaveInfo.getAudio_url())) {
            mAudioPlayer.playUrl(unlockFaceWaveInfo.getAudio_url());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the view was never bound.
        if (wvRipple != null) {
            wvRipple.stop();
        }
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
            mAudioPlayer = null;
        }
    }
}
