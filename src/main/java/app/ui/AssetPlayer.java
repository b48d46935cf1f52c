/*
 * Plays one sound at a time through a single static MediaPlayer shared by all calls. playSource
 * releases the previous player unless it already finished, prepares the new one asynchronously and
 * starts it from the prepared callback; the completion callback marks it over and releases it.
 * over guards stop and setLooping so a released player is not used again. playAsset copies a
 * bundled asset into the app's files folder once, then plays that copy.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetPlayer {

	/**
	 * Only the latest player; every playSource replaces it.
	 */
	private static MediaPlayer mp;
	/**
	 * True once the current player has stopped or finished and been released; every method checks
	 * it before touching mp.
	 */
	private static boolean over;
	
	/**
	 * Percent buffered of the current source, 0 to 100, reset to 0 for each new source.
	 */
	private static int progress;
	
	private static int MAX_VOLUME = 100;
	
	private static void setProgress(int progress)
	{AssetPlayer.progress = progress;}
	
	private static boolean writeStreamToFile(InputStream input, File file)
	throws FileNotFoundException, IOException 
	{
		OutputStream output = new FileOutputStream(file);

		// Copies in chunks of up to 1024 bytes; the last read may return fewer, and count keeps
		// write from copying stale bytes.
		byte[] buffer = new byte[1024];
		int count;
		while ((count = input.read(buffer)) != -1)
			output.write(buffer, 0, count);

		output.flush();
		output.close();
		input.close();

		return true;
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
			bytes[i] ^= 0x44890bcb;
		}
		return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
	}
	
	/**
	 * Maps each char by its index modulo 4, XOR with a constant at three positions and bitwise NOT
	 * at the fourth, then narrows back to char.
	 */
	private static final String decodeString(String s) 
		{
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < s.toCharArray().length; i++) {
        switch(i % 4) {
            case 0: sb.append((char) (s.toCharArray()[i] ^ 0x31939)); break;
            case 1: sb.append((char) (s.toCharArray()[i] ^ 0x580ea11a)); break;
            case 2: sb.append((char) (s.toCharArray()[i] ^ 0xe8d69b68)); break;
            case 3: sb.append((char) (~s.toCharArray()[i])); break;
        }
    }
    return sb.toString();
}
	
/**
	* Starts playing the given source.
	* @param path The source to be played.
	*/
	public static final void playSource(String path) 
	{
		progress = 0;
		// Release the previous MediaPlayer, then set a new one.
		if (!over && mp != null)
			mp.release();
		// The previous player is already released here, either just above or by its completion
		// callback, which also set over so it is not released twice.
		mp = new MediaPlayer();
		over = false;

		// The prepared and completion listeners are set after prepareAsync; this works because the
		// player reports through the calling thread's looper later, never inside prepareAsync.
		try
		{
			// In this branch the source is set only when a file exists at path; otherwise no data
			// source is set, prepareAsync throws IllegalStateException, and the catch turns that
			// into a RuntimeException.
			if (path.startsWith(decodeString("").intern()))
			{
				// Check if file exists.
				if ((new File(path)).exists())
					mp.setDataSource(path);
			}
			else if (path.startsWith(decodeString("").intern()))
			{
				// Only this branch feeds the buffering percent into progress.
				mp.setDataSource(path);
				mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() 
				{
					@Override
					public void onBufferingUpdate(MediaPlayer player, int percent) 
					{AssetPlayer.setProgress(percent);}
				});
			}

			// Prepare the MediaPlayer.
			mp.prepareAsync();
		} catch (Exception e) 
		{e.printStackTrace(); throw new RuntimeException(decodeString("").intern());}

		// When MediaPlayer is ready, start playback.
		mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() 
		{public void onPrepared(MediaPlayer player) 
			{player.start();}});

		// Handle onCompletionListener callback.
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
		{public void onCompletion(MediaPlayer mp) 
			{over = true; mp.release();}});
	}

	public static final void playAsset(Activity activity, String path)
	{
		// Any failure, including the RuntimeException from a failed copy, leaves as a new
		// RuntimeException.
		try
		{
			// The copy stays in the files folder, so later calls find it and skip copying.
			String assetPath = activity.getFilesDir().getAbsolutePath() + decodeString("").intern() + path;
			File assetFile = new File(assetPath);
			if (!assetFile.exists())
				AssetPlayer.copyAssetToFile(activity, path, assetPath);

			playSource(assetPath);
		}
		catch (Exception e) 
		{e.printStackTrace(); throw new RuntimeException(decodeString("").intern());}
	}
	
	public static final boolean copyAssetToFile(Context context, String assetPath, String targetPath) 
	{
		try 
		{
			InputStream stream = context.getAssets().open(assetPath);
			File file = new File(targetPath);
			
			// The parent folders must exist before FileOutputStream can create the file.
			if (!file.getParentFile().exists())
				file.getParentFile().mkdirs();
			// writeStreamToFile returns true or throws, so a finished copy always returns true
			// here.
			if (stream != null && writeStreamToFile(stream, file)) 
				return true;
		} 
		catch (Exception e) 
		{e.printStackTrace();throw new RuntimeException(decodeString("").intern() + assetPath + decodeString("").intern() + targetPath);}
		return false;
	}
	
	/**
	 * Stops the MediaPlayer
	 */
	public static final void stop() 
	{
		// over is set before stop, so later calls skip this player even if stopping it throws.
		if (!over && mp != null)
		{
			try
			{
				over = true;
				mp.stop();
				mp.release();
			} catch (IllegalArgumentException e) 
			{e.printStackTrace();}
		}
	}
	
	public static final void setLooping(boolean looping) 
	{
		if (!over && mp != null)
		{
			// Looping applies to the current player only; the next playSource makes a new player
			// without it.
			mp.setLooping(looping);
		}
	}
}
