/*
 * Shows one repair request, fetched by the id passed in the launching Intent, together with the
 * signed-in user's avatar, address and nickname. onCreate binds the views and creates the two
 * image lists, then initData connects both horizontal image lists to adapters and calls
 * requestData. Its success callback fills in the request text and request images, and then, from
 * the first task log only, the handling status, handler details, handling images and evaluation.
 * Each ArrayList is shared by reference with its adapter and with the photo viewer's Intent, so
 * the lists are filled in place and never replaced. The evaluate button opens the evaluation
 * screen, and a return with result code 1 empties both lists and requests the detail again.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.adapter.RepairsDetailRVAdapter;
import com.jalmetec.smartfamily.bean.UserInfoBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报修详情
 */
public class RepairsDetailActivity extends BaseActivity {

    @BindView(R.id.tv_repairsdetail_title)
    TextView tv_title;//标题
    @BindView(R.id.tv_repairsdetail_detailcontent)
    TextView tv_detailcontent;//详细内容
    @BindView(R.id.rv_repairsdetail_attachments)
    RecyclerView rv_attachments;//图片

    @BindView(R.id.tv_repairsdetail_finishStatus)
    TextView tv_finishStatus;//完成状态

    /**
     * Holds the handler's name, written with a "姓名: " prefix from the first task log's employee
     * info.
     */
    @BindView(R.id.tv_reqairsdetail_name)
    TextView tv_name;
    @BindView(R.id.tv_reqairsdetail_idCardNo)
    TextView tv_idCardNo;//工号
    @BindView(R.id.tv_reqairsdetail_phone)
    TextView tv_phone;//电话

    /**
     * Holds the handler's name, phone and work code, and is visible only when the first task log
     * carries an employee-info object.
     */
    @BindView(R.id.rl_userEmployeeInfo)
    RelativeLayout rlUserEmployeeInfo;

    @BindView(R.id.tv_reqairsdetail_dealtime)
    TextView tv_dealtime;

    @BindView(R.id.rl_reqairsdetail_dealtime)
    RelativeLayout rlReqairsdetailDealtime;

    @BindView(R.id.tv_reqairsdetail_dealcontenttitle)
    TextView tvReqairsdetailDealcontenttitle;

    @BindView(R.id.tv_reqairsdetail_dealcontent)
    TextView tv_dealcontent;
    @BindView(R.id.rv_repairsdetail_dealattachments)
    RecyclerView rv_dealattachments;
    /**
     * Divider that visiblewidget and gonewidget show and hide together with the rest of the
     * handling section.
     */
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.user_img)
    ImageView imageView;
    @BindView(R.id.tv_address)
    TextView tv_address;
    /**
     * Shows the request's taskTypeName.
     */
    @BindView(R.id.baoxiu_type)
    TextView baoxiu_type;

    @BindView(R.id.tv_reqairsdetail_userevaluate)
    TextView tvReqairsdetailUserevaluate;

    @BindView(R.id.tv_reqairsdetail_evaluatecontent)
    TextView tv_evaluatecontent;//评价内容


    @BindView(R.id.btn_reqairsdetail_goevaluate)
    Button btn_goevaluate;//去评价按钮
    /**
     * Bound to R.id.tv_name, which is a different view from the tv_name field; it shows the
     * signed-in user's nickname.
     */
    @BindView(R.id.tv_name)
    TextView tv_username;

    /**
     * The same instances are held by the adapters and sent to RepairsPhotoActivity, so they are
     * cleared and appended to but never reassigned.
     */
    private ArrayList<String> attachmentsList;
    private ArrayList<String> dealattachmentsList;


    private RepairsDetailRVAdapter attachmentsAdapter;
    private RepairsDetailRVAdapter dealattachmentsAdapter;

    private MyApp myApp;
    private UserInfoBean userInfoBean;
    /**
     * Read from the "id" extra, which defaults to 0 when absent; it is the only field of the
     * request body.
     */
    private int id;//传给服务器详细数据id
    /**
     * Copied from the first task log only when that log is finished, and sent to the evaluation
     * screen.
     */
    private String taskLogsId = "";

    private static final String TAG = "sjc------";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repairs_detail);
        // Must run before any method below touches a view field.
        ButterKnife.bind(this);
        setTitle("报修详情");
        // The lists are created before initData because the adapters capture these exact
        // instances.
        attachmentsList = new ArrayList<>();
        dealattachmentsList = new ArrayList<>();
        id = getIntent().getIntExtra("id", 0);
        initData();
        setUserInfo();

    }

    //设置用户相关信息
    private void setUserInfo() {
        myApp = (MyApp) getApplication();
        userInfoBean = myApp.getUserInfoBean();
        String photo = userInfoBean.getPhoto();
        // The stored photo path is appended to a fixed server base; if loading fails, Glide shows
        // im_headzw instead.
        Glide.with(MyApp.getMycontext()).load("https://www.server.example:48888" + photo).error(R.mipmap.im_headzw).into(imageView);
        String buildingName = userInfoBean.getBuildingName();
        String communityName = userInfoBean.getCommunityName();
        String userNickName = userInfoBean.getUserNickName();
        // "--:--" appears only when both names are empty; if only one is empty the other still
        // shows with the dash, so community "A" with an empty building gives "A-".
        if (TextUtils.isEmpty(communityName) && TextUtils.isEmpty(buildingName))
            tv_address.setText("--:--");
        else
            tv_address.setText(communityName + "-" + buildingName);
        if (TextUtils.isEmpty(userNickName))
            tv_username.setText("--:--");
        else
            tv_username.setText(userNickName);

    }

    private void initData() {
        // Both adapters are given the list instances that requestData later fills.
        attachmentsAdapter = new RepairsDetailRVAdapter(RepairsDetailActivity.this, attachmentsList);
        dealattachmentsAdapter = new RepairsDetailRVAdapter(this, dealattachmentsList);
        // Horizontal and not reversed, so images run left to right in server order.
        LinearLayoutManager manager1 = new LinearLayoutManager(RepairsDetailActivity.this, LinearLayoutManager.HORIZONTAL, false);//处理图片RecyclerView的排序方向
        LinearLayoutManager manager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);//处理图片RecyclerView的排序方向
        rv_attachments.setLayoutManager(manager1);
        rv_attachments.setAdapter(attachmentsAdapter);
        rv_dealattachments.setLayoutManager(manager2);
        rv_dealattachments.setAdapter(dealattachmentsAdapter);


        requestData();//填充数据


        //点击图片打开大图浏览
        attachmentsAdapter.setOnRepairsPhotoItemClickListener(new onRepairsPhotoItemListener() {
            @Override
            public void itemOnclick(View view, int position) {
                Intent intent = new Intent(RepairsDetailActivity.this, RepairsPhotoActivity.class);
                intent.putExtra("position", position);
                intent.putStringArrayListExtra("photoList", attachmentsList);
                startActivity(intent);
            }
        });
        dealattachmentsAdapter.setOnRepairsPhotoItemClickListener(new onRepairsPhotoItemListener() {
            @Override
            public void itemOnclick(View view, int position) {
                Intent intent = new Intent(RepairsDetailActivity.this, RepairsPhotoActivity.class);
                intent.putExtra("position", position);
                intent.putStringArrayListExtra("photoList", dealattachmentsList);
                startActivity(intent);
            }
        });

    }

    private void requestData() {
        // Builds the body {"id": id}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "requestData: jsonObject---" + jsonObject.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://www.server.example:48081/h5Server/v1/Complain/getComplainInfoDetail", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {

                Log.i(TAG, "onSuccess: responseData---" + new String(responseData));
                try {
                    JSONObject jsonObject1 = new JSONObject(new String(responseData));
                    // Only returnCode "OK" counts as success; any other code shows the load-error
                    // toast, and a missing key throws JSONException into the catch below, which
                    // shows the same toast.
                    if (TextUtils.equals("OK", jsonObject1.getString("returnCode"))) {
                        //自己详细信息填充
                        JSONObject object = jsonObject1.getJSONObject("obj");
                        tv_title.setText(object.getString("title"));
                        baoxiu_type.setText(object.getString("taskTypeName"));
                        tv_detailcontent.setText(object.getString("content"));
                        //自己的图片信息
                        Object images = object.get("images");
                        if (images instanceof JSONArray) {
                            JSONArray jsonArray = (JSONArray) images;
                            rv_attachments.setVisibility(View.VISIBLE);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Appends to whatever the list already holds, which is why
                                // onActivityResult clears it before asking again.
                                attachmentsList.add(jsonArray.getString(i));
                                attachmentsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            rv_attachments.setVisibility(View.GONE);
                        }

                        //处理记录
                        Object taskLogs = object.get("taskLogs");
                        if (taskLogs instanceof JSONArray) {
                            JSONArray taskLogsArray = (JSONArray) taskLogs;
                            if (taskLogsArray.length() > 0) {
                                JSONObject object1 = taskLogsArray.getJSONObject(0);
                                // finishStatus 1 means finished. Any other value hides the
                                // handling section and returns, skipping everything below,
                                // including the update of taskLogsId.
                                if (object1.getInt("finishStatus") != 1) {
                                    //未完成
                                    tv_finishStatus.setText("未完成");
                                    gonewidget();
                                    return;
                                }
                                tv_finishStatus.setText("已完成");
                                // Shows every handling widget, including the evaluate button; the
                                // branches below then hide whichever parts this log lacks.
                                visiblewidget();
                                taskLogsId = object1.getString("id");
                                tv_dealcontent.setText(object1.getString("dealContent"));
                                tv_dealtime.setText(object1.getString("dealTime"));

                                Object imagePropertiesVo = object1.get("imagePropertiesVo");

                                if (imagePropertiesVo instanceof JSONArray) {
                                    rv_dealattachments.setVisibility(View.VISIBLE);
                                    JSONArray jsonArray = (JSONArray) imagePropertiesVo;
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // Each handling image is an object holding imgUrl, unlike
                                        // the request images, which are plain strings.
                                        JSONObject obj = jsonArray.getJSONObject(i);
                                        String imgurl = obj.getString("imgUrl");
                                        dealattachmentsList.add(imgurl);
                                        dealattachmentsAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    rv_dealattachments.setVisibility(View.GONE);
                                }

                                Object userEmployeeInfoVo = object1.get("userEmployeeInfoVo");
                                if (userEmployeeInfoVo instanceof JSONObject) {
                                    rlUserEmployeeInfo.setVisibility(View.VISIBLE);
                                    JSONObject objuserEmployeeInfoVo = (JSONObject) userEmployeeInfoVo;
                                    tv_name.setText("姓名: " + objuserEmployeeInfoVo.getString("employeeName"));
                                    tv_phone.setText("电话: " + objuserEmployeeInfoVo.getString("mobilePhone"));
                                    tv_idCardNo.setText("工号: " + objuserEmployeeInfoVo.getString("workCode"));
                                } else {
                                    rlUserEmployeeInfo.setVisibility(View.GONE);
                                }

                                //评价信息
                                Object taskLogEvaluateVo = object1.get("taskLogEvaluateVo");
                                // When an evaluation exists its text is shown and the button
                                // hidden; otherwise the text is hidden and the button shown so the
                                // user can evaluate.
                                if (taskLogEvaluateVo instanceof JSONObject) {
                                    tvReqairsdetailUserevaluate.setVisibility(View.VISIBLE);
                                    tv_evaluatecontent.setVisibility(View.VISIBLE);
                                    btn_goevaluate.setVisibility(View.GONE);
                                    JSONObject evaluJsonObject = (JSONObject) taskLogEvaluateVo;
                                    String content = evaluJsonObject.getString("content");
                                    tv_evaluatecontent.setText(content);
                                } else {
                                    tvReqairsdetailUserevaluate.setVisibility(View.GONE);
                                    tv_evaluatecontent.setVisibility(View.GONE);
                                    btn_goevaluate.setVisibility(View.VISIBLE);
                                }

                            } else {
                                // An empty taskLogs array is treated the same as an unfinished
                                // log.
                                gonewidget();
                                tv_finishStatus.setText("未完成");
                            }
                        } else {
                            gonewidget();
                            tv_finishStatus.setText("未完成");
                        }


                    } else {
                        Toast.makeText(RepairsDetailActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Log.i(TAG, "YEYEY===" + e.toString());
                    Toast.makeText(RepairsDetailActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] errorResponse, Throwable error) {
                // Network failure only shows a toast; the views keep what they had.
                Toast.makeText(RepairsDetailActivity.this, "网络连接失败!", Toast.LENGTH_SHORT).show();
                Log.i(TAG, "onFailure: error---" + error.getMessage());
            }
        });
    }


    //将物件设置显示
    private void visiblewidget() {
        // Reveals the whole handling section, including the evaluate button.
        rlUserEmployeeInfo.setVisibility(View.VISIBLE);
        rlReqairsdetailDealtime.setVisibility(View.VISIBLE);
        tvReqairsdetailDealcontenttitle.setVisibility(View.VISIBLE);
        tv_dealcontent.setVisibility(View.VISIBLE);
        rv_dealattachments.setVisibility(View.VISIBLE);
        tvReqairsdetailUserevaluate.setVisibility(View.VISIBLE);
        vLine.setVisibility(View.VISIBLE);
        tv_evaluatecontent.setVisibility(View.VISIBLE);
        btn_goevaluate.setVisibility(View.VISIBLE);
    }

    //将物件设置隐藏
    private void gonewidget() {
        // Hides the whole handling section, including the evaluate button.
        rlUserEmployeeInfo.setVisibility(View.GONE);
        rlReqairsdetailDealtime.setVisibility(View.GONE);
        tvReqairsdetailDealcontenttitle.setVisibility(View.GONE);
        tv_dealcontent.setVisibility(View.GONE);
        rv_dealattachments.setVisibility(View.GONE);
        tvReqairsdetailUserevaluate.setVisibility(View.GONE);
        vLine.setVisibility(View.GONE);
        tv_evaluatecontent.setVisibility(View.GONE);
        btn_goevaluate.setVisibility(View.GONE);
    }


    //评价功能
    @OnClick(R.id.btn_reqairsdetail_goevaluate)
    public void onClick() {

        // Passes the finished log's id so the evaluation screen can attach to it.
        startActivityForResult(new Intent(RepairsDetailActivity.this, RepairsEvaluateActivity.class).putExtra("taskLogsId", taskLogsId), GOTOEVALUATEREQUESTCODE);
    }

    public static final int GOTOEVALUATEREQUESTCODE = 0;
    public static final int GOTOEVALUATERESULTCODE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads whenever the result code is 1, whatever the request code. Both lists are cleared
        // and the adapters notified first, because the success callback appends; without this
        // every image would appear twice.
        if (resultCode == GOTOEVALUATERESULTCODE) {
            attachmentsList.clear();
            dealattachmentsList.clear();
            attachmentsAdapter.notifyDataSetChanged();
            dealattachmentsAdapter.notifyDataSetChanged();
            requestData();
            // Hides the button at once; when the reload succeeds, its evaluation branch decides
            // its visibility again.
            btn_goevaluate.setVisibility(View.GONE);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Only delegates to the superclass.
        super.onDestroy();
    }
}
