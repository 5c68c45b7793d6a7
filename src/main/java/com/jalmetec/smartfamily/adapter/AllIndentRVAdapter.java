/*
 * Renders a user's order list in a RecyclerView and drives payment for unpaid orders.
 * onBindViewHolder fills each row from an IndentListItemBean. It then uses the appStatus tab and
 * the order's displayStatus to show pay and delete, refund, refund-progress or confirm-receipt
 * buttons. Pay opens MyPayFeesPopupWindow. Its pay-way label opens PaymentMethod, which writes the
 * shared payType field and relabels the popup. Confirming then dispatches on that label to Alipay,
 * WeChat Pay, Bestpay, a bank web page or balance payment. The balance is fetched at construction
 * and read later, and successful server actions call indentFragment.beginRefreshing to reload the
 * list.
 */
package com.jalmetec.smartfamily.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bestpay.app.PaymentTask;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.jalmetec.smartfamily.CommodityDetailsActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.alipay.PayResult;
import com.jalmetec.smartfamily.bean.IndentListItemBean;
import com.jalmetec.smartfamily.ui.activity.WebViewActivity;
import com.jalmetec.smartfamily.ui.activity.me.account.BindUserActivity;
import com.jalmetec.smartfamily.ui.activity.me.account.RechargeActivity;
import com.jalmetec.smartfamily.ui.activity.me.allindent.ApplyRefundActivity;
import com.jalmetec.smartfamily.ui.activity.me.allindent.IndentDetailActivity;
import com.jalmetec.smartfamily.ui.activity.me.allindent.RefundProgressActivity;
import com.jalmetec.smartfamily.ui.activity.me.allindent.fragment.IndentFragment;
import com.jalmetec.smartfamily.ui.activity.me.allindent.i.OnIndentItemClickListener;
import com.jalmetec.smartfamily.ui.widget.BottomPushPopupWindow;
import com.jalmetec.smartfamily.ui.widget.PickerView.LeftPushPopupWindow;
import com.jalmetec.smartfamily.ui.widget.SimpleDialog;
import com.jalmetec.smartfamily.viewHolder.AllIndentRVViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The inner popups are non-static, so they read and write this adapter's payType, balance,
 * indentFragment and myPayFeesPopupWindow fields directly.
 */
public class AllIndentRVAdapter extends RecyclerView.Adapter<AllIndentRVViewHolder> {

    private static final String TAG = "dev----------";
    /**
     * The Alipay worker thread tags its result message with this code. mHandler acts only on
     * messages carrying it.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Selects the switch case in onBindViewHolder; 1 by default. A value outside 1 to 4 matches no
     * case, so rows bound then keep whatever text and buttons their holder already had.
     */
    private int appStatus = 1;

    /**
     * Held by reference, not copied. getItemCount reads its size, and click listeners look up
     * dataList.get(position) at click time, so they see the list's current contents.
     */
    private List<IndentListItemBean> dataList;
    private OnIndentItemClickListener listener;
    private IndentFragment indentFragment;
    /**
     * Scratch value reassigned on every bind and every inner item click. No listener relies on it
     * later.
     */
    private List<IndentListItemBean.OrderDetailVosBean> orderDetailVos;
    /**
     * Set from the order being bound and compared as a string in the branches below, e.g. 3
     * becomes "3". Only the current bind uses it.
     */
    private int displayStatus;
    private IndentListItemBean.OrderDetailVosBean orderDetailVosBean;
    private IndentListItemBean indentListItemBean;
    private IWXAPI wxapi;
    private PaymentTask mPaymentTask;
    private Map<String, String> result;
    private int size;
    private AllIndentItemLVAdapter allIndentItemLVAdapter;
    /**
     * Chosen payment kind, written only by PaymentMethod clicks: 1 Alipay, 2 WeChat, 3 balance, 4
     * Bestpay, 5 bank card. Starts at 0. It lives on the adapter, so it carries over to the next
     * pay popup. updateNengDouAward and requestOrder read it.
     */
    private int payType;
    private String isrefund;
    /**
     * Request code for the ApplyRefundActivity started from the refund button.
     */
    private static final int APPLY_TUIQIAN_REQUESTCODE = 0;
    private static final int APPLY_TUIQIAN_RESULTCODE = 1;
    private String ordernumber;
    /**
     * Balance string taken from the getUserBalance reply. It stays null until one request returns
     * "OK". PaymentMethod displays it and balancePayment parses it as a double.
     */
    private String balance;
    /**
     * Bind-card prompt shown by checkBindUser when the server answers with a code other than OK or
     * ERROR.
     */
    private SimpleDialog simpleDialog;
    /**
     * Replaced on each pay-button click. PaymentMethod, calculateNengDouAward and the payment
     * callbacks all act on whichever popup it holds when they run, not on the one current when
     * they were started.
     */
    private MyPayFeesPopupWindow myPayFeesPopupWindow;
    private MyPayFeesPopupWindow myPayFeesPopupWindow1;

    /**
     * indentFragment must already have a context, because SimpleDialog and getBalance read
     * getContext() here. getBalance only starts a request, so balance can still be null when the
     * first pay popup opens.
     */
    public AllIndentRVAdapter(IndentFragment indentFragment, List<
            IndentListItemBean> dataList) {

        this.indentFragment = indentFragment;
        this.dataList = dataList;
        simpleDialog = new SimpleDialog(indentFragment.getContext());
        getBalance();
        initDialog();
    }

    /**
     * Configures the bind-card prompt once. "No" only dismisses. "Yes" cancels the dialog and
     * opens BindUserActivity with extra type=1 through the fragment.
     */
    private void initDialog() {
        simpleDialog.setTitle(true, "温馨提示");
        simpleDialog.setMessage(true, "请先注册绑定江苏银行卡！");
        simpleDialog.setOnNoClickListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simpleDialog.dismiss();
            }
        });
        simpleDialog.setOnYesClickListener("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simpleDialog.cancel();
                Intent intent = new Intent(indentFragment.getContext(), BindUserActivity.class);
                intent.putExtra("type", 1);
                indentFragment.startActivity(intent);
            }
        });
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so the buttons switch to the rules of the
     * new tab.
     */
    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
        notifyDataSetChanged();
    }

    /**
     * The listener passed is whatever the adapter holds when the holder is created. Assigning a
     * new one later does not reach holders that already exist, and before
     * setOnIndentItemClickListener it is null.
     */
    @Override
    public AllIndentRVViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.indent_list_item, viewGroup, false);
        return new AllIndentRVViewHolder(view, listener);
    }

    /**
     * Every case fills the same row fields: order number, status name, total item count, pay
     * amount, an inner list of goods, a details click and an item click. The cases then differ in
     * which displayStatus values get buttons. Listeners capture the bind-time position and read
     * dataList again when clicked.
     */
    @Override
    public void onBindViewHolder(AllIndentRVViewHolder holder, final int position) {
        // 从集合里拿到指定位置的值
        final IndentListItemBean indentListItemBean = dataList.get(position);

        switch (appStatus) {
            case 1:

                displayStatus = indentListItemBean.getDisplayStatus();
                isrefund = indentListItemBean.getIsrefund();
                orderDetailVos = indentListItemBean.getOrderDetailVos();
                holder.tv_fromwhere.setText("订单编号: " + indentListItemBean.getOrderNumber());
                holder.tv_status.setText(indentListItemBean.getStatusName());
                // Sums item quantities, skipping entries that fail Utils.isNumber or are empty.
                // For example, quantities "2", "" and "3" give 5, shown as "共5件商品".
                int num = 0;
                for (int p = 0; p < orderDetailVos.size(); p++) {
                    String quantity = orderDetailVos.get(p).getQuantity();
                    if (Utils.isNumber(quantity)) {
                        if (!TextUtils.isEmpty(quantity)) {
                            num += Integer.parseInt(quantity);
                        }
                    }
                }

                holder.tv_goodsnum.setText("共" + num + "件商品");
                holder.tv_totalmoney.setText("¥" + indentListItemBean.getPayAmount());

                // A new inner adapter is built for each bind. The field keeps the latest one, so
                // the status 7 and 8 branches below update the adapter of the row being bound.
                allIndentItemLVAdapter = new AllIndentItemLVAdapter(orderDetailVos, displayStatus, indentFragment);
                holder.lv_list.setAdapter(allIndentItemLVAdapter);


                // Opens IndentDetailActivity with the order number under key "ordernumber", read
                // from dataList when the row is tapped.
                holder.rl_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String ordernumber = dataList.get(position).getOrderNumber();
                        indentFragment.startActivity(new Intent(indentFragment.getContext(), IndentDetailActivity.class).putExtra("ordernumber", ordernumber));
                    }
                });

                // itemPosition indexes this order's goods list, fetched fresh from dataList. Null
                // or empty lists are skipped, so nothing opens. Otherwise CommodityDetailsActivity
                // gets the tapped goods id under "id".
                holder.lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                        Log.i(TAG, "onItemClick: 条目被点击");
                        if (dataList != null && dataList.size() > 0) {
                            orderDetailVos = dataList.get(position).getOrderDetailVos();
                            if (orderDetailVos != null && orderDetailVos.size() > 0) {
                                IndentListItemBean.OrderDetailVosBean orderDetailVosBean = orderDetailVos.get(itemPosition);
                                Intent intent = new Intent(indentFragment.getContext(), CommodityDetailsActivity.class);
                                indentFragment.startActivity(intent.putExtra("id", orderDetailVosBean.getGoodsId()));
                            }
                        }
                    }
                });


                // Status "3" shows both buttons: the main button becomes "去付款" (pay) and the
                // second button deletes the order.
                if (TextUtils.equals("3", String.valueOf(displayStatus))) {
                    holder.btn_tuiqian.setVisibility(View.VISIBLE);
                    holder.btn_tuiqian.setText("去付款");
                    holder.btn_tuiqian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The nengdou request starts before the popup below exists. Its reply
                            // is handled in a callback and updates whatever myPayFeesPopupWindow
                            // holds at that point.
                            calculateNengDouAward(indentListItemBean.getOrderNumber());
                            // The order number is passed both as feePrjName and as orderNumber.
                            // The popup therefore shows the order number beside the fixed label
                            // "订单编号".
                            myPayFeesPopupWindow = new MyPayFeesPopupWindow(indentFragment.getContext(), null, dataList.get(position).getOrderNumber(),
                                    dataList.get(position).getOrderNumber(), indentListItemBean.getPayAmount());
                            myPayFeesPopupWindow.show(indentFragment.getActivity());
                        }
                    });
                    holder.btn_cancel.setVisibility(View.VISIBLE);
                    holder.btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Only the positive button calls deleteData. The negative button has
                            // no listener, so it just closes the dialog.
                            AlertDialog.Builder dialog = new AlertDialog.Builder(indentFragment.getContext());
                            dialog.setTitle("温馨提示");
                            dialog.setMessage("您确定要删除这个订单吗?");
                            dialog.setNegativeButton("取消", null);
                            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    deleteData(dataList.get(position).getOrderNumber());
                                }
                            });
                            dialog.show();
                        }
                    });
                } else if (TextUtils.equals("4", String.valueOf(displayStatus))) {
                    // Status "4" hides delete and offers "申请退款" (refund). This starts
                    // ApplyRefundActivity for a result, passing the order under "ordernumber" with
                    // APPLY_TUIQIAN_REQUESTCODE.
                    holder.btn_cancel.setVisibility(View.GONE);
                    holder.btn_tuiqian.setVisibility(View.VISIBLE);
                    holder.btn_tuiqian.setText("申请退款");
                    holder.btn_tuiqian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            indentFragment.startActivityForResult(new Intent(indentFragment.getContext(), ApplyRefundActivity.class).putExtra("ordernumber", dataList.get(position).getOrderNumber()), APPLY_TUIQIAN_REQUESTCODE);
                            Log.i(TAG, "onClick: 申请退款!");
                        }
                    });
                } else if (TextUtils.equals("1", String.valueOf(displayStatus))) {
                    // Status "1" opens RefundProgressActivity. The order is passed under the key
                    // "orderno", not "ordernumber".
                    holder.btn_cancel.setVisibility(View.GONE);
                    holder.btn_tuiqian.setVisibility(View.VISIBLE);
                    holder.btn_tuiqian.setText("退款进度");
                    holder.btn_tuiqian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Log.i(TAG, "onClick: 退款进度!");
                            indentFragment.startActivity(new Intent(indentFragment.getContext(), RefundProgressActivity.class).putExtra("orderno", dataList.get(position).getOrderNumber()));
                        }
                    });
                } else if (TextUtils.equals("2", String.valueOf(displayStatus))) {
                    // Status "2" behaves the same as "1": it shows "退款进度" (refund progress) and
                    // opens RefundProgressActivity with "orderno".
                    holder.btn_cancel.setVisibility(View.GONE);
                    holder.btn_tuiqian.setVisibility(View.VISIBLE);
                    holder.btn_tuiqian.setText("退款进度");
                    holder.btn_tuiqian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Log.i(TAG, "onClick: 退款进度!");
                            indentFragment.startActivity(new Intent(indentFragment.getContext(), RefundProgressActivity.class).putExtra("orderno", dataList.get(position).getOrderNumber()));
                        }
                    });
                } else if (TextUtils.equals("0", String.valueOf(displayStatus))) {
                    // Status "0" hides both buttons.
                    holder.btn_tuiqian.setVisibility(View.GONE);
                    holder.btn_cancel.setVisibility(View.GONE);
                } else if (TextUtils.equals("3", String.valueOf(displayStatus))) {
                    holder.btn_tuiqian.setVisibility(View.VISIBLE);
                    holder.btn_tuiqian.setText("去付款");
                    holder.btn_tuiqian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myPayFeesPopupWindow = new MyPayFeesPopupWindow(indentFragment.getContext(), null, dataList.get(position).getOrderNumber(),
                                    dataList.get(position).getOrderNumber(), indentListItemBean.getPayAmount());
                            myPayFeesPopupWindow.show(indentFragment.getActivity());
                        }
                    });
                    holder.btn_cancel.setVisibility(View.VISIBLE);
                    holder.btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            AlertDialog.Builder dialog = new AlertDialog.Builder(indentFragment.getContext());
                            dialog.setTitle("温馨提示");
                            dialog.setMessage("您确定要删除这个订单吗?");
                            dialog.setNegativeButton("取消", null);
                            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    deleteData(dataList.get(position).getOrderNumber());
                                }
                            });
                            dialog.show();
                        }
                    });
                } else if (TextUtils.equals("6", String.valueOf(displayStatus))) {
                    // Status "6" offers "确认收货" (confirm receipt). Only confirming the dialog calls
                    // sendData for this order.
                    holder.btn_cancel.setVisibility(View.GONE);
                    holder.btn_tuiqian.setVisibility(View.VISIBLE);
                    holder.btn_tuiqian.setText("确认收货");
                    holder.btn_tuiqian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(indentFragment.getContext());
                            dialog.setTitle("提示");
                            dialog.setMessage("您是否已经收到购买的商品?");
                            dialog.setNegativeButton("取消", null);
                            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    sendData(dataList.get(position).getOrderNumber());
                                }
                            });
                            dialog.show();
                            Log.i(TAG, "onClick: 确认收货!");
                        }
                    });
                } else if (TextUtils.equals("7", String.valueOf(displayStatus))) {
                    // Statuses "7" and "8" hide both buttons and pass the status to this row's
                    // inner adapter.
                    holder.btn_tuiqian.setVisibility(View.GONE);
                    holder.btn_cancel.setVisibility(View.GONE);
                    allIndentItemLVAdapter.setDisplayStatus(displayStatus);
                } else if (TextUtils.equals("8", String.valueOf(displayStatus))) {
                    holder.btn_tuiqian.setVisibility(View.GONE);
                    holder.btn_cancel.setVisibility(View.GONE);
                    allIndentItemLVAdapter.setDisplayStatus(displayStatus);
                } else {
                    //不显示退款按钮
                    holder.btn_tuiqian.setVisibility(View.GONE);
                }
                Log.i(TAG, "");

                break;
            // Tab 2 fills the row the same way but handles only status "3". For any other status,
            // both buttons keep whatever visibility and listeners the recycled holder had.
            case 2:

                displayStatus = indentListItemBean.getDisplayStatus();
                isrefund = indentListItemBean.getIsrefund();
                orderDetailVos = indentListItemBean.getOrderDetailVos();
                holder.tv_fromwhere.setText("订单编号: " + indentListItemBean.getOrderNumber());
                holder.tv_status.setText(indentListItemBean.getStatusName());
                int num1 = 0;
                for (int p = 0; p < orderDetailVos.size(); p++) {
                    IndentListItemBean.OrderDetailVosBean orderDetailVosBean = orderDetailVos.get(p);
                    String quantity = orderDetailVosBean.getQuantity();
                    if (Utils.isNumber(quantity)) {
                        if (!TextUtils.isEmpty(quantity)) {
                            num1 += Integer.parseInt(quantity);
                        }
                    }
                }

                holder.tv_goodsnum.setText("共" + num1 + "件商品");
                holder.tv_totalmoney.setText("¥" + indentListItemBean.getPayAmount());



                allIndentItemLVAdapter = new AllIndentItemLVAdapter(orderDetailVos, displayStatus, indentFragment);
                holder.lv_list.setAdapter(allIndentItemLVAdapter);
                holder.rl_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String ordernumber = dataList.get(position).getOrderNumber();
                        indentFragment.startActivity(new Intent(indentFragment.getContext(), IndentDetailActivity.class).putExtra("ordernumber", ordernumber));
                    }
                });

                holder.lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                        Log.i(TAG, "onItemClick: 条目被点击");
                        if (dataList != null && dataList.size() > 0) {
                            orderDetailVos = dataList.get(position).getOrderDetailVos();
                            if (orderDetailVos != null && orderDetailVos.size() > 0) {
                                IndentListItemBean.OrderDetailVosBean orderDetailVosBean = orderDetailVos.get(itemPosition);
                                Intent intent = new Intent(indentFragment.getContext(), CommodityDetailsActivity.class);
                                indentFragment.startActivity(intent.putExtra("id", orderDetailVosBean.getGoodsId()));
                            }
                        }

                    }
                });
                // Same pay and delete setup as status "3" in tab 1, including the early nengdou
                // request.
                if (TextUtils.equals("3", String.valueOf(displayStatus))) {
                    holder.btn_tuiqian.setVisibility(View.VISIBLE);
                    holder.btn_tuiqian.setText("去付款");
                    holder.btn_tuiqian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            calculateNengDouAward(indentListItemBean.getOrderNumber());
                            myPayFeesPopupWindow = new MyPayFeesPopupWindow(indentFragment.getContext(), null, dataList.get(position).getOrderNumber(),
                                    dataList.get(position).getOrderNumber(), indentListItemBean.getPayAmount());
                            myPayFeesPopupWindow.show(indentFragment.getActivity());
                        }
                    });
                    holder.btn_cancel.setVisibility(View.VISIBLE);
                    holder.btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            AlertDialog.Builder dialog = new AlertDialog.Builder(indentFragment.getContext());
                            dialog.setTitle("温馨提示");
                            dialog.setMessage("您确定要删除这个订单吗?");
                            dialog.setNegativeButton("取消", null);
                            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    deleteData(dataList.get(position).getOrderNumber());
                                }
                            });
                            dialog.show();
                        }
                    });
                }
                break;
            // Tab 3 handles statuses "4", "6" and "2". Any other status hides only the main button
            // and leaves the delete button as the holder had it.
            case 3:

                displayStatus = indentListItemBean.getDisplayStatus();
                isrefund = indentListItemBean.getIsrefund();
                orderDetailVos = indentListItemBean.getOrderDetailVos();
                holder.tv_fromwhere.setText("订单编号: " + indentListItemBean.getOrderNumber());
                holder.tv_status.setText(indentListItemBean.getStatusName());
                int num2 = 0;
                for (int p = 0; p < orderDetailVos.size(); p++) {
                    orderDetailVosBean = orderDetailVos.get(p);
                    String quantity = orderDetailVosBean.getQuantity();
                    if (Utils.isNumber(quantity)) {
                        if (!TextUtils.isEmpty(quantity)) {
                            num2 += Integer.parseInt(quantity);
                        }
                    }
                }

                holder.tv_goodsnum.setText("共" + num2 + "件商品");
                holder.tv_totalmoney.setText("¥" + indentListItemBean.getPayAmount());

                allIndentItemLVAdapter = new AllIndentItemLVAdapter(orderDetailVos, displayStatus, indentFragment);
                holder.lv_list.setAdapter(allIndentItemLVAdapter);
                holder.rl_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String ordernumber = dataList.get(position).getOrderNumber();
                        indentFragment.startActivity(new Intent(indentFragment.getContext(), IndentDetailActivity.class).putExtra("ordernumber", ordernumber));
                    }
                });

                holder.lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                        Log.i(TAG, "onItemClick: 条目被点击");
                        if (dataList != null && dataList.size() > 0) {
                            orderDetailVos = dataList.get(position).getOrderDetailVos();
                            if (orderDetailVos != null && orderDetailVos.size() > 0) {
                                IndentListItemBean.OrderDetailVosBean orderDetailVosBean = orderDetailVos.get(itemPosition);
                                Intent intent = new Intent(indentFragment.getContext(), CommodityDetailsActivity.class);
                                indentFragment.startActivity(intent.putExtra("id", orderDetailVosBean.getGoodsId()));
                            }
                        }

                    }
                });

                // Refund application for status "4", started for a result with the same request
                // code as in tab 1.
                if (TextUtils.equals("4", String.valueOf(displayStatus))) {
                    holder.btn_cancel.setVisibility(View.GONE);
                    holder.btn_tuiqian.setVisibility(View.VISIBLE);
                    holder.btn_tuiqian.setText("申请退款");
                    holder.btn_tuiqian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            indentFragment.startActivityForResult(new Intent(indentFragment.getContext(), ApplyRefundActivity.class).putExtra("ordernumber", dataList.get(position).getOrderNumber()), APPLY_TUIQIAN_REQUESTCODE);
                            Log.i(TAG, "onClick: 申请退款!");
                        }
                    });



                } else if (TextUtils.equals("6", String.valueOf(displayStatus))) {
                    // Confirm-receipt flow, as in tab 1. Only the positive dialog button calls
                    // sendData.
                    holder.btn_cancel.setVisibility(View.GONE);
                    holder.btn_tuiqian.setVisibility(View.VISIBLE);
                    holder.btn_tuiqian.setText("确认收货");
                    holder.btn_tuiqian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(indentFragment.getContext());
                            dialog.setTitle("提示");
                            dialog.setMessage("您是否已经收到购买的商品?");
                            dialog.setNegativeButton("取消", null);
                            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    sendData(dataList.get(position).getOrderNumber());
                                }
                            });
                            dialog.show();
                            Log.i(TAG, "onClick: 确认收货!");
                        }
                    });
                } else if (TextUtils.equals("2", String.valueOf(displayStatus))) {
                    // Status "2" shows refund progress but does not touch btn_cancel, so that
                    // button keeps its previous state.
                    holder.btn_tuiqian.setVisibility(View.VISIBLE);
                    holder.btn_tuiqian.setText("退款进度");
                    holder.btn_tuiqian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Log.i(TAG, "onClick: 退款进度!");
                            indentFragment.startActivity(new Intent(indentFragment.getContext(), RefundProgressActivity.class).putExtra("orderno", dataList.get(position).getOrderNumber()));
                        }
                    });

                } else {
                    //不显示退款按钮
                    holder.btn_tuiqian.setVisibility(View.GONE);
                }

                break;
            // Tab 4 sets buttons only for statuses "7" and "8". All other statuses leave the
            // buttons unchanged.
            case 4:

                displayStatus = indentListItemBean.getDisplayStatus();
                isrefund = indentListItemBean.getIsrefund();
                orderDetailVos = indentListItemBean.getOrderDetailVos();
                holder.tv_fromwhere.setText("订单编号: " + indentListItemBean.getOrderNumber());
                holder.tv_status.setText(indentListItemBean.getStatusName());
                int num3 = 0;
                for (int p = 0; p < orderDetailVos.size(); p++) {
                    String quantity = orderDetailVos.get(p).getQuantity();
                    if (Utils.isNumber(quantity)) {
                        if (!TextUtils.isEmpty(quantity)) {
                            num3 += Integer.parseInt(quantity);
                        }
                    }
                }

                holder.tv_goodsnum.setText("共" + num3 + "件商品");
                holder.tv_totalmoney.setText("¥" + indentListItemBean.getPayAmount());


                allIndentItemLVAdapter = new AllIndentItemLVAdapter(orderDetailVos, displayStatus, indentFragment);
                holder.lv_list.setAdapter(allIndentItemLVAdapter);
                holder.rl_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String ordernumber = dataList.get(position).getOrderNumber();
                        indentFragment.startActivity(new Intent(indentFragment.getContext(), IndentDetailActivity.class).putExtra("ordernumber", ordernumber));
                    }
                });

                holder.lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                        Log.i(TAG, "onItemClick: 条目被点击");
                        if (dataList != null && dataList.size() > 0) {
                            orderDetailVos = dataList.get(position).getOrderDetailVos();
                            if (orderDetailVos != null && orderDetailVos.size() > 0) {
                                IndentListItemBean.OrderDetailVosBean orderDetailVosBean = orderDetailVos.get(itemPosition);
                                Intent intent = new Intent(indentFragment.getContext(), CommodityDetailsActivity.class);
                                indentFragment.startActivity(intent.putExtra("id", orderDetailVosBean.getGoodsId()));
                            }
                        }

                    }
                });

                if (TextUtils.equals("7", String.valueOf(displayStatus))) {
                    holder.btn_tuiqian.setVisibility(View.GONE);
                    holder.btn_cancel.setVisibility(View.GONE);
                    allIndentItemLVAdapter.setDisplayStatus(displayStatus);
                } else if (TextUtils.equals("8", String.valueOf(displayStatus))) {
                    holder.btn_tuiqian.setVisibility(View.GONE);
                    holder.btn_cancel.setVisibility(View.GONE);
                    allIndentItemLVAdapter.setDisplayStatus(displayStatus);
                }
                break;
        }
    }

    /*确认收货订单*/
    public void sendData(String i) {

        // Sends the order number and user id as a JSON string to takeDelivery. Any success
        // callback refreshes the list without checking a return code. A failure shows a network
        // toast.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNumber", i);
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d(TAG, "订单jsonObject--" + jsonObject.toString());

        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://www.app-server.example:48081/h5Server/v1/Order/takeDelivery", jsonObject.toString(),
                new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] body) {

                        Log.d(TAG, "已确认收货");
                        indentFragment.beginRefreshing();

                    }

                    @Override
                    public void onFailure(int statusCode, byte[] body, Throwable error) {
                        Log.i(TAG, "未成功确认收货");
                        Toast.makeText(indentFragment.getContext(), "网络连接失败!", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnIndentItemClickListener(OnIndentItemClickListener listener) {
        this.listener = listener;
    }

    /*
    * 取消订单接口
    * */
    private void deleteData(String ordernumber) {

        // Posts the user id and order number to cancelOrder. optString returns "" for an absent
        // key, so a reply without returnCode takes the error branch. Only "OK" refreshes.
        // Otherwise the server's errMessage is toasted, or a generic data-loading message when
        // errMessage is empty.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("orderNumber", ordernumber);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i(TAG, "jsonObject: updatePwd" + jsonObject.toString());

        TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), "https://www.app-server.example:48081/h5Server/v1/Order/cancelOrder", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {

                Log.i(TAG, "onSuccess: " + "jsonObject--" + response.toString());

                String returnCode = response.optString("returnCode");
                if (TextUtils.equals("OK", returnCode)) {
                    indentFragment.beginRefreshing();
                } else {
                    String errMessage = response.optString("errMessage");
                    if (!TextUtils.isEmpty(errMessage)) {
                        Toast.makeText(indentFragment.getContext(), errMessage, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(indentFragment.getContext(), "数据加载异常", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                Toast.makeText(indentFragment.getContext(), "当前网络不稳定...", Toast.LENGTH_SHORT).show();
                Log.i(TAG, "onFailure: msg--" + msg);
            }
        });

    }

    /*计算奖励能豆数*/
    public void calculateNengDouAward(String ordernumber) {
        // Posts the user id and order number to recNd. On "OK", the integer "obj" becomes the
        // popup's nengdou award.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("orderNumber", ordernumber);
            Log.i(TAG, "requestData: jsonObject--" + jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(indentFragment.getContext(), "https://www.app-server.example:48081/h5Server/v1/Order/recNd", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] body) {
                JSONObject response_Data = null;
                try {
                    response_Data = new JSONObject(new String(body));
                    Log.i(TAG, "response_Data: " + response_Data.toString());

                    // getString, getInt and the errMessage lookup throw JSONException when a key
                    // is missing or "obj" is not a number. The catch only logs, so the popup keeps
                    // its previous award text.
                    String returnCode = response_Data.getString("returnCode");
                    if ("OK".equals(returnCode)) {
                        int obj = response_Data.getInt("obj");
                        Log.i(TAG, "确认收货后奖励能豆数---: " + obj);
                        myPayFeesPopupWindow.setNengdouAward(obj);
                    } else {
                        String errMessage = response_Data.getString("errMessage");
                        if (!TextUtils.isEmpty(errMessage)) {
                            Log.i(TAG, "errMessage: " + response_Data.getString("errMessage"));
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] body, Throwable error) {
                Log.i(TAG, "onFailure: " + error.getMessage());
            }
        });

    }

    /**
     * Bottom popup for paying one order. It shows the order, the amount, the nengdou award and the
     * chosen payment way. tvPayway's text is the state that onClick dispatches on, and
     * PaymentMethod writes it through setTextView.
     */
    class MyPayFeesPopupWindow extends BottomPushPopupWindow {
        @BindView(R.id.tv_payway)
        TextView tvPayway;
        @BindView(R.id.tv_payfess_type)
        TextView tvPayfessType;
        @BindView(R.id.tv_pay_goodstype)
        TextView tv_goodstype;
        @BindView(R.id.tv_nengdou_award)
        TextView tvNengdouAward;
        @BindView(R.id.tv_payfees_moneynum)
        TextView tvPayfeesMoneynum;

        private Context context;
        private String orderNumber;
        private String feePrjName;
        private String payAmount;
        /**
         * Stays 0 until setNengdouAward receives the recNd reply.
         */
        private int nengdouAward;

        public void setTextView(String name) {
            tvPayway.setText(name);
        }

        /**
         * Stores the award and redraws the label right away, so a late reply still updates an open
         * popup.
         */
        public void setNengdouAward(int nengdouAward) {
            this.nengdouAward = nengdouAward;
            updateNengDouAward();

        }

        /**
         * dataobj goes to the superclass unchanged. The assignments below come after super because
         * the bound views are needed immediately.
         */
        public MyPayFeesPopupWindow(Context context, Object dataobj, String feePrjName, String orderNumber, String payAmount) {
            super(context, dataobj);
            this.context = context;
            this.orderNumber = orderNumber;
            this.feePrjName = feePrjName;
            this.payAmount = payAmount;

            // These setText calls need tvPayfessType and the other fields to be bound already.
            // That binding happens only in generateCustomView through ButterKnife.bind.
            tvPayfessType.setText(feePrjName);
            tv_goodstype.setText("订单编号");
            tvPayfeesMoneynum.setText("¥" + payAmount);
        }

        /**
         * Balance payment (payType 3) shows zero regardless of the server value. For example, an
         * award of 12 shows "能豆数12" with Alipay, but "能豆数0" after choosing balance.
         */
        public void updateNengDouAward() {
            if (payType == 3) {
                tvNengdouAward.setText("能豆数" + 0);
            } else {
                tvNengdouAward.setText("能豆数" + nengdouAward);
            }
        }

        /**
         * Inflates the layout with MyApp's context and binds this popup's fields and click
         * handlers. dataObj is not used.
         */
        @Override
        protected View generateCustomView(Object dataObj) {
            View view = View.inflate(MyApp.getMycontext(), R.layout.payfess_popuwindow2, null);
            ButterKnife.bind(this, view);
            return view;

        }

        /**
         * The close button only dismisses. The pay-way label opens PaymentMethod and dismisses
         * this popup; PaymentMethod later shows it again through the myPayFeesPopupWindow field.
         */
        @OnClick({R.id.ib_payfees_close, R.id.tv_payway, R.id.btn_affirmpay})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ib_payfees_close:
                    dismiss();
                    break;
                case R.id.tv_payway:
                    // PaymentMethod is built only here, right after its parent popup was stored in
                    // myPayFeesPopupWindow. That is why its clicks can use the field.
                    PaymentMethod paymentMethod = new PaymentMethod(indentFragment.getActivity(), null);
                    paymentMethod.show(indentFragment.getActivity());
                    dismiss();
                    break;
                case R.id.btn_affirmpay:
                    // Confirm compares the label text exactly. Alipay goes through postStringpay,
                    // WeChat through requestWXParameter, Bestpay through requestOrder and the bank
                    // card through checkBindUser, so payType matters only on the Bestpay path.
                    if (tvPayway.getText().toString().equals("支付宝")) {
                        postStringpay(this, orderNumber, payAmount);
                    } else if (tvPayway.getText().toString().equals("微信支付")) {
                        requestWXParameter(orderNumber);
                    } else if (tvPayway.getText().toString().equals("翼支付")) {
                        requestOrder(orderNumber, payAmount);
                    } else if (tvPayway.getText().toString().equals("江苏银行")) {
                        checkBindUser(orderNumber, payAmount);
                    } else {
                        // Any label other than the four above, including "余额支付", goes to balance
                        // payment.
                        balancePayment(orderNumber, payAmount);
                    }
                    break;

            }

        }

    }

    /**
     * 验证用户是否绑定江苏银行卡
     */
    private void checkBindUser(final String orderNumber, final String payAmount) {
        // Asks the server whether this user has bound a bank card, sending the user id as
        // partnerBuyerId.
        JSONObject json = new JSONObject();
        try {
            json.put("partnerBuyerId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(indentFragment.getContext(), "https://www.app-server.example/wisdomREST/jsb/checkUser", json.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] body) {
                try {
                    JSONObject response = new JSONObject(new String(body));
                    String returnCode = response.getString("returnCode");
                    // "OK" opens the bank web payment. "ERROR" toasts the server's errMessage. Any
                    // other code shows the bind-card dialog.
                    if (returnCode.equals("OK")) {
                        Log.i(TAG, "该用户已在江苏银行绑定账号！");
                        jsPay(orderNumber, payAmount);
                    } else if (returnCode.equals("ERROR")) {
                        ToastUtils.show(indentFragment.getContext(), response.getString("errMessage"));
                    } else {
                        Log.i(TAG, "该用户未在江苏银行绑定账号！");
                        simpleDialog.show();
                    }

                    // Reached after each of the three branches. A JSONException thrown while
                    // reading returnCode or errMessage skips it, so the pay popup stays open.
                    myPayFeesPopupWindow.dismiss();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] body, Throwable error) {
                ToastUtils.show(indentFragment.getContext(), "接口异常！");
            }
        });

    }

    /**
     * 江苏银行支付
     *
     * @param orderno
     * @param money
     */
    public void jsPay(String orderno, String money) {
        // Opens WebViewActivity with a title under "name" and the payment URL under "url". The URL
        // is built from the stored user id and community id plus the given amount and order
        // number.
        Bundle bundle = new Bundle();

        bundle.putString("name", "江苏银行");
        // jfdkje and jifen are fixed at 0 and payFor at 1. Only userId, payAmount, orderNumber and
        // communityId vary per call.
        bundle.putString("url", "https://www.app-server.example/wisdomREST/multiplePay/epay"
                + "?userId=" + SharePreferenceUtils.getAccessUserID()
                + "&payAmount=" + money
                + "&orderNumber=" + orderno
                + "&communityId=" + SharePreferenceUtils.getCommunityId()
                + "&jfdkje=" + "0" + "&payFor=1&jifen=0");


        Intent intent = new Intent(indentFragment.getContext(), WebViewActivity.class);
        intent.putExtras(bundle);
        indentFragment.startActivity(intent);

    }

    /**
     * 请求订单
     */

    private void requestOrder(final String orderNumber, final String payAmount) {

        // The Bestpay task is created before the request, so the success callback can hand it the
        // returned order string.
        mPaymentTask = new PaymentTask(indentFragment.getActivity());

        JSONObject json = new JSONObject();
        try {
            json.put("orderNumber", orderNumber);
            json.put("payAmount", payAmount);
            json.put("payFor", 1);
            json.put("payPar", SharePreferenceUtils.getAccessUserID());
            json.put("payType", payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        StringEntity stringEntity = null;

        final String url = "https://www.app-server.example//wisdomREST/multiplePay/pay";
        stringEntity = new StringEntity(json.toString(), "utf-8");
        asyncHttpClient.post(indentFragment.getContext(), url, stringEntity, "application/json;charset=UTF-8",
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(new String(responseBody));
                            String returnCode = jsonObject.getString("returnCode");
                            // Any returnCode other than "FAIL" counts as success and dispatches on
                            // payType. Only the Bestpay label leads here, and PaymentMethod sets
                            // that label together with payType 4, so the Bestpay branch is the one
                            // reached.
                            if (!returnCode.equals("FAIL")) {
                                //支付宝
                                if (payType == 1) {
                                    String obj = jsonObject.optString("obj");
                                    Log.i(TAG, "支付宝返回参数：" + obj);
                                    payV2(obj);
                                }
                                //微信
                                if (payType == 2) {
                                    JSONObject obj = jsonObject.optJSONObject("obj");
                                    Log.i(TAG, "微信返回参数：" + obj.toString());
                                    payWX(obj);
                                }
                                //余额
                                if (payType == 3) {
                                    ToastUtils.show(indentFragment.getContext(), "支付成功");
                                }
                                //翼支付
                                if (payType == 4) {
                                    String obj = jsonObject.optString("obj");
                                    Log.i(TAG, "翼支付返回参数：" + jsonObject.toString());
                                    mPaymentTask.pay(obj);
                                }
                                // The popup is dismissed after dispatching and on "FAIL". A JSON
                                // error or a network failure leaves it open.
                                myPayFeesPopupWindow.dismiss();

                            } else {

                                myPayFeesPopupWindow.dismiss();
                                ToastUtils.show(indentFragment.getContext(), "支付失败");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        Log.i(TAG, "onFailure: ====" + error.getMessage());
                    }
                });


    }

    /**
     * 余额查询
     */
    public void getBalance() {

        // Refreshes the cached balance. Only an "OK" reply replaces it, so errors keep the old
        // value, which may still be null.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(indentFragment.getContext(), "https://www.app-server.example:48081/h5Server/v1/accountBalance/getUserBalance", json.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] body) {

                try {
                    JSONObject jsonObject = new JSONObject(new String(body));
                    String returnCode = jsonObject.getString("returnCode");
                    if (returnCode.equals("OK")) {
                        balance = jsonObject.getString("obj");
                        Log.i(TAG, "---" + jsonObject.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] body, Throwable error) {
                ToastUtils.show(indentFragment.getContext(), "获取余额失败");
            }
        });


    }

    /**
     * 余额支付
     */
    private void balancePayment(String orderno, String money) {

        // With no balance loaded, the payment is refused and a new fetch starts. The user must
        // confirm again once it arrives.
        if (balance == null) {
            ToastUtils.show(indentFragment.getContext(), "获取余额失败");
            getBalance();
            return;
        }
        // Compares the amount with the cached balance. For example, balance "50.00" and amount
        // "80.5" give 80.5 > 50, so the user is sent to RechargeActivity. An equal amount passes.
        Double a = Double.parseDouble(balance);
        Double b = Double.parseDouble(money);
        if (b > a) {
            ToastUtils.show(indentFragment.getContext(), "余额不足,请充值");
            Intent intent = new Intent(indentFragment.getContext(), RechargeActivity.class);
            indentFragment.getContext().startActivity(intent);
            return;
        }
        // The request carries only the order number.
        JSONObject json = new JSONObject();
        try {
            json.put("orderNumber", orderno);
            Log.i(TAG, "postStringpay: obj--" + json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(indentFragment.getContext(), "https://www.app-server.example//wisdomREST/accountBalance/balancePay", json.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] body) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(body));
                    Log.i(TAG, "余额支付" + jsonObject.toString());
                    String returnCode = jsonObject.getString("returnCode");
                    // OK refreshes the list and closes the popup. Other codes and network
                    // failures show a failure message and leave the popup open.
                    if (returnCode.equals("OK")) {
                        ToastUtils.show(indentFragment.getContext(), "支付成功");
                        indentFragment.beginRefreshing();
                        if (myPayFeesPopupWindow != null) {
                            myPayFeesPopupWindow.dismiss();
                        }
                    } else {
                        ToastUtils.show(indentFragment.getContext(), "支付失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] body, Throwable error) {
                ToastUtils.show(indentFragment.getContext(), "支付失败");
            }
        });


    }

    /**
     * 请求微信支付
     *
     * @param orderno
     */
    private void requestWXParameter(final String orderno) {
        // Asks the server for WeChat prepay parameters for the order. The popup is dismissed on
        // every path except a JSON parse error.
        JSONObject json = new JSONObject();
        try {
            json.put("orderNumber", orderno);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        StringEntity stringEntity = null;
        final String url = "https://www.app-server.example/wisdomREST/wx/weixinPay";

        stringEntity = new StringEntity(json.toString(), "utf-8");
        asyncHttpClient.post(indentFragment.getContext(), url, stringEntity, "application/json;charset=UTF-8",
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(new String(responseBody));
                            Log.i(TAG, "jsonObjectwx" + jsonObject.toString());
                            String returnCode = jsonObject.getString("returnCode");
                            // "FAIL" closes the popup with no message. Any other code passes the
                            // "obj" object to payWX.
                            if (returnCode.equals("FAIL")) {
                                myPayFeesPopupWindow.dismiss();
                            } else {
                                JSONObject orderinfo = jsonObject.optJSONObject("obj");
                                Log.i(TAG, "orderinfo==" + jsonObject.toString());
                                payWX(orderinfo);
                                myPayFeesPopupWindow.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        ToastUtils.show(indentFragment.getContext(), "微信支付失败");
                        myPayFeesPopupWindow.dismiss();
                    }
                });
    }

    /**
     * 微信调起支付
     */
    private void payWX(JSONObject orderinfo) {

        // Registers the app id with the WeChat SDK on each call, then builds a PayReq from the
        // server's fields.
        try {
            wxapi = WXAPIFactory.createWXAPI(indentFragment.getContext(), "YOUR_WECHAT_APP_ID", false);
            wxapi.registerApp("YOUR_WECHAT_APP_ID");

            PayReq request = new PayReq();
            request.appId = orderinfo.getString("appid");
            request.partnerId = orderinfo.getString("partnerid");
            request.prepayId = orderinfo.getString("prepayid");
            // The package value is a constant. The other fields come from the JSON keys appid,
            // partnerid, prepayid, noncestr, timestamp and paySign; if any key is missing,
            // getString throws before sendReq, and the catch shows an error toast.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = orderinfo.getString("noncestr");
            request.timeStamp = orderinfo.getString("timestamp");
            request.sign = orderinfo.getString("paySign");
            boolean wx = wxapi.sendReq(request);

            // The install check runs after sendReq and only shows a hint. It does not stop the
            // request.
            if (!wxapi.isWXAppInstalled()) {
                ToastUtils.show(indentFragment.getContext(), "请先安装微信");
            }
            if (wx) {
                Log.i(TAG, "成功了");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i(TAG, "e" + e.toString());
            ToastUtils.show(indentFragment.getContext(), "微信支付错误");
        }

    }


    /**
     * Left-side popup for choosing a payment way. Each choice writes the label into the pay popup,
     * sets payType, redraws the award and shows the pay popup again. The close button only
     * dismisses, leaving the pay popup hidden.
     */
    class PaymentMethod extends LeftPushPopupWindow {

        @BindView(R.id.tv_pay_zfb)
        TextView zfb;
        @BindView(R.id.tv_pay_wx)
        TextView wx;
        @BindView(R.id.ib_payfees_close)
        ImageView Return;
        @BindView(R.id.tv_balance_sum)
        TextView balance_sum;

        private Context context;
        private String orderNumber;
        private String feePrjName;
        private String payAmount;


        /**
         * Shows the balance cached when this popup opens. TextView.setText(null) shows nothing, so
         * an unloaded balance appears blank.
         */
        public PaymentMethod(Context context, Object dataobj) {
            super(context, dataobj);
            Log.i("余额", "余额=" + balance);
            balance_sum.setText(balance);
        }

        /**
         * Inflates the method list and binds its fields and click handlers onto this popup.
         */
        @Override
        protected View generateCustomView(Object dataObj) {
            View view = View.inflate(MyApp.getMycontext(), R.layout.payment_method, null);
            ButterKnife.bind(this, view);
            return view;
        }

        /**
         * payType must be set before updateNengDouAward, because that method reads payType to
         * decide between the real award and zero.
         */
        @OnClick({R.id.ib_payfees_close, R.id.tv_pay_zfb, R.id.tv_pay_wx, R.id.mlayout, R.id.tv_pay_yzf, R.id.tv_pay_jsyh})
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.tv_pay_zfb:
                    myPayFeesPopupWindow.setTextView("支付宝");
                    payType = 1;
                    myPayFeesPopupWindow.updateNengDouAward();
                    dismiss();
                    if (myPayFeesPopupWindow != null) {
                        myPayFeesPopupWindow.show(indentFragment.getActivity());
                    }
                    break;
                case R.id.tv_pay_wx:
                    myPayFeesPopupWindow.setTextView("微信支付");
                    dismiss();
                    payType = 2;
                    myPayFeesPopupWindow.updateNengDouAward();
                    if (myPayFeesPopupWindow != null) {
                        myPayFeesPopupWindow.show(indentFragment.getActivity());
                    }
                    break;
                case R.id.ib_payfees_close:
                    dismiss();
                    break;
                case R.id.tv_pay_yzf:
                    myPayFeesPopupWindow.setTextView("翼支付");
                    payType = 4;
                    myPayFeesPopupWindow.updateNengDouAward();
                    dismiss();
                    if (myPayFeesPopupWindow != null) {
                        myPayFeesPopupWindow.show(indentFragment.getActivity());
                    }
                    break;
                case R.id.tv_pay_jsyh:
                    Log.i(TAG, "江苏银行");
                    // The bank-card entry shows the pay popup before dismissing itself, the
                    // reverse of the other entries.
                    myPayFeesPopupWindow.setTextView("江苏银行");
                    payType = 5;
                    myPayFeesPopupWindow.updateNengDouAward();
                    myPayFeesPopupWindow.show(indentFragment.getActivity());
                    dismiss();
                    break;
                case R.id.mlayout:

                    myPayFeesPopupWindow.setTextView("余额支付");
                    payType = 3;
                    myPayFeesPopupWindow.updateNengDouAward();
                    dismiss();
                    if (myPayFeesPopupWindow != null) {
                        myPayFeesPopupWindow.show(indentFragment.getActivity());
                    }

                    break;
            }
        }
    }
    /*******************************************************支付宝支付******************************************************************/

    /**
     * 支付宝支付
     *
     * @param orderno
     */
    private void postStringpay(final MyPayFeesPopupWindow myPayFeesPopupWindow, final String orderno, final String money) {

        // Posts the order number to the Alipay endpoint. The parameter shadows the field, so the
        // popup that was clicked is the one dismissed. A network failure only logs and leaves it
        // open.
        JSONObject json = new JSONObject();
        try {
            json.put("orderNumber", orderno);
            Log.i(TAG, "postStringpay: obj--" + json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        StringEntity stringEntity = null;

        final String url = "https://www.app-server.example/wisdomREST/pay/aliPay";
        stringEntity = new StringEntity(json.toString(), "utf-8");
        asyncHttpClient.post(indentFragment.getContext(), url, stringEntity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    // optString gives "" when "obj" is absent, so payV2 may receive an empty order
                    // string.
                    String obj = jsonObject.optString("obj");
                    payV2(obj);
                    myPayFeesPopupWindow.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.i(TAG, "onFailure: ====" + error.getMessage());
            }
        });
    }

    /**
     * 支付宝支付业务
     */
    private void payV2(final String orderInfo) {
        // PayTask.payV2 blocks while the Alipay flow runs, so it runs on a new thread. The result
        // map is posted back through mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                PayTask alipay = new PayTask(indentFragment.getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // mHandler belongs to the thread that built the adapter, so handleMessage and its
                // toasts run there rather than on the pay thread.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Handles only SDK_PAY_FLAG messages. The map becomes a PayResult, and its resultStatus
     * decides the outcome.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only resultStatus "9000" shows the success toast and finishes the hosting
                    // activity. Any other status shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(indentFragment.getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                        indentFragment.getActivity().finish();
                    } else {
                        Toast.makeText(indentFragment.getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


}
