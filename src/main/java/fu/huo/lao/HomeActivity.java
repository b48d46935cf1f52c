/*
 * Overrides none of BasePanel's hooks, so the screen sets no layout.
 */
package fu.huo.lao;

import app.download.BasePanel;

public class HomeActivity extends BasePanel {
}
