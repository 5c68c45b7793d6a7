package org.linphone.mediastream.video.capture.hwconf;

import android.hardware.Camera;

/**
 * Stand-in for the SIP library's camera list (org.linphone.mediastream, old 3.x Java API, not
 * served by any registry here): the device's cameras as Android reports them, each with its id and
 * whether it faces the user.
 */
public class AndroidCameraConfiguration {
    private AndroidCameraConfiguration() {
    }

    @SuppressWarnings("deprecation")
    public static AndroidCamera[] retrieveCameras() {
        AndroidCamera[] cameras = new AndroidCamera[Camera.getNumberOfCameras()];
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < cameras.length; id++) {
            Camera.getCameraInfo(id, info);
            cameras[id] = new AndroidCamera(id, info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
        }
        return cameras;
    }

    public static class AndroidCamera {
        public final int id;
        public final boolean frontFacing;

        AndroidCamera(int id, boolean frontFacing) {
            this.id = id;
            this.frontFacing = frontFacing;
        }
    }
}
