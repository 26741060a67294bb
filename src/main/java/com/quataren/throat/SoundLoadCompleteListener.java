/*
 * Handles SoundPool load completion. On success it plays and removes the first pending effect
 * whose soundID equals the loaded sample and stores the new stream ID in the manager, and on
 * failure it stores -1. In both cases it releases the manager's semaphore.
 */
package com.quataren.throat;

import android.media.SoundPool;

public class SoundLoadCompleteListener implements SoundPool.OnLoadCompleteListener {
    final SoundEffectManager soundEffectManager;
    public SoundLoadCompleteListener(SoundEffectManager soundEffectManager) {
        this.soundEffectManager = soundEffectManager;
    }
    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Status 0 means the load succeeded; if no pending entry matches the sample, mStreamIdSyn
        // keeps its previous value.
        if (status == 0) {
            for (PendingSoundEffect info : soundEffectManager.mEffectToPlayWhenLoadedArray) {
                if (sampleId == info.soundID) {
                    soundEffectManager.mStreamIdSyn = soundEffectManager.doPlayEffect(info.path, info.soundID, info.isLoop);
                    soundEffectManager.mEffectToPlayWhenLoadedArray.remove(info);
                    break;
                }
            }
        } else {
            soundEffectManager.mStreamIdSyn = -1;
        }
        // The semaphore is released in both branches, so a waiting thread is woken even when
        // loading fails.
        soundEffectManager.mSemaphore.release();
    }
}
