/*
 * Runs AdCenter.showDeployAd; AdInitTask posts it after initialization has finished.
 */
package com.quataren.throat;

class ShowDeployAdRunnable implements Runnable
{
  final AdInitTask outer;
  
  ShowDeployAdRunnable(AdInitTask outer)
  {
    this.outer = outer;
  }
  
  public void run()
  {
    AdCenter.showDeployAd();
  }
}
