/*
 * Shows the community's group chats in two lists: the ones the user belongs to and all the others.
 * The user can open a chat, join it, or quit it. initview inflates the layout and binds both
 * lists. initdata then builds the empty lists, the adapters and the verification dialog, reads the
 * user from the application object, and calls requestData. requestData empties both lists, posts
 * userId and communityId, and refills the lists from the reply according to each item's
 * isMyCoterie flag. Every item tap and join callback first checks communityId; when it is empty
 * the dialog opens instead. A successful joinTalk calls requestData again, so both lists reload
 * from the server.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.adapter.NeighhostAdapter;
import com.jalmetec.smartfamily.bean.NeighborListItemBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.activity.me.identitycheck.AddIdentityCheckActivity;
import com.jalmetec.smartfamily.ui.activity.neighhouse.TalkContentActivity;
import com.jalmetec.smartfamily.ui.view.HomeListView;
import com.jalmetec.smartfamily.ui.widget.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邻里关系
 */

public class NeighHouseFragment extends BaseFragment {

    private static final String TAG = "sjc-------";

    @BindView(R.id.lv_neighbor_my)
    HomeListView lvNeighborMy;

    @BindView(R.id.lv_neighbor_other)
    HomeListView lvNeighborOther;

    /**
     * myTalk and otherTalk are the very lists wrapped by myAdapter and otherAdapter. They are
     * cleared and refilled in place rather than replaced, so notifyDataSetChanged alone is enough
     * to refresh the adapters.
     */
    private Gson gson;
    private List<NeighborListItemBean> myTalk;
    private List<NeighborListItemBean> otherTalk;
    private NeighhostAdapter myAdapter;
    private NeighhostAdapter otherAdapter;

    /**
     * Copied once from the user in initdata and not reassigned anywhere in this class. A null or
     * empty value is treated as unverified and sends every tap to the dialog.
     */
    private String communityId;


    private UserInfoBean userInfoBean;
    private SimpleDialog simpleDialog;

    /**
     * Cache filled lazily by getMyContext.
     */
    private Context context;

    @Override
    protected View initview() {
        View view = View.inflate(getMyContext(), R.layout.fragment_neighhouse, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Order matters here. The lists must exist before the adapters wrap them. The adapters must
     * exist before requestData notifies them and before adapterListener registers callbacks on
     * them.
     */
    @Override
    protected void initdata() {

        myTalk = new ArrayList<>();
        otherTalk = new ArrayList<>();


        gson = new Gson();
        simpleDialog = new SimpleDialog(getMyContext());

        // Requires the host activity's application to be MyApp and a user to already be stored
        // there. A null user fails on the next line.
        userInfoBean = ((MyApp) getActivity().getApplication()).getUserInfoBean();

        communityId = userInfoBean.getCommunityId();

        initDialog();
        myAdapter = new NeighhostAdapter(myTalk);
        otherAdapter = new NeighhostAdapter(otherTalk);
        lvNeighborMy.setAdapter(myAdapter);
        lvNeighborOther.setAdapter(otherAdapter);

        requestData();

        adapterListener();
        itemListener();

    }

    /**
     * 邻里圈没有认证弹窗
     */
    private void initDialog() {
        simpleDialog.setTitle(true, "温馨提示");
        simpleDialog.setMessage(true, "请先进行身份认证");

        simpleDialog.setOnNoClickListener("取消", new SimpleDialog.OnNoClickListener() {
            @Override
            public void onClickListener(View view) {
                simpleDialog.dismiss();
            }
        });

        simpleDialog.setOnYesClickListener("确定", new SimpleDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View view) {
                startActivity(new Intent(getMyContext(), AddIdentityCheckActivity.class));
                simpleDialog.dismiss();
            }
        });

    }

    /**
     * 邻里圈未认证弹窗item事件
     */
    private void itemListener() {
        // Position i indexes straight into myTalk, which is valid because the adapter displays
        // that same list. The chosen bean travels to TalkContentActivity as an intent extra.
        lvNeighborMy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (TextUtils.isEmpty(communityId)) {
                    simpleDialog.show();
                } else {
                    NeighborListItemBean neighborListItemBean = myTalk.get(i);
                    startActivity(new Intent(getMyContext(), TalkContentActivity.class)
                            .putExtra("neighborListItemBean", neighborListItemBean));
                }
            }
        });

        lvNeighborOther.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (TextUtils.isEmpty(communityId)) {
                    simpleDialog.show();
                } else {
                    NeighborListItemBean neighborListItemBean = otherTalk.get(i);
                    startActivity(new Intent(getMyContext(), TalkContentActivity.class)
                            .putExtra("neighborListItemBean", neighborListItemBean));
                }
            }
        });
    }

    /**
     * 退出或者加入群聊
     */
    private void adapterListener() {
        // The adapter reports the item and isExist. true is passed on to joinTalk as isNodel and
        // selects the join request; false selects the quit request.
        myAdapter.setIsJoinItemListener(new NeighhostAdapter.IsJoinItemListener() {
            @Override
            public void isJoinItem(NeighborListItemBean neighborListItemBean, boolean isExist) {
                if (TextUtils.isEmpty(communityId)) {
                    simpleDialog.show();
                } else {
                    joinTalk(neighborListItemBean, isExist);
                }
            }
        });

        otherAdapter.setIsJoinItemListener(new NeighhostAdapter.IsJoinItemListener() {
            @Override
            public void isJoinItem(NeighborListItemBean neighborListItemBean, boolean isExist) {
                if (TextUtils.isEmpty(communityId)) {
                    simpleDialog.show();
                } else {
                    joinTalk(neighborListItemBean, isExist);
                }
            }
        });
    }

    /**
     * Both lists are emptied and the adapters notified before the request goes out, so stale
     * entries vanish at once. If the request fails, both lists stay empty and only a toast
     * appears.
     */
    private void requestData() {

        myTalk.clear();
        otherTalk.clear();
        myAdapter.notifyDataSetChanged();
        otherAdapter.notifyDataSetChanged();

        String url = "https://api.service.example:48081/h5Server/v1/Coterie/getCoterieCategorys";
        JSONObject jsonObjectNeighbor = new JSONObject();
        try {
            jsonObjectNeighbor.put("userId", userInfoBean.getUserId());
            jsonObjectNeighbor.put("communityId", userInfoBean.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i(TAG, "requestData: jsonObjectNeighbor--" + jsonObjectNeighbor.toString());

        TCHttpUtil.httpPostJsonString(getMyContext(), url, jsonObjectNeighbor.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] arrayOfByte) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(arrayOfByte));
                    Log.i(TAG, "onSuccess: jsonObjectData--" + jsonObject.toString());
                    // Data is replaced only when returnCode is exactly OK and obj is a JSONArray.
                    // Any other reply leaves both lists empty, as they were cleared at the start.
                    if (TextUtils.equals("OK", jsonObject.getString("returnCode"))) {
                        Object obj = jsonObject.get("obj");
                        if (obj instanceof JSONArray) {
                            JSONArray objList = (JSONArray) obj;
                            // Clearing again keeps each reply a full replacement even if two
                            // requests overlap and both replies arrive.
                            myTalk.clear();
                            otherTalk.clear();

                            for (int i = 0; i < objList.length(); i++) {
                                NeighborListItemBean neighborListItemBean = gson.fromJson(objList.get(i).toString(), NeighborListItemBean.class);
                                String isMyCoterie = neighborListItemBean.getIsMyCoterie();

                                // 0不是我的群聊   1是我的群聊
                                // 判断是否是我的群
                                if (TextUtils.equals("1", isMyCoterie)) {//  是我的群
                                    myTalk.add(neighborListItemBean);
                                } else if (TextUtils.equals("0", isMyCoterie)) {
                                    otherTalk.add(neighborListItemBean);
                                }
                            }
                            myAdapter.notifyDataSetChanged();
                            otherAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] arrayOfByte, Throwable error) {
                Toast.makeText(MyApp.getMycontext(), "网络异常...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 退出和加入
     */
    public void joinTalk(NeighborListItemBean neighborListItemBean, final boolean isNodel) {

        String url = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("coterierelationid", neighborListItemBean.getCoteRierelationId());
            if (isNodel) {
                url = "https://api.service.example:48081/h5Server/v1/Coterie/joinCoterie";
                jsonObject.put("communityId", SharePreferenceUtils.getCommunityId());
            } else {
                url = "https://api.service.example:48081/h5Server/v1/Coterie/quitCoterie";
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), url, jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] arg2) {
                try {
                    JSONObject modifyResult = new JSONObject(
                            new String(arg2));
                    // On OK the whole screen reloads through requestData, so list membership
                    // always reflects the server. Any other returnCode changes nothing and shows
                    // no message.
                    if (TextUtils.equals("OK", modifyResult.getString("returnCode"))) {
                        requestData();
                    }
                } catch (JSONException e) {
                    Toast.makeText(MyApp.getMycontext(), "数据加载失败!", Toast.LENGTH_SHORT).show();

                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int arg0, byte[] arg1, Throwable arg2) {
                Toast.makeText(MyApp.getMycontext(), "网络异常...", Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Caches the first non-null result of getContext. While the fragment is detached this returns
     * null, and the next call tries again.
     */
    public Context getMyContext() {
        if (context == null) {
            context = getContext();
        }
        return context;
    }

}
