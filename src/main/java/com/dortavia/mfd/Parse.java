/*
 * Reads and writes little-endian numbers and strings in byte arrays at a given index. Each setter
 * returns the number of bytes it accounts for, so callers can advance their offset.
 */
package com.dortavia.mfd;

import android.util.Log;

public class Parse {
	public static final String DEBUG_TAG = "<AE_LOG>";
	public static final String DEBUG_TAG2 = "<Parse>";

	public void DebugLog(String str) {
		Log.v(DEBUG_TAG, DEBUG_TAG2 + "\ufffd\ufffd" + str);
	}

	private static Parse m_Instance = new Parse();;

	public static Parse GetInstance() {
		return m_Instance;
	}

	public int SetChar(byte[] data, int idx, byte cCh) {
		data[idx] = cCh;
		return 1;
	}

	public char GetChar(byte[] data, int idx) {
		// Masking keeps the result in 0..255 instead of sign-extending; byte 0xE9 gives 233, not a
		// negative value.
		return (char) (data[idx] & 0x0ff);
	}

	public int GetByteVal(byte[] data, int idx) {
		return data[idx] & 0x0ff;
	}

	public int SetInteger(byte[] data, int idx, int ni) {
		data[idx + 0] = (byte) ni;
		data[idx + 1] = (byte) (ni >> 8);
		data[idx + 2] = (byte) (ni >> 16);
		data[idx + 3] = (byte) (ni >> 24);
		return 4;
	}

	public int GetInteger(byte[] data, int idx) {
		int[] buff = new int[4];

		for (int i = 0; i < 4; ++i)
			buff[i] = data[idx + i] & 0xff;
		// Example: bytes 01 02 00 00 give 0x0201 = 513.
		return buff[0] | (buff[1] << 8) | (buff[2] << 16) | (buff[3] << 24);
	}

	public int SetLong(byte[] data, int idx, long ni) {
		data[idx + 0] = (byte) ni;
		data[idx + 1] = (byte) (ni >> 8);
		data[idx + 2] = (byte) (ni >> 16);
		data[idx + 3] = (byte) (ni >> 24);
		data[idx + 4] = (byte) (ni >> 32);
		data[idx + 5] = (byte) (ni >> 40);
		data[idx + 6] = (byte) (ni >> 48);
		data[idx + 7] = (byte) (ni >> 56);

		return 8;
	}

	public long GetLong(byte[] data, int idx) {
		// The buffer is long so that shifts of 32 and more keep their bits. An int shift by 32
		// would wrap back to a shift of 0.
		long[] buff = new long[8];

		for (int i = 0; i < 8; ++i)
			buff[i] = data[idx + i] & 0xff;
		return buff[0] | (buff[1] << 8) | (buff[2] << 16) | (buff[3] << 24)
				| (buff[4] << 32) | (buff[5] << 40) | (buff[6] << 48)
				| (buff[7] << 56);
	}

	public short GetShort(byte[] data, int idx) {
		int[] buff = new int[2];

		for (int i = 0; i < 2; ++i)
			buff[i] = data[idx + i] & 0xff;
		// The cast keeps the sign, so bytes FF FF read as -1.
		return (short) (buff[0] | (buff[1] << 8));
	}

	public int SetShort(byte[] data, int idx, short ni) {
		data[idx] = (byte) ni;
		data[idx + 1] = (byte) (ni >> 8);
		return 2;
	}

	public String GetString(byte[] data, int idx, int len) {
		if (len < 1)
			return "";

		byte[] szStr = new byte[len];

		for (int i = 0; i < len; i++, idx++)
			szStr[i] = data[idx];

		// Decodes with the platform default charset; an empty string is returned above when len is
		// below 1.
		return new String(szStr, 0, len);
	}

	public int SetString(byte[] data, String szString, int idx) {
		// Only the encoded bytes are copied. The returned size is two more than that, so a caller
		// advancing by it skips two bytes that this method does not write.
		byte[] szTemp = szString.getBytes();
		int len = szTemp.length;
		int iSize = len + 2;

		for (int i = 0; i < szTemp.length; i++, idx++)
			data[idx] = szTemp[i];

		return iSize;
	}
}
