/*
 * Shows a three-column grid of dry-cleaning services for one second-level category tab.
 * newInstance stores the tab position, the category ids and the second-level beans in the fragment
 * arguments, onCreate reads them back, and initdata runs lazyLoad. At position 0 the grid is
 * filled from the bundled bean's service list through CleaningTwoAdapter. Any other position posts
 * its category id and the community id to the server and fills the grid through CleaningAdapter,
 * with a spinning loader shown until the reply arrives. The two paths use different adapter types,
 * so each keeps its own field.
 */
package com.jalmetec.smartfamily.ui.fragment.drycleaningfragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.adapter.CleaningAdapter;
import com.jalmetec.smartfamily.adapter.CleaningTwoAdapter;
import com.jalmetec.smartfamily.bean.SecondLevelBean;
import com.jalmetec.smartfamily.bean.SericeInfoBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二级菜单
 */

public class CleaningTwoFragment extends BaseFragment {
    /**
     * Adapter for the bundled position 0 path; setData resets it before building a new one.
     */
    private CleaningTwoAdapter adapter;
    private View view;
    private RecyclerView myrecyclerview;
    private MyApp myApp;
    private UserInfoBean userInfoBean;
    /**
     * Filled by the response handler; each request makes a new list.
     */
    private ArrayList<SericeInfoBean> mydryCommodityBeenlists;
    /**
     * Adapter for the network path; each request sets it to null so the reply installs a fresh
     * one.
     */
    private CleaningAdapter myadapter;
    private String TAG = "--ht";
    private int pos;
    /**
     * Stored under the key "dryCleanseClassifyBeens", the same key name that CleaningFragment uses
     * for its own bean type.
     */
    private ArrayList<SecondLevelBean> secondlevelbeanlists;
    /**
     * Stored under "listid", whereas CleaningFragment uses "idlist"; newInstance and onCreate here
     * must keep the same key.
     */
    private ArrayList<String> listid;


    ImageView iv_loading;
    LinearLayout ll_loading;

    @Nullable
    @Override
    protected View initview() {
        // Inflated once and cached, using the host activity.
        if (view == null) {
            view = View.inflate(getActivity(), R.layout.cleaning_fragment, null);
            myrecyclerview = view.findViewById(R.id.my_recyclerview);
            iv_loading = view.findViewById(R.id.iv_visiting_loading);
            ll_loading = view.findViewById(R.id.ll_visiting_loading);
            // Three columns, so eight services, for example, fill three rows (3 + 3 + 2).
            GridLayoutManager manager = new GridLayoutManager(view.getContext(), 3);
            myrecyclerview.setLayoutManager(manager);
        }

        return view;
    }

    /**
     * Only delegates to the superclass; loading starts from initdata, not from visibility changes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //isVisibleToUser 这个boolean值表示:该Fragment的UI 用户是否可见

    }

    private void lazyLoad() {
        // 布局还未加载
        if (view == null) {
            initview();
        }

        // Position 0 uses the bundled beans, and every other position fetches from the server.
        if (pos == 0) {


            setData();

        } else {
            requestData();
        }


    }

    private void requestData() {
        showLoading();
        myadapter = null;
        myApp = (MyApp) getActivity().getApplication();
        mydryCommodityBeenlists = new ArrayList<>();
        userInfoBean = myApp.getUserInfoBean();
        final Gson gson = new Gson();
        JSONObject object = new JSONObject();
        try {

            // Ids are in tab order, so pos picks this tab's classifyId. A JSONException while
            // building the body is only logged, and the request still goes out.
            object.put("classifyId", listid.get(pos));
            object.put("communityId", userInfoBean.getCommunityId());
            Log.i(TAG, object.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // onFailure hides the loading view and shows the grid after a network error.
        TCHttpUtil.httpPostJsonString(getContext(), "https://api.smartfamily.example:48081/h5Server/v1/Dry/getServicesInfoByClassifyId", object.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                // Hidden before parsing, so a body that fails to parse also stops the spinner.
                closeLoading();
                try {

                    JSONObject o = new JSONObject(new String(responseBody));

                    // A returnCode other than "OK" sets no new adapter, and the grid keeps
                    // whatever adapter it already had.
                    if (o.getString("returnCode").equals("OK")) {
                        JSONArray array = o.getJSONArray("obj");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject objects = array.getJSONObject(i);
                            // Each element of obj is turned back into a string and mapped by Gson
                            // onto SericeInfoBean.
                            SericeInfoBean bean = gson.fromJson(objects.toString(), SericeInfoBean.class);
                            mydryCommodityBeenlists.add(bean);
                        }

                        if (myadapter == null) {
                            myadapter = new CleaningAdapter(getContext(), null, mydryCommodityBeenlists);
                            myrecyclerview.setAdapter(myadapter);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                closeLoading();
            }
        });
    }

    private void setData() {
        Log.i(TAG, "哈哈" + pos);
        adapter = null;
        // Only pos 0 reaches this method, so this reads the first bean. It needs
        // secondlevelbeanlists from the arguments.
        SecondLevelBean bean = secondlevelbeanlists.get(pos);
        // An empty service list sets no adapter, and the grid stays empty.
        if (bean.getServiceInfo().size() > 0) {
            List<SecondLevelBean.ServiceInfoBean> list = bean.getServiceInfo();
            if (adapter == null) {
                adapter = new CleaningTwoAdapter(getContext(), list);
                myrecyclerview.setAdapter(adapter);
            }
        }
    }

    @Override
    protected void initdata() {
        lazyLoad();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments pos stays 0 and both lists stay null, so the fragment has to be built
        // through newInstance.
        if (arguments != null) {
            pos = arguments.getInt("pos");
            secondlevelbeanlists = arguments.getParcelableArrayList("dryCleanseClassifyBeens");
            listid = arguments.getStringArrayList("listid");
        }
    }

    public static CleaningTwoFragment newInstance(Context contex, int position, ArrayList<String> idlist, ArrayList<SecondLevelBean> secondLevelBeans) {
        // No context is kept; inflation uses the host activity.
        CleaningTwoFragment fragment = new CleaningTwoFragment();
        // These keys must match the ones onCreate reads.
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        bundle.putStringArrayList("listid", idlist);
        bundle.putParcelableArrayList("dryCleanseClassifyBeens", secondLevelBeans);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 显示加载动画
     */
    public void showLoading() {
        // Two full turns about the centre every 1500 ms (480 degrees a second), linear and
        // repeated without end.
        RotateAnimation animation = new RotateAnimation(0f, 720f, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1500);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setFillAfter(true);//保持旋转后的状态
        // Needs initview to have run first; unlike in closeLoading, these views are not
        // null-checked here.
        iv_loading.setAnimation(animation);
        ll_loading.setVisibility(View.VISIBLE);
        myrecyclerview.setVisibility(View.GONE);
    }

    /**
     * 隐藏加载动画
     */
    public void closeLoading() {
        // Does nothing while any of the three views is still null.
        if (iv_loading != null && ll_loading != null && myrecyclerview != null) {
            iv_loading.clearAnimation();
            ll_loading.setVisibility(View.GONE);
            myrecyclerview.setVisibility(View.VISIBLE);
        }
    }

    private void onInvisible() {

    }
}
