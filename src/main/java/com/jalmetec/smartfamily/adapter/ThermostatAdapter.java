/*
 * RecyclerView adapter for the thermostat mode picker, showing one card per label in the fixed
 * strings array, so there are always two rows. A click on a card reports the card and its current
 * position to the OnitemLintenr callback, which must be set before the rows are bound.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

/**
 * 温控
 */

public class ThermostatAdapter extends RecyclerView.Adapter<ThermostatAdapter.ThermostatViewHolder> {
    /**
     * Row labels are indexed directly by adapter position, so the item count and the text come
     * from this one array.
     */
    private String[] strings={"恒温","离家"};
    private OnitemLintenr onitemLintenr;
    private Context context;

    public ThermostatAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ThermostatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null root drops the item root's layout_* attributes, so the card is
        // sized by RecyclerView's default layout params.
        View view =  LinearLayout.inflate(context, R.layout.item_thermost,null);
        ThermostatViewHolder thermostatViewHolder=new ThermostatViewHolder(view);
        return thermostatViewHolder;
    }

    @Override
    public void onBindViewHolder(ThermostatViewHolder holder, int position) {
        holder.tv_setting.setText(strings[position]);

        // A listener set after the rows are bound has no effect until those rows are bound again.
        if (onitemLintenr!=null){
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    onitemLintenr.OnItemClick(holder.cardView,layoutPosition);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return strings.length;
    }


    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }

    public interface OnitemLintenr{
        public void OnItemClick(View v, int position);

    }


    static class ThermostatViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView tv_setting;
        private View parentView;

        public ThermostatViewHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;
            cardView=$(R.id.cardview);
            tv_setting= $(R.id.tv_setting);
        }
        View getParentView(){
            return parentView;
        }
        /**
         * Finds a view by id and casts it to whatever type the caller assigns it to. A mismatched
         * type throws ClassCastException at the assignment rather than inside this method.
         */
        public <T extends View> T $(@IdRes int id) {
            return (T) parentView.findViewById(id);
        }
    }

}
