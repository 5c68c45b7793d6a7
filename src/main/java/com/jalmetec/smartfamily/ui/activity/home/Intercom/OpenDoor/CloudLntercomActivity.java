/*
 * Loads and shows the user's bound community, and offers a grid of intercom actions plus QR-code
 * binding. On every resume a chain of requests runs: a cached or newly fetched access token is
 * exchanged in getPlatformSid for a session id and username, getAppsid refreshes them, and
 * BoundCommunity sorts the returned communities by status. setCommunity then shows a saved or the
 * first bound community and copies it into the ResidentialManager singleton, which grid taps read.
 * Taps start model requests whose results return through the listener callbacks to showDialog. All
 * requests share params and httpTask, each reassigning them.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.CheckPermissionsActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.DensityUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.CloudLntercomAdapter;
import com.jalmetec.smartfamily.bean.CloudMagerBean;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.bean.ResidentialBean;
import com.jalmetec.smartfamily.bean.ResidentialManager;
import com.jalmetec.smartfamily.ilistener.home.ICloudGetDoorkeeperListListener;
import com.jalmetec.smartfamily.ilistener.home.ICloudGetManagerListListener;
import com.jalmetec.smartfamily.ilistener.home.ICloudGetOpticalimageListListener;
import com.jalmetec.smartfamily.model.home.intercom.CloudGetDoorkeeperListModel;
import com.jalmetec.smartfamily.model.home.intercom.CloudGetManagerListModel;
import com.jalmetec.smartfamily.model.home.intercom.CloudGetOpticalimageListModel;
import com.jalmetec.smartfamily.ui.view.BindingDialog;
import com.jalmetec.smartfamily.ui.widget.LntercomDialog;
import com.jalmetec.smartfamily.ui.view.MyDecoration;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.math.NumberUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_cloud_lntercom)
public class CloudLntercomActivity extends CheckPermissionsActivity implements ICloudGetManagerListListener, ICloudGetDoorkeeperListListener, ICloudGetOpticalimageListListener {

    private static final int SCANNING_REQUEST_CODE = 1;
    /**
     * Holds the lifetime value from the most recent token response.
     */
    private int expires_in;
    /**
     * Cleared in initData, and set when the platform-sid step fails, so a fresh token is requested
     * at most once per resume.
     */
    private boolean tokenRetried;

    @ViewInject(R.id.mRecyclerview)
    RecyclerView mRecycleview;
    @ViewInject(R.id.relayout)
    RelativeLayout relativeLayout;
    @ViewInject(R.id.tv_community)
    TextView tvCommunity;
    @ViewInject(R.id.tv_unit)
    TextView tvUnit;
    @ViewInject(R.id.img_right)
    ImageView imgRight;
    /**
     * Used for both scanner launches; onActivityResult handles results only for this code.
     */
    public static final int REQUEST_CODE = 2000;
    private CloudGetManagerListModel getManagerListModel;
    private CloudGetDoorkeeperListModel doorkeeperListModel;
    private CloudGetOpticalimageListModel opticalimageListModel;
    private BindingDialog bindingDialog;
    /**
     * Holds bound entries whose status is "uncheck". It is created in initView during onCreate,
     * before onResume, so the clear in BoundCommunity always has a list to empty.
     */
    private ArrayList<ResidentialBean> tobeauditedlist;
    @ViewInject(R.id.iv_me_head)
    CircleImageView ivMeHead;
    /**
     * Every request method assigns a fresh RequestParams here before sending.
     */
    private RequestParams params = new RequestParams("https://api.intercom.example/community.manage-app/communityClient/app/bindedComp");
    /**
     * Holds every entry of the bound-community response, whatever its status. Only its size is
     * used, in showPopup, to detect that the user has no communities at all.
     */
    private ArrayList<ResidentialBean> listall = new ArrayList<>();
    /**
     * Holds the entries with status "binded". The header click passes it to the community
     * switching screen.
     */
    private ArrayList<ResidentialBean> list = new ArrayList<>();
    /**
     * Stays true until the user accepts the no-community dialog. After that setCommunity no longer
     * calls showPopup for the rest of this activity's life.
     */
    private boolean isbindingDialog = true;
    /**
     * Built once by toConfigure and then kept, so it holds the sid current when it was first
     * built.
     */
    private Map<String, String> httpHead;
    /**
     * Handle of the most recently started request. Each request method overwrites it, so onDestroy
     * can cancel only the latest one. getAppsid's onFinished also reads it.
     */
    private Callback.Cancelable httpTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which touches the injected views.
        x.view().inject(this);
        setTitle("云对讲");
        // Shows the right-hand button, whose taps arrive in onFuncBtnClick.
        setFuncBtn(true, "驻区绑定");
        initView();
    }

    /**
     * Wires the community header click and the two-column action grid. It runs once, from
     * onCreate.
     */
    private void initView() {
        // The dialog is created here so that showPopup's null check passes once the
        // bound-community response arrives.
        showBindingDialog();
        tobeauditedlist = new ArrayList<>();
        base_linecolor.setVisibility(View.GONE);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CloudLntercomActivity.this, CommunitySwitchingActivity.class);
                Bundle bundle = new Bundle();
                // The saved value is a JSON form of a community stored under the user's phone
                // number. setCommunity prefers it over the fresh list.
                String bean = SharePreferenceUtils.getbean(SharePreferenceUtils.getAccessUserPhone());
                // With nothing saved, the switching screen opens only if at least one community is
                // bound; otherwise the tap does nothing.
                if (TextUtils.isEmpty(bean)) {
                    if (list.size() > 0) {
                        bundle.putParcelableArrayList("Residentiallist", list);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else {
                    Gson gson = new Gson();
                    try {
                        JSONObject jsonObject1 = new JSONObject(bean);
                        ResidentialBean residentialBean = gson.fromJson(jsonObject1.toString(), ResidentialBean.class);
                        residentialBean.toString();
                        // Entries whose toString equals the saved one are dropped and the saved
                        // one is inserted at index 0, so the chosen community heads the list. This
                        // changes list itself, until the next BoundCommunity clears it.
                        for (int i = 0; i < list.size(); i++) {
                            ResidentialBean residentialBean1 = list.get(i);
                            if (residentialBean.toString().equals(residentialBean1.toString())) {
                                list.remove(residentialBean1);
                            }
                        }
                        list.add(0, residentialBean);
                        bundle.putParcelableArrayList("Residentiallist", list);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

            }
        });
        //1.布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, OrientationHelper.VERTICAL, false);
        mRecycleview.setLayoutManager(layoutManager);

        //2.设置适配器
        CloudLntercomAdapter adapter = new CloudLntercomAdapter();
        // Adds a divider drawable with 20dp of spacing between cells.
        mRecycleview.addItemDecoration(new MyDecoration(this, 0, R.drawable.listdivider, DensityUtil.dp2px(20.0F)));
        mRecycleview.setAdapter(adapter);
        adapter.setOnClikItemListener(new CloudLntercomAdapter.OnClikItemListener() {
            @Override
            public void onItemClik(View v, int position) {
                // These values are read at tap time, so they reflect the last localCommunity call.
                String communityId = ResidentialManager.getInstance().getCommunityId();
                String companyCode = ResidentialManager.getInstance().getCompanyCode();
                int areaId = ResidentialManager.getInstance().getAreaId();
                String appbindId = ResidentialManager.getInstance().getAppBindId();
                toConfigure();
                // Positions 0 to 2 fetch manager, doorkeeper and video lists. The matching
                // callbacks close the loading dialog and call showDialog with types 0, 1 and 2.
                // Position 3 opens entry management without any request.
                if (position == 0) {
                    showLoadingDialog(true);
                    getManagerListModel.getList(communityId, companyCode, areaId, appbindId);
                } else if (position == 1) {
                    showLoadingDialog(true);
                    doorkeeperListModel.getList(communityId, companyCode, areaId, appbindId);

                } else if (position == 2) {
                    showLoadingDialog(true);
                    opticalimageListModel.getList(communityId, companyCode, areaId, appbindId);

                } else if (position == 3) {
                    Intent intent = new Intent(CloudLntercomActivity.this, EntryManagementActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds httpHead only while it is null, so a later change of sid does not reach it.
     */
    private void toConfigure() {
        if (httpHead == null) {
            httpHead = new HashMap<String, String>();

            // The same system header JSON that getAppsid and BoundCommunity attach to their
            // requests.
            httpHead.put("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
            httpHead.put("sid", LoginUserManager.getInstance().getSid());
        }
        String communityId = ResidentialManager.getInstance().getCommunityId();
        String companyCode = ResidentialManager.getInstance().getCompanyCode();
        int areaId = ResidentialManager.getInstance().getAreaId();
        String appbindId = ResidentialManager.getInstance().getAppBindId();
        String userName = LoginUserManager.getInstance().getUsername();
    }

    public void showBindingDialog() {
        bindingDialog = new BindingDialog(this);
    }

    /**
     * Splits the address on the ▶ character. The first piece becomes the community label and the
     * remaining pieces are joined with no separator as the unit; for example "A▶B▶C" gives
     * community "A" and unit "BC". The fields are then copied into the ResidentialManager
     * singleton for the grid taps.
     */
    private void localCommunity(ResidentialBean data) {

        // An empty address still splits into one empty piece, so the community label is cleared
        // and the unit text is left as it was.
        String[] split = data.getAddress().split("▶");

        if (split.length > 0) {
            tvCommunity.setText(split[0]);
        }
        if (split.length > 1) {
            String str = "";
            for (int i = 1; i < split.length; i++) {
                str += split[i];
            }
            tvUnit.setText(str);
        }
        ResidentialManager manager = ResidentialManager.getInstance();
        // Numeric fields are turned into strings by appending "", because the manager's setters
        // take text.
        manager.setCertificatesType(data.getCertificatesType() + "");
        manager.setAppBindId(data.getAppBindId() + "");
        manager.setAddress(data.getAddress());
        manager.setStatus(data.getStatus());
        manager.setName(data.getName());
        manager.setCertificatesNo(data.getCertificatesNo());
        manager.setPeopleType(data.getPeopleType() + "");
        // A null communityId leaves the manager's previous value in place.
        if (data.getCommunityId() != null)
            manager.setCommunityId(data.getCommunityId().toString());
        manager.setMobile(data.getMobile());
        manager.setCompanyCode(data.getCompanyCode());
        // Integer.parseInt throws NumberFormatException on null or non-numeric text. Only
        // JSONException is caught by setCommunity.
        manager.setAreaId(Integer.parseInt(data.getAreaId()));
    }

    /**
     * Third step of the resume chain. It posts the current sid and the user's phone and, on
     * success, replaces the sid and username in LoginUserManager. Its onFinished then starts
     * BoundCommunity.
     */
    private void getAppsid() {
        params = new RequestParams("https://api.intercom.example/eldf-portal-web/auth/getAppUserInfo");
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid", LoginUserManager.getInstance().getSid());
        JSONObject object = new JSONObject();
        try {
            // The request body is a JSON string sent in the single form field "params".
            object.put("flag", "tiancheng");
            object.put("appuserid", SharePreferenceUtils.getAccessUserPhone());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.addBodyParameter("params", object.toString());
        Log.i("intercom----------", "params==" + object.toString());
        httpTask = x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    Log.i("intercom----------", "sid==111=");
                    boolean success1 = object.getBoolean("success");
                    // When success is false nothing is stored, and BoundCommunity still runs
                    // afterwards with the sid from getPlatformSid.
                    if (success1) {
                        String string1 = object.getString("object");
                        JSONObject jsonObject = new JSONObject(string1);
                        String jsessionid = jsonObject.getString("CURRENT_JSESSIONID_");
                        String username = jsonObject.getString("username");
                        LoginUserManager.getInstance().setSid(jsessionid);
                        LoginUserManager.getInstance().setUsername(username);
                        Log.i("intercom----------", "Name====" + LoginUserManager.getInstance().getUsername());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Only the loading dialog is closed here; the chain still continues from
                    // onFinished.
                    closeLoadingDialog();
                    Log.i("intercom----------", "获取sid失败" + e.toString());

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                closeLoadingDialog();
                Log.i("intercom----------", "获取sid-onError" + ex.toString());

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                closeLoadingDialog();
                Log.i("intercom----------", "获取sid-onError" + cex.toString());

            }

            // onFinished runs after success, error or cancel alike. Unless the request was
            // cancelled, the bound-community request follows, using whatever sid is current. Its
            // own onFinished closes the loading dialog.
            @Override
            public void onFinished() {
                if (!httpTask.isCancelled()) BoundCommunity();

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the scanner or the binding screen, so
        // the bound communities are reloaded each time.
        initData();

    }

    /**
     * Chooses the start of the request chain: with no cached token for this phone it fetches one
     * first, otherwise it goes straight to getPlatformSid. The three models are recreated with
     * this activity as their listener.
     */
    private void initData() {
        String tokent = SharePreferenceUtils.getYdjToken(SharePreferenceUtils.getAccessUserPhone());
        // Reset here so the one allowed retry is available again on each resume.
        tokenRetried = false;
        if (TextUtils.isEmpty(tokent)) {
            getTokent();
        } else {
            getPlatformSid(tokent);
        }

        getManagerListModel = new CloudGetManagerListModel(this);
        doorkeeperListModel = new CloudGetDoorkeeperListModel(this);
        opticalimageListModel = new CloudGetOpticalimageListModel(this);

    }

    /**
     * First step when no token is cached. It posts the client and user credentials as form fields,
     * caches the returned access_token, and moves on to getPlatformSid.
     */
    private void getTokent() {
        showLoadingDialog(true);

        params = new RequestParams("https://api.intercom.example/eldf-sso/oauth/token");
        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret", "YOUR_CLIENT_SECRET");
        params.addBodyParameter("username", "YOUR_USERNAME");
        params.addBodyParameter("password", "YOUR_PASSWORD");
        httpTask = x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i("intercom----------", "object-result");
                try {
                    JSONObject object = new JSONObject(result);
                    Log.i("intercom----------", "object-tokent");
                    String token = object.getString("access_token");
                    // Missing keys make getInt or getString throw JSONException, which ends the
                    // chain by closing the loading dialog.
                    expires_in = object.getInt("expires_in");
                    // Cached per phone, so the next resume skips this request.
                    SharePreferenceUtils.setYdjToken(SharePreferenceUtils.getAccessUserPhone(), token);
                    getPlatformSid(token);
                } catch (JSONException e) {
                    e.printStackTrace();
                    closeLoadingDialog();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("intercom----------", "object-tokentex" + ex.toString());
                closeLoadingDialog();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.i("intercom----------", "object-tokentex" + cex.toString());
                closeLoadingDialog();
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * Exchanges the token for a session id and username, stores them in LoginUserManager, and
     * continues to getAppsid. When the server reports failure, a new token is requested once.
     */
    private void getPlatformSid(String token) {
        showLoadingDialog(true);

        params = new RequestParams("https://api.intercom.example/eldf-portal-web/auth/pfUserInfo");
        // The token travels as a form field, not as a header.
        params.addBodyParameter("access_token", token);
        httpTask = x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    Log.i("intercom----------", "formSid==");
                    boolean success = object.getBoolean("success");
                    if (success) {
                        String string = object.getString("object");
                        JSONObject jsonObject = new JSONObject(string);
                        String jsessionid = jsonObject.getString("CURRENT_JSESSIONID_");
                        String username = jsonObject.getString("username");
                        LoginUserManager.getInstance().setSid(jsessionid);
                        LoginUserManager.getInstance().setUsername(username);
                        // getAppsid sends the sid that was just stored.
                        getAppsid();
                    } else if (!tokenRetried) {
                        // A new token is fetched once per resume.
                        tokenRetried = true;
                        getTokent();
                    } else {
                        // A second failure within the same resume ends the chain, so no
                        // bound-community request is made.
                        closeLoadingDialog();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    closeLoadingDialog();
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("intercom----------", "Error==" + ex.toString());
                closeLoadingDialog();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.i("intercom----------", "Cancelled==" + cex.toString());
                closeLoadingDialog();
            }

            @Override
            public void onFinished() {
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Cancelling makes getAppsid's onFinished see isCancelled and skip BoundCommunity after
        // the activity is gone.
        if (httpTask != null) httpTask.cancel();
        super.onDestroy();
    }

    /**
     * 点击了右侧扩展按钮的回调
     */
    @Override
    protected void onFuncBtnClick() {

        // The scan result returns through onActivityResult under REQUEST_CODE.
        Intent intent = new Intent(getApplication(), CaptureActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Last step of the chain. It posts the current username as appuserid and sorts the returned
     * communities into the three lists by status.
     */
    private void BoundCommunity() {
        // The lists are emptied here, so each resume rebuilds them from scratch.
        list.clear();
        listall.clear();
        tobeauditedlist.clear();
        params = new RequestParams("https://api.intercom.example/community.manage-app/communityClient/app/bindedComp");
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid", LoginUserManager.getInstance().getSid());
        Log.i("intercom----------", "sssid");
        // The username is concatenated without quotes; for example username 12345 gives
        // {"appuserid":12345}.
        params.addBodyParameter("params", "{\"appuserid\":" + LoginUserManager.getInstance().getUsername() + "}");
        httpTask = x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Log.i("intercom----------", "获取绑定社区jsonObject==" + jsonObject.toString());
                    boolean success1 = jsonObject.getBoolean("success");
                    if (success1) {
                        Log.i("intercom----------", "获取绑定社区" + jsonObject.toString());
                        // busObject is read as a string and then parsed as a JSON array.
                        String string1 = jsonObject.getString("busObject");
                        JSONArray jsonArray = new JSONArray(string1);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String s = jsonArray.getString(i);
                            Log.i("intercom----------", "sfdsds===" + s);
                            JSONObject jsonObject1 = new JSONObject(s);
                            String status = jsonObject1.getString("status");
                            // Every element goes into listall. The "binded" and "uncheck" elements
                            // are parsed again into separate objects for list and tobeauditedlist,
                            // and any other status appears only in listall.
                            ResidentialBean residential = gson.fromJson(jsonObject1.toString(), ResidentialBean.class);
                            listall.add(residential);
                            if (status.equals("binded")) {
                                ResidentialBean residentialBean = gson.fromJson(jsonObject1.toString(), ResidentialBean.class);
                                list.add(residentialBean);
                            } else if (status.equals("uncheck")) {
                                ResidentialBean residentialBean = gson.fromJson(jsonObject1.toString(), ResidentialBean.class);
                                tobeauditedlist.add(residentialBean);
                            }


                        }
                        // Runs only when success is true. Otherwise the lists stay empty after the
                        // clear and the header text keeps its earlier content.
                        setCommunity();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("intercom----------", "获取错误le" + e.toString());
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("intercom----------", "获取错误了ex" + ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.i("intercom----------", "获取错误了can.." + cex.toString());
            }

            @Override
            public void onFinished() {
                closeLoadingDialog();


            }
        });

    }

    /**
     * May first show the no-community dialog, then fills the header. A saved community takes
     * precedence over the fresh list, even when the fresh list no longer contains it.
     */
    private void setCommunity() {
        if (isbindingDialog) {
            showPopup();
        }
        String bean = SharePreferenceUtils.getbean(SharePreferenceUtils.getAccessUserPhone());
        if (TextUtils.isEmpty(bean)) {
            // With nothing saved and no bound community, the header and the ResidentialManager
            // values stay as they were.
            if (list.size() > 0) {
                localCommunity(list.get(0));
            }
        } else {
            Gson gson = new Gson();
            try {
                JSONObject jsonObject1 = new JSONObject(bean);
                ResidentialBean residentialBean = gson.fromJson(jsonObject1.toString(), ResidentialBean.class);
                localCommunity(residentialBean);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Builds a new dialog in place of bindingDialog and shows it only when some community is
     * awaiting review. Both buttons simply dismiss it.
     */
    private void showTobeAuditedDialog() {
        if (tobeauditedlist.size() > 0) {
            bindingDialog = new BindingDialog(this);
            bindingDialog.setContent("社区正在审核,请耐心等待");
            bindingDialog.setYeslistener(new BindingDialog.OnYesClickListener() {
                @Override
                public void onClickListener(View v) {
                    bindingDialog.dismiss();
                }
            });
            bindingDialog.setNolistener(new BindingDialog.OnNoClickListener() {
                @Override
                public void onClickListener(View v) {
                    bindingDialog.dismiss();
                }
            });
            bindingDialog.show();
        }
    }

    /**
     * Acts only when the response held no communities at all. It reuses the dialog from initView
     * and replaces its listeners each time. Yes dismisses it, stops later popups and opens the
     * scanner; No only dismisses it.
     */
    private void showPopup() {
        if (listall.size() == 0) {
            if (bindingDialog != null) {
                bindingDialog.setContent("暂无绑定社区");
                bindingDialog.setYeslistener(new BindingDialog.OnYesClickListener() {
                    @Override
                    public void onClickListener(View v) {
                        bindingDialog.dismiss();
                        isbindingDialog = false;
                        Intent openCameraIntent = new Intent(CloudLntercomActivity.this, CaptureActivity.class);
                        startActivityForResult(openCameraIntent, REQUEST_CODE);
                    }
                });
                bindingDialog.setNolistener(new BindingDialog.OnNoClickListener() {
                    @Override
                    public void onClickListener(View v) {
                        bindingDialog.dismiss();
                    }
                });
                bindingDialog.show();
            }
        }
    }


    @Override
    public void onManagerListSuccess(List<CloudMagerBean> list) {
        // The loading dialog is closed before the result dialog or toast appears.
        closeLoadingDialog();
        showDialog(list, 0);
    }

    /**
     * The type selects both the empty-list toast (0 manager, 1 doorkeeper, 2 video) and the mode
     * passed to LntercomDialog. An empty list shows only the toast.
     */
    private void showDialog(List<CloudMagerBean> list, int type) {
        if (list.size() == 0) {
            if (type == 0) {
                Toasts.showShort(this, "暂无管理员!");
            } else if (type == 1) {
                Toasts.showShort(this, "暂无门卫!");
            } else if (type == 2) {
                Toasts.showShort(this, "暂无视像!");
            }
            return;
        }
        LntercomDialog lntercomDialog = new LntercomDialog(this);
        lntercomDialog.setType(type);
        lntercomDialog.setMagData(list);
        lntercomDialog.show();

    }

    @Override
    public void onManagerListError(String errmas) {
        closeLoadingDialog();
        Toasts.showShort(this, errmas);
    }

    @Override
    public void onDoorkeeperListSuccess(List<CloudMagerBean> list) {
        closeLoadingDialog();
        showDialog(list, 1);
    }

    @Override
    public void onDoorkeeperListError(String errmas) {
        closeLoadingDialog();
        Toasts.showShort(this, errmas);
    }

    @Override
    public void onOpticalimageListSuccess(List<CloudMagerBean> list) {
        closeLoadingDialog();
        showDialog(list, 2);
    }

    @Override
    public void onOpticalimageListError(String errmas) {
        closeLoadingDialog();
        Toasts.showShort(this, errmas);
    }

    /**
     * Handles only REQUEST_CODE results, ignoring a missing intent or missing extras. result_type
     * 1 carries the decoded text and 2 marks a failed decode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();

            if (bundle == null) {
                return;
            }
            //根据“返回结果的类型”来判断是哪一个扫码的结果
            int resultType = bundle.getInt("result_type");

            if (resultType == 1) {
                String qrData = bundle.getString("result_string");

                // Only numeric content is forwarded; for example "10023" opens the binding screen
                // while "abc" is dropped silently. NumberUtils.isNumber also accepts forms such as
                // "1.5".
                if (!TextUtils.isEmpty(qrData) && NumberUtils.isNumber(qrData)) {
                    Intent intent = new Intent(this, GarrisonBindingActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("result", qrData);
                    intent.putExtras(bundle1);
                    startActivity(intent);
                }
            } else if (resultType == 2) {
                // Other result types produce no feedback.
                ToastUtils.show(this, "解析二维码失败");
            }

        }
    }
}
