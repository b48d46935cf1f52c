/*
 * Holds named integer style codes as public static final int constants, with no instance members.
 */
package app.download;

public final class StyleConstants {
    public static final int NONE = 0;
    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int THIRD = 3;
    public static final int FIFTH = 5;
    public static final int SIXTH = 6;
}
