/*
 * Plays one looping background track at a time through a single MediaPlayer. BgmPlay does nothing
 * while g_iBGM is 0 or the requested track is already current. Otherwise it releases the old
 * player and starts the new one.
 */
package com.dortavia.mfd;

import android.media.MediaPlayer;

//배경음악 클래스
public class MusicPlayer
{
	private static MusicPlayer _Instance = new MusicPlayer();;
	
	MediaPlayer mp = null;
	
	public static MusicPlayer getInstance()
	{
		return _Instance;
	}
	
	
	public void BgmPlay(int ResId)
	{
		// 음악이 꺼져 있으면 재생하지 않음
		if(g_iBGM == 0)
			return; 
		
		if(m_iNowBGM == ResId)  
			return; 
		
		Release();
		mp = MediaPlayer.create(MainActivity.mContext, ResId);  
		mp.seekTo(0);        
		mp.setLooping(true); 
		mp.start();
		mp.setVolume(1, 1);

		m_iNowBGM = ResId;
		m_iSaveBGM = ResId;
	}
	
	public void BgmStop()
	{
		// Clearing the current id lets the next BgmPlay start the same track again.
		m_iNowBGM = -1;
		
		if(mp != null)
		{
			mp.stop();
		}
	}

	public void Release()
	{
		BgmStop();
		if(mp != null)
		{
			mp.release();
			mp = null;
		}
	}
	
	
	int g_iBGM = 1;
	int m_iNowBGM = -1;
	int m_iSaveBGM = -1;
}
