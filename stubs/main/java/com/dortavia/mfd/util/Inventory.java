// Stand-in for in-app billing's Inventory: the stand-in store owns nothing, so it stays empty.
package com.dortavia.mfd.util;

public class Inventory {
}
