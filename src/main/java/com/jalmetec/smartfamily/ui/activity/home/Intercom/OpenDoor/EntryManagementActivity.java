/*
 * Runs a three-tab door-access screen (keys, passwords, data query) that shares one RecyclerView,
 * swapping its adapter, divider decoration and background on each radio click. On start it loads
 * the user's bound communities and sets the title. When a saved community exists, it also copies
 * that community into the ResidentialManager singleton, whose community, company, area and bind
 * ids then fill the JSON "params" body of the later POSTs sent through xUtils. Moving a key up or
 * down, or picking one from the popup, posts the change and then reloads the list through
 * getKeylist. The password tab loads the current passwords and can generate a one-time password,
 * guarded by a 180-second cooldown held in recLen and driven by the handler's runnable.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.CheckPermissionsActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.DensityUtil;
import com.jalmetec.smartfamily.Utils.ParamsUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.adapter.AdapterLintenr;
import com.jalmetec.smartfamily.adapter.DataQueryAdapter;
import com.jalmetec.smartfamily.adapter.KeyManagementAdapter;
import com.jalmetec.smartfamily.adapter.PswManagementAdapter;
import com.jalmetec.smartfamily.bean.KeyBean;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.bean.ResidentialBean;
import com.jalmetec.smartfamily.bean.ResidentialManager;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;
import com.jalmetec.smartfamily.ui.view.MyDecoration;
import com.jalmetec.smartfamily.ui.widget.EntryPopuwindow;
import com.jalmetec.smartfamily.ui.widget.LoadingDialog;
import com.jalmetec.smartfamily.ui.widget.RaiseNumberAnimTextView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Overrides showLoadingDialog and closeLoadingDialog from CheckPermissionsActivity and uses its
 * checkPermissions to ask for camera and storage access on every start.
 */
public class EntryManagementActivity extends CheckPermissionsActivity {

    /**
     * Request code given to startActivityForResult when the QR scanner opens, either from the
     * title-bar icon or from the permission-granted callback.
     */
    private static final int SCANNING_REQUEST_CODE = 1;


    /**
     * 请求扫描二维码权限
     */
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;
    /**
     * Request setting
     */
    private static final int REQUEST_CODE_SETTING = 300;
    private static final int REQUEST_CODE_PERMISSION_SINGLE = 100;

    /**
     * These views are injected by ButterKnife.bind in onCreate, so they are null until that call
     * has run.
     */
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.img_youxian)
    ImageView imgYouxian;
    /**
     * Key-tab header: it is set VISIBLE only by the key tab and GONE by the password and data
     * tabs.
     */
    @BindView(R.id.key_relativelayout)
    RelativeLayout keyRelativelayout;
    /**
     * One list view serves all three tabs; each tab switch replaces its adapter rather than using
     * separate views.
     */
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.button_key_management)
    RadioButton buttonKeyManagement;
    @BindView(R.id.button_psw_management)
    RadioButton buttonPswManagement;
    @BindView(R.id.button_data_query)
    RadioButton buttonDataQuery;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.titleText_home)
    TextView titleTextHome;
    /**
     * Tapping this opens the QR scanner through onViewClicked.
     */
    @BindView(R.id.iv_right_icom_home)
    TextView ivRightIcomHome;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    private String TAG = "ht------";
    /**
     * Key adapter; onActivityResult replaces it with a fresh instance when the community changes
     * while the key tab is checked.
     */
    private KeyManagementAdapter adapter;
    /**
     * Kept in a field so that a new key adapter built in onActivityResult can be given the same
     * move-up and move-down handler.
     */
    private AdapterLintenr keyListener;
    /**
     * Created lazily on the first password-tab click, so it is null until then; several callbacks
     * check for that.
     */
    private PswManagementAdapter pswManagementAdapter;
    /**
     * Plain divider used by the key and data tabs.
     */
    private DividerItemDecoration decorline;
    /**
     * Divider for the password tab, built from the listdivider drawable and a 20dp value converted
     * to pixels.
     */
    private MyDecoration decor;
    /**
     * Built on demand by showLoadingDialog and set back to null by closeLoadingDialog, so a show
     * after a close always creates a new dialog.
     */
    private LoadingDialog tcLoadingDialog;
    /**
     * Created while the activity is being constructed on the main thread, so the runnable's ticks
     * run on the UI thread and can touch recLen without locking.
     */
    private Handler handler = new Handler();
    /**
     * Seconds since the last successful password generation; 0 means a new password may be
     * requested, and any value from 1 to 179 blocks the request.
     */
    private int recLen = 0;
    // 每秒计数一次，满180秒后归零并停止，期间不允许再次生成密码
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen++;

            // The next tick is posted before the check, so on the 180th tick the removeCallbacks
            // below cancels that just-posted run and the loop stops after about three minutes.
            handler.postDelayed(this, 1000);

            if (recLen == 180)
            {
                recLen = 0;
                handler.removeCallbacks(runnable);
            }
            Log.i(TAG, "run:recLen" + recLen);
        }
    };
    /**
     * Rows behind the key adapter and the reorder popup; click positions from both are used as
     * indexes into this list.
     */
    private ArrayList<KeyBean> keylist = new ArrayList<>();
    private Intent intent;
    /**
     * Serves both as the request code for the community picker and as the result code
     * onActivityResult compares against, so the picker must finish with result code 66 for its
     * choice to take effect.
     */
    private int REQUEST_CODE = 66;
    /**
     * Bound communities whose status is "binded", refilled by BoundCommunity on every onStart and
     * handed to the picker.
     */
    private ArrayList<ResidentialBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_management);
        ButterKnife.bind(this);
        // Checking the radio button in code does not fire the @OnClick handler, so initView sets
        // up the key tab itself.
        buttonKeyManagement.setChecked(true);
        initView();
    }

    private void initView() {
        // The key tab starts with decorline attached; the tab handlers later remove both
        // decorations before adding one.
        decorline = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        decor = new MyDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.listdivider, DensityUtil.dp2px(20));
        mRecyclerview.addItemDecoration(decorline);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new KeyManagementAdapter();
        mRecyclerview.setAdapter(adapter);
        adapter.setAdapterLintenr(keyListener = new AdapterLintenr() {
            @Override
            public void OnItemClick(View view, int p) {
                KeyBean keyBean;
                KeyBean keyBeanS;
                switch (view.getId()) {
                    // Moving down pairs the tapped row p with row p-1, and moving up pairs it with
                    // row p+1; in both cases the tapped row's object is sent first.
                    case R.id.img_drop://下降
                        keyBean = keylist.get(p);
                        keyBeanS = keylist.get(p - 1);
                        showLoadingDialog(true);
                        descenDing(false, keyBean, keyBeanS);
                        break;
                    case R.id.img_rise://上升
                        keyBean = keylist.get(p);
                        keyBeanS = keylist.get(p + 1);
                        showLoadingDialog(true);
                        descenDing(true, keyBean, keyBeanS);
                        break;
                }
            }
        });
        getKeylist();
    }

    /***
     * 上升或者下降
     */
    private void descenDing(boolean isRise, KeyBean bean, KeyBean bean1) {
        RequestParams requestinfo = new ParamsUtils("https://api.example/community.manage-app/communityClient/app/keyManageEditSave").addHeader();
        final JSONObject jsonObject = new JSONObject();
        final JSONObject jsonObject1 = new JSONObject();
        if (isRise) {
            try {
                ResidentialManager instance = ResidentialManager.getInstance();
                // If any id or bean is null, both objects stay empty and the request still goes
                // out with the body [{},{}].
                if (instance.getCommunityId() != null && instance.getAppBindId() != null && bean != null && bean1 != null) {
                    // communityId is stored as a string and must parse as a decimal int;
                    // NumberFormatException is not a JSONException, so this catch does not handle
                    // it.
                    jsonObject.put("communityId", Integer.parseInt(instance.getCommunityId()));
                    jsonObject.put("companyCode", instance.getCompanyCode());
                    jsonObject.put("areaId", instance.getAreaId());
                    jsonObject.put("appBindId", bean.getAppBindId());
                    jsonObject.put("appuserid", bean.getAppuserid());
                    Log.i(TAG, "jsonArray000==" + jsonObject.toString());
                    jsonObject1.put("communityId", Integer.parseInt(instance.getCommunityId()));
                    jsonObject1.put("companyCode", instance.getCompanyCode());
                    jsonObject1.put("areaId", instance.getAreaId());
                    jsonObject1.put("appBindId", bean1.getAppBindId());
                    jsonObject1.put("appuserid", bean1.getAppuserid());
                    Log.i(TAG, "jsonArray1111==" + jsonObject1.toString());


                }
                // The array text is assembled by hand from the two objects' toString output and
                // sent as the form field "params".
                requestinfo.addBodyParameter("params", "[" + jsonObject.toString() + "," + jsonObject1.toString() + "]");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                ResidentialManager instance = ResidentialManager.getInstance();
                if (instance.getCommunityId() != null && instance.getAppBindId() != null && bean != null && bean1 != null) {

                    jsonObject1.put("communityId", Integer.parseInt(instance.getCommunityId()));
                    jsonObject1.put("companyCode", instance.getCompanyCode());
                    jsonObject1.put("areaId", instance.getAreaId());
                    jsonObject1.put("appBindId", bean.getAppBindId());
                    jsonObject1.put("appuserid", bean.getAppuserid());


                    jsonObject.put("communityId", Integer.parseInt(instance.getCommunityId()));
                    jsonObject.put("companyCode", instance.getCompanyCode());
                    jsonObject.put("areaId", instance.getAreaId());
                    jsonObject.put("appBindId", bean1.getAppBindId());
                    jsonObject.put("appuserid", bean1.getAppuserid());


                }
                requestinfo.addBodyParameter("params", "[" + jsonObject1.toString() + "," + jsonObject.toString() + "]");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        x.http().request(HttpMethod.POST, requestinfo, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                // Any delivered response, whatever its content, triggers a reload, so the rows
                // then show the order the server holds.
                getKeylist();
                closeLoadingDialog();
                Log.i(TAG, "qeewewqewqe==" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                closeLoadingDialog();
                // Errors and cancellations close the dialog and show a network-unstable toast; the
                // key list is left as it was.
                ToastUtils.show(EntryManagementActivity.this, "当前网路不稳定");
                Log.i(TAG, "顺序移交失败==" + ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                closeLoadingDialog();
                ToastUtils.show(EntryManagementActivity.this, "当前网路不稳定");
                Log.i(TAG, "顺序移交失败了==" + cex);
            }

            @Override
            public void onFinished() {

            }


        });


    }

    /**
     * 获取一级密码
     */
    private void EmergencyPwd() {

        // ParamsUtils builds this request. The body reply is expected to be an object whose
        // busObject field is itself JSON text that must be parsed a second time.
        RequestParams requestinfo = new ParamsUtils("https://api.example/community.manage-app/communityClient/app/viewEmergPwdOnetimePwd").request();
        x.http().request(HttpMethod.POST, requestinfo, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String builtin = jsonObject.getString("busObject");
                    JSONObject jsonObject1 = new JSONObject(builtin);

                    String emergencyPwd = jsonObject1.optString("emergencyPwd");
                    // isNull is true for a missing key and for JSON null; testing it keeps a null
                    // value from reaching the adapter as optString's text and shows an empty
                    // string instead.
                    boolean anInt = jsonObject1.isNull("emergencyPwd");
                    String oneTimePwd = jsonObject1.optString("oneTimePwd");
                    boolean isnull = jsonObject1.isNull("oneTimePwd");
                    if (isnull) {
                        if (pswManagementAdapter != null) {
                            pswManagementAdapter.setpsw("");
                        }
                    } else {
                        // EmergencyPwd is only called right after pswManagementAdapter has been
                        // created, in the password tab and in onActivityResult, so the adapter is
                        // set on this path.
                        Log.i(TAG, "pswManagementAdapter不是空");
                        pswManagementAdapter.setpsw(oneTimePwd);
                    }
                    if (anInt) {
                        if (pswManagementAdapter != null) {
                            pswManagementAdapter.setEmergencyPwd("");
                        }
                    } else {
                        pswManagementAdapter.setEmergencyPwd(emergencyPwd);

                    }
                    if (pswManagementAdapter != null) {
                        pswManagementAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                Log.i(TAG, "紧急密码失败" + ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {

                Log.i(TAG, "紧急密码错误" + cex);
            }

            @Override
            public void onFinished() {

            }


        });


    }

    /***
     * 修改钥匙优先级
     */
    public void changeOrder(KeyBean bean) {
        if (bean != null) {
            RequestParams requestParams = new RequestParams("https://api.example/community.manage-app/communityClient/app/modifyKeyPrivilege");
            // The same fixed system header and session id are sent by getKeylist, generatingCipher
            // and BoundCommunity.
            requestParams.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
            requestParams.addHeader("sid", LoginUserManager.getInstance().getSid());
            JSONObject jsonObject = new JSONObject();
            try {
                ResidentialManager instance = ResidentialManager.getInstance();
                // communityId must parse as an int here, whereas getKeylist sends the same value
                // as a string.
                jsonObject.put("communityId", Integer.parseInt(instance.getCommunityId()));
                jsonObject.put("companyCode", instance.getCompanyCode());
                jsonObject.put("areaId", instance.getAreaId());
                jsonObject.put("appBindId", bean.getAppBindId());
                jsonObject.put("appuserid", bean.getAppuserid());
                requestParams.addBodyParameter("params", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
                Log.i(TAG, "点击失败了好" + e.toString());
            }


            x.http().request(HttpMethod.POST, requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // Reloads the list on any delivered response; unlike descenDing, failures only
                    // close the dialog and are logged, with no toast.
                    getKeylist();
                    closeLoadingDialog();
                    Gson gson = new Gson();
                    Log.i(TAG, "顺序移交" + "==" + result);
                    try {
                        JSONObject jsonObjectST = new JSONObject(result);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    closeLoadingDialog();
                    Log.i(TAG, "顺序移交失败==" + ex);
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    closeLoadingDialog();
                    Log.i(TAG, "顺序移交失败了==" + cex);
                }

                @Override
                public void onFinished() {

                }


            });
        }
    }

    /***
     * 获取开锁管理列表
     *
     */
    private void getKeylist() {
        // keylist is replaced only when the response arrives. The index-based click listeners
        // and the popup read this same list, so a tap made while the request is in flight still
        // sees the rows on screen.
        RequestParams requestParams = new RequestParams("https://api.example/community.manage-app/communityClient/app/checkKey");
        requestParams.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        requestParams.addHeader("sid", LoginUserManager.getInstance().getSid());
        JSONObject jsonObject = new JSONObject();
        try {
            ResidentialManager instance = ResidentialManager.getInstance();
            Log.i(TAG, "instance==" + instance.getAddress());
            jsonObject.put("communityId", instance.getCommunityId());
            jsonObject.put("companyCode", instance.getCompanyCode());
            jsonObject.put("areaId", instance.getAreaId());
            jsonObject.put("appBindId", instance.getAppBindId());
            // The key list is requested for the logged-in user's name, not for a per-key user id.
            jsonObject.put("appuserid", LoginUserManager.getInstance().getUsername());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestParams.addBodyParameter("params", jsonObject.toString());
        x.http().request(HttpMethod.POST, requestParams, new Callback.CommonCallback<String>() {
            // Each request has its own buffer, so two overlapping reloads cannot mix rows:
            // whichever finishes last replaces keylist with only its own results.
            private final ArrayList<KeyBean> loaded = new ArrayList<>();
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Log.i(TAG, "钥匙列表" + "==" + result);
                try {
                    JSONObject jsonObjectST = new JSONObject(result);
                    // A missing "success" field throws JSONException, which ends parsing; the rows
                    // added up to that point remain in loaded.
                    boolean successst = jsonObjectST.getBoolean("success");
                    if (successst) {
                        String busObject = jsonObjectST.getString("busObject");
                        // busObject is JSON array text; each element is turned back into text and
                        // then handed to Gson to build a KeyBean.
                        JSONArray jsonArray = new JSONArray(busObject);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String s = jsonArray.getString(i);
                            JSONObject jsonObject = new JSONObject(s);
                            KeyBean keyBean = gson.fromJson(jsonObject.toString(), KeyBean.class);
                            loaded.add(keyBean);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                Log.i(TAG, "钥匙失败" + "==" + ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.i(TAG, "钥匙失败" + "==" + cex);
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancellation alike, so a failed
                // request leaves loaded empty and the visible list is cleared.
                keylist.clear();
                keylist.addAll(loaded);
                adapter.addlist(keylist);
            }


        });
    }

    /**
     * One handler serves the three tab buttons, the back button, the title, the scan icon and the
     * reorder control, switching on the view id.
     */
    @OnClick({R.id.button_key_management, R.id.button_psw_management, R.id.button_data_query, R.id.backBtn, R.id.titleText_home, R.id.iv_right_icom_home, R.id.tv_transfer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.iv_right_icom_home://右侧打开摄像头
                Intent labActivity = new Intent(this, CaptureActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP is set on the scanner intent.
                labActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(labActivity, SCANNING_REQUEST_CODE);
                break;
            case R.id.titleText_home:
                // The saved community is stored as JSON text under a key derived from the user's
                // phone; an empty value means none has been saved.
                String bean = SharePreferenceUtils.getbean(SharePreferenceUtils.getAccessUserPhone());
                Bundle bundle = new Bundle();
                intent = new Intent(this, CommunitySwitchingActivity.class);
                // With nothing saved, the picker opens only if at least one bound community has
                // been loaded; otherwise the tap does nothing.
                if (TextUtils.isEmpty(bean)) {
                    if (list.size() > 0) {
                        bundle.putParcelableArrayList("Residentiallist", list);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                } else {
                    Gson gson = new Gson();
                    try {
                        JSONObject jsonObject = new JSONObject(bean);
                        ResidentialBean residentialTwoBean = gson.fromJson(jsonObject.toString(), ResidentialBean.class);
                        String s = residentialTwoBean.toString();

                        for (int i = 0; i < list.size(); i++) {
                            ResidentialBean residentialTwoBean1 = list.get(i);
                            String s1 = residentialTwoBean1.toString();
                            // Communities are matched by their toString output, and any entry
                            // equal to the saved one is removed so that it can be reinserted at
                            // the front.
                            if (s.equals(s1)) {
                                list.remove(residentialTwoBean1);
                            }
                        }

                        // The saved community is put first so the picker shows it at the top.
                        list.add(0, residentialTwoBean);
                        bundle.putParcelableArrayList("Residentiallist", list);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQUEST_CODE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_transfer://顺序复位
                final EntryPopuwindow entryPopuwindow = new EntryPopuwindow(this, keylist);

                // The popup is built before this check, but it is only shown when there are at
                // least two keys to reorder.
                if ((keylist == null || keylist.size() <= 1)) {
                    break;
                }
                entryPopuwindow.show(this);
                entryPopuwindow.setAdapterLintenr(new AdapterLintenr() {
                    @Override
                    public void OnItemClick(View view1, int p) {

                        showLoadingDialog(true);
                        // p is a position in the popup, which was built from keylist, and is used
                        // as an index into that same list.
                        changeOrder(keylist.get(p));
                        entryPopuwindow.dismiss();

                    }
                });
                break;
            case R.id.button_key_management://钥匙管理

                keyRelativelayout.setVisibility(View.VISIBLE);

                // adapter is set in initView, so this branch normally just reattaches the existing
                // key adapter.
                if (adapter != null) {
                    mRecyclerview.setAdapter(adapter);
                } else {
                    adapter = new KeyManagementAdapter();

                    getKeylist();
                }


                // Removing both decorations before adding one keeps exactly one divider attached.
                // Removing a decoration that is not attached has no effect, while adding one twice
                // would draw it twice.
                mRecyclerview.removeItemDecoration(decor);
                mRecyclerview.removeItemDecoration(decorline);
                mRecyclerview.addItemDecoration(decorline);
                mRecyclerview.setBackgroundResource(R.color.white);

                break;
            case R.id.button_psw_management://密码管理

                keyRelativelayout.setVisibility(View.GONE);
                // The password adapter survives later tab switches, so values loaded earlier stay
                // until EmergencyPwd below refreshes them.
                if (pswManagementAdapter == null) {
                    pswManagementAdapter = new PswManagementAdapter(this);

                }
                mRecyclerview.setAdapter(pswManagementAdapter);
                mRecyclerview.removeItemDecoration(decor);
                mRecyclerview.removeItemDecoration(decorline);
                mRecyclerview.addItemDecoration(decor);
                mRecyclerview.setBackgroundResource(R.color.f4f5f6);


                if (pswManagementAdapter != null) {
                    // The listener is replaced on every click of this tab. It checks recLen: a tap
                    // 30 seconds after a successful generation finds recLen at 30 and gets the
                    // "too frequent" toast.
                    pswManagementAdapter.setAdapterLintenr(new AdapterLintenr() {
                        @Override
                        public void OnItemClick(View view, int p) {
                            if (recLen == 0) {
                                generatingCipher(view);
                            } else if (recLen == 180) {
                                recLen = 0;
                                handler.removeCallbacks(runnable);

                            } else {
                                ToastUtils.show(EntryManagementActivity.this, "请勿频繁生成密码");
                            }
                        }
                    });

                }
                // The passwords are fetched again on every visit to this tab.
                EmergencyPwd();
                break;
            case R.id.button_data_query://数据查询
                keyRelativelayout.setVisibility(View.GONE);
                mRecyclerview.setBackgroundResource(R.color.white);
                mRecyclerview.removeItemDecoration(decor);
                mRecyclerview.removeItemDecoration(decorline);
                mRecyclerview.addItemDecoration(decorline);
                // A new data-query adapter is created on each visit. Position 0 opens the call
                // records and position 1 opens the open records; any other position does nothing.
                final DataQueryAdapter dataQueryAdapter = new DataQueryAdapter();
                mRecyclerview.setAdapter(dataQueryAdapter);
                dataQueryAdapter.setAdapterLintenr(new AdapterLintenr() {
                    @Override
                    public void OnItemClick(View v, int position) {
                        if (position == 0) {
                            Intent intent = new Intent(EntryManagementActivity.this, CallRecordActivity.class);
                            startActivity(intent);
                        } else if (position == 1) {
                            Intent intent = new Intent(EntryManagementActivity.this, OpenRecordActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                break;
        }
    }

    //--------------------权限申请----------------------
    @PermissionYes(REQUEST_CODE_PERMISSION_SINGLE)
    private void getSingleYes(@NonNull List<String> grantedPermissions) {
        // Runs once the permissions are granted, and opens the scanner.
        Intent labActivity = new Intent();
        labActivity.setClass(this, CaptureActivity.class);
        labActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(labActivity, SCANNING_REQUEST_CODE);

    }

    /**
     * Runs when the request is denied. The settings dialog appears only if AndPermission reports a
     * permission denied permanently, and it uses REQUEST_CODE_SETTING as its request code.
     */
    @PermissionNo(REQUEST_CODE_PERMISSION_SINGLE)
    private void getSingleNo(@NonNull List<String> deniedPermissions) {

        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, REQUEST_CODE_SETTING)
                    .setTitle("权限申请失败")
                    .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用")
                    .setPositiveButton("好，去设置")
                    .show();
        }
    }

    /****
     * 生成密码
     */
    private void generatingCipher(View view) {
        // The clicked item view must be a RaiseNumberAnimTextView, since the view is cast to it.
        final RaiseNumberAnimTextView raiseNumberAnimTextViewview = (RaiseNumberAnimTextView) view;
        // Single-element arrays let the two anonymous callbacks share mutable state, and whichever
        // finishes second applies the password. For example, if the response arrives at 400 ms,
        // the animation end at 1000 ms applies it; if the response arrives at 1500 ms, the
        // response callback applies it.
        final String[] pendingPwd = new String[1];
        final boolean[] animDone = new boolean[1];
        raiseNumberAnimTextViewview.setAnimEndListener(new RaiseNumberAnimTextView.AnimEndListener() {
            @Override
            public void onAnimFinish() {
                animDone[0] = true;
                if (pendingPwd[0] != null && pswManagementAdapter != null) {
                    pswManagementAdapter.setpsw(pendingPwd[0]);
                    pswManagementAdapter.notifyDataSetChanged();
                }
            }
        });
        raiseNumberAnimTextViewview.setAnimInterpolator(new AccelerateInterpolator());
        //设置最终显示的数字
        raiseNumberAnimTextViewview.setNumberWithAnim(999999);
        //设置动画时长
        raiseNumberAnimTextViewview.setDuration(1000);

        RequestParams requestinfo = new RequestParams("https://api.example/community.manage-app/communityClient/app/onetimePwd");
        requestinfo.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        requestinfo.addHeader("sid", LoginUserManager.getInstance().getSid());
        JSONObject jsonObject = new JSONObject();
        try {
            ResidentialManager instance = ResidentialManager.getInstance();
            // If either id is missing, the body is sent as {}.
            if (instance.getCommunityId() != null && instance.getAppBindId() != null) {
                jsonObject.put("communityId", Integer.parseInt(instance.getCommunityId()));
                jsonObject.put("companyCode", instance.getCompanyCode());
                jsonObject.put("areaId", instance.getAreaId());
                // appBindId is sent as an int here but as a string in getKeylist.
                jsonObject.put("appBindId", Integer.parseInt(instance.getAppBindId()));
                jsonObject.put("appuserid", LoginUserManager.getInstance().getUsername());

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestinfo.addBodyParameter("params", jsonObject.toString());
        Log.i(TAG, "密码json" + jsonObject.toString());
        x.http().request(HttpMethod.POST, requestinfo, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                try {
                    JSONObject jsonObjectST = new JSONObject(result);

                    boolean successst = jsonObjectST.getBoolean("success");
                    if (successst) {
                        // The cooldown starts only after a successful response. Any pending tick
                        // is removed first so that two tick chains never run at once.
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                            handler.postDelayed(runnable, 1000);
                        }
                        String busObject = jsonObjectST.getString("busObject");
                        JSONObject jsonObject = new JSONObject(busObject);
                        final String oneTimePwd = jsonObject.getString("oneTimePwd");

                        pendingPwd[0] = oneTimePwd;
                        if (pswManagementAdapter != null && animDone[0]) {
                            // The new password reaches the adapter only after the counting
                            // animation ends. 999999 is just the animation target, not the
                            // password.
                            pswManagementAdapter.setpsw(oneTimePwd);
                            pswManagementAdapter.notifyDataSetChanged();
                        }

                    } else {
                        // A response reporting failure clears the shown one-time password; network
                        // errors only log.
                        if (pswManagementAdapter != null) {
                            pswManagementAdapter.setpsw("");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i(TAG, "一次性密码==" + ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.i(TAG, "一次性密码==" + cex);
            }

            @Override
            public void onFinished() {

            }


        });

    }

    @Override
    public void showLoadingDialog(boolean isCanceled) {
        if (tcLoadingDialog == null) {
            tcLoadingDialog = new LoadingDialog(this, "加载中...");
        }
        if (!isCanceled) {
            tcLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
                }
            });
        }
        // Skips show() when the dialog is already up, as happens when two requests overlap.
        if (!tcLoadingDialog.isShowing()) {
            tcLoadingDialog.show();
        }
    }

    // 关闭动画
    @Override
    public void closeLoadingDialog() {
        if (tcLoadingDialog != null) {
            // Dropping the reference makes the next showLoadingDialog build a new dialog.
            tcLoadingDialog.dismiss();
            tcLoadingDialog = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The bound-community list and the title are refreshed each time the activity becomes
        // visible, including after returning from the picker or the scanner.
        BoundCommunity();

        requestCodePermissions();

    }

    /**
     * 申请相机和存储权限
     */
    private void requestCodePermissions() {
        // Delegates to the superclass with REQUEST_CODE_QRCODE_PERMISSIONS, not with the code the
        // @PermissionYes and @PermissionNo handlers are bound to.
        checkPermissions(REQUEST_CODE_QRCODE_PERMISSIONS, Manifest.permission.CAMERA
                , Manifest.permission.READ_EXTERNAL_STORAGE
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only when the result code equals REQUEST_CODE and the returned "code" extra is
        // "200". Only the checked key or password tab is rebuilt; the data tab keeps its adapter.
        if (resultCode == REQUEST_CODE) {//当小区切换时
            String code = data.getStringExtra("code");
            if (code.equals("200")) {

                if (buttonKeyManagement.isChecked()) {
                    adapter = null;

                    keyRelativelayout.setVisibility(View.VISIBLE);

                    // getKeylist's onFinished writes to whichever adapter is in the field when the
                    // response arrives, which is this new one.
                    adapter = new KeyManagementAdapter();
                    getKeylist();
                    mRecyclerview.removeItemDecoration(decor);
                    mRecyclerview.removeItemDecoration(decorline);
                    mRecyclerview.addItemDecoration(decorline);
                    mRecyclerview.setBackgroundResource(R.color.white);
                    mRecyclerview.setAdapter(adapter);
                    // Reusing keyListener keeps the move-up and move-down handling on the rebuilt
                    // adapter.
                    adapter.setAdapterLintenr(keyListener);

                    Log.i(TAG, "执行了");

                } else if (buttonPswManagement.isChecked()) {
                    pswManagementAdapter = null;

                    keyRelativelayout.setVisibility(View.GONE);
                    pswManagementAdapter = new PswManagementAdapter(this);
                    mRecyclerview.setAdapter(pswManagementAdapter);
                    mRecyclerview.removeItemDecoration(decor);
                    mRecyclerview.removeItemDecoration(decorline);
                    mRecyclerview.addItemDecoration(decor);
                    mRecyclerview.setBackgroundResource(R.color.f4f5f6);
                    if (pswManagementAdapter != null) {
                        // Same cooldown rule as the password-tab click handler, since this adapter
                        // replaces the one that handler set up.
                        pswManagementAdapter.setAdapterLintenr(new AdapterLintenr() {
                            @Override
                            public void OnItemClick(View view, int p) {
                                if (recLen == 0) {
                                    generatingCipher(view);
                                } else if (recLen == 180) {
                                    recLen = 0;
                                    handler.removeCallbacks(runnable);

                                } else {
                                    ToastUtils.show(EntryManagementActivity.this, "请勿频繁生成密码");
                                }
                            }

                        });

                    }
                    EmergencyPwd();

                    Log.i(TAG, "执行了2");

                }

            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取绑定小区
     */
    private void BoundCommunity() {
        // Cleared before the request, so the picker only ever sees the communities from the latest
        // response, or none if it fails.
        list.clear();
        showLoadingDialog(true);

        RequestParams params = new RequestParams("https://api.example/community.manage-app/communityClient/app/bindedComp");
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid", LoginUserManager.getInstance().getSid());
        // The body is built by string concatenation, with the username placed as the value of
        // appuserid.
        String s = "{\"appuserid\":" + LoginUserManager.getInstance().getUsername() + "}";
        params.addBodyParameter("params", s);
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Log.i(TAG, "获取绑定社区jsonObject==" + jsonObject.toString());
                    boolean success = jsonObject.getBoolean("success");
                    // The dialog is closed as soon as the success flag has been read, whether or
                    // not it is true.
                    closeLoadingDialog();
                    if (success) {
                        Log.i(TAG, "获取绑定社区" + jsonObject.toString());

                        JSONObject jsonOjects = jsonObject;
                        String busObject = jsonOjects.getString("busObject");
                        JSONArray array = new JSONArray(busObject);

                        for (int i = 0; i < array.length(); i++) {
                            String string = array.getString(i);
                            Log.i(TAG, "sfdsds===" + string);

                            JSONObject jsonObject1 = new JSONObject(string);

                            String status = jsonObject1.getString("status");

                            // Only entries whose status is exactly "binded" are kept.
                            if (status.equals("binded")) {

                                ResidentialBean residentialTwoBean = gson.fromJson(jsonObject1.toString(), ResidentialBean.class);
                                list.add(residentialTwoBean);
                            }
                        }

                        String bd = SharePreferenceUtils.getbean(SharePreferenceUtils.getAccessUserPhone());

                        // With no saved community, only the title is set, from the first bound
                        // one; ResidentialManager keeps its previous values in this case.
                        if (TextUtils.isEmpty(bd)) {
                            if (list.size() > 0) {
                                ResidentialBean residentialBean = list.get(0);


                                StringBuffer buffer = new StringBuffer();
                                // Every part but the last is joined directly and the last goes on
                                // a new line, so "A▶B▶C" shows as "AB" then "C", while a single
                                // part "A" shows as an empty line followed by "A".
                                String[] split = residentialBean.getAddress().split("▶");

                                for (int i = 0; i < split.length; i++) {
                                    if (i != split.length - 1) {
                                        buffer.append(split[i]);
                                    } else {
                                        buffer.append("\n" + split[i]);
                                    }
                                }
                                titleTextHome.setText(buffer);
                            } else {
                                titleTextHome.setText("暂无绑定小区");
                            }
                        } else {
                            Gson gson1 = new Gson();
                            try {
                                JSONObject jsonObject2 = new JSONObject(bd);
                                ResidentialBean residentialTwoBean = gson1.fromJson(jsonObject2.toString(), ResidentialBean.class);
                                localCommunity(residentialTwoBean);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    closeLoadingDialog();
                    Log.i(TAG, "获取错误" + e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                closeLoadingDialog();
                ToastUtils.show(EntryManagementActivity.this, "当前网路不稳定");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                closeLoadingDialog();
                ToastUtils.show(EntryManagementActivity.this, "当前网路不稳定");

            }

            @Override
            public void onFinished() {

            }


        });
    }

    /**
     * Shows the community's address in the title, split the same way as in BoundCommunity, and
     * copies its fields into ResidentialManager, which the request builders read for their bodies.
     */
    private void localCommunity(ResidentialBean residentialBean) {
        Log.i(TAG, "residentialBean=====" + residentialBean.getAddress());
        StringBuffer buffer = new StringBuffer();
        String[] split = residentialBean.getAddress().split("▶");

        for (int i = 0; i < split.length; i++) {
            if (i != split.length - 1) {
                buffer.append(split[i]);
            } else {
                buffer.append("\n" + split[i]);
            }
        }
        titleTextHome.setText(buffer);

        ResidentialManager instance = ResidentialManager.getInstance();

        // Numeric fields are turned into strings by concatenation with "" before they are stored.
        instance.setCertificatesType(residentialBean.getCertificatesType() + "");
        instance.setAppBindId("" + residentialBean.getAppBindId());
        instance.setAddress(residentialBean.getAddress());
        instance.setStatus(residentialBean.getStatus());
        instance.setName(residentialBean.getName());
        instance.setCertificatesNo(residentialBean.getCertificatesNo());
        instance.setPeopleType("" + residentialBean.getPeopleType());
        // A null communityId leaves the previously stored id in place rather than clearing it.
        if (residentialBean.getCommunityId() != null) {
            instance.setCommunityId(residentialBean.getCommunityId().toString());
        }
        instance.setMobile(residentialBean.getMobile());
        instance.setCompanyCode(residentialBean.getCompanyCode());
        // areaId arrives as a string and must parse as a decimal int.
        instance.setAreaId(Integer.parseInt(residentialBean.getAreaId()));
    }

}
