/*
 * Shows four fixed entries, each an icon from imgviews paired with the label at the same index in
 * names, and reports icon taps to an optional listener with the row's current position.
 * getItemCount uses the length of names while binding indexes both arrays, so the two arrays must
 * stay the same length and in matching order.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

public class CloudLntercomAdapter extends RecyclerView.Adapter<CloudLntercomAdapter.CloudLntercomViewHodler>{
    /**
     * One icon per position; it needs at least as many entries as names, or binding throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] imgviews = {
            R.mipmap.ic_ydj_gly,
            R.mipmap.ic_ydj_mw,
            R.mipmap.ic_ydj_sx,
            R.mipmap.ic_ydj_crgl//出入管理
    };
    private OnClikItemListener onClikItemListener;

    /**
     * Labels by position; this array's length is the item count.
     */
    private String[] names = {"管理员", "门卫", "视像", "出入管理"};
    @NonNull
    @Override
    public CloudLntercomViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cloudlntercom_item, null);

        return new CloudLntercomViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CloudLntercomViewHodler holder, int i) {
        holder.imgview.setImageResource(imgviews[i]);
        holder.tvname.setText(names[i]);

        holder.imgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClikItemListener != null) {
                    // The position is read when the icon is tapped rather than captured from i, so
                    // it follows the row's current place.
                    int layoutPosition = holder.getLayoutPosition();
                    onClikItemListener.onItemClik(v, layoutPosition);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    /**
     * Holds the icon and label looked up once per created row; the adapter reads these private
     * fields directly from the enclosing class.
     */
    static class CloudLntercomViewHodler extends RecyclerView.ViewHolder {
        private ImageView imgview;
        private TextView tvname;

        public CloudLntercomViewHodler(@NonNull View itemView) {
            super(itemView);
            imgview = itemView.findViewById(R.id.img);
            tvname = itemView.findViewById(R.id.tv_name);

        }
    }

    public void setOnClikItemListener(OnClikItemListener onClikItemListener) {
        this.onClikItemListener = onClikItemListener;
    }

    public interface OnClikItemListener {
        void onItemClik(View view, int position);
    }
}
