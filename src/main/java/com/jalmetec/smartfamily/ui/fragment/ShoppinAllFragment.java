/*
 * Shows one goods category as a paged, pull-to-refresh list inside a pager. Items come from
 * posting a JSON body to a shop endpoint, and Gson parses each one into a Shoppin. When the page
 * becomes visible, lazyLoad picks this page's category id from the comma-separated list in
 * SharePreferenceUtils and loads page one through setShengxian. Sort and search events arrive
 * through EventBus: sort switches to setAll with an order clause, and search reruns setShengxian
 * with a name. Refresh and load-more replay whichever mode mes records, and the two request paths
 * keep separate page counters. A separate NengDouModel request supplies a status that reaches both
 * the adapter and the detail screen.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.CommodityDetailsActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.adapter.ShoppinAdapter;
import com.jalmetec.smartfamily.bean.FragmentEVentBusMes;
import com.jalmetec.smartfamily.bean.NengDouRuleBean;
import com.jalmetec.smartfamily.bean.SearchMes;
import com.jalmetec.smartfamily.bean.Shoppin;
import com.jalmetec.smartfamily.ilistener.nengdou.NengDouStatusListener;
import com.jalmetec.smartfamily.model.nengdou.NengDouModel;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;
import com.jalmetec.smartfamily.ui.widget.LoadingDialog;
import com.wang.avi.AVLoadingIndicatorView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the refresh delegate and the NengDou listener. The delegate methods forward to
 * BeginRefreshing and LoadingMore, as the anonymous delegate set in initview does.
 */
public class ShoppinAllFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate, NengDouStatusListener{

    private String TAG = "tg-----";
    /**
     * Page index in the pager; lazyLoad uses it as the index into the stored category id list.
     */
    private int pos;
    private RecyclerView recyclerView;
    private FrameLayout flayout;
    /**
     * Next page for the sorted requests of setAll. It is incremented after each successful page
     * and reset to 1 when a sort or refresh starts over.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * lazyLoad sets both to pos; currentIndex picks the category id for sort, refresh and
     * load-more.
     */
    private int current = 0;
    private ShoppinAdapter shoppinAdapter;
    private LoadingDialog loadingDialog;
    private LinearLayoutManager linearLayoutManager;
    private ArrayList<Shoppin> list;
    BGARefreshLayout rlCommunityactivityRefresh;
    /**
     * Last sort message received. Empty selects the unsorted setShengxian path; otherwise it
     * selects the orderBy clause that refresh and load-more replay.
     */
    private String mes = "";
    /**
     * Number of category pages; lazyLoad loads only when pos lies within 0..size.
     */
    private  int size = 0;
    private  int currentIndex = 0;
    private boolean isPrepared;
    private  boolean isViewInitFinished;
    /**
     * Keys compared against sort events; each maps to an orderBy clause in sort, BeginRefreshing
     * and LoadingMore, e.g. IDASCVOLUME to salesvolume asc.
     */
    private String IDASCALL = "id ascAll";
    private String IDDESCALL = "id descAll";
    private String IDASC = "id asc";
    private String IDDESC = "id desc";
    private String IDASCVOLUME = "id ascVolume";
    private String IDDESCVOLUME = "id descVolume";
    private View view;
    /**
     * LoadingMore passes this to setAll as q. It is 1 on every path there, so load-more appends
     * instead of clearing.
     */
    private int TYPE = 1;
    /**
     * Search text from the last SearchMes. lazyLoad clears it, and later requests of this fragment
     * send it as goodsName.
     */
    private String goodname = "";
    /**
     * Page counter of setShengxian, separate from pageNo; lazyLoad, search and an unsorted refresh
     * reset it to 1.
     */
    private int mypageNo = 1;
    private int mypageSize = 10;
    private boolean flag = false;
    private ArrayList<String> idlist;
    private NengDouModel nengDouModel;
    private NengDouRuleBean nengDouRuleBean;//集能豆规则
    /**
     * Sent as isIntegral in every goods request of both paths.
     */
    private String isIntegral;
    /**
     * Holds the instance most recently built by newInstance; each call replaces it.
     */
    private static ShoppinAllFragment newFragment = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registered from attach until onDestroy, so the fragment receives SearchMes and
        // FragmentEVentBusMes events even while its page is off screen.
        EventBus.getDefault().register(this);
        Log.i(TAG, "onAttach");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Packs the values onCreate reads back; idlilst is stored under the key idlist, and size
     * bounds the pos check in lazyLoad.
     */
    public static ShoppinAllFragment newInstance(int pos, ArrayList<String> idlilst, int size, String isIntegral){
        newFragment = null;
        newFragment = new ShoppinAllFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        bundle.putStringArrayList("idlist",idlilst);
        bundle.putInt("size",size);
        bundle.putString("isIntegral",isIntegral);
        newFragment.setArguments(bundle);
        newFragment.isIntegral = isIntegral; // the pager shows the first page before onCreate reads the arguments
        return newFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, pos and size stay 0 and isIntegral keeps whatever newInstance
        // assigned directly.
        Bundle args = getArguments();
        if(args!=null){
            pos = args.getInt("pos");
            idlist = args.getStringArrayList("idlist");
            size = args.getInt("size");
            isIntegral = args.getString("isIntegral");
        }
        // initdata needs getContext(), which is available here because onAttach has already run.
        initdata();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isViewInitFinished = true;
            lazyLoad();
        } else {
            isViewInitFinished = false;
            onInvisible();
        }
    }

    private void onInvisible() {

    }

    /**
     * Expects the view field to hold the inflated layout, which onCreateView assigns just before
     * calling this. Builds a vertical list with dividers and a refresh layout whose pull-down
     * calls BeginRefreshing and whose load-more calls LoadingMore.
     */
    protected View initview() {
        recyclerView = (RecyclerView) view.findViewById(R.id.ry);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        rlCommunityactivityRefresh = (BGARefreshLayout) view.findViewById(R.id.rl_communityactivity_refresh);
        BGANormalRefreshViewHolder bGANormalRefreshViewHolder = new
                BGANormalRefreshViewHolder(getActivity(), true);
        rlCommunityactivityRefresh.setRefreshViewHolder(bGANormalRefreshViewHolder);
        rlCommunityactivityRefresh.setPullDownRefreshEnable(true);
        rlCommunityactivityRefresh.setIsShowLoadingMoreView(true);
        rlCommunityactivityRefresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                BeginRefreshing();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                LoadingMore();
                // Returning true accepts the load-more gesture; the request callbacks later end it
                // with endLoadingMore.
                return true;
            }
        });
        // Marks the views ready for the guard in lazyLoad.
        isPrepared = true;
        // flayout is the placeholder shown when a first page comes back empty; aviv is the loading
        // indicator that sort shows and the callbacks hide.
        flayout = (FrameLayout) view.findViewById(R.id.fl);
        aviv = (AVLoadingIndicatorView) view.findViewById(R.id.aviv);
        return view;
    }

    protected void initdata() {
        // Passes this as listener, so the rule request made in onResume reports back to
        // getNengDouSuccess or getNengDouFailure.
        nengDouModel = new NengDouModel(getContext(),this);
    }

    /**
     * Asks for the rule again on every resume. Its status reaches the adapter through
     * getNengDouSuccess, or through the next goods response if the rule arrived first.
     */
    @Override
    public void onResume() {
        super.onResume();
        //请求集能豆规则
        nengDouModel.getNengDouRule(6);
    }

    /**
     * Starts this category over: it clears the search text, drops list and adapter so the response
     * builds a fresh adapter, and resets mypageNo. The guard returns only when neither flag is
     * set.
     */
    protected void lazyLoad() {
        goodname = "";
        if (!isPrepared && !isViewInitFinished)
            return;

        Log.i(TAG, "我的pos==" + pos);
        // For a pos inside their range, both branches do the same thing. With pos=2 and size=5 the
        // loop hits i=2, stores "2" as the shared position and calls getIndex(2). Only the second
        // loop, which starts at 0, matches pos=0, and a pos above size loads nothing.
        if (pos != 0) {
            list = null;
            mypageNo = 1;
            shoppinAdapter = null;
            for (int i = 1; i <= size; i++) {
                if (pos == i) {
                    current = i;
                    currentIndex = i;
                    SharePreferenceUtils.setPosition(current+"");
                    getIndex(i);
                }
            }

        } else {
            list = null;
            mypageNo = 1;
            shoppinAdapter = null;
            for (int i = 0; i <= size; i++) {
                if (pos == i) {
                    current = i;
                    currentIndex = i;
                    SharePreferenceUtils.setPosition(current + "");
                    getIndex(i);
                }
            }
        }
    }
    /**
     * Takes the i-th entry of the comma-separated category ids and loads its first unsorted page
     * with no search text; with ids "3,7,9" and i=1 it requests category 7. An index past the end
     * throws ArrayIndexOutOfBoundsException, and a non-numeric entry throws NumberFormatException.
     */
    public void getIndex(int i) {
        String[] commoditytypeid = SharePreferenceUtils.getCommoditytypeid().split(",");
        String s = commoditytypeid[i];
        setShengxian(Integer.parseInt(s), "");
    }

    /**
     * Sorted request path. With q=0 (sort and refresh) the list is emptied first; with q=1
     * (load-more) results append. Paging uses pageNo and pageSize, not the counters of
     * setShengxian.
     */
    private void setAll(String orderBy, final String goodsName, final String categoryId, final int q) {
        final  Gson gson = new Gson();
        // Sort and refresh pass 0, so the list is emptied before the request goes out.
        if (q == 0) {
            if (list == null) {
                list = new ArrayList<>();
            }
            list.clear();
        }
        final JSONObject jsonObjectVideoData = new JSONObject();
        try {
            // The body takes one of three shapes. If all three strings are empty, it sends only
            // paging and filters. An order with empty name and category adds orderBy and the empty
            // categoryId. Any other mix sends orderBy, goodsName and categoryId, and that mix is
            // what callers here produce by passing a non-empty id list entry.
            if (orderBy.equals("") && goodsName.equals("") && categoryId.equals("")) {
                jsonObjectVideoData.put("page", pageNo);
                jsonObjectVideoData.put("rows", pageSize);
                jsonObjectVideoData.put("isgroupbuy", 0);
                jsonObjectVideoData.put("isIntegral", isIntegral);

            } else if (!orderBy.equals("") && goodsName.equals("") && categoryId.equals("")) {
                jsonObjectVideoData.put("page", pageNo);
                jsonObjectVideoData.put("rows", pageSize);
                jsonObjectVideoData.put("isgroupbuy", 0);
                jsonObjectVideoData.put("orderBy", orderBy);
                jsonObjectVideoData.put("categoryId", categoryId);
                jsonObjectVideoData.put("isIntegral", isIntegral);

            } else {
                jsonObjectVideoData.put("page", pageNo);
                jsonObjectVideoData.put("rows", pageSize);
                jsonObjectVideoData.put("isgroupbuy", 0);
                jsonObjectVideoData.put("orderBy", orderBy);
                jsonObjectVideoData.put("goodsName", goodsName);
                jsonObjectVideoData.put("categoryId", categoryId);
                jsonObjectVideoData.put("isIntegral", isIntegral);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts the body as a JSON string; the outcome arrives in onSuccess or onFailure below.
        TCHttpUtil.httpPostJsonString(getActivity(), "https://shop-api.example:48081/h5Server/v1/Shop/getGoodInfos", jsonObjectVideoData.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            private JSONObject jsonObjectData;
            private Shoppin shoppin;

            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    jsonObjectData = new JSONObject(new String(responseBody));
                    String returnCode = jsonObjectData.getString("returnCode");

                    Log.i(TAG, "myjsonObjectData" + jsonObjectVideoData.toString());
                    // Only returnCode OK is parsed; any other code ends both refresh states and
                    // shows an error toast.
                    if (TextUtils.equals("OK", returnCode)) {
                        Log.i(TAG, "jsonObjectData===" + jsonObjectData.toString());
                        JSONObject jsonObject = jsonObjectData.getJSONObject("obj");

                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        // An empty page outside load-more means the category has no goods, so the
                        // placeholder is shown and parsing stops. During load-more, an empty page
                        // falls through to the total check.
                        if (jsonArray.length() == 0) {
                            if (!rlCommunityactivityRefresh.isLoadingMore()){
                                flayout.setVisibility(View.VISIBLE);
                                aviv.hide();
                                rlCommunityactivityRefresh.endRefreshing();
                                return;
                            }
                        }
                        flayout.setVisibility(View.GONE);
                        int total = jsonObject.getInt("total");
                        if(rlCommunityactivityRefresh!=null) {
                            // pageNo grows by one per page received, so (pageNo-1)*pageSize counts
                            // the items already requested. With pageSize 10, after two pages
                            // pageNo is 3, and a total of 20 gives 20 <= 20, so load-more stops
                            // with a toast.
                            if (rlCommunityactivityRefresh.isLoadingMore()
                                    && total <= (pageNo - 1) * pageSize) {
                                Toast.makeText(MyApp.getMycontext(), "没有更多了!", Toast.LENGTH_SHORT).show();
                                rlCommunityactivityRefresh.endLoadingMore();
                                rlCommunityactivityRefresh.endRefreshing();
                                return;
                            }
                        }
                        Log.i(TAG, jsonArray.toString());
                        // Each element is serialised back to text, mapped by Gson onto Shoppin and
                        // appended to the list the adapter shows.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject2 = (JSONObject) jsonArray.get(i);
                            shoppin = gson.fromJson((jsonObject2.toString().trim()), Shoppin.class);
                            list.add(shoppin);
                        }
                        aviv.hide();
                        // Advanced only on success, so after a failure the next load-more asks for
                        // the same page.
                        pageNo++;
                        // Callers null shoppinAdapter to force a new adapter bound to the current
                        // list object; otherwise the existing adapter is only notified.
                        if (shoppinAdapter == null) {
                            shoppinAdapter = new ShoppinAdapter(getContext(), list);
                            recyclerView.setAdapter(shoppinAdapter);
                            Log.i(TAG, "shoppinAdapter==null");
                        }
                        // Applies the rule status if getNengDouSuccess already delivered it; if
                        // the rule arrives later, that callback applies it.
                        if(nengDouRuleBean!=null){
                            shoppinAdapter.setNengDouShoppingStatus(nengDouRuleBean.getStatus());
                        }
                        shoppinAdapter.notifyDataSetChanged();
                        rlCommunityactivityRefresh.endLoadingMore();
                        rlCommunityactivityRefresh.endRefreshing();

                        // The listener is attached again after every page. The click reads list at
                        // click time, so the index matches the rows shown. The detail screen gets
                        // the goods id as a string and, when known, the rule status.
                        shoppinAdapter.setOnitemLintenr(new ShoppinAdapter.OnitemLintenr() {
                            @Override
                            public void OnItemClick(View view, int i) {
                                String id = "" + list.get(i).getId();
                                Intent intent = new Intent(getContext(), CommodityDetailsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("id", id);
                                if(nengDouRuleBean!=null){
                                    bundle.putInt("ShoppingStatus",nengDouRuleBean.getStatus());//添加集能豆规则
                                }
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    } else {
                        rlCommunityactivityRefresh.endLoadingMore();
                        rlCommunityactivityRefresh.endRefreshing();
                        Toast.makeText(MyApp.getMycontext(), "加载数据异常!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(MyApp.getMycontext(), "数据加载错误", Toast.LENGTH_SHORT).show();
                    rlCommunityactivityRefresh.endLoadingMore();
                    rlCommunityactivityRefresh.endRefreshing();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                aviv.hide();
                Toast.makeText(MyApp.getMycontext(), "网络加载错误", Toast.LENGTH_SHORT).show();
                rlCommunityactivityRefresh.endLoadingMore();
                rlCommunityactivityRefresh.endRefreshing();
            }
        });
    }

    private AVLoadingIndicatorView aviv;

    /**
     * Unsorted request path keyed by category id, with s as the name filter. It never clears the
     * list: callers that start over set list to null first, and this method replaces a null list
     * with a new one.
     */
    private void setShengxian(final int id, String s) {
        final Gson gson = new Gson();
        if (list == null)
        list = new ArrayList<>();
        final JSONObject jsonObjectVideoData = new JSONObject();
        try {
                // Sends categoryId and goodsName every time, even an empty name, and pages with
                // mypageNo and mypageSize.
                jsonObjectVideoData.put("page", mypageNo);
                jsonObjectVideoData.put("rows", mypageSize);
                jsonObjectVideoData.put("isgroupbuy", 0);
                jsonObjectVideoData.put("categoryId", id);
                jsonObjectVideoData.put("goodsName",s);
                jsonObjectVideoData.put("isIntegral", isIntegral);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getActivity(), "https://shop-api.example:48081/h5Server/v1/Shop/getGoodInfos", jsonObjectVideoData.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            private JSONObject jsonObjectData;
            private Shoppin shoppin;

            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    Log.i(TAG, "setShengxian==" + jsonObjectVideoData.toString());
                    jsonObjectData = new JSONObject(new String(responseBody));
                    Log.i(TAG, "setShengxian====" + jsonObjectData.toString());
                    String returnCode = jsonObjectData.getString("returnCode");
                    if (returnCode.equals("OK")) {
                        Log.i(TAG, "sx===" + jsonObjectData.toString());
                        JSONObject jsonObject = jsonObjectData.getJSONObject("obj");

                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        Log.i(TAG, jsonArray.toString());
                        // Same empty-page rule as setAll: the placeholder appears only outside
                        // load-more.
                        if (jsonArray.length() == 0) {
                            if (!rlCommunityactivityRefresh.isLoadingMore()){
                                flayout.setVisibility(View.VISIBLE);
                                aviv.hide();
                                rlCommunityactivityRefresh.endRefreshing();
                                return;
                            }
                        }
                        flayout.setVisibility(View.GONE);
                        int total = jsonObject.getInt("total");
                        // Same stop rule with this path's counters: after one page mypageNo is 2,
                        // so a total of 10 with mypageSize 10 ends load-more.
                        if (rlCommunityactivityRefresh.isLoadingMore()
                                && total <= (mypageNo - 1) * mypageSize) {
                            Toast.makeText(MyApp.getMycontext(), "没有更多了!", Toast.LENGTH_SHORT).show();
                            rlCommunityactivityRefresh.endLoadingMore();
                            rlCommunityactivityRefresh.endRefreshing();
                            return;
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject2 = (JSONObject) jsonArray.get(i);
                            shoppin = gson.fromJson(jsonObject2.toString().trim(), Shoppin.class);
                            list.add(shoppin);
                        }
                        aviv.hide();
                        // Created only when a caller cleared the adapter, and bound to the list
                        // object current at that moment.
                        if (shoppinAdapter == null) {
                            shoppinAdapter = new ShoppinAdapter(getContext(), list);
                            recyclerView.setAdapter(shoppinAdapter);
                        }
                        mypageNo++;
                        //当得到状态的时候才设置给适配器
                        if(nengDouRuleBean!=null){
                            shoppinAdapter.setNengDouShoppingStatus(nengDouRuleBean.getStatus());
                        }
                        shoppinAdapter.notifyDataSetChanged();
                        rlCommunityactivityRefresh.endLoadingMore();
                        rlCommunityactivityRefresh.endRefreshing();
                        shoppinAdapter.setOnitemLintenr(new ShoppinAdapter.OnitemLintenr() {
                            @Override
                            public void OnItemClick(View view, int i) {
                                String id = "" + list.get(i).getId();
                                Intent intent = new Intent(getContext(), CommodityDetailsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("id", id);
                                if(nengDouRuleBean!=null){
                                    bundle.putInt("ShoppingStatus",nengDouRuleBean.getStatus());//添加集能豆规则
                                }
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    } else {
                        Toast.makeText(MyApp.getMycontext(), "加载数据异常!", Toast.LENGTH_SHORT).show();
                        rlCommunityactivityRefresh.endLoadingMore();
                        rlCommunityactivityRefresh.endRefreshing();
                    }
                } catch (JSONException e) {
                    // This error path also hides the indicator before ending both refresh states.
                    aviv.hide();
                    rlCommunityactivityRefresh.endLoadingMore();
                    rlCommunityactivityRefresh.endRefreshing();
                    Log.i(TAG, "myJSONException" + e.toString());
                    Toast.makeText(MyApp.getMycontext(), "数据加载错误！！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                aviv.hide();
                Toast.makeText(MyApp.getMycontext(), "数据加载错误！", Toast.LENGTH_SHORT).show();
                rlCommunityactivityRefresh.endLoadingMore();
                rlCommunityactivityRefresh.endRefreshing();
            }
        });
    }

    @Subscribe
    public void search(SearchMes searchMes){
        String search = searchMes.getMes();
        goodname = search;
        pageNo = 1;
        shoppinAdapter = null;
        list = null;
        mypageNo = 1;
        String position = SharePreferenceUtils.getPosition();
        String[] idss = SharePreferenceUtils.getCommoditytypeid().split(",");
        String s = idss[Integer.parseInt(position)];
        setShengxian(Integer.parseInt(s), search);
    }

    @Subscribe
    public void sort(FragmentEVentBusMes fragmentEVentBusMes) {
        mes = fragmentEVentBusMes.getMes();
        String position = SharePreferenceUtils.getPosition();
        flag = true;
        String s1 = SharePreferenceUtils.getCommoditytypeid();
        String[] split = s1.split(",");
        String categoryId = split[currentIndex];
        if (mes.equals(IDASCALL)) {
            aviv.show();
            pageNo = 1;
            shoppinAdapter = null;
            setAll("id asc", goodname, categoryId, 0);
        } else if (mes.equals(IDDESCALL)) {
            aviv.show();
            pageNo = 1;
            shoppinAdapter = null;
            setAll("id desc", goodname, categoryId, 0);
        } else if (mes.equals(IDASCVOLUME)) {
            aviv.show();
            pageNo = 1;
            shoppinAdapter = null;
            setAll("salesvolume asc", goodname, categoryId, 0);
        } else if (mes.equals(IDDESCVOLUME)) {
            aviv.show();
            pageNo = 1;
            shoppinAdapter = null;
            setAll("salesvolume desc", goodname, categoryId, 0);
        } else if (mes.equals(IDASC)) {
            aviv.show();
            pageNo = 1;
            shoppinAdapter = null;
            setAll("memberprice asc", goodname, categoryId, 0);
        } else if (mes.equals(IDDESC)) {
            aviv.show();
            pageNo = 1;
            shoppinAdapter = null;
            setAll("memberprice desc", goodname, categoryId, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initview reads the view field, so it has to be assigned before that call.
        view = inflater.inflate(R.layout.fragemnt_snacks, container, false);
        initview();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Needs list to be non-null, which an earlier load provides. The emptied list shows at once,
     * then page one is requested in the mode that mes records.
     */
    public void BeginRefreshing() {
        list.clear();
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        pageNo = 1;
        shoppinAdapter = null;
        String position = SharePreferenceUtils.getPosition();
        String[] split = SharePreferenceUtils.getCommoditytypeid().split(",");
        String category = split[currentIndex];
        int categoryId = Integer.parseInt(category);
        Log.i(TAG, "刷新的==" + mes);
        // Unsorted mode drops the list so setShengxian builds a new one, and ends the refresh
        // spinner right after sending instead of waiting for the response.
        if (mes.equals("")) {
            list = null;
            shoppinAdapter = null;
            mypageNo = 1;
            setShengxian(categoryId, goodname);
            rlCommunityactivityRefresh.endRefreshing();
        } else if (mes.equals(IDASCALL)) {
            setAll("id asc", goodname, category, 0);
        } else if (mes.equals(IDDESCALL)) {
            setAll("id desc", goodname, category, 0);
        } else if (mes.equals(IDASC)) {
            setAll("memberprice asc", goodname, category, 0);
        } else if (mes.equals(IDDESC)) {
            setAll("memberprice desc", goodname, category, 0);
        } else if (mes.equals(IDASCVOLUME)) {
            setAll("salesvolume asc", goodname, category, 0);
        } else if (mes.equals(IDDESCVOLUME)) {
            setAll("salesvolume desc", goodname, category, 0);
        }
    }

    /**
     * Requests the next page in the mode that mes records and appends it. With a search text the
     * adapter is dropped, so the response builds a new one over the grown list; without one the
     * existing adapter is notified.
     */
    public void LoadingMore() {
        String s = goodname;
        String position = SharePreferenceUtils.getPosition();
        if (!s.equals("") && position.equals("0")) {
            TYPE = 1;
            shoppinAdapter = null;
        }
        String[] split = SharePreferenceUtils.getCommoditytypeid().split(",");
        String category = split[currentIndex];
        int categoryId = Integer.parseInt(category);
        Log.i(TAG, "我的goodsname" + s);
        if (!s.equals("")) {
            TYPE = 1;
            shoppinAdapter = null;
        } else {
            TYPE = 1;
        }
        flag = true;
        if (flag == true) {
            // Same mapping as BeginRefreshing but with q=TYPE, so results append; an empty mes
            // goes to setShengxian, which pages with mypageNo.
            if (mes.equals(IDASCALL)) {
                setAll("id asc", goodname, category, TYPE);
            } else if (mes.equals(IDDESCALL)) {
                setAll("id desc", goodname, category, TYPE);
            } else if (mes.equals(IDASC)) {
                setAll("memberprice asc", goodname, category, TYPE);
            } else if (mes.equals(IDDESC)) {
                setAll("memberprice desc", goodname, category, TYPE);
            } else if (mes.equals(IDASCVOLUME)) {
                setAll("salesvolume asc", goodname, category, TYPE);
            } else if (mes.equals(IDDESCVOLUME)) {
                setAll("salesvolume desc", goodname, category, TYPE);
            } else if (mes.equals("")) {
                setShengxian(categoryId, goodname);
            }
            return;
        }
        if (mes.equals(IDASCALL)) {
            setAll("id asc", goodname, category, TYPE);
        } else if (mes.equals(IDDESCALL)) {
            setAll("id desc", goodname, category, TYPE);
        } else if (mes.equals(IDASC)) {
            setAll("memberprice asc", goodname, category, TYPE);
        } else if (mes.equals(IDDESC)) {
            setAll("memberprice desc", goodname, category, TYPE);
        } else if (mes.equals(IDASCVOLUME)) {
            setAll("salesvolume asc", goodname, category, TYPE);
        } else if (mes.equals(IDDESCVOLUME)) {
            setAll("salesvolume desc", goodname, category, TYPE);
        } else if (mes.equals("")) {
            setShengxian(categoryId, goodname);
        }
        flag = false;
    }

    /**
     * These two delegate methods match the anonymous delegate registered in initview and forward
     * to the same handlers.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        BeginRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        LoadingMore();
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the ButterKnife annotations of this fragment to the inflated view and marks it
        // ready, as initview also does.
        ButterKnife.bind(this, view);
        isPrepared = true;
    }
    /**
     * 集能豆成功回调
     * @param nengDouRuleBean
     */
    @Override
    public void getNengDouSuccess(NengDouRuleBean nengDouRuleBean) {
        // Stores the status for later goods responses and detail screens, and refreshes the rows
        // already shown. A null bean is ignored, so any earlier rule stays in use.
        if(nengDouRuleBean!=null){
            this.nengDouRuleBean = nengDouRuleBean;
            if(shoppinAdapter!=null&&list!=null){
                shoppinAdapter.setNengDouShoppingStatus(nengDouRuleBean.getStatus());
                shoppinAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getNengDouFailure(String msg) {
        // Shows the failure message as given; any rule received earlier remains in use.
        Toast.makeText(MyApp.getMycontext(),msg,Toast.LENGTH_SHORT).show();
    }
}
