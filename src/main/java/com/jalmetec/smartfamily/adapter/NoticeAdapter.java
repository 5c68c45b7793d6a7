/*
 * Shows notices as rows with a possibly shortened title, the date part of the creation time, a
 * tinted background for urgent ones and a small badge for unread ones. Each bind builds a fresh
 * QBadgeView on the date view. If a listener was set beforehand, the bind also adds a click
 * handler that reports the layout position and hides that badge. Holders are marked
 * non-recyclable, so they are not put back in the pool for reuse at other positions.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.Ggao;
import com.jalmetec.smartfamily.viewHolder.NoticeViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import q.rorbin.badgeview.QBadgeView;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeViewHolder> {
    private android.content.Context context;
    private ArrayList<Ggao> list;
    public OnitemLintenr onitemLintenr;
    private boolean flag=false;
    private String TAG="tg--";
    private HashMap<Integer,Boolean> hashMap=new HashMap<>();

    /**
     * The list is kept by reference and its raw type is unchecked, so every element must be a Ggao
     * or the get in onBindViewHolder throws.
     */
    public NoticeAdapter(Context context, ArrayList list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View view=LayoutInflater.from(context).inflate(R.layout.notice_item_activity,parent,false);
        NoticeViewHolder noticeViewHolder=new NoticeViewHolder(view);
        return noticeViewHolder;
    }

    @Override
    public void onBindViewHolder(final NoticeViewHolder holder, int position) {

        // Set on every bind, since this method attaches a new badge and a new listener each time
        // instead of resetting old ones.
        holder.setIsRecyclable(false);
        final Ggao ggao=list.get(position);

        String title = ggao.getTitle();

        //未读数
        final QBadgeView qBadgeView = new QBadgeView(context);
        qBadgeView.bindTarget(holder.date);

        //判断是否为紧急通知
        if (ggao.getUrgentLevel()==1){
            int color= Color.parseColor("#33a7a7a7");
           holder.relativeLayout.setBackgroundColor(color);
        }else{
            holder.relativeLayout.setBackgroundColor(Color.WHITE);
        }
        //判断标题过长截取
        if (title.length()<13){
            holder.title.setText(ggao.getTitle());
        }else{
            char[]chars=title.toCharArray();
            String title1="";
            for(int i = 0; i< 13; i++){
                String name=chars[i]+"";
                title1+=name;
            }
            holder.title.setText(title1+"...");
        }

        //截取时间
        String time = ggao.getCreateTime();
        // Keeps the text before the first space, so a value like "A B" shows "A"; a value with no
        // space is shown whole.
        String timeOne = time.split(" ")[0];
        holder.date.setText(timeOne);

        //判断是否已读
        int state = ggao.getIsReading();

        // An IsReading value of 0 shows a badge with the number 1; any other value hides the
        // badge.
        if (state==0){
            qBadgeView.setBadgeTextSize(2,false);
            qBadgeView.setBadgeTextColor(Color.RED);
            qBadgeView.setBadgeNumber(1);
            qBadgeView.setGravityOffset(-2,35,false);
        }else{
            qBadgeView.hide(true);
        }


        // Checked at bind time, so setOnitemLintenr must be called before rows are bound or those
        // rows get no click handler.
        if (onitemLintenr!=null){
            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    onitemLintenr.OnItemClick(holder.relativeLayout,layoutPosition);
                    // Hides only this row's badge on screen; the Ggao's read state is not changed
                    // here.
                    qBadgeView.hide(true);

                }
            });
        }
        flag=true;
    }

    @Override
    public int getItemCount() {
        int size=list.size();
        Log.i(TAG, "getItemCount: size--"+size);

            return size;

    }


    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }

    public interface OnitemLintenr{
       void OnItemClick(View view,int position);
    }
}
