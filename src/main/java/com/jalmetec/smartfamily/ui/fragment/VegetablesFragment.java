/*
 * Inflates the same layout as the snacks list and loads no data; newInstance is the factory that
 * records a page number in the arguments bundle under ARG_PAGE.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.jalmetec.smartfamily.R;

public class VegetablesFragment extends BaseFragment {
    public static final String ARG_PAGE = "ARG_PAGE";

        @Override
        protected View initview() {
                return LayoutInflater.from(getContext()).inflate(R.layout.fragemnt_snacks, null);
            }

        /**
         * Setting the arguments before the fragment is attached lets the system restore them when
         * it recreates the fragment.
         */
        public static VegetablesFragment newInstance(int page) {
                Bundle args = new Bundle();
                args.putInt(ARG_PAGE, page);
                VegetablesFragment fragment = new VegetablesFragment();
                fragment.setArguments(args);
                return fragment;
            }

        @Override
        protected void initdata() {

            }


    }
