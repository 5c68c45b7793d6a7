/*
 * Shows one community activity as a WebView page, with a comment list below it that the user can
 * add to. onCreate picks one of two entry modes from the intent: when isMainactivity is true it
 * uses plain id and relationid extras, otherwise a serialized CommunityactivitiesListBean.
 * requestData, submitComment and actionAnalysis then read whichever source that mode filled.
 * requestData appends the server's comments to dataList, which MyAdapter renders as colored
 * one-line spans. Pressing Enter in the edit box posts a comment, and on success the list is
 * cleared and fetched again. Item clicks set isReply and nickName, which decide the title sent
 * with the next comment.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.ActivitiesCommentItemBean;
import com.jalmetec.smartfamily.bean.CommunityactivitiesListBean;
import com.jalmetec.smartfamily.ui.widget.DisableScrollListView;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivitiesContentActivity extends BaseActivity {

    private static final String TAG = "sjc----------";

    @BindView(R.id.mwv_activities_webView)
    MyWebView myWebView;
    @BindView(R.id.ibtn_activities_like)
    ImageButton ibtn_Like;
    @BindView(R.id.tv_activities_likenum)
    TextView tv_likenum;
    @BindView(R.id.ibtn_activities_comment)
    ImageButton ibtn_Comment;
    @BindView(R.id.tv_activities_commentnum)
    TextView tv_commentnum;
    @BindView(R.id.et_activities_edittext)
    EditText et_edittext;
    @BindView(R.id.lv_activities_comment)
    DisableScrollListView lv_Comment;
    /**
     * Filled from the intent extra in normal mode; in main-activity mode it is an empty bean, and
     * id and relationid are used instead.
     */
    private CommunityactivitiesListBean communityactivitiesListBean;
    /**
     * Comments shown by MyAdapter; requestData only appends, so the list must be cleared before
     * each refetch or entries would appear twice.
     */
    private List<ActivitiesCommentItemBean> dataList;
    private MyAdapter myAdapter;
    private Gson gson;
    /**
     * True when the next comment answers another user; together with nickName it makes the posted
     * title "回复" plus that name.
     */
    private boolean isReply = false;
    private boolean isFirstRequest = true;
    private String nickName = ""; //回复某某人
    /**
     * Activity id, set only in main-activity mode from the intent.
     */
    private String id;
    private boolean isMainactivity = false;
    /**
     * Relation id, set only in main-activity mode; submitComment posts under it in that mode.
     */
    private String relationid = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activities_content);
        ButterKnife.bind(this);
        setTitle("活动");
        dataList = new ArrayList<ActivitiesCommentItemBean>();
        communityactivitiesListBean = (CommunityactivitiesListBean) getIntent().getSerializableExtra("communityactivitiesListBean");
        isMainactivity = getIntent().getBooleanExtra("isMainactivity", false);
        String url = "";
        // In main-activity mode every query value of the page URL comes from intent extras;
        // otherwise id and relation id come from the bean, and user and community come from stored
        // preferences.
        if (isMainactivity) {
           communityactivitiesListBean = new CommunityactivitiesListBean();
            id = getIntent().getStringExtra("id");
            relationid = getIntent().getStringExtra("relationid");
            url = "https://www.smartfamily.example:48888/wisdom/ShowActivity.html"+"?id="+id +"&userid="+ getIntent().getStringExtra("userid")+"&communityid="+getIntent().getStringExtra("communityid")+"&relationid="+relationid;
            // The view report receives the activity id, not the relation id, in both branches.
            actionAnalysis(id);

        } else {
            communityactivitiesListBean = (CommunityactivitiesListBean) getIntent().getSerializableExtra("communityactivitiesListBean");
            url = "https://www.smartfamily.example:48888/wisdom/ShowActivity.html"+"?id="+communityactivitiesListBean.getId() +"&userid="+ SharePreferenceUtils.getAccessUserID()+"&communityid="+SharePreferenceUtils.getCommunityId()+"&relationid="+communityactivitiesListBean.getCommunityActivitiesRelationId();

            actionAnalysis(communityactivitiesListBean.getId() + "");

        }
        Log.i(TAG, "onCreate: url---" + url);
        myWebView.loadUrl(url);
        gson = new Gson();

        initWebView();
        dataList.clear();
        // Fetches the comment list; its response handler fills dataList and refreshes myAdapter
        // and the comment counter.
        requestData();
        myAdapter = new MyAdapter();
        lv_Comment.setAdapter(myAdapter);
        initData();
        //设置单击每一条评论回复
        lv_Comment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes dataList directly, matching MyAdapter.getCount.
                ActivitiesCommentItemBean bean = dataList.get(position);
                // Tapping someone else's comment switches to reply mode addressed to that author;
                // tapping one's own comment falls back to a plain comment.
                if (!TextUtils.equals(SharePreferenceUtils.getAccessUserID(), bean.getUserId())) {
                    nickName = bean.getUserNickName();
                    et_edittext.setHint("回复:" + bean.getUserNickName());
                    isReply = true;
                } else {
                    et_edittext.setHint("我也说两句");
                    isReply = false;
                    nickName = "";
                }
                et_edittext.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Focus is requested first so the soft keyboard opens for this EditText; flag 1 is
                // SHOW_IMPLICIT.
                imm.showSoftInput(et_edittext, 1);
            }
        });

        // Tapping the input itself cancels any pending reply, so a fresh tap always starts a plain
        // comment.
        et_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_edittext.setHint("我也说两句");
                isReply = false;
                nickName = "";
            }
        });
    }

    private void initData() {
        // Only Enter on key-down submits; the matching key-up and all other keys fall through to
        // return false.
        et_edittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //点击键盘上的发送按钮，监听Input方法的事件，判断获取的文本信息，然后发送
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(),
                            /*隐藏软键盘*/InputMethodManager.HIDE_NOT_ALWAYS);

                    // Blank or whitespace-only input is not sent, but the field is still cleared
                    // and the key consumed, so no newline is inserted.
                    String comment = et_edittext.getText().toString().trim();
                    if (!TextUtils.isEmpty(comment)) {
                        submitComment(comment);
                    }
                    et_edittext.setText("");
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 处理webview
     */
    private void initWebView() {
        //声明WebSettings子类
        WebSettings webSettings = myWebView.getSettings();
        myWebView.getSettings().setBuiltInZoomControls(false);// 关闭内置缩放控件
        //Enable/disable zoom controls
        webSettings.setSupportZoom(false);//不支持缩放
        webSettings.setDisplayZoomControls(false);
        //Enable/disable running JavaScript pages
        webSettings.setJavaScriptEnabled(true);
        //Enable/disable text reflow on page load
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //页面自适应
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        //开启Dom storage API功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);//启用地理定位
        webSettings.setAllowFileAccess(true);
        myWebView.requestFocus();
        // JavaScript alerts are passed to the default handling unchanged.
        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        // Every link the page opens is loaded in this same WebView; returning true marks the load
        // as handled here.
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @OnClick({R.id.ibtn_activities_like, R.id.ibtn_activities_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_activities_like:

                break;
            case R.id.ibtn_activities_comment:

                break;
        }
    }

    private void requestData() {
        // In main-activity mode the id comes from the intent, otherwise from the bean; user and
        // community always come from preferences.
        JSONObject jsonObjectActivitiesData = new JSONObject();
        try {
            if (isMainactivity) {
                jsonObjectActivitiesData.put("id", id);
            } else {
                jsonObjectActivitiesData.put("id", communityactivitiesListBean.getId());

            }
            jsonObjectActivitiesData.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObjectActivitiesData.put("communityId", SharePreferenceUtils.getCommunityId());
            Log.i(TAG, "requestData: jsonObjectActivitiesData--" + jsonObjectActivitiesData.toString() + "---" + isMainactivity);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSON encoding failure above is only logged, so the post still goes out with whatever
        // fields were put before it.
        TCHttpUtil.httpPostJsonString(this, "https://www.smartfamily.example:48081/h5Server/v1/CommunityActivities/expandActivitieDetail", jsonObjectActivitiesData.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int i, byte[] bytes) {
                try {
                    JSONObject jsonObjectActivities = new JSONObject(new String(bytes));
                    Log.i(TAG, "onSuccess: activities----" + jsonObjectActivities.toString());
                    // optString yields an empty string for a missing code, which takes the toast
                    // branch instead of throwing.
                    if (TextUtils.equals("OK", jsonObjectActivities.optString("returnCode"))) {
                        Object objactivities = jsonObjectActivities.get("obj");
                        JSONArray jsonArray;
                        // Comments are read only when obj is an object; any other type leaves the
                        // list and counter untouched, with no message. A missing commentsVos array
                        // is treated as empty.
                        if (objactivities instanceof JSONObject) {
                            jsonArray = ((JSONObject) objactivities).optJSONArray("commentsVos");
                            if (jsonArray == null) {
                                jsonArray = new JSONArray();
                            }
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(j);
                                // Each element is mapped to ActivitiesCommentItemBean with Gson
                                // and appended; for example, three elements after a clear give a
                                // counter of 3.
                                ActivitiesCommentItemBean bean = gson.fromJson(jsonObject.toString(), ActivitiesCommentItemBean.class);
                                dataList.add(bean);
                            }
                            myAdapter.notifyDataSetChanged();
                            tv_commentnum.setText(String.valueOf(dataList.size()));
                        }
                    } else {
                        Toast.makeText(ActivitiesContentActivity.this, "数据加载错误了!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a non-object element ends the loop early; comments added
                    // before the error stay in the list.
                    Toast.makeText(ActivitiesContentActivity.this, "数据加载错误哦!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int i, byte[] bytes, Throwable throwable) {
                Log.i(TAG, "onFailure: jsonObjectVoteData---" + throwable.getMessage());
                Toast.makeText(ActivitiesContentActivity.this, "网络连接失败...", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Posts the comment under the activity's relation id and, on success, reloads the list.
     */
    private void submitComment(String comment) {

        isFirstRequest = false;
        JSONObject jsonObjectActivitiesComment = new JSONObject();
        try {
            if (isMainactivity) {
                jsonObjectActivitiesComment.put("communityActivitiesRelationId", relationid);
            } else {
                jsonObjectActivitiesComment.put("communityActivitiesRelationId", communityactivitiesListBean.getCommunityActivitiesRelationId());
            }
            jsonObjectActivitiesComment.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObjectActivitiesComment.put("comment", comment);
            // In reply mode the title is "回复" plus the replied-to nickname, otherwise it is the
            // user's own nickname. MyAdapter later compares the title with the author's nickname
            // to decide whether to print it. For example, a reply to "Wang" posts the title
            // "回复Wang".
            jsonObjectActivitiesComment.put("title", isReply ? ("回复" + nickName) : SharePreferenceUtils.getUserNickName());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://www.smartfamily.example:48081/h5Server/v1/CommunityActivities/addActivitiesComments", jsonObjectActivitiesComment.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int i, byte[] bytes) {
                try {
                    JSONObject jsonObjectSubmitComment = new JSONObject(new String(bytes));
                    Log.i(TAG, "onSuccess: submitComment----" + jsonObjectSubmitComment.toString());
                    // getString throws if returnCode is missing, which lands in the catch and
                    // shows the same failure toast.
                    if (TextUtils.equals("OK", jsonObjectSubmitComment.getString("returnCode"))) {
                        // The list is emptied before refetching because requestData appends;
                        // without this the existing comments would appear twice.
                        dataList.clear();
                        myAdapter.notifyDataSetChanged();
                        requestData();
                    } else {
                        Toast.makeText(ActivitiesContentActivity.this, "评论失败!", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    Toast.makeText(ActivitiesContentActivity.this, "评论失败!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int i, byte[] bytes, Throwable throwable) {
                Log.i(TAG, "onFailure: jsonObjectVoteData---" + throwable.getMessage());
                Toast.makeText(ActivitiesContentActivity.this, "网络连接失败...", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Renders dataList as single text rows; the item click handler reads dataList itself rather
     * than getItem or getItemId.
     */
    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return dataList.size();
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
            ActivitiesCommentItemBean bean = dataList.get(position);
            // Row view reuse is delegated to ViewHolder.get with the comment row layout.
            ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.activities_commentlist_item);
            TextView text = (TextView) viewHolder.getView(R.id.tv_item_text);
            //设置item各内容指定内容颜色
            String title = bean.getTitle();
            String userNickName = bean.getUserNickName();
            String createTime = bean.getCreateTime();
            String comment = bean.getComment();
            String concatStr = "";

            // A plain comment's title equals its author's nickname, so only "name: comment" is
            // shown; a reply adds the title between the two.
            if (TextUtils.equals(title, userNickName)) {
                // createTime needs at least ten characters; characters 5–6 and 8–9 are joined with
                // a dot into a five-character tail.
                concatStr = userNickName + ": " + comment + "  " + createTime.substring(5, 7) + "." + createTime.substring(8, 10);

            } else {

                concatStr = userNickName + ": " + title + ": " + comment + "  " + createTime.substring(5, 7) + "." + createTime.substring(8, 10);

            }
            SpannableString spannableString = new SpannableString(concatStr);
            ForegroundColorSpan nameStyleColor = new ForegroundColorSpan(getResources().getColor(R.color.color_1c95d4));
            ForegroundColorSpan commentStyleColor = new ForegroundColorSpan(getResources().getColor(R.color.color_a7a7a7));
            ForegroundColorSpan timeStyleColor = new ForegroundColorSpan(getResources().getColor(R.color.color_a7a7a7));
            // Blue covers the name and its colon; for the name "Li" the span runs from 0 to 3.
            spannableString.setSpan(nameStyleColor, 0, userNickName.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The gray span runs from just after ": " to just before the comment. Its end is the
            // length minus the comment length minus 7, which is two spaces plus the five-character
            // tail. For "Li: Wang: hi  xx.yy" (length 19) it covers 4 to 10, "Wang: ". With no
            // title it is empty, as 4 to 4 in "Li: hi  xx.yy".
            spannableString.setSpan(commentStyleColor, userNickName.length() + 2, concatStr.length() - comment.length() - 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The last five characters, the date tail, are gray; the comment text itself keeps the
            // TextView's default color.
            spannableString.setSpan(timeStyleColor, concatStr.length() - 5, concatStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            text.setText(spannableString);
            return viewHolder.getConvertView();
        }
    }

    /**
     * Posts a view event with eventType "1" for the given id; the result is only logged and does
     * not affect the screen.
     */
    public void actionAnalysis(String relationId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventType", "1");
            jsonObject.put("relationId", relationId + "");
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("communityId", SharePreferenceUtils.getCommunityId());

            Log.i(TAG, "--jsonObject==" + jsonObject.toString());


        } catch (JSONException e) {

            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://www.smartfamily.example:48081/h5Server/v1/User/insertUserReportData", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int i, byte[] bytes) {

                try {
                    JSONObject jsonObject1 = new JSONObject(new String(bytes));
                    if (jsonObject1.getString("returnCode").equals("OK")) {
                        Log.i(TAG, "社区活动分析成功");
                    }

                } catch (JSONException e) {

                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int i, byte[] bytes, Throwable throwable) {
                Log.i(TAG, "社区活动分析失败");

            }
        });
    }
}
