/*
 * Lists room names in a RecyclerView, where each row has a text label, a content area and two
 * images. Taps on those three parts go to three separate optional callbacks. Every callback
 * receives the row's content layout as its view argument, even for image taps, together with the
 * row's position read at tap time. Callbacks are looked up when the tap happens, so they may be
 * set before or after rows are bound.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

import java.util.ArrayList;

public class RoomManageAdapter extends RecyclerView.Adapter<RoomManageAdapter.RoomManageViewHodler> {
    public Context context;
    public ArrayList<String> list;
    public RoomManageAdapter(Context context, ArrayList<String> list){
        this.context=context;
        this.list=list;
    }
    @Override
    public RoomManageViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_device_roommanage,null);
        RoomManageViewHodler hodler=new RoomManageViewHodler(view);
        return hodler;
    }

    @Override
    public void onBindViewHolder(final RoomManageViewHodler holder, int position) {
        String attr=list.get(position);
        holder.attr.setText(attr);
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getLayoutPosition is read inside the click rather than using the bound position,
                // so a row that moved since binding still reports where it currently sits on
                // screen.
                if (onitemLintenr != null) {
                    int position = holder.getLayoutPosition();
                    onitemLintenr.OnItemClick(holder.linearLayout,position);
                }
            }
        });
        // The second image (img2) routes to onimgLintenr, while the first image (img) routes to
        // onTrashImgLintenr below. The img2 and img1 IDs in the layout decide which picture
        // triggers which action.
        holder.img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onimgLintenr != null) {
                    int position = holder.getLayoutPosition();
                    onimgLintenr.OnItemClick(holder.linearLayout,position);
                }
            }
        });
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onTrashImgLintenr != null) {
                    int position = holder.getLayoutPosition();
                    onTrashImgLintenr.OnItemClick(holder.linearLayout,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is used as given with no null check, so a null list throws here on the first
        // layout pass.
        return list.size();
    }
    public interface OnitemLintenr{
        void OnItemClick(View view, int position);
    }
    public RoomManageAdapter.OnitemLintenr onitemLintenr;
    public void setOnitemLintenr(OnitemLintenr onitemLintenr){

        this.onitemLintenr=onitemLintenr;
    }
    public interface OnimgLintenr{
        void OnItemClick(View view, int position);
    }
    public RoomManageAdapter.OnimgLintenr onimgLintenr;
    public void setOnimgLintenr(OnimgLintenr onimgLintenr){

        this.onimgLintenr=onimgLintenr;
    }
    public interface OnTrashImgLintenr{
        void OnItemClick(View view, int position);
    }
    public RoomManageAdapter.OnTrashImgLintenr onTrashImgLintenr;
    public void setOnTrashImgLintenr(OnTrashImgLintenr onTrashImgLintenr){

        this.onTrashImgLintenr=onTrashImgLintenr;
    }
/**
 * Looks up its four views once per inflated row: tv_attr holds the name and content is the
 * tappable row area.
 */
static  class RoomManageViewHodler extends RecyclerView.ViewHolder{
         public TextView attr;
         public RelativeLayout linearLayout;
         public ImageView img;
        public ImageView img2;
        public RoomManageViewHodler(View view) {
            super(view);
            attr=(TextView) view.findViewById(R.id.tv_attr);
            linearLayout=(RelativeLayout)view.findViewById(R.id.content);
            img=(ImageView)view.findViewById(R.id.img1);
            img2=(ImageView)view.findViewById(R.id.img2);
        }
    }

}
