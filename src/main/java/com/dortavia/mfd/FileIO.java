/*
 * Saves and loads whole text files under a game folder on external storage, and records device
 * identifiers. Init must run first: it sets the folder from AppDir, records in ArixAPI.UseExDisk
 * whether storage is mounted, and stores the storage root that both file methods put before every
 * name.
 */
package com.dortavia.mfd;

import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileIO {


	private static FileIO m_Instance = new FileIO(); 
	public static FileIO Get() { return m_Instance; } 

	boolean m_bSdCardFlag = false;
	String mSdPath;
	
	private String MyDeviceID="";
	public int m_iLoadComplete=0;
	String GameFolder="/DefaultArixGameFolder/";
	
	String m_szPhoneNum="";
	String DeviceID="";
	 
	void Init(String AppDir){
		 
		GameFolder="/"+AppDir+"/";

		String externalStorageState = Environment.getExternalStorageState();
		if(externalStorageState.equals(Environment.MEDIA_MOUNTED)) {
			m_bSdCardFlag = true;
			File sdcard = Environment.getExternalStorageDirectory();
			mSdPath = sdcard.getAbsolutePath();
		}
		else
		{
			m_bSdCardFlag = false;
			// When storage is not mounted, file paths start with the literal text unmounted
			// instead of a storage root.
			mSdPath = "unmounted";
		}
		
		ArixAPI.Get().UseExDisk=m_bSdCardFlag;
		
		
		DeviceInfo m_device_info = new DeviceInfo(MainActivity.mContext);
		
		try{
			TelephonyManager telephonyManager = (TelephonyManager)MainActivity.mContext.getSystemService(Context.TELEPHONY_SERVICE);
			
			DeviceID = android.provider.Settings.Secure.getString(MainActivity.mContext.getContentResolver(),android.provider.Settings.Secure.ANDROID_ID); 
			m_szPhoneNum=m_device_info.GetPhoneNumber();
			 
			// A null number becomes an empty string; an exception leaves the remaining fields as
			// they were.
			if (m_device_info.GetPhoneNumber()==null)  m_szPhoneNum="";
		} 
		catch(Exception e){}
	}
	
	public void SaveString(String filename, String strData)
	{
		File dir = new File(mSdPath+GameFolder);
		// mkdir creates only the last folder level, and any write error is dropped silently.
		dir.mkdir();
		File file = new File(mSdPath+GameFolder+filename);
		try {
			FileOutputStream fos = new FileOutputStream(file); 
			fos.write(strData.getBytes());
			fos.close(); 
			
		} catch (Exception e) { 
		}
	}

	public String LoadString(String filename)
	{ 
		File file = new File(mSdPath+GameFolder+filename); 
		String strData = null;  
		
		try {
			FileInputStream fis = new FileInputStream(mSdPath+GameFolder+filename);
			// The buffer is sized from available(); any failure returns null rather than an empty
			// string.
			byte[] data = new byte[fis.available()];
			while (fis.read(data) != -1){}
			fis.close();
			strData = new String(data);
		} catch (Exception e) { 
			
		} 
		
		return strData;
	}	

}
