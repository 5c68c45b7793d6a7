/*
 * Lists the user's video devices for their community and keeps the screen on while open. onCreate
 * binds views and inflates the video_play layout into the video frame. It then builds the list
 * adapter over beans and asks GetVedioListModel for the list, which answers through the
 * IGetVedioListListener callbacks below. Tapping a row marks it in the adapter and checks it
 * against ydtDeviceInfos, the connected-device list. A failed or empty reply swaps the data area
 * for the no-data text.
 */
package com.jalmetec.smartfamily.ui.activity.home.videomonitor;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.VedioLVAdapter;
import com.jalmetec.smartfamily.bean.DeviceEquipmentInfoVoSetBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ilistener.home.vedio.IGetVedioListListener;
import com.jalmetec.smartfamily.model.home.vedio.GetVedioListModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoMonitoringActivity extends BaseActivity implements IGetVedioListListener {
    private Activity context;
    @BindView(R.id.fl_vedio1111)
    FrameLayout videoWindow;
    private ViewGroup contentView;
    private FrameLayout flVedio;
    View v_Black;
    TextView tv_Nodata;
    private GetVedioListModel getVedioListModel;
    private ImageButton ibtn_screen;
    private UserInfoBean userInfoBean;
    @BindView(R.id.lv_vedio_list)
    ListView lv_List;
    private List<DeviceEquipmentInfoVoSetBean> beans;
    private VedioLVAdapter vedioLVAdapter;
    private DeviceEquipmentInfoVoSetBean deviceEquipmentInfoVoSetBean;
    private DeviceEquipmentInfoVoSetBean lastBean;

    LinearLayout ll_Data;

    boolean isLogin = false;
    private boolean isFullScreen = false;
    private int statusBarHeight;

    boolean isPreviewing = false;
    private VedioDeviceInfo mSelectDevice;
    private VedioDeviceInfo lastSelectDevice;

    //当前连接的设备列表
    private List<VedioDeviceInfo> ydtDeviceInfos = new ArrayList<VedioDeviceInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 切换主布局
        setContentView(R.layout.activity_video_monitoring);
        ButterKnife.bind(this);
        // 设置标题
        setTitle("云监控");
        //初始化view
        initView();
        // 初始化数据
        initData();
    }

    private void initView() {
        tv_Nodata = (TextView) findViewById(R.id.tv_vedio_nodata);
        ll_Data = (LinearLayout) findViewById(R.id.ll_vedio_data);
        // The video_play layout is inflated without a parent and added to the bound frame. Its
        // black overlay and screen button are looked up inside it, not in the activity layout.
        flVedio = (FrameLayout) View.inflate(this, R.layout.video_play, null);
        v_Black = flVedio.findViewById(R.id.v_vedio_black);
        ibtn_screen = (ImageButton) flVedio.findViewById(R.id.ibtn_vedio_screen);
        ibtn_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        videoWindow.addView(flVedio);

        contentView = (ViewGroup) findViewById(android.R.id.content);
        // Keep-screen-on is set on the content root, and onDestroy clears it before calling super.
        contentView.setKeepScreenOn(true);
    }

    private void initData() {
        // The loading dialog opens before the request, and both list callbacks close it.
        showLoadingDialog(false);
        beans = new ArrayList<DeviceEquipmentInfoVoSetBean>();
        userInfoBean = ((MyApp)getApplication()).getUserInfoBean();
        context = this;
        // beans must exist before the adapter is built, since the success callback appends to it
        // and then notifies this adapter.
        vedioLVAdapter=new VedioLVAdapter(beans);
        lv_List.setAdapter(vedioLVAdapter);
        // The model receives this activity as its listener; context must be set above because
        // getVedioList passes it on.
        getVedioListModel = new GetVedioListModel(this);
        getVedioList();

        lv_List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                deviceEquipmentInfoVoSetBean = beans.get(position);
                vedioLVAdapter.setCurrentPosition(position);
                vedioLVAdapter.notifyDataSetChanged();

                setSelectItem();
            }
        });

        statusBarHeight = getStatusBarHeight();
    }

    /**
     * The loading dialog stays open when the tapped device's number matches a deviceSn in
     * ydtDeviceInfos and is closed otherwise; TextUtils.equals treats two nulls as equal.
     */
    private void setSelectItem() {
        showLoadingDialog(true);

        String deviceNo = deviceEquipmentInfoVoSetBean.getDeviceNo();
        for (int i=0;i<ydtDeviceInfos.size();i++){
            if(TextUtils.equals(ydtDeviceInfos.get(i).deviceSn,deviceNo)){
                return;
            }
        }
        closeLoadingDialog();
    }



    static final int ERR_UNKNOWN = -201;
    static final int ERR_DISMATCH_SN = -202;

    /**
     * 获取statuBar 高度
     */
    private int getStatusBarHeight() {
        Resources resources = getResources();
        // Reads the platform's status_bar_height dimension by name; when the resource is absent,
        // resourceId is 0 and -1 is returned.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height;
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        } else {
            height = -1;
        }
        return height;
    }

    private void noData() {
        ll_Data.setVisibility(View.GONE);
        tv_Nodata.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the stored user's communityId and userId; a JSONException is only logged, so the
     * request can go out with fewer fields.
     */
    public void getVedioList(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("communityId", userInfoBean.getCommunityId());
            jsonObject.put("userId", userInfoBean.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getVedioListModel.getVedioList(context,jsonObject);
    }

    @Override
    protected void onDestroy() {
        //取消屏幕常亮
        contentView.setKeepScreenOn(false);
        super.onDestroy();

    }

    /**
     * Results are appended to beans, and the no-data text shows only when the list is still empty
     * afterwards.
     */
    @Override
    public void onGetVedioListSuccess(List<DeviceEquipmentInfoVoSetBean> videoList) {
        closeLoadingDialog();
        beans.addAll(videoList);
        vedioLVAdapter.notifyDataSetChanged();
        if (beans.isEmpty()) {
            noData();
        }
    }

    @Override
    public void onGetVedioListError(String err) {
        // Any error closes the dialog, shows the message as a short toast and hides the data area.
        closeLoadingDialog();
        Toasts.showShort(this, err);
        noData();
    }
}
