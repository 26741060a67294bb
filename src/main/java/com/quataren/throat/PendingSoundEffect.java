/*
 * Holds one sound effect that waits for its SoundPool load to finish, with its path, sample ID,
 * loop flag and owning manager.
 */
package com.quataren.throat;

public class PendingSoundEffect {
    final SoundEffectManager soundEffectManager;
    public PendingSoundEffect(SoundEffectManager soundEffectManager, String pPath, int pSoundID, boolean pIsLoop) {
        this.soundEffectManager = soundEffectManager;
        this.path = pPath;
        this.soundID = pSoundID;
        this.isLoop = pIsLoop;
    }
    public String path;
    public int soundID;
    public boolean isLoop;
}
