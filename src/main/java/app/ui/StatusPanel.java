/*
 * Builds a vertical linear row of four bold text labels with distinct sizes and colours, for other
 * code to fill in through the public fields. onInit sets no text: it only creates the labels,
 * configures the container and styles each label. The fields are null before it runs.
 */
package app.ui;

import android.graphics.Color;
import android.view.ViewGroup;
import android.content.Context;

import app.download.LinearLayoutView;
import app.download.RowController;
import app.download.TextWidget;

/**
 * Vertical row with four text labels.
 */
public class StatusPanel extends RowController {

    // Obfuscation helpers: XOR each byte of an int, and each char of a string with a per-position key.
    private static int decodeInt(int n) {int[] i=new int[4];i[3]=(n>>24)&0xFF;i[2]=(n>>16)&0xFF;i[1]=(n>>8)&0xFF;i[0]=n&0xFF;for(int j=0;j<i.length;j++){i[j]^=0x44e7a06c;}return (i[0]&255)|((i[1]&255)<<8)|((i[2]&255)<<16)|((i[3]&255)<<24);}private static String decodeString(String s) {StringBuilder sb=new StringBuilder();char[] c=s.toCharArray();for(int i=0;i<c.length;i++){switch(i%4){case 0:sb.append((char)(c[i]^0x52aed));break;case 1:sb.append((char)(c[i]^0x59f01ca1));break;case 2:sb.append((char)(c[i]^0xe4d1d996));break;default:sb.append((char)~c[i]);break;}}return sb.toString();}
    public LinearLayoutView rootContainer;
    public TextWidget titleLabel;
    public TextWidget messageLabel;
    public TextWidget detailLabel;
    public TextWidget footerLabel;

    public StatusPanel(Context context) {
        super(context);
    }

    @Override
    public void onInit() {
        setLayout(rootContainer = new LinearLayoutView(context));
        titleLabel = new TextWidget(context);
        messageLabel = new TextWidget(context);
        detailLabel = new TextWidget(context);
        footerLabel = new TextWidget(context);

        // Full parent width and a height that wraps its children, so the row grows with the four
        // labels instead of taking a fixed size like the other panels.
        rootContainer.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        rootContainer.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Vertical orientation stacks children in the order they are added, so the addComponent
        // calls below fix the display order as title, message, detail, footer with no offsets
        // needed.
        rootContainer.setVertical(true);
        rootContainer.setBackgroundColor(-272896);

        rootContainer.addComponent(titleLabel);
        titleLabel.setBold(true);
        titleLabel.setTextSize2(20);
        titleLabel.setTextColor2(Color.BLACK);

        rootContainer.addComponent(messageLabel);
        messageLabel.setBold(true);
        messageLabel.setTextSize2(15);
        messageLabel.setTextColor2(-11842741);
        // Message and footer are the only labels given these line and ellipsize settings, while
        // title and detail keep the widget's default line behaviour.
        messageLabel.setLines2(1);
        messageLabel.setSingleLine2(true);
        messageLabel.setEllipsize2(2);

        rootContainer.addComponent(detailLabel);
        detailLabel.setBold(true);
        // Size 10 makes detail the smallest of the four labels, whose sizes are 20, 15, 10 and 15.
        detailLabel.setTextSize2(10);
        detailLabel.setTextColor2(-11645362);

        rootContainer.addComponent(footerLabel);
        footerLabel.setBold(true);
        footerLabel.setTextSize2(15);
        footerLabel.setTextColor2(-8847616);
        footerLabel.setLines2(1);
        footerLabel.setSingleLine2(true);
        footerLabel.setEllipsize2(2);
    }}
