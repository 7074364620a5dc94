/*
 * Holds one sound entry as an int handle and a name.
 */
package com.dortavia.mfd;

class CSound 
{
	int iSound; 
	String szSound;
}
