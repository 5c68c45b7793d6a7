package com.jalmetec.smartfamily.ui.activity.me.identitycheck;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.ChooseBuildingListBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged, searchable list of the buildings in one community, returning the tapped building to the
 * caller. requestData posts the page number, page size, community id and an address filter; its
 * handler appends the parsed rows to buildingList and advances currentpage. The first load starts
 * from an empty list. The search button, clearing the search field and pull-to-refresh each empty
 * the list and restart at page 1. Load-more keeps the list and asks for the next page with the
 * same keyword. A row tap ends the activity with result code IDENTITYCHECK_BUILDINGNAME_RESULTCODE
 * and the chosen bean.
 */
public class ChoiceHouseActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG="sjc--------";
    public static final int IDENTITYCHECK_BUILDINGNAME_RESULTCODE=3;

    @BindView(R.id.ibtn_public_back)
    ImageButton ibtn_back;//返回键
    @BindView(R.id.et_public_titleText)
    EditText et_titleText;//标题
    @BindView(R.id.ib_public_search)
    ImageButton ib_search;
    @BindView(R.id.lv_public_list)
    ListView mListview;//列表
    @BindView(R.id.rl_public_refresh)
    BGARefreshLayout mRefreshLayout;//刷新控件
    @BindView(R.id.rl_titlebar)
    RelativeLayout rl_titlebar;
    private MyAdapter myAdapter;//适配器

    /**
     * currentpage is the next page to ask for, and each OK reply that is not an empty load-more
     * adds one. A first load of 10 rows leaves it at 2 and a load-more of 10 at 3. A load-more of
     * 0 keeps it at 3, so the next attempt repeats page 3.
     */
    private int currentpage = 1, pageSize = 10;//请求第几页从1开始 每页多少条
    private Gson gson = null;//解析数据
    /**
     * The adapter reads this list directly, so it is cleared and filled in place, never
     * reassigned.
     */
    private List<ChooseBuildingListBean> buildingList = null;//楼号
    private String communityId="";//小区id
    /**
     * Refresh and load-more reuse this value. The search button sets it; emptying the field
     * clears it.
     */
    private String keyword="";//搜索关键字

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_house);
        ButterKnife.bind(this);
        // The base title bar is hidden; this layout has its own bar with back button, search field
        // and search button.
        titleBar.setVisibility(View.GONE);

        // Sent with every request; it is read once here and never changed.
        communityId=getIntent().getStringExtra("communityId");

        gson = new Gson();
        // gson and buildingList must exist before the first requestData, since its reply handler
        // uses both.
        buildingList=new ArrayList<ChooseBuildingListBean>();

        myAdapter = new MyAdapter();

        initRefreshLayout();
        mListview.setAdapter(myAdapter);
        requestData("",mRefreshLayout);
        initData();
    }

    private void initData() {
        //返回
        ibtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ib_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing before the request makes the filtered results replace the old rows
                // instead of being appended to them.
                buildingList.clear();
                myAdapter.notifyDataSetChanged();
                currentpage=1;
                keyword=et_titleText.getText().toString().trim();
                requestData(keyword,mRefreshLayout);
            }
        });

        et_titleText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field reloads the unfiltered first page without a button press.
                // keyword is cleared too, so a later refresh or load-more stays unfiltered.
                if(TextUtils.isEmpty(s)){
                    buildingList.clear();
                    myAdapter.notifyDataSetChanged();
                    currentpage=1;
                    keyword="";
                    requestData("",mRefreshLayout);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //返回该item项
                ChooseBuildingListBean chooseBuildingListBean=buildingList.get(position);
                Intent intent=new Intent();
                intent.putExtra("chooseBuildingListBean",chooseBuildingListBean);
                setResult(IDENTITYCHECK_BUILDINGNAME_RESULTCODE,intent);
                finish();
            }
        });
    }

    /**
     * 设置下拉刷新
     */
    private void initRefreshLayout() {
        mRefreshLayout.setDelegate(this);
        // The true argument turns on the load-more footer that leads to
        // onBGARefreshLayoutBeginLoadingMore.
        BGARefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(ChoiceHouseActivity.this, true);
        mRefreshLayout.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        bgaNormalRefreshViewHolder.setLoadingMoreText("正在加载...");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh drops the shown rows and restarts at page 1 while keeping the current keyword.
        buildingList.clear();
        myAdapter.notifyDataSetChanged();
        currentpage=1;
        requestData(keyword,refreshLayout);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        requestData(keyword,refreshLayout);
        // Returning true tells the layout that loading has started, so its footer stays until
        // requestData calls endLoadingMore.
        return true;
    }

    /**
     * buildingAddress is the filter sent to the server; callers pass keyword or an empty string
     * for no filter. The handler captures refreshLayout so it can stop whichever indicator started
     * the request.
     */
    private void requestData(String buildingAddress, final BGARefreshLayout refreshLayout) {
        JSONObject json=new JSONObject();
        //拼接要传递的参数
        try {
            json.put("rows",pageSize);
            json.put("page",currentpage);
            json.put("communityId",communityId);
            json.put("buildingAddress",buildingAddress);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The expected reply holds returnCode and, on OK, an obj with a list array of building
        // objects. Every branch below ends both loading-more and refreshing, so neither indicator
        // is left spinning, whatever triggered the call.
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://h5.server.example:48081/h5Server/v1/User/getBuildingByCommunityId", json.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int i, byte[] bytes) {
                String responseData=new String(bytes);
                Log.i(TAG, "onSuccess: responseData---"+responseData);
                try {
                    JSONObject json=new JSONObject(responseData);
                    String returnCode = json.getString("returnCode");
                    if(TextUtils.equals("OK", returnCode)){
                        // getJSONObject and getJSONArray throw when obj or list is missing, which
                        // lands in the catch below with the same message as a non-OK reply.
                        JSONObject obj = json.getJSONObject("obj");
                        JSONArray list = obj.getJSONArray("list");
                        // An empty list counts as the end only during load-more. An empty first
                        // page or refresh falls through, leaves the list empty and still advances
                        // currentpage.
                        if(refreshLayout.isLoadingMore()&&list.length()==0){
                            //加载更多时返回空列表，表示没有更多数据
                            Toast.makeText(ChoiceHouseActivity.this,"没有更多了!",Toast.LENGTH_SHORT).show();
                            refreshLayout.endLoadingMore();
                            refreshLayout.endRefreshing();
                            return;
                        }
                        for (int j = 0; j < list.length(); j++) {
                            JSONObject obj1 = (JSONObject) list.get(j);
                            // Each element is turned back into a JSON string and mapped onto
                            // ChooseBuildingListBean by Gson.
                            ChooseBuildingListBean buildinglist = gson.fromJson(obj1.toString(), ChooseBuildingListBean.class);
                            buildingList.add(buildinglist);
                        }
                        // Advanced only after the rows are added, so a failed or non-OK reply
                        // leaves the same page to be asked for again.
                        currentpage++;
                        myAdapter.notifyDataSetChanged();
                        refreshLayout.endLoadingMore();
                        refreshLayout.endRefreshing();
                    }else{
                        //返回非正常数据时
                        Toast.makeText(ChoiceHouseActivity.this,"加载数据异常!",Toast.LENGTH_SHORT).show();
                        refreshLayout.endLoadingMore();
                        refreshLayout.endRefreshing();
                    }
                } catch (JSONException e) {
                    //加载异常时
                    Toast.makeText(ChoiceHouseActivity.this,"加载数据异常!",Toast.LENGTH_SHORT).show();
                    refreshLayout.endLoadingMore();
                    refreshLayout.endRefreshing();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, byte[] bytes, Throwable throwable) {
                String error=throwable.getMessage();
                Log.i(TAG, "onFailure: error---"+error);
                //网络连接失败时
                Toast.makeText(ChoiceHouseActivity.this,"网络连接失败!",Toast.LENGTH_SHORT).show();
                refreshLayout.endLoadingMore();
                refreshLayout.endRefreshing();
            }
        });
    }

    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Row count follows buildingList, so calling notifyDataSetChanged after each change to
            // it is what refreshes the list.
            return buildingList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder=ViewHolder.get(parent.getContext(),convertView,parent,position,R.layout.identity_list_item);
            TextView tv= (TextView) holder.getView(R.id.tv_identity_item);
            // Each row shows only the bean's building address, in tv_identity_item of
            // identity_list_item.
            tv.setText(buildingList.get(position).getBuildingAddress());
            return holder.getConvertView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
