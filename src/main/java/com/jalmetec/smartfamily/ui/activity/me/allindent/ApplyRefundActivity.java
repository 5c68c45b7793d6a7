/*
 * Lets the user give a refund reason for one order, attach photos and submit. On creation
 * IsCanRefundModel is asked whether the order may be refunded, and its callbacks enable or disable
 * the submit button. Photos come from the camera through onActivityResult, or from a picker screen
 * that reports back through a local broadcast. Both routes add to photoPaths and rebuild the grid.
 * Submitting uploads each photo as a base64 data URL from a worker thread and collects the
 * returned ids. Once every id is back, it posts the reason with the ids joined by commas, sets
 * result code 1 and finishes.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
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
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.ImgFileListActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.PreviewDeleteImageActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.Variable;
import com.jalmetec.smartfamily.ui.activity.me.allindent.i.IIsCanRefundView;
import com.jalmetec.smartfamily.ui.activity.me.allindent.model.IsCanRefundModel;
import com.jalmetec.smartfamily.ui.view.HomeGridView;
import com.jalmetec.smartfamily.ui.widget.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyRefundActivity extends CheckPermissionsActivity implements IIsCanRefundView {
    private static final String TAG = "sjc------------";
    private static final int APPLY_TUIQIAN_RESULTCODE = 1;
    @BindView(R.id.et_applyrefund_reason)
    EditText et_reason;
    @BindView(R.id.gv_applyrefund_photo)
    HomeGridView gv_photo;
    @BindView(R.id.btn_applyrefund_submit)
    Button btn_submit;
    @BindView(R.id.tv_applyrefund_norefund)
    TextView tv_norefund;
    /**
     * Local file paths of the attached photos, in grid order. The grid, the preview screen and the
     * upload loop all index into this list.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Values the server returns for each uploaded photo, in the order the replies arrive. Cleared
     * at every submit.
     */
    private ArrayList<String> imagesPaths = new ArrayList<>();
    private static final int FROM_CAMERA_CODE = 100;
    private BroadcastReceiver receiver;
    private LocalBroadcastManager manager;
    /**
     * Set just before the camera is launched and read back in onActivityResult to learn where the
     * picture was written.
     */
    private String mTakePicPath;
    private LoadingDialog loadingDialog;
    private String ordernumber;
    //原因
    private String reason;
    private String imageUrl;
    /**
     * Reset to true at each submit and set to false by any failed upload reply. The upload loop
     * checks it before sending each photo.
     */
    private boolean isGoOnUpLoad = true;
    /**
     * Upper bound on attached photos, used to work out how many more the picker may return.
     */
    private static final int MAX_SIZE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_refund);
        ButterKnife.bind(this);
        setTitle("申请退款");

        ordernumber = getIntent().getStringExtra("ordernumber");

        initdata();

        initView();

    }

    @Override
    protected void permissionsGrantededNext(int  requestCode) {
        // 7 is the camera request and 6 the storage request, as passed by getCameraPermmission and
        // getReadWritePermmission. Only these two codes go on to getphoto.
        if(requestCode==7||requestCode==6){
            getphoto(requestCode);
        }
    }

    private void initView() {
        // showLoading and closeLoading use this dialog without a null check, so it has to exist
        // before any submit can happen.
        loadingDialog = new LoadingDialog(ApplyRefundActivity.this, R.style.loadingDialog, "提交中...");
    }

    private void initdata() {
        UserInfoBean userInfoBean = ((MyApp) getApplication()).getUserInfoBean();
        // The answer arrives later in onIsCanRefundSuccess or onIsCanRefundError, which set
        // whether the submit button can be clicked.
        IsCanRefundModel model = new IsCanRefundModel(this);
        model.requestData(userInfoBean.getUserId(), ordernumber);

        // photoPaths is still empty here, so the grid shows only the add slot.
        createAddPhotoView();
        initBroadCast();
    }

    private void initEdit() {
        reason = et_reason.getText().toString().trim();
    }

    private void initBroadCast() {
        // Registered on the application context's local manager. onDestroy unregisters it.
        manager = LocalBroadcastManager.getInstance(MyApp.getMycontext());
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("action.delete")) {
                    // The preview screen sends the index of the photo to drop. Rebuilding the grid
                    // brings back the add slot if the count falls below three.
                    int position = intent.getIntExtra("delete_position", -1);
                    photoPaths.remove(position);
                    createAddPhotoView();
                } else if (intent.getAction().equals("add.business.select.image.action")) {
                    // Picked paths are added after the existing ones. The grid is rebuilt even
                    // when nothing came back.
                    ArrayList<String> strings = intent.getStringArrayListExtra("photos");
                    if (strings != null && strings.size() > 0) {
                        photoPaths.addAll(strings);
                    }
                    createAddPhotoView();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.delete");
        intentFilter.addAction("add.business.select.image.action");
        manager.registerReceiver(receiver, intentFilter);
    }

    private void createAddPhotoView() {
        // Each new adapter copies photoPaths when it is built, so the grid is a snapshot. Every
        // change to photoPaths must be followed by this call, or the grid shows old data.
        MyGridViewAdapter adapter = new MyGridViewAdapter();
        gv_photo.setAdapter(adapter);
    }

    @OnClick({R.id.btn_applyrefund_submit, R.id.tv_applyrefund_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_applyrefund_submit:
                // The reason is read and trimmed at click time, so input made only of spaces
                // counts as empty.
                initEdit();
                if (TextUtils.isEmpty(reason)) {
                    Toast.makeText(this, "请填写退款原因", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog stays up until a success or failure branch of the upload chain
                    // calls closeLoading.
                    showLoading();
                    upLoadPhoto();
                }
                break;
            case R.id.tv_applyrefund_detail:
                Intent intent = new Intent(this, RefundDetailActivity.class);
                startActivity(intent);
        }
    }

    @Override
    public void onIsCanRefundSuccess(String data) {
        // A reply of "0" hides the notice and lets the button be clicked. A reply of "1" marks the
        // button selected, blocks clicks and shows the notice. Any other value leaves the button
        // as it is.
        if (TextUtils.equals("0", data)) {
            tv_norefund.setVisibility(View.GONE);
            btn_submit.setSelected(false);
            btn_submit.setClickable(true);
        } else if (TextUtils.equals("1", data)) {
            btn_submit.setSelected(true);
            btn_submit.setClickable(false);
            tv_norefund.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onIsCanRefundError(String msg) {
        // The button stays unclickable after an error, so no refund can be submitted until the
        // screen is opened again.
        btn_submit.setClickable(false);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    static class GridViewHolder {
        ImageView imageView;

    }

    /**
     * Shows one cell per attached photo, plus an empty-string add slot while there are fewer than
     * three. For example, two photos give three cells with the add slot last; three photos give
     * three cells and no add slot.
     */
    private class MyGridViewAdapter extends BaseAdapter {
        private List<String> list = new ArrayList<String>();
        private AbsListView.LayoutParams layoutParams;

        MyGridViewAdapter() {
            list.addAll(photoPaths);
            Log.i(TAG, "MyGridViewAdapter: " + photoPaths.size());
            if (list.size() < 3) {
                list.add("");
            }

            // Square cell size: Variable.WIDTH minus 20 times Variable.DENSITY, divided by 4. With
            // WIDTH 1080 and DENSITY 3 this is (1080 − 60) / 4 = 255 px.
            int w = (int) ((Variable.WIDTH - 20 * Variable.DENSITY) / 4);
            layoutParams = new AbsListView.LayoutParams(w, w);
        }

        @Override
        public int getCount() {
            return list.size();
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
            ApplyRefundActivity.GridViewHolder holder;
            // Reuses recycled cells through the holder stored in the tag, so the inflate and
            // lookup run only for new cells.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.grid_item, null);
                holder = new ApplyRefundActivity.GridViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.photo_image);
                convertView.setLayoutParams(layoutParams);
                convertView.setTag(holder);
            } else {
                holder = (ApplyRefundActivity.GridViewHolder) convertView.getTag();
            }

            // Photo cells load the file. The empty add-slot marker loads nothing, which leaves the
            // plus icon set as both placeholder and error image, and that icon acts as the add
            // button.
            if (!TextUtils.isEmpty(list.get(position))) {
                Glide.with(ApplyRefundActivity.this)
                        .load(new File(list.get(position)))
                        .override(Variable.WIDTH / 4, Variable.WIDTH / 4)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .centerCrop()
                        .placeholder(R.mipmap.ic_jia)
                        .error(R.mipmap.ic_jia)
                        .into(holder.imageView);
            } else {
                Glide.with(ApplyRefundActivity.this)
                        .load("")
                        .override(Variable.WIDTH / 4, Variable.WIDTH / 4)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .centerCrop()
                        .placeholder(R.mipmap.ic_jia)
                        .error(R.mipmap.ic_jia)
                        .into(holder.imageView);
            }
            // Each cell passes its own position, and showSelectPicDialog(int) decides between
            // preview and add.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    showSelectPicDialog(position);
                }
            });

            return convertView;
        }
    }


    private void showSelectPicDialog() {
        String[] str = new String[]{"拍照", "从相册中选择"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(str, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 is the first entry, the camera. Any other choice opens the album.
                if (which == 0) {
                    fromCamera();
                } else {
                    fromAlbum();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    private void showSelectPicDialog(int position) {
        // A position inside photoPaths opens the preview and delete screen with every path;
        // otherwise the tap was on the add slot. For example, with two photos position 2 gives 2
        // >= 3, which is false, so the source dialog opens.
        if (photoPaths.size() >= position + 1) {
            Intent intent = new Intent(this, PreviewDeleteImageActivity.class);
            intent.putExtra("current_position", position);
            intent.putStringArrayListExtra("photos", photoPaths);
            startActivity(intent);
        } else {
            showSelectPicDialog();
        }
    }

    private void fromAlbum() {
        // Permission comes first. The picker itself is started from permissionsGrantededNext
        // through getphoto.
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera result comes back here; album picks arrive through the broadcast
        // receiver.
        if (resultCode == RESULT_OK && requestCode == FROM_CAMERA_CODE) {
            if (TextUtils.isEmpty(mTakePicPath)) {
                Toast.makeText(this, "照片路径异常,请重新拍照", Toast.LENGTH_SHORT).show();
            } else {
                photoPaths.add(mTakePicPath);
                createAddPhotoView();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a screen destroyed before initBroadCast ran.
        if (manager != null && receiver != null) {
            manager.unregisterReceiver(receiver);
        }
    }

    private void getphoto(int requestCode) {

        if (requestCode == 7) {
            // The output path is stored before launch, and the write grant flag lets the camera
            // app write to the URI built from it.
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                mTakePicPath = Utils.getCameraPath();
                Uri uri = CameraUtils.getOutputMediaFileUri(this, mTakePicPath);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, FROM_CAMERA_CODE);
            } else {
                Toast.makeText(this, "无拍照功能", Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == 6) {
            Intent intent = null;
            intent = new Intent(this, ImgFileListActivity.class);
            // The number of remaining slots. For example, one attached photo lets the picker
            // return two more.
            intent.putExtra("allow_count", MAX_SIZE - photoPaths.size());
            intent.putExtra("is_multi_photo", true);
            // Started without a result request; the chosen paths come back as the
            // add.business.select.image.action broadcast.
            startActivity(intent);
        }
    }

    private void upLoadReason(){
        JSONObject jsonObject = new JSONObject();
        // Joins the ids with commas, so ["a","b"] becomes "a,b". With no photos imageUrl stays
        // null, and JSONObject.put with a null value leaves attids out of the body.
        imageUrl = null;
        for (int i = 0; i < imagesPaths.size(); i++) {
            if (i == 0) {
                imageUrl = imagesPaths.get(i);
            } else {
                imageUrl = imageUrl + "," + imagesPaths.get(i);
            }
        }

        try {
            jsonObject.put("attids", imageUrl);
            jsonObject.put("orderNumber", ordernumber);
            jsonObject.put("refundReason", reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i(TAG, "upLoadReason: " + jsonObject.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://service.example:48081/h5Server/v1/Order/addOrderRefundment", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject jsonObjectUpLoadrepairs = new JSONObject(new String(responseBody));
                    Log.i(TAG, "onSuccess: jsonObjectUpLoadrepairs---" + jsonObjectUpLoadrepairs.toString());
                    // Only a returnCode of "OK" counts as success; any other code or a body that
                    // cannot be parsed shows the failure toast and keeps the screen open.
                    if (TextUtils.equals("OK", jsonObjectUpLoadrepairs.getString("returnCode"))) {
                        Toast.makeText(ApplyRefundActivity.this, "提交成功!", Toast.LENGTH_SHORT).show();
                        closeLoading();
                        Intent result = new Intent();
                        // Result code 1 with an empty intent tells the caller a refund was filed.
                        setResult(APPLY_TUIQIAN_RESULTCODE, result);
                        finish();

                    } else {
                        closeLoading();
                        Toast.makeText(ApplyRefundActivity.this, "提交失败!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    closeLoading();
                    Toast.makeText(ApplyRefundActivity.this, "提交失败!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                closeLoading();
                Toast.makeText(ApplyRefundActivity.this, "网络不稳定...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void upLoadPhoto() {
        // Per-submit state is reset so that a retry after a failed attempt starts with no ids and
        // the flag set again.
        imagesPaths.clear();
        isGoOnUpLoad = true;
        // With no photos the reason is posted straight away, without starting a thread.
        if(photoPaths.size()==0){
            imageUrl = "";
            upLoadReason();
        }else {
            new Thread(){
                @Override
                public void run() {
                    // Gives this worker thread a Looper, which Toast calls made from it need.
                    // The replies come on the main looper, so the loop at the end only runs what
                    // is queued already, and the thread then ends.
                    Looper.prepare();
                    // Reads and encodes each file on this thread and sends the requests one after
                    // another, without waiting for earlier replies.
                    for (int i = 0; i < photoPaths.size(); i++) {
                        // Once a failed reply has cleared the flag, the remaining photos are not
                        // sent.
                        if (isGoOnUpLoad == false) {
                            return;
                        }
                        String imgSrc = getImgSrc(photoPaths.get(i));
                        final JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("userid", SharePreferenceUtils.getAccessUserID());
                            jsonObject.put("imageCode", imgSrc);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://service.example:48081/h5Server/v1/foundation/upLoadPic", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, byte[] responseBody) {
                                try {
                                    JSONObject jsonObjectData = new JSONObject(new String(responseBody));
                                    Log.i(TAG, "onSuccess: jsonObjectData--" + jsonObjectData.toString());
                                    if(TextUtils.equals("OK",jsonObjectData.getString("returnCode"))){
                                        String data = jsonObjectData.getString("obj");
                                        if(!TextUtils.isEmpty(data)){
                                            imagesPaths.add(data);
                                            // The reason is posted only when the number of
                                            // returned ids equals the number of photos. For
                                            // example, with three photos the third successful
                                            // reply triggers it.
                                            if (imagesPaths.size() == photoPaths.size()) {
                                                upLoadReason();
                                            }
                                        }else {
                                            // Because this photo added no id, the count can never
                                            // reach the total, so the reason is not posted for
                                            // this attempt.
                                            isGoOnUpLoad = false;
                                            Toast.makeText(ApplyRefundActivity.this, "提交失败!", Toast.LENGTH_SHORT).show();
                                            closeLoading();
                                        }

                                    }else {
                                        isGoOnUpLoad = false;
                                        closeLoading();
                                        Toast.makeText(ApplyRefundActivity.this, "提交失败!", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    isGoOnUpLoad = false;
                                    closeLoading();
                                    Toast.makeText(ApplyRefundActivity.this, "提交失败!", Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                                isGoOnUpLoad = false;
                                closeLoading();
                                Toast.makeText(ApplyRefundActivity.this, "网络不稳定...", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                    Looper.myLooper().quitSafely();
                    Looper.loop();
                }
            }.start();
        }
    }


    /**
     * Reads the whole file, encodes it in base64 and prefixes a JPEG data-URL header, whatever the
     * file's real format.
     */
    public String getImgSrc(String path) {
        byte[] bytes = Utils.getFileToByte(path);
        final String base64Str = MD5AndBase64.base64fromBytes(bytes);
        return "data:image/jpeg;base64," + base64Str;
    }



    private void closeLoading() {
        loadingDialog.dismiss();
    }

    private void showLoading() {
        loadingDialog.setCanceledOnTouchOutside(false);//点击对话框外面不退出
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {//拦截返回键
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first back-key event (repeat count 0) is consumed, so the back key
                // cannot close the dialog while an upload is running. closeLoading is the only
                // path that dismisses it.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });
        Log.i(TAG, "showLoading: ");
        loadingDialog.show();//显示
    }
}
