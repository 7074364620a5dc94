/*
 * Owns the live missiles and the per-type animation and sprite tables; only one type exists.
 * AddMissile creates a missile, and ProcMissile and DrawMissile advance and draw the list each
 * frame. Missile.Init copies m_pAni[itype], so InitMissile must run before the first AddMissile.
 */
package com.dortavia.mfd;

import android.content.Context;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * 미사일 관리자
 *
 */
public class MissileManager {   
	private static MissileManager m_Instance = new MissileManager();; 
	
	ArrayList<Missile> _MissileList = new ArrayList<Missile>();		//미사일이 들어갈 곳.

	AniMgr m_pAni[] = new AniMgr[1];
	SprMgr m_pSpr[] = new SprMgr[1];

	public static MissileManager GetInstance()
	{
		return m_Instance;
	} 
	
	//미사일 매니저 초기화
	void InitMissile(GL10 gl, Context mContext)
	{
		
		//Missile 애니 로드
		m_pAni[0] = new AniMgr();
		m_pAni[0].AniLoad("normalshot.ani");
		m_pSpr[0] = new SprMgr();
		
	}
	
	void Release()
	{
		if(_MissileList.isEmpty() != true)
		{
			for(int ii =0; ii < 1; ii++)
			{
				m_pAni[ii].Release(); 
				m_pSpr[ii].Release();
			}
			
			_MissileList.clear();
		}
		
	}
	
	void AddMissile(float x, float y, int itype, float gx, float gy)
	{
		Missile pObject = new Missile();
	 	pObject.Init(x,y,itype,gx,gy);
	 	_MissileList.add(pObject);
	}
	
	void ProcMissile()
	{
		Missile pObject;
		
		if(_MissileList.isEmpty() != true)
		{
			for(int i = 0; i < _MissileList.size(); i++)
			{
				pObject = _MissileList.get(i);
				
				// A dead missile is removed and the loop ends there. Each call removes at most
				// one, and later missiles wait until the next call to be advanced.
				if(pObject.m_bLife == false)
				{
					_MissileList.remove(i);
					break;
				}
				
				pObject.ProcMissile();
			}
		}
		
		return;
	}
	
	void CheckEnemy()
	{
		if(_MissileList.isEmpty() != true)
		{
			for(int i = 0; i < _MissileList.size(); i++)
			{
				Missile pObject = _MissileList.get(i);
				
				if(pObject.m_bLife==true)
				{
					pObject.CheckEnemy();
				}
			}
		}
	}
	
	void DrawMissile(GL10 gl)
	{
		Missile pObject;
		
		if(_MissileList.isEmpty() != true)
		{
			for(int i = 0; i < _MissileList.size(); i++)
			{
				pObject = _MissileList.get(i);
				pObject.DrawMissile(gl);
			}
		}
	}
}
