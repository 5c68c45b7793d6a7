package com.jalmetec.smartfamily.ui.activity.me.myhead;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.ImgFileInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyHeadActivityTest {

    /** A 1x1 PNG, as a photo in the phone's album. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /**
     * 19.4: the album choice opens the folder list; a photo picked in a folder (the album's scan of the
     * phone's pictures needs a device, so the folder is handed in) is uploaded as the new head.
     */
    @Test
    public void picksAnAlbumPhotoAsTheHead() throws Exception {
        Jobs.signInResident();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyHeadActivity head = Robolectric.buildActivity(MyHeadActivity.class,
                new Intent().putExtra("headURL", "https://www.smarthome-service.example:48888/images/head/10001.png")).setup().get();
        head.findViewById(R.id.iv_right_icom).performClick();
        Jobs.tap(Jobs.popup("").findViewById(R.id.tv_phototpopu_phonephoto));
        assertEquals(HeadImgFIleListActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album/1.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(android.util.Base64.decode(PNG, android.util.Base64.DEFAULT));
        }
        ImgFileInfo folder = new ImgFileInfo();
        folder.folderName = "album";
        folder.imgPaths.add(photo.getPath());
        HeadImgsActivity imgs = Robolectric.buildActivity(HeadImgsActivity.class, new Intent().putExtra("data", folder)).setup().get();
        final GridView grid = (GridView) imgs.findViewById(R.id.grid_view);
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // the placeholder is a BitmapDrawable; the loaded photo is Glide's own (or a cross-fade to it)
                return grid.getChildCount() > 0 && !(((ImageView) grid.getChildAt(0).findViewById(R.id.imageView1)).getDrawable()
                        instanceof BitmapDrawable);
            }
        });
        grid.getChildAt(0).performClick();
        Jobs.waitForToast("上传成功!");
        String path = Backend.store().user(Jobs.RESIDENT_ID).get("photo").getAsString();
        assertTrue(path, path.startsWith("/images/head/10001-"));
        assertTrue(imgs.isFinishing());
    }
}
