/*
 * Keeps one shared roster of player-side units and enemy units, each a User that AddUser tags with
 * a rising m_iIndex, which every lookup and removal matches on. Each frame, ProcUser drops dead
 * units (enemy deaths also award coins through Game) and advances the living ones. DrawUser and
 * DrawMiniUser then render both lists, enemies first. The two lists are searched linearly, and a
 * missing index just gives null or does nothing.
 */
package com.dortavia.mfd;

import java.util.ArrayList;

public class UserManager
{
	/**
	 * Eagerly built singleton, so every caller shares the same two lists and the same index
	 * counter.
	 */
	private static UserManager m_Instance = new UserManager();
	ArrayList<User> _UserList = new ArrayList<User>();
	ArrayList<User> _EnemyList = new ArrayList<User>();
	/**
	 * Next m_iIndex to hand out; AddUser advances it and Release resets it, so indexes repeat
	 * after a Release.
	 */
	int m_iIndexCounter = 0;
	
	public static UserManager GetInstance()
	{
		return m_Instance;
	}
	void Release()
	{
		// The trailing clear() calls are what guarantee both lists end empty, whatever the indexed
		// loops removed.
		m_iIndexCounter = 0;
		
		for( int k = 0; k < _UserList.size(); ++k )
		{
			_UserList.remove( k );
		}
		_UserList.clear();

		for( int k = 0; k < _EnemyList.size(); ++k )
		{
			_EnemyList.remove( k );
		}
		_EnemyList.clear();
	}
	void Remove( int iIndex )
	{
		// Removes only the first unit whose m_iIndex matches; an unknown index leaves the list
		// unchanged.
		for( int i = 0; i < _UserList.size(); ++i )
		{
			User pObject = _UserList.get( i );
			if( pObject != null )
			{
				if( pObject.m_iIndex == iIndex )
				{
					_UserList.remove( i );
					break;
				}			
			}	
		}
	}
	void RemoveEnemy( int iIndex )
	{
		for( int i = 0; i < _EnemyList.size(); ++i )
		{
			User pObject = _EnemyList.get( i );
			if( pObject != null )
			{
				if( pObject.m_iIndex == iIndex )
				{
					_EnemyList.remove( i );
					break;
				}			
			}	
		}
	}
	
	/**
	 * ilevel must be a valid column of AEConst.m_iHP for cCharacterType, or the HP lookup throws
	 * before anything is added. Users start facing right, enemies left.
	 */
	void AddUser( int cPlayerType, int cCharacterType, int x, int y, int ilevel )
	{
		User pObject = new User();
		pObject.InitUser( cPlayerType, cCharacterType, m_iIndexCounter );
		if( cPlayerType == User._PLAYERTYPE_USER )
			pObject.m_cDir = User._Dir_Right;
		else
			pObject.m_cDir = User._Dir_Left;
		
		pObject.m_fHP = AEConst.m_iHP[cCharacterType][ilevel];
		pObject.m_iLevel = ilevel;
		
		pObject.m_fX = x;
		pObject.m_fY = y;
		
		// The counter goes back to 0 if it reaches Integer.MAX_VALUE, so it never turns negative.
		m_iIndexCounter++;
		if( m_iIndexCounter >= Integer.MAX_VALUE )
			m_iIndexCounter = 0;
		
		if( cPlayerType == User._PLAYERTYPE_USER )
			_UserList.add( pObject );
		else
			_EnemyList.add( pObject );
	}
	
	/**
	 * Linear search by m_iIndex; gives null for an empty list or when no unit matches.
	 */
	User GetUser( int iIndex )
	{
		if( !_UserList.isEmpty() )
		{
			for( int i = 0; i < _UserList.size(); ++i )
			{
				User pObject = _UserList.get( i );
				if( pObject != null )
				{
					if( pObject.m_iIndex == iIndex )
					{
						return pObject;
					}			
				}	
			}
		}
		else
		{
			return null;
		}
		return null;
	}
	User GetEnemy( int iIndex )
	{
		if( !_EnemyList.isEmpty() )
		{
			for( int i = 0; i < _EnemyList.size(); ++i )
			{
				User pObject = _EnemyList.get( i );
				if( pObject != null )
				{
					if( pObject.m_iIndex == iIndex )
					{
						return pObject;
					}			
				}	
			}
		}
		else
		{
			return null;
		}
		return null;
	}
	
	
	
	/**
	 * The argument is ignored; picks the player unit with the largest m_fX. Because fX starts at
	 * 0, units at x <= 0 are never chosen, and if all are there the result is null.
	 */
	User GetOtherUser( int cPlayerType )
	{
				
		if( _UserList.isEmpty() )
			return null;
	
		float fX = 0;
		User pRet = null;
		for( int i = 0; i < _UserList.size(); ++i )
		{
			User pObject = _UserList.get( i );
			if( pObject != null )
			{
				if( fX < pObject.m_fX )
				{
					fX = pObject.m_fX;
					pRet = pObject;
				}
				
			}	
		}
		return pRet;
	}
    
    User GetOtherEnemy( int cPlayerType )
	{
				
		if( _EnemyList.isEmpty() )
			return null;
	
		// Mirror of GetOtherUser: picks the enemy with the smallest m_fX, and only enemies left of
		// Map's MAX_X can win.
		float fX = Map.Get().MAX_X;
		User pRet = null;
		for( int i = 0; i < _EnemyList.size(); ++i )
		{
			User pObject = _EnemyList.get( i );
			if( pObject != null )
			{
				if( fX > pObject.m_fX )
				{
					fX = pObject.m_fX;
					pRet = pObject;
				}
				
			}	
		}
		return pRet;
	}
	void ProcUser()
	{
		for( int i = 0; i < _UserList.size(); ++i )
		{
			User pObject = _UserList.get( i );
			if( pObject != null )
			{
				if( pObject.m_bLife == false )
				{
					// Removing shifts later units down one slot, so i is stepped back to visit the
					// unit that moved into slot i.
					Remove( pObject.m_iIndex );
					--i;
					continue;
				}
				pObject.m_iDamageCount = 0;
				pObject.ProcUser();
				pObject.AIMoveUser( -1, -1 );
				pObject.AIProcUser( -1, -1 );
			}	
		}
		for( int i = 0; i < _EnemyList.size(); ++i )
		{
			User pObject = _EnemyList.get( i );
			if( pObject != null )
			{
				if( pObject.m_bLife == false )
				{
					// The reward uses integer division by (10 - m_iAddEnCoinLevel), so higher
					// levels pay more, e.g. a base of 50 at level 5 gives 50/5 = 10 coins.
					Game.Get().AddNowCoin( AEConst.m_iCoin[pObject.m_cCharacterType]/( 10-Game.Get().m_iAddEnCoinLevel) );
					
					RemoveEnemy( pObject.m_iIndex );
					--i;
					continue;
				}
				// The per-frame damage count is cleared before ProcUser and the AI calls run for
				// this frame.
				pObject.m_iDamageCount = 0;
				pObject.ProcUser();
				pObject.AIMoveEnemy( -1, -1 );
				pObject.AIProcEnemy( -1, -1 );
			}	
		}
	}
	void DrawUser()
	{
		// Enemies are drawn first so player units appear on top of them.
		for( int i = 0; i < _EnemyList.size(); ++i )
		{
			User pObject = _EnemyList.get( i );
			if( pObject != null )
			{
				pObject.PutUser( 0, 0, 255 );
			}	
		}
		for( int i = 0; i < _UserList.size(); ++i )
		{
			User pObject = _UserList.get( i );
			if( pObject != null )
			{
				pObject.PutUser( 0, 0, 255 );
			}	
		}
	}
	void DrawMiniUser()
	{
		for( int i = 0; i < _EnemyList.size(); ++i )
		{
			User pObject = _EnemyList.get( i );
			if( pObject != null )
			{
				// The two lists get different argument triples so the sides can be told apart on
				// the mini view.
				pObject.PutMiniUser( 0, 0, 1.0f );
			}	
		}
		for( int i = 0; i < _UserList.size(); ++i )
		{
			User pObject = _UserList.get( i );
			if( pObject != null )
			{
				pObject.PutMiniUser( 1.0f, 0, 0 );
			}	
		}
	}
}
