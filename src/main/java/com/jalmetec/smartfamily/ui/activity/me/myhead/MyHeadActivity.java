/*
 * Shows the user's current avatar and lets them replace it with a camera shot or an image from an
 * album, then uploads it. A title-bar button opens PhotoPopuwindow; each choice first asks for a
 * permission, using request code 7 for the camera and 6 for storage. permissionsGrantededNext
 * receives that code and runs getphoto. The camera path returns through onActivityResult, and the
 * album path returns through a local broadcast from HeadImgsActivity. Both paths end in
 * upLoadPhoto, which shows a blocking dialog; UpdateUserInfoModel's success or error callback then
 * closes it.
 */
package com.jalmetec.smartfamily.ui.activity.me.myhead;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.CheckPermissionsActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.CameraUtils;
import com.jalmetec.smartfamily.Utils.MD5AndBase64;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ilistener.me.IUpdateUserInfoListener;
import com.jalmetec.smartfamily.model.me.UpdateUserInfoModel;
import com.jalmetec.smartfamily.ui.widget.BottomPushPopupWindow;
import com.jalmetec.smartfamily.ui.widget.LoadingDialog;

import java.io.File;

public class MyHeadActivity extends CheckPermissionsActivity implements IUpdateUserInfoListener {
    /*
    * 头像修改界面
    * */


    private static final int MYHEADRESULTCODE = 1;
    /**
     * Ties the camera intent started in getphoto to the matching check in onActivityResult.
     */
    private static final int FROM_CAMERA_CODE = 100;

    private static final String TAG = "sjc------------";
    @BindView(R.id.iv_myhead_head)
    ImageView iv_head;
    private Intent intent;
    private PhotoPopuwindow photoPopuwindow;
    private MyApp myApp;
    private UserInfoBean userInfoBean;
    private UpdateUserInfoModel updateUserInfoModel;
    /**
     * Set in getphoto before the camera starts, and read in onActivityResult once the capture
     * succeeds. The album receiver also overwrites it with the chosen path.
     */
    private String mTakePicPath;
    private LoadingDialog loadingDialog;
    private LocalBroadcastManager manager;
    private BroadcastReceiver receiver;
    /**
     * 从外面传进来的头像url（为空的话就在这里获取）
     */
    private String headURL="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_head);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this,R.style.loadingDialog,"上传中...");

        setTitle("个人头像");
        isrightshow(true);
        iv_right_icom.setBackgroundResource(R.mipmap.ic_gengduo);


        // An empty intent returned as the result on both back paths; it carries no extras.
        intent = new Intent();
        initData();
        initBroadCast();

    }

    private void initData() {

        myApp = (MyApp) getApplication();
        userInfoBean = myApp.getUserInfoBean();
        updateUserInfoModel=new UpdateUserInfoModel(this);

        // A non-empty headURL passed in by the caller is used as is; otherwise the URL is built
        // from the server base plus the photo path in the cached UserInfoBean.
        headURL=getIntent().getStringExtra("headURL");

        if(TextUtils.isEmpty(headURL)){
            headURL="https://www.server.example:48888"+userInfoBean.getPhoto();
        }
        // If loading fails, the im_headzw placeholder is shown instead.
        Glide.with(MyApp.getMycontext()).load(headURL).error(R.mipmap.im_headzw).into(iv_head);
    }

    /**
     * 标题栏右按钮的点击事件回调
     */
    @Override
    protected void rightBtnClick() {
        // A fresh popup is created on each press; permissionsGrantededNext later dismisses this
        // latest instance.
        photoPopuwindow = new PhotoPopuwindow(this, null);
        photoPopuwindow.show(MyHeadActivity.this);
    }

    @Override
    protected void onBack() {
        // Both onBack and the hardware back key set the same result code before closing.
        setResult(MYHEADRESULTCODE, intent);
        super.onBack();
    }

    /**
     * 按返回键返回
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The key is consumed here, so super.onKeyDown never sees BACK.
            setResult(MYHEADRESULTCODE, intent);
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 回调中（integer）判断是那个操作；
     * 6--相册读取；
     * 7--拍照
     *
     * @param integer
     */
    @Override
    protected void permissionsGrantededNext(int integer) {
        // Other codes are ignored. The popup is dismissed before getphoto, so it is gone by the
        // time the camera or folder list appears.
        if (integer == 7 || integer == 6) {
            photoPopuwindow.dismiss();
            getphoto(integer);
        }
    }

    private void initBroadCast() {
        // The manager comes from the application context; HeadImgsActivity obtains its own
        // instance from an activity context and sends this action to it.
        manager = LocalBroadcastManager.getInstance(MyApp.getMycontext());

        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Only SELECT_IMAGE_ACTION is handled; a broadcast with the other registered
                // action does nothing here.
                if (intent.getAction().equals(HeadImgsActivity.SELECT_IMAGE_ACTION)) {
                    String path = intent.getStringExtra("photos");
                    Glide.with(MyHeadActivity.this).load(new File(path)).error(R.mipmap.im_zhanwei02).into(iv_head);
                    mTakePicPath=path;
                    Log.i(TAG, "相册：" + path);

                    // The album image goes through the same encode-and-upload path as a camera
                    // shot.
                    upLoadPhoto(path);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.delete");
        intentFilter.addAction(HeadImgsActivity.SELECT_IMAGE_ACTION);
        // Registered in onCreate and unregistered in onDestroy, so a selection is received only
        // while this activity exists.
        manager.registerReceiver(receiver, intentFilter);
    }

    /**
     * 从相册中获取
     */
    private void fromAlbum() {
        getReadWritePermmission();
    }

    /**
     * 从拍照中取得
     */
    private void fromCamera() {
        getCameraPermmission();
    }

    /**
     * 申请拍照权限
     */
    private void getCameraPermmission() {
        //调用checkPermissions()方法申请权限，并设置申请码为7,权限拍照
        checkPermissions(7, PERMISSIONS_CAMERA);
    }

    /**
     * 申请相册读取权限
     */
    private void getReadWritePermmission() {
        //调用checkPermissions()方法申请权限，并设置申请码为6,权限读取
        checkPermissions(6, PERMISSIONS_STORAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture returns without a preview or an upload.
        if (resultCode==Activity.RESULT_OK) {
            if (requestCode == FROM_CAMERA_CODE) {
                // An empty path means no capture target is recorded in this instance, so there is
                // no file to load and the user is asked to retake.
                if(TextUtils.isEmpty(mTakePicPath)){
                    Toast.makeText(this,"照片路径异常,请重新拍照",Toast.LENGTH_SHORT).show();
                    return ;
                }
                Glide.with(this).load(new File(mTakePicPath)).error(R.mipmap.im_zhanwei01).into(iv_head);
                //上传相机头像
                upLoadPhoto(mTakePicPath);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Both checks guard against onDestroy running before initBroadCast has assigned them.
        if (manager != null && receiver != null) {
            manager.unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /**
     * 跳转照相类
     *
     * @param type
     */
    private void getphoto(int type) {

        // The camera branch runs only if the device reports FEATURE_CAMERA; otherwise a toast
        // explains that no camera is available.
        if (type == 7) {

            /**
             * 使用相机
             */
            if (getPackageManager().hasSystemFeature(
                    PackageManager.FEATURE_CAMERA)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The path is stored before launch so onActivityResult knows which file the camera
                // wrote.
                mTakePicPath = Utils.getCameraPath();

                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        CameraUtils.getOutputMediaFileUri(this, mTakePicPath));
                // Lets the camera app write to the URI built by CameraUtils for that path.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, FROM_CAMERA_CODE);
            } else {
                Toast.makeText(this, "无拍照功能", Toast.LENGTH_SHORT).show();
            }
        }
        if (type == 6) {
            // The album path starts without a request code; the result arrives later as a
            // SELECT_IMAGE_ACTION broadcast, not in onActivityResult.
            Intent intent = new Intent(this, HeadImgFIleListActivity.class);
            this.startActivity(intent);
        }

    }

    /**
     * 显示底部弹出窗
     */
    class PhotoPopuwindow extends BottomPushPopupWindow {
        @BindView(R.id.tv_phototpopu_camera)
        TextView tv_camera;//拍照
        @BindView(R.id.tv_phototpopu_phonephoto)
        TextView tv_phonephoto;//相册
        @BindView(R.id.tv_phototpopu_cancel)
        TextView tv_cancel;//取消
        public PhotoPopuwindow(Context context, Object data) {
            super(context, data);
        }

        @Override
        protected View generateCustomView(Object data) {
            // The layout is inflated with the application context and bound to this popup, which
            // fills tv_camera, tv_phonephoto and tv_cancel.
            View popView = View.inflate(MyApp.getMycontext(), R.layout.popuwindow_photo, null);
            ButterKnife.bind(this, popView);

            return popView;
        }

        @OnClick({R.id.tv_phototpopu_camera, R.id.tv_phototpopu_phonephoto, R.id.tv_phototpopu_cancel})
        public void onClick(View view) {
            // Camera and album only request permissions; the popup stays open until
            // permissionsGrantededNext dismisses it.
            switch (view.getId()) {
                case R.id.tv_phototpopu_camera:
                    fromCamera();
                    break;
                case R.id.tv_phototpopu_phonephoto:

                    fromAlbum();
                    break;
                case R.id.tv_phototpopu_cancel:
                    this.dismiss();
                    break;
            }
        }
    }

    /**
     *
     * @param path 文件路径
     */
    private void upLoadPhoto(String path) {
        //显示上传中对话框
        showLoading();
        // The file is read and encoded on the calling thread before the model is called.
        updateUserInfoModel.updateUserPhoto(getImgSrc(path));
    }

    /**
     * 获取图片转化为BASE字符串
     * @param path 文件URL
     * @return
     */
    public String getImgSrc(String path) {
        String iamgedata = MD5AndBase64.base64fromBytes(Utils.getFileToByte(path));
        Log.i(TAG, "getImgSrc: base64--" + iamgedata);

        // The result is a data URI that always declares image/jpeg, whatever format the file has.
        String imageStr = "data:image/jpeg;base64," + iamgedata;

        return imageStr;

    }

    /**
     * 上传头像成功回调
     *
     */
    @Override
    public void onUpdateUserInfoSuccess() {
        // 关闭显示上传对话框
        closeLoading();
        // This callback and onUpdateUserInfoError are the only places that close the dialog opened
        // by upLoadPhoto.
        Toasts.showShort(this,"上传成功!");
    }

    /**
     * 上传头像失败回调
     *
     * @param message
     */
    @Override
    public void onUpdateUserInfoError(String message) {
        // 关闭显示上传对话框
        closeLoading();

        Toasts.showShort(this,message);

    }

    /**
     * 取消正在上传图片的dialog
     */
    private void closeLoading() {
        // Dismisses the dialog that showLoading opened.
        loadingDialog.dismiss();
    }
    /**
     * loading对话框页面
     */
    private void showLoading() {
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // BACK events with a repeat count of 0 are consumed, so the user cannot close the
                // dialog while an upload is running.
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });
        loadingDialog.show();
    }
}
