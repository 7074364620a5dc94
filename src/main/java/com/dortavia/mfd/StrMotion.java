/*
 * Plain data holder for the Motion, BAN, JX, JY, JX2, Ani_Time and REAL_NO fields.
 */
package com.dortavia.mfd;

class StrMotion
{
   int Motion;
   int BAN;
   float JX,JY,JX2;
   int Ani_Time;
   int REAL_NO;
}
