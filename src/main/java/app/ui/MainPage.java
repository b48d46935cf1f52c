/*
 * Builds a screen with a colored header holding an image button, a list and a centered status
 * label, then downloads a JSON document and shows its entries as rows. bindCallbacks wires list
 * rows, item clicks, download results and failures, and the back button, then hides the list and
 * starts an asynchronous download from a URL assembled from native-library fragments. On success,
 * loadPayload replaces pageData, swaps the status label for the list and sizes the list from one
 * JSON array. fillRow and openDetail read several parallel arrays in pageData at the same index.
 * bindCallbacks dereferences widgets that onInit creates, so it depends on onInit having run
 * first.
 */
package app.ui;

import android.view.Gravity;
import android.view.ViewGroup;

import org.json.JSONObject;

import app.helpers.ObjectStrings;
import app.helpers.StringUtils;
import app.helpers.NumberStrings;

import app.download.BasePanel;
import app.download.Dialog;
import app.download.RelativeLayoutView;
import app.download.ViewWrapper;
import app.download.TextWidget;
import app.download.ImageWidget;
import app.download.JsonUtils;
import app.download.ArrayHelper;
import app.download.RowController;
import app.download.PrefsHelper;
import app.download.ViewHost;
import app.download.ListRouter;
import app.download.HttpDownloader;
import app.download.FileIo;
import app.download.Navigator;

/**
 * Screen state lives in public fields so the anonymous listeners and the private helpers below can
 * share it without passing it around.
 */
public class MainPage extends BasePanel {

    public RelativeLayoutView rootLayout, contentLayout, headerLayout;
    public ImageWidget backButton;
    public ListRouter listView;
    public TextWidget statusLabel;
    public HttpDownloader downloader = new HttpDownloader();
    /**
     * Starts empty and is replaced wholesale by loadPayload; fillRow and openDetail look it up on
     * every call, so they always read the most recent response.
     */
    public JSONObject pageData = new JSONObject();
    /**
     * Written by openDetail for the item its dialog shows and read again by the neutral listener
     * at click time, so opening the dialog for another item overwrites it.
     */
    public String selectedValue = "";

    static {
        // Runs once when the class loads, before any instance exists, so the native method rn_128
        // can be linked; calling rn_128 without this library loaded would throw
        // UnsatisfiedLinkError.
        System.loadLibrary(decodeString("").intern());
    }

    @Override
    public void onInit() {
        // setLayout receives rootLayout in the same expression that assigns the field, so the page
        // content and the field refer to the same view.
        setLayout(rootLayout = new RelativeLayoutView(this));
        contentLayout = new RelativeLayoutView(this);
        headerLayout = new RelativeLayoutView(this);
        backButton = new ImageWidget(this);
        listView = new ListRouter(this);
        statusLabel = new TextWidget(this);
        
        rootLayout.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.addComponent(contentLayout);
        
        contentLayout.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The below(..., 1) rules later in onInit refer to view id 1, which contentLayout and
        // headerLayout both carry.
        contentLayout.setViewId(1);
        contentLayout.addComponent(headerLayout);
        
        headerLayout.setWidthDp(-1);
        headerLayout.setHeightDp(60);
        headerLayout.setBackgroundColor(-70500);
        headerLayout.setViewId(1);
        headerLayout.addComponent(backButton);
        
        backButton.setWidthDp(60);
        backButton.setHeightDp(60);
        // The right-alignment rule is switched off and the left one on; keep both calls together
        // if the button's placement changes.
        headerLayout.alignParentRight(backButton, false);
        // The image resource id is produced at runtime by decodeInt, so the result must match a
        // resource packaged with the app.
        backButton.setImageResource2(decodeInt(-710169983));
        headerLayout.alignParentLeft(backButton, true);
        rootLayout.addComponent(listView);
        
        // The list stretches from left to right edge and from below view id 1 down to the bottom
        // of the root layout.
        rootLayout.alignParentLeft(listView, true);
        rootLayout.alignParentRight(listView, true);
        rootLayout.alignParentBottom(listView, true);
        rootLayout.below(listView, 1);
        listView.setBackgroundColor(-196864);
        listView.setVerticalScrollBarVisible(true);
        listView.setListDividerHeight(1);
        listView.setListDividerColor(-16777216);
        rootLayout.addComponent(statusLabel);
        
        // The label is pinned to both top and bottom and centered, and Gravity.CENTER below
        // centers the text inside it, so the message sits in the middle of the screen while the
        // list is hidden.
        rootLayout.below(statusLabel, 1);
        rootLayout.centerInParent(statusLabel, true);
        rootLayout.alignParentTop(statusLabel, true);
        rootLayout.alignParentBottom(statusLabel, true);
        // Same initial text expression that resetStatus writes after a failed download.
        statusLabel.setText2(decodeString("").intern());
        statusLabel.setBold(true);
        statusLabel.setTextSize2(20);
        statusLabel.setItalic(true);
        statusLabel.setTextColor2(-11316397);
        statusLabel.setGravity2(Gravity.CENTER);
    }

    @Override
    public void bindCallbacks() {
        
        // Row factory: the list hands in a recycled row or null, and fillRow fills it for the
        // given position.
        listView.setRouteDispatcher(new ListRouter.RouteDispatcher() {
            @Override
            public RowController dispatch(int position, RowController convertView) {
                return fillRow(position, convertView);
            }

            // Splits v into four bytes, XORs each with the key, and masks back to 8 bits, so only
            // the key's low byte 0x51 matters; for example 0x000000FF becomes 0xAEAEAEAE ^ ...
            // byte-wise, that is 0x51515151 ^ 0x000000FF = 0x515151AE. Applying it twice returns
            // the input.
            private static int decodeInt(int v) {
                int[] k = new int[4];
                k[3] = (v >> 24) & 0xFF;
                k[2] = (v >> 16) & 0xFF;
                k[1] = (v >> 8) & 0xFF;
                k[0] = v & 0xFF;
                for (int i = 0; i < k.length; i++) {
                    k[i] = k[i] ^ 0x23c96651;
                }
                return (k[0] & 0xFF) | ((k[1] & 0xFF) << 8) | ((k[2] & 0xFF) << 16) | ((k[3] & 0xFF) << 24);
            }

            // XORs each char with a key chosen by index mod 4, truncated to 16 bits by the char
            // cast, and complements every fourth char; for example 'A' (0x41) at index 0 becomes
            // 0x0E8E ^ 0x41... that is 0x808E ^ 0x0041 after the cast keeps only 0x808E's low
            // bits.
            private static String decodeString(String s) {
                StringBuilder sb = new StringBuilder();
                char[] a = s.toCharArray();
                for (int i = 0; i < a.length; i++) {
                    switch (i % 4) {
                    case 0: sb.append((char)(a[i] ^ 0x5508e)); break;
                    case 1: sb.append((char)(a[i] ^ 0x59fe281e)); break;
                    case 2: sb.append((char)(a[i] ^ 0x181f7d4a)); break;
                    default: sb.append((char)~a[i]); break;
                    }
                }
                return sb.toString();
            }
        });
        
        // Item taps forward the tapped view and its position to openDetail.
        listView.setItemClickListener(new ViewHost.ItemClickListener() {
            @Override
            public void dispatch(ViewWrapper v, int position) {
                openDetail(v, position);
            }

            private static int decodeInt(int v) {
                int[] k = new int[4];
                k[3] = (v >> 24) & 0xFF;
                k[2] = (v >> 16) & 0xFF;
                k[1] = (v >> 8) & 0xFF;
                k[0] = v & 0xFF;
                for (int i = 0; i < k.length; i++) {
                    k[i] = k[i] ^ 0x2f235956;
                }
                return (k[0] & 0xFF) | ((k[1] & 0xFF) << 8) | ((k[2] & 0xFF) << 16) | ((k[3] & 0xFF) << 24);
            }

            private static String decodeString(String s) {
                StringBuilder sb = new StringBuilder();
                char[] a = s.toCharArray();
                for (int i = 0; i < a.length; i++) {
                    switch (i % 4) {
                    case 0: sb.append((char)(a[i] ^ 0x1f179)); break;
                    case 1: sb.append((char)(a[i] ^ 0x5677d41b)); break;
                    case 2: sb.append((char)(a[i] ^ 0xac1f8708)); break;
                    default: sb.append((char)~a[i]); break;
                    }
                }
                return sb.toString();
            }
        });
        
        // On a failed download only the status text is reset; the list stays hidden because
        // loadPayload is the only place that shows it.
        downloader.setFailureListener(new HttpDownloader.FailureListener() {
            @Override
            public void dispatch() {
                resetStatus();
            }

            private static int decodeInt(int v) {
                int[] k = new int[4];
                k[3] = (v >> 24) & 0xFF;
                k[2] = (v >> 16) & 0xFF;
                k[1] = (v >> 8) & 0xFF;
                k[0] = v & 0xFF;
                for (int i = 0; i < k.length; i++) {
                    k[i] = k[i] ^ 0xf24c034c;
                }
                return (k[0] & 0xFF) | ((k[1] & 0xFF) << 8) | ((k[2] & 0xFF) << 16) | ((k[3] & 0xFF) << 24);
            }

            private static String decodeString(String s) {
                StringBuilder sb = new StringBuilder();
                char[] a = s.toCharArray();
                for (int i = 0; i < a.length; i++) {
                    switch (i % 4) {
                    case 0: sb.append((char)(a[i] ^ 0x34512)); break;
                    case 1: sb.append((char)(a[i] ^ 0x581d34d4)); break;
                    case 2: sb.append((char)(a[i] ^ 0x1d790157)); break;
                    default: sb.append((char)~a[i]); break;
                    }
                }
                return sb.toString();
            }
        });
        
        // Successful downloads go to loadPayload; it uses only the response text, although bytes
        // and cookie are passed along.
        downloader.setResultListener(new HttpDownloader.ResultListener() {
            @Override
            public void dispatch(String response, byte[] bytes, String cookie) {
                loadPayload(response, bytes, cookie);
            }

            private static int decodeInt(int v) {
                int[] k = new int[4];
                k[3] = (v >> 24) & 0xFF;
                k[2] = (v >> 16) & 0xFF;
                k[1] = (v >> 8) & 0xFF;
                k[0] = v & 0xFF;
                for (int i = 0; i < k.length; i++) {
                    k[i] = k[i] ^ 0x97522cb1;
                }
                return (k[0] & 0xFF) | ((k[1] & 0xFF) << 8) | ((k[2] & 0xFF) << 16) | ((k[3] & 0xFF) << 24);
            }

            private static String decodeString(String s) {
                StringBuilder sb = new StringBuilder();
                char[] a = s.toCharArray();
                for (int i = 0; i < a.length; i++) {
                    switch (i % 4) {
                    case 0: sb.append((char)(a[i] ^ 0x3aa9f)); break;
                    case 1: sb.append((char)(a[i] ^ 0x5845a9c3)); break;
                    case 2: sb.append((char)(a[i] ^ 0xe8b5ec58)); break;
                    default: sb.append((char)~a[i]); break;
                    }
                }
                return sb.toString();
            }
        });
        
        downloader.setFailureListener(new HttpDownloader.FailureListener() {
            @Override
            public void dispatch() {
                resetStatus();
            }

            private static int decodeInt(int v) {
                int[] k = new int[4];
                k[3] = (v >> 24) & 0xFF;
                k[2] = (v >> 16) & 0xFF;
                k[1] = (v >> 8) & 0xFF;
                k[0] = v & 0xFF;
                for (int i = 0; i < k.length; i++) {
                    k[i] = k[i] ^ 0xb2373a47;
                }
                return (k[0] & 0xFF) | ((k[1] & 0xFF) << 8) | ((k[2] & 0xFF) << 16) | ((k[3] & 0xFF) << 24);
            }

            private static String decodeString(String s) {
                StringBuilder sb = new StringBuilder();
                char[] a = s.toCharArray();
                for (int i = 0; i < a.length; i++) {
                    switch (i % 4) {
                    case 0: sb.append((char)(a[i] ^ 0x58a1d)); break;
                    case 1: sb.append((char)(a[i] ^ 0x5a180664)); break;
                    case 2: sb.append((char)(a[i] ^ 0xd3ae0bc3)); break;
                    default: sb.append((char)~a[i]); break;
                    }
                }
                return sb.toString();
            }
        });
        
        downloader.setResultListener(new HttpDownloader.ResultListener() {
            @Override
            public void dispatch(String response, byte[] bytes, String cookie) {
                loadPayload(response, bytes, cookie);
            }

            private static int decodeInt(int v) {
                int[] k = new int[4];
                k[3] = (v >> 24) & 0xFF;
                k[2] = (v >> 16) & 0xFF;
                k[1] = (v >> 8) & 0xFF;
                k[0] = v & 0xFF;
                for (int i = 0; i < k.length; i++) {
                    k[i] = k[i] ^ 0x30fe6102;
                }
                return (k[0] & 0xFF) | ((k[1] & 0xFF) << 8) | ((k[2] & 0xFF) << 16) | ((k[3] & 0xFF) << 24);
            }

            private static String decodeString(String s) {
                StringBuilder sb = new StringBuilder();
                char[] a = s.toCharArray();
                for (int i = 0; i < a.length; i++) {
                    switch (i % 4) {
                    case 0: sb.append((char)(a[i] ^ 0x4098c)); break;
                    case 1: sb.append((char)(a[i] ^ 0x5863b585)); break;
                    case 2: sb.append((char)(a[i] ^ 0x524e1fcf)); break;
                    default: sb.append((char)~a[i]); break;
                    }
                }
                return sb.toString();
            }
        });
        
        backButton.setClickable(true);
        backButton.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                // The back button ends the page through closePage.
                closePage();
            }

            private static int decodeInt(int v) {
                int[] k = new int[4];
                k[3] = (v >> 24) & 0xFF;
                k[2] = (v >> 16) & 0xFF;
                k[1] = (v >> 8) & 0xFF;
                k[0] = v & 0xFF;
                for (int i = 0; i < k.length; i++) {
                    k[i] = k[i] ^ 0x3343d616;
                }
                return (k[0] & 0xFF) | ((k[1] & 0xFF) << 8) | ((k[2] & 0xFF) << 16) | ((k[3] & 0xFF) << 24);
            }

            private static String decodeString(String s) {
                StringBuilder sb = new StringBuilder();
                char[] a = s.toCharArray();
                for (int i = 0; i < a.length; i++) {
                    switch (i % 4) {
                    case 0: sb.append((char)(a[i] ^ 0x42a15)); break;
                    case 1: sb.append((char)(a[i] ^ 0x5870f272)); break;
                    case 2: sb.append((char)(a[i] ^ 0x842c5620)); break;
                    default: sb.append((char)~a[i]); break;
                    }
                }
                return sb.toString();
            }
        });
        
        listView.setRouteDispatcher(new ListRouter.RouteDispatcher() {
            @Override
            public RowController dispatch(int position, RowController convertView) {
                return fillRow(position, convertView);
            }

            private static int decodeInt(int v) {
                int[] k = new int[4];
                k[3] = (v >> 24) & 0xFF;
                k[2] = (v >> 16) & 0xFF;
                k[1] = (v >> 8) & 0xFF;
                k[0] = v & 0xFF;
                for (int i = 0; i < k.length; i++) {
                    k[i] = k[i] ^ 0xccc7b66e;
                }
                return (k[0] & 0xFF) | ((k[1] & 0xFF) << 8) | ((k[2] & 0xFF) << 16) | ((k[3] & 0xFF) << 24);
            }

            private static String decodeString(String s) {
                StringBuilder sb = new StringBuilder();
                char[] a = s.toCharArray();
                for (int i = 0; i < a.length; i++) {
                    switch (i % 4) {
                    case 0: sb.append((char)(a[i] ^ 0x2ee27)); break;
                    case 1: sb.append((char)(a[i] ^ 0x56d8274c)); break;
                    case 2: sb.append((char)(a[i] ^ 0x13b093a4)); break;
                    default: sb.append((char)~a[i]); break;
                    }
                }
                return sb.toString();
            }
        });
        
        listView.setItemClickListener(new ViewHost.ItemClickListener() {
            @Override
            public void dispatch(ViewWrapper v, int position) {
                openDetail(v, position);
            }

            private static int decodeInt(int v) {
                int[] k = new int[4];
                k[3] = (v >> 24) & 0xFF;
                k[2] = (v >> 16) & 0xFF;
                k[1] = (v >> 8) & 0xFF;
                k[0] = v & 0xFF;
                for (int i = 0; i < k.length; i++) {
                    k[i] = k[i] ^ 0xc73263b3;
                }
                return (k[0] & 0xFF) | ((k[1] & 0xFF) << 8) | ((k[2] & 0xFF) << 16) | ((k[3] & 0xFF) << 24);
            }

            private static String decodeString(String s) {
                StringBuilder sb = new StringBuilder();
                char[] a = s.toCharArray();
                for (int i = 0; i < a.length; i++) {
                    switch (i % 4) {
                    case 0: sb.append((char)(a[i] ^ 0x45889)); break;
                    case 1: sb.append((char)(a[i] ^ 0x587feed3)); break;
                    case 2: sb.append((char)(a[i] ^ 0xb8f74f00)); break;
                    default: sb.append((char)~a[i]); break;
                    }
                }
                return sb.toString();
            }
        });
        
        // The list stays hidden until data arrives, so only the status label is visible during the
        // download.
        Navigator.showSystemBars(this, false);
        listView.setVisible(false);
        // downloadAsync returns before the response arrives and reports through the listeners
        // registered above, so they must be set before this call. The URL is the exact
        // concatenation of native fragments in this order, with several repeated, so reordering or
        // dropping one changes the address; the remaining arguments go to the downloader as given.
        downloader.downloadAsync(NativeLib.partA() + NativeLib.partB() + NativeLib.partB() + NativeLib.partC() + NativeLib.partD() + decodeString("").intern() + NativeLib.partE() + NativeLib.partE() + NativeLib.partF() + NativeLib.partG() + NativeLib.partB() + NativeLib.partH() + NativeLib.partH() + NativeLib.partI() + NativeLib.partJ() + NativeLib.partK() + NativeLib.partL() + NativeLib.partE() + NativeLib.partM() + NativeLib.partG() + NativeLib.partN() + NativeLib.partK() + NativeLib.partO() + NativeLib.partG() + NativeLib.partN() + NativeLib.partP() + decodeString("").intern() + NativeLib.partQ() + NativeLib.partG() + NativeLib.partE() + NativeLib.partM() + NativeLib.partO() + NativeLib.partQ() + NativeLib.partQ() + NativeLib.partE() + NativeLib.partR() + NativeLib.partN() + NativeLib.partS() + NativeLib.partE() + NativeLib.partL() + NativeLib.partN() + NativeLib.partD() + NativeLib.partB() + NativeLib.partH() + NativeLib.partR() + NativeLib.partE() + NativeLib.partT() + NativeLib.partA() + NativeLib.partQ() + NativeLib.partF() + NativeLib.partF(), null, 6000, decodeString("").intern());
    }

    /**
     * Reuses convertView by casting it to StatusPanel, so every recycled row must have been
     * created here. Each label reads element position of a different array; for position 2, all
     * four labels take index 2 of their arrays.
     */
    private RowController fillRow(int position, RowController convertView) {
        StatusPanel panel = (convertView == null)
                ? new StatusPanel(this)
                : (StatusPanel) convertView;
        
        panel.titleLabel.setText2(ArrayHelper.getString(JsonUtils.getArray(pageData, decodeString("").intern()), position));
        panel.messageLabel.setText2(ArrayHelper.getString(JsonUtils.getArray(pageData, decodeString("").intern()), position));
        panel.detailLabel.setText2(ArrayHelper.getString(JsonUtils.getArray(pageData, decodeString("").intern()), position));
        // The footer array's key comes from the native rn_128, the same key openDetail compares
        // against.
        panel.footerLabel.setText2(decodeString("").intern() + ArrayHelper.getString(JsonUtils.getArray(pageData, rn_128()), position));
        return panel;
    }

    /**
     * Restores the status label text after a failed download, leaving the list hidden.
     */
    private void resetStatus() {
        statusLabel.setText2(decodeString("").intern());
    }

    /**
     * Parses the response into pageData, shows the list and hides the status label, then sets the
     * row count from one array's length; for a five-entry array the list shows five rows and the
     * count 5, turned to text by NumberStrings, is written to a file under the app's data prefix
     * plus fixed native fragments.
     */
    private void loadPayload(String response, byte[] bytes, String cookie) {
        pageData = JsonUtils.parse(response);
        listView.setVisible(true);
        statusLabel.setVisible(false);
        listView.setItemCount(ArrayHelper.length(JsonUtils.getArray(pageData, decodeString("").intern())));
        FileIo.write(PrefsHelper.dataPrefix(this) + NativeLib.partE() + NativeLib.partO() + NativeLib.partA() + NativeLib.partK() + NativeLib.partP() + NativeLib.partF() + NativeLib.partF(), NumberStrings.toText(ArrayHelper.length(JsonUtils.getArray(pageData, decodeString("").intern()))));
    }

    /**
     * finish() closes this page.
     */
    private void closePage() {
        finish();
    }

    /**
     * Prepares and shows a dialog for the tapped row. selectedValue is set only when the rn_128
     * array entry at this position equals a fixed string; otherwise it is cleared so a previous
     * item's value cannot leak into this dialog.
     */
    private void openDetail(final ViewWrapper v, final int position) {
        final Dialog dialog = new Dialog(this);
        if (StringUtils.equals(ArrayHelper.getString(JsonUtils.getArray(pageData, rn_128()), position), decodeString("").intern())) {
            selectedValue = decodeString("").intern() + ArrayHelper.getString(JsonUtils.getArray(pageData, decodeString("").intern()), position);
        } else {
            selectedValue = "";
        }
        
        // Title and message read the same index from several arrays; the message joins three
        // entries and selectedValue with fixed separators.
        dialog.setTitle(ArrayHelper.getString(JsonUtils.getArray(pageData, decodeString("").intern()), position));
        dialog.setMessage(ArrayHelper.getString(JsonUtils.getArray(pageData, decodeString("").intern()), position) + decodeString("").intern() + ArrayHelper.getString(JsonUtils.getArray(pageData, decodeString("").intern()), position) + decodeString("").intern() + ArrayHelper.getString(JsonUtils.getArray(pageData, decodeString("").intern()), position) + decodeString("").intern() + selectedValue);
        dialog.setPositiveText(decodeString("").intern());
        
        // The neutral button gets a label only when selectedValue carries the required prefix and
        // the file stored under the data prefix plus two fields of this item does not hold
        // NativeBridge.emptyValue(); once the neutral action writes that value, the button no
        // longer appears for the item.
        if (StringUtils.startsWithAt(selectedValue, decodeString("").intern(), 0) && StringUtils.notEquals(FileIo.read(PrefsHelper.dataPrefix(this) + NativeLib.partE() + ObjectStrings.toText(ArrayHelper.getString(JsonUtils.getArray(pageData, decodeString("").intern()), position)) + ObjectStrings.toText(ArrayHelper.getString(JsonUtils.getArray(pageData, decodeString("").intern()), position)), decodeString("").intern()), NativeBridge.emptyValue())) {
            dialog.setNeutralText(decodeString("").intern());
        }
        dialog.setBackgroundColor(-15872);
        // The listener is attached whether or not the neutral label was set, so its own prefix
        // check below decides whether anything happens.
        dialog.setNeutralListener(new Dialog.NeutralListener() {
            @Override
            public void dispatch() {
                // Inside this anonymous class, decodeString calls resolve to the class's own copy
                // with its own keys, not MainPage.decodeString.
                if (StringUtils.startsWithAt(selectedValue, decodeString("").intern(), 0)) {
                    // Writes NativeBridge.emptyValue() under a key built the same way as the one
                    // read in openDetail's check, prefix plus partE plus two item fields, so both
                    // must keep naming the same file.
                    FileIo.write(PrefsHelper.dataPrefix(MainPage.this) + NativeLib.partE() + ArrayHelper.getString(JsonUtils.getArray(pageData, decodeString("").intern()), position) + ArrayHelper.getString(JsonUtils.getArray(pageData, decodeString("").intern()), position), NativeBridge.emptyValue());
                    // The item field is parsed as a base-10 integer and handed to
                    // SaveData.setSlot.
                    SaveData.setSlot(StringUtils.parseInt(ArrayHelper.getString(JsonUtils.getArray(pageData, decodeString("").intern()), position), 10));
                    // Persists SaveData.saveSlot as read after setSlot, under the data prefix plus
                    // NativeBridge.balanceKey(), then confirms with a message.
                    FileIo.write(PrefsHelper.dataPrefix(MainPage.this) + NativeBridge.balanceKey(), NumberStrings.toText(SaveData.saveSlot));
                    Navigator.showMessage(MainPage.this, decodeString("").intern(), false);
                }
            }

            // Byte-wise XOR like MainPage.decodeInt; only the key's low byte 0x7C affects the
            // result.
            private static int decodeInt(int v) {
                int[] k = new int[4];
                k[3] = (v >> 24) & 0xFF;
                k[2] = (v >> 16) & 0xFF;
                k[1] = (v >> 8) & 0xFF;
                k[0] = v & 0xFF;
                for (int i = 0; i < k.length; i++) {
                    k[i] = k[i] ^ 0xafe2b67c;
                }
                return (k[0] & 0xFF) | ((k[1] & 0xFF) << 8) | ((k[2] & 0xFF) << 16) | ((k[3] & 0xFF) << 24);
            }

            // Same per-index scheme as MainPage.decodeString; the char cast keeps only each key's
            // low 16 bits, for example 0x3645c becomes 0x645c.
            private static String decodeString(String s) {
                StringBuilder sb = new StringBuilder();
                char[] a = s.toCharArray();
                for (int i = 0; i < a.length; i++) {
                    switch (i % 4) {
                    case 0: sb.append((char)(a[i] ^ 0x3645c)); break;
                    case 1: sb.append((char)(a[i] ^ 0x582a6641)); break;
                    case 2: sb.append((char)(a[i] ^ 0x4f558c6c)); break;
                    default: sb.append((char)~a[i]); break;
                    }
                }
                return sb.toString();
            }
        });
        dialog.show();
    }

    /**
     * Class-level copy used by onInit and by MainPage's own methods; each anonymous listener
     * declares its own copy, which shadows this one inside that listener. Only the key's low byte
     * 0xAA matters, so 0x000000FF becomes 0xAAAAAA55.
     */
    private static int decodeInt(int v) {
        int[] k = new int[4];
        k[3] = (v >> 24) & 0xFF;
        k[2] = (v >> 16) & 0xFF;
        k[1] = (v >> 8) & 0xFF;
        k[0] = v & 0xFF;
        for (int i = 0; i < k.length; i++) {
            k[i] = k[i] ^ 0x6d87eeaa;
        }
        return (k[0] & 0xFF) | ((k[1] & 0xFF) << 8) | ((k[2] & 0xFF) << 16) | ((k[3] & 0xFF) << 24);
    }

    /**
     * Used for every decodeString call outside the anonymous classes. Each char is XORed with a
     * 16-bit key chosen by index mod 4, and every fourth char is complemented instead; for example
     * 'A' (0x41) at index 0 becomes 0x4311 ^ 0x41 = 0x4350, and at index 3 becomes 0xFFBE.
     */
    private static String decodeString(String s) {
        StringBuilder sb = new StringBuilder();
        char[] a = s.toCharArray();
        for (int i = 0; i < a.length; i++) {
            switch (i % 4) {
            case 0: sb.append((char)(a[i] ^ 0x54311)); break;
            case 1: sb.append((char)(a[i] ^ 0x59fc69ea)); break;
            case 2: sb.append((char)(a[i] ^ 0x165ab3e6)); break;
            default: sb.append((char)~a[i]); break;
            }
        }
        return sb.toString();
    }
    
    /**
     * Implemented in the library loaded by the static initializer; its result names the JSON array
     * used for the row footer and for the equality check in openDetail.
     */
    public final native String rn_128();
}
