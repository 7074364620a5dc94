/*
 * Declares an empty public class with no fields or methods.
 */
package com.dortavia.mfd;

public class AE_VerDoc {

}
