/*
 * Draws a logo bitmap stretched over the whole display. It first tries the asset named by
 * LogoOverlay.mName, and if that fails it uses the bytes set through LogoOverlay.setLogoByte. Both
 * sources are decoded again on every draw.
 */
package com.quataren.throat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.io.InputStream;

public class LogoView  extends    View {

	public LogoView(Context context) {
    	super(context);
		invalidate();
	}
    
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		try {
			InputStream is = LogoOverlay.mActivity.getAssets().open(LogoOverlay.mName);
            Bitmap bmp = BitmapFactory.decodeStream(is);
            is.close();

            WindowManager wm = LogoOverlay.mActivity.getWindowManager();  
    		Display display = wm.getDefaultDisplay(); 
    		
    		// The source rectangle covers the whole bitmap and the destination covers the whole
    		// display, so the image is scaled to the screen without keeping its aspect ratio.
    		android.graphics.Rect scrRect = new android.graphics.Rect(0,0,bmp.getWidth(),bmp.getHeight());
    		android.graphics.Rect dstRect = new android.graphics.Rect(0,0, display.getWidth(), display.getHeight());
    		canvas.drawBitmap(bmp, scrRect, dstRect, null);
		} catch (Exception e1) {
			// Any failure on the asset path, including a missing asset or a null bitmap, falls
			// through to the byte array; if that also fails, both errors are printed and nothing
			// is drawn.
			try {		
	            Bitmap bmp = BitmapFactory.decodeByteArray(LogoOverlay._logoByte, 0, LogoOverlay._logoByte.length);

	            WindowManager wm = LogoOverlay.mActivity.getWindowManager();  
	    		Display display = wm.getDefaultDisplay(); 
	    		
	    		android.graphics.Rect scrRect = new android.graphics.Rect(0,0,bmp.getWidth(),bmp.getHeight());
	    		android.graphics.Rect dstRect = new android.graphics.Rect(0,0, display.getWidth(), display.getHeight());
	    		canvas.drawBitmap(bmp, scrRect, dstRect, null);
			} catch (Exception e) {
				e1.printStackTrace();
				e.printStackTrace();
			}
		}
	}
}
