/*
 * Lets the user grade and write a review for one order line item, or shows an earlier review
 * read-only. onCreate reads the serialized OrderDetailVosBean and the isclick flag from the
 * intent, and the flag picks the mode. Edit mode enables the widgets and shows the submit button,
 * while view mode disables them, hides the button and fetches the stored review. In edit mode the
 * rating listener keeps level in step with the bar, and a submit click checks level and text
 * before posting JSON. On an "OK" return code the activity sets result code 3 and finishes.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.IndentListItemBean;
import com.jalmetec.smartfamily.ui.view.MyRatingBar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品评价
 */
public class IndentEvaluateActivity extends BaseActivity {
    private static final String TAG = "sjc---------";
    /**
     * The caller of this activity gets this value from setResult after a review is saved; it is
     * the only result this activity sets.
     */
    private static final int APPLY_EVALUATE_RESULTCODE = 3; // 申请评价返回码

    @BindView(R.id.rb_indentevaluate_grade)
    MyRatingBar rb_grade;
    @BindView(R.id.et_indentevaluate_evaluatecontent)
    EditText et_evaluatecontent;
    @BindView(R.id.btn_indentevaluate_comitevaluate)
    Button btn_evaluate;

    /**
     * Starts at 0, so a submit before the bar has been touched is refused by the level check in
     * onClick.
     */
    private int level;
    private String evaluatecontent;

    /**
     * Must be present in the intent extras: the view-mode fetch reads its id, and submitting also
     * reads its goods type and goods id.
     */
    private IndentListItemBean.OrderDetailVosBean orderDetailVosBean;
    /**
     * Defaults to false when the extra is absent, which opens the screen in read-only view mode.
     */
    private boolean isclick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indent_evaluate);
        ButterKnife.bind(this);
        orderDetailVosBean = (IndentListItemBean.OrderDetailVosBean) getIntent().getSerializableExtra("orderDetailVosBean");
        isclick = getIntent().getBooleanExtra("isclick",false);
        if(isclick){
            setTitle("评价");
        }else {
            setTitle("查看评价");
        }

        // initView runs first; in view mode it also starts the network fetch, and the rating
        // listener set by initData is attached in both modes.
        initView();
        initData();
    }

    private void initView() {
        if(isclick){
            rb_grade.setClickable(true);
            et_evaluatecontent.setClickable(true);
            et_evaluatecontent.setEnabled(true);
            btn_evaluate.setClickable(true);
            btn_evaluate.setVisibility(View.VISIBLE);
        }else {
            rb_grade.setClickable(false);
            et_evaluatecontent.setClickable(false);
            et_evaluatecontent.setEnabled(false);
            btn_evaluate.setClickable(false);
            btn_evaluate.setVisibility(View.GONE);
            // The fetch runs after the widgets are disabled; its callback fills in the text box
            // and the star count when the response arrives.
            requestEvaluateData();
        }
    }

    private void initEdit() {
        // The text is read only at submit time, not on each edit, so evaluatecontent reflects
        // whatever is in the box at the moment of the click.
        evaluatecontent = et_evaluatecontent.getText().toString();
    }

    private void initData() {
        rb_grade.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The cast drops the fraction, for example 3.5 becomes 3 and 0.5 becomes 0, and 0
                // is refused at submit.
                level = (int) RatingCount;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btn_indentevaluate_comitevaluate)
    public void onClick() {
        // The grade is checked before the text is read, so with both missing only the grade
        // message appears.
        if (level <= 0) {
            Toast.makeText(this, "请先进行评分!", Toast.LENGTH_SHORT).show();
            return;
        }
        initEdit();
        if (TextUtils.isEmpty(evaluatecontent)) {
            Toast.makeText(this, "评价内容不能为空!", Toast.LENGTH_SHORT).show();
            return;
        }
        requestData();
    }

    /**
     * 发表评价请求接口
     */
    private void requestData() {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsType", orderDetailVosBean.getGoodsType());
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("goodsId", orderDetailVosBean.getGoodsId());
            // The title is the stored user id followed by a fixed suffix; userType and commentType
            // are always sent as 0.
            jsonObject.put("title", SharePreferenceUtils.getAccessUserID() + "的评价");
            jsonObject.put("userType", 0);
            jsonObject.put("commentType", 0);
            jsonObject.put("level", level);
            jsonObject.put("content", evaluatecontent);
            jsonObject.put("orderDetailId", orderDetailVosBean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(),
                "https://www.server.example:48081/h5Server/v1/Order/addOrderComment",
                jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseData) {
                        try {
                            JSONObject responseJSON = new JSONObject(new String(responseData));
                            // Only the returnCode string "OK" counts as success; any other code
                            // shows the load-error toast, and a body that is not JSON or lacks
                            // returnCode lands in the catch with the same toast.
                            if (TextUtils.equals("OK", responseJSON.getString("returnCode"))) { // 默认成功码
                                Toast.makeText(IndentEvaluateActivity.this, "评价成功!", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                // The intent carries no extras, so the caller learns of success
                                // from the result code alone.
                                setResult(APPLY_EVALUATE_RESULTCODE, intent);
                                finish();
                            } else {
                                Toast.makeText(IndentEvaluateActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(IndentEvaluateActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] errorResponse, Throwable error) {
                        // Any network failure only shows a toast and logs the message; the screen
                        // stays open so the user can press submit again.
                        Toast.makeText(IndentEvaluateActivity.this, "网络连接失败!", Toast.LENGTH_SHORT).show();
                        Log.i(TAG, "onFailure: error---" + error.getMessage());
                    }
                });
    }

    /**
     * 获取之前评价内容
     */
    private void requestEvaluateData() {
        final JSONObject jsonObject = new JSONObject();
        try {
            // Only the order-detail id is sent; the server picks the review from it.
            jsonObject.put("id", orderDetailVosBean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "requestData: jsonObject---" + jsonObject.toString());

        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(),
                "https://www.server.example:48081/h5Server/v1/Order/viewMyComment",
                jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseData) {
                        Log.i(TAG, "onSuccess: responseData---" + new String(responseData));
                        try {
                            JSONObject responseJSON = new JSONObject(new String(responseData));
                            if (TextUtils.equals("OK", responseJSON.getString("returnCode"))) { // 默认成功码
                                JSONObject objJSON = responseJSON.getJSONObject("obj");
                                String content = objJSON.getString("content");
                                // getInt and getString throw if the key is missing from obj, which
                                // sends control to the catch and its error toast.
                                int l = objJSON.getInt("level");
                                // An empty stored text shows a hint rather than leaving the
                                // disabled box blank; the star count is set in either case.
                                if(TextUtils.isEmpty(content)) {
                                    et_evaluatecontent.setHint("暂无评价内容");
                                }else{
                                    et_evaluatecontent.setText(content);
                                }
                                rb_grade.setStar(l);
                            } else {
                                Toast.makeText(IndentEvaluateActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(IndentEvaluateActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] errorResponse, Throwable error) {
                        Toast.makeText(IndentEvaluateActivity.this, "网络连接失败!", Toast.LENGTH_SHORT).show();
                        Log.i(TAG, "onFailure: error---" + error.getMessage());
                    }
                });
    }
}
