/*
 * Shows one community vote activity and lets the user pick options and submit them. onCreate reads
 * the activity bean from the intent, fills the header in initData, loads the options and the vote
 * rules in requestData, and reports an open event in actionAnalysis. Each option row is drawn by
 * MyAdapter, whose click handlers add or remove option ids in itemidsList. The submit button joins
 * those ids into itemids and posts them in vote, which reloads the list on success. isMoreChecked,
 * isVoted, isFistClick and currentPosition are shared between the response handlers and the row
 * click handlers, so a click's effect depends on the last server response.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.CommunityactivitiesListBean;
import com.jalmetec.smartfamily.bean.VoteListitemBean;
import com.jalmetec.smartfamily.ui.widget.DisableScrollListView;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoteActivity extends BaseActivity {


    private static final String TAG = "sjc----------";
    @BindView(R.id.tv_vote_title)
    TextView tvVoteTitle;
    @BindView(R.id.tv_vote_time)
    TextView tvVoteTime;
    @BindView(R.id.tv_vote_content)
    TextView tvVoteContent;
    @BindView(R.id.tv_vote_promoter)
    TextView tvVotePromoter;

    @BindView(R.id.dslv_vote_list)
    DisableScrollListView mListView;

    @BindView(R.id.btn_vote_submit)
    Button voteSubmit;

    private Gson gson;
    /**
     * Options of this vote, refilled by each successful requestData and read by MyAdapter by
     * position.
     */
    private List<VoteListitemBean> listData;
    private MyAdapter adapter;
    /**
     * True when the server sends selectType 1, which lets any number of rows be picked. With
     * selectType 0 it is false and only one row can be picked at a time.
     */
    private boolean isMoreChecked = false;
    /**
     * Set from the server's isImage flag; when true, each row shows and loads the option image.
     */
    private boolean isImages = false;
    /**
     * True once the server reports that this user has voted; rows then become read-only and submit
     * is disabled.
     */
    private boolean isVoted = false;
    /**
     * Used only in single-choice mode: true while no row is picked, so the next row clicked
     * becomes the pick.
     */
    private boolean isFistClick = true;//第一次点击
    /**
     * JSON array string of field labels from the server; getView prefixes each line of an option's
     * propertyVal with the label at the same index.
     */
    private String property=null;//具体玩法
    /**
     * Row picked in single-choice mode, or -1 when none is picked; clicks on other rows are
     * ignored while this is set.
     */
    private int currentPosition = -1;
    private String id;
    private boolean isMainactivity;
    /**
     * Read from the bean; only the value 1 leaves submit and the row vote buttons active.
     */
    private int activityStatus = 1;
    /**
     * Reused buffer for the comma-joined ids sent by vote; onClick empties it before each fill.
     */
    private StringBuilder itemids = new StringBuilder("");
    /**
     * Ids of the picked options as strings, in click order; it survives list reloads, so rows can
     * restore their picked state from it.
     */
    private List<String> itemidsList;
    private CommunityactivitiesListBean communityactivitiesListBean;
    private String relationid=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote);
        ButterKnife.bind(this);
        setTitle("投票");

        // The caller must pass this serializable extra; the next line and every later method read
        // it without a null check.
        communityactivitiesListBean = (CommunityactivitiesListBean) getIntent().getSerializableExtra("communityactivitiesListBean");
        activityStatus = communityactivitiesListBean.getActivityStatus();
        gson = new Gson();
        listData = new ArrayList<>();
        itemidsList = new ArrayList<>();
        // initData must run before requestData because it creates the adapter that the request's
        // success handler notifies.
        initData();
        requestData();

        // Reports that the user opened this activity, using the bean id as the relation id.
        actionAnalysis(communityactivitiesListBean.getId()+"");
    }

    /*社区活动分析*/
    public void actionAnalysis(String relationId) {
        // Builds the report body; a JSONException is only printed, and the request is still sent
        // with whatever fields were put.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventType", "1");//事件类型：点开社区活动
            jsonObject.put("relationId", relationId+"");
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("communityId", SharePreferenceUtils.getCommunityId());
            Log.i(TAG, "--jsonObject==" + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The result is only logged; a failed report does not affect the screen.
        TCHttpUtil.httpPostJsonString(VoteActivity.this,
                "https://app.example:48081/h5Server/v1/User/insertUserReportData", jsonObject.toString(),
                new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseBody) {
                        try {
                            final String returnString = new String(responseBody);
                            JSONObject jsonObject = new JSONObject(returnString);
                            String returncode = jsonObject.getString("returnCode");
                            if (returncode.equals("OK")) {
                                Log.i(TAG, "社区活动分析成功");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                        Log.i(TAG, "社区活动分析失败");

                    }
                });

    }

    /**
     * 初始化数据
     */
    private void initData() {
        String beginTime = communityactivitiesListBean.getBeginTime();
        // A 19-character begin time keeps only its first 10 characters. Any other length shows
        // "--:--" instead.
        if (beginTime.length()==19){
            beginTime = beginTime.substring(0, 10);
        }else{
            beginTime = "--:--";
        }
        tvVoteTime.setText(beginTime);
        tvVoteTitle.setText(communityactivitiesListBean.getTitle());
        tvVoteContent.setText("    "+communityactivitiesListBean.getContent());
        tvVotePromoter.setText(communityactivitiesListBean.getPromoter());
        adapter = new MyAdapter();

        // Any status other than 1 makes submit unclickable and grey. The rows stay readable.
        if (activityStatus != 1) {
            voteSubmit.setClickable(false);
            voteSubmit.setBackgroundResource(R.drawable.already_signup_btn_bg);
            voteSubmit.setTextColor(getResources().getColor(R.color.color_ccFFFFFF));
        }
        mListView.setAdapter(adapter);
    }

    @OnClick(R.id.btn_vote_submit)
    public void onClick() {
        // With no begin time, submit does nothing.
        if (TextUtils.isEmpty(communityactivitiesListBean.getBeginTime())){
            return;
        }
        String beginTime = communityactivitiesListBean.getBeginTime();
        // Holds the begin time as a stamp. If Utils.dateToStamp throws ParseException it stays 0,
        // so the time check below lets the vote through.
        long endDate = 0;
        try {
            beginTime = Utils.dateToStamp(beginTime.trim());
            endDate = Long.valueOf(beginTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long currentTime = System.currentTimeMillis();
        // Voting is refused while the begin time is still later than the device clock.
        if (endDate > currentTime) {
            Toast.makeText(VoteActivity.this, "投票时间还未到!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Nothing is sent until at least one option is picked.
        if (itemidsList.size() == 0) {
            Toast.makeText(VoteActivity.this, "请您先进行选票", Toast.LENGTH_SHORT).show();
            return;
        }
        // Joins the picked ids in click order: for example ["3", "7"] becomes "3,7" and ["5"]
        // becomes "5".
        itemids.delete(0, itemids.length());
        for (int i = 0; i < itemidsList.size(); i++) {
            if (i == 0) {
                itemids.append(itemidsList.get(i));
            } else {
                itemids.append("," + itemidsList.get(i));
            }
        }
        Log.i(TAG, "onClick: itemids--" + itemids.toString() + "--" + itemids.length());
        vote();

    }

    /*
    * 获取数据列表的网络请求
    * */
    private void requestData() {
        // Asks for the vote details of this activity for the current user and community; the
        // response sets the rules and the option list.
        JSONObject jsonObjectListData = new JSONObject();
        try {
            jsonObjectListData.put("communityActivitiesRelationId", communityactivitiesListBean.getCommunityActivitiesRelationId());
            jsonObjectListData.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObjectListData.put("communityId", SharePreferenceUtils.getCommunityId());
            jsonObjectListData.put("id", communityactivitiesListBean.getId());
            Log.i(TAG, "requestData: jsonObjectListData--" + jsonObjectListData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The success handler runs the response through the rules below and redraws the list; a
        // network failure only shows a toast and leaves the list as it was.
        TCHttpUtil.httpPostJsonString(VoteActivity.this,
                "https://app.example:48081/h5Server/v1/CommunityActivities/expandVoteDetail", jsonObjectListData.toString(),
                new TCHttpUtil.TCHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, byte[] responseBody) {
                        try {
                            final String returnString = new String(responseBody);
                            JSONObject jsonObjectData = new JSONObject(returnString);
                            Log.i(TAG, "onSuccess: jsonObjectData----" + jsonObjectData.toString());
                            String returncode = jsonObjectData.optString("returnCode");
                            // optString yields an empty string when returnCode is absent, which
                            // falls to the error toast rather than throwing.
                            if (TextUtils.equals("OK", returncode)) {
                                JSONObject jsonObjectObj = jsonObjectData.getJSONObject("obj");
                                property = jsonObjectObj.getString("property");
                                int selectType = jsonObjectObj.getInt("selectType");
                                int isImage = jsonObjectObj.getInt("isImage");
                                int isVoted = jsonObjectObj.getInt("isVoted");

                                // Values other than 0 or 1 leave isMoreChecked and isImages as
                                // they were.
                                if (selectType == 0) {
                                    isMoreChecked = false;
                                } else if (selectType == 1) {
                                    isMoreChecked = true;
                                }
                                if (isImage == 0) {
                                    isImages = false;
                                } else if (isImage == 1) {
                                    isImages = true;
                                }
                                // A server-side vote locks the button as submitted; otherwise only
                                // the flag is cleared and the button keeps its current state.
                                if (isVoted == 1) {
                                    VoteActivity.this.isVoted = true;
                                    voteSubmit.setText("已提交");
                                    voteSubmit.setBackgroundResource(R.drawable.already_signup_btn_bg);
                                    voteSubmit.setTextColor(getResources().getColor(R.color.color_ccFFFFFF));
                                    voteSubmit.setClickable(false);
                                } else {
                                    VoteActivity.this.isVoted = false;
                                }

                                JSONArray voteItemVosJsonArray = jsonObjectObj.getJSONArray("voteItemVos");
                                // The list is cleared first, so a reload replaces the options
                                // rather than appending duplicates.
                                listData.clear();
                                for (int i = 0; i < voteItemVosJsonArray.length(); i++) {
                                    JSONObject jsonObject = voteItemVosJsonArray.getJSONObject(i);
                                    VoteListitemBean fromJson = gson.fromJson(jsonObject.toString(), VoteListitemBean.class);
                                    listData.add(fromJson);
                                }
                                // Redraws every row, which rebuilds each row's picked state from
                                // itemidsList.
                                adapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(VoteActivity.this, "数据加载错误", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Any missing or mistyped field in the response lands here. Fields
                            // read before the failure keep their new values, and the list is not
                            // redrawn.
                            Toast.makeText(VoteActivity.this, "数据加载错误", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                        Log.i(TAG, "onFailure: jsonObjectListData---" + error.getMessage());
                        Toast.makeText(VoteActivity.this, "网络连接失败...", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /*
    * 投票的网络请求
    * */

    private void vote() {
        // Posts the joined ids from itemids, so onClick must fill that buffer first.
        JSONObject jsonObjectData = new JSONObject();
        try {
            jsonObjectData.put("communityActivitiesRelationId", communityactivitiesListBean.getCommunityActivitiesRelationId());
            jsonObjectData.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObjectData.put("itemids", itemids.toString());
            Log.i(TAG, "requestData: jsonObjectVoteData--" + jsonObjectData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(VoteActivity.this,
                "https://app.example:48081/h5Server/v1/CommunityActivities/vote", jsonObjectData.toString(),
                new TCHttpUtil.TCHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, byte[] responseBody) {
                        try {
                            final String returnString = new String(responseBody);
                            JSONObject jsonObjectData = new JSONObject(returnString);
                            Log.i(TAG, "onSuccess: vote----" + jsonObjectData.toString());
                            String returncode = jsonObjectData.getString("returnCode");
                            // On success the details are reloaded, which brings back the new vote
                            // counts and, if the server now reports the user as voted, locks the
                            // button.
                            if (TextUtils.equals("OK", returncode)) {
                                Toast.makeText(VoteActivity.this, "投票成功!", Toast.LENGTH_SHORT).show();
                                requestData();
                            } else if (TextUtils.equals("FAIL", returncode)) {
                                Toast.makeText(VoteActivity.this, jsonObjectData.getString("errMessage"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(VoteActivity.this, "数据加载错误", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(VoteActivity.this, "数据加载错误", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                        Log.i(TAG, "onFailure: jsonObjectVoteData---" + error.getMessage());
                        Toast.makeText(VoteActivity.this, "网络连接失败...", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Binds listData to rows and keeps the pick logic for each row; getItem and getItemId are not
     * used, so rows read listData directly by position.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listData.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {

            final VoteListitemBean voteListitemBean = listData.get(position);

            final ViewHolder holder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.vote_list_item);
            ImageView iv_item_personicon = (ImageView) holder.getView(R.id.iv_item_personicon);
            TextView tv_item_ticketnum = (TextView) holder.getView(R.id.tv_item_ticketnum);
            LinearLayout ll_vote_itemInfo = (LinearLayout) holder.getView(R.id.ll_vote_itemInfo);
            final TextView tv_item_vote = (TextView) holder.getView(R.id.tv_item_vote);
            // The image path from the bean is appended to a fixed host; the placeholder drawable
            // is shown if loading fails.
            if (isImages) {
                iv_item_personicon.setVisibility(View.VISIBLE);
                Glide.with(VoteActivity.this).load("https://app.example:48888" + voteListitemBean.getItemImgUrl())
                        .error(R.mipmap.im_zhanwei02).into(iv_item_personicon);
            } else {
                iv_item_personicon.setVisibility(View.GONE);
            }

            tv_item_ticketnum.setText(voteListitemBean.getItemCount() + "票");
            String propertyVal = voteListitemBean.getPropertyVal();

            // The labels are parsed again on every bind. If parsing fails, jsonArray1 stays null
            // and the length stays 0.
            JSONArray jsonArray1 = null;
            int jsonArray1Length = 0;
            try {
                jsonArray1 = new JSONArray(property);
                jsonArray1Length = jsonArray1.length();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                JSONArray jsonArray = new JSONArray(propertyVal);
                // Recycled rows still hold the previous option's lines, so they are removed before
                // new lines are added.
                ll_vote_itemInfo.removeAllViews();
                for (int i = 0; i < jsonArray.length(); i++) {
                    String s = jsonArray.getString(i);
                    TextView textView = new TextView(VoteActivity.this);
                    // The first line of each option is black and the rest are grey.
                    if (i == 0) {
                        textView.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.color_a7a7a7));
                    }
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    // Plain values are shown when the labels parse to an empty array and the
                    // option has lines. Otherwise each line becomes label plus value: labels
                    // ["x","y"] and values ["A","B"] give "x:A" and "y:B". If there are fewer
                    // labels than lines, get(i) throws and the catch stops adding lines for this
                    // row.
                    if ((jsonArray1Length != jsonArray.length()) && (jsonArray1Length == 0)) {
                        textView.setText(s);
                    } else if (jsonArray1 != null) {
                        textView.setText(jsonArray1.get(i) + ":" + s);
                    }

                    ll_vote_itemInfo.addView(textView);
                    textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            } catch (JSONException e1) {
                Log.i(TAG, "getView: jsonArray1Length--" + e1.getMessage());
                e1.printStackTrace();
            }


            // The tag stored on this view drives the click handlers below, since a recycled view
            // may carry a tag from another position.
            final View rowView = holder.getConvertView();
            // tag_first holds the position followed by a 0/1 selection flag, so row 12 selected
            // reads "121". Every bind restores the flag from the ids held in itemidsList.
            final boolean isPicked = itemidsList.contains(String.valueOf(voteListitemBean.getId()));
            rowView.setTag(R.id.tag_first, position + "" + (isPicked ? 1 : 0));//标记点击状态的标志
            // Rows are interactive only while the user has not voted and the activity status is 1.
            if (!isVoted && activityStatus == 1) {
                // Options the server marks as already voted by this user show "已投票" and take
                // precedence over a local pick.
                if (voteListitemBean.getIsVoted()==1){
                    tv_item_vote.setTextColor(getResources().getColor(R.color.vote_textcolor_pressed));
                    tv_item_vote.setSelected(true);
                    tv_item_vote.setText("已投票");
                }else if (isPicked) {
                    tv_item_vote.setSelected(true);
                    tv_item_vote.setText("点击取消");
                }else {
                    tv_item_vote.setSelected(false);
                    tv_item_vote.setText("我要投票");
                }
                // A fresh listener is set on each bind, so it always captures this row's position
                // and bean.
                tv_item_vote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Multi-choice toggles this row on its own: a tag ending in 1 turns it off
                        // and removes the id, otherwise it turns it on and adds the id.
                        if (isMoreChecked) {
                            if (TextUtils.equals((String) (rowView.getTag(R.id.tag_first)), position + "" + 1)) {
                                tv_item_vote.setSelected(false);
                                tv_item_vote.setText("我要投票");
                                rowView.setTag(R.id.tag_first, position + "" + 0);
                                itemidsList.remove(String.valueOf(voteListitemBean.getId()));
                                Log.i(TAG, "onClick: 多选--取消选票-itemidsList--" + itemidsList.toString());
                            } else {
                                tv_item_vote.setSelected(true);
                                tv_item_vote.setText("点击取消");
                                rowView.setTag(R.id.tag_first, position + "" + 1);
                                itemidsList.add(String.valueOf(voteListitemBean.getId()));
                                Log.i(TAG, "onClick: 多选--确认选票-itemidsList--" + itemidsList.toString());
                            }

                        } else {
                            // Single choice with no current pick: the clicked row becomes the pick
                            // and isFistClick turns false. For example, tapping row 2 sets
                            // currentPosition to 2 and itemidsList to [id of row 2].
                            if (isFistClick){
                                if (TextUtils.equals((String) (rowView.getTag(R.id.tag_first)), position + "" + 1)) {
                                    tv_item_vote.setSelected(false);
                                    tv_item_vote.setText("我要投票");
                                    rowView.setTag(R.id.tag_first, position + "" + 1);
                                    currentPosition = -1;
                                    itemidsList.remove(String.valueOf(voteListitemBean.getId()));
                                    Log.i(TAG, "onClick: 第一次单选--取消选票itemidsList--" + itemidsList.toString());
                                } else {
                                    tv_item_vote.setSelected(true);
                                    tv_item_vote.setText("点击取消");
                                    rowView.setTag(R.id.tag_first, position + "" + 1);
                                    currentPosition = position;
                                    itemidsList.add(String.valueOf(voteListitemBean.getId()));
                                    Log.i(TAG, "onClick: 第一次单选--确认选票itemidsList--" + itemidsList.toString());
                                }
                                isFistClick=false;
                            }else{
                                // Once a row is picked, only that row responds. Tapping it again
                                // with a tag ending in 1 clears the pick, sets currentPosition
                                // back to -1 and sets isFistClick back to true. Taps on any other
                                // row, say row 5 while row 2 is picked, do nothing.
                                if (currentPosition == position){
                                    if (TextUtils.equals((String) (rowView.getTag(R.id.tag_first)), position + "" + 1)) {
                                        tv_item_vote.setSelected(false);
                                        tv_item_vote.setText("我要投票");
                                        rowView.setTag(R.id.tag_first, position + "" + 0);
                                        currentPosition=-1;
                                        isFistClick=true;
                                        itemidsList.remove(String.valueOf(voteListitemBean.getId()));
                                        Log.i(TAG, "onClick: 第二次单选--取消选票itemidsList--" + itemidsList.toString());
                                    }else{
                                        tv_item_vote.setSelected(true);
                                        tv_item_vote.setText("点击取消");
                                        rowView.setTag(R.id.tag_first, position + "" + 1);
                                        currentPosition=position;
                                        itemidsList.add(String.valueOf(voteListitemBean.getId()));
                                        Log.i(TAG, "onClick: 第二次单选--确认选票itemidsList--" + itemidsList.toString());
                                    }

                                }else{
                                    Log.i(TAG, "onClick: 第二次单选--点击其他没反应");
                                }

                            }

                        }
                    }
                });


            } else {
                // Read-only row: it shows whether this option was voted, and the vote text cannot
                // be clicked.
                tv_item_vote.setClickable(false);
                if (voteListitemBean.getIsVoted()==1){
                    tv_item_vote.setTextColor(getResources().getColor(R.color.vote_textcolor_pressed));
                    tv_item_vote.setSelected(true);
                    tv_item_vote.setText("已投票");
                }else {
                    tv_item_vote.setSelected(false);
                    tv_item_vote.setText("我要投票");
                    tv_item_vote.setTextColor(getResources().getColor(R.color.color_a7a7a7));
                }
            }

            return rowView;

        }

    }

}
