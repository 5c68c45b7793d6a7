/*
 * Supplies one page whose fragment posts page 1, 20 rows and the stored community id to the tour
 * list URL, then fills a plain text list from the reply. Each item's id is kept in a list parallel
 * to the titles, so a click at a position opens the content screen with the id from that same
 * position.
 */
package com.jalmetec.smartfamily.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.ui.activity.home.featuretour.FeatureTourContentActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 特色教育的分页：列表来自 URL_FEATURETOUR_LIST（obj.list 的 id / title），点一项打开 FeatureTourContentActivity
 */
public class CharacteristicTourismAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"特色教育"};
    public CharacteristicTourismAdapter(FragmentManager fm, Activity activity) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Creates a new fragment; FragmentPagerAdapter only calls this when no fragment exists yet
        // for the position.
        return new TourListFragment();
    }

    @Override
    public int getCount() {
        // The page count is TITLES.length, which is one. getPageTitle indexes the same array, so
        // adding a title adds a page.
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    /**
     * 一页特色教育列表
     */
    public static class TourListFragment extends ListFragment {
        /**
         * Holds item ids in row order and must stay aligned with the titles given to the list
         * adapter.
         */
        private List<Integer> ids = new ArrayList<>();

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            JSONObject params = new JSONObject();
            try {
                params.put("page", 1);
                params.put("rows", 20);
                params.put("communityId", SharePreferenceUtils.getCommunityId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            TCHttpUtil.httpPostJsonString(getActivity(), ServerUrlUtils.URL_FEATURETOUR_LIST, params.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, byte[] responseBody) {
                    // Stops when the fragment is detached, because getActivity is then null and no
                    // adapter could be built.
                    if (getActivity() == null) {
                        return;
                    }
                    List<String> titles = new ArrayList<>();
                    try {
                        // Expects a reply of the form {"obj":{"list":[{"id":..,"title":..}]}}. A
                        // missing id throws before either list grows for that item, so ids and
                        // titles keep the same length.
                        JSONArray list = new JSONObject(new String(responseBody)).getJSONObject("obj").getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            ids.add(list.getJSONObject(i).getInt("id"));
                            titles.add(list.getJSONObject(i).optString("title"));
                        }
                    } catch (JSONException e) {
                        // The rows parsed before the error are still shown by the adapter set
                        // below.
                        ToastUtils.show(getActivity(), "加载数据异常!");
                    }
                    setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles));
                }

                @Override
                public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                    if (getActivity() != null) {
                        setEmptyText("网络连接失败!");
                    }
                }
            });
        }

        @Override
        public void onListItemClick(ListView l, View v, int position, long id) {
            // The position indexes ids directly, and the int id is passed under the extra "id".
            startActivity(new Intent(getActivity(), FeatureTourContentActivity.class).putExtra("id", ids.get(position)));
        }
    }
}
