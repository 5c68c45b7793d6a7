/*
 * Draws a fixed strip of 34 cells in a RecyclerView and picks each cell's background from eight
 * lists of positions passed to the constructor. onBindViewHolder checks the lists in a fixed
 * priority order, applies the drawable of the first list that contains the position, and hides the
 * cell when no list does. Separately, each position shows at most one of three divider lines,
 * following a fixed pattern. The lists are read on every bind, so changes to them reach the screen
 * only when cells are bound again.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.viewHolder.ConferenceRVViewHolder;

import java.util.List;

public class ConferenceRVAdapter extends RecyclerView.Adapter<ConferenceRVViewHolder> {
    private static final String TAG = "sjc--------";
    /**
     * Each list holds cell positions that take one background style. A position may appear in
     * several lists, and then the priority order in onBindViewHolder decides which style it gets.
     */
    private List<Integer> blueSemicircleRight;
    private List<Integer> blueSemicircleLeft;
    private List<Integer> grayColor;
    private List<Integer> blueColor;
    private List<Integer> graySemicircleRight;
    private List<Integer> graySemicircleLeft;
    private List<Integer> grayRadiusColor;
    private List<Integer> blueRadiusColor;

    public ConferenceRVAdapter(List<Integer> blueSemicircleLeft,List<Integer> blueSemicircleRight,
                               List<Integer> graySemicircleLeft,List<Integer> graySemicircleRight,
                               List<Integer> grayColor,List<Integer> blueColor,
                               List<Integer> grayRadiusColor,List<Integer> blueRadiusColor){
        super();
        this.blueSemicircleLeft = blueSemicircleLeft;
        this.blueSemicircleRight = blueSemicircleRight;
        this.graySemicircleLeft = graySemicircleLeft;
        this.graySemicircleRight = graySemicircleRight;
        this.grayColor = grayColor;
        this.blueColor = blueColor;
        this.grayRadiusColor = grayRadiusColor;
        this.blueRadiusColor = blueRadiusColor;
    }

    @Override
    public ConferenceRVViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.conference_rv_item,parent,false);
        return new ConferenceRVViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ConferenceRVViewHolder holder, int position) {
        // 按列表顺序找到第一个包含该位置的背景样式
        int flag = 0;
        // flag becomes 1 once a list matches, and that stops every later search. The order is blue
        // left, blue right, gray right, gray left, gray, blue, gray radius, blue radius; gray
        // right is checked before gray left, unlike the constructor's argument order. For example,
        // if position 5 is in both graySemicircleLeft and blueColor, the cell gets the gray left
        // semicircle.
        for(int i = 0;i<blueSemicircleLeft.size();i++) {
            if (position == blueSemicircleLeft.get(i)) {
                // Visibility is set back to VISIBLE on every match because a recycled holder may
                // have been hidden by the no-match case.
                holder.tv_time_piece.setVisibility(View.VISIBLE);
                holder.tv_time_piece.setBackgroundResource(R.drawable.conference_semicircle_blue_left);
                flag = 1;
                break;
            }
        }
        if(flag==0) {
            for (int i = 0; i < blueSemicircleRight.size(); i++) {
                if (position == blueSemicircleRight.get(i)) {
                    holder.tv_time_piece.setVisibility(View.VISIBLE);
                    holder.tv_time_piece.setBackgroundResource(R.drawable.conference_semicircle_blue_right);
                    flag = 1;
                    break;
                }
            }
        }
        if(flag==0) {
            for (int i = 0;i<graySemicircleRight.size(); i++) {
                if (position == graySemicircleRight.get(i)) {
                    holder.tv_time_piece.setVisibility(View.VISIBLE);
                    holder.tv_time_piece.setBackgroundResource(R.drawable.conference_semicircle_gray_right);
                    flag = 1;
                    break;
                }
            }
        }
        if(flag==0){
            for(int i=0;i<graySemicircleLeft.size();i++) {
                if (position == graySemicircleLeft.get(i)) {
                    holder.tv_time_piece.setVisibility(View.VISIBLE);
                    holder.tv_time_piece.setBackgroundResource(R.drawable.conference_semicircle_gray_left);
                    flag = 1;
                    break;
                }
            }
        }

        if(flag==0){
            for(int i=0;i<grayColor.size();i++) {
                if (position == grayColor.get(i)) {
                    holder.tv_time_piece.setVisibility(View.VISIBLE);
                    holder.tv_time_piece.setBackgroundResource(R.drawable.gray_bg);
                    flag = 1;
                    break;
                }
            }
        }
        if(flag==0){
            for(int i=0;i<blueColor.size();i++) {
                if (position == blueColor.get(i)) {
                    holder.tv_time_piece.setVisibility(View.VISIBLE);
                    holder.tv_time_piece.setBackgroundResource(R.drawable.blue_bg);
                    flag = 1;
                    break;
                }
            }
        }
        if(flag==0){
            for(int i=0;i<grayRadiusColor.size();i++) {
                if (position == grayRadiusColor.get(i)) {
                    holder.tv_time_piece.setVisibility(View.VISIBLE);
                    holder.tv_time_piece.setBackgroundResource(R.drawable.conference_semicircle_gray);
                    flag = 1;
                    break;
                }
            }
        }
        if(flag==0){
            for(int i=0;i<blueRadiusColor.size();i++) {
                if (position == blueRadiusColor.get(i)) {
                    holder.tv_time_piece.setVisibility(View.VISIBLE);
                    holder.tv_time_piece.setBackgroundResource(R.drawable.conference_semicircle_blue);
                    flag = 1;
                    break;
                }
            }
        }
        // No list contains this position, so the cell is hidden rather than left with a background
        // from an earlier bind.
        if(flag==0){
            holder.tv_time_piece.setVisibility(View.GONE);
        }
        if (position == 1 || position == 7 || position == 13|| position == 19
                || position == 25 || position == 31) {
            holder.v_time_line3.setVisibility(View.VISIBLE);
            holder.v_time_line1.setVisibility(View.GONE);
            holder.v_time_line2.setVisibility(View.GONE);
        }else if(position == 3 || position == 5 || position == 9  || position == 11 || position == 15
                || position == 17|| position == 21|| position == 23|| position == 27 || position == 29){
            holder.v_time_line2.setVisibility(View.VISIBLE);
            holder.v_time_line3.setVisibility(View.GONE);
            holder.v_time_line1.setVisibility(View.GONE);

        }else if(position == 2 || position == 4 || position == 6 || position == 8 || position == 10
                || position == 12|| position == 14|| position == 16 || position == 18|| position == 20
                || position == 22|| position == 24|| position == 26|| position == 28 || position == 30){
            holder.v_time_line1.setVisibility(View.VISIBLE);
            holder.v_time_line3.setVisibility(View.GONE);
            holder.v_time_line2.setVisibility(View.GONE);
        }else{
            holder.v_time_line1.setVisibility(View.GONE);
            holder.v_time_line3.setVisibility(View.GONE);
            holder.v_time_line2.setVisibility(View.GONE);
        }
    }

    /**
     * The count is fixed and does not depend on the lists, so a list entry above 33 is never
     * bound.
     */
    @Override
    public int getItemCount() {
        return 34;
    }
}
