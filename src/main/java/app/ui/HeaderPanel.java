/*
 * Builds a vertical panel on a fixed background colour when RowController's constructor calls
 * onInit: a bold black title label at size 20 above a ButtonWidget. The button is left unstyled,
 * and callers reach both views through the public fields.
 */
package app.ui;

import android.graphics.Color;
import android.content.Context;

import app.download.ButtonWidget;
import app.download.LinearLayoutView;
import app.download.RowController;
import app.download.TextWidget;

/**
 * Panel of one title label over a button.
 */
public class HeaderPanel extends RowController {
    public LinearLayoutView rootContainer;
    public TextWidget titleLabel;
    public ButtonWidget actionButton;

    public HeaderPanel(Context context) {
        super(context);
    }

    @Override
    public void onInit() {
        // Children stack top to bottom in the order they are added.
        setLayout(rootContainer = new LinearLayoutView(context));
        titleLabel = new TextWidget(context);
        actionButton = new ButtonWidget(context);

        rootContainer.setVertical(true);
        rootContainer.setBackgroundColor(-272896);

        rootContainer.addComponent(titleLabel);
        titleLabel.setBold(true);
        titleLabel.setTextSize2(20);
        titleLabel.setTextColor2(Color.BLACK);

        rootContainer.addComponent(actionButton);
    }}
