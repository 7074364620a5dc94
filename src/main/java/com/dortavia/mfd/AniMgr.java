/*
 * Loads a frame-based sprite animation from a binary asset and advances it one call at a time.
 * Each StrFrame holds a list of StrMotion steps and Ani_Last, the index of its last step. Now2
 * selects the frame, Now_Motion the step within it, and Ani_cnt counts calls toward the step's
 * delay. Callers run _Ani or _end_motion once per tick, then call _Put to draw the current step
 * through a SprMgr.
 */
package com.dortavia.mfd;

import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class AniMgr {
	private ArrayList<StrFrame> m_FrameList = new ArrayList<StrFrame>();
	int LoadAni;
	public int Now_Motion;
	int Total_Frame = 0;
	int Now_Frame = 0;
	public int Ani_cnt=0;
	int Now2=0;
	int JUMP=0;

		StrMotion GetMotion()
	{
		return GetMotion(Now2, Now_Motion);
	}

		StrMotion GetMotion(int p_iFrame, int p_iMotion)
	{
		if(p_iFrame < 0 || p_iFrame >= m_FrameList.size()) return null;
		if(p_iMotion < 0 || p_iMotion >= m_FrameList.get(p_iFrame).m_MotionList.size()) return null;
		StrMotion pObject = m_FrameList.get(p_iFrame).m_MotionList.get(p_iMotion);
		// Entries loaded as -2 are kept in the list but yield null here, so nothing is drawn for
		// them.
		return (pObject.Motion >= 0) ? pObject : null;
	}

	
	public void Release()
	{
	    for(int ii=0; ii<m_FrameList.size(); ii++)	 { m_FrameList.remove(ii); }
	 		m_FrameList.clear();	
	}
		
	public AniMgr() {

	}

	public void _Init()
	{
		Now_Motion = 0; Ani_cnt = 0;
	}

	void _SetNow2(int iani)
	{
		Now2 = iani;
	}

	int _GetNow2()
	{
		return Now2;
	}

	public void _Put(GL10 gl, float fPosX, float fPosY, int d, SprMgr sp)
	{
		if(null == sp) return;

		StrMotion pMotion = GetMotion();
		if(null == pMotion) return;

		switch(d)
		{
			case 1 :
				// For example, fPosX 100 with JX 12 draws at 88; d 2 uses JX2 instead, and other d
				// values draw nothing.
				sp.Draw(gl, fPosX - pMotion.JX, fPosY - pMotion.JY, pMotion.Motion, d);
				break;
			case 2 :
				sp.Draw(gl, fPosX - pMotion.JX2, fPosY - pMotion.JY, pMotion.Motion, d);				
				break;
		}
	}
	
	public int GetNow_Motion()
	{
		return Now_Motion;
	}

	public void AddNowMotion()
	{
		Now_Motion++;
	}

	public void SetNowMotion(int inow)
	{
		Now_Motion = inow;
	}

	//setlast motion
	public void SetLastMotion(int Now)
	{
		// Sets the step to one before Ani_Last, so the next timer expiry lands on the last step;
		// an invalid Now makes get throw.
		Now_Motion = m_FrameList.get(Now).Ani_Last-1;
	}


	public void _Ani(int Now)
	{
		if(Now < 0 || Now >= m_FrameList.size()) return;

		if(Now_Motion > m_FrameList.get(Now).Ani_Last) Now_Motion = 0;

		if(Now_Motion < 0 || Now_Motion >= m_FrameList.get(Now).m_MotionList.size()) return;
		//motion switching. for frame
		if(Now2 != Now)
		{
			// Changing frames restarts at step 0 with a fresh counter.
			Now2 = Now;
			_Init();
		}

	    // Because of the post-increment, a step lasts Ani_Time + 2 calls: with Ani_Time 2 the
	    // compared counts are 0, 1 and 2 (false), then 3 (true). Ani_Last is inclusive, and moving
	    // past it wraps to 0.
	    if(Ani_cnt++ > m_FrameList.get(Now).m_MotionList.get(Now_Motion).Ani_Time)
	    {
			Ani_cnt = 0;
			Now_Motion++;
			if(Now_Motion > m_FrameList.get(Now).Ani_Last) 
			{
				Now_Motion = 0;
			}
	    }		    
	}


	public void _Ani(int Now, int idelay)
	{
		if(Now < 0 || Now >= m_FrameList.size()) return;

		if(Now_Motion > m_FrameList.get(Now).Ani_Last) Now_Motion = 0;

		if(Now_Motion < 0 || Now_Motion >= m_FrameList.get(Now).m_MotionList.size()) return;
		//motion switching. for frame
		if(Now2 != Now)
		{
			Now2 = Now;
			_Init();
		}

	    // Same as above, but each step waits idelay calls instead of its own Ani_Time.
	    if(Ani_cnt++ > idelay)
	    {
			Ani_cnt = 0;
			Now_Motion++;
			if(Now_Motion > m_FrameList.get(Now).Ani_Last) 
			{
				Now_Motion = 0;
			}
	    }		    
	}

	public boolean _end_motion(int Now)
	{
		if(Now < 0 || Now >= m_FrameList.size()) return false;
		if(Now_Motion < 0 || Now_Motion >= m_FrameList.get(Now).m_MotionList.size()) return false;

		//motion switching. for frame
		if(Now2 != Now)
		{
			Now2 = Now;
			_Init();
	 	}
		//Ani Time
		if(Ani_cnt++ > m_FrameList.get(Now).m_MotionList.get(Now_Motion).Ani_Time)
		{
			Ani_cnt = 0;
			Now_Motion++;
			if(Now_Motion > m_FrameList.get(Now).Ani_Last) //this is end frame
			{
				// Holds on the last step instead of wrapping, and reports the end.
				Now_Motion = m_FrameList.get(Now).Ani_Last;
	  		    return true;
			}
	    
	 	}
			return false;
	}


	//end motion
	public boolean IsEndMotion(int Next)
	{
		if(Next < 0 || Next >= m_FrameList.size()) return false;
		if(Now_Motion < 0 || Now_Motion >= m_FrameList.get(Next).m_MotionList.size()) return false;
		return (Now_Motion >= m_FrameList.get(Next).Ani_Last) ? true : false; 
	}
	
	public void AniLoad(String szFileName)
	{
		Release();

		AssetManager assetMgr = GLView.mContext.getResources().getAssets();
		InputStream is;

		try
		{
		    is = assetMgr.open( szFileName );
		
		    //is.available() == file length
		    long filesize = is.available();

			// available() serves as the file length, and readFully then fills the whole array.
			byte[] tempdata = new byte[(int)filesize];
			new DataInputStream(is).readFully(tempdata);
		    is.close();    

		    int idx = 0;
		    
		    //total frame int
		    Total_Frame = Parse.GetInstance().GetShort(tempdata, idx); idx += 2;
			
			//Load frame int		    
		    LoadAni = Parse.GetInstance().GetShort(tempdata, idx); idx += 2;

		    // After the two header shorts come, in order: LoadAni motion ids per frame, one
		    // Ani_Last per frame, a JX, JX2, JY triple per slot, and one delay per slot.
		    for(int c=0; c < Total_Frame; c++)
		    {
		    	StrFrame pObject = new StrFrame();
		    	m_FrameList.add(pObject);
		    }
		    
		    for(int i=0; i < Total_Frame; i++)
		    {
		    	for(int j=0; j<LoadAni; j++)
		    	{
		    		int iMotion = Parse.GetInstance().GetShort(tempdata, idx); idx += 2;
		    		// Only ids of 0 or more and -2 are kept, so a frame's list can be shorter than
		    		// LoadAni.
		    		if( iMotion >= 0 || iMotion == -2)
		    		{
		    			StrMotion pObject = new StrMotion();
		    			pObject.Motion = iMotion;
			    		m_FrameList.get(i).m_MotionList.add(pObject);			    		
		    		}
		    	}
		    }
		  
		    for(int i=0; i<Total_Frame; i++)
		    {
			    m_FrameList.get(i).Ani_Last = Parse.GetInstance().GetShort(tempdata, idx); idx += 2;
		    }
		    

		    for(int i=0; i<Total_Frame; i++)
		    {
		    	for(int j=0; j<LoadAni; j++)
		    	{
		    		int ijx = Parse.GetInstance().GetShort(tempdata, idx); idx += 2;
		    		int ijx2 = Parse.GetInstance().GetShort(tempdata, idx); idx += 2;
		    		int ijy = Parse.GetInstance().GetShort(tempdata, idx); idx += 2;
		    		// Values past the kept list are read but dropped, which keeps idx aligned;
		    		// kept values go to list position j.
		    		if(j < m_FrameList.get(i).m_MotionList.size())
		    		{
		    			m_FrameList.get(i).m_MotionList.get(j).JX = ijx;
		    			m_FrameList.get(i).m_MotionList.get(j).JX2 = ijx2;
		    			m_FrameList.get(i).m_MotionList.get(j).JY = ijy;
		    		}
		    	}
		    }		   

		    for(int i=0; i<Total_Frame; i++)
		    {
		    	for(int j=0; j<LoadAni; j++)
		    	{
		    		int ianitime = Parse.GetInstance().GetShort(tempdata, idx); idx += 2;
		    		if(j < m_FrameList.get(i).m_MotionList.size())
		    		{
		    			m_FrameList.get(i).m_MotionList.get(j).Ani_Time = ianitime;
		    		}
	    		}
		    }



		} catch (IOException e)
		{
			// On a read error the stack trace is printed, and frames already added stay in the
			// list.
			e.printStackTrace();
		}
	}
}
