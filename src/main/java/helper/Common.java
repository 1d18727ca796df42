/*
 * Holds mutable static fields shared across the app: boolean flags, int counters and positions, a
 * four-entry string array, and a four-element int array starting at zero.
 */
package helper;

public class Common {
    public static boolean reMind;
    public static int notifi;
    public static boolean mRunning = false;
    public static int h, m, time;
    public static int idHos1, idNumberGame, tmpPos, tmpItempos;
    public static boolean isHomeFragment;

    public static String[] arrType = {"Danh Từ", "Động Từ", "Tính Từ", "Trạng Từ"};

    public static int[] idHos2 = {0, 0, 0, 0};
}
