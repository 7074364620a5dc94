/*
 * Holds up to 999 sprite textures in fixed slots with their sizes, filled either from consecutive
 * drawable resources (InitSprite) or from a packed RGB565 asset file (LoadSpr). Both loaders begin
 * with Release, so a manager holds one set at a time. The Draw methods take a slot index and pass
 * the call to that slot's Texture; Draw and DrawTexture skip empty slots, while the others expect
 * the slot to be filled.
 */
package com.dortavia.mfd;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class SprMgr
{	
	public int m_iType;
	
	/**
	 * Clears all 999 slots, releasing GPU textures with the shared GameMain.gl context and
	 * recycling the intermediate bitmaps.
	 */
	public void Release()
	{
		_SprList.clear();
		
		for(int ii = 0;ii < 999;ii++)
		{
			if(m_pSpr[ii] != null)
			{
				m_pSpr[ii].Release(GameMain.gl);
				m_pSpr[ii] = null;
			}
			
			if(m_pTempSpr[ii] != null)
			{
				m_pTempSpr[ii].recycle();
				m_pTempSpr[ii] = null;
			}
		}
	}
	
	private ArrayList<RectF>    _SprList = new ArrayList<RectF>();
	
	boolean			m_bLoading = false;
	Texture			m_pSpr[] = new Texture[999];
	Bitmap			m_pTempSpr[] = new Bitmap[999];
	/**
	 * Width and height for each slot; after loading they hold the Texture's reported Xsiz and
	 * Ysiz.
	 */
	public int		m_iX[] = new int[999];
	public int		m_iY[] = new int[999];

   	int		m_iSprIndex = 0;
	int		m_iSprIndexEnd = 0;
	
	public SprMgr()
	{
		for(int ii = 0;ii < 999;ii++)
		{
			m_pSpr[ii] = null;
			m_pTempSpr[ii] = null;
		}
	}
    /**
     * Loads iend resources starting at ID istart into slots 0 to iend-1: istart 100 with iend 3
     * fills slots 0, 1 and 2 from resources 100, 101 and 102.
     */
    public void InitSprite(GL10 gl,Context context,int istart,int iend)
    {
    	m_iSprIndex = istart;
    	
		Release();
		
		int icnt = 0;
    	for(int ii = m_iSprIndex;ii < m_iSprIndex + iend;ii++)
    	{
    		if(m_pSpr[icnt] == null)
    		{
    			m_pSpr[icnt] = new Texture();
    		}
    		
    		m_pSpr[icnt].LoadTexture(gl,context,ii);
    		
        	m_iX[icnt] = m_pSpr[icnt].Xsiz;
        	m_iY[icnt] = m_pSpr[icnt].Ysiz;
        	
        	icnt++;
    	}
    }
	
    public void Draw(GL10 gl,float x,float y,int iSprIndex,int idir)
	{
		// Skips empty slots and textures whose own loading flag is still set; idir 1 selects PUT,
		// and any other value selects PUT_X.
		if(m_pSpr[iSprIndex] != null && !m_pSpr[iSprIndex].m_bLoading)
		{
			if(idir == 1)m_pSpr[iSprIndex].PUT(gl,x,y);
			else m_pSpr[iSprIndex].PUT_X(gl,x,y);
		}
	}
	
	
    public void DrawFull(GL10 gl,float x,float y,int iSprIndex)
	{
		m_pSpr[iSprIndex].PUT_FULL(gl,x,y);
	}
	
    public void DrawAlpha(GL10 gl,float x,float y,int iSprIndex,int idir,float alpha)
	{
		if(idir == 1)m_pSpr[iSprIndex].PUT_ALPHA(gl,x,y,alpha);
		else m_pSpr[iSprIndex].PUT_ALPHA_X(gl,x,y,alpha);
	}
	
	
    public void DrawCenter(GL10 gl,float x,float y,int iSprIndex,int idir)
	{
		// Shifts the position by half the texture size so that x, y becomes the sprite's centre.
		if(idir == 1)m_pSpr[iSprIndex].PUT(gl,x-m_pSpr[iSprIndex].Xsiz_Div2,y-m_pSpr[iSprIndex].Ysiz_Div2);
		else m_pSpr[iSprIndex].PUT_X(gl,x-m_pSpr[iSprIndex].Xsiz_Div2,y-m_pSpr[iSprIndex].Ysiz_Div2);
	}
	
    public void DrawCenterAlpha(GL10 gl,float x,float y,int iSprIndex,int idir,float alpha)
	{
		if(idir == 1)m_pSpr[iSprIndex].PUT_ALPHA(gl,x-m_pSpr[iSprIndex].Xsiz_Div2,y-m_pSpr[iSprIndex].Ysiz_Div2,alpha);
		else m_pSpr[iSprIndex].PUT_ALPHA_X(gl,x-m_pSpr[iSprIndex].Xsiz_Div2,y-m_pSpr[iSprIndex].Ysiz_Div2,alpha);
	}
	
    public void DrawTexture(GL10 gl,float x,float y,float sx,float sy,float w,float h,float rx,float ry,float angle,float scalex,float scaley,int iSprIndex)
	{
		if(m_pSpr[iSprIndex] != null)m_pSpr[iSprIndex].DrawTexture(gl,x,y,sx,sy,w,h,rx,ry,angle,scalex,scaley);
	}
	
	
	
	
    short g_bR, g_bG, g_bB;

	// RGB565 -> 8비트 R,G,B
	public void GetRGB2(short rgb)
	{
		// Worked example: 0x07FF splits into 5-bit red 0, 6-bit green 63 and 5-bit blue 31, which
		// expand to 0, 255 and 255. Red is only shifted, so full red gives 248.
		g_bR=(short)((rgb & 0xF800)>>11);
		g_bG=(short)((rgb & 0x07E0)>>5);
		g_bB=(short)((rgb & 0x001F));

		g_bR <<= 3;
		g_bG = (short)((g_bG << 2) + 3);	
		g_bB = (short)((g_bB << 3) + 7);
	}
	
	/**
	 * File layout, read with Parse.GetShort: a sprite count, then for each sprite a width and a
	 * height followed by width times height RGB565 pixels, all as 2-byte values.
	 */
	public void LoadSpr(String szFileName)
	{
		Release();
		m_bLoading = true;
		
        AssetManager assetMgr = MainActivity.mContext.getResources().getAssets();
        
		try
		{
			final InputStream is = assetMgr.open(szFileName);

				long filesize = is.available();

			byte[] tempdata = new byte[(int)filesize];
			// 에셋 파일 전체를 읽는다
			is.read(tempdata);
			int idx = 0;
			is.close();
			int max_number = Parse.GetInstance().GetShort(tempdata, idx);
			idx += 2;
			for (int ii = 0; ii < max_number; ii++) {
				int x = Parse.GetInstance().GetShort(tempdata, idx);
				idx += 2;
				int y = Parse.GetInstance().GetShort(tempdata, idx);
				idx += 2;
				// An entry with zero or negative size is read as having no pixel data, and its
				// slot stays empty.
				if (x > 0 && y > 0) {
					m_iX[ii] = x;
					m_iY[ii] = y;
					m_pTempSpr[ii] = Bitmap.createBitmap(x, y, Bitmap.Config.ARGB_8888);
					int[] iColor = new int[x * y];
					for (int i = 0; i< y; i++) {
						for (int j = 0; j< x; j++) {
							short rgb = Parse.GetInstance().GetShort(tempdata, idx);
							idx += 2;
							GetRGB2(rgb);
							// 시안색은 투명색으로 처리
							if (g_bR == 0 && g_bG == 255 && g_bB == 255) {
								iColor[i * x + j] = 0;
							} else {
								iColor[i * x + j] = Color.argb(255, g_bR, g_bG, g_bB);
							}
						}
					}
					m_pTempSpr[ii].setPixels(iColor, 0, x, 0, 0, x, y);
					m_pSpr[ii] = new Texture(false);
					m_pSpr[ii].LoadTexture(GameMain.gl, MainActivity.mContext, m_pTempSpr[ii]);
					m_iX[ii] = m_pSpr[ii].Xsiz;
					m_iY[ii] = m_pSpr[ii].Ysiz;
				}
			}
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		m_bLoading = false;
	}
}
