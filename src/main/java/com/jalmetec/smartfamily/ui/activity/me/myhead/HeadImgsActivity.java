/*
 * Shows every image path of one album folder in a grid, using the ImgFileInfo that the folder list
 * passes in under the "data" extra. sendBroadCast hands a chosen path back to MyHeadActivity
 * through a local broadcast and then closes the picker screens.
 */
package com.jalmetec.smartfamily.ui.activity.me.myhead;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.adapter.HeadImgsAdapter;
import com.jalmetec.smartfamily.bean.ImgFileInfo;

/**
 * 查看相册中图片的Activity
 */
public class HeadImgsActivity extends AppCompatActivity
{

    /**
     * MyHeadActivity registers its receiver for this action, so the two values must stay
     * identical.
     */
    public static final String SELECT_IMAGE_ACTION = "add.business.select.image.action";
    private static final String TAG = "sjc------------";
    /**
     * Must be set from the intent before initMyView runs, because its imgPaths list feeds the
     * adapter.
     */
    private ImgFileInfo imgFileInfo;
    private GridView vGridView;
    private HeadImgsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_imgs);
        // 得到传过来的每张相册所对应的路径
        imgFileInfo = getIntent().getParcelableExtra("data");
        initMyView();
    }

    private void initMyView() {
        vGridView = (GridView) findViewById(R.id.grid_view);
        ImageButton ib_backBtn = (ImageButton) findViewById(R.id.ib_backBtn);

        // The adapter receives this activity along with the folder's path list.
        adapter = new HeadImgsAdapter(this,
                imgFileInfo.imgPaths);
        vGridView.setAdapter(adapter);
        ib_backBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HeadImgsActivity.this.finish();
            }
        });
    }

    /**
     * Publishes imgPath under the "photos" extra; MyHeadActivity's receiver reads that key, shows
     * the image and uploads it. After this screen finishes, Utils.clearActivity is called; the
     * folder list had registered itself through Utils.addActivityToList.
     */
    public void sendBroadCast(String imgPath) {
        LocalBroadcastManager mBroadcastManager = LocalBroadcastManager.getInstance(this);
        Intent intent = new Intent(SELECT_IMAGE_ACTION);
        intent.putExtra("photos", imgPath);
        mBroadcastManager.sendBroadcast(intent);
        finish();
        Utils.clearActivity();
    }
}
