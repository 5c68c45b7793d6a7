/*
 * Lists users in a RecyclerView with alias and phone number, marking the entry whose privilege is
 * 0 as the main user. Row taps go to an OnitemLintenr with the row's current layout position. The
 * listener is checked when a row binds, not when it is tapped. It must therefore be set before
 * rows are bound, or the adapter refreshed afterwards, for taps to be reported.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.UserManageBean;

import java.util.ArrayList;

public class UserManageAdaper extends RecyclerView.Adapter<UserManageAdaper.UserManageViewHolder> {

    private Context context;
    private ArrayList<UserManageBean> list;

    public void setOnitemLintenr(OnitemLintenr onitemLintenr){
        this.onitemLintenr = onitemLintenr;
    }

    public  interface OnitemLintenr{
        void OnItemClick(View view, int postsion);
    }

    private  OnitemLintenr onitemLintenr;

    public  UserManageAdaper(Context context, ArrayList<UserManageBean> list){
        this.context = context;
        this.list = list;
    }


    @Override
    public UserManageViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // Inflated from the stored context with no parent, so the RecyclerView does not apply the
        // item root's layout_ parameters.
        View inflate = LinearLayout.inflate(context, R.layout.item_usermanage, null);
        return new UserManageViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(UserManageViewHolder holder, int position) {
        UserManageBean userManageBean = list.get(position);
        String user_alias = userManageBean.getUser_alias();
        String phoneNum = userManageBean.getPhone_num();
        int privilege = userManageBean.getPrivilege();
        // Privilege 0 adds a fixed main-user suffix to the alias; any other value shows the alias
        // alone.
        if (privilege==0){
            holder.tv_name.setText(user_alias+"(主用户)");
        }else{
            holder.tv_name.setText(user_alias);
        }
        holder.tv_phone.setText(phoneNum);
        if (onitemLintenr!=null){
            // Attached on each bind; the position is read at click time through getLayoutPosition,
            // so a moved row reports its current index.
            holder.relayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int LayoutPostion = holder.getLayoutPosition();
                    onitemLintenr.OnItemClick(holder.relayout,LayoutPostion);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class UserManageViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_name;
        public TextView tv_phone;
        public RelativeLayout relayout;
        private View parentView;

        public UserManageViewHolder(View parentView){
            super(parentView);
            this.parentView = parentView;
            tv_name = (TextView) $(R.id.tv_name);
            tv_phone = (TextView) $(R.id.tv_phone);
            relayout = (RelativeLayout) $(R.id.relayout);

        }

        View getParentView(){
            return parentView;
        }

        /**
         * Generic findViewById on the row root; T is inferred from the call site, so the explicit
         * casts in the constructor fail with ClassCastException if an id names a view of another
         * type.
         */
        public <T extends View> T $(@IdRes int viewId) {
            return parentView.findViewById(viewId);
        }
    }

}
