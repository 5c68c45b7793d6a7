/*
 * Collects a star rating and a written review for one repair record and posts them to the server.
 * onCreate reads the record id from the launching intent and registers a rating listener that
 * keeps the latest rating in level. The submit click then checks that level is positive and the
 * text is not empty before requestData sends a JSON body. On an "OK" return code the screen sets
 * result code 1 and finishes, so the caller can react in onActivityResult. Any other outcome only
 * shows a toast and leaves the screen open for another attempt.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.jalmetec.smartfamily.ui.view.MyRatingBar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 报事报修--->评价
 */
public class RepairsEvaluateActivity extends BaseActivity {

    /**
     * Result code passed to setResult after a successful submit, for the caller to compare
     * against.
     */
    public static final int GOTOEVALUATERESULTCODE = 1;
    @BindView(R.id.rb_evaluate_grade)
    MyRatingBar rb_grade;
    @BindView(R.id.et_repairs_evaluatecontent)
    EditText et_evaluatecontent;
    private static final String TAG = "sjc---------";
    private String evaluatecontent;
    private String taskLogsId;
    /**
     * Holds the last rating reported by the rating bar, truncated to an int; it stays 0 until the
     * user rates, and 0 blocks submission.
     */
    private int  level = 0 ;//反馈等级

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repairs_evaluate);
        ButterKnife.bind(this);
        setTitle("用户评价");
        // getStringExtra gives null when the extra is absent; the value is sent as historyId as it
        // is.
        taskLogsId = getIntent().getStringExtra("taskLogsId");
        initData();
    }

    /**
     * 获取EditText中的评价内容
     */
    private void initEdit() {
        // Read at click time so the text submitted is what the field holds now, not what it held
        // when the screen opened.
        evaluatecontent = et_evaluatecontent.getText().toString();
    }

    /**
     * 1.给rating_bar添加监听事件
     */
    private void initData() {
        // Each rating change overwrites level; the cast truncates, so 3.5 becomes 3 and 0.5
        // becomes 0, which still fails the level check.
        rb_grade.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener(){

            @Override
            public void onRatingChange(float ratingCount) {
                level = (int) ratingCount;
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 1.获取EditText内容
     * 2.上传数据到服务器
     */
    @OnClick(R.id.btn_reqairs_comitevaluate)
    public void onClick() {
        // The rating is checked before the text, so a missing rating is reported first.
        if (level <= 0) {
            Toast.makeText(this, "请先进行评分!",Toast.LENGTH_SHORT).show();
            return;
        }
        // evaluatecontent must be refreshed here, before the emptiness check reads it.
        initEdit();
        // TextUtils.isEmpty treats both null and "" as empty; text made only of spaces passes.
        if (TextUtils.isEmpty(evaluatecontent)){
            Toast.makeText(this, "评价内容不能为空!",Toast.LENGTH_SHORT).show();
            return;
        }
        requestData();
    }

    /**
     * 向服务器提交评价信息
     */
    private void requestData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("historyId",taskLogsId);
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("level",level);
            jsonObject.put("content",evaluatecontent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "requestData: jsonObject---"+jsonObject.toString());
        // The request is asynchronous; the outcome arrives in onSuccess or onFailure below.
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(),"https://www.service.example:48081/h5Server/v1/Complain/submitEvaluate",jsonObject.toString(),new TCHttpUtil.TCHttpResponseHandler(){

            @Override
            public void onSuccess(int i, byte[] bytes) {
                Log.i(TAG, "onSuccess: responseData---"+new String(bytes));
                try {
                    JSONObject responseObject = new JSONObject(new String(bytes));
                    // Only an exact "OK" counts as success; getString throws when returnCode is
                    // missing, and that lands in the catch with the same toast.
                    if (TextUtils.equals("OK",responseObject.getString("returnCode"))){
                        // The result is set before finish so the caller receives it.
                        setResult(GOTOEVALUATERESULTCODE,new Intent());
                        Toast.makeText(RepairsEvaluateActivity.this, "评价成功!",Toast.LENGTH_SHORT).show();
                        finish();
                    }else {
                        Toast.makeText(RepairsEvaluateActivity.this, "加载数据异常!",Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(RepairsEvaluateActivity.this, "加载数据异常!",Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, byte[] bytes, Throwable throwable) {
                // On failure only a toast is shown; level and the text stay as they are, so the
                // user can press submit again.
                Toast.makeText(RepairsEvaluateActivity.this, "网络连接失败!",Toast.LENGTH_SHORT).show();
                Log.i(TAG, "onFailure: error---"+throwable.getMessage());
            }
        });
    }
}
