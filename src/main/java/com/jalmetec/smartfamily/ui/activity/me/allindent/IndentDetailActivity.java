/*
 * Shows one order's detail by posting its order number, taken from the launching intent, to an
 * order-detail endpoint and filling the bound views from the JSON reply. The request is sent from
 * onCreate and again from every onStart. Each reply first clears the merchant list and the goods
 * counter. It then fills the address, payment, delivery and express rows, the merchant and goods
 * list with a summed item count, totals, remark, invoice, tracking step, credits and discount. Two
 * copy labels put the order number or the tracking value on the clipboard, and expressIsVisiable
 * shows or hides the express section as one group.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.adapter.IndentDetailLVAdapter;
import com.jalmetec.smartfamily.bean.IndentDetailListItemBean;
import com.jalmetec.smartfamily.bean.MerchantExpressBean;
import com.jalmetec.smartfamily.ui.view.HomeListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class IndentDetailActivity extends BaseActivity {

	@BindView(R.id.lv_indentdetail_list)
	HomeListView lv_List;
	@BindView(R.id.tv_indentdetail_name)
	TextView tv_Name;
	@BindView(R.id.tv_indentdetail_phone)
	TextView tv_Phone;
	@BindView(R.id.tv_indentdetail_shippingaddress)
	TextView tv_Shippingaddress;
	@BindView(R.id.tv_indentdetail_delivery)
	TextView tv_Delivery;
	@BindView(R.id.tv_indentdetail_goodsnum)
	TextView tv_Goodsnum;
	@BindView(R.id.tv_indentdetail_totalmoney)
	TextView tv_Totalmoney;
	@BindView(R.id.tv_indentdetail_liuyan)
	TextView tv_Liuyan;
	@BindView(R.id.tv_indentdetail_paymoney)
	TextView tv_Paymoney;
	@BindView(R.id.tv_indentdetail_wuliu)
	TextView tv_Wuliu;
	@BindView(R.id.tv_indentdetail_wuliutime)
	TextView tv_Wuliutime;
	@BindView(R.id.tv_indentdetail_invoice)
	TextView tv_Invoice;
	@BindView(R.id.tv_indentdetail_addcredits)
	TextView tv_addcredits;
	@BindView(R.id.tv_indentdetail_reducecredits)
	TextView tv_reducecredits;
	@BindView(R.id.tv_indentdetail_youhui)
	TextView tv_Youhui;

	@BindView(R.id.tv_indentdetail_num)
	TextView tvIndentdetaiNum;
	@BindView(R.id.tv_indentdetail_time)
	TextView tvIndentdetailTime;
	@BindView(R.id.tv_indentdetail_value)
	TextView tv_indentnum;
	@BindView(R.id.tv_indentdetail_timevalue)
	TextView tv_paytime;

	@BindView(R.id.tv_indentdetail_send)
	TextView tvIndentdetailSend;
	@BindView(R.id.tv_indentdetail_way)
	TextView tv_sendway;
	@BindView(R.id.tv_indentdetail_company_name)
	TextView tv_wuliucompanyname;
	@BindView(R.id.tv_indentdetail_wuliu_company)
	TextView tv_wuliucompany;
	@BindView(R.id.tv_indentdetail_mail_num)
	TextView tv_mailnum;
	@BindView(R.id.tv_indentdetail_mail_value)
	TextView tv_mailvalue;

	@BindView(R.id.copy1)
	TextView tv_copy1;
	@BindView(R.id.copy2)
	TextView tv_copy2;
	@BindView(R.id.ding_dan_layout)
	LinearLayout dingDanLayout;
	@BindView(R.id.zhi_fu_layout)
	LinearLayout zhiFuLayout;
	@BindView(R.id.pei_song_layout)
	LinearLayout peiSongLayout;
	@BindView(R.id.wu_liu_layout)
	LinearLayout wuLiuLayout;
	@BindView(R.id.kuai_di_layout)
	LinearLayout kuaiDiLayout;

	@BindView(R.id.line_wu_liu)
	View lineWuLiu;

	@BindView(R.id.rl_wuliu)
	RelativeLayout rlWuliu;
	@BindView(R.id.wuliu_line)
	View wuliuLine;
	@BindView(R.id.pay_type)
	TextView payType;
	/**
	 * Sum of item quantities over all merchants' order lines; it is reset to 0 at the start of
	 * each reply so repeated requests don't add up.
	 */
	private int goodsnum = 0;// 商品总个数
	private List<IndentDetailListItemBean> dataList;
	private IndentDetailLVAdapter adapter;
	private String ordernumber;
	private String orderExpressDetail;
	private Gson gson;
	private MerchantExpressBean merchantExpressBean;
	private static final String TAG = "sjc-----------";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_indent_detail);
		ButterKnife.bind(this);
		setTitle("订单详情");
		orderExpressDetail = getIntent().getStringExtra("orderExpressDetail");
		gson = new Gson();
		dataList = new ArrayList<>();
		// initData must run before requestData because the response handler calls
		// notifyDataSetChanged on the adapter it creates.
		initData();
		requestData();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart also runs right after onCreate, so the detail is requested at creation and again
		// each time the screen comes back into view; every reply rewrites the views.
		requestData();
	}

	private void initData() {
		adapter = new IndentDetailLVAdapter(dataList);
		lv_List.setAdapter(adapter);

		tv_copy1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The order-number label may later hold the order number from merchantExpress, and
				// that is what gets copied.
				onClickCopy(tv_indentnum);
			}
		});

		tv_copy2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// tv_mailvalue holds either a tracking number or a courier phone, depending on the
				// send type set in the reply handler.
				onClickCopy(tv_mailvalue);
			}
		});
	}


	/**
	 * 点击复制到粘贴板
	 */
	public void onClickCopy(View view) {
		// Copies whatever the given TextView shows at the moment of the click through the
		// clipboard's plain-text setText.
		ClipboardManager cmbManager = (ClipboardManager) this.getSystemService(this.CLIPBOARD_SERVICE);
		cmbManager.setText(((TextView) view).getText());
		Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
	}

	/**
	 * 请求数据
	 */
	private void requestData() {
		JSONObject jsonObject = new JSONObject();// 提交的参数json
		try {
			// The order number is read from the intent on every call and shown at once, before any
			// reply arrives.
			ordernumber = getIntent().getStringExtra(
					"ordernumber");
			jsonObject.put("orderNumber",ordernumber );
			Log.i("test orderNumber",ordernumber);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		tv_indentnum.setText(ordernumber);

		Log.i(TAG, "jsonObject: updatePwd" + jsonObject.toString());
		TCHttpUtil.httpPostJsonStringjson(MyApp.getMycontext(),
				"https://orders.example:48081/h5Server/v1/Order/getOrderDetail", jsonObject,
				new TCHttpUtil.TCJsonArrayResponseHandler() {

					@Override
					public void onSuccess(int statusCode, JSONObject jsonObject) {
						Log.i(TAG, "onSuccess: jsonObject--" + jsonObject.toString());
						String returnCode = jsonObject.optString("returnCode");
						// The list and counter are emptied before returnCode is checked, so a
						// non-OK reply also leaves the list empty.
						dataList.clear();
						adapter.notifyDataSetChanged();
						goodsnum = 0;
						if (TextUtils.equals("OK", returnCode)) {

							JSONObject obj;
							try {
								// get throws JSONException if "obj" is missing, which the catch
								// below reports; a non-object value returns quietly with the list
								// already emptied and the other views unchanged.
								Object obj1 = jsonObject.get("obj");
								if (obj1 instanceof JSONObject) {
								} else {
									return;
								}
								obj = (JSONObject) obj1;

								// 解析地址信息
								if (!obj.isNull("sendAddressVo")) {
									Object addressobj = obj.get("sendAddressVo");
									if (addressobj instanceof JSONObject) {
										JSONObject addressVo = (JSONObject) addressobj;
										tv_Name.setText(addressVo.getString("name"));
										tv_Phone.setText(addressVo.getString("telePhoneNo"));
										String address = addressVo.getString("area")
												+ addressVo.getString("detailAddress");
										tv_Shippingaddress.setText(address);
									}
								}

								if (obj.isNull("payType")){
									payType.setText("");
								}else {
									// The code arrives as a string and is parsed to int; values 1
									// to 4 each have a label, and any other value leaves the
									// previous text in place.
									int i = Integer.valueOf(obj.getString("payType"));
									if (i == 1){
										payType.setText("支付宝");
									}else if (i == 2){
										payType.setText("微信");
									}else if (i == 3){
										payType.setText("余额");
									}else if (i == 4){
										payType.setText("翼支付");
									}
								}

								int status = obj.getInt("status");

								// 解析商家信息
								if (!obj.isNull("merchantExpress") && status >= 4) {
									Object merchantExpressObj = obj.get("merchantExpress");
									if (merchantExpressObj instanceof JSONObject) {
									} else {
										return;
									}
									JSONObject merchantExpress = (JSONObject) merchantExpressObj;
									merchantExpressBean = gson.fromJson(merchantExpress.toString(),
											MerchantExpressBean.class);
									expressIsVisiable(View.VISIBLE);


									// Send type 1 fills the rows with the logistics company and
									// tracking number; any other type reuses the same two rows for
									// the courier's name and phone.
									if (merchantExpressBean.getSendType() == 1) {
										tv_indentnum.setText(merchantExpressBean.getOrderNumber());
										tv_paytime.setText(merchantExpressBean.getCreateTime());
										tv_sendway.setText("物流配送");
										tv_wuliucompany.setText("物流公司：");
										tv_wuliucompanyname.setText(merchantExpressBean.getExpress());
										tv_mailnum.setText("快递单号：");
										tv_mailvalue.setText(merchantExpressBean.getExpressNo());
									} else {
										tv_indentnum.setText(merchantExpressBean.getOrderNumber());
										tv_paytime.setText(merchantExpressBean.getCreateTime());
										tv_sendway.setText("快递员配送");
										tv_wuliucompany.setText("配送员名：");
										tv_wuliucompanyname.setText(merchantExpressBean.getCourierName());
										tv_mailnum.setText("联系号码：");
										tv_mailvalue.setText(merchantExpressBean.getCourierPhone());
									}

								} else {
									expressIsVisiable(View.GONE);
								}

								Object merchantVos = obj.get("merchantVos");
								// 下面解析商家、商品信息等
								if (merchantVos instanceof JSONArray) {
									JSONArray merchantVosArray = (JSONArray) merchantVos;
									for (int i = 0; i < merchantVosArray.length(); i++) {
										JSONObject resJsonObject = merchantVosArray.getJSONObject(i);
										IndentDetailListItemBean dataBean = gson.fromJson(resJsonObject.toString(),
												IndentDetailListItemBean.class);
										dataList.add(dataBean);
									}
									adapter.notifyDataSetChanged();
									// Example: two order lines with quantities "2" and "3" give
									// goodsnum 5; empty or non-numeric quantities are skipped.
									for (int i = 0; i < dataList.size(); i++) {
										List<IndentDetailListItemBean.OrderDetailVosBean> bean = dataList.get(i)
												.getOrderDetailVos();
										for (int j = 0; j < bean.size(); j++) {
											String quantity = bean.get(j).getQuantity();
											if (Utils.isNumber(quantity) && !TextUtils.isEmpty(quantity)) {
												goodsnum = goodsnum + Integer.parseInt(quantity);
											}
										}
									}
								}
								// getInt and getDouble throw JSONException when the key is
								// missing, which jumps to the catch and leaves the remaining views
								// unfilled.
								int deliveryAmount = obj.getInt("deliveryAmount");
								tv_Delivery.setText("¥" + String.valueOf(deliveryAmount));
								DecimalFormat df = new DecimalFormat("#0.00");
								tv_Goodsnum.setText("共 " + String.valueOf(goodsnum) + " 件商品");
								double totalMoney = obj.getDouble("totalMoney");
								tv_Totalmoney.setText("¥" + df.format(totalMoney));
								// An explicit JSON null or an empty remark both end up as the
								// placeholder text.
								String remarks = obj.get("remarks") == JSONObject.NULL ? "" : obj.getString("remarks");
								if (TextUtils.isEmpty(remarks)) {
									tv_Liuyan.setText("<空>");
								} else {
									tv_Liuyan.setText(remarks);
								}
								double payAmount = obj.getDouble("payAmount");
								tv_Paymoney.setText("总计: ¥" + df.format(payAmount));
								// 发票信息
								Object invoiceobj = obj.get("orderInvoiceVo");
								if (invoiceobj instanceof JSONObject) {
									JSONObject inoviceVo = (JSONObject) invoiceobj;
									String nature = inoviceVo.getString("nature");
									// Nature "1" shows a fixed personal label; any other nature
									// shows the invoice title.
									if ("1".equals(nature)) {
										tv_Invoice.setText("个人");
									} else {
										tv_Invoice.setText(inoviceVo.getString("title"));
									}
								} else {
									tv_Invoice.setText("不开发票");
								}

								// 快递信息
								Object orderExpressDetailobj = obj.get("orderExpressDetailVo");
								if (orderExpressDetailobj instanceof JSONObject) {
									rlWuliu.setVisibility(View.VISIBLE);
									wuliuLine.setVisibility(View.VISIBLE);
									JSONObject orderExpressDetailVo = (JSONObject) orderExpressDetailobj;
									String midStep = orderExpressDetailVo.getString("midStep");
									String currentDept = orderExpressDetailVo.getString("currentDept");
									String nextDept = orderExpressDetailVo.getString("nextDept");
									String currentDate = orderExpressDetailVo.getString("currentDate");
									// Only midStep "1" and "2" have text; other steps leave the
									// tracking row visible with its previous text.
									if (TextUtils.equals("1", midStep)) {
										tv_Wuliu.setText(currentDept + " 已出发, 下一站 " + nextDept);
										tv_Wuliutime.setText(currentDate);
									} else if (TextUtils.equals("2", midStep)) {
										tv_Wuliu.setText(currentDept + " 已上架");
										tv_Wuliutime.setText(currentDate);
									}
								} else {
									rlWuliu.setVisibility(View.GONE);
									wuliuLine.setVisibility(View.GONE);
								}

								// 积分信息
								int zeroindent = 0;
								Object jifenobj = obj.get("integralDetailsList");
								if (jifenobj instanceof JSONArray) {
									JSONArray integralDetailsArray = (JSONArray) jifenobj;
									for (int j = 0; j < integralDetailsArray.length(); j++) {
										Object typeobj = integralDetailsArray.get(j);
										if (typeobj instanceof JSONObject) {
											JSONObject jifenObject = (JSONObject) typeobj;
											int codeNum = jifenObject.getInt("codeNum");
											// Integer division drops the remainder: codeNum -250
											// gives abs 250, then 2, so the text reads as 2 yuan
											// deducted.
											int money = Math.abs(codeNum) / 100;
											String credits = "已抵扣" + money + "元";
											String addcredits = "已获赠" + codeNum + "能豆";
											// 抵扣还是增加(1:增加,2:抵扣)
											String exp = jifenObject.getString("exp");
											Log.i(TAG, "onSuccess: codeNum==" + codeNum + "===exp===" + exp);
											// Entries whose exp is neither "1" nor "2" are
											// ignored; when several share an exp, the last one's
											// text wins.
											switch (exp) {
												case "1":
													tv_addcredits.setText(addcredits);
													break;
												case "2":
													zeroindent = codeNum;
													tv_reducecredits.setText(credits);
													break;
											}
										}
									}
								}

								// 优惠
								double discountMoney = obj.getDouble("discountMoney");
								// The label is empty only if no exp "2" entry has ever set it,
								// because this class never clears it between replies.
								if (tv_reducecredits.getText().toString().trim().length() == 0) {
									tv_reducecredits.setText("已抵扣0元");
									tv_Youhui.setText("已优惠" + df.format(Math.abs(discountMoney)) + "元");
								} else {
									// 优惠金额扣除积分抵扣的金额
									tv_Youhui.setText("已优惠" + df.format(Math.abs(discountMoney) - Math.abs(zeroindent / 100))
											+ "元");
								}
								// Fills a zero default when no exp "1" entry set the added-credits
								// text.
								if (tv_addcredits.getText().toString().trim().length() == 0) {
									tv_addcredits.setText("已获赠0能豆");
								}

							} catch (JSONException e) {
								// Views filled before the failing key keep their new values; only
								// the rest are left as they were.
								Toast.makeText(IndentDetailActivity.this, "数据加载异常", Toast.LENGTH_SHORT)
										.show();
								e.printStackTrace();
							}

						} else {
							Toast.makeText(IndentDetailActivity.this, "数据加载异常", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onFailure(int statusCode, String msg) {
						// Network failures only toast and log; the list was not cleared on this
						// path, so any earlier data stays on screen.
						Toast.makeText(IndentDetailActivity.this, "当前网络不稳定...", Toast.LENGTH_SHORT).show();
						Log.i(TAG, "onFailure: msg--" + msg);
					}
				});
	}




	/**
	 * Applies one visibility to the divider and the five express-related rows so they always
	 * appear or disappear as a group.
	 */
	public void expressIsVisiable(int visiable) {
		lineWuLiu.setVisibility(visiable);
		dingDanLayout.setVisibility(visiable);
		zhiFuLayout.setVisibility(visiable);
		peiSongLayout.setVisibility(visiable);
		wuLiuLayout.setVisibility(visiable);
		kuaiDiLayout.setVisibility(visiable);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
