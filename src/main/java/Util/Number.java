/*
 * Draws a non-negative integer as a row of digit sprites through DrawManager, with a small
 * 13-pixel or a big 25-pixel step between digits. One shared instance is reached through Get(),
 * and the alignment constants decide whether x marks the left edge, the middle or the right edge
 * of the row.
 */
package Util;

import com.dortavia.mfd.DrawManager;
import com.dortavia.mfd.R;

public class Number {

	public Number() {
		
	}

	//Get Number
	private static Number m_Instance = new Number();
	
	/**
	 * Returns the single instance created when the class loads; it keeps no per-call state, so
	 * every caller can share it.
	 */
	public static Number Get() {
		return m_Instance;
	}	
	
	public final static int _ALIGN_LEFT = 0;
	public final static int _ALIGN_CENTER = 1;	
	public final static int _ALIGN_RIGHT = 2;	
	
	//Draws the digits of inum with the small number sprites
	public void PutSNumber(int x, int y, int inum, int iAlignType) {
		
		// Each character of the decimal text is parsed back into a digit to index the sprite
		// table, so a negative inum would pass a minus sign to Integer.parseInt and throw.
		String chScore = Integer.toString(inum);
		byte []bytes = chScore.getBytes();

		int []iNumSpr = {R.drawable.snum_0, R.drawable.snum_1, R.drawable.snum_2, R.drawable.snum_3,
				R.drawable.snum_4, R.drawable.snum_5, R.drawable.snum_6, R.drawable.snum_7,
				R.drawable.snum_8, R.drawable.snum_9};

		float iWidth = 13.f;	
	
			if(iAlignType == _ALIGN_LEFT) {
				for(int i = 0; i< chScore.length(); ++i) {					
					String chMap = new String(bytes,i,1);
					DrawManager.Get().Draw((int)iWidth*i+x, y, iNumSpr[Integer.parseInt(chMap)], 1f);			
				}
			}
									
			if(iAlignType == _ALIGN_CENTER) {
				
				// Centering shifts left by half the row width, rounded down: 305 gives 39 / 2 =
				// 19, so from x = 100 the digits are drawn at 81, 94 and 107.
				int ivalue = (int)iWidth * chScore.length();
				ivalue /= 2;
				for(int i = 0; i< chScore.length(); ++i) {					
					String chMap = new String(bytes,i,1);
					DrawManager.Get().Draw((int)iWidth*i+x - ivalue, y, iNumSpr[Integer.parseInt(chMap)], 1f);			
				}
			}
		
			if(iAlignType == _ALIGN_RIGHT) {
				
				// Right alignment shifts by the full width, so the digit cells end at x: 305 from
				// x = 100 puts the digits at 61, 74 and 87.
				int ivalue = (int)iWidth * chScore.length() ;
				for(int i = 0; i< chScore.length(); ++i) {					
					String chMap = new String(bytes,i,1);												
					DrawManager.Get().Draw((int)iWidth*i+x - ivalue, y, iNumSpr[Integer.parseInt(chMap)], 1f);						
				}				
			}	
			
	}	
	
	//Draws the digits of inum with the big number sprites and returns the drawn width
	public int PutBigNumber(int x, int y, int inum, int iAlignType) {
		
		String chScore = Integer.toString(inum);
		byte []bytes = chScore.getBytes();
		
		int []iNumSpr = {R.drawable.bnum_0, R.drawable.bnum_1, R.drawable.bnum_2, R.drawable.bnum_3,
				R.drawable.bnum_4, R.drawable.bnum_5, R.drawable.bnum_6, R.drawable.bnum_7,
				R.drawable.bnum_8, R.drawable.bnum_9};
		
		float iWidth = 25.f;
		

			if(iAlignType == _ALIGN_LEFT) {
				for(int i = 0; i< chScore.length(); ++i) {					
					String chMap = new String(bytes,i,1);
					DrawManager.Get().Draw((int)iWidth*i+x, y, iNumSpr[Integer.parseInt(chMap)], 1f);			
				}
			}
									
			if(iAlignType == _ALIGN_CENTER) {
				
				int ivalue = (int)iWidth * chScore.length();
				ivalue /= 2;
				for(int i = 0; i< chScore.length(); ++i) {					
					String chMap = new String(bytes,i,1);
					DrawManager.Get().Draw((int)iWidth*i+x - ivalue, y, iNumSpr[Integer.parseInt(chMap)], 1f);			
				}
			}
		
			if(iAlignType == _ALIGN_RIGHT) {
				
				int ivalue = (int)iWidth * chScore.length() ;
				for(int i = 0; i< chScore.length(); ++i) {					
					String chMap = new String(bytes,i,1);												
					DrawManager.Get().Draw((int)iWidth*i+x - ivalue, y, iNumSpr[Integer.parseInt(chMap)], 1f);						
				}				
			}
			
			// The returned width is the 25-pixel step times the digit count, and it is returned
			// even when iAlignType matches no constant and nothing was drawn.
			return (int)iWidth * chScore.length();			
	}	
	
}
