/*
 * Shows top-level categories in a RecyclerView, each row with the category name, a Glide-loaded
 * image and a selection mark. Tapping a row toggles its mark, stores the new state by layout
 * position in a map, and passes the mark view and position to the registered listener. Once any
 * row has been tapped, binding restores each row's mark from that map, so recycled views show the
 * right state while scrolling. The tap handler is installed only when a listener was set before
 * the row was bound.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.TopLevelBean;

import java.util.ArrayList;
import java.util.HashMap;

/*
* 预约洗衣 主页 的RecycView adapter
* */
public class BespeakAdapter extends RecyclerView.Adapter<BespeakAdapter.BespeakViewHolder> {

    private Context context;
    private ArrayList<TopLevelBean> lists;
    private OnitemLintenr onitemtemClick;
    private int pos = 0;
    /**
     * Selection state keyed by adapter position, true when that row's mark is shown; positions
     * never tapped have no entry and count as unselected.
     */
    private HashMap<Integer,Boolean> hanmap=new HashMap<Integer,Boolean>();
    /**
     * Stays false until the first tap, so until then binding leaves each mark with whatever
     * visibility the layout or a recycled view already had.
     */
    private boolean flag=false;
    private int mPosition=0;

    public BespeakAdapter(Context context, ArrayList<TopLevelBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public BespeakViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the RecyclerView does not apply the row layout's root
        // params.
        View view = LayoutInflater.from(context).inflate(R.layout.bespeak_adapter, null);
        return new BespeakViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BespeakViewHolder holder, int position) {
        TopLevelBean topLevelBean = lists.get(position);
        String classifyName = topLevelBean.getClassifyName();
        String image = topLevelBean.getImage();
        holder.title.setText(classifyName);
        //如果被选中的置为true，并且选中相对应position的控件可见，而没有选中的控件不可见
        if(flag){
            // A position never tapped yields null, hence the null check before unboxing.
            Boolean b=hanmap.get(position);
            if(b != null && b){
                holder.img_xz.setVisibility(View.VISIBLE);
            }else{
                holder.img_xz.setVisibility(View.INVISIBLE);
            }
        }
        // The bean's image field is a path appended to a fixed server base; if the load fails, the
        // placeholder drawable is shown.
        Glide.with(context).load("https://www.shop.example:48888" + image)
                .error(R.drawable.im_type_zw).into(holder.img_clothes);
        // Rows bound before setOnitemtemClick is called get no tap handler.
        if (onitemtemClick != null) {
            holder.my_rela.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flag=true;
                    // Read at tap time rather than taken from the bound position, so the map key
                    // matches the row's current place.
                    final int layoutPosition = holder.getLayoutPosition();
                    // Toggles from the view's current visibility: tapping row 2 once stores true
                    // for key 2, and tapping it again hides the mark and stores false.
                    if(holder.img_xz.getVisibility()==View.VISIBLE){
                        holder.img_xz.setVisibility(View.INVISIBLE);
                        hanmap.put(layoutPosition,false);
                    }else{
                        holder.img_xz.setVisibility(View.VISIBLE);
                        hanmap.put(layoutPosition,true);
                    }

                    // The listener receives the mark view after its visibility has already been
                    // switched.
                    onitemtemClick.OnItemClick(holder.img_xz, layoutPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    static class BespeakViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView img_clothes;
        public ImageView img_xz;
        public LinearLayout my_rela;

        public BespeakViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_title);
            img_clothes = (ImageView) view.findViewById(R.id.img_clothes);
            img_xz = (ImageView) view.findViewById(R.id.img_xz);
            my_rela = (LinearLayout) view.findViewById(R.id.my_rela);
        }
    }

    public void setOnitemtemClick(OnitemLintenr onitemlintenr) {
        this.onitemtemClick = onitemlintenr;
    }

    public interface OnitemLintenr {
        void OnItemClick(View v, int position);
    }

    public void setPosition(int _position) {
        mPosition = _position;
    }
}
