/*
 * One attack box record per motion, with SAVEATT keeping the loaded attack value.
 */
package com.dortavia.mfd;

class strCol {
	 int Motion;
	 int ATT;
	 int AX1, AY1;
	 int AX2, AY2;
	 int SAVEATT; 
}
