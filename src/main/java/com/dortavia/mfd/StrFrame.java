/*
 * Holds a list of StrMotion entries plus an Ani_Last integer, starting empty.
 */
package com.dortavia.mfd;

import java.util.ArrayList;

class StrFrame
{
	public ArrayList<StrMotion> m_MotionList = new ArrayList<StrMotion>();
	int	Ani_Last = 0;

	StrFrame()
	{
		m_MotionList.clear();
	}
}
