package com.cynonex.voip.sdk;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the VoIP SDK's video fragment (com.cynonex.voip, a vendor SDK that no registry
 * serves). The video renderer is not rebuilt: this is a black area that a call shows once it is
 * connected; setVisibility shows or hides it.
 */
public class EVVideoView extends Fragment {
    private int visibility = View.VISIBLE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(Color.BLACK);
        view.setVisibility(visibility);
        return view;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
        if (getView() != null) {
            getView().setVisibility(visibility);
        }
    }
}
