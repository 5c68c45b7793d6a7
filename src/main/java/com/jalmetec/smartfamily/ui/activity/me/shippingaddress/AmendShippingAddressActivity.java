/*
 * Lets the user edit one saved shipping address and send the changes to the server. onCreate takes
 * the address bean from the launching intent, builds a three-level region picker from the bundled
 * province.json, and fills the form from the bean. Choosing a region in the picker rewrites the
 * area text and the province, city and county fields. The submit button reads the form, checks it
 * in a fixed order, and posts a JSON body. When the server answers "OK", the activity returns
 * AMENDADDRESS_RESULTCODE and closes.
 */
package com.jalmetec.smartfamily.ui.activity.me.shippingaddress;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.PhoneFormatCheckUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.ProvinceBean;
import com.jalmetec.smartfamily.bean.ShippingAddressListItemBean;
import com.jalmetec.smartfamily.ui.widget.JsonFileReader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改收货地址
 */
public class AmendShippingAddressActivity extends BaseActivity {

    private static final String TAG = "sjc-------------";

    @BindView(R.id.et_amendshipping_name)
    EditText et_name;
    @BindView(R.id.et_amendshipping_phone)
    EditText et_phone;
    @BindView(R.id.tv_amendshipping_address)
    TextView et_address;
    @BindView(R.id.et_amendshipping_specificaddress)
    EditText et_specificaddress;

    /**
     * Picker shown when the area text is tapped; its rows come from the three parallel lists
     * below.
     */
    OptionsPickerView pvOptions;
    private OptionsPickerView.Builder builder;

    /**
     * Parallel lists filled by parseJson: index i of each list belongs to province i, and
     * cityList.get(i).get(j) lines up with districtList.get(i).get(j), so the picker's three
     * indexes address all three lists.
     */
    ArrayList<ProvinceBean> provinceBeanList = new ArrayList<>();//省
    ArrayList<List<String>> cityList = new ArrayList<>();//市
    ArrayList<List<List<String>>> districtList = new ArrayList<>();//区

    /**
     * Working references that parseJson reassigns for each province or city, so each entry added
     * to the outer lists is a fresh list.
     */
    ArrayList<List<String>> districts;
    ArrayList<String> cities;
    ArrayList<String> district;
    /**
     * The area string, plus the province, city and county parts sent to the server. The last three
     * stay null until the user picks a region.
     */
    private String address;
    private String province,city,county;


    /**
     * 返回码
     */
    public static final int AMENDADDRESS_RESULTCODE = 4;
    /**
     * Form values trimmed by initEdit at submit time; onClick checks them and upAmendShipping
     * reads them.
     */
    private String name;
    private String phone;
    private String specificaddress;
    /**
     * Address being edited. Its id names the record on the server.
     */
    private ShippingAddressListItemBean shippingAddressListItemBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend_shippingaddress);
        ButterKnife.bind(this);
        setTitle("修改地址");
        // initView reads this bean straight away, so the launching intent must carry it under this
        // key.
        shippingAddressListItemBean = (ShippingAddressListItemBean) getIntent().getSerializableExtra("shippingAddressListItemBean");
        // The picker is built before the form is filled. Both run on the UI thread during
        // onCreate.
        initOptionsPickerView();
        initView();

    }

    private void initView() {
        et_name.setText(shippingAddressListItemBean.getName());
        et_phone.setText(shippingAddressListItemBean.getTelePhoneNo());
        // The area text is prefilled from the stored address, so submitting without reopening the
        // picker still passes the address check.
        et_address.setText(shippingAddressListItemBean.getArea());
        et_specificaddress.setText(shippingAddressListItemBean.getDetailAddress());
    }

    private void initEdit() {
        // The area value is read back from the text view, so it is either the prefilled text or
        // the last picker result.
        name = et_name.getText().toString().trim();
        phone = et_phone.getText().toString().trim();
        address = et_address.getText().toString().trim();
        specificaddress = et_specificaddress.getText().toString().trim();
    }

    private void initOptionsPickerView() {
        // Runs when the user confirms the picker; options1, option2 and options3 are the province,
        // city and district indexes.
        builder = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                city = provinceBeanList.get(options1).getPickerViewText();
                // For the six names listed, the area string skips the city level. For example,
                // indexes 0,0,2 give "<province> <district at 0,0,2>", while other provinces give
                // "<province> <city> <district>".
                if ("北京市".equals(city) || "上海市".equals(city) || "天津市".equals(city) || "重庆市".equals(city) || "澳门".equals(city) || "香港".equals(city)) {
                    address = provinceBeanList.get(options1).getPickerViewText()
                            + " " + districtList.get(options1).get(option2).get(options3);

                    // Both branches store the same three parts; only the displayed area string
                    // differs.
                    province = provinceBeanList.get(options1).getPickerViewText();
                    city = cityList.get(options1).get(option2);
                    county = districtList.get(options1).get(option2).get(options3);

                } else {

                    address = provinceBeanList.get(options1).getPickerViewText()
                            + " " + cityList.get(options1).get(option2) + " " + districtList.get(options1).get(option2).get(options3);

                    province = provinceBeanList.get(options1).getPickerViewText();
                    city = cityList.get(options1).get(option2);
                    county = districtList.get(options1).get(option2).get(options3);

                }

                // Updates the field that initEdit later reads as address.
                et_address.setText(address);
            }
        });
        pvOptions = new OptionsPickerView(builder);

        // The lists must be filled before setPicker is called, since the picker reads them when it
        // is set.
        String json = JsonFileReader.getJson(this, "province.json");
        parseJson(json);

        pvOptions.setPicker(provinceBeanList, cityList, districtList);
        builder.setCyclic(false, false, false);

        et_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvOptions.show();
            }
        });
    }

    /**
     * Reads a JSON array of provinces, where each province has a "name" and a "city" array, and
     * each city has a "name" and an "area" array of district strings. Each province appends one
     * entry to each of the three lists.
     */
    public void parseJson(String json) {
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                String name = obj.getString("name");
                ProvinceBean bean = new ProvinceBean(name);
                provinceBeanList.add(bean);

                JSONArray cityArray = obj.optJSONArray("city");
                cities = new ArrayList<String>();
                districts = new ArrayList<List<String>>();
                // The city names and their district lists are built side by side, so city j and
                // district list j always refer to the same city.
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject cityObj = cityArray.optJSONObject(j);
                    String str = cityObj.optString("name");
                    cities.add(str);

                    district = new ArrayList<String>();
                    JSONArray regArray = cityObj.optJSONArray("area");
                    for (int k = 0; k < regArray.length(); k++) {
                        String reg = regArray.getString(k);
                        district.add(reg);
                    }
                    districts.add(district);
                }
                // The lists are appended only after the province's cities are done. An exception
                // raised midway leaves that province in provinceBeanList but not in the other two
                // lists.
                districtList.add(districts);
                cityList.add(cities);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btn_amendshipping_submit)
    public void onClick() {
        // Fields are checked in order: name, phone present, phone format, area, then detail
        // address. The first failure shows a toast and stops, so no request is sent.
        initEdit();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "名字不能为空!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "电话不能为空!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
            Toast.makeText(this, "电话不合法!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "请选择地址!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(specificaddress)) {
            Toast.makeText(this, "请填写具体地址!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only when all five checks pass.
        upAmendShipping();
    }

    private void upAmendShipping() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The id comes from the bean passed in, not from the form, so the server updates the
            // existing record.
            jsonObject.put("id", shippingAddressListItemBean.getId());
            jsonObject.put("name", name);
            jsonObject.put("telephoneNo", phone);
            jsonObject.put("area", address);
            jsonObject.put("detailAddress", specificaddress);
            // These three stay null unless the picker was used in this session.
            jsonObject.put("province", province);
            jsonObject.put("city", city);
            jsonObject.put("county", county);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "upLoadTalk: jsonObjectUpCarInfo--" + jsonObject.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(),
                "https://api.example:48081/h5Server/v1/OrderAddress/updateMyAddress", jsonObject.toString(),
                new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int code, byte[] bytes) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(new String(bytes));
                            Log.i(TAG, "onSuccess: jsonObjectUpCarInfo---" + jsonObject.toString());
                            String returncode = jsonObject.getString("returnCode");
                            // "OK" returns result code 4, which the list screen treats as a cue to
                            // reload, and then closes the activity.
                            if (TextUtils.equals("OK", returncode)) {
                                Toast.makeText(AmendShippingAddressActivity.this, "修改成功!", Toast.LENGTH_SHORT).show();
                                AmendShippingAddressActivity.this.setResult(AmendShippingAddressActivity.AMENDADDRESS_RESULTCODE, new Intent());
                                AmendShippingAddressActivity.this.finish();
                            } else if (TextUtils.equals("FAIL", returncode)) {
                                if (!jsonObject.isNull("errMessage")) {
                                    String errMessage = jsonObject.getString("errMessage");
                                    Toasts.showShort(AmendShippingAddressActivity.this, errMessage);
                                }

                            } else {
                                Toast.makeText(AmendShippingAddressActivity.this, "修改失败!", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            Toast.makeText(AmendShippingAddressActivity.this, "修改失败!", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(int i, byte[] bytes, Throwable throwable) {
                        Log.i(TAG, "onFailure: " + throwable.getMessage());
                        Toast.makeText(AmendShippingAddressActivity.this, "网络不稳定...", Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

}
