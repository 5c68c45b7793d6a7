/*
 * Shows the details of one feedback entry, whose id arrives as a string extra named "id" in the
 * launching intent. onCreate binds the views, reads the id, gives the image list a three-column
 * grid and calls intData. intData posts {"id": id} as JSON, and on an "OK" reply it fills the
 * title, time and content, shows or hides the reply section by replyStatus, and builds an image
 * grid. The nested ImgAdapter loads each full image address with Glide and reports taps, which
 * open RepairsPhotoActivity at the tapped position. Failed requests and unparsable replies are
 * only logged.
 */
package com.jalmetec.smartfamily.ui.activity.home.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.RepairsPhotoActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述：反馈详情
 */

public class FeedbackDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.my_recyclerview)
    RecyclerView my_recyclerview;
    private ArrayList<String> list;
    //    页面需要的id
    private String id;
    @BindView(R.id.estatereply)
    TextView tvestatereply;
    @BindView(R.id.mylayout)
    LinearLayout mylayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_details_activity);
        ButterKnife.bind(this);
        // The intent must carry extras holding an "id" string; HistoricalFeedbackActivity supplies
        // the numeric id as text.
        Bundle extras = getIntent().getExtras();
        // Starts empty so the field is non-null before any reply arrives; it is replaced when the
        // reply carries images.
        list=new ArrayList<String>();//用来存放图片
        id = extras.getString("id");
        setTitle("反馈详情");
        // Three images per row; a fourth image wraps to a second row.
        my_recyclerview.setLayoutManager(new GridLayoutManager(FeedbackDetailsActivity.this, 3));
        intData();

    }

    private void intData() {
        JSONObject jsonObject = new JSONObject();//新建一个json
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String httpUlrrepair = "https://www.service.example:48081/h5Server/v1/Feedback/getUserfeedbackDetail";
        // The request is asynchronous, so the views keep their layout defaults until onSuccess
        // fills them.
        TCHttpUtil.httpPostJsonString(FeedbackDetailsActivity.this, httpUlrrepair, jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] jsonObjectData) {
                try {
                    String str = new String(jsonObjectData);
                    JSONObject object1 = new JSONObject(str);
                    Log.i("TAG","object1==="+object1.toString());
                    // A missing returnCode throws JSONException and is caught below; any code
                    // other than "OK" leaves every view unchanged.
                    if (object1.getString("returnCode").equals("OK")) {
                        JSONObject obj = object1.getJSONObject("obj");
                        String feedbackTitle = obj.getString("feedbackTitle");
                        String feedbackTime= obj.getString("feedbackTime");
                        String feedbackContext = obj.getString("feedbackContext");
                        // If imageList is missing or not an array, the JSONException skips
                        // everything below, so title, time and content stay empty, because they
                        // are set last.
                        JSONArray imageList = obj.getJSONArray("imageList");
                        int replyStatus;//获取回复的状态
                        // isNull is true both for a missing key and for a JSON null, and either
                        // case hides the reply section.
                        if(!obj.isNull("replyStatus")){
                            replyStatus = obj.getInt("replyStatus");
                            // Only 0 and 1 are handled; any other status leaves the section's
                            // visibility as the layout file sets it.
                            if(replyStatus==0){//如果还没有回复
                                mylayout.setVisibility(View.GONE);
                            }else if(replyStatus==1){//回复了
                                mylayout.setVisibility(View.VISIBLE);
                                // With status 1 but no estateReply, the section is shown and keeps
                                // its layout text.
                                if(!obj.isNull("estateReply")){//如果有回复的消息
                                    String reply = obj.getString("estateReply");
                                    SpannableStringBuilder builder = new SpannableStringBuilder("反馈结果:"+reply);
                                    // Range 0 to 5 covers exactly the five-character label
                                    // "反馈结果:", so only the label is coloured and the reply text
                                    // keeps the default colour.
                                    builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.btn_blue_normal)), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    tvestatereply.setText(builder);
                                }
                            }
                        }else{//如果没有回复
                            mylayout.setVisibility(View.GONE);
                        }
                        // With no images, no adapter is set and the grid stays empty.
                        if(imageList.length()!=0){
                            list=new ArrayList<>();
                            ArrayList photoList = new ArrayList();//用来显示的完整图片地址
                            for(int i=0;i<imageList.length();i++){
                                // Each entry is a relative path: the display list gets it with the
                                // image host prefixed, while list keeps the bare path for the next
                                // page.
                                photoList.add("https://www.service.example:48888"+imageList.get(i));
                                list.add(imageList.get(i)+"");//用来传递到下一个页面的
                            }
                            final ImgAdapter imgAdapter = new ImgAdapter(getBaseContext(), photoList);
                            my_recyclerview.setAdapter(imgAdapter);
                            // onBindViewHolder attaches click handlers only when a listener is
                            // set, so it has to be in place before the items are bound.
                            imgAdapter.setOnitemLintenr(new ImgAdapter.OnitemLintenr() {
                                @Override
                                public void OnItemClick(View view, int pos) {
                                    Intent intent=new Intent(getBaseContext(),RepairsPhotoActivity.class);
                                    // RepairsPhotoActivity receives the tapped index and the
                                    // unprefixed paths, so the index points into list.
                                    intent.putExtra("position",pos);
                                    intent.putStringArrayListExtra("photoList",list);
                                    startActivity(intent);
                                }
                            });
                        }
                        tvTitle.setText(feedbackTitle);
                        tvTime.setText(feedbackTime);
                        tvContent.setText(feedbackContext);
                    }
                    // Runs for every reply that parses, whether or not returnCode is "OK".
                    Log.i("详情==", object1.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("详情==", e.toString());
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] jsonObjectData, Throwable error) {
                Log.i("详情==", "详情失败");
            }
        });
    }

    /**
     * Static nested adapter, so it holds no reference to the activity; its context serves only for
     * inflating rows and for Glide.
     */
    static class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.ImgViewHolder> {
        private Context context;
        private ArrayList<String> list;
        private OnitemLintenr OnitemLintenr;

        public ImgAdapter(Context context, ArrayList<String> list) {
            this.context = context;
            this.list = list;
        }


        @Override
        public ImgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.img_item, parent, false);
            return new ImgViewHolder(view);
        }


        @Override
        public void onBindViewHolder(final ImgViewHolder holder, int position) {
            // Here list holds the full, prefixed addresses.
            final String path = list.get(position);
            Glide.with(context).load(path).into(holder.imgview);
            // Without a listener, images are shown but taps do nothing.
            if (OnitemLintenr != null) {
                holder.imgview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens, not captured at bind time, so
                        // it stays correct after rows move.
                        int layoutPosition = holder.getLayoutPosition();
                        OnitemLintenr.OnItemClick(holder.imgview, layoutPosition);
                    }
                });
            }
        }


        @Override
        public int getItemCount() {
            // The count follows the list passed to the constructor, which must not be null.
            return list.size();
        }



        /**
         * Holds the ImageView with id imgView from each inflated img_item row.
         */
        class ImgViewHolder extends RecyclerView.ViewHolder {
            public ImageView imgview;

            public ImgViewHolder(View itemView) {
                super(itemView);
                imgview = (ImageView) itemView.findViewById(R.id.imgView);
            }

        }

        public void setOnitemLintenr(OnitemLintenr OnitemLintenr) {
            this.OnitemLintenr = OnitemLintenr;
        }
        /**
         * Callback for image taps, given the tapped view and its position.
         */
        public interface OnitemLintenr {
            void OnItemClick(View v, int pos);

        }
    }


}
