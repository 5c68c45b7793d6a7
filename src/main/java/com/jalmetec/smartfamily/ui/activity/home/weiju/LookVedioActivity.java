/*
 * Runs a video call with a door device and lets the user answer it, hang it up, or unlock the door
 * remotely. initData reads the intent extras and asks for camera permission. Once permission is
 * granted, initVoip waits for the VoIP account to come online, and the first ONLINE state starts
 * initView and then handleCall. A non-empty toNumber places an outgoing call on a dedicated
 * HandlerThread. Otherwise the call held in MyApp.evVoipCall is treated as incoming. evVoipCall is
 * shared by the worker thread, the SDK callbacks and the main thread. An END state or the hang-up
 * button finishes the activity, and onDestroy then hangs up and stops both handlers.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynonex.voip.sdk.EVVideoView;
import com.cynonex.voip.sdk.EVVoipAccount;
import com.cynonex.voip.sdk.EVVoipCall;
import com.cynonex.voip.sdk.EVVoipCallParams;
import com.cynonex.voip.sdk.EVVoipException;
import com.cynonex.voip.sdk.EVVoipManager;
import com.cynonex.weiju.WeijuManage;
import com.cynonex.weiju.callback.CommandCallback;
import com.cynonex.weiju.command.unlock.CloudUnlockByGroupCommand;
import com.cynonex.weiju.command.unlock.CloudUnlockCommand;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.apartment.ApartmentInfo;
import com.cynonex.weiju.info.voip.MonitorInfo;
import com.jalmetec.smartfamily.CheckPermissionsActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.Toasts;

public class LookVedioActivity extends CheckPermissionsActivity {
    /**
     * Video fragment found in initView and kept invisible there; the outgoing call params and
     * accept both render into it.
     */
    private EVVideoView displayView;
    /**
     * Current call: assigned on the worker thread for outgoing calls or taken from MyApp for
     * incoming ones, and set back to null on the main thread after hangup succeeds.
     */
    public EVVoipCall evVoipCall;
    @BindView(R.id.call_info)
    TextView callInfoView;
    @BindView(R.id.tv_call_answer)
    TextView btnReceive;
    @BindView(R.id.tv_call_unlocking)
    TextView btnUnlock;
    @BindView(R.id.tv_call_hangup)
    TextView tvCallHangup;
    /**
     * Worker thread whose looper backs myHandler; it is quit in onDestroy.
     */
    private HandleThread handleThread;
    /**
     * Payload of the incoming caller's account; its cid, group and device code drive the group
     * unlock, and the unlock button is hidden when it is null.
     */
    private EVVoipAccount.PayLoad payLoad;
    private Handler myHandler;
    /**
     * Posts UI changes from the worker thread and from SDK callbacks onto the main looper.
     */
    private Handler mainHandler;
    private MonitorInfo monitorInfo;
    private String apartmentId;
    /**
     * cid, code and group are reloaded on each unlock click; cid 0 or an empty code means no
     * unlock command is sent.
     */
    private int cid = 0;
    private String code = null;
    private String group = null;
    /**
     * Makes the first ONLINE state start initView only once, so a repeated ONLINE report does not
     * create a second worker thread and call.
     */
    private boolean isPlayer = false;
    /**
     * VoIP username of the monitored device; a non-empty value selects the outgoing branch in
     * handleCall.
     */
    private String toNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_vedio);
        ButterKnife.bind(this);
        initData();
    }

    private void initVoip() {
        YunVedioHelper.initVoip();
        // The callback installs the account state listener, so MyApp.evVoipAccount must be set by
        // the time it fires.
        YunVedioHelper.setVoipAccountStateCallback(new YunVedioHelper.VoipAccountStateCallback() {
            @Override
            public void callBack() {
                setVoipAccountStateCallback();
            }
        });
    }

    private void setVoipAccountStateCallback() {
        MyApp.evVoipAccount.setAccountStateCallback(new EVVoipAccount.AccountStateCallback() {
            @Override
            public void onState(EVVoipAccount.AccountState accountState) {
                // Only the first ONLINE state shows a toast and starts the call setup; a later
                // ONLINE does nothing, and the other states only show a toast.
                if (EVVoipAccount.AccountState.ONLINE == accountState) {
                    if (!isPlayer) {
                        Toasts.showShort(LookVedioActivity.this, "登录成功!");
                        isPlayer = true;
                        initView();
                    }
                } else if (EVVoipAccount.AccountState.OFFLINE == accountState) {
                    Toasts.showShort(LookVedioActivity.this, "离线");
                } else if (EVVoipAccount.AccountState.LOGINPROCESS == accountState) {
                    Toasts.showShort(LookVedioActivity.this, "登录中...");
                } else if (EVVoipAccount.AccountState.NONE == accountState) {
                    Toasts.showShort(LookVedioActivity.this, "未登录");
                }
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();

        monitorInfo = (MonitorInfo) intent.getSerializableExtra("monitorInfo");
        ApartmentInfo apartmentInfo = (ApartmentInfo) intent.getSerializableExtra("apartmentInfo");
        // Both extras are needed for the outgoing case. Without them the title is the generic
        // incoming-call one, toNumber stays null, and handleCall takes the incoming branch.
        if (monitorInfo != null && apartmentInfo != null) {
            String deviceName = monitorInfo.getName();
            String communityName = apartmentInfo.getCommunity();
            apartmentId = apartmentInfo.getId();
            setTitle(deviceName + "\n" + communityName);
            titleText.setTextSize(14);
            toNumber = monitorInfo.getVoip_username();
        } else {
            setTitle("来电呼叫");
        }
        // Request code 2; VoIP setup is deferred until permissionsGrantededNext runs.
        checkPermissions(2, PERMISSIONS_CAMERA);

    }

    @Override
    protected void permissionsGrantededNext(int requestCode) {
        initVoip();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void permissionsDeniedNext(int requestCode) {
        super.permissionsDeniedNext(requestCode);
        Toasts.showLong(LookVedioActivity.this, "请开启摄像头权限!");
    }

    private void initView() {
        displayView = (EVVideoView) getFragmentManager().findFragmentById(R.id.display_view);
        displayView.setVisibility(View.INVISIBLE);
        handleThread = new HandleThread();
        handleThread.start();
        // getLooper waits until the started thread has its looper ready, so start() must come
        // first.
        myHandler = new Handler(handleThread.getLooper());
        handleCall();
    }


    @OnClick({R.id.tv_call_hangup, R.id.tv_call_unlocking, R.id.tv_call_answer})
    public void onViewClicked(View view) {
        // Hang-up only finishes the activity, and the actual hangup happens in onDestroy.
        switch (view.getId()) {
            case R.id.tv_call_hangup:
                finish();
                break;
            case R.id.tv_call_unlocking:
                if (evVoipCall != null) {
                    //呼出远程开锁
                    if (EVVoipCall.CallDirection.OUTGOING == evVoipCall.getDirection()) {
                        code = monitorInfo.getDevice_code();
                        cid = monitorInfo.getCommunity_id();
                        // With cid 0 or an empty device code nothing is sent and no toast is
                        // shown.
                        if (cid != 0 && !TextUtils.isEmpty(code)) {
                            Log.i("sjc----------", "cid:" + cid + " code:" + code);
                            //实例化一个远程开锁命令
                            CloudUnlockCommand command = new CloudUnlockCommand(getApplication(), cid, code, apartmentId);
                            //设置开锁结果回调
                            command.setCallback(new CommandCallback() {
                                @Override
                                public void onSuccess() {
                                    //到这里说明开锁成功
                                    Toast.makeText(getApplicationContext(), "开锁成功", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onFailure(CommandError e) {
                                    //到这里说明开锁失败
                                    Log.e("sjc----------", "错误码 " + e.getStatus() + " 具体信息:" + e.getMessage());
                                    Toast.makeText(getApplicationContext(), "开锁失败 错误码 " + e.getStatus(), Toast.LENGTH_SHORT).show();
                                }
                            });
                            // 执行远程开锁
                            WeijuManage.execute(command);
                        }
                    } else if (EVVoipCall.CallDirection.INCOMING == evVoipCall.getDirection()) {
                        // 被叫远程开锁
                        /*
                        从 payload 中解析出 cid，group，deviceCode
                        这些信息来执行远程开锁
                        */
                        if (payLoad != null) {
                            code = payLoad.getDeviceCode();
                            cid = payLoad.getCid();
                            group = payLoad.getGroup();//开锁等级
                        } else {
                            Toast.makeText(getApplicationContext(), "无法解析payload 开锁失败", Toast.LENGTH_SHORT).show();
                        }

                        if (cid != 0 && !TextUtils.isEmpty(code)) {
                            Log.i("sjc----------", "cid:" + cid + " code:" + code + " group:" + group);
                            //构造指令对象
                            CloudUnlockByGroupCommand command = new CloudUnlockByGroupCommand(getApplicationContext(), cid, code, group);
                            //命令执行完成以后，采用命令回调的方式获取结果
                            command.setCallback(new CommandCallback() {
                                @Override
                                public void onSuccess() {
                                    //到这里说明开锁成功
                                    Toast.makeText(getApplicationContext(), "开锁成功", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onFailure(CommandError e) {
                                    //到这里说明开锁失败
                                    Log.e("sjc----------", "错误码 " + e.getStatus() + " 具体信息:" + e.getMessage());
                                    Toast.makeText(getApplicationContext(), "开锁失败 错误码 " + e.getStatus(), Toast.LENGTH_SHORT).show();
                                }
                            });
                            // 执行一个指令
                            WeijuManage.execute(command);
                        }
                    }
                }
                break;
            case R.id.tv_call_answer:
                try {
                    // Answers into displayView; if the SDK throws, a toast is shown and the
                    // activity closes.
                    evVoipCall.accept(displayView);
                } catch (EVVoipException e) {
                    e.printStackTrace();
                    Toasts.showShort(LookVedioActivity.this, "接听失败");
                    finish();
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        LogUtil.e("onDestroy");

        // hangup runs on its own thread. After it is started, every queued message on both
        // handlers is dropped and the worker looper is quit, so call setup that has not started
        // yet never runs.
        this.hangup();
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
        if (handleThread != null) {
            handleThread.quit();
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (evVoipCall != null) {
            // Resumes the call's media if the SDK paused it while the activity was in the
            // background.
            evVoipCall.resumeIfPaused();
        }
        MyApp.evVoipAccount = null;
    }

    /**
     * Call setup runs on this thread at urgent audio priority, so EVVoipManager.call never runs on
     * the UI thread.
     */
    private class HandleThread extends HandlerThread {

        public HandleThread() {
            super("EVVoipSDK", Process.THREAD_PRIORITY_URGENT_AUDIO);
        }
    }

    private void handleCall() {
        Log.i("sjc----------", "toNumber: " + toNumber);
        // Outgoing: EVVoipManager.call is posted to the worker thread, not run on the UI thread.
        if (!TextUtils.isEmpty(toNumber)) {
            myHandler.post(new Runnable() {

                @Override
                public void run() {
                    EVVoipCallParams callParams = new EVVoipCallParams();
                    callParams.setDisplay(displayView);
                    try {
                        evVoipCall = EVVoipManager.call(toNumber, callParams);
                        // Speaker output is turned on, and both callbacks are attached right after
                        // the call object exists.
                        evVoipCall.enableSpeaker(true);
                        setupCallStateCallback();
                        setupApplyMicrophoneCallback();
                        // callInfoView is a view, so the text update is posted back to the main
                        // thread.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (evVoipCall != null && EVVoipCall.CallDirection.OUTGOING == evVoipCall.getDirection()) {
                                    if (monitorInfo != null) {
                                        callInfoView.setText("呼叫 " + toNumber + monitorInfo.getName());
                                    } else {
                                        callInfoView.setText("呼叫 " + toNumber);
                                    }
                                }
                            }
                        });
                    } catch (EVVoipException e) {
                        e.printStackTrace();
                        LogUtil.e("e==" + e.getMessage());
                        // If the call cannot be placed, the activity closes.
                        finish();
                    }
                }
            });
        } else {
            // Incoming: the call was stored in MyApp before this activity opened.
            evVoipCall = MyApp.evVoipCall;
             /*
      * 设置通话状态变化时的通知
        */
            setupCallStateCallback();
            /*
            * 设置抢麦回调
             */
            setupApplyMicrophoneCallback();
            if (EVVoipCall.CallDirection.INCOMING == evVoipCall.getDirection()) {
                callInfoView.setText("来电 " + evVoipCall.getRemoteAccount().getUsername() + evVoipCall.getRemoteAccount().getDisplayName());
            }
            // Answer is shown and hang-up hidden until the CONNECTED state swaps them.
            btnReceive.setVisibility(View.VISIBLE);
            tvCallHangup.setVisibility(View.GONE);
            // The payload is kept for the incoming unlock path in onViewClicked.
            payLoad = evVoipCall.getRemoteAccount().getPayLoad();
            if (payLoad == null) {
                btnUnlock.setVisibility(View.GONE);//没有payload时无法开锁
            }
        }

    }

    /*
     * 挂断
     */
    private void hangup() {
        // The SDK hangup runs off the main thread. The field is cleared on the main thread only
        // after hangup returns, and a thrown exception is only printed.
        new Thread() {
            @Override
            public void run() {
                try {
                    if (evVoipCall != null) {
                        evVoipCall.hangup();
                        new Handler(Looper.getMainLooper()).post(new Runnable() {

                            @Override
                            public void run() {
                                evVoipCall = null;
                            }
                        });
                    }
                } catch (EVVoipException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    // 设置通话状态变化时的通知
    private void setupCallStateCallback() {
        // Does nothing when there is no call yet.
        if (evVoipCall != null) {
            evVoipCall.setCallStateCallback(new EVVoipCall.CallStateCallback() {
                @Override
                public void onState(EVVoipCall.CallState callState, EVVoipCall.EndReason endReason) {
                    Log.i("sjc----------", "onState:" + callState.toString());
                    if (EVVoipCall.CallState.INCOMING == callState) {
                        Log.d("sjc----------", "新来电");
                    } else if (EVVoipCall.CallState.OUTGOING == callState) {
                        Log.d("sjc----------", "呼出");
                    } else if (EVVoipCall.CallState.CONNECTED == callState) {
                        Log.d("sjc----------", "进入通话状态 ");
                        // On CONNECTED the answer button is replaced by hang-up on the main
                        // thread.
                        if (evVoipCall != null) {
                            mainHandler.post(new Runnable() {

                                @Override
                                public void run() {
                                    btnReceive.setVisibility(View.GONE);
                                    tvCallHangup.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    } else if (EVVoipCall.CallState.END == callState) {
                        Log.d("sjc----------", "通话结束 ");
                        // End reasons are only logged, and NONE or null logs nothing.
                        if (endReason != null && EVVoipCall.EndReason.NONE != endReason) {
                            if (EVVoipCall.EndReason.BUSY == endReason) {
                                Log.e("sjc----------", "对方忙");
                            } else if (EVVoipCall.EndReason.NOTFOUND == endReason) {
                                Log.e("sjc----------", "对方不在线");
                            } else if (EVVoipCall.EndReason.TIMEOUT == endReason) {
                                Log.e("sjc----------", "呼叫超时");
                            } else if (EVVoipCall.EndReason.REJECTED == endReason) {
                                Log.e("sjc----------", "挂断电话");
                            } else if (EVVoipCall.EndReason.UNKNOW == endReason) {
                                Log.e("sjc----------", "未知错误:" + endReason.getCode());
                            }
                        }
                        // Every END state closes the activity, whatever the reason.
                        finish();
                    }
                }
            });
        }
    }

    // 设置抢麦回调
    private void setupApplyMicrophoneCallback() {
        // Each outcome of a request to take the remote microphone only shows a short toast.
        if (evVoipCall != null) {
            evVoipCall.setApplyRemoteMicrophoneCallback(new EVVoipCall.ApplyRemoteMicrophoneCallback() {
                @Override
                public void onSuccess() {
                    Toast.makeText(LookVedioActivity.this, "抢麦成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure() {
                    Toast.makeText(LookVedioActivity.this, "抢麦失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onRelease() {
                    Toast.makeText(LookVedioActivity.this, "释放成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onTimeout() {
                    Toast.makeText(LookVedioActivity.this, "请求超时", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
