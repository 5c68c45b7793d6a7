/*
 * Shows a fixed set of four device-kind entries, each with an icon from imgs and a label chosen by
 * position in onBindViewHolder. The row count comes from the length of imgs, so the icon array and
 * the position cases in onBindViewHolder must grow together. Tapping an icon calls the optional
 * listener with the row's relative layout, not the tapped image, and with the row's position read
 * at tap time.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

public class ChoiceCodelibraryAdapter extends RecyclerView.Adapter<ChoiceCodelibraryAdapter.ChoiceCodelibraryViewHoler>{
    /**
     * Icons by position, where the first two entries share one image; the array's length is the
     * item count.
     */
    private int[] imgs = new int[]{
            R.mipmap.ktiao,
            R.mipmap.ktiao,
            R.mipmap.dshi,
            R.mipmap.zdinyi};
    private OnitemLintenr onitemLintenr;

    @NonNull
    @Override
    public ChoiceCodelibraryViewHoler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_choice,null,false);
        return new ChoiceCodelibraryViewHoler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ChoiceCodelibraryViewHoler holder, int i) {
        // Labels are matched to positions 0 to 3 here, so an icon added to imgs without a matching
        // case gets no label of its own.
        if (i==0){
            holder.imgview.setImageResource(imgs[0]);
            holder.textView.setText("单体空调");
        }else if (i==1){
            holder.imgview.setImageResource(imgs[1]);
            holder.textView.setText("中央空调");
        }else if (i==2){
            holder.imgview.setImageResource(imgs[2]);
            holder.textView.setText("电视");
        }else if (i==3){
            holder.imgview.setImageResource(imgs[3]);
            holder.textView.setText("红外学习");
        }
        holder.imgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemLintenr!=null){
                    int layoutPosition = holder.getLayoutPosition();
                    // The listener receives the row's RelativeLayout rather than v as its view
                    // argument.
                    onitemLintenr.OnItemClick(holder.relativeLayout,layoutPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgs.length;
    }

    /**
     * Looks up the icon, label and enclosing layout once per created row.
     */
    static class ChoiceCodelibraryViewHoler extends RecyclerView.ViewHolder{
        public ImageView imgview;
        private TextView textView;
        private RelativeLayout relativeLayout;
        public ChoiceCodelibraryViewHoler(@NonNull View itemView) {
            super(itemView);
            imgview=itemView.findViewById(R.id.img);
            textView=itemView.findViewById(R.id.tv_name);
            relativeLayout=itemView.findViewById(R.id.mrlyout);
        }
    }

    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }

    public interface  OnitemLintenr{
        void OnItemClick(View view,int position);
    }
}
