package com.quataren.throat;

public abstract class GooglePayListener {
	public abstract void googlePayFinished(int result);

}
