package app.ui;

import app.download.BaseApplication;

import tdr.util.CrashHandler;
import tdr.util.TDRLogcatReader;

/**
 * Debug application that installs the crash handler and the logcat reader.
 */
public class TiecodeDebugApplication extends BaseApplication {

    // Obfuscation helpers: XOR each byte of an int, and each char of a string with a per-position key.
    private static int decodeInt(int n) {int[] i=new int[4];i[3]=(n>>24)&0xFF;i[2]=(n>>16)&0xFF;i[1]=(n>>8)&0xFF;i[0]=n&0xFF;for(int j=0;j<i.length;j++){i[j]^=0x412ec572;}return (i[0]&255)|((i[1]&255)<<8)|((i[2]&255)<<16)|((i[3]&255)<<24);}private static String decodeString(String s) {StringBuilder sb=new StringBuilder();char[] c=s.toCharArray();for(int i=0;i<c.length;i++){switch(i%4){case 0:sb.append((char)(c[i]^0x356d4));break;case 1:sb.append((char)(c[i]^0x581f1c22));break;case 2:sb.append((char)(c[i]^0x1f5583ac));break;default:sb.append((char)~c[i]);break;}}return sb.toString();}
    @Override
    public void onInit() {
        CrashHandler.getInstance().init();
        TDRLogcatReader.onContext(this, decodeString("").intern());
    }
}
