/*
 * Shows the phone's image folders as a list and opens the image grid for whichever folder is
 * tapped. onCreate finds the views, then starts ImgAsyncTask, which fills the shared data field
 * off the main thread. Once the task has finished, onPostExecute turns each folder into a row map
 * for ImgListAdapter. Tapping a row sends that folder's ImgFileInfo to HeadImgsActivity. Any
 * failure, or an empty result, ends in a short "no data" toast instead of a list.
 */
package com.jalmetec.smartfamily.ui.activity.me.myhead;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.GetImagePath;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.adapter.ImgListAdapter;
import com.jalmetec.smartfamily.bean.ImgFileInfo;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.ImageBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 查找手机里的图片文件夹并以列表展示
 */
public class HeadImgFIleListActivity extends ImageBaseActivity {
    private ProgressBar mProgressbar;
    private ListView mListView;
    /**
     * Written once by the background task and read afterwards on the main thread; the row maps and
     * the click handler both index into this same list.
     */
    private ArrayList<ImgFileInfo> data;
    /**
     * Result codes passed from doInBackground to onPostExecute; any code other than SUCCESS takes
     * the failure branch.
     */
    public static final int SUCCESS = 1;
    public static final int FAIL = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_file_list);

        initView();
        initListener();

        initToolbar("从相册选择","");
        //完美退出
        Utils.addActivityToList(this);

        //在后台查找本地图片，避免阻塞主线程
        new ImgAsyncTask().execute();

    }
    /**
     * Splits the folder scan onto a background thread; onPostExecute is the only place that reads
     * the result and touches views.
     */
    private class ImgAsyncTask extends AsyncTask<Void,Void,Integer> {
        @Override
        protected Integer doInBackground(Void... params) {
            try {
                //查找本地手机目录下的所有图片，并将其加入到ArrayList中来
                GetImagePath getImagePath = new GetImagePath(mContext);
                // Replaces the field as a whole, so onPostExecute sees whatever list the scan
                // returned, including null.
                data = getImagePath.getLocalImgPath();
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception from the scan is reduced to FAIL, and onPostExecute then shows the
                // "no data" toast.
                return FAIL;
            }
            return SUCCESS;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // The spinner is hidden before branching, so it goes away whether the scan succeeded
            // or failed.
            mProgressbar.setVisibility(View.GONE);
            if (result.intValue() == SUCCESS) {
                //判断集合不为空，并且存放图片的imgList集合大小不为0
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null list and an empty list are handled alike: both show the "no data"
                        // toast instead of an adapter.
                        if (data != null && data.size() != 0) {
                            //这里的data是一个ArrayList<ImgFileInfo>类型，这里我将想要展示的数据存放到ListView的数据源中，即List
                            //List是一个ArrayList<HashMap<String,String>>类型，HashMap的key值将与数据模型相对应
                            //利用List保存展示数据，控制View中的显示
                            List<HashMap<String, String>> datas = new ArrayList<HashMap<String, String>>();
                            // Rows are built in the same order as data, so a list position maps
                            // straight back to data.get(position) in the click handler.
                            for (int i = 0; i < data.size(); i++) {
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("folder_name", data.get(i).folderName);           //每个文件夹的名称
                                map.put("img_path", data.get(i).imgPaths.get(0) == null ? null : data.get(i).imgPaths.get(0));  //每个文件夹下第一张图片的路径
                                // The count is the number of paths followed by the character 张;
                                // for example, a folder holding 12 paths shows "12张".
                                map.put("img_count", data.get(i).imgPaths.size() + "张"); //每个文件夹下图片的数量
                                datas.add(map);
                            }

                            ImgListAdapter adapter = new ImgListAdapter(datas);
                            mListView.setAdapter(adapter);
                            // The listener is attached only after a non-empty list is known, so a
                            // tap always indexes into a populated data.
                            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                // 点击相册文件夹，查看图片
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position,
                                                        long id) {
                                    Intent intent = new Intent(HeadImgFIleListActivity.this,
                                            HeadImgsActivity.class);
                                    // HeadImgsActivity reads this object back with
                                    // getParcelableExtra under the same "data" key.
                                    intent.putExtra("data", (Parcelable) data.get(position));
                                    startActivity(intent);
                                }
                            });
                        } else {
                            showNoData();
                        }
                    }
                });
            } else {
                // Reached when doInBackground returned FAIL.
                showNoData();
            }
        }

    }
        @Override
    protected void initView() {
        getIntent();
        // Both views must be found before the task starts, because onPostExecute uses them without
        // checking for null.
        mListView = (ListView) findViewById(R.id.list_view);
        mProgressbar = (ProgressBar) findViewById(R.id.progressbar);
    }

    /**
     * The single feedback shown for a failed scan and for a scan that found nothing.
     */
    private void showNoData() {
        Toast.makeText(mContext, "没有数据", Toast.LENGTH_SHORT).show();
    }


    private void initListener() {

    }

    @Override
    protected void initData() {
    }
}
