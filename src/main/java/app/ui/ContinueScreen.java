/*
 * Overrides none of BasePanel's hooks, so the screen sets no layout.
 */
package app.ui;

import app.download.BasePanel;

public class ContinueScreen extends BasePanel {
}
