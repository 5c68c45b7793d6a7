/*
 * Lists service contacts; each row shows an icon loaded from the server, a title, an address and a
 * service phone number. Tapping the row's call icon opens the system dialer with that number
 * filled in, through an ACTION_DIAL intent, so the user confirms before any call is placed. Rows
 * are built through the shared ViewHolder helper so that recycled views are reused.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.ConveniencePhoneItemBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

public class ConveniencePhoneLVAdapter extends BaseAdapter {
    private List<ConveniencePhoneItemBean> dataList;

    public ConveniencePhoneLVAdapter(List<ConveniencePhoneItemBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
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
    public View getView(int position, View convertView, final ViewGroup parent) {
        ConveniencePhoneItemBean conveniencePhoneItemBean = dataList.get(position);
        ViewHolder holder = ViewHolder.get(parent.getContext(),convertView,parent,position,R.layout.conveniencephone_lv_item);
        ImageView iv_conveniencephoneitem_icon = (ImageView) holder.getView(R.id.iv_conveniencephoneitem_icon);
        TextView tv_conveniencephoneitem_title = (TextView) holder.getView(R.id.tv_conveniencephoneitem_title);
        TextView tv_conveniencephoneitem_address = (TextView) holder.getView(R.id.tv_conveniencephoneitem_address);
        TextView tv_conveniencephoneitem_phone = (TextView) holder.getView(R.id.tv_conveniencephoneitem_phone);
        ImageView iv_conveniencephoneitem_call = (ImageView) holder.getView(R.id.iv_conveniencephoneitem_call);
        // The bean's image path is appended to a fixed server base address, and if loading fails
        // Glide shows the im_zhanwei02 placeholder.
        Glide.with(parent.getContext()).load("https://www.service-host.example:48888"+conveniencePhoneItemBean.getImgUrl()).error(R.mipmap.im_zhanwei02).into(iv_conveniencephoneitem_icon);
        tv_conveniencephoneitem_title.setText(conveniencePhoneItemBean.getTitle());
        tv_conveniencephoneitem_address.setText(conveniencePhoneItemBean.getAddress());
        // Kept in a final local so that the click listener created for this row dials the number
        // of the bean bound here, not one from a later bind.
        final String phone = conveniencePhoneItemBean.getServicePhone();
        tv_conveniencephoneitem_phone.setText(phone);
        iv_conveniencephoneitem_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty number makes the tap do nothing, since TextUtils.isEmpty covers
                // both cases.
                if(!TextUtils.isEmpty(phone)){
                    // 系统拨号
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:"+phone));
                    parent.getContext().startActivity(intent);
                }


            }
        });
        return holder.getConvertView();
    }
}
