/*
 * Holds the result of wrapping text: its lines, line height and maximum width, with the total
 * height computed once.
 */
package com.quataren.throat;

class WrappedText
{
    final int mMaxWidth;
    final int mHeightPerLine;
    final int mTotalHeight;
    final String[] mLines;
    
    WrappedText(int pMaxWidth, int pHeightPerLine, String[] pLines)
    {
        mMaxWidth = pMaxWidth;
        mHeightPerLine = pHeightPerLine;
        // Three lines at 20 each give 60.
        mTotalHeight = pLines.length * pHeightPerLine;
        mLines = pLines;
    }
}
