/*
 * Shows a three-column grid of dry-cleaning services for one first-level category tab. newInstance
 * packs the tab position, the category id list and the parsed category beans into the fragment
 * arguments, and onCreate reads them back. initdata then runs lazyLoad, which makes sure the
 * cached view exists. Position 0 builds its grid from the bundled beans without a network call.
 * Every other position posts its category id and the user's community id to the server, shows a
 * spinning loader while it waits, and fills the grid from the reply.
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
import com.jalmetec.smartfamily.bean.DryHomeBean;
import com.jalmetec.smartfamily.bean.SericeInfoBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一级菜单的
 */

public class CleaningFragment extends BaseFragment {
    /**
     * Each load sets this to null before its check, so a successful load installs a new adapter
     * instead of reusing an earlier one.
     */
    private CleaningAdapter adapter;
    private View view;
    private RecyclerView myrecyclerview;
    private MyApp myApp;
    private UserInfoBean userInfoBean;
    /**
     * The response handler fills this list; requestData makes a new one per request, so results
     * from an earlier request are not mixed in.
     */
    private ArrayList<SericeInfoBean> mydryCommodityBeenlists;
    private String MYTAG = "--ht";
    private String TAG = "ht---";
    /**
     * Category ids in tab order; idlist.get(pos) is the classifyId sent to the server.
     */
    private ArrayList<String> idlist;
    /**
     * Tab position read from the arguments: 0 takes the bundled-data path in lazyLoad, and any
     * other value takes the network path. Without arguments it stays 0.
     */
    private int pos;
    /**
     * Bundled first-level category beans; only the pos 0 path reads them.
     */
    private ArrayList<DryHomeBean> dryCleanseClassifyBeens;
    /**
     * Spinner image and its container, shown by showLoading and hidden by closeLoading.
     */
    ImageView iv_loading;
    LinearLayout ll_loading;

    @Nullable

    @Override
    protected View initview() {
        // The view is inflated once and cached, so later calls, including the one in lazyLoad,
        // return the same tree. Inflation uses the hosting activity.
        if (view == null) {
            view = View.inflate(getActivity(), R.layout.cleaning_fragment, null);
            myrecyclerview = view.findViewById(R.id.my_recyclerview);
            iv_loading = view.findViewById(R.id.iv_visiting_loading);
            ll_loading = view.findViewById(R.id.ll_visiting_loading);
            // Three columns, so seven services, for example, fill three rows (3 + 3 + 1).
            GridLayoutManager manager = new GridLayoutManager(view.getContext(), 3);
            myrecyclerview.setLayoutManager(manager);


        }
        return view;
    }


    /**
     * Only delegates to the superclass; visibility changes start no loading here, because loading
     * runs from initdata.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    private void lazyLoad() {

        // Makes sure myrecyclerview exists before either path sets an adapter on it.
        if (view == null) {
            initview();
        }

        if (pos == 0) {
            setData();

        } else {
            requestData();
        }


    }

    private void setData() {
        adapter = null;
        // Only pos 0 reaches this method, so this get and the inner get below both read index 0:
        // the first bean's first classify entry supplies the service list. It needs
        // dryCleanseClassifyBeens from the arguments.
        DryHomeBean bean = dryCleanseClassifyBeens.get(pos);

        // With no classify entries, no adapter is set and the grid stays empty.
        if (bean.getDryCleanseClassify().size() > 0) {
            List<DryHomeBean.ServiceInfo> list = bean.getDryCleanseClassify().get(pos).getServiceInfo();
            if (adapter == null) {
                // The bundled list goes in the second argument and the third is null; requestData
                // passes its list the other way round.
                adapter = new CleaningAdapter(getContext(), list, null);
                myrecyclerview.setAdapter(adapter);
            }
            Log.i(MYTAG, "进来了");
        }
    }

    private void requestData() {
        // The loading view is hidden in both onSuccess and onFailure, so after a network
        // error the spinner stops and the grid is shown again.
        showLoading();
        adapter = null;
        // The shared MyApp holds the logged-in user's info, whose community id scopes the query.
        myApp = (MyApp) getActivity().getApplication();
        mydryCommodityBeenlists = new ArrayList<>();
        userInfoBean = myApp.getUserInfoBean();
        final Gson gson = new Gson();
        JSONObject object = new JSONObject();
        try {

            // A JSONException here is only logged, and the request is still sent with whatever
            // fields were already put.
            object.put("classifyId", idlist.get(pos));
            object.put("communityId", userInfoBean.getCommunityId());
            Log.i(TAG, object.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getContext(), "https://api.smartfamily.example:48081/h5Server/v1/Dry/getServicesInfoByClassifyId",
                object.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseBody) {
                        // The loader is hidden before parsing, so it also stops when the body
                        // fails to parse.
                        closeLoading();
                        try {

                            JSONObject o = new JSONObject(new String(responseBody));

                            // A returnCode other than "OK" installs no new adapter. A missing
                            // returnCode makes getString throw a JSONException, which is caught
                            // below.
                            if (o.getString("returnCode").equals("OK")) {
                                Log.i(MYTAG, "jsonObject" + o.toString());
                                JSONArray array = o.getJSONArray("obj");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject objects = array.getJSONObject(i);
                                    // Each element of obj is turned back into a string and mapped
                                    // by Gson onto SericeInfoBean.
                                    SericeInfoBean bean = gson.fromJson(objects.toString(), SericeInfoBean.class);
                                    mydryCommodityBeenlists.add(bean);
                                }

                                // requestData set adapter to null, so the first successful reply
                                // installs this one.
                                if (adapter == null) {
                                    adapter = new CleaningAdapter(getContext(), null, mydryCommodityBeenlists);
                                    myrecyclerview.setAdapter(adapter);
                                }
                            }
                            Log.i(MYTAG, "jsonObjectData==" + o.toString());

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.i(MYTAG, "解析异常");
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                        closeLoading();
                        Log.i(MYTAG, "网络异常");
                    }
                });


    }

    @Override
    protected void initdata() {
        lazyLoad();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments pos stays 0 and the lists stay null, so the fragment has to be built
        // through newInstance.
        if (arguments != null) {
            pos = arguments.getInt("pos");
            idlist = arguments.getStringArrayList("idlist");
            dryCleanseClassifyBeens = arguments.getParcelableArrayList("dryCleanseClassifyBeens");
        }
    }

    public static CleaningFragment newInstance(Context contex, int position, ArrayList<String> idlist, ArrayList<DryHomeBean> dryCleanseClassifyBeens) {
        // No context is kept; views inflate with the hosting activity.
        CleaningFragment fragment = new CleaningFragment();
        // These keys must match the ones onCreate reads.
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        bundle.putStringArrayList("idlist", idlist);
        bundle.putParcelableArrayList("dryCleanseClassifyBeens", dryCleanseClassifyBeens);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 显示加载动画
     */
    public void showLoading() {
        // Rotates from 0 to 720 degrees about the image centre over 1500 ms at constant speed.
        // That is two turns every 1.5 s, or 480 degrees a second, and it repeats without end.
        RotateAnimation animation = new RotateAnimation(0F, 720F, RotateAnimation.RELATIVE_TO_SELF,
                0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F);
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
