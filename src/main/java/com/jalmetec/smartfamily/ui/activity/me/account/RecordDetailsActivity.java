/*
 * Shows one account balance record passed in by the launching intent. onCreate binds the views,
 * reads the serialized RecordBean from the extras and hands it to initData. initData picks labels
 * by topUpWay (1 online payment, 2 platform recharge, 3 shop purchase) and prefixes the amount
 * with + or - according to addOrSubtrac. Any label initData does not set keeps its layout text.
 */
package com.jalmetec.smartfamily.ui.activity.me.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.RecordBean;

public class RecordDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.zf_type)
    TextView zfType;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.zf_zfb)
    TextView zfZfb;
    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.transaction_time)
    TextView transactionTime;
    @BindView(R.id.view_line3)
    View viewLine3;
    @BindView(R.id.transaction_sheet)
    TextView transactionSheet;
    @BindView(R.id.view_line4)
    View viewLine4;
    @BindView(R.id.balancet)
    TextView balancet;
    @BindView(R.id.view_line5)
    View viewLine5;
    @BindView(R.id.type)
    TextView tv_type;
    private RecordBean recordBean;
    private String TAG = "ht" + "----";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_details_activity);
        // Binding must follow setContentView so the @BindView ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        setTitle("记录详情");
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The intent must carry extras with a RecordBean under "recordBean". Without extras,
        // getExtras returns null and this line throws; a missing entry makes initData throw
        // instead.
        recordBean = (RecordBean) bundle.getSerializable("recordBean");
        initData();
    }

    /**
     * 初始化交易明细数据
     */
    private void initData() {
        // This is the default type label. Branches 2 and 3 overwrite it, so it remains only for
        // topUpWay 1 and for unknown values.
        zfType.setText("手机充值");//交易类型
        int addOrSubtrac = recordBean.getAddOrSubtrac();//加减 0 加  1 减
        String modifyTime = recordBean.getModifyTime();//交易时间
        transactionTime.setText(modifyTime);
        int topUpWay = recordBean.getTopUpWay();
        if (topUpWay == 1) {
            //充值方式 支付宝 微信
            RecordBean.AccountBalanceRechargeVoBean alipayPay = recordBean.getAccountBalanceRechargeVo();
            // If topUpWay is 1 but the payment object is null, the method, order number and
            // balance stay as in the layout; time and amount are still filled.
            if (alipayPay != null) {
                tv_type.setText("交易方式");//交易方式
                int way = alipayPay.getWay();//方式编号，1支付宝，2微信
                if (way == 1) {
                    zfZfb.setText("支付宝");
                } else if (way == 2) {
                    zfZfb.setText("微信");
                } else {
                    zfZfb.setText("其他");
                }
                //交易单号
                String paymentNo = alipayPay.getPaymentNo();
                transactionSheet.setText(paymentNo);
                balancet.setText(recordBean.getUserBalance());
            }

        } else if (topUpWay == 2) {
            //平台充值
            tv_type.setText("交易说明");//交易方式
            zfType.setText("平台充值");
            //交易说明
            if (!TextUtils.isEmpty(recordBean.getReason())) {
                zfZfb.setText(recordBean.getReason());
            }
            balancet.setText(recordBean.getUserBalance());
            RecordBean.AccountRechageFlatVoBean accountRechageFlatVo = recordBean.getAccountRechageFlatVo();
            // The balance above is set even when the platform recharge object is missing; only the
            // order number depends on that object.
            if (accountRechageFlatVo != null) {
                String rechargeNo = accountRechageFlatVo.getRechargeNo();//交易单号
                transactionSheet.setText(rechargeNo);
            }

        } else if (topUpWay == 3) {
            //商城
            zfType.setText("商城消费");
            tv_type.setText("交易类型");//交易方式
            zfZfb.setText("商城购物消费");
            transactionSheet.setText(recordBean.getRelationId());//交易单号
            balancet.setText(recordBean.getUserBalance());

        }
        // Values other than 0 and 1 leave the amount untouched. For example, addOrSubtrac 1 with
        // balance 50 shows -50.
        if (addOrSubtrac == 0) {
            tvMoney.setText("+" + recordBean.getBalance());
        } else if (addOrSubtrac == 1) {
            tvMoney.setText("-" + recordBean.getBalance());
        }
    }
}
