/*
 * Reads device details through a stored Context and its TelephonyManager.
 */
package com.dortavia.mfd;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class DeviceInfo {

	private Context m_context = null;
	private TelephonyManager m_tm = null;

	public DeviceInfo(Context context)
	{
		m_context = context;
		m_tm = (TelephonyManager)m_context.getSystemService(Context.TELEPHONY_SERVICE);
	}
		
	public String GetPhoneNumber()
	{
		String str_num = "";
		try{
		  str_num = m_tm.getLine1Number();
		  // A number starting with +82 has its first five characters replaced by 010, so
		  // +821012345678 becomes 01012345678; on any error the method returns whatever str_num
		  // holds.
		  if (str_num.substring(0,3).equals("+82")){ 
			  str_num="010"+str_num.substring(5,str_num.length());	  
		  }
		  
		}
		catch(Exception e){} 
		return str_num;
	}
	

	public String GetPhoneModel()
	{
		String str_model = null;
		try{
			str_model = Build.DEVICE;
		}
		catch(Exception e){}
		return str_model;
	}

	

}
