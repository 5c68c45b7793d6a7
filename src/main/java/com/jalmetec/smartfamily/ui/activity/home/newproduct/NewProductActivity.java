/*
 * Shows the goods of one activity in a three-column grid with pull-to-refresh, paged load-more, a
 * shopping-cart badge and per-item add-to-cart. onCreate reads the activity id, title, colour and
 * header image from the intent, requests the first page, then builds the views. requestData, the
 * refresh delegate and the adapter share newProductBeanList and page. Each response appends to the
 * list and advances page. The cart count is fetched again in every onStart, and addShoppingCart
 * raises it locally after each successful add. Item taps open CommodityDetailsActivity, and the
 * cart icon opens OrderDetailsActivity.
 */
package com.jalmetec.smartfamily.ui.activity.home.newproduct;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.CommodityDetailsActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.adapter.NewProductAdapter;
import com.jalmetec.smartfamily.bean.NewProductBean;
import com.jalmetec.smartfamily.ui.activity.home.commodity.OrderDetailsActivity;
import com.jalmetec.smartfamily.ui.activity.home.tswork.MyImageView;
import com.jalmetec.smartfamily.ui.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//活动详情页面
public class NewProductActivity extends Activity {
    private static final String TAG = "NewProductActivity";
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.iv_right_icom)
    ImageView ivRightIcom;
    //购物车商品数量
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.activity_theme)
    MyImageView activityTheme;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_feemgr_refresh)
    BGARefreshLayout bgaRefreshLayout;

    @BindView(R.id.ll_acticity_background_color)
    LinearLayout llActicityBackgroundColor;

    /**
     * This is the same list instance the adapter displays: requestData appends to it, and a
     * pull-down refresh clears it.
     */
    private List<NewProductBean> newProductBeanList = new ArrayList<>();

    private Context context;
    private NewProductAdapter adapter;
    /**
     * Next page to request, starting at 1; it only advances after a successful response.
     */
    private int page = 1;
    /**
     * Page size sent to the server, also used to decide when load-more has reached the end.
     */
    private final int rows = 12;
    //活动id
    private int id = 0;
    //活动类型
    private int type = 0;
    private String typeName = "";
    //购物车中商品数量
    private int shoppingCartGoodsCount = 0;
    //活动详情背景颜色
    private String backgroundColor = "";
    //活动详情头部图片
    private String topImageUrl = "";

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_product);
        ButterKnife.bind(this);
        context = this;

        //获取活动类型名称
        Intent intent = getIntent();
        // This may be null if the extra is absent; TextUtils.isEmpty treats null as empty, so the
        // layout's title is kept.
        typeName = intent.getStringExtra("typeName");
        type = intent.getIntExtra("type", 0);
        id = intent.getIntExtra("id", 0);
        //活动详情背景颜色
        backgroundColor = intent.getStringExtra("color");
        //获取活动详情头部图片
        topImageUrl = intent.getStringExtra("topImageUrl");
        if (!TextUtils.isEmpty(typeName)) {
            titleText.setText(typeName);
        }
        // The response handler uses adapter and bgaRefreshLayout, which initView sets up, so the
        // handler must not run before onCreate returns.
        requestData();
        initView();

    }

    //请求购物车数量
    private void requestSoppingCartCount(){
        // Posts the user id and shows the returned count in the badge: 1 to 99 appear as the
        // number, and anything larger appears as "99+". For example, 150 shows "99+".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(NewProductActivity.this, "https://server.example:48081/h5Server/v1/Shop/getShoppingCartCount", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject result = new JSONObject(new String(responseBody));
                    Log.i(TAG, "result: " + result);
                    if (result.getString("returnCode").equals("OK")) {
                        // The stored count is the base that addShoppingCart increments, so an add
                        // made before this reply arrives counts from the old value.
                        shoppingCartGoodsCount = result.getInt("obj");
                        // A count of 0 hides the badge.
                        if (shoppingCartGoodsCount != 0) {
                            tvPoint.setVisibility(View.VISIBLE);
                            if (shoppingCartGoodsCount<=99) {
                                tvPoint.setText(shoppingCartGoodsCount+"");
                            }else {
                                tvPoint.setText("99+");
                            }
                        } else {
                            tvPoint.setVisibility(View.GONE);
                        }
                    } else {
                        Log.i(TAG, "获取购物车商品数量解析失败!");
                    }
                } catch (JSONException e) {
                    Log.i(TAG, "获取购物车商品数量解析失败!");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Log.i(TAG, "获取购物车商品数量失败!");
            }
        });

    }

    private void requestData() {
        // Posts activityId, page and rows. On "OK" it converts each list entry into a
        // NewProductBean, appends it, advances page, stops both indicators and refreshes the grid.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("activityId", id);
            jsonObject.put("page", page);
            jsonObject.put("rows", rows);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i(TAG, "jsonObject: " + jsonObject.toString());
        TCHttpUtil.httpPostJsonString(this, "https://server.example:48081/h5Server/v1/home/getHomeActivityList", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject result = new JSONObject(new String(responseBody));
                    Log.i(TAG, "result: " + result.toString());
                    if (result.getString("returnCode").equals("OK")) {
                        JSONObject obj = result.getJSONObject("obj");
                        JSONArray iList = obj.getJSONArray("list");
                        Log.i(TAG, "obj: " + obj);
                        int totalRecord = obj.getInt("total");
                        Log.i(TAG, "totalRecord==" + totalRecord);
                        // The end check applies only during load-more. Example with total 20 and
                        // rows 12: page 1 loads and page becomes 2; page 2 loads because 20 > 12
                        // and page becomes 3; the next request fails the test because 20 <= 24, so
                        // the toast shows and page stays 3.
                        if (bgaRefreshLayout.isLoadingMore() && totalRecord <= rows * (page - 1)) {
                            Toast.makeText(getBaseContext(), "没有更多了!", Toast.LENGTH_SHORT).show();
                            bgaRefreshLayout.endLoadingMore();
                            bgaRefreshLayout.endRefreshing();
                            return;
                        }
                        Gson gson = new Gson();
                        for (int i = 0; i < iList.length(); i++) {
                            // Each array element is converted back to JSON text so Gson can map it
                            // onto NewProductBean.
                            NewProductBean newProductBean = gson.fromJson(iList.get(i).toString(), NewProductBean.class);
                            newProductBeanList.add(newProductBean);
                        }
                        //加载完新的数据后，page要加1，保证持续下拉加载
                        page = page + 1;
                        bgaRefreshLayout.endLoadingMore();
                        bgaRefreshLayout.endRefreshing();
                        adapter.notifyDataSetChanged();
                    } else {
                        // Any other returnCode leaves the list and page unchanged but still stops
                        // the spinners, so the user can pull again.
                        bgaRefreshLayout.endLoadingMore();
                        bgaRefreshLayout.endRefreshing();
                        Log.i(TAG, "errMessage: " + result.getString("errMessage"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                // Network failures end both indicators the same way, and page is not advanced, so
                // a retry requests the same page.
                bgaRefreshLayout.endLoadingMore();
                bgaRefreshLayout.endRefreshing();
                Log.i(TAG, "onFailure: " + error.getMessage());
            }
        });
    }


    private void initView() {
        activityTheme.setImageURL(topImageUrl);
        // This throws if the color extra was missing or malformed; see backgroundColor.
        llActicityBackgroundColor.setBackgroundColor(Color.parseColor(backgroundColor));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        //根据列数和边距规定item的边距
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, -20, true));
        // The adapter holds newProductBeanList itself, so notifyDataSetChanged after appending is
        // enough to show new items.
        adapter = new NewProductAdapter(newProductBeanList, new NewProductAdapter.OnClickShoppingCartListener() {
            @Override
            public void onAddShoppingCartClick(NewProductBean bean) {
                addShoppingCart(bean);
            }

            @Override
            public void onGoodsDeails(NewProductBean bean) {
                //商品详情
                Intent intent = new Intent(context, CommodityDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The goods id is sent as a string under "id".
                bundle.putString("id", "" + bean.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);

        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        //设置刷新控件
        bgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        //设置下拉刷新
        bgaRefreshLayout.setPullDownRefreshEnable(true);
        //设置上拉加载
        bgaRefreshLayout.setIsShowLoadingMoreView(true);
        bgaRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                //下拉刷新，请求数据
                newProductBeanList.clear();
                // Clearing the list and resetting page before the request makes the first page
                // replace the old items instead of adding to them.
                page = 1;
                requestData();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                //上拉加载，请求数据
                requestData();
                // Returning true tells the layout that loading has started; requestData's handler
                // ends it with endLoadingMore on every path except a JSON error.
                return true;
            }
        });
        //购物车
        ivRightIcom.setImageResource(R.mipmap.shopping_cart_black_icon);
        ivRightIcom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFuncBtnClick();
            }
        });
        //后退按钮
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /*购物车*/
    private void onFuncBtnClick() {
        startActivity(new Intent(this, OrderDetailsActivity.class));
    }

    //添加商品到购物车
    private void addShoppingCart(final NewProductBean newProductBean) {
        // Posts goodsId, userId and quantity 1 for the tapped item. On "OK" it increments the
        // local count without fetching it again, so 99 becomes 100 and shows "99+".
        JSONObject jsonObjectVideoData = new JSONObject();
        try {
            jsonObjectVideoData.put("goodsId", newProductBean.getId());
            jsonObjectVideoData.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObjectVideoData.put("quantity", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "jsonObjectVideoData: " + jsonObjectVideoData);
        TCHttpUtil.httpPostJsonString(getBaseContext(), "https://server.example:48081/h5Server/v1/Shop/addShoppingCart", jsonObjectVideoData.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject result = new JSONObject(new String(responseBody));
                    // 购物车商品数加1
                    if (result.getString("returnCode").equals("OK")) {
                        // The badge is made visible here because it may have been hidden when the
                        // count was 0.
                        tvPoint.setVisibility(View.VISIBLE);
                        shoppingCartGoodsCount = shoppingCartGoodsCount+1;
                        if (shoppingCartGoodsCount<=99) {
                            tvPoint.setText(shoppingCartGoodsCount+"");
                        }else {
                            tvPoint.setText("99+");
                        }
                    }

                    Log.i(TAG, "result: " + result.toString());
                } catch (JSONException e) {
                    // Unparseable replies and transport failures show the same toast, and the
                    // count is left unchanged.
                    Toast.makeText(getBaseContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Toast.makeText(getBaseContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs when returning from the details or cart screens, so the badge picks up
        // changes made there.
        requestSoppingCartCount();
    }
}
