/*
 * Lets the user write a titled post with up to six photos for a neighbourhood circle, then
 * publishes it in two stages. Photos come from the camera (through onActivityResult) or from the
 * album picker and preview screens (through local broadcasts). They are kept in photoPaths and
 * shown by MyGridViewAdapter, which adds a trailing add cell. On publish, upLoadPhoto sends each
 * photo as a base64 data URI and collects the server's returned paths in imagesPaths. When every
 * photo has a path, or there are none, upLoadTalk posts the text with the comma-joined paths and,
 * on an OK reply, finishes with result code 1.
 */
package com.jalmetec.smartfamily.ui.activity.neighhouse;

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
import android.widget.Button;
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
import com.jalmetec.smartfamily.bean.NeighborListItemBean;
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

public class PublishTalkActivity extends CheckPermissionsActivity {
    private static final String TAG = "sjc----";
    @BindView(R.id.et_publishtalk_title)
    EditText et_TalkTitle;
    @BindView(R.id.et_publishtalk_content)
    EditText et_TalkContent;
    @BindView(R.id.gv_publishtalk_photo)
    HomeGridView gvPhoto;
    @BindView(R.id.btn_publishtalk_publish)
    Button btnPublish;

    private LocalBroadcastManager manager;
    private BroadcastReceiver receiver;
    /**
     * Local file paths of the chosen photos, in grid order. The grid, the preview screen, the
     * picker's allowance and the upload completion count all read this list.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * File path reserved before the camera launches. onActivityResult adds it to photoPaths only
     * when the camera returns RESULT_OK.
     */
    private String mTakePicPath;

    /**
     * Photo limit. The grid drops its add cell at this count, and the album picker is offered
     * MAX_SIZE minus the photos already chosen.
     */
    private static final int MAX_SIZE = 6;
    private static final int FROM_CAMERA_CODE = 100;
    private String talkTitle;
    private String talkContent;
    private NeighborListItemBean neighborListItemBean;
    private LoadingDialog loadingDialog;

    /**
     * Server paths returned by upLoadPic for the current round. It is cleared when a round starts,
     * and the talk is posted once its size equals photoPaths.size().
     */
    private ArrayList<String> imagesPaths = new ArrayList<>();
    /**
     * Comma-joined imagesPaths, sent as attids. It is empty when no photo is attached.
     */
    private String imageUrl;
    /**
     * Set false by any failed photo reply so the worker loop stops sending further photos.
     * upLoadPhoto resets it to true at the start of each round.
     */
    private boolean isGoOnUpLoad = true;
    private boolean isShowDialog = false;
    /**
     * Numbers each publish attempt. Guarded by imagesPaths.
     */
    private int uploadRound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_talk);
        ButterKnife.bind(this);
        setTitle("发表话题");
        loadingDialog = new LoadingDialog(this, R.style.loadingDialog, "发表中...");
        // Falls back to an empty bean when no extra was passed, so upLoadTalk still has an object
        // to read the relation id from.
        neighborListItemBean = (NeighborListItemBean) getIntent().getSerializableExtra("neighborListItemBean");
        if (neighborListItemBean == null)
            neighborListItemBean = new NeighborListItemBean();

        // Must run after loadingDialog is built, because it attaches the dialog's key listener; it
        // also registers the photo receiver.
        initdata();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in initBroadCast, which onCreate always reaches, so manager
        // is set by this point.
        manager.unregisterReceiver(receiver);
        super.onDestroy();
    }

    private void initEdit() {
        // Both fields are trimmed, so a title or content of only spaces counts as empty in
        // onClick.
        talkTitle = et_TalkTitle.getText().toString().trim();
        talkContent = et_TalkContent.getText().toString().trim();
    }

    @OnClick(R.id.btn_publishtalk_publish)
    public void onClick() {
        initEdit();//获取标题,内容

        if (TextUtils.isEmpty(talkTitle)) {
            Toast.makeText(this, "请添加标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(talkContent)) {
            Toast.makeText(this, "请添加内容", Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog stays up until a reply path calls closeLoading. Its key listener keeps the
        // back key from closing it meanwhile.
        showLoading();

        upLoadPhoto();
    }

    private void initdata() {
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes back key events that are not repeats, so the back key
                // cannot dismiss the loading dialog while a publish is running.
                return keyCode == KeyEvent.KEYCODE_BACK && event
                        .getRepeatCount() == 0;
            }
        });
        createAddPhotoView();
        initBroadCast();
    }

    // 请求码: 7 拍照权限, 6 读写存储权限
    @Override
    protected void permissionsGrantededNext(int requestCode) {
        // Any request code other than these two is ignored here.
        if (requestCode == 7 || requestCode == 6) {
            getphoto(requestCode);
        }
    }

    private void initBroadCast() {
        manager = LocalBroadcastManager.getInstance(MyApp.getMycontext());
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The preview screen's delete carries the index of the removed photo. The grid is
                // rebuilt because the adapter holds its own copy of the list.
                if (intent.getAction().equals("action.delete")) {
                    int position = intent.getIntExtra("delete_position", -1);
                    photoPaths.remove(position);
                    createAddPhotoView();
                } else if (intent.getAction().equals("add.business.select.image.action")) {
                    // Selected album paths are appended after the existing ones. A null or empty
                    // selection leaves photoPaths unchanged but still refreshes the grid.
                    ArrayList<String> photoSelects = intent.getStringArrayListExtra("photos");
                    if (photoSelects != null && photoSelects.size() > 0) {
                        photoPaths.addAll(photoSelects);
                    }
                    createAddPhotoView();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.delete");
        filter.addAction("add.business.select.image.action");
        // 注册receiver
        manager.registerReceiver(receiver, filter);
    }

    /**
     * Rebuilds the grid with a new adapter, which copies photoPaths when it is built. Every change
     * to photoPaths must be followed by this call, or the grid keeps showing the old list.
     */
    private void createAddPhotoView() {
        for (int i = 0; i < photoPaths.size(); i++) {
        }
        MyGridViewAdapter adapter = new MyGridViewAdapter();
        gvPhoto.setAdapter(adapter);
    }

    private void showSelectPicDialog() {
        final String[] items = new String[]{"拍照", "从相册中选择"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 is the camera; any other choice goes to the album.
                if (which == 0) {
                    fromCamera();
                } else {
                    fromAlbum();
                }
            }
        });
        builder.create().show();
    }

    private void showSelectPicDialog(int position) {
        // True when position points at an existing photo. For example, with 2 photos, position 1
        // opens the preview, while position 2 (the add cell) opens the source dialog.
        if (photoPaths.size() >= position + 1) {
            // 跳转到图片浏览删除
            Intent intent = new Intent(this, PreviewDeleteImageActivity.class);
            intent.putExtra("current_position", position);
            intent.putStringArrayListExtra("photos", photoPaths);
            startActivity(intent);
        } else {
            // 新增加图片
            showSelectPicDialog();
        }
    }

    private void fromAlbum() {
        //CheckPermissionsActivity中的公共检查权限的方法
        getReadWritePermmission();
    }

    private void fromCamera() {
        //CheckPermissionsActivity中的公共检查拍照权限的方法
        getCameraPermmission();
    }

    private void getCameraPermmission() {
        // Code 7 comes back through permissionsGrantededNext and leads to the camera branch of
        // getphoto.
        checkPermissions(7, CheckPermissionsActivity.PERMISSIONS_CAMERA);
    }

    private void getReadWritePermmission() {
        // Code 6 comes back through permissionsGrantededNext and leads to the album branch of
        // getphoto.
        checkPermissions(6, CheckPermissionsActivity.PERMISSIONS_STORAGE);
    }

    private void getphoto(int requestCode) {
        if (requestCode == 7) {
            // 跳转到系统相机
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 用来存相机数据
                mTakePicPath = Utils.getCameraPath();
                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtils.getOutputMediaFileUri(this, mTakePicPath));
                // Grants the camera app write access to the output URI.
                intentFromCapture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intentFromCapture, FROM_CAMERA_CODE);
            } else {
                Toast.makeText(this, "无拍照功能", Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == 6) {
            Intent intent = new Intent(this, ImgFileListActivity.class);
            // For example, with 4 photos chosen the picker may add 2 more.
            intent.putExtra("allow_count", MAX_SIZE - photoPaths.size());
            intent.putExtra("is_multi_photo", true);
            // Started without a result request. New album photos reach this activity only through
            // the broadcast registered in initBroadCast.
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera request is handled here; album picks arrive by broadcast.
        if (resultCode == RESULT_OK && requestCode == FROM_CAMERA_CODE) {
            if (TextUtils.isEmpty(mTakePicPath)) {
                Toast.makeText(this, "照片路径异常,请重新拍照", Toast.LENGTH_SHORT).show();
                return;
            }
            photoPaths.add(mTakePicPath);
            createAddPhotoView();
        }
    }

    //上传话题
    private void upLoadTalk() {
        JSONObject jsonObjectUpLoadTalk = new JSONObject();
        // Cleared, then rebuilt from imagesPaths. For example, paths a, b and c give "a,b,c"; with
        // no photos it stays empty.
        imageUrl = "";
        for (int i = 0; i < imagesPaths.size(); i++) {
            if (i == 0) {
                imageUrl = imagesPaths.get(i);
            } else {
                imageUrl = imageUrl + "," + imagesPaths.get(i);
            }
        }
        try {
            jsonObjectUpLoadTalk.put("userid", SharePreferenceUtils.getAccessUserID());
            jsonObjectUpLoadTalk.put("attids", imageUrl);
            jsonObjectUpLoadTalk.put("title", talkTitle);
            jsonObjectUpLoadTalk.put("content", talkContent);
            // Taken from the bean passed in the intent, which ties the post to its circle.
            jsonObjectUpLoadTalk.put("coterierelationid", neighborListItemBean.getCoteRierelationId());
            jsonObjectUpLoadTalk.put("communityId", SharePreferenceUtils.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i(TAG, "upLoadTalk: jsonObjectUpLoadTalk--" + jsonObjectUpLoadTalk.toString());

        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://community.example:48081/h5Server/v1/Coterie/addCoteriePostings", jsonObjectUpLoadTalk.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int i, byte[] bytes) {
                // Both outcomes quit the photo worker's looper so its thread can leave
                // Looper.loop. quitWorkerLooper does nothing while workerLooper is null.
                quitWorkerLooper();
                try {
                    JSONObject jsonObjectData = new JSONObject(new String(bytes));
                    Log.i(TAG, "onSuccess: jsonObjectUpLoadTalk---" + jsonObjectData.toString());
                    if (TextUtils.equals("OK", jsonObjectData.getString("returnCode"))) {
                        Toast.makeText(PublishTalkActivity.this, "发表成功!", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        // Result code 1 is what TalkContentActivity checks before reloading its
                        // page.
                        setResult(1, intent);
                        closeLoading();
                        finish();
                    } else {
                        closeLoading();
                        Toast.makeText(PublishTalkActivity.this, "发表失败!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    closeLoading();
                    Toast.makeText(PublishTalkActivity.this, "发表失败!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, byte[] bytes, Throwable throwable) {
                quitWorkerLooper();
                closeLoading();
                Toast.makeText(PublishTalkActivity.this, "网络不稳定...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //上传图片
    private void upLoadPhoto() {
        Log.i(TAG, "upLoadPhoto: ");
        // Stamp for this round. Replies compare it with uploadRound so that paths from an earlier
        // publish press are dropped.
        final int round;
        synchronized (imagesPaths) {
            // Clearing and incrementing under the same lock the reply handlers use means no reply
            // from an older round can add into the new list.
            imagesPaths.clear();
            round = ++uploadRound;
        }
        isGoOnUpLoad = true;
        // With no photos there is nothing to upload, so the talk is posted directly on the calling
        // thread.
        if (photoPaths.size() == 0) {
            imageUrl = "";
            upLoadTalk();
        } else {
            // Requests are issued from a worker thread. Looper.prepare gives that thread a message
            // queue, which Toast requires. Looper.loop at the end blocks until the looper is quit.
            // The replies come on the main looper, so they quit it through workerLooper.
            new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    workerLooper = Looper.myLooper();
                    // Count of photo replies still outstanding. It is a one-element array so the
                    // anonymous handlers can decrement it.
                    final int[] pending = {photoPaths.size()};
                    for (int i = 0; i < photoPaths.size(); i++) {
                        // Stops sending further photos once a failed reply has cleared
                        // isGoOnUpLoad.
                        if (!isGoOnUpLoad)
                            return;
                        // The photo is read and encoded on this worker thread rather than the main
                        // thread.
                        final String imgSrc = getImgSrc(photoPaths.get(i));
                        JSONObject jsonObjectData = new JSONObject();
                        try {
                            jsonObjectData.put("userid", SharePreferenceUtils.getAccessUserID());
                            jsonObjectData.put("imageCode", imgSrc);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://community.example:48081/h5Server/v1/foundation/upLoadPic", jsonObjectData.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                            @Override
                            public void onSuccess(int i, byte[] bytes) {
                                boolean talkPosted = false;
                                try {
                                    JSONObject jsonObjectData = new JSONObject(new String(bytes));
                                    Log.i(TAG, "onSuccess: jsonObjectData--" + jsonObjectData.toString());
                                    if (TextUtils.equals("OK", jsonObjectData.getString("returnCode"))) {
                                        // obj holds the server path for this photo; an empty value
                                        // is treated as a failure below.
                                        String filePath = jsonObjectData.getString("obj");
                                        if (!TextUtils.isEmpty(filePath)) {
                                            synchronized (imagesPaths) {
                                                // A reply whose stamp no longer matches belongs to
                                                // an older round and is discarded.
                                                if (round == uploadRound) {
                                                    imagesPaths.add(filePath);
                                                    // For example, with 3 photos the third accepted path
                                                    // triggers the talk post, whatever order the replies
                                                    // arrive in.
                                                    if (imagesPaths.size() == photoPaths.size()) {
                                                        upLoadTalk();
                                                        talkPosted = true;
                                                    }
                                                }
                                            }
                                        } else {
                                            isGoOnUpLoad = false;
                                            Toast.makeText(PublishTalkActivity.this, "发表失败!", Toast.LENGTH_SHORT).show();
                                            closeLoading();
                                        }
                                    } else {
                                        isGoOnUpLoad = false;
                                        closeLoading();
                                        Toast.makeText(PublishTalkActivity.this, "发表失败!", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    isGoOnUpLoad = false;
                                    closeLoading();
                                    Toast.makeText(PublishTalkActivity.this, "发表失败!", Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                                // When the last reply arrives and no talk was posted, the worker
                                // looper is quit here. If the talk was posted, upLoadTalk's reply
                                // quits it instead.
                                if (--pending[0] == 0 && !talkPosted) {
                                    quitWorkerLooper();
                                }
                            }

                            @Override
                            public void onFailure(int i, byte[] bytes, Throwable throwable) {
                                isGoOnUpLoad = false;
                                closeLoading();
                                Toast.makeText(PublishTalkActivity.this, "网络不稳定...", Toast.LENGTH_SHORT).show();
                                // A failed reply still counts toward pending, so the looper is
                                // quit once every sent photo has answered.
                                if (--pending[0] == 0) {
                                    quitWorkerLooper();
                                }
                            }
                        });
                    }
                    Looper.loop();
                }
            }.start();
        }
    }

    /**
     * Builds a JPEG data URI: the fixed prefix followed by the Base64 of the file's bytes. It is
     * sent as imageCode.
     */
    public String getImgSrc(String photoPath) {
        String mStrHead = "data:image/jpeg;base64,";
        //这里通过方法将图片转换成byte[]
        byte[] byteArray_Photo = Utils.getFileToByte(photoPath);
        //将byte[]的图片转换为base64编码
        String mStr = MD5AndBase64.base64fromBytes(byteArray_Photo);
        return mStrHead + mStr;
    }

    /**
     * Grid adapter over a copy of photoPaths taken at construction. It shows square thumbnails and
     * routes every tap to showSelectPicDialog.
     */
    private class MyGridViewAdapter extends BaseAdapter {
        private AbsListView.LayoutParams layoutParams;
        private List<String> list = new ArrayList<>();

        MyGridViewAdapter() {
            // An empty string after the photos marks the add cell. For example, 2 photos give 3
            // cells, while 6 photos give 6 cells and no add cell.
            list.addAll(photoPaths);
            if (list.size() < MAX_SIZE) {
                list.add("");
            }
            // Each cell gets a quarter of the screen width, less 20 density units. For example,
            // WIDTH 1080 and DENSITY 3 give (1080 - 60) / 4 = 255 px.
            float dentity = Variable.DENSITY * 20;
            float width = (Variable.WIDTH - dentity) / 4;
            layoutParams = new AbsListView.LayoutParams((int) width, (int) width);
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
            // A new cell view is inflated only when no recycled view is offered; otherwise its
            // holder is reused from the tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.grid_item, null);
                holder = new GridViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.photo_image);
                convertView.setLayoutParams(layoutParams);
                convertView.setTag(holder);
            } else {
                holder = (GridViewHolder) convertView.getTag();
            }

            // A photo cell loads its file. The add cell loads an empty model, so ic_jia is shown
            // through the placeholder and error drawables.
            if (!TextUtils.isEmpty(list.get(position))) {
                Glide.with(PublishTalkActivity.this).load(new File(list.get(position))).override(Variable.WIDTH / 4, Variable.WIDTH / 4).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().placeholder(R.mipmap.ic_jia).error(R.mipmap.ic_jia)
                        .into(holder.imageView);
            } else {
                Glide.with(PublishTalkActivity.this).load("").override(Variable.WIDTH / 4, Variable.WIDTH / 4).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().placeholder(R.mipmap.ic_jia).error(R.mipmap.ic_jia)
                        .into(holder.imageView);
            }
            // The listener is replaced on every bind, so a recycled view always reports its
            // current position.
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
     * Caches a cell's ImageView so recycled views skip findViewById.
     */
    static class GridViewHolder {
        ImageView imageView;
    }


    /**
     * Written by the photo worker thread and read by the reply handlers on the main thread, hence
     * volatile.
     */
    private volatile Looper workerLooper;

    private void quitWorkerLooper() {
        // Reads the volatile field once, so the null check and the quit act on the same looper.
        Looper looper = workerLooper;
        if (looper != null) {
            looper.quit();
        }
    }

    private void closeLoading() {
        loadingDialog.dismiss();
    }

    private void showLoading() {
        // Touches outside the dialog cannot dismiss it while a publish is in progress.
        loadingDialog.setCanceledOnTouchOutside(false);
        Log.i(TAG, "showLoading: ");
        loadingDialog.show();
    }
}
