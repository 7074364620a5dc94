package com.dortavia.mfd;

import android.opengl.GLSurfaceView;
import android.util.Log;

import java.io.IOException;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class SurfaceClass  implements GLSurfaceView.Renderer {

	/******************************************************************************
	Dubugging Process
	******************************************************************************/
	public static final String DEBUG_TAG = "<AE_LOG>";
	public static final String DEBUG_TAG2 = "<SurfaceClass>";

	public void DebugLog(String msg)
	{
		Log.v(DEBUG_TAG, DEBUG_TAG2 + "\ufffd\ufffd" + msg);
	}

	//---------------------------------------------------------------
	// Game Setting Variable
	//---------------------------------------------------------------
	/** Game Image Instance */
	public GameMain gMain;
	/** Game Loop Thread */
	GameThread mThread;
	/** Game play variable */
	static volatile boolean canRun = false;
	/** Game End Variable */
	private volatile boolean m_bGame = true;
	/** size variable x */
	public float scaleX;
	/** size variable y */
	public float scaleY;
	/** viewport offset y (phone height minus scaled height) */
	public float sy;
	
	//---------------------------------------------------------------
	// GLSurfaceView.Renderer Override
	//---------------------------------------------------------------
	/** 
	* GLSurface a custom constructor
	* 
	* Save Game Image Instance
	*/
	public SurfaceClass(GameMain gMain)
	{
		this.gMain = gMain;
	}
	/** 
	* Call surface is created
	* 
	* 1. Create Game Loop Thread <br>
	* 2. Game Timer Setting <br>
	* 3. Set up the Status of the OpenGL ES<br>
	* 4. Set the global GL instance
	*/
	@Override
	public void onSurfaceCreated(GL10 gl,EGLConfig config){
		//Create a game loop thread; it ends at once unless canRun is already set
		this.canRun = true;
		try { this.mThread = new GameThread(); } catch(IOException e) {}
		//Game Timer Setting: Set to 60FPS
		
		GameTimer.GetInstance().InitFrame(60L);
		this.mThread.start();
		
		//--------------------------------------------------------
		gl.glClearColor(ArixAPI.Get().BgColor_R, ArixAPI.Get().BgColor_G, ArixAPI.Get().BgColor_B, 1.0f);
		gl.glClearDepthf(1.0f);
		gl.glMatrixMode(GL10.GL_PROJECTION);

		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnable(GL10.GL_BLEND);
		// GL_ONE for the source adds colours unscaled, so textures need premultiplied alpha.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

		GameMain.gl = gl;
		
		this.gMain.LoadLogoData();

		// Resumes the saved track after surface recreation; -1 or below means none.
		if(MusicPlayer.getInstance().m_iSaveBGM > -1) MusicPlayer.getInstance().BgmPlay(MusicPlayer.getInstance().m_iSaveBGM);

	}
	/** 
	* The size of the surface has changed
	* 
	* 1. Set the viewport
	* 2. Set to a projection matrix
	* 3. The match coordinate
	* 4. Enable the texture state
	* 5. Enable Vertices
	* 6. Enable Texture Coord
	*/
	@Override
	public void onSurfaceChanged(GL10 gl,int width,int height)
	{
		//========================================================================================
		if(ArixAPI.Get().AppResX < ArixAPI.Get().AppResY){
			// For a portrait app the shorter surface side always becomes PhoneSizX, whatever the
			// reported orientation. For example, AppRes 480x800 on an 800x480 surface gives
			// PhoneSizX 480 and PhoneSizY 800. The else branch does the reverse for landscape.
			if(height < width){
				ArixAPI.Get().PhoneSizX = (float)height;
				ArixAPI.Get().PhoneSizY = (float)width;
			}else{
				ArixAPI.Get().PhoneSizX = (float)width;
				ArixAPI.Get().PhoneSizY = (float)height;
			}
		}else{
			if(height > width){
				ArixAPI.Get().PhoneSizX = (float)height;
				ArixAPI.Get().PhoneSizY = (float)width;
			}else{
				ArixAPI.Get().PhoneSizX = (float)width;
				ArixAPI.Get().PhoneSizY = (float)height;
			}
		}

		ArixAPI.Get().SetScale();

		// Reduces to PhoneSizX up to float rounding, e.g. 480 * (720 / 480) = 720. The viewport
		// therefore spans the whole surface, and sy below comes out 0 or a rounding residue.
		scaleX = ArixAPI.Get().AppResX * (ArixAPI.Get().PhoneSizX / ArixAPI.Get().AppResX);
		scaleY = ArixAPI.Get().AppResY * (ArixAPI.Get().PhoneSizY / ArixAPI.Get().AppResY);
		sy = ArixAPI.Get().PhoneSizY - scaleY;
		//========================================================================================


		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(0, ArixAPI.Get().PhoneSizX, ArixAPI.Get().PhoneSizY, 0,1.0f,-1.0f);

		// glOrthof replaced the projection, also on a later size change. Its bottom and top are
		// swapped so y grows downward from the top-left.
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		//size is variable screen
		gl.glViewport(0,(int)sy,(int)scaleX,(int)scaleY);

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

		if(MusicPlayer.getInstance().m_iSaveBGM > -1) MusicPlayer.getInstance().BgmPlay(MusicPlayer.getInstance().m_iSaveBGM);
	}
	/** 
	* Kills surface
	* 
	* 1. Stop the game thread
	* 2. Stop the background music
	*/
	public void surfaceDestroyed()
	{
		//Stop the game thread
		this.canRun = false;
		m_bGame = false;
		MusicPlayer.getInstance().BgmStop();
		// Interruptions are swallowed and join retried, so the caller blocks until the update
		// thread ends.
		while(true)
		{
			try
			{	mThread.join();	return;	}
			catch(Exception e) {}
		}
	}
	/** 
	* Draw the next Frame
	* 
	* 1. Erases the color, depth can appear on the last screen
	* 2. Initialize the modelview matrix
	* 3. Rendering
	 */
	@Override
	public void onDrawFrame(GL10 gl)
	{
		//Erases the color, depth can appear on the last screen
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		//Initialize the modelview matrix
		gl.glLoadIdentity();
		// Scales app-resolution coordinates to surface pixels, e.g. 720 / 480 = 1.5 horizontally.
		gl.glScalef(ArixAPI.Get().PhoneSizX / ArixAPI.Get().AppResX,ArixAPI.Get().PhoneSizY / ArixAPI.Get().AppResY, 1.0f);


		this.gMain.CheckLoadGame();
		this.gMain.DoGame();
	}
	//---------------------------------------------------------------
	// Game Loop Thread
	//---------------------------------------------------------------
	/** the game loop thread class */
	class GameThread extends Thread
	{
		public GameThread() throws IOException
		{
		}
	
		//Update Game : one update per elapsed frame time
		@Override
		public void run()
		{
			while(canRun&&m_bGame)
			{
				GameTimer.GetInstance().UpdateTime();
				if(GameTimer.GetInstance().m_lElapsedTime >= GameTimer.GetInstance().m_lMillisecPerFrame)
				{
					// Subtracting instead of zeroing keeps the remainder, e.g. 20 ms elapsed at 16
					// ms per frame leaves 4 ms. Only one update runs per pass, so a backlog is
					// worked off over later passes.
					GameTimer.GetInstance().m_lElapsedTime -= GameTimer.GetInstance().m_lMillisecPerFrame;
					GameTimer.GetInstance().Update();

					gMain.UpdateGame();
				}
			}
		}
	}	
}
