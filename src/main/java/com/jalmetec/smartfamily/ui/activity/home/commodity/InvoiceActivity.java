/*
 * Lets the user pick an invoice type and, for type 1, enter a unit name, then returns the choice
 * to the caller. onCreate restores earlier values from the intent extras, wires the picker so that
 * item 1 shows the name field and any other item hides it, and fills in the notice text with a red
 * prefix. Confirm reads the picker and the text into fields through initEdit, requires a non-empty
 * name for type 1, and returns the type, isInvoice true and the name. Cancel returns isInvoice
 * false. Both use result code 3.
 */
package com.jalmetec.smartfamily.ui.activity.home.commodity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerPopupWindow;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerView;

public class InvoiceActivity extends BaseActivity {
    /**
     * Result code used for both confirm and cancel; the isInvoice extra tells them apart.
     */
    public static final int ORDERDETAIL_INVOICE_RESULTCODE=3;
    @BindView(R.id.spv_invoice_type)
    StringPickerView sp_type;
    @BindView(R.id.et_invoice_danwei)
    EditText et_danwei;
    @BindView(R.id.tv_invoice_fapiao)
    TextView tv_fapiao;
    /**
     * One Intent is reused for the result. It is created in onCreate before any click can use it.
     */
    private Intent intent;
    /**
     * Filled by initEdit from the picker. Value 1 is the type that requires a unit name.
     */
    private int sp_typeSelectItem;
    private String danwei;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_activity);
        ButterKnife.bind(this);
        setTitle("开具发票");
        intent=new Intent();
        initView();
        initData();
        initEdit();
    }

    private void initView() {
        // These locals shadow the fields and only push incoming values into the views. The fields
        // are filled later by initEdit.
        String danwei = getIntent().getStringExtra("danwei");
        int sp_typeSelectItem = getIntent().getIntExtra("sp_typeSelectItem", -1);
        // -1 is the default when the extra is absent, and it leaves the picker on its own default
        // item.
        if (sp_typeSelectItem!=-1) {
            sp_type.setSelectItem(sp_typeSelectItem);
        }
        // The name field is shown here only when a previous name was passed; otherwise its
        // visibility comes from the layout.
        if (!TextUtils.isEmpty(danwei)) {
            et_danwei.setVisibility(View.VISIBLE);
            et_danwei.setText(danwei);
        }
    }
    private void initData() {
        sp_type.setOnSelectFinishListener(new StringPickerPopupWindow.OnFinishListener() {
            @Override
            public void onFinished(int select, String str) {
                // Matches the confirm check: item 1 is the only selection that shows the name
                // field.
                if (select == 1) {
                    et_danwei.setVisibility(View.VISIBLE);
                } else {
                    et_danwei.setVisibility(View.GONE);
                }
            }
        });
        //发票须知
        SpannableStringBuilder spanable = new SpannableStringBuilder("发票须知: 1.发票金额不包括优惠卷优惠金额;2.只开具普通发票");

                ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
                // The span covers indices 0 to 4, the five characters of the heading and its
                // colon. EXCLUSIVE_INCLUSIVE means text inserted at the span's end would also turn
                // red.
                spanable.setSpan(span, 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_fapiao.setText(spanable);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @OnClick({R.id.btn_invoice_confirm, R.id.btn_invoice_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_invoice_confirm:
                // Read again because the picker or the text may have changed since onCreate.
                initEdit();
                if (sp_typeSelectItem == 1) {
                    if (TextUtils.isEmpty(danwei)) {
                        Toast.makeText(this, "请输入单位名称!", Toast.LENGTH_SHORT).show();
                        // break leaves the screen open with no result set, so the user can enter
                        // the name.
                        break;
                    }
                }
                intent.putExtra("sp_typeSelectItem", sp_typeSelectItem);
                intent.putExtra("isInvoice", true);
                // The name is attached only for type 1, so other types return no danwei extra.
                if (sp_typeSelectItem == 1) {
                    intent.putExtra("danwei", danwei);
                }
                setResult(ORDERDETAIL_INVOICE_RESULTCODE, intent);
                finish();
                break;
            case R.id.btn_invoice_cancel:
                intent.putExtra("isInvoice", false);
                setResult(ORDERDETAIL_INVOICE_RESULTCODE, intent);
                finish();
                break;
        }
    }

    private void initEdit() {
        // Trimmed, so a name made only of spaces counts as empty in the confirm check.
        sp_typeSelectItem = sp_type.getSelectItem();
        danwei = et_danwei.getText().toString().trim();
    }
}
