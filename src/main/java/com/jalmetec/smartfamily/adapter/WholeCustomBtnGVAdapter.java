/*
 * Supplies grid cells for custom buttons in one of two modes, chosen by the constructor. In IR
 * mode it lists the integer keys of a BtnStudyIRSerializableBean in ascending order. In block mode
 * it lists the given names and colours each one by whether its stored DataTramsportBean has a
 * control value. getCount and getView pick the mode by which fields are non-null, so each instance
 * uses only one constructor's fields. Clicks on a cell's text are passed with the cell position to
 * the listener from setOnItemClickListener, and setItemData writes a new bean for a block position
 * into both shared maps.
 */
package com.jalmetec.smartfamily.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.BtnStudyDataSerializableBean;
import com.jalmetec.smartfamily.bean.BtnStudyIRSerializableBean;
import com.jalmetec.smartfamily.bean.DataTramsportBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 名称: 中控自定义  整体界面
 */

public class WholeCustomBtnGVAdapter extends BaseAdapter {

    /**
     * 红外
     */
    private HashMap<Integer, Integer> hashMap;
    /**
     * Display text for each IR key, looked up with the same key as hashMap.
     */
    private HashMap<Integer, String> hashMapName;
    /**
     * 块 名字
     */
    private List<String> nameList;
    /**
     * In IR mode, the keys of hashMap sorted ascending; a grid position indexes this list to find
     * its key. It stays empty in block mode.
     */
    private List<Integer> list = new ArrayList<>();

    /**
     * 数据
     * <p>
     * 块
     */
    private HashMap<String, DataTramsportBean> name_beanHashMap;
    private HashMap<String, DataTramsportBean> back_beanHashMap;
    private boolean isTV;


    /**
     * Returns the live key list itself, so a caller can turn a clicked position back into its key;
     * for example, position 1 of [2, 5, 9] is key 5.
     */
    public List<Integer> getList() {
        return list;
    }

    /**
     * 红外用
     *
     * @param studyIRSerializableBean
     */
    public WholeCustomBtnGVAdapter(BtnStudyIRSerializableBean studyIRSerializableBean) {
        hashMap = studyIRSerializableBean.getHashMap();
        hashMapName = studyIRSerializableBean.getHashMapName();

        // Keys are copied and sorted, so grid order follows key order rather than HashMap
        // iteration order; keys {9, 2, 5} become [2, 5, 9].
        for (Map.Entry entry : hashMap.entrySet()) {
            list.add((Integer) entry.getKey());
            Collections.sort(list);
        }

    }


    /**
     * 块用
     *
     * @param _nameList
     * @param studyDataSerializableBean
     */
    public WholeCustomBtnGVAdapter(List<String> _nameList, BtnStudyDataSerializableBean studyDataSerializableBean) {
        // Both maps are the bean's own instances, so changes made by setItemData are visible
        // through the bean as well.
        back_beanHashMap = studyDataSerializableBean.getBack_beanHashMap();
        name_beanHashMap = studyDataSerializableBean.getName_beanHashMap();
        this.nameList = _nameList;
    }


    @Override
    public int getCount() {
        // A null nameList means IR mode, so the count comes from the key list.
        return nameList == null ? list.size() : nameList.size();
    }

    @Override
    public Object getItem(int parent) {
        return null;
    }

    @Override
    public long getItemId(int parent) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.gv_custombtn_item);
        TextView tvName = holder.getView(R.id.tv_item_custombtn);

        if (nameList != null && back_beanHashMap != null && name_beanHashMap != null) {
            String _name = nameList.get(position);
            tvName.setText(_name);
            // TextUtils.isEmpty is true for null or "", so a bean with no control text gets the
            // white style and any other gets green.
            if (TextUtils.isEmpty(name_beanHashMap.get(_name).getControl())) {
                tvName.setBackgroundResource(R.mipmap.ellipse2);//白色
                tvName.setTextColor(parent.getContext().getResources().getColor(R.color.color_a7a7a7));
            } else {
                tvName.setBackgroundResource(R.mipmap.ellipse0);//绿色
                tvName.setTextColor(parent.getContext().getResources().getColor(R.color.MyGreen));
            }

        } else if (hashMap != null && hashMapName != null) {
            // The position picks the key from the sorted list; the name map then supplies the
            // label for that key.
            Integer key = list.get(position);
            tvName.setText(hashMapName.get(key));
            // The stored value is unboxed; 0 selects the gray/green selectors and any other value
            // the white/green ones.
            if (hashMap.get(key) == 0) {
                tvName.setBackgroundResource(R.drawable.ellipse_gray_green_selector);
                tvName.setTextColor(parent.getContext().getResources().getColorStateList(R.color.gray_white_selector));
            } else {
                tvName.setBackgroundResource(R.drawable.ellipse_white_green_selector);
                tvName.setTextColor(parent.getContext().getResources().getColorStateList(R.color.green_white_selector));
            }
        }


        // A new listener is attached on every bind, so a reused view reports its current position
        // rather than the one it was first built for.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onClick(position, v);

                }
            }
        });

        return holder.getConvertView();
    }

    /**
     * Receives the clicked position and the clicked view.
     */
    public interface OnItemClickListener {
        void onClick(int parent, View v);
    }

    private OnItemClickListener listener;

    /**
     * Block mode only: the bean is stored under the name at this position in both maps, replacing
     * any earlier bean for that name.
     */
    public void setItemData(int position, DataTramsportBean dataTramsportBean) {
        String _name = nameList.get(position);
        name_beanHashMap.put(_name, dataTramsportBean);
        back_beanHashMap.put(_name, dataTramsportBean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
