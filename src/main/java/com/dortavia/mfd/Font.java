/*
 * Draws text in OpenGL ES (GL10) by drawing each string with an Android Paint into a bitmap,
 * padding it to powers of two, uploading it as a texture and drawing it as one textured quad. A
 * pool of 100 FontTexture slots caches these textures, keyed by text, size and, when wrapping is
 * on, a rotate/mirror suffix. Each frame, BeginFont clears the show flag on kept slots, the draw
 * calls set it on the slots they use, and EndFont keeps the shown slots in Offset and marks the
 * rest unloaded for reuse. An optional clip rectangle trims both the quad and its texture
 * coordinates.
 */
package com.dortavia.mfd;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.opengl.GLUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class Font 
{
	public static final String DEBUG_TAG = "<AE_LOG>";
	public static final String DEBUG_TAG2 = "<Font>";
	public void DebugLog(String str){Log.v(DEBUG_TAG,DEBUG_TAG2+"\ufffd\ufffd"+str);}
	
	/**
	 * Fixed size of the texture pool; when every slot is loaded, a string that is not already
	 * cached is not drawn.
	 */
	private static final int MAX_FONT=100;
	/**
	 * A slot's load flag tells whether it holds a live texture.
	 */
	private FontTexture[] ftex= new FontTexture[MAX_FONT];
	private int FontCount=0;
	/**
	 * Offset[0..FontCount) lists the slot indices kept by the last EndFont, the only slots
	 * CheckFont and BeginFont look at.
	 */
	private int[] Offset=new int[MAX_FONT];
	/**
	 * Clip rectangle as left, top, right, bottom; clipping applies only while all four are zero or
	 * more, so the -1 defaults turn it off.
	 */
	private float mx1=-1,my1=-1,mx2=-1,my2=-1;	
	/**
	 * A width above zero makes MakeTexture wrap text to this many pixels and adds effect suffixes
	 * to cache keys; with wrapping on, a height above zero fixes the texture height instead of two
	 * sizes per line.
	 */
	private int m_nWidth=0;
	private int m_nHeight=0;
	/**
	 * Either 0 or 180, and only applied by MakeTexture while m_nWidth is above zero.
	 */
	private int	m_nDegrees=0;
	private boolean m_bIsReverse=false;
		
	
	/**
	 * Fills every slot up front, so ftex entries are never null.
	 */
	public Font()
	{
	
		for(int i=0;i<MAX_FONT;i++)
		{
			ftex[i]=new FontTexture();
		}
	}
	
	public void SetFontArea(int width, int height) 
	{
		m_nWidth = width;
		m_nHeight = height;
	}
	
	/**
	 * Toggles between 0 and 180; this changes the cache key, so later draws build new textures
	 * instead of reusing unrotated ones.
	 */
	public void setRotate()
	{
		if(m_nDegrees==0)
			m_nDegrees=180;
		else
			m_nDegrees=0;
		
		
	}
	
	public int getRotate()
	{
		return m_nDegrees;
	}
	
	public boolean isReverse() 
	{
		return m_bIsReverse;
	}

	
	public void setReverse(boolean isReverse)
	{
		m_bIsReverse=isReverse;
	}
	public void setEffect(boolean rotate,boolean isReverse)
	{
		if(rotate)
		{
			m_nDegrees = 180;
		}
		else
		{
			m_nDegrees = 0;
		}
		m_bIsReverse = isReverse;
	}
	
	/**
	 * Call at frame start: clears show on every kept slot so that only slots drawn again before
	 * EndFont survive.
	 */
	public void BeginFont()
	{
		for(int i=0;i<FontCount;i++)
		{
			ftex[Offset[i]].show=false;
		}
	}
	
	/**
	 * Call at frame end: rebuilds Offset in slot order from loaded slots with show set, and marks
	 * the others unloaded so the draw methods can rebuild them; their GL texture is deleted only
	 * when MakeTexture reuses the slot.
	 */
	public void EndFont()
	{
		FontCount=0;
		for(int i=0;i<MAX_FONT;i++)
		{
			if(ftex[i].load)
			{
				if(ftex[i].show)
				{
					Offset[FontCount++]=i;
				}
				else
				{
					ftex[i].load=false;
				}
			}
		}
	}
	
	/**
	 * Arguments are left, top, right, bottom; a negative value in any of them turns clipping off.
	 */
	public void SetArea(int a1,int a2,int a3,int a4)
	{
		mx1=a1;
		my1=a2;
		mx2=a3;
		my2=a4;
	}
	
	/**
	 * Searches only the slots listed by the last EndFont, so a texture made in this frame is not
	 * found again until then. Returns -1 unless both text and size match exactly; the text gets
	 * the same effect suffixes that MakeTexture gives the stored one.
	 */
	private int CheckFont(float size,String text)
	{
		if (m_nWidth>0 && m_nDegrees>0) text += String.valueOf(m_nDegrees);
		if (m_nWidth>0 && m_bIsReverse) text += "_Rev";
		int j=-1;
		for(int i=0;i<FontCount;i++)
		{
		 j=Offset[i];
		 if(ftex[j].load)
		 {
		 	 if(ftex[j].text.equals(text)&&ftex[j].fsize==size)
			 { 		
			 	return j ;
			 }	
		 }
		}
		return -1;
	}
	/**
	 * Draws text with its top-left corner at x,y in the current GL colour. A cache miss takes the
	 * lowest unloaded slot and builds its texture; the clip steps then skip the draw when the quad
	 * lies fully outside the area, or pass the hidden left/top amounts as sx/sy and shrink w/h by
	 * the part past the right/bottom edge.
	 */
	public void DrawFont(GL10 gl,float x,float y,float size,String text)
	{
		if(text==null)
		{
			return;
		}
		if(text.length()<=0)
		{
			return;
		}
			
		int i=CheckFont(size,text);
		if(i<0)
		{
			// i reaches MAX_FONT only when every slot holds a texture.
			for(i=0;i<MAX_FONT;i++)
			{
				if(ftex[i].load==false)
				{
					break;
				}
			}
			if(i==MAX_FONT)
			{
				return;
			}
			else
			{
				
				ftex[i].MakeTexture(gl,size,text);
				// w and h start as the power-of-two texture size, not the text size, so clipping
				// works on the whole padded quad; MakeTexture already set show, so the slot is
				// kept even if the draw is skipped.
				float sx=0,sy=0,w=ftex[i].makeWidth,h=ftex[i].makeHeight;
				
				if((mx1>=0)&&(my1>=0)&&(mx2>=0)&&(my2>=0))
				{
					float sx2=x+w;
					float sy2=y+h;
					if( (x>mx2)||(sx2<mx1)||(y>my2)||(sy2<my1) )
					{
						return;
					}				
					// Example: area 10..100 across, x=0 and w=64 give sx=10 and sx2=64, so there
					// is no right trim; Draw then moves x to 10 and draws 54 pixels with u running
					// from 10/64 to 1.
					if(x<mx1)
					{
						sx=sx+(mx1-x);
					}
					if(y<my1)
					{
						sy=sy+(my1-y);
					}
					if(sx2>mx2)
					{
						w=w-(sx2-mx2);
					}
					if(sy2>my2)
					{
						h=h-(sy2-my2);
					}
				}
				ftex[i].Draw(gl,x,y,sx,sy,w,h);
			}
		}
		else
		{
			float sx=0,sy=0,w=ftex[i].makeWidth,h=ftex[i].makeHeight;
			
			if((mx1>=0)&&(my1>=0)&&(mx2>=0)&&(my2>=0))
			{
				float sx2=x+w;
				float sy2=y+h;
				if( (x>mx2)||(sx2<mx1)||(y>my2)||(sy2<my1) )
				{
					return;
				}				
				if(x<mx1)
				{
					sx=sx+(mx1-x);
				}
				if(y<my1)
				{
					sy=sy+(my1-y);
				}
				if(sx2>mx2)
				{
					w=w-(sx2-mx2);
				}
				if(sy2>my2)
				{
					h=h-(sy2-my2);
				}
			}
			ftex[i].Draw(gl,x,y,sx,sy,w,h);
		}
	}	

	public void DrawColorFont(GL10 gl,float x, float y, float r, float g,float b,float size,String text)
	{
		// The glyphs are white, so this colour tints them; alpha stays 1, and the colour is reset
		// to white afterwards so later draws are not tinted.
		gl.glColor4f(r,g,b,1);
    	DrawFont(gl,x,y,size,text);
    	gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
	}
	
	public void DrawColorFont(GL10 gl,float Fade,float x, float y, float r, float g,float b,float size,String text)
	{
		// Fade scales the RGB values, so 0 draws black and 1 draws the given colour.
		gl.glColor4f(Fade *r,Fade *g,Fade *b,1);
    	DrawFont(gl,x,y,size,text);
    	gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
	}
	
	/**
	 * Right-aligns text at x by shifting it left by TextSize and draws it in r,g,b; every return
	 * made after the colour is set resets it to white.
	 */
	public void DrawFontRight(GL10 gl,float x,float y,float r, float g,float b,float size,String text)
	{
		if(text==null)
		{
			return;
		}
		if(text.length()<=0)
		{
			return;
		}
		gl.glColor4f(r, g, b, 1);
		
		int i=CheckFont(size,text);
		if(i<0)
		{
			for(i=0;i<MAX_FONT;i++)
			{
				if(ftex[i].load==false)
				{
					break;
				}
			}
			if(i==MAX_FONT)
			{
				gl.glColor4f(1, 1, 1, 1);
				return;
			}
			else
			{				
				ftex[i].MakeTexture(gl,size,text);
				x-=ftex[i].TextSize;
				float sx=0,sy=0,w=ftex[i].makeWidth,h=ftex[i].makeHeight;
				if((mx1>=0)&&(my1>=0)&&(mx2>=0)&&(my2>=0))
				{
					float sx2=x+w;
					float sy2=y+h;
					if( (x>mx2)||(sx2<mx1)||(y>my2)||(sy2<my1) )
					{
						gl.glColor4f(1, 1, 1, 1);
						return;
					}				
					if(x<mx1)
					{
						sx=sx+(mx1-x);
					}
					if(y<my1)
					{
						sy=sy+(my1-y);
					}
					if(sx2>mx2)
					{
						w=w-(sx2-mx2);
					}
					if(sy2>my2)
					{
						h=h-(sy2-my2);
					}
				}
				// x was shifted left by the rightmost drawn pixel column, so the text ends at the
				// given x and the clip test above uses the drawn position.
				ftex[i].Draw(gl,x,y,sx,sy,w,h);
			}
		}
		else
		{	
			
			x-=ftex[i].TextSize;
			float sx=0,sy=0,w=ftex[i].makeWidth,h=ftex[i].makeHeight;
			if((mx1>=0)&&(my1>=0)&&(mx2>=0)&&(my2>=0))
			{
				float sx2=x+w;
				float sy2=y+h;
				if( (x>mx2)||(sx2<mx1)||(y>my2)||(sy2<my1) )
				{
					gl.glColor4f(1, 1, 1, 1);
					return;
				}				
				if(x<mx1)
				{
					sx=sx+(mx1-x);
				}
				if(y<my1)
				{
					sy=sy+(my1-y);
				}
				if(sx2>mx2)
				{
					w=w-(sx2-mx2);
				}
				if(sy2>my2)
				{
					h=h-(sy2-my2);
				}
			}
			ftex[i].Draw(gl,x,y,sx,sy,w,h);
		}
		
		gl.glColor4f(1, 1, 1, 1);
	}	
	
	/**
	 * Centres text on x by shifting it left by half of TextSize; otherwise this works like
	 * DrawFontRight.
	 */
	public void DrawFontCenter(GL10 gl,float x,float y,float r, float g,float b,float size,String text)
	{
		if(text==null)
		{
			return;
		}
		if(text.length()<=0)
		{
			return;
		}
		gl.glColor4f(r, g, b, 1);
		
		int i=CheckFont(size,text);
		if(i<0)
		{
			for(i=0;i<MAX_FONT;i++)
			{
				if(ftex[i].load==false)
				{
					break;
				}
			}
			if(i==MAX_FONT)
			{
				gl.glColor4f(1, 1, 1, 1);
				return;
			}
			else
			{				
				ftex[i].MakeTexture(gl,size,text);
				x-=ftex[i].TextSize/2;
				float sx=0,sy=0,w=ftex[i].makeWidth,h=ftex[i].makeHeight;
				if((mx1>=0)&&(my1>=0)&&(mx2>=0)&&(my2>=0))
				{
					float sx2=x+w;
					float sy2=y+h;
					if( (x>mx2)||(sx2<mx1)||(y>my2)||(sy2<my1) )
					{
						gl.glColor4f(1, 1, 1, 1);
						return;
					}				
					if(x<mx1)
					{
						sx=sx+(mx1-x);
					}
					if(y<my1)
					{
						sy=sy+(my1-y);
					}
					if(sx2>mx2)
					{
						w=w-(sx2-mx2);
					}
					if(sy2>my2)
					{
						h=h-(sy2-my2);
					}
				}
				// x was moved left by half of TextSize, which centres the text on the given x.
				ftex[i].Draw(gl,x,y,sx,sy,w,h);
			}
		}
		else
		{	
			
			x-=ftex[i].TextSize/2;
			float sx=0,sy=0,w=ftex[i].makeWidth,h=ftex[i].makeHeight;
			if((mx1>=0)&&(my1>=0)&&(mx2>=0)&&(my2>=0))
			{
				float sx2=x+w;
				float sy2=y+h;
				if( (x>mx2)||(sx2<mx1)||(y>my2)||(sy2<my1) )
				{
					gl.glColor4f(1, 1, 1, 1);
					return;
				}				
				if(x<mx1)
				{
					sx=sx+(mx1-x);
				}
				if(y<my1)
				{
					sy=sy+(my1-y);
				}
				if(sx2>mx2)
				{
					w=w-(sx2-mx2);
				}
				if(sy2>my2)
				{
					h=h-(sy2-my2);
				}
			}
			ftex[i].Draw(gl,x,y,sx,sy,w,h);
		}
		
		gl.glColor4f(1, 1, 1, 1);
		
	}
	
	/**
	 * Works like the other DrawFontCenter, but the colour is scaled by ArixAPI.Get().Fade and the
	 * clip rectangle cx1..cy2 is passed in instead of the one set by SetArea.
	 */
	public void DrawFontCenter(GL10 gl,float x,float y,float r, float g,float b,float size,
								float cx1,float cy1,float cx2,float cy2,String text)
	{
		if(text==null)
		{
			return;
		}
		if(text.length()<=0)
		{
			return;
		}
		gl.glColor4f(r*ArixAPI.Get().Fade, g*ArixAPI.Get().Fade, b*ArixAPI.Get().Fade, 1);
		
		int i=CheckFont(size,text);
		if(i<0)
		{
			for(i=0;i<MAX_FONT;i++)
			{
				if(ftex[i].load==false)
				{
					break;
				}
			}
			if(i==MAX_FONT)
			{
				gl.glColor4f(1, 1, 1, 1);
				return;
			}
			else
			{				
				ftex[i].MakeTexture(gl,size,text);
				float sx=0,sy=0,w=ftex[i].makeWidth,h=ftex[i].makeHeight;
				
				// Either branch subtracts half of TextSize from x.
				if(x>=0)
				{
					x = x-(ftex[i].TextSize/2);
				}
				else
				{
					x = x+(-ftex[i].TextSize/2);
				}
				
				if((cx1>=0)&&(cy1>=0)&&(cx2>=0)&&(cy2>=0))
				{
					float sx2=x+w;
					float sy2=y+h;
					if( (x>cx2)||(sx2<cx1)||(y>cy2)||(sy2<cy1) )
					{
						gl.glColor4f(1, 1, 1, 1);
						return;
					}				
					if(x<cx1)
					{
						sx=sx+(cx1-x);
					}
					if(y<cy1)
					{
						sy=sy+(cy1-y);
					}
					if(sx2>cx2)
					{
						w=w-(sx2-cx2);
					}
					if(sy2>cy2)
					{
						h=h-(sy2-cy2);
					}
				}
				ftex[i].Draw(gl,x,y,sx,sy,w,h);
			}
		}
		else
		{	
			
			float sx=0,sy=0,w=ftex[i].makeWidth,h=ftex[i].makeHeight;
			
			if(x>=0)
			{
				x = x-(ftex[i].TextSize/2);
			}
			else
			{
				x = x+(-ftex[i].TextSize/2);
			}
			
			if((cx1>=0)&&(cy1>=0)&&(cx2>=0)&&(cy2>=0))
			{
				float sx2=x+w;
				float sy2=y+h;
				if( (x>cx2)||(sx2<cx1)||(y>cy2)||(sy2<cy1) )
				{
					gl.glColor4f(1, 1, 1, 1);
					return;
				}				
				if(x<cx1)
				{
					sx=sx+(cx1-x);
				}
				if(y<cy1)
				{
					sy=sy+(cy1-y);
				}
				if(sx2>cx2)
				{
					w=w-(sx2-cx2);
				}
				if(sy2>cy2)
				{
					h=h-(sy2-cy2);
				}
			}
			ftex[i].Draw(gl,x,y,sx,sy,w,h);
		}
		
		gl.glColor4f(1, 1, 1, 1);
		
	}
	
	
	/**
	 * One cached string texture: its GL texture name, the vertex and texture-coordinate buffers
	 * Draw fills, and the load/show flags the frame cycle uses.
	 */
	class FontTexture
	{
		private int[] textures = new int[1];
		private FloatBuffer vertexBuffer;
        private FloatBuffer textureBuffer;	
        /**
         * Power-of-two texture size, at least 2, with the text in its top-left imgWidth by
         * imgHeight area.
         */
        private int makeWidth,makeHeight;
		public String text;	
        private int imgWidth=0,imgHeight=0;
        /**
         * Rightmost column holding a drawn pixel, used to shift text for right and centre
         * alignment.
         */
        public float TextSize;
        public float fsize;
        public boolean show=false;
        public boolean load=false;

        public FontTexture()
        {
        
        }
        
        /**
         * Rebuilds this slot for str: draws it in white into a bitmap, pads it to powers of two,
         * measures it, uploads it as a new GL texture, and then sets load and show.
         */
        public void MakeTexture(GL10 gl,float size,String str)
        {
			text=str;
        	// Release the previous texture of this slot
            gl.glDeleteTextures(1, textures, 0);
            // 4 vertices x 3 floats x 4 bytes, in direct native-order memory so GL can read it.
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(4 * 4 * 3);
            byteBuffer.order(ByteOrder.nativeOrder());
            vertexBuffer = byteBuffer.asFloatBuffer();
            byteBuffer = ByteBuffer.allocateDirect(4 * 4 * 2);
            byteBuffer.order(ByteOrder.nativeOrder());
            textureBuffer = byteBuffer.asFloatBuffer();
            
            fsize=size;
            
            Paint mPaint = new Paint();
	        mPaint.setAntiAlias(true);
			mPaint.setTextSize(size);
						
	        Bitmap mImgText = null;
	        
	        List<String> mStrList = new ArrayList<String>();
	        int nEnd = 0;

			if (m_nWidth>0)
			{
		        String strText = new String(str);
		        do
		        {
		        	// breakText returns how many leading characters fit in m_nWidth pixels; the
		        	// loop cuts that many off each time and ends when it returns 0, as it does
		        	// once nothing is left.
		        	nEnd = mPaint.breakText(strText, true, m_nWidth, null);
		        	if(nEnd>0)
		        	{
			        	mStrList.add(strText.substring(0, nEnd));	        	
			        	try 
			        	{
			        		if (imgWidth < (int)(mStrList.get(mStrList.size()-1).getBytes("EUC-KR").length*size))
			        			imgWidth = (int)(mStrList.get(mStrList.size()-1).getBytes("EUC-KR").length*size);
						} 
			        	catch (UnsupportedEncodingException e) 
						{
					
						}
		        		strText = strText.substring(nEnd);
		        	}
		        }
		        while(nEnd>0);
		        
	        	imgWidth = m_nWidth;
	        	// With no fixed height, each line gets two sizes of height, e.g. 3 lines at size
	        	// 20 give 120 pixels.
	        	if (m_nHeight>0)
	        		imgHeight = m_nHeight;
	        	else
	        		imgHeight = (int) (2*size)*mStrList.size();		        
				
				if (m_nDegrees>0 || m_bIsReverse)
				{
		        	Bitmap mImgTemp = Bitmap.createBitmap(imgWidth, imgHeight, Config.ARGB_8888);
			        Canvas mCanText = new Canvas(mImgTemp);	
			        
			        mPaint.setColor(Color.WHITE);
			        
			        for (int i=0; i<mStrList.size(); i++)
			        {
			        	// Lines are trimmed and drawn on baseline i*(size+5)+size, so at size 20
			        	// the baselines are 20, 45 and 70.
			        	mCanText.drawText(mStrList.get(i).trim(), 0, i*(size+5)+size, mPaint);
			        }
			        
		        	// The rotation is about the bitmap centre; the suffixes added to text here
		        	// match the ones CheckFont appends, so later lookups find this slot.
		        	Matrix mMatrix = new Matrix();
	        		if (m_nDegrees>0)
			        {
			        	text += String.valueOf(m_nDegrees);
			        	mMatrix.preRotate(180,imgWidth/2,imgHeight/2);
			        }
	        		
	        		if (m_bIsReverse)
			        {
			        	text += "_Rev";
			        	// preScale(-1,1) mirrors the image left to right.
			        	mMatrix.preScale(-1, 1);
			        }
			        mImgText = Bitmap.createBitmap(mImgTemp,0,0,imgWidth,imgHeight,mMatrix,true);
			        mImgTemp.recycle();
				}		
				else
				{
					mImgText = Bitmap.createBitmap(imgWidth, imgHeight, Config.ARGB_8888);
			        Canvas mCanText = new Canvas(mImgText);
			        mPaint.setColor(Color.WHITE);
			        for (int i=0; i<mStrList.size(); i++)
			        {
			        	mCanText.drawText(mStrList.get(i).trim(), 0, i*(size+5)+size, mPaint);
			        }
				}
				
			}
			else
			{
				mStrList.add(str);
				try 
	        	{
		        	// Width estimate is the encoded byte count times size, e.g. 4 bytes at size 16
		        	// give 64 pixels; the height is twice the size, with the baseline at size.
		        	imgWidth = (int)(str.getBytes("EUC-KR").length*size);
		        	imgHeight = (int) (2*size);
		        	   	
			        mImgText = Bitmap.createBitmap(imgWidth, imgHeight, Config.ARGB_8888);
			        Canvas mCanText = new Canvas(mImgText);
			        mPaint.setColor(Color.WHITE);
			        mCanText.drawText(str.trim(), 0, size, mPaint);
	        	} 
	        	catch (UnsupportedEncodingException e) 
	        	{
				
	        	}
			}
			
	        // Round the texture size up to powers of two
	        makeWidth=2;
	        makeHeight=2;
			// Example: imgWidth 150 doubles through 2, 4, ..., 128 to 256, so makeWidth is 256.
			while(makeWidth<imgWidth)
			{
				makeWidth*=2;
			}
			while(makeHeight<imgHeight)
			{
				makeHeight*=2;
			}
	        // Create a new image bitmap and attach a brand new canvas to it 
	        Bitmap bmp2 = Bitmap.createBitmap(makeWidth,makeHeight, Config.ARGB_8888); 
	        Canvas tempCanvas = new Canvas(bmp2); 
	        // Draw the source image to the canvas 
	        if(mImgText!=null)
	        {
	        	// The text lands in the top-left corner and the padding stays transparent.
	        	tempCanvas.drawBitmap(mImgText, 0, 0, new Paint()); 
	        	mImgText.recycle(); 
	        }
	        // Rightmost drawn pixel column gives the text width
	        TextSize=0;
	        // TextSize ends as the largest column index with a non-zero pixel, e.g. 57 if column
	        // 57 is the last one touched; it stays 0 for an empty image.
	        for(int i=0;i<imgHeight;i++)
	        {
	        for(int j=0;j<imgWidth;j++)
	        {
	        		if((bmp2.getPixel(j, i)!=0))
	        		{
                    	if(j>TextSize)
                    	{
	                    	TextSize=j;
                    	}
	        		}
	        }
	        } 
	        	        
	        // Generate the texture to where android loads the image 
            gl.glGenTextures(1, textures, 0);
            // Bind the texture to a name so that later OpenGL ES instructions on textures 
            //apply to this texture 
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
            // Set all of the rendering parameters
            
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST); 
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT); 
            // Use the Android GLUtils to specify a two-dimensional texture image 
            //from our bitmap 
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp2, 0);
            
            // Clean up 
            bmp2.recycle(); 
            load=true;
            show=true;
        }
        
        /**
         * Draws the texture as one quad at x,y of size w,h; sx,sy are how far the clip cut into
         * the left and top, so both the quad and its texture coordinates start that far in.
         * Texture coordinates are pixels divided by the padded size, so an unclipped w equal to
         * makeWidth maps u to 0..1.
         */
        public void Draw(GL10 gl,float x,float y,float sx,float sy,float w,float h)
        {        
        	if(sx>0)
			{
				x=x+sx;
				w=w-sx;
			}
			if(sy>0)
			{
				y=y+sy;
				h=h-sy;
			}
        	// Triangle-strip order: the two corners at y+h, then the two at y, with y+h paired
        	// with ty2.
        	float  vertices[] = 
            {
                    x, y+h, 0.0f,
                    x+w, y+h, 0.0f,
                    x, y, 0.0f,
                    x+w, y, 0.0f,
            };
        	float tx1=sx/makeWidth;
        	float ty1=sy/makeHeight;
        	float tx2=(sx+w)/makeWidth;
        	float ty2=(sy+h)/makeHeight;
        	float texture[]={
        			            tx1, ty2,
            			            tx2, ty2,
                 			    tx1, ty1,
                        		    tx2, ty1,
        			};
        	// The same buffers are reused on each call; position(0) rewinds them so GL reads from
        	// the start.
        	vertexBuffer.put(vertices); 
            vertexBuffer.position(0);
            
            
            textureBuffer.put(texture);
            textureBuffer.position(0); 
            
            gl.glPushMatrix();
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
            gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer); 
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
            gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
            gl.glPopMatrix();
            // Marks the slot as used this frame so EndFont keeps it.
            show=true;
        }
	}

}
