/*
 * Shared singleton toolkit for a small Android game engine. It holds the logical resolution,
 * screen scaling, touch and click state, sine and cosine tables, a sound pool and a small vertex
 * buffer, plus helpers for collision tests, randomness, screen shake and drawing through either
 * OpenGL ES 1.0 or an Android Canvas. Callers reach it through Get(). CreateAPP must run first,
 * because it builds the trig tables, the SoundPool and the float view that the GL draw helpers
 * write into. NowClick, CheckButtonUp and CheckButtonDown read the public touch fields against
 * their timestamps, while SetScale or SetRealScale turn PhoneSizX and PhoneSizY into the factors
 * that CanvasSetResize applies.
 */
package com.dortavia.mfd;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class ArixAPI 
{
	/**
	 * Created eagerly at class load, so Get() never returns null; every helper that goes through
	 * Get() works on this one instance.
	 */
	private static ArixAPI m_Instance = new ArixAPI();
	public Context					AEContext;
	
	
	public GL10 gl;
	
	public static final String DEBUG_TAG = "<AE_LOG>";
	public static final String DEBUG_TAG2 = "<ArixAPI>";
	
	public String AppInitial = "";
	
	public String DeviceID = "";
	public String SecureKey = "";
	public int      UserRegister = 0;
	
	public boolean UseExDisk = false;
	
	/**
	 * Logical game resolution in app units; CreateAPP overwrites these defaults, and every scale
	 * factor divides by them.
	 */
	public int 	  AppResX  = 300, AppResY  = 240;
	public long 	AppFrame = 60;

	/**
	 * Drawing size in pixels; SetRealScale shrinks one of them to keep the aspect ratio, so after
	 * that call they describe the letterboxed area.
	 */
	public float   PhoneSizX, PhoneSizY;
	/**
	 * Pixels per app unit; left at zero until SetScale or SetRealScale runs, which CanvasSetResize
	 * treats as no scaling.
	 */
	public float   PhoneScaleX = 0, PhoneScaleY = 0;
	/**
	 * Inverse of the phone scale (app units per pixel), for mapping pixel coordinates back into
	 * game space.
	 */
	public float   AppScalePx, AppScalePy;
	
	public float   AppZoomX = 0, AppZoomY = 0;
	/**
	 * Offsets of the letterboxed area from the screen's top-left corner, each half the unused
	 * width or height.
	 */
	public float 	  AdjustX = 0,  AdjustY = 0;
	
	public float 		SensorGX, SensorGY, SensorGZ;
	public float 		SensorMX, SensorMY, SensorMZ;
	public float   SensorAzimuth;
	public float   SensorPitch;
	public float   SensorRoll;
	
	long AppStartTime   = System.currentTimeMillis();
	long m_lButtonDelay = System.currentTimeMillis();
	
	/**
	 * Ten slots per axis, but every accessor below rejects indices at or above MAX_TOUCH, so only
	 * slots 0 to 2 are reachable through them.
	 */
	public float []m_MouX   = { 0,0,0,0,0,0,0,0,0,0 };
	public float []m_MouY   = { 0,0,0,0,0,0,0,0,0,0 };
	
	public boolean	m_bMouseButtonDown[] = new boolean[10];
	public boolean	m_bMouseButtonUp  [] = new boolean[10];
	
	public static final int MAX_TOUCH=3;
	
	public boolean nowTouch = false;
	public float   nowTouchX = 0;
	public float   nowTouchY = 0;
	public int	   nowTouchIndex = 0;

	/**
	 * Time of the latest click in milliseconds; NowClick treats the click as live for 100 ms after
	 * it.
	 */
	public long    nowClickTime = 0;
	
	/**
	 * Time of the click before the latest one, compared with nowClickTime for double-click
	 * detection.
	 */
	public long   nowClickTimeBefore = 0;
	
	public boolean nowClick = false;
	public float   nowClickX = 0;
	public float   nowClickY = 0;
	public int     nowClickIndex = 0;
	
	
	public float   BgColor_R = 0;
	public float   BgColor_G = 0;
	public float   BgColor_B = 0;
	
	public float   Fade = 1;
	/**
	 * Absolute deadline in milliseconds, not a duration: SetQuake adds the delay to the current
	 * time.
	 */
	public long    QuakeTimer = 0;
	
	public float   RichterX, RichterY;
	public float   QuakeX , QuakeY;
	
	/**
	 * Filled by CreateAPP. The first pair is indexed by whole degrees 0 to 359, the second by
	 * tenths of a degree, so index 905 holds 90.5 degrees.
	 */
	public float 	SinTBL[] = new float[360],  CosTBL[] = new float[360];
	public float 	SinTBL2[] = new float[3600], CosTBL2[] = new float[3600];
	
	public SoundPool 	SndPool;
	
	/**
	 * 64 bytes hold 16 floats, that is 8 two-dimensional vertices, and every GL draw helper writes
	 * into this same buffer.
	 */
	private ByteBuffer byteBuf = ByteBuffer.allocateDirect(64);
	private FloatBuffer vertexBuffer;
	
	public int AGTXs=0;
	public int AGTYs=0;
	
	
	  public Canvas  canvas = null;
	  
	  public  Paint paint = new Paint();

	  /**
	   * LightingColorFilter multiplies each RGB channel by the first value and adds the second,
	   * clamping at full. Adding full white turns every pixel white, the red and green filters
	   * keep only their channel and saturate it, and the dark grey one scales to about an eighth
	   * and adds the same small amount.
	   */
	  public ColorFilter WhiteFilter     = new LightingColorFilter(0xffffffff, 0x00ffffff);
	  public ColorFilter RedFilter       = new LightingColorFilter(0xffff0000, 0x00ff0000);
	  public ColorFilter DarkGrayFilter  = new LightingColorFilter(0xff202020, 0x00202020);
	  public ColorFilter GreenFilter     = new LightingColorFilter(0xff00ff00, 0x0000ff00);
	  
	  public void DebugLog(String message)
	  {
	    Log.v(ArixAPI.DEBUG_TAG, DEBUG_TAG2 + "\ufffd\ufffd" + message );	  
	  }
	  
	public ArixAPI() 
	{

	}
	
	
	public static ArixAPI Get()
	{
		return m_Instance;
	}
	
	
	/**
	 * Resets only the first MAX_TOUCH slots and parks the positions at -100, so they cannot fall
	 * inside a button rectangle with non-negative coordinates.
	 */
	public void ClearButton()
	{
		for(int ii=0; ii< MAX_TOUCH; ii++)
    	{
			m_MouX   	  		[ii] = -100;
			m_MouY  		  	[ii] = -100;
			m_bMouseButtonDown  [ii] = false;
			m_bMouseButtonUp    [ii] = false;
    	}
	}
	
	
	/**
	 * Clears input and restarts the timer, so IsButtonDelay reports false for the next 300 ms.
	 */
	public void ClearButtonDelay()
	{
		ClearButton();
		m_lButtonDelay = System.currentTimeMillis();
	}
	
	/**
	 * True once more than 300 ms have passed since the last ClearButtonDelay, or since the
	 * instance was created.
	 */
	public boolean IsButtonDelay()
	{
		return System.currentTimeMillis() - m_lButtonDelay > 300;
	}
	
	
	/**
	 * Must run before any sound or GL draw helper, because SndPool and vertexBuffer are created
	 * only here. The Context has to be an Activity, since it is cast for the orientation request.
	 */
	public void CreateAPP(int ResX, int ResY, Context pContext, String pAppInitial)
	{	  
		AppResX   = ResX;
	    AppResY   = ResY;
	    AEContext  = pContext;
	    AppInitial = pAppInitial;
	   

	    FileIO.Get().Init(AppInitial);
	  

	    // Any failure here is swallowed, such as an Android ID shorter than 8 characters. In that
	    // case DeviceID may already be set while SecureKey keeps its earlier value.
	    try
	    {
	    	Context context  = ArixAPI.Get().AEContext;
	    	Context context2 = ArixAPI.Get().AEContext;
	    	TelephonyManager mgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
	    	
	    	DeviceID = android.provider.Settings.Secure.getString(ArixAPI.Get().AEContext.getContentResolver(), android.provider.Settings.System.ANDROID_ID);
	    
	    	// The key is the app initial followed by characters 4 to 7 of the Android ID.
	    	SecureKey = AppInitial + DeviceID.substring(4,8);
	    }
	    catch(Exception E)	
	    {   
	    }    
	    
	    
	    // Wider-than-tall resolutions lock to landscape; square or taller ones lock to portrait.
	    if (ResX>ResY) ((Activity) AEContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	    else           ((Activity) AEContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    
	    
	    int i;
	    	
	    // 0.0174532925 is pi/180, turning degrees into radians.
	    for(i=0; i<360; i++)
	    {
	    	SinTBL[i] = (float)Math.sin(i * 0.0174532925);
	    	CosTBL[i] = (float)Math.cos(i * 0.0174532925); 
	    }
	    	
	    float fValue = 0;
	    	
	    // fValue steps by a tenth of a degree, so entry i holds the value for i/10 degrees.
	    for(i=0; i<3600; i++)
	    {
	    	SinTBL2[i] = (float)Math.sin(fValue * 0.0174532925);
	    	CosTBL2[i] = (float)Math.cos(fValue * 0.0174532925); 
	    		
	    	fValue += 0.1f;
	    }
	    
	    // Up to 10 sounds can play at once on the music stream.
	    SndPool = new SoundPool(10 , AudioManager.STREAM_MUSIC,0);
	    
	    
	    // A float view takes the byte order current when it is made, so native order is set before
	    // asFloatBuffer for GL to read the floats correctly.
	    byteBuf.order(ByteOrder.nativeOrder());
		vertexBuffer = byteBuf.asFloatBuffer();
	}
	
	
	/**
	 * Binds the install to this device. A null load saves DeviceID and returns 0; otherwise the
	 * result is 1 when the stored ID equals DeviceID and -1 when it differs. Needs CreateAPP to
	 * have set DeviceID and initialised FileIO.
	 */
	int chkUserConfirm()
	{
		int 		res = 0;
		String 	    szDEVICEID      = FileIO.Get().LoadString( "deviceid.cfg" );
		
		if ((szDEVICEID == "" && "".equals(szDEVICEID)) || szDEVICEID == null) 
		{
		 FileIO.Get().SaveString("deviceid.cfg", DeviceID);
		 res = 0;
		}
		else 
		{
		 if (DeviceID.equals(szDEVICEID)) res =  1;	
		 else res =  -1;
		}
		
		return res;
	}
	
	
	
	public void CanvasSetResize()
	{	
		  // Both factors stay zero until a scale method has run; scaling about the origin keeps
		  // game coordinate 0,0 at the canvas's top-left.
		  if (PhoneScaleX != 0 || PhoneScaleY != 0)
			  canvas.scale(PhoneScaleX, PhoneScaleY, 0, 0);
	}


	public float GetPhoneSizX() { return PhoneSizX; }
	public float GetPhoneSizY() { return PhoneSizY; }
	
	public float GetScreenPosX(float pPosX)
	{
		return  pPosX  ;
	}
	
	public float GetScreenPosY(float pPosY)
	{
		return  pPosY;
	}	
	
	
	/**
	 * nextInt rejects bounds below 1, so those are clamped to 1 and the result is then always 0;
	 * otherwise the range is 0 to iValue-1.
	 */
	public   int GetRandom(int iValue) 
	{
	  if (iValue<1) iValue=1; 
	  return rnd.nextInt(iValue);
	}
	
	public Random rnd = new Random();
	
	/**
	 * Same clamping and range as GetRandom.
	 */
	public int random(int v)
	{
		if (v<1) v=1;
		 
		return rnd.nextInt(v);
	}
	
	
	/**
	 * Draws one of 10000 evenly spaced values from 0 to 0.9999, so p=0.25 returns true for about
	 * 2500 of them. A p of 0 or less never returns true, and a p of 1 or more always does.
	 */
	public boolean GetProbabilty(double p_Value) 
	{	  
	  double dProbability = p_Value;
	  double dRandValue  = GetRandom(10000) * 0.0001;
	    
	  if (dRandValue < dProbability)	  
		  return true;
	    
	  return false;
	}


	public boolean NowClick()
	{
		// A click stays live for only 100 ms after nowClickTime, so it must be polled at least
		// that often to be seen.
		return nowClick && System.currentTimeMillis() - nowClickTime < 100;
	}
	
	
	public boolean NowDBClick()
	{
		// Also requires the previous click to have come less than 500 ms before this one; the
		// overload below takes that gap as a parameter.
		return nowClick && System.currentTimeMillis() - nowClickTime < 100 && nowClickTime-nowClickTimeBefore < 500;
	}

	public boolean NowDBClick(long mSec)
	{
		return nowClick && System.currentTimeMillis() - nowClickTime < 100 && nowClickTime-nowClickTimeBefore < mSec;
	}
	
	
	
	
	/**
	 * Out-of-range indices are ignored here and in the other setters, and the getters return -1 or
	 * false for them.
	 */
	public void SetMouseX(int index, float fx) 
	{
		if(index >= MAX_TOUCH || index < 0) return;
		m_MouX[index] = fx; 
	}
	
	public void SetMouseY(int index, float fy) 
	{
		if(index >= MAX_TOUCH || index < 0) return;
		m_MouY[index] = fy; 
	}
	
	public float GetMouseX(int index) 
	{ 
		if(index >= MAX_TOUCH || index < 0) return -1;
		return m_MouX[index];
	}

	public float GetMouseY(int index) 
	{ 
		if(index >= MAX_TOUCH || index < 0) return -1;
		return m_MouY[index];
	}
	
	
	public void SetMouseButtonDown(int index, boolean bButton)
	{
		if(index >= MAX_TOUCH || index < 0) return;
		m_bMouseButtonDown[index] = bButton;
	}
	
	public boolean GetMouseButtonDown(int index)
	{
		if(index >= MAX_TOUCH || index < 0) return false;
		return m_bMouseButtonDown[index];
	}
	
	public void SetMouseButtonUp(int index, boolean bButton)
	{
		if(index >= MAX_TOUCH || index < 0) return;
		m_bMouseButtonUp[index] = bButton;
	}
	
	public boolean GetMouseButtonUp(int index)
	{
		if(index >= MAX_TOUCH || index < 0) return false;
		return m_bMouseButtonUp[index];
	}
	
	//충돌체크
	public boolean Damage(int x1, int y1, int x2, int y2, int X1, int Y1, int X2, int Y2)
	{
		int t;	

		boolean ret = false;
			
		// Swaps so that x1<=x2 and X1<=X2, and below the same for y, letting callers pass corners
		// in either order.
		if(x1 > x2) { t = x2; x2 = x1; x1 = t; }
		if(X1 > X2) { t = X2; X2 = X1; X1 = t; }

		if(y1 > y2) { t = y2; y2 = y1; y1 = t; }
		if(Y1 > Y2) { t = Y2; Y2 = Y1; Y1 = t; }
 
		// Two ranges overlap exactly when the low end of one lies inside the other, edges
		// included. For 0,0,10,10 against the point 10,5 the X test passes via 0<=10<=10 and the Y
		// test via 0<=5<=10, so touching an edge counts as a hit.
		if((X1 <= x1 && x1 <= X2) || (x1 <= X1 && X1 <= x2))
		{
			if((Y1 <= y1 && y1 <= Y2) || (y1 <= Y1 && Y1 <= y2))
			{
				ret = true;
			}
		}
 
		return ret;
	}	

	
    /**
     * Compares each box's X with the other's W and Y with the other's H, so W and H act as right
     * and bottom edges, not sizes. The tests are strict, so boxes that only touch don't hit.
     */
    public boolean 	 HITCHECK(float X1,float Y1,float W1,float H1, 
    		 						  float X2,float Y2,float W2,float H2)
    {
		
		return (X1<W2  && X2<W1 &&
				Y1<H2  && Y2<H1 );
    }
    
    /**
     * Tests the live click as a one-pixel rectangle through Get(). On a hit it clears nowClick, so
     * the same click cannot trigger a second button.
     */
    public boolean CheckButtonUp(int x1, int y1, int x2, int y2)
	{
		if(	Get().NowClick())
		{
			int cx = (int)Get().nowClickX;
			int cy = (int)Get().nowClickY;
			
			if(	Get().Damage(x1, y1, x2, y2, cx, cy, cx, cy) ) 
			{
				Get().nowClick = false;
				
				return true;
			}
		}
	
		return false;
	}
	
    /**
     * Unlike CheckButtonUp this consumes nothing: it stays true on every call while the touch is
     * held inside the rectangle.
     */
    public boolean CheckButtonDown(int x1, int y1, int x2, int y2)
	{
    	return Get().nowTouch && Get().Damage(x1, y1, x2, y2,
				(int)Get().nowTouchX, (int)Get().nowTouchY, 
				(int)Get().nowTouchX, (int)Get().nowTouchY);
	}
	
	
	//나와 목표의 적당한 방향을 잡을때 사용 
	public void gury_yun(int gx, int gy, int px, int py, int sp)
	{
		// Splits speed sp between the axes in proportion to the Manhattan distance and stores the
		// step in AGTXs and AGTYs. From 0,0 to 30,10 with sp 8, ad is 40, giving 6 and 2. Integer
		// division truncates toward zero, and when both points coincide the previous step is kept.
		int xg = px - gx;
		int yg = py - gy;
		int ad = Math.abs(xg) + Math.abs(yg);
		if(ad != 0)
		{
			AGTXs = sp * xg / ad;
			AGTYs = sp * yg / ad;
		}
	}
	
	
	
	//---------------------------------
	//------------SOUND----------------
	//---------------------------------
	public void PlaySound(int sndID)
	{
		// sndID is the id returned by SoundPool.load; the sound plays once at full volume on both
		// channels, priority 0, normal rate.
		SndPool.play(sndID, 1.0f, 1.0f, 0, 0, 1.0f);
	}
	
	/**
	 * The passed mplayer is replaced and never reused or released, so callers must keep the
	 * returned player.
	 */
	public MediaPlayer LoadMusic(Context context, MediaPlayer mplayer, int resID, boolean loop) 
    {
		mplayer   = MediaPlayer.create(context, resID);
		
		mplayer.setLooping ( loop );
		return mplayer;
    }	
	
	
	/**
	 * Stretches to fill, possibly with different factors per axis. With PhoneSiz 600x480 and
	 * resolution 300x240, both phone scales become 2 and both app scales 0.5. PhoneSizX and
	 * PhoneSizY must be set first.
	 */
	public void SetScale()
	{		 
		
		 PhoneScaleX  = PhoneSizX /             AppResX;
		 PhoneScaleY  = PhoneSizY/             AppResY;
		 
		 AppScalePx  = ((float)AppResX)/PhoneSizX;
		 AppScalePy  = ((float)AppResY)/PhoneSizY;
		
		 AppZoomX  = AppScalePx;
		 AppZoomY  = AppScalePy;
	}
	
	
	/**
	 * Same letterboxing as SetRealScale, but the app scales come from the shrunk size. After the
	 * shrink both axes share the smaller ratio, so the width ratio serves for both phone scales.
	 */
	public void SetRealScale_old()
	{		 
		 float x = PhoneSizX;
		 float y = PhoneSizY;
	
		 float sx = PhoneSizX/AppResX;
		 float sy = PhoneSizY/AppResY;
		 
		 if (sx>sy) PhoneSizX = (sy/sx)*PhoneSizX;
		 if (sx<sy) PhoneSizY = (sx/sy)*PhoneSizY;
		
		 AdjustX  = (x - PhoneSizX)/2 ;
		 AdjustY  = (y - PhoneSizY)/2 ;
		 
		 
		 PhoneScaleX  =   PhoneSizX /AppResX;
		 PhoneScaleY  =   PhoneSizX /AppResX;
		 
		 
		 AppScalePx  = ((float)AppResX)/PhoneSizX;
		 AppScalePy  = ((float)AppResY)/PhoneSizY;
		
		
	}
	
	/**
	 * Fits the resolution inside the screen, keeping its aspect ratio. On an 800x480 screen with a
	 * 300x240 resolution, sx is about 2.67 and sy is 2. PhoneSizX shrinks to 600, AdjustX becomes
	 * 100, AdjustY 0, and both phone scales 2. The app scales (0.375 and 0.5) use the full screen
	 * because they are computed before the shrink. A second call starts from the shrunk size.
	 */
	public void SetRealScale()
	{		 
		 float x = PhoneSizX;
		 float y = PhoneSizY;
	
		 float sx = PhoneSizX/AppResX;
		 float sy = PhoneSizY/AppResY;
		
		
		 AppScalePx  = ((float)AppResX)/PhoneSizX;
		 AppScalePy  = ((float)AppResY)/PhoneSizY;
		
		
		 if (sx>sy) PhoneSizX = (sy/sx)*PhoneSizX;
		 if (sx<sy) PhoneSizY = (sx/sy)*PhoneSizY;
		
		 
		 AdjustX  = (x - PhoneSizX)/2 ;
		 AdjustY  = (y - PhoneSizY)/2 ;
		 
		 PhoneScaleX  =   PhoneSizX /AppResX;
		 PhoneScaleY  =   PhoneSizY /AppResY;
		
	}
	
	
	public void SetQuake(long quakedelay,  float richter_x, float richter_y)
	{
		// Richter values are the shake offsets per axis; DoQuake shakes until the current time
		// passes this deadline.
		QuakeTimer  =  System.currentTimeMillis() + quakedelay;
		
		RichterX = richter_x;
		RichterY = richter_y;
	}
	
	
	/**
	 * While the deadline is ahead, the offset sign follows the parity of the current millisecond,
	 * so the picture jumps between +Richter and -Richter. After the deadline both offsets return
	 * to zero.
	 */
	public void DoQuake()
    {
		if(QuakeTimer >= System.currentTimeMillis())
		{ 
			int val = (int)(System.currentTimeMillis() %2);
			
			if ( val == 0 )
			{	
			 QuakeX = RichterX;
			 QuakeY = RichterY;
			}
			else
			{
			 QuakeX = -RichterX;
			 QuakeY = -RichterY;
			}
		}
        else
        {
         QuakeY = 0;
         QuakeX = 0;
        }  
    }
	
	
	/**
	 * Quicksorts source ascending over the inclusive range start..count and applies every swap to
	 * index too, so index ends up in the sorted order. count is the last index, not a length: a
	 * whole array is sorted with Sort(index, source, 0, source.length-1).
	 */
	public void Sort(int[] index, int[] source, int start, int count)//start:소트할 원소의 첫번째위치
	{
		int i = start, j = count;
		int x = source[(start + count) / 2];
		
		while(i <= j)
		{
		while(source[i] < x) i++;
			
		while(source[j] > x) j--;
			
			// Swapping and stepping both bounds past the pair guarantees progress even when both
			// elements equal the pivot.
			if(i <= j)
			{
				int w      = source[i];
				source[i] = source[j];
				source[j] = w;			
				w         = index[i];
				index[i]  = index[j];
				index[j]  = w;
				i++;
				j--;
			}
		}
		
		// Recurses on the left part ending at j and the right part starting at i; ranges of one
		// element or none end at once.
		if(start <= j)  Sort(index, source, start, j);
		if(i <= count)  Sort(index, source, i, count);
	}
	
	/**
	 * Writes the endpoints at position 0 of the shared buffer and rewinds it so glVertexPointer
	 * reads from the start. Texturing is turned off for the plain line, then back on, with the
	 * colour reset to opaque white so later textured draws aren't tinted.
	 */
	public void DrawLine(GL10 gl, int startx, int starty, int endx, int endy, float red,float green, float blue, float alpha,float width)
	{
		float[] verts = new float[] {startx, starty, endx, endy};
		gl.glColor4f(red, green, blue, alpha);
		gl.glDisable( gl.GL_TEXTURE_2D );
    	vertexBuffer.put(verts);
    	vertexBuffer.position(0);
    	gl.glLineWidth(width); 
    	gl.glVertexPointer( 2, GL10.GL_FLOAT, 0, vertexBuffer );
    	gl.glDrawArrays( GL10.GL_LINES, 0, 2 );
    	gl.glEnable( gl.GL_TEXTURE_2D );
    	gl.glColor4f(1,1,1,1);
	   	
	}
	
	



	/**
	 * Draws the four edges as separate lines, so each corner is covered twice, which shows with a
	 * translucent alpha.
	 */
	public void _DrawBox(GL10 gl, int startx, int starty, int endx, int endy, float red,float green, float blue, float alpha,float width)
	{
 			DrawLine(gl, startx, starty, endx, starty , red, green, blue, alpha,width);
 			DrawLine(gl, startx, starty, startx, endy , red, green, blue, alpha,width);
 			DrawLine(gl, startx, endy, endx, endy , red, green, blue, alpha,width);
 			DrawLine(gl, endx, starty, endx, endy , red, green, blue, alpha,width);
	}
	
	public void DrawPoint(GL10 gl, int x, int y, float red,float green, float blue, float alpha,float width)
	{
		float[] verts = new float[] {x, y};
		gl.glColor4f(red, green, blue, alpha);
		gl.glDisable( gl.GL_TEXTURE_2D );
    	vertexBuffer.put(verts);
    	vertexBuffer.position(0);
    	gl.glPointSize(width); 
    	gl.glVertexPointer( 2, GL10.GL_FLOAT, 0, vertexBuffer );
    	gl.glDrawArrays( GL10.GL_POINTS, 0, 1 );
    	gl.glEnable( gl.GL_TEXTURE_2D );
    	gl.glColor4f(1,1,1,1);
	   	
	}
	
	
	/**
	 * The shared buffer holds 16 floats, so Points can carry at most 8 x,y pairs or put throws. An
	 * odd length leaves the last value undrawn.
	 */
	public void DrawPoint(GL10 gl, float []Points, float red,float green, float blue, float alpha,float width)
	{
		float[] verts = Points;
		gl.glColor4f(red, green, blue, alpha);
		gl.glDisable( gl.GL_TEXTURE_2D );
    	vertexBuffer.put(verts);
    	vertexBuffer.position(0);
    	gl.glPointSize(width); 
    	gl.glVertexPointer( 2, GL10.GL_FLOAT, 0, vertexBuffer );
    	gl.glDrawArrays( GL10.GL_POINTS, 0, verts.length / 2 );
    	gl.glEnable( gl.GL_TEXTURE_2D );
    	gl.glColor4f(1,1,1,1);
	   	
	}
	
	
	public void DrawBox(GL10 gl, float x1, float y1, float x2, float y2,float red,float green, float blue, float alpha)
	{
	}
	
	
	
	/**
	 * Additive blending: everything drawn until _SHINE_PUT_END adds to what is already there and
	 * brightens it.
	 */
	public void _SHINE_PUT_START(GL10 p_gl)
	{
		// 반짝이 시작 
		p_gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE);	
	}
	
	/**
	 * Sets ONE, ONE_MINUS_SRC_ALPHA, the blend for premultiplied alpha; without this call later
	 * drawing stays additive.
	 */
	public void _SHINE_PUT_END(GL10 p_gl)
	{
		// 반짝이 끝 
		p_gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);	
	}
	
	
	/**
	 * Returns 0 up to 360 degrees, with 0 toward smaller y (up on screen) and increasing
	 * clockwise. A target directly right gives atan2 0 plus 90 = 90, directly above gives -90+90 =
	 * 0, and directly left gives 270.
	 */
	public  double GetAngle (float x, float y, float targetx, float targety) {
	    float distX = targetx - x;
	    float distY = targety - y;
	    
	    double angle = Math.atan2(distY, distX) * 180/Math.PI + 90;
	    
	    if (angle < 0) angle += 360;
	    
	    return angle;
	  }
	
	
	
	//---------------------------------------------------------------------------------------
    // Android용 Canvas Wrapper Function
    public void Canvas_putPixel(int x, int y, int c)
    {
      // All Canvas helpers share one paint and draw onto the canvas field, which must be assigned
      // first; the colour set here stays on the paint for the next call.
      paint.setColor(c);
      canvas.drawPoint(x, y, paint);
    }
    
    
    
    public void msg(String message) 
    { 
    }
    
    public void Canvas_putBoxFillGradient(int x1, int y1, int x2, int y2, int sColor, int eColor, int b)
	{	
    	// Sizes are taken as absolute differences and bounds from min and max, so corners can come
    	// in either order.
    	int sx =  x2 - x1;
		int sy =  y2 - y1;
		
		if (x1>x2) sx = x1 - x2;
		if (y1>y2) sy = y1 - y2;
		
		ShapeDrawable d = new ShapeDrawable(); 
	    RectShape rs = new RectShape();  
	    rs.resize(sx, sy);  
	    d.setShape(rs);  
	    
	    d.setBounds(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2));  
	      
	     
	    Paint p = d.getPaint();
	    
	    
	    
	    LinearGradient gr;
	    
	    // b picks the gradient direction from sColor to eColor using the raw corners. 0, 2 and any
	    // unlisted value, 5 included, run vertically from y1 to y2; 3 runs diagonally from x1,y1
	    // to x2,y2; 6 runs horizontally from x1 to x2. 4, 7 and 8 reverse these, and 1 and 9 run
	    // along the other diagonal.
	    switch( b )
	    {
	    	// 0 이 기본
	        case 0 : gr = new LinearGradient(x1, y1, x1, y2, sColor, eColor, Shader.TileMode.CLAMP);    break;
	     	    
	        case 1 : gr = new LinearGradient(x2, y1, x1, y2, sColor, eColor, Shader.TileMode.CLAMP);    break;
	        case 2 : gr = new LinearGradient(x1, y1, x1, y2, sColor, eColor, Shader.TileMode.CLAMP);    break;
	        case 3 : gr = new LinearGradient(x1, y1, x2, y2, sColor, eColor, Shader.TileMode.CLAMP);    break;
	        case 4 : gr = new LinearGradient(x2, y1, x1, y1, sColor, eColor, Shader.TileMode.CLAMP);    break;
	        case 6 : gr = new LinearGradient(x1, y1, x2, y1, sColor, eColor, Shader.TileMode.CLAMP);    break;
	        case 7 : gr = new LinearGradient(x2, y2, x1, y1, sColor, eColor, Shader.TileMode.CLAMP);    break;
	        case 8 : gr = new LinearGradient(x1, y2, x1, y1, sColor, eColor, Shader.TileMode.CLAMP);    break;
	        case 9 : gr = new LinearGradient(x1, y2, x2, y1, sColor, eColor, Shader.TileMode.CLAMP);    break;
	        
	        
	    	default: gr = new LinearGradient(x1, y1, x1, y2, sColor, eColor, Shader.TileMode.CLAMP);    break;
	    }
	    

	    p.setShader(gr);
	    
	    
	    // A new drawable and shader are made on each call and drawn straight onto the shared
	    // canvas.
	    d.draw(canvas);
	}
  
    
   

   public void Canvas_putCircle (int x, int y, int r, int c) {
	   paint.setColor(c);
       canvas.drawCircle(x, y, r, paint);
     } 
    
    public void Canvas_putLine (int x1, int y1, int x2, int y2,int c)
    {
      paint.setColor(c);
      canvas.drawLine(x1, y1, x2, y2, paint);      
    }
    
    public void Canvas_putBox (int x1, int y1, int x2, int y2,int c)
    {
      paint.setColor(c);
      canvas. drawLine(x1,y1, x2,y1, paint);
      canvas. drawLine(x2,y1, x2,y2, paint);
      canvas. drawLine(x1,y1, x1,y2, paint); 
      canvas. drawLine(x1,y2, x2,y2, paint);
    }
    
    public void Canvas_putBoxFill (int x1, int y1, int x2, int y2,int c)
    {
      paint.setColor(c);
      // Fills with one horizontal line per row from y1 to y2 inclusive; nothing is drawn when y1
      // is greater than y2.
      for (int i = y1; i <= y2; i++) canvas.drawLine(x1, i, x2, i, paint);
    }
	
	public void Canvas_gul(int x, int y, String str, int fontsize, int c) {
      
	// Clears any colour filter left on the shared paint so the text keeps its given colour; y is
	// the text baseline.
	paint.setColorFilter(null);
	  paint.setColor(c);
      paint.setTextSize(fontsize);
      canvas.drawText(str, x, y, paint);
    }
    
    public void Canvas_PutText (int x, int y, String str,  int fontsize, int c, boolean bCenter) 
	{
		  // Centring uses a rough width estimate instead of measured text. "SCORE" at size 20
		  // gives (5*20/2)/2 = 25 and a vertical shift of 10, so it is drawn at x-25, y-10.
		  int ilength  = (((str.length() * fontsize /2)/2));    
		  int ilengthy = (fontsize / 2);
		  
		  
		  paint.setColorFilter(null);
		  
		   paint.setColor(c);      
		   paint.setTextSize(fontsize);                 
		   
		   if (bCenter)
		   {
		       canvas.drawText(str, x-ilength, y-ilengthy, paint);
		   }
		   else
		   {  
		       canvas.drawText(str, x, y, paint);
		   } 
    }
    
    
	public void Canvas_PutTextBOLD(float x, float y, String szText, int ifontsize, boolean bCenter)
	{
			// Four black copies one pixel off in each direction, then white on top, give an
			// outlined label.
			Canvas_PutText((int)x+1, (int)y  , szText, ifontsize, Color.BLACK, bCenter);
			Canvas_PutText((int)x-1, (int)y  , szText, ifontsize, Color.BLACK, bCenter);
			Canvas_PutText((int)x  , (int)y+1, szText, ifontsize, Color.BLACK, bCenter);
			Canvas_PutText((int)x  , (int)y-1, szText, ifontsize, Color.BLACK, bCenter);
			Canvas_PutText((int)x  , (int)y  , szText, ifontsize, Color.WHITE, bCenter);
	}
	
	public void Canvas_PutTextG(float x, float y, String szText, int ifontsize, boolean bCenter)
	{
			// Two black copies offset diagonally either way go under the coloured text; the B, R
			// and T variants below follow the same pattern.
			Canvas_PutText((int)x+1, (int)y+1, szText, ifontsize, Color.BLACK , bCenter);
			Canvas_PutText((int)x-1, (int)y-1, szText, ifontsize, Color.BLACK , bCenter);
			Canvas_PutText((int)x  , (int)y  , szText, ifontsize, Color.GREEN, bCenter);
	}

	public void Canvas_PutTextB(float x, float y, String szText, int ifontsize, boolean bCenter)
	{
			Canvas_PutText((int)x+1, (int)y+1, szText, ifontsize, Color.BLACK, bCenter);
			Canvas_PutText((int)x-1, (int)y-1, szText, ifontsize, Color.BLACK, bCenter);
			Canvas_PutText((int)x  , (int)y  , szText, ifontsize, Color.BLUE , bCenter);
	}
	
	public void Canvas_PutTextR(float x, float y, String szText, int ifontsize , boolean bCenter)
	{
			Canvas_PutText((int)x+1, (int)y+1, szText, ifontsize,  Color.BLACK, bCenter);
			Canvas_PutText((int)x-1, (int)y-1, szText, ifontsize,  Color.BLACK, bCenter);
			Canvas_PutText((int)x  , (int)y  , szText, ifontsize,  Color.RED  , bCenter);
	}
	
	public void Canvas_PutTextT(float x, float y, String szText, int ifontsize, boolean bCenter)
	{
			Canvas_PutText((int)x-1, (int)y-1, szText, ifontsize, Color.BLACK, bCenter);
			Canvas_PutText((int)x+1, (int)y+1, szText, ifontsize, Color.BLACK, bCenter);
			Canvas_PutText((int)x  , (int)y  , szText, ifontsize, Color.WHITE, bCenter);
	}    
    

}
