/*
 * Screen button that knows its own size and answers hit tests and draw calls through Key and
 * DrawManager. The constructor fixes width and height once. Every method then takes x and y of -1
 * together to mean the stored position, and any other pair as a one-off position. The corner
 * methods treat the position as the top-left, and the Center methods treat it as the middle.
 */
package com.dortavia.mfd;

import android.graphics.drawable.Drawable;

public class Button {

	int m_iButton1; 
	int m_iButton2; 
	int m_iX1; 
	int m_iY1; 
	int m_iWidth; 
	int m_iHeight; 
	int m_iText;
	int m_iTextZoom;
	float m_fZoom;

	public Button(int ibutton1,int ibutton2,int ix,int iy,int iText,int iTextZoom,float fZoom)
	{
		m_iButton1 = ibutton1; 
		m_iButton2 = ibutton2; 
		m_iX1 = ix;
		m_iY1 = iy; 
		m_iText=iText;
		m_iTextZoom = iTextZoom;
		m_fZoom = fZoom;

		// A resource id of -1 or less means a text-only button: width is the measured string plus
		// 20 and height is the text size plus 10, so MainActivity.mContext and ArixAPI's paint
		// must be ready before construction.
		if(m_iButton1>-1){
			Drawable img = MainActivity.mContext.getResources().getDrawable(m_iButton1);
			m_iWidth = (int) (img.getIntrinsicWidth() * fZoom);
			m_iHeight = (int) (img.getIntrinsicHeight() * fZoom);
		}else {
			int ilength = (int)ArixAPI.Get().paint.measureText(MainActivity.GetString(iText));
			m_iWidth = ilength+20;
			m_iHeight = iTextZoom + 10; 
		}
			 
	}

	/**
	 * ProcButton and ProcButton2 test the same rectangle through two different Key checks,
	 * mouse_button and mouse_button_down.
	 */
	public boolean ProcButton(int x,int y)
	{
		if (x==-1&&y==-1){ 
			return Key.Get().mouse_button(m_iX1,m_iY1,m_iX1+m_iWidth,m_iY1+m_iHeight);
		}else { 
			return Key.Get().mouse_button(x,y,m_iWidth+x,m_iHeight+y);
		}
	}

	public boolean ProcButton2(int x,int y)
	{
		if (x==-1&&y==-1){
			return Key.Get().mouse_button_down(m_iX1,m_iY1,m_iX1+m_iWidth,m_iY1+m_iHeight);
		}else {
			return Key.Get().mouse_button_down(x,y,m_iWidth+x,m_iHeight+y);
		}
	}

	public void DrawButton1(int xx,int yy)
	{
		if(m_iButton1 >-1){
			DrawManager.Get().Draw(xx,yy,m_iButton1,1);
		}
	}

	public void DrawButton2(int xx,int yy)
	{
		if(m_iButton2 >-1){
			DrawManager.Get().Draw(xx,yy,m_iButton2,1);
		}
	}

	public void DrawButton1(int xx,int yy,float falpha)
	{
		if(m_iButton1 >-1){
			DrawManager.Get().Draw(xx,yy,m_iButton1,falpha);
		}
	}

	public void DrawButton2(int xx,int yy,float falpha)
	{
		if(m_iButton2 >-1){
			DrawManager.Get().Draw(xx,yy,m_iButton2,falpha);
		}
	}

	public void DrawButton1Center(int xx,int yy)
	{
		if(m_iButton1 >-1){
			DrawManager.Get().DrawCenter(xx, yy, m_iButton1,1);
		}
	}

	public void DrawButton2Center(int xx,int yy)
	{
		if(m_iButton2 >-1){
			DrawManager.Get().DrawCenter(xx, yy, m_iButton2,1);
		}
	}

	public void DrawButton(int x,int y)
	{
		if (x==-1&&y==-1){
			DrawButton1(m_iX1, m_iY1);

			// The pressed image is drawn over the normal one only while the pointer is held inside
			// the rectangle, and then the text is centered on top.
			if (Key.Get().mouse_button_downing(m_iX1,m_iY1,m_iX1+m_iWidth,m_iY1+m_iHeight)) DrawButton2(m_iX1, m_iY1);
			if ( m_iText>0){
				MainActivity.gMain.PutText(m_iX1+m_iWidth/2,m_iY1+m_iHeight/2,MainActivity.GetString(m_iText),m_iTextZoom, true, true); 
			}
		}else {
			DrawButton1(x, y);
			if (Key.Get().mouse_button_downing(x,y,m_iWidth+x,m_iHeight+y)) DrawButton2(x, y);
			if ( m_iText>0){
				MainActivity.gMain.PutText(m_iWidth/2+x,m_iHeight/2+y,MainActivity.GetString(m_iText),m_iTextZoom, true, true); 
			}
		}
	}

	public void DrawText(int x,int y)
	{
		if (x==-1&&y==-1){
			
			if ( m_iText>0){
				MainActivity.gMain.PutText(m_iX1+m_iWidth/2,m_iY1+m_iHeight/2,MainActivity.GetString(m_iText),m_iTextZoom, true, true); 
			}
		}else {
			
			if ( m_iText>0){
				MainActivity.gMain.PutText(m_iWidth/2+x,m_iHeight/2+y,MainActivity.GetString(m_iText),m_iTextZoom, true, true); 
			}
		}
	}

	/**
	 * Same as the two-argument form but with alpha, and without the text.
	 */
	public void DrawButton(int x,int y,float falpha)
	{
		if (x==-1&&y==-1){
			DrawButton1(m_iX1, m_iY1,falpha);

			if (Key.Get().mouse_button_downing(m_iX1,m_iY1,m_iX1+m_iWidth,m_iY1+m_iHeight)) DrawButton2(m_iX1, m_iY1,falpha); 
		}else {
			DrawButton1(x, y,falpha);
			if (Key.Get().mouse_button_downing(x,y,m_iWidth+x,m_iHeight+y)) DrawButton2(x, y,falpha);
		}
	}

	/**
	 * bFlag picks the pressed image instead of the normal one, ignoring touch state.
	 */
	public void DrawButton(int x,int y,boolean bFlag)
	{ 
		if (x==-1&&y==-1){
			if (bFlag){
				DrawButton2(m_iX1, m_iY1);
			}
			else {
				DrawButton1(m_iX1, m_iY1);
			}
		}else {
			if (bFlag) DrawButton2(x, y);  
			else DrawButton1(x, y);
		} 
	} 

	// Hit test for a button positioned by its center
	public boolean ProcButtonCenter(int x,int y)
	{
		if (x==-1&&y==-1){
			// The rectangle spans half the size to each side: width 100 at x 200 covers 150..250.
			// A hit also calls ClearButtonDelay before returning true.
			if (Key.Get().mouse_button(m_iX1-(m_iWidth/2),m_iY1-(m_iHeight/2),m_iX1+(m_iWidth/2),m_iY1+(m_iHeight/2)))
			{ 
				ArixAPI.Get().ClearButtonDelay();
				return true; 
			} 
		}else {
			if (Key.Get().mouse_button(x-(m_iWidth/2),y-(m_iHeight/2),(m_iWidth/2)+x,(m_iHeight/2)+y))
			{ 
				ArixAPI.Get().ClearButtonDelay();
				return true; 
			} 
		}

		return false;
	}

	
	public void DrawButtonCenter(int x,int y)
	{
		if (x==-1&&y==-1){
			DrawButton1Center(m_iX1, m_iY1);

			// The text is centered on the same point as the image.
			if ( m_iText>0) MainActivity.gMain.PutText(m_iX1,m_iY1, MainActivity.GetString(m_iText), m_iTextZoom, true,true);
		}else {
			DrawButton1Center(x, y);
			if (m_iText>0) MainActivity.gMain.PutText(x,y, MainActivity.GetString(m_iText), m_iTextZoom, true,true);
		} 
	} 


}
