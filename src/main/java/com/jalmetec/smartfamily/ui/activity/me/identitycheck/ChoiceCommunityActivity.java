package com.jalmetec.smartfamily.ui.activity.me.identitycheck;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.ChoiceCommunityLVAdapter;
import com.jalmetec.smartfamily.bean.ChooseCommunityListBean;
import com.jalmetec.smartfamily.ilistener.me.identitycheck.IGetAllCommunityListListener;
import com.jalmetec.smartfamily.model.me.identitycheck.GetAllCommuntityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that lists communities, lets the user filter them by name and returns the tapped one to
 * the caller. onCreate requests the full list and the search button requests a filtered one. Both
 * answers arrive through the listener methods, which refill the shared list and switch between the
 * list and the empty-state text. A row tap ends the activity with result code
 * IDENTITYCHECK_COMMUNITYNAME_RESULTCODE and the chosen bean under the extra
 * chooseCommunityListBean.
 */
public class ChoiceCommunityActivity extends BaseActivity implements IGetAllCommunityListListener {
    public static final int IDENTITYCHECK_COMMUNITYNAME_RESULTCODE=1;
    @BindView(R.id.et_choice_searchcontent)
    EditText et_searchcontent;//搜索内容
    @BindView(R.id.lv_choice_list)
    ListView lv_List;//列表
    @BindView(R.id.tv_choice_nodata)
    TextView tv_Nodata;//无数据显示

    private ChoiceCommunityLVAdapter adapter;//适配器
    private List<ChooseCommunityListBean> communityListBeans;//数据集合

    /**
     * Set by the first search and never reset, so from then on failures and empty results use the
     * search wording.
     */
    private boolean isSearch=false;//是否搜索标识

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_community);
        setTitle("所在小区");
        // Binding must follow setContentView so the views exist, and initData must come before
        // initView because initView installs the adapter.
        ButterKnife.bind(this);
        initData();
        initView();
        requestData("");//首次进入请求全部数据
    }

    private void initData(){
        communityListBeans=new ArrayList<>();
        adapter=new ChoiceCommunityLVAdapter(communityListBeans);
    }

    private void initView(){
        base_linecolor.setVisibility(View.GONE);
        lv_List.setAdapter(adapter);
        lv_List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes communityListBeans directly, which holds the rows the adapter
                // shows.
                ChooseCommunityListBean chooseCommunityListBean=communityListBeans.get(position);
                Intent intent=new Intent();
                intent.putExtra("chooseCommunityListBean",chooseCommunityListBean);
                setResult(IDENTITYCHECK_COMMUNITYNAME_RESULTCODE,intent);
                finish();
            }
        });
    }

    /**
     * 按小区名称请求小区列表，名称为空时请求全部
     */
    private void requestData(String communityName) {
        showLoadingDialog(true);
        // The model is given this activity as its listener, so onSuccess or onError closes the
        // loading dialog opened just above.
        new GetAllCommuntityModel(ChoiceCommunityActivity.this).getAllCommunityList(communityName);
    }

    @OnClick(R.id.ibtn_choice_search)
    public void onViewClicked() {
        isSearch=true;
        cancelKeyboard();
        requestData(et_searchcontent.getText().toString().trim());
    }

    @Override
    public void onSuccess(List<ChooseCommunityListBean> list) {
        closeLoadingDialog();
        // The list is refilled in place rather than replaced, because this object is the one
        // handed to the adapter in initData.
        communityListBeans.clear();
        communityListBeans.addAll(list);
        adapter.notifyDataSetChanged();

        if(list.size()==0){
            noData();
        }else{
            showData();
        }
    }

    @Override
    public void onError(String errorMsg) {
        closeLoadingDialog();
        // Before any search the model's own message is shown; after one, a fixed search-failure
        // message replaces it.
        if(!isSearch){
            Toasts.showShort(ChoiceCommunityActivity.this,errorMsg);
        }else{
            Toasts.showShort(ChoiceCommunityActivity.this,"查询失败!");
        }
    }

    /**
     * 无数据
     */
    public void noData(){
        lv_List.setVisibility(View.GONE);
        tv_Nodata.setVisibility(View.VISIBLE);
        if(isSearch){
            tv_Nodata.setText("暂无搜索小区");
        }else{
            tv_Nodata.setText("暂无小区");
        }
    }

    /**
     * 显示数据
     */
    public void showData(){
        lv_List.setVisibility(View.VISIBLE);
        tv_Nodata.setVisibility(View.GONE);
    }
}
