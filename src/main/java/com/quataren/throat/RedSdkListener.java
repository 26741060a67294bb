/*
 * Callback base where only levelUpdateFinished must be implemented; the encryption and per-second
 * timer hooks do nothing by default.
 */
package com.quataren.throat;

public abstract class RedSdkListener
{
	public void levelUpdateEncrypt(String pszFromFilePath, String pszToFilePath, String type, String tmpName, String projectPath)
	{
	}

	public void flappySecFinished(int sec)
	{
	}

	public void powerSecFinished(int sec)
	{
	}

	public void giftSecFinished(int sec)
	{
	}

	public abstract void levelUpdateFinished();
}
