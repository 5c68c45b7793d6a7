/*
 * Shows a list of dry-cleaning orders, each with its order number, a status label and color, the
 * pickup mode and time, and a horizontal nested list of service types. The status decides which of
 * the delete, cancel and pay buttons are visible, and the click handlers then follow that
 * visibility. A visible delete button gets the only handler; otherwise the row and any visible
 * cancel or pay buttons get handlers. Every handler reports the tapped view and its layout
 * position to a single OnitemLintenr, so the receiver tells the actions apart by the view.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DryOrderdeListBean;

import java.util.ArrayList;
import java.util.List;

public class OrderCenterActivityListAdapter extends RecyclerView.Adapter<OrderCenterActivityListAdapter.OrderCenterActivityListViewHodler> {
    private Context context;
    /**
     * Held by reference; its size is the row count.
     */
    private ArrayList<DryOrderdeListBean> dryOrderdeListBeen;
    private ArrayList<String> titles;
    private OnitemLintenr onitemtemClick;
    private String TAG="--ht";
    public OrderCenterActivityListAdapter(Context context, ArrayList<DryOrderdeListBean>dryOrderdeListBeen) {
        this.context = context;
        this.dryOrderdeListBeen=dryOrderdeListBeen;
        titles=new ArrayList<>();
    }
    @Override
    public OrderCenterActivityListViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.ordercenteractivitylist_item,parent,false);
        OrderCenterActivityListViewHodler orderCenterActivityListViewHodler=new OrderCenterActivityListViewHodler(view);
        return orderCenterActivityListViewHodler;
    }


    @Override
    public void onBindViewHolder(final OrderCenterActivityListViewHodler holder, final int position) {
        DryOrderdeListBean dryOrderdeListBean = dryOrderdeListBeen.get(position);
        List<DryOrderdeListBean.DryCleanseClassifyVoBean> types = dryOrderdeListBean.getDryCleanseClassifyVo();
        // A new layout manager and ServiceTypeAdapter are built on each bind, so the nested list
        // always shows the types of the order at this position.
        holder.tv_tyep.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        ServiceTypeAdapter typeAdapter=new ServiceTypeAdapter(context,null,types);
        holder.tv_tyep.setAdapter(typeAdapter);
        String orderNo = dryOrderdeListBean.getOrderNo();
        String pickUpTime = dryOrderdeListBean.getPickUpTime();
        final int takeStatus = dryOrderdeListBean.getTakeStatus();
        int status = dryOrderdeListBean.getStatus();

        // Statuses 3 and 4 hide the button row; delete keeps whatever visibility it already had,
        // since only the other branch changes it.
        if(status==3||status==4){
           if (status==4){
               holder.isInvoice.setText("已取消");
               holder.isInvoice.setTextColor(context.getResources().getColor(R.color.MyRed));
               holder.myllbutton.setVisibility(View.GONE);
           }else{
               holder.isInvoice.setText("已完成");
               holder.isInvoice.setTextColor(context.getResources().getColor(R.color.home_one));
               holder.myllbutton.setVisibility(View.GONE);
           }
        }else{
            // Statuses 0, 1 and 2 all hide delete and show the button row; a value outside 0 to 4
            // also lands here but sets no label.
            holder.delete.setVisibility(View.GONE);
            holder.myllbutton.setVisibility(View.VISIBLE);
            // 0 (awaiting acceptance) and 1 (accepted) offer cancel only; 2 (unpaid) offers both
            // cancel and pay.
            if (status==0){
                holder.isInvoice.setText("接单中");
                holder.isInvoice.setTextColor(context.getResources().getColor(R.color.MyRed));
                holder.bt_cancel.setVisibility(View.VISIBLE);
                holder.bt_payment.setVisibility(View.GONE);
            }else if (status ==1){
                holder.isInvoice.setText("已接单");
                // Restores the layout's own text color captured in the holder, because a reused
                // holder may still carry red from an earlier status.
                holder.isInvoice.setTextColor(holder.statusColors);
                holder.bt_cancel.setVisibility(View.VISIBLE);
                holder.bt_payment.setVisibility(View.GONE);
            }else if (status==2){
                holder.isInvoice.setText("未支付");
                holder.isInvoice.setTextColor(context.getResources().getColor(R.color.MyRed));
                holder.bt_cancel.setVisibility(View.VISIBLE);
                holder.bt_payment.setVisibility(View.VISIBLE);
            }
        }

        holder.mynumber.setText(orderNo);

        // 0 means drop-off at the store and 1 means pickup at the door; any other value leaves
        // both texts as the holder last had them.
        if (takeStatus==0){
            holder.tv_pickup.setText("送件到店");
            holder.tv_time.setText(pickUpTime);
        }else if (takeStatus==1){
            holder.tv_pickup.setText("上门取件");
            holder.tv_time.setText(pickUpTime);
        }
        // Listeners are attached only when one was set before binding.
        if (onitemtemClick!=null){
            // Reads the visibility set just above, so the status decides which handlers are
            // attached; for status 2, the row, cancel and pay all get handlers.
            if(holder.delete.getVisibility()== View.VISIBLE){
              holder.delete.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      // The position is read at click time so the correct row is reported even
                      // after earlier rows are inserted or removed.
                      int layoutPosition = holder.getLayoutPosition();
                      onitemtemClick.OnItemClick(holder.delete,layoutPosition);
                  }
              });
            }else {
                holder.mylayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int layoutPosition = holder.getLayoutPosition();
                        onitemtemClick.OnItemClick(holder.mylayout,layoutPosition);
                    }
                });
                if (holder.bt_payment.getVisibility()==View.VISIBLE){
                    holder.bt_payment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int layoutPosition = holder.getLayoutPosition();
                            onitemtemClick.OnItemClick(holder.bt_payment,layoutPosition);
                        }
                    });
                }
                if (holder.bt_cancel.getVisibility()==View.VISIBLE){
                    holder.bt_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int layoutPosition = holder.getLayoutPosition();
                            onitemtemClick.OnItemClick(holder.bt_cancel,layoutPosition);
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return dryOrderdeListBeen.size();
    }

    public void setOnitemtemClick(OnitemLintenr onitemtemClick) {
        this.onitemtemClick = onitemtemClick;
    }



    /**
     * One callback serves every button and the row itself; the view argument is the one that was
     * tapped, and receivers must tell the actions apart by it.
     */
    public interface OnitemLintenr{
        void OnItemClick(View view,int position);
    }

    static class OrderCenterActivityListViewHodler extends RecyclerView.ViewHolder{

        public TextView mynumber;// 订单号
        public TextView isInvoice;// 订单状态
        public RecyclerView tv_tyep;//服务类型
        public TextView tv_time;//时间
     //三个按钮
      public Button delete;//删除
       public LinearLayout myllbutton;
       public Button bt_cancel,bt_payment;
        public TextView tv_pickup;
        public LinearLayout mylayout;
        /**
         * The text colors from the layout, saved at creation before any status changes them.
         */
        private final ColorStateList statusColors;
        public OrderCenterActivityListViewHodler(View itemView) {
            super(itemView);

            mynumber = itemView.findViewById(R.id.tv_mynumber);
            isInvoice=itemView.findViewById(R.id.tv_orderdetail_isInvoice);
            statusColors=isInvoice.getTextColors();
            tv_tyep = itemView.findViewById(R.id.tv_tyep);
            tv_time=itemView.findViewById(R.id.tv_time);
           delete=itemView.findViewById(R.id.bt_delete);
           myllbutton=itemView.findViewById(R.id.ll);
           bt_cancel=itemView.findViewById(R.id.bt_cancel);
           bt_payment=itemView.findViewById(R.id.bt_payment);
           tv_pickup=itemView.findViewById(R.id.tv_pickup);
           mylayout=itemView.findViewById(R.id.mylayout);
        }
    }
}
