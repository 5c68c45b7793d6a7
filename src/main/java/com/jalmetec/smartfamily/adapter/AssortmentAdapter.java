/*
 * Feeds a ViewPager with one page per DryHomeBean in the supplied list, each page inflated from a
 * layout and labelled with the bean's classify name. The pager calls instantiateItem to build a
 * page and add it to the container. It then uses isViewFromObject to match the returned view back
 * to its page, and calls destroyItem to remove it again. getPageWidth lets several pages show at
 * once, and the list is kept by reference, so its size at call time sets getCount.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DryHomeBean;

import java.util.ArrayList;

public class AssortmentAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<DryHomeBean> lists;

    public AssortmentAdapter(Context context, ArrayList<DryHomeBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key that instantiateItem returns is the page view itself, so identity comparison is
        // enough to pair them.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with a null parent, so the view is attached only by the addView call below.
        View view = LayoutInflater.from(context).inflate(R.layout.cleaningtype_item, null);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relaview);
        ImageView img_gx = (ImageView) view.findViewById(R.id.img_gx);
        TextView tv_typename= (TextView) view.findViewById(R.id.tv_typename);
        // The position indexes straight into the list, so it stays in range only while the list is
        // not shrunk without the pager being told.
        tv_typename.setText(lists.get(position).getClassifyName());
        container.addView(view);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return view;

    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public float getPageWidth(int position) {
        // each page takes a quarter of the pager's width
        return 0.25F;
    }

}
