/*
 * Collects a public repair report (a title, content, a task type chosen from a picker, and up to
 * six photos) and submits it to the server. On create it fills in the user's head image, name and
 * address from the application object, and fetches the task types into two lists kept in the same
 * order, so the picker's index selects the type id. Photos arrive from the camera result, or
 * through local broadcasts sent by the album and preview-delete screens, and the grid adapter is
 * rebuilt from photoPaths after each change. Submitting checks the fields, shows a loading dialog
 * the user cannot dismiss, and uploads each photo as a base64 data URI. When every photo has a
 * returned server path, it posts the report with those paths joined by commas, and on success
 * clears the form and opens the repair record screen.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.CheckPermissionsActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.CameraUtils;
import com.jalmetec.smartfamily.Utils.MD5AndBase64;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.TypeBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.view.HomeGridView;
import com.jalmetec.smartfamily.ui.widget.LoadingDialog;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on CheckPermissionsActivity for checkPermissions, the permission arrays, iv_right_icom,
 * isrightshow and rightBtnClick; granted permissions come back through permissionsGrantededNext
 * with the request code that was passed in.
 */
public class PublicRepairsActivity extends CheckPermissionsActivity {

    private static final String TAG = "sjc------------";
    @BindView(R.id.et_publicrepairs_title)
    EditText et_title;
    @BindView(R.id.et_publicrepairs_content)
    EditText et_content;
    private String title, content;
    @BindView(R.id.gv_phone_comit)
    HomeGridView gvPhoneComit;
    /**
     * Photo cap: the grid shows its add tile only while fewer photos than this are chosen, and the
     * album is told to allow only the slots left.
     */
    private static final int MAX_SIZE = 6;
    /**
     * Request code for the camera intent, matched in onActivityResult to tell the capture apart
     * from other results.
     */
    private static final int FROM_CAMERA_CODE = 100;
    private static final int UPDATE_UI = 0x1;
    /**
     * Set in getphoto just before the camera is launched and read back in onActivityResult, so it
     * must survive until the capture returns.
     */
    private String mTakePicPath;    //照片路径
    /**
     * Local file paths of the chosen photos in display order; the grid, the preview screen, the
     * album limit and the upload loop all read this list.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Server paths returned by photo uploads, added in the order replies arrive; the report is
     * posted once its size reaches the size of photoPaths.
     */
    private ArrayList<String> imagesPaths = new ArrayList<>();
    /**
     * Cleared by any failed upload reply; the upload loop checks it before sending each further
     * photo.
     */
    private boolean isGoOnUpLoad = true;
    private LocalBroadcastManager manager;
    private BroadcastReceiver receiver;
    private MyGridViewAdapter adapter;
    private LoadingDialog loadingDialog;
    @BindView(R.id.sp_addcheck_type)
    StringPickerView stringPickerView;
    @BindView(R.id.user_img)
    ImageView user_img;
    @BindView(R.id.tv_name)
    TextView textname;
    @BindView(R.id.tv_address)
    TextView tv_address;
    private String imageUrl;
    private UserInfoBean userInfoBean;
    /**
     * Filled together with names from the same reply, so index i of the picker's entries always
     * refers to listtype.get(i).
     */
    private ArrayList<TypeBean> listtype = new ArrayList<>();
    private ArrayList<String> names = new ArrayList<>();
    @BindView(R.id.relati_type)
    RelativeLayout relati_type;
    MyApp myApp;
    /**
     * initView runs before the rest because it creates the loading dialog that showLoading and
     * closeLoading use later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_repairs);
        ButterKnife.bind(this);
        setTitle("公共报修");
        isrightshow(true);
        initView();
        initdata();

        requestType();
        setUserInfo();
    }

    //获取用户信息
    private void setUserInfo() {
        // getUserInfoBean() is expected to return a bean here; every field below is read from it
        // without a null check.
        myApp = (MyApp) getApplication();
        userInfoBean = myApp.getUserInfoBean();
        String photo = userInfoBean.getPhoto();
        // The stored photo is a path appended to the server host; if loading fails, the default
        // head image is shown.
        Glide.with(MyApp.getMycontext()).load("https://www.repairs-service.example:48888" + photo).error(
                R.mipmap.im_headzw).into(user_img);
        String buildingName = userInfoBean.getBuildingName();//楼号
        String communityName = userInfoBean.getCommunityName();//区域名
        String userNickName = userInfoBean.getUserNickName();

        // The address shows only when both parts exist; for example, community "A" and building
        // "3" give "A-3", and a missing part leaves the field blank.
        if (TextUtils.isEmpty(buildingName) || TextUtils.isEmpty(communityName)) {
            tv_address.setText("");
        } else {
            tv_address.setText(communityName + "-" + buildingName);
        }

        if (TextUtils.isEmpty(userNickName)) {
            textname.setText("");
        } else {
            textname.setText(userNickName);
        }
    }


    //获取任务类型
    private void requestType() {
        // Posts an empty JSON object; only a reply whose returnCode is "OK" is read, from
        // obj.list.
        final Gson gson = new Gson();
        JSONObject jsonObject = new JSONObject();
        TCHttpUtil.httpPostJsonString(this, "https://www.repairs-service.example:48081/h5Server/v1/Complain/getTaskTypeList", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            private TypeBean typeBean;

            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    if (jsonObject.getString("returnCode").equals("OK")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("obj");
                        JSONArray jsonArray = jsonObject1.getJSONArray("list");
                        // Each entry is parsed into a TypeBean and appended to listtype, with its
                        // name appended to names, so the two lists grow in step.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                            typeBean = gson.fromJson(jsonObject2.toString(), TypeBean.class);
                            listtype.add(typeBean);
                            names.add(typeBean.getTypeName());
                        }
                        //StringPikerView初始化设置
                        stringPickerView.setEntriesList(names);
                    }

                } catch (JSONException e) {
                    // A non-OK returnCode shows nothing and leaves listtype empty, which later
                    // makes onClick refuse to submit.
                    ToastUtils.show(getBaseContext(), "获取列表失败");
                    e.printStackTrace();
                }
            }

            //获取数据失败
            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                ToastUtils.show(getBaseContext(), "获取列表失败");
            }
        });
    }

    private void initView() {
        loadingDialog = new LoadingDialog(this,
                R.style.loadingDialog, "提交中...");
        iv_right_icom.setBackgroundResource(R.mipmap.ic_lishilan);
    }

    /**
     * The right-hand title button opens the repair record list.
     */
    @Override
    protected void rightBtnClick() {
        //点击右边按钮进入报修记录页面
        startActivity(new Intent(this, RecordeRepairsAvtivity.class));
    }

    @Override
    protected void permissionsGrantededNext(int requestCode) {               //判断permission是否通过
        // Code 7 comes from getCameraPermmission and code 6 from getReadWritePermmission; any
        // other code is ignored.
        switch (requestCode) {
            case 7:
                //拍照权限
                getphoto(7);
                break;
            case 6:
                getphoto(6);
                break;
        }

    }

    private void initdata() {
        createAddPhotoView();
        initBroadCast();
    }

    private void initEdit() {
        // Values are trimmed, so a field holding only spaces counts as empty in onClick's checks.
        title = et_title.getText().toString().trim();
        content = et_content.getText().toString().trim();
    }

    /*广播初始化*/
    private void initBroadCast() {
        // Registered on the application context's local broadcast manager and unregistered in
        // onDestroy; both broadcasts change photoPaths and then rebuild the grid.
        manager = LocalBroadcastManager.getInstance(MyApp.getMycontext());
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("action.delete")) {
                    // The preview screen sends the index of the removed photo, which lines up with
                    // photoPaths because it was started with that same list.
                    int position = intent.getIntExtra("delete_position", -1);
                    photoPaths.remove(position);
                    createAddPhotoView();
                } else if (intent.getAction().equals("add.business.select.image.action")) {
                    // Album picks are appended after the existing photos; the grid is rebuilt even
                    // when nothing was picked.
                    List<String> photos = intent.getStringArrayListExtra("photos");
                    if (photos != null && photos.size() > 0) {
                        photoPaths.addAll(photos);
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
     * 创建添加图片的控件
     */
    private void createAddPhotoView() {
        //gridView加载图片
        adapter = new MyGridViewAdapter();
        // A fresh adapter is needed because each adapter copies photoPaths once in its
        // constructor, so notifying the old one would not show the change.
        gvPhoneComit.setAdapter(adapter);
    }

    /**
     * Holds a snapshot of photoPaths plus, while there is room, a trailing empty entry that stands
     * for the add tile.
     */
    private class MyGridViewAdapter extends BaseAdapter {

        private List<String> list = new ArrayList<>();
        private AbsListView.LayoutParams layoutParams;

        MyGridViewAdapter() {
            list.addAll(photoPaths);
            Log.i(TAG, "MyGridViewAdapter: " + photoPaths.size());
            // For example, two photos give three cells with the last as the add tile, while six
            // photos give six cells and no add tile.
            if (list.size() < MAX_SIZE) {
                list.add("");
            }
            // Cells are square: Variable.WIDTH less 20 × Variable.DENSITY, divided by four.
            int width = (int) ((Variable.WIDTH - Variable.DENSITY * 20) / 4);
            layoutParams = new AbsListView.LayoutParams(width, width);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // The grid reads cells only through getView and the list, so getItem and getItemId
            // carry no data.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            GridViewHolder gridViewHolder;
            // A new cell is inflated only when none is recycled; the holder kept in the tag saves
            // the lookup on reuse.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.grid_item, null);
                gridViewHolder = new GridViewHolder();
                gridViewHolder.imageView = (ImageView) convertView.findViewById(R.id.photo_image);
                convertView.setLayoutParams(layoutParams);
                convertView.setTag(gridViewHolder);
            } else {
                gridViewHolder = (GridViewHolder) convertView.getTag();
            }
            // A real path loads that file cropped to a quarter of Variable.WIDTH. The empty
            // add-tile entry loads "" instead, which fails and so shows the ic_jia error image as
            // the add icon.
            if (!TextUtils.isEmpty(list.get(position))) {
                Glide.with(PublicRepairsActivity.this).load(new File(list.get(position)))
                        .override(Variable.WIDTH / 4, Variable.WIDTH / 4)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .centerCrop()
                        .placeholder(R.mipmap.ic_jia)
                        .error(R.mipmap.ic_jia)
                        .into(gridViewHolder.imageView);
            } else {
                Glide.with(PublicRepairsActivity.this).load("")
                        .override(Variable.WIDTH / 4, Variable.WIDTH / 4)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .centerCrop()
                        .placeholder(R.mipmap.ic_jia)
                        .error(R.mipmap.ic_jia)
                        .into(gridViewHolder.imageView);
            }
            // The listener is set again on every bind so a recycled cell reports its current
            // position; showSelectPicDialog(int) then tells a photo from the add tile.
            gridViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击进入预览删除页面
                    showSelectPicDialog(position);
                }
            });
            return convertView;
        }
    }

    static class GridViewHolder {
        ImageView imageView;
    }

    @OnClick(R.id.btn_upload)
    public void onClick() {
        // Checks run in order (title, then content, then task types), and the first missing one
        // shows its message and stops before any network work.
        initEdit();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请添加标题", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请添加内容", Toast.LENGTH_SHORT).show();
            return;
        } else if (listtype.isEmpty()) {
            Toast.makeText(this, "获取列表失败", Toast.LENGTH_SHORT).show();
            return;
        }

        showLoading();
        upLoadPhoto();
    }

    /*弹出选择图片的对话框*/
    private void showSelectPicDialog() {
        // Choice 0 starts the camera path; any other choice starts the album path, and both go
        // through a permission check first.
        final String Items[] = {"拍照", "从相册中选择"};
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setItems(Items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    //启动照相机
                    fromCamera();
                } else {
                    //启动系统相册
                    fromAlbum();
                }
            }
        });
        ab.create().show();
    }

    /*弹出选择图片的对话框 带删除*/
    private void showSelectPicDialog(int position) {
        // Positions below photoPaths.size() are photos and open the preview-delete screen; for
        // example, with two photos, position 2 is the add tile and opens the chooser instead.
        if (photoPaths.size() >= position + 1) {
            Intent intent = new Intent(PublicRepairsActivity.this, PreviewDeleteImageActivity.class);
            intent.putExtra("current_position", position);
            intent.putStringArrayListExtra("photos", photoPaths);
            startActivity(intent);
        } else {
            showSelectPicDialog();
        }
    }


    private void fromAlbum() {
        // Only requests the permission; the album is opened by getphoto once
        // permissionsGrantededNext reports code 6.
        getReadWritePermmission();
    }

    private void fromCamera() {
        // Only requests the permission; the camera is launched by getphoto once
        // permissionsGrantededNext reports code 7.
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
        // Only the camera result is handled here; album picks come back through the local
        // broadcast instead. A cancelled capture adds nothing.
        if (resultCode == RESULT_OK) {
            if (FROM_CAMERA_CODE == requestCode) {
                if (!TextUtils.isEmpty(mTakePicPath)) {
                    photoPaths.add(mTakePicPath);
                    createAddPhotoView();
                } else {
                    Toast.makeText(this, "照片路径异常,请重新拍照", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both are set in initBroadCast; the check covers the case where the activity ends before
        // they exist.
        if (null != manager && null != receiver) {
            manager.unregisterReceiver(receiver);
        }
    }

    private void getphoto(int requestCode) {

        if (requestCode == 7) {
            // The camera path is generated before the launch and kept in mTakePicPath. The
            // write-URI flag lets the camera app write to the output URI built by CameraUtils.
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {     //有照相的功能
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                mTakePicPath = Utils.getCameraPath();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtils.getOutputMediaFileUri(this, mTakePicPath));
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, FROM_CAMERA_CODE);
            } else {
                Toast.makeText(this, "无拍照功能", Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == 6) {
            //相册权限
            Intent intent = new Intent(PublicRepairsActivity.this, ImgFileListActivity.class);
            // Passes the remaining slots; for example, with four photos chosen the album may
            // return at most two.
            intent.putExtra("allow_count", MAX_SIZE - photoPaths.size());
            intent.putExtra("is_multi_photo", true);
            startActivity(intent);
        }
    }

    private void upLoadTalk() {
        // Runs either straight from upLoadPhoto when there are no photos, or from the last
        // successful photo reply.
        JSONObject provideJobJsonObject = new JSONObject();
        imageUrl = null;
        // Joins the uploaded paths with commas, so ["a","b"] becomes "a,b". With no photos,
        // imageUrl stays null, and JSONObject.put with a null value leaves no "images" key.
        for (int i = 0; i < imagesPaths.size(); i++) {
            if (i == 0) {
                imageUrl = imagesPaths.get(i);
            } else {
                imageUrl += "," + imagesPaths.get(i);
            }
            Log.i(TAG, "111img===" + imageUrl.toString());
        }
        try {
            provideJobJsonObject.put("images", imageUrl);
            provideJobJsonObject.put("title", title);
            provideJobJsonObject.put("content", content);
            provideJobJsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            provideJobJsonObject.put("communityid", SharePreferenceUtils.getCommunityId());//小区ID
            // The picker index selects the matching TypeBean because names and listtype were
            // filled in the same order.
            int select = stringPickerView.getSelectItem();
            provideJobJsonObject.put("taskTypeCode", listtype.get(select).getId());//标号
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "upLoadTalk: jsonObjectUpLoadrepairs--" + provideJobJsonObject.toString());

        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://www.repairs-service.example:48081/h5Server/v1/Complain/submitComplain"
                , provideJobJsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseBody) {

                        try {
                            JSONObject jsonObject = new JSONObject(new String(responseBody));
                            Log.i(TAG, "onSuccess: jsonObjectUpLoadrepairs---" + jsonObject.toString());

                            // On "OK", the UI thread closes the dialog, clears the form and opens
                            // the record list; any other code or an unparsable body only closes
                            // the dialog and shows a failure message.
                            String code = jsonObject.getString("returnCode");
                            if (TextUtils.equals("OK", code)) {
                                Toast.makeText(PublicRepairsActivity.this, "提交成功!", Toast.LENGTH_SHORT).show();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        closeLoading();
                                        clearData();
                                        //提交成功，跳转到报修记录页面。
                                        Intent intent = new Intent(PublicRepairsActivity.this, RecordeRepairsAvtivity.class);
                                        startActivity(intent);
                                    }
                                });

                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        closeLoading();
                                        Toast.makeText(PublicRepairsActivity.this, "提交失败!", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        } catch (JSONException e) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    closeLoading();
                                    Toast.makeText(PublicRepairsActivity.this, "提交失败!", Toast.LENGTH_SHORT).show();
                                }
                            });
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseBody,
                                          Throwable error) {
                        // A transport failure also ends the loading state, so the user can submit
                        // again.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeLoading();
                                closeLoading();
                                Toast.makeText(PublicRepairsActivity.this, "网络不稳定...", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                });
    }

    private void upLoadPhoto() {
        // Reset on every submit so that paths and a failure from an earlier attempt cannot count
        // toward this one.
        imagesPaths.clear();
        isGoOnUpLoad = true;

        // With no photos the report is posted at once, without starting the worker thread.
        if (photoPaths.size() == 0) {
            imageUrl = "";
            upLoadTalk();
        } else {
            // The worker thread does the file reading and base64 encoding in getImgSrc for each
            // photo, keeping that work off the UI thread.
            new Thread() {
                public void run() {
                    // Gives this worker thread a Looper so Toasts and other looper-bound work
                    // created while it runs have a queue to attach to. The replies come on the
                    // main looper, so Looper.loop() below only runs what is queued already.
                    Looper.prepare();

                    // Requests are sent one after another without waiting for replies; the loop
                    // stops early only if a failure reply has already cleared isGoOnUpLoad.
                    for (int i = 0; i < photoPaths.size(); i++) {
                        if (!isGoOnUpLoad) {
                            return;
                        }
                        // Each photo is read in full and encoded as a data URI before it is sent
                        // in the "imageCode" field.
                        String imgsrc = getImgSrc(photoPaths.get(i));
                        JSONObject provideJobJsonObject = new JSONObject();
                        try {
                            provideJobJsonObject.put("userid",
                                    SharePreferenceUtils.getAccessUserID());
                            provideJobJsonObject.put("imageCode",
                                    imgsrc);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(),
                                "https://www.repairs-service.example:48081/h5Server/v1/foundation/upLoadPic",
                                provideJobJsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                                    @Override
                                    public void onSuccess(int statusCode, byte[] responseBody) {

                                        try {
                                            JSONObject jsonObject = new JSONObject(new String(
                                                    responseBody));
                                            Log.i(TAG, "onSuccess: jsonObjectData--" + jsonObject.toString());

                                            String code = jsonObject
                                                    .getString("returnCode");
                                            // A reply counts as a success only if returnCode is
                                            // "OK" and obj is non-empty; an "OK" with an empty obj
                                            // is treated as a failure.
                                            if (TextUtils.equals("OK", code)) {
                                                String objStr = jsonObject.getString("obj");
                                                if (!TextUtils.isEmpty(objStr)) {
                                                    imagesPaths.add(objStr);
                                                    // The report is posted when the count of returned
                                                    // paths equals the photo count; for example, with
                                                    // three photos, the third successful reply calls
                                                    // upLoadTalk.
                                                    if (imagesPaths.size() == photoPaths.size()) {

                                                        upLoadTalk();
                                                    }

                                                } else {
                                                    // Stopping the flag halts any photos not yet sent,
                                                    // and the dialog is closed on the UI thread so the
                                                    // user can retry.
                                                    isGoOnUpLoad = false;

                                                    Toast.makeText(PublicRepairsActivity.this, "提交失败!", Toast.LENGTH_SHORT).show();
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            closeLoading();
                                                        }
                                                    });

                                                }
                                            } else {
                                                isGoOnUpLoad = false;
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        closeLoading();
                                                    }
                                                });
                                                Toast.makeText(PublicRepairsActivity.this, "提交失败!!", Toast.LENGTH_SHORT).show();
                                            }

                                        } catch (JSONException e) {
                                            isGoOnUpLoad = false;
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    closeLoading();
                                                }
                                            });
                                            Toast.makeText(PublicRepairsActivity.this, "提交失败!!", Toast.LENGTH_SHORT).show();
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailure(int statusCode,
                                                          byte[] responseBody, Throwable error) {
                                        // A transport failure stops the remaining uploads just
                                        // like a rejected reply does.
                                        isGoOnUpLoad = false;
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                closeLoading();
                                            }
                                        });
                                        Toast.makeText(PublicRepairsActivity.this, "网络不稳定...", Toast.LENGTH_SHORT).show();
                                    }
                                });

                    }

                    // Runs what is queued, then the thread ends.
                    Looper.myLooper().quitSafely();
                    Looper.loop();
                }
            }.start();
        }
    }

    /**
     * Rebuilding the grid after emptying photoPaths leaves only the add tile; imagesPaths is
     * cleared later, at the start of the next upload.
     */
    private void clearData() {
        et_title.setText("");
        et_content.setText("");
        photoPaths.clear();
        createAddPhotoView();
    }

    public String getImgSrc(String fileSrc) {
        // Always builds a JPEG data URI, whatever the file's actual format, in the form
        // "data:image/jpeg;base64," followed by the encoded bytes.
        String imgSrc = "";

        byte[] data = Utils.getFileToByte(fileSrc);

        imgSrc = "data:image/jpeg;base64," + MD5AndBase64.base64fromBytes(data);

        return imgSrc;
    }

    /***
     * 关闭加载条
     */
    private void closeLoading() {
        // Every success and failure path of both uploads ends here, so the dialog opened by
        // showLoading does not stay up.
        loadingDialog.dismiss();
    }

    /***
     * 显示加载条
     */
    private void showLoading() {
        // Together with the key listener, this keeps the dialog open until closeLoading runs:
        // outside touches are ignored, and the first back press is consumed while repeated presses
        // pass through.
        loadingDialog.setCanceledOnTouchOutside(false);//不可取消
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });
        Log.i(TAG, "showLoading: ");

        loadingDialog.show();
    }
}
