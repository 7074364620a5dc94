/*
 * Runs the world-map stage selection screen. InitStageSelect loads the marker animation, places
 * the marker on the current stage and switches the game mode. Each frame, ProcWorldMap handles the
 * start, back and stage taps, and DrawWorldMap draws the map, red lines between unlocked stages,
 * their points and the marker. Stage positions are map coordinates shifted by the drag offset.
 */
package com.dortavia.mfd;

public class StageSelect
{
	private static StageSelect m_Instance = new StageSelect();

    public static StageSelect Get()
    {
        return (m_Instance);
    }
	
	public int		initx = 0;
	public int		inity = 0;
	public int		m_iDragX = 400;
    public int		m_iDragY = 240;
	int		m_iPointX = 536;
	int		m_iPointY = 272;
	
	/**
	 * Map coordinates for each stage by index; both arrays must have the same length, which sets
	 * MAX_STAGE.
	 */
	int		m_iStageX[] = {536,577,486,447,487,571,527,374,289,251,200,177,173,122,100,106,91,140,153,204,202,138,202,296,305,333,394,424,572,691,821,897,990,1103,1034,960,997,1080,1139,1168,1080,1095,672,592,250};
	int		m_iStageY[] = {272,280,296,351,397,421,492,328,278,306,349,406,503,361,293,217,187,199,240,253,206,152,138,97,148,217,249,133,144,144,129,139,147,194,279,233,337,394,417,471,455,551,571,557,465};
	int		m_iStage = 0;
	/**
	 * Number of selectable stages, counted from index 0.
	 */
	int		m_iStageClear = 1;
	int		MAX_STAGE = m_iStageX.length;
	
	AniMgr	m_pPoint = new AniMgr(); // sprite 타입39
	Button	m_pStartBt = new Button(R.drawable.start_bt,R.drawable.start_bt,690,416,-1,0,1.0f);
	
	void InitStageSelect()
	{
		m_iDragX = 505;
    	m_iDragY = 287;
		
		m_pPoint.AniLoad("point.ani");
		
    	m_iPointX = m_iStageX[m_iStage];
		m_iPointY = m_iStageY[m_iStage];
		
    	MainActivity.gMain.m_iLoadType = -1;
		MainActivity.gMain.GameMode = AEConst.GAMESTATE_STAGE_SELECT;
	}
	void ProcWorldMap()
	{
		m_pPoint._Ani(0);
		
        if(m_pStartBt.ProcButton(-1,-1))
		{
			MainActivity.gMain.InitLoadGame(AEConst.GAMESTATE_GAME);
		}
		
		// 스테이지 좌표는 월드맵 중심(628,325) 기준
		for(int ii = 0;ii < m_iStageClear;ii++)
		{
			// Screen position is the drag offset minus (628 - stage coordinate): with drag 505,
			// 287, stage 0 lands at 413, 234, giving a 30-pixel tap box from 398, 219 to 428, 249.
			if(Key.Get().mouse_button(m_iDragX-(628-m_iStageX[ii])-15, m_iDragY-(325-m_iStageY[ii])-15, m_iDragX-(628-m_iStageX[ii])+15, m_iDragY-(325-m_iStageY[ii])+ 15))
			{
				m_iStage = ii;
				m_iPointX = m_iStageX[m_iStage];
				m_iPointY = m_iStageY[m_iStage];
			}
		}
		
		// 뒤로 버튼
        if(MainActivity.gMain.m_pBackButton.ProcButton(-1,-1))
		{
			MainActivity.gMain.InitLoadGame(AEConst.GAMESTATE_TITLE);
		}
	}
	
	void DrawWorldMap()
	{
		DrawManager.Get().DrawCenter(m_iDragX,m_iDragY,R.drawable.worldmap,1.0f);
		
		int ii;
		
		if(m_iStageClear > 1)
		{
			// Joins each unlocked stage to the next one, so two unlocked stages draw one line.
			for(ii = 0;ii < m_iStageClear -1;ii++)
			{
				ArixAPI.Get().DrawLine(GameMain.gl,
				m_iDragX-(628-m_iStageX[ii]),
				m_iDragY-(325-m_iStageY[ii]),
				m_iDragX-(628-m_iStageX[ii+1]),
				m_iDragY-(325-m_iStageY[ii+1]),
				1.0f,0.0f,0.0f,1.0f,2.0f);
			}
		}
		
		for(ii = 0;ii < m_iStageClear;ii++)
		{
			DrawManager.Get().DrawCenter(
			m_iDragX-(628-m_iStageX[ii]),
			m_iDragY-(325-m_iStageY[ii]),
			R.drawable.point,1.0f);
		}
		m_pPoint._Put(GameMain.gl,m_iDragX-(628-m_iPointX),m_iDragY-(325-m_iPointY),1,SpriteManager.Get().GetSpr_Cnt(AEConst.SPRMGR_POINT));
		
		m_pStartBt.DrawButton(-1,-1);
		MainActivity.gMain.m_pBackButton.DrawButton(-1,-1);
	}
}
