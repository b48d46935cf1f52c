/*
 * Builds a full-screen panel of text, image and layout widgets in onInit, then in onStart attaches
 * click, end and timer listeners and loads two stored values into hidden labels. Most handlers
 * stop the main timer and the sound and then replace this screen with another activity. The two
 * reward handlers each read a stored value, and if it differs from a reference value they show a
 * non-cancelable dialog, store a path, overwrite the checked key and add 10 to a shared counter.
 * Native rn_ methods run at fixed points between these steps.
 */
package app.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;

import app.support.CountdownController;

import app.helpers.ObjectStrings;
import app.helpers.StringUtils;
import app.helpers.NumberStrings;

import app.download.AnimationFactory;
import app.download.AudioPlayer;
import app.download.BasePanel;
import app.download.Dialog;
import app.download.FileIo;
import app.download.ImageWidget;
import app.download.LinearLayoutView;
import app.download.Navigator;

import fu.huo.lao.MainActivity;
import app.download.PrefsHelper;
import app.download.RelativeLayoutView;
import app.download.TextWidget;
import app.download.ViewWrapper;

public class MainScreen2 extends  BasePanel{

    public TextWidget lowerLabel;
    public ImageWidget lowerIcon;
    /**
     * Its finish listener, set in onStart, runs onTimerTick; stopMainTimer stops it before each
     * navigation away from this screen.
     */
    public CountdownController mainTimer = new CountdownController();
    /**
     * Started in onStart with start2(1L, 1L); its finish listener calls onIdle.
     */
    public CountdownController idleTimer = new CountdownController();
    public TextWidget statusLabelAlt;
    public LinearLayoutView panel;
    public RelativeLayoutView buttonRow;
    public RelativeLayoutView buttonBox;
    public RelativeLayoutView lowerPanel;
    public TextWidget titleLabel;
    public TextWidget buttonText;
    public TextWidget buttonLabel;
    public ImageWidget buttonIconAlt;
    public TextWidget statusLabel;
    public RelativeLayoutView rootLayout;
    public RelativeLayoutView bottomBar;
    public TextWidget panelLabel;
    public TextWidget buttonTextAlt;
    public TextWidget footerLabel;
    public ImageWidget buttonIcon;
    /**
     * Read by onCounterClicked, which shows it on buttonTextAlt and picks a native step by whether
     * it equals 0.
     */
    public int countdownStart = 5;
    public Animation fadeAnimation = AnimationFactory.createFade(150.0, 1.0, 1.0, 1.0);
    /**
     * Shown in lowerLabel by onTimerTick, and reaching exactly 0 sends the user to MainActivity;
     * the Java methods in this class only read it.
     */
    public int countdown = 10;
    /**
     * Opened by onSecondRewardClicked, stopped before each screen change, and released in
     * onDestroy.
     */
    public AudioPlayer rewardSound = new AudioPlayer();

    static {
        // The library name comes from decodeString; it is loaded once, at class initialization, so
        // the rn_ native methods are bound before any instance can call them.
        System.loadLibrary(decodeString("").intern());
    }

    @Override
    public void onInit() {
        // The root is made this panel's layout before any child is attached, so every widget below
        // hangs off this tree.
        rootLayout = new RelativeLayoutView(this);
        setLayout(rootLayout);
        titleLabel = new TextWidget(this);
        panel = new LinearLayoutView(this);
        panelLabel = new TextWidget(this);
        bottomBar = new RelativeLayoutView(this);
        buttonRow = new RelativeLayoutView(this);
        buttonIcon = new ImageWidget(this);
        buttonIconAlt = new ImageWidget(this);
        buttonBox = new RelativeLayoutView(this);
        buttonLabel = new TextWidget(this);
        buttonText = new TextWidget(this);
        buttonTextAlt = new TextWidget(this);
        footerLabel = new TextWidget(this);
        lowerPanel = new RelativeLayoutView(this);
        lowerLabel = new TextWidget(this);
        lowerIcon = new ImageWidget(this);
        statusLabel = new TextWidget(this);
        statusLabelAlt = new TextWidget(this);
        rootLayout.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Colors here are packed ARGB values written as signed ints.
        rootLayout.setBackgroundColor(-723981);
        rootLayout.addComponent(titleLabel);
        titleLabel.setText2(decodeString("").intern());
        titleLabel.setTextColor2(Color.RED);
        titleLabel.setVisible(false);
        rootLayout.addComponent(panel);
        panel.setWidth(500);
        panel.setHeight(350);
        panel.setBackgroundColor(-8751498);
        // The panel is centered, and in onStart it becomes clickable, so a tap anywhere on it
        // leads to onHelpClicked.
        rootLayout.centerInParent(panel, true);
        panel.addComponent(panelLabel);
        panelLabel.setText2(decodeString("").intern());
        panelLabel.setTextSize2(35);
        panelLabel.setTextColor2(Color.BLACK);
        panelLabel.setWidth(500);
        panelLabel.setHeight(350);
        panelLabel.setGravity2(Gravity.CENTER);
        rootLayout.addComponent(bottomBar);
        bottomBar.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        bottomBar.setHeight(250);
        // Pins the 250-pixel bar to the bottom edge; buttonRow is then aligned to its left, right
        // and bottom edges.
        rootLayout.alignParentBottom(bottomBar, true);
        bottomBar.addComponent(buttonRow);
        buttonRow.setBackgroundColor(-2567984);
        buttonRow.setWidth(1000);
        buttonRow.setHeight(200);
        buttonRow.setTranslationY(0);
        bottomBar.alignParentLeft(buttonRow, true);
        bottomBar.alignParentRight(buttonRow, true);
        bottomBar.alignParentBottom(buttonRow, true);
        buttonRow.addComponent(buttonIcon);
        buttonIcon.setImageResource2(decodeInt(509632849));
        buttonIcon.setWidth(0);
        buttonIcon.setHeight(0);
        buttonIcon.setTranslationX(30);
        buttonIcon.setWidthDp(100);
        buttonIcon.setHeightDp(100);
        buttonRow.addComponent(buttonIconAlt);
        buttonIconAlt.setWidth(0);
        buttonIconAlt.setHeight(0);
        buttonIconAlt.setImageResource2(decodeInt(509632848));
        // Hidden at start; onContinueClicked only leaves the screen while this icon stays
        // invisible.
        buttonIconAlt.setVisible(false);
        buttonIconAlt.setTranslationX(30);
        buttonIconAlt.setWidthDp(100);
        buttonIconAlt.setHeightDp(100);
        buttonRow.addComponent(buttonBox);
        buttonBox.setWidth(200);
        buttonBox.setHeight(100);
        buttonBox.setBackgroundColor(-16711705);
        buttonBox.setTranslationX(250);
        buttonBox.setTranslationY(100);
        buttonBox.addComponent(buttonLabel);
        buttonLabel.setText2(decodeString("").intern());
        buttonLabel.setWidth(200);
        buttonLabel.setTextColor2(Color.BLACK);
        // Two lines within the 200 by 100 box give room for a wrapped label; a tap on it triggers
        // onContinueClicked.
        buttonLabel.setLines2(2);
        buttonLabel.setGravity2(Gravity.CENTER);
        buttonLabel.setHeight(100);
        buttonRow.addComponent(buttonText);
        buttonText.setText2(decodeString("").intern());
        // Hidden at start; its end listener, set in onStart, calls onSoundToggled.
        buttonText.setVisible(false);
        buttonText.setWidth(120);
        buttonText.setTranslationX(505);
        buttonText.setTranslationY(80);
        // This label shows the countdownStart text and reacts to taps via onCounterClicked.
        buttonRow.addComponent(buttonTextAlt);
        buttonTextAlt.setText2(decodeString("").intern());
        buttonTextAlt.setWidth(150);
        buttonTextAlt.setHeight(50);
        buttonTextAlt.setTranslationX(505);
        buttonTextAlt.setTranslationY(120);
        buttonTextAlt.setTextColor2(Color.BLACK);
        bottomBar.addComponent(footerLabel);
        footerLabel.setText2(decodeString("").intern());
        footerLabel.setVisible(false);
        rootLayout.addComponent(lowerPanel);
        lowerPanel.setWidth(370);
        lowerPanel.setHeight(80);
        // Placed at the top-right corner; lowerLabel inside shows the countdown text, and
        // lowerIcon triggers onFirstRewardClicked.
        rootLayout.alignParentRight(lowerPanel, true);
        rootLayout.alignParentTop(lowerPanel, true);
        lowerPanel.addComponent(lowerLabel);
        lowerLabel.setText2(decodeString("").intern());
        lowerLabel.setLines2(2);
        lowerLabel.setWidth(250);
        lowerLabel.setTranslationXDp(-1);
        lowerLabel.setHeight(100);
        lowerLabel.setTextColor2(Color.BLACK);
        lowerPanel.addComponent(lowerIcon);
        lowerIcon.setImageResource2(decodeInt(509632851));
        lowerIcon.setWidth(0);
        lowerIcon.setHeight(0);
        lowerIcon.setTranslationX(270);
        lowerIcon.setWidthDp(30);
        lowerIcon.setHeightDp(30);
        rootLayout.addComponent(statusLabel);
        statusLabel.setText2(decodeString("").intern());
        // Hidden, used only to hold a stored value read in onStart; onSecondRewardClicked compares
        // its text to decide whether to play the sound.
        statusLabel.setVisible(false);
        rootLayout.addComponent(statusLabelAlt);
        statusLabelAlt.setText2(decodeString("").intern());
        // Hidden holder for the second stored value; onStart compares it to choose whether rn_593
        // runs.
        statusLabelAlt.setVisible(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player after the base teardown, so sound opened during the screen's life is
        // freed when it is destroyed.
        this.rewardSound.release();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The widgets created in onInit are needed here, so onInit must have run before onStart
        // attaches these listeners.
        mainTimer.setFinishListener(new CountdownController.FinishListener() {
            @Override
            public void dispatch() {
                onTimerTick();
            }
        });
        buttonLabel.setClickable(true);
        buttonLabel.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                onContinueClicked();
            }
        });
        lowerIcon.setClickable(true);
        lowerIcon.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                onFirstRewardClicked();
            }
        });
        panel.setClickable(true);
        panel.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                onHelpClicked();
            }
        });
        buttonTextAlt.setClickable(true);
        buttonTextAlt.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                onCounterClicked();
            }
        });
        buttonText.setEndListener(new ViewWrapper.EndListener() {
            @Override
            public void dispatch() {
                onSoundToggled();
            }
        });
        buttonIcon.setClickable(true);
        buttonIcon.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                onSecondRewardClicked();
            }
        });
        idleTimer.setFinishListener(new CountdownController.FinishListener() {
            @Override
            public void dispatch() {
                onIdle();
            }
        });
        // Hides the system bars.
        Navigator.showSystemBars(this, false);
        // Starts the idle timer, whose finish runs onIdle.
        idleTimer.start2(1L, 1L);
        // Both stored values are read with keys built from this panel's data prefix plus a suffix.
        statusLabel.setText2(FileIo.readValue(PrefsHelper.dataPrefix(this) + decodeString("").intern(), decodeString("").intern()));
        statusLabelAlt.setText2(FileIo.readValue(PrefsHelper.dataPrefix(this) + decodeString("").intern(), decodeString("").intern()));
        // Runs after both labels are filled and before statusLabelAlt is compared.
        rn_592();
        // rn_593 runs only when the second stored value matches the given text.
        if (StringUtils.equals(statusLabelAlt.getText2(), decodeString("").intern())) {
            rn_593();
        }
    }

    /**
     * Called when the main timer finishes: rn_595 runs first, then the label is rebuilt from the
     * current countdown, so it shows the value as it stands after that call.
     */
    private void onTimerTick(){
        rn_595();
        this.lowerLabel.setText2(decodeString("").intern() + this.countdown + decodeString("").intern());
        // Only an exact 0 ends the screen; any other value, negative ones included, just leaves
        // the label updated.
        if(this.countdown == 0){
            stopMainTimer();
            this.rewardSound.stop();
            // The timer and sound are stopped before the new activity starts, and finish() closes
            // this one so it does not stay on the back stack.
            Navigator.newActivity(this, MainActivity.class);
            finish();
        }
    }

    private void onContinueClicked(){
        // While buttonIconAlt is visible the tap does nothing.
        if(!this.buttonIconAlt.isVisible()){
            stopMainTimer();
            Navigator.newActivity(this, ContinueScreen.class);
            this.rewardSound.stop();
            finish();
        }
    }

    private void onFirstRewardClicked(){

        // rn_596 runs on every tap, whether or not a reward is then granted.
        rn_596();
        // A reward is granted only while the stored value under the save key differs from
        // NativeBridge.emptyValue(); writing that value back at the end means a repeat tap grants
        // nothing until the key changes again.
        if(StringUtils.notEquals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.getSaveKey(), decodeString("").intern()), NativeBridge.emptyValue())){
            MainLayout rewardLayout = new MainLayout(this);
            final Dialog dialog = new Dialog(this);
            dialog.setContent(rewardLayout);
            dialog.show();
            // Made non-cancelable after showing, so only the dialog's action button, which
            // dismisses it, closes it.
            dialog.setCancelable(false);
            rewardLayout.actionButton.setClickable(true);
            rewardLayout.actionButton.setClickListener(new ViewWrapper.ClickListener(){
                @Override
                public void dispatch(){
                    dialog.dismiss();
                }
            });
            rewardLayout.labelPrimary.setText2(NativeBridge.getPrimaryLabel());
            // SaveData.buildPath() is called separately for the message, the stored value and the
            // label.
            Navigator.showMessage(this, SaveData.buildPath(), false);
            FileIo.writeValue(PrefsHelper.dataPrefix(this) + NativeBridge.getSaveSuffix(), SaveData.buildPath());
            rewardLayout.labelSecondary.setText2(SaveData.buildPath());
            FileIo.writeValue(PrefsHelper.dataPrefix(this) + NativeBridge.getSaveKey(), NativeBridge.emptyValue());
            // The counter is a shared static; for example, 30 becomes 40, which is then stored as
            // text under the balance key.
            SaveData.saveSlot += 10;
            FileIo.writeValue(PrefsHelper.dataPrefix(this) + NativeBridge.balanceKey(), NumberStrings.toText(SaveData.saveSlot));
        }
    }

    /**
     * Used by every path that leaves this screen, so the timer's finish listener cannot fire
     * onTimerTick after navigation.
     */
    public final void stopMainTimer(){
        this.mainTimer.stop();
    }

    private void onHelpClicked(){

        // Stops the timer and sound, opens MainScreen3, then closes this screen.
        this.stopMainTimer();
        this.rewardSound.stop();
        Navigator.newActivity(this, MainScreen3.class);
        finish();
    }

    private void onCounterClicked(){

        // rn_605 runs before the label is rebuilt, so the label shows countdownStart as it stands
        // after that call.
        this.rn_605();
        this.buttonTextAlt.setText2(ObjectStrings.toText(decodeString("").intern() + this.countdownStart));
        // At 0, rn_606 runs and the label is rebuilt again from the field's then-current value;
        // otherwise only rn_607 runs.
        if(this.countdownStart == 0){
            this.rn_606();
            this.buttonTextAlt.setText2(ObjectStrings.toText(decodeString("").intern() + this.countdownStart));
        }
        else{
            this.rn_607();
        }
    }

    private void onSoundToggled(){
        this.rn_609();
    }

    private void onSecondRewardClicked(){

        // Plays sound only when the first stored value, held in statusLabel, differs from the
        // given text; the second argument passed to open is true.
        if(StringUtils.notEquals(this.statusLabel.getText2(), decodeString("").intern())){
            this.rn_615();
            this.rewardSound.open(PrefsHelper.dataPrefix(this, decodeString("").intern()) + decodeString("").intern(), true);
        }
        // Checked independently of the sound branch above; this mirrors onFirstRewardClicked but
        // uses the alternate save key, secondary label and alternate suffix, and it likewise adds
        // 10 to the shared counter and overwrites the checked key.
        if(StringUtils.notEquals(FileIo.readValue(PrefsHelper.dataPrefix(this) + NativeBridge.getAltSaveKey(), decodeString("").intern()), NativeBridge.emptyValue())){
            MainLayout rewardLayout = new MainLayout(this);
            final Dialog dialog = new Dialog(this);
            dialog.setContent(rewardLayout);
            dialog.show();
            dialog.setCancelable(false);
            rewardLayout.actionButton.setClickable(true);
            rewardLayout.actionButton.setClickListener(new ViewWrapper.ClickListener(){
                @Override
                public void dispatch(){
                    dialog.dismiss();
                }
            });
            rewardLayout.labelPrimary.setText2(NativeBridge.getSecondaryLabel());
            Navigator.showMessage(this, SaveData.buildPath(), false);
            FileIo.writeValue(PrefsHelper.dataPrefix(this) + NativeBridge.getSaveSuffixAlt(), SaveData.buildPath());
            rewardLayout.labelSecondary.setText2(SaveData.buildPath());
            FileIo.writeValue(PrefsHelper.dataPrefix(this) + NativeBridge.getAltSaveKey(), NativeBridge.emptyValue());
            SaveData.saveSlot += 10;
            FileIo.writeValue(PrefsHelper.dataPrefix(this) + NativeBridge.balanceKey(), NumberStrings.toText(SaveData.saveSlot));
        }
    }

    private void onIdle(){
    }

    // Undoes the byte-wise XOR masking of an encoded integer.
    private static int decodeInt(int v){
        // b[0] holds the lowest byte and b[3] the highest.
        int[] b = new int[4];
        b[3] = (v >> 24) & 255;
        b[2] = (v >> 16) & 255;
        b[1] = (v >> 8) & 255;
        b[0] = v & 255;
        for(int i = 0; i < b.length; i++){
            // Each byte is flipped by the same constant, but the masking with 255 on reassembly
            // means only the constant's lowest 8 bits affect the result.
            b[i] ^= 0xeed43d61;
        }
        // Bytes are rebuilt in their original positions, so bit 31 comes from b[3] and a result
        // can be negative.
        return ((b[3] & 255) << 24) | ((b[2] & 255) << 16) | ((b[1] & 255) << 8) | (b[0] & 255);
    }

    // Undoes the position-dependent character masking of an encoded string.
    private static String decodeString(String s){
        StringBuilder out = new StringBuilder();
        char[] arr = s.toCharArray();
        for(int i = 0; i < arr.length; i++){
            char c = arr[i];
            // Keys cycle every four characters; for example, the character at index 5 uses case 1.
            // The cast to char keeps only the low 16 bits of each key.
            int m = i % 4;
            int k;
            switch(m){
                case 0: k = 0x424ad; break;
                case 1: k = 0x58706f49; break;
                case 2: k = 0x84004d66; break;
                default: k = ~0; break; // all bits set, so the result is ~c
            }
            out.append((char) (c ^ k));
        }
        return out.toString();
    }

    /**
     * Implemented in the library loaded by the static initializer; calling one whose symbol the
     * library lacks throws UnsatisfiedLinkError.
     */
    public final native void rn_592();
    public final native void rn_593();
    public final native void rn_595();
    public final native void rn_596();
    public final native void rn_605();
    public final native void rn_606();
    public final native void rn_607();
    public final native void rn_609();
    public final native void rn_615();
}
