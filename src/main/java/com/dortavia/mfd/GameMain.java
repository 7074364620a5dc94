/*
 * Runs the game's screen flow. GameMode picks which screen's logic runs in UpdateGame and which is
 * drawn in DoGame. A screen change is requested by InitLoadGame, which stores a code in
 * m_iLoadType; CheckLoadGame later turns that code into the matching setup call. Two fades are
 * kept: FadeMode moves ArixAPI's Fade for the logo, and m_iFadeFlag with m_fBlackAlpha drive a
 * black overlay whose end states, 11 and 12, the intro mode 21 waits for. Coin and elt balances
 * are stored offset by MainActivity.m_iGIJUN.
 */
package com.dortavia.mfd;

import Effect.EffectManager;

import Enemy.EnemyManager;

import Organized.Organized;

import Shop.Shop;

import android.content.Context;
import android.util.Log;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class GameMain
{
	public static final String DEBUG_TAG = "<AE_LOG>";
	public static final String DEBUG_TAG2 = "<GameMain>";
	public Context MainContext;
	
	/**
	 * Static and starts null; LoadLogoData, DoGame and PutText pass it on as it is, so it must
	 * hold the current GL10 before they run.
	 */
	public static GL10 gl = null;
	
	/**게임 모드 커맨드 변수*/
	public int GameMode;
	
	public int FadeMode = 0;
	
	public void DebugLog(String szLog)
	{
		Log.v(DEBUG_TAG, DEBUG_TAG2+"\ufffd\ufffd" +szLog );
	}
	
	public int GameType = 0;
	
	public int InAppType = 0;
	
	public static int GOOGLE = 0;
	
	/**
	 * Both balances start at m_iGIJUN and the getters subtract it, so a new instance reports 0
	 * even though the stored fields are not 0; AddMyCoin and AddMyElt change the stored value with
	 * no range check.
	 */
	public int m_iMyCoin = MainActivity.m_iGIJUN;
	public int m_iMyElt = MainActivity.m_iGIJUN;
	
	public int GetMyCoin(){
		return m_iMyCoin -  MainActivity.m_iGIJUN;
	}
	
	public int GetMyElt(){
		return m_iMyElt - MainActivity.m_iGIJUN;
	}
	
	public void AddMyCoin(int icoin){
		m_iMyCoin += icoin;
	}
	
	public void AddMyElt(int ielt){
		m_iMyElt += ielt;
	}
	
	Random rnd = new Random();
	/**
	 * Gives a value from 0 to iValue-1; nextInt throws IllegalArgumentException if iValue is not
	 * positive.
	 */
	int random(int iValue)
	{
		return rnd.nextInt(iValue);
	}
	
	/**
	 * Field initializers run before this body, so xx and yy are already allocated here even though
	 * they are declared further down; both timestamps start equal.
	 */
	public GameMain(Context context)
	{
		MainContext = context;
		
		oldtime = System.currentTimeMillis();
		nowtime = System.currentTimeMillis();
		
		int i;
		for(i=0;i<xx.length;i++){
			xx[i] = random(ArixAPI.Get().AppResX);
			yy[i] = random(ArixAPI.Get().AppResY);
		}		
	}
	
	public int m_iFlashCount = 0;
	public int m_iFlashCount2 = 0;
	
	float m_fAlpha = 0.0f;
	
	/**
	 * -1 means no load is pending; any other value is a code that CheckLoadGame acts on.
	 */
	public int m_iLoadType = -1;
	/**페이드 시작 전 대기 타이머*/
	long m_lDelay;
	
	public Font font = new Font();
	
	/**
	 * -1 means no overlay, 1 and 2 mean a fade is running, 11 and 12 mean a fade has finished, and
	 * 13 and 14 are intro steps set by UpdateGame.
	 */
	int m_iFadeFlag = -1;
	float m_fBlackAlpha = 0.0f;
	/**
	 * Mode 1 fades toward black from alpha 0, and mode 2 fades out of black from alpha 1; any
	 * other value sets the flag and leaves the alpha as it was. At 0.01 per frame each fade takes
	 * about 100 frames.
	 */
	public void InitFade(int ifade)
	{
		m_iFadeFlag = ifade;
		if( ifade == 1 )
			m_fBlackAlpha = 0.0f;
		if( ifade == 2 )
			m_fBlackAlpha = 1.0f;
	}

	/**로고用*/
	public void LoadLogoData()
	{
		Rsc.Get().Initialize(gl, MainContext);		
		MissileManager.GetInstance().InitMissile(gl, MainContext);
		SoundManager.getInstance().InitSound();
		// With Fade at 0 and FadeMode 1, UpdateGame fades the logo in, then out, and then requests
		// the title load.
		FadeMode = 1;
		ArixAPI.Get().Fade = 0.0f;
		GameMode = 0;
	}

	/**메뉴로가서 리소스 로드*/
	public void LoadMainRsc() 
	{
		// Clears the request so that later CheckLoadGame calls do not run this load again.
		m_iLoadType = -1;
		SpriteManager.Get().Release();						
		EffectManager.Get().InitSpr();
		BackGround.Get().Initialize();
		EnemyManager.Get().Release();
	}
	/**메인메뉴로 가기*/
	public void LoadMainData()
	{
		m_iLoadType = -1;
		InitFade(2);
		GameMode = 1;
	}
	
	public void LoadTitle()
	{
		m_iTitleMenu = 0;
		m_iLoadType = -1;
		m_fAlpha = 0.0f;
		GameMode = AEConst.GAMESTATE_TITLE;
	}

	/**타이틀메뉴버튼*/
	Button m_pStartBt = new Button(-1,-1,400,135,R.string.title_game_start,32,1.0f);
	Button m_pShopBt = new Button(-1,-1,400,205,R.string.title_shop,32,1.0f);
	Button m_pOrganizedBt = new Button(-1,-1,400,275,R.string.title_organized,32,1.0f);
	Button m_pOptionBt = new Button(-1,-1,400,345,R.string.title_option,32,1.0f);
	
	Button m_pMusicOnButton = new Button(-1,-1,400,205,R.string.title_music,32,1.0f);
	Button m_pSoundOnButton = new Button(-1,-1,400,275,R.string.title_sound,32,1.0f);
	Button m_pbBackButtonText = new Button(-1,-1,400,345,R.string.title_back,32,1.0f);
	public Button m_pBackButton = new Button(R.drawable.backbutton,R.drawable.backbutton,10,10,-1,0,1.0f);
	/**로드할것을 지정함(메뉴의 경우 코드,상점의 경우 코드넣으면 됨)*/
	public void InitLoadGame(int itype)
	{
		// Only records the request; the new screen is set up when CheckLoadGame next runs.
		SpriteManager.Get().Release();
		m_iLoadType = itype;	
	}
	//70으로 가면 worldmap임
	/**m_iLoadType에 따라 해당 화면을 로드한다*/ 
	public void CheckLoadGame()
	{
		// The branches for 1, 5, 21 and the title clear m_iLoadType, either here or in the method
		// they call; the other codes leave it set.
		switch(m_iLoadType)
		{
		case -1:
			break;
		case 1:
			LoadMainData();
			break;
		case 5:
			LoadMainRsc();
			break;
		case 20:
			TitleEvent.Get().InitEventTitle();
			break;
		case 21:
			m_iLoadType = -1;
			m_iFadeFlag = 12;
			// InitFade(2) replaces the flag with 2; when the fade out of black ends, the flag
			// becomes 12, and mode 21 in UpdateGame waits for that value.
			InitFade(2);
			GameMode = 21;
			break;
		case AEConst.GAMESTATE_TITLE:	//타이틀메뉴
			MusicPlayer.getInstance().BgmPlay(R.raw.title);
			LoadTitle();
			break;
		case AEConst.GAMESTATE_STAGE_SELECT:
			MusicPlayer.getInstance().BgmPlay(R.raw.worldmap);
			StageSelect.Get().InitStageSelect();
			break;
		case AEConst.GAMESTATE_GAME:
			EffectManager.Get().InitSpr();
			Game.Get().LoadRsc();
			Game.Get().InitGame();
			break;
		}
	}
	
	static private int MAX_SPR = 100;
	private float[] xx = new float[MAX_SPR];
	private float[] yy = new float[MAX_SPR];

	public long oldtime,nowtime;
	
	public void UpdateGame() 
	{	
		// Post-increment: the counter runs 1..31 and then wraps to 0, a 32-frame cycle, so the
		// test m_iFlashCount < 15 in DrawTitle is true on 15 of every 32 frames; the second
		// counter cycles through 0..7.
		if( m_iFlashCount++ > 30 )
			m_iFlashCount = 0;	
		
		if( m_iFlashCount2++ > 6 )
			m_iFlashCount2 = 0;	
		
		switch( GameMode ) 
		{
		case 1:
			Key.Get().ProcKeyAlpha();
			player.Get().Proc();
			BackGround.Get().ProcBackGround();
			EnemyManager.Get().Proc();
			EffectManager.Get().Proc();
			break;
		case 20:	//타이틀대기부분을 출력하는곳 어플로 따지면 첫화면
			TitleEvent.Get().ProcEventTitle();
			break;
		case 21:	//인트로부분
			// Intro sequence: 12 queues load 5 and starts a 1500 ms wait as 13; then InitFade(1)
			// sets the flag to 1, so it runs once; when the fade to black ends, 11 queues load 1,
			// whose LoadMainData switches to mode 1.
			if( m_iFadeFlag == 12 )
			{
				InitLoadGame(5);
				m_lDelay = System.currentTimeMillis();
				m_iFadeFlag = 13;
			}
			if( m_iFadeFlag == 13 )
			{
				long lTemp = System.currentTimeMillis();
				if( lTemp - m_lDelay > 1500 )
				{
					InitFade(1);
				}
			}
			if( m_iFadeFlag == 11 )
			{
				m_iFadeFlag = 14;
				InitLoadGame(1);
			}
			break;
		case AEConst.GAMESTATE_TITLE:	//타이틀 부분
			ProcTitle();
			break;
		case AEConst.GAMESTATE_STAGE_SELECT:	//월드맵에서 스테이지를 고르는 부분
			StageSelect.Get().ProcWorldMap();
			break;
		case AEConst.GAMESTATE_GAME:	//실제 게임 돌아가고 있는 부분
			Game.Get().ProcGame();
			break;
		case AEConst.GAMESTATE_SHOP:	//상점
			Shop.Get().ProcShop();
			break;
		case AEConst.GAMESTATE_ORGANIZED:	//편성
			Organized.Get().ProcOrganized();
			break;
		}
		
		// FadeMode 0 raises Fade by 0.04 per frame, reaching 1 in about 25 frames, and holds it
		// there.
		if( FadeMode == 0)
		{
			ArixAPI.Get().Fade += 0.04f;
			if( ArixAPI.Get().Fade > 1.0f ) {
				ArixAPI.Get().Fade = 1.0f;
			}
		} 
		else if( FadeMode == 1 )		
		{
			// The exact test works because the clamp below stores exactly 1.0f; Fade then holds at
			// 1 for one frame before FadeMode 2 starts lowering it.
			if( ArixAPI.Get().Fade == 1.0f )
				FadeMode = 2;
			else
			{
				ArixAPI.Get().Fade += 0.01f;
				if( ArixAPI.Get().Fade > 1.0f ) {
					ArixAPI.Get().Fade = 1.0f;
				}					
			}			
		} 
		else if( FadeMode == 2 )
		{
			ArixAPI.Get().Fade -= 0.01f;
			if( ArixAPI.Get().Fade < 0.0f )
			{
				// Setting -1 stops all further Fade steps, so the title request below is made only
				// once.
				FadeMode = -1;
				InitLoadGame(AEConst.GAMESTATE_TITLE);
			}			
		}
		
		// This runs after the mode switch, so an end state set here (11 or 12) is seen by mode 21
		// on the next frame.
		if( m_iFadeFlag == 1 )
		{
			m_fBlackAlpha += 0.01f;
			if( m_fBlackAlpha >= 1.0f )
			{
				m_iFadeFlag = 11;
				m_fBlackAlpha = 1.0f;
			}
		}
		else if( m_iFadeFlag == 2 )
		{
			m_fBlackAlpha -= 0.01f;
			if( m_fBlackAlpha <= 0.0f )
			{
				m_fBlackAlpha = 0.0f;
				m_iFadeFlag = 12;
			}
		}
	}
	
	public long TextViewCnt = 0;
	private long m_lTextKey_Info = 0;
	private long m_Tkey = 0;
	public void DoGame() 
	{
		nowtime = System.currentTimeMillis();
		long TimePassed = nowtime-oldtime;
		oldtime=nowtime;
		
		switch( GameMode ) 
		{
		case 0:
			Rsc.Get().m_pLogo.PUT_CENTER(gl, 400, 240, ArixAPI.Get().Fade);			
			break;
		case 1:	//메인게임
			BackGround.Get().DrawBackGround();
			int ii;
			/**플레이어와 적의 그림자를 그린 뒤 본체를 그린다*/
			for(ii=6;ii<19;ii++)
			{
				player.Get().DrawShadow(gl,ii);
				EnemyManager.Get().DrawShadow(ii);
			}
			for(ii=6;ii<19;ii++)
			{
				player.Get().Draw(gl,ii);	
				EnemyManager.Get().Draw(ii);
			}			
			
			EffectManager.Get().Draw();		
				
			Key.Get().PutKey(gl);			
			
			break;
		case 20:
			TitleEvent.Get().DrawEventTitle();
			break;
		case AEConst.GAMESTATE_TITLE:
			DrawTitle();
			break;	
		case AEConst.GAMESTATE_STAGE_SELECT:	//월드맵 출력
			StageSelect.Get().DrawWorldMap();
			break;
		case AEConst.GAMESTATE_GAME:
			Game.Get().DrawGame();
			break;
		case AEConst.GAMESTATE_SHOP:
			Shop.Get().DrawShop();
			break;
		case AEConst.GAMESTATE_ORGANIZED:
			Organized.Get().DrawOrganized();
			break;			
		}
		
		// Drawn after the screen, so the overlay covers it at m_fBlackAlpha; after a fade to black
		// ends, the flag stays at 11 and the overlay keeps being drawn.
		if( m_iFadeFlag != -1 )
			Rsc.Get().m_pBlack.PUT_ALPHA(gl, 0,0,m_fBlackAlpha);
		
		font.BeginFont();

		
		
		font.EndFont();
	
	}
	/**텍스트출력*/
	public void PutText(int x, int y, String szText, int size, boolean bCenter, boolean bOutLine)
	{
		
		// The outline is the text drawn in black at offsets of one pixel left, right, up and down,
		// with the final copy drawn over it. Centered text is raised by half its size: size 32 at
		// y 205 draws at 189.
		if( bCenter )
		{
			int iyy = size / 2;
			if( bOutLine )
			{
				font.DrawFontCenter(gl, x-1, y-iyy, 0.0f, 0.0f, 0.0f, size, szText);
				font.DrawFontCenter(gl, x+1, y-iyy, 0.0f, 0.0f, 0.0f, size, szText);
				font.DrawFontCenter(gl, x, y-1-iyy, 0.0f, 0.0f, 0.0f, size, szText);
				font.DrawFontCenter(gl, x, y+1-iyy, 0.0f, 0.0f, 0.0f, size, szText);
			}
			font.DrawFontCenter(gl, x, y-iyy, 1.0f, 1.0f, 1.0f, size, szText);
		}
				
		else
		{
			if( bOutLine )
			{
				font.DrawColorFont(gl, x-1, y, 0.0f, 0.0f, 0.0f, size, szText);
				font.DrawColorFont(gl, x+1, y, 0.0f, 0.0f, 0.0f, size, szText);
				font.DrawColorFont(gl, x, y-1, 0.0f, 0.0f, 0.0f, size, szText);
				font.DrawColorFont(gl, x, y+1, 0.0f, 0.0f, 0.0f, size, szText);
			}
			font.DrawFont(gl, x, y, size, szText);
		}
		
		
	}
	
	int m_iTitleMenu = 0;
	/**
	 * m_iTitleMenu is 0 while waiting for a touch, 1 for the main menu and 2 for options. The
	 * blocks are separate ifs, so a state set by one block is handled by the next block in the
	 * same call.
	 */
	void ProcTitle()
	{
		m_fAlpha += 0.01f;
		if( m_fAlpha >= 1.0f )
			m_fAlpha = 1.0f;
		
		if( m_iTitleMenu == 0 ) 
		{
			// The area is the full app resolution, so a touch anywhere leaves the wait state.
			if( Key.Get().mouse_button(0, 0, ArixAPI.Get().AppResX, ArixAPI.Get().AppResY ) )
			{
				m_iTitleMenu = 1;
			}
		}
		
		/**m_ipBut~의 리턴값은 해당 클릭시 true를 리턴하는 형식*/
		if( m_iTitleMenu == 1 ) 
		{
			if( m_pStartBt.ProcButtonCenter(-1,-1)) 
				InitLoadGame(AEConst.GAMESTATE_STAGE_SELECT);
			if( m_pShopBt.ProcButtonCenter(-1,-1)) 
				Shop.Get().InitShop();
			if( m_pOrganizedBt.ProcButtonCenter(-1,-1)) 
				Organized.Get().InitOrganized();
			if( m_pOptionBt.ProcButtonCenter(-1,-1)) 
				m_iTitleMenu = 2;
		}
		
		if( m_iTitleMenu == 2 )
		{
			
			// The extra rectangle spans 250 to 550 across and 185 to 225 down, around the label
			// drawn centered at 400,205; the sound toggle uses the band 255 to 295 around its
			// label at y 275.
			if( m_pMusicOnButton.ProcButtonCenter(-1,-1) || Key.Get().mouse_button( 250, 185, 550, 225 ) )
			{
				
				// 음악 켜기/끄기
				if( MusicPlayer.getInstance().g_iBGM == 1 )
				{
					MusicPlayer.getInstance().g_iBGM = 0;
					MusicPlayer.getInstance().BgmStop();
					MainActivity.SendHandler(17, "off");
				}
				else
				{
					MusicPlayer.getInstance().g_iBGM = 1;
					// A stored track resumes only when m_iSaveBGM is above -1.
					if( MusicPlayer.getInstance().m_iSaveBGM > -1 )
						MusicPlayer.getInstance().BgmPlay(MusicPlayer.getInstance().m_iSaveBGM);
					MainActivity.SendHandler(17, "on");
				}
			}
			
			if( m_pSoundOnButton.ProcButtonCenter(-1,-1) || Key.Get().mouse_button( 250, 255, 550, 295 ) )
			{		
				
				if( SoundManager.getInstance().g_iSOUNDFLAG == 1 )
				{
					SoundManager.getInstance().g_iSOUNDFLAG = 0;
					MainActivity.SendHandler(18, "off");
				}
				else
				{
					SoundManager.getInstance().g_iSOUNDFLAG = 1;
					MainActivity.SendHandler(18, "on");
				}
			}
			
			// 돌아가기
			if( m_pbBackButtonText.ProcButtonCenter(-1,-1))	 
				m_iTitleMenu = 1;
		}
	}
	
	
	void DrawTitle()
	{
		// The title image uses m_fAlpha, which ProcTitle raises by 0.01 per frame up to 1.
		DrawManager.Get().DrawFull(0, 0, R.drawable.title_back, 1.0f);
		DrawManager.Get().DrawCenter(400, 200, R.drawable.title, m_fAlpha);
		if( m_iTitleMenu == 0 )
		{
			if( m_iFlashCount < 15 )
				PutText(400,400,"Touch Screen",20,true,true);
		}
					
		if( m_iTitleMenu == 1 )
		{
			DrawManager.Get().DrawFull(0, 0, R.drawable.black, 0.7f);
			m_pStartBt.DrawButtonCenter(-1,-1);
			m_pShopBt.DrawButtonCenter(-1,-1);
			m_pOrganizedBt.DrawButtonCenter(-1, -1);
			m_pOptionBt.DrawButtonCenter(-1, -1);
			
		}
		if( m_iTitleMenu == 2 )
		{
			DrawManager.Get().DrawFull(0, 0, R.drawable.black, 0.7f);
            
			// The options screen draws text labels built from the name plus on or off for the
			// current flag, instead of the music and sound buttons themselves.
			if( MusicPlayer.getInstance().g_iBGM == 1 )
			{
				PutText(400,205, MainActivity.GetString(R.string.title_music)+" "+MainActivity.GetString(R.string.title_on),32,true,true);
			}
			else
			{
				PutText(400,205, MainActivity.GetString(R.string.title_music)+" "+MainActivity.GetString(R.string.title_off),32,true,true);
			}
			if( SoundManager.getInstance().g_iSOUNDFLAG == 1 )
			{
				PutText(400,275, MainActivity.GetString(R.string.title_sound)+" "+MainActivity.GetString(R.string.title_on),32,true,true);
			}
			else
			{
				PutText(400,275, MainActivity.GetString(R.string.title_sound)+" "+MainActivity.GetString(R.string.title_off),32,true,true);
			}
			m_pbBackButtonText.DrawButtonCenter(-1,-1);
		}
		PutText(400,450,"ARIX TEAM 2014",26,true,true);
		
	}
	public void DrawCoin(int x, int y)
	{
		// Shows the balance with the m_iGIJUN offset removed, so a new game displays 0.
		PutText(x, y, GetMyCoin()+"",20,false,true);
	}
	public void DrawElt(int x, int y)
	{
		PutText(x, y, GetMyElt()+"",20,false,true);
	}
	
	
}
