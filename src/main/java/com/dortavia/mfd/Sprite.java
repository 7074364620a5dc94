/*
 * Singleton table of textures for a run of consecutive resource numbers. Create must run first to
 * allocate the table and set SprReady. Load then loads each texture, Clear releases them, and
 * FindSprArrNum maps a resource number back to its slot.
 */
package com.dortavia.mfd;

import android.content.Context;
import android.util.Log;

import javax.microedition.khronos.opengles.GL10;

public class Sprite
{
	// Singleton ★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆★☆
	private static Sprite m_Instance = new Sprite();
	public static Sprite Get()
	{
		return (m_Instance);
	}
	
	public void DebugLog(String str)
	{
		Log.v(DEBUG_TAG,DEBUG_TAG2 + "\ufffd\ufffd" + str);
	}
	
	public final static String DEBUG_TAG = "<AE_LOG>";
	public final static String DEBUG_TAG2 = "<Sprite>";
	
	public int MAX_SPR = 0;
	public boolean SprReady = false;
	public Texture[] SPR;
	
	/**
	 * Create(500, 3) gives slots 0 to 2 for resources 500 to 502.
	 */
	public void Create(int StartResourceNumber, int Cnt)
	{
		//	StartResourceNumber    첫번째 리소스 번호
		//	Cnt    연속으로 사용할 리소스의 수
		MAX_SPR = Cnt;

		SPR = new Texture[Cnt];
		for(int i=0; i<Cnt; i++)
		{
			SPR[i] = new Texture();
		}
		for(int i=0; i<Cnt; i++)
		{
			SPR[i].nResource = StartResourceNumber + i;
		}

		SprReady = true;
	}
	
	public void Load(GL10 gl, Context MainContext)  
	{
		if(!SprReady)
		{
			DebugLog("Load - \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u01ae\ufffd\ufffd \ufffd\u03b5\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd");      
		}    
		else
		{         
			for(int i=0; i<MAX_SPR; i++)  
			{
				SPR[i].LoadTexture(gl, MainContext, SPR[i].nResource);  
			} 
		}  
	}
	
	public void Clear()  
	{
		for(int i=0; i<MAX_SPR; i++)  
		{
			SPR[i].Release(GameMain.gl);   
		} 
	}
	
	/**
	 * Linear search: with the table above, 501 returns 1, and any number not in the table returns
	 * -1.
	 */
	public int FindSprArrNum(int SprResourceNum)
	{
		for(int i=0; i<MAX_SPR; i++)
		{
			if(SPR[i].nResource == SprResourceNum) return(i);
		}
		return(-1); // Error!
	}
}
