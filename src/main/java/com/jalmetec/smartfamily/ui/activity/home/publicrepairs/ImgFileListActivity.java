/*
 * Lists the device's image folders so the user can pick one, then opens ImgsActivity for the
 * chosen folder. onCreate sets the layout, reads the selection limits from the intent, sets up the
 * toolbar and starts ImgAsyncTask. That task loads folder data off the main thread into the shared
 * data field. onPostExecute hides the progress bar and then either shows a no-data toast or turns
 * each folder into a row map for ImgListAdapter. allow_count and is_multi_photo are read once and
 * passed unchanged to the next screen.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImgFileListActivity extends ImageBaseActivity {
    /**
     * Result codes that doInBackground returns to onPostExecute.
     */
    public static final int SUCCESS = 1;
    public static final int FAIL = 2;
    private ListView mListView;
    private ProgressBar mProgressbar;
    private ArrayList<ImgFileInfo> data;
    private int allow_count;
    private boolean is_multi_photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_file_list);
        // Runs again here, after setContentView, so the list and progress bar lookups resolve in
        // this layout.
        initView();
        initListener();
        initToolbar("从相册选择", "");
        Utils.addActivityToList(this);
        new ImgAsyncTask().execute();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // When the caller sets no extras, one image is allowed and single-photo mode is used.
        allow_count = intent.getIntExtra("allow_count", 1);
        is_multi_photo = intent.getBooleanExtra("is_multi_photo", false);

        mListView = (ListView) findViewById(R.id.list_view);
        mProgressbar = (ProgressBar) findViewById(R.id.progressbar);
    }

    private void initListener() {

    }

    @Override
    protected void initData() {
    }

    private void showNoData() {
        Toast.makeText(mContext, "没有数据", Toast.LENGTH_SHORT).show();
    }


    private class ImgAsyncTask extends AsyncTask<Void, Void, Integer> {

        @Override
        protected Integer doInBackground(Void... voids) {
            try {
                GetImagePath getImagePath = new GetImagePath(mContext);
                // data is written on the worker thread and read in onPostExecute on the UI thread,
                // and AsyncTask runs the two in that order.
                data = getImagePath.getLocalImgPath();
                return SUCCESS;
            } catch (Exception e) {
                e.printStackTrace();
                return FAIL;
            }
        }

        @Override
        protected void onPostExecute(Integer integer) {
            mProgressbar.setVisibility(View.GONE);
            if (integer == SUCCESS) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty result shows only the toast, and no adapter or click
                        // listener is installed.
                        if (data == null || data.size() == 0) {
                            showNoData();
                        } else {
                            List<HashMap<String, String>> datas = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("folder_name", data.get(i).folderName);
                                // The first path of each folder serves as that folder's cover
                                // image.
                                String imgPath = data.get(i).imgPaths.get(0);
                                hashMap.put("img_path", imgPath == null ? null : data.get(i).imgPaths.get(0));
                                // The label is the folder's image count followed by 张; for
                                // example, 12 paths give "12张".
                                hashMap.put("img_count", data.get(i).imgPaths.size() + "张");
                                datas.add(hashMap);
                            }
                            ImgListAdapter mListAdapter = new ImgListAdapter(datas);
                            mListView.setAdapter(mListAdapter);
                            // position can index data directly because each row was built from
                            // data in the same order.
                            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(ImgFileListActivity.this, ImgsActivity.class);
                                    // The cast requires ImgFileInfo to implement Parcelable, and
                                    // the whole folder entry is handed to ImgsActivity.
                                    intent.putExtra("data", (Parcelable) data.get(position));
                                    intent.putExtra("allow_count", allow_count);
                                    intent.putExtra("is_multi_photo", is_multi_photo);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });
            } else {
                showNoData();
            }
        }
    }
}
