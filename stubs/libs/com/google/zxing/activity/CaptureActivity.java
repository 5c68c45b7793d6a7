package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the QR scan screen in com.google.zxing.activity (an app-side scanner module, not
 * part of the served zxing core). The camera is a device, so this screen reads no code: it returns
 * the text it is given, typed in or passed in the starting intent under "qr_scan_result", with
 * result code 3 and that text under "qr_scan_result". Back leaves with RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {
    private static final String SCAN_RESULT = "qr_scan_result";
    private static final int RESULT_SCANNED = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText code = new EditText(this);
        code.setHint("QR code text");
        code.setText(getIntent().getStringExtra(SCAN_RESULT));
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_SCANNED, new Intent().putExtra(SCAN_RESULT, code.getText().toString()));
                finish();
            }
        });
        layout.addView(code);
        layout.addView(done);
        setContentView(layout);
    }
}
