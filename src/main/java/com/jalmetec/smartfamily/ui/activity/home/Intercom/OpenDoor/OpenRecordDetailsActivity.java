/*
 * Shows one door-opening record in detail. onCreate takes the record ID from the OpenDoorLogBean
 * extra, finds the text and image views, and then calls request(). request() posts the ID through
 * ParamsUtils and, on a successful response, maps busObject to OpenRecordDetailsBean. initalData()
 * then fills the views with it. Errors, cancellation and success false only log, leaving the views
 * blank.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ParamsUtils;
import com.jalmetec.smartfamily.adapter.OpenRecordDetailsAdapter;
import com.jalmetec.smartfamily.bean.OpenDoorLogBean;
import com.jalmetec.smartfamily.bean.OpenRecordDetailsBean;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OpenRecordDetailsActivity extends BaseActivity {

    private OpenRecordDetailsAdapter openRecordDetailsAdapter;
    /**
     * Taken from the bean in the launching intent; it is the only value sent in the detail
     * request.
     */
    private int recordId;
    private OpenRecordDetailsBean openRecordDetailsBean;

    private TextView tv__time;
    private TextView tv__door;
    private TextView tv__relevant;
    private ImageView imgview;
    private TextView tv__mode;
    private ImageView imgScreenshot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_record_details);
        ButterKnife.bind(this);
        setTitle("开门记录详情");
        Bundle extras = getIntent().getExtras();
        // Reads the key OpenRecordActivity writes. The extra must be present, since the bean is
        // used without a null check.
        OpenDoorLogBean openDoorLogBean = (OpenDoorLogBean) extras.getSerializable("openDoorLogBean");
        recordId = openDoorLogBean.getRecordId();
        // initView() has to set the view fields before request(), whose callback writes into them.
        initView();
        request();

    }

    private void request() {
        ParamsUtils paramsUtils = new ParamsUtils("https://manager.example/community.manage-app/communityClient/app/openDoorDetailLog");
        HashMap<String, String> map = new HashMap<>();
        map.put("recordId",recordId+"");
        // ParamsUtils builds the RequestParams from this map. The record ID is sent as a string,
        // e.g. 57 becomes "57".
        RequestParams requestParams = paramsUtils.Addrequest(map, false);
        x.http().request(HttpMethod.POST, requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Log.i("sjc----------","开门详情=="+result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    boolean success = jsonObject.getBoolean("success");
                    if (success){
                        String busObject = jsonObject.getString("busObject");
                        // Unlike the list screen, busObject here is parsed as a single JSON
                        // object, not an array.
                        JSONObject jsonObject1 = new JSONObject(busObject);
                        openRecordDetailsBean = gson.fromJson(jsonObject1.toString(), OpenRecordDetailsBean.class);
                        // Views are filled only on success. A response with success false keeps
                        // the blank layout and shows no message.
                        initalData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("sjc----------","开门详情JSONException"+e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("sjc----------","开门详情==="+ex);

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.i("sjc----------","开门详情"+cex);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Copies the fetched details into the views. It relies on openRecordDetailsBean being set,
     * which happens just before each call.
     */
    private void initalData(){
        tv__time.setText(openRecordDetailsBean.getHappenTime());
        String content = openRecordDetailsBean.getContent();
        String gatewayName = openRecordDetailsBean.getGatewayName();
        tv__door.setText(gatewayName);
        // Glide loads the record's file into imgview and shows the placeholder image if the load
        // fails.
        Glide.with(this).load(openRecordDetailsBean.getFile()).error(R.mipmap.im_zhanwei01).into(imgview);
        // The type code chooses the mode label: 1 card, 2 emergency password, 3 one-time password,
        // 4 app call, 5 face. Any other value leaves the mode text as the layout set it.
        int type = openRecordDetailsBean.getType();
        if (type==1){
            tv__mode.setText("刷卡");
        }else if (type==2){
            tv__mode.setText("紧急密码");
        }else if (type==3){
            tv__mode.setText("一次性密码");
        }else if (type==4){
            tv__mode.setText("呼叫APP开门");
        }else if (type==5){
            tv__mode.setText("人脸开门");
        }
        tv__relevant.setText(content);
    }

    /**
     * Looks up by ID the views that initalData() writes.
     */
    private void initView(){
        tv__time = (TextView) findViewById(R.id.tv__time);
        tv__door = (TextView) findViewById(R.id.tv__door);
        tv__relevant = (TextView) findViewById(R.id.tv__relevant);
        tv__mode = (TextView) findViewById(R.id.tv__mode);
        imgview = (ImageView) findViewById(R.id.imgview);

    }
}
