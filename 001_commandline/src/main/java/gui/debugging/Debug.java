/*
 * Holds one public static flag, DEBUG_GUI, which is false unless changed at runtime.
 */
package gui.debugging;

public class Debug {
    public static boolean DEBUG_GUI = false;
}
