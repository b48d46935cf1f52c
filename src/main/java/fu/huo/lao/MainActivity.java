/*
 * Drives the main screen: onInit builds a fixed tree of text, image and button widgets, and
 * setupListeners wires each tap and timer to a private handler, seeds data files on first run and
 * starts startTimer. When startTimer fires, refreshState loads saved values into the static
 * SaveData fields and into three hidden text views, shows one-off dialogs and starts loadTask. The
 * loadTask result goes to onPayloadReady, which starts networkTask, and the networkTask result
 * goes to applyServerInfo. Handlers share per-instance counters and timers, the SaveData fields
 * and files under PrefsHelper.dataPrefix, and many pick their branch by comparing stateText's text
 * with a decoded constant.
 */
package fu.huo.lao;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;

import org.json.JSONObject;

import app.support.CountdownController;

import app.helpers.StringUtils;
import app.helpers.NumberStrings;
import app.helpers.DoubleStrings;

import app.download.BasePanel;
import app.download.Dialog;
import app.download.PopupLayer;
import app.download.LinearLayoutView;
import app.download.RelativeLayoutView;
import app.download.CardViewWrapper;
import app.download.ViewWrapper;
import app.download.TextWidget;
import app.download.ButtonWidget;
import app.download.CompoundButtonWidget;
import app.download.ImageWidget;
import app.download.JsonUtils;
import app.download.Checksum;
import app.download.PrefsHelper;
import app.download.HttpDownloader;
import app.download.AudioPlayer;
import app.download.ScreenUtils;
import app.download.MathUtils;
import app.download.ItemStore;
import app.download.FileIo;
import app.download.Navigator;

import app.ui.AssetPlayer;
import app.ui.CardPanel;
import app.ui.FormPanel;
import app.ui.HeaderPanel;
import app.ui.LoginActivity;
import app.ui.MainLayout;
import app.ui.MainPage;
import app.ui.MainScreen2;
import app.ui.MenuScreen;
import app.ui.MessagePanel;
import app.ui.NativeBridge;
import app.ui.NativeLib;
import app.ui.SaveData;
import app.ui.SettingsScreen;
import app.ui.SplashActivity2;

/**
 * Every widget field is null until onInit assigns it, so setupListeners and all handlers depend on
 * onInit having run first. The counters and timers below belong to this instance, while the
 * SaveData fields are static and shared with any other screen that uses them. Persistent values
 * live in small files whose paths are PrefsHelper.dataPrefix(this) plus a key, and each write
 * replaces the whole value.
 */
public class MainActivity extends BasePanel {
  public RelativeLayoutView rootLayout;
  public CardViewWrapper logoView;
  public TextWidget titleText;
  public CardViewWrapper bannerView;
  public TextWidget subtitleText;
  public ButtonWidget startButton;
  public RelativeLayoutView panelLayout;
  public TextWidget statusText;
  public ImageWidget upButton;
  public ImageWidget confirmButton;
  public TextWidget scoreText;
  public TextWidget levelText;
  public TextWidget stateText;
  public TextWidget versionText;
  public LinearLayoutView reelView;
  public ImageWidget slot1Button;
  public ImageWidget slot2Button;
  public ImageWidget slot3Button;
  public ImageWidget slot4Button;
  public ImageWidget slot5Button;
  public ImageWidget slot6Button;
  public TextWidget hintText;
  public TextWidget valueText;
  public TextWidget modeText;
  public TextWidget totalText;
  public TextWidget balanceText;
  public ImageWidget spinButton;
  public ButtonWidget exitButton;
  public FormPanel formPanel;

  /**
   * Turned into text with NumberStrings.toText and compared with a field of the server response in
   * onPayloadReady. Any other text there, for example "32" against "31", opens the non-cancelable
   * version dialog.
   */
  public int appVersion = 31;
  public int pendingFlag = 0;
  /**
   * Its finish listener calls onTimerPing, which calls start2(1L, 1L) again right away, so after
   * the first start the timer keeps re-arming itself.
   */
  public CountdownController refreshTimer = new CountdownController();
  /**
   * Raised by one in addTick each time soundPlayer is opened, lowered by one in onSpin, which
   * lowers it only when it is nonzero, and tested against zero in onCollect.
   */
  public int pendingSaves = 0;
  /**
   * Raised only in onSpin and never lowered in this class, so once onSpin has raised it,
   * onIncrement and onCollect call rn_229 on every later pass through those branches.
   */
  public int resumeCount = 0;
  /**
   * Started only from onPayloadReady, after the loadTask result arrives; its result listener
   * passes the response to applyServerInfo.
   */
  public HttpDownloader networkTask = new HttpDownloader();
  /**
   * Replaced with a newly parsed object on every applyServerInfo call, so it always holds the
   * latest networkTask response.
   */
  public JSONObject responseJson = new JSONObject();
  public CountdownController pollTimer = new CountdownController();
  /**
   * Drawn once when the instance is built and never changed, so for a given screen instance the
   * branch in onBonus either runs on every tick of tickTimer or on none.
   */
  public int sessionKey = MathUtils.randomBetween(1, 61);
  public CountdownController tickTimer = new CountdownController();
  public CountdownController hourTimer = new CountdownController();
  public int tapCount = 0;
  /**
   * Shared by every click of the header dialog in refreshState and never reset, so a second dialog
   * in the same instance continues from the count the first one left behind.
   */
  public int stepCount = 0;
  public HttpDownloader loadTask = new HttpDownloader();
  /**
   * Started with start2(1L, 1L) at the end of setupListeners; its finish listener runs
   * refreshState, which holds most of the startup restore logic.
   */
  public CountdownController startTimer = new CountdownController();
  /**
   * Opened with a path by addTick, stopped by many handlers and released in onDestroy together
   * with musicPlayer.
   */
  public AudioPlayer soundPlayer = new AudioPlayer();
  public int clickCount = 0;
  public AudioPlayer musicPlayer = new AudioPlayer();
  /**
   * Started only by onExit with start2(2000L, 2000L); when it fires, shutDown stops AssetPlayer
   * and calls ScreenUtils.killSelf.
   */
  public CountdownController delayTimer = new CountdownController();

  /**
   * These five values are resolved through the outer decodeInt when the instance is built and are
   * only ever passed to setImageResource2: Ok in refreshState, Retry on upButton in
   * onScoreClicked, Skip and Stop in the mode switch listener, Done in onBonus.
   */
  public int resultCodeOk = decodeInt(-325938281);
  public int resultCodeRetry = decodeInt(-325938282);
  public int resultCodeSkip = decodeInt(-325938283);
  public int resultCodeStop = decodeInt(-325938284);
  public int resultCodeDone = decodeInt(-325938277);

  static {
    // Runs once when the class is initialised, before any instance exists, so every rn_ native
    // method can be bound. The library name comes from the outer decodeText; if System.loadLibrary
    // throws, class initialisation fails and no MainActivity can be created.
    System.loadLibrary(decodeText("").intern());
  }

  @Override
  public void onInit() {
    // formPanel is made before the others because showFormPopup reuses this single instance as the
    // content of each new PopupLayer it opens.
    formPanel = new FormPanel(this);
    rootLayout = new RelativeLayoutView(this);
    setLayout(rootLayout);
    logoView = new CardViewWrapper(this);
    titleText = new TextWidget(this);
    bannerView = new CardViewWrapper(this);
    subtitleText = new TextWidget(this);
    startButton = new ButtonWidget(this);
    panelLayout = new RelativeLayoutView(this);
    statusText = new TextWidget(this);
    upButton = new ImageWidget(this);
    confirmButton = new ImageWidget(this);
    scoreText = new TextWidget(this);
    levelText = new TextWidget(this);
    stateText = new TextWidget(this);
    versionText = new TextWidget(this);
    reelView = new LinearLayoutView(this);
    slot1Button = new ImageWidget(this);
    slot2Button = new ImageWidget(this);
    slot3Button = new ImageWidget(this);
    slot4Button = new ImageWidget(this);
    slot5Button = new ImageWidget(this);
    slot6Button = new ImageWidget(this);
    hintText = new TextWidget(this);
    valueText = new TextWidget(this);
    modeText = new TextWidget(this);
    totalText = new TextWidget(this);
    balanceText = new TextWidget(this);
    spinButton = new ImageWidget(this);
    exitButton = new ButtonWidget(this);

    // Colours in onInit are signed ARGB ints, so a negative value such as -72192 still has the top
    // alpha byte set and is fully opaque.
    rootLayout.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    rootLayout.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    rootLayout.setBackgroundColor(-72192);
    rootLayout.addComponent(logoView);
    logoView.setCornerRadius(80);
    logoView.setBackgroundColor(-1369574);
    logoView.setWidthDp(100);
    logoView.setHeightDp(50);
    // The RelativeLayoutView rules below take sibling view ids set with setViewId: here
    // below(logoView, 2) refers to panelLayout, and startButton's below(…, 10) refers to logoView.
    // Changing any setViewId call means updating every rule that names that id.
    rootLayout.alignParentRight(logoView, true);
    rootLayout.below(logoView, 2);
    rootLayout.rightOf(logoView, 6);
    logoView.setViewId(10);
    logoView.setVisible(true);
    logoView.addComponent(titleText);
    titleText.setText2(decodeText("").intern());
    titleText.setTextSize2(20);
    // Plain translation and size setters take raw values, while the Dp variants take
    // density-independent units, so the two kinds are not interchangeable on screens of different
    // density.
    titleText.setTranslationY(-50);
    titleText.setTranslationXDp(-55);
    titleText.setTextColor2(Color.BLACK);
    titleText.setBackgroundColor(-65536);
    titleText.setWidth(200);
    titleText.setWidthDp(200);
    titleText.setGravity2(Gravity.CENTER);
    titleText.setHeight(200);
    rootLayout.addComponent(bannerView);
    // bannerView's text, subtitleText, is checked against rn_273 in onTimerPing on every timer
    // tick, so editing its text here without matching the native value makes that check call
    // ScreenUtils.killSelf.
    bannerView.setBackgroundColor(-12714240);
    bannerView.setWidth(0);
    bannerView.setHeight(0);
    bannerView.setCornerRadius(100);
    rootLayout.alignParentLeft(bannerView, true);
    bannerView.setViewId(5);
    rootLayout.leftOf(bannerView, 6);
    rootLayout.centerInParent(bannerView, false);
    rootLayout.below(bannerView, 2);
    bannerView.setHeightDp(50);
    bannerView.setWidthDp(175);
    bannerView.addComponent(subtitleText);
    subtitleText.setText2(decodeText("").intern());
    subtitleText.setTranslationY(-7);
    subtitleText.setTextColor2(Color.BLACK);
    subtitleText.setHeight(100);
    subtitleText.setGravity2(Gravity.CENTER);
    subtitleText.setTextSize2(15);
    rootLayout.addComponent(startButton);
    startButton.setText2(decodeText("").intern());
    // Starts hidden, and onSpin, which this button's click runs, hides it again.
    startButton.setVisible(false);
    startButton.setViewId(4);
    rootLayout.alignParentRight(startButton, true);
    rootLayout.below(startButton, 10);
    rootLayout.centerInParent(startButton, true);
    rootLayout.addComponent(panelLayout);
    panelLayout.setWidth(0);
    panelLayout.setHeight(0);
    rootLayout.centerInParent(panelLayout, true);
    panelLayout.setViewId(2);
    panelLayout.setWidthDp(250);
    panelLayout.setHeightDp(350);
    panelLayout.setTranslationYDp(0);
    rootLayout.below(panelLayout, 3);
    panelLayout.addComponent(statusText);
    statusText.setTextColor2(Color.BLACK);
    // Kept invisible; onTimerPing still reads its text and calls rn_248 when that text contains
    // the string returned by rn_247.
    statusText.setText2(decodeText("").intern());
    statusText.setTranslationY(650);
    statusText.setTranslationX(50);
    statusText.setVisible(false);
    panelLayout.alignParentBottom(statusText, true);
    panelLayout.alignParentLeft(statusText, true);
    panelLayout.alignParentRight(statusText, true);
    panelLayout.alignParentTop(statusText, true);
    panelLayout.addComponent(upButton);
    // upButton's id 123456 is the anchor for scoreText's above rule, and its visibility decides
    // whether onScoreClicked swaps its image.
    upButton.setImageResource2(decodeInt(-325938261));
    upButton.setWidth(0);
    upButton.setHeight(0);
    upButton.setTranslationY(150);
    upButton.setWidthDp(250);
    upButton.setHeightDp(250);
    upButton.setViewId(123456);
    panelLayout.addComponent(confirmButton);
    confirmButton.setImageResource2(decodeInt(-325938262));
    confirmButton.setWidth(0);
    confirmButton.setHeight(0);
    // Starts invisible; its visibility selects between the main branch and the message-only branch
    // in both onIncrement and onCollect.
    confirmButton.setVisible(false);
    confirmButton.setTranslationY(150);
    confirmButton.setWidthDp(250);
    confirmButton.setHeightDp(250);
    panelLayout.addComponent(scoreText);
    scoreText.setText2(decodeText("").intern());
    scoreText.setTranslationX(0);
    scoreText.setTextColor2(Color.BLACK);
    scoreText.setTranslationY(0);
    panelLayout.centerInParent(scoreText, true);
    panelLayout.alignParentBottom(scoreText, true);
    // These rules place scoreText below stateText (id 138) and above upButton (id 123456), so both
    // anchors must keep those ids.
    panelLayout.alignTopWith(scoreText, 0);
    panelLayout.above(scoreText, 123456);
    panelLayout.alignParentTop(scoreText, false);
    panelLayout.below(scoreText, 138);
    panelLayout.addComponent(levelText);
    levelText.setTranslationY(100);
    levelText.setTranslationX(350);
    levelText.setText2(decodeText("").intern());
    levelText.setTextColor2(Color.BLACK);
    panelLayout.below(levelText, 1);
    panelLayout.alignParentRight(levelText, true);
    panelLayout.addComponent(stateText);
    stateText.setTextColor2(Color.BLACK);
    // stateText's text is the gate many handlers compare with a decoded constant: when it differs
    // they run their normal branch, otherwise they call a native method instead.
    stateText.setText2(decodeText("").intern());
    stateText.setLines2(2);
    stateText.setWidth(0);
    stateText.setHeight(0);
    stateText.setTextSize2(10);
    panelLayout.alignParentTop(stateText, true);
    stateText.setViewId(138);
    stateText.setWidthDp(250);
    stateText.setHeightDp(50);
    rootLayout.addComponent(versionText);
    // versionText is checked on every onTimerPing tick against rn_271 and a suffix, and its id 58
    // anchors the above rules of spinButton and exitButton.
    versionText.setText2(decodeText("").intern());
    versionText.setBold(false);
    versionText.setTextSize2(20);
    versionText.setTextColor2(Color.WHITE);
    rootLayout.alignParentTop(versionText, false);
    rootLayout.alignParentBottom(versionText, true);
    versionText.setViewId(58);
    rootLayout.addComponent(reelView);
    reelView.setWidth(0);
    reelView.setHeight(0);
    rootLayout.alignParentLeft(reelView, true);
    rootLayout.alignParentTop(reelView, true);
    reelView.setViewId(3);
    reelView.setWidthDp(-1);
    reelView.setHeightDp(50);
    reelView.setBackgroundColor(-1190309);
    // The reel holds six 50 dp image slots and hintText; setupListeners maps slot1 to onSettings,
    // slot2 to showFormPopup, slot3 to onSync, slot4 to openAchievements, slot5 to openRanking,
    // slot6 to openStore and hintText to openHelp.
    reelView.addComponent(slot1Button);
    slot1Button.setImageResource2(decodeInt(-325938263));
    slot1Button.setWidthDp(50);
    slot1Button.setHeightDp(50);
    slot1Button.setViewId(54687);
    reelView.addComponent(slot2Button);
    slot2Button.setImageResource2(decodeInt(-325938264));
    slot2Button.setViewId(6425755);
    slot2Button.setHeightDp(50);
    slot2Button.setWidthDp(50);
    reelView.addComponent(slot3Button);
    slot3Button.setWidthDp(50);
    slot3Button.setHeightDp(50);
    slot3Button.setImageResource2(decodeInt(-325938257));
    slot3Button.setViewId(67);
    reelView.addComponent(slot4Button);
    slot4Button.setWidthDp(50);
    slot4Button.setHeightDp(50);
    slot4Button.setImageResource2(decodeInt(-325938258));
    reelView.addComponent(slot5Button);
    slot5Button.setWidthDp(50);
    slot5Button.setHeightDp(50);
    slot5Button.setImageResource2(decodeInt(-325938259));
    reelView.addComponent(slot6Button);
    slot6Button.setWidthDp(50);
    slot6Button.setHeightDp(50);
    slot6Button.setImageResource2(decodeInt(-325938260));
    reelView.addComponent(hintText);
    hintText.setText2(decodeText("").intern());
    hintText.setBold(true);
    hintText.setTextColor2(Color.BLACK);
    hintText.setTextSize2(20);
    hintText.setWidthDp(60);
    hintText.setHeightDp(50);
    hintText.setGravity2(Gravity.CENTER_VERTICAL);
    rootLayout.addComponent(valueText);
    // valueText, modeText and totalText are never shown; they store the values refreshState loads
    // from files, and handlers read them back as text, for example parsing totalText as a double
    // before each balance change.
    String hiddenText = decodeText("").intern();
    valueText.setText2(hiddenText);
    valueText.setVisible(false);
    rootLayout.addComponent(modeText);
    modeText.setText2(hiddenText);
    modeText.setVisible(false);
    rootLayout.addComponent(totalText);
    totalText.setText2(hiddenText);
    totalText.setVisible(false);
    rootLayout.addComponent(balanceText);
    // Always shown as rn_278() followed by totalText's text; every handler that changes totalText
    // rebuilds this text the same way, and tapping it runs onClaim.
    balanceText.setText2(decodeText("").intern());
    balanceText.setTextSize2(30);
    balanceText.setTextColor2(Color.BLACK);
    rootLayout.below(balanceText, 5);
    rootLayout.alignParentLeft(balanceText, true);
    rootLayout.alignParentRight(balanceText, true);
    balanceText.setTranslationYDp(30);
    balanceText.setViewId(243);
    rootLayout.addComponent(spinButton);
    spinButton.setWidthDp(100);
    spinButton.setHeightDp(100);
    spinButton.setImageResource2(decodeInt(-325938221));
    rootLayout.alignParentRight(spinButton, false);
    // Rotated 338 degrees and hidden here; refreshState makes it visible only when the spin flag
    // file matches a decoded value, and its click runs addBalance.
    spinButton.setRotation(338.0);
    rootLayout.above(spinButton, 58);
    rootLayout.alignParentLeft(spinButton, true);
    spinButton.setVisible(false);
    rootLayout.addComponent(exitButton);
    rootLayout.above(exitButton, 58);
    rootLayout.alignParentLeft(exitButton, true);
    rootLayout.alignParentRight(exitButton, true);
    exitButton.setText2(decodeText("").intern());
    exitButton.setVisible(false);
  }

  /**
   * Reached through loadTask's failure listener; it shows a message and starts no retry.
   */
  private void showLoadFailure() {
    Navigator.showMessage(this, decodeText("").intern(), false);
  }

  // Shows an update dialog when the server reports a version other than appVersion.
  private void onPayloadReady(String response, byte[] data, String extra) {
    // Called with the loadTask result. It starts the second request on networkTask before checking
    // the version, so applyServerInfo runs whether or not the version dialog opens.
    JSONObject object = JsonUtils.parse(response);
    // The request target is joined from NativeLib pieces and decoded texts; it begins with the
    // same pieces as the loadTask target in refreshState and differs only at the end. The 6000 and
    // last argument go to HttpDownloader unchanged.
    networkTask.downloadAsync(NativeLib.partA() + NativeLib.partB() + NativeLib.partB() + NativeLib.partC() + NativeLib.partD()
        + decodeText("").intern() + NativeLib.partE() + NativeLib.partE() + NativeLib.partF() + NativeLib.partG()
        + NativeLib.partB() + NativeLib.partH() + NativeLib.partH() + NativeLib.partI() + NativeLib.partJ()
        + NativeLib.partK() + NativeLib.partL() + NativeLib.partE() + NativeLib.partM() + NativeLib.partG()
        + NativeLib.partN() + NativeLib.partK() + NativeLib.partO() + NativeLib.partG() + NativeLib.partN()
        + NativeLib.partP() + decodeText("").intern() + NativeLib.partQ() + NativeLib.partG() + NativeLib.partE()
        + NativeLib.partM() + NativeLib.partO() + NativeLib.partQ() + NativeLib.partQ() + NativeLib.partE()
        + NativeLib.partR() + NativeLib.partN() + NativeLib.partS() + NativeLib.partE() + NativeLib.partL()
        + NativeLib.partN() + NativeLib.partD() + NativeLib.partB() + NativeLib.partH() + NativeLib.partR()
        + NativeLib.partE() + NativeLib.partT() + NativeLib.partA() + NativeLib.partQ() + NativeLib.partF()
        + NativeLib.partF(), null, 6000, decodeText("").intern());
    // The same field name and fallback are used for the comparison and for the message, so the
    // dialog shows exactly the value that failed to match the text of appVersion.
    String versionField = decodeText("").intern();
    if (StringUtils.notEquals(JsonUtils.toText(JsonUtils.getField(object, versionField), decodeText("").intern()),
        NumberStrings.toText(appVersion))) {
      // show() is called before setCancelable(false) and the listeners are attached afterwards;
      // the dialog can then be closed only through one of its three buttons.
      Dialog dialog = new Dialog(this);
      dialog.setTitle(decodeText("").intern());
      dialog.setMessage(decodeText("").intern() + JsonUtils.toText(JsonUtils.getField(object, versionField), decodeText("").intern())
          + decodeText("").intern());
      dialog.setPositiveText(decodeText("").intern());
      dialog.setNegativeText(decodeText("").intern());
      dialog.setNeutralText(decodeText("").intern());
      dialog.show();
      dialog.setCancelable(false);
      dialog.setAccentColor(-255);
      // Inside this anonymous class, unqualified decodeText and decodeInt calls bind to the
      // class's own methods, not the outer ones, so moving a call in or out of the listener
      // changes which masks decode it.
      dialog.setPositiveListener(new Dialog.PositiveListener() {
        @Override
        public void dispatch() {
          Navigator.showMessage(MainActivity.this, decodeText("").intern(), false);
        }

        // Same byte-wise scheme as the outer decodeInt, but with this class's mask; because the
        // return masks each byte with 0xff, only the mask's low byte changes the result.
        private static int decodeInt(int value) {
          int[] bytes = new int[4];
          bytes[3] = value >> 24 & 0xff;
          bytes[2] = value >> 16 & 0xff;
          bytes[1] = value >> 8 & 0xff;
          bytes[0] = value & 0xff;
          for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x49bc20d6;
          }
          return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
        }

        // Same four-position scheme as the outer decodeText with this class's masks; the (char)
        // cast keeps only the low 16 bits of each mask.
        private static String decodeText(String text) {
          StringBuilder builder = new StringBuilder();
          char[] chars = text.toCharArray();
          for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
              case 0:
                builder.append((char) (chars[i] ^ 0x452e7));
                break;
              case 1:
                builder.append((char) (chars[i] ^ 0x587f6867));
                break;
              case 2:
                builder.append((char) (chars[i] ^ 0xb8cad907));
                break;
              default:
                builder.append((char) ~chars[i]);
                break;
            }
          }
          return builder.toString();
        }
      });
      dialog.setNegativeListener(new Dialog.NegativeListener() {
        @Override
        public void dispatch() {
          // If ItemStore reports the decoded item present, it is consumed and nothing else
          // happens; otherwise a message is shown and Navigator.showAlert receives a target joined
          // from NativeLib pieces and decoded texts.
          String item = decodeText("").intern();
          if (ItemStore.hasItem(MainActivity.this, item)) {
            ItemStore.consumeItem(MainActivity.this, item);
          } else {
            Navigator.showMessage(MainActivity.this, decodeText("").intern(), false);
            Navigator.showAlert(MainActivity.this,
                NativeLib.partA() + NativeLib.partB() + NativeLib.partB() + NativeLib.partC() + NativeLib.partD()
                + decodeText("").intern() + NativeLib.partE() + NativeLib.partE()
                + decodeText("").intern() + NativeLib.partF() + decodeText("").intern()
                + NativeLib.partN() + decodeText("").intern() + NativeLib.partC()
                + decodeText("").intern() + NativeLib.partI() + decodeText("").intern()
                + NativeLib.partP() + decodeText("").intern() + NativeLib.partI()
                + NativeLib.partJ() + NativeLib.partK() + NativeLib.partL() + NativeLib.partE()
                + decodeText("").intern() + NativeLib.partH()
                + decodeText("").intern() + NativeLib.partC()
                + decodeText("").intern());
          }
        }

        // Mirrors the outer decodeInt with its own mask, for calls made inside the negative
        // listener.
        private static int decodeInt(int value) {
          int[] bytes = new int[4];
          bytes[3] = value >> 24 & 0xff;
          bytes[2] = value >> 16 & 0xff;
          bytes[1] = value >> 8 & 0xff;
          bytes[0] = value & 0xff;
          for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x4b8da48f;
          }
          return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
        }

        // Decodes texts used inside the negative listener; position 3 of every group of four is
        // bitwise inverted rather than XOR-ed.
        private static String decodeText(String text) {
          StringBuilder builder = new StringBuilder();
          char[] chars = text.toCharArray();
          for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
              case 0:
                builder.append((char) (chars[i] ^ 0x4c559));
                break;
              case 1:
                builder.append((char) (chars[i] ^ 0x59d13361));
                break;
              case 2:
                builder.append((char) (chars[i] ^ 0x79be966d));
                break;
              default:
                builder.append((char) ~chars[i]);
                break;
            }
          }
          return builder.toString();
        }
      });
      dialog.setNeutralListener(new Dialog.NeutralListener() {
        @Override
        public void dispatch() {
          // Unlike the negative button, this one shows a message after consuming the item; the
          // alert target on the else path is assembled from the same sequence of pieces as the
          // negative one, decoded here with this class's decodeText.
          String item = decodeText("").intern();
          if (ItemStore.hasItem(MainActivity.this, item)) {
            ItemStore.consumeItem(MainActivity.this, item);
            Navigator.showMessage(MainActivity.this, decodeText("").intern(), false);
          } else {
            Navigator.showAlert(MainActivity.this,
                NativeLib.partA() + NativeLib.partB() + NativeLib.partB() + NativeLib.partC() + NativeLib.partD()
                + decodeText("").intern() + NativeLib.partE() + NativeLib.partE()
                + decodeText("").intern() + NativeLib.partF() + decodeText("").intern()
                + NativeLib.partN() + decodeText("").intern() + NativeLib.partC()
                + decodeText("").intern() + NativeLib.partI() + decodeText("").intern()
                + NativeLib.partP() + decodeText("").intern() + NativeLib.partI()
                + NativeLib.partJ() + NativeLib.partK() + NativeLib.partL() + NativeLib.partE()
                + decodeText("").intern() + NativeLib.partH()
                + decodeText("").intern() + NativeLib.partC()
                + decodeText("").intern());
          }
        }

        // Helper for the neutral listener; reversible because XOR with the same byte twice
        // restores the input.
        private static int decodeInt(int value) {
          int[] bytes = new int[4];
          bytes[3] = value >> 24 & 0xff;
          bytes[2] = value >> 16 & 0xff;
          bytes[1] = value >> 8 & 0xff;
          bytes[0] = value & 0xff;
          for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0xb4504019;
          }
          return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
        }

        // For an empty input the loop does not run and the result has no characters; in general
        // the output has the same length as the input.
        private static String decodeText(String text) {
          StringBuilder builder = new StringBuilder();
          char[] chars = text.toCharArray();
          for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
              case 0:
                builder.append((char) (chars[i] ^ 0x2ba71));
                break;
              case 1:
                builder.append((char) (chars[i] ^ 0x56bed027));
                break;
              case 2:
                builder.append((char) (chars[i] ^ 0xaf3a9bc9));
                break;
              default:
                builder.append((char) ~chars[i]);
                break;
            }
          }
          return builder.toString();
        }
      });
    }
  }

  /**
   * Run by startTimer's finish listener. It first shows the header dialog when the slot file holds
   * NativeBridge.emptyValue, then restores each saved value into SaveData or the hidden text
   * views, writing a default file where none exists, and finally starts loadTask.
   */
  private void refreshState() {
    // FileIo.read returns the fallback when the file cannot be read, and the same fallback is
    // passed to every read below.
    String slotPath = PrefsHelper.dataPrefix(this) + NativeBridge.slotKey();
    String fallback = decodeText("").intern();
    if (StringUtils.equals(FileIo.read(slotPath, fallback), NativeBridge.emptyValue())) {
      HeaderPanel header = new HeaderPanel(this);
      Dialog dialog = new Dialog(this);
      dialog.setContent(header);
      dialog.show();
      header.actionButton.setClickable(true);
      header.actionButton.setClickListener(new ViewWrapper.ClickListener() {
        @Override
        public void dispatch() {
          // Each tap advances stepCount by one and the switch picks the texts for that step. Steps
          // 1 and 2 only change texts; step 3 spends 10 from saveSlot when it holds at least 10;
          // step 4 shows the close text; other counts do nothing.
          MainActivity.this.stepCount++;
          int step = MainActivity.this.stepCount;
          String doneValue = decodeText("").intern();
          String closeText = decodeText("").intern();
          switch (step) {
            case 1:
              header.titleLabel.setText2(decodeText("").intern());
              header.actionButton.setText2(decodeText("").intern());
              break;
            case 2:
              header.titleLabel.setText2(decodeText("").intern());
              header.actionButton.setText2(decodeText("").intern());
              break;
            case 3:
              // With saveSlot at 7 step 3 only changes the texts. With 25 it writes doneValue to
              // the slot file, stores 15 as the balance and sets stepCount to 1145, so the next
              // tap makes it 1146 and reaches the dismiss case.
              if (SaveData.saveSlot < 10) {
                header.titleLabel.setText2(decodeText("").intern());
                header.actionButton.setText2(decodeText("").intern());
                break;
              }
              header.titleLabel.setText2(decodeText("").intern());
              header.actionButton.setText2(closeText);
              SaveData.saveSlot -= 10;
              FileIo.write(PrefsHelper.dataPrefix(MainActivity.this) + NativeBridge.slotKey(), doneValue);
              FileIo.write(PrefsHelper.dataPrefix(MainActivity.this) + NativeBridge.balanceKey(), NumberStrings.toText(SaveData.saveSlot));
              MainActivity.this.stepCount = 1145;
              break;
            case 4:
              header.titleLabel.setText2(decodeText("").intern());
              header.actionButton.setText2(closeText);
              break;
            // Reached only through the jump to 1145 at step 3; it closes the dialog and shows the
            // remaining saveSlot as a message.
            case 1146:
              dialog.dismiss();
              Navigator.showMessage(MainActivity.this, SaveData.saveSlot, false);
              break;
            default:
              break;
          }
          // Runs after the switch on every tap: if the title now contains the decoded text, 15
          // more is taken from saveSlot, the balance file is written, the dialog closes and the
          // slot file gets doneValue.
          if (StringUtils.contains(header.titleLabel.getText2(), decodeText("").intern())) {
            SaveData.saveSlot -= 15;
            FileIo.write(PrefsHelper.dataPrefix(MainActivity.this) + NativeBridge.balanceKey(), NumberStrings.toText(SaveData.saveSlot));
            dialog.dismiss();
            FileIo.write(PrefsHelper.dataPrefix(MainActivity.this) + NativeBridge.slotKey(), doneValue);
          }
        }

        // Helper copy for the header click listener, with its own mask.
        private static int decodeInt(int value) {
          int[] bytes = new int[4];
          bytes[3] = value >> 24 & 0xff;
          bytes[2] = value >> 16 & 0xff;
          bytes[1] = value >> 8 & 0xff;
          bytes[0] = value & 0xff;
          for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0xc1878041;
          }
          return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
        }

        // Decodes the step texts above; the switch on i % 4 cycles through three XOR masks and one
        // bitwise NOT.
        private static String decodeText(String text) {
          StringBuilder builder = new StringBuilder();
          char[] chars = text.toCharArray();
          for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
              case 0:
                builder.append((char) (chars[i] ^ 0x42743));
                break;
              case 1:
                builder.append((char) (chars[i] ^ 0x5870d560));
                break;
              case 2:
                builder.append((char) (chars[i] ^ 0x841f3ada));
                break;
              default:
                builder.append((char) ~chars[i]);
                break;
            }
          }
          return builder.toString();
        }
      });
    }
    if (!statusText.isVisible() && StringUtils.notEquals(versionText.getText2(), rn_218())) {
      statusText.setVisible(false);
    }
    // The restore blocks below follow one pattern: if the key's file reads back non-empty, its
    // text is parsed into SaveData or a hidden view; otherwise the current default is written to
    // that file so later starts find it.
    String speedKey = decodeText("").intern();
    boolean hasSpeed = StringUtils.notEquals(FileIo.read(PrefsHelper.dataPrefix(this) + speedKey, fallback), "");
    String valueKey = decodeText("").intern();
    String defaultText = decodeText("").intern();
    // With no stored speed this is treated as a first run: saveSlot becomes 0 and the value and
    // balance files get their default texts before speed itself is written.
    if (hasSpeed) {
      SaveData.speed = StringUtils.parseDouble(FileIo.read(PrefsHelper.dataPrefix(this) + speedKey, fallback));
      valueText.setText2(FileIo.read(PrefsHelper.dataPrefix(this) + valueKey, fallback));
    } else {
      SaveData.saveSlot = 0;
      FileIo.write(PrefsHelper.dataPrefix(this) + valueKey, decodeText("").intern());
      FileIo.write(PrefsHelper.dataPrefix(this) + NativeBridge.balanceKey(), defaultText);
      FileIo.write(PrefsHelper.dataPrefix(this) + speedKey, DoubleStrings.toText(SaveData.speed));
    }
    // friction, lives and scale are restored the same way and later feed onSpin, addBalance and
    // onIncrement respectively.
    String frictionKey = decodeText("").intern();
    if (StringUtils.notEquals(FileIo.read(PrefsHelper.dataPrefix(this) + frictionKey, fallback), "")) {
      SaveData.friction = StringUtils.parseDouble(FileIo.read(PrefsHelper.dataPrefix(this) + frictionKey, fallback));
    } else {
      FileIo.write(PrefsHelper.dataPrefix(this) + frictionKey, DoubleStrings.toText(SaveData.friction));
    }
    String livesKey = decodeText("").intern();
    if (StringUtils.notEquals(FileIo.read(PrefsHelper.dataPrefix(this) + livesKey, fallback), "")) {
      SaveData.lives = StringUtils.parseDouble(FileIo.read(PrefsHelper.dataPrefix(this) + livesKey, fallback));
    } else {
      FileIo.write(PrefsHelper.dataPrefix(this) + livesKey, DoubleStrings.toText(SaveData.lives));
    }
    String scaleKey = decodeText("").intern();
    if (StringUtils.notEquals(FileIo.read(PrefsHelper.dataPrefix(this) + scaleKey, fallback), "")) {
      SaveData.scale = StringUtils.parseDouble(FileIo.read(PrefsHelper.dataPrefix(this) + scaleKey, fallback));
    } else {
      FileIo.write(PrefsHelper.dataPrefix(this) + scaleKey, DoubleStrings.toText(SaveData.scale));
    }
    // When the total file exists its text goes into totalText; otherwise totalText gets
    // defaultText and both the total and value files are written, and valueText is read back from
    // disk.
    String totalKey = decodeText("").intern();
    if (StringUtils.notEquals(FileIo.read(PrefsHelper.dataPrefix(this) + totalKey, fallback), "")) {
      totalText.setText2(FileIo.read(PrefsHelper.dataPrefix(this) + totalKey, fallback));
      balanceText.setText2(rn_278() + totalText.getText2());
    } else {
      totalText.setText2(defaultText);
      balanceText.setText2(rn_278() + totalText.getText2());
      FileIo.write(PrefsHelper.dataPrefix(this) + totalKey, defaultText);
      FileIo.write(PrefsHelper.dataPrefix(this) + valueKey, decodeText("").intern());
      valueText.setText2(FileIo.read(PrefsHelper.dataPrefix(this) + valueKey, fallback));
    }
    // modeText mirrors the stored mode and is later compared by onSettings; a matching value calls
    // rn_219 and puts resultCodeOk on spinButton.
    String modeKey = decodeText("").intern();
    if (StringUtils.notEquals(FileIo.read(PrefsHelper.dataPrefix(this) + modeKey, fallback), "")) {
      modeText.setText2(FileIo.read(PrefsHelper.dataPrefix(this) + modeKey, fallback));
    } else {
      modeText.setText2(defaultText);
      FileIo.write(PrefsHelper.dataPrefix(this) + modeKey, defaultText);
    }
    if (StringUtils.equals(modeText.getText2(), decodeText("").intern())) {
      rn_219();
      spinButton.setImageResource2(resultCodeOk);
    }
    // Each of these four keys is written only when its file reads as empty, so existing values are
    // never overwritten here.
    String spinFlagKey = decodeText("").intern();
    if (StringUtils.equals(FileIo.read(PrefsHelper.dataPrefix(this) + spinFlagKey, fallback), "")) {
      FileIo.write(PrefsHelper.dataPrefix(this) + spinFlagKey, decodeText("").intern());
    }
    String setupKey = decodeText("").intern();
    if (StringUtils.equals(FileIo.read(PrefsHelper.dataPrefix(this) + setupKey, fallback), "")) {
      FileIo.write(PrefsHelper.dataPrefix(this) + setupKey, decodeText("").intern());
    }
    String configKey = decodeText("").intern();
    if (StringUtils.equals(FileIo.read(PrefsHelper.dataPrefix(this) + configKey, fallback), "")) {
      FileIo.write(PrefsHelper.dataPrefix(this) + configKey, decodeText("").intern());
    }
    String markerKey = decodeText("").intern();
    if (StringUtils.equals(FileIo.read(PrefsHelper.dataPrefix(this) + markerKey, fallback), "")) {
      FileIo.write(PrefsHelper.dataPrefix(this) + markerKey, decodeText("").intern());
    }
    // spinButton's visibility is set on every run from the spin flag file, so it matches the
    // stored flag after each refresh.
    if (StringUtils.equals(FileIo.read(PrefsHelper.dataPrefix(this) + spinFlagKey, fallback), decodeText("").intern())) {
      spinButton.setVisible(true);
    } else {
      spinButton.setVisible(false);
    }
    // This read runs after the speed block, so a non-empty balance file replaces the saveSlot
    // value set there; the text is parsed with radix 10.
    if (StringUtils.notEquals(FileIo.read(PrefsHelper.dataPrefix(this) + NativeBridge.balanceKey(), fallback), "")) {
      SaveData.saveSlot = StringUtils.parseInt(FileIo.read(PrefsHelper.dataPrefix(this) + NativeBridge.balanceKey(), fallback), 10);
    } else {
      FileIo.write(PrefsHelper.dataPrefix(this) + NativeBridge.balanceKey(), NativeBridge.defaultValue());
    }
    // Unless the stored value matches the decoded text, a non-cancelable card dialog opens.
    // Tapping priceLabel writes that value and closes it; tapping statusLabel calls
    // ScreenUtils.killSelf and finishes the activity.
    if (StringUtils.notEquals(FileIo.read(PrefsHelper.dataPrefix(this)
        + decodeText("").intern(), fallback),
        decodeText("").intern())) {
      Dialog dialog = new Dialog(this);
      CardPanel card = new CardPanel(this);
      dialog.setContent(card);
      card.nameLabel.setText2(decodeText("").intern());
      dialog.show();
      dialog.setCancelable(false);
      card.priceLabel.setClickable(true);
      card.priceLabel.setClickListener(new ViewWrapper.ClickListener() {
        @Override
        public void dispatch() {
          FileIo.write(PrefsHelper.dataPrefix(MainActivity.this)
              + decodeText("").intern(),
              decodeText("").intern());
          dialog.dismiss();
        }

        // Helper copy for the priceLabel listener; its decodeText produces the key and value
        // written when the card is accepted.
        private static int decodeInt(int value) {
          int[] bytes = new int[4];
          bytes[3] = value >> 24 & 0xff;
          bytes[2] = value >> 16 & 0xff;
          bytes[1] = value >> 8 & 0xff;
          bytes[0] = value & 0xff;
          for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x8bc91d35;
          }
          return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
        }

        private static String decodeText(String text) {
          StringBuilder builder = new StringBuilder();
          char[] chars = text.toCharArray();
          for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
              case 0:
                builder.append((char) (chars[i] ^ 0x37edd));
                break;
              case 1:
                builder.append((char) (chars[i] ^ 0x582d8a94));
                break;
              case 2:
                builder.append((char) (chars[i] ^ 0x52c1f6ca));
                break;
              default:
                builder.append((char) ~chars[i]);
                break;
            }
          }
          return builder.toString();
        }
      });
      card.statusLabel.setClickable(true);
      card.statusLabel.setClickListener(new ViewWrapper.ClickListener() {
        @Override
        public void dispatch() {
          ScreenUtils.killSelf();
          MainActivity.this.finish();
        }

        // Helper copy for the statusLabel listener, unused by its dispatch.
        private static int decodeInt(int value) {
          int[] bytes = new int[4];
          bytes[3] = value >> 24 & 0xff;
          bytes[2] = value >> 16 & 0xff;
          bytes[1] = value >> 8 & 0xff;
          bytes[0] = value & 0xff;
          for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0xbe63450b;
          }
          return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
        }

        private static String decodeText(String text) {
          StringBuilder builder = new StringBuilder();
          char[] chars = text.toCharArray();
          for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
              case 0:
                builder.append((char) (chars[i] ^ 0x33569));
                break;
              case 1:
                builder.append((char) (chars[i] ^ 0x581b633a));
                break;
              case 2:
                builder.append((char) (chars[i] ^ 0x1a802a44));
                break;
              default:
                builder.append((char) ~chars[i]);
                break;
            }
          }
          return builder.toString();
        }
      });
    }
    // Started last, after all files are in place; its result and failure go to the listeners
    // registered in setupListeners.
    loadTask.downloadAsync(NativeLib.partA() + NativeLib.partB() + NativeLib.partB() + NativeLib.partC() + NativeLib.partD()
        + decodeText("").intern() + NativeLib.partE() + NativeLib.partE() + NativeLib.partF() + NativeLib.partG()
        + NativeLib.partB() + NativeLib.partH() + NativeLib.partH() + NativeLib.partI() + NativeLib.partJ()
        + NativeLib.partK() + NativeLib.partL() + NativeLib.partE() + NativeLib.partM() + NativeLib.partG()
        + NativeLib.partN() + NativeLib.partK() + NativeLib.partO() + NativeLib.partG() + NativeLib.partN()
        + NativeLib.partP() + decodeText("").intern() + NativeLib.partQ() + NativeLib.partG() + NativeLib.partE()
        + NativeLib.partM() + NativeLib.partO() + NativeLib.partQ() + NativeLib.partQ() + NativeLib.partE()
        + NativeLib.partR() + NativeLib.partN() + NativeLib.partS() + NativeLib.partE() + NativeLib.partL()
        + NativeLib.partN() + NativeLib.partD() + NativeLib.partB() + NativeLib.partH() + NativeLib.partR()
        + NativeLib.partE() + decodeText("").intern(), null, 6000, fallback);
  }

  /**
   * Locks portrait orientation, registers every click and timer listener, then hides the system
   * bars, calls rn_217, resets SaveData, starts startTimer and, on first run, creates four data
   * files.
   */
  @Override
  public void setupListeners() {
    Navigator.setMode(this, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    // loadTask gets a failure listener and a result listener here and the same pair again further
    // down; both pairs route to showLoadFailure and onPayloadReady, so the behaviour is the same
    // whichever pair HttpDownloader keeps.
    loadTask.setFailureListener(new HttpDownloader.FailureListener() {
      @Override
      public void dispatch() {
        MainActivity.this.showLoadFailure();
      }

      private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
          bytes[i] ^= 0x30a9f44f;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
      }

      private static String decodeText(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
          switch (i % 4) {
            case 0:
              builder.append((char) (chars[i] ^ 0x45873));
              break;
            case 1:
              builder.append((char) (chars[i] ^ 0x587fec08));
              break;
            case 2:
              builder.append((char) (chars[i] ^ 0xb8f6e5c0));
              break;
            default:
              builder.append((char) ~chars[i]);
              break;
          }
        }
        return builder.toString();
      }
    });
    // Forwards the three callback arguments unchanged to onPayloadReady, which uses only the
    // response text.
    loadTask.setResultListener(new HttpDownloader.ResultListener() {
      @Override
      public void dispatch(String response, byte[] data, String extra) {
        MainActivity.this.onPayloadReady(response, data, extra);
      }

      private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
          bytes[i] ^= 0x1ad92492;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
      }

      private static String decodeText(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
          switch (i % 4) {
            case 0:
              builder.append((char) (chars[i] ^ 0x53d27));
              break;
            case 1:
              builder.append((char) (chars[i] ^ 0x59fbe2a3));
              break;
            case 2:
              builder.append((char) (chars[i] ^ 0x14fcba2e));
              break;
            default:
              builder.append((char) ~chars[i]);
              break;
          }
        }
        return builder.toString();
      }
    });
    loadTask.setFailureListener(new HttpDownloader.FailureListener() {
      @Override
      public void dispatch() {
        MainActivity.this.showLoadFailure();
      }

      private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
          bytes[i] ^= 0x80629cc1;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
      }

      private static String decodeText(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
          switch (i % 4) {
            case 0:
              builder.append((char) (chars[i] ^ 0x50fda));
              break;
            case 1:
              builder.append((char) (chars[i] ^ 0x59ecf16b));
              break;
            case 2:
              builder.append((char) (chars[i] ^ 0xe164938b));
              break;
            default:
              builder.append((char) ~chars[i]);
              break;
          }
        }
        return builder.toString();
      }
    });
    loadTask.setResultListener(new HttpDownloader.ResultListener() {
      @Override
      public void dispatch(String response, byte[] data, String extra) {
        MainActivity.this.onPayloadReady(response, data, extra);
      }

      private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
          bytes[i] ^= 0x69ada830;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
      }

      private static String decodeText(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
          switch (i % 4) {
            case 0:
              builder.append((char) (chars[i] ^ 0x397ce));
              break;
            case 1:
              builder.append((char) (chars[i] ^ 0x5839df79));
              break;
            case 2:
              builder.append((char) (chars[i] ^ 0xdb2e9065));
              break;
            default:
              builder.append((char) ~chars[i]);
              break;
          }
        }
        return builder.toString();
      }
    });
    // This listener is the only caller of refreshState, so the restore logic runs only after
    // start2(1L, 1L) at the end of this method has let the timer fire.
    startTimer.setFinishListener(new CountdownController.FinishListener() {
      @Override
      public void dispatch() {
        MainActivity.this.refreshState();
      }

      private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
          bytes[i] ^= 0xa067c30b;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
      }

      private static String decodeText(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
          switch (i % 4) {
            case 0:
              builder.append((char) (chars[i] ^ 0x3a6fa));
              break;
            case 1:
              builder.append((char) (chars[i] ^ 0x583bacfa));
              break;
            case 2:
              builder.append((char) (chars[i] ^ 0xde26a3bf));
              break;
            default:
              builder.append((char) ~chars[i]);
              break;
          }
        }
        return builder.toString();
      }
    });
    // The networkTask result is handled only by applyServerInfo; no failure listener is set on
    // networkTask here.
    networkTask.setResultListener(new HttpDownloader.ResultListener() {
      @Override
      public void dispatch(String response, byte[] data, String extra) {
        MainActivity.this.applyServerInfo(response, data, extra);
      }

      private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
          bytes[i] ^= 0xde8227ce;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
      }

      private static String decodeText(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
          switch (i % 4) {
            case 0:
              builder.append((char) (chars[i] ^ 0x41cee));
              break;
            case 1:
              builder.append((char) (chars[i] ^ 0x5865fafb));
              break;
            case 2:
              builder.append((char) (chars[i] ^ 0x781eb7bc));
              break;
            default:
              builder.append((char) ~chars[i]);
              break;
          }
        }
        return builder.toString();
      }
    });
    // Tapping titleText runs onIncrement, which counts clicks and may switch to SplashActivity2 on
    // the tenth.
    titleText.setClickable(true);
    titleText.setClickListener(new ViewWrapper.ClickListener() {
      @Override
      public void dispatch() {
        MainActivity.this.onIncrement();
      }

      private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
          bytes[i] ^= 0xce84f19a;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
      }

      private static String decodeText(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
          switch (i % 4) {
            case 0:
              builder.append((char) (chars[i] ^ 0x2af97));
              break;
            case 1:
              builder.append((char) (chars[i] ^ 0x56bdc9a1));
              break;
            case 2:
              builder.append((char) (chars[i] ^ 0xadb15ca2));
              break;
            default:
              builder.append((char) ~chars[i]);
              break;
          }
        }
        return builder.toString();
      }
    });
    subtitleText.setClickable(true);
    subtitleText.setClickListener(new ViewWrapper.ClickListener() {
      @Override
      public void dispatch() {
        MainActivity.this.onCollect();
      }

      private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
          bytes[i] ^= 0xa792c2fc;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
      }

      private static String decodeText(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
          switch (i % 4) {
            case 0:
              builder.append((char) (chars[i] ^ 0x3d51d));
              break;
            case 1:
              builder.append((char) (chars[i] ^ 0x585431a2));
              break;
            case 2:
              builder.append((char) (chars[i] ^ 0x1d56a5de));
              break;
            default:
              builder.append((char) ~chars[i]);
              break;
          }
        }
        return builder.toString();
      }
    });
    // upButton only opens LoginActivity through openValueEditor.
    upButton.setClickable(true);
    upButton.setClickListener(new ViewWrapper.ClickListener() {
      @Override
      public void dispatch() {
        MainActivity.this.openValueEditor();
      }

      private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
          bytes[i] ^= 0xdc314232;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
      }

      private static String decodeText(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
          switch (i % 4) {
            case 0:
              builder.append((char) (chars[i] ^ 0x142c6));
              break;
            case 1:
              builder.append((char) (chars[i] ^ 0x32cafd9));
              break;
            case 2:
              builder.append((char) (chars[i] ^ 0x63ddf069));
              break;
            default:
              builder.append((char) ~chars[i]);
              break;
          }
        }
        return builder.toString();
      }
    });
    scoreText.setClickable(true);
    scoreText.setClickListener(new ViewWrapper.ClickListener() {
      @Override
      public void dispatch() {
        MainActivity.this.onScoreClicked();
      }

      private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
          bytes[i] ^= 0x753023fe;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
      }

      private static String decodeText(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
          switch (i % 4) {
            case 0:
              builder.append((char) (chars[i] ^ 0x2b7cf));
              break;
            case 1:
              builder.append((char) (chars[i] ^ 0x56beb624));
              break;
            case 2:
              builder.append((char) (chars[i] ^ 0xaf2e3bfa));
              break;
            default:
              builder.append((char) ~chars[i]);
              break;
          }
        }
        return builder.toString();
      }
    });
    // startButton is hidden in onInit, so this listener runs only if the button is made visible.
    startButton.setClickable(true);
    startButton.setClickListener(new ViewWrapper.ClickListener() {
      @Override
      public void dispatch() {
        MainActivity.this.onSpin();
      }

      private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
          bytes[i] ^= 0x9c30f15b;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
      }

      private static String decodeText(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
          switch (i % 4) {
            case 0:
              builder.append((char) (chars[i] ^ 0x2e408));
              break;
            case 1:
              builder.append((char) (chars[i] ^ 0x56cd4d86));
              break;
            case 2:
              builder.append((char) (chars[i] ^ 0xe2b264eb));
              break;
            default:
              builder.append((char) ~chars[i]);
              break;
          }
        }
        return builder.toString();
      }
    });
    // onTimerPing re-arms refreshTimer itself, so this listener keeps firing once the timer has
    // first started.
    refreshTimer.setFinishListener(new CountdownController.FinishListener() {
      @Override
      public void dispatch() {
        MainActivity.this.onTimerPing();
      }

      private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
          bytes[i] ^= 0xde822ad4;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
      }

      private static String decodeText(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
          switch (i % 4) {
            case 0:
              builder.append((char) (chars[i] ^ 0x2e484));
              break;
            case 1:
              builder.append((char) (chars[i] ^ 0x56cd519e));
              break;
            case 2:
              builder.append((char) (chars[i] ^ 0xe2b2d9e3));
              break;
            default:
              builder.append((char) ~chars[i]);
              break;
          }
        }
        return builder.toString();
      }
    });
    pollTimer.setFinishListener(new CountdownController.FinishListener() {
      @Override
      public void dispatch() {
        MainActivity.this.onRefresh();
      }

      private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
          bytes[i] ^= 0xcecce325;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
      }

      private static String decodeText(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
          switch (i % 4) {
            case 0:
              builder.append((char) (chars[i] ^ 0x2f528));
              break;
            case 1:
              builder.append((char) (chars[i] ^ 0x56d8b9ac));
              break;
            case 2:
              builder.append((char) (chars[i] ^ 0x13e7a46a));
              break;
            default:
              builder.append((char) ~chars[i]);
              break;
          }
        }
        return builder.toString();
      }
    });
    slot1Button.setClickable(true);
    slot1Button.setClickListener(new ViewWrapper.ClickListener() {
      @Override
      public void dispatch() {
        MainActivity.this.onSettings();
      }

      private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
          bytes[i] ^= 0x807231d5;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
      }

      private static String decodeText(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
          switch (i % 4) {
            case 0:
              builder.append((char) (chars[i] ^ 0x2fc1d));
              break;
            case 1:
              builder.append((char) (chars[i] ^ 0x56d99aab));
              break;
            case 2:
              builder.append((char) (chars[i] ^ 0x15632742));
              break;
            default:
              builder.append((char) ~chars[i]);
              break;
          }
        }
        return builder.toString();
      }
    });
    slot2Button.setClickable(true);
    slot2Button.setClickListener(new ViewWrapper.ClickListener() {
      @Override
      public void dispatch() {
        MainActivity.this.showFormPopup();
      }

      private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
          bytes[i] ^= 0x328f317a;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
      }

      private static String decodeText(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
          switch (i % 4) {
            case 0:
              builder.append((char) (chars[i] ^ 0x454ba));
              break;
            case 1:
              builder.append((char) (chars[i] ^ 0x587f7acc));
              break;
            case 2:
              builder.append((char) (chars[i] ^ 0xb8cd13bd));
              break;
            default:
              builder.append((char) ~chars[i]);
              break;
          }
        }
        return builder.toString();
      }
    });
    // tickTimer's finish runs onBonus, whose extra branch depends on sessionKey.
    tickTimer.setFinishListener(new CountdownController.FinishListener() {
      @Override
      public void dispatch() {
        MainActivity.this.onBonus();
      }

      private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
          bytes[i] ^= 0x353665fe;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
      }

      private static String decodeText(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
          switch (i % 4) {
            case 0:
              builder.append((char) (chars[i] ^ 0x5dedd));
              break;
            case 1:
              builder.append((char) (chars[i] ^ 0x5a34c408));
              break;
            case 2:
              builder.append((char) (chars[i] ^ 0x3bab39fc));
              break;
            default:
              builder.append((char) ~chars[i]);
              break;
          }
        }
        return builder.toString();
      }
    });
    // Each stateText tap counts toward the fifteenth tap that opens MenuScreen in onCount15.
    stateText.setClickable(true);
    stateText.setClickListener(new ViewWrapper.ClickListener() {
      @Override
      public void dispatch() {
        MainActivity.this.onCount15();
      }

      private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
          bytes[i] ^= 0x342c6787;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
      }

      private static String decodeText(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
          switch (i % 4) {
            case 0:
              builder.append((char) (chars[i] ^ 0x26d0f));
              break;
            case 1:
              builder.append((char) (chars[i] ^ 0x56a2a5fd));
              break;
            case 2:
              builder.append((char) (chars[i] ^ 0x476b4c67));
              break;
            default:
              builder.append((char) ~chars[i]);
              break;
          }
        }
        return builder.toString();
      }
    });
    spinButton.setClickable(true);
    spinButton.setClickListener(new ViewWrapper.ClickListener() {
      @Override
      public void dispatch() {
        MainActivity.this.addBalance();
      }

      private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
          bytes[i] ^= 0xa59793e2;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
      }

      private static String decodeText(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
          switch (i % 4) {
            case 0:
              builder.append((char) (chars[i] ^ 0x39980));
              break;
            case 1:
              builder.append((char) (chars[i] ^ 0x5839f169));
              break;
            case 2:
              builder.append((char) (chars[i] ^ 0xdb3a52ff));
              break;
            default:
              builder.append((char) ~chars[i]);
              break;
          }
        }
        return builder.toString();
      }
    });
    slot3Button.setClickable(true);
    slot3Button.setClickListener(new ViewWrapper.ClickListener() {
      @Override
      public void dispatch() {
        MainActivity.this.onSync();
      }

      private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
          bytes[i] ^= 0x3f4601b2;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
      }

      private static String decodeText(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
          switch (i % 4) {
            case 0:
              builder.append((char) (chars[i] ^ 0x4b522));
              break;
            case 1:
              builder.append((char) (chars[i] ^ 0x59c5d1bd));
              break;
            case 2:
              builder.append((char) (chars[i] ^ 0x6d8809d4));
              break;
            default:
              builder.append((char) ~chars[i]);
              break;
          }
        }
        return builder.toString();
      }
    });
    slot4Button.setClickable(true);
    slot4Button.setClickListener(new ViewWrapper.ClickListener() {
      @Override
      public void dispatch() {
        MainActivity.this.openAchievements();
      }

      private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
          bytes[i] ^= 0x38994e84;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
      }

      private static String decodeText(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
          switch (i % 4) {
            case 0:
              builder.append((char) (chars[i] ^ 0x4961f));
              break;
            case 1:
              builder.append((char) (chars[i] ^ 0x59c22f80));
              break;
            case 2:
              builder.append((char) (chars[i] ^ 0x44e929e7));
              break;
            default:
              builder.append((char) ~chars[i]);
              break;
          }
        }
        return builder.toString();
      }
    });
    balanceText.setClickable(true);
    balanceText.setClickListener(new ViewWrapper.ClickListener() {
      @Override
      public void dispatch() {
        MainActivity.this.onClaim();
      }

      private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
          bytes[i] ^= 0x6d0faa78;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
      }

      private static String decodeText(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
          switch (i % 4) {
            case 0:
              builder.append((char) (chars[i] ^ 0x2da8c));
              break;
            case 1:
              builder.append((char) (chars[i] ^ 0x56cc557e));
              break;
            case 2:
              builder.append((char) (chars[i] ^ 0xe25c1932));
              break;
            default:
              builder.append((char) ~chars[i]);
              break;
          }
        }
        return builder.toString();
      }
    });
    exitButton.setClickable(true);
    exitButton.setClickListener(new ViewWrapper.ClickListener() {
      @Override
      public void dispatch() {
        MainActivity.this.onExit();
      }

      private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
          bytes[i] ^= 0x3f7043f5;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
      }

      private static String decodeText(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
          switch (i % 4) {
            case 0:
              builder.append((char) (chars[i] ^ 0x3b197));
              break;
            case 1:
              builder.append((char) (chars[i] ^ 0x58468ada));
              break;
            case 2:
              builder.append((char) (chars[i] ^ 0xdfda8b2));
              break;
            default:
              builder.append((char) ~chars[i]);
              break;
          }
        }
        return builder.toString();
      }
    });
    // delayTimer is started only by onExit, so this shutdown path follows the exit button.
    delayTimer.setFinishListener(new CountdownController.FinishListener() {
      @Override
      public void dispatch() {
        MainActivity.this.shutDown();
      }

      private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
          bytes[i] ^= 0x82401af7;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
      }

      private static String decodeText(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
          switch (i % 4) {
            case 0:
              builder.append((char) (chars[i] ^ 0x2c54a));
              break;
            case 1:
              builder.append((char) (chars[i] ^ 0x56c9aeac));
              break;
            case 2:
              builder.append((char) (chars[i] ^ 0xdf11a7c7));
              break;
            default:
              builder.append((char) ~chars[i]);
              break;
          }
        }
        return builder.toString();
      }
    });
    slot5Button.setClickable(true);
    slot5Button.setClickListener(new ViewWrapper.ClickListener() {
      @Override
      public void dispatch() {
        MainActivity.this.openRanking();
      }

      private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
          bytes[i] ^= 0x36a77b74;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
      }

      private static String decodeText(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
          switch (i % 4) {
            case 0:
              builder.append((char) (chars[i] ^ 0x4da00));
              break;
            case 1:
              builder.append((char) (chars[i] ^ 0x59d3845d));
              break;
            case 2:
              builder.append((char) (chars[i] ^ 0xa0b87871));
              break;
            default:
              builder.append((char) ~chars[i]);
              break;
          }
        }
        return builder.toString();
      }
    });
    // startHourly does nothing but restart hourTimer, so this pair only keeps the timer running.
    hourTimer.setFinishListener(new CountdownController.FinishListener() {
      @Override
      public void dispatch() {
        MainActivity.this.startHourly();
      }

      private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
          bytes[i] ^= 0x75e9c441;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
      }

      private static String decodeText(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
          switch (i % 4) {
            case 0:
              builder.append((char) (chars[i] ^ 0x3bb7f));
              break;
            case 1:
              builder.append((char) (chars[i] ^ 0x5847894b));
              break;
            case 2:
              builder.append((char) (chars[i] ^ 0xe5e0e23));
              break;
            default:
              builder.append((char) ~chars[i]);
              break;
          }
        }
        return builder.toString();
      }
    });
    slot6Button.setClickable(true);
    slot6Button.setClickListener(new ViewWrapper.ClickListener() {
      @Override
      public void dispatch() {
        MainActivity.this.openStore();
      }

      private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
          bytes[i] ^= 0x6d63d5c9;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
      }

      private static String decodeText(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
          switch (i % 4) {
            case 0:
              builder.append((char) (chars[i] ^ 0x2c102));
              break;
            case 1:
              builder.append((char) (chars[i] ^ 0x56c936a5));
              break;
            case 2:
              builder.append((char) (chars[i] ^ 0xdee6f7e3));
              break;
            default:
              builder.append((char) ~chars[i]);
              break;
          }
        }
        return builder.toString();
      }
    });
    hintText.setClickable(true);
    hintText.setClickListener(new ViewWrapper.ClickListener() {
      @Override
      public void dispatch() {
        MainActivity.this.openHelp();
      }

      private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
          bytes[i] ^= 0xce792b5c;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
      }

      private static String decodeText(String text) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
          switch (i % 4) {
            case 0:
              builder.append((char) (chars[i] ^ 0x34167));
              break;
            case 1:
              builder.append((char) (chars[i] ^ 0x581cc3bb));
              break;
            case 2:
              builder.append((char) (chars[i] ^ 0x1c30d08c));
              break;
            default:
              builder.append((char) ~chars[i]);
              break;
          }
        }
        return builder.toString();
      }
    });
    // rn_217 is called after every listener is attached and before SaveData.reset, and startTimer
    // is started after the reset, so refreshState sees reset SaveData fields before loading files
    // into them.
    Navigator.showSystemBars(this, false);
    rn_217();
    SaveData.reset();
    startTimer.start2(1L, 1L);
    String keyName = decodeText("").intern();
    String firstFile = decodeText("").intern();
    // Only the first file's existence is checked; if it exists, none of the four files are
    // created, even when one of the others is absent. Each initFile call takes a decoded source
    // name and a destination under dataPrefix(this, keyName).
    if (!FileIo.exists(PrefsHelper.dataPrefix(this, keyName) + firstFile)) {
      String firstPath = PrefsHelper.dataPrefix(this, keyName) + firstFile;
      FileIo.initFile(this, decodeText("").intern(), firstPath);
      String secondPath = PrefsHelper.dataPrefix(this, keyName) + decodeText("").intern();
      FileIo.initFile(this, decodeText("").intern(), secondPath);
      String thirdPath = PrefsHelper.dataPrefix(this, keyName) + decodeText("").intern();
      FileIo.initFile(this, decodeText("").intern(), thirdPath);
      String fourthPath = PrefsHelper.dataPrefix(this, keyName)
          + decodeText("").intern();
      FileIo.initFile(this, decodeText("").intern(), fourthPath);
    }
  }

  /**
   * Parses the networkTask response, computes a Checksum of one field and compares its text with a
   * stored value; a mismatch colours slot6Button -48574, and openStore later restores the reel
   * colour -1190309.
   */
  private void applyServerInfo(String response, byte[] data, String extra) {
    responseJson = JsonUtils.parse(response);
    if (StringUtils.notEquals(FileIo.read(PrefsHelper.dataPrefix(this) + NativeLib.partE() + NativeLib.partO() + NativeLib.partA()
        + NativeLib.partK() + NativeLib.partP() + NativeLib.partF() + NativeLib.partF(),
        decodeText("").intern()),
        NumberStrings.toText(Checksum.compute(JsonUtils.getFieldValue(responseJson, decodeText("").intern()))))) {
      slot6Button.setBackgroundColor(-48574);
    }
  }

  /**
   * clickCount rises on every tap and the balance file is rewritten from saveSlot after
   * SaveData.adjust(1). Only the tenth tap, when clickCount equals 10 exactly, opens
   * SplashActivity2, stops both players and finishes; every other tap takes the gate on stateText.
   */
  private void onIncrement() {
    clickCount++;
    soundPlayer.stop();
    SaveData.adjust(1);
    FileIo.write(PrefsHelper.dataPrefix(this) + NativeBridge.balanceKey(), NumberStrings.toText(SaveData.saveSlot));
    if (clickCount == 10) {
      Navigator.newActivity(this, SplashActivity2.class);
      soundPlayer.stop();
      musicPlayer.stop();
      finish();
    } else if (StringUtils.notEquals(stateText.getText2(),
        decodeText("").intern())) {
      String namePath = PrefsHelper.dataPrefix(this) + NativeBridge.nameKey();
      String fallback = decodeText("").intern();
      // One-time award: when the name file differs from NativeBridge.emptyValue, a dialog shows
      // the built path, the owner and name files are written, and saveSlot gains 10, for example 5
      // to 15. Writing emptyValue to the name file means the next tap skips this block.
      if (StringUtils.notEquals(FileIo.read(namePath, fallback), NativeBridge.emptyValue())) {
        MainLayout layout = new MainLayout(this);
        Dialog dialog = new Dialog(this);
        dialog.setContent(layout);
        dialog.show();
        dialog.setCancelable(false);
        layout.labelPrimary.setText2(NativeBridge.labelText());
        Navigator.showMessage(this, SaveData.buildPath(), false);
        FileIo.write(PrefsHelper.dataPrefix(this) + NativeBridge.ownerKey(), SaveData.buildPath());
        layout.labelSecondary.setText2(SaveData.buildPath());
        FileIo.write(PrefsHelper.dataPrefix(this) + NativeBridge.nameKey(), NativeBridge.emptyValue());
        layout.actionButton.setClickable(true);
        layout.actionButton.setClickListener(new ViewWrapper.ClickListener() {
          @Override
          public void dispatch() {
            dialog.dismiss();
          }

          private static int decodeInt(int value) {
            int[] bytes = new int[4];
            bytes[3] = value >> 24 & 0xff;
            bytes[2] = value >> 16 & 0xff;
            bytes[1] = value >> 8 & 0xff;
            bytes[0] = value & 0xff;
            for (int i = 0; i < bytes.length; i++) {
              bytes[i] ^= 0x81e1064a;
            }
            return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
          }

          private static String decodeText(String text) {
            StringBuilder builder = new StringBuilder();
            char[] chars = text.toCharArray();
            for (int i = 0; i < chars.length; i++) {
              switch (i % 4) {
                case 0:
                  builder.append((char) (chars[i] ^ 0x2e1bd));
                  break;
                case 1:
                  builder.append((char) (chars[i] ^ 0x56cce862));
                  break;
                case 2:
                  builder.append((char) (chars[i] ^ 0xe289f3c2));
                  break;
                default:
                  builder.append((char) ~chars[i]);
                  break;
              }
            }
            return builder.toString();
          }
        });
        SaveData.saveSlot += 10;
        FileIo.write(PrefsHelper.dataPrefix(this) + NativeBridge.balanceKey(), NumberStrings.toText(SaveData.saveSlot));
      }
      // rn_231 runs and a message shows only when scoreText's text equals the value returned by
      // rn_221.
      if (StringUtils.equals(scoreText.getText2(), rn_221())) {
        rn_231();
        Navigator.showMessage(this, rn_220(), false);
      }
      // With confirmButton hidden this path may stop sound, call addTick, calls rn_232 and may
      // deduct scale from the total; with it visible only a message is shown.
      if (!confirmButton.isVisible()) {
        if (resumeCount != 0) {
          rn_229();
          soundPlayer.stop();
        }
        if (StringUtils.notEquals(valueText.getText2(), decodeText("").intern())) {
          addTick();
        }
        rn_232();
        if (StringUtils.notEquals(FileIo.read(PrefsHelper.dataPrefix(this)
            + decodeText("").intern(), fallback), decodeText("").intern())) {
          Navigator.showMessage(this, decodeText("").intern() + DoubleStrings.toText(SaveData.scale), false);
          // The total is parsed, scale subtracted, then combined with the integer parsed from
          // NativeBridge.emptyValue through MathUtils.addToDouble. With total 10.0 and scale 2.5
          // the first line gives 7.5 before that step; the result is shown with the rn_278 prefix
          // and saved.
          totalText.setText2(DoubleStrings.toText(StringUtils.parseDouble(totalText.getText2()) - SaveData.scale));
          totalText.setText2(DoubleStrings.toText(MathUtils.addToDouble(StringUtils.parseDouble(totalText.getText2()),
              StringUtils.parseInt(NativeBridge.emptyValue(), 10))));
          balanceText.setText2(rn_278() + totalText.getText2());
          FileIo.write(PrefsHelper.dataPrefix(this) + decodeText("").intern(), totalText.getText2());
        }
      } else {
        Navigator.showMessage(this, decodeText("").intern(),
            false);
      }
    } else {
      rn_228();
    }
  }

  /**
   * Opens soundPlayer on a path under dataPrefix with the flag true and counts the open in
   * pendingSaves, which onSpin and onCollect later consult.
   */
  public final void addTick() {
    soundPlayer.open(PrefsHelper.dataPrefix(this, decodeText("").intern()) + decodeText("").intern(),
        true);
    pendingSaves++;
  }

  /**
   * Runs only when stateText passes the gate and confirmButton is visible: it pauses or stops
   * players according to pendingSaves and resumeCount, calls rn_236, may raise the total, then
   * opens MainScreen2, stops both players and finishes.
   */
  private void onCollect() {
    if (StringUtils.notEquals(stateText.getText2(),
        decodeText("").intern())) {
      if (confirmButton.isVisible()) {
        if (pendingSaves != 0) {
          rn_233();
          musicPlayer.pause();
          soundPlayer.stop();
        }
        if (resumeCount != 0) {
          rn_229();
          soundPlayer.stop();
        }
        rn_236();
        if (StringUtils.notEquals(FileIo.read(PrefsHelper.dataPrefix(this)
            + decodeText("").intern(),
            decodeText("").intern()), decodeText("").intern())) {
          // The total gains SaveData.speed and then goes through MathUtils.addToDouble with 1.
          // With total 7.5 and speed 2.0 the first line gives 9.5 before that step; the result is
          // shown, announced with the speed and written back.
          totalText.setText2(DoubleStrings.toText(StringUtils.parseDouble(totalText.getText2()) + SaveData.speed));
          totalText.setText2(DoubleStrings.toText(MathUtils.addToDouble(StringUtils.parseDouble(totalText.getText2()), 1)));
          balanceText.setText2(rn_278() + totalText.getText2());
          Navigator.showMessage(this, decodeText("").intern() + SaveData.speed, false);
          FileIo.write(PrefsHelper.dataPrefix(this) + decodeText("").intern(), totalText.getText2());
        }
        Navigator.newActivity(this, MainScreen2.class);
        soundPlayer.stop();
        musicPlayer.stop();
        finish();
      } else {
        Navigator.showMessage(this, decodeText("").intern(), false);
      }
    } else {
      rn_235();
    }
  }

  /**
   * Starts LoginActivity without finishing this screen, so the main screen stays underneath it.
   */
  private void openValueEditor() {
    Navigator.newActivity(this, LoginActivity.class);
  }

  /**
   * Works like the name award in onIncrement but keyed by codeKey and codeOwnerKey: the first time
   * the code file differs from emptyValue, saveSlot gains 10 and the file is set so the award is
   * not repeated. A visible upButton then gets resultCodeRetry.
   */
  private void onScoreClicked() {
    if (StringUtils.notEquals(FileIo.read(PrefsHelper.dataPrefix(this) + NativeBridge.codeKey(),
        decodeText("").intern()), NativeBridge.emptyValue())) {
      MainLayout layout = new MainLayout(this);
      Dialog dialog = new Dialog(this);
      dialog.setContent(layout);
      dialog.show();
      dialog.setCancelable(false);
      layout.actionButton.setClickable(true);
      layout.actionButton.setClickListener(new ViewWrapper.ClickListener() {
        @Override
        public void dispatch() {
          dialog.dismiss();
        }

        private static int decodeInt(int value) {
          int[] bytes = new int[4];
          bytes[3] = value >> 24 & 0xff;
          bytes[2] = value >> 16 & 0xff;
          bytes[1] = value >> 8 & 0xff;
          bytes[0] = value & 0xff;
          for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0xddd80f09;
          }
          return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
        }

        private static String decodeText(String text) {
          StringBuilder builder = new StringBuilder();
          char[] chars = text.toCharArray();
          for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
              case 0:
                builder.append((char) (chars[i] ^ 0x33375));
                break;
              case 1:
                builder.append((char) (chars[i] ^ 0x581175d5));
                break;
              case 2:
                builder.append((char) (chars[i] ^ 0xec26c577));
                break;
              default:
                builder.append((char) ~chars[i]);
                break;
            }
          }
          return builder.toString();
        }
      });
      layout.labelPrimary.setText2(NativeBridge.codeLabel());
      Navigator.showMessage(this, SaveData.buildPath(), false);
      FileIo.write(PrefsHelper.dataPrefix(this) + NativeBridge.codeOwnerKey(), SaveData.buildPath());
      layout.labelSecondary.setText2(SaveData.buildPath());
      FileIo.write(PrefsHelper.dataPrefix(this) + NativeBridge.codeKey(), NativeBridge.emptyValue());
      SaveData.saveSlot += 10;
      FileIo.write(PrefsHelper.dataPrefix(this) + NativeBridge.balanceKey(), NumberStrings.toText(SaveData.saveSlot));
    }
    if (upButton.isVisible()) {
      rn_242();
      upButton.setImageResource2(resultCodeRetry);
      if (StringUtils.notEquals(valueText.getText2(), decodeText("").intern())) {
        rn_243();
      }
    }
  }

  /**
   * Gated on stateText. It may lower pendingSaves and stop music, may raise resumeCount and open
   * musicPlayer, hides startButton and may raise the total by friction.
   */
  private void onSpin() {
    if (StringUtils.notEquals(stateText.getText2(),
        decodeText("").intern())) {
      if (this.pendingSaves != 0) {
        this.pendingSaves--;
        musicPlayer.stop();
      }
      if (StringUtils.notEquals(valueText.getText2(), decodeText("").intern())) {
        resumeCount++;
        musicPlayer.open(PrefsHelper.dataPrefix(this, decodeText("").intern())
            + decodeText("").intern(), true);
      }
      startButton.setVisible(false);
      if (StringUtils.notEquals(FileIo.read(PrefsHelper.dataPrefix(this)
          + decodeText("").intern(),
          decodeText("").intern()), decodeText("").intern())) {
        // Same update shape as onCollect with friction instead of speed: total 3.0 and friction
        // 0.5 give 3.5 on the first line before the addToDouble step with 1.
        totalText.setText2(DoubleStrings.toText(StringUtils.parseDouble(totalText.getText2()) + SaveData.friction));
        totalText.setText2(DoubleStrings.toText(MathUtils.addToDouble(StringUtils.parseDouble(totalText.getText2()), 1)));
        balanceText.setText2(rn_278() + totalText.getText2());
        Navigator.showMessage(this, decodeText("").intern() + SaveData.friction, false);
        FileIo.write(PrefsHelper.dataPrefix(this) + decodeText("").intern(), totalText.getText2());
      }
    }
  }

  /**
   * Re-arms refreshTimer before any check, so the next tick is scheduled even if a check below
   * calls ScreenUtils.killSelf.
   */
  private void onTimerPing() {
    refreshTimer.start2(1L, 1L);
    // The process is ended only when versionText differs from rn_271 and also does not end with
    // the decoded suffix; a text that matches either one passes.
    if (StringUtils.notEquals(versionText.getText2(), rn_271()) && !StringUtils.endsWith(versionText.getText2(), decodeText("").intern())) {
      Navigator.showMessage(this, rn_272(), false);
      ScreenUtils.killSelf();
    }
    // subtitleText must equal rn_273 exactly; any edit to the subtitle text set in onInit reaches
    // this branch on the next tick.
    if (StringUtils.notEquals(subtitleText.getText2(), rn_273())) {
      Navigator.showMessage(this, rn_272(), false);
      ScreenUtils.killSelf();
    }
    if (StringUtils.contains(statusText.getText2(), rn_247())) {
      rn_248();
    }
  }

  /**
   * Same single native call as onSync; pollTimer and slot3Button lead to identical behaviour.
   */
  private void onRefresh() {
    rn_250();
  }

  /**
   * Opens a 700 by 900 popup anchored to slot1Button. The two switches are preset from valueText
   * and modeText, and each switch change is applied only when a stored file holds the expected
   * decoded value; otherwise a message is shown.
   */
  private void onSettings() {
    if (StringUtils.notEquals(stateText.getText2(),
        decodeText("").intern())) {
      MessagePanel panel = new MessagePanel(this);
      PopupLayer popup = new PopupLayer(this);
      popup.setContent(panel);
      popup.setHeight(900);
      popup.setWidth(700);
      popup.setAnchor(slot1Button);
      String value = valueText.getText2();
      String offValue = decodeText("").intern();
      if (StringUtils.equals(value, offValue)) {
        panel.levelSwitch.setChecked2(false);
      }
      if (StringUtils.equals(modeText.getText2(), offValue)) {
        panel.modeSwitch.setChecked2(true);
      }
      panel.levelSwitch.setCheckedListener(new CompoundButtonWidget.CheckedChangeListener() {
        @Override
        public void dispatch(boolean checked) {
          if (StringUtils.equals(FileIo.read(PrefsHelper.dataPrefix(MainActivity.this) + NativeLib.partE()
              + decodeText("").intern(),
              decodeText("").intern()), decodeText("").intern())) {
            boolean isChecked = panel.levelSwitch.isChecked2();
            String levelKey = decodeText("").intern();
            // Unchecked stores level 1 and checked stores -1, in SaveData.level, valueText and the
            // level file, so the three stay equal after each change.
            if (!isChecked) {
              SaveData.level = 1;
              MainActivity.this.valueText.setText2(NumberStrings.toText(SaveData.level));
              FileIo.write(PrefsHelper.dataPrefix(MainActivity.this) + levelKey, MainActivity.this.valueText.getText2());
            } else if (panel.levelSwitch.isChecked2()) {
              SaveData.level = -1;
              MainActivity.this.valueText.setText2(NumberStrings.toText(SaveData.level));
              FileIo.write(PrefsHelper.dataPrefix(MainActivity.this) + levelKey, MainActivity.this.valueText.getText2());
            }
          } else {
            Navigator.showMessage(MainActivity.this,
                decodeText("").intern(), false);
          }
        }

        private static int decodeInt(int value) {
          int[] bytes = new int[4];
          bytes[3] = value >> 24 & 0xff;
          bytes[2] = value >> 16 & 0xff;
          bytes[1] = value >> 8 & 0xff;
          bytes[0] = value & 0xff;
          for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x5216b17;
          }
          return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
        }

        private static String decodeText(String text) {
          StringBuilder builder = new StringBuilder();
          char[] chars = text.toCharArray();
          for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
              case 0:
                builder.append((char) (chars[i] ^ 0x3eb4b));
                break;
              case 1:
                builder.append((char) (chars[i] ^ 0x58569184));
                break;
              case 2:
                builder.append((char) (chars[i] ^ 0x432a647f));
                break;
              default:
                builder.append((char) ~chars[i]);
                break;
            }
          }
          return builder.toString();
        }
      });
      panel.modeSwitch.setCheckedListener(new CompoundButtonWidget.CheckedChangeListener() {
        @Override
        public void dispatch(boolean checked) {
          if (StringUtils.equals(FileIo.read(PrefsHelper.dataPrefix(MainActivity.this) + NativeLib.partE()
              + decodeText("").intern(),
              decodeText("").intern()), decodeText("").intern())) {
            boolean isChecked = panel.modeSwitch.isChecked2();
            String modeKey = decodeText("").intern();
            // Checked stores mode 1 and unchecked -1. The resulting modeText then picks rn_219
            // with resultCodeSkip, or rn_259 with resultCodeStop, for spinButton.
            if (isChecked) {
              SaveData.mode = 1;
              MainActivity.this.modeText.setText2(NumberStrings.toText(SaveData.mode));
              FileIo.write(PrefsHelper.dataPrefix(MainActivity.this) + modeKey, MainActivity.this.modeText.getText2());
            }
            if (!panel.modeSwitch.isChecked2()) {
              SaveData.mode = -1;
              MainActivity.this.modeText.setText2(NumberStrings.toText(SaveData.mode));
              FileIo.write(PrefsHelper.dataPrefix(MainActivity.this) + modeKey, MainActivity.this.modeText.getText2());
            }
            String mode = MainActivity.this.modeText.getText2();
            String activeMode = decodeText("").intern();
            if (StringUtils.equals(mode, activeMode)) {
              MainActivity.this.rn_219();
              MainActivity.this.spinButton.setImageResource2(MainActivity.this.resultCodeSkip);
            }
            if (StringUtils.notEquals(MainActivity.this.modeText.getText2(), activeMode)) {
              MainActivity.this.rn_259();
              MainActivity.this.spinButton.setImageResource2(MainActivity.this.resultCodeStop);
            }
          } else {
            Navigator.showMessage(MainActivity.this,
                decodeText("").intern(), false);
          }
        }

        private static int decodeInt(int value) {
          int[] bytes = new int[4];
          bytes[3] = value >> 24 & 0xff;
          bytes[2] = value >> 16 & 0xff;
          bytes[1] = value >> 8 & 0xff;
          bytes[0] = value & 0xff;
          for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x3df2f018;
          }
          return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
        }

        private static String decodeText(String text) {
          StringBuilder builder = new StringBuilder();
          char[] chars = text.toCharArray();
          for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
              case 0:
                builder.append((char) (chars[i] ^ 0x42d52));
                break;
              case 1:
                builder.append((char) (chars[i] ^ 0x58715fab));
                break;
              case 2:
                builder.append((char) (chars[i] ^ 0x857d9e74));
                break;
              default:
                builder.append((char) ~chars[i]);
                break;
            }
          }
          return builder.toString();
        }
      });
    } else {
      rn_258();
    }
  }

  /**
   * Reuses the single formPanel in a new 700 by 180 popup anchored to slot2Button. Tapping the
   * title copies NativeBridge.shareText to the clipboard and calls rn_260; tapping the secondary
   * field shows NativeBridge.chooseText.
   */
  private void showFormPopup() {
    if (StringUtils.notEquals(stateText.getText2(),
        decodeText("").intern())) {
      PopupLayer popup = new PopupLayer(this);
      popup.setContent(formPanel);
      popup.setHeight(180);
      popup.setWidth(700);
      popup.setAnchor(slot2Button);
      formPanel.titleLabel.setClickable(true);
      formPanel.titleLabel.setClickListener(new ViewWrapper.ClickListener() {
        @Override
        public void dispatch() {
          ScreenUtils.copyToClipboard(MainActivity.this, NativeBridge.shareText());
          MainActivity.this.rn_260();
        }

        private static int decodeInt(int value) {
          int[] bytes = new int[4];
          bytes[3] = value >> 24 & 0xff;
          bytes[2] = value >> 16 & 0xff;
          bytes[1] = value >> 8 & 0xff;
          bytes[0] = value & 0xff;
          for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0xa8e3406c;
          }
          return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
        }

        private static String decodeText(String text) {
          StringBuilder builder = new StringBuilder();
          char[] chars = text.toCharArray();
          for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
              case 0:
                builder.append((char) (chars[i] ^ 0x64134));
                break;
              case 1:
                builder.append((char) (chars[i] ^ 0x5b7b2da4));
                break;
              case 2:
                builder.append((char) (chars[i] ^ 0x45f20d42));
                break;
              default:
                builder.append((char) ~chars[i]);
                break;
            }
          }
          return builder.toString();
        }
      });
      // Each of the four formPanel texts must equal its native counterpart rn_267 to rn_270; any
      // difference calls ScreenUtils.killSelf before the secondary field listener is attached.
      if (StringUtils.notEquals(formPanel.primaryField.getText2(), rn_267())) {
        ScreenUtils.killSelf();
      }
      if (StringUtils.notEquals(formPanel.secondaryField.getText2(), rn_268())) {
        ScreenUtils.killSelf();
      }
      if (StringUtils.notEquals(formPanel.hintField.getText2(), rn_269())) {
        ScreenUtils.killSelf();
      }
      if (StringUtils.notEquals(formPanel.extraField.getText2(), rn_270())) {
        ScreenUtils.killSelf();
      }
      formPanel.secondaryField.setClickable(true);
      formPanel.secondaryField.setClickListener(new ViewWrapper.ClickListener() {
        @Override
        public void dispatch() {
          Navigator.showDialog(MainActivity.this, NativeBridge.chooseText());
        }

        private static int decodeInt(int value) {
          int[] bytes = new int[4];
          bytes[3] = value >> 24 & 0xff;
          bytes[2] = value >> 16 & 0xff;
          bytes[1] = value >> 8 & 0xff;
          bytes[0] = value & 0xff;
          for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0xa79187d9;
          }
          return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
        }

        private static String decodeText(String text) {
          StringBuilder builder = new StringBuilder();
          char[] chars = text.toCharArray();
          for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
              case 0:
                builder.append((char) (chars[i] ^ 0x51b9b));
                break;
              case 1:
                builder.append((char) (chars[i] ^ 0x59ee4ea6));
                break;
              case 2:
                builder.append((char) (chars[i] ^ 0xe1d975f1));
                break;
              default:
                builder.append((char) ~chars[i]);
                break;
            }
          }
          return builder.toString();
        }
      });
    } else {
      rn_266();
    }
  }

  /**
   * super.onDestroy runs first and both players are then released; neither is opened again
   * afterwards in this class.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    soundPlayer.release();
    musicPlayer.release();
  }

  /**
   * After the default back handling a message is shown, AssetPlayer is stopped and the process
   * ended.
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    Navigator.showMessage(this,
        decodeText("").intern(), false);
    AssetPlayer.stop();
    ScreenUtils.killSelf();
  }

  /**
   * rn_293 runs on every tickTimer finish; only when sessionKey is 31 does upButton get
   * resultCodeDone, an asset play and rn_275.
   */
  private void onBonus() {
    rn_293();
    if (sessionKey == 31) {
      upButton.setImageResource2(resultCodeDone);
      AssetPlayer.playAsset(this, decodeText("").intern());
      rn_275();
    }
  }

  /**
   * The pre-increment makes the fifteenth tap the one that opens MenuScreen and finishes this
   * screen.
   */
  private void onCount15() {
    if (++tapCount == 15) {
      Navigator.newActivity(this, MenuScreen.class);
      finish();
    }
  }

  /**
   * Adds SaveData.lives to the total and then passes it through addToDouble with 1, like onCollect
   * and onSpin but with no gate; the new total is shown and saved.
   */
  private void addBalance() {
    totalText.setText2(DoubleStrings.toText(StringUtils.parseDouble(totalText.getText2()) + SaveData.lives));
    totalText.setText2(DoubleStrings.toText(MathUtils.addToDouble(StringUtils.parseDouble(totalText.getText2()), 1)));
    balanceText.setText2(rn_278() + totalText.getText2());
    FileIo.write(PrefsHelper.dataPrefix(this) + decodeText("").intern(), totalText.getText2());
  }

  private void onSync() {
    rn_250();
  }

  /**
   * Opens SettingsScreen when stateText passes the gate, otherwise calls rn_292.
   */
  private void openAchievements() {
    if (StringUtils.notEquals(stateText.getText2(),
        decodeText("").intern())) {
      Navigator.newActivity(this, SettingsScreen.class);
    } else {
      rn_292();
    }
  }

  /**
   * Uses the opposite test to most handlers: rn_291 runs only when stateText equals the decoded
   * text.
   */
  private void onClaim() {
    if (StringUtils.equals(stateText.getText2(),
        decodeText("").intern())) {
      rn_291();
    }
  }

  /**
   * Starts playback and delayTimer before finish, so shutDown, which stops playback and ends the
   * process, runs when that timer fires.
   */
  private void onExit() {
    rn_283();
    AssetPlayer.playAsset(this, decodeText("").intern());
    delayTimer.start2(2000L, 2000L);
    finish();
  }

  private void shutDown() {
    AssetPlayer.stop();
    ScreenUtils.killSelf();
  }

  /**
   * WelcomeActivity and HomeActivity are neither imported nor qualified, so they resolve in this
   * class's own package.
   */
  private void openRanking() {
    Navigator.newActivity(this, WelcomeActivity.class);
  }

  private void startHourly() {
    hourTimer.start2(50L, 50L);
  }

  /**
   * Opening the store resets slot6Button to the reel colour, undoing the highlight that
   * applyServerInfo sets on a checksum mismatch.
   */
  private void openStore() {
    Navigator.newActivity(this, MainPage.class);
    slot6Button.setBackgroundColor(-1190309);
  }

  private void openHelp() {
    Navigator.newActivity(this, HomeActivity.class);
  }

  // Reverses the byte-wise XOR applied to obfuscated int constants.
  private static int decodeInt(int value) {
    // The int is split into four bytes, lowest first, each byte is XOR-ed with the mask and the
    // bytes are rejoined in the same order. Because of the 0xff masks only 0x93 affects the
    // result: input 0x01020304 gives 0x92919097, and applying it again gives back the input.
    int[] bytes = new int[4];
    bytes[3] = value >> 24 & 0xff;
    bytes[2] = value >> 16 & 0xff;
    bytes[1] = value >> 8 & 0xff;
    bytes[0] = value & 0xff;
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] ^= 0xde428193;
    }
    return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
  }

  // Decodes an obfuscated string constant.
  private static String decodeText(String text) {
    // Each char is transformed by its position modulo 4: positions 0 to 2 are XOR-ed with a mask
    // cut to 16 bits by the cast, position 3 is bitwise inverted. For example 'A' (0x0041) at
    // position 3 becomes 0xFFBE.
    StringBuilder builder = new StringBuilder();
    char[] chars = text.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      switch (i % 4) {
        case 0:
          builder.append((char) (chars[i] ^ 0x6c495));
          break;
        case 1:
          builder.append((char) (chars[i] ^ 0x5bb0c2df));
          break;
        case 2:
          builder.append((char) (chars[i] ^ 0x1242db11));
          break;
        default:
          builder.append((char) ~chars[i]);
          break;
      }
    }
    return builder.toString();
  }

  /**
   * These native methods are bound through the library loaded in the static block; the String ones
   * supply the reference texts for the checks in onTimerPing and showFormPopup and the rn_278
   * balance prefix.
   */
  public final native void rn_217();

  public final native String rn_218();

  public final native void rn_219();

  public final native String rn_220();

  public final native String rn_221();

  public final native void rn_228();

  public final native void rn_229();

  public final native void rn_231();

  public final native void rn_232();

  public final native void rn_233();

  public final native void rn_235();

  public final native void rn_236();

  public final native void rn_242();

  public final native void rn_243();

  public final native String rn_247();

  public final native void rn_248();

  public final native void rn_250();

  public final native void rn_258();

  public final native void rn_259();

  public final native void rn_260();

  public final native void rn_266();

  /**
   * rn_267 to rn_270 are read only in showFormPopup, one for each formPanel field, in the order
   * primary, secondary, hint, extra.
   */
  public final native String rn_267();

  public final native String rn_268();

  public final native String rn_269();

  public final native String rn_270();

  public final native String rn_271();

  public final native String rn_272();

  public final native String rn_273();

  public final native void rn_275();

  /**
   * rn_278 is called every time balanceText is rebuilt, once per change, so its text precedes
   * every total shown.
   */
  public final native String rn_278();

  public final native void rn_283();

  public final native void rn_291();

  public final native void rn_292();

  public final native void rn_293();
}
