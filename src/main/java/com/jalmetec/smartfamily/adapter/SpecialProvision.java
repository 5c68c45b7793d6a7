/*
 * RecyclerView adapter typed over Business items for a hot-deals list, inflating
 * fragment_itemshoppin into the same ShoppinViewHolder used by the shopping list. As written,
 * getItemCount returns 0 and onBindViewHolder binds nothing, so any RecyclerView using it shows no
 * rows.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.Business;
import com.jalmetec.smartfamily.viewHolder.ShoppinViewHolder;

import java.util.ArrayList;

/**
 * 特惠热卖
 */

public class SpecialProvision extends RecyclerView.Adapter<ShoppinViewHolder> {
    private Context context;

    private ArrayList<Business> list;


    public SpecialProvision(Context context, ArrayList<Business> business) {
        this.context = context;
        this.list = business;
    }

    /**
     * Leaves context and list null; nothing in the class reads them.
     */
    public SpecialProvision() {
    }

    @Override
    public ShoppinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApp.getMycontext()).inflate(R.layout.fragment_itemshoppin, parent, false);
        ShoppinViewHolder holder=new ShoppinViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ShoppinViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
