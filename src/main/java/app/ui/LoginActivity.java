/*
 * Builds a full-screen dark panel of switches, labels, numeric fields and buttons that lets the
 * user set two double values, SaveData.friction and SaveData.gravity, each from a pair of number
 * fields plus a flag switch. setupListeners dereferences the widgets that onInit creates, so
 * onInit has to run before it. Each text change runs a validate method. Each of the two lower
 * buttons builds its value, stores it in SaveData, writes it to a file under
 * PrefsHelper.dataPrefix and refreshes its label. The two top switches write their state to files
 * when toggled, and the bottom button opens MenuScreen.
 */
package app.ui;

import android.view.ViewGroup;
import android.text.InputType;

import app.helpers.StringUtils;
import app.helpers.DoubleStrings;

import app.download.BasePanel;
import app.download.RelativeLayoutView;
import app.download.ViewWrapper;
import app.download.TextWidget;
import app.download.EditTextWidget;
import app.download.ButtonWidget;
import app.download.CompoundButtonWidget;
import app.download.SwitchWidget;
import app.download.PrefsHelper;
import app.download.FileIo;
import app.download.Navigator;

/**
 * Every widget is a public field that stays null until onInit creates it, so outside code must not
 * touch them before then.
 */
public class LoginActivity extends BasePanel {

    /**
     * Its state is written by onAutoLoginToggled and read back from a file in setupListeners.
     */
    public SwitchWidget autoLoginCheckBox;
    public SwitchWidget rememberCheckBox;
    public TextWidget usernameLabel;
    /**
     * Holds the first part of the friction value; validatePrimaryInput resets it when the number
     * goes over 500.
     */
    public EditTextWidget primaryInputField;
    public TextWidget statusLabel;
    /**
     * Holds the first part of the gravity value, with the same limit of 500 as primaryInputField.
     */
    public EditTextWidget secondaryInputField;
    public TextWidget resultLabel;
    public EditTextWidget secondaryConfirmField;
    public TextWidget passwordLabel;
    /**
     * Holds the second part of the friction value; validateConfirmInput limits it to 9 or less.
     */
    public EditTextWidget confirmInputField;
    public TextWidget secondaryPasswordLabel;
    /**
     * When checked, saveFriction puts an extra literal in front of the joined text before parsing
     * it.
     */
    public SwitchWidget primaryFlagBox;
    public SwitchWidget secondaryFlagBox;
    public ButtonWidget submitButton;
    public ButtonWidget nextButton;
    /**
     * Despite the name, this is a button whose click leaves for MenuScreen.
     */
    public ButtonWidget logoView;
    public TextWidget hintLabel;
    /**
     * Root container; the view ids given to its children are the anchors used by below and
     * rightOf.
     */
    public RelativeLayoutView layout;

    @Override
    public void onInit() {
        // The root is created and set first because every addComponent call below adds into it.
        layout = new RelativeLayoutView(this);
        setLayout(layout);

        rememberCheckBox = new SwitchWidget(this);
        usernameLabel = new TextWidget(this);
        primaryFlagBox = new SwitchWidget(this);
        primaryInputField = new EditTextWidget(this);
        confirmInputField = new EditTextWidget(this);
        passwordLabel = new TextWidget(this);
        submitButton = new ButtonWidget(this);
        statusLabel = new TextWidget(this);
        logoView = new ButtonWidget(this);
        autoLoginCheckBox = new SwitchWidget(this);
        hintLabel = new TextWidget(this);
        secondaryFlagBox = new SwitchWidget(this);
        secondaryInputField = new EditTextWidget(this);
        secondaryConfirmField = new EditTextWidget(this);
        secondaryPasswordLabel = new TextWidget(this);
        resultLabel = new TextWidget(this);
        nextButton = new ButtonWidget(this);

        // configure layout của panel chính
        layout.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // ARGB colour with full alpha; the 0xFFFFFFFF used for text is opaque white.
        layout.setBackgroundColor(0xFF201F1F);

        // checkbox ghi nhớ
        layout.addComponent(rememberCheckBox);
        rememberCheckBox.setTextSize2(25);
        rememberCheckBox.setText2(decodeString("").intern());
        // Id 1 is the anchor that usernameLabel is placed below.
        rememberCheckBox.setViewId(1);
        layout.alignParentTop(rememberCheckBox, true);
        layout.alignParentLeft(rememberCheckBox, true);
        rememberCheckBox.setTextColor2(0xFFFFFFFF);
        rememberCheckBox.setBold(true);
        rememberCheckBox.setChecked2(true);

        // nhãn username
        layout.addComponent(usernameLabel);
        usernameLabel.setViewId(2);
        usernameLabel.setText2(decodeString("").intern());
        usernameLabel.setBold(true);
        usernameLabel.setTextSize2(20);
        usernameLabel.setTextColor2(0xFFFFFFFF);
        // below takes the anchor's view id, not a field, so 1 here means rememberCheckBox.
        layout.below(usernameLabel, 1);
        layout.alignParentLeft(usernameLabel, true);

        // switch primary (có prefix)
        layout.addComponent(primaryFlagBox);
        primaryFlagBox.setText2(decodeString("").intern());
        primaryFlagBox.setBold(true);
        primaryFlagBox.setTextSize2(15);
        // The first input row hangs below id 2 (usernameLabel) and runs left to right by id: 3
        // (this switch), then 4, then 5, then confirmInputField.
        layout.below(primaryFlagBox, 2);
        layout.alignParentLeft(primaryFlagBox, true);
        primaryFlagBox.setViewId(3);
        primaryFlagBox.setTextColor2(0xFFFFFFFF);

        // input field primary
        layout.addComponent(primaryInputField);
        layout.below(primaryInputField, 2);
        layout.rightOf(primaryInputField, 3);
        primaryInputField.setHint2(decodeString("").intern());
        primaryInputField.setSingleLineInput(true);
        primaryInputField.setTextSize2(10);
        primaryInputField.setHintTextColor2(0xFFFFFFFF);
        primaryInputField.setTextColor2(0xFFFFFFFF);
        // Requesting the number input class brings up a numeric keyboard, which suits the integer
        // parsing in the validate methods.
        primaryInputField.setInputType2(InputType.TYPE_CLASS_NUMBER);
        primaryInputField.setViewId(4);
        primaryInputField.setText2(decodeString("").intern());

        // input field confirm
        layout.addComponent(confirmInputField);
        layout.below(confirmInputField, 2);
        // Placed right of id 5 (passwordLabel); it gets no id of its own, so no other view can
        // anchor on it.
        layout.rightOf(confirmInputField, 5);
        confirmInputField.setHint2(decodeString("").intern());
        confirmInputField.setSingleLineInput(true);
        confirmInputField.setTextSize2(10);
        confirmInputField.setHintTextColor2(0xFFFFFFFF);
        confirmInputField.setTextColor2(0xFFFFFFFF);
        confirmInputField.setInputType2(InputType.TYPE_CLASS_NUMBER);
        confirmInputField.setText2(decodeString("").intern());

        // nhãn password
        layout.addComponent(passwordLabel);
        passwordLabel.setViewId(5);
        passwordLabel.setText2(decodeString("").intern());
        passwordLabel.setWidthDp(5);
        passwordLabel.setBold(true);
        passwordLabel.setTextSize2(15);
        passwordLabel.setTextColor2(0xFFFFFFFF);
        layout.below(passwordLabel, 2);
        layout.rightOf(passwordLabel, 4);
        // The 5dp shift is applied on top of the layout position, so views anchored to id 5 are
        // not moved with it.
        passwordLabel.setTranslationYDp(5);

        // nút submit
        layout.addComponent(submitButton);
        submitButton.setText2(decodeString("").intern());
        submitButton.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Anchors on id 6, which statusLabel is given just below; the vertical chain follows ids
        // 4, 6, 7, 8, 9, not the order of addComponent calls.
        layout.below(submitButton, 6);
        submitButton.setViewId(7);
        submitButton.setTranslationYDp(0);

        // nhãn status
        layout.addComponent(statusLabel);
        statusLabel.setViewId(6);
        // Hangs below id 4 (primaryInputField), which puts it under the first input row.
        layout.below(statusLabel, 4);
        statusLabel.setText2(decodeString("").intern());
        statusLabel.setBold(true);
        statusLabel.setTextSize2(15);
        statusLabel.setTextColor2(0xFFFFFFFF);

        // logo/button
        layout.addComponent(logoView);
        logoView.setText2(decodeString("").intern());
        logoView.setBold(true);
        // Pinned to the bottom edge; its id 57 lies outside the 1 to 14 chain, and nothing anchors
        // on it.
        layout.alignParentBottom(logoView, true);
        logoView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        logoView.setHeightDp(100);
        logoView.setViewId(57);

        // checkbox automatic
        layout.addComponent(autoLoginCheckBox);
        autoLoginCheckBox.setChecked2(true);
        autoLoginCheckBox.setText2(decodeString("").intern());
        autoLoginCheckBox.setBold(true);
        autoLoginCheckBox.setTextSize2(25);
        autoLoginCheckBox.setTextColor2(0xFFFFFFFF);
        layout.below(autoLoginCheckBox, 7);
        autoLoginCheckBox.setViewId(8);

        // nhãn hint
        layout.addComponent(hintLabel);
        layout.below(hintLabel, 8);
        hintLabel.setBold(true);
        hintLabel.setTextSize2(20);
        hintLabel.setTextColor2(0xFFFFFFFF);
        hintLabel.setText2(decodeString("").intern());
        hintLabel.setViewId(9);

        // switch secondary prefix
        layout.addComponent(secondaryFlagBox);
        secondaryFlagBox.setViewId(10);
        // The second input row hangs below id 9 (hintLabel) and runs 10, then 11, then 12, then
        // secondaryConfirmField.
        layout.below(secondaryFlagBox, 9);
        secondaryFlagBox.setChecked2(false);
        secondaryFlagBox.setText2(decodeString("").intern());
        secondaryFlagBox.setBold(true);
        secondaryFlagBox.setTextSize2(15);
        secondaryFlagBox.setTextColor2(0xFFFFFFFF);

        // secondary primary input
        layout.addComponent(secondaryInputField);
        layout.below(secondaryInputField, 9);
        layout.rightOf(secondaryInputField, 10);
        secondaryInputField.setHint2(decodeString("").intern());
        secondaryInputField.setSingleLineInput(true);
        secondaryInputField.setTextSize2(10);
        secondaryInputField.setHintTextColor2(0xFFFFFFFF);
        secondaryInputField.setTextColor2(0xFFFFFFFF);
        secondaryInputField.setInputType2(InputType.TYPE_CLASS_NUMBER);
        secondaryInputField.setViewId(11);
        secondaryInputField.setText2(decodeString("").intern());

        // secondary confirm input
        layout.addComponent(secondaryConfirmField);
        layout.below(secondaryConfirmField, 9);
        layout.rightOf(secondaryConfirmField, 12);
        secondaryConfirmField.setHint2(decodeString("").intern());
        secondaryConfirmField.setSingleLineInput(true);
        secondaryConfirmField.setTextSize2(10);
        secondaryConfirmField.setHintTextColor2(0xFFFFFFFF);
        secondaryConfirmField.setTextColor2(0xFFFFFFFF);
        secondaryConfirmField.setInputType2(InputType.TYPE_CLASS_NUMBER);
        secondaryConfirmField.setText2(decodeString("").intern());

        // secondary label
        layout.addComponent(secondaryPasswordLabel);
        secondaryPasswordLabel.setViewId(12);
        secondaryPasswordLabel.setText2(decodeString("").intern());
        secondaryPasswordLabel.setWidthDp(5);
        secondaryPasswordLabel.setBold(true);
        secondaryPasswordLabel.setTextSize2(15);
        secondaryPasswordLabel.setTextColor2(0xFFFFFFFF);
        layout.below(secondaryPasswordLabel, 9);
        layout.rightOf(secondaryPasswordLabel, 11);
        secondaryPasswordLabel.setTranslationYDp(5);

        // result label
        layout.addComponent(resultLabel);
        resultLabel.setViewId(13);
        // Id 11 is secondaryInputField, so this label sits under the second input row.
        layout.below(resultLabel, 11);
        resultLabel.setText2(decodeString("").intern());
        resultLabel.setBold(true);
        resultLabel.setTextSize2(15);
        resultLabel.setTextColor2(0xFFFFFFFF);
        layout.alignParentLeft(resultLabel, true);

        // next button
        layout.addComponent(nextButton);
        nextButton.setText2(decodeString("").intern());
        nextButton.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Anchors on resultLabel's id 13, which ends the vertical chain.
        layout.below(nextButton, 13);
        nextButton.setViewId(14);
        nextButton.setTextSize2(13);
    }

    @Override
    public void setupListeners(){
        // The dispatch methods forward the new state, but the handlers read the switch again
        // instead of using the parameter.
        rememberCheckBox.setCheckedListener(new CompoundButtonWidget.CheckedChangeListener() {
            @Override
            public void dispatch(boolean checked) {
                onRememberToggled(checked);
            }
        });
        autoLoginCheckBox.setCheckedListener(new CompoundButtonWidget.CheckedChangeListener() {
            @Override
            public void dispatch(boolean checked) {
                onAutoLoginToggled(checked);
            }
        });
        // Watching is switched on before the listener is set, so every edit of the text runs its
        // validation.
        primaryInputField.setWatchingChanges(true);
        primaryInputField.setChangeListener(new TextWidget.TextChangeListener() {
            @Override
            public void dispatch() {
                validatePrimaryInput();
            }
        });
        confirmInputField.setWatchingChanges(true);
        confirmInputField.setChangeListener(new TextWidget.TextChangeListener() {
            @Override
            public void dispatch() {
                validateConfirmInput();
            }
        });
        secondaryInputField.setWatchingChanges(true);
        secondaryInputField.setChangeListener(new TextWidget.TextChangeListener() {
            @Override
            public void dispatch() {
                validateSecondaryInput();
            }
        });
        secondaryConfirmField.setWatchingChanges(true);
        secondaryConfirmField.setChangeListener(new TextWidget.TextChangeListener() {
            @Override
            public void dispatch() {
                validateSecondaryConfirm();
            }
        });
        submitButton.setClickable(true);
        submitButton.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                saveFriction();
            }
        });
        nextButton.setClickable(true);
        nextButton.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                saveGravity();
            }
        });
        logoView.setClickable(true);
        logoView.setClickListener(new ViewWrapper.ClickListener() {
            @Override
            public void dispatch() {
                openMenuScreen();
            }
        });

        // Called with false on this panel as soon as the listeners are attached.
        Navigator.showSystemBars(this, false);

        // This default is passed to every readFile call below, which covers files that have not
        // been written yet.
        String defaultValue = decodeString("").intern();

        // Each switch is checked when its stored text differs from the compared literal, and
        // unchecked when it matches.
        String savedFlag = FileIo.readFile(PrefsHelper.dataPrefix(this) + decodeString("").intern(), defaultValue);

        if(StringUtils.notEquals(savedFlag, decodeString("").intern())){
            rememberCheckBox.setChecked2(true);
        }else {
            rememberCheckBox.setChecked2(false);
        }

        savedFlag = FileIo.readFile(PrefsHelper.dataPrefix(this) + decodeString("").intern(), defaultValue);

        if(StringUtils.notEquals(savedFlag, decodeString("").intern())){
            autoLoginCheckBox.setChecked2(true);
        }else {
            autoLoginCheckBox.setChecked2(false);
        }

        // Only friction is loaded from a file here; resultLabel below shows whatever
        // SaveData.gravity already holds.
        SaveData.friction = StringUtils.parseDouble(FileIo.readFile(PrefsHelper.dataPrefix(this) + decodeString("").intern(), defaultValue));

        // Both labels are formed from a literal prefix plus DoubleStrings.toText of the stored
        // value, the same form the save methods use.
        statusLabel.setText2(decodeString("").intern() + DoubleStrings.toText(SaveData.friction));
        resultLabel.setText2(decodeString("").intern() + DoubleStrings.toText(SaveData.gravity));
    }

    /**
     * Reads isChecked2 rather than the parameter. Nothing changes the switch between the two
     * tests, so each toggle makes exactly one write.
     */
    private void onRememberToggled(boolean checked) {

        if(rememberCheckBox.isChecked2()){
            FileIo.writeFile(PrefsHelper.dataPrefix(this) + decodeString("").intern(), decodeString("").intern());
        }
        if(!rememberCheckBox.isChecked2()){
            FileIo.writeFile(PrefsHelper.dataPrefix(this) + decodeString("").intern(), decodeString("").intern());
        }
    }

    /**
     * Same pattern as onRememberToggled, writing autoLoginCheckBox's state to its own file name.
     */
    private void onAutoLoginToggled(boolean checked) {

        if(autoLoginCheckBox.isChecked2()){
            FileIo.writeFile(PrefsHelper.dataPrefix(this) + decodeString("").intern(), decodeString("").intern());
        }
        if(!autoLoginCheckBox.isChecked2()){
            FileIo.writeFile(PrefsHelper.dataPrefix(this) + decodeString("").intern(), decodeString("").intern());
        }
    }

    /**
     * Empty text is skipped, so the parse never sees an empty string. For example "600" is over
     * 500, so a message appears and the field is reset, while "500" stays.
     */
    private void validatePrimaryInput() {
        if(!StringUtils.isNullOrEmpty(primaryInputField.getText2())){
            if(StringUtils.parseInt(primaryInputField.getText2(), 10) > 500){
                Navigator.showMessage(this, decodeString("").intern(), false);
                primaryInputField.setText2(decodeString("").intern());
            }
        }
    }

    /**
     * A value of 9 or less keeps this field to one digit: "7" stays and "12" is cleared. The
     * marker check then runs on the current text, so it sees the cleared field after a reset.
     */
    private void validateConfirmInput() {
        if(!StringUtils.isNullOrEmpty(confirmInputField.getText2())){
            if(StringUtils.parseInt(confirmInputField.getText2(), 10) > 9){
                Navigator.showMessage(this, decodeString("").intern(), false);
                confirmInputField.setText2("");
            }
            String text = confirmInputField.getText2();
            String marker = decodeString("").intern();
            // Text that contains the marker but is not the marker alone is cleared, so the marker
            // may only stand by itself.
            if(StringUtils.contains(text, marker) && StringUtils.notEquals(confirmInputField.getText2(), marker)){
                confirmInputField.setText2("");
            }
        }
    }

    /**
     * Mirrors validatePrimaryInput for the gravity row, with the same limit of 500.
     */
    private void validateSecondaryInput() {
        if(!StringUtils.isNullOrEmpty(secondaryInputField.getText2())){
            if(StringUtils.parseInt(secondaryInputField.getText2(), 10) > 500){
                Navigator.showMessage(this, decodeString("").intern(), false);
                secondaryInputField.setText2(decodeString("").intern());
            }
        }
    }

    /**
     * Mirrors validateConfirmInput for the gravity row: the same limit of 9 and the same rule that
     * the marker may only stand alone.
     */
    private void validateSecondaryConfirm() {
        if(!StringUtils.isNullOrEmpty(secondaryConfirmField.getText2())){
            if(StringUtils.parseInt(secondaryConfirmField.getText2(), 10) > 9){
                Navigator.showMessage(this, decodeString("").intern(), false);
                secondaryConfirmField.setText2("");
            }
            String text = secondaryConfirmField.getText2();
            String marker = decodeString("").intern();
            if(StringUtils.contains(text, marker) && StringUtils.notEquals(secondaryConfirmField.getText2(), marker)){
                secondaryConfirmField.setText2("");
            }
        }
    }

    /**
     * Builds the friction value from the first input row, then shows it, saves it and displays it,
     * in that order.
     */
    private void saveFriction() {
        String fallback = decodeString("").intern();
        // Empty fields are filled with the fallback before joining, so each part of the joined
        // text comes from a field the user has seen.
        if(StringUtils.isNullOrEmpty(confirmInputField.getText2())){
            confirmInputField.setText2(fallback);
        }
        if(StringUtils.isNullOrEmpty(primaryInputField.getText2())){
            primaryInputField.setText2(fallback);
        }
        // The checked state only adds a leading literal; in both branches the text is primary
        // field, separator literal, then confirm field.
        if(primaryFlagBox.isChecked2()){
            SaveData.friction = StringUtils.parseDouble(decodeString("").intern() + primaryInputField.getText2() + decodeString("").intern() + confirmInputField.getText2());
        }else {
            SaveData.friction = StringUtils.parseDouble(primaryInputField.getText2() + decodeString("").intern() + confirmInputField.getText2());
        }

        Navigator.showMessage(this, decodeString("").intern() + DoubleStrings.toText(SaveData.friction), false);
        // The file holds DoubleStrings.toText of the value, which setupListeners turns back into a
        // double with parseDouble on the next start.
        FileIo.writeFile(PrefsHelper.dataPrefix(this) + decodeString("").intern(), DoubleStrings.toText(SaveData.friction));
        statusLabel.setText2(decodeString("").intern() + DoubleStrings.toText(SaveData.friction));
    }

    /**
     * Same steps as saveFriction, using the second input row and secondaryFlagBox, and storing
     * SaveData.gravity.
     */
    private void saveGravity() {
        String fallback = decodeString("").intern();
        if(StringUtils.isNullOrEmpty(secondaryConfirmField.getText2())){
            secondaryConfirmField.setText2(fallback);
        }
        if(StringUtils.isNullOrEmpty(secondaryInputField.getText2())){
            secondaryInputField.setText2(fallback);
        }
        if(secondaryFlagBox.isChecked2()){
            SaveData.gravity = StringUtils.parseDouble(decodeString("").intern() + secondaryInputField.getText2() + decodeString("").intern() + secondaryConfirmField.getText2());
        }else {
            SaveData.gravity = StringUtils.parseDouble(secondaryInputField.getText2() + decodeString("").intern() + secondaryConfirmField.getText2());
        }

        Navigator.showMessage(this, decodeString("").intern() + DoubleStrings.toText(SaveData.gravity), false);
        // Gravity is written to its own file, which setupListeners does not read back.
        FileIo.writeFile(PrefsHelper.dataPrefix(this) + decodeString("").intern(), DoubleStrings.toText(SaveData.gravity));
        resultLabel.setText2(decodeString("").intern() + DoubleStrings.toText(SaveData.gravity));
    }

    private void openMenuScreen() {

        // Starts MenuScreen and then calls finish on this panel.
        Navigator.newActivity(this, MenuScreen.class);
        finish();
    }

    // decodes the obfuscated string literals
    private static String decodeString(String s) {
        // Works one char at a time, and the position modulo 4 chooses the step. Positions 0 to 2
        // are XORed with their own constant and position 3 is bitwise inverted. The cast to char
        // keeps only the low 16 bits, so the output has the same length as the input.
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x2c768));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x56ca1364));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0xdf39c652));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }
}
