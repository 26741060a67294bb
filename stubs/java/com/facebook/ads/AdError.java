// Stand-in for the Facebook Audience Network SDK (not available here): an ad error with its message.
package com.facebook.ads;

public class AdError
{
  private final String errorMessage;

  public AdError(String errorMessage)
  {
    this.errorMessage = errorMessage;
  }

  public String getErrorMessage()
  {
    return errorMessage;
  }
}
