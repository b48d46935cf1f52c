/*
 * Builds a full-screen layout with a title image, a rounded coloured card holding a large bold
 * label, a top status image and a hidden text field, then drives navigation from it. Once loaded,
 * an eleven-second countdown opens MainActivity when it finishes, while tapping the card stops the
 * countdown and opens MainScreen4 instead. Stored text is read into the hidden field. If it equals
 * a fixed decoded value, the images and background change, and tapping the title image picks one
 * of two native methods by the same comparison.
 */
package app.ui;

import android.view.ViewGroup;
import android.graphics.Color;

import app.support.CountdownController;

import app.helpers.StringUtils;

import app.download.BasePanel;
import app.download.RelativeLayoutView;
import app.download.CardViewWrapper;
import app.download.ViewWrapper;
import app.download.TextWidget;
import app.download.ImageWidget;
import app.download.PrefsHelper;
import app.download.FileIo;
import app.download.Navigator;

import fu.huo.lao.MainActivity;

public class MenuScreen extends BasePanel
{
	@Override
	public void onInit() 
	{
		// Assigning rootLayout inside the call lets later steps attach children to it; onLoad
		// dereferences every widget created here, so it would hit null fields if run before
		// onInit.
		setLayout(rootLayout = new RelativeLayoutView(this));
		titleImage = new ImageWidget(this);
		panel = new CardViewWrapper(this);
		innerPanel = new RelativeLayoutView(this);
		keyField = new TextWidget(this);
		statusImage = new ImageWidget(this);
		codeField = new TextWidget(this);

		rootLayout.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		rootLayout.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		
		rootLayout.addComponent(titleImage);
		
		titleImage.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		titleImage.setHeightDp(250);
		
		titleImage.setImageResource2(decodeInt(-1412049672));
		
		rootLayout.centerInParent(titleImage, true);
		
		rootLayout.addComponent(panel);
		
		panel.setWidthDp(250);
		panel.setHeightDp(100);
		panel.setCornerRadius(80);
		panel.setBackgroundColor(-14354688);
		
		rootLayout.alignParentBottom(panel, true);
		rootLayout.centerInParent(panel, true);
		
		panel.addComponent(innerPanel);
		
		// innerPanel repeats the card's 250 by 100 dp size and colour so the centred label sits on
		// a matching background.
		innerPanel.setWidthDp(250);
		innerPanel.setHeightDp(100);
		innerPanel.setBackgroundColor(-14354688);

		innerPanel.addComponent(keyField);
		keyField.setText2(decodeString("").intern());
		keyField.setBold(true);
		keyField.setTextSize2(40);
		keyField.setTextColor2(Color.BLACK);
		keyField.setTranslationX(0);
		keyField.setTranslationY(0);
		
		innerPanel.centerInParent(keyField, true);
		
		rootLayout.addComponent(statusImage);
		statusImage.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		statusImage.setImageResource2(decodeInt(-1412049671));
		statusImage.setHeight(300);
		rootLayout.alignParentTop(statusImage, true);
		rootLayout.addComponent(codeField);
		codeField.setText2(decodeString("").intern());
		// The field is never shown; it only holds the stored text that onLoad and onCodeChecked
		// compare.
		codeField.setVisible(false);
		
	}
	
	public RelativeLayoutView rootLayout;
	public ImageWidget titleImage;
	public CardViewWrapper panel;
	public RelativeLayoutView innerPanel;
	public TextWidget keyField;
	public TextWidget codeField;
	
	public ImageWidget statusImage;

	public int readyImageId = decodeInt(-1412049706);
	public int pendingImageId = decodeInt(-1412049705);
	
	/**
	 * Shared state: onLoad starts it and openMainScreen4 stops it.
	 */
	public CountdownController timer = new CountdownController();
	
	
	/**
	 * Implemented in the library loaded by the static initializer.
	 */
	public final native void rn_112();
	
	
	public final native void rn_113();

	@Override
	public void onLoad() 
	{		
		timer.setFinishListener(new CountdownController.FinishListener() 
		{
			@Override
			public void dispatch() 
			{
				openMainActivity();
			}
		});

		panel.setClickable(true);
		panel.setClickListener(new ViewWrapper.ClickListener()
		{
			@Override
			public void dispatch()
			{
				openMainScreen4();
			}
		});
		
		titleImage.setClickable(true);
		titleImage.setClickListener(new ViewWrapper.ClickListener() 
		{
			@Override
			public void dispatch() 
			{
				onCodeChecked();
			}
		});
		
		Navigator.showSystemBars(this, false);
		// Both arguments are 11000 ms; when it finishes, the listener set above opens MainActivity
		// unless openMainScreen4 has already stopped it.
		timer.start2(11000L, 11000L);
		// Loads the stored text first so the check below and later taps compare the same value.
		codeField.setText2(FileIo.readText(PrefsHelper.dataPrefix(this) + decodeString("").intern(), decodeString("").intern()));
		if(StringUtils.equals(codeField.getText2(), decodeString("").intern()))
		{
		
		statusImage.setImageResource2(readyImageId);
		rootLayout.setBackgroundColor(Color.BLACK);
		
		titleImage.setImageResource2(pendingImageId);
		}
	}
	
	
	private void openMainActivity()
	{
		Navigator.showMessage(this, decodeString("").intern(), false);
		Navigator.newActivity(this, MainActivity.class);
		finish();
	}
	
	private void openMainScreen4()
	{
		// Stopping first keeps the countdown from later firing openMainActivity after this panel
		// has moved on.
		timer.stop();
		Navigator.newActivity(this, MainScreen4.class);
		finish();
	}
	
	private void onCodeChecked()
	{
		// Uses the same comparison as onLoad, so the native method chosen agrees with whether the
		// changed images were shown.
		if (StringUtils.equals(codeField.getText2(), decodeString("").intern()))
		{
			rn_112();
		}
		else
		{
			rn_113();
		}
	}

	// XORs each byte of the value with a fixed key.
	private static int decodeInt(int value)
	{
		int[] bytes = new int[4];
		bytes[3] = value >> 24 & 0xff;
		bytes[2] = value >> 16 & 0xff;
		bytes[1] = value >> 8 & 0xff;
		bytes[0] = value & 0xff;
		for (int i = 0; i < bytes.length; i++) {
			// Each entry is XORed with the full key, but the return masks it to 0xff, so only the
			// low byte 0xd4 takes effect. For example, a byte 0x00 becomes 0xd4, and applying the
			// function twice restores the input.
			bytes[i] ^= 0x1813e8d4;
		}
		return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
	}

	private static String decodeString(String s)
	{
		StringBuilder sb = new StringBuilder();
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			// Each char's key depends on its position modulo 4, and every fourth char is bitwise
			// inverted. The cast to char keeps only the low 16 bits of each XOR.
			switch (i % 4) {
				case 0: sb.append((char) (chars[i] ^ 0x3b83f)); break;
				case 1: sb.append((char) (chars[i] ^ 0x58471984)); break;
				case 2: sb.append((char) (chars[i] ^ 0xe34483f)); break;
				default: sb.append((char) ~chars[i]); break;
			}
		}
		return sb.toString();
	}

	static
	{
		// Runs once when the class is first initialized, before any instance can call rn_112 or
		// rn_113.
		System.loadLibrary(decodeString("").intern());
	}
}
