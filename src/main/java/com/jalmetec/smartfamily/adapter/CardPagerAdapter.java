/*
 * Supplies a pager with card pages built from a list of CardItem entries, and keeps a parallel
 * list of the CardView currently shown at each position. addCardItem grows both lists together,
 * instantiateItem inflates and binds a page and records its card in that position's slot, and
 * destroyItem clears the slot again, so the card list holds null for any page not in the
 * container. The first card inflated sets the base elevation that callers read through
 * getBaseElevation. The button on each page reports that page's position to the listener set with
 * setOnItemClick.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.NsTextView;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    private OnItemClick onItemClick;
    /**
     * Card data in page order; its size is the page count.
     */
    private List<CardItem> mData;
    private float mBaseElevation;
    /**
     * Parallel to mData, one slot per item: a slot holds the card while its page is instantiated
     * and null otherwise, so indexes stay aligned with page positions.
     */
    private List<CardView> mViews;

    public CardPagerAdapter() {
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
    }

    public void addCardItem(CardItem item) {
        // A null placeholder reserves this position so instantiateItem can set it later; without
        // it mViews.set would throw for a new index.
        mViews.add(null);
        mData.add(item);
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Returns null for a page that has not been instantiated yet or has already been
        // destroyed.
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated page view itself as its key, so an identity check
        // is enough.
        return view == o;
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.adapter, container, false);
        container.addView(view);
        bind(mData.get(position), view);
        final CardView cardView = view.findViewById(R.id.cardView);
        Button button= view.findViewById(R.id.bt_bespoke);
        // The base elevation is read once, from the first card inflated while the field is still
        // 0; later cards reuse that value.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }
        // Max elevation is the base times 8, e.g. a base of 2 gives a maximum of 16.
        cardView.setMaxCardElevation(mBaseElevation * (6 + 2));
        mViews.set(position, cardView);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be unset, and the position reported is the one this page was
                // created for.
                if (onItemClick !=null){
                    onItemClick.onClikItemView(v,position);
                }
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clearing the slot keeps getCardViewAt from returning a card that is no longer in the
        // container.
        mViews.set(position, null);
    }

    private void bind(CardItem item, View view) {
        TextView titleTextView = view.findViewById(R.id.tv_view);
        ImageView imageView=view.findViewById(R.id.img);
        NsTextView content=view.findViewById(R.id.content);
        titleTextView.setText(item.getTitle());
        content.setText(item.getText());
        // getImageView supplies a drawable resource id, not a view.
        imageView.setImageResource(item.getImageView());
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface  OnItemClick{
        void onClikItemView(View view,int position);
    }
}
