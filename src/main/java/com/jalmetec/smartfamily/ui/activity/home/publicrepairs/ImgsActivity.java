/*
 * Shows the images of one album in a grid and collects the chosen paths in selectPaths, which is
 * handed to the adapter. The extras give the album, the allowed count (1 if absent) and whether
 * several images may be picked. The toolbar's right text shows the running count only in
 * multi-pick mode.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.adapter.ImgsAdapter;
import com.jalmetec.smartfamily.bean.ImgFileInfo;

import java.util.ArrayList;

/**
 * 一个相册里的图片。多选时勾选后点右上角“完成”，单选时点图片即选中；
 * 选中的路径以 "add.business.select.image.action" 广播（"photos"）给发起页
 */
public class ImgsActivity extends ImageBaseActivity {
    public static final String SELECT_IMAGE_ACTION = "add.business.select.image.action";
    private ArrayList<String> selectPaths = new ArrayList<>();
    private int allowCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imgs);
        Intent intent = getIntent();
        ImgFileInfo imgFileInfo = intent.getParcelableExtra("data");
        allowCount = intent.getIntExtra("allow_count", 1);
        boolean isMultiPhoto = intent.getBooleanExtra("is_multi_photo", false);
        initToolbar(imgFileInfo.folderName, isMultiPhoto ? doneText() : "");

        ImgsAdapter adapter = new ImgsAdapter(this, imgFileInfo.imgPaths, allowCount, isMultiPhoto);
        // The adapter gets this same selectPaths list. doneText and the send check read only this
        // list, so the count shown follows whatever ends up in it.
        adapter.notifyDataSetChanged(selectPaths);
        adapter.setOnSelectImageListener(new ImgsAdapter.OnSelectImageListener() {
            @Override
            public void onAddImage(int position) {
                // Adding and removing both just rewrite the counter; for example, 3 chosen of 9
                // allowed shows 完成(3/9).
                vTextRight.setText(doneText());
            }

            @Override
            public void onRemoveImage(int position) {
                vTextRight.setText(doneText());
            }

            @Override
            public void onErrorMessage(String errorMessage) {
                Toast.makeText(ImgsActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
        ((GridView) findViewById(R.id.grid_view)).setAdapter(adapter);
        vTextRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing chosen the user gets a toast and no broadcast is sent, so the
                // receiver never gets an empty list.
                if (selectPaths.isEmpty()) {
                    Toast.makeText(ImgsActivity.this, "请选择图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                sendBroadCast(selectPaths);
            }
        });
    }

    private String doneText() {
        return "完成(" + selectPaths.size() + "/" + allowCount + ")";
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    /**
     * 把选中的图片路径发给发起页，并关闭选图的页面
     */
    public void sendBroadCast(ArrayList<String> paths) {
        Intent intent = new Intent(SELECT_IMAGE_ACTION);
        intent.putStringArrayListExtra("photos", paths);
        // A local broadcast reaches only receivers inside this app. It is sent before finish, so
        // the paths are out before this screen closes; Utils.clearActivity runs last.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
        Utils.clearActivity();
    }
}
