/*
 * Declares twenty static native methods that each return a String. The static block runs once,
 * when the class is first used; if the library fails to load it throws UnsatisfiedLinkError, the
 * class fails to initialize, and every later use throws NoClassDefFoundError. No method here has a
 * Java body.
 */
package app.ui;

/**
 * Native string pieces; the library is loaded when the class initializes.
 */
public class NativeLib {
    static {
        System.loadLibrary("");
    }

    public static final native String partA();

    public static final native String partB();

    public static final native String partC();

    public static final native String partD();

    public static final native String partE();

    public static final native String partF();

    public static final native String partG();

    public static final native String partH();

    public static final native String partI();

    public static final native String partJ();

    public static final native String partK();

    public static final native String partL();

    public static final native String partM();

    public static final native String partN();

    public static final native String partO();

    public static final native String partP();

    public static final native String partQ();

    public static final native String partR();

    public static final native String partS();

    public static final native String partT();
}
