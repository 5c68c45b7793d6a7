/*
 * Downscales an image, writes it as a JPEG to a fixed file under the configured picture folder,
 * and posts that file as the "uploadFile" part of a multipart upload. One overload decodes from a
 * path and picks its endpoint by isUpdate; the other compresses a Bitmap it is given. Both report
 * through OnUploadFileListener: onStart when the request begins, onFail(0) for local decode or
 * write errors or the HTTP status otherwise, and onSuccess with a string taken from the JSON
 * reply. Both overloads write to the same file name, so each call overwrites the last one's
 * output.
 */
package com.jalmetec.smartfamily.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传图片相关类
 * 1.存在本地
 * 2.压缩成合适大小
 * 3.上传到后台
 */

public class UploadFileHelper {

    public static final String TAG = "UploadFileHelper";

    /**
     * 上传图片
     *
     * @param filePath 图片的本地路径(imagePath)缩略图路径
     */
    public static void uploadPic(String filePath, final boolean isUpdate, final OnUploadFileListener listener) {
        // 加载图片
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode fills only outWidth and outHeight and returns no bitmap, so no pixel
        // memory is used just to read the size.
        options.inJustDecodeBounds = true;// 只解析图片边沿，获取宽高
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        // Must be reset before the second decode, otherwise that decode would again return only
        // the bounds and the null check below would always fail.
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;

        // Target bounds: landscape images are measured against a width of 480, portrait images
        // against a height of 800.
        float hh = 800f;
        float ww = 480f;
        // 缩放比，由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;
        // A 1920x1080 photo takes the width branch, be = (int)(1920/480) = 4; a 1080x1920 one
        // takes the height branch, be = (int)(1920/800) = 2; a square image or one within the
        // bounds keeps 1. The cast truncates, so a 1000-wide image gets 2 and stays 500 wide,
        // above the target.
        if (w > h && w > ww) {
            // 如果宽度大的话根据宽度固定大小缩放
            be = (int) (options.outWidth / ww);
        } else if (w < h && h > hh) {
            // 如果高度高的话根据高度固定大小缩放
            be = (int) (options.outHeight / hh);
        }
        // Keeps the sample rate at least 1, the value that decodes at full size.
        if (be <= 0) {
            be = 1;
        }
        // The decoder divides each side by this rate, so 4 keeps about one sixteenth of the
        // pixels.
        options.inSampleSize = be;// 设置采样率
        bitmap = BitmapFactory.decodeFile(filePath, options);
        // Null means the file is missing or not a decodable image; 0 is passed because no request
        // was made.
        if (bitmap == null) {
            if (listener != null) {
                listener.onFail(0);
            }
            return;
        }
        // Fixed file name, so each upload overwrites the previous scaled copy.
        File file = new File(SharePreferenceUtils.getBase_pic_path() + "zoompic.jpg");

        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 keeps JPEG loss lowest; the size reduction comes only from the sampling
            // above.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException exception) {
            exception.printStackTrace();
            if (listener != null) {
                listener.onFail(0);
            }
            return;
        }

        RequestParams params = new RequestParams();
        try {
            // The server reads the image from the "uploadFile" form part.
            params.put("uploadFile", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        String urlUpload;
        // isUpdate selects the endpoint and, in onSuccess, whether the listener gets the whole
        // JSON reply or only its "obj" field.
        if (isUpdate){
            urlUpload = "https://www.smarthome-server.example:48081/h5Server/image/upload";
        }else{
            urlUpload = "https://www.smarthome-server.example:48081/h5Server/pic/upload";
        }
        TCHttpUtil.httpUploadFile(urlUpload, params, new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    // If the body is not valid JSON, or "obj" is missing, the exception is
                    // logged and the listener gets onFail.
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    Log.i(TAG, "jsonObject: " + jsonObject);
                    if (listener != null) {
                        if (isUpdate){
                            // The whole reply is passed on as text, leaving its parsing to the
                            // caller.
                            listener.onSuccess(jsonObject.toString());
                        }else{
                            listener.onSuccess(jsonObject.getString("obj"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        // The HTTP status is reported even though the request itself succeeded,
                        // because the body could not be read as expected.
                        listener.onFail(statusCode);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                if (listener != null) {
                    // The status comes from the HTTP layer; no body parsing is tried.
                    listener.onFail(statusCode);
                }
            }
        });
    }



    /**
     * 上传图片
     *
     * @param bitmap 图片 *本地路径(imagePath)缩略图路径
     */
    public static void uploadPic(Bitmap bitmap, final OnUploadFileListener listener) {
        // 加载图片
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;// 只解析图片边沿，获取宽高
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;

        float hh = 800f;
        float ww = 480f;
        // 缩放比，由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;
        if (w > h && w > ww) {
            // 如果宽度大的话根据宽度固定大小缩放
            be = (int) (options.outWidth / ww);
        } else if (w < h && h > hh) {
            // 如果高度高的话根据高度固定大小缩放
            be = (int) (options.outHeight / hh);
        }
        if (be <= 0) {
            be = 1;
        }
        options.inSampleSize = be;// 设置采样率
        // Same fixed file as the path-based overload, so either overload overwrites the other's
        // output.
        File file = new File(SharePreferenceUtils.getBase_pic_path() + "zoompic.jpg");

        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            // The given Bitmap is written at its own size with JPEG quality 100; it is not
            // recycled here, so it stays usable by the caller.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException exception) {
            exception.printStackTrace();
            if (listener != null) {
                listener.onFail(0);
            }
            return;
        }

        RequestParams params = new RequestParams();
        try {
            params.put("uploadFile", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Always the non-update endpoint; unlike the path overload, success reads the "url" field.
        TCHttpUtil.httpUploadFile("https://www.smarthome-server.example:48081/h5Server/pic/upload", params, new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    if (listener != null) {
                        // A missing "url" key throws JSONException, which turns into onFail with
                        // the HTTP status.
                        listener.onSuccess(jsonObject.getString("url"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onFail(statusCode);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                if (listener != null) {
                    listener.onFail(statusCode);
                }
            }
        });
    }


    /**
     * 上传图片回调
     */
    public interface OnUploadFileListener {
        /**
         * Called from the upload's onStart, before any reply arrives.
         */
        void onStart();

        /**
         * 0 for local decode or file errors; the HTTP status for failed or unreadable replies.
         */
        void onFail(int statusCode);

        /**
         * Receives the "url" or "obj" field, or the whole JSON text when isUpdate is set,
         * depending on the overload used.
         */
        void onSuccess(String url);
    }
}
