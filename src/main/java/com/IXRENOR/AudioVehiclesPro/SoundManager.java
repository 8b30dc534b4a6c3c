package com.IXRENOR.AudioVehiclesPro;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Plays short sounds from a SoundPool of its own. Each sound is loaded under an index chosen by the
 * caller; loading an index again replaces the sound it held.
 */
public class SoundManager {
	private SoundPool mSoundPool;
	private Context mContext;
	private final SparseIntArray mSoundIds = new SparseIntArray();
	private int mLoopedStreamId;

	/**
	 * @param maxStreams how many sounds may play at once
	 */
	public void initSounds(Context theContext, int maxStreams)
	{
		mContext = theContext;
		mSoundPool = new SoundPool.Builder().setMaxStreams(maxStreams).build();
	}

	public void addSound(int index, int soundResId)
	{
		replaceSound(index, mSoundPool.load(mContext, soundResId, 1));
	}

	public void addSound(int index, String filePath)
	{
		replaceSound(index, mSoundPool.load(filePath, 1));
	}

	private void replaceSound(int index, int soundId)
	{
		int oldSoundId = mSoundIds.get(index);
		if (oldSoundId != 0) {
			mSoundPool.unload(oldSoundId);
		}
		mSoundIds.put(index, soundId);
	}

	/** Plays the sound once at the given rate (1.0 is normal speed). */
	public void playSound(int index, float speed)
	{
		mSoundPool.play(mSoundIds.get(index), 1.0f, 1.0f, 1, 0, speed);
	}

	/** Plays the sound on a loop until stopSound. */
	public void playLoopedSound(int index)
	{
		mLoopedStreamId = mSoundPool.play(mSoundIds.get(index), 1.0f, 1.0f, 1, -1, 1.0f);
	}

	/** Stops the looping sound, if one plays. */
	public void stopSound()
	{
		if (mLoopedStreamId != 0) {
			mSoundPool.stop(mLoopedStreamId);
			mLoopedStreamId = 0;
		}
	}
}
