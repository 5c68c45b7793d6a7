package com.jalmetec.smartfamily.viewHolder;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Reuses inflated item views for an adapter's getView. get either inflates a new item layout and
 * tags it with a new holder, or takes the holder back from a recycled view's tag and updates its
 * position. getView then caches child views by id in a SparseArray, so each id is searched once
 * per item view. getConvertView returns the view the adapter should hand back to the list.
 */
public class ViewHolder {
    private View convertView;
    private SparseArray<View> mArray;
    private int position;

    private ViewHolder(Context context, View convertView, ViewGroup parent, int position, int layoutId) {
        this.position = position;
        this.convertView = convertView;
        // The passed view is replaced at once; inflating with a null parent means the root's
        // layout params from XML are not applied against the parent.
        this.convertView = LayoutInflater.from(context).inflate(layoutId, null);
        this.convertView.setTag(this);
        mArray = new SparseArray<View>();
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int position, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, convertView, parent, position, layoutId);
        } else {
            // Any recycled view passed in must have been made by this class, since its tag is cast
            // to ViewHolder.
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.position = position;
            return holder;

        }

    }

    public <T extends View> T getView(int id) {
        View view = mArray.get(id);
        // An id missing from the layout gives null, which is stored and then searched again on
        // every later call.
        if (view == null) {
            view = convertView.findViewById(id);
        }
        mArray.put(id, view);
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }
}
