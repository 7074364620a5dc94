/*
 * Holds a list of strCol entries and adds no behaviour of its own.
 */
package com.dortavia.mfd;

import java.util.ArrayList;

class StrMain
{
	public ArrayList<strCol> m_ColList = new ArrayList<strCol>();
}
