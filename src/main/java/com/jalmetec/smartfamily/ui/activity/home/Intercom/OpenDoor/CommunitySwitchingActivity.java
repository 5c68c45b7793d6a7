/*
 * Lets the user view the current community, pick another bound community as current, or unbind
 * one. The caller passes a list of ResidentialBean under "Residentiallist". Element 0 fills the
 * header, and the rest feed CommunitySwitchingAdapter, which shares the same list object with this
 * activity. Choosing a row copies that bean into SharePreferenceUtils and the ResidentialManager
 * singleton, then closes the screen with a result. Unbinding, from the header button or a row
 * swipe, goes through UnbundlingCommunity. Its success handler removes the bean from the shared
 * list and, for rows only, notifies the adapter.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ParamsUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.adapter.AdapterLintenr;
import com.jalmetec.smartfamily.adapter.CommunitySwitchingAdapter;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.bean.ResidentialBean;
import com.jalmetec.smartfamily.bean.ResidentialManager;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;
import com.jalmetec.smartfamily.ui.widget.SwipeMenuLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CommunitySwitchingActivity extends BaseActivity {
    /**
     * Passed to setResult as the result code when a row is picked, together with the extra "code"
     * set to "200".
     */
    public static final int REQUESTCODE = 66;
    @BindView(R.id.img_current)
    ImageView imgCurrent;
    @BindView(R.id.tv_community)
    TextView tvCommunity;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.tvUnit)
    TextView tvUnit;

    /**
     * Collects every address piece after the first "▶" with no separator between them. For "A▶B▶C"
     * the header shows "A" and tvUnit shows "BC".
     */
    private String content = "";
    /**
     * The same list object the adapter displays. After initView removes element 0, list indexes
     * equal adapter positions, which the click and swipe handlers rely on.
     */
    private ArrayList<ResidentialBean> residentiallist;
    private CommunitySwitchingAdapter communitySwitchingAdapter;
    private RequestParams params;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_switching);
        ButterKnife.bind(this);
        setTitle("社区切换");
        setFuncBtn(true, "未绑定社区");

        // Assumes the launching intent carries extras; the caller must supply the bundle.
        Bundle extras = getIntent().getExtras();

        SwipeMenuLayout viewById = (SwipeMenuLayout) findViewById(R.id.swipe);
        Button bt_Unbundling = (Button) findViewById(R.id.bt_Unbundling);
        viewById.setIos(true).setLeftSwipe(true);

        //获取社区界面传过来的数据
        residentiallist = extras.getParcelableArrayList("Residentiallist");
        // When the list is missing, nothing is bound: the header stays blank, the unbind button
        // gets no listener and the RecyclerView gets no adapter. A present list must hold at least
        // one element, because get(0) is read without a size check.
        if (residentiallist != null) {
            final ResidentialBean residentialBean = residentiallist.get(0);
            // The address is split on "▶". Piece 0 is the community name, and the remaining pieces
            // are joined into the unit text.
            String[] split = residentialBean.getAddress().split("▶");
            if (split.length > 0) {
                tvCommunity.setText(split[0]);
            }
            if (split.length > 1) {
                // Starts at 1 because piece 0 already went to tvCommunity. With a single piece,
                // the enclosing check skips this and tvUnit keeps its layout text.
                for (int n = 1; n < split.length; n++) {
                    content = content + split[n];
                    Log.e("sjc----------", "content==" + content);
                }
                tvUnit.setText(content);
            }
            // The header's unbind button acts on element 0, captured in a local before initView
            // removes it from the list.
            bt_Unbundling.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // pos 0 with isheand true tells the success handler not to call
                    // notifyItemRemoved, since the header row is not an adapter row.
                    UnbundlingCommunity(residentialBean,0,true);
                    // UnbundlingCommunity only starts an asynchronous request, so the stored bean
                    // for this phone is cleared and the screen closes without waiting for the
                    // server's answer.
                    SharePreferenceUtils.setBean(SharePreferenceUtils.getAccessUserPhone(),"");
                    CommunitySwitchingActivity.this.finish();
                }
            });
            // Runs only with a non-null list, so initView can assume residentiallist is set.
            initView();
        }
    }

    @Override
    protected void onFuncBtnClick() {
        // Opens UnCommunityActivity without waiting for a result.
        startActivity(new Intent(getApplication(), UnCommunityActivity.class));
    }

    private void initView() {
        // Drops the current community so the adapter lists only the others. This must happen
        // before the adapter is created, or position 0 would repeat the header.
        residentiallist.remove(0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        communitySwitchingAdapter = new CommunitySwitchingAdapter(residentiallist);
        mRecyclerview.setAdapter(communitySwitchingAdapter);
        communitySwitchingAdapter.setAdapterLintenr(new AdapterLintenr() {
            @Override
            public void OnItemClick(View view, int postion) {
                // postion indexes the shortened list, which matches the adapter row.
                ResidentialBean bean = residentiallist.get(postion);
                //将点击的item中社区信息保存到sp
                SharePreferenceUtils.setBean(SharePreferenceUtils.getAccessUserPhone(), bean.toString());
                //将查询到的社区信息保存到单例中
                ResidentialManager manager = ResidentialManager.getInstance();
                // Prefixing "" converts the getter values to text before they are stored in the
                // singleton.
                manager.setCertificatesType("" + bean.getCertificatesType());
                manager.setAppBindId("" + bean.getAppBindId());
                manager.setAddress(bean.getAddress());
                manager.setStatus(bean.getStatus());
                manager.setName(bean.getName());
                manager.setCertificatesNo(bean.getCertificatesNo());
                manager.setPeopleType("" + bean.getPeopleType());
                // A null community id is skipped, so the singleton keeps whatever id it held
                // before.
                if (bean.getCommunityId() != null)
                    manager.setCommunityId(bean.getCommunityId().toString());
                manager.setMobile(bean.getMobile());
                manager.setCompanyCode(bean.getCompanyCode());
                // areaId must be a decimal integer string. Otherwise parseInt throws
                // NumberFormatException before any result is set, after the preferences and most
                // manager fields have already changed.
                int i1 = Integer.parseInt(bean.getAreaId());
                manager.setAreaId(i1);
                // The launching intent is reused as result data, so the caller gets its own extras
                // back plus "code" = "200".
                Intent intent = getIntent();
                intent.putExtra("code", "200");
                setResult(REQUESTCODE, intent);
                finish();

            }
        });
        // Handles swipe-to-unbind on a list row. pos is the adapter position, which equals the
        // list index.
        communitySwitchingAdapter.setOnDelListener(new CommunitySwitchingAdapter.onSwipeListener() {
            @Override
            public void onUnbundling(int pos) {
                //解绑社区
                ResidentialBean bean = residentiallist.get(pos);
                // isheand is false here, so on success the row is also removed from the adapter at
                // this same pos.
                UnbundlingCommunity(bean,pos,false);

            }
        });
    }

    /**
     * 解绑社区
     */
    private void UnbundlingCommunity(final ResidentialBean residentialBean, final int pos, final boolean isheand) {
        // Shows a loading dialog, posts the bean's identifiers, and on a success answer removes
        // the bean from residentiallist. pos is used only when isheand is false.
        showLoadingDialog(true);
        RequestParams params = new ParamsUtils(
                "https://community.example/community.manage-app/communityClient/app/unbindComp").addHeader();
        JSONObject jsonObject = new JSONObject();
        try {
            // communityId is omitted when null. areaId and appBindId have no such guard and must
            // be decimal integer strings, since a NumberFormatException is not caught by this
            // JSONException block.
            if (residentialBean.getCommunityId() != null)
                jsonObject.put("communityId", Integer.parseInt(residentialBean.getCommunityId().toString()));
            jsonObject.put("companyCode", residentialBean.getCompanyCode());
            jsonObject.put("areaId", Integer.parseInt(residentialBean.getAreaId()));
            jsonObject.put("appBindId", Integer.parseInt(residentialBean.getAppBindId()));
            jsonObject.put("appuserid", LoginUserManager.getInstance().getUsername());
            // The whole object travels as one form field named "params". It is added only if every
            // put before it succeeded.
            params.addBodyParameter("params", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("sjc----------", "params----" + jsonObject.toString());
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Log.i("sjc----------", "解绑==" + jsonObject.toString());
                    // A reply without a boolean "success" key throws JSONException, which the
                    // catch below turns into a closed dialog with no toast.
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        if (communitySwitchingAdapter != null) {
                            residentiallist.remove(residentialBean);
                            closeLoadingDialog();
                            // Runs after the list removal, so the adapter's count already excludes
                            // the item when it is notified. Header unbinds skip this because the
                            // header is not an adapter row.
                            if (!isheand) communitySwitchingAdapter.notifyItemRemoved(pos);
                        }
                        ToastUtils.show(CommunitySwitchingActivity.this, "解绑成功");
                    } else {
                        closeLoadingDialog();
                        ToastUtils.show(CommunitySwitchingActivity.this, "解绑失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    closeLoadingDialog();
                }
            }
            // A network or server failure closes the dialog and only logs, with no message to the
            // user.
            public void onError(Throwable ex, boolean isOnCallback) {
                closeLoadingDialog();
                Log.i("sjc----------", "解绑_onError" + ex.toString());
            }
            // Cancellation closes the dialog the same way and only logs.
            public void onCancelled(Callback.CancelledException cex) {
                closeLoadingDialog();
                Log.i("sjc----------", "解绑_onCancelledr" + cex.toString());
            }
            public void onFinished() {
            }
        });
    }


    /**
     * 切换默认社区的接口
     */
    public void switchingCommunity() {
        params = new RequestParams(
                "https://community.example/community.manage-app/communityClient/app/switchCompExt");
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid", LoginUserManager.getInstance().getSid());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("params", "");
            jsonObject.put("communityId", "");
            jsonObject.put("companyCode", "");
            jsonObject.put("areaId", "");
            jsonObject.put("appBindId", "");
            jsonObject.put("appuserid", LoginUserManager.getInstance().getUsername());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.addBodyParameter("params", jsonObject.toString());
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }


}
