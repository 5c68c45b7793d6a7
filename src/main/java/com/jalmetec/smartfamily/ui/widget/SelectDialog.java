/*
 * Shows a modal list of strings and reports which row the user tapped. Each constructor inflates
 * the list layout and sizes it to 80 percent of Variable.WIDTH, capped at 1100. setListData then
 * wraps the caller's list in the inner adapter, which builds the rows, picks their corner
 * backgrounds and hides the last divider. Tapping a row passes the dialog and the row's position
 * to the DialogClickCallBack and then dismisses the dialog.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.Variable;

import java.util.List;

public class SelectDialog extends Dialog {
    private DisableScrollListView vListView;
    private DialogClickCallBack mDialogClickCallBack;
    private LayoutInflater mInflater;

    public SelectDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initWithContext(context);
    }

    public SelectDialog(Context context, int theme) {
        super(context, theme);
        initWithContext(context);
    }

    public SelectDialog(Context context) {
        super(context);
        initWithContext(context);
    }

    @SuppressLint("InflateParams")
    private void initWithContext(Context context) {
        // The inflater is kept in a field because the adapter uses it again to inflate every row.
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vView = mInflater.inflate(R.layout.select_dialog_layout, null);
        vListView = vView.findViewById(R.id.list_view);

        // Worked example: a Variable.WIDTH of 1080 gives 864, and 1500 gives 1200, which the next
        // line caps to 1100.
        int width = (int) (80 * 0.01 * Variable.WIDTH);
        width = width>1100?1100:width;
        setContentView(vView, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Each call replaces the adapter. The list is held by reference, and a null list shows no rows
     * because getCount checks for null.
     */
    public void setListData(List<String> mList){
        ListDataAdapter listDataAdapter = new ListDataAdapter(mList);
        vListView.setAdapter(listDataAdapter);
    }

    public void setDialogClickCallBack(DialogClickCallBack dialogClickCallBack) {
        this.mDialogClickCallBack = dialogClickCallBack;
    }

    public interface DialogClickCallBack{
        /**
         * The position is zero-based and indexes the list given to setListData. The dialog
         * dismisses itself right after this call.
         */
        void onSelectPosition(SelectDialog dialog, int position);
    }

    private class ListDataAdapter extends BaseAdapter{

        private List<String> list;

        public ListDataAdapter(List<String> list) {
            this.list=list;
        }
        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        @SuppressLint("InflateParams")
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder vColus;
            // The row view and its child lookups are cached in the tag, so recycled rows skip
            // inflation and findViewById.
            if (convertView == null) {
                vColus = new ViewHolder();
                convertView = mInflater.inflate(R.layout.select_content_item_layout, null);
                vColus.vTitleText = convertView.findViewById(R.id.content);
                vColus.vLineView = convertView.findViewById(R.id.line_view);
                convertView.setTag(vColus);
            } else {
                vColus = (ViewHolder) convertView.getTag();
            }
            vColus.vTitleText.setText(list.get(position));
            // A single row gets all corners rounded. Otherwise the first row gets top corners and
            // the last row bottom corners. With three items, row 0 gets top, row 2 gets bottom,
            // and row 1 gets no call here.
            if(list.size()==1){
                convertView.setBackgroundResource(R.drawable.all_corner_list_item_selector);
            }else {
                if (position == 0) {
                    convertView.setBackgroundResource(R.drawable.top_corner_list_item_selector);
                }
                if(position==list.size()-1){
                    convertView.setBackgroundResource(R.drawable.bottom_corner_list_item_selector);
                }
            }
            // The divider is hidden under the last row and shown under every other row, and it is
            // set again on each bind.
            if(position==list.size()-1){
                vColus.vLineView.setVisibility(View.GONE);
            }else {
                vColus.vLineView.setVisibility(View.VISIBLE);
            }
            // A new listener is set on each bind, so a recycled view reports its current position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no callback set, a tap still dismisses the dialog.
                    if(mDialogClickCallBack!=null){
                        mDialogClickCallBack.onSelectPosition(SelectDialog.this,position);
                    }
                    dismiss();
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView vTitleText;
            View vLineView;
        }
    }

}
