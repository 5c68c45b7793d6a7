/*
 * Shows a list of strings, each with a checkbox, and records each box's checked state in a map
 * keyed by row position. Callers read that map through getHashMap. The constructor seeds the map
 * with false for every index of the list as it is at that time. Binding restores each box from the
 * map, and a listener writes changes back.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.CustomViewHolder> {

    private ArrayList<String> list;
    private Context context;
    private HashMap<Integer, Boolean> hashMap = new HashMap<>();

    /**
     * Returns the live map rather than a copy, so it reflects later ticks. Entries changed through
     * it decide what the next bind shows.
     */
    public HashMap<Integer, Boolean> getHashMap() {
        return hashMap;
    }

    public CustomAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;

        for (int i = 0; i < list.size(); i++) {
            hashMap.put(i, false);
        }
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom, null, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, int position) {
        String s = list.get(position);
        holder.tv_content.setText(s);
        // The box's checked state is restored from hashMap here; a missing entry shows as
        // unchecked. The listener is replaced on every bind.
        holder.checkBox.setOnCheckedChangeListener(null);
        // The listener was detached just before, so the setChecked call below restores the box
        // without triggering a write to the map.
        Boolean checked = hashMap.get(position);
        holder.checkBox.setChecked(checked != null && checked);
        // Writes under the holder's layout position at the moment of the change, so the entry
        // follows the row the box now shows after the holder is reused.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int pos = holder.getLayoutPosition();
                if (isChecked) {
                    hashMap.put(pos, true);
                } else {
                    hashMap.put(pos, false);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    static class CustomViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_content;
        private CheckBox checkBox;
        public CustomViewHolder(View view) {
            super(view);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            checkBox = (CheckBox) view.findViewById(R.id.tv_custom);
        }
    }
}
