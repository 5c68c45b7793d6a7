/*
 * Shows a grid of keys taken from a BtnStudyIRSerializableBean, styled by each key's stored value.
 * The constructor filters the bean's keys by the flag arguments into a sorted list, so each grid
 * position maps to a key through that list. getView then looks up the key's name and value in the
 * bean's two maps. Clicks report the grid position, and callers turn it back into a key with
 * getList.
 */
package com.jalmetec.smartfamily.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.BtnStudyIRSerializableBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomBtnGVAdapter extends BaseAdapter {

    private HashMap<Integer, Integer> hashMap;
    private HashMap<Integer, String> hashMapName;
    private boolean isTV;
    private List<Integer> list = new ArrayList<>();

    /**
     * Flags are checked in order. With isTV, only isval matters: it picks keys 24 to 35, otherwise
     * keys 17 to 23 and above 35 are kept. Without isTV, isValues picks 24 to 35, else isType3
     * picks 19 to 23 and above 35, else isType4 picks 17 and up, else only keys above 49 are kept.
     * For example, key 20 is kept with isTV and no isval but dropped once isval is set, and key 50
     * passes when every flag is false.
     */
    public CustomBtnGVAdapter(BtnStudyIRSerializableBean btnStudyIRSerializableBean, boolean isTV, boolean isval, boolean isValues, boolean isType3 , boolean isType4) {
        this.hashMap = btnStudyIRSerializableBean.getHashMap();
        this.hashMapName = btnStudyIRSerializableBean.getHashMapName();
        this.isTV = isTV;
        //按标志位筛选出要显示的按键编号
        for (Map.Entry<Integer, Integer> entry : hashMap.entrySet()) {
            Integer key = entry.getKey();
            if (isTV){
                if (isval){
                    if (key >= 24 && key <= 35){
                        list.add(key);
                    }
                }else {
                    if ((key > 16 && key < 24) || key > 35){
                        list.add(key);
                    }
                }
            }else {
                if (isValues){
                    if (key >= 24 && key <= 35){
                        list.add(key);
                    }
                }else if (isType3){
                    if ((key >= 19 && key <= 23) || key > 35){
                        list.add(key);
                    }
                }else if(isType4){
                    if (key >= 17 ){
                        list.add(key);
                    }
                }else {
                    if (key > 49){
                        list.add(key);
                    }
                }
            }
            // Sorting runs after each key is checked, so the list ends in ascending key order
            // whatever order the HashMap iterates in.
            Collections.sort(list);
        }
    }

    /**
     * Returns the live list so a clicked grid position can be turned back into its key.
     */
    public List<Integer> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        Integer value = list.get(position);//key

        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.gv_custombtn_item);

        TextView tvItem = viewHolder.getView(R.id.tv_item_custombtn);
        // With isTV set, the name 单双位 is shown as --/-. TextUtils.equals also accepts a null name
        // here.
        String name = hashMapName.get(value);
        if (isTV){
            if (TextUtils.equals("单双位", name)){
                tvItem.setText("--/-");
            }else {
                tvItem.setText(name);
            }
        }else{
            tvItem.setText(name);
        }

        //0为未学习过，1为已经学习过
        if (hashMap.get(value) == 0) {
            // Any stored value other than 0 falls to the learned style in the else branch.
            tvItem.setBackgroundResource(R.drawable.ellipse_gray_green_selector);
            tvItem.setTextColor(parent.getContext().getResources().getColorStateList(R.color.gray_white_selector));
        } else {
            tvItem.setBackgroundResource(R.drawable.ellipse_white_green_selector);
            tvItem.setTextColor(parent.getContext().getResources().getColorStateList(R.color.green_white_selector));
        }

        tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position, v);
                }
            }
        });
        return viewHolder.getConvertView();
    }

    //定义自定义监听器的监听类
    public interface OnItemTVClickListener {
        void onClick(int position, View v);
    }

    //定义自定义监听器类的变量
    private OnItemTVClickListener listener;

    public void setOnItemTVClickListener(OnItemTVClickListener listener) {
        this.listener = listener;
    }
}
