/*
 * Wraps GLSurfaceView for rendering: the constructor makes the view focusable and keeps the
 * Context in a static field, so every instance shares the one set most recently, along with the
 * static drag, angle and position fields.
 */
package com.dortavia.mfd;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;

public class GLView extends GLSurfaceView
{
	public static final String DEBUG_TAG = "<AE_LOG>";
	public static final String DEBUG_TAG2 = "<GLView>";
	public void DebugLog(String str){Log.v(DEBUG_TAG,DEBUG_TAG2+"\ufffd\ufffd"+str);}
	
	static Context mContext;
	
	static int m_iDragX,m_iDragY;
	static float m_fAngle=0;
	static int initx, inity, istartx, istarty, iendx, iendy;
	static float m_fGX=0, m_fGY=0;
	static int m_iX=100, m_iY=197;

	static boolean[] m_bMove = new boolean[2];
	
	public GLView(Context context,GameMain gMain) 
	{
		super(context);
		setFocusable(true);
		mContext = context;			
	}
}
