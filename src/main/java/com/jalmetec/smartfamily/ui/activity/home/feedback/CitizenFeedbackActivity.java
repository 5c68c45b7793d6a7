/*
 * Collects a feedback title, body text and up to six photo paths, and submits them in two stages:
 * each photo goes as a base64 data URI to an upload endpoint, then the feedback goes with the
 * comma-joined image URLs the server returned. The photo grid is rebuilt from photoPaths whenever
 * that list changes: after a camera result, after a local broadcast from the album picker or the
 * preview-delete screen, or after a successful submit. Photo uploads run on a background thread
 * that has its own Looper. The last successful reply posts the feedback on the UI thread, and any
 * failed reply clears isGoOnUpLoad so the loop queues no further requests. Permission checks use
 * request code 7 for the camera and 6 for storage, and the granted callback hands both to
 * getphoto.
 */
package com.jalmetec.smartfamily.ui.activity.home.feedback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalmetec.smartfamily.CheckPermissionsActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.CameraUtils;
import com.jalmetec.smartfamily.Utils.MD5AndBase64;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.ImgFileListActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.PreviewDeleteImageActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.Variable;
import com.jalmetec.smartfamily.ui.view.HomeGridView;
import com.jalmetec.smartfamily.ui.widget.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CitizenFeedbackActivity extends CheckPermissionsActivity {

    /**
     * Log tag shared by every Log call in this activity, including the upload callbacks.
     */
    private String TAG = "----ht-";

    @BindView(R.id.gv_phone_comit)
    HomeGridView           gvPhoneComit;
    /**
     * Request code for the camera capture intent; onActivityResult handles only this code.
     */
    private final static int FROM_CAMERA_CODE = 100;
    /**
     * Photo limit. The grid shows the add tile only while there are fewer photos than this, and
     * the album picker is allowed only the remaining MAX_SIZE minus photoPaths.size().
     */
    private static final int MAX_SIZE         = 6;

    @BindView(R.id.et_publicrepairs_title)
    EditText et_title;

    @BindView(R.id.et_publicrepairs_content)
    EditText                et_content;
    /**
     * 添加图片列表
     */
    private ArrayList<String> photoPaths      = new ArrayList<>();
    /**
     * Server URLs returned by the photo uploads, in the order the replies arrive. It is cleared on
     * each submit, and its size reaching photoPaths.size() means every photo is done.
     */
    private ArrayList<String> imagesPaths     = new ArrayList<>();
    /**
     * Replaced by a new adapter on each createAddPhotoView call rather than notified of changes.
     */
    private MyGridViewAdapter adapter;
    private LocalBroadcastManager manager;
    private BroadcastReceiver     receiver;

    private String title;
    private String content;
    /**
     * Comma-joined image URLs that upLoadTalk sends as the images field.
     */
    private String imageUrl;

    /**
     * File path the camera was told to write to; onActivityResult reads it back once the capture
     * succeeds.
     */
    private String mTakePicPath;

    private LoadingDialog loadingDialog;
    /**
     * Reset to true on each submit and cleared by any failed photo reply; the upload loop checks
     * it before queuing each request.
     */
    private boolean       isGoOnUpLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_citizen);
        // Binding must run before et_content is touched on the next line.
        ButterKnife.bind(this);
        et_content.setHint("反馈问题描述");
        setTitle("市民反馈");
        isrightshow(true);
        initView();
        initdata();
    }

    private void initView() {
        loadingDialog = new LoadingDialog(this, R.style.loadingDialog, "提交中...");
        // iv_right_icom comes from the parent class; tapping it runs rightBtnClick, which opens
        // the feedback history.
        iv_right_icom.setBackgroundResource(R.mipmap.ic_lishilan);
    }

    @Override
    protected void rightBtnClick() {
        startActivity(new Intent(this, HistoricalFeedbackActivity.class));
    }

    @Override
    protected void permissionsGrantededNext(int requestCode) {
        // 7: 相机权限, 6: 存储权限
        if (requestCode == 7 || requestCode == 6) {
            getphoto(requestCode);
        }
    }

    private void initdata() {
        createAddPhotoView();
        initBroadCast();
    }

    private void initEdit() {
        // Trimming makes a field that holds only whitespace count as empty in onClick's checks.
        title = et_title.getText().toString().trim();
        content = et_content.getText().toString().trim();
    }

    private void initBroadCast() {
        // 接收删除、添加图片的广播
        manager = LocalBroadcastManager.getInstance(MyApp.getMycontext());
        receiver = new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {

                if (intent.getAction().equals("action.delete")) {
                    int index = intent.getIntExtra("delete_position", -1);
                    photoPaths.remove(index);
                    createAddPhotoView();
                } else if (intent.getAction().equals("add.business.select.image.action")) {
                    List<String> selects = intent.getStringArrayListExtra("photos");
                    // A missing or empty selection adds nothing, but the grid is still rebuilt.
                    if (selects != null && selects.size() > 0) {
                        photoPaths.addAll(selects);
                    }
                    createAddPhotoView();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.delete");
        filter.addAction("add.business.select.image.action");
        manager.registerReceiver(receiver, filter);
    }

    @OnClick(R.id.btn_reqairs_comit)
    public void onClick() {
        // Fields are read fresh on each tap, and the title is checked before the content, so only
        // the first missing field is reported.
        initEdit();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请添加标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请添加内容", Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog is shown before any request goes out; every failure path and the final
        // feedback reply dismiss it through closeLoading.
        showLoading();
        upLoadPhoto();
    }

    private void upLoadPhoto() {

        // Clearing imagesPaths before a new attempt keeps the completion count from including URLs
        // left over from an earlier failed submit.
        imagesPaths.clear();
        isGoOnUpLoad = true;
        if (photoPaths.size() == 0) {
            imageUrl = "";
            upLoadTalk();
        } else {
            new Thread() {
                @Override
                public void run() {
                    // Toast.makeText and Handler-based callbacks need a Looper on the calling
                    // thread. prepare gives this thread one, and loop below keeps it serving
                    // messages after the requests are queued. The replies come on the main
                    // looper and quit this thread's looper, not the main one.
                    Looper.prepare();
                    final Looper looper = Looper.myLooper();
                    // Requests are queued one after another without waiting for replies, so
                    // replies may finish in any order; the flag only stops photos not yet queued.
                    for (int i = 0; i < photoPaths.size(); i++) {
                        if (!isGoOnUpLoad) {
                            return;
                        }

                        // The whole file is read and base64-encoded on this background thread,
                        // keeping the work off the UI thread.
                        String imageCode = getImgSrc(photoPaths.get(i));
                        final JSONObject jsonObjectUpLoadPhoto = new JSONObject();
                        try {
                            jsonObjectUpLoadPhoto.put("userid", SharePreferenceUtils.getAccessUserID());
                            jsonObjectUpLoadPhoto.put("imageCode", imageCode);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        TCHttpUtil.httpPostJsonString(getBaseContext(),
                                "https://feedback-server.example:48081/h5Server/v1/foundation/upLoadPic",
                                jsonObjectUpLoadPhoto.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                                    @Override
                                    public void onSuccess(int code, byte[] responseBody) {

                                        try {
                                            JSONObject jsonObject = new JSONObject(new String(responseBody));
                                            Log.i(TAG, "提交市民反馈" + jsonObjectUpLoadPhoto.toString());
                                            // A reply counts as a success only if returnCode is
                                            // "OK" and obj holds a non-empty URL.
                                            if (TextUtils.equals("OK", jsonObject.getString("returnCode"))) {

                                                String image_url = jsonObject.getString("obj");
                                                if (!TextUtils.isEmpty(image_url)) {
                                                    imagesPaths.add(image_url);
                                                    // Example: with three photos, the third successful
                                                    // reply brings both sizes to 3. That reply posts
                                                    // upLoadTalk to the UI thread and quits this looper.
                                                    if (imagesPaths.size() == photoPaths.size()) {
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                upLoadTalk();
                                                            }
                                                        });
                                                        // Quitting lets Looper.loop below return so the
                                                        // thread ends.
                                                        looper.quit();
                                                    }
                                                } else {
                                                    // An "OK" reply with an empty obj is treated as a
                                                    // failure.
                                                    isGoOnUpLoad = false;
                                                    showToastOnUiThread("提交失败!!");
                                                    closeLoading();
                                                    looper.quit();
                                                }
                                            } else {
                                                isGoOnUpLoad = false;
                                                closeLoading();
                                                showToastOnUiThread("提交失败!!");
                                                looper.quit();
                                            }
                                        } catch (JSONException e) {
                                            isGoOnUpLoad = false;
                                            Log.i(TAG, "eeeee" + e.toString());
                                            closeLoading();
                                            showToastOnUiThread("提交失败!!!");
                                            e.printStackTrace();
                                            looper.quit();
                                        }
                                    }

                                    @Override
                                    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                                        isGoOnUpLoad = false;
                                        closeLoading();
                                        Log.i(TAG, "不稳定" + error.toString());
                                        showToastOnUiThread("网络不稳定...");
                                        looper.quit();
                                    }
                                });
                    }
                    // Blocks the thread until one of the reply paths calls looper.quit.
                    Looper.loop();
                }
            }.start();
        }
    }


    /**
     * Joins imagesPaths with commas, e.g. ["a","b","c"] gives "a,b,c". With no uploaded images,
     * imageUrl stays null.
     */
    private void upLoadTalk() {

        final JSONObject jsonObjectUpLoadrepairs = new JSONObject();
        imageUrl = null;
        for (int j=0;j<imagesPaths.size();j++){
            if (j==0){
                imageUrl=imagesPaths.get(0);
            }else {
                imageUrl = imageUrl+","+imagesPaths.get(j);
            }
        }
        try {
            jsonObjectUpLoadrepairs.put("images", imageUrl);
            jsonObjectUpLoadrepairs.put("feedbackTitle", title);
            jsonObjectUpLoadrepairs.put("feedbackContext", content);
            jsonObjectUpLoadrepairs.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObjectUpLoadrepairs.put("communityId", SharePreferenceUtils.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(getBaseContext(),
                "https://feedback-server.example:48081/h5Server/v1/Feedback/addUserFeedback",
                jsonObjectUpLoadrepairs.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int code, byte[] responseBody) {

                        try {
                            JSONObject jsonObject = new JSONObject(new String(responseBody));
                            Log.i(TAG, "onSuccess: jsonObjectUpLoadrepairs---" + jsonObjectUpLoadrepairs.toString());
                            // On "OK" the user sees a success toast and the dialog closes, then
                            // the form is cleared and the history screen opens.
                            if (TextUtils.equals("OK", jsonObject.getString("returnCode"))) {
                                Toast.makeText(CitizenFeedbackActivity.this, "提交成功!", Toast.LENGTH_SHORT).show();
                                closeLoading();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        clearData();
                                        startActivity(new Intent(CitizenFeedbackActivity.this,HistoricalFeedbackActivity.class));
                                    }
                                });
                            } else {
                                closeLoading();
                                Toast.makeText(CitizenFeedbackActivity.this, "提交失败!!!!!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            closeLoading();
                            Toast.makeText(CitizenFeedbackActivity.this, "提交失败!--", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                        closeLoading();
                        Log.i(TAG, "不稳定" + error.toString());
                        Toast.makeText(CitizenFeedbackActivity.this, "网络不稳定...", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The adapter snapshots photoPaths when it is built, so each change to the list needs this
     * call before it shows in the grid.
     */
    private void createAddPhotoView() {
        adapter = new MyGridViewAdapter();
        gvPhoneComit.setAdapter(adapter);

    }

    private void showSelectPicDialog() {
        final String[] items = { "拍照", "从相册中选择" };
        AlertDialog.Builder listDialog = new AlertDialog.Builder(this);
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    //拍照
                    fromCamera();
                } else {
                    //从相册选择
                    fromAlbum();
                }
            }
        });
        listDialog.create().show();
    }

    private void showSelectPicDialog(int position) {
        // A position past the last photo is the add tile and opens the source chooser. Example:
        // with 2 photos, tapping position 2 gives 3 > 2. Any other position opens the
        // preview-delete screen with that index and the full list.
        if (position + 1 > photoPaths.size()) {
            showSelectPicDialog();
        } else {
            Intent intent = new Intent(this, PreviewDeleteImageActivity.class);
            intent.putExtra("current_position", position);
            intent.putStringArrayListExtra("photos", photoPaths);
            startActivity(intent);
        }
    }

    private void fromAlbum() {
        // The album opens only after the storage permission check; getphoto then does the actual
        // work.
        getReadWritePermmission();
    }

    private void fromCamera() {
        getCameraPermmission();
    }

    private void getCameraPermmission() {
        checkPermissions(7, PERMISSIONS_CAMERA);
    }

    private void getReadWritePermmission() {
        checkPermissions(6, PERMISSIONS_STORAGE);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album selections come back through the broadcast receiver, not here.
        switch (requestCode) {
            case FROM_CAMERA_CODE:
                if (resultCode == RESULT_OK) {
                    // Guards against a lost capture path before it is added as a photo.
                    if (TextUtils.isEmpty(mTakePicPath)) {
                        Toast.makeText(this, "照片路径异常,请重新拍照", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    photoPaths.add(mTakePicPath);
                    createAddPhotoView();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Unregistering stops the receiver from keeping this activity alive after it is destroyed.
        if (manager != null && receiver != null) {

            manager.unregisterReceiver(receiver);
        }
    }

    /**
     * Code 7 starts a camera capture that writes to a newly generated path, and code 6 opens the
     * album picker. Example: with 4 photos, the picker receives allow_count 2.
     */
    private void getphoto(int requestCode) {
        if(requestCode == 7){
            PackageManager pm = getPackageManager();
            if(pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)){
                Intent takePicIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The path is generated before the intent is sent so that onActivityResult can
                // find the photo.
                mTakePicPath = Utils.getCameraPath();
                takePicIntent.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtils
                        .getOutputMediaFileUri(CitizenFeedbackActivity.this, mTakePicPath));
                // Lets the camera app write to the content URI passed as EXTRA_OUTPUT.
                takePicIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takePicIntent, FROM_CAMERA_CODE);
            }else{
                Toast.makeText(CitizenFeedbackActivity.this, "无拍照功能", Toast.LENGTH_SHORT).show();
            }
        }
        if(requestCode  == 6){
            Intent intent = new Intent(this, ImgFileListActivity.class);
            intent.putExtra("allow_count", (MAX_SIZE - photoPaths.size()));
            intent.putExtra("is_multi_photo", true);
            startActivity(intent);
        }
    }

    /**
     * gridView 适配器
     */
    private class MyGridViewAdapter extends BaseAdapter {

        /**
         * Copy of photoPaths, plus an empty string for the add tile when there is room for more.
         */
        private List<String>        list = new ArrayList<>();
        private AbsListView.LayoutParams layoutParams;

        MyGridViewAdapter() {
            list.addAll(photoPaths);
            Log.i(TAG, "MyGridViewAdapter: "+ photoPaths.size());
            if (list.size() < MAX_SIZE) { // 最多添加MAX_SIZE张图片
                // 最后一项添加一个占位图片
                list.add("");
            }
            // Square tile size from the screen width less 20 density-scaled pixels, split four
            // ways. Example: WIDTH 1080 and DENSITY 3 give (1080 - 60) / 4 = 255.
            int itemHeight = (int) ((Variable.WIDTH - Variable.DENSITY * 20) / 4);
            layoutParams = new AbsListView.LayoutParams(itemHeight, itemHeight);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GridViewHolder viewHolder;
            // Recycled views reuse their holder, so the inflate and lookup run once per tile view.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.grid_item, null);
                viewHolder = new GridViewHolder();
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.photo_image);
                convertView.setLayoutParams(layoutParams);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (GridViewHolder) convertView.getTag();
            }
            // A non-empty entry is loaded from its file. The empty add-tile entry uses ic_jia as
            // both placeholder and error image, so it shows that icon.
            if (!TextUtils.isEmpty(list.get(position))) {
                Glide.with(CitizenFeedbackActivity.this).load(new File(list.get(position))).override(Variable.WIDTH / 4, Variable
                        .WIDTH / 4).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().placeholder(R.mipmap.ic_jia).error(R.mipmap
                        .ic_jia).into(viewHolder.imageView);
            } else {
                Glide.with(CitizenFeedbackActivity.this).load("").override(Variable.WIDTH / 4, Variable
                        .WIDTH / 4).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().placeholder(R.mipmap.ic_jia).error(R.mipmap
                        .ic_jia).into(viewHolder.imageView);
            }
            // The listener is set again on every bind so that a recycled view reports its current
            // position.
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSelectPicDialog(position);
                }
            });
            return convertView;
        }
    }

    static class GridViewHolder {

        ImageView imageView;
    }




    /**
     * Reads the whole file into memory and always labels the result as JPEG, whatever the file's
     * actual format.
     */
    public String getImgSrc(String filePath) {
        byte[] image64 = Utils.getFileToByte(filePath);
        String base64Str = MD5AndBase64.base64fromBytes(image64);
        return "data:image/jpeg;base64," + base64Str;
    }

    /**
     * Created with the activity on the main thread, so the dismiss runs there even when
     * closeLoading is called from the upload thread.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            int type = msg.what;
            switch (type) {
                case MSG_CLOSE_LOADING:
                    loadingDialog.dismiss();
                    break;
            }
        }
    };
    private static final int MSG_CLOSE_LOADING = 2;

    private void closeLoading() {
        Message msg = mHandler.obtainMessage(MSG_CLOSE_LOADING);
        mHandler.sendMessage(msg);
    }

    private void showToastOnUiThread(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(CitizenFeedbackActivity.this, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showLoading() {
        // Neither an outside touch nor the first back press can close the dialog while a submit is
        // running.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first back event, with repeat count 0, is consumed; repeated key events
                // fall through as unhandled.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    // 禁止使用返回键
                    return true;
                } else {
                    return false;
                }
            }
        });
        Log.i(TAG, "showLoading: ");
        loadingDialog.show();
    }


    private void clearData() {
        // Resets the form after a successful submit and rebuilds the grid, which then shows just
        // the add tile.
        et_title.setText("");
        et_content.setText("");
        photoPaths.clear();
        createAddPhotoView();
    }
}
