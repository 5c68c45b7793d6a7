/*
 * Drives the cloud intercom home screen. On creation it reads the logged-in user and requests an
 * access token, then fetches the user's apartments. It then walks those apartments one at a time
 * until one has a door monitor, and that apartment and monitor become the current pair that
 * showView displays. Each step starts the next from its success callback, so the loading dialog
 * opened in onCreate is closed by whichever callback ends the chain. The apartment list, its index
 * and the current pair are shared state that the QR bind flow, the house-switcher result and the
 * unlock buttons read or replace.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynonex.voip.sdk.EVVoipAccount;
import com.cynonex.weiju.WeijuManage;
import com.cynonex.weiju.callback.CommandCallback;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.apartment.BindApartmentByCodeCommand;
import com.cynonex.weiju.command.apartment.ObtainApartmentListCommand;
import com.cynonex.weiju.command.token.AccessTokenCommand;
import com.cynonex.weiju.command.unlock.CodeUnlockCommand;
import com.cynonex.weiju.command.voip.ObtainMonitorListCommand;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.apartment.ApartmentInfo;
import com.cynonex.weiju.info.apartment.ApartmentInfoList;
import com.cynonex.weiju.info.voip.MonitorInfo;
import com.cynonex.weiju.info.voip.MonitorInfoList;
import com.google.zxing.activity.CaptureActivity;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.UserInfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 依维视云对讲 门口视频
 */

public class YunVedioActivity extends BaseActivity {
    /**
     * These views are assigned by ButterKnife.bind in onCreate, so nothing may touch them before
     * that call.
     */
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_device_address)
    TextView tvDeviceAddress;
    @BindView(R.id.tv_device_nodata)
    TextView tvDeviceNodata;
    @BindView(R.id.ibtn_bind_device)
    Button ibtnBindDevice;

    @BindView(R.id.ll_showData)
    LinearLayout llShowData;



    /**
     * Apartments from the last list fetch plus any added by a successful bind. It stays null until
     * the first list or bind success, and getHouseDetail indexes it with currentIndex.
     */
    private List<ApartmentInfo> list;
    /**
     * Position of the next apartment getHouseDetail will query. It only grows during a walk and is
     * reset to 0 only by the no-data switcher result when data changed.
     */
    private int currentIndex = 0;
    /**
     * The apartment whose monitor is shown. Null means no usable device, which blocks every button
     * except bind in onViewClicked; showView clears it together with monitorInfo.
     */
    private ApartmentInfo apartmentInfo;
    private MonitorInfo monitorInfo;
    private UserInfoBean userInfoBean;

    /**
     * Request codes (0, 2, 4) tag the launched activity, while result codes (1, 3, 99) are what it
     * returns and what onActivityResult mostly branches on.
     */
    public static final int SWITCHHOUSE_REQUESTCODE = 0;
    public static final int SWITCHHOUSE_RESULTCODE = 1;
    public static final int SCARQR_REQUESTCODE = 2;
    public static final int SCARQR_RESULTCODE = 3;
    public static final int SCANQR_UNLOCK_REQUESTCODE = 4;
    public static final int SWITCHHOUSE_NODATA_RESULTCODE = 99;//无数据时的返回码,数据有修改时需重新获取所有楼盘数据


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yun_vedio);
        // Binding must come before the data calls because every async path ends in showView, which
        // writes to the bound views.
        ButterKnife.bind(this);
        setTitle("云对讲");
        // Must run before loginWeju, which reads userInfoBean.getUserId().
        initData();
        // This dialog stays open across the token, apartment and monitor requests until one of
        // their callbacks closes it.
        showLoadingDialog(true, "获取数据中...");
        loginWeju();

    }

    private void initData() {//获取用户信息
        userInfoBean = ((MyApp) getApplication()).getUserInfoBean();
    }

    /**
     * 申请token
     */
    private void loginWeju() {
        // The request carries the app's client values and the user id. On startup only its success
        // starts getDeviceList, so the apartment fetch always follows a granted token.
        AccessTokenCommand accessTokenCommand = new AccessTokenCommand(getApplicationContext(), YunVedioConstant.WEJU_CLIENTID, YunVedioConstant.WEJU_CLIENTSECRET, userInfoBean.getUserId(), YunVedioConstant.WEJU_TYPE);
        CommandCallback callback = new CommandCallback() {
            @Override
            public void onSuccess() {
                Log.d("sjc----------", "申请成功");
                getDeviceList();
            }

            @Override
            public void onFailure(CommandError error) {
                // The chain stops here: the dialog closes and showView is never called, so the
                // screen keeps its initial layout.
                closeLoadingDialog();
                Toast.makeText(getApplicationContext(), "申请失败 错误码 " + error.getStatus() + " 错误描述 " + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        };
        accessTokenCommand.setCallback(callback);
        WeijuManage.execute(accessTokenCommand);
    }


    @OnClick({R.id.ibtn_bind_device, R.id.ll_unlock_sbks, R.id.ll_unlock_smks, R.id.ll_unlock_ksmm, R.id.ll_unlock_rlsb})
    public void onViewClicked(View view) {
        // Every button except bind needs a resolved apartment. For example, tapping password
        // unlock before any monitor was found only shows the not-bound toast.
        if ((view.getId() != R.id.ibtn_bind_device) && (apartmentInfo == null)) {
            Toasts.showShort(this, "住宅暂未绑定设备!");
            return;
        }
        switch (view.getId()) {
            case R.id.ibtn_bind_device:
                // One button binds or views depending on state, matching the label showView gives
                // it. With no apartment it scans a code that bindHouse handles; otherwise it opens
                // the door video with the current pair.
                if (apartmentInfo == null) {
                    Intent intent = new Intent(this, CaptureActivity.class);//二维码扫描
                    intent.putExtra("isYunVedio", true);
                    startActivityForResult(intent, SCARQR_REQUESTCODE);
                } else {
                    Intent intent = new Intent(this, LookVedioActivity.class);//查看门口影像
                    intent.putExtra("monitorInfo", monitorInfo);
                    intent.putExtra("apartmentInfo", apartmentInfo);
                    startActivity(intent);
                }
                break;
            case R.id.ll_unlock_sbks://声波开锁
                Intent intent = new Intent(this, SoundWaveUnlockActivity.class);
                intent.putExtra("apartmentInfo", apartmentInfo);
                startActivity(intent);
                break;
            // Reuses the scanner but with request code 4, which onActivityResult routes to
            // scanQrUnlock instead of bindHouse.
            case R.id.ll_unlock_smks://扫码开锁
                Intent intent_smks = new Intent(this, CaptureActivity.class);//二维码扫描
                intent_smks.putExtra("isYunVedio", true);
                startActivityForResult(intent_smks, SCANQR_UNLOCK_REQUESTCODE);
                break;
            case R.id.ll_unlock_ksmm://开锁密码
                Intent intent_ksmm = new Intent(this, PwdUnlockActivity.class);
                intent_ksmm.putExtra("apartmentInfo", apartmentInfo);
                startActivity(intent_ksmm);
                break;
            case R.id.ll_unlock_rlsb://人脸识别
                Intent intent_rlsb = new Intent(this, FaceSoundActivity.class);
                intent_rlsb.putExtra("apartmentInfo", apartmentInfo);
                startActivity(intent_rlsb);
                break;
            default:
                break;
        }

    }

    /**
     * 获取所有楼盘数据
     */
    public void getDeviceList() {
        // Passes count 20, cursor 0 and the current time as start time; getDeviceList_Again uses
        // the same settings.
        ObtainApartmentListCommand obtainApartmentListCommand = new ObtainApartmentListCommand(getApplicationContext());
        obtainApartmentListCommand.setCount(20);
        obtainApartmentListCommand.setCursor(0);
        obtainApartmentListCommand.setStartTime(new Date(System.currentTimeMillis()));
        InfoCallback<ApartmentInfoList> infoCallback = new InfoCallback<ApartmentInfoList>() {
            @Override
            public void onSuccess(ApartmentInfoList apartmentInfoList) {
                // Replaces the whole list but does not reset currentIndex, so a caller restarting
                // the walk resets it first, as the no-data switcher branch does.
                list = apartmentInfoList.getList();
                LogUtil.e("apartmentInfoList==" + list.size());

                // An empty list skips the monitor walk, and showView then takes its no-data branch
                // because list.size() is 0.
                if (list.size() == 0) {
                    closeLoadingDialog();
                    showView();
                } else {
                    getHouseDetail();
                }
            }

            @Override
            public void onFailure(CommandError error) {
                // Only logs and closes the dialog; list keeps its previous value and the view is
                // left unchanged.
                closeLoadingDialog();
                Log.e("sjc----------", "查询住在列表失败 错误码 " + error.getStatus() + " message:" + error.getMessage());
            }
        };
        obtainApartmentListCommand.setCallback(infoCallback);
        WeijuManage.execute(obtainApartmentListCommand);

    }

    /**
     * 遍历所有楼盘数据,获取门口机信息
     */
    private void getHouseDetail() {

        // Walks apartments in order. Each monitor reply either advances currentIndex and recurses,
        // or stops at the first apartment that has a monitor. Example with three apartments where
        // the first has none and the second has two: index 0 returns empty, currentIndex becomes
        // 1, the second apartment's first monitor is chosen, and the third is never queried. Past
        // the end, the dialog closes and showView shows whatever pair is already set, or the
        // no-data state.
        if (currentIndex < list.size()) {
            // This local shadows the field. The callback copies it into the field only once a
            // monitor is found, so an apartment with no monitors never becomes current.
            ApartmentInfo apartmentInfo = list.get(currentIndex);
            final ObtainMonitorListCommand obtainMonitorListCommand = new ObtainMonitorListCommand(getApplicationContext(), apartmentInfo.getId());
            obtainMonitorListCommand.setCount(20);
            obtainMonitorListCommand.setCursor(0);
            obtainMonitorListCommand.setStartTime(new Date(System.currentTimeMillis()));
            InfoCallback<MonitorInfoList> infoCallback = new InfoCallback<MonitorInfoList>() {
                @Override
                public void onSuccess(MonitorInfoList monitorInfoList) {
                    // Also shadows the list field; only this apartment's monitors are examined.
                    List<MonitorInfo> list = monitorInfoList.getList();
                    if (list.size() == 0) {
                        currentIndex++;
                        getHouseDetail();
                    } else {
                        closeLoadingDialog();
                        // Only the first monitor is used, even when the apartment returns several.
                        monitorInfo = list.get(0);
                        YunVedioActivity.this.apartmentInfo = apartmentInfo;

                        showView();
                    }
                }

                @Override
                public void onFailure(CommandError error) {
                    // Failure ends the walk at the current index without calling showView, so
                    // later apartments are not tried.
                    closeLoadingDialog();
                    Log.e("sjc----------", "申请监视列表失败 " + error.getStatus() + " " + error.getMessage());
                }
            };
            obtainMonitorListCommand.setCallback(infoCallback);
            WeijuManage.execute(obtainMonitorListCommand);
            // Returns so the showView below runs only after the walk has passed the end of the
            // list.
            return;
        } else {
            closeLoadingDialog();
        }

        showView();

    }

    /**
     * 显示界面
     */
    private void showView() {
        // list must be non-null here. If any part is missing, both fields are cleared, so a
        // half-set pair such as an apartment without a monitor never reaches onViewClicked.
        if ((list.size() == 0) || (monitorInfo == null) || (apartmentInfo == null)) {
            apartmentInfo = null;
            monitorInfo = null;
            llShowData.setVisibility(View.GONE);
            tvDeviceNodata.setVisibility(View.VISIBLE);
            ibtnBindDevice.setText("绑定住宅");
            Toasts.showShort(this, "住宅暂未绑定设备!");
            goneRight();
        } else {
            // Shows the switch-house function button, whose click lands in onFuncBtnClick.
            setFuncBtn(true, "切换住宅");
            llShowData.setVisibility(View.VISIBLE);
            tvDeviceNodata.setVisibility(View.GONE);
            tvDeviceName.setText(monitorInfo.getName());
            tvDeviceAddress.setText(apartmentInfo.getName());
            ibtnBindDevice.setText("查看门口影像");
        }
    }

    @Override
    public void onFuncBtnClick() {
        // The switcher needs the loaded apartments. The list is cast to Serializable, so the
        // runtime list must implement it or the cast throws.
        if (list != null) {
            Intent intent = new Intent(this, HouseListActivity.class);//切换房子
            intent.putExtra("list", (Serializable) list);
            startActivityForResult(intent, SWITCHHOUSE_REQUESTCODE);
        } else {
            Toasts.showShort(this, "数据错误!");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return without an Intent is ignored, whatever its codes.
        if (data == null) {
            return;
        }
        if (SWITCHHOUSE_RESULTCODE == resultCode) {//切换楼盘
            apartmentInfo = (ApartmentInfo) data.getSerializableExtra("apartmentInfo");
            monitorInfo = (MonitorInfo) data.getSerializableExtra("monitorInfo");

            // The refresh replaces list only when its callback succeeds and never reselects the
            // pair; showView below uses the pair the switcher returned.
            if (data.getBooleanExtra("isDataChange", false)) {//判断数据是否有修改,若有,重新取所有数据
                getDeviceList_Again();
            }

            showView();
        } else if (SWITCHHOUSE_NODATA_RESULTCODE == resultCode) {//之前数据为空
            boolean isDataChange = data.getBooleanExtra("isDataChange", false);//数据有修改
            LogUtil.e("isDataChange==" + isDataChange);
            if (isDataChange) {//数据有修改,重新获取
                // Restarts the full walk from the first apartment, as on startup but without a new
                // token request.
                currentIndex = 0;
                showLoadingDialog(true);
                getDeviceList();
            }
        } else if ((SCARQR_RESULTCODE == resultCode) && (requestCode != SCANQR_UNLOCK_REQUESTCODE)) {//扫一扫返回,绑定
            String qr_scan_result = data.getStringExtra("qr_scan_result");
            bindHouse(qr_scan_result);
        } else if (requestCode == SCANQR_UNLOCK_REQUESTCODE) {//扫一扫返回,开锁
            String qr_scan_result = data.getStringExtra("qr_scan_result");
            scanQrUnlock(qr_scan_result);
        }
    }

    /**
     * 扫码开锁
     */
    private void scanQrUnlock(String qr_scan_result) {
        // Rejects null or empty scan text with a retry toast before any parsing.
        if ((qr_scan_result == null) || (TextUtils.isEmpty(qr_scan_result))) {
            Toasts.showShort(this, "扫码开锁失败,请重新扫描!");
            return;
        }
        // getQueryMap returns null for a URL without a query or one that cannot be parsed, which
        // leaves type null so nothing happens.
        Map<String, String> map = YunVedioHelper.getQueryMap(qr_scan_result);
        String type = null;
        if (map != null) {
            type = map.get("type");
        }

        // Only type 2 unlocks; any other type, including the type 1 used for binding, is ignored
        // with no feedback. The str value is sent with the current apartment id, which was
        // non-null when the scan was launched.
        if ((type != null) && (type.equals("2"))) {//开锁
            String strS = map.get("str");
            CodeUnlockCommand codeUnlockCommand = new CodeUnlockCommand(getApplicationContext(), strS, apartmentInfo.getId());
            CommandCallback callback = new CommandCallback() {
                @Override
                public void onSuccess() {
                    Toast.makeText(getApplicationContext(), "扫码开锁成功", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onFailure(CommandError error) {
                    Toast.makeText(getApplicationContext(), "扫码开锁失败 错误码 " + error.getStatus() + " message:" + error.getMessage(), Toast.LENGTH_LONG).show();
                }
            };
            codeUnlockCommand.setCallback(callback);
            WeijuManage.execute(codeUnlockCommand);
        }
    }

    /**
     * 绑定住宅
     */
    private void bindHouse(String qr_scan_result) {
        // This dialog is closed on a parse failure, on a bind failure, or by getHouseDetail after
        // a successful bind.
        showLoadingDialog(true);
        Map<String, String> map = YunVedioHelper.getQueryMap(qr_scan_result);
        String type = null;
        if (map != null) {
            type = map.get("type");
        }
        // Only type 1 binds; unlock codes of type 2 get the bind-failed toast here.
        if ((type != null) && (type.equals("1"))) {//绑定住宅
            String strX = map.get("str");
            BindApartmentByCodeCommand bindApartmentByCodeCommand = new BindApartmentByCodeCommand(getApplicationContext(), strX);
            InfoCallback callback = new InfoCallback<ApartmentInfo>() {
                @Override
                public void onSuccess(ApartmentInfo apartmentInfo) {
                    // A bind before any list fetch succeeded starts a new list.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // Appends the new apartment and resumes the walk at currentIndex. After a
                    // startup walk that found no monitor, currentIndex equals the old size, so the
                    // new apartment is the next one queried.
                    list.add(apartmentInfo);
                    getHouseDetail();
                    Toasts.showShort(YunVedioActivity.this, "绑定成功");
                }

                @Override
                public void onFailure(CommandError error) {
                    closeLoadingDialog();
                    Toasts.showShort(YunVedioActivity.this, "申请绑定住宅失败 错误码 " + error.getStatus() + error.getMessage());
                    Log.e("sjc----------", "申请绑定住宅失败 错误码 " + error.getStatus() + error.getMessage());
                }
            };
            bindApartmentByCodeCommand.setCallback(callback);
            WeijuManage.execute(bindApartmentByCodeCommand);

        } else {
            closeLoadingDialog();
            Toasts.showShort(YunVedioActivity.this, "申请绑定住宅失败");
        }
    }

    /**
     * 重新获取所有楼盘数据
     */
    public void getDeviceList_Again() {
        // Sends the same request as getDeviceList, but success only swaps in the new list. There
        // is no walk, and currentIndex and the shown pair stay as they are.
        ObtainApartmentListCommand obtainApartmentListCommand = new ObtainApartmentListCommand(getApplicationContext());
        obtainApartmentListCommand.setCount(20);
        obtainApartmentListCommand.setCursor(0);
        obtainApartmentListCommand.setStartTime(new Date(System.currentTimeMillis()));
        InfoCallback<ApartmentInfoList> infoCallback = new InfoCallback<ApartmentInfoList>() {
            @Override
            public void onSuccess(ApartmentInfoList apartmentInfoList) {
                closeLoadingDialog();
                list = apartmentInfoList.getList();
            }

            @Override
            public void onFailure(CommandError error) {
                closeLoadingDialog();
                Log.e("sjc----------", "查询住在列表失败 错误码 " + error.getStatus() + " message:" + error.getMessage());
            }
        };
        obtainApartmentListCommand.setCallback(infoCallback);
        WeijuManage.execute(obtainApartmentListCommand);
    }

    /**
     * 登录VOIP
     */
    private void initVoip() {

        // Starts the VoIP info request and registers a helper callback, which the helper fires
        // only after login has set MyApp.evVoipAccount.
        YunVedioHelper.initVoip();//初始化Voip
        YunVedioHelper.setVoipAccountStateCallback(new YunVedioHelper.VoipAccountStateCallback() {
            @Override
            public void callBack() {//Voip登录成功回调
                setVoipAccountStateCallback();
            }
        });

    }

    /**
     * Voip监控登录结果
     */
    private void setVoipAccountStateCallback() {
        // Must run after login because it registers on MyApp.evVoipAccount, which initVoipAccount
        // assigns; that is why the login callback calls it. Each listed state shows its toast, and
        // states not listed are ignored.
        MyApp.evVoipAccount.setAccountStateCallback(new EVVoipAccount.AccountStateCallback() {
            @Override
            public void onState(EVVoipAccount.AccountState state) {
                if (EVVoipAccount.AccountState.ONLINE == state) {//在线 登录成功
                    Toasts.showShort(YunVedioActivity.this, "登录成功!");
                } else if (EVVoipAccount.AccountState.OFFLINE == state) {//离线
                    Toasts.showShort(YunVedioActivity.this, "离线");
                } else if (EVVoipAccount.AccountState.LOGINPROCESS == state) {//正在登录
                    Toasts.showShort(YunVedioActivity.this, "登录中...");
                } else if (EVVoipAccount.AccountState.NONE == state) {//未登录
                    Toasts.showShort(YunVedioActivity.this, "未登录");
                }
            }
        });
    }

}
