/*
 * Builds and runs one full-screen portrait game panel in which a card image, a tap button and a
 * touchable hint line all drive a counter that native methods update, while Java code shows the
 * counter, plays rotating tap sounds and shows one-time reward dialogs. onInit builds the view
 * tree once, and onResume then wires every listener, reads stored values into two hidden text
 * widgets and calls the native setup methods. Those hidden widgets, the counter and the shared
 * save balance are the state that the click, touch and timer paths read and write. Two countdown
 * timers drive the rest: one restores the card size after a press, the other re-arms itself and
 * polls for a reward and an exit condition.
 */
package app.ui;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.MotionEvent;
import android.view.animation.Animation;

import app.support.CountdownController;

import app.helpers.StringUtils;
import app.helpers.NumberStrings;

import app.download.BasePanel;
import app.download.Dialog;
import app.download.RelativeLayoutView;
import app.download.ViewWrapper;
import app.download.TextWidget;
import app.download.EditTextWidget;
import app.download.ButtonWidget;
import app.download.ImageWidget;
import app.download.MotionHelper;
import app.download.PrefsHelper;
import app.download.AudioPlayer;
import app.download.ScreenUtils;
import app.download.AnimationFactory;
import app.download.FileIo;
import app.download.Navigator;

/**
 * Views are public fields created in onInit, so any method that touches a widget needs onInit to
 * have run first. Listeners are attached in onResume, not in onInit.
 */
public class MainScreen4 extends BasePanel {

    public RelativeLayoutView rootLayout;
    public RelativeLayoutView cardLayout;
    public ImageWidget cardImage;
    public EditTextWidget cardField;
    public RelativeLayoutView optionsLayout;
    public TextWidget firstOptionText;
    public TextWidget secondOptionText;
    public ImageWidget btnMusic;
    public ImageWidget btnSound;
    public RelativeLayoutView bottomLayout;
    public RelativeLayoutView counterLayout;
    public TextWidget counterText;
    public ButtonWidget tapButton;
    public RelativeLayoutView infoLayout;
    public TextWidget hintText;
    public TextWidget titleText;
    public TextWidget detailText;
    public ButtonWidget exitButton;
    public TextWidget tvMsg;
    public TextWidget flagText;
    /**
     * Two slide animations built once when the panel is created, both with the same arguments.
     */
    public Animation firstSlide = AnimationFactory.createSlide(1.0, 1.0, 1.0, -100.0);
    public Animation secondSlide = AnimationFactory.createSlide(1.0, 1.0, 1.0, -100.0);
    /**
     * Computed once per instance from the class's own decodeString, then interned so equal strings
     * share one instance.
     */
    public String prefsName = decodeString("").intern();
    /**
     * Counter shown in counterText as textPrefix followed by this number in text form. The Java
     * code here only reads it, compares it with 1145 in onStartClicked and formats it.
     */
    public int counterValue = 1143;
    public String textPrefix = decodeString("").intern();
    /**
     * Its finish listener, set in onResume, calls onTimerTick, which starts the timer again each
     * time it fires.
     */
    public CountdownController tickTimer = new CountdownController();
    /**
     * Incremented once per onResume when tvMsg differs from the marker string read there.
     */
    public int state = 0;
    public AudioPlayer introSound = new AudioPlayer();
    /**
     * The five tap players are used in turn by onStartClicked, which steps through them with
     * soundIndex.
     */
    public AudioPlayer tapSoundOne = new AudioPlayer();
    public AudioPlayer tapSoundTwo = new AudioPlayer();
    public AudioPlayer tapSoundThree = new AudioPlayer();
    public AudioPlayer tapSoundFour = new AudioPlayer();
    public AudioPlayer tapSoundFive = new AudioPlayer();
    /**
     * Picks which tap player the next card press uses. It runs 1 to 6 and wraps back to 1, with 6
     * reusing tapSoundOne.
     */
    public int soundIndex = 1;
    /**
     * Started with a 200 ms duration on each card press. Its finish listener calls
     * restoreCardSize, which undoes the shrink.
     */
    public CountdownController pressTimer = new CountdownController();
    public AudioPlayer rewardSound = new AudioPlayer();

    static {
        // The static initializer runs when the class is first used, before any instance exists, so
        // the rn_ native methods called from onResume and the click handlers have their library
        // loaded by then.
        System.loadLibrary(decodeString("").intern());
    }

    /**
     * Releases all seven audio players after the base teardown. Each one was created with the
     * panel, so each needs its own release call.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.introSound.release();
        this.tapSoundOne.release();
        this.tapSoundTwo.release();
        this.tapSoundThree.release();
        this.tapSoundFour.release();
        this.tapSoundFive.release();
        this.rewardSound.release();
    }

    /**
     * Stops the two longer players, shows a short message and then ends the process through
     * ScreenUtils.killSelf. The tap players are not stopped here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.rewardSound.stop();
        this.introSound.stop();
        Navigator.showMessage(this, decodeString("").intern(), false);
        ScreenUtils.killSelf();
    }

    /**
     * Builds the whole view tree once. Later methods reach views only through these fields, so
     * every widget is constructed first and then sized, styled and attached to its parent.
     */
    @Override
    public void onInit() {
        // Creates the root and hands it to the panel in one expression, so rootLayout already
        // holds the on-screen root while the children are attached below.
        setLayout(this.rootLayout = new RelativeLayoutView(this));
        cardLayout = new RelativeLayoutView(this);
        cardImage = new ImageWidget(this);
        cardField = new EditTextWidget(this);
        optionsLayout = new RelativeLayoutView(this);
        firstOptionText = new TextWidget(this);
        secondOptionText = new TextWidget(this);
        btnMusic = new ImageWidget(this);
        btnSound = new ImageWidget(this);
        bottomLayout = new RelativeLayoutView(this);
        counterLayout = new RelativeLayoutView(this);
        counterText = new TextWidget(this);
        tapButton = new ButtonWidget(this);
        infoLayout = new RelativeLayoutView(this);
        hintText = new TextWidget(this);
        titleText = new TextWidget(this);
        detailText = new TextWidget(this);
        exitButton = new ButtonWidget(this);
        this.tvMsg = new TextWidget(this);
        flagText = new TextWidget(this);

        rootLayout.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // counterText gets the same background colour, so the counter strip matches the root.
        rootLayout.setBackgroundColor(-7168);
        rootLayout.addComponent(cardLayout);
        cardLayout.setWidthDp(300);
        cardLayout.setHeightDp(365);
        // Gives the card id 1, which bottomLayout uses further down to place itself below the
        // card.
        cardLayout.setViewId(1);
        rootLayout.alignParentTop(cardLayout, true);
        rootLayout.centerInParent(cardLayout, true);
        cardLayout.addComponent(cardImage);
        cardImage.setWidthDp(300);
        cardImage.setHeightDp(365);
        // The resource id comes from decodeInt, which turns the literal into the id that is passed
        // in.
        cardImage.setImageResource2(decodeInt(1428892190));
        cardLayout.centerInParent(cardImage, true);
        cardLayout.addComponent(cardField);
        cardField.setText2(decodeString("").intern());
        cardLayout.alignParentRight(cardField, true);
        cardLayout.alignParentBottom(cardField, true);
        cardLayout.addComponent(optionsLayout);
        optionsLayout.setWidth(400);
        optionsLayout.setHeight(500);
        optionsLayout.setTranslationX(60);
        optionsLayout.setTranslationY(150);
        optionsLayout.addComponent(firstOptionText);
        firstOptionText.setText2(decodeString("").intern());
        firstOptionText.setBold(true);
        firstOptionText.setTextSize2(25);
        firstOptionText.setTextColor2(Color.WHITE);
        firstOptionText.setHeight(100);
        firstOptionText.setTranslationY(300);
        // Both option labels start hidden. Their end listeners in onResume hide them again.
        firstOptionText.setVisible(false);
        optionsLayout.addComponent(secondOptionText);
        secondOptionText.setTranslationY(300);
        secondOptionText.setTextSize2(25);
        secondOptionText.setTextColor2(Color.WHITE);
        secondOptionText.setText2(decodeString("").intern());
        secondOptionText.setBold(true);
        secondOptionText.setVisible(false);
        cardLayout.addComponent(btnMusic);
        btnMusic.setBackgroundResource(decodeInt(1428892191));
        btnMusic.setWidth(100);
        btnMusic.setHeight(100);
        btnMusic.setVisible(false);
        // btnMusic and btnSound are pinned to the same top-right corner at the same size.
        // onMusicToggle swaps which one is visible, so they appear to replace each other.
        cardLayout.alignParentTop(btnMusic, true);
        cardLayout.alignParentRight(btnMusic, true);
        cardLayout.addComponent(btnSound);
        btnSound.setBackgroundResource(decodeInt(1428892188));
        btnSound.setWidth(100);
        btnSound.setHeight(100);
        btnSound.setVisible(false);
        cardLayout.alignParentTop(btnSound, true);
        cardLayout.alignParentRight(btnSound, true);
        rootLayout.addComponent(bottomLayout);
        bottomLayout.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        bottomLayout.setHeight(660);
        // Uses id 1, which was set on cardLayout above, to put the bottom area under the card.
        rootLayout.below(bottomLayout, 1);
        bottomLayout.addComponent(counterLayout);
        counterLayout.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        counterLayout.setHeight(300);
        counterLayout.addComponent(counterText);
        counterText.setBold(true);
        counterText.setBackgroundColor(-7168);
        counterText.setGravity2(Gravity.START);
        counterText.setText2(decodeString("").intern());
        counterText.setTextSize2(25);
        counterText.setTextColor2(Color.BLACK);
        counterText.setTranslationXDp(0);
        counterText.setWidthDp(220);
        counterText.setWidth(700);
        counterText.setTranslationY(0);
        // Refers to id 2, which tapButton only receives further down. The rule is stored by id, so
        // this order still names the button.
        counterLayout.below(counterText, 2);
        counterLayout.addComponent(tapButton);
        tapButton.setWidthDp(200);
        this.tapButton.setText2(decodeString("").intern());
        this.tapButton.setTranslationX(0);
        this.tapButton.setTranslationY(0);
        this.counterLayout.centerInParent(this.tapButton, true);
        this.counterLayout.alignParentTop(this.tapButton, true);
        // This is id 2, the id that counterText's placement rule above points to.
        this.tapButton.setViewId(2);
        this.bottomLayout.addComponent(this.infoLayout);
        this.infoLayout.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.infoLayout.setHeight(330);
        // The info area is shifted down by 300, the same height as counterLayout, so it sits under
        // the counter strip inside bottomLayout.
        this.infoLayout.setTranslationY(300);
        this.infoLayout.addComponent(this.hintText);
        this.hintText.setTextSize2(15);
        this.hintText.setText2(decodeString("").intern());
        this.hintText.setTextColor2(Color.BLACK);
        this.hintText.setTranslationY(0);
        this.infoLayout.alignParentBottom(this.hintText, true);
        this.infoLayout.addComponent(this.titleText);
        this.titleText.setTextSize2(20);
        this.titleText.setTextColor2(Color.BLACK);
        this.titleText.setText2(decodeString("").intern());
        this.titleText.setBold(true);
        this.titleText.setVisible(false);
        this.titleText.setTranslationY(0);
        this.infoLayout.above(this.titleText, 0);
        this.infoLayout.alignParentLeft(this.titleText, true);
        this.infoLayout.alignParentRight(this.titleText, true);
        this.infoLayout.addComponent(this.detailText);
        this.detailText.setText2(decodeString("").intern());
        this.detailText.setBold(true);
        this.detailText.setTextSize2(20);
        this.detailText.setTextColor2(Color.BLACK);
        this.detailText.setVisible(true);
        this.detailText.setTranslationY(100);
        // Id 4 is set here but not used by any placement rule in this method.
        this.detailText.setViewId(4);
        this.infoLayout.addComponent(this.exitButton);
        this.exitButton.setText2(decodeString("").intern());
        this.exitButton.setTranslationX(0);
        this.infoLayout.alignParentTop(this.exitButton, true);
        this.infoLayout.alignParentRight(this.exitButton, true);
        this.rootLayout.addComponent(this.tvMsg);
        // Decoded once and used as the starting text of both hidden widgets. onResume overwrites
        // both with stored values.
        String initialText = decodeString("").intern();
        this.tvMsg.setText2(initialText);
        this.tvMsg.setVisible(false);
        this.rootLayout.addComponent(this.flagText);
        this.flagText.setText2(initialText);
        this.flagText.setVisible(false);
    }

    /**
     * Splits the int into four bytes, little end first, and XORs each byte with the key. The & 255
     * that follows keeps only the low byte of the key, so every byte is flipped with the same
     * 8-bit mask and the bytes are put back in their original order. For input 0, the result is
     * the key's low byte repeated in all four byte positions.
     */
    private static int decodeInt(int i) {
        int[] iArr = new int[4];
        iArr[3] = (i >> 24) & 255;
        iArr[2] = (i >> 16) & 255;
        iArr[1] = (i >> 8) & 255;
        iArr[0] = i & 255;
        for (int i2 = 0; i2 < iArr.length; i2++) {
            iArr[i2] = iArr[i2] ^ 0x44c83f2a;
        }
        return (iArr[0] & 255) | ((iArr[1] & 255) << 8) | ((iArr[2] & 255) << 16) | ((iArr[3] & 255) << 24);
    }

    /**
     * Runs on each card tap. It refreshes the counter text, lets native code react, shrinks the
     * card for 200 ms as press feedback, may play the next tap sound and may grant the first
     * reward.
     */
    private void onStartClicked() {
        // The refresh comes before rn_787, so any counter change made by that native call shows on
        // the next refresh, for example the next timer tick.
        this.counterText.setText2(this.textPrefix + NumberStrings.toText(this.counterValue));
        rn_787();
        this.pressTimer.start2(200L, 200L);
        // Shrinks the card from 365 dp to 330 dp. pressTimer's finish listener calls
        // restoreCardSize to set 365 dp again.
        this.cardImage.setHeightDp(330);
        // Tap sounds play only while the stored value loaded into tvMsg in onResume differs from
        // this decoded string.
        if (StringUtils.notEquals(this.tvMsg.getText2(), decodeString("").intern())) {
            // Example: starting from 1, six taps play players one, two, three, four, five and then
            // one again, and soundIndex ends back at 1. Any value outside 1 to 6 matches no
            // branch, so no sound plays and the index never moves again.
            if (this.soundIndex == 1) {
                playTapSound(this.tapSoundOne);
                this.soundIndex = 2;
            } else if (this.soundIndex == 2) {
                playTapSound(this.tapSoundTwo);
                this.soundIndex = 3;
            } else if (this.soundIndex == 3) {
                playTapSound(this.tapSoundThree);
                this.soundIndex = 4;
            } else if (this.soundIndex == 4) {
                playTapSound(this.tapSoundFour);
                this.soundIndex = 5;
            } else if (this.soundIndex == 5) {
                playTapSound(this.tapSoundFive);
                this.soundIndex = 6;
            } else if (this.soundIndex == 6) {
                playTapSound(this.tapSoundOne);
                this.soundIndex = 1;
            }
        }
        // The music button and the first reward are tied to this exact counter value, so they
        // trigger only on taps where the counter equals 1145 at this point.
        if (this.counterValue == 1145) {
            this.btnMusic.setVisible(true);
            rn_815();
            // Grants the reward only while the value stored under the first-reward key equals the
            // empty-string literal, or the decoded fallback when nothing is stored. The write
            // under that key further down changes what this check sees on later taps.
            if (StringUtils.equals(FileIo.read(PrefsHelper.dataPrefix(this) + NativeBridge.firstRewardKey(), decodeString("").intern()), "")) {
                MainLayout rewardLayout = new MainLayout(this);
                Dialog dialog = new Dialog(this);
                dialog.setContent(rewardLayout);
                dialog.show();
                // Cancellation is turned off right after show, so the action button below is the
                // way the player closes the dialog.
                dialog.setCancelable(false);
                rewardLayout.actionButton.setClickable(true);
                rewardLayout.actionButton.setClickListener(new ViewWrapper.ClickListener() {
                    @Override
                    public void dispatch() {
                        dialog.dismiss();
                    }

                    // Same byte-wise XOR scheme as the class-level decodeInt, with its own key.
                    private static int decodeInt(int i) {
                        int[] iArr = new int[4];
                        iArr[3] = (i >> 24) & 255;
                        iArr[2] = (i >> 16) & 255;
                        iArr[1] = (i >> 8) & 255;
                        iArr[0] = i & 255;
                        for (int i2 = 0; i2 < iArr.length; i2++) {
                            iArr[i2] = iArr[i2] ^ 0xf5b8b1c1;
                        }
                        return (iArr[0] & 255) | ((iArr[1] & 255) << 8) | ((iArr[2] & 255) << 16) | ((iArr[3] & 255) << 24);
                    }

                    // Same position-keyed XOR scheme as the class-level decodeString, with its own
                    // four keys.
                    private static String decodeString(String str) {
                        StringBuilder sb = new StringBuilder();
                        char[] charArray = str.toCharArray();
                        for (int i = 0; i < charArray.length; i++) {
                            switch (i % 4) {
                                case 0:
                                    sb.append((char) (charArray[i] ^ 0x2aae4));
                                    break;
                                case 1:
                                    sb.append((char) (charArray[i] ^ 0x56bcfee8));
                                    break;
                                case 2:
                                    sb.append((char) (charArray[i] ^ 0xad6a04c3));
                                    break;
                                default:
                                    sb.append((char) (charArray[i] ^ -1));
                                    break;
                            }
                        }
                        return sb.toString();
                    }
                });
                // The labels are filled after show(), so the dialog appears first and then its
                // content updates.
                rewardLayout.labelPrimary.setText2(NativeBridge.firstRewardMessage());
                Navigator.showMessage(this, SaveData.buildPath(), false);
                // SaveData.buildPath() is called separately for the message, the stored value and
                // the label.
                FileIo.write(PrefsHelper.dataPrefix(this) + NativeBridge.firstRewardPathKey(), SaveData.buildPath());
                rewardLayout.labelSecondary.setText2(SaveData.buildPath());
                // Overwrites the key that the guard above reads. This comes before the balance
                // update, so the reward is marked as given even if the later balance write fails.
                FileIo.write(PrefsHelper.dataPrefix(this) + NativeBridge.firstRewardKey(), NativeBridge.emptyValue());
                // Adds 10 to the shared saved balance and stores it as decimal text. Example: a
                // balance of 5 becomes 15 and is written as the text for 15.
                SaveData.saveSlot += 10;
                FileIo.write(PrefsHelper.dataPrefix(this) + NativeBridge.balanceKey(), NumberStrings.toText(SaveData.saveSlot));
            }
        }
    }

    /**
     * Ends the whole process rather than just closing this panel, the same way onBackPressed ends.
     */
    private void onExitClicked() {
        ScreenUtils.killSelf();
    }

    /**
     * Runs when firstOptionText's end event fires.
     */
    private void hideOptionA() {
        this.firstOptionText.setVisible(false);
    }

    /**
     * Lets the native side act first and then redraws the counter, so any change made by rn_791
     * shows at once.
     */
    private void onTapClicked() {
        rn_791();
        this.counterText.setText2(this.textPrefix + NumberStrings.toText(this.counterValue));
    }

    /**
     * Builds a string of the same length, XORing each char with one of four keys chosen by its
     * position modulo 4. The char cast keeps only the low 16 bits of each key. With -1 every
     * fourth char has all 16 bits inverted.
     */
    private static String decodeString(String str) {
        StringBuilder sb = new StringBuilder();
        char[] charArray = str.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char) (charArray[i] ^ 0x5041d));
                    break;
                case 1:
                    sb.append((char) (charArray[i] ^ 0x59e2087e));
                    break;
                case 2:
                    sb.append((char) (charArray[i] ^ 0xb05b0b8b));
                    break;
                default:
                    sb.append((char) (charArray[i] ^ -1));
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * Runs on each resume, so the listener setup, the stored-value write, the reads and the native
     * setup calls all repeat each time the panel comes back to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Locks the panel to portrait on each resume.
        Navigator.setMode(this, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Closes the press-feedback loop started in onStartClicked.
        this.pressTimer.setFinishListener(new CountdownController.FinishListener() {
            @Override
            public void dispatch() {
                MainScreen4.this.restoreCardSize();
            }

            // Same byte-wise XOR scheme as the class-level decodeInt, with its own key.
            private static int decodeInt(int i) {
                int[] iArr = new int[4];
                iArr[3] = (i >> 24) & 255;
                iArr[2] = (i >> 16) & 255;
                iArr[1] = (i >> 8) & 255;
                iArr[0] = i & 255;
                for (int i2 = 0; i2 < iArr.length; i2++) {
                    iArr[i2] = iArr[i2] ^ 0x6bf7ac17;
                }
                return (iArr[0] & 255) | ((iArr[1] & 255) << 8) | ((iArr[2] & 255) << 16) | ((iArr[3] & 255) << 24);
            }

            // Same position-keyed XOR scheme as the class-level decodeString, with its own four
            // keys.
            private static String decodeString(String str) {
                StringBuilder sb = new StringBuilder();
                char[] charArray = str.toCharArray();
                for (int i = 0; i < charArray.length; i++) {
                    switch (i % 4) {
                        case 0:
                            sb.append((char) (charArray[i] ^ 0x2dc94));
                            break;
                        case 1:
                            sb.append((char) (charArray[i] ^ 0x56cc6881));
                            break;
                        case 2:
                            sb.append((char) (charArray[i] ^ 0xe25e5861));
                            break;
                        default:
                            sb.append((char) (charArray[i] ^ -1));
                            break;
                    }
                }
                return sb.toString();
            }
        });
        // The card image is the main tap target. It is made clickable before its listener is set.
        this.cardImage.setClickable(true);
        this.cardImage.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                MainScreen4.this.onStartClicked();
            }

            private static int decodeInt(int i) {
                int[] iArr = new int[4];
                iArr[3] = (i >> 24) & 255;
                iArr[2] = (i >> 16) & 255;
                iArr[1] = (i >> 8) & 255;
                iArr[0] = i & 255;
                for (int i2 = 0; i2 < iArr.length; i2++) {
                    iArr[i2] = iArr[i2] ^ 0x3526080d;
                }
                return (iArr[0] & 255) | ((iArr[1] & 255) << 8) | ((iArr[2] & 255) << 16) | ((iArr[3] & 255) << 24);
            }

            private static String decodeString(String str) {
                StringBuilder sb = new StringBuilder();
                char[] charArray = str.toCharArray();
                for (int i = 0; i < charArray.length; i++) {
                    switch (i % 4) {
                        case 0:
                            sb.append((char) (charArray[i] ^ 0x61a88));
                            break;
                        case 1:
                            sb.append((char) (charArray[i] ^ 0x5b76f484));
                            break;
                        case 2:
                            sb.append((char) (charArray[i] ^ 0x42229365));
                            break;
                        default:
                            sb.append((char) (charArray[i] ^ -1));
                            break;
                    }
                }
                return sb.toString();
            }
        });
        // The two option labels each hide themselves when their end event fires.
        this.firstOptionText.setEndListener(new ViewWrapper.EndListener() {
            @Override
            public void dispatch() {
                MainScreen4.this.hideOptionA();
            }

            // Same byte-wise XOR scheme as the class-level decodeInt, with its own key.
            private static int decodeInt(int i) {
                int[] iArr = new int[4];
                iArr[3] = (i >> 24) & 255;
                iArr[2] = (i >> 16) & 255;
                iArr[1] = (i >> 8) & 255;
                iArr[0] = i & 255;
                for (int i2 = 0; i2 < iArr.length; i2++) {
                    iArr[i2] = iArr[i2] ^ 0xd49a656c;
                }
                return (iArr[0] & 255) | ((iArr[1] & 255) << 8) | ((iArr[2] & 255) << 16) | ((iArr[3] & 255) << 24);
            }

            private static String decodeString(String str) {
                StringBuilder sb = new StringBuilder();
                char[] charArray = str.toCharArray();
                for (int i = 0; i < charArray.length; i++) {
                    switch (i % 4) {
                        case 0:
                            sb.append((char) (charArray[i] ^ 0x47366));
                            break;
                        case 1:
                            sb.append((char) (charArray[i] ^ 0x588ca2aa));
                            break;
                        case 2:
                            sb.append((char) (charArray[i] ^ 0xebd09197));
                            break;
                        default:
                            sb.append((char) (charArray[i] ^ -1));
                            break;
                    }
                }
                return sb.toString();
            }
        });
        // The tap button calls onTapClicked, which runs rn_791 and then redraws the counter.
        this.tapButton.setClickable(true);
        this.tapButton.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                MainScreen4.this.onTapClicked();
            }

            private static int decodeInt(int i) {
                int[] iArr = new int[4];
                iArr[3] = (i >> 24) & 255;
                iArr[2] = (i >> 16) & 255;
                iArr[1] = (i >> 8) & 255;
                iArr[0] = i & 255;
                for (int i2 = 0; i2 < iArr.length; i2++) {
                    iArr[i2] = iArr[i2] ^ 0x6e3ca50b;
                }
                return (iArr[0] & 255) | ((iArr[1] & 255) << 8) | ((iArr[2] & 255) << 16) | ((iArr[3] & 255) << 24);
            }

            private static String decodeString(String str) {
                StringBuilder sb = new StringBuilder();
                char[] charArray = str.toCharArray();
                for (int i = 0; i < charArray.length; i++) {
                    switch (i % 4) {
                        case 0:
                            sb.append((char) (charArray[i] ^ 0x2c9bf));
                            break;
                        case 1:
                            sb.append((char) (charArray[i] ^ 0x56ca29d4));
                            break;
                        case 2:
                            sb.append((char) (charArray[i] ^ 0xdf3c75c9));
                            break;
                        default:
                            sb.append((char) (charArray[i] ^ -1));
                            break;
                    }
                }
                return sb.toString();
            }
        });
        // Matches the firstOptionText listener above, but for the second option label.
        this.secondOptionText.setEndListener(new ViewWrapper.EndListener() {
            @Override
            public void dispatch() {
                MainScreen4.this.hideOptionB();
            }

            private static int decodeInt(int i) {
                int[] iArr = new int[4];
                iArr[3] = (i >> 24) & 255;
                iArr[2] = (i >> 16) & 255;
                iArr[1] = (i >> 8) & 255;
                iArr[0] = i & 255;
                for (int i2 = 0; i2 < iArr.length; i2++) {
                    iArr[i2] = iArr[i2] ^ 0x6a1ca00b;
                }
                return (iArr[0] & 255) | ((iArr[1] & 255) << 8) | ((iArr[2] & 255) << 16) | ((iArr[3] & 255) << 24);
            }

            private static String decodeString(String str) {
                StringBuilder sb = new StringBuilder();
                char[] charArray = str.toCharArray();
                for (int i = 0; i < charArray.length; i++) {
                    switch (i % 4) {
                        case 0:
                            sb.append((char) (charArray[i] ^ 0x3ba15));
                            break;
                        case 1:
                            sb.append((char) (charArray[i] ^ 0x58477ac1));
                            break;
                        case 2:
                            sb.append((char) (charArray[i] ^ 0xe52b93f));
                            break;
                        default:
                            sb.append((char) (charArray[i] ^ -1));
                            break;
                    }
                }
                return sb.toString();
            }
        });
        // The exit button ends the process through onExitClicked.
        this.exitButton.setClickable(true);
        this.exitButton.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                MainScreen4.this.onExitClicked();
            }

            private static int decodeInt(int i) {
                int[] iArr = new int[4];
                iArr[3] = (i >> 24) & 255;
                iArr[2] = (i >> 16) & 255;
                iArr[1] = (i >> 8) & 255;
                iArr[0] = i & 255;
                for (int i2 = 0; i2 < iArr.length; i2++) {
                    iArr[i2] = iArr[i2] ^ 0x3ad69e4f;
                }
                return (iArr[0] & 255) | ((iArr[1] & 255) << 8) | ((iArr[2] & 255) << 16) | ((iArr[3] & 255) << 24);
            }

            private static String decodeString(String str) {
                StringBuilder sb = new StringBuilder();
                char[] charArray = str.toCharArray();
                for (int i = 0; i < charArray.length; i++) {
                    switch (i % 4) {
                        case 0:
                            sb.append((char) (charArray[i] ^ 0x45b1a));
                            break;
                        case 1:
                            sb.append((char) (charArray[i] ^ 0x588054e5));
                            break;
                        case 2:
                            sb.append((char) (charArray[i] ^ 0xba47b5ba));
                            break;
                        default:
                            sb.append((char) (charArray[i] ^ -1));
                            break;
                    }
                }
                return sb.toString();
            }
        });
        // The hint line takes raw touch events rather than clicks. Only ACTION_DOWN does anything,
        // in handleTouch.
        this.hintText.setTouchGesturesEnabled(true);
        this.hintText.setTouchListener(new ViewWrapper.TouchListener() {
            @Override
            public boolean dispatch(MotionEvent event) {
                return MainScreen4.this.handleTouch(event);
            }

            private static int decodeInt(int i) {
                int[] iArr = new int[4];
                iArr[3] = (i >> 24) & 255;
                iArr[2] = (i >> 16) & 255;
                iArr[1] = (i >> 8) & 255;
                iArr[0] = i & 255;
                for (int i2 = 0; i2 < iArr.length; i2++) {
                    iArr[i2] = iArr[i2] ^ 0xdbb30dee;
                }
                return (iArr[0] & 255) | ((iArr[1] & 255) << 8) | ((iArr[2] & 255) << 16) | ((iArr[3] & 255) << 24);
            }

            private static String decodeString(String str) {
                StringBuilder sb = new StringBuilder();
                char[] charArray = str.toCharArray();
                for (int i = 0; i < charArray.length; i++) {
                    switch (i % 4) {
                        case 0:
                            sb.append((char) (charArray[i] ^ 0x452fc));
                            break;
                        case 1:
                            sb.append((char) (charArray[i] ^ 0x587f68a6));
                            break;
                        case 2:
                            sb.append((char) (charArray[i] ^ 0xb8cad9d9));
                            break;
                        default:
                            sb.append((char) (charArray[i] ^ -1));
                            break;
                    }
                }
                return sb.toString();
            }
        });
        // Links tickTimer to onTimerTick. onTimerTick restarts the timer on each finish, so once
        // running it keeps polling.
        this.tickTimer.setFinishListener(new CountdownController.FinishListener() {
            @Override
            public void dispatch() {
                MainScreen4.this.onTimerTick();
            }

            private static int decodeInt(int i) {
                int[] iArr = new int[4];
                iArr[3] = (i >> 24) & 255;
                iArr[2] = (i >> 16) & 255;
                iArr[1] = (i >> 8) & 255;
                iArr[0] = i & 255;
                for (int i2 = 0; i2 < iArr.length; i2++) {
                    iArr[i2] = iArr[i2] ^ 0x578b754;
                }
                return (iArr[0] & 255) | ((iArr[1] & 255) << 8) | ((iArr[2] & 255) << 16) | ((iArr[3] & 255) << 24);
            }

            private static String decodeString(String str) {
                StringBuilder sb = new StringBuilder();
                char[] charArray = str.toCharArray();
                for (int i = 0; i < charArray.length; i++) {
                    switch (i % 4) {
                        case 0:
                            sb.append((char) (charArray[i] ^ 0x3ebd0));
                            break;
                        case 1:
                            sb.append((char) (charArray[i] ^ 0x585695a5));
                            break;
                        case 2:
                            sb.append((char) (charArray[i] ^ 0x432adc20));
                            break;
                        default:
                            sb.append((char) (charArray[i] ^ -1));
                            break;
                    }
                }
                return sb.toString();
            }
        });
        // The music button calls onMusicToggle when pressed. onStartClicked makes it visible.
        this.btnMusic.setClickable(true);
        this.btnMusic.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                MainScreen4.this.onMusicToggle();
            }

            private static int decodeInt(int i) {
                int[] iArr = new int[4];
                iArr[3] = (i >> 24) & 255;
                iArr[2] = (i >> 16) & 255;
                iArr[1] = (i >> 8) & 255;
                iArr[0] = i & 255;
                for (int i2 = 0; i2 < iArr.length; i2++) {
                    iArr[i2] = iArr[i2] ^ 0xced3207c;
                }
                return (iArr[0] & 255) | ((iArr[1] & 255) << 8) | ((iArr[2] & 255) << 16) | ((iArr[3] & 255) << 24);
            }

            private static String decodeString(String str) {
                StringBuilder sb = new StringBuilder();
                char[] charArray = str.toCharArray();
                for (int i = 0; i < charArray.length; i++) {
                    switch (i % 4) {
                        case 0:
                            sb.append((char) (charArray[i] ^ 0x304eb));
                            break;
                        case 1:
                            sb.append((char) (charArray[i] ^ 0x56da8b8a));
                            break;
                        case 2:
                            sb.append((char) (charArray[i] ^ 0x15b8914a));
                            break;
                        default:
                            sb.append((char) (charArray[i] ^ -1));
                            break;
                    }
                }
                return sb.toString();
            }
        });
        // Writes a fixed value under a fixed key on each resume, before the reads below.
        FileIo.write(PrefsHelper.dataPrefix(this) + decodeString("").intern(),
                decodeString("").intern());
        Navigator.showSystemBars(this, false);
        String fallback = decodeString("").intern();
        // tvMsg and flagText are hidden, so they hold loaded values rather than show them. Later
        // code compares their text to decide about sounds and native setup.
        this.tvMsg.setText2(FileIo.read(PrefsHelper.dataPrefix(this) + decodeString("").intern(), fallback));
        this.flagText.setText2(FileIo.read(PrefsHelper.dataPrefix(this) + decodeString("").intern(), fallback));
        String marker = decodeString("").intern();
        // Both tvMsg checks compare against the same marker, so the intro sound opening and the
        // state increment always happen together.
        if (StringUtils.notEquals(this.tvMsg.getText2(), marker)) {
            this.introSound.open(PrefsHelper.dataPrefix(this, decodeString("").intern()) + decodeString("").intern(), true);
        }
        // rn_780 runs only when flagText's stored value equals the marker. rn_779 below runs on
        // every resume.
        if (StringUtils.equals(this.flagText.getText2(), marker)) {
            rn_780();
        }
        rn_779();
        // Each resume where tvMsg differs from the marker adds one to state.
        if (StringUtils.notEquals(this.tvMsg.getText2(), marker)) {
            this.state++;
        }
    }

    /**
     * Runs when secondOptionText's end event fires.
     */
    private void hideOptionB() {
        this.secondOptionText.setVisible(false);
    }

    /**
     * Returns true for every event so the hint line keeps receiving the rest of each gesture. Only
     * a press-down runs the native rn_795 and then redraws the counter, in the same order as
     * onTapClicked.
     */
    private boolean handleTouch(MotionEvent m) {
        if (MotionHelper.getAction(m) == MotionEvent.ACTION_DOWN) {
            rn_795();
            this.counterText.setText2(this.textPrefix + NumberStrings.toText(this.counterValue));
        }
        return true;
    }

    // Restarts itself on every tick, may show the reward dialog and closes the screen when the hint text no longer matches the native value.
    private void onTimerTick() {
        // Re-arms the timer at 1 ms right away, so the checks below run again and again as fast as
        // the timer fires.
        this.tickTimer.start2(1L, 1L);
        this.counterText.setText2(this.textPrefix + NumberStrings.toText(this.counterValue));
        String rewardPath = PrefsHelper.dataPrefix(this) + NativeBridge.secondRewardKey();
        String fallback = decodeString("").intern();
        // Reads the second-reward value twice. The dialog opens when the value is null or empty,
        // or when it equals the decoded literal.
        if (StringUtils.isNullOrEmpty(FileIo.read(rewardPath, fallback))
                || StringUtils.equals(FileIo.read(rewardPath, fallback), decodeString("").intern())) {
            MainLayout rewardLayout = new MainLayout(this);
            Dialog dialog = new Dialog(this);
            dialog.setContent(rewardLayout);
            dialog.show();
            // Like the first reward, the dialog can't be cancelled and is closed through its
            // action button.
            dialog.setCancelable(false);
            rewardLayout.actionButton.setClickable(true);
            rewardLayout.actionButton.setClickListener(new ViewWrapper.ClickListener() {
                @Override
                public void dispatch() {
                    dialog.dismiss();
                }

                // Same byte-wise XOR scheme as the class-level decodeInt, with its own key.
                private static int decodeInt(int i) {
                    int[] iArr = new int[4];
                    iArr[3] = (i >> 24) & 255;
                    iArr[2] = (i >> 16) & 255;
                    iArr[1] = (i >> 8) & 255;
                    iArr[0] = i & 255;
                    for (int i2 = 0; i2 < iArr.length; i2++) {
                        iArr[i2] = iArr[i2] ^ 0xe9ae8e68;
                    }
                    return (iArr[0] & 255) | ((iArr[1] & 255) << 8) | ((iArr[2] & 255) << 16) | ((iArr[3] & 255) << 24);
                }

                // Same position-keyed XOR scheme as the class-level decodeString, with its own
                // four keys.
                private static String decodeString(String str) {
                    StringBuilder sb = new StringBuilder();
                    char[] charArray = str.toCharArray();
                    for (int i = 0; i < charArray.length; i++) {
                        switch (i % 4) {
                            case 0:
                                sb.append((char) (charArray[i] ^ 0x2ef36));
                                break;
                            case 1:
                                sb.append((char) (charArray[i] ^ 0x56d83248));
                                break;
                            case 2:
                                sb.append((char) (charArray[i] ^ 0x13b1e960));
                                break;
                            default:
                                sb.append((char) (charArray[i] ^ -1));
                                break;
                        }
                    }
                    return sb.toString();
                }
            });
            rewardLayout.labelPrimary.setText2(NativeBridge.secondRewardMessage());
            Navigator.showMessage(this, SaveData.buildPath(), false);
            FileIo.write(PrefsHelper.dataPrefix(this) + NativeBridge.secondRewardPathKey(), SaveData.buildPath());
            rewardLayout.labelSecondary.setText2(SaveData.buildPath());
            // Changes the value that the check at the top reads, which decides whether the dialog
            // opens again on the next tick.
            FileIo.write(PrefsHelper.dataPrefix(this) + NativeBridge.secondRewardKey(), NativeBridge.emptyValue());
            // Same +10 balance update as the first reward, so each reward path adds 10 to the one
            // shared SaveData.saveSlot.
            SaveData.saveSlot += 10;
            FileIo.write(PrefsHelper.dataPrefix(this) + NativeBridge.balanceKey(), NumberStrings.toText(SaveData.saveSlot));
        }
        // Compares the visible hint text with a value returned by native code. When they differ,
        // rn_813 runs first and then the process ends.
        if (StringUtils.notEquals(this.hintText.getText2(), rn_814())) {
            rn_813();
            ScreenUtils.killSelf();
        }
    }

    /**
     * Turns btnMusic into btnSound: both sit in the same corner, so hiding one and showing the
     * other looks like a single button changing state.
     */
    private void onMusicToggle() {
        // Reads tvMsg's text as a base-10 number. Unless it is exactly 1, the reward sound is
        // opened before the buttons swap.
        if (StringUtils.parseInt(this.tvMsg.getText2(), 10) != 1) {
            this.rewardSound.open(PrefsHelper.dataPrefix(this, decodeString("").intern())
                    + decodeString("").intern(), true);
        }
        this.btnSound.setVisible(true);
        this.btnMusic.setVisible(false);
    }

    /**
     * Opens the given player on the shared tap-sound path and then tells native code a sound has
     * started. onStartClicked picks the player with soundIndex.
     */
    public final void playTapSound(AudioPlayer sound) {
        sound.open(PrefsHelper.dataPrefix(this, decodeString("").intern()) + decodeString("").intern(), true);
        NativeBridge.onSoundStarted();
    }

    /**
     * Called when pressTimer finishes, restoring the 365 dp height set in onInit after
     * onStartClicked shrank the card to 330 dp.
     */
    private void restoreCardSize() {
        this.cardImage.setHeightDp(365);
    }

    /**
     * Called on every resume after the stored values are loaded. The library loaded in the static
     * block provides it.
     */
    public final native void rn_779();

    /**
     * Called from onResume only when flagText matches the marker.
     */
    public final native void rn_780();

    /**
     * Called on each card tap, after the counter text has been refreshed.
     */
    public final native void rn_787();

    /**
     * Called by onTapClicked before it redraws the counter.
     */
    public final native void rn_791();

    /**
     * Called from handleTouch on each press-down on the hint line.
     */
    public final native void rn_795();

    /**
     * Called from onTimerTick just before the process ends; its return value is ignored there.
     */
    public final native String rn_813();

    /**
     * Its return value is compared with the hint text on every timer tick.
     */
    public final native String rn_814();

    /**
     * Called once the counter reaches 1145 on a card tap, after the music button is shown.
     */
    public final native void rn_815();
}
