/*
 * Wraps a RelativeLayout and edits the positioning rules held in a child's
 * RelativeLayout.LayoutParams. The boolean methods add or remove a parent-relative rule, while the
 * ID methods anchor the child to another view by its ID. Every method writes the params back with
 * setLayoutParams, so the change triggers a new layout. Each needs a child whose params are
 * already RelativeLayout params, or the cast throws ClassCastException.
 */
package app.download;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class RelativeLayoutView extends LayoutBase {
    public RelativeLayoutView(Context context) { super(context); }

    @Override
    public RelativeLayout onCreateView(Context context) {
        return new RelativeLayout(context);
    }

    @Override
    public RelativeLayout getView() {
        return (RelativeLayout) view;
    }

    // RelativeLayout屬性
    public final void centerInParent(ViewWrapper childView, boolean flag) {
        View childInternalView = childView.getView();
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) childInternalView.getLayoutParams();
        if (flag) {
            // addRule with only a verb stores it as RelativeLayout.TRUE, which turns the rule on;
            // calling it twice has the same effect as calling it once.
            param.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else {
            // removeRule exists only from API level 17, so this branch needs that level at
            // runtime.
            param.removeRule(RelativeLayout.CENTER_IN_PARENT);
        }
        childInternalView.setLayoutParams(param);
    }

    public final void alignParentTop(ViewWrapper childView, boolean flag) {
        View childInternalView = childView.getView();
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) childInternalView.getLayoutParams();
        if (flag) {
            param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else {
            param.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
        childInternalView.setLayoutParams(param);
    }

    public final void alignParentBottom(ViewWrapper childView, boolean flag) {
        View childInternalView = childView.getView();
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) childInternalView.getLayoutParams();
        if (flag) {
            param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            param.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        childInternalView.setLayoutParams(param);
    }

    public final void alignParentLeft(ViewWrapper childView, boolean flag) {
        View childInternalView = childView.getView();
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) childInternalView.getLayoutParams();
        // ALIGN_PARENT_LEFT is an absolute edge and does not flip for right-to-left layouts,
        // unlike ALIGN_PARENT_START.
        if (flag) {
            param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            param.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        childInternalView.setLayoutParams(param);
    }

    public final void alignParentRight(ViewWrapper childView, boolean flag) {
        View childInternalView = childView.getView();
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) childInternalView.getLayoutParams();
        if (flag) {
            param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            param.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        childInternalView.setLayoutParams(param);
    }

    /**
     * prefixID should be the ID of a sibling in the same RelativeLayout; this child is placed to
     * the left of that view.
     */
    public final void leftOf(ViewWrapper childView, int prefixID) {
        View childInternalView = childView.getView();
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) childInternalView.getLayoutParams();
        // addRule with a subject overwrites any earlier anchor for the same verb, so a second call
        // replaces the first rather than adding to it.
        param.addRule(RelativeLayout.LEFT_OF, prefixID);
        childInternalView.setLayoutParams(param);
    }

    public final void rightOf(ViewWrapper childView, int prefixID) {
        View childInternalView = childView.getView();
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) childInternalView.getLayoutParams();
        param.addRule(RelativeLayout.RIGHT_OF, prefixID);
        childInternalView.setLayoutParams(param);
    }

    /**
     * The ID-based methods only add rules; the add/remove switch exists only for the
     * parent-alignment rules.
     */
    public final void above(ViewWrapper childView, int prefixID) {
        View childInternalView = childView.getView();
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) childInternalView.getLayoutParams();
        param.addRule(RelativeLayout.ABOVE, prefixID);
        childInternalView.setLayoutParams(param);
    }

    /**
     * Places the child just below the view with ID prefixID, so below(child, header.getId())
     * stacks it under that header.
     */
    public final void below(ViewWrapper childView, int prefixID) {
        View childInternalView = childView.getView();
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) childInternalView.getLayoutParams();
        param.addRule(RelativeLayout.BELOW, prefixID);
        childInternalView.setLayoutParams(param);
    }

    /**
     * Unlike below, ALIGN_TOP lines up the child's top edge with the other view's top edge rather
     * than placing the child after that view.
     */
    public final void alignTopWith(ViewWrapper childView, int otherViewID) {
        View childInternalView = childView.getView();
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) childInternalView.getLayoutParams();
        param.addRule(RelativeLayout.ALIGN_TOP, otherViewID);
        childInternalView.setLayoutParams(param);
    }

    private static int decodeInt3(int A) {
        int[] B = new int[4];
        B[3] = A >> 24 & 0xff;
        B[2] = A >> 16 & 0xff;
        B[1] = A >> 8 & 0xff;
        B[0] = A & 0xff;

        // After the 0xff masks, only the low byte of this constant affects each output byte.
        for (int i = 0; i < B.length; i++) B[i] = B[i] ^ 0xb76a44f0;

        return (B[0] & 0xff) | ((B[1] & 0xff) << 8) | ((B[2] & 0xff) << 16) | ((B[3] & 0xff) << 24);
    }

    private static String decodeString3(String s) {
        StringBuilder sb = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                // The key cycles every four characters, and the fourth slot complements the char
                // instead of XORing it.
                case 0: sb.append((char) (cs[i] ^ 0x41bdd)); break;
                case 1: sb.append((char) (cs[i] ^ 0x5865effd)); break;
                case 2: sb.append((char) (cs[i] ^ 0x781d61fe)); break;
                default: sb.append((char) ~cs[i]);
            }
        }
        return sb.toString();
    }
}
