/*
 * RecyclerView adapter that inflates friend_shopping_item for each FriendShoppingBean and shows
 * its type name and its code number prefixed with a plus sign.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.FriendShoppingBean;

import java.util.ArrayList;

public class FriendShoppingAdapter extends RecyclerView.Adapter<FriendShoppingAdapter.FriendHolder> {
    private String TAG = "FriendShoppingAdapter";
    private Context context;
    private ArrayList<FriendShoppingBean> list;


    /**
     * The list parameter is a raw ArrayList, so every element must be a FriendShoppingBean or
     * list.get in onBindViewHolder throws ClassCastException.
     */
    public FriendShoppingAdapter(Context context, ArrayList list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public FriendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.friend_shopping_item, parent, false);
        return new FriendHolder(view);
    }

    @Override
    public void onBindViewHolder(FriendHolder holder, final int position) {
        // Binding is skipped for a null or empty list, but getItemCount still dereferences the
        // list, so it must be non-null.
        if (list == null || list.size() == 0) {
            return;
        }
        FriendShoppingBean bean = list.get(position);
        // An empty type name clears the view's text.
        if (!TextUtils.isEmpty(bean.getTypeName())){
            holder.typeName.setText(bean.getTypeName());
        } else {
            holder.typeName.setText("");
        }
           // The code number is appended after a plus sign, so a value of 5 shows as "+5".
           holder.codeNum.setText("+" + bean.getCodeNum());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class FriendHolder extends RecyclerView.ViewHolder {
        public TextView typeName;
        public TextView codeNum;

        public FriendHolder(View itemView) {
            super(itemView);
            typeName = (TextView) itemView.findViewById(R.id.tv_type_name);
            codeNum = (TextView) itemView.findViewById(R.id.tv_codeNum);

        }

    }
}
