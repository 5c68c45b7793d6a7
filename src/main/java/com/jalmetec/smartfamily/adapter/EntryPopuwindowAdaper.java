/*
 * Lists the device entries the user can pick from and gates every pick on the logged-in user's
 * privilege. On a click, the adapter scans the whole key list for an entry whose app user id
 * equals the current username. Only when that entry has privilege 1 is the row's position passed
 * to the registered listener; otherwise a "no permission" toast appears. The check concerns the
 * current user, not the clicked row.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.bean.KeyBean;
import com.jalmetec.smartfamily.bean.LoginUserManager;

import java.util.ArrayList;

/**
 * 选择设备的时候用的适配器
 */
public class EntryPopuwindowAdaper extends RecyclerView.Adapter<EntryPopuwindowAdaper.EntryPopuwindowViewHolder> {
    private ArrayList<KeyBean> keylist;

    public EntryPopuwindowAdaper(ArrayList<KeyBean> keylist) {
        this.keylist = keylist;
    }

    @Override
    public EntryPopuwindowViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null root the attach flag has no effect, so the view comes back unattached for
        // RecyclerView to add.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.entry_popuwindow, null, true);
        return new EntryPopuwindowViewHolder(inflate);
    }

    /**
     * Shared by all rows and recomputed from scratch on every click, so no earlier result carries
     * over.
     */
    private boolean isauthority = false;//控制是否有权限
    @Override
    public void onBindViewHolder(EntryPopuwindowViewHolder holder, int i) {
        // The username is read at bind time and captured by the listener, so a click uses the name
        // that was current when the row was last bound.
        final String username = LoginUserManager.getInstance().getUsername();
        String ss = keylist.get(i).getName();
        holder.tv_name.setText(ss);

        //条目点击事件
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                判断是否有权限
                for (int i = 0; i < keylist.size(); i++) {
                    String appuserid =keylist.get(i).getAppuserid();
                    if (appuserid.equals(username)) {
                            int privilege = keylist.get(i).getPrivilege();
                            if (privilege ==1) {
                                isauthority = true;
                                break;
                            }
                            isauthority = false ;
                    }else {
                        isauthority = false ;
                    }
                }
//                判断
                if(isauthority){
                    // The position is read at click time, so it reflects any moves made since the
                    // row was bound.
                    int layoutPosition = holder.getLayoutPosition();
                    // If no listener is registered, an authorized click does nothing.
                    if (adapterLintenr != null) {
                        adapterLintenr.OnItemClick(v, layoutPosition);
                    }
                }else {
                    ToastUtils.show(MyApp.getMycontext(),"暂无权限") ;
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        if (keylist == null) {
            return 0;
        } else {
            return keylist.size();
        }
    }

    //==========================设置条目内部监听器===================================
    public void setAdapterLintenr(AdapterLintenr Lintenr) {
        // The click handler reads this field when clicked, so the listener can be set before or
        // after rows are bound.
        this.adapterLintenr = Lintenr;
    }
    private AdapterLintenr adapterLintenr;

    //==========================设置条目内部监听器===================================

    static class EntryPopuwindowViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;

        public EntryPopuwindowViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
