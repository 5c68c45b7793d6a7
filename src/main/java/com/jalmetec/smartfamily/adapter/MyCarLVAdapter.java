/*
 * Backs the car list in MyCarActivity, showing each car's contact phone and plate number. Tapping
 * a row opens CarDetailActivity with that car's bean as an extra. The activity is started for a
 * result, so MyCarActivity receives the outcome under MYCAR_CARDETAIL_REQUSETCODE.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.MyCarListItemBean;
import com.jalmetec.smartfamily.ui.activity.me.mycar.CarDetailActivity;
import com.jalmetec.smartfamily.ui.activity.me.mycar.MyCarActivity;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

public class MyCarLVAdapter extends BaseAdapter {

    /**
     * Request code that MyCarActivity sees in its result when CarDetailActivity finishes; it is
     * public so the activity can match against it.
     */
    public static final int MYCAR_CARDETAIL_REQUSETCODE = 3;
    private List<MyCarListItemBean> dataList;
    /**
     * Typed as MyCarActivity rather than a plain Context because startActivityForResult is called
     * on it.
     */
    private MyCarActivity context;

    public MyCarLVAdapter(List<MyCarListItemBean> dataList, MyCarActivity context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {

        final MyCarListItemBean myCarListItemBean = dataList.get(position);
        // 复用ViewHolder
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(),
                convertView, parent, position, R.layout.mycar_list_item);

        TextView mTvItemPhone = viewHolder.getView(R.id.tv_item_carphone);
        //设置联系电话
        mTvItemPhone.setText(myCarListItemBean.getLinkManTel());

        // The plate is upper-cased for display, so "ab123" shows as "AB123".
        TextView mTvItemCarId = viewHolder.getView(R.id.tv_item_carId);
        //设置车牌号
        mTvItemCarId.setText(myCarListItemBean.getPlateNo().toUpperCase());

        // The click listener goes on the whole row view returned by the holder.
        View convertView1 = viewHolder.getConvertView();

        convertView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is stored under the extra key "myCarListItemBean"; the detail screen
                // has to read it with the same key.
                context.startActivityForResult(new Intent(context, CarDetailActivity.class).putExtra("myCarListItemBean",myCarListItemBean), MYCAR_CARDETAIL_REQUSETCODE);
            }
        });

        return convertView1;
    }


}
