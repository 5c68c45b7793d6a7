/*
 * Shows account records in a RecyclerView, one row per RecordBean, with a signed amount, the
 * reason and the modification time. onBindViewHolder reads the bean at the position and sets the
 * amount sign and the reason colour from whether the record adds or subtracts. Each holder keeps
 * the reason view's original colours so a reused row can get them back. A row click goes to the
 * listener set through setOnClickItem, if there is one.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.RecordBean;

import java.util.ArrayList;

/*
* 账户记录
* */


public class AccountRecordAdapter extends RecyclerView.Adapter<AccountRecordAdapter.AccountRecordViewHolder> {


    /**
     * Held by reference and read on every bind, so changes to it only show after the adapter is
     * notified.
     */
    public ArrayList<RecordBean> listinfo;
    public Context context;

    public AccountRecordAdapter(Context context, ArrayList<RecordBean> listinfo) {
        this.context = context;
        this.listinfo = listinfo;
    }

    private AccountRecordAdapter.onClickItem onClickItem;

    @Override
    public AccountRecordAdapter.AccountRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.account_record_item, null);

        AccountRecordViewHolder holder = new AccountRecordViewHolder(view);


        return holder;
    }

    @Override
    public void onBindViewHolder(final AccountRecordAdapter.AccountRecordViewHolder holder, int position) {
        RecordBean recordBean = listinfo.get(position);
        String reason = recordBean.getReason();
        int i = recordBean.getAddOrSubtrac();
        String balance = recordBean.getBalance();
        // addOrSubtrac 0 is an income and 1 an expense. With any other value the amount text and
        // reason colour stay as the recycled holder last showed them, so a 2 bound after a -10 row
        // still reads -10.
        if (i == 0) {
            holder.money.setText("+" + balance);
            holder.mode.setTextColor(holder.defaultModeColors);
        } else if (i == 1) {
            // Expenses also switch the reason text to black. The 0 case restores the layout's
            // original colour.
            holder.money.setText("-" + balance);
            holder.mode.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.mode.setText(reason);
        String modifyTime = recordBean.getModifyTime();
        holder.time.setText(modifyTime);
        // A new listener is set on each bind, which replaces the one from the holder's previous
        // row. The onClickItem field is read at click time, so setOnClickItem may be called after
        // rows are bound.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItem != null) {
                    // The position is taken when the row is clicked, not from the bind argument,
                    // so it matches the row's current place after inserts or moves.
                    int position1 = holder.getLayoutPosition();
                    onClickItem.clickItem(view, position1);
                }
            }
        });

    }

    /*有多少个条目*/
    @Override
    public int getItemCount() {
        return listinfo.size();
    }


   /*把数据放入holder中*/


    static class AccountRecordViewHolder extends RecyclerView.ViewHolder {
        public TextView mode;
        public ColorStateList defaultModeColors;
        public TextView time;
        public TextView money;
        public RelativeLayout relativeLayout;


        public AccountRecordViewHolder(View itemView) {
            super(itemView);
            mode = (TextView) itemView.findViewById(R.id.tv_mode);
            // Read right after the lookup, before any bind has changed the colour, so it holds the
            // layout's own colour for the 0 case to restore.
            defaultModeColors = mode.getTextColors();
            time = (TextView) itemView.findViewById(R.id.time);
            money = (TextView) itemView.findViewById(R.id.tv_money);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.my_relayout);

        }
    }

    /*设置监听*/

    public void setOnClickItem(AccountRecordAdapter.onClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    /*条目监听*/

    public interface onClickItem {
        void clickItem(View view, int position);

    }
}
