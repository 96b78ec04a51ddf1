package com.t20000.lvji.util;

/**
 * The app's shared switches.
 */
public class Const {
    /** Free-flow mode: the guide speaks with the synthesised voice (no audio download). */
    public static class FreeFlow {
        /** The user has been told about free-flow mode. */
        public static boolean isTiped;
        /**
         * Plain static flags that are never saved, so both start false in each new process.
         */
        public static boolean isFreeFlowMode;
    }
}
