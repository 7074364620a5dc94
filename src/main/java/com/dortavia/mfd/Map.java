/*
 * Holds the stage layout as a single shared instance. m_iMAP stores one background image id per
 * 800x480 screen, indexed [screen column][screen row]. m_iATT is a grid of 32-pixel cells that
 * Crack reads. SetMap clears both grids, lays out the backgrounds for a stage and sets the world
 * size. AutoCamera turns a camera position into a screen index plus scroll offset. DrawMap and
 * DrawMiniMap then draw from that state.
 */
package com.dortavia.mfd;

public class Map {
	private static Map m_Instance = new Map();
	
	int		m_iATT[][] = new int[500][100];	
	int		m_iMAP[][] = new int[500][100];	
	int		m_iTX;
	int		m_iTY;
	
	int		m_iSEGX;
	int		m_iSEGY;
	int		m_iScrollX;
	int		m_iScrollY;
	
	public int		m_iMONX;
	public int		m_iMONY;
	
	int m_iSEGX2;
	int m_iSEGY2;
	int m_iScrollX2;
	int m_iScrollY2;
	
    int MAX_X;
    int MAX_Y;
    
    int m_iDragX;
    int m_iDragY;
    
    int initx;
    int inity;
	
	public static Map Get()
	{
		return m_Instance;
	} 
	
	public Map()
	{
		m_iSEGX = 0; m_iSEGY = 0;
		m_iScrollX = 0; m_iScrollY = 0;
		
		m_iMONX = 0; m_iMONY = 0;
		
		m_iSEGX2 = 0; m_iSEGY2 = 0;
		m_iScrollX2 = 0; m_iScrollY2 = 0;
	}
	
	void InitMAP()
	{
		for(int i = 0; i < 500; i++)
			for(int j = 0; j < 100; j++)
				m_iMAP[i][j] = 0;
	}
	
	void InitATT()
	{
		for(int i = 0; i<500; i++) 
			for(int j=0; j<100; j++) m_iATT[i][j] = 0;
	}
	
	
	void AutoCamera (float x, float y)
	{
		if(x<0) x=0;
		if(y<0) y=0;
		if(x>MAX_X) x=MAX_X;
		if(y>MAX_Y) y=MAX_Y;

		// Example: x=1000 gives screen 1 with scroll 200, and m_iMONX comes back to 1000.
		int xx = (int)x / 800;
		int yy = (int)y / 480;

		m_iSEGX = xx;
		m_iSEGY = yy;
		
		
		m_iScrollX = (int)x % 800;
		m_iScrollY = (int)y % 480;
		
		
		m_iMONX = m_iSEGX*800+m_iScrollX;
		m_iMONY = m_iSEGY*480+m_iScrollY;
	}
	
	
	void DrawMap()
	{
		int MX, MY;
		
		MX = 0; 
		MY = 0;  
		
		// Draws one row and two columns, since a view scrolled sideways can overlap two 800-wide
		// screens.
		for(int i = m_iSEGY; i < m_iSEGY+1; i++)
		{
			for(int j = m_iSEGX; j < m_iSEGX+2; j++)
			{
				if(m_iMAP[j][i]!=0)
				{	
				DrawManager.Get().Draw(MX-m_iScrollX, MY-m_iScrollY, m_iMAP[j][i], 1.0f);	
				}
				MX+=800;
			}
			
			MX = 0;
			MY+=480;
		}
		
	}
	
	void DrawMiniMap()
	{
		// The minimap is drawn at 1/8 scale and centred on x=400. MAX_X=1600 gives a 200-wide box
		// from 300 to 500.
		int iminix = MAX_X/8;
		int iminiy = MAX_Y/8;
		
		ArixAPI.Get()._DrawBox(GameMain.gl, 400-iminix/2, 100, 400+iminix/2, 100+iminiy, 1, 1, 1, 1, 1);
		
		UserManager.GetInstance().DrawMiniUser();
	}
	
	
	/**
	 * Snaps the position to its 32-pixel cell, storing the cell's top-left in m_iTX/m_iTY. It
	 * returns 1 when the cell column or row is 0 or past the grid; otherwise it reads the
	 * attribute two cells further along each axis.
	 */
	int Crack(float xx, float yy)
	{
		
		if(xx<0) xx=0;
		if(yy<0) yy=0;
		
		
		
		int x = (int)xx/32;
		int y = (int)yy/32;
		
		m_iTX = x*32;
		m_iTY = y*32;
		
		if(x > 0 && x < 500 && y > 0 && y < 100) return m_iATT[x+2][y+2];
		else return 1;

	}
	
	void SetMap(int istage)
	{
		InitMAP();
		InitATT();
		
		// Only the stage's parity matters. Even stages get two st01 screens (1600 wide), and odd
		// stages get three st02 screens (2400 wide).
		switch(istage%2)
		{
		case 0:   
			m_iMAP[0][0] = R.drawable.st01;
			m_iMAP[1][0] = R.drawable.st01;  
			MAX_X = 1600;
			MAX_Y = 480;
			break;
			
		case 1:  
			m_iMAP[0][0] = R.drawable.st02;
			m_iMAP[1][0] = R.drawable.st02;
			m_iMAP[2][0] = R.drawable.st02;
			MAX_X = 2400;
			MAX_Y = 480;
			break;
		}
		
		m_iDragX = 0;
		m_iDragY = 0;
	}
}
