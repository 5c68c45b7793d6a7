/*
 * Full-screen viewer for an image passed in as encoded bytes under the "bitmap" extra; tapping the
 * surrounding layout closes it.
 */
package com.jalmetec.smartfamily.ui.activity.home.express;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;

public class ExpressImageActivity extends BaseActivity {
    @BindView(R.id.iv_express_qr_code)
    ImageView ivExpressQrCode;
    @BindView(R.id.ll_express_qr_code)
    LinearLayout llExpressQrCode;

    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_image);
        ButterKnife.bind(this);
        showTitleBar(false);
        // The extra must be present, because a missing one leaves in null and in.length throws.
        // Bytes that BitmapFactory cannot decode give a null bitmap and an empty image view.
        byte[] in = getIntent().getByteArrayExtra("bitmap");
        bitmap = BitmapFactory.decodeByteArray(in, 0, in.length);
        ivExpressQrCode.setImageBitmap(bitmap);
    }


    @OnClick(R.id.ll_express_qr_code)
    public void onViewClicked() {
        finish();
    }
}
