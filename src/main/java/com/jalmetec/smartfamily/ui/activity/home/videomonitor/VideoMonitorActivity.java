/*
 * Shows a grid of NVR channels fetched from the server for the device id passed in the Intent, and
 * plays the tapped channel live through the NetDEV SDK. onCreate binds views, installs the grid
 * adapter and click handler, then posts the gallery query. A non-empty reply starts a cloud and
 * device login on the member Timer. A tap either starts that login with isplay set, so the login
 * task goes on into startVideoLive, or plays directly when already logged in. Login and play state
 * live in static flags, NetDEVSDK globals and lpPlayID, and onDestroy stops the stream, cancels
 * the timer and uninitialises the SDK.
 */
package com.jalmetec.smartfamily.ui.activity.home.videomonitor;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sdk.NETDEV_CLOUD_DEV_LOGIN_S;
import com.sdk.NETDEV_DEVICE_INFO_S;
import com.sdk.NETDEV_PREVIEWINFO_S;
import com.sdk.NetDEVSDK;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.NvrGalleryItemBean;
import com.jalmetec.smartfamily.ui.widget.PlayView;
import com.jalmetec.smartfamily.ui.widget.ProgressDialog;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoMonitorActivity extends BaseActivity  {
    private static final String TAG = "sjc------------";

    public static final String DEFAULT_DEVICE_NAME = "Device0001";
    public static final String DEFAULT_DEVICE_PSD = "<DEVICE_PASSWORD>";
    public static final String UNIVIEW_CLOUD_URL = "http://ezcloud.uniview.com/";
    public static final String UNIVIEW_CLOUD_ACCOUNT = "<CLOUD_ACCOUNT>";
    public static final String UNIVIEW_CLOUD_PSD = "<CLOUD_PASSWORD>";
    public static final int MESSAGE_LOGIN_FINISH = 0xF0;
    public static final int MESSAGE_START_VIDEO_FINISH = 0XF1;

    public static final String GET_NVR_LIST = "http://ezcloud.uniview.com/v2/m";

    /**
     * 播放器对应的ID
     */
    int lpPlayID = 0;
    /**
     * Channel number for the SDK preview; it is set from the tapped item's gallery code before
     * startVideoLive reads it on the timer thread.
     */
    int channelID = 0;

    /**
     * These flags are static, so every instance of the activity shares them and they outlive it;
     * onDestroy resets only isInit. isplay tells the login task whether to start playback after a
     * successful device login.
     */
    static boolean isloginSuccess = false;
    static boolean isplay = false;
    static boolean isInit = false;


    private String id;
    private String  deviceName;
    /**
     * currentpage is not changed elsewhere in this class, so each gallery query asks for page 1
     * with page size 10.
     */
    private int currentpage = 1;
    private int pageSize = 10;
    @BindView(R.id.gv_video)
    GridView gvVideo;
    ProgressDialog progressDialog;

    /**
     * Backing list for the grid adapter; replies to requestData are appended to it, and click
     * positions index into it directly.
     */
    private List<NvrGalleryItemBean> galleryNameList = null;

    static Gson gson;

    @BindView(R.id.playerView)
    PlayView playerView;
    @BindView(R.id.videoMonitorDemoImage1)
    ImageView videoMonitorDemoImage;

    private MyAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置页面主布局
        setContentView(R.layout.activity_video_monitor);
        ButterKnife.bind(this);
        // 设置标题
        setTitle(getString(R.string.video_monitor));
        // 初始化数据
        id = getIntent().getStringExtra("id");
        deviceName = getIntent().getStringExtra("deviceName");
        // Zero means no live stream is open; startVideoLive and onDestroy test it before stopping
        // playback.
        lpPlayID = 0;
        gson=new Gson();
        galleryNameList = new ArrayList<NvrGalleryItemBean>();
        // A Timer runs its tasks one after another on a single background thread, so a play task
        // scheduled by the login task never overlaps it.
        timer = new Timer();
        // initData must come before requestData, because the reply handler calls
        // notifyDataSetChanged on the adapter that initData creates.
        initData();
        requestData();
    }

    private void initData() {
        adapter = new MyAdapter();
        gvVideo.setAdapter(adapter);

        gvVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The channel number is the gallery code without its first character, e.g. code
                // "C12" gives channelID 12; a non-numeric remainder makes parseInt throw
                // NumberFormatException.
                String galleryCode = galleryNameList.get(position).getGalleryCode();
                channelID = Integer.parseInt(galleryCode.substring(1, galleryCode.length()));
                Log.i(TAG, "onItemClick: channelID="+channelID);
                Log.i(TAG, "onItemClick: position="+position);
                Log.i(TAG, "onItemClick: currentPosition="+currentPosition);
                // currentPosition starts at -1, so the first tap takes this branch. The old
                // selection is cleared only when its cell is on screen, since getChildAt takes an
                // index relative to the first visible position.
                if(currentPosition!=position){
                    if(currentPosition>=0){
                        View previous = gvVideo.getChildAt(currentPosition - gvVideo.getFirstVisiblePosition());
                        if(previous!=null){
                            previous.setSelected(false);
                        }
                    }
                    view.setSelected(true);
                    // Without a device login, isplay is set so the login task starts playback
                    // itself once it succeeds. Any pending login task is cancelled and a new one
                    // created, because a TimerTask can be scheduled only once.
                    if(!isloginSuccess){
                        isplay = true;
                        showProgressBar();
                        if(timer==null){
                            timer=new Timer();
                        }
                        if(loginRunable!=null){
                            loginRunable.cancel();
                        }
                        loginRunable=new MyTimerTask();
                        timer.schedule(loginRunable,10);
                    }else {
                        isplay = false;
                        startVideoLive();
                    }
                }else {
                    view.setSelected(true);
                    if(!isloginSuccess){
                        showProgressBar();
                        isplay = true;
                        if(timer==null){
                            timer=new Timer();
                        }
                        if(loginRunable!=null){
                            loginRunable.cancel();
                        }
                        loginRunable = new MyTimerTask();
                        timer.schedule(loginRunable,10);
                    }else {
                        isplay = false;
                        // Tapping the selected cell again starts playback only when no stream is
                        // open; a running stream is left alone.
                        if(lpPlayID==0){
                            startVideoLive();
                        }
                    }
                }
                // Remembered so the next tap can deselect this cell and tell a repeat tap from a
                // new one.
                currentPosition=position;

            }
        });
    }

    /**
     * Posts {pageNo, pageSize, paraMap:{id}} as JSON; the reply arrives in the handler's onSuccess
     * or onFailure.
     */
    private void requestData() {
        JSONObject jsonObject = new JSONObject();
        JSONObject map=new JSONObject();
        try {
            jsonObject.put("pageNo",currentpage);
            jsonObject.put("pageSize",pageSize);
            map.put("id",id);
            jsonObject.put("paraMap",map);
            Log.i(TAG, "requestData: jsonObjectVideoData--"+jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://www.server.example/h5clientserver/services/nvrFacilityGalleryServer/queryGalleryList", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int responseCode, byte[] responseBody) {
                try {
                    JSONObject jsonObject1 = new JSONObject(new String(responseBody));
                    Log.i(TAG, "onSuccess: video----"+jsonObject1.toString());
                    // Only responseCode R001 counts as success; each resultList entry is mapped to
                    // NvrGalleryItemBean with Gson and appended.
                    if ("R001".equals(jsonObject1.optString("responseCode"))) {
                        JSONArray jsonArray = jsonObject1.getJSONObject("result").getJSONArray("resultList");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject2=jsonArray.getJSONObject(i);
                                NvrGalleryItemBean nvrGalleryItemBean = gson.fromJson(jsonObject2.toString(), NvrGalleryItemBean.class);
                                galleryNameList.add(nvrGalleryItemBean);
                            }
                            adapter.notifyDataSetChanged();
                            // A non-empty list starts a background login ahead of time, so a later
                            // tap can play at once. isplay is not set here, so unless a tap
                            // already set it, the login task just closes the progress dialog.
                            if(jsonArray.length()>0){
                                showProgressBar();
                                // timer is null after onDestroy, in which case no login is
                                // scheduled.
                                if(timer!=null){
                                    if(loginRunable!=null){
                                        loginRunable.cancel();
                                    }
                                    loginRunable=new MyTimerTask();
                                    timer.schedule(loginRunable,10);
                                }
                            }
                    } else {
                        Toast.makeText(VideoMonitorActivity.this, "数据加载错误", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed body, or a missing result or resultList key, lands here.
                    Toast.makeText(VideoMonitorActivity.this, "当前网络不稳定...", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int responseCode, byte[] errorResponse, Throwable error) {
                Log.i(TAG, "onFailure: jsonObjectVideoData---"+error.getMessage());
                Toast.makeText(VideoMonitorActivity.this, "网络连接失败...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer drops any login or play task not yet started, before the stream is
        // stopped and the SDK released.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (lpPlayID != 0) {
            NetDEVSDK.NETDEV_StopRealPlay(lpPlayID);
            lpPlayID = 0;
        }
        if (isInit) {
            NetDEVSDK.NETDEV_UInit();
            isInit = false;
        }
    }
    /**
     * Runs on the timer thread. It initialises the SDK once, logs in to the cloud, then logs in to
     * the device named in the Intent, storing both handles in NetDEVSDK's static fields, where a
     * zero handle means failure.
     */
    class MyTimerTask extends TimerTask{

        @Override
        public void run() {
            //初始化Sdk
            if (!isInit) {
                NetDEVSDK.NETDEV_Init();
                isInit = true;
            }
            //login cloud。
            NetDEVSDK.glpcloudID = NetDEVSDK.NETDEV_LoginCloud(UNIVIEW_CLOUD_URL, UNIVIEW_CLOUD_ACCOUNT, UNIVIEW_CLOUD_PSD);
            if (0 != NetDEVSDK.glpcloudID) {
                Log.i(TAG, "run: 登录云端成功");
                NETDEV_CLOUD_DEV_LOGIN_S ptrCloudInfo = new NETDEV_CLOUD_DEV_LOGIN_S();
                NETDEV_DEVICE_INFO_S ptrDevInfo = new NETDEV_DEVICE_INFO_S();
                ptrCloudInfo.szDeviceName = deviceName;
                ptrCloudInfo.szDevicePassword = DEFAULT_DEVICE_PSD;
                NetDEVSDK.glpUserID = NetDEVSDK.NETDEV_LoginCloudDev(NetDEVSDK.glpcloudID, ptrCloudInfo, ptrDevInfo);
                // Device login failed: the UI work is posted to the main thread, and
                // isloginSuccess is cleared so the next tap retries the login.
                if (0 == NetDEVSDK.glpUserID) {
                    Log.i(TAG, "run: 登录NVR失败");
                    isloginSuccess = false;
                    VideoMonitorActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeProgressBar();
                            Toast.makeText(VideoMonitorActivity.this, "login device fail", Toast.LENGTH_SHORT).show();
                        }
                    });
                }else{
                    Log.i(TAG, "run: 登录NVR成功");
                    isloginSuccess = true;
                    // isplay is true when a tap asked for playback before login finished.
                    // startVideoLive then schedules the play task on this same timer, and it runs
                    // after this task returns.
                    if(isplay){
                        startVideoLive();
                    }else {
                        closeProgressBar();
                    }
                }
            } else {
                Log.i(TAG, "run: 登录云端失败");
                isloginSuccess = false;
                VideoMonitorActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeProgressBar();
                        Toast.makeText(VideoMonitorActivity.this, "login device fail", Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }
    }

    /**
     * 登录NVR定时器
     */
     TimerTask loginRunable = new MyTimerTask();

    //开启视频直播
    private void startVideoLive() {
        // Does nothing without a device login handle. The actual work runs after 10 ms on the
        // member timer's thread.
        if (0 == NetDEVSDK.glpUserID || timer == null) {
            return;
        }
        // When startVideoLive is called straight from a tap (isplay false), the dialog is shown
        // here; on the login path it is already showing.
        if(!isplay){
            showProgressBar();
        }
        TimerTask stopRunable = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        playerView.setVisibility(View.VISIBLE);
                    }
                });
                // Preview request for the selected channel; the stream index and link mode are
                // fixed values passed to the SDK.
                NETDEV_PREVIEWINFO_S mPreviewInfo = new NETDEV_PREVIEWINFO_S();
                mPreviewInfo.dwChannelID = channelID;
                mPreviewInfo.dwStreamIndex = 1;
                mPreviewInfo.dwLinkMode = 1;

                //复用流
                if (lpPlayID != 0) {
                    // Any open stream is stopped first, so only one play handle is live at a time
                    // and lpPlayID can be overwritten.
                    NetDEVSDK.NETDEV_StopRealPlay(lpPlayID);
                }
                playerView.isCanDrawFrame = true;

                lpPlayID = NetDEVSDK.NETDEV_RealPlay(NetDEVSDK.glpUserID, mPreviewInfo);

                // A zero handle means RealPlay failed, so the player is hidden and the placeholder
                // image is shown instead.
                if (0 == lpPlayID) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            playerView.setVisibility(View.GONE);
                            videoMonitorDemoImage.setVisibility(View.VISIBLE);
                        }
                    });
                    closeProgressBar();
                } else {
                    Log.i(TAG, "run: lpPlayID---"+lpPlayID);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeProgressBar();
                            videoMonitorDemoImage.setVisibility(View.GONE);
                        }
                    });
                }
            }
        };
        timer.schedule(stopRunable, 10);
    }


    //停止视频直播
    private void stopVideoLive() {
        // Shows the placeholder in place of the player and, if a stream is open, stops it and
        // resets both lpPlayID and channelID to 0.
        videoMonitorDemoImage.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.GONE);
        if (lpPlayID != 0) {
            //复用流时。 这一步有时会耗时几秒钟
            NetDEVSDK.NETDEV_StopRealPlay(lpPlayID);
            lpPlayID = 0;
            channelID=0;
        }
    }

    private Timer timer;


    /**
     * Grid position of the selected cell, or -1 before any tap.
     */
    private int currentPosition=-1;
    /**
     * getItem and getItemId return null and 0, since the click handler reads galleryNameList by
     * position directly.
     */
    class MyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return galleryNameList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // ViewHolder.get is given convertView so recycled cells are reused; each cell shows
            // only the gallery name.
            ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.video_monitor_item);
            TextView tvDeviceName = (TextView) viewHolder.getView(R.id.video_devicename);
                tvDeviceName.setText(galleryNameList.get(position).getGalleryName());
            return viewHolder.getConvertView();
        }
    }


    /**
     * Any dialog still open is cancelled before a new one is created, so at most one is
     * referenced. Neither touch nor back dismisses it; only closeProgressBar does.
     */
    private void showProgressBar() {
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
        progressDialog = new ProgressDialog(this, null);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // The first back press is consumed, which keeps the dialog up while login or
                // playback is pending.
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog is open, so both the success and failure paths may call it.
     */
    private void closeProgressBar() {
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

}
