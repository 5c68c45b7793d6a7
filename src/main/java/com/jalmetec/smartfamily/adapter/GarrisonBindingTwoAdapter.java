/*
 * Drives a list of picker rows that walk a company area tree one level per row, with one row for
 * each entry of the node-type list, and the row's position deciding how deep in the tree it reads.
 * Choosing a name in a row's popup picker stores its index, adds or rewrites that level's segment
 * of a "▶"-joined path in stringBuffer, and may set areaId; then every row is rebound so the next
 * row builds its list from the new index. Rows 1 to 4 whose upper level has no pick show a toast
 * instead of a picker, and a changed pick sets flags that blank the lower rows' shown text.
 * addlist must run before the list is shown, and callers read the result through getAreaId and
 * getStringBuffer.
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
import com.jalmetec.smartfamily.bean.BanDingBean;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 驻守绑定的一级数据根据返回的数据
 */
public class GarrisonBindingTwoAdapter extends RecyclerView.Adapter<GarrisonBindingTwoAdapter.GarrisonBindingViewHolder> {
    /**
     * Response that supplies both the area tree, through getCompanyTree, and the row list.
     */
    private BanDingBean banDingBean;
    /**
     * One row per entry; a row's index in this list is the tree depth it reads, so the order here
     * must match the tree's nesting.
     */
    private List<BanDingBean.CompanyNodeTypeBean> companyNodeType;
    private String areaName_number, areaName_numberX, areaName_numberXX, areaName_numberXXX, areaName_numberXXXX;
    private String areaName;

    /**
     * Text of the item last chosen at rows 0 to 4 in turn; "" means nothing chosen yet. Each pick
     * is compared with it to tell a first pick, a repeated pick and a change apart.
     */
    private String stageqi = "", stagequ = "", stagedong = "", stagedy = "", stageshi = "";

    /**
     * iser, issan, issi and iswu belong to rows 1, 2, 3 and 4. When true, the next bind blanks
     * that row's shown choice. A change at a higher row sets them, and a first or repeated pick
     * clears them.
     */
    private boolean iser = false;
    private boolean issan = false;
    private boolean issi = false;
    private boolean iswu = false;
    /**
     * Picked positions at rows 0 to 3, with -1 for none. Together they address the path down the
     * tree, so each lower row can find its children, and a row stays locked while the index above
     * it is -1. Row 4's pick is not kept as an index.
     */
    private int index1 = -1, index2 = -1, index3 = -1, index4 = -1;
    /**
     * Names chosen so far, joined by "▶", for example "A▶B▶C". First picks append to it and
     * changed picks cut it back through replacePathFrom.
     */
    private StringBuffer stringBuffer = new StringBuffer();
    public AdapterLintenr adapterLintenr;
    private Context context;
    /**
     * Set to the id of the picked node once a pick ends the selection; set back to null when row
     * 0's pick changes.
     */
    private String areaId;//选择的区域ID

    public String getAreaId() {
        return areaId;
    }

    /**
     * Hands out the field itself, so the caller sees later edits and any change the caller makes
     * is seen here.
     */
    public StringBuffer getStringBuffer() {
        return stringBuffer;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * The context is used for pickers and toasts, and each picker click casts it to Activity, so
     * it must be an Activity or the cast throws ClassCastException.
     */
    public GarrisonBindingTwoAdapter(Context mContext) {
        context = mContext;
    }

    /**
     * Swaps in the new data and rebinds every row. Indices, stage texts, flags and the path are
     * left unchanged, so they keep pointing into whatever tree they were picked from.
     */
    public void addlist(BanDingBean banDingBean) {
        this.banDingBean = banDingBean;
        companyNodeType = banDingBean.getCompanyNodeType();
        notifyDataSetChanged();
    }

    @Override
    public GarrisonBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_garrison_binding, null, false);
        return new GarrisonBindingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GarrisonBindingViewHolder holder, final int position) {
        // The code only picks the icon and label. A code other than the five below leaves both as
        // the view had them, and the tree level the row reads still comes from its position.
        String code = companyNodeType.get(position).getCode();
        if (code.equals("unit")) {
            holder.danyuan.setText("选择单元");
            holder.img_fw.setImageResource(R.mipmap.ic_xzfw);
        } else if (code.equals("room")) {
            holder.img_fw.setImageResource(R.mipmap.ic_xzfw);
            holder.danyuan.setText("选择房屋");
        } else if (code.equals("block")) {
            holder.img_fw.setImageResource(R.mipmap.ic_xzdy);
            holder.danyuan.setText("选择期");
        } else if (code.equals("area")) {
            holder.img_fw.setImageResource(R.mipmap.ic_xzdy);
            holder.danyuan.setText("选择区");
        } else if (code.equals("building")) {
            holder.img_fw.setImageResource(R.mipmap.ic_xzfw);
            holder.danyuan.setText("选择栋/幢");
        }

        // Row 0 lists the top-level children of the company tree. If that list is null, no click
        // listener is set here.
        if (position == 0) { //期
            List<BanDingBean.CompanyTreeBean.ChildListBeanXXXX> childList = banDingBean.getCompanyTree().getChildList();
            if (childList != null) {
                final List<String> list = new ArrayList<>();
                for (int i = 0; i < childList.size(); i++) {
                    String areaName = childList.get(i).getAreaName();
                    list.add(areaName);
                }

                // The listener captures the name list built in this bind; a rebind builds a fresh
                // list and replaces the listener.
                holder.relati_type.setOnClickListener(new View.OnClickListener() {       //点击弹出选择框
                    @Override
                    public void onClick(View v) {
                        StringPickerPopupWindow stringPickerPopupWindow = new StringPickerPopupWindow(context, list);
                        stringPickerPopupWindow.show((Activity) context);
                        stringPickerPopupWindow.setOnFinishListener(new StringPickerPopupWindow.OnFinishListener() {
                            @Override
                            public void onFinished(int index, String item) {
                                // Three cases follow: a first pick (stageqi empty), the same item
                                // again, or a different item.
                                index1 = index;
                                // First pick appends the name to the empty path. Repeating the
                                // same item leaves the path alone. Both clear every lower row's
                                // blanking flag.
                                if (stageqi.equals("") || stageqi.equals(item)) {
                                    if (stageqi.equals("")) {
                                        stringBuffer.append(childList.get(index).getAreaName());
                                    }
                                    stageqi = item;
                                    iser = false;
                                    issan = false;
                                    issi = false;
                                    iswu = false;
                                } else if (stageqi.equals(item) || TextUtils.isEmpty(stageqi)) {

                                } else {
                                    // A different top-level item invalidates all lower rows: their
                                    // stage texts and indices are reset, all four flags are set so
                                    // they blank, areaId is dropped, and the path restarts from
                                    // the new name alone.
                                    stageqi = item;
                                    iser = true;
                                    issan = true;
                                    issi = true;
                                    iswu = true;
                                    stagequ = "";
                                    stagedong = "";
                                    stagedy = "";
                                    stageshi = "";
                                    index2 = -1;
                                    index3 = -1;
                                    index4 = -1;
                                    areaId = null;
                                    stringBuffer.setLength(0);
                                    stringBuffer.append(childList.get(index).getAreaName());
                                }
                                // Row 0 sets areaId only when it is also the last row.
                                if (position == getItemCount() - 1) {
                                    areaId = childList.get(index).getAreaId() + "";
                                }
                                holder.sp_addcheck_type.setText(item);
                                // Rebinding all rows is what lets row 1 build its list from the
                                // new index1 and lets flagged rows blank their text.
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
            }
        } else if (position == 1) {      //区
            // Row 1 opens a picker only after row 0 has a pick; otherwise it falls to the toast
            // branch below.
            if (index1 != -1) {
                // Set when row 0's pick changed, so the choice this view showed no longer belongs
                // to the chosen parent.
                if (iser) {
                    holder.sp_addcheck_type.setText("");
                }
                List<BanDingBean.CompanyTreeBean.ChildListBeanXXXX> childList = banDingBean.getCompanyTree().getChildList();
                // Children of the top-level node picked at row 0.
                final List<BanDingBean.CompanyTreeBean.ChildListBeanXXXX.ChildListBeanXXX> childList7 = childList.get(index1).getChildList();
                if (childList7 != null) {
                    final List<String> list2 = new ArrayList<>();
                    for (int i = 0; i < childList7.size(); i++) {
                        String name = childList7.get(i).getAreaName();
                        list2.add(name);
                    }
                    holder.relati_type.setOnClickListener(new View.OnClickListener() {       //点击弹出选择框
                        @Override
                        public void onClick(View v) {
                            StringPickerPopupWindow stringPickerPopupWindow = new StringPickerPopupWindow(context, list2);
                            stringPickerPopupWindow.show((Activity) context);
                            stringPickerPopupWindow.setOnFinishListener(new StringPickerPopupWindow.OnFinishListener() {
                                @Override
                                public void onFinished(int index, String item) {
                                    index2 = index;
                                    areaName_numberX = childList7.get(index).getAreaName();
                                    // Same three cases as row 0. A first pick appends "▶" plus the
                                    // name: with the path "A", picking "B" gives "A▶B".
                                    if (stagequ.equals("") || stagequ.equals(item)) {
                                        iser = false;
                                        issan = false;
                                        issi = false;
                                        iswu = false;
                                        if (stagequ.equals("")) {
                                            stringBuffer.append("▶" + areaName_numberX);
                                        }
                                        stagequ = item;
                                    } else if (stagequ.equals(item) || TextUtils.isEmpty(stagequ)) {

                                    } else {
                                        // A changed pick resets rows 2 to 4 and flags them to
                                        // blank; row 1's own flag is not touched.
                                        issan = true;
                                        issi = true;
                                        iswu = true;
                                        stagedong = "";
                                        stagedy = "";
                                        stageshi = "";
                                        index3 = -1;
                                        index4 = -1;

                                        stagequ = item;

                                        // Keeps the first segment and appends the new name:
                                        // "A▶B▶C" with "X" picked becomes "A▶X".
                                        replacePathFrom(1, childList7.get(index).getAreaName());
                                    }
                                    // Children of the node just picked, reached through index1 and
                                    // the new index2.
                                    List<BanDingBean.CompanyTreeBean.ChildListBeanXXXX.ChildListBeanXXX.ChildListBeanXX> childList8 =
                                            childList.get(index1).getChildList().get(index2).getChildList();
                                    // areaId is set when this is the last row or the picked node
                                    // has no children, so a branch that ends early still finishes
                                    // the selection.
                                    if (position == getItemCount() - 1 || childList8 == null || childList8.size() == 0) {
                                        areaId = childList7.get(index).getAreaId() + "";
                                    }
                                    holder.sp_addcheck_type.setText(item);
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    });
                }
            } else {
                // Row 0 has no pick yet. The row may still blank its text, and a click only shows
                // a toast asking for the upper level first.
                if (iser) {
                    holder.sp_addcheck_type.setText("");
                }
                holder.relati_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.show(context, "请先选择上层结构");
                    }
                });
            }

        } else if (position == 2) {
            // Row 2 reads two levels down, under the nodes picked at rows 0 and 1.
            List<BanDingBean.CompanyTreeBean.ChildListBeanXXXX> childList = banDingBean.getCompanyTree().getChildList();
            if (index2 != -1) {
                if (issan) {
                    holder.sp_addcheck_type.setText("");
                }
                final List<BanDingBean.CompanyTreeBean.ChildListBeanXXXX.ChildListBeanXXX.ChildListBeanXX> childList7 =
                        childList.get(index1).getChildList().get(index2).getChildList();
                if (childList7 != null) {
                    // Logs the list size and each name to the "TAG" log tag while the list is
                    // built.
                    Log.i("TAG", "childList7.size==" + childList7.size());
                    final List<String> list = new ArrayList<>();
                    for (int i = 0; i < childList7.size(); i++) {
                        String name = childList7.get(i).getAreaName();
                        list.add(name);

                        Log.i("TAG", "name==" + childList7.get(i).getAreaName());
                    }

                    holder.relati_type.setOnClickListener(new View.OnClickListener() {       //点击弹出选择框
                        @Override
                        public void onClick(View v) {
                            StringPickerPopupWindow stringPickerPopupWindow = new StringPickerPopupWindow(context, list);
                            stringPickerPopupWindow.show((Activity) context);
                            stringPickerPopupWindow.setOnFinishListener(new StringPickerPopupWindow.OnFinishListener() {
                                @Override
                                public void onFinished(int index, String item) {
                                    // index3 must be set before childList8 is read below, since
                                    // that lookup goes through it.
                                    index3 = index;
                                    areaName_numberXX = childList7.get(index).getAreaName();
                                    if (stagedong.equals("") || stagedong.equals(item)) {
                                        issan = false;
                                        issi = false;
                                        iswu = false;
                                        if (stagedong.equals("")) {
                                            stringBuffer.append("▶" + areaName_numberXX);
                                        }
                                        stagedong = item;
                                    } else if (stagedong.equals(item) || TextUtils.isEmpty(stagedong)) {

                                    } else {
                                        // A changed pick resets rows 3 and 4 and flags them to
                                        // blank.
                                        issi = true;
                                        iswu = true;
                                        stagedy = "";
                                        stageshi = "";
                                        index4 = -1;
                                        stagedong = item;
                                        // Keeps the first two segments: "A▶B▶C▶D" with "X" picked
                                        // becomes "A▶B▶X".
                                        replacePathFrom(2, childList7.get(index).getAreaName());
                                    }
                                    List<BanDingBean.CompanyTreeBean.ChildListBeanXXXX.ChildListBeanXXX.ChildListBeanXX.ChildListBeanX> childList8 =
                                            childList.get(index1).getChildList().get(index2).getChildList().get(index3).getChildList();
                                    // As at row 1, either being the last row or picking a node
                                    // with no children sets areaId.
                                    if (position == getItemCount() - 1 || childList8 == null || childList8.size() == 0) {
                                        areaId = childList7.get(index).getAreaId() + "";
                                    }
                                    holder.sp_addcheck_type.setText(item);
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    });
                }
            } else {
                // Row 1 has no pick, so this row stays locked and only shows the toast.
                if (issan) {
                    holder.sp_addcheck_type.setText("");
                }
                holder.relati_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.show(context, "请先选择上层结构");
                    }
                });
            }

        } else if (position == 3) {
            List<BanDingBean.CompanyTreeBean.ChildListBeanXXXX> childList = banDingBean.getCompanyTree().getChildList();
            // Row 3 reads three levels down, through index1, index2 and index3.
            if (index3 != -1) {
                if (issi) {
                    holder.sp_addcheck_type.setText("");
                }
                final List<BanDingBean.CompanyTreeBean.ChildListBeanXXXX.ChildListBeanXXX.ChildListBeanXX.ChildListBeanX> childList7 =
                        childList.get(index1).getChildList().get(index2).getChildList().get(index3).getChildList();
                if (childList7 != null) {
                    final List<String> list3 = new ArrayList<>();
                    for (int i = 0; i < childList7.size(); i++) {
                        String name = childList7.get(i).getAreaName();
                        list3.add(name);
                    }
                    holder.relati_type.setOnClickListener(new View.OnClickListener() {       //点击弹出选择框
                        @Override
                        public void onClick(View v) {
                            final StringPickerPopupWindow stringPickerPopupWindow = new StringPickerPopupWindow(context, list3);
                            stringPickerPopupWindow.show((Activity) context);
                            stringPickerPopupWindow.setOnFinishListener(new StringPickerPopupWindow.OnFinishListener() {
                                @Override
                                public void onFinished(int index, String item) {
                                    // index4 is needed by the childList8 lookup below and later by
                                    // row 4.
                                    index4 = index;
                                    areaName_numberXXX = childList7.get(index).getAreaName();
                                    if (stagedy.equals("") || stagedy.equals(item)) {
                                        issi = false;
                                        iswu = false;
                                        if (stagedy.equals("")) {
                                            stringBuffer.append("▶" + areaName_numberXXX);
                                        }
                                        stagedy = item;
                                    } else if (stagedy.equals(item) || TextUtils.isEmpty(stagedy)) {

                                    } else {
                                        // A changed pick clears row 4's stage text and flags it to
                                        // blank.
                                        iswu = true;
                                        stageshi = "";

                                        stagedy = item;
                                        // Keeps the first three segments: "A▶B▶C▶D" with "X"
                                        // picked becomes "A▶B▶C▶X".
                                        replacePathFrom(3, childList7.get(index).getAreaName());
                                    }
                                    List<BanDingBean.CompanyTreeBean.ChildListBeanXXXX.ChildListBeanXXX.ChildListBeanXX.ChildListBeanX.ChildListBean> childList8 =
                                            childList.get(index1).getChildList().get(index2).getChildList().get(index3).getChildList().get(index4).getChildList();
                                    // Last row, or a picked node with no children, sets areaId
                                    // here too.
                                    if (position == getItemCount() - 1 || childList8 == null || childList8.size() == 0) {
                                        areaId = childList7.get(index).getAreaId() + "";
                                    }
                                    holder.sp_addcheck_type.setText(item);
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    });
                }
            } else {
                // Row 2 has no pick, so this row stays locked and only shows the toast.
                if (issi) {
                    holder.sp_addcheck_type.setText("");
                }
                holder.relati_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.show(context, "请先选择上层结构");
                    }
                });
            }

        } else if (position == 4) {
            List<BanDingBean.CompanyTreeBean.ChildListBeanXXXX> childList1 = banDingBean.getCompanyTree().getChildList();
            // Row 4 is the deepest level this adapter reads, through all four stored indices.
            if (index4 != -1) {
                if (iswu) {
                    holder.sp_addcheck_type.setText("");
                }
                final List<BanDingBean.CompanyTreeBean.ChildListBeanXXXX.ChildListBeanXXX.ChildListBeanXX.ChildListBeanX.ChildListBean> childList7 =
                        childList1.get(index1).getChildList().get(index2).getChildList().get(index3).getChildList().get(index4).getChildList();
                if (childList7 != null) {
                    final List<String> list4 = new ArrayList<>();
                    for (int i = 0; i < childList7.size(); i++) {
                        String name = childList7.get(i).getAreaName();
                        list4.add(name);
                    }
                    holder.relati_type.setOnClickListener(new View.OnClickListener() {       //点击弹出选择框
                        @Override
                        public void onClick(View v) {
                            final StringPickerPopupWindow stringPickerPopupWindow = new StringPickerPopupWindow(context, list4);
                            stringPickerPopupWindow.show((Activity) context);
                            stringPickerPopupWindow.setOnFinishListener(new StringPickerPopupWindow.OnFinishListener() {
                                @Override
                                public void onFinished(int index, String item) {
                                    // No index is stored for this pick; only the name and stage
                                    // text are kept.
                                    areaName_numberXXXX = childList7.get(index).getAreaName();
                                    // A first pick appends to the path, and a repeated pick only
                                    // clears iswu.
                                    if (stageshi.equals("") || stageshi.equals(item)) {
                                        iswu = false;
                                        if (stageshi.equals("")) {
                                            stringBuffer.append("▶" + areaName_numberXXXX);
                                        }
                                        stageshi = item;
                                    } else if (stageshi.equals(item) || TextUtils.isEmpty(stageshi)) {

                                    } else {
                                        // A changed pick keeps iswu set and replaces the fifth
                                        // segment: "A▶B▶C▶D▶E" with "X" picked becomes
                                        // "A▶B▶C▶D▶X".
                                        iswu = true;
                                        stageshi = item;
                                        replacePathFrom(4, childList7.get(index).getAreaName());
                                    }
                                    // Unlike rows 1 to 3, no child check is made here; areaId is
                                    // set only when this is the last row.
                                    if (position == getItemCount() - 1) {
                                        areaId = childList7.get(index).getAreaId() + "";
                                    }
                                    holder.sp_addcheck_type.setText(item);
                                    notifyDataSetChanged();
                                }
                            });

                        }
                    });
                }
            } else {
                // Row 3 has no pick, so this row stays locked and only shows the toast.
                if (iswu) {
                    holder.sp_addcheck_type.setText("");
                }
                holder.relati_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.show(context, "请先选择上层结构");
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        // companyNodeType is null until addlist runs, so a count asked for before then throws
        // NullPointerException.
        return companyNodeType.size();
    }

    /**
     * Holds the icon, label, clickable area and chosen-text views of one row, found once when the
     * view is created.
     */
    static class GarrisonBindingViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_fw;
        public TextView danyuan;
        public RelativeLayout relati_type;
        public TextView sp_addcheck_type;

        public GarrisonBindingViewHolder(View itemView) {
            super(itemView);
            img_fw = (ImageView) itemView.findViewById(R.id.img_fw);
            danyuan = (TextView) itemView.findViewById(R.id.danyuan);
            relati_type = (RelativeLayout) itemView.findViewById(R.id.relati_type);
            sp_addcheck_type = (TextView) itemView.findViewById(R.id.sp_addcheck_type);
        }
    }

    /**
     * Stores the listener in the public field.
     */
    public void setAdapterLintenr(AdapterLintenr adapterLintenr) {
        this.adapterLintenr = adapterLintenr;
    }

    public String getHouseareaName() {
        return houseareaName;
    }

    public void setHouseareaName(String houseareaName) {
        this.houseareaName = houseareaName;
    }

    private String houseareaName;


    public String getAreaName_number() {
        return areaName_number;
    }

    public String getAreaName_numberXX() {
        return areaName_numberXX;
    }

    public void setAreaName_numberXX(String areaName_numberXX) {
        this.areaName_numberXX = areaName_numberXX;
    }

    public String getAreaName() {
        return areaName;
    }

    /**
     * Keeps the first depth names of the path and appends name after them.
     */
    private void replacePathFrom(int depth, String name) {
        // For depth 2 and the path "A▶B▶C": the first search finds the marker at 1, the second
        // finds it at 3, the length is cut to 3 giving "A▶B", and "▶X" is appended to give
        // "A▶B▶X".
        int end = -1;
        for (int i = 0; i < depth; i++) {
            // Each search starts just past the marker found before, so the loop stops on the
            // depth-th marker.
            end = stringBuffer.indexOf("▶", end + 1);
            // With fewer markers than depth, the whole path is kept. For "A▶B" at depth 2, the
            // second search returns -1, end becomes 3, and the result is "A▶B▶X".
            if (end < 0) {
                end = stringBuffer.length();
                break;
            }
        }
        // Drops the marker at end and everything after it, so the name just appended replaces
        // every deeper segment.
        stringBuffer.setLength(end);
        stringBuffer.append("▶").append(name);
    }

}
