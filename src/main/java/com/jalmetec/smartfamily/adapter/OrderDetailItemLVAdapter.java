/*
 * An Android list adapter that shows one group of shopping-cart rows on the order detail screen,
 * with each row's name, price, count, check box, add and reduce buttons and a slide-out delete
 * button. Each change to a count or deletion is POSTed to the server as JSON, and rows, beans and
 * counts change only after the reply's "returnCode" is "OK". Other screens hear about results
 * through OnGoodsnumListener and OnIsRemoveAllListener. Both listeners should be set before any
 * delete or typed-count reply arrives, because those reply branches call them directly. Each row
 * keeps its count in a one-element int array, which its button listeners share and which is also
 * stored as the count view's tag so refreshData can update it.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.OrderDetailRVItemBean;
import com.jalmetec.smartfamily.bean.ShoppingCartVosBean;
import com.jalmetec.smartfamily.dialog.ModifyCountDialog;
import com.jalmetec.smartfamily.ilistener.commodity.RefreshDataView;
import com.jalmetec.smartfamily.ui.activity.home.commodity.OrderDetailsActivity;
import com.jalmetec.smartfamily.ui.view.SlideDelete;
import com.jalmetec.smartfamily.ui.widget.LoadingDialog;
import com.jalmetec.smartfamily.ui.widget.SimpleDialog;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements RefreshDataView so that this adapter can be handed to ModifyCountDialog, and
 * refreshData receives the count view of the row being edited.
 */
public class OrderDetailItemLVAdapter extends BaseAdapter implements RefreshDataView {
    private static final String TAG = "sjc----------";
    /**
     * Source of the rows and of the group position that removeAllListener receives when the group
     * becomes empty.
     */
    private OrderDetailRVItemBean orderDetailRVItemBean;
    /**
     * Backs getCount and getView by position, and removeGoods deletes from it after a successful
     * delete.
     */
    private List<ShoppingCartVosBean> shoppingCartVos;
    private OrderDetailsActivity orderDetailsActivity;
    /**
     * Applied to every row's check box each time a row is bound, so a change shows only after the
     * rows are bound again.
     */
    public boolean checked;
    /**
     * One confirmation dialog shared by all rows, so each reduce-to-zero or delete tap replaces
     * its yes and no handlers before they can be pressed.
     */
    private SimpleDialog simpleDialog;
    private LoadingDialog loadingDialog;

    public List<ShoppingCartVosBean> getShoppingCartVos() {
        return shoppingCartVos;
    }

    public OrderDetailItemLVAdapter(OrderDetailRVItemBean orderDetailRVItemBean, OrderDetailsActivity orderDetailsActivity) {
        this.orderDetailRVItemBean = orderDetailRVItemBean;
        shoppingCartVos = orderDetailRVItemBean.getShoppingCartVos();
        this.orderDetailsActivity = orderDetailsActivity;
        simpleDialog = new SimpleDialog(orderDetailsActivity);
        loadingDialog = new LoadingDialog(orderDetailsActivity, R.style.loadingDialog, "");
        initDialog();
    }

    @Override
    public int getCount() {
        return shoppingCartVos.size();
    }

    /**
     * Rows are looked up by position in shoppingCartVos, so this method and getItemId return fixed
     * values.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // An array rather than an int, so the anonymous click handlers and the server replies can
        // change the count this row's listeners see.
        final int[] num = {0};
        final ShoppingCartVosBean shoppingCartVosBean = shoppingCartVos.get(position);
        final ShoppingCartVosBean.GoodsInfoVoBean goodsInfoVo = shoppingCartVosBean.getGoodsInfoVo();
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.orderdetail_lvitem_item);
        final TextView tv_lvitem_goodsname = (TextView) viewHolder.getView(R.id.tv_lvitem_goodssname);
        final CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.cb_lvitem_check);
        // Forces the box to the adapter-wide flag on every bind, overriding whatever state a
        // reused view had.
        if (checked) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        final SlideDelete sd_lvitem = (SlideDelete) viewHolder.getView(R.id.sd_lvitem);
        TextView tv_lvitem_delete = (TextView) viewHolder.getView(R.id.tv_lvitem_delete);
        final TextView tv_lvitem_num = (TextView) viewHolder.getView(R.id.tv_lvitem_num);
        // Lets refreshData, which gets only the TextView, write the typed count back into this
        // row's num array.
        tv_lvitem_num.setTag(num);
        final TextView tv_lvitem_price = (TextView) viewHolder.getView(R.id.tv_lvitem_price);
        final TextView iv_lvitem_reduce = (TextView) viewHolder.getView(R.id.iv_lvitem_reduce);
        final TextView iv_lvitem_add = (TextView) viewHolder.getView(R.id.iv_lvitem_add);
        tv_lvitem_goodsname.setText(goodsInfoVo.getGoodsName());
        // The quantity is turned into text and parsed back only when Utils.isNumber accepts it, so
        // a quantity of 3 becomes "3" and then 3, and anything else leaves the count at 0.
        String quantity = shoppingCartVosBean.getQuantity() + "";
        DecimalFormat df = new DecimalFormat("#0.00");
        if (Utils.isNumber(quantity) && !TextUtils.isEmpty(quantity)) {
            num[0] = Integer.parseInt(quantity);
        }
        tv_lvitem_num.setText(String.valueOf(num[0])); //商品数量
        // The member price falls back to 0 when Utils.isDouble rejects it. For example, "12.5" is
        // shown as "¥12.50" through the "#0.00" format.
        String memberPriceStr = goodsInfoVo.getMemberPrice();
        double unitPriceDouble = 0;
        if (Utils.isDouble(memberPriceStr)) {
            unitPriceDouble = Double.parseDouble(memberPriceStr);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }
        });
        tv_lvitem_price.setText("¥" + df.format(unitPriceDouble));
        // Parsed from the goods info when the field is present and non-empty, otherwise 0. It is
        // handed to the count dialog along with the goods id.
        final int[] goodsIntrade = {0};
        if (shoppingCartVosBean.getGoodsInfoVo() != null) {
            String goodsIntradeStr = shoppingCartVosBean.getGoodsInfoVo().getGoodsIntrade();
            if (!TextUtils.isEmpty(goodsIntradeStr)) {
                goodsIntrade[0] = Integer.valueOf(goodsIntradeStr);
            }
        }

        // Tapping the count opens a dialog with the current text and the count view. The adapter
        // is passed as the RefreshDataView, and refreshData then applies the new total.
        tv_lvitem_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModifyCountDialog modifyCountDialog = new ModifyCountDialog(orderDetailsActivity, orderDetailsActivity, OrderDetailItemLVAdapter.this);
                modifyCountDialog.setData(tv_lvitem_num.getText().toString(), shoppingCartVosBean.getGoodsId(), goodsIntrade[0], tv_lvitem_num);
                modifyCountDialog.setCancelable(false);
                modifyCountDialog.show();
            }
        });
        // Copies the unit price into a final local so that the reduce, add and delete handlers
        // below can capture it.
        final double price = unitPriceDouble;
        iv_lvitem_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A count of 0 cannot be reduced, so the tap does nothing.
                if (num[0] == 0)
                    return;
                // At a count of 1, a reduce would reach 0, so the row asks to delete the item
                // instead of sending -1. Cancel restores 1, and confirm calls deleteData with
                // isSideslip false and num 1.
                if (num[0] - 1 == 0) {
                    simpleDialog.show();
                    simpleDialog.setOnNoClickListener("取消", new SimpleDialog.OnNoClickListener() {
                        @Override
                        public void onClickListener(View view) {
                            simpleDialog.dismiss();
                            num[0] = 1;
                            tv_lvitem_num.setText(String.valueOf(num[0])); //商品数量
                        }
                    });
                    simpleDialog.setOnYesClickListener("确定", new SimpleDialog.OnYesClickListener() {
                        @Override
                        public void onClickListener(View view) {
                            deleteData(false, shoppingCartVosBean.getGoodsId(), position, num[0], price);
                            simpleDialog.dismiss();
                        }
                    });

                } else {
                    // Shows the loading dialog, which changeGoodsNum closes on both success and
                    // failure. The count drops only after the server agrees.
                    showLoading();
                    changeGoodsNum("reduceBtn", shoppingCartVosBean.getGoodsId(), "-1", num, price, tv_lvitem_num, shoppingCartVosBean);
                }
            }
        });
        iv_lvitem_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a change of +1. num, the bean and the view are raised only in the reply
                // handler.
                showLoading();
                changeGoodsNum("addBtn", shoppingCartVosBean.getGoodsId(), "1", num, price, tv_lvitem_num, shoppingCartVosBean);
            }
        });
        // The slide-out delete asks first. Cancel closes the slide panel, and confirm deletes the
        // row with isSideslip true, passing its current count and price.
        tv_lvitem_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                simpleDialog.show();
                simpleDialog.setOnNoClickListener("取消", new SimpleDialog.OnNoClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        simpleDialog.dismiss();
                        sd_lvitem.isShowDelete(false);
                    }
                });
                simpleDialog.setOnYesClickListener("确定", new SimpleDialog.OnYesClickListener() {
                    @Override
                    public void onClickListener(View view) {

                        deleteData(true, shoppingCartVosBean.getGoodsId(), position, num[0], price);
                        simpleDialog.dismiss();
                    }
                });
            }
        });


        return viewHolder.getConvertView();
    }

    /**
     * Callbacks to the screen about count and price changes. changeGoodsNum and deleteData choose
     * which ones fire.
     */
    public interface OnGoodsnumListener {

        void onTotalPrice(double price, double money);

        void onDeletetiem();

        void onAdd(int num, double money);

        void onReduce(int num);

        void onReduce(int num, double money);

        void onNum(int num);

        void onDeleteData();

        void onChangeNum(int num);

    }

    private OnGoodsnumListener listener;

    public void setOnGoodsnumListener(OnGoodsnumListener onGoodsnumListener) {
        listener = onGoodsnumListener;
    }

    /**
     * Unlike the buttons, this updates the text and the row's shared count at once, before the
     * server answers. It then sends the typed number as the new total, with null row arguments.
     */
    @Override
    public void refreshData(int num, String goodsId, TextView tv_lvitem_num) {
        tv_lvitem_num.setText(String.valueOf(num)); //商品数量
        if (tv_lvitem_num.getTag() instanceof int[]) {
            ((int[]) tv_lvitem_num.getTag())[0] = num;
        }
        changeGoodsNum("changeNum", goodsId, num + "", null, 0, null, null);
    }


    /**
     * Sets the delete prompt once, and makes the dialog closable only through its buttons.
     */
    private void initDialog() {
        simpleDialog.setMessage(true, "是否要删除该商品?");
        simpleDialog.setCancelable(false);
    }

    /**
     * Removes only the first row whose goods id matches, and leaves the list unchanged when none
     * does.
     */
    private void removeGoods(String goodsId) {
        for (int i = 0; i < shoppingCartVos.size(); i++) {
            if (TextUtils.equals(shoppingCartVos.get(i).getGoodsId(), goodsId)) {
                shoppingCartVos.remove(i);
                return;
            }
        }
    }

    /**
     * isSideslip selects the reply handling: false for a reduce that reached 0, true for the
     * slide-out delete. num and price are the row's count and unit price at the time of the tap.
     */
    public void deleteData(final boolean isSideslip, final String goodsId, final int position, final int num, final double price) {
        JSONObject jsonObjectParams = new JSONObject();
        try {
            jsonObjectParams.put("goodIds", goodsId);
            jsonObjectParams.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "jsonObjectParams" + jsonObjectParams);
        // The goods id is sent under the key "goodIds". The reply is handled on the callback given
        // to TCHttpUtil, and nothing changes locally until then.
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://api.example:48081/h5Server/v1/Shop/delShoppingCart", jsonObjectParams.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    Log.i(TAG, "onSuccess: jsonObject--" + jsonObject);
                    if (TextUtils.equals("OK", jsonObject.optString("returnCode"))) {
                        // Reduce path: reports the reduction, refreshes, and if the group is now
                        // empty reports its position and onClearAll, then returns. Otherwise, with
                        // num 1, which is what the reduce button passes, onDeletetiem fires.
                        if (!isSideslip) {
                            removeGoods(goodsId);
                            listener.onReduce(num, price);
                            notifyDataSetChanged();
                            if (shoppingCartVos.size() == 0) {
                                if (removeAllListener != null) {
                                    removeAllListener.onRemoveAll(orderDetailRVItemBean.getPosition());
                                    removeAllListener.onClearAll();
                                }
                                return;
                            }
                            if (num - 1 == 0) {
                                listener.onDeletetiem();
                            }
                        } else {
                            // Slide path: reports the removed amount as count times price, so 3 at
                            // 12.50 gives 37.50. It reports the group position only if the group
                            // is now empty, and always calls onDeleteData last.
                            removeGoods(goodsId);
                            notifyDataSetChanged();
                            removeAllListener.onAllMoney(num * price);
                            if (shoppingCartVos.size() == 0) {
                                if (removeAllListener != null) {
                                    removeAllListener.onRemoveAll(orderDetailRVItemBean.getPosition());
                                }
                            }

                            listener.onDeleteData();
                        }
                    } else {
                        // Any other return code leaves the list and the counts untouched.
                        Toast.makeText(MyApp.getMycontext(), "删除失败!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(MyApp.getMycontext(), "数据加载错误!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                // Network failure shows a toast and changes no state.
                Toast.makeText(MyApp.getMycontext(), "当前网络不稳定...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void setOnIsRemoveAllListener(OnIsRemoveAllListener onIsRemoveAllListener) {
        removeAllListener = onIsRemoveAllListener;
    }

    /**
     * Group-level callbacks: the group emptied, an amount removed by a slide delete, and
     * everything cleared after a reduce-delete.
     */
    public interface OnIsRemoveAllListener {

        void onRemoveAll(int position);

        void onAllMoney(double money);

        void onClearAll();
    }

    /**
     * Used by deleteData, where the slide path calls onAllMoney on it before its null check.
     */
    private OnIsRemoveAllListener removeAllListener;

    /**
     * For "addBtn" and "reduceBtn", quantity is a change of 1 or -1. For "changeNum", it is the
     * new total, and type 1 is also sent. The local count, the row's bean and its view change
     * only after the server returns "OK". In the "changeNum" case num, tv_lvitem_num and
     * shoppingCartVosBean are null, and only the last branch runs, which does not touch them.
     */
    public void changeGoodsNum(final String flag, String goodsId, final String quantity, final int[] num, final double price, final TextView tv_lvitem_num, final ShoppingCartVosBean shoppingCartVosBean) {
        JSONObject jsonObjectParams = new JSONObject();
        try {
            jsonObjectParams.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObjectParams.put("goodsId", goodsId);
            jsonObjectParams.put("quantity", quantity);
            // Only a typed count sends "type" 1, which marks the quantity as a total rather than a
            // step.
            if ("changeNum".equals(flag)) {
                jsonObjectParams.put("type", 1);
            }
            Log.i(TAG, "changeGoodsNum：" + jsonObjectParams.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://api.example:48081/h5Server/v1/Shop/addShoppingCart", jsonObjectParams.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                // Closes the loading dialog before parsing, so it closes even when the reply is
                // not valid JSON.
                closeLoading();
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    Log.i(TAG, "onSuccess: jsonObject--" + jsonObject);
                    if (TextUtils.equals("OK", jsonObject.optString("returnCode"))) {
                        // On OK, the count and the bean's quantity go up by one. The text and the
                        // listeners are updated only when a listener is set, so without one the
                        // stored count changes but the view does not.
                        if ("addBtn".equals(flag)) {
                            num[0]++;
                            shoppingCartVosBean.setQuantity(num[0]);
                            if (listener != null) {
                                tv_lvitem_num.setText(String.valueOf(num[0])); //商品数量
                                listener.onAdd(num[0], price);
                                listener.onNum(num[0]);
                            }
                        } else if ("reduceBtn".equals(flag)) {
                            // Same as the add case, but the count goes down by one and both
                            // onReduce overloads are called with the new count.
                            num[0]--;
                            shoppingCartVosBean.setQuantity(num[0]);
                            if (listener != null) {
                                tv_lvitem_num.setText(String.valueOf(num[0])); //商品数量
                                listener.onReduce(num[0], price);
                                listener.onReduce(num[0]);
                            }
                        } else {
                            // The "changeNum" case: quantity holds the new total, which is parsed
                            // back into an int for the screen.
                            listener.onChangeNum(Integer.valueOf(quantity));

                        }

                    } else {
                        // Shows the server's errMessage when it has one, and a fixed message
                        // otherwise.
                        String errMessage = jsonObject.optString("errMessage");
                        if (!TextUtils.isEmpty(errMessage)) {
                            Toast.makeText(MyApp.getMycontext(), errMessage, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApp.getMycontext(), "数据加载!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    Toast.makeText(MyApp.getMycontext(), "数据加载错误!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                closeLoading();
                Toast.makeText(MyApp.getMycontext(), "当前网络不稳定...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void closeLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Blocks touches outside the dialog, and consumes Back key events whose repeat count is 0, so
     * the dialog stays up until the request's success or failure handler closes it.
     */
    private void showLoading() {
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
            }
        });
        loadingDialog.show();
    }

}
