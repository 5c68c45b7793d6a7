/*
 * Lists every image path from the MediaStore external images table and groups the paths by the
 * name of their parent folder. getLocalImgPath gets the paths from getAllImgs and makes one
 * ImgFileInfo per distinct folder name. It then fills each group with the matching paths in
 * reverse query order. Folders in different places that share a name end up in one group.
 */
package com.jalmetec.smartfamily.Utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.jalmetec.smartfamily.bean.ImgFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class GetImagePath {

    private Context mContext;

    public GetImagePath(Context context) {
        mContext = context;
    }

    public ArrayList<ImgFileInfo> getLocalImgPath() {
        ArrayList<ImgFileInfo> mImgFileInfos = new ArrayList<>();
        ArrayList<String> mImgPathLists = getAllImgs();
        ArrayList<String> mDirLists = new ArrayList<>();
        // 遍历所有图片
        if (mImgPathLists != null) {
            // The HashSet drops duplicate names, so the order of the groups follows its iteration
            // and not the query order.
            Set<String> mDirPaths = new HashSet<String>();
            for (int i = 0; i < mImgPathLists.size(); i++) {
                String dirPath = getFolderName(mImgPathLists.get(i));
                mDirLists.add(dirPath);
            }
            //取得没有重复的文件夹名
            for (int i = 0; i < mDirLists.size(); i++) {
                mDirPaths.add(mDirLists.get(i));
            }
            //将文件夹名赋值给mImgFileInfos
            String[] mFileInfos = mDirPaths.toArray(new String[0]);
            for (String m : mFileInfos) {
                ImgFileInfo mImgFileInfo = new ImgFileInfo();
                mImgFileInfo.folderName = m;
                mImgFileInfos.add(mImgFileInfo);
            }
            // Reversing the list puts later query rows first within each group.
            Collections.reverse(mImgPathLists);
            // Each group scans every path, so the work grows as groups times images.
            for (int i = 0; i < mImgFileInfos.size(); i++) {
                for (int j = 0; j < mImgPathLists.size(); j++) {
                    if (mImgFileInfos.get(i).folderName.equals(getFolderName(mImgPathLists.get(j)))) {
                        mImgFileInfos.get(i).imgPaths.add(mImgPathLists.get(j));
                    }
                }
            }
        }
        return mImgFileInfos;
    }

    /**
     * 获取所有图片文件
     */
    private ArrayList<String> getAllImgs() {
        ArrayList<String> allImgs = new ArrayList<>();
        Uri mImgUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Only the DATA column, the file path, is projected, which is why the loop reads column 0.
        String[] mProjection = {MediaStore.Images.Media.DATA};
        ContentResolver resolver = mContext.getContentResolver();
        Cursor mCursor = resolver.query(mImgUri, mProjection, null, null, null);
        if (mCursor != null) {
            try {
                while (mCursor.moveToNext()) {
                    String path = mCursor.getString(0);
                    File file = new File(path);
                    allImgs.add(file.getAbsolutePath());
                }
            } finally {
                mCursor.close();
            }
        }
        return allImgs;
    }

    private String getFolderName(String imgPath) {
        String[] imgs = imgPath.split("/");
        if (imgs != null) {
            // Takes the second-to-last segment, so "/storage/emulated/0/DCIM/Camera/a.jpg" gives
            // "Camera".
            return imgs[imgs.length - 2];
        }
        return null;
    }
}
