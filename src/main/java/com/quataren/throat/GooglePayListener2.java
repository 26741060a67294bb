package com.quataren.throat;

public abstract class GooglePayListener2 {
	public abstract void googlePayFinished(int result);

}
