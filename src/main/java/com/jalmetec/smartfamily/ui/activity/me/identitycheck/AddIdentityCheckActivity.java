/*
 * Collects an identity-check application and sends it in two phases. onCreate fills community,
 * building and phone from the logged-in user; picker screens launched from onClick can replace
 * community and building through onActivityResult. Up to MAX_SIZE certificate photos arrive as
 * local broadcasts from the image picker and preview screens and are kept in photoPaths. On
 * confirm, checkForm validates, then uploadPhoto sends the photos one at a time, collecting server
 * paths in imagePaths, and only after the last one does submit post the form; success returns
 * IDENTITYCHECK_ADDCHECK_RESULTCODE and finishes.
 */
package com.jalmetec.smartfamily.ui.activity.me.identitycheck;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.MD5AndBase64;
import com.jalmetec.smartfamily.Utils.PhoneFormatCheckUtils;
import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.ChooseBuildingListBean;
import com.jalmetec.smartfamily.bean.ChooseCommunityListBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.ImgFileListActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.PreviewDeleteImageActivity;
import com.jalmetec.smartfamily.ui.view.HomeGridView;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerPopupWindow;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

/**
 * 身份认证申请：选择小区和房号，填写身份信息，附上证件照片后提交审核（URL_INDENTITYCHECK_LIST）。
 * 成功后以 IDENTITYCHECK_ADDCHECK_RESULTCODE 返回，IdentityCheckActivity 刷新列表。
 */
public class AddIdentityCheckActivity extends BaseActivity {
    /**
     * Request codes for the two picker screens; onActivityResult tells the replies apart by result
     * code, not by these.
     */
    private static final int COMMUNITY_REQUESTCODE = 0;
    private static final int BUILDING_REQUESTCODE = 2;
    /**
     * Cap on certificate photos: the scan button refuses more and tells the picker how many
     * remain.
     */
    private static final int MAX_SIZE = 2;

    @BindView(R.id.sp_addcheck_type)
    StringPickerView sp_type;
    @BindView(R.id.tv_addcheck_communityname)
    TextView tv_communityname;
    @BindView(R.id.tv_addcheck_buildingName)
    TextView tv_buildingName;
    @BindView(R.id.et_addcheck_name)
    EditText et_name;
    @BindView(R.id.sp_addcheck_nationality)
    StringPickerView sp_nationality;
    @BindView(R.id.sp_addcheck_certificatetype)
    StringPickerView sp_certificatetype;
    @BindView(R.id.et_addcheck_certificateId)
    EditText et_certificateId;
    @BindView(R.id.et_addcheck_phone)
    EditText et_phone;
    @BindView(R.id.sp_addcheck_sex)
    StringPickerView sp_sex;
    @BindView(R.id.sp_addcheck_nation)
    StringPickerView sp_nation;
    @BindView(R.id.ll_addcheck_nation)
    LinearLayout ll_nation;
    @BindView(R.id.tv_id_card_scanning)
    TextView tvIdCardScanning;
    @BindView(R.id.gv_phone_comit)
    HomeGridView gvPhoneComit;

    /**
     * Ids sent with the form; they start from the user's saved record and change only in
     * onActivityResult.
     */
    private String communityId;
    private String buildingId;
    /**
     * Local file paths of the chosen photos, in display order; the grid adapter reads this list
     * directly.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Server paths of photos uploaded so far in the current submit. Its size is the index of the
     * next photo to upload, so entry i belongs to photoPaths entry i.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private BroadcastReceiver receiver;
    private BaseAdapter photoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_identity_check);
        ButterKnife.bind(this);
        setTitle("身份认证");
        UserInfoBean userInfoBean = MyApp.getMycontext().getUserInfoBean();
        communityId = userInfoBean.getCommunityId();
        buildingId = userInfoBean.getBuildingId();
        tv_communityname.setText(userInfoBean.getCommunityName());
        tv_buildingName.setText(userInfoBean.getBuildingName());
        et_phone.setText(SharePreferenceUtils.getAccessUserPhone());
        // 国籍选第5项时不填民族
        sp_nationality.setOnSelectFinishListener(new StringPickerPopupWindow.OnFinishListener() {
            @Override
            public void onFinished(int selectCount, String selectItem) {
                // Index 4 hides the nation row; checkForm uses the same index to skip the nation
                // check, so the two must change together.
                ll_nation.setVisibility(selectCount == 4 ? View.GONE : View.VISIBLE);
            }
        });
        initPhotos();
    }

    /**
     * 证件照片：从相册选取，点已选的照片预览或删除
     */
    private void initPhotos() {
        photoAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return photoPaths.size();
            }

            @Override
            public Object getItem(int position) {
                return photoPaths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.grid_item, parent, false);
                }
                ImageView imageView = (ImageView) convertView.findViewById(R.id.photo_image);
                // Each cell loads its photo from the file path, cropped to fill the cell.
                Glide.with(AddIdentityCheckActivity.this).load(new File(photoPaths.get(position))).centerCrop().into(imageView);
                return convertView;
            }
        };
        gvPhoneComit.setAdapter(photoAdapter);
        gvPhoneComit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the preview with the tapped index and the whole list; a deletion there
                // comes back as an action.delete broadcast.
                Intent intent = new Intent(AddIdentityCheckActivity.this, PreviewDeleteImageActivity.class);
                intent.putExtra("current_position", position);
                intent.putStringArrayListExtra("photos", photoPaths);
                startActivity(intent);
            }
        });
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A delete removes by the index sent back; the other registered action appends the
                // picked paths. Either way the grid is refreshed.
                if ("action.delete".equals(intent.getAction())) {
                    photoPaths.remove(intent.getIntExtra("delete_position", -1));
                } else {
                    ArrayList<String> photos = intent.getStringArrayListExtra("photos");
                    if (photos != null) {
                        photoPaths.addAll(photos);
                    }
                }
                photoAdapter.notifyDataSetChanged();
            }
        };
        IntentFilter filter = new IntentFilter("action.delete");
        filter.addAction("add.business.select.image.action");
        // Registered with LocalBroadcastManager so only broadcasts sent within this app reach it;
        // onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    @OnClick({R.id.tv_addcheck_communityname, R.id.tv_addcheck_buildingName, R.id.tv_id_card_scanning, R.id.btn_addcheck_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_addcheck_communityname:
                startActivityForResult(new Intent(this, ChoiceCommunityActivity.class), COMMUNITY_REQUESTCODE);
                break;
            case R.id.tv_addcheck_buildingName:
                // A building is chosen within a community, so the community must be set first.
                if (TextUtils.isEmpty(communityId)) {
                    Toast.makeText(this, "请先选择小区!", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivityForResult(new Intent(this, ChoiceHouseActivity.class).putExtra("itemid", 2)
                        .putExtra("communityId", communityId), BUILDING_REQUESTCODE);
                break;
            case R.id.tv_id_card_scanning:
                if (photoPaths.size() >= MAX_SIZE) {
                    Toast.makeText(this, "最多上传" + MAX_SIZE + "张证件照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // allow_count is what is left under the cap: with one photo already chosen the
                // picker may add one more.
                startActivity(new Intent(this, ImgFileListActivity.class)
                        .putExtra("allow_count", MAX_SIZE - photoPaths.size()).putExtra("is_multi_photo", true));
                break;
            case R.id.btn_addcheck_confirm:
                String error = checkForm();
                if (error != null) {
                    Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Back cannot cancel the dialog; the upload and submit chain closes it in
                // whichever callback ends the chain.
                showLoadingDialog(false);
                // Clearing restarts the upload from the first photo, so a retry after a failed
                // upload sends every photo again rather than resuming.
                imagePaths.clear();
                uploadPhoto();
                break;
        }
    }

    /**
     * 逐项检查，返回第一条错误提示，全部通过返回 null
     */
    private String checkForm() {
        // Checks run in on-screen order and stop at the first failure. The certificate number is
        // not checked here, so it may be left empty.
        if (TextUtils.isEmpty(sp_type.getText().toString().trim())) {
            return "请选择类型!";
        }
        if (TextUtils.isEmpty(communityId) || TextUtils.isEmpty(tv_communityname.getText().toString().trim())) {
            return "请选择所在小区!";
        }
        // onActivityResult clears buildingId when the community changes, so this fails until a
        // building in the new community is picked.
        if (TextUtils.isEmpty(buildingId) || TextUtils.isEmpty(tv_buildingName.getText().toString().trim())) {
            return "请选择楼层房号!";
        }
        if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
            return "姓名不能为空!";
        }
        if (TextUtils.isEmpty(sp_nationality.getText().toString().trim())) {
            return "请选择国籍!";
        }
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            return "请填写手机号!";
        }
        // The format is judged by PhoneFormatCheckUtils; an empty number is caught first with its
        // own message.
        if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
            return "手机号码不合法!";
        }
        if (TextUtils.isEmpty(sp_sex.getText().toString().trim())) {
            return "请选择性别!";
        }
        // The nation is required unless the nationality picker's index is 4, matching the row
        // hidden in onCreate.
        if (sp_nationality.getSelectItem() != 4 && TextUtils.isEmpty(sp_nation.getText().toString().trim())) {
            return "请选择民族!";
        }
        return null;
    }

    /**
     * 依次上传证件照片（upLoadPic 返回服务器路径），全部上传后提交认证
     */
    private void uploadPhoto() {
        // Recursion ends once every photo has a server path; with no photos it submits at once.
        // With two photos: upload photo 0, add its path, call again, upload photo 1, add, call
        // again, and 2 equals 2 so submit runs.
        if (imagePaths.size() == photoPaths.size()) {
            submit();
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("userid", SharePreferenceUtils.getAccessUserID());
            // The photo file's bytes go as a base64 data URI labeled JPEG, whatever the file's
            // type.
            json.put("imageCode", "data:image/jpeg;base64," + MD5AndBase64.base64fromBytes(
                    Utils.getFileToByte(photoPaths.get(imagePaths.size()))));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, ServerUrlUtils.URL_MYCAR_UPLOADLICENSEPHOTO, json.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    // Only returnCode OK with an obj path advances the chain. Any other reply or a
                    // parse error falls through to close the dialog and report failure, leaving
                    // imagePaths partly filled until the next confirm clears it.
                    if (TextUtils.equals("OK", jsonObject.getString("returnCode"))) {
                        imagePaths.add(jsonObject.getString("obj"));
                        uploadPhoto();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                closeLoadingDialog();
                Toast.makeText(AddIdentityCheckActivity.this, "图片上传失败!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                closeLoadingDialog();
                Toast.makeText(AddIdentityCheckActivity.this, "网络连接失败!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void submit() {
        JSONObject json = new JSONObject();
        try {
            String certificateId = et_certificateId.getText().toString().trim();
            json.put("userId", SharePreferenceUtils.getAccessUserID());
            json.put("userName", et_name.getText().toString().trim());
            // The certificate type is sent only with a number; without one it is empty instead of
            // the picker's index.
            json.put("idCardType", TextUtils.isEmpty(certificateId) ? "" : String.valueOf(sp_certificatetype.getSelectItem()));
            json.put("idCardNo", certificateId);
            json.put("mobilePhone", et_phone.getText().toString().trim());
            json.put("communityId", communityId);
            json.put("buildingId", buildingId);
            // The picker index is shifted by one for the server.
            json.put("relationType", sp_type.getSelectItem() + 1); // 业主 1, 租户 2, 住户 3, 游客 4
            // Gender, nationality and ethnic group go as raw picker indices; the ethnic group is
            // sent even when its row is hidden.
            json.put("gender", sp_sex.getSelectItem());
            json.put("nationality", sp_nationality.getSelectItem());
            json.put("ethnicGroup", sp_nation.getSelectItem());
            // Server paths in upload order, comma-separated, or an empty string when no photo was
            // attached.
            json.put("images", TextUtils.join(",", imagePaths));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, ServerUrlUtils.URL_INDENTITYCHECK_LIST, json.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                closeLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    if (TextUtils.equals("OK", jsonObject.getString("returnCode"))) {
                        Toast.makeText(AddIdentityCheckActivity.this, "提交成功,您的审核信息将在3个工作日内得到处理!", Toast.LENGTH_LONG).show();
                        // The result code tells IdentityCheckActivity to refresh its list once
                        // this screen closes.
                        setResult(IdentityCheckActivity.IDENTITYCHECK_ADDCHECK_RESULTCODE, new Intent());
                        finish();
                    } else {
                        // The server's errMessage is shown when present, otherwise a generic
                        // failure.
                        Toast.makeText(AddIdentityCheckActivity.this, jsonObject.optString("errMessage", "提交失败!"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(AddIdentityCheckActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                closeLoadingDialog();
                Toast.makeText(AddIdentityCheckActivity.this, "网络连接失败!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Replies are matched by result code, and a null data intent is ignored.
        if (resultCode == ChoiceCommunityActivity.IDENTITYCHECK_COMMUNITYNAME_RESULTCODE && data != null) {
            ChooseCommunityListBean community = (ChooseCommunityListBean) data.getSerializableExtra("chooseCommunityListBean");
            communityId = community.getCommunityId();
            tv_communityname.setText(community.getCommunityName());
            // The old building belongs to the old community, so it is cleared and must be picked
            // again.
            buildingId = null;
            tv_buildingName.setText("");
        } else if (resultCode == ChoiceHouseActivity.IDENTITYCHECK_BUILDINGNAME_RESULTCODE && data != null) {
            ChooseBuildingListBean building = (ChooseBuildingListBean) data.getSerializableExtra("chooseBuildingListBean");
            buildingId = building.getBuildingId();
            tv_buildingName.setText(building.getBuildingAddress());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initPhotos so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }
}
