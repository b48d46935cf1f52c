/*
 * Builds a vertical panel on a fixed background colour when RowController's constructor calls
 * onInit: a bold black label at size 20, a second label at size 15 in a fixed colour, and a
 * ButtonWidget at the bottom. Callers set the texts and the button's handling through the public
 * fields.
 */
package app.ui;

import android.graphics.Color;
import android.content.Context;

import app.download.ButtonWidget;
import app.download.LinearLayoutView;
import app.download.RowController;
import app.download.TextWidget;

/**
 * Reward panel: two text labels over a close button.
 */
public class MainLayout extends RowController {
    public LinearLayoutView rootContainer;
    public TextWidget labelPrimary;
    public TextWidget labelSecondary;
    public ButtonWidget actionButton;

    public MainLayout(Context context) {
        super(context);
    }

    @Override
    public void onInit() {
        // The container becomes the layout first, and the addComponent calls below set the
        // top-to-bottom order.
        setLayout(rootContainer = new LinearLayoutView(context));
        labelPrimary = new TextWidget(context);
        labelSecondary = new TextWidget(context);
        actionButton = new ButtonWidget(context);

        rootContainer.setVertical(true);
        rootContainer.setBackgroundColor(-272896);

        rootContainer.addComponent(labelPrimary);
        labelPrimary.setBold(true);
        labelPrimary.setTextSize2(20);
        labelPrimary.setTextColor2(Color.BLACK);

        rootContainer.addComponent(labelSecondary);
        labelSecondary.setTextSize2(15);
        labelSecondary.setTextColor2(-11842741);

        rootContainer.addComponent(actionButton);
    }}
