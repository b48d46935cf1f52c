/*
 * Declares native string accessors and one native void call whose bodies live in a shared library,
 * loaded once by the static initializer. The Java side holds no state and no logic: every method
 * is static and final and simply crosses into native code, so what each returns, including whether
 * it can be null, is decided there. Any first use of the class runs the initializer, so the
 * library is loaded before any native method can be reached.
 */
package app.ui;

/**
 * Native string accessors; the library is loaded when the class initializes.
 */
public class NativeBridge {

    // Obfuscation helpers: XOR each byte of an int, and each char of a string with a per-position key.
    private static int decodeInt(int n) {int[] i=new int[4];i[3]=(n>>24)&0xFF;i[2]=(n>>16)&0xFF;i[1]=(n>>8)&0xFF;i[0]=n&0xFF;for(int j=0;j<i.length;j++){i[j]^=0xadddb12;}return (i[0]&255)|((i[1]&255)<<8)|((i[2]&255)<<16)|((i[3]&255)<<24);}private static String decodeString(String s) {StringBuilder sb=new StringBuilder();char[] c=s.toCharArray();for(int i=0;i<c.length;i++){switch(i%4){case 0:sb.append((char)(c[i]^0x3dd3b));break;case 1:sb.append((char)(c[i]^0x58551de1));break;case 2:sb.append((char)(c[i]^0x1dab943f));break;default:sb.append((char)~c[i]);break;}}return sb.toString();}
    static {
        // The library name comes from decodeString followed by intern(). If loading fails,
        // System.loadLibrary throws UnsatisfiedLinkError and class initialization fails, so later
        // uses of NativeBridge raise NoClassDefFoundError instead of retrying the load.
        System.loadLibrary(decodeString("").intern());
    }

    /**
     * The rn_ methods take no arguments and return a String. JNI binds each one by its exact name
     * and signature, so renaming or moving one without a matching native symbol typically surfaces
     * as UnsatisfiedLinkError.
     */
    public static final native String rn_2();

    public static final native String rn_3();

    public static final native String rn_4();

    public static final native String rn_5();

    public static final native String rn_6();

    public static final native String rn_7();

    public static final native String rn_9();

    public static final native String rn_10();

    public static final native String rn_11();

    public static final native String rn_12();

    public static final native String rn_13();

    public static final native String rn_14();

    public static final native String rn_15();

    public static final native String rn_16();

    public static final native String rn_17();

    public static final native String rn_18();

    public static final native String rn_19();

    public static final native String rn_20();

    public static final native String rn_21();

    public static final native String rn_22();

    public static final native String rn_23();

    public static final native String rn_24();

    public static final native String rn_25();

    public static final native String rn_26();

    public static final native String rn_27();

    public static final native String rn_28();

    public static final native String rn_29();

    public static final native String rn_30();

    public static final native String rn_31();

    public static final native String rn_32();

    public static final native String rn_33();

    public static final native String rn_34();

    public static final native String rn_35();

    public static final native String rn_36();

    public static final native String rn_37();

    public static final native String rn_38();

    public static final native String rn_39();

    public static final native String rn_40();

    public static final native String rn_41();

    public static final native String rn_42();

    public static final native String rn_47();

    public static final native String rn_48();

    public static final native String rn_49();

    public static final native String rn_50();

    public static final native String rn_51();

    public static final native String rn_52();

    public static final native String rn_53();

    public static final native String rn_54();

    public static final native String rn_55();

    public static final native String rn_56();

    public static final native String rn_57();

    public static final native String rn_58();

    public static final native String rn_59();

    public static final native String rn_60();

    public static final native String rn_61();

    public static final native String rn_62();

    public static final native String rn_63();

    public static final native String rn_64();

    public static final native String rn_65();

    public static final native String rn_66();

    public static final native String rn_67();

    public static final native String rn_68();

    public static final native String rn_69();

    public static final native String rn_70();

    public static final native String rn_71();

    /**
     * From here the accessors carry descriptive names, but their declarations have the same shape
     * as the rn_ ones: no parameters and a String result produced by native code.
     */
    public static final native String balanceKey();

    public static final native String emptyValue();

    public static final native String defaultValue();

    public static final native String matchValue();

    public static final native String slotKey();

    public static final native String nameKey();

    public static final native String ownerKey();

    public static final native String labelText();

    public static final native String codeKey();

    public static final native String codeOwnerKey();

    public static final native String codeLabel();

    public static final native String shareText();

    public static final native String chooseText();

    /**
     * The get-prefixed accessors from here to getSecondaryLabel follow the same no-argument String
     * form. The prefix implies no stored state, since the class has no fields.
     */
    public static final native String getSaveKey();

    public static final native String getAltSaveKey();

    public static final native String getSaveSuffix();

    public static final native String getSaveSuffixAlt();

    public static final native String getPrimaryLabel();

    public static final native String getSecondaryLabel();

    /**
     * Two parallel triples follow, each made of a key, a path key and a message. Nothing in Java
     * ties the members of a triple together, so keeping them consistent is up to the native side
     * and the callers.
     */
    public static final native String firstRewardKey();

    public static final native String firstRewardPathKey();

    public static final native String firstRewardMessage();

    public static final native String secondRewardKey();

    public static final native String secondRewardPathKey();

    public static final native String secondRewardMessage();

    /**
     * key1 to key15, title1 to title15, info1 to info15 and footerKey1 to footerKey15 form four
     * runs of fifteen same-numbered accessors. Each is an independent native call, and numbering
     * is the only link between entries such as key3, title3 and info3.
     */
    public static final native String key1();

    public static final native String key2();

    public static final native String key3();

    public static final native String key4();

    public static final native String key5();

    public static final native String key6();

    public static final native String key7();

    public static final native String key8();

    public static final native String key9();

    public static final native String key10();

    public static final native String key11();

    public static final native String key12();

    public static final native String key13();

    public static final native String key14();

    public static final native String key15();

    public static final native String title1();

    public static final native String title2();

    public static final native String title3();

    public static final native String title4();

    public static final native String title5();

    public static final native String title6();

    public static final native String title7();

    public static final native String title8();

    public static final native String title9();

    public static final native String title10();

    public static final native String title11();

    public static final native String title12();

    public static final native String title13();

    public static final native String title14();

    public static final native String title15();

    public static final native String info1();

    public static final native String info2();

    public static final native String info3();

    public static final native String info4();

    public static final native String info5();

    public static final native String info6();

    public static final native String info7();

    public static final native String info8();

    public static final native String info9();

    public static final native String info10();

    public static final native String info11();

    public static final native String info12();

    public static final native String info13();

    public static final native String info14();

    public static final native String info15();

    public static final native String footerKey1();

    public static final native String footerKey2();

    public static final native String footerKey3();

    public static final native String footerKey4();

    public static final native String footerKey5();

    public static final native String footerKey6();

    public static final native String footerKey7();

    public static final native String footerKey8();

    public static final native String footerKey9();

    public static final native String footerKey10();

    public static final native String footerKey11();

    public static final native String footerKey12();

    public static final native String footerKey13();

    public static final native String footerKey14();

    public static final native String footerKey15();

    /**
     * This is the only method here that returns nothing, so it is called for its native effect
     * alone. Like the others, it runs only after the static initializer has loaded the library.
     */
    public static final native void onSoundStarted();
}
