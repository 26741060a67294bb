/*
 * Callback base: subclasses must implement showAdPrompt, and showEvaluateGame does nothing by
 * default.
 */
package com.quataren.throat;

public abstract class AdPromptListener
{
	public void showEvaluateGame()
	{
	};

	public abstract void showAdPrompt();
}
