// Stand-in for the camera kit's altimeter step listener (com.stark.camera.kit).
package com.stark.camera.kit.height;

public interface AltimeterStepListener {
    void updateStepIcon(AltimeterStep step);
}
