/*
 * Builds a vertical sheet of three TextWidgets on a fixed background colour when RowController's
 * constructor calls onInit: a bold black header at size 20, a body at size 15 and a footer at size
 * 10, the last two each in a fixed colour. Callers fill in the text through the public fields.
 */
package app.ui;

import android.graphics.Color;
import android.content.Context;

import app.download.LinearLayoutView;
import app.download.RowController;
import app.download.TextWidget;

/**
 * Detail sheet of three text labels.
 */
public class InfoPanel extends RowController {
    public LinearLayoutView rootContainer;
    public TextWidget headerLabel;
    public TextWidget bodyLabel;
    public TextWidget footerLabel;

    public InfoPanel(Context context) {
        super(context);
    }

    @Override
    public void onInit() {
        // The container becomes the layout first, and the addComponent calls below set the
        // top-to-bottom order.
        setLayout(rootContainer = new LinearLayoutView(context));
        headerLabel = new TextWidget(context);
        bodyLabel = new TextWidget(context);
        footerLabel = new TextWidget(context);

        rootContainer.setVertical(true);
        rootContainer.setBackgroundColor(-272896);

        rootContainer.addComponent(headerLabel);
        headerLabel.setBold(true);
        headerLabel.setTextSize2(20);
        headerLabel.setTextColor2(Color.BLACK);

        rootContainer.addComponent(bodyLabel);
        bodyLabel.setTextSize2(15);
        bodyLabel.setTextColor2(-11842741);

        rootContainer.addComponent(footerLabel);
        footerLabel.setTextSize2(10);
        footerLabel.setTextColor2(-11645362);
    }}
