/*
 * Screen for entering a new shipping address: a name, a phone number, a region chosen from a
 * three-level province/city/district picker built from a bundled JSON asset, and a detail line.
 * onCreate binds the views and builds the picker. parseJson fills three parallel lists, and the
 * picker's selection listener turns the chosen indexes into the address, province, city and county
 * fields and the label text. On submit the screen rereads the inputs, validates them in order and
 * posts them as JSON. If the server answers "OK", it returns result code 1 and finishes.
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
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.ProvinceBean;
import com.jalmetec.smartfamily.ui.widget.JsonFileReader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressActivity extends BaseActivity {
    private static final String TAG = "sjc-------------";
    /**
     * Result code returned to the calling activity through setResult when the server accepts the
     * new address.
     */
    public static final int SHIPPINGADDRESS_ADDADDRESS_RESULTCODE = 1;

    @BindView(R.id.et_addshipping_name)
    EditText et_name;
    @BindView(R.id.et_addshipping_phone)
    EditText et_phone;
    @BindView(R.id.tv_addshipping_address)
    TextView tv_address;
    @BindView(R.id.et_addshipping_specificaddress)
    EditText et_specificaddress;

    /**
     * name, phone, address and specificaddress are reread from the widgets by initEdit on every
     * submit. province, city and county are written only by the picker listener and stay null
     * until a region is chosen.
     */
    private String name;
    private String phone;
    private String address;
    private String specificaddress;
    private String province;
    private String city;
    private String county;

    /**
     * Parallel lists where index i always refers to the same province: cityList.get(i).get(j) is
     * city j, and districtList.get(i).get(j).get(k) is district k of that city.
     */
    ArrayList<ProvinceBean> provinceBeanList = new ArrayList<>(); //省份实体类
    ArrayList<List<String>> cityList = new ArrayList<>();    // 城市
    ArrayList<List<List<String>>> districtList = new ArrayList<>(); // 区
    OptionsPickerView pvOptions;//地点选择器
    /**
     * Scratch holders used by parseJson. Each loop assigns a fresh list, so lists stored on
     * earlier iterations are not overwritten.
     */
    ArrayList<String> cities;
    ArrayList<String> district;
    ArrayList<List<String>> districts;
    private OptionsPickerView.Builder builder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        setTitle("添加地址");
        // Must run after ButterKnife.bind, because the picker setup attaches a listener to
        // tv_address.
        initOptionsPickerView();
    }
    private void initEdit(){
        // Trimming makes whitespace-only input count as empty in the checks in onClick.
        name = et_name.getText().toString().trim();
        phone = et_phone.getText().toString().trim();
        address = tv_address.getText().toString().trim();
        specificaddress = et_specificaddress.getText().toString().trim();
    }
    private void initOptionsPickerView() {
        builder = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // city briefly holds the province-level name so it can be tested against the six
                // entries below; every branch then overwrites it.
                city=provinceBeanList.get(options1).getPickerViewText();
                // For these top-level entries the middle level is left out of the label. For
                // example, indexes (0, 0, 2) give "<province> <district 2>", while city is still
                // stored from cityList.
                if ("北京市".equals(city) || "上海市".equals(city) || "天津市".equals(city) || "重庆市".equals(city) || "澳门".equals(city) || "香港".equals(city)){
                    //中间的城市省略掉
                    address = provinceBeanList.get(options1).getPickerViewText() + " " +
                            districtList.get(options1).get(options2).get(options3);
                    province=provinceBeanList.get(options1).getPickerViewText();
                    city=cityList.get(options1).get(options2);
                    county=districtList.get(options1).get(options2).get(options3);
                }else {
                    // An index of -1 means the picker reported no choice at that level. The label
                    // then ends at the deepest chosen level, and the lower fields are set to null.
                    if(options2==-1){
                        address = provinceBeanList.get(options1).getPickerViewText() ;
                        province=provinceBeanList.get(options1).getPickerViewText();
                        city=null;
                        county=null;
                    }else if (options3 == -1){
                        address = provinceBeanList.get(options1).getPickerViewText() + " " +
                                cityList.get(options1).get(options2);
                        province=provinceBeanList.get(options1).getPickerViewText();
                        city=cityList.get(options1).get(options2);
                        county=null;
                    }else {
                        address = provinceBeanList.get(options1).getPickerViewText() + " " +
                                cityList.get(options1).get(options2) + " " +
                                districtList.get(options1).get(options2).get(options3);
                        province=provinceBeanList.get(options1).getPickerViewText();
                        city=cityList.get(options1).get(options2);
                        county=districtList.get(options1).get(options2).get(options3);
                    }
                }
                tv_address.setText(address);
            }
        });
        pvOptions=new OptionsPickerView(builder);
        // 解析数据
        parseJson(JsonFileReader.getJson(this, "province.json"));
        pvOptions.setPicker(provinceBeanList, cityList, districtList);//三级
        builder.setCyclic(false, false, false);
        // The address label is not typed into. Tapping it opens the picker, which is the only code
        // here that sets its text.
        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvOptions.show();
            }
        });
    }
    /**
     * @param data
     * @Description : 解析province.json文件
     */
    public void parseJson(String data) {

        try {
            // Expects an array of provinces, each with "name" and a "city" array. Each city has a
            // "name" and an "area" array of strings.
            JSONArray provinces = new JSONArray(data);
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject province = provinces.optJSONObject(i);
                String provinceName = province.getString("name");
                // A skipped province is left out of all three lists, so their indexes stay aligned
                // with each other.
                if (!"台湾省".equals(provinceName)) {
                    provinceBeanList.add(new ProvinceBean(provinceName));
                    JSONArray cityList = province.optJSONArray("city");
                    cities = new ArrayList<>();
                    districts = new ArrayList<>();
                    for (int j = 0; j < cityList.length(); j++) { //城市
                        JSONObject city = cityList.optJSONObject(j);
                        String cityName = city.optString("name");
                        cities.add(cityName);
                        //查找下一级
                        district = new ArrayList<>();//地区数组
                        JSONArray areaList = city.optJSONArray("area");
                        for (int k = 0; k < areaList.length(); k++) {//区域
                            String area = areaList.getString(k);
                            district.add(area);

                        }
                        districts.add(district);
                    }
                    // Both per-province lists are appended only after all of that province's
                    // cities are read, which keeps the same index as provinceBeanList.
                    this.districtList.add(districts);
                    this.cityList.add(cities);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @OnClick(R.id.btn_addshipping_submit)
    public void onClick() {
        // Checks run in order: name present, phone present, phone format valid, region chosen,
        // detail present. The first failure shows a toast and returns without sending a request.
        initEdit();
        if (TextUtils.isEmpty(name)){
            Toast.makeText(this, "名字不能为空!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(phone)){
            Toast.makeText(this, "电话不能为空!", Toast.LENGTH_SHORT).show();
            return;
        }else {
            if (!PhoneFormatCheckUtils.isPhoneLegal(phone)){
                Toast.makeText(this, "电话不合法!", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (TextUtils.isEmpty(address)){
            Toast.makeText(this, "请选择地址!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(specificaddress)){
            Toast.makeText(this, "请填写具体地址!", Toast.LENGTH_SHORT).show();
            return;
        }
        upAddAddress();
    }
    // 添加收货地址请求
    private void upAddAddress() {
        // The loading dialog opened here is closed in both the success and the failure callback.
        showLoadingDialog(true);
        JSONObject jsonObjectUpCarInfo = new JSONObject();
        try {
            // With org.json, putting a null value removes the key. So when no city or county was
            // chosen, those keys are simply absent from the body.
            jsonObjectUpCarInfo.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObjectUpCarInfo.put("name", name);
            jsonObjectUpCarInfo.put("telePhoneNo", phone);
            jsonObjectUpCarInfo.put("area", address);
            jsonObjectUpCarInfo.put("detailAddress", specificaddress);
            jsonObjectUpCarInfo.put("province", province);
            jsonObjectUpCarInfo.put("city", city);
            jsonObjectUpCarInfo.put("county", county);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "upLoadTalk: jsonObjectUpCarInfo--" + jsonObjectUpCarInfo.toString());


        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://api.shop.example:48081/h5Server/v1/OrderAddress/addMyAddress", jsonObjectUpCarInfo.toString(), new TCHttpUtil.TCHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                closeLoadingDialog();
                // The response bytes are decoded with the platform's default charset.
                String json = new String(responseBody);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Log.i(TAG, "onSuccess: jsonObjectUpCarInfo---" + jsonObject.toString());
                    // A missing returnCode throws here and ends in the generic failure toast in
                    // the catch block.
                    String returnCode = jsonObject.getString("returnCode");
                    switch (returnCode){
                        case "OK":
                            Toast.makeText(AddAddressActivity.this, "添加成功!", Toast.LENGTH_SHORT).show();
                            // An empty Intent carries only the result code back to the caller's
                            // onActivityResult before this screen closes.
                            setResult(SHIPPINGADDRESS_ADDADDRESS_RESULTCODE,new Intent());
                            finish();
                            break;
                        case "FAIL":
                            // If FAIL comes with a null or absent errMessage, no message is shown
                            // and the screen stays open.
                            if (!jsonObject.isNull("errMessage")) {
                                String errMessage = jsonObject.getString("errMessage");
                                Toasts.showShort(AddAddressActivity.this, errMessage);
                            }
                            break;
                        default:
                            Toast.makeText(AddAddressActivity.this, "添加失败!", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (JSONException e) {
                    Toast.makeText(AddAddressActivity.this, "添加失败!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[]responseBody, Throwable error) {
                // On a network failure the screen stays open with its inputs intact, so submitting
                // again resends the same data.
                closeLoadingDialog();
                Log.i(TAG, "onFailure: " + error.getMessage());
                Toast.makeText(AddAddressActivity.this, "网络不稳定...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
