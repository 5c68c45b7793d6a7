/*
 * Collects a resident's details for binding to a community and posts them as one JSON form, with
 * at most one photo sent inline. onCreate reads the community and area extras from the starting
 * intent and splits the area text on "▶" into a building label and an address. The submit button
 * checks the name and phone, then upload builds the JSON and sends it through xUtils. The camera
 * result and a local broadcast receiver (album picks, preview deletions) both change photoPaths,
 * and each change rebuilds the grid adapter from that list. The camera and album flows start only
 * from permissionsGrantededNext, once checkPermissions grants the matching request code.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import com.jalmetec.smartfamily.Utils.AppManager;
import com.jalmetec.smartfamily.Utils.MD5AndBase64;
import com.jalmetec.smartfamily.Utils.ParamsUtils;
import com.jalmetec.smartfamily.Utils.PhoneFormatCheckUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.ImgFileListActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.PreviewDeleteImageActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.Variable;
import com.jalmetec.smartfamily.ui.view.HomeGridView;
import com.jalmetec.smartfamily.ui.widget.LoadingDialog;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * onViewClicked  提交绑定申请
 */

public class BindingCommunityActivity extends CheckPermissionsActivity {

    @BindView(R.id.img_shequ)
    ImageView imgShequ;
    @BindView(R.id.tv_community)
    TextView tvCommunity;
    @BindView(R.id.et_phome)
    TextView etPhome;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.sp_personnel_type)
    StringPickerView spPersonnelType;
    @BindView(R.id.sp_paper_type)
    StringPickerView spPaperType;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.gv_phone_comit)
    HomeGridView gvPhoneComit;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.type_zj)
    TextView typeZj;
    @BindView(R.id.Community_info)
    TextView Community_info;
    @BindView(R.id.btn_reqairs_comit)
    Button btnReqairsComit;
    /**
     * Taken from intent extras; communityId and a non-empty areaId must be decimal integer strings
     * because upload parses them with Integer.parseInt.
     */
    private String companyCode;
    private String communityId;
    private String areaId;
    private LocalBroadcastManager manager;
    private LoadingDialog loadingDialog;
    private BroadcastReceiver receiver;
    /**
     * Local file paths of the chosen images; only the first one is encoded and sent, and the grid
     * adapter is rebuilt from this list.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    private ArrayList<String> imagesPaths = new ArrayList<String>();
    private MyGridViewAdapter adapter;
    /**
     * Request code for the camera intent; onActivityResult only acts on results carrying it.
     */
    private static final int FROM_CAMERA_CODE = 100; //拍照得到图片
    private String communityName;
    private String areaName;
    /**
     * The album picker is told it may add MAX_SIZE minus the current photo count.
     */
    private static final int MAX_SIZE = 1;//最大支持一张
    /**
     * Set just before the camera starts and read back in onActivityResult, because the camera
     * writes to this file instead of returning data.
     */
    private String mTakePicPath;
    private boolean isGoOnUpLoad = true;
    private String areaName_number;
    private String houseareaName;
    /**
     * Starts empty because onCreate builds it with +=; with null the text would begin with "null".
     */
    private String address = "";
    private String et_name;
    private String et_phone;
    private String et_idnumber;
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_community);
        ButterKnife.bind(this);
        setTitle("绑定社区");
        // Extras must be present and must include "stringBuffer", otherwise the split below throws
        // a NullPointerException.
        Bundle extras = getIntent().getExtras();
        companyCode = extras.getString("companyCode");
        communityId = extras.getString("communityId");
        areaId = extras.getString("areaId");
        communityName = extras.getString("communityName");
        areaName = extras.getString("stringBuffer");

        //拿到的电话号码
        String accessUserPhone = SharePreferenceUtils.getAccessUserPhone();
        etPhome.setText(accessUserPhone);
        Log.i("dev----------", "communityName==" + areaName);

        //楼宇
        String[] split = areaName.split("▶");
        if (split.length > 0) {
            tvCommunity.setText(communityName + split[0]);
        }
        //地址
        if (split.length > 1) {
            for (int i = 1; i < split.length; i++) {
                // The last piece gets no trailing separator, so "B▶C" is built rather than "B▶C▶".
                if (i == split.length - 1) {
                    address += split[i];
                } else {
                    address += split[i] + "▶";
                }

                Log.i("dev----------", "split[i]" + address.toString());
            }
        }
        Log.i("dev----------", "address==" + address);
        Community_info.setText(address);

        // initView runs first so loadingDialog exists before any submit can call showLoading.
        initView();
        initdata();
    }

    private void initdata() {
        //加载添加图片的view
        createAddPhtoView();
        initBroadCast();
    }

    /**
     * 创建添加图片的view
     */
    private void createAddPhtoView() {
        //添加图片
        adapter = new MyGridViewAdapter();
        gvPhoneComit.setAdapter(adapter);
    }

    private void initView() {
        //提交loading
        loadingDialog = new LoadingDialog(this, R.style.loadingDialog, "提交中...");
        // upload sends the picker index plus one, so list order sets the codes: 业主=1, 租户=2, and
        // 身份证=1, 护照=2, 台胞=3.
        ArrayList<String> businessList = new ArrayList<>();
        businessList.add("业主");
        businessList.add("租户");
        spPersonnelType.setEntriesList(businessList);
        ArrayList<String> paperList = new ArrayList<>();
        paperList.add("身份证");
        paperList.add("护照");
        paperList.add("台胞");
        spPaperType.setEntriesList(paperList);
    }

    /**
     * Both toasts can show at once when name and phone are both bad; the ID number is not checked
     * and may be sent empty.
     */
    @OnClick(R.id.btn_reqairs_comit)
    public void onViewClicked() {
        //名字
        et_name = etName.getText().toString().trim();
        //电话号码
        et_phone = etPhome.getText().toString().trim();
        //身份证号
        et_idnumber = etIdNumber.getText().toString().trim();
        //verify values
        if (TextUtils.isEmpty(et_name) || !PhoneFormatCheckUtils.isPhoneLegal(et_phone)) {
            if (TextUtils.isEmpty(et_name)) {
                ToastUtils.show(this, "名字不能为空");
            }
            if (!PhoneFormatCheckUtils.isPhoneLegal(et_phone)) {
                ToastUtils.show(this, "请输入正确的手机号码");
            }
        } else {
            //upload pic
            upLoadPhoto();
        }
    }

    /*
    上传表单
     */
    private void upload() {
        //the loading dialog show
        showLoading();

        // Zero-based indexes of the current picker selections.
        int personType = spPersonnelType.getSelectItem();
        int paperType = spPaperType.getSelectItem();
        String url = "https://manager.community.example/community.manage-app/communityClient/app/clientBindUpload";
        RequestParams params = new ParamsUtils(url).getParams();
        // Fixed client descriptor plus the session id from LoginUserManager go as headers on every
        // submit.
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid", LoginUserManager.getInstance().getSid());
        JSONObject jsonObject = new JSONObject();
        try {
            //名字
            jsonObject.put("name", et_name);
            jsonObject.put("mobile", et_phone);
            // Converts the zero-based picker index to the one-based code described in initView.
            jsonObject.put("peopleType", personType + 1);
            jsonObject.put("certificatesType", paperType + 1);
            jsonObject.put("certificatesNo", et_idnumber);
            // The photo is optional; when present, the first path is read and sent as a base64
            // data URI by getImgSrc.
            jsonObject.put("img", photoPaths.isEmpty() ? "" : getImgSrc(photoPaths.get(0)));
            jsonObject.put("companyCode", companyCode);
            jsonObject.put("companyCode", companyCode);
            jsonObject.put("communityId", Integer.parseInt(communityId));
            // The area is optional and the key is left out entirely when there is no areaId.
            if (areaId != null && !TextUtils.isEmpty(areaId)) {
                jsonObject.put("areaId", Integer.parseInt(areaId));
            }

            jsonObject.put("address", address);
            jsonObject.put("appBindId", 0);
            jsonObject.put("appuserid", LoginUserManager.getInstance().getUsername());
            jsonObject.put("facePath", "");
            jsonObject.put("useFace", "");
            // The whole JSON object travels as a single form field named "params".
            params.addBodyParameter("params", jsonObject.toString());
            Log.i("dev----------", "jsonObject==" + jsonObject.toString());
            x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        // The dialog is closed before branching, so it goes away whether the
                        // server accepts or rejects the request.
                        closeLoading();
                        // On success this screen and GarrisonBindingActivity are both finished
                        // through AppManager; on rejection the server's errorMessage is shown and
                        // the user can resubmit.
                        if (jsonObject.getBoolean("success")) {
                            ToastUtils.show(BindingCommunityActivity.this, "上传成功");
                            //跳转页面
                            finish();
                            AppManager.getAppManager().finishActivity(GarrisonBindingActivity.class);
                        } else {
                            ToastUtils.show(BindingCommunityActivity.this, jsonObject.getString("errorMessage"));
                        }
                        Log.e("dev----------", "上传图片" + jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that is not JSON or lacks "success" closes the dialog and shows
                        // a generic failure toast.
                        closeLoading();
                        ToastUtils.show(BindingCommunityActivity.this, "上传失败");
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Transport errors only dismiss the dialog and log; the user gets no toast.
                    closeLoadingDialog();
                    Log.e("dev----------", "上传图片onError" + ex.toString());
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    closeLoadingDialog();
                    Log.e("dev----------", "上传图片onCancelled" + cex.toString());
                }

                @Override
                public void onFinished() {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            // showLoading already ran, so the dialog must be closed here too or it would stay on
            // screen.
            closeLoading();
        }
    }

    /*
     * 上传图片
     * */
    private void upLoadPhoto() {
        // Resets upload state and goes straight to the form submit; no separate image request is
        // made.
        imagesPaths.clear();
        isGoOnUpLoad = true;

        // The photo is optional: upload() sends the first one when there is one.
        upload();
    }

    private void initBroadCast() {
        // Registered on the application context's local manager and unregistered in onDestroy.
        manager = LocalBroadcastManager.getInstance(MyApp.getMycontext());
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The preview screen sends the index of the deleted image; it is removed from
                // photoPaths and the grid is rebuilt.
                if (intent.getAction().equals("action.delete")) {//删除图片广播
                    int delete_position = intent.getIntExtra("delete_position", -1); //-1代表获取失败
                    photoPaths.remove(delete_position);
                    createAddPhotoView();
                } else if (intent.getAction().equals("add.business.select.image.action")) {
                    // The album picker sends the chosen paths, which are appended; an empty or
                    // missing list leaves photoPaths unchanged.
                    ArrayList<String> photolist = intent.getStringArrayListExtra("photos");
                    if (photolist != null && photolist.size() > 0) {
                        photoPaths.addAll(photolist);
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

    /**
     * Builds a new adapter instead of notifying the old one, because each adapter copies
     * photoPaths when it is created.
     */
    private void createAddPhotoView() {
        //添加图片
        adapter = new MyGridViewAdapter();
        gvPhoneComit.setAdapter(adapter);
    }


    /**
     * Caches the item's ImageView so recycled grid cells skip findViewById.
     */
    static class GridViewHolder {
        ImageView imageView;
    }

    /**
     * Shows one cell per photo, or a single add cell when there are none.
     */
    private class MyGridViewAdapter extends BaseAdapter {

        private List<String> list = new ArrayList<>();
        private AbsListView.LayoutParams layoutParams;

        public MyGridViewAdapter() {
            // Copies the list, so later changes to photoPaths show only after the adapter is
            // rebuilt.
            list.addAll(photoPaths);
            Log.i("dev----------", "MyGridViewAdapter: " + photoPaths.size());
            // An empty string marks the add cell; it exists only when photoPaths is empty, so with
            // MAX_SIZE 1 the add cell and a photo never appear together.
            if (list.size() < 1) {
                list.add("");
            }

            // Four cells per row after 20dp of margins; for example, with WIDTH 1080 and DENSITY
            // 3: (1080 - 60) / 4 = 255 px square.
            int itemlength = (int) ((Variable.WIDTH - 20 * Variable.DENSITY) / 4);
            layoutParams = new AbsListView.LayoutParams(itemlength, itemlength);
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
            GridViewHolder holder = null;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.grid_item, null);
                holder = new GridViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.photo_image);
                convertView.setLayoutParams(layoutParams);
                convertView.setTag(holder);
            } else {// 得到存储的布局管理器
                holder = (GridViewHolder) convertView.getTag();
            }

            // A real path loads the file; the empty add marker loads nothing, so the ic_jia
            // placeholder/error icon is shown in its place.
            if (!TextUtils.isEmpty(list.get(position))) {
                Glide.with(BindingCommunityActivity.this).load(new File(list.get(position))).override(Variable.WIDTH / 4, Variable.WIDTH / 4).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().placeholder(R.mipmap.ic_jia).error(R.mipmap.ic_jia).into(holder.imageView);
            } else {
                Glide.with(BindingCommunityActivity.this).load("").override(Variable.WIDTH / 4, Variable.WIDTH / 4).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().placeholder(R.mipmap.ic_jia).error(R.mipmap.ic_jia).into(holder.imageView);
            }

            // The listener is set again on every bind, so a recycled cell reports its current
            // position.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelectPicDialog(position);
                }
            });

            return convertView;
        }
    }

    /**
     * 显示选择对话框
     */
    private void showSelectPicDialog() {
        // Index 0 starts the camera flow; any other choice starts the album flow.
        String[] arr = new String[]{"拍照", "从相册中选择"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(arr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (0 == which)
                    fromCamera();
                else
                    fromAlbum();
            }
        });
        builder.create().show();
    }


    /**
     * 显示选择对话框
     * 大于当前容量的时候，会打开选择图片的界面
     * 小于等于的时候，去到图片预览删除界面
     *
     * @param position 点击选中的图片位置
     */
    private void showSelectPicDialog(int position) {
        // A position inside photoPaths opens preview/delete; the add cell's position is past the
        // end and opens the source chooser. Example: with one photo, position 0 gives 1 >= 1, so
        // preview; with none, the add cell at 0 gives 0 >= 1, so chooser.
        if (photoPaths.size() >= position + 1) {
            Intent intent = new Intent(this, PreviewDeleteImageActivity.class);
            intent.putExtra("current_position", position);
            intent.putStringArrayListExtra("photos", photoPaths);
            startActivity(intent);
        } else {
            showSelectPicDialog();
        }
    }

    /*
     * 从相册选择
     */
    private void fromAlbum() {
        getReadWritePermmission();
    }

    /*
     * 从摄像头
     *  调用相机
     */
    private void fromCamera() {
        getCameraPermmission();
    }

    /*
     * 获取拍摄的权限
     */
    private static final int REQUEST_CAMERA = 7;

    /**
     * The code passed here is the one permissionsGrantededNext receives, so it must stay distinct
     * from REQUEST_READ_WRITE.
     */
    private void getCameraPermmission() {
        checkPermissions(REQUEST_CAMERA, PERMISSIONS_CAMERA);
    }

    /*
     * 获取读取sd卡的权限
     */
    private static final int REQUEST_READ_WRITE = 6;

    private void getReadWritePermmission() {
        checkPermissions(REQUEST_READ_WRITE, PERMISSIONS_STORAGE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures are ignored; album picks never arrive here because the
        // picker is started without a result and reports by broadcast.
        if (resultCode == RESULT_OK) {
            if (FROM_CAMERA_CODE == requestCode) {
                if (TextUtils.isEmpty(mTakePicPath)) {
                    Toast.makeText(this, "照片路径异常,请重新拍照", Toast.LENGTH_SHORT).show();
                    return;
                }
                photoPaths.add(mTakePicPath);
                createAddPhotoView();
            }

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard covers a destroy before initBroadCast ran, when there is nothing to
        // unregister.
        if (manager != null && receiver != null) {
            manager.unregisterReceiver(receiver);
        }
    }

    @Override
    protected void permissionsGrantededNext(int requestCode) {
        // Only the two photo request codes lead on to getphoto; any other grant is ignored here.
        if (requestCode == REQUEST_CAMERA || requestCode == REQUEST_READ_WRITE) {
            getphoto(requestCode);
        }
    }

    private void getphoto(int requestCode) {
        if (requestCode == REQUEST_CAMERA) {
            // Devices without a camera get a toast instead of an intent that nothing could handle.
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                // 创建Intent，用于打开手机自带相机进行拍照
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //防止图片名字一样第一次打开照相后后面打开显示的是同一张照片。
                if (!new File(Utils.getpath() + "compress/").exists()) {
                    new File(Utils.getpath() + "compress/").mkdirs();
                }
                // The timestamp (down to milliseconds) gives each capture a new file, so an
                // earlier shot is not shown again.
                mTakePicPath = Utils.getpath() + "compress/" + new SimpleDateFormat("yyyyMMdd_HHmmssSS").format
                        (new Date()) + ".jpg";
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTakePicPath)));
                startActivityForResult(intent, FROM_CAMERA_CODE);
            } else {
                Toast.makeText(this, "无拍照功能", Toast.LENGTH_SHORT).show();
            }
        }
        // The album picker is limited to the remaining slots; with MAX_SIZE 1 and the add cell
        // shown only when empty, it is asked for 1 image.
        if (requestCode == REQUEST_READ_WRITE) {
            Intent intent = new Intent(this, ImgFileListActivity.class);
            intent.putExtra("allow_count", MAX_SIZE - photoPaths.size());
            intent.putExtra("is_multi_photo", true);
            startActivity(intent);
        }
    }

    /**
     * 关闭加载进度
     */
    private void closeLoading() {
        loadingDialog.dismiss();
    }

    /*
    显示加载条
     */
    private void showLoading() {
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes the first back press so a submit in progress cannot be dismissed with
                // back; repeated key events fall through to the default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        Log.i("dev----------", "showLoading: ");
        loadingDialog.show();
    }

    //上传图片地址单独转化
    public String getImgSrc(String imgPath) {
        // Reads the whole file into memory and labels it JPEG whatever its real format.
        byte[] bytes = Utils.getFileToByte(imgPath);
        return "data:image/jpeg;base64," + MD5AndBase64.base64fromBytes(bytes);
    }
}
