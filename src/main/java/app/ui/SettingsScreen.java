/*
 * Builds a scrolling screen of fifteen tappable cells, each an 80dp image over a label: a
 * three-by-two grid under a header with a back image, then a bold title, then a three-by-three
 * grid. onInit creates and positions every view. onShow attaches click handlers, then for each of
 * fifteen indexed keys reads a stored value, seeding it with NativeBridge.defaultValue when empty
 * and swapping the cell's image and label when it equals NativeBridge.matchValue. Tapping a cell
 * runs its showDetail method, which fills the shared DetailView and InfoPanel from the same key or
 * from native rn_714 text.
 */
package app.ui;

import android.graphics.Color;
import android.view.ViewGroup;

import app.helpers.StringUtils;

import app.download.BasePanel;
import app.download.widget.DetailView;
import app.download.FileIo;
import app.download.ImageWidget;
import app.download.Navigator;
import app.download.PrefsHelper;
import app.download.RelativeLayoutView;
import app.download.ScrollableView;
import app.download.TextWidget;
import app.download.ViewWrapper;

/**
 * Keeps every view in a public field so the tree built in onInit and the handlers set in onShow
 * reach the same instances. onShow dereferences fields such as item1 that only onInit assigns, so
 * it relies on onInit having run first on this instance. Index N ties together keyN, titleN,
 * infoN, footerKeyN, imgResN, one cell and showDetailN, so a change to one of these must be
 * matched in all the others.
 */
public class SettingsScreen extends BasePanel {

    static {
        // Runs once when the class is initialised, before any instance exists, so a native library
        // is loaded before rn_714, this class's native method, is first called. If loading throws,
        // class initialisation fails and no SettingsScreen can be created. The library name comes
        // from the outer decodeString, and intern() returns the pooled copy of that text.
        System.loadLibrary(decodeString("").intern());
    }

    /**
     * Top-level container handed to setLayout in onInit; it fills its parent in both directions
     * and holds only scrollView.
     */
    public RelativeLayoutView rootLayout;
    /**
     * Vertical scroller pinned to all four edges of rootLayout; bodyLayout is its single child, so
     * the header, both grids and the title scroll together.
     */
    public ScrollableView scrollView;
    /**
     * Relative container that places the header, upper grid, title and lower grid by view ids;
     * onInit sets only its width.
     */
    public RelativeLayoutView bodyLayout;
    /**
     * Header bar with id 1; sectionLayout's below rule names that id, so the upper grid starts
     * under this bar.
     */
    public RelativeLayoutView headerLayout;
    /**
     * Image in the header whose click handler, attached in onShow, calls closeScreen.
     */
    public ImageWidget backButton;
    /**
     * Bold black title with id 3768; it is placed below sectionLayout, and footerSection is placed
     * below it, so it separates the two grids.
     */
    public TextWidget titleText;

    /**
     * Container for item1 to item6, with id 1001; its children position each other through ids
     * 10001 to 10006.
     */
    public RelativeLayoutView sectionLayout;
    /**
     * First upper cell, id 10001, the anchor for item2 and for the second row; it shows key1's
     * state and opens showDetail1.
     */
    public RelativeLayoutView item1;
    public ImageWidget img1;
    public TextWidget txt1;

    /**
     * Cell with id 10002, right of item1; it shows key10's state and opens showDetail10.
     */
    public RelativeLayoutView item2;
    public ImageWidget img2;
    public TextWidget txt2;

    /**
     * Cell with id 10003, right of item2; it shows key11's state and opens showDetail11.
     */
    public RelativeLayoutView item3;
    public ImageWidget img3;
    public TextWidget txt3;

    /**
     * First cell of the upper grid's second row, id 10004, below item1; it shows key12's state and
     * opens showDetail12.
     */
    public RelativeLayoutView item4;
    public ImageWidget img4;
    public TextWidget txt4;

    /**
     * Cell with id 10005, right of item4 and below item2; it shows key13's state and opens
     * showDetail13.
     */
    public RelativeLayoutView item5;
    public ImageWidget img5;
    public TextWidget txt5;

    /**
     * Cell with id 10006, right of item5 and below item2; it shows key14's state and opens
     * showDetail14.
     */
    public RelativeLayoutView item6;
    public ImageWidget img6;
    public TextWidget txt6;

    /**
     * Lower grid container, stretched between bodyLayout's left and right edges and placed below
     * the title; it holds nine cells with ids 201 to 209.
     */
    public RelativeLayoutView footerSection;
    /**
     * A single 110dp cell with id 201 at the lower grid's top-left, built like every other cell;
     * it shows key2's state and opens showDetail2.
     */
    public RelativeLayoutView footerRow;
    public ImageWidget footerImage1;
    public TextWidget footerText1;

    /**
     * Cell with id 202, right of 201; it shows key3's state and opens showDetail3.
     */
    public RelativeLayoutView footerItem2;
    public ImageWidget footerImage2;
    public TextWidget footerText2;

    /**
     * Cell with id 203, right of 202, closing the first lower row; it shows key4's state and opens
     * showDetail4.
     */
    public RelativeLayoutView footerItem3;
    public ImageWidget footerImage3;
    public TextWidget footerText3;

    /**
     * Cell with id 204, below 201 and pinned to the left edge; it shows key5's state and opens
     * showDetail5.
     */
    public RelativeLayoutView footerItem4;
    public ImageWidget footerImage4;
    public TextWidget footerText4;

    /**
     * Cell with id 205, below 201 and right of 204; it shows key6's state and opens showDetail6.
     */
    public RelativeLayoutView footerItem5;
    public ImageWidget footerImage5;
    public TextWidget footerText5;

    /**
     * Cell with id 206, below 202 and right of 205; it shows key7's state and opens showDetail7.
     */
    public RelativeLayoutView footerItem6;
    public ImageWidget footerImage6;
    public TextWidget footerText6;

    /**
     * Cell with id 207, starting the third lower row below 204; it shows key8's state and opens
     * showDetail8.
     */
    public RelativeLayoutView footerItem7;
    public ImageWidget footerImage7;
    public TextWidget footerText7;

    /**
     * Cell with id 208, below 204 and right of 207; it shows key9's state and opens showDetail9.
     * Here and in footerItem9 the label field comes before the image field, and onInit adds them
     * in that same order.
     */
    public RelativeLayoutView footerItem8;
    public TextWidget footerText8;
    public ImageWidget footerImage8;

    /**
     * Cell with id 209, below 205 and right of 208, the last of the nine; it shows key15's state
     * and opens showDetail15.
     */
    public RelativeLayoutView footerItem9;
    public TextWidget footerText9;
    public ImageWidget footerImage9;
    /**
     * Panel whose headerLabel, bodyLabel and footerLabel every showDetail method overwrites; one
     * instance serves all fifteen cells, so it holds the texts from the most recent tap.
     */
    public InfoPanel sheetHolder;
    /**
     * Detail view reused by all fifteen showDetail methods; each call re-attaches sheetHolder and
     * passes the tapped cell to setContent.
     */
    public DetailView sheet;
    /**
     * Image id that replaces item1's starting image once key1 matches; it is computed by the outer
     * decodeInt when the instance is constructed.
     */
    public int imgRes1 = decodeInt(1445472544);
    /**
     * imgRes2 to imgRes9 go to footerImage1 to footerImage8 in onShow, in that order; imgRes10 to
     * imgRes14 go to img2 to img6, and imgRes15 goes to footerImage9.
     */
    public int imgRes2 = decodeInt(1445472547);
    public int imgRes3 = decodeInt(1445472546);
    public int imgRes4 = decodeInt(1445472549);
    public int imgRes5 = decodeInt(1445472548);
    public int imgRes6 = decodeInt(1445472551);
    public int imgRes7 = decodeInt(1445472550);
    public int imgRes8 = decodeInt(1445472569);
    public int imgRes9 = decodeInt(1445472568);
    public int imgRes10 = decodeInt(1445472571);
    public int imgRes11 = decodeInt(1445472570);
    public int imgRes12 = decodeInt(1445472573);
    public int imgRes13 = decodeInt(1445472572);
    public int imgRes14 = decodeInt(1445472575);
    public int imgRes15 = decodeInt(1445472574);

    /**
     * Creates every view first, then wires the tree from the top: root, scroller, body, header,
     * upper grid, title, lower grid. The below and rightOf rules name sibling ids, and some name
     * ids assigned later in this method; the title is placed below 1001 before sectionLayout
     * receives that id. The ids therefore hold the layout together, and renumbering one means
     * updating every rule that names it.
     */
    @Override
    public void onInit() {
        // The detail panel and view are built before any layout so every showDetail method finds
        // them assigned; nothing in onInit adds them to rootLayout.
        sheetHolder = new InfoPanel(this);
        sheet = new DetailView(this);
        // setLayout receives the new root in the same statement that stores it in the field, so
        // the field and the layout passed to BasePanel are one object.
        setLayout(rootLayout = new RelativeLayoutView(this));
        scrollView = new ScrollableView(this);
        bodyLayout = new RelativeLayoutView(this);
        headerLayout = new RelativeLayoutView(this);
        backButton = new ImageWidget(this);
        titleText = new TextWidget(this);
        sectionLayout = new RelativeLayoutView(this);
        item1 = new RelativeLayoutView(this);
        img1 = new ImageWidget(this);
        txt1 = new TextWidget(this);
        item2 = new RelativeLayoutView(this);
        img2 = new ImageWidget(this);
        txt2 = new TextWidget(this);
        item3 = new RelativeLayoutView(this);
        img3 = new ImageWidget(this);
        txt3 = new TextWidget(this);
        item4 = new RelativeLayoutView(this);
        img4 = new ImageWidget(this);
        txt4 = new TextWidget(this);
        item5 = new RelativeLayoutView(this);
        img5 = new ImageWidget(this);
        txt5 = new TextWidget(this);
        item6 = new RelativeLayoutView(this);
        img6 = new ImageWidget(this);
        txt6 = new TextWidget(this);
        footerSection = new RelativeLayoutView(this);
        footerRow = new RelativeLayoutView(this);
        footerImage1 = new ImageWidget(this);
        footerText1 = new TextWidget(this);
        footerItem2 = new RelativeLayoutView(this);
        footerImage2 = new ImageWidget(this);
        footerText2 = new TextWidget(this);
        footerItem3 = new RelativeLayoutView(this);
        footerImage3 = new ImageWidget(this);
        footerText3 = new TextWidget(this);
        footerItem4 = new RelativeLayoutView(this);
        footerImage4 = new ImageWidget(this);
        footerText4 = new TextWidget(this);
        footerItem5 = new RelativeLayoutView(this);
        footerImage5 = new ImageWidget(this);
        footerText5 = new TextWidget(this);
        footerItem6 = new RelativeLayoutView(this);
        footerImage6 = new ImageWidget(this);
        footerText6 = new TextWidget(this);
        footerItem7 = new RelativeLayoutView(this);
        footerImage7 = new ImageWidget(this);
        footerText7 = new TextWidget(this);
        footerItem8 = new RelativeLayoutView(this);
        footerText8 = new TextWidget(this);
        footerImage8 = new ImageWidget(this);
        footerItem9 = new RelativeLayoutView(this);
        footerText9 = new TextWidget(this);
        footerImage9 = new ImageWidget(this);

        // MATCH_PARENT is Android's constant for filling the parent; the root uses it for both
        // width and height.
        rootLayout.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        rootLayout.addComponent(scrollView);

        // Vertical scrolling lets content run past the screen: the header alone is 60dp, the upper
        // grid has 2 rows of 110dp and the lower grid 3 rows of 110dp, so 60 + 220 + 330 = 610dp
        // before the title is counted.
        scrollView.setVerticalScrollEnabled(true);
        rootLayout.alignParentTop(scrollView, true);
        rootLayout.alignParentBottom(scrollView, true);
        rootLayout.alignParentLeft(scrollView, true);
        rootLayout.alignParentRight(scrollView, true);
        // Negative ints passed to setBackgroundColor are packed ARGB values in Android's colour
        // format; the header later gets its own colour on top of this one.
        scrollView.setBackgroundColor(-8448);
        scrollView.addComponent(bodyLayout);
        // Only the width is tied to the parent; onInit sets no height for bodyLayout.
        bodyLayout.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // Header row with back button
        bodyLayout.addComponent(headerLayout);
        // The width argument -1 equals ViewGroup.LayoutParams.MATCH_PARENT; the height is a fixed
        // 60dp.
        headerLayout.setWidthDp(-1);
        headerLayout.setHeightDp(60);
        headerLayout.setBackgroundColor(-70500);
        // Id 1 is the id that sectionLayout's below rule refers to.
        headerLayout.setViewId(1);
        headerLayout.addComponent(backButton);
        backButton.setWidthDp(60);
        backButton.setHeightDp(60);
        headerLayout.alignParentRight(backButton, false);
        // The image id comes from the outer decodeInt, as does every image id set in onInit.
        backButton.setImageResource2(decodeInt(1445472563));
        // The back image is pinned to the header's left edge; at 60dp square it matches the bar's
        // 60dp height.
        headerLayout.alignParentLeft(backButton, true);

        // Title
        bodyLayout.addComponent(titleText);
        bodyLayout.alignParentRight(titleText, false);
        // 1001 is sectionLayout's id, so the title sits below the upper grid even though
        // bodyLayout receives it before sectionLayout.
        bodyLayout.below(titleText, 1001);
        bodyLayout.alignParentLeft(titleText, true);
        // The title text comes from the outer decodeString; intern() returns the pooled copy.
        titleText.setText2(decodeString("")
                .intern());
        titleText.setBold(true);
        titleText.setTextSize2(20);
        titleText.setTextColor2(Color.BLACK);
        // Id 3768 is the id that footerSection's below rule refers to.
        titleText.setViewId(3768);
        bodyLayout.addComponent(sectionLayout);
        sectionLayout.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Id 1 is the header, so the upper grid follows the header bar.
        bodyLayout.below(sectionLayout, 1);
        sectionLayout.setViewId(1001);
        sectionLayout.addComponent(item1);
        // Every cell in both grids is 110dp square and holds an 80dp image, which leaves 30dp of
        // the cell's height for the label beneath it.
        item1.setWidthDp(110);
        item1.setHeightDp(110);
        item1.setViewId(10001);
        item1.addComponent(img1);
        img1.setWidthDp(80);
        img1.setHeightDp(80);
        // The image is both centred and pinned to the cell's top, and the label is both centred
        // and pinned to the bottom; every cell repeats this pair of rules.
        item1.centerInParent(img1, true);
        img1.setImageResource2(decodeInt(1445472562));
        item1.alignParentTop(img1, true);
        item1.addComponent(txt1);
        txt1.setTextColor2(Color.BLACK);
        item1.alignParentBottom(txt1, true);
        // itemLabel is decoded once and reused as the starting label for all fifteen cells; onShow
        // replaces a cell's label only when its key matches.
        String itemLabel = decodeString("").intern();
        txt1.setText2(itemLabel);
        item1.centerInParent(txt1, true);

        sectionLayout.addComponent(item2);
        item2.setWidthDp(110);
        item2.setHeightDp(110);
        item2.setViewId(10002);
        // rightOf 10001 puts item2 beside item1, and item3 then chains off 10002; the id chain
        // decides the order within the row.
        sectionLayout.rightOf(item2, 10001);
        item2.addComponent(img2);
        img2.setWidthDp(80);
        img2.setHeightDp(80);
        item2.centerInParent(img2, true);
        img2.setImageResource2(decodeInt(1445472565));
        item2.alignParentTop(img2, true);
        item2.addComponent(txt2);
        txt2.setTextColor2(Color.BLACK);
        item2.alignParentBottom(txt2, true);
        txt2.setText2(itemLabel);
        item2.centerInParent(txt2, true);

        sectionLayout.addComponent(item3);
        item3.setWidthDp(110);
        item3.setHeightDp(110);
        item3.setViewId(10003);
        // Chaining off 10002 makes item3 the third column of the first row.
        sectionLayout.rightOf(item3, 10002);
        item3.addComponent(img3);
        img3.setWidthDp(80);
        img3.setHeightDp(80);
        item3.centerInParent(img3, true);
        img3.setImageResource2(decodeInt(1445472564));
        item3.alignParentTop(img3, true);
        item3.addComponent(txt3);
        txt3.setTextColor2(Color.BLACK);
        item3.alignParentBottom(txt3, true);
        txt3.setText2(itemLabel);
        item3.centerInParent(txt3, true);

        sectionLayout.addComponent(item4);
        item4.setWidthDp(110);
        item4.setHeightDp(110);
        item4.setViewId(10004);
        sectionLayout.rightOf(item4, 0);
        // below 10001 starts the second row under item1.
        sectionLayout.below(item4, 10001);
        item4.addComponent(img4);
        img4.setWidthDp(80);
        img4.setHeightDp(80);
        item4.centerInParent(img4, true);
        img4.setImageResource2(decodeInt(1445472567));
        item4.alignParentTop(img4, true);
        item4.addComponent(txt4);
        txt4.setTextColor2(Color.BLACK);
        item4.alignParentBottom(txt4, true);
        txt4.setText2(itemLabel);
        item4.centerInParent(txt4, true);

        sectionLayout.addComponent(item5);
        item5.setWidthDp(110);
        item5.setHeightDp(110);
        item5.setViewId(10005);
        sectionLayout.rightOf(item5, 10004);
        // item5 takes its column from item4 and its row from item2, which places it in the middle
        // of the second row.
        sectionLayout.below(item5, 10002);
        item5.addComponent(img5);
        img5.setWidthDp(80);
        img5.setHeightDp(80);
        item5.centerInParent(img5, true);
        img5.setImageResource2(decodeInt(1445472566));
        item5.alignParentTop(img5, true);
        item5.addComponent(txt5);
        txt5.setTextColor2(Color.BLACK);
        item5.alignParentBottom(txt5, true);
        txt5.setText2(itemLabel);
        item5.centerInParent(txt5, true);

        sectionLayout.addComponent(item6);
        item6.setWidthDp(110);
        item6.setHeightDp(110);
        item6.setViewId(10006);
        sectionLayout.rightOf(item6, 10005);
        // item6 uses item2, not item3, as its row anchor; this still puts it in the second row
        // because every first-row cell is 110dp tall.
        sectionLayout.below(item6, 10002);
        item6.addComponent(img6);
        img6.setWidthDp(80);
        img6.setHeightDp(80);
        item6.centerInParent(img6, true);
        img6.setImageResource2(decodeInt(1445472521));
        item6.alignParentTop(img6, true);
        item6.addComponent(txt6);
        txt6.setTextColor2(Color.BLACK);
        item6.alignParentBottom(txt6, true);
        txt6.setText2(itemLabel);
        item6.centerInParent(txt6, true);
        // footerSection is added after sectionLayout, but its below 3768 rule places it after the
        // title.
        bodyLayout.addComponent(footerSection);
        bodyLayout.alignParentLeft(footerSection, true);
        bodyLayout.alignParentRight(footerSection, true);
        // 3768 is titleText's id, so the lower grid follows the title.
        bodyLayout.below(footerSection, 3768);
        footerSection.addComponent(footerRow);
        footerRow.setWidthDp(110);
        // Ids 201 to 209 are used only among footerSection's children; rows chain down from 201
        // and columns from the previous cell's id.
        footerRow.setViewId(201);
        footerRow.setHeightDp(110);
        footerSection.alignParentRight(footerRow, false);
        footerSection.rightOf(footerRow, 1);
        // Each of the three first-row cells is pinned to footerSection's top.
        footerSection.alignParentTop(footerRow, true);
        footerRow.addComponent(footerImage1);
        footerImage1.setWidthDp(80);
        footerImage1.setHeightDp(80);
        footerRow.centerInParent(footerImage1, true);
        footerImage1.setImageResource2(decodeInt(1445472520));
        footerRow.alignParentTop(footerImage1, true);
        footerRow.addComponent(footerText1);
        footerText1.setTextColor2(Color.BLACK);
        footerRow.alignParentBottom(footerText1, true);
        footerText1.setText2(itemLabel);
        footerRow.centerInParent(footerText1, true);

        footerSection.addComponent(footerItem2);
        footerItem2.setWidthDp(110);
        footerItem2.setHeightDp(110);
        footerSection.alignParentRight(footerItem2, false);
        // Second cell of the first lower row, next to 201.
        footerSection.rightOf(footerItem2, 201);
        footerSection.alignParentTop(footerItem2, true);
        footerItem2.setViewId(202);
        footerItem2.addComponent(footerImage2);
        footerImage2.setWidthDp(80);
        footerImage2.setHeightDp(80);
        footerItem2.centerInParent(footerImage2, true);
        footerImage2.setImageResource2(decodeInt(1445472523));
        footerItem2.alignParentTop(footerImage2, true);
        footerItem2.addComponent(footerText2);
        footerText2.setTextColor2(Color.BLACK);
        footerItem2.alignParentBottom(footerText2, true);
        footerText2.setText2(itemLabel);
        footerItem2.centerInParent(footerText2, true);

        footerSection.addComponent(footerItem3);
        footerItem3.setWidthDp(110);
        footerItem3.setHeightDp(110);
        footerSection.alignParentRight(footerItem3, false);
        // Chaining off 202 makes this the third column of the first lower row.
        footerSection.rightOf(footerItem3, 202);
        footerSection.alignParentTop(footerItem3, true);
        footerItem3.setViewId(203);
        footerItem3.addComponent(footerImage3);
        footerImage3.setWidthDp(80);
        footerImage3.setHeightDp(80);
        footerItem3.centerInParent(footerImage3, true);
        footerImage3.setImageResource2(decodeInt(1445472522));
        footerItem3.alignParentTop(footerImage3, true);
        footerItem3.addComponent(footerText3);
        footerText3.setTextColor2(Color.BLACK);
        footerItem3.alignParentBottom(footerText3, true);
        footerText3.setText2(itemLabel);
        footerItem3.centerInParent(footerText3, true);

        footerSection.addComponent(footerItem4);
        footerItem4.setWidthDp(110);
        footerItem4.setHeightDp(110);
        // The second lower row starts below 201 and is pinned to the left edge rather than to a
        // neighbour's id.
        footerSection.below(footerItem4, 201);
        footerSection.alignParentTop(footerItem4, false);
        footerItem4.setViewId(204);
        footerSection.alignParentLeft(footerItem4, true);
        footerItem4.addComponent(footerImage4);
        footerImage4.setWidthDp(80);
        footerImage4.setHeightDp(80);
        footerItem4.centerInParent(footerImage4, true);
        footerImage4.setImageResource2(decodeInt(1445472525));
        footerItem4.alignParentTop(footerImage4, true);
        footerItem4.addComponent(footerText4);
        footerText4.setTextColor2(Color.BLACK);
        footerItem4.alignParentBottom(footerText4, true);
        footerText4.setText2(itemLabel);
        footerItem4.centerInParent(footerText4, true);

        footerSection.addComponent(footerItem5);
        footerItem5.setWidthDp(110);
        footerItem5.setHeightDp(110);
        footerSection.below(footerItem5, 201);
        footerSection.alignParentTop(footerItem5, false);
        footerItem5.setViewId(205);
        // Below 201 yet right of 204: as with item5, the row and the column come from different
        // anchors.
        footerSection.rightOf(footerItem5, 204);
        footerItem5.addComponent(footerImage5);
        footerImage5.setWidthDp(80);
        footerImage5.setHeightDp(80);
        footerItem5.centerInParent(footerImage5, true);
        footerImage5.setImageResource2(decodeInt(1445472524));
        footerItem5.alignParentTop(footerImage5, true);
        footerItem5.addComponent(footerText5);
        footerText5.setTextColor2(Color.BLACK);
        footerItem5.alignParentBottom(footerText5, true);
        footerText5.setText2(itemLabel);
        footerItem5.centerInParent(footerText5, true);

        footerSection.addComponent(footerItem6);
        footerItem6.setWidthDp(110);
        footerItem6.setHeightDp(110);
        // Below 202 and right of 205 gives the third column of row two; since all first-row cells
        // are 110dp tall, any of them works as the row anchor.
        footerSection.below(footerItem6, 202);
        footerSection.alignParentTop(footerItem6, false);
        footerItem6.setViewId(206);
        footerSection.rightOf(footerItem6, 205);
        footerItem6.addComponent(footerImage6);
        footerImage6.setWidthDp(80);
        footerImage6.setHeightDp(80);
        footerItem6.centerInParent(footerImage6, true);
        footerImage6.setImageResource2(decodeInt(1445472527));
        footerItem6.alignParentTop(footerImage6, true);
        footerItem6.addComponent(footerText6);
        footerText6.setTextColor2(Color.BLACK);
        footerItem6.alignParentBottom(footerText6, true);
        footerText6.setText2(itemLabel);
        footerItem6.centerInParent(footerText6, true);

        footerSection.addComponent(footerItem7);
        footerItem7.setWidthDp(110);
        footerItem7.setHeightDp(110);
        // The third lower row starts below 204; this cell gets no column rule.
        footerSection.below(footerItem7, 204);
        footerItem7.setViewId(207);
        footerItem7.addComponent(footerImage7);
        footerImage7.setWidthDp(80);
        footerImage7.setHeightDp(80);
        footerItem7.centerInParent(footerImage7, true);
        footerImage7.setImageResource2(decodeInt(1445472526));
        footerItem7.alignParentTop(footerImage7, true);
        footerItem7.addComponent(footerText7);
        footerText7.setTextColor2(Color.BLACK);
        footerItem7.alignParentBottom(footerText7, true);
        footerText7.setText2(itemLabel);
        footerItem7.centerInParent(footerText7, true);

        footerSection.addComponent(footerItem8);
        footerItem8.setWidthDp(110);
        footerItem8.setHeightDp(110);
        // Below 204 and right of 207, the middle of the third lower row.
        footerSection.below(footerItem8, 204);
        footerSection.alignParentTop(footerItem8, false);
        footerItem8.setViewId(208);
        footerSection.rightOf(footerItem8, 207);
        // The label is added before the image in this cell and the next; each still receives the
        // same alignment rules as in the other cells.
        footerItem8.addComponent(footerText8);
        footerText8.setTextColor2(Color.BLACK);
        footerItem8.alignParentBottom(footerText8, true);
        footerText8.setText2(itemLabel);
        footerItem8.centerInParent(footerText8, true);
        footerItem8.addComponent(footerImage8);
        footerImage8.setWidthDp(80);
        footerImage8.setHeightDp(80);
        footerItem8.centerInParent(footerImage8, true);
        footerImage8.setImageResource2(decodeInt(1445472513));
        footerItem8.alignParentTop(footerImage8, true);

        footerSection.addComponent(footerItem9);
        footerItem9.setWidthDp(110);
        footerItem9.setHeightDp(110);
        // Below 205 and right of 208, completing the three-by-three lower grid.
        footerSection.below(footerItem9, 205);
        footerSection.alignParentTop(footerItem9, false);
        footerItem9.setViewId(209);
        footerSection.rightOf(footerItem9, 208);
        footerItem9.addComponent(footerText9);
        footerText9.setTextColor2(Color.BLACK);
        footerItem9.alignParentBottom(footerText9, true);
        footerText9.setText2(itemLabel);
        footerItem9.centerInParent(footerText9, true);
        footerItem9.addComponent(footerImage9);
        footerImage9.setWidthDp(80);
        footerImage9.setHeightDp(80);
        footerItem9.centerInParent(footerImage9, true);
        footerImage9.setImageResource2(decodeInt(1445472512));
        footerItem9.alignParentTop(footerImage9, true);
    }

    /**
     * Attaches fifteen cell handlers plus the back handler, calls Navigator.showSystemBars with
     * false, then syncs each of the fifteen keys with storage. Storage is read again on every
     * call, so a value written elsewhere shows up on the next onShow; no branch here reverts a
     * cell that has already been switched to its matched image and title.
     */
    @Override
    public void onShow() {
        // Each cell is made clickable before its listener is attached; item1 dispatches to
        // showDetail1, the detail for key1.
        item1.setClickable(true);
        item1.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                // dispatch is the ViewWrapper.ClickListener callback; it only forwards to the
                // outer method, which works on this screen's fields.
                showDetail1();
            }

            // This listener carries its own decodeInt and decodeString; inside its body an
            // unqualified call resolves to these, not to the outer class's methods, so code moved
            // into dispatch would decode with different keys.
            private static int decodeInt(int x) {
                int[] b = new int[4];
                b[3] = x >> 24 & 255;
                b[2] = x >> 16 & 255;
                b[1] = x >> 8 & 255;
                b[0] = x & 255;
                // Only the low byte of k, 0x66, reaches the result, because the return masks each
                // entry with 255 before reassembling.
                int k = 0xcfa2a166;
                for (int i = 0; i < b.length; i++) {
                    b[i] = b[i] ^ k;
                }
                // + acts like | here because the four masked bytes occupy separate bit ranges;
                // when b[3] is 0x80 or more, the shift sets the sign bit and the result is
                // negative.
                return (b[0] & 255) + ((b[1] & 255) << 8) + ((b[2] & 255) << 16) + ((b[3] & 255) << 24);
            }

            // Same four-step cycle as the outer decodeString, with this copy's keys; the cast to
            // char keeps only each key's low 16 bits, here 0xbde0, 0xeec4 and 0xe213.
            private static String decodeString(String input) {
                StringBuilder builder = new StringBuilder();
                char[] chars = input.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    char ch = chars[i];
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (ch ^ 0x3bde0));
                            break;
                        case 1:
                            builder.append((char) (ch ^ 0x5847eec4));
                            break;
                        case 2:
                            builder.append((char) (ch ^ 0xfa4e213));
                            break;
                        default:
                            // Positions 3, 7, 11 and so on are complemented instead of XORed; ~ch
                            // widens to int, and the cast back to char gives 0xFFFF minus ch, so
                            // 0x0041 becomes 0xFFBE.
                            builder.append((char) ~ch);
                            break;
                    }
                }
                return builder.toString();
            }
        });
        // footerRow dispatches to showDetail2, the detail for key2.
        footerRow.setClickable(true);
        footerRow.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                showDetail2();
            }

            // Only the low byte 0x4c of k affects this copy's result; its string keys reduce to
            // 0x8a92, 0xc526 and 0x4dc5 after the char cast.
            private static int decodeInt(int x) {
                int[] b = new int[4];
                b[3] = x >> 24 & 255;
                b[2] = x >> 16 & 255;
                b[1] = x >> 8 & 255;
                b[0] = x & 255;
                int k = 0x653a64c;
                for (int i = 0; i < b.length; i++) {
                    b[i] = b[i] ^ k;
                }
                return (b[0] & 255) + ((b[1] & 255) << 8) + ((b[2] & 255) << 16) + ((b[3] & 255) << 24);
            }

            private static String decodeString(String input) {
                StringBuilder builder = new StringBuilder();
                char[] chars = input.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    char ch = chars[i];
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (ch ^ 0x28a92));
                            break;
                        case 1:
                            builder.append((char) (ch ^ 0x56afc526));
                            break;
                        case 2:
                            builder.append((char) (ch ^ 0x7a644dc5));
                            break;
                        default:
                            builder.append((char) ~ch);
                            break;
                    }
                }
                return builder.toString();
            }
        });
        // footerItem2 dispatches to showDetail3, so each lower cell's handler number is one higher
        // than the cell's own number.
        footerItem2.setClickable(true);
        footerItem2.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                showDetail3();
            }

            // Effective int key 0x0d; the string keys reduce to 0x95b9, 0x7d6a and 0x17c4.
            private static int decodeInt(int x) {
                int[] b = new int[4];
                b[3] = x >> 24 & 255;
                b[2] = x >> 16 & 255;
                b[1] = x >> 8 & 255;
                b[0] = x & 255;
                int k = 0xd57fc90d;
                for (int i = 0; i < b.length; i++) {
                    b[i] = b[i] ^ k;
                }
                return (b[0] & 255) + ((b[1] & 255) << 8) + ((b[2] & 255) << 16) + ((b[3] & 255) << 24);
            }

            private static String decodeString(String input) {
                StringBuilder builder = new StringBuilder();
                char[] chars = input.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    char ch = chars[i];
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (ch ^ 0x395b9));
                            break;
                        case 1:
                            builder.append((char) (ch ^ 0x58397d6a));
                            break;
                        case 2:
                            builder.append((char) (ch ^ 0xdb1017c4));
                            break;
                        default:
                            builder.append((char) ~ch);
                            break;
                    }
                }
                return builder.toString();
            }
        });
        // footerItem3 dispatches to showDetail4, for key4.
        footerItem3.setClickable(true);
        footerItem3.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                showDetail4();
            }

            // Effective int key 0x9d; the string keys reduce to 0xa3e6, 0xa957 and 0x4486.
            private static int decodeInt(int x) {
                int[] b = new int[4];
                b[3] = x >> 24 & 255;
                b[2] = x >> 16 & 255;
                b[1] = x >> 8 & 255;
                b[0] = x & 255;
                int k = 0x311f59d;
                for (int i = 0; i < b.length; i++) {
                    b[i] = b[i] ^ k;
                }
                return (b[0] & 255) + ((b[1] & 255) << 8) + ((b[2] & 255) << 16) + ((b[3] & 255) << 24);
            }

            private static String decodeString(String input) {
                StringBuilder builder = new StringBuilder();
                char[] chars = input.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    char ch = chars[i];
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (ch ^ 0x1a3e6));
                            break;
                        case 1:
                            builder.append((char) (ch ^ 0x565ba957));
                            break;
                        case 2:
                            builder.append((char) (ch ^ 0xee954486));
                            break;
                        default:
                            builder.append((char) ~ch);
                            break;
                    }
                }
                return builder.toString();
            }
        });
        // footerItem4 dispatches to showDetail5, for key5.
        footerItem4.setClickable(true);
        footerItem4.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                showDetail5();
            }

            // Effective int key 0x52; the string keys reduce to 0xd97f, 0x40e9 and 0x4657.
            private static int decodeInt(int x) {
                int[] b = new int[4];
                b[3] = x >> 24 & 255;
                b[2] = x >> 16 & 255;
                b[1] = x >> 8 & 255;
                b[0] = x & 255;
                int k = 0x6cbda552;
                for (int i = 0; i < b.length; i++) {
                    b[i] = b[i] ^ k;
                }
                return (b[0] & 255) + ((b[1] & 255) << 8) + ((b[2] & 255) << 16) + ((b[3] & 255) << 24);
            }

            private static String decodeString(String input) {
                StringBuilder builder = new StringBuilder();
                char[] chars = input.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    char ch = chars[i];
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (ch ^ 0x5d97f));
                            break;
                        case 1:
                            builder.append((char) (ch ^ 0x5a3440e9));
                            break;
                        case 2:
                            builder.append((char) (ch ^ 0x3a574657));
                            break;
                        default:
                            builder.append((char) ~ch);
                            break;
                    }
                }
                return builder.toString();
            }
        });
        // footerItem5 dispatches to showDetail6, for key6.
        footerItem5.setClickable(true);
        footerItem5.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                showDetail6();
            }

            // Effective int key 0x74; the string keys reduce to 0x5dc9, 0x88ec and 0xb9a1.
            private static int decodeInt(int x) {
                int[] b = new int[4];
                b[3] = x >> 24 & 255;
                b[2] = x >> 16 & 255;
                b[1] = x >> 8 & 255;
                b[0] = x & 255;
                int k = 0x5fb35274;
                for (int i = 0; i < b.length; i++) {
                    b[i] = b[i] ^ k;
                }
                return (b[0] & 255) + ((b[1] & 255) << 8) + ((b[2] & 255) << 16) + ((b[3] & 255) << 24);
            }

            private static String decodeString(String input) {
                StringBuilder builder = new StringBuilder();
                char[] chars = input.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    char ch = chars[i];
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (ch ^ 0x35dc9));
                            break;
                        case 1:
                            builder.append((char) (ch ^ 0x582988ec));
                            break;
                        case 2:
                            builder.append((char) (ch ^ 0x4f02b9a1));
                            break;
                        default:
                            builder.append((char) ~ch);
                            break;
                    }
                }
                return builder.toString();
            }
        });
        // footerItem6 dispatches to showDetail7, for key7.
        footerItem6.setClickable(true);
        footerItem6.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                showDetail7();
            }

            // Effective int key 0x3e; the string keys reduce to 0xb98a, 0x0ae1 and 0x3fa0.
            private static int decodeInt(int x) {
                int[] b = new int[4];
                b[3] = x >> 24 & 255;
                b[2] = x >> 16 & 255;
                b[1] = x >> 8 & 255;
                b[0] = x & 255;
                int k = 0x1fc59d3e;
                for (int i = 0; i < b.length; i++) {
                    b[i] = b[i] ^ k;
                }
                return (b[0] & 255) + ((b[1] & 255) << 8) + ((b[2] & 255) << 16) + ((b[3] & 255) << 24);
            }

            private static String decodeString(String input) {
                StringBuilder builder = new StringBuilder();
                char[] chars = input.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    char ch = chars[i];
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (ch ^ 0x5b98a));
                            break;
                        case 1:
                            builder.append((char) (ch ^ 0x5a270ae1));
                            break;
                        case 2:
                            builder.append((char) (ch ^ 0x87a3fa0));
                            break;
                        default:
                            builder.append((char) ~ch);
                            break;
                    }
                }
                return builder.toString();
            }
        });
        // footerItem7 dispatches to showDetail8, for key8.
        footerItem7.setClickable(true);
        footerItem7.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                showDetail8();
            }

            // Effective int key 0xc1; the string keys reduce to 0x4b15, 0xbee9 and 0x27e8.
            private static int decodeInt(int x) {
                int[] b = new int[4];
                b[3] = x >> 24 & 255;
                b[2] = x >> 16 & 255;
                b[1] = x >> 8 & 255;
                b[0] = x & 255;
                int k = 0x92828fc1;
                for (int i = 0; i < b.length; i++) {
                    b[i] = b[i] ^ k;
                }
                return (b[0] & 255) + ((b[1] & 255) << 8) + ((b[2] & 255) << 16) + ((b[3] & 255) << 24);
            }

            private static String decodeString(String input) {
                StringBuilder builder = new StringBuilder();
                char[] chars = input.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    char ch = chars[i];
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (ch ^ 0x34b15));
                            break;
                        case 1:
                            builder.append((char) (ch ^ 0x581dbee9));
                            break;
                        case 2:
                            builder.append((char) (ch ^ 0x1daf27e8));
                            break;
                        default:
                            builder.append((char) ~ch);
                            break;
                    }
                }
                return builder.toString();
            }
        });
        // footerItem8 dispatches to showDetail9, for key9.
        footerItem8.setClickable(true);
        footerItem8.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                showDetail9();
            }

            // Effective int key 0x2f; the string keys reduce to 0xb4a7, 0xcb30 and 0x2caf.
            private static int decodeInt(int x) {
                int[] b = new int[4];
                b[3] = x >> 24 & 255;
                b[2] = x >> 16 & 255;
                b[1] = x >> 8 & 255;
                b[0] = x & 255;
                int k = 0x9cbdb12f;
                for (int i = 0; i < b.length; i++) {
                    b[i] = b[i] ^ k;
                }
                return (b[0] & 255) + ((b[1] & 255) << 8) + ((b[2] & 255) << 16) + ((b[3] & 255) << 24);
            }

            private static String decodeString(String input) {
                StringBuilder builder = new StringBuilder();
                char[] chars = input.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    char ch = chars[i];
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (ch ^ 0x4b4a7));
                            break;
                        case 1:
                            builder.append((char) (ch ^ 0x59c5cb30));
                            break;
                        case 2:
                            builder.append((char) (ch ^ 0x6d872caf));
                            break;
                        default:
                            builder.append((char) ~ch);
                            break;
                    }
                }
                return builder.toString();
            }
        });
        // The upper cells after item1 map to showDetail10 through showDetail14 in order, so the
        // number in a showDetail name is the key index, not the cell's position on screen.
        item2.setClickable(true);
        item2.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                showDetail10();
            }

            // Effective int key 0x63; the string keys reduce to 0x3ea1, 0xfb02 and 0xdd60.
            private static int decodeInt(int x) {
                int[] b = new int[4];
                b[3] = x >> 24 & 255;
                b[2] = x >> 16 & 255;
                b[1] = x >> 8 & 255;
                b[0] = x & 255;
                int k = 0xe88eb263;
                for (int i = 0; i < b.length; i++) {
                    b[i] = b[i] ^ k;
                }
                return (b[0] & 255) + ((b[1] & 255) << 8) + ((b[2] & 255) << 16) + ((b[3] & 255) << 24);
            }

            private static String decodeString(String input) {
                StringBuilder builder = new StringBuilder();
                char[] chars = input.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    char ch = chars[i];
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (ch ^ 0x23ea1));
                            break;
                        case 1:
                            builder.append((char) (ch ^ 0x5693fb02));
                            break;
                        case 2:
                            builder.append((char) (ch ^ 0x13e4dd60));
                            break;
                        default:
                            builder.append((char) ~ch);
                            break;
                    }
                }
                return builder.toString();
            }
        });
        // item3 dispatches to showDetail11, for key11.
        item3.setClickable(true);
        item3.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                showDetail11();
            }

            // Effective int key 0x52, the same low byte as footerItem4's copy; the string keys
            // reduce to 0xba58, 0xcd44 and 0x2fa7.
            private static int decodeInt(int x) {
                int[] b = new int[4];
                b[3] = x >> 24 & 255;
                b[2] = x >> 16 & 255;
                b[1] = x >> 8 & 255;
                b[0] = x & 255;
                int k = 0x9fa41652;
                for (int i = 0; i < b.length; i++) {
                    b[i] = b[i] ^ k;
                }
                return (b[0] & 255) + ((b[1] & 255) << 8) + ((b[2] & 255) << 16) + ((b[3] & 255) << 24);
            }

            private static String decodeString(String input) {
                StringBuilder builder = new StringBuilder();
                char[] chars = input.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    char ch = chars[i];
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (ch ^ 0x2ba58));
                            break;
                        case 1:
                            builder.append((char) (ch ^ 0x56becd44));
                            break;
                        case 2:
                            builder.append((char) (ch ^ 0xaf3a2fa7));
                            break;
                        default:
                            builder.append((char) ~ch);
                            break;
                    }
                }
                return builder.toString();
            }
        });
        // item4 dispatches to showDetail12, for key12.
        item4.setClickable(true);
        item4.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                showDetail12();
            }

            // Effective int key 0x89; the string keys reduce to 0x4312, 0x0a82 and 0x0b3a.
            private static int decodeInt(int x) {
                int[] b = new int[4];
                b[3] = x >> 24 & 255;
                b[2] = x >> 16 & 255;
                b[1] = x >> 8 & 255;
                b[0] = x & 255;
                int k = 0xa5b82389;
                for (int i = 0; i < b.length; i++) {
                    b[i] = b[i] ^ k;
                }
                return (b[0] & 255) + ((b[1] & 255) << 8) + ((b[2] & 255) << 16) + ((b[3] & 255) << 24);
            }

            private static String decodeString(String input) {
                StringBuilder builder = new StringBuilder();
                char[] chars = input.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    char ch = chars[i];
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (ch ^ 0x44312));
                            break;
                        case 1:
                            builder.append((char) (ch ^ 0x58740a82));
                            break;
                        case 2:
                            builder.append((char) (ch ^ 0x87970b3a));
                            break;
                        default:
                            builder.append((char) ~ch);
                            break;
                    }
                }
                return builder.toString();
            }
        });
        // item5 dispatches to showDetail13, for key13.
        item5.setClickable(true);
        item5.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                showDetail13();
            }

            // Effective int key 0x4d; the string keys reduce to 0xc6a4, 0xbd11 and 0xaad2.
            private static int decodeInt(int x) {
                int[] b = new int[4];
                b[3] = x >> 24 & 255;
                b[2] = x >> 16 & 255;
                b[1] = x >> 8 & 255;
                b[0] = x & 255;
                int k = 0x6cd7174d;
                for (int i = 0; i < b.length; i++) {
                    b[i] = b[i] ^ k;
                }
                return (b[0] & 255) + ((b[1] & 255) << 8) + ((b[2] & 255) << 16) + ((b[3] & 255) << 24);
            }

            private static String decodeString(String input) {
                StringBuilder builder = new StringBuilder();
                char[] chars = input.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    char ch = chars[i];
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (ch ^ 0x2c6a4));
                            break;
                        case 1:
                            builder.append((char) (ch ^ 0x56c9bd11));
                            break;
                        case 2:
                            builder.append((char) (ch ^ 0xdf1caad2));
                            break;
                        default:
                            builder.append((char) ~ch);
                            break;
                    }
                }
                return builder.toString();
            }
        });
        // item6 dispatches to showDetail14, for key14.
        item6.setClickable(true);
        item6.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                showDetail14();
            }

            // Effective int key 0x62; the string keys reduce to 0x25a5, 0xe2f3 and 0xd6e7.
            private static int decodeInt(int x) {
                int[] b = new int[4];
                b[3] = x >> 24 & 255;
                b[2] = x >> 16 & 255;
                b[1] = x >> 8 & 255;
                b[0] = x & 255;
                int k = 0xd156a562;
                for (int i = 0; i < b.length; i++) {
                    b[i] = b[i] ^ k;
                }
                return (b[0] & 255) + ((b[1] & 255) << 8) + ((b[2] & 255) << 16) + ((b[3] & 255) << 24);
            }

            private static String decodeString(String input) {
                StringBuilder builder = new StringBuilder();
                char[] chars = input.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    char ch = chars[i];
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (ch ^ 0x225a5));
                            break;
                        case 1:
                            builder.append((char) (ch ^ 0x5690e2f3));
                            break;
                        case 2:
                            builder.append((char) (ch ^ 0x1079d6e7));
                            break;
                        default:
                            builder.append((char) ~ch);
                            break;
                    }
                }
                return builder.toString();
            }
        });
        // footerItem9 dispatches to showDetail15, the last index, so it breaks the one-behind
        // pattern of the other lower cells.
        footerItem9.setClickable(true);
        footerItem9.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                showDetail15();
            }

            // Effective int key 0x69; the string keys reduce to 0xe707, 0x1981 and 0xb49f.
            private static int decodeInt(int x) {
                int[] b = new int[4];
                b[3] = x >> 24 & 255;
                b[2] = x >> 16 & 255;
                b[1] = x >> 8 & 255;
                b[0] = x & 255;
                int k = 0x6573669;
                for (int i = 0; i < b.length; i++) {
                    b[i] = b[i] ^ k;
                }
                return (b[0] & 255) + ((b[1] & 255) << 8) + ((b[2] & 255) << 16) + ((b[3] & 255) << 24);
            }

            private static String decodeString(String input) {
                StringBuilder builder = new StringBuilder();
                char[] chars = input.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    char ch = chars[i];
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (ch ^ 0x3e707));
                            break;
                        case 1:
                            builder.append((char) (ch ^ 0x58561981));
                            break;
                        case 2:
                            builder.append((char) (ch ^ 0x42ffb49f));
                            break;
                        default:
                            builder.append((char) ~ch);
                            break;
                    }
                }
                return builder.toString();
            }
        });
        // The back image is the only handler that does not open the sheet; it calls closeScreen.
        backButton.setClickable(true);
        backButton.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                closeScreen();
            }

            // Effective int key 0x1a; the string keys reduce to 0xc23b, 0xc686 and 0x3cc9.
            private static int decodeInt(int x) {
                int[] b = new int[4];
                b[3] = x >> 24 & 255;
                b[2] = x >> 16 & 255;
                b[1] = x >> 8 & 255;
                b[0] = x & 255;
                int k = 0x5eaed81a;
                for (int i = 0; i < b.length; i++) {
                    b[i] = b[i] ^ k;
                }
                return (b[0] & 255) + ((b[1] & 255) << 8) + ((b[2] & 255) << 16) + ((b[3] & 255) << 24);
            }

            private static String decodeString(String input) {
                StringBuilder builder = new StringBuilder();
                char[] chars = input.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    char ch = chars[i];
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (ch ^ 0x4c23b));
                            break;
                        case 1:
                            builder.append((char) (ch ^ 0x59d0c686));
                            break;
                        case 2:
                            builder.append((char) (ch ^ 0x79953cc9));
                            break;
                        default:
                            builder.append((char) ~ch);
                            break;
                    }
                }
                return builder.toString();
            }
        });

        // Called with false on every onShow, before the storage sync; what it changes is decided
        // inside Navigator.
        Navigator.showSystemBars(this, false);

        // For each item: if a stored value exists, mark it when it matches; otherwise store the default value.
        String path = PrefsHelper.dataPrefix(this) + NativeBridge.key1();
        // fallback is the default passed to FileIo.readValue for every key read in this method;
        // its text comes from the outer decodeString.
        String fallback = decodeString("").intern();
        // A value counts as present when it differs from the empty literal; the inner test calls
        // readValue on the same key again, so each present key is read twice.
        if (StringUtils.notEquals(FileIo.readValue(path, fallback), "")) {
            // Only an exact match with NativeBridge.matchValue changes the cell; any other
            // non-empty value leaves the starting image and itemLabel that onInit set.
            if (StringUtils.equals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key1(), fallback), NativeBridge.matchValue())) {
                // imgRes1 and title1 replace item1's starting image and label; nothing in onShow
                // restores them afterwards.
                img1.setImageResource2(imgRes1);
                txt1.setText2(NativeBridge.title1());
            }
        } else {
            // Seeding happens only when the read equals the empty literal, and this pass does not
            // check again afterwards. If defaultValue equals matchValue, the first onShow writes
            // it without changing the cell, and the cell switches on the following onShow.
            FileIo.writeValue(PrefsHelper.dataPrefix(this) + NativeBridge.key1(), NativeBridge.defaultValue());
        }

        // key2 to key9 drive footerImage1 to footerImage8, each cell one number lower than its
        // key, so check which cell a block updates before editing it.
        if (StringUtils.notEquals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key2(), fallback), "")) {
            if (StringUtils.equals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key2(), fallback), NativeBridge.matchValue())) {
                footerImage1.setImageResource2(imgRes2);
                footerText1.setText2(NativeBridge.title2());
            }
        } else {
            FileIo.writeValue(PrefsHelper.dataPrefix(this) + NativeBridge.key2(), NativeBridge.defaultValue());
        }

        // key3 updates footerImage2 and footerText2, the lower grid's second cell.
        if (StringUtils.notEquals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key3(), fallback), "")) {
            if (StringUtils.equals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key3(), fallback), NativeBridge.matchValue())) {
                footerImage2.setImageResource2(imgRes3);
                footerText2.setText2(NativeBridge.title3());
            }
        } else {
            FileIo.writeValue(PrefsHelper.dataPrefix(this) + NativeBridge.key3(), NativeBridge.defaultValue());
        }

        if (StringUtils.notEquals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key4(), fallback), "")) {
            if (StringUtils.equals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key4(), fallback), NativeBridge.matchValue())) {
                footerImage3.setImageResource2(imgRes4);
                footerText3.setText2(NativeBridge.title4());
            }
        } else {
            FileIo.writeValue(PrefsHelper.dataPrefix(this) + NativeBridge.key4(), NativeBridge.defaultValue());
        }

        // key5 updates footerImage4, the first cell of the lower grid's second row.
        if (StringUtils.notEquals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key5(), fallback), "")) {
            if (StringUtils.equals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key5(), fallback), NativeBridge.matchValue())) {
                footerImage4.setImageResource2(imgRes5);
                footerText4.setText2(NativeBridge.title5());
            }
        } else {
            FileIo.writeValue(PrefsHelper.dataPrefix(this) + NativeBridge.key5(), NativeBridge.defaultValue());
        }

        if (StringUtils.notEquals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key6(), fallback), "")) {
            if (StringUtils.equals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key6(), fallback), NativeBridge.matchValue())) {
                footerImage5.setImageResource2(imgRes6);
                footerText5.setText2(NativeBridge.title6());
            }
        } else {
            FileIo.writeValue(PrefsHelper.dataPrefix(this) + NativeBridge.key6(), NativeBridge.defaultValue());
        }

        if (StringUtils.notEquals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key7(), fallback), "")) {
            if (StringUtils.equals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key7(), fallback), NativeBridge.matchValue())) {
                footerImage6.setImageResource2(imgRes7);
                footerText6.setText2(NativeBridge.title7());
            }
        } else {
            FileIo.writeValue(PrefsHelper.dataPrefix(this) + NativeBridge.key7(), NativeBridge.defaultValue());
        }

        // key8 updates footerImage7, the first cell of the lower grid's third row.
        if (StringUtils.notEquals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key8(), fallback), "")) {
            if (StringUtils.equals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key8(), fallback), NativeBridge.matchValue())) {
                footerImage7.setImageResource2(imgRes8);
                footerText7.setText2(NativeBridge.title8());
            }
        } else {
            FileIo.writeValue(PrefsHelper.dataPrefix(this) + NativeBridge.key8(), NativeBridge.defaultValue());
        }

        if (StringUtils.notEquals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key9(), fallback), "")) {
            if (StringUtils.equals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key9(), fallback), NativeBridge.matchValue())) {
                footerImage8.setImageResource2(imgRes9);
                footerText8.setText2(NativeBridge.title9());
            }
        } else {
            FileIo.writeValue(PrefsHelper.dataPrefix(this) + NativeBridge.key9(), NativeBridge.defaultValue());
        }

        // key10 to key14 drive img2 to img6 in the upper grid, after key1 has already handled
        // img1.
        if (StringUtils.notEquals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key10(), fallback), "")) {
            if (StringUtils.equals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key10(), fallback), NativeBridge.matchValue())) {
                img2.setImageResource2(imgRes10);
                txt2.setText2(NativeBridge.title10());
            }
        } else {
            FileIo.writeValue(PrefsHelper.dataPrefix(this) + NativeBridge.key10(), NativeBridge.defaultValue());
        }

        if (StringUtils.notEquals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key11(), fallback), "")) {
            if (StringUtils.equals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key11(), fallback), NativeBridge.matchValue())) {
                img3.setImageResource2(imgRes11);
                txt3.setText2(NativeBridge.title11());
            }
        } else {
            FileIo.writeValue(PrefsHelper.dataPrefix(this) + NativeBridge.key11(), NativeBridge.defaultValue());
        }

        if (StringUtils.notEquals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key12(), fallback), "")) {
            if (StringUtils.equals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key12(), fallback), NativeBridge.matchValue())) {
                img4.setImageResource2(imgRes12);
                txt4.setText2(NativeBridge.title12());
            }
        } else {
            FileIo.writeValue(PrefsHelper.dataPrefix(this) + NativeBridge.key12(), NativeBridge.defaultValue());
        }

        if (StringUtils.notEquals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key13(), fallback), "")) {
            if (StringUtils.equals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key13(), fallback), NativeBridge.matchValue())) {
                img5.setImageResource2(imgRes13);
                txt5.setText2(NativeBridge.title13());
            }
        } else {
            FileIo.writeValue(PrefsHelper.dataPrefix(this) + NativeBridge.key13(), NativeBridge.defaultValue());
        }

        if (StringUtils.notEquals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key14(), fallback), "")) {
            if (StringUtils.equals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key14(), fallback), NativeBridge.matchValue())) {
                img6.setImageResource2(imgRes14);
                txt6.setText2(NativeBridge.title14());
            }
        } else {
            FileIo.writeValue(PrefsHelper.dataPrefix(this) + NativeBridge.key14(), NativeBridge.defaultValue());
        }

        // key15 returns to the lower grid for footerImage9, its last cell.
        if (StringUtils.notEquals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key15(), fallback), "")) {
            if (StringUtils.equals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.key15(), fallback), NativeBridge.matchValue())) {
                footerImage9.setImageResource2(imgRes15);
                footerText9.setText2(NativeBridge.title15());
            }
        } else {
            FileIo.writeValue(PrefsHelper.dataPrefix(this) + NativeBridge.key15(), NativeBridge.defaultValue());
        }
    }

    // Opens the detail sheet; matching items show their texts, others the native placeholder.
    private void showDetail1() {
        // Each showDetail method runs the same steps for its own index: attach sheetHolder, set
        // heights, pass its cell to setContent, then fill the three labels.
        this.sheet.setHolder(this.sheetHolder);
        this.sheet.setHeight(600);
        this.sheet.setHeight(300);
        // setContent receives item1, the cell whose handler calls this method.
        this.sheet.setContent(item1);
        // The key is rebuilt from PrefsHelper.dataPrefix on every tap, the same way onShow builds
        // it.
        String path = PrefsHelper.dataPrefix(this) + NativeBridge.key1();
        String fallback = decodeString("").intern();
        // Unlike onShow, this method does not seed a missing value; an empty read simply fails the
        // match and takes the else branch.
        if (StringUtils.equals(FileIo.readValue(path, fallback), NativeBridge.matchValue())) {
            this.sheetHolder.headerLabel.setText2(NativeBridge.title1());
            this.sheetHolder.bodyLabel.setText2(NativeBridge.info1());
            // The footer label shows a second stored value under footerKey1, read with the same
            // fallback; nothing in this class writes that key.
            this.sheetHolder.footerLabel.setText2(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.footerKey1(), fallback));
        } else {
            // Each of the three labels gets its own rn_714 call, so the native method runs three
            // times for each unmatched tap.
            this.sheetHolder.headerLabel.setText2(this.rn_714());
            this.sheetHolder.bodyLabel.setText2(this.rn_714());
            this.sheetHolder.footerLabel.setText2(this.rn_714());
        }
    }

    private void showDetail2() {
        this.sheet.setHolder(this.sheetHolder);
        this.sheet.setHeight(600);
        this.sheet.setHeight(300);
        // Index 2 belongs to footerRow, the lower grid's first cell.
        this.sheet.setContent(footerRow);
        String path = PrefsHelper.dataPrefix(this) + NativeBridge.key2();
        String fallback = decodeString("").intern();
        if (StringUtils.equals(FileIo.readValue(path, fallback), NativeBridge.matchValue())) {
            this.sheetHolder.headerLabel.setText2(NativeBridge.title2());
            this.sheetHolder.bodyLabel.setText2(NativeBridge.info2());
            // footerKey2 is read only when key2 matches; otherwise the footer label takes native
            // text like the other two labels.
            this.sheetHolder.footerLabel.setText2(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.footerKey2(), fallback));
        } else {
            this.sheetHolder.headerLabel.setText2(this.rn_714());
            this.sheetHolder.bodyLabel.setText2(this.rn_714());
            this.sheetHolder.footerLabel.setText2(this.rn_714());
        }
    }

    private void showDetail3() {
        this.sheet.setHolder(this.sheetHolder);
        this.sheet.setHeight(600);
        this.sheet.setHeight(300);
        // Index 3 belongs to footerItem2.
        this.sheet.setContent(footerItem2);
        String path = PrefsHelper.dataPrefix(this) + NativeBridge.key3();
        String fallback = decodeString("").intern();
        if (StringUtils.equals(FileIo.readValue(path, fallback), NativeBridge.matchValue())) {
            this.sheetHolder.headerLabel.setText2(NativeBridge.title3());
            this.sheetHolder.bodyLabel.setText2(NativeBridge.info3());
            this.sheetHolder.footerLabel.setText2(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.footerKey3(), fallback));
        } else {
            this.sheetHolder.headerLabel.setText2(this.rn_714());
            this.sheetHolder.bodyLabel.setText2(this.rn_714());
            this.sheetHolder.footerLabel.setText2(this.rn_714());
        }
    }

    private void showDetail4() {
        this.sheet.setHolder(this.sheetHolder);
        this.sheet.setHeight(600);
        this.sheet.setHeight(300);
        // Index 4 belongs to footerItem3.
        this.sheet.setContent(footerItem3);
        String path = PrefsHelper.dataPrefix(this) + NativeBridge.key4();
        String fallback = decodeString("").intern();
        if (StringUtils.equals(FileIo.readValue(path, fallback), NativeBridge.matchValue())) {
            this.sheetHolder.headerLabel.setText2(NativeBridge.title4());
            this.sheetHolder.bodyLabel.setText2(NativeBridge.info4());
            this.sheetHolder.footerLabel.setText2(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.footerKey4(), fallback));
        } else {
            this.sheetHolder.headerLabel.setText2(this.rn_714());
            this.sheetHolder.bodyLabel.setText2(this.rn_714());
            this.sheetHolder.footerLabel.setText2(this.rn_714());
        }
    }

    private void showDetail5() {
        this.sheet.setHolder(this.sheetHolder);
        this.sheet.setHeight(600);
        this.sheet.setHeight(300);
        // Index 5 belongs to footerItem4.
        this.sheet.setContent(footerItem4);
        String path = PrefsHelper.dataPrefix(this) + NativeBridge.key5();
        String fallback = decodeString("").intern();
        if (StringUtils.equals(FileIo.readValue(path, fallback), NativeBridge.matchValue())) {
            this.sheetHolder.headerLabel.setText2(NativeBridge.title5());
            this.sheetHolder.bodyLabel.setText2(NativeBridge.info5());
            this.sheetHolder.footerLabel.setText2(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.footerKey5(), fallback));
        } else {
            this.sheetHolder.headerLabel.setText2(this.rn_714());
            this.sheetHolder.bodyLabel.setText2(this.rn_714());
            this.sheetHolder.footerLabel.setText2(this.rn_714());
        }
    }

    private void showDetail6() {
        this.sheet.setHolder(this.sheetHolder);
        this.sheet.setHeight(600);
        this.sheet.setHeight(300);
        // Index 6 belongs to footerItem5.
        this.sheet.setContent(footerItem5);
        String path = PrefsHelper.dataPrefix(this) + NativeBridge.key6();
        String fallback = decodeString("").intern();
        if (StringUtils.equals(FileIo.readValue(path, fallback), NativeBridge.matchValue())) {
            this.sheetHolder.headerLabel.setText2(NativeBridge.title6());
            this.sheetHolder.bodyLabel.setText2(NativeBridge.info6());
            this.sheetHolder.footerLabel.setText2(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.footerKey6(), fallback));
        } else {
            this.sheetHolder.headerLabel.setText2(this.rn_714());
            this.sheetHolder.bodyLabel.setText2(this.rn_714());
            this.sheetHolder.footerLabel.setText2(this.rn_714());
        }
    }

    private void showDetail7() {
        this.sheet.setHolder(this.sheetHolder);
        this.sheet.setHeight(600);
        this.sheet.setHeight(300);
        // Index 7 belongs to footerItem6.
        this.sheet.setContent(footerItem6);
        String path = PrefsHelper.dataPrefix(this) + NativeBridge.key7();
        String fallback = decodeString("").intern();
        if (StringUtils.equals(FileIo.readValue(path, fallback), NativeBridge.matchValue())) {
            this.sheetHolder.headerLabel.setText2(NativeBridge.title7());
            this.sheetHolder.bodyLabel.setText2(NativeBridge.info7());
            this.sheetHolder.footerLabel.setText2(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.footerKey7(), fallback));
        } else {
            this.sheetHolder.headerLabel.setText2(this.rn_714());
            this.sheetHolder.bodyLabel.setText2(this.rn_714());
            this.sheetHolder.footerLabel.setText2(this.rn_714());
        }
    }

    private void showDetail8() {
        this.sheet.setHolder(this.sheetHolder);
        this.sheet.setHeight(600);
        this.sheet.setHeight(300);
        // Index 8 belongs to footerItem7.
        this.sheet.setContent(footerItem7);
        String path = PrefsHelper.dataPrefix(this) + NativeBridge.key8();
        String fallback = decodeString("").intern();
        if (StringUtils.equals(FileIo.readValue(path, fallback), NativeBridge.matchValue())) {
            this.sheetHolder.headerLabel.setText2(NativeBridge.title8());
            this.sheetHolder.bodyLabel.setText2(NativeBridge.info8());
            this.sheetHolder.footerLabel.setText2(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.footerKey8(), fallback));
        } else {
            this.sheetHolder.headerLabel.setText2(this.rn_714());
            this.sheetHolder.bodyLabel.setText2(this.rn_714());
            this.sheetHolder.footerLabel.setText2(this.rn_714());
        }
    }

    private void showDetail9() {
        this.sheet.setHolder(this.sheetHolder);
        this.sheet.setHeight(600);
        this.sheet.setHeight(300);
        // Index 9 belongs to footerItem8.
        this.sheet.setContent(footerItem8);
        String path = PrefsHelper.dataPrefix(this) + NativeBridge.key9();
        String fallback = decodeString("").intern();
        if (StringUtils.equals(FileIo.readValue(path, fallback), NativeBridge.matchValue())) {
            this.sheetHolder.headerLabel.setText2(NativeBridge.title9());
            this.sheetHolder.bodyLabel.setText2(NativeBridge.info9());
            this.sheetHolder.footerLabel.setText2(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.footerKey9(), fallback));
        } else {
            this.sheetHolder.headerLabel.setText2(this.rn_714());
            this.sheetHolder.bodyLabel.setText2(this.rn_714());
            this.sheetHolder.footerLabel.setText2(this.rn_714());
        }
    }

    private void showDetail10() {
        this.sheet.setHolder(this.sheetHolder);
        this.sheet.setHeight(600);
        this.sheet.setHeight(300);
        // Index 10 belongs to item2, the first upper cell after item1.
        this.sheet.setContent(item2);
        String path = PrefsHelper.dataPrefix(this) + NativeBridge.key10();
        String fallback = decodeString("").intern();
        if (StringUtils.equals(FileIo.readValue(path, fallback), NativeBridge.matchValue())) {
            this.sheetHolder.headerLabel.setText2(NativeBridge.title10());
            this.sheetHolder.bodyLabel.setText2(NativeBridge.info10());
            this.sheetHolder.footerLabel.setText2(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.footerKey10(), fallback));
        } else {
            this.sheetHolder.headerLabel.setText2(this.rn_714());
            this.sheetHolder.bodyLabel.setText2(this.rn_714());
            this.sheetHolder.footerLabel.setText2(this.rn_714());
        }
    }

    private void showDetail11() {
        this.sheet.setHolder(this.sheetHolder);
        this.sheet.setHeight(600);
        this.sheet.setHeight(300);
        // Index 11 belongs to item3.
        this.sheet.setContent(item3);
        String path = PrefsHelper.dataPrefix(this) + NativeBridge.key11();
        String fallback = decodeString("").intern();
        if (StringUtils.equals(FileIo.readValue(path, fallback), NativeBridge.matchValue())) {
            this.sheetHolder.headerLabel.setText2(NativeBridge.title11());
            this.sheetHolder.bodyLabel.setText2(NativeBridge.info11());
            this.sheetHolder.footerLabel.setText2(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.footerKey11(), fallback));
        } else {
            this.sheetHolder.headerLabel.setText2(this.rn_714());
            this.sheetHolder.bodyLabel.setText2(this.rn_714());
            this.sheetHolder.footerLabel.setText2(this.rn_714());
        }
    }

    private void showDetail12() {
        this.sheet.setHolder(this.sheetHolder);
        this.sheet.setHeight(600);
        this.sheet.setHeight(300);
        // Index 12 belongs to item4.
        this.sheet.setContent(item4);
        String path = PrefsHelper.dataPrefix(this) + NativeBridge.key12();
        String fallback = decodeString("").intern();
        if (StringUtils.equals(FileIo.readValue(path, fallback), NativeBridge.matchValue())) {
            this.sheetHolder.headerLabel.setText2(NativeBridge.title12());
            this.sheetHolder.bodyLabel.setText2(NativeBridge.info12());
            this.sheetHolder.footerLabel.setText2(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.footerKey12(), fallback));
        } else {
            this.sheetHolder.headerLabel.setText2(this.rn_714());
            this.sheetHolder.bodyLabel.setText2(this.rn_714());
            this.sheetHolder.footerLabel.setText2(this.rn_714());
        }
    }

    private void showDetail13() {
        this.sheet.setHolder(this.sheetHolder);
        this.sheet.setHeight(600);
        this.sheet.setHeight(300);
        // Index 13 belongs to item5.
        this.sheet.setContent(item5);
        String path = PrefsHelper.dataPrefix(this) + NativeBridge.key13();
        String fallback = decodeString("").intern();
        if (StringUtils.equals(FileIo.readValue(path, fallback), NativeBridge.matchValue())) {
            this.sheetHolder.headerLabel.setText2(NativeBridge.title13());
            this.sheetHolder.bodyLabel.setText2(NativeBridge.info13());
            this.sheetHolder.footerLabel.setText2(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.footerKey13(), fallback));
        } else {
            this.sheetHolder.headerLabel.setText2(this.rn_714());
            this.sheetHolder.bodyLabel.setText2(this.rn_714());
            this.sheetHolder.footerLabel.setText2(this.rn_714());
        }
    }

    private void showDetail14() {
        this.sheet.setHolder(this.sheetHolder);
        this.sheet.setHeight(600);
        this.sheet.setHeight(300);
        // Index 14 belongs to item6, the last upper cell.
        this.sheet.setContent(item6);
        String path = PrefsHelper.dataPrefix(this) + NativeBridge.key14();
        String fallback = decodeString("").intern();
        if (StringUtils.equals(FileIo.readValue(path, fallback), NativeBridge.matchValue())) {
            this.sheetHolder.headerLabel.setText2(NativeBridge.title14());
            this.sheetHolder.bodyLabel.setText2(NativeBridge.info14());
            this.sheetHolder.footerLabel.setText2(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.footerKey14(), fallback));
        } else {
            this.sheetHolder.headerLabel.setText2(this.rn_714());
            this.sheetHolder.bodyLabel.setText2(this.rn_714());
            this.sheetHolder.footerLabel.setText2(this.rn_714());
        }
    }

    private void showDetail15() {
        this.sheet.setHolder(this.sheetHolder);
        this.sheet.setHeight(600);
        this.sheet.setHeight(300);
        // Index 15 belongs to footerItem9, the last lower cell.
        this.sheet.setContent(footerItem9);
        String path = PrefsHelper.dataPrefix(this) + NativeBridge.key15();
        String fallback = decodeString("").intern();
        if (StringUtils.equals(FileIo.readValue(path, fallback), NativeBridge.matchValue())) {
            this.sheetHolder.headerLabel.setText2(NativeBridge.title15());
            this.sheetHolder.bodyLabel.setText2(NativeBridge.info15());
            this.sheetHolder.footerLabel.setText2(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.footerKey15(), fallback));
        } else {
            this.sheetHolder.headerLabel.setText2(this.rn_714());
            this.sheetHolder.bodyLabel.setText2(this.rn_714());
            this.sheetHolder.footerLabel.setText2(this.rn_714());
        }
    }

    /**
     * Target of the back handler; it delegates to finish(), which comes from the base class.
     */
    private void closeScreen() {
        finish();
    }

    // Undoes the byte-wise XOR masking of an int constant.
    private static int decodeInt(int x) {
        // Splitting uses >> and then & 255, so the sign extension from a negative x is masked
        // away: for x = -1, x >> 24 is -1 and the mask leaves 255.
        int[] b = new int[4];
        b[3] = x >> 24 & 255;
        b[2] = x >> 16 & 255;
        b[1] = x >> 8 & 255;
        b[0] = x & 255;
        // Only 0x29, the low byte, matters. For x = 0x00000100 the bytes 00, 01, 00, 00 XOR to 29,
        // 28, 29, 29 and reassemble as 0x29292829; decoding that again returns 0x100.
        int k = 0x1fa42829;
        for (int i = 0; i < b.length; i++) {
            b[i] = b[i] ^ k;
        }
        // The result is used as an image resource id, passed to setImageResource2 in onInit or
        // stored in an imgRes field.
        return (b[0] & 255) + ((b[1] & 255) << 8) + ((b[2] & 255) << 16) + ((b[3] & 255) << 24);
    }

    // Undoes the per-character XOR masking of a string constant.
    private static String decodeString(String input) {
        // Used by the static initializer, onInit, onShow and the showDetail methods; the output
        // has the same length as the input because each char maps to exactly one char.
        StringBuilder builder = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char ch = chars[i];
            // The key cycles every four characters, so index 4 uses case 0 again.
            switch (i % 4) {
                case 0:
                    // The cast to char keeps the low 16 bits, making the effective key 0x2a24; 'A'
                    // (0x41) at index 0 becomes 0x2a65. Applying the method twice returns the
                    // input, because XOR and ~ each undo themselves.
                    builder.append((char) (ch ^ 0x12a24));
                    break;
                case 1:
                    // Effective key 0x5e76 after the char cast.
                    builder.append((char) (ch ^ 0x3205e76));
                    break;
                case 2:
                    // Effective key 0x525f after the char cast.
                    builder.append((char) (ch ^ 0x3254525f));
                    break;
                default:
                    builder.append((char) ~ch);
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Native method that a loaded library must provide; the showDetail methods call it for all
     * three sheet labels when a key does not match, and Java throws UnsatisfiedLinkError if no
     * loaded library provides it.
     */
    public final native String rn_714();
}
