/*
 * Inflates the entry page and hooks up its button so that one tap opens LoginActivity and then
 * finishes the hosting activity.
 */
package com.jalmetec.smartfamily;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmetec.smartfamily.ui.activity.login.LoginActivity;

/**
 * 引导页的最后一页：点击“立即体验”进入登录页并关闭引导
 */
public class EntryFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_entry, container, false);
        view.findViewById(R.id.btn_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                // Finishing after the start call takes the host off the back stack, so pressing
                // Back on the login page does not return here.
                getActivity().finish();
            }
        });
        return view;
    }
}
