/*
 * Shows shopping-cart entries in a list, each with its name, quantity and member price formatted
 * to two decimals, and a swipe row whose delete button opens a confirmation dialog. On
 * confirmation, deleteData posts the goods id and the stored user id as JSON to the cart-deletion
 * endpoint. On an "OK" returnCode it removes that entry from the shared list, refreshes the rows
 * and calls the clear-all listener once the list is empty. deleteAllData sends the same request
 * shape for an id string the caller supplies, and reports success only through the clear-all
 * listener, leaving the list itself to the caller. One SimpleDialog serves every row, and each
 * delete click installs fresh button listeners on it.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.ShoppingCartVosBean;
import com.jalmetec.smartfamily.ui.activity.home.commodity.OrderDetailsActivity;
import com.jalmetec.smartfamily.ui.view.SlideDelete;
import com.jalmetec.smartfamily.ui.widget.LoadingDialog;
import com.jalmetec.smartfamily.ui.widget.SimpleDialog;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FailureGoodsAdapter extends BaseAdapter {
	/**
	 * Held by reference, not copied, so the removals made in deleteData also change the caller's
	 * list.
	 */
	private List<ShoppingCartVosBean> shoppingCartVos;
	private OnFailureGoodsListener listener;
	/**
	 * Shared by all rows; its message and non-cancelable flag are set once in initDialog, and its
	 * button listeners are replaced on every delete click.
	 */
	private SimpleDialog simpleDialog;
	private static final String TAG = "zzj----------";
	/**
	 * Called without a null check on successful deletes, so it must be set with
	 * setClearAllFailureGoodsListener before any delete request can succeed.
	 */
	private ClearAllFailureGoodsListener clearAllFailureGoodsListener;
	private LoadingDialog loadingDialog;

	public FailureGoodsAdapter(List<ShoppingCartVosBean> shoppingCartVos, OrderDetailsActivity orderDetailsActivity) {
		this.shoppingCartVos = shoppingCartVos;
		// Both dialogs use the activity as their context, and initDialog must run after
		// simpleDialog exists because it configures that instance.
		this.simpleDialog = new SimpleDialog(orderDetailsActivity);
		this.loadingDialog = new LoadingDialog(orderDetailsActivity, R.style.loadingDialog, "加载中...");
		initDialog();
	}

	@Override
	public int getCount() {
		// The list must be non-null; its size directly sets the row count.
		return shoppingCartVos.size();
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
	public View getView(final int position, View convertView, final ViewGroup parent) {
		final ShoppingCartVosBean shoppingCartVosBean = shoppingCartVos.get(position);
		final ShoppingCartVosBean.GoodsInfoVoBean goodsInfoVo = shoppingCartVosBean.getGoodsInfoVo();

		ViewHolder holder = ViewHolder.get(parent.getContext(), convertView,
				parent, position, R.layout.failure_goods_item);

		final TextView goodssname = (TextView) holder.getView(R.id.tv_lvitem_goodssname);
		final SlideDelete slideDelete = (SlideDelete) holder.getView(R.id.sd_lvitem);
		final TextView delete = (TextView) holder.getView(R.id.tv_lvitem_delete);
		final TextView num = (TextView) holder.getView(R.id.tv_lvitem_num);
		final TextView price = (TextView) holder.getView(R.id.tv_lvitem_price);


		goodssname.setText(goodsInfoVo.getGoodsName());
		//商品数量
		int quantity = shoppingCartVosBean.getQuantity();
		final int[] n = {0};

		DecimalFormat df = new DecimalFormat("#0.00");

		num.setText(String.valueOf(quantity));
		String p = goodsInfoVo.getMemberPrice();
		// A price string that Utils.isDouble rejects is shown as 0. With "#0.00", a price of 12.5
		// displays as ¥12.50 and 0.5 as ¥0.50.
		final double pri = Utils.isDouble(p) ? Double.parseDouble(p) : 0;
		price.setText("¥" + df.format(pri));


		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The listeners are set after show() on each click, so the Yes button always acts
				// on the row whose delete button was clicked last.
				simpleDialog.show();
				simpleDialog.setOnNoClickListener("取消", new SimpleDialog.OnNoClickListener() {
					@Override
					public void onClickListener(View v) {
						simpleDialog.dismiss();
						// Cancelling also slides the row's delete panel closed, returning it to
						// its normal state.
						slideDelete.isShowDelete(false);


					}
				});
				simpleDialog.setOnYesClickListener("确定", new SimpleDialog.OnYesClickListener() {
					@Override
					public void onClickListener(View v) {
						// Uses the position captured when the row was bound, and deleteData
						// removes the item at that index on success.
						deleteData(shoppingCartVosBean.getGoodsId(), position, n[0], pri);
						simpleDialog.dismiss();
					}
				});
			}
		});
		return holder.getConvertView();
	}


	public void setOnGoodsnumListener(OnFailureGoodsListener listener) {
		this.listener = listener;
	}

	public interface OnFailureGoodsListener {
		void onNum(int num);

		void onDeletetiem();

		void onDeleteData();

	}

	private void initDialog() {
		//设置Dialog不能取消显示
		simpleDialog.setMessage(true, "是否要删除该商品?");
		simpleDialog.setCancelable(false);

	}

	public interface ClearAllFailureGoodsListener {
		void onClearAll();
	}

	public void setClearAllFailureGoodsListener(ClearAllFailureGoodsListener clearAllFailureGoodsListener) {
		this.clearAllFailureGoodsListener = clearAllFailureGoodsListener;
	}

	//删除商品
	public void deleteData(String goodsId, final int position, int num, double price) {

		// The entry is looked up before the request is sent, so on success it is removed as an
		// object rather than by index. Other removals made while the request is pending do not
		// change which entry goes.
		final ShoppingCartVosBean item = shoppingCartVos.get(position);
		JSONObject jsonObjectParams = new JSONObject();
		try {
			// A JSONException here is only printed, and the request is still sent with whatever
			// fields were added before it.
			jsonObjectParams.put("goodIds", goodsId);
			jsonObjectParams.put("userId", SharePreferenceUtils.getAccessUserID());

		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.i(TAG, "jsonObjectParams" + jsonObjectParams);
		TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://api.shop.example:48081/h5Server/v1/Shop/delShoppingCart", jsonObjectParams.toString(), new TCHttpUtil.TCHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, byte[] responseBody) {
				try {
					JSONObject jsonObject = new JSONObject(new String(responseBody));
					Log.i(TAG, "onSuccess: jsonObject--" + jsonObject);
					//判断是否请求成功
					String o = jsonObject.optString("returnCode");
					if (TextUtils.equals("OK", o)) {
						shoppingCartVos.remove(item);
						FailureGoodsAdapter.this.notifyDataSetChanged();
						// The clear-all callback fires only when this removal empties the list,
						// for example deleting the last of one remaining entry.
						if (shoppingCartVos.size() == 0) {
							clearAllFailureGoodsListener.onClearAll();
						}
					} else {
						Toast.makeText(MyApp.getMycontext(), "删除失败!", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					// Reached when the response body is not valid JSON; the list is left
					// unchanged.
					Toast.makeText(MyApp.getMycontext(), "数据加载错误!", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
				// A transport failure leaves the list and the rows untouched.
				Toast.makeText(MyApp.getMycontext(), "当前网络不稳定...", Toast.LENGTH_SHORT).show();
			}
		});
	}

	//删除全部
	public void deleteAllData(String goodsId) {

		// Builds the same goodIds/userId body as deleteData, but goodsId here is whatever string
		// the caller passes for the whole batch.
		JSONObject jsonObjectParams = new JSONObject();
		try {
			jsonObjectParams.put("goodIds", goodsId);
			jsonObjectParams.put("userId", SharePreferenceUtils.getAccessUserID());

		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.i(TAG, "jsonObjectParams" + jsonObjectParams);
		TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://api.shop.example:48081/h5Server/v1/Shop/delShoppingCart", jsonObjectParams.toString(), new TCHttpUtil.TCHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, byte[] responseBody) {
				try {
					JSONObject jsonObject = new JSONObject(new String(responseBody));
					Log.i(TAG, "onSuccess: jsonObject--" + jsonObject);
					//判断是否请求成功
					String o = jsonObject.optString("returnCode");
					if (TextUtils.equals("OK", o)) {
						// Unlike deleteData, the list is not modified here; the listener is
						// expected to clear or reload it.
						clearAllFailureGoodsListener.onClearAll();
					} else {
						Toast.makeText(MyApp.getMycontext(), "删除失败!", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					Toast.makeText(MyApp.getMycontext(), "数据加载错误!", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
				Toast.makeText(MyApp.getMycontext(), "当前网络不稳定...", Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void closeLoading() {
		loadingDialog.dismiss();
	}

	private void showLoading() {
		// Touches outside the loading dialog do not close it.
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {

				// Back-key events with a repeat count of 0 are consumed, so the back key does not
				// close the loading dialog. Every other key event passes through.
				if (keyCode == KeyEvent.KEYCODE_BACK
						&& arg2.getRepeatCount() == 0) {
					//return true 是返回键被拦截
					return true;
				}
				//不拦截
				return false;
			}
		});
		loadingDialog.show();

	}
}
