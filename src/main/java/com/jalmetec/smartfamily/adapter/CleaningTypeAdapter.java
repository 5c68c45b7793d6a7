/*
 * Draws a fixed column of four service-category tabs, giving the first a white background and the
 * rest color_f4f5f6, and forwards taps to an optional listener. The count is hard-coded to 4 and
 * no data is bound, so the tab icons and names come from the row layout alone. A click handler is
 * attached during binding only when a listener is already set, so setOnitemtemClick has to be
 * called before rows are bound for their taps to be reported.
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

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;

//home服务的分类
public class CleaningTypeAdapter extends RecyclerView.Adapter<CleaningTypeAdapter.CleaningTypeViewHodler>{
    private OnitemLintenr onitemtemClick;

    @NonNull
    @Override
    public CleaningTypeViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflates with the application context from MyApp rather than the parent's, and with no
        // parent.
        View view= LayoutInflater.from(MyApp.getMycontext()).inflate(R.layout.cleaningtype_item,null);
        return new CleaningTypeViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CleaningTypeViewHodler holder, int i) {
       // Both branches set a background because a recycled holder may still carry the other
       // colour.
       if (i==0){
           holder.rlview.setBackgroundResource(R.color.white);
       }else {
           holder.rlview.setBackgroundResource(R.color.color_f4f5f6);
       }
       // Rows bound while no listener is set get no click handler until they are bound again.
       if (onitemtemClick!=null){
           holder.rlview.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   int layoutPosition = holder.getLayoutPosition();
                   onitemtemClick.OnItemClick(holder.rlview,layoutPosition);
               }
           });
       }
    }

    public void setOnitemtemClick(OnitemLintenr onitemtemClick) {
        this.onitemtemClick = onitemtemClick;
    }

    @Override
    public int getItemCount() {
        // Fixed at four tabs; nothing else in the adapter limits the number of positions.
        return 4;
    }

    static class CleaningTypeViewHodler extends RecyclerView.ViewHolder{
        public RelativeLayout relaview;
        public ImageView gx;
        public TextView tv_typename;
        public RelativeLayout rlview;
        public CleaningTypeViewHodler(@NonNull View itemView) {
            super(itemView);
            relaview=itemView.findViewById(R.id.relaview);
            // rlview and relaview refer to the same layout; the adapter uses rlview for
            // backgrounds and clicks.
            rlview=relaview;
            gx=itemView.findViewById(R.id.img_gx);
            tv_typename=itemView.findViewById(R.id.tv_typename);
        }
    }
    public  interface  OnitemLintenr{
        void OnItemClick(View view, int position);
    }
}
