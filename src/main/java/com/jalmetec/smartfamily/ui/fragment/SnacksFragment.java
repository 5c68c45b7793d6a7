/*
 * Shows a vertically scrolling list: initview inflates the snacks layout, finds its RecyclerView
 * and gives it a top-to-bottom LinearLayoutManager and a divider decoration, and initdata then
 * hands an endpoint string to setCategory.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

    public class SnacksFragment extends BaseFragment{
        public static final String TAG = "tg---";

        private RecyclerView recyclerView;
        private LinearLayoutManager linearLayoutManager;
        @Override
        protected View initview() {
            // Passing null as the parent means the root view's layout attributes have no parent to
            // be resolved against when it is inflated.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.fragemnt_snacks, null);
            recyclerView = (RecyclerView) view.findViewById(R.id.ry);
            linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
            return view;
        }

        @Override
        protected void initdata() {
            setCategory("https://shop.example:48081/h5Server/v1/Shop/getGoodInfos");
        }

        public void setCategory(String string) {

        }
    }
