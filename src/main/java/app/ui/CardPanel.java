/*
 * Builds a vertical card of three TextWidgets on a fixed background colour when RowController's
 * constructor calls onInit: a bold name label at size 20 in black, then two labels at size 15,
 * each with its own fixed colour. The public fields let callers set each label's text after
 * construction.
 */
package app.ui;

import android.graphics.Color;
import android.content.Context;

import app.download.LinearLayoutView;
import app.download.RowController;
import app.download.TextWidget;

/**
 * Panel of a name label over two tappable labels.
 */
public class CardPanel extends RowController {
    public LinearLayoutView rootContainer;
    public TextWidget nameLabel;
    public TextWidget priceLabel;
    public TextWidget statusLabel;

    public CardPanel(Context context) {
        super(context);
    }

    @Override
    public void onInit() {
        // The container becomes the layout before any child is added, and the order of the
        // addComponent calls sets the top-to-bottom order.
        setLayout(rootContainer = new LinearLayoutView(context));
        nameLabel = new TextWidget(context);
        priceLabel = new TextWidget(context);
        statusLabel = new TextWidget(context);

        rootContainer.setVertical(true);
        rootContainer.setBackgroundColor(-272896);

        rootContainer.addComponent(nameLabel);
        nameLabel.setBold(true);
        nameLabel.setTextSize2(20);
        nameLabel.setTextColor2(Color.BLACK);

        rootContainer.addComponent(priceLabel);
        priceLabel.setTextSize2(15);
        priceLabel.setTextColor2(-16711917);

        rootContainer.addComponent(statusLabel);
        statusLabel.setTextSize2(15);
        statusLabel.setTextColor2(Color.RED);
    }}
