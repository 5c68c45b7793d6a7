/*
 * Drives a cascading picker form for binding to a housing area. Each row comes from one node-type
 * code: "block" or "area" is the first level, then "unit", then "room", and "building" only gets a
 * label. Tapping a row opens a StringPickerPopupWindow filled from the list1 hierarchy. Rows keep
 * no selection of their own; they share it in adapter fields: the first-level pick sets Number and
 * isfw, the unit pick sets indexdy, dyareaId and isdy, and the room pick sets areaId and
 * houseareaName. Every pick calls notifyDataSetChanged, so all rows rebind against the new state,
 * which is how a choice unlocks or blanks the rows below it.
 */
package com.jalmetec.smartfamily.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.bean.BindingCommunityBean;
import com.jalmetec.smartfamily.bean.MyBindingCommunityBean;
import com.jalmetec.smartfamily.bean.companyNodeTypeBean;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class GarrisonBindingAdapter extends RecyclerView.Adapter<GarrisonBindingAdapter.GarrisonBindingViewHolder> {

    private Context context;
    /**
     * Top of the hierarchy: each entry is a first-level block or area whose getListA holds units
     * (or rooms in two-level mode), and each unit's getListB holds rooms; it stays null until
     * addlist is called.
     */
    private ArrayList<BindingCommunityBean> list1;
    private int index = 0;//下标
    /**
     * Set only by a first-level pick and never cleared in this class; until it is set the unit row
     * just shows a toast.
     */
    private boolean isfw = false;//是否有区域选择了菜单选项
    /**
     * True once a unit is picked; a later change of first level clears it, so the room row stops
     * building choices.
     */
    private boolean isdy = false;//是否选择单元
    private ArrayList<companyNodeTypeBean> companyNodeTypeBeans;//最外层参数
    private MyBindingCommunityBean myBindingCommunityBean;
    /**
     * Index chosen in the unit picker; the room row uses it to find the list1 or listA entry whose
     * children are the rooms.
     */
    private int indexdy = 0;//下标
    /**
     * Last unit label picked; while empty, the first unit pick takes the plain branch instead of
     * the changed-unit branch. A first-level change does not reset it.
     */
    private String unit = "";//单元选项值
    /**
     * Set when a different unit replaces an earlier one, so the room row blanks its old room text
     * on rebind; tapping the room row clears it.
     */
    private boolean isunit = false;//判断单元是否改变
    /**
     * Label of the current first-level pick; empty only before the first pick.
     */
    private String stage = "";//期选项值
    /**
     * Set when the first level changes to another value; while set, every rebind of the unit row
     * blanks its text, until the unit row is tapped.
     */
    private boolean insidestage = false;//判断期是否改变
    /**
     * Set together with insidestage so that the room row, now with isdy false, blanks its text on
     * rebind; tapping the room row clears it.
     */
    private boolean inHouse = false;//房子是否要刷新
    private String areaName_number;//期的description名字
    /**
     * Recomputed from list1.get(Number) on each unit-row tap and used as the filter key for the
     * unit choices.
     */
    private String NumberareaId = "";//期的ID
    private String areaName;//单元的description名字
    private String houseareaName;//房间的description名字
    /**
     * Area ID of the picked unit, which room entries must match as parentId; null until the first
     * unit pick, but the room row reads it only when isdy is true, and both are set in the same
     * callback.
     */
    private String dyareaId;
    private int Number = 0;//期的下标
    /**
     * Room ID returned by getareaId; empty until a room is picked and reset to empty when the
     * first level changes.
     */
    private String areaId = "";//房间ID
    /**
     * Set by the unit row when the node list has fewer than three codes; the unit picker then
     * offers list1 entries themselves instead of their children. Nothing in this class sets it
     * back to false.
     */
    private boolean istwo = false;

    public AdapterLintenr adapterLintenr;

    public void setAdapterLintenr(AdapterLintenr adapterLintenr) {
        this.adapterLintenr = adapterLintenr;
    }

    //期
    private ArrayList<String> EntriesList1 = new ArrayList<>();

    //单元
    private ArrayList<String> EntriesList2 = new ArrayList<>();

    //三级
    private ArrayList<String> EntriesList3 = new ArrayList<>();
    //四级
    private ArrayList<String> EntriesList4 = new ArrayList<>();

    /**
     * Name of the picked room; null until a room is picked and again after the first level
     * changes.
     */
    public String getHouseareaName() {
        return houseareaName;
    }

    /**
     * Name of the picked first-level block or area, read from list1 by the picker index.
     */
    public String getAreaName_number() {
        return areaName_number;
    }

    /**
     * Name of the picked unit; a first-level change does not clear it.
     */
    public String getAreaName() {
        return areaName;
    }

    /**
     * list1 is not set here, so addlist has to run before any block, area, unit or room row that
     * reads it is bound.
     */
    public GarrisonBindingAdapter(ArrayList<companyNodeTypeBean> companyNodeTypeBeans, Context context) {
        this.companyNodeTypeBeans = companyNodeTypeBeans;
        this.context = context;
    }

    @Override
    public GarrisonBindingAdapter.GarrisonBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_garrison_binding, null, false);
        return new GarrisonBindingViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final GarrisonBindingAdapter.GarrisonBindingViewHolder holder, int position) {
        // Only the row kind comes from this position; everything else in each branch reads the
        // shared selection fields, so the same position binds differently after any pick.
        String code = companyNodeTypeBeans.get(position).getCode();
        if (code.equals("unit")) {
            //单元号
            holder.danyuan.setText("选择单元");
            holder.img_fw.setImageResource(R.mipmap.ic_xzfw);
            // Emptied on every bind; the tap handler rebuilds it from list1 before the picker
            // opens.
            EntriesList3.clear();
            // This row's own code is "unit", which is never "block", so the loop sets istwo
            // exactly when the node list is shorter than three: [block, unit] has size 2 and sets
            // it, while [block, unit, room] leaves it as it was.
            for (int i = 0; i < companyNodeTypeBeans.size(); i++) {
                if (!companyNodeTypeBeans.get(i).getCode().equals("block")) {
                    if (companyNodeTypeBeans.size() < 3) {
                        istwo = true;
                    }
                }
            }
            if (isfw) {
                // After a first-level change the old unit text no longer fits, so it is blanked on
                // each rebind until the row is tapped.
                if (insidestage) {
                    holder.sp_addcheck_type.setText("");
                }
                holder.relati_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The tap clears the flag, so later rebinds keep whatever unit text is
                        // picked now.
                        insidestage = false;
                        EntriesList3.clear();
                        final List<BindingCommunityBean.BindingCommunityBeanA> list1c = new ArrayList<BindingCommunityBean.BindingCommunityBeanA>();
                        final List<BindingCommunityBean> list4c = new ArrayList<BindingCommunityBean>();
                        // listA is the children of the selected block/area entry in list1.
                        List<BindingCommunityBean.BindingCommunityBeanA> listA = list1.get(Number).getListA();
                        List<BindingCommunityBean> listAA = new ArrayList<>();
                        // In two-level mode the candidates are a copy of list1 itself, not the
                        // children of the picked entry.
                        if (istwo) {
                            for (int i = 0; i < list1.size(); i++) {
                                listAA.add(list1.get(i));

                            }
                        }
                        // In both modes NumberareaId becomes the area ID of list1.get(Number); an
                        // empty list keeps the previous value.
                        if (istwo) {
                            if (listAA.size() > 0) {
                                BindingCommunityBean bindingCommunityBean1 = listAA.get(Number);
                                NumberareaId = bindingCommunityBean1.getAreaId();
                            }
                        } else {
                            //第一级有多少数据
                            if (list1.size() > 0) {
                                BindingCommunityBean bindingCommunityBean1 = list1.get(Number);
                                NumberareaId = bindingCommunityBean1.getAreaId();
                            }
                        }
                        // Two-level mode keeps the list1 entries whose areaId equals NumberareaId,
                        // which includes the picked entry itself; otherwise the children whose
                        // parentId equals it are kept. list4c and list1c hold the kept beans in
                        // picker order so selectedIndex maps back to a bean.
                        if (istwo) {
                            for (int i = 0; i < listAA.size(); i++) {
                                if (listAA.get(i).getAreaId().equals(NumberareaId)) {
                                    String areaName = listAA.get(i).getAreaName();
                                    EntriesList3.add(areaName);
                                    list4c.add(listAA.get(i));
                                }
                            }
                        } else {
                            for (int i = 0; i < listA.size(); i++) {
                                if (listA.get(i).getParentId().equals(NumberareaId)) {
                                    String areaName = listA.get(i).getAreaName();
                                    EntriesList3.add(areaName);

                                    list1c.add(listA.get(i));
                                }
                            }
                        }
                        // The context is cast to Activity to show the popup, so the adapter needs
                        // an Activity context.
                        StringPickerPopupWindow popupWindow = new StringPickerPopupWindow(context, EntriesList3);
                        popupWindow.show((Activity) context);
                        popupWindow.setOnFinishListener(new StringPickerPopupWindow.OnFinishListener() {
                            @Override
                            public void onFinished(int selectedIndex, String content) {
                                // An empty result leaves every field as it was.
                                if (!TextUtils.isEmpty(content)) {
                                    // A different unit after an earlier one takes this branch,
                                    // which also clears the room labels and sets isunit so the
                                    // room row drops its old text. A first unit pick, or the same
                                    // unit again, takes the else branch.
                                    if (!unit.equals(content) && !unit.equals("")) {
                                        EntriesList3.clear();
                                        EntriesList4.clear();
                                        isunit = true;
                                        unit = content;
                                        indexdy = selectedIndex;
                                        if (istwo) {

                                            // dyareaId is read from listAA or listA at the picked
                                            // index, while the name below is read from the
                                            // filtered list4c or list1c.
                                            dyareaId = listAA.get(indexdy).getAreaId();
                                        } else {
                                            dyareaId = listA.get(indexdy).getAreaId();
                                        }

                                        holder.sp_addcheck_type.setText(content);
                                        isdy = true;
                                        //单元区的名字
                                        if (istwo) {
                                            areaName = list4c.get(selectedIndex).getAreaName();
                                        } else {
                                            areaName = list1c.get(selectedIndex).getAreaName();
                                        }
                                        Log.i("TAG", "AA");
                                        // Rebinding every row lets the room row see isdy and build
                                        // its choices.
                                        notifyDataSetChanged();
                                    } else {
                                        unit = content;
                                        indexdy = selectedIndex;

                                        if (istwo) {
                                            dyareaId = listAA.get(indexdy).getAreaId();
                                        } else {
                                            dyareaId = listA.get(indexdy).getAreaId();
                                        }
                                        holder.sp_addcheck_type.setText(content);
                                        EntriesList3.clear();
                                        isdy = true;
                                        //单元区的名字
                                        if (istwo) {
                                            areaName = list4c.get(selectedIndex).getAreaName();
                                        } else {
                                            areaName = list1c.get(selectedIndex).getAreaName();
                                        }
                                        notifyDataSetChanged();
                                    }
                                }
                            }
                        });
                    }
                });
            } else {
                holder.relati_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        ToastUtils.show(context, "请先选择上级选项");
                    }
                });

            }
        } else if (code.equals("room")) {
            //房号
            holder.img_fw.setImageResource(R.mipmap.ic_xzfw);
            holder.danyuan.setText("选择房屋");
            // Room choices exist only after a unit pick and are rebuilt on every bind, so they
            // follow the current indexdy and dyareaId.
            if (isdy) {
                // After a unit change the room text from the previous unit is blanked.
                if (isunit) {
                    holder.sp_addcheck_type.setText("");
                }
                EntriesList4.clear();
                List<BindingCommunityBean.BindingCommunityBeanA.BindingCommunityBeanB> list1czu = new ArrayList<>();
                List<BindingCommunityBean.BindingCommunityBeanA> listczu;
                // In two-level mode, rooms are the children of the list1 entry at indexdy.
                // Otherwise they are the children of unit indexdy under list1.get(Number).
                if (istwo) {
                    listczu = list1.get(indexdy).getListA();
                } else {
                    listczu = list1.get(Number).getListA();
                    list1czu = listczu.get(indexdy).getListB();
                }
                final List<BindingCommunityBean.BindingCommunityBeanA.BindingCommunityBeanB> listinfo = new ArrayList<BindingCommunityBean.BindingCommunityBeanA.BindingCommunityBeanB>();
                final List<BindingCommunityBean.BindingCommunityBeanA> listinfotwo = new ArrayList<BindingCommunityBean.BindingCommunityBeanA>();

                if (istwo) {
                    //房号 如果有数据
                    if (listczu != null) {
                        for (int i = 0; i < listczu.size(); i++) {
                            if (dyareaId.equals(listczu.get(i).getParentId())) {
                                // An empty dyareaId yields no choices, even for children whose
                                // parentId is also empty.
                                if (!dyareaId.equals("")) {
                                    String areaName = listczu.get(i).getAreaName();
                                    EntriesList4.add(areaName);
                                    listinfotwo.add(listczu.get(i));
                                    Log.i("areaName", "areaName" + areaName);
                                }
                            }
                        }
                    }
                } else {
                    //房号 如果有数据
                    if (list1czu != null) {
                        for (int i = 0; i < list1czu.size(); i++) {
                            if (dyareaId.equals(list1czu.get(i).getParentId())) {
                                if (!dyareaId.equals("")) {
                                    String areaName = list1czu.get(i).getAreaName();
                                    EntriesList4.add(areaName);
                                    listinfo.add(list1czu.get(i));
                                    Log.i("areaName", "areaName" + areaName);
                                }
                            }
                        }
                    }
                }
                // Tapping clears inHouse and isunit, so later rebinds stop blanking this row's
                // text.
                holder.relati_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        inHouse = false;
                        isunit = false;

                        StringPickerPopupWindow popupWindow = new StringPickerPopupWindow(context, EntriesList4);
                        popupWindow.show((Activity) context);
                        popupWindow.setOnFinishListener(new StringPickerPopupWindow.OnFinishListener() {
                            @Override
                            public void onFinished(int selectedIndex, String content) {
                                // The cleared labels are refilled by the rebind that
                                // notifyDataSetChanged schedules, because isdy is still true;
                                // areaId and houseareaName are set after that call, which only
                                // schedules the rebind, and the room row never reads them.
                                if (!content.equals("")) {
                                    holder.sp_addcheck_type.setText(content);
                                    EntriesList4.clear();
                                    notifyDataSetChanged();
                                    if (istwo) {
                                        //房间的ID
                                        areaId = listinfotwo.get(selectedIndex).getAreaId();
                                        houseareaName = listinfotwo.get(selectedIndex).getAreaName();

                                    } else {
                                        //房间的ID
                                        areaId = listinfo.get(selectedIndex).getAreaId();
                                        houseareaName = listinfo.get(selectedIndex).getAreaName();
                                    }
                                }
                            }
                        });
                    }
                });
            } else {
                // Without a unit pick no room choices are built; after a first-level change
                // inHouse blanks the stale room text.
                if (inHouse) {
                    holder.sp_addcheck_type.setText("");
                }
            }
        } else if (code.equals("block")) {
            //期 第一级
            holder.img_fw.setImageResource(R.mipmap.ic_xzdy);
            holder.danyuan.setText("选择期");
            // The labels and the parallel bean list are rebuilt on every bind, so selectedIndex
            // maps to list1 as it was at bind time.
            EntriesList1.clear();
            final List<BindingCommunityBean> list2qi = new ArrayList<>();
            for (int i = 0; i < list1.size(); i++) {
                BindingCommunityBean bindingCommunityBean = list1.get(i);
                String areaName = bindingCommunityBean.getAreaName();
                EntriesList1.add(areaName);
                list2qi.add(bindingCommunityBean);

            }

            holder.relati_type.setOnClickListener(new View.OnClickListener() {
                //点击弹框
                @Override
                public void onClick(final View v) {
                    StringPickerPopupWindow popupWindow = new StringPickerPopupWindow(context, EntriesList1);
                    popupWindow.show((Activity) context);
                    popupWindow.setOnFinishListener(new StringPickerPopupWindow.OnFinishListener() {
                        @Override
                        public void onFinished(int selectedIndex, String content) {
                            // stage is empty only before the first pick, so the first pick, or the
                            // same value again, goes to the else branch and just records it. A
                            // different later pick, for example A then B, resets the dependent
                            // state: isdy false, insidestage and inHouse true, areaId empty and
                            // houseareaName null, so the unit and room rows blank on rebind.
                            if (!stage.equals("") && !stage.equals(content)) {
                                if (!stage.equals(content)&&
                                        !(TextUtils.isEmpty(stage))) {
                                    insidestage = true;
                                    isdy = false;
                                    inHouse = true;
                                    EntriesList1.clear();
                                    EntriesList3.clear();
                                    EntriesList4.clear();
                                    stage = content;
                                    holder.sp_addcheck_type.setText(content);
                                    Number = selectedIndex;
                                    areaId = "";
                                    houseareaName = null;
                                    //期的区名字
                                    areaName_number = list2qi.get(selectedIndex).getAreaName();
                                    notifyDataSetChanged();
                                }
                            } else {
                                holder.sp_addcheck_type.setText(content);
                                // isfw unlocks the unit row and is set only in this branch, which
                                // the first pick always takes.
                                isfw = true;
                                EntriesList1.clear();
                                stage = content;
                                Number = selectedIndex;
                                //期的区名字
                                areaName_number = list2qi.get(selectedIndex).getAreaName();
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
            });
        } else if (code.equals("area")) {
            //区 第一级
            holder.danyuan.setText("选择区");
            holder.img_fw.setImageResource(R.mipmap.ic_xzfw);
            // Handled like the block row: it writes the same stage, Number, isfw and reset fields.
            EntriesList1.clear();
            final List<BindingCommunityBean> list1ff = new ArrayList<BindingCommunityBean>();

            for (int i = 0; i < list1.size(); i++) {
                BindingCommunityBean bindingCommunityBean = list1.get(i);
                String areaName = bindingCommunityBean.getAreaName();
                EntriesList1.add(areaName);
                list1ff.add(bindingCommunityBean);

            }

            holder.relati_type.setOnClickListener(new View.OnClickListener() {
                //点击弹框
                @Override
                public void onClick(final View v) {
                    StringPickerPopupWindow popupWindow = new StringPickerPopupWindow(context, EntriesList1);
                    popupWindow.show((Activity) context);
                    popupWindow.setOnFinishListener(new StringPickerPopupWindow.OnFinishListener() {
                        @Override
                        public void onFinished(int selectedIndex, String content) {
                            if (!stage.equals("") && !stage.equals(content)) {
                                if (!stage.equals(content)&&
                                        !(TextUtils.isEmpty(stage))) {
                                    insidestage = true;
                                    isdy = false;
                                    inHouse = true;
                                    EntriesList1.clear();
                                    EntriesList3.clear();
                                    EntriesList4.clear();
                                    stage = content;
                                    holder.sp_addcheck_type.setText(content);
                                    Number = selectedIndex;
                                    areaId = "";
                                    houseareaName = null;
                                    //区的名字
                                    areaName_number = list1ff.get(selectedIndex).getAreaName();
                                    notifyDataSetChanged();
                                }
                            } else {
                                holder.sp_addcheck_type.setText(content);
                                isfw = true;
                                EntriesList1.clear();
                                stage = content;
                                Number = selectedIndex;
                                //区的名字
                                areaName_number = list1ff.get(selectedIndex).getAreaName();
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
            });
        } else if (code.equals("building")) {
            // A building row only gets its icon and label; no tap handler is set and no selection
            // state changes.
            holder.img_fw.setImageResource(R.mipmap.ic_xzfw);
            holder.danyuan.setText("选择栋/幢");

        }
    }

    @Override
    public int getItemCount() {
        // One row per node code, however many entries list1 has.
        return companyNodeTypeBeans.size();

    }

    /**
     * Replaces the data and node codes and rebinds every row. The selection fields are kept, so
     * Number, indexdy and the flags from earlier picks apply to the new list1.
     */
    public void addlist(ArrayList<BindingCommunityBean> list1, MyBindingCommunityBean myBindingCommunityBean, ArrayList<companyNodeTypeBean> companyNodeTypeBeans) {
        this.list1 = list1;
        this.companyNodeTypeBeans = companyNodeTypeBeans;
        this.myBindingCommunityBean = myBindingCommunityBean;
        notifyDataSetChanged();

    }

    public String getareaId() {
        return areaId;
    }


    /**
     * Holds the views every row kind uses: the icon, the prompt label, the picked-value text and
     * the tappable container.
     */
    static class GarrisonBindingViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_fw;
        public TextView danyuan;
        public TextView sp_addcheck_type;
        public RelativeLayout relati_type;

        public GarrisonBindingViewHolder(View itemView) {
            super(itemView);
            img_fw = (ImageView) itemView.findViewById(R.id.img_fw);
            danyuan = (TextView) itemView.findViewById(R.id.danyuan);
            relati_type = (RelativeLayout) itemView.findViewById(R.id.relati_type);
            sp_addcheck_type = (TextView) itemView.findViewById(R.id.sp_addcheck_type);
        }
    }
}
