package com.cynonex.voip.sdk;

/**
 * Stand-in for the VoIP SDK's call options (com.cynonex.voip, a vendor SDK that no registry
 * serves): the view that a placed call shows its video in.
 */
public class EVVoipCallParams {
    private EVVideoView display;

    public void setDisplay(EVVideoView display) {
        this.display = display;
    }

    EVVideoView getDisplay() {
        return display;
    }
}
