/*
 * Builds a tall relative-layout panel holding two switches, one starting on and one off, styled
 * alike and stacked by a vertical offset. onInit creates both switches before sizing the container
 * and adding them. The public fields stay null until it runs, and afterwards they let other code
 * read or change the switches.
 */
package app.ui;

import android.graphics.Color;
import android.content.Context;

import app.download.RelativeLayoutView;
import app.download.RowController;
import app.download.SwitchWidget;

/**
 * Panel with two labelled switches.
 */
public class MessagePanel extends RowController {

    // Obfuscation helpers: XOR each byte of an int, and each char of a string with a per-position key.
    private static int decodeInt(int n) {int[] i=new int[4];i[3]=(n>>24)&0xFF;i[2]=(n>>16)&0xFF;i[1]=(n>>8)&0xFF;i[0]=n&0xFF;for(int j=0;j<i.length;j++){i[j]^=0xa99f3a51;}return (i[0]&255)|((i[1]&255)<<8)|((i[2]&255)<<16)|((i[3]&255)<<24);}private static String decodeString(String s) {StringBuilder sb=new StringBuilder();char[] c=s.toCharArray();for(int i=0;i<c.length;i++){switch(i%4){case 0:sb.append((char)(c[i]^0x5378d));break;case 1:sb.append((char)(c[i]^0x59fb100a));break;case 2:sb.append((char)(c[i]^0x14b476cc));break;default:sb.append((char)~c[i]);break;}}return sb.toString();}
    public RelativeLayoutView rootContainer;
    public SwitchWidget levelSwitch;
    public SwitchWidget modeSwitch;

    public MessagePanel(Context context) {
        super(context);
    }

    @Override
    public void onInit() {
        setLayout(rootContainer = new RelativeLayoutView(context));
        levelSwitch = new SwitchWidget(context);
        modeSwitch = new SwitchWidget(context);

        rootContainer.setWidth(700);
        rootContainer.setHeight(900);
        rootContainer.setBackgroundColor(-7077);

        rootContainer.addComponent(levelSwitch);
        // This switch starts checked, while modeSwitch below starts unchecked, so the two begin in
        // opposite states.
        levelSwitch.setChecked2(true);
        levelSwitch.setTranslationX(0);
        levelSwitch.setText2(decodeString("").intern());
        levelSwitch.setBold(true);
        levelSwitch.setTextColor2(Color.BLACK);
        levelSwitch.setTextSize2(20);

        rootContainer.addComponent(modeSwitch);
        modeSwitch.setChecked2(false);
        // It sits 80 below levelSwitch, which stays at offset 0; text, bold and size 20 match, so
        // only position and initial state differ between the two switches.
        modeSwitch.setTranslationY(80);
        modeSwitch.setText2(decodeString("").intern());
        modeSwitch.setBold(true);
        modeSwitch.setTextColor2(Color.BLACK);
        modeSwitch.setTextSize2(20);
    }}
