/*
 * Builds a sheet of payment methods. Tapping a row writes its label into owner, shows owner again
 * on the same activity and then closes this sheet. The label is written only when owner is of one
 * of the two types that take setTvPayway, but any owner is shown again. context is cast to
 * Activity for that show call.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.jalmetec.smartfamily.R;

/**
 * 选择支付方式：选中后把方式写回下单弹窗（GoPayPopupWindow / NoIntegralPayFeesPopupWindow）并重新显示它
 */
public class PayGoMentmethodPopupWindow extends BottomPushPopupWindow<Void> {
    /**
     * Assigned after super(), so it is still null while generateCustomView runs; the handlers read
     * it only at tap time.
     */
    private BottomPushPopupWindow owner;

    public PayGoMentmethodPopupWindow(Context context, Void data, BottomPushPopupWindow owner) {
        super(context, data);
        this.owner = owner;
    }

    @Override
    protected View generateCustomView(Void data) {
        View view = View.inflate(context, R.layout.mypaymentmet_popuwindow, null);
        // Closing this way does not show owner again.
        view.findViewById(R.id.ib_payfees_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        choose(view, R.id.tv_pay_goodstype, "支付宝");
        choose(view, R.id.tv_pay_wx, "微信");
        choose(view, R.id.mlayout, "余额支付");
        choose(view, R.id.tv_pay_yzf, "翼支付");
        choose(view, R.id.tv_pay_jsyh, "江苏银行");
        return view;
    }

    private void choose(View root, int id, final String payway) {
        root.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (owner instanceof GoPayPopupWindow) {
                    ((GoPayPopupWindow) owner).setTvPayway(payway);
                } else if (owner instanceof NoIntegralPayFeesPopupWindow) {
                    ((NoIntegralPayFeesPopupWindow) owner).setTvPayway(payway);
                }
                // owner is shown before this sheet is dismissed. If both were shown on the same
                // activity, dismiss then finds owner still showing and keeps the activity dimmed.
                owner.show((Activity) context);
                dismiss();
            }
        });
    }
}
