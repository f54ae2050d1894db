// Stand-in for the camera kit's altimeter measuring steps (com.stark.camera.kit).
package com.stark.camera.kit.height;

public enum AltimeterStep {
    GROUND, BOTTOM, TOP
}
