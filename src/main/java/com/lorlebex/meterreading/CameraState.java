package com.lorlebex.meterreading;

/**
 * What opening the picture source gave: a working camera (or bitmap/video source), none at all,
 * one the reader cannot use, a preview that would not start, or too little memory.
 */
public enum CameraState {
    OK,
    NO_CAMERA,
    INCOMPATIBLE,
    CANNOT_START_PREVIEW,
    OUT_OF_MEMORY
}
