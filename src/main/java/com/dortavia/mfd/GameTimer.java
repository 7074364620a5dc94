package com.dortavia.mfd;

public class GameTimer
{
	private GameTimer()
	{
	}
	private static GameTimer m_Instance = new GameTimer();
	/**
	 * The instance is created when the class loads, and all callers share it.
	 */
	public static GameTimer GetInstance() { return m_Instance; }
	
	private long m_lPrevFrameTime;	// 이전 프레임 시간
	private long m_lNowTime		= 0;	// 현재 프레임의 시간
	private long m_lDeltaTime	= 0; // 처리시간
	private int m_iFPS			= 0; // FPS 출력을 위한 변수들
	private int m_iPrevFPS		= 0;
	private long m_lPrevTime = System.currentTimeMillis();
	
	/**
	 * Call once per frame. If Init has not run, m_lNowTime starts at 0 and the first delta is the
	 * whole current epoch time.
	 */
	public void Update() 
	{		
		//처리시간을 출력 하기 위해 필요
		//이전 프레임 시간에 현재 프레임 시간을 넣어준다.
		m_lPrevFrameTime = m_lNowTime;
		//현재시간 변경
		m_lNowTime = System.currentTimeMillis();
		//현재까지 누적된 FPS
		m_iPrevFPS++;
		//이번 프레임에 걸린 시간을 출력하기 위해
		//현재 프레임 시간에 이전 프레임 시간을 뺀다
		m_lDeltaTime = m_lNowTime - m_lPrevFrameTime;
		
		//FPS가 1초당 한번 출력되면 되므로
		//시간 체크를 한다
		TimeCheck();
	}
	
	//FPS를 구해서 얻어간다
	public int GetFPS()
	{	return m_iFPS;	}
	
	//델타 타임을 얻어간다
	public long GetDeltaTime()
	{	return m_lDeltaTime;	}
	
	/**
	 * After 1000 ms, FPS becomes the number of Update calls since the last reset, so 58 calls
	 * gives 58. The window restarts from the current time, so each one lasts at least a second.
	 */
	private void TimeCheck()
	{
		//TimeCheck()을 호출하는 시간이
		// 도합 1초가 지났을 경우
		//FPS가 1초 한번 출력되도록 설정
		if( m_lPrevTime <= (m_lNowTime - 1000))
		{
			 //FPS 계산
			 m_iFPS = m_iPrevFPS;
			 //누적치 초기화
			 m_iPrevFPS = 0;
			 //시간 초기화
			 m_lPrevTime = System.currentTimeMillis();
		}
	}
	
	/**시작전 초기화*/
	public void Init()
	{
		m_iFPS = 0;
		m_iPrevFPS = 0;
		m_lPrevTime = System.currentTimeMillis();
		m_lPrevTime = System.currentTimeMillis();
		m_lNowTime = System.currentTimeMillis();
		m_lPrevFrameTime = System.currentTimeMillis();
		m_lDeltaTime = 0;
	}
	
	
	long m_dwOldTime;
	long m_lElapsedTime;		//누적 경과 시간
	long m_lMillisecPerFrame;	//프레임당 밀리초
	public void InitFrame(long lFramesPerSec)
	{
		m_lElapsedTime = 0;
		m_dwOldTime = System.currentTimeMillis();
		// Integer division, so 30 fps gives 33 ms. A value of 0 throws ArithmeticException.
		m_lMillisecPerFrame = 1000L / lFramesPerSec;
	}
	public boolean UpdateTime()	//현재 시간 업데이트
	{
		long getTime = System.currentTimeMillis();
		m_lElapsedTime += (getTime - m_dwOldTime);
		m_dwOldTime = getTime;
		
		return true;
	}
	
	public boolean Frame()
	{
		UpdateTime();
		
		// Within this class only InitFrame resets m_lElapsedTime. Once it reaches the budget, this
		// stays false until InitFrame runs again.
		return (m_lElapsedTime < m_lMillisecPerFrame);		
	}
	
	long m_LoadingDelay;
	public void InitLoadingDelay()
	{
		m_LoadingDelay = System.currentTimeMillis();
	}
	public boolean CheckLoadingDelay()
	{
		long nowTime = System.currentTimeMillis();
		// True once at least 10 ms have passed since InitLoadingDelay.
		if( nowTime-m_LoadingDelay >= 10)
			return true;
		
		return false;
	}
}
