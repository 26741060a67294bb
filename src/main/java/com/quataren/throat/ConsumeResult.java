/*
 * The outcome of a billing call (setup, inventory query, purchase or consume): a response code,
 * 0 for success, and its message.
 */
package com.quataren.throat;

public class ConsumeResult
{
	final int mResponse;
	final String mMessage;

	public ConsumeResult(int response, String message)
	{
		mResponse = response;
		mMessage = message;
	}

	public boolean isSuccess()
	{
		return mResponse == 0;
	}

	public boolean isFailure()
	{
		return !isSuccess();
	}

	@Override
	public String toString()
	{
		return "ConsumeResult: " + mMessage + " (response " + mResponse + ")";
	}
}
