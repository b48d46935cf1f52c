/*
 * Builds a fixed-size panel of five text widgets inside a relative layout, placing them by
 * translation offsets rather than layout rules. onInit creates every widget, sizes the container,
 * then adds each widget and sets its text, colour and offset. The public fields expose the widgets
 * so other code can change them later, but they stay null until onInit has run.
 */
package app.ui;

import android.graphics.Color;
import android.content.Context;

import app.download.RelativeLayoutView;
import app.download.RowController;
import app.download.TextWidget;

/**
 * Panel of five positioned text labels.
 */
public class FormPanel extends RowController {

    // Obfuscation helpers: XOR each byte of an int, and each char of a string with a per-position key.
    private static int decodeInt(int n) {int[] i=new int[4];i[3]=(n>>24)&0xFF;i[2]=(n>>16)&0xFF;i[1]=(n>>8)&0xFF;i[0]=n&0xFF;for(int j=0;j<i.length;j++){i[j]^=0x13170e03;}return (i[0]&255)|((i[1]&255)<<8)|((i[2]&255)<<16)|((i[3]&255)<<24);}private static String decodeString(String s) {StringBuilder sb=new StringBuilder();char[] c=s.toCharArray();for(int i=0;i<c.length;i++){switch(i%4){case 0:sb.append((char)(c[i]^0x3cb02));break;case 1:sb.append((char)(c[i]^0x584957e0));break;case 2:sb.append((char)(c[i]^0x115629de));break;default:sb.append((char)~c[i]);break;}}return sb.toString();}
    public RelativeLayoutView rootContainer;
    public TextWidget titleLabel;
    public TextWidget primaryField;
    public TextWidget secondaryField;
    public TextWidget hintField;
    public TextWidget extraField;

    public FormPanel(Context context) {
        super(context);
    }

    @Override
    public void onInit() {
        // The assignment inside the call both stores the container in rootContainer and hands it
        // to setLayout, so the field and the installed layout are the same object.
        setLayout(rootContainer = new RelativeLayoutView(context));
        titleLabel = new TextWidget(context);
        primaryField = new TextWidget(context);
        secondaryField = new TextWidget(context);
        hintField = new TextWidget(context);
        extraField = new TextWidget(context);

        rootContainer.setWidth(700);
        rootContainer.setHeight(180);
        rootContainer.setBackgroundColor(-728202);

        rootContainer.addComponent(titleLabel);
        // decodeString maps each char by its index mod 4, either XOR with one of three keys or
        // bitwise NOT, and intern() returns the pooled copy of the result; every label's text in
        // this panel is set the same way.
        titleLabel.setText2(decodeString("").intern());
        titleLabel.setTextColor2(Color.BLACK);
        titleLabel.setWidth(230);
        titleLabel.setHeight(50);

        rootContainer.addComponent(primaryField);
        primaryField.setText2(decodeString("").intern());
        primaryField.setTextColor2(-16711917);
        // Only an X offset is set here: 230 equals titleLabel's width, so this widget starts where
        // the title ends, on the same top row.
        primaryField.setTranslationX(230);

        rootContainer.addComponent(secondaryField);
        secondaryField.setText2(decodeString("").intern());
        secondaryField.setTextColor2(Color.BLACK);
        // Each following widget drops by 50, the title's height: this one sits at Y 50, hintField
        // at 100 and extraField at 150, all at X 0.
        secondaryField.setTranslationY(50);

        rootContainer.addComponent(hintField);
        hintField.setTranslationX(0);
        hintField.setTextColor2(Color.BLACK);
        hintField.setText2(decodeString("").intern());
        hintField.setTranslationY(100);

        rootContainer.addComponent(extraField);
        extraField.setTextColor2(Color.BLACK);
        extraField.setText2(decodeString("").intern());
        // At Y 150 the last row has 30 left of the container's height of 180.
        extraField.setTranslationY(150);
    }}
