/*
 * Shows a ripple animation and finds an unlock sound wave for the apartment so that a tap on the
 * button can play it. onCreate reads the ApartmentInfo passed in the "apartmentInfo" intent extra
 * before getWaveList uses its id. The list query keeps the first entry of type 0; if there is
 * none, createWave requests one and, on success, runs the list query again. A tap fetches that
 * wave's detail and plays its audio URL through an AudioPlayer that is created lazily, dropped on
 * a playback error and stopped in onDestroy.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynonex.weiju.WeijuManage;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.wave.CreateUnlockWaveCommand;
import com.cynonex.weiju.command.wave.ObtainUnlockWaveDetailCommand;
import com.cynonex.weiju.command.wave.ObtainUnlockWaveListByPageCommand;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.apartment.ApartmentInfo;
import com.cynonex.weiju.info.unlock.CreateUnlockWaveInfo;
import com.cynonex.weiju.info.unlock.UnlockWaveInfo;
import com.cynonex.weiju.info.unlock.UnlockWaveInfoList;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.weiju.weiju.AudioPlayer;
import com.jalmetec.smartfamily.ui.activity.home.weiju.weiju.PlayCallback;
import com.jalmetec.smartfamily.ui.view.xiuyixiu.XiuWhewView;

import java.util.List;

/**
 *  声波开锁界面
 */
public class SoundWaveUnlockActivity extends BaseActivity {

    @BindView(R.id.ibtn_unclick)
    ImageButton ibtnUnclick;
    @BindView(R.id.wv_ripple)
    XiuWhewView wvRipple;
    /**
     * Read from the intent in initData; every command below calls its getId, so it must be set
     * before getWaveList runs.
     */
    private ApartmentInfo apartmentInfo;
    private AudioPlayer mAudioPlayer = null;

    /**
     * The wave to play; stays null until a list query returns an entry of type 0, and until then
     * taps on the button do nothing.
     */
    private UnlockWaveInfo unlockWaveInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_wave_unlock);
        ButterKnife.bind(this);
        setTitle("声波开锁");
        // Must come before getWaveList, which reads apartmentInfo and expects the ripple to be
        // running already.
        initData();
        getWaveList();

    }

    private void initData() {
        apartmentInfo = (ApartmentInfo) getIntent().getSerializableExtra("apartmentInfo");
        wvRipple.start();
    }
    private void getWaveList() {
        showLoadingDialog(true);
        // Requests page 0 with a size of 100, so at most the first hundred waves are scanned for a
        // type-0 entry.
        final ObtainUnlockWaveListByPageCommand command = new ObtainUnlockWaveListByPageCommand(getApplicationContext(), apartmentInfo.getId(),0);
        command.setPage(0);
        command.setSize(100);
        command.setCallback(new InfoCallback<UnlockWaveInfoList>() {
            @Override
            public void onSuccess(UnlockWaveInfoList info) {
                List<UnlockWaveInfo> list = info.getList();
                if (list.size() != 0) {
                    for (int i=0;i<list.size();i++) {
                        UnlockWaveInfo unlockWaveInfo = list.get(i);
                        // Keeps the first wave of type 0 and stops scanning; the loading dialog is
                        // closed only here, so when none is found it stays open across createWave
                        // and the repeated query.
                        if (unlockWaveInfo.getType() == 0) {
                            closeLoadingDialog();
                            SoundWaveUnlockActivity.this.unlockWaveInfo = unlockWaveInfo;
                            break;
                        }
                    }
                    // Nothing of type 0 was found, so one is created and the list is queried
                    // again.
                    if (SoundWaveUnlockActivity.this.unlockWaveInfo == null){
                        createWave();
                    }
                }else{
                    createWave();
                }

            }

            @Override
            public void onFailure(CommandError error) {
                closeLoadingDialog();
                Toast.makeText(getApplicationContext(), "查询声波列表失败 错误码 " + error.getStatus() + " message:" + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        WeijuManage.execute(command);
    }

    private void createWave() {
        // Requests a new wave with type argument 0, the same type the list scan looks for.
        final CreateUnlockWaveCommand getCommand = new CreateUnlockWaveCommand(getApplicationContext(), apartmentInfo.getId(), 0);
        getCommand.setCallback(new InfoCallback<CreateUnlockWaveInfo>() {
            @Override
            public void onSuccess(CreateUnlockWaveInfo info) {
                // Ignores the returned info and re-runs the list query, which picks up the new
                // wave through the type-0 scan.
                getWaveList();
            }

            @Override
            public void onFailure(CommandError error) {
                closeLoadingDialog();
                Toast.makeText(getApplicationContext(), "创建开锁声波失败 错误码 " + error.getStatus() + " message:" + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        WeijuManage.execute(getCommand);
    }

    @OnClick(R.id.ibtn_unclick)
    public void onViewClicked() {
        // the wave list has not been loaded yet
        if (unlockWaveInfo == null) {
            return;
        }
        // The detail is fetched again on every tap; the numeric wave id is passed as a string.
        final ObtainUnlockWaveDetailCommand getCommand = new ObtainUnlockWaveDetailCommand(getApplicationContext(), apartmentInfo.getId(), String.valueOf(unlockWaveInfo.getId()));
        getCommand.setCallback(new InfoCallback<UnlockWaveInfo>() {
            @Override
            public void onSuccess(UnlockWaveInfo info) {
                // The player is built on the first successful detail and reused afterwards, so the
                // callback is attached only once.
                if (mAudioPlayer == null) {
                    mAudioPlayer = new AudioPlayer(null);
                    mAudioPlayer.setPlayCallback(mWavePlayCallback);
                }
                // A null or empty audio URL plays nothing and shows no message.
                if (!TextUtils.isEmpty(info.getAudio_url())) {
                    mAudioPlayer.playUrl(info.getAudio_url());
                }
            }

            @Override
            public void onFailure(CommandError error) {
                Toast.makeText(getApplicationContext(), "查询声波详情失败 错误码 " + error.getStatus() + " message:" + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        WeijuManage.execute(getCommand);
    }

    /**
     * Completion leaves the player in place for the next tap; an error stops and discards it, so
     * the next successful detail builds a new one.
     */
    private PlayCallback mWavePlayCallback = new PlayCallback() {
        @Override
        public void onCompletion(MediaPlayer mp) {

        }

        @Override
        public void onError(MediaPlayer mp, int what, int extra) {
            if (mAudioPlayer != null) {
                mAudioPlayer.stop();
                mAudioPlayer = null;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ripple animation and any playback so neither keeps running after the screen is
        // destroyed.
        if (wvRipple != null) {
            wvRipple.stop();
        }
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
            mAudioPlayer = null;
        }
    }
}
