/*
 * Lists DataTramsportBean names as green labels in a RecyclerView and turns the last row into a
 * "+" button. Both kinds of row send clicks to one OnitemLintenr set through setOnitemLintenr. The
 * "+" row calls OnItemClick and every other row calls OnItemoTherOne, each with the row's position
 * at click time.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DataTramsportBean;

import java.util.ArrayList;

public class AgreementCustomAdapter extends RecyclerView.Adapter<AgreementCustomAdapter.AgreementCustomViewHoler> {

    private Context context;
    private ArrayList<DataTramsportBean> arrayList;

    public AgreementCustomAdapter(Context context, ArrayList<DataTramsportBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    //返回条目的个数
    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public AgreementCustomViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View inflate = inflater.inflate(R.layout.agreemet_custom_item, null, false);
        return new AgreementCustomViewHoler(inflate);
    }

    /**
     * The list's last element is never shown, because its slot becomes the "+" row. For a list of
     * three, positions 0 and 1 show names and position 2 shows "+". An empty list binds no rows,
     * so no "+" appears.
     */
    @Override
    public void onBindViewHolder(final AgreementCustomViewHoler holder, int position) {
        int itemCount = getItemCount();
        if (position == itemCount - 1) {
            holder.info.setBackgroundResource(R.mipmap.basezimu);
            holder.info.setText("+");
            holder.info.setTextColor(context.getResources().getColor(R.color.MyGreen));
            holder.info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read when the row is clicked, so one set after binding is
                    // still used. With none set, the click does nothing.
                    if (onitemLintenr != null) {
                        int layoutPosition = holder.getLayoutPosition();
                        onitemLintenr.OnItemClick(view, layoutPosition);
                    }
                }
            });
        } else {
            String name = arrayList.get(position).getName();
            holder.info.setBackgroundResource(R.mipmap.basezimu);
            holder.info.setText(name);
            holder.info.setTextColor(context.getResources().getColor(R.color.MyGreen));
            holder.info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onitemLintenr != null) {
                        int layoutPosition = holder.getLayoutPosition();
                        //点击其他
                        onitemLintenr.OnItemoTherOne(view, layoutPosition);
                    }
                }
            });
        }

    }


    /*存放list的holder*/
    static class AgreementCustomViewHoler extends RecyclerView.ViewHolder {
        public TextView info;

        public AgreementCustomViewHoler(View itemView) {
            super(itemView);
            info = (TextView) itemView.findViewById(R.id.info);

        }
    }

    private OnitemLintenr onitemLintenr;

    //设置监听
    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;

    }


    /**
     * OnItemClick receives clicks on the "+" row and OnItemoTherOne receives clicks on every other
     * row, so the caller can tell adding apart from picking an existing entry.
     */
    public interface OnitemLintenr {
        void OnItemClick(View view, int position);

        void OnItemoTherOne(View view, int position);
    }
}
