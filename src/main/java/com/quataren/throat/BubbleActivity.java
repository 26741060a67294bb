/*
 * Hosts the game. It loads the native Bubble library when the class is first used, wires
 * AdManager3 with listeners that pass SDK events to GameRenderer, and forwards every lifecycle
 * step, activity result and back-key release to AdManager3 after the framework's own handling.
 */
package com.quataren.throat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import java.util.ArrayList;

public class BubbleActivity extends AppContextProvider 
{	
	private static Activity mActivity = null;
	
    /**
     * Loading during class initialization puts the native library in place before onCreate or any
     * listener runs.
     */
    static  
    {  
        System.loadLibrary("Bubble");  
    }  
    
    private static ArrayList<Long> friendsArray = null;
    private static int currentLeaderboardID = -1;
    
    /**
     * Each new instance replaces the static mActivity reference, so it always points at the most
     * recently constructed activity.
     */
    public BubbleActivity()
    {
        mActivity = this;
    }
    
    @Override  
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        AdManager3.setLogMode(false);
        // init runs before the listener setters, so AdManager3 is initialized before any listener
        // is attached.
        AdManager3.init(this, false);
        AdManager3.setAdmobListener(new BubbleAdListener(this));
        AdManager3.setGooglePayListener(new BubblePayListener(this));
        AdManager3.setPopularizeListener(new BubblePopularizeListener(this));
        AdManager3.setRedSdkListener(new BubbleRedSdkListener(this));

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,   
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onActivityResult(
    		int requestCode, 
    		int resultCode, 
    		Intent data) 
    {
        // Results that AdManager3 reports as handled stop here; only the rest reach the framework.
        if (!AdManager3.onActivityResult(requestCode, resultCode, data)) 
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
	protected void onResume() 
	{
		super.onResume();
		AdManager3.onResume();
    }

    @Override
	protected void onPause() 
	{
		super.onPause();
		AdManager3.onPause();
    }

    @Override
	protected void onDestroy() 
	{
		super.onDestroy();
		AdManager3.onDestroy();
	}

    @Override
	protected void onStart() 
	{
		super.onStart();
		AdManager3.onStart();
	}

    @Override
	protected void onStop() 
	{
		super.onStop();
		AdManager3.onStop();
	}
    
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) 
	{
		// Back is offered to AdManager3 first. Only if it declines does GameRenderer see the key,
		// and a true from GameRenderer triggers showAdReturnIsButtonValid with "7".
		if (KeyEvent.KEYCODE_BACK == keyCode)
		{
			if (!AdManager3.onBackPressed()) 
			{
				if (GameRenderer.onBackKeyPressed())
				{
					AdManager3.showAdReturnIsButtonValid("7");
				}
			}
		}
		// Every key-up, back or not, is reported as consumed.
		return true;	
    }
}
