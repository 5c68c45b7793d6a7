/*
 * Shows a list of service contacts for one business type, with an image banner above it, fetched
 * page by page from a server. onCreate reads the type extra and the user's community id, then
 * getData posts a JSON request for the next page. Its success callback appends one map per contact
 * to songsList, fills images on the first page, and posts messages to mHandler, which builds the
 * list adapter and starts the banner. Pulling down waits two seconds and calls getData again, so
 * each pull appends the following page. Tapping a row calls that contact's phone number.
 */
package com.jalmetec.smartfamily.ui.activity.home.tswork;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TsOperation2 extends BaseActivity {

    /**
     * Message codes for mHandler: BANNER_UI rebuilds the contact list adapter and UPDATE_UI loads
     * images into the banner; see handleMessage.
     */
    private static final int BANNER_UI = 0x2;
    private static final String TAG = "TsOperation2";
    private MyApp myApp;
    private UserInfoBean userInfoBean;
    String type;
    private static final int UPDATE_UI = 0x1;
    private SwipeRefreshView mSwipeRefreshView;
    Context context;
    ListView list;
    Banner banner;
    // Listview Adapter
    LazyAdapter adapter;
    //banner图片url
    List<String> images;


    /**
     * page holds the last page requested (set to 0 in onCreate), row is the page size sent as
     * "rows", and count holds how many contacts the latest response returned.
     */
    int page, count, row = 10;
    // Songs list
    ArrayList<HashMap<String, String>> songsList;

    /**
     * Created while the activity is built on the main thread, so the view work in handleMessage
     * runs on that thread however the HTTP callback is delivered.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case BANNER_UI:
                    // 设置数据
                    adapter = new LazyAdapter(TsOperation2.this, songsList);
                    list.setAdapter(adapter);

                    break;
                case UPDATE_UI:
                    //设置banner
                    banner.setImages(images)
                            .setImageLoader(new GlideImageLoader())
                            .start();
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ts_operation2);

        banner = findViewById(R.id.banner);

        myApp = (MyApp) getApplication();
        userInfoBean = myApp.getUserInfoBean();
        type = getIntent().getStringExtra("type");
        context = this;
        setTitle("业务办理");
        // Starts at 0 because getData increments before sending, so the first request asks for
        // page 1.
        page = 0;
        images = new ArrayList<>();

        list = findViewById(R.id.list);
        mSwipeRefreshView = (SwipeRefreshView) findViewById(R.id.srl);

        // Created before getData so the callback has a list to append to; nothing here clears it,
        // so pages accumulate.
        songsList = new ArrayList<HashMap<String, String>>();

        getData();

        Log.i("TsOperation2", "=========================songsList:" + songsList.size());

        //绑定监听
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int
                    position, long id) {

                // position indexes songsList directly because the adapter is built over that same
                // list.
                HashMap<String, String> contact = songsList.get(position);
                String name = contact.get("name");
                String phone = contact.get("phone");
                String weixin = contact.get("weixin");
                Log.i(TAG, "name"+name);
                Log.i(TAG, "phone"+phone);
                Log.i(TAG, "phone"+weixin);

                // ACTION_CALL places the call at once rather than opening the dialer with the
                // number filled in.
                Intent phone_intent = new Intent("android.intent.action.CALL",
                        Uri.parse("tel:"+phone));
                startActivity(phone_intent);
            }
        });


        mSwipeRefreshView.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // 设置下拉进度的主题颜色
        mSwipeRefreshView.setColorSchemeResources(R.color.colorAccent, android.R.color.holo_blue_bright, R.color.colorPrimaryDark,
                android.R.color.holo_orange_dark, android.R.color.holo_red_dark, android.R.color.holo_purple);


        mSwipeRefreshView.setItemCount(20);

        initEvent();
    }

    /**
     * 为SwipeRefreshLayout绑定监听
     */
    private void initEvent() {
        // A pull-down fetches the next page and appends it rather than reloading page 1.
        mSwipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                loadMoreData();
            }
        });
    }

    /**
     * 模拟下拉刷新和加载更多
     */
    private void loadMoreData() {

        //这里我们延时2秒用于展示加载动画
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //去网络获取数据
                getData();

                // adapter stays null until the first BANNER_UI message arrives, so an early pull
                // skips the notify.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // The spinner stops when the delay ends, not when the response arrives; the new
                // rows reach the screen when BANNER_UI later builds a fresh adapter.
                mSwipeRefreshView.setRefreshing(false);

            }
        }, 2000);
    }


    public void getData() {
        // Advanced before the request: the call from onCreate asks for page 1, the first pull for
        // page 2. onFailure steps it back; a non-OK reply does not.
        page++;
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("type", type);
            jsonObject.put("rows", row);
            jsonObject.put("page", page);
            // Scopes the contacts to the community of the user bean that onCreate took from MyApp.
            jsonObject.put("communityId",userInfoBean.getCommunityId());

            Log.i(TAG, "jsonObject: " + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "https://www.smarthome1.example:48081/h5Server/v1/dianxin/getDianxinInfo";
        TCHttpUtil.httpPostJsonString(TsOperation2.this, url, jsonObject.toString(), new
                TCHttpUtil.TCHttpResponseHandler
                        () {

                    @Override
                    public void onSuccess(int i, byte[] bytes) {
                        try {
                            JSONObject result = new JSONObject(new String(bytes));
                            Log.i(TAG, "result:" + result.toString());
                            // getString throws if returnCode is absent, which lands in the catch
                            // below with no toast.
                            if (!result.getString("returnCode").equals("OK")) {
                                // 提示
                                Toast.makeText(TsOperation2.this, "访问接口异常!", Toast
                                        .LENGTH_SHORT).show();
                                return;
                            }

                            JSONObject obj = result.getJSONObject("obj");
                            JSONObject member = obj.getJSONObject("member");
                            // Banner images are read only with the first page, so later pulls
                            // leave images unchanged.
                            if (page == 1) {
                                JSONArray banner = obj.getJSONArray("banner");
                                if (banner.length()>0){
                                    for (int m=0;m<banner.length();m++){
                                        JSONObject JSONObj = (JSONObject) banner.get(m);
                                        // Each banner address is the first 35 characters of the
                                        // fixed base string followed by the item's imgUrl.
                                        String Url_addr= "https://www.smarthome1.example:48888".substring(0,35)+(String) JSONObj.get
                                                ("imgUrl");
                                        images.add(Url_addr);

                                    }
                                }else {
                                    // With an empty banner array a single default image is added
                                    // instead, so the banner still gets one image to show.
                                    images.add("https://www.smarthome1.example:48888images/dianxin/default.png");

                                }

                                // Posted only after every image is added, so the handler sees the
                                // complete list.
                                Message msg_banner = mHandler.obtainMessage(UPDATE_UI);
                                mHandler.sendMessage(msg_banner);

                            }
                            JSONArray list = member.getJSONArray("list");
                            count = list.length();
                            // Toasts only for pulls: page 1 loads silently, later pages report "no
                            // data" for zero rows or the number loaded.
                            if (page > 1) {
                                if (count == 0) {
                                    Toast.makeText(TsOperation2.this, "暂无数据!", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(TsOperation2.this, "加载了" + count + "条数据", Toast.LENGTH_SHORT).show();
                                }
                            }
                            for (int index = 0; index < list.length(); index++) {
                                JSONObject JSONObj = (JSONObject) list.get(index);
                                HashMap<String, String> map = new HashMap<String, String>();
                                // adding each child node to HashMap key => value
                                map.put("id", index + "");
                                // JSONObject.get throws JSONException when a key is missing; the
                                // catch below then keeps the rows already added but no BANNER_UI
                                // message is sent.
                                map.put("name", (String) JSONObj.get("name"));
                                map.put("phone", (String) JSONObj.get("phone"));
                                map.put("weixin", (String) JSONObj.get("wx"));
                                map.put("url", "https://www.smarthome1.example:48888".substring(0,35)+JSONObj
                                        .get("photo"));

                                Log.i(TAG, "=============================");
                                Log.i(TAG, "=============================" + JSONObj.get
                                        ("name"));

                                // adding HashList to ArrayList
                                songsList.add(map);
                                System.out.println();

                            }

                            // Sent even when the page had no rows, so the adapter is rebuilt after
                            // every successful response.
                            Message msg = mHandler.obtainMessage(BANNER_UI);
                            mHandler.sendMessage(msg);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int i, byte[] bytes, Throwable throwable) {
                        // Logged, and page is stepped back so the next call asks for the same
                        // page again.
                        Log.i(TAG, "请求失败！");
                        page--;
                    }
                }
        );
    }


}
