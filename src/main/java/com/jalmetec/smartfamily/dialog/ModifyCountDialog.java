/*
 * Lets the user pick a goods quantity with minus/plus buttons and a text field, and reports the
 * confirmed value to a RefreshDataView. setData supplies the starting count, the goods id, the
 * allowed maximum (goodsIntrade) and a TextView that is passed on unchanged to the callback.
 * onCreate shows that count and opens the soft keyboard on the field. On confirm, the typed text
 * decides the result, not the counter. It must parse and fall within 1..goodsIntrade. Otherwise a
 * toast appears and the field is reset, and only a valid value calls refreshData and closes the
 * dialog.
 */
package com.jalmetec.smartfamily.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ilistener.commodity.RefreshDataView;

public class ModifyCountDialog extends Dialog {

    /**
     * Starts at 0 unless setData runs first; the buttons change it by one, and confirm overwrites
     * it with the parsed text.
     */
    private int goodsNum = 0;

    private EditText goodsAmount;
    private TextView iv_lvitem_reduce;
    private TextView iv_lvitem_add;
    private Button confirmReceive;
    private Button confirmCancel;
    private String goodsId;


    private Context context;
    /**
     * Upper bound for a confirmed quantity; while it is 0, every value of 1 or more is rejected.
     */
    private int goodsIntrade;
    private RefreshDataView refreshDataView;
    private Activity activity;
    private String ids;
    private TextView textView;

    public ModifyCountDialog(Context context, Activity activity, RefreshDataView refreshDataView) {
        super(context, R.style.SimpleDialog);
        this.context = context;
        this.activity = activity;
        this.refreshDataView = refreshDataView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_modify_count);
        initView();
    }

    private void initView() {
        initDialogView();
        initClickListener();
    }

    private void initDialogView() {
        goodsAmount = (EditText) findViewById(R.id.tv_lvitem_num);
        goodsAmount.setText(String.valueOf(goodsNum));
        showSoftInputFromWindow(activity,goodsAmount);
        iv_lvitem_reduce = (TextView) findViewById(R.id.iv_lvitem_reduce);
        iv_lvitem_add = (TextView) findViewById(R.id.iv_lvitem_add);
        confirmReceive = (Button) findViewById(R.id.btn_confirm_receive);
        confirmCancel = (Button) findViewById(R.id.btn_confirm_cancel);
    }

    private void initClickListener() {
        iv_lvitem_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No bounds are applied here, so the counter may go below 1; the limits are
                // checked only on confirm.
                goodsNum--;
                goodsAmount.setText(String.valueOf(goodsNum));
            }
        });
        iv_lvitem_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsNum++;
                goodsAmount.setText(String.valueOf(goodsNum));

            }
        });
        confirmReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    goodsNum = Integer.valueOf(goodsAmount.getText().toString());
                } catch (NumberFormatException e) {
                    // 空或非数字输入按 0 处理，提示不能小于1
                    goodsNum = 0;
                }
                // Example with goodsIntrade 5: "7" shows a toast and resets the field to 5, "abc"
                // parses to 0 and clears the field, and "3" calls refreshData(3, goodsId,
                // textView).
                if(goodsNum<1){
                    Toast.makeText(context,"\u8f93\u5165\u6570\u636e\u4e0d\u80fd\u5c0f\u4e8e1",Toast.LENGTH_SHORT).show();
                    goodsAmount.setText("");
                }else  if(goodsNum>goodsIntrade){
                    Toast.makeText(MyApp.getMycontext(),"\u6700\u591a\u53ea\u80fd\u4e70"+goodsIntrade+"\u4ef6\u54e6\uff01",Toast.LENGTH_SHORT).show();
                    goodsAmount.setText(String.valueOf(goodsIntrade));
                }else{
                    //详情页加数
                    refreshDataView.refreshData(goodsNum,goodsId,textView);
                    dismiss();
                }
            }
        });
        confirmCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Call before the first show(), because onCreate copies goodsNum into the field only once; a
     * non-numeric goodsNum makes Integer.valueOf throw NumberFormatException.
     */
    public void setData(String goodsNum, String goodsId, int goodsIntrade,TextView textView) {
        this.goodsNum = Integer.valueOf(goodsNum);
        this.goodsIntrade = goodsIntrade;
        this.goodsId = goodsId;
        this.textView = textView;
    }



    /**
     * Focuses the field and asks the input method to show the keyboard for it, using the given
     * activity to reach the service.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }


}
