package app.ui;

/**
 * Resource identifier constants for styles, strings and drawables.
 */
public final class R {

    // Obfuscation helpers: XOR each byte of an int, and each char of a string with a per-position key.
    private static int decodeInt(int n) {int[] i=new int[4];i[3]=(n>>24)&0xFF;i[2]=(n>>16)&0xFF;i[1]=(n>>8)&0xFF;i[0]=n&0xFF;for(int j=0;j<i.length;j++){i[j]^=0xaef7efe1;}return (i[0]&255)|((i[1]&255)<<8)|((i[2]&255)<<16)|((i[3]&255)<<24);}private static String decodeString(String s) {StringBuilder sb=new StringBuilder();char[] c=s.toCharArray();for(int i=0;i<c.length;i++){switch(i%4){case 0:sb.append((char)(c[i]^0x38cc5));break;case 1:sb.append((char)(c[i]^0x58388986));break;case 2:sb.append((char)(c[i]^0xdaba9299));break;default:sb.append((char)~c[i]);break;}}return sb.toString();}
    public static final class string {
        public static final int app_name = 2130837504;

        private static int decodeInt(int n) {int[] i=new int[4];i[3]=(n>>24)&0xFF;i[2]=(n>>16)&0xFF;i[1]=(n>>8)&0xFF;i[0]=n&0xFF;for(int j=0;j<i.length;j++){i[j]^=0xd28a6cb;}return (i[0]&255)|((i[1]&255)<<8)|((i[2]&255)<<16)|((i[3]&255)<<24);}private static String decodeString(String s) {StringBuilder sb=new StringBuilder();char[] c=s.toCharArray();for(int i=0;i<c.length;i++){switch(i%4){case 0:sb.append((char)(c[i]^0x4643d));break;case 1:sb.append((char)(c[i]^0x58814bec));break;case 2:sb.append((char)(c[i]^0xba9da7da));break;default:sb.append((char)~c[i]);break;}}return sb.toString();}
    }

    public static final class drawable {
        public static final int icon = 2130771968;
        public static final int tileImage5635 = 2130771969;
        public static final int tileImage5636 = 2130771970;
        public static final int tileImage5637 = 2130771971;
        public static final int tileImage5638 = 2130771972;
        public static final int tileImage5639 = 2130771973;
        public static final int tileImage5640 = 2130771974;
        public static final int tileImage5641 = 2130771975;
        public static final int tileImage5642 = 2130771976;
        public static final int tileImage5643 = 2130771977;
        public static final int tileImage5644 = 2130771978;
        public static final int tileImage5645 = 2130771979;
        public static final int tileImage5646 = 2130771980;
        public static final int tileImage5647 = 2130771981;
        public static final int tileImage5648 = 2130771982;
        public static final int tileImage5649 = 2130771983;
        public static final int tileImage5650 = 2130771984;
        public static final int tileImage5651 = 2130771985;
        public static final int tileImage5652 = 2130771986;
        public static final int tileImage5653 = 2130771987;
        public static final int tileImage5654 = 2130771988;
        public static final int tileImage5655 = 2130771989;
        public static final int tileImage5656 = 2130771990;
        public static final int tileImage5657 = 2130771991;
        public static final int tileImage5658 = 2130771992;
        public static final int tileImage5659 = 2130771993;
        public static final int tileImage5663 = 2130771994;
        public static final int tileImage5664 = 2130771995;
        public static final int tileImage5665 = 2130771996;
        public static final int tileImage5666 = 2130771997;
        public static final int tileImage5667 = 2130771998;
        public static final int tileImage5668 = 2130771999;
        public static final int tileImage5669 = 2130772000;
        public static final int tileImage5670 = 2130772001;
        public static final int tileImage5671 = 2130772002;
        public static final int tileImage5672 = 2130772003;
        public static final int tileImage5673 = 2130772004;
        public static final int tileImage5674 = 2130772005;
        public static final int tileImage5675 = 2130772006;
        public static final int tileImage5676 = 2130772007;
        public static final int tileImage5677 = 2130772008;
        public static final int tileImage5678 = 2130772009;
        public static final int tileImage5679 = 2130772010;
        public static final int tileImage5680 = 2130772011;
        public static final int tileImage5681 = 2130772012;
        public static final int tileImage5682 = 2130772013;
        public static final int tileImage5683 = 2130772014;
        public static final int tileImage5684 = 2130772015;
        public static final int tileImage5685 = 2130772016;
        public static final int tileImage5686 = 2130772017;
        public static final int tileImage5687 = 2130772018;
        public static final int tileImage5688 = 2130772019;
        public static final int tileImage5689 = 2130772020;
        public static final int tileImage5690 = 2130772021;
        public static final int tileImage5691 = 2130772022;
        public static final int tileImage5692 = 2130772023;
        public static final int tileImage5693 = 2130772024;
        public static final int tileImage5694 = 2130772025;
        public static final int tileImage5695 = 2130772026;
        public static final int tileImage5696 = 2130772027;
        public static final int tileImage5697 = 2130772028;
        public static final int tileImage5698 = 2130772029;
        public static final int tileImage5699 = 2130772030;
        public static final int tileImage5700 = 2130772031;
        public static final int tileImage5701 = 2130772032;
        public static final int tileImage5702 = 2130772033;

        private static int decodeInt(int n) {int[] i=new int[4];i[3]=(n>>24)&0xFF;i[2]=(n>>16)&0xFF;i[1]=(n>>8)&0xFF;i[0]=n&0xFF;for(int j=0;j<i.length;j++){i[j]^=0x3990e585;}return (i[0]&255)|((i[1]&255)<<8)|((i[2]&255)<<16)|((i[3]&255)<<24);}private static String decodeString(String s) {StringBuilder sb=new StringBuilder();char[] c=s.toCharArray();for(int i=0;i<c.length;i++){switch(i%4){case 0:sb.append((char)(c[i]^0x2e34b));break;case 1:sb.append((char)(c[i]^0x56cd4624));break;case 2:sb.append((char)(c[i]^0xe2b1800d));break;default:sb.append((char)~c[i]);break;}}return sb.toString();}
    }

    public static final class style {
        public static final int AppTheme = 2130903040;

        private static int decodeInt(int n) {int[] i=new int[4];i[3]=(n>>24)&0xFF;i[2]=(n>>16)&0xFF;i[1]=(n>>8)&0xFF;i[0]=n&0xFF;for(int j=0;j<i.length;j++){i[j]^=0x8be9651f;}return (i[0]&255)|((i[1]&255)<<8)|((i[2]&255)<<16)|((i[3]&255)<<24);}private static String decodeString(String s) {StringBuilder sb=new StringBuilder();char[] c=s.toCharArray();for(int i=0;i<c.length;i++){switch(i%4){case 0:sb.append((char)(c[i]^0x21f0b));break;case 1:sb.append((char)(c[i]^0x5686c8a1));break;case 2:sb.append((char)(c[i]^0xe0e9971f));break;default:sb.append((char)~c[i]);break;}}return sb.toString();}
    }
}
