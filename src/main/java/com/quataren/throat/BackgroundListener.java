/*
 * Base class for callbacks with empty foreground and background hooks; a subclass overrides either
 * one.
 */
package com.quataren.throat;

public abstract class BackgroundListener {
	public void enterForeground() { }
	 
	public void enterBackground() { }
}
