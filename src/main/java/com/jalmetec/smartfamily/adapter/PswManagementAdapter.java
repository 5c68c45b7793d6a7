/*
 * Shows exactly two password rows. Row 0 is the one-time password, with a generate button and a
 * link to the record screen; row 1 is the emergency password. Position 0 maps to the DISPOSABLE
 * view type and every other position to URGENT, so each row inflates its own layout. setpsw and
 * setEmergencyPwd only store values; these appear the next time their row is bound, which the
 * caller must trigger with a notify.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor.PasswordManagement.PasswordRrecord;
import com.jalmetec.smartfamily.ui.widget.RaiseNumberAnimTextView;

public class PswManagementAdapter extends RecyclerView.Adapter<PswManagementAdapter.PswManagementViewHolder>{
    /**
     * Starts empty, so row 0 shows a blank password until setpsw is called and the row is rebound.
     */
    private String psw = "";
    /**
     * Null until setEmergencyPwd is called; row 1 displays it.
     */
    private String emergencyPwd;
    private Context context;
    /**
     * Its OnItemClick receives row 0's password view, so the caller can write a newly made
     * password straight into it.
     */
    public AdapterLintenr adapterLintenr;  //实现接口传递view


    public PswManagementAdapter(Context context) {
        this.context = context;

    }

    public void setAdapterLintenr(AdapterLintenr adapterLintenr) {
        this.adapterLintenr = adapterLintenr;
    }

    @Override
    public PswManagementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PswManagementViewHolder holder = null;
        View view;
        // View types match the ordinals from getItemViewType, whose two values are both handled
        // here, so holder is set for every type this adapter produces.
        if (viewType == ITEM_TYPE.DISPOSABLE.ordinal()){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pswmanagement_item, null);
            holder = new PswManagementViewHolder(view);
        }else if (viewType == ITEM_TYPE.URGENT.ordinal()){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pswmanagement_item_urgent, null);
            holder = new PswManagementViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder (final PswManagementViewHolder holder, final int position) {
        // Branching by position agrees with the view type, because position 0 alone maps to
        // DISPOSABLE.
        if (position == 0) {
            holder.img_lock.setImageResource(R.mipmap.ic_ycxmm);
            holder.tv_disposable.setText("一次性密码");
            holder.tv_disposable.setTextColor(context.getResources().getColor(R.color.black));
            holder.tv_update.setText("(更新一次的有效期为30分钟)");
            holder.tv_generate.setVisibility(View.VISIBLE);
            holder.tv_psw.setTextColor(context.getResources().getColor(R.color.color_179cfb));
            holder.bt_generate.setVisibility(View.VISIBLE);
            holder.tv_psw.setText(psw);

            holder.bt_generate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapterLintenr != null){
                        // The position is read at click time and passed on together with the
                        // password view.
                        int layoutPosition = holder.getLayoutPosition();
                        adapterLintenr.OnItemClick(holder.tv_psw, layoutPosition );
                    }
                }
            });
            holder.tv_generate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the password record screen using the adapter's context.
                    Intent intent = new Intent(context, PasswordRrecord.class);
                    context.startActivity(intent);
                }
            });

        }else if (position == 1){
            holder.img_lock.setImageResource(R.mipmap.ic_jjmm);
            holder.tv_disposable.setText("紧急密码");
            holder.tv_disposable.setTextColor(context.getResources().getColor(R.color.MyRed));
            holder.tv_update.setText("(仅供设备断网时使用)");
            // Row 1 hides the record link and leaves bt_generate as its urgent layout defines it.
            holder.tv_generate.setVisibility(View.GONE);
            holder.tv_psw.setTextColor(context.getResources().getColor(R.color.MyRed));
            holder.tv_psw.setText(getEmergencyPwd());
        }

    }
    public void setpsw(String psw){
        this.psw = psw;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return ITEM_TYPE.DISPOSABLE.ordinal();
        }else {
            return ITEM_TYPE.URGENT.ordinal();
        }
    }

    public enum ITEM_TYPE {
        DISPOSABLE ,
        URGENT
    }

    @Override
    public int getItemCount() {
        // Fixed at two rows, whatever values have been set.
        return 2;
    }

    static class PswManagementViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_lock;
        public TextView tv_disposable, tv_update, tv_generate;
        public RaiseNumberAnimTextView tv_psw;
        public Button bt_generate;
        public LinearLayout layout;

        public PswManagementViewHolder(View itemView) {
            super(itemView);
            img_lock = (ImageView) itemView.findViewById(R.id.img_lock);
            tv_disposable = (TextView) itemView.findViewById(R.id.tv_disposable);
            tv_update = (TextView) itemView.findViewById(R.id.tv_update);
            tv_generate = (TextView) itemView.findViewById(R.id.tv_generate);
            tv_psw = (RaiseNumberAnimTextView) itemView.findViewById(R.id.tv_psw);
            bt_generate = (Button) itemView.findViewById(R.id.bt_generate);
            layout = (LinearLayout) itemView.findViewById(R.id.mlayout);
        }

    }


    public void setEmergencyPwd(String emergencyPwd) {
        this.emergencyPwd = emergencyPwd;
    }

    public String getEmergencyPwd() {
        return emergencyPwd;
    }
}
