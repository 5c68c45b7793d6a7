/*
 * Adapter for the list screen of ShippingAddressActivity, with one row per
 * ShippingAddressListItemBean showing the name, phone and combined address. Each row also has a
 * default checkbox, an edit action and a delete action. Checking the box or confirming a delete
 * shows the shared loading dialog and posts a JSON request through TCHttpUtil. On an "OK" reply it
 * calls context.requestData(true) so the activity reloads the list. On any other reply or a
 * network failure it dismisses the dialog and shows a toast. When the adapter is built with
 * isorderdetail true, tapping a row hands that address back to the caller as the activity result
 * and closes the screen.
 */
package com.jalmetec.smartfamily.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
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
import com.jalmetec.smartfamily.bean.ShippingAddressListItemBean;
import com.jalmetec.smartfamily.ui.activity.me.shippingaddress.AmendShippingAddressActivity;
import com.jalmetec.smartfamily.ui.activity.me.shippingaddress.ShippingAddressActivity;
import com.jalmetec.smartfamily.ui.widget.LoadingDialog;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShippingAddressLVAdapter extends BaseAdapter {
    /**
     * Passed to setResult as the result code, not a request code, when a row is picked in
     * order-detail mode.
     */
    public static final int ORDERDETAIL_ADDRESS_RESULTCODE = 1;
    /**
     * Request code for the edit screen, so ShippingAddressActivity can match the result in its
     * onActivityResult.
     */
    public static final int SHIPPINGADDRESS_AMENDADDRESS_REQUSETCODE = 3;


    private static final String TAG = "sjc-------------";


    /**
     * One dialog is built in the constructor and reused by both requests. On success it is not
     * dismissed here but stays up while the activity reloads, which is why closeLoading is public.
     */
    private LoadingDialog loadingDialog;
    private ShippingAddressActivity context;
    public List<ShippingAddressListItemBean> dataList;
    /**
     * Fixed at construction, so a recycled row never needs its click listener cleared within one
     * adapter.
     */
    private boolean isorderdetail = false;

    public ShippingAddressLVAdapter(ShippingAddressActivity context, List<ShippingAddressListItemBean> datalist, boolean isorderdetail) {
        this.context = context;
        this.dataList = datalist;
        this.isorderdetail = isorderdetail;
        loadingDialog = new LoadingDialog(context, R.style.loadingDialog, "提交中...");
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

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
        // Final so the listeners below capture this row's bean rather than whatever the recycled
        // view showed before.
        final ShippingAddressListItemBean shippingAddressListItemBean = dataList.get(position);
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.shipping_list_item);
        TextView tv_shippingitem_name = viewHolder.getView(R.id.tv_shippingitem_name);
        TextView tv_shippingitem_phone = viewHolder.getView(R.id.tv_shippingitem_phone);
        TextView tv_shippingitem_shippingaddress = viewHolder.getView(R.id.tv_shippingitem_shippingaddress);
        CheckBox cb_shippingitem_check = viewHolder.getView(R.id.cb_shippingitem_check);
        TextView tv_shippingitem_compile = viewHolder.getView(R.id.tv_shippingitem_compile);
        TextView tv_shippingitem_delete = viewHolder.getView(R.id.tv_shippingitem_delete);

        tv_shippingitem_name.setText(shippingAddressListItemBean.getName());
        tv_shippingitem_phone.setText(shippingAddressListItemBean.getTelePhoneNo());
        // Area and detail address are joined with no separator, so the area string must already
        // carry any spacing it needs.
        tv_shippingitem_shippingaddress.setText(shippingAddressListItemBean.getArea() + shippingAddressListItemBean.getDetailAddress());

        // The listener is removed before setChecked because a recycled checkbox still holds the
        // previous row's listener. Without this step, setting the state would fire that listener
        // and send a set-default request for the wrong address.
        cb_shippingitem_check.setOnCheckedChangeListener(null);
        // The box is checked only when isDefault equals the string "0"; any other value, including
        // null, leaves it unchecked.
        if (TextUtils.equals("0", shippingAddressListItemBean.getIsDefault())) {
            cb_shippingitem_check.setChecked(true);
        } else {
            cb_shippingitem_check.setChecked(false);
        }
        cb_shippingitem_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a check acts; unchecking does nothing locally. The reload after a
                // successful request redraws every row with the server's default flag.
                if (isChecked) {
                    setDefault(shippingAddressListItemBean.getId());
                    // The region is written to preferences as soon as the box is ticked, before
                    // the server has answered, and it is not rolled back if the request fails.
                    SharePreferenceUtils.setProvince(shippingAddressListItemBean.getProvince());
                    SharePreferenceUtils.setCity(shippingAddressListItemBean.getCity());
                    SharePreferenceUtils.setCounty(shippingAddressListItemBean.getCounty());

                }
            }
        });
        tv_shippingitem_compile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean travels as an extra, which compiles only because it is Serializable or
                // Parcelable; the edit screen reads it under the same key.
                context.startActivityForResult(new Intent(context, AmendShippingAddressActivity.class)
                        .putExtra("shippingAddressListItemBean",shippingAddressListItemBean),SHIPPINGADDRESS_AMENDADDRESS_REQUSETCODE);
            }
        });
        tv_shippingitem_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("温馨提示");
                builder.setMessage("确定要删除吗?");
                // A null listener on the cancel button just closes the dialog, so deleteData runs
                // only from the confirm button.
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteData(shippingAddressListItemBean.getId());
                        dialog.dismiss();
                    }
                });
                builder.show();

            }
        });

        View convertView1 = viewHolder.getConvertView();
        Log.i("isorderdetail",String.valueOf(isorderdetail));
        // The click is bound to the whole row view returned by the holder, not to a child view.
        // That keeps the edit, delete and checkbox controls working independently.
        if (isorderdetail) {
            convertView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent =new Intent();
                    // The same extra key as the edit screen is used, so callers read the selected
                    // address under "shippingAddressListItemBean".
                    intent.putExtra("shippingAddressListItemBean",shippingAddressListItemBean);
                    context.setResult(ORDERDETAIL_ADDRESS_RESULTCODE,intent);
                    context.finish();
                }
            });

        }
        return convertView1;
    }

    /*设置为默认地址*/
    private void setDefault(String id) {
        showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "jsonObject:" + jsonObject.toString());
        TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), "https://www.shop.example:48081/h5Server/v1/OrderAddress/modifyMyAddress", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject) {
                Log.i(TAG, "onSuccess: jsonObject--" + jsonObject.toString());
                String returnCode = jsonObject.optString("returnCode");
                // optString yields an empty string for a missing field, so a reply without
                // returnCode takes the error branch.
                if (TextUtils.equals("OK", returnCode)) {
                    context.requestData(true);
                } else {
                    closeLoading();
                    Toast.makeText(context, "数据加载异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                Toast.makeText(context, "当前网络不稳定...", Toast.LENGTH_SHORT).show();
                closeLoading();
                Log.i(TAG, "onFailure: msg--" + msg);
            }
        });
    }

    /*点击删除后删除数据*/
    private void deleteData(String id) {
        showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "jsonObject:" + jsonObject.toString());
        TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(), "https://www.shop.example:48081/h5Server/v1/OrderAddress/delMyAddress", jsonObject, new TCHttpUtil.TCJsonArrayResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject) {
                Log.i(TAG, "onSuccess: jsonObject--" + jsonObject.toString());
                String returnCode = jsonObject.optString("returnCode");
                if (TextUtils.equals("OK", returnCode)) {
                    Toast.makeText(context, "删除成功!", Toast.LENGTH_SHORT).show();
                    context.requestData(true);

                } else {
                    closeLoading();
                    Toast.makeText(context, "数据加载异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                Toast.makeText(context, "当前网络不稳定...", Toast.LENGTH_SHORT).show();
                closeLoading();
                Log.i(TAG, "onFailure: msg--" + msg);
            }
        });
    }


    /**
     * Public so the owning activity can dismiss the dialog once its reload after a successful
     * request finishes.
     */
    public void closeLoading() {
        loadingDialog.dismiss();
    }

    private void showLoading() {
        // Touches outside the dialog are blocked, so the user cannot dismiss it while a request is
        // in flight.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

}
