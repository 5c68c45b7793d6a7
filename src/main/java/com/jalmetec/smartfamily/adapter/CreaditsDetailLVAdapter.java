/*
 * Turns a list of CreaditsDetailBean records into list rows. Each row shows an icon chosen by the
 * record's module id, its description, a signed amount coloured by its kind, and a shortened date.
 * getView reads the record at the position, fills the four views it gets through the shared
 * ViewHolder helper, and returns the helper's convertView as the row. The list passed in is held
 * directly, so getCount follows its current size.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.CreaditsDetailBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.ArrayList;

public class CreaditsDetailLVAdapter extends BaseAdapter {
    private ArrayList<CreaditsDetailBean> dataList;

    public CreaditsDetailLVAdapter(ArrayList<CreaditsDetailBean> dataList) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        CreaditsDetailBean creaditsDetail = dataList.get(position);
        //adapter优化，viewholder封装后的使用
        final ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.creadtsdetail_list_item);

        ImageView iv_icon = viewHolder.getView(R.id.iv_item_icon);
        TextView tv_type = viewHolder.getView(R.id.tv_item_type);
        TextView tv_time = viewHolder.getView(R.id.tv_item_time);
        TextView tv_creaditsnum = viewHolder.getView(R.id.tv_item_creaditsnum);

        // Maps the module id to an icon, and several ids share one image. An id with no case, such
        // as 11, sets no image, so the icon keeps whatever the row view already showed.
        switch (creaditsDetail.getModleId()) {
            case 1:
                iv_icon.setImageResource(R.drawable.ic_wdjf_qd);
                break;
            case 2:
                iv_icon.setImageResource(R.drawable.ic_wdjf_qd);
                break;
            case 3:
                iv_icon.setImageResource(R.drawable.ic_wdjf_scxz);
                break;
            case 4:
                iv_icon.setImageResource(R.drawable.ic_wdjf_smrz);
                break;
            case 5:
                iv_icon.setImageResource(R.drawable.ic_wdjf_qd);
                break;
            case 6:
                iv_icon.setImageResource(R.drawable.ic_wdjf_gw);
                break;
            case 7:
                iv_icon.setImageResource(R.drawable.ic_wdjf_pl);
                break;
            case 8:
                iv_icon.setImageResource(R.drawable.ic_wdjf_thh);
                break;
            case 9:
                iv_icon.setImageResource(R.mipmap.ic_wdjf_wyjf);
                break;
            case 10:
                iv_icon.setImageResource(R.mipmap.ic_wdjf_wyjf);
                break;
            case 12:
                iv_icon.setImageResource(R.drawable.ic_red_packet);
                break;
            case 13:
                iv_icon.setImageResource(R.drawable.invite_sucess);
                break;
            case 14:
                iv_icon.setImageResource(R.drawable.invite_award);
                break;
            case 15:
                iv_icon.setImageResource(R.drawable.order_award);
                break;
            case 16:
                iv_icon.setImageResource(R.drawable.order_award);
                break;
        }
        tv_type.setText(creaditsDetail.getDes());
        // Only the kind string decides the sign, because the amount goes through Math.abs first. A
        // code number of -5 shows as +5 in red for kind "1", and as -5 in black for kinds "2" and
        // "3". Any other kind leaves the amount text untouched.
        switch (creaditsDetail.getExp()) {
            case "1":
                tv_creaditsnum.setText("+" + Math.abs(creaditsDetail.getCodeNum()));
                tv_creaditsnum.setTextColor(parent.getContext().getResources().getColor(R.color.MyRed));
                break;
            case "2":
                tv_creaditsnum.setText("-" + Math.abs(creaditsDetail.getCodeNum()));
                tv_creaditsnum.setTextColor(parent.getContext().getResources().getColor(R.color.black));
                break;
            case "3":
                tv_creaditsnum.setText("-" + Math.abs(creaditsDetail.getCodeNum()));
                tv_creaditsnum.setTextColor(parent.getContext().getResources().getColor(R.color.black));
                break;
        }

        // Keeps the first ten characters and swaps dashes for dots, so a value shaped like
        // yyyy-MM-dd HH:mm:ss becomes yyyy.MM.dd. A null value, or one of ten characters or fewer,
        // leaves the time text as it was.
        if (null != creaditsDetail.getCreateDate() && creaditsDetail.getCreateDate().length() > 10) {
            tv_time.setText(creaditsDetail.getCreateDate().substring(0, 10).replace("-", "."));
        }
        return viewHolder.getConvertView();
    }
}
