/*
 * Passes three SDK callbacks straight to GameRenderer's native methods: file joining with all five
 * path and name arguments unchanged, the countdown seconds, and a buffer clear when a level update
 * finishes.
 */
package com.quataren.throat;

class BubbleRedSdkListener extends RedSdkListener
{
final BubbleActivity activity;
BubbleRedSdkListener(BubbleActivity act)
{
	this.activity = act;
}

@Override
public void levelUpdateEncrypt(
		String pszFromFilePath, 
		String pszToFilePath, 
		String type, 
		String tmpName,
		String projectPath)
{
	GameRenderer.nativeDoJoinFile(pszFromFilePath, pszToFilePath, type, tmpName, projectPath);
}

@Override
public void flappySecFinished(int seconds)
{
	GameRenderer.nativeSetFlappyCountdownSce(seconds);
}

@Override
public void levelUpdateFinished()
{
	GameRenderer.nativeClearBuffer();
}
}
