/*
 * Lists the user's apartments, passed in the starting intent, as groups of an expandable list.
 * Each group's children are that apartment's monitors, fetched with one server request per
 * apartment and stored by group index. Picking a monitor returns it, with its apartment, to the
 * caller. Unbinding an apartment, or binding a new one from a scanned QR code, changes the list
 * and sets isDataChange, and every way out of the screen reports that flag back. Both collections
 * are handed to the adapter, and each change here is followed by notifyDataSetChanged.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynonex.weiju.WeijuManage;
import com.cynonex.weiju.callback.CommandCallback;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.apartment.BindApartmentByCodeCommand;
import com.cynonex.weiju.command.apartment.UnBindApartmentCommand;
import com.cynonex.weiju.command.voip.ObtainMonitorListCommand;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.apartment.ApartmentInfo;
import com.cynonex.weiju.info.voip.MonitorInfo;
import com.cynonex.weiju.info.voip.MonitorInfoList;
import com.google.zxing.activity.CaptureActivity;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.HouseListExLVAdapter;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的住宅。
 */
public class HouseListActivity extends BaseActivity {

    /**
     * Maps a position in list to that group's monitors; a group without an entry has had no
     * successful reply.
     */
    private HashMap<Integer, List<MonitorInfo>> childHashMap;
    private List<ApartmentInfo> list;
    /**
     * Sent when a monitor is picked; the intent carries apartmentInfo, monitorInfo and
     * isDataChange.
     */
    public static final int SWITCHHOUSE_RESULTCODE = 1;
    /**
     * Sent when leaving without a pick; the intent carries only isDataChange.
     */
    public static final int SWITCHHOUSE_NODATA_RESULTCODE = 99;
    /**
     * Request code for the QR scanner started by the function button.
     */
    public static final int SCARQR_REQUESTCODE = 2;
    /**
     * The scanner must return this result code for onActivityResult to attempt a bind.
     */
    public static final int SCARQR_RESULTCODE = 3;
    private HouseListExLVAdapter adapter;
    /**
     * Set after a successful unbind or bind, so the caller learns that its apartment list has
     * changed.
     */
    private boolean isDataChange = false;
    /**
     * Set once a monitor is picked, so the back handlers do not overwrite that result.
     */
    private boolean isChoiceItem = false;

    @BindView(R.id.elv_house_list)
    ExpandableListView elvHouseList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_list);
        ButterKnife.bind(this);
        setTitle("住宅列表");
        initData();
        initView();
        setFuncBtn(true, "绑定住宅");
    }

    @Override
    public void onFuncBtnClick() {
        Intent intent = new Intent(this, CaptureActivity.class);
        intent.putExtra("isYunVedio", true);
        startActivityForResult(intent, SCARQR_REQUESTCODE);
    }


    /**
     * The intent must carry a serializable "list" extra. Fetching starts before initView attaches
     * the adapter, and each reply only fills childHashMap and notifies the adapter.
     */
    private void initData() {
        list = (List<ApartmentInfo>) getIntent().getSerializableExtra("list");
        childHashMap = new HashMap<>();
        adapter = new HouseListExLVAdapter(list, childHashMap);
        getDeviceList();
    }

    private void initView() {
        elvHouseList.setAdapter(adapter);


        // The adapter reports the group index of the apartment whose unbind control was tapped.
        adapter.setOnUnbindClickListener(new HouseListExLVAdapter.OnUnbindClickListener() {
            @Override
            public void unbind(int groupPosition) {
                childItemClick(groupPosition);
            }
        });

        adapter.setOnChildItemClickListener(new HouseListExLVAdapter.OnChildItemClickListener() {
            @Override
            public void unbind(int groupPosition, int childPosition) {
                ApartmentInfo apartmentInfo = list.get(groupPosition);
                // For an apartment with no monitors, this is the -999 placeholder added in
                // getHouseDevList.
                MonitorInfo monitorInfo = childHashMap.get(groupPosition).get(childPosition);

                isChoiceItem = true;
                Intent intent = new Intent();
                intent.putExtra("apartmentInfo", apartmentInfo);
                intent.putExtra("monitorInfo", monitorInfo);
                intent.putExtra("isDataChange", isDataChange);
                // The result is set before finish, so the caller receives it.
                setResult(SWITCHHOUSE_RESULTCODE, intent);
                finish();
            }
        });

    }

    /**
     * Despite its name, the parameter is a group index into list. The apartment is captured before
     * the dialog opens, and the same object is later removed.
     */
    private void childItemClick(int childPosition) {
        final ApartmentInfo apartmentInfo = list.get(childPosition);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("确定要解绑该住宅吗?");
        builder.setNegativeButton("否", null);
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showLoadingDialog(true);

                UnBindApartmentCommand command = new UnBindApartmentCommand(HouseListActivity.this, apartmentInfo.getId());
                command.setCallback(new CommandCallback() {

                    @Override
                    public void onSuccess() {
                        closeLoadingDialog();
                        // The list edit and the adapter refresh are posted to the UI thread, where
                        // the adapter's views read these collections.
                        HouseListActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Removing an apartment shifts the positions after it, so the
                                // index-keyed map is cleared and every group is fetched again.
                                // Example: after unbinding group 0 of three, the old group 2 sits
                                // at index 1 and its monitors must be stored under that key.
                                list.remove(apartmentInfo);
                                childHashMap.clear();
                                adapter.notifyDataSetChanged();
                                getDeviceList();
                                Toasts.showShort(HouseListActivity.this, "解绑成功");
                                // Recorded so that whichever exit path runs reports the change.
                                isDataChange = true;

                            }
                        });

                    }

                    @Override
                    public void onFailure(CommandError commandError) {
                        closeLoadingDialog();
                        Toast.makeText(HouseListActivity.this.getApplicationContext(), "解绑失败 " + commandError.getStatus() + " " + commandError.getError(), Toast.LENGTH_LONG).show();

                    }
                });
                WeijuManage.execute(command);
            }
        });
        builder.show();
    }


    /**
     * Issues one monitor request per apartment; each reply fills only its own map slot.
     */
    public void getDeviceList() {
        for (int i = 0; i < list.size(); i++) {
            getHouseDetail(i);
        }
    }

    private void getHouseDetail(int groupPosition) {
        ApartmentInfo apartmentInfo = list.get(groupPosition);
        getHouseDevList(groupPosition, apartmentInfo);
    }

    private void getHouseDevList(final int groupPosition, ApartmentInfo apartmentInfo) {
        ObtainMonitorListCommand command = new ObtainMonitorListCommand(getApplicationContext(), apartmentInfo.getId());
        // Requests a single page with count 20 and cursor 0, with the start time set to now.
        command.setCount(20);
        command.setCursor(0);
        command.setStartTime(new Date(System.currentTimeMillis()));

        command.setCallback(new InfoCallback<MonitorInfoList>() {
            @Override
            public void onSuccess(MonitorInfoList monitorInfoList) {
                List<MonitorInfo> memberList = monitorInfoList.getList();
                // An empty reply gets one placeholder monitor with id -999 and device code "-999",
                // so the group still shows a child row.
                if (memberList.size() == 0) {
                    MonitorInfo monitorInfo = new MonitorInfo();
                    monitorInfo.setId(-999);
                    monitorInfo.setDevice_code("-999");
                    memberList.add(monitorInfo);
                }
                // Replaces any earlier monitor list stored for this group.
                childHashMap.put(groupPosition, memberList);
                // Every reply refreshes the list, as the replies may come in any order.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(CommandError commandError) {
                // A failed fetch is only logged, so that group keeps no map entry.
                Log.e("sjc----------", "申请监视列表失败 " + commandError.getStatus() + " " + commandError.getMessage());
            }
        });
        WeijuManage.execute(command);
    }


    @Override
    protected void onBack() {
        LogUtil.e("isDataChange===" + isDataChange);
        if (!isChoiceItem) {
            Intent intent = new Intent();
            intent.putExtra("isDataChange", isDataChange);
            setResult(SWITCHHOUSE_NODATA_RESULTCODE, intent);
        }
        super.onBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so the result can be set before finish; other keys go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogUtil.e("isDataCha nge===" + isDataChange);
            if (!isChoiceItem) {
                Intent intent = new Intent();
                intent.putExtra("isDataChange", isDataChange);
                setResult(SWITCHHOUSE_NODATA_RESULTCODE, intent);
            }
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String scan;
        // Only the result code is checked, so the scanner must return SCARQR_RESULTCODE together
        // with a "qr_scan_result" string extra.
        if (resultCode == SCARQR_RESULTCODE) {
            scan = data.getStringExtra("qr_scan_result");
            bindHouse(scan);
        }
    }

    private void bindHouse(String scan) {
        showLoadingDialog(true);
        String type = null;
        // The scanned text is parsed into query parameters, and only type "1" leads to a bind
        // request, using "str" as the code. Anything else, including a scan that yields no
        // parameters, closes the dialog and reports failure.
        Map<String, String> params = YunVedioHelper.getQueryMap(scan);
        if (params != null) {
            type = params.get("type");
        }
        if (type != null && type.equals("1")) {
            String str = params.get("str");
            Toast.makeText(this.getApplicationContext(), "str: "+str, Toast.LENGTH_SHORT).show();
            BindApartmentByCodeCommand bindApartmentByCodeCommand = new BindApartmentByCodeCommand(this.getApplicationContext(), str);
            bindApartmentByCodeCommand.setCallback(new InfoCallback<ApartmentInfo>() {
                @Override
                public void onSuccess(ApartmentInfo apartmentInfo) {
                    closeLoadingDialog();
                    list.add(apartmentInfo);
                    // The new apartment is appended, so its group index is the last position, and
                    // only its monitors are fetched.
                    getHouseDevList(list.size() - 1, apartmentInfo);
                    isDataChange = true;
                }

                @Override
                public void onFailure(CommandError commandError) {
                    closeLoadingDialog();
                    Toasts.showShort(HouseListActivity.this, "申请绑定住宅失败 错误码 " + commandError.getStatus() + commandError.getMessage());
                    Log.e("sjc----------", "申请绑定住宅失败 错误码 " + commandError.getStatus() + commandError.getMessage());
                }
            });
            WeijuManage.execute(bindApartmentByCodeCommand);
        } else {
            closeLoadingDialog();
            Toasts.showShort(HouseListActivity.this, "申请绑定住宅失败");
        }
    }


}
