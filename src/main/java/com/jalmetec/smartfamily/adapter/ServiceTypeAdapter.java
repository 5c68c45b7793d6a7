/*
 * Lists service type names from one of two sources: a ready list of strings, or, when that is
 * null, the classify names pulled from the dry-cleaning classify beans at construction.
 * onBindViewHolder and getItemCount both check typeArrayList, so they always pick the same source.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DryOrderdeListBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceTypeAdapter extends RecyclerView.Adapter<ServiceTypeAdapter.ServiceTypeViewHolder> {

    private Context context;
   private ArrayList<String> typeArrayList;
   private List<DryOrderdeListBean.DryCleanseClassifyVoBean> dryCleanseClassifyVo;
   private ArrayList<String> stirings=new ArrayList<>();

    public ServiceTypeAdapter(Context context,ArrayList<String> typeArrayList,List<DryOrderdeListBean.DryCleanseClassifyVoBean> dryCleanseClassifyVo) {
        this.context=context;
        // The string list wins whenever it is non-null. The bean list is read only when the string
        // list is null, and it must then be non-null or the loop throws NullPointerException.
        if (typeArrayList!=null){
            this.typeArrayList=typeArrayList;
        }else {
           this.dryCleanseClassifyVo=dryCleanseClassifyVo;
           // Names are copied once here, so later changes to the bean list do not reach the
           // display. typeArrayList, by contrast, is held by reference.
           for (int i = 0; i <dryCleanseClassifyVo.size() ; i++) {
               stirings.add(dryCleanseClassifyVo.get(i).getClassifyName());
           }
        }
    }

    public ServiceTypeViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        View inflate = LayoutInflater.from(context).inflate(
                R.layout.servicetype_item, null);
        return new ServiceTypeViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ServiceTypeViewHolder holder, int position) {
            if (typeArrayList!=null) {
                String s = typeArrayList.get(position);
                holder.type.setText(s);

            }else {
                String stiring=stirings.get(position);
                holder.type.setText(stiring);

            }



    }


    @Override
    public int getItemCount() {
       if (typeArrayList!=null){
           return typeArrayList.size();
       }else
       return stirings.size();
    }


      static class ServiceTypeViewHolder extends RecyclerView.ViewHolder{
    public TextView type;
        public ServiceTypeViewHolder(View itemView) {
            super(itemView);
            type=(TextView)itemView.findViewById(R.id.tv_type);
        }
    }
}
