/*
 * Collects a new car's plate number, contact phone, name, address and an optional licence photo,
 * checks them, and posts them to the server. The photo grid is rebuilt from photoPaths whenever
 * that list changes: after the camera returns, or when a local broadcast reports images picked or
 * a photo deleted. Both photo sources first go through a permission check, whose callback
 * permissionsGrantededNext sends request code 7 to the camera and 6 to the album. Submitting
 * checks the fields in order and shows a loading dialog. If a photo is held, it uploads the first
 * one as a base64 data URI, then sends the car record with the returned picture URL; otherwise it
 * sends the record with null.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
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
import com.jalmetec.smartfamily.Utils.PhoneFormatCheckUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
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

/**
 * 新增车辆
 * 
 */
public class AddCarActivity extends CheckPermissionsActivity {
    /**
     * Request code for the camera intent; onActivityResult accepts a result only when it carries
     * this code together with RESULT_OK.
     */
    private static final int FROM_CAMERA_CODE = 100;
    private static final String TAG = "sjc------------";
    /**
     * Cap on licence photos; the album screen is told it may pick MAX_SIZE minus the number
     * already held, so with one photo held it is passed 0.
     */
    private static final int MAX_SIZE = 1;
    /**
     * Set as the result before finishing after a successful submission, so the calling screen can
     * tell from the code alone that a car was added.
     */
    public static final int MYCAR_ADDCAR_RESULTCODE = 1;

    @BindView(R.id.et_addcar_carId)
    EditText et_carId;
    @BindView(R.id.et_addcar_phone)
    EditText et_phone;
    @BindView(R.id.et_addcar_name)
    EditText et_name;
    @BindView(R.id.et_addcar_address)
    EditText et_address;
    @BindView(R.id.gv_addcar_licensephoto)
    HomeGridView gv_licensephoto;

    private Context context;
    /**
     * Local file paths of chosen photos, shared by the grid adapter, the broadcast receiver, the
     * preview screen and the upload; only index 0 is ever uploaded.
     */
    private ArrayList<String> photoPaths = new ArrayList<String>();
    /**
     * carId, phone, name and address are snapshotted from the inputs by initEdit on each submit;
     * mTakePicPath holds the file the camera is told to write, so onActivityResult can add it.
     */
    private String carId, phone, name, address, mTakePicPath;
    /**
     * manager and receiver are kept as fields so onDestroy can unregister the same receiver from
     * the same manager.
     */
    private LocalBroadcastManager manager;
    private BroadcastReceiver receiver;
    private LoadingDialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car);
        // Binding must come before initView and initdata, because createAddPhotoView uses
        // gv_licensephoto.
        ButterKnife.bind(this);
        setTitle("新增车辆");
        context=this;
        initView();
        initdata();
    }

    private void initView() {
        // Shown by showLoading when a submission starts, and dismissed by closeLoading in each
        // response branch of the upload chain.
        loadingDialog = new LoadingDialog(this, R.style.loadingDialog, "提交中...");
    }

    /**
     * Values are trimmed, so input made only of spaces counts as empty in the checks in onClick.
     */
    private void initEdit() {
        carId = et_carId.getText().toString().trim();
        phone = et_phone.getText().toString().trim();
        name = et_name.getText().toString().trim();
        address = et_address.getText().toString().trim();
    }

    @Override
    protected void permissionsGrantededNext(int requestCode) {
        // 6: storage permission, 7: camera permission
        if (requestCode == 6) {
            getphoto(requestCode);
        } else if (requestCode == 7) {
            getphoto(requestCode);
        }
    }

    private void initdata() {
        // Draws the grid once before any photo exists, so the single add cell is visible from the
        // start.
        createAddPhotoView();
        initBroadCast();
    }


    private void initBroadCast() {
        // Only broadcasts sent through LocalBroadcastManager with one of the two action strings
        // below reach this receiver.
        manager = LocalBroadcastManager.getInstance(MyApp.getMycontext());
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A deletion removes the path at delete_position and redraws the grid from the
                // shortened list.
                if (intent.getAction().equals("action.delete")) {
                    int position = intent.getIntExtra("delete_position", -1);
                    photoPaths.remove(position);
                    createAddPhotoView();
                } else if (intent.getAction().equals("add.business.select.image.action")) {
                    List<String> list = intent.getStringArrayListExtra("photos");
                    if (list != null && list.size() > 0) {
                        photoPaths.addAll(list);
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

    /**
     * Copies photoPaths at construction time, so later changes to the list only show after
     * createAddPhotoView builds a new adapter.
     */
    private class MyGridViewAdapter extends BaseAdapter {
        private List<String> list = new ArrayList<>();
        private AbsListView.LayoutParams layoutParams;

        MyGridViewAdapter() {
            list.addAll(photoPaths);
            Log.i(TAG, "MyGridViewAdapter: " + photoPaths.size());
            // With no photos, one empty entry stands in as the add cell; once a photo is held no
            // add cell is appended, so every cell opens the preview.
            if (list.size() < 1) {
                list.add("");
            }
            // Square cell side is a quarter of Variable.WIDTH less 20 density-scaled units; for
            // example WIDTH 1080 and DENSITY 3 give (1080 - 60) / 4 = 255 px.
            int width = (int) ((Variable.WIDTH - 20 * Variable.DENSITY) / 4);
            layoutParams = new AbsListView.LayoutParams(width, width);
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
            GridViewHolder holder;
            // Inflates and sizes a cell only when none is recycled, then recovers the holder from
            // the view tag on reuse.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.grid_item, null);
                holder = new GridViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.photo_image);
                convertView.setLayoutParams(layoutParams);
                convertView.setTag(holder);
            } else {
                holder = (GridViewHolder) convertView.getTag();
            }

            // Real paths load the file at a quarter of Variable.WIDTH, centre-cropped; the empty
            // entry loads "", so the cell shows ic_jia, which is both placeholder and error image.
            if (!TextUtils.isEmpty(list.get(position))) {
                Glide.with(AddCarActivity.this).load(new File(list.get(position)))
                        .override(Variable.WIDTH / 4, Variable.WIDTH / 4)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .centerCrop()
                        .placeholder(R.mipmap.ic_jia)
                        .error(R.mipmap.ic_jia)
                        .into(holder.imageView);
            } else {
                Glide.with(AddCarActivity.this).load("")
                        .override(Variable.WIDTH / 4, Variable.WIDTH / 4)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .centerCrop()
                        .placeholder(R.mipmap.ic_jia)
                        .error(R.mipmap.ic_jia)
                        .into(holder.imageView);
            }

            // The listener is set on every bind, so a recycled view reports the position it
            // currently shows.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
     * Each call makes a new adapter, which copies photoPaths again; call it after every change to
     * that list.
     */
    private void createAddPhotoView() {
        MyGridViewAdapter adapter = new MyGridViewAdapter();
        gv_licensephoto.setAdapter(adapter);
    }

    /**
     * Item 0 picks the camera and any other item picks the album; both only request a permission,
     * and the launch happens later in permissionsGrantededNext.
     */
    private void showSelectPicDialog() {
        String[] items = new String[]{"拍照", "从相册中选择"};

        AlertDialog.Builder builder = new AlertDialog.Builder(AddCarActivity.this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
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
        // A cell holds a real photo when position + 1 is at most the list size: with one photo,
        // position 0 previews; with none, the add cell at position 0 opens the picker.
        if (photoPaths.size() >= position+1) {
            Intent intent = new Intent(AddCarActivity.this, PreviewDeleteImageActivity.class);
            intent.putExtra("current_position", position);
            // Passes the whole list and the tapped index; a deletion comes back as the
            // action.delete broadcast, not as an activity result.
            intent.putStringArrayListExtra("photos", photoPaths);
            startActivity(intent);
        } else {
            showSelectPicDialog();
        }
    }

    private void fromAlbum() {
        getReadWritePermmission();
    }

    private void fromCamera() {
        getCameraPermmission();
    }

    private void getCameraPermmission() {
        // Codes 7 and 6 must match the values tested in permissionsGrantededNext and getphoto.
        checkPermissions(7, PERMISSIONS_CAMERA);
    }

    private void getReadWritePermmission() {
        checkPermissions(6, PERMISSIONS_STORAGE);
    }

    /**
     * Code 7 launches the camera to write a new file, and code 6 opens the album screen; their
     * results arrive through onActivityResult and the broadcast receiver.
     */
    private void getphoto(int requestCode) {
        if (requestCode == 7) {
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Stored before launch because the result intent is never read; the photo is found
                // only through this path.
                mTakePicPath = Utils.getCameraPath();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtils.getOutputMediaFileUri(context, mTakePicPath));
                // Lets the camera app write to the output URI passed in the extra above.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, FROM_CAMERA_CODE);
            } else {
                Toast.makeText(this, "无拍照功能", Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == 6) {
            Intent i = new Intent(this, ImgFileListActivity.class);
            i.putExtra("allow_count", MAX_SIZE-photoPaths.size());
            // Single selection, with allow_count limiting how many more photos the album screen
            // may return.
            i.putExtra("is_multi_photo", false);
            startActivity(i);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == FROM_CAMERA_CODE) {
            // Without a stored path there is no file to add, so the user is asked to take the
            // photo again.
            if (TextUtils.isEmpty(mTakePicPath)) {
                Toast.makeText(this, "照片路径异常,请重新拍照", Toast.LENGTH_SHORT).show();
                return;
            }
            photoPaths.add(mTakePicPath);
            createAddPhotoView();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters so the receiver, which refers to this activity's list and grid, stops
        // getting broadcasts after destroy.
        if (manager != null && receiver != null) {
            manager.unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @OnClick(R.id.btn_addcar_submit)
    public void onClick() {
        initEdit();
        if (TextUtils.isEmpty(carId)) {
            Toast.makeText(AddCarActivity.this, "请输入车牌号!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!(PhoneFormatCheckUtils.isCarnumberNO(carId))) {
            Toast.makeText(AddCarActivity.this, "输入的车牌号不合法!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(AddCarActivity.this, "请输入手机号!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!(PhoneFormatCheckUtils.isPhoneLegal(phone))) {
            Toast.makeText(AddCarActivity.this, "输入的手机号不合法!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(AddCarActivity.this, "请输入姓名!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(AddCarActivity.this, "请输入住址!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Shown once here; whichever callback ends the request chain must close it.
        showLoading();
        // With a photo, the upload runs first and upCarInfo follows only from its success; without
        // one, the record is sent straight away with a null picture URL.
        if (photoPaths.size() > 0) {
            upLoadPhoto();
        } else {
            upCarInfo(null);
        }
    }

    /**
     * 上传图片
     */
    private void upLoadPhoto(){
        // Request body holds the user id and the first photo as a data URI built by getImgSrc.
        JSONObject jsonObjectUpLoadPhoto = new JSONObject();
        try {
            jsonObjectUpLoadPhoto.put("userid", SharePreferenceUtils.getAccessUserID());
            jsonObjectUpLoadPhoto.put("imageCode", getImgSrc(photoPaths.get(0)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "upLoadPhoto: jsonObjectUpLoadPhoto--" + jsonObjectUpLoadPhoto.toString());
        String url = "https://server.example:48081/h5Server/v1/foundation/upLoadPic";
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), url, jsonObjectUpLoadPhoto.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject jsonObjectData = new JSONObject(new String(responseBody));
                    Log.i(TAG, "onSuccess: jsonObjectData--"+jsonObjectData.toString());
                    // Success needs returnCode "OK" and a non-empty obj, which is passed on as the
                    // picture URL; upCarInfo then closes the dialog itself, so this branch leaves
                    // it open.
                    if (TextUtils.equals("OK",jsonObjectData.getString("returnCode"))) {
                        String picUrl=jsonObjectData.getString("obj");
                        if (TextUtils.isEmpty(picUrl)) {
                            Toast.makeText(AddCarActivity.this, "提交失败!", Toast.LENGTH_SHORT).show();
                            closeLoading();
                        } else {
                            upCarInfo(picUrl);
                        }
                    } else {
                        closeLoading();
                        Toast.makeText(AddCarActivity.this, "提交失败!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Covers a body that is not JSON or lacks the returnCode or obj key, ending
                    // the chain with the dialog closed.
                    closeLoading();
                    Toast.makeText(AddCarActivity.this, "提交失败!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Log.i(TAG, "onFailure: "+error.getMessage());
                closeLoading();
                Toast.makeText(AddCarActivity.this, "网络不稳定...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 新增车辆请求
     */
    private void upCarInfo(String picUrl){
        JSONObject jsonObjectUpCarInfo = new JSONObject();
        try {
            jsonObjectUpCarInfo.put("createUser", SharePreferenceUtils.getAccessUserID());
            jsonObjectUpCarInfo.put("plateNo", carId);
            jsonObjectUpCarInfo.put("linkMan", name);
            jsonObjectUpCarInfo.put("linkManTel", phone);
            jsonObjectUpCarInfo.put("linkManAddress", address);
            // JSONObject.put with a null value removes the key, so a submission without a photo
            // sends no drivingLicensePhoto field.
            jsonObjectUpCarInfo.put("drivingLicensePhoto", picUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "upLoadTalk: jsonObjectUpCarInfo--" + jsonObjectUpCarInfo.toString());
        String url="https://server.example:48081/h5Server/v1/Car/addCarOwnerRegistration";
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), url, jsonObjectUpCarInfo.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                // Closed before parsing, so the dialog goes away on every reply, including
                // unparseable ones.
                closeLoading();
                try {
                    JSONObject jsonObjectData = new JSONObject(new String(responseBody));
                    Log.i(TAG, "onSuccess: jsonObjectUpCarInfo---"+jsonObjectData.toString());
                    String returnCode=jsonObjectData.getString("returnCode");
                    if (TextUtils.equals("OK", returnCode)) {
                        Toast.makeText(AddCarActivity.this, "提交成功!", Toast.LENGTH_SHORT).show();
                        // An empty intent; the caller can only go by the result code.
                        setResult(MYCAR_ADDCAR_RESULTCODE, new Intent());
                        finish();
                    } else if(TextUtils.equals("FAIL",returnCode)){
                        if (!jsonObjectData.isNull("errMessage")) {
                            String errMessage = jsonObjectData.getString("errMessage");
                            Toasts.showShort(AddCarActivity.this,errMessage);
                        }
                    }else {
                        Toast.makeText(AddCarActivity.this, "提交失败!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(AddCarActivity.this, "提交失败!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                closeLoading();
                Log.i(TAG, "onFailure: " + error.getMessage());
                Toast.makeText(AddCarActivity.this, "网络不稳定...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public String getImgSrc(String imgPath) {
        // Reads the whole file into bytes, base64-encodes them and prefixes a JPEG data URI
        // header, whatever the file's real format.
        String strImg="data:image/jpeg;base64,"+ MD5AndBase64.base64fromBytes(Utils.getFileToByte(imgPath));
        return strImg;
    }

    private void closeLoading() {
        loadingDialog.dismiss();
    }

    private void showLoading() {
        // Touching outside the dialog does not dismiss it.
        loadingDialog.setCanceledOnTouchOutside(false);
        // Only back-key events with repeat count 0 are consumed; held-key repeats and other keys
        // fall through to the dialog's default handling.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // swallow the first back press while loading
                return keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0;
            }
        });
        loadingDialog.show();
    }
}
