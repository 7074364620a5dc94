/*
 * Registry of SprMgr sets keyed by an integer type, kept in a list and searched linearly. Both
 * getters return the set if it is registered; otherwise they register one and return null, so
 * callers see null on the first request and must handle it. GetSpr_Cnt's path also loads textures
 * from AEConst's start and count tables, while GetSpr's path registers an empty set.
 */
package com.dortavia.mfd;

import java.util.ArrayList;

public class SpriteManager
{
	private static SpriteManager m_Instance = new SpriteManager();

    public static SpriteManager Get()
    {
        return (m_Instance);
    }
	
	ArrayList<SprMgr> _SpriteList = new ArrayList<SprMgr>();
	
    /**
     * Releases every set's textures and then empties the registry, so the next request starts
     * over.
     */
    public void Release()
    {
		if( !_SpriteList.isEmpty() )
		{
            for( int i = 0; i < _SpriteList.size(); i++ )
            {
                SprMgr pObject = _SpriteList.get( i );
				if(pObject != null)
				{
					pObject.Release();
				}
            }
            _SpriteList.clear();
		}
	}
	
	public SprMgr GetSpr(int iType)
	{
		for(int ii = 0; ii < _SpriteList.size(); ii++ )
        {
            SprMgr pObject = _SpriteList.get( ii );
			if(pObject.m_iType == iType)
			{
				return pObject;
			}
        }
		
		AddSpr(iType);
		return null;
	}
	
	/**
	 * Does nothing if the type already exists, which keeps one set per type.
	 */
	public void AddSpr(int iType)
	{
		for(int ii = 0; ii < _SpriteList.size(); ii++ )
        {
            SprMgr pObject = _SpriteList.get( ii );
			if(pObject.m_iType == iType)
			{
				return;
			}
        }
        
        SprMgr pObject = new SprMgr();
        pObject.m_iType = iType;
        
        _SpriteList.add(pObject);
	}
	
	public SprMgr GetSpr_Cnt(int iType)
	{
		for(int ii = 0; ii < _SpriteList.size(); ii++ )
        {
            SprMgr pObject = _SpriteList.get( ii );
			if(pObject.m_iType == iType)
			{
				return pObject;
			}
        }
		
		AddSpr_Cnt(iType);
		return null;
	}
	
	public void AddSpr_Cnt(int iType)
	{
		for(int ii = 0; ii < _SpriteList.size(); ii++ )
        {
            SprMgr pObject = _SpriteList.get( ii );
			if(pObject.m_iType == iType)
			{
				return;
			}
        }
        
        SprMgr pObject = new SprMgr();
        pObject.m_iType = iType;
        
        	pObject.InitSprite(GameMain.gl,MainActivity.mContext,AEConst.m_iStartSpr[iType],AEConst.m_iCountSpr[iType]);
        _SpriteList.add(pObject);
	}
}
