/*
 * Backs a ListView of nearby communities. Each row shows an icon, the name, a topic count, a
 * member count and a follow button. The icon is fetched with Glide from a URL built from a fixed
 * host plus the item's image path. The button's text, background and click handler depend on the
 * item's isMyCoterie value. A click only reports the item and the wanted state to the
 * IsJoinItemListener; the adapter never changes the value itself.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.NeighborListItemBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

/**
 *描述：  附近小区adapter
 */
public class NeighhostAdapter extends BaseAdapter {

    /**
     * Kept by reference; getCount reads it directly, so it has to be non-null.
     */
    List<NeighborListItemBean> listData;

    private static final String TAG = "sjc-----";
    private IsJoinItemListener listener;

    public NeighhostAdapter(List<NeighborListItemBean> listData) {
        this.listData = listData;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final NeighborListItemBean neighborListItemBean = listData.get(position);
        // 复用ViewHolder
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(),
                convertView, parent, position, R.layout.neighhouse_lv_item);

        //小区图标
        ImageView mIvNeighItemIcon = viewHolder.getView(R.id.iv_neighhouse_item_icon);
        //小区标题
        TextView mTvNeighItemTitle = viewHolder.getView(R.id.tv_neighhouse_item_title);
        //话题数
        TextView mTvNeighItemTalkNum = viewHolder.getView(R.id.tv_neighhouse_item_talknum);
        //人气数
        TextView mTvNeighItemPeopleNum = viewHolder.getView(R.id.tv_neighhouse_item_peoplenum);
        //是否关注按钮
        final TextView mTvNeighIsAttention = viewHolder.getView(R.id.tv_isattention);

        //设置小区图标
        String iconUrl = "https://www.images.example:48888"+ neighborListItemBean.getImageUrl();
        // Glide loads the icon asynchronously into the row's ImageView and shows the fallback
        // image if the load fails.
        Glide.with(MyApp.getMycontext()).load(iconUrl).error(R.mipmap.im_zhanwei02).into(mIvNeighItemIcon);
        //设置标题
        mTvNeighItemTitle.setText(neighborListItemBean.getName());
        //设置话题数
        String talkNum = "话题: " + neighborListItemBean.getPostCount();
        //设置人气数
        String peopleNum = "人气: " + neighborListItemBean.getMemberCount();
        mTvNeighItemTalkNum.setText(talkNum);
        mTvNeighItemPeopleNum.setText(peopleNum);
        // "0" shows the follow label with a blue background, and a click asks to join (true). "1"
        // shows the unfollow label with a gray background, and a click asks to leave (false).
        String isMyCoterie = neighborListItemBean.getIsMyCoterie();
        switch (isMyCoterie) {
            case "0":
                mTvNeighIsAttention.setText("关注");
                mTvNeighIsAttention.setBackgroundResource(R.drawable.blueradius_shape_bg);
                mTvNeighIsAttention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A listener has to be set before the button can be tapped.
                        listener.isJoinItem(neighborListItemBean, true);
                    }
                });
                break;
            case "1":
                mTvNeighIsAttention.setText("取消关注");
                mTvNeighIsAttention.setBackgroundResource(R.drawable.grayradius_shape_bg);
                mTvNeighIsAttention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button switches only after the item's isMyCoterie value changes and
                        // the list is redrawn.
                        listener.isJoinItem(neighborListItemBean, false);
                    }
                });
                break;
            // Any other value leaves the button's text, background and listener as the recycled
            // view had them.
            default:
                break;
        }

        return viewHolder.getConvertView();
    }

    /**
     * Receives the tapped item, with true to follow or false to unfollow.
     */
    public interface IsJoinItemListener {
        void isJoinItem(NeighborListItemBean neighborListItemBean, boolean isJoin);
    }

    public void setIsJoinItemListener(IsJoinItemListener listener) {
        this.listener = listener;
    }
}
