package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the QR scan screen of lib_zxing (com.uuzuche, not served by any registry here).
 * The camera is a device, so this screen reads no code: it returns the text it is given, typed in
 * or passed in the starting intent under "result_string". The result extras are those the library
 * gives: "result_type" 1 with the text in "result_string", or 2 when there is no text.
 */
public class CaptureActivity extends Activity {
    private static final String RESULT_TYPE = "result_type";
    private static final String RESULT_STRING = "result_string";
    private static final int RESULT_SUCCESS = 1;
    private static final int RESULT_FAILED = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText code = new EditText(this);
        code.setHint("QR code text");
        code.setText(getIntent().getStringExtra(RESULT_STRING));
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = code.getText().toString();
                Bundle bundle = new Bundle();
                bundle.putInt(RESULT_TYPE, TextUtils.isEmpty(text) ? RESULT_FAILED : RESULT_SUCCESS);
                bundle.putString(RESULT_STRING, text);
                setResult(RESULT_OK, new Intent().putExtras(bundle));
                finish();
            }
        });
        layout.addView(code);
        layout.addView(done);
        setContentView(layout);
    }
}
