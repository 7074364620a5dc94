/*
 * Loads per-frame attack boxes from a binary asset and serves them by frame and motion number.
 * ColLoad reads two short header values (frame count, records per frame), then that many
 * five-short records per frame, into one StrMain per frame. While loading, GetCol and Restore() do
 * nothing. Hits can zero a record's ATT through SetATTClear, and Restore brings it back from
 * SAVEATT or from another col.
 */
package com.dortavia.mfd;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class col {
	
	/**
	 * True only while ColLoad runs; GetCol returns null and Restore() is skipped during that time.
	 */
	boolean m_bLoading =  false ;
	
	int Total_Frame =  0 , LoadAni =  0 ;

	/**
	 * Scratch values holding the last record read by ColLoad.
	 */
	int iATT  = 0;
	
	int iAX1 = 0 , iAY1 = 0, iAX2 = 0,  iAY2 =0;
	
	private ArrayList<StrMain> m_MainList = new ArrayList<StrMain>();
	
	
	public col()
	{

	}
	public void Release()
	{
		for( int ii = 0; ii < m_MainList.size(); ii++  )
		{
			m_MainList.remove( ii );
		}
		m_MainList.clear();
	}

	public void ColLoad( String szFileName )
	{
		 m_bLoading =  true ;
		 
		 // Old frames are dropped first so a reload does not append to the previous data.
		 Release();
		 AssetManager assetMgr = MainActivity.mContext.getResources().getAssets();
		 
		 try
		 {
			 InputStream is = assetMgr.open( szFileName );
			 
			 long filesize = is.available();
			 byte tempdata[] = new byte[(int) filesize];
			 is.read(tempdata) ;
			 is.close();
		
			 int idx = 0;
			 // The file must hold at least 4 + Total_Frame*LoadAni*10 bytes; record j of frame i
			 // starts at byte 4 + (i*LoadAni + j)*10, e.g. with LoadAni 3, frame 1 record 2 starts
			 // at 4 + 5*10 = 54.
			 Total_Frame = Parse.GetInstance().GetShort(tempdata, idx ); idx += 2;
			 LoadAni = Parse.GetInstance().GetShort(tempdata, idx ); idx += 2;
			 
			for( int c = 0; c < Total_Frame; c++  )
			{
				StrMain pObject = new StrMain();
				m_MainList.add( pObject );
			}	 
			 
			 // each frame holds LoadAni records of five shorts: ATT, AX1, AY1, AX2, AY2
			 for( int i = 0; i < Total_Frame; i++  )
			 {
					for( int j = 0; j < LoadAni; j++  )
					 {
						iATT = 	Parse.GetInstance().GetShort(tempdata, idx );idx += 2;
						iAX1 = 	Parse.GetInstance().GetShort(tempdata, idx );idx += 2;
						iAY1 = 	Parse.GetInstance().GetShort(tempdata, idx );idx += 2;
						iAX2 = 	Parse.GetInstance().GetShort(tempdata, idx );idx += 2;
						iAY2 = 	Parse.GetInstance().GetShort(tempdata, idx );idx += 2;
						
						
						 strCol pObject = new strCol();
						 // Motion is the record's position within its frame, so GetCol's motion m
						 // finds record m.
						 pObject.Motion = j ;
						 pObject.SAVEATT = iATT ;
						 pObject.ATT = iATT ;
						 pObject.AX1 = iAX1 ;
						 pObject.AY1 = iAY1 ;
						 pObject.AX2 = iAX2 ;
						 pObject.AY2 = iAY2 ;
						 m_MainList.get( i ).m_ColList.add( pObject );
					 }
			 }
		 } 
		 catch (IOException e )
		 {
			 e.printStackTrace() ;
		 }

		 m_bLoading =  false ;
		 
		 
	}
	

	/**
	 * Copies only ATT; both cols must have been loaded from data with the same frame and record
	 * counts, since the loops use sscol's sizes to index this object.
	 */
	public void Restore(col sscol)
	{
		 for( int i = 0; i < sscol.Total_Frame; i++  )
		 {
				for( int j = 0; j < sscol.LoadAni; j++  )
				 {
					m_MainList.get( i ).m_ColList.get( j ).ATT = sscol.m_MainList.get( i ).m_ColList.get( j ).ATT;
				 }
		 }
	}
	
	public void Restore()
	{
		 if( !m_bLoading )
		 {
			 for( int i = 0; i < Total_Frame; i++  )
			 {
					for( int j = 0; j < LoadAni; j++  )
					 {
						// Undoes SetATTClear by copying the loaded value back into ATT.
						m_MainList.get( i ).m_ColList.get( j ).ATT = m_MainList.get( i ).m_ColList.get( j ).SAVEATT;
					 }
			 }
		 }
	}
	
	public strCol GetCol( int p_iFrame, int p_iMotion )
	{
		if( m_bLoading )
			return null;
		
		// Frames out of range give null; inside a frame the first record whose Motion matches is
		// returned.
		if(  p_iFrame >= 0 && p_iFrame < m_MainList.size() )
		{
			for( int j = 0; j < m_MainList.get( p_iFrame ).m_ColList.size(); j++  )
			{
				
				strCol pMotion = m_MainList.get( p_iFrame ).m_ColList.get(j);
				if( pMotion != null )
				{
					if( pMotion.Motion == p_iMotion )
					{
						return pMotion;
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
	 * These getters all give 0 when there is no record, so a missing frame or motion reads as "no
	 * attack".
	 */
	public int GetATT(int now , int nowmotion )
	{
		strCol pMotion = GetCol( now , nowmotion );

		if( pMotion == null )
			return 0;

		return pMotion.ATT;
	}

	public int GetAX1(int now , int nowmotion )
	{
		strCol pMotion = GetCol( now , nowmotion );

		if( pMotion == null )
			return 0;

		return pMotion.AX1;
	}

	public int GetAY1(int now , int nowmotion )
	{
		strCol pMotion = GetCol( now , nowmotion );

		if( pMotion == null )
			return 0;

		return pMotion.AY1;
	}

	public int GetAX2(int now , int nowmotion )
	{
		strCol pMotion = GetCol( now , nowmotion );

		if( pMotion == null )
			return 0;

		return pMotion.AX2;
	}

	public int GetAY2(int now , int nowmotion )
	{
		strCol pMotion = GetCol( now , nowmotion );

		if( pMotion == null )
			return 0;

		return pMotion.AY2;
	}
	
	/**
	 * Zeroing ATT keeps one attack from hitting again until Restore resets it.
	 */
	public void SetATTClear(int now , int nowmotion )
	{
		strCol pMotion = GetCol( now , nowmotion );

		if( pMotion != null )
		{
			pMotion.ATT = 0;
		}
	}
	 
}
