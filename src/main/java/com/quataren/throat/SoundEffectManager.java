/*
 * The engine's sound effects on a SoundPool. An effect that is not loaded yet is loaded and queued as a
 * PendingSoundEffect; the caller waits on mSemaphore until SoundLoadCompleteListener has played it and
 * answers its stream id, or -1 when the load fails.
 */
package com.quataren.throat;

import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;

public class SoundEffectManager
{
	private static final int INVALID_ID = -1;

	private final Context mContext;
	private final HashMap<String, Integer> mPathSoundIdMap = new HashMap<String, Integer>();
	final SoundPool mSoundPool;
	final List<PendingSoundEffect> mEffectToPlayWhenLoadedArray = new CopyOnWriteArrayList<PendingSoundEffect>();
	int mStreamIdSyn;
	final Semaphore mSemaphore = new Semaphore(0, true);

	public SoundEffectManager(Context pContext)
	{
		mContext = pContext;
		mSoundPool = new SoundPool.Builder().setMaxStreams(5).build();
		mSoundPool.setOnLoadCompleteListener(new SoundLoadCompleteListener(this));
	}

	/** Plays the effect at an absolute path or an asset path; answers its stream id, or -1. */
	public int playEffect(String pPath, boolean pIsLoop)
	{
		Integer soundId = mPathSoundIdMap.get(pPath);
		if (soundId != null)
		{
			return doPlayEffect(pPath, soundId, pIsLoop);
		}
		int newId = load(pPath);
		if (newId == INVALID_ID)
		{
			return INVALID_ID;
		}
		mPathSoundIdMap.put(pPath, newId);
		synchronized (mSoundPool)
		{
			mEffectToPlayWhenLoadedArray.add(new PendingSoundEffect(this, pPath, newId, pIsLoop));
			mSemaphore.acquireUninterruptibly();
			return mStreamIdSyn;
		}
	}

	int doPlayEffect(String pPath, int pSoundId, boolean pIsLoop)
	{
		return mSoundPool.play(pSoundId, 1f, 1f, 1, pIsLoop ? -1 : 0, 1f);
	}

	private int load(String pPath)
	{
		try
		{
			int id = pPath.startsWith("/") ? mSoundPool.load(pPath, 1) : mSoundPool.load(mContext.getAssets().openFd(pPath), 1);
			return id == 0 ? INVALID_ID : id;
		}
		catch (Exception e)
		{
			return INVALID_ID;
		}
	}
}
