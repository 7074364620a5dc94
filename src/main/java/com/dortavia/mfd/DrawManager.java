/*
 * Caches GL textures by resource id in one shared list and draws them at a given position. Every
 * draw method asks GetSpr first. On a miss, GetSpr has AddSpr load and append the texture but
 * still returns null, so a sprite's first draw is skipped and it appears from the next call on.
 * Release frees each texture with GameMain.gl and empties the list, after which textures load
 * again on demand.
 */
package com.dortavia.mfd;

import java.util.ArrayList;

public class DrawManager {

	ArrayList<Texture> _SpriteList;

	private static DrawManager m_Instance = new DrawManager(); 
	public static DrawManager Get() { return m_Instance; } 

	DrawManager() {
		_SpriteList = new ArrayList<Texture>();
	}

	public void Release(){

		if(_SpriteList.isEmpty()!=true ){
			for (int i = 0; i < _SpriteList.size(); i++)	{
				            
				Texture pObject = _SpriteList.get(i);

				if(pObject != null){
					pObject.Release(GameMain.gl);
				}
			}
				    		
			_SpriteList.clear();
		}
	}

	
	public void Draw(float x,float y,int itype,float fAlpha){
		if (GetSpr(itype)!=null){
			// An alpha of exactly 1 takes the plain PUT path; any other value goes through
			// PUT_ALPHA.
			if (fAlpha!=1) GetSpr(itype).PUT_ALPHA(GameMain.gl,x,y,fAlpha);
			else GetSpr(itype).PUT(GameMain.gl,x,y); 	
		}
	}

	public void DrawLength(float x,float y,int itype,int ilength){
		if (GetSpr(itype)!=null){
			GetSpr(itype).PUT_LENGTH(GameMain.gl,x,y,ilength);
		}
	}

	
	public void DrawCenter(float x,float y,int itype,float fAlpha){
		if (GetSpr(itype)!=null){
			GetSpr(itype).PUT_CENTER(GameMain.gl,x,y,fAlpha);
		}
	} 

	public void DrawCenterZoom(float x,float y,int itype,float fAlpha,float zoom){
		if (GetSpr(itype)!=null){
			GetSpr(itype).PUT_ZOOM_CENTER(GameMain.gl,x,y,fAlpha,zoom);
		}
	}

	public void DrawBottomZoom(float x,float y,int itype,float fAlpha,float zoom){
		if (GetSpr(itype)!=null){
			GetSpr(itype).PUT_BOTTOM_CENTER(GameMain.gl,x,y,fAlpha,zoom);
		}
	}

	public void DrawFull(float x,float y,int itype,float alpha)
	{
		if (GetSpr(itype)!=null){
			if (alpha!=1) GetSpr(itype).PUT_FULL(GameMain.gl,x,y,alpha); 
			else GetSpr(itype).PUT_FULL(GameMain.gl,x,y); 
		}
	} 

	// Returns the loaded texture, or queues it for loading and returns null
	public Texture GetSpr(int iRsc){ 

		// This is a linear scan, and the draw methods call GetSpr twice per draw, so each draw
		// makes two passes over the list.
		for ( int i=0;i< _SpriteList.size();i++ ){
			Texture pObject = _SpriteList.get(i);
	 
			if ( pObject.m_iRsc==iRsc ){
				return pObject; 
			}
		}

		AddSpr(iRsc);
		return null;
	}
 

	public void AddSpr(int iType){

		for (int i = 0; i < _SpriteList.size();  i++)	{
			Texture pObject = _SpriteList.get(i);
			
			// The duplicate check keeps one texture per id even when AddSpr is called directly.
			if ( pObject.m_iRsc==iType ){
				return; // already loaded
			}
		}
		
			Texture pObject = new Texture();  
			
			pObject.m_iRsc=iType; 
			pObject.LoadTexture(GameMain.gl, MainActivity.mContext, iType); 
					
			_SpriteList.add(pObject);
	}

}
