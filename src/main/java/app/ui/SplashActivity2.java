/*
 * Builds a full-screen splash panel in code and hands the user on to MainActivity. onInit creates
 * and positions a title, a multi-line summary, a red action text, a centered banner, a hidden edit
 * field and a side label. onStart uses the views onInit stored, so onInit must run first. onStart
 * makes the action text and banner clickable and calls native rn_654. Tapping the action text
 * opens MainActivity at once. Each banner tap calls native rn_656 and opens MainActivity only when
 * step equals 23.
 */
package app.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;

import app.download.BasePanel;
import app.download.RelativeLayoutView;
import app.download.ViewWrapper;
import app.download.TextWidget;
import app.download.EditTextWidget;
import app.download.Navigator;

import fu.huo.lao.MainActivity;

public class SplashActivity2 extends BasePanel {
    /**
     * Checked against 23 after each banner tap; no Java code in this class assigns it, so it stays
     * 0 unless something outside these methods sets it.
     */
    public int step;
    public TextWidget bannerView;
    public RelativeLayoutView rootLayout;
    public TextWidget titleView;
    public EditTextWidget footerField;
    public TextWidget summaryView;
    public TextWidget actionButton;
    public TextWidget sideLabel;

    static {
        // Runs once at class initialization, before any instance exists, so the library behind
        // rn_654 and rn_656 is loaded before they can be called; a failed load throws here.
        System.loadLibrary(decodeText("").intern());
    }

    @Override
    public void onInit() {
        rootLayout = new RelativeLayoutView(this);
        setLayout(rootLayout);
        titleView = new TextWidget(this);
        summaryView = new TextWidget(this);
        actionButton = new TextWidget(this);
        bannerView = new TextWidget(this);
        footerField = new EditTextWidget(this);
        sideLabel = new TextWidget(this);
        rootLayout.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setBackgroundColor(-5856349);
        rootLayout.addComponent(titleView);
        titleView.setText2(decodeText("").intern());
        titleView.setBold(false);
        titleView.setTextColor2(-10790567);
        titleView.setTextSize2(16);
        titleView.setLines2(1);
        // Id 1 is the anchor for the relative rules below: summaryView goes under it and
        // actionButton to its right.
        titleView.setViewId(1);
        rootLayout.addComponent(summaryView);
        summaryView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        summaryView.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        summaryView.setTextColor2(-10790567);
        summaryView.setText2(decodeText("").intern());
        summaryView.setWidth(800);
        summaryView.setTextSize2(16);
        summaryView.setLines2(100);
        summaryView.setHeight(99999999);
        // Puts summaryView beneath the view with id 1, titleView.
        rootLayout.below(summaryView, 1);
        rootLayout.addComponent(actionButton);
        actionButton.setText2(decodeText("").intern());
        actionButton.setBold(false);
        actionButton.setTextColor2(Color.RED);
        actionButton.setTextSize2(16);
        // Id 2 lets sideLabel be placed to the right of this view.
        actionButton.setViewId(2);
        rootLayout.rightOf(actionButton, 1);
        rootLayout.addComponent(bannerView);
        bannerView.setText2(decodeText("").intern());
        bannerView.setTextSize2(20);
        bannerView.setTextColor2(-16712688);
        bannerView.setGravity2(Gravity.CENTER);
        bannerView.setLines2(4);
        bannerView.setWidth(600);
        rootLayout.centerInParent(bannerView, true);
        rootLayout.addComponent(footerField);
        footerField.setText2(decodeText("").intern());
        footerField.setTextColor2(-16711862);
        // Added to the layout but hidden, so it takes part in the view tree without being shown.
        footerField.setVisible(false);
        rootLayout.addComponent(sideLabel);
        // Anchored to id 2, so sideLabel follows actionButton, which itself follows titleView.
        rootLayout.rightOf(sideLabel, 2);
        sideLabel.setTextColor2(-10790567);
        sideLabel.setTextSize2(16);
        sideLabel.setLines2(1);
        sideLabel.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sideLabel.setText2(decodeText("").intern());
    }

    @Override
    public void onStart() {
        super.onStart();
        actionButton.setClickable(true);
        // Each listener's dispatch only calls back into a private method of this panel, so the
        // navigation rules live in openMain and advanceStep.
        actionButton.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                openMain();
            }

            // Splits k into its four bytes, XORs each with key, then masks back to 8 bits, so only
            // key's low byte 0xb8 has any effect; e.g. k = 1 gives bytes 0xb9, 0xb8, 0xb8, 0xb8,
            // returned as 0xb8b8b8b9.
            private static int decodeKey(int k) {
                int a0 = k & 0xff;
                int a1 = (k >> 8) & 0xff;
                int a2 = (k >> 16) & 0xff;
                int a3 = (k >> 24) & 0xff;

                int[] a = new int[]{a0, a1, a2, a3};
                final int key = 0xd2d14eb8;

                for (int i = 0; i < a.length; i++) {
                    a[i] ^= key;
                }
                int out = a[0] & 0xff;
                out |= (a[1] & 0xff) << 8;
                out |= (a[2] & 0xff) << 16;
                out |= (a[3] & 0xff) << 24;
                return out;
            }

            // Picks a key from each char's index mod 4 and XORs; the char cast keeps only the low
            // 16 bits, so index 5 uses case 1 and is effectively XORed with 0xa1d3.
            private static String decodeText(String s) {
                StringBuilder sb = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    int key;
                    switch (i % 4) {
                        case 0:
                            key = 0x3770a;
                            break;
                        case 1:
                            key = 0x582ca1d3;
                            break;
                        case 2:
                            key = 0x5277538c;
                            break;
                        default:
                            // xor with all bits set inverts the char
                            key = -1;
                            break;
                    }
                    sb.append((char) (chars[i] ^ key));
                }
                return sb.toString();
            }
        });
        bannerView.setClickable(true);
        bannerView.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                advanceStep();
            }

            // Same byte-wise XOR as the other listener's helper; only the low byte 0xf5 of this
            // key matters.
            private static int decodeKey(int k) {
                int a0 = k & 0xff;
                int a1 = (k >> 8) & 0xff;
                int a2 = (k >> 16) & 0xff;
                int a3 = (k >> 24) & 0xff;

                int[] a = new int[]{a0, a1, a2, a3};
                final int key = 0xca11b5f5;

                for (int i = 0; i < a.length; i++) {
                    a[i] ^= key;
                }
                int out = a[0] & 0xff;
                out |= (a[1] & 0xff) << 8;
                out |= (a[2] & 0xff) << 16;
                out |= (a[3] & 0xff) << 24;
                return out;
            }

            // Same scheme as the action listener's decodeText; after the char cast, the keys for
            // indexes 0 to 2 act as 0xd9b3, 0xad2a and 0xc672.
            private static String decodeText(String s) {
                StringBuilder sb = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    int key;
                    switch (i % 4) {
                        case 0:
                            key = 0x3d9b3;
                            break;
                        case 1:
                            key = 0x5854ad2a;
                            break;
                        case 2:
                            key = 0x1d81c672;
                            break;
                        default:
                            // xor with all bits set inverts the char
                            key = -1;
                            break;
                    }
                    sb.append((char) (chars[i] ^ key));
                }
                return sb.toString();
            }
        });
        // Hides the system bars each time the panel starts.
        Navigator.showSystemBars(this, false);
        // Native; called after both listeners are attached, so taps can already be handled when it
        // returns.
        rn_654();
    }

    private void openMain() {
        Navigator.newActivity(this, MainActivity.class);
        // Closing the splash keeps it off the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    private void advanceStep() {
        // The native call runs before the check, so any change it makes to step is seen on this
        // same tap.
        rn_656();
        // Only an exact match moves on; any other value leaves the splash open for another tap.
        if (step == 23) {
            Navigator.newActivity(this, MainActivity.class);
            finish();
        }
    }

    /**
     * Implemented in the library loaded by the static block; calling it before that load succeeds
     * fails with a link error.
     */
    public final native void rn_654();

    public final native void rn_656();

    /**
     * Class-level copy of the byte-wise XOR; only the low byte 0x05 of this key affects the
     * result.
     */
    private static int decodeKey(int k) {
        int a0 = k & 0xff;
        int a1 = (k >> 8) & 0xff;
        int a2 = (k >> 16) & 0xff;
        int a3 = (k >> 24) & 0xff;

        int[] a = new int[]{a0, a1, a2, a3};
        final int key = 0xb9506305;

        for (int i = 0; i < a.length; i++) {
            a[i] ^= key;
        }
        int out = a[0] & 0xff;
        out |= (a[1] & 0xff) << 8;
        out |= (a[2] & 0xff) << 16;
        out |= (a[3] & 0xff) << 24;
        return out;
    }

    /**
     * Used by onInit and the static block; after the char cast, the keys for indexes 0 to 2 act as
     * 0x8912, 0xb65c and 0xd2d8.
     */
    private static String decodeText(String s) {
        StringBuilder sb = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 4) {
                case 0:
                    key = 0x28912;
                    break;
                case 1:
                    key = 0x56afb65c;
                    break;
                case 2:
                    key = 0x7a62d2d8;
                    break;
                default:
                    // xor with all bits set inverts the char
                    key = -1;
                    break;
            }
            sb.append((char) (chars[i] ^ key));
        }
        return sb.toString();
    }
}
