/*
 * Shows key holders in a RecyclerView. Each row has a name, an avatar chosen by privilege level,
 * and a rise and a drop arrow image. Data arrives through addlist, and onBindViewHolder fills each
 * row and wires both arrows. When an arrow is clicked, the row's position goes to the registered
 * listener only if the logged-in user appears in the list with privilege 1; otherwise a toast is
 * shown. The keyBean field and the isauthority flag are shared state that binding and clicks
 * overwrite.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.bean.KeyBean;
import com.jalmetec.smartfamily.bean.LoginUserManager;

import java.util.ArrayList;

public class KeyManagementAdapter extends RecyclerView.Adapter<KeyManagementAdapter.KeyManagementViewHolder> {

    /**
     * Null until addlist is called; getItemCount and onBindViewHolder treat null as an empty list.
     */
    private ArrayList<KeyBean> list;
    private AdapterLintenr adapterLintenr;
    /**
     * Overwritten on every bind, so it holds whichever row was bound most recently, not a selected
     * row.
     */
    private KeyBean keyBean;
    /**
     * Recomputed by a full scan of the list on each arrow click, so its value only matters right
     * after that scan.
     */
    private boolean isauthority=false;

    @Override
    public KeyManagementViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.keymanagement_item, null);
        return new KeyManagementViewHolder(inflate);
    }
    public KeyBean getKeyBean() {
        return keyBean;
    }

    public void setKeyBean(KeyBean keyBean) {
        this.keyBean = keyBean;
    }

    @Override
    public void onBindViewHolder(final KeyManagementViewHolder holder, int i) {
        if(list!=null){
            final KeyBean keyBean = list.get(i);
            // Arrow visibility by position: for a list of 3, row 0 shows only img_rise, row 2
            // shows only img_drop and row 1 shows both. A single-item list falls to the last
            // branch and shows both.
            if(list.size()>1&&i==0){
                setKeyBean(keyBean);
                holder.img_drop.setVisibility(View.INVISIBLE);
                holder.img_rise.setVisibility(View.VISIBLE);
            }else if(list.size()>1&&i==getItemCount()-1){
                setKeyBean(keyBean);
                holder.img_drop.setVisibility(View.VISIBLE);
                holder.img_rise.setVisibility(View.INVISIBLE);
            }else{
                setKeyBean(keyBean);
                holder.img_drop.setVisibility(View.VISIBLE);
                holder.img_rise.setVisibility(View.VISIBLE);
            }
            String phoneAlias = keyBean.getName();
            int privilege = keyBean.getPrivilege();
            holder.tv_name.setText(phoneAlias);
            // Privilege 1 and 2 pick different avatars; any other value sets no image, so the row
            // keeps whatever image its view already had.
            if(privilege==1){
                holder.img_user.setImageResource(R.mipmap.ic_touxiang);
            }else if(privilege==2){
                holder.img_user.setImageResource(R.mipmap.ic_touxiang02);
            }
            //-------升级处理（做判断）
            final String username = LoginUserManager.getInstance().getUsername();

            // The username is read once at bind time and captured by both listeners. The scan sets
            // isauthority to true and stops at the first entry whose app user id equals that
            // username and whose privilege is 1. Every other entry resets the flag to false, so
            // the flag ends true only if such an entry exists.
            holder.img_rise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i1 = 0; i1 < list.size(); i1++) {
                        if(list.get(i1).getAppuserid().equals(username)){
                            if(list.get(i1).getPrivilege()==1){
                                isauthority=true;
                                break;
                            }else{
                              isauthority=false;
                            }
                        }else{
                               isauthority=false;
                        }
                    }
                    if(isauthority){
                        if(adapterLintenr != null){
                            // The position is read at click time with getLayoutPosition rather
                            // than taken from the bound index i, so it stays correct if rows moved
                            // since binding.
                            int pos = holder.getLayoutPosition();
                            adapterLintenr.OnItemClick(view,pos);
                        }
                    }else{
                        // Shown when no entry both matches the current username and has privilege
                        // 1.
                        ToastUtils.show(MyApp.getMycontext(), "暂无权限");
                    }
                }
            });

            holder.img_drop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same permission scan as the rise arrow. Both arrows report through
                    // OnItemClick, so the listener tells them apart only by the view it receives.
                    for (int i1 = 0; i1 < list.size(); i1++) {
                        if(list.get(i1).getAppuserid().equals(username)){
                            if(list.get(i1).getPrivilege()==1){
                                isauthority=true;
                                break;
                            }else{
                                isauthority=false;
                            }
                        }else{
                            isauthority=false;
                        }
                    }
                    if(isauthority){
                        if(adapterLintenr != null){
                            int pos = holder.getLayoutPosition();
                            adapterLintenr.OnItemClick(view,pos);
                        }
                    }else{
                        ToastUtils.show(MyApp.getMycontext(), "暂无权限");
                    }
                }
            });


        }

    }

    @Override
    public int getItemCount() {
        if(list==null){
            return 0;
        }
        return list.size();
    }

    /**
     * Keeps the given list reference and redraws every row; later changes made to that list appear
     * only after another notify.
     */
    public void addlist(ArrayList<KeyBean> infomationKeyBeanList){
        this.list=infomationKeyBeanList;
        notifyDataSetChanged();
    }
    /**
     * Looks up the row's child views once, when the layout is inflated, so binding does not search
     * for them again.
     */
    static class KeyManagementViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_name;
        private ImageView img_user;
        private ImageView img_drop;
        private RelativeLayout relativeLayout;
        private ImageView img_rise;
        public KeyManagementViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            img_user = itemView.findViewById(R.id.img_user);
            img_drop = itemView.findViewById(R.id.img_drop);
            relativeLayout = itemView.findViewById(R.id.relayout);
            img_rise = itemView.findViewById(R.id.img_rise);
        }
    }

    /**
     * May stay unset, in which case permitted arrow clicks do nothing.
     */
    public void setAdapterLintenr(AdapterLintenr adapterLintenr){
        this.adapterLintenr = adapterLintenr;
    }
}
