/*
 * Keeps one shared copy of the on-screen touch controls: two round buttons (A at index 0, B at
 * index 1) and a virtual joystick. It reads pointer state for touch pointers 0 and 1 from ArixAPI.
 * ProcKeyAlpha is meant to run once per frame. It sets each button's zoom and held flag, moves the
 * joystick knob, and writes the movement step into GLView.m_fGX and m_fGY from the player's
 * speeds. The public mouse_button methods give other code a held test, a press test and a release
 * test for any rectangle.
 */
package com.dortavia.mfd;

import javax.microedition.khronos.opengles.GL10;

public class Key {
	private static Key _Instance = new Key();

	public static Key Get() {
		return _Instance;
	}

	boolean m_bltkey = false;
	boolean m_brtkey = false;
	boolean m_bupkey = false;
	boolean m_bdnkey = false;
	boolean m_bAkey = false;
	boolean m_bBkey = false;

	float m_i8KeyAlpha = 0.5f;
	float m_i2KeyAlpha = 0.5f;
	float m_i4KeyAlpha = 0.5f;
	float m_i6KeyAlpha = 0.5f;
	float m_i9KeyAlpha = 0.5f;
	float m_i7KeyAlpha = 0.5f;
	float m_i1KeyAlpha = 0.5f;
	float m_i3KeyAlpha = 0.5f;
	float m_iAKeyAlpha = 0.5f;
	float m_iBKeyAlpha = 0.5f;

	int m_iSelectButton; // 현재 선택한 단추 번호

	/**
	 * Top-left corners of button A (index 0) and button B (index 1). Each button spans kugi pixels
	 * wide and kugi2 tall, so A covers x 200..240 and y 180..230.
	 */
	int kx[] = { 200, 257 };
	int ky[] = { 180, 180 };

	int kugi = 40;
	int kugi2 = 50;

	/**
	 * A single press latch shared by every CheckButtonDown call, whatever the rectangle or
	 * pointer.
	 */
	boolean m_bKeyDown = false;

	/**
	 * m_iControlX/Y is the knob position, and m_iControlX2/Y2 is the pad centre it is clamped
	 * around. The constructor puts both at (50,200).
	 */
	int m_iControlX;
	int m_iControlY;
	int m_iControlX2;
	int m_iControlY2;

	/**
	 * CX2 is the farthest the knob may sit from the centre along one axis. CX1 is the per-axis
	 * limit once it is pushed into a diagonal corner.
	 */
	public int CX1 = 15;
	public int CX2 = 25;

	/**
	 * Direction thresholds: an offset of CX2_2 on one axis counts as a straight move, and CX1_2 on
	 * both axes counts as a diagonal.
	 */
	public int CX1_2 = 10;
	public int CX2_2 = 20;

	/**
	 * Per-button draw scale, set to 1.5 while the button is held and 1 otherwise.
	 */
	float m_fKeyZoom[] = { 1, 1 };
	boolean m_bKeyFlag[] = new boolean[2];

	/**
	 * m_bMoveFlag is true while a pointer is dragging the knob, and m_iJoystickIndex records which
	 * pointer (0 or 1) that is.
	 */
	boolean m_bMoveFlag = false;
	int m_iJoystickIndex;


	public Key() {
		m_iControlX = 50;
		m_iControlY = 200;

		m_iControlX2 = 50;
		m_iControlY2 = 200;
	}

	/**
	 * True while pointer iPID is down and HITCHECK accepts a box reaching one pixel to each side
	 * of the pointer against the rectangle.
	 */
	boolean CheckButton(int iPID, int x1, int y1, int x2, int y2) {
		return ArixAPI.Get().GetMouseButtonDown(iPID)
				&& ArixAPI.Get().HITCHECK(x1, y1, x2, y2,
						ArixAPI.Get().GetMouseX(iPID) - 1,
						ArixAPI.Get().GetMouseY(iPID) - 1,
						ArixAPI.Get().GetMouseX(iPID) + 1,
						ArixAPI.Get().GetMouseY(iPID) + 1);
	}

	
	/**
	 * Press-edge test: returns true only on the first call that sees the pointer down inside the
	 * rectangle. It stays false until a call finds pointer iPID up, which clears the latch.
	 */
	boolean CheckButtonDown(int iPID, int x1, int y1, int x2, int y2) {

		boolean flag = false;
		if (ArixAPI.Get().GetMouseButtonDown(iPID)) {
			// 버튼안이 들어왔냐
			if (ArixAPI.Get().HITCHECK(x1, y1, x2, y2,
					ArixAPI.Get().GetMouseX(iPID) - 1,
					ArixAPI.Get().GetMouseY(iPID) - 1,
					ArixAPI.Get().GetMouseX(iPID) + 1,
					ArixAPI.Get().GetMouseY(iPID) + 1)) {
				// 눌린 순간에만 한 번 참
				if (!m_bKeyDown) {
					flag = true;
					m_bKeyDown = true;
				}

			}
		} else {
			m_bKeyDown = false;
		}

		return flag;
	}
	
	
	

	/**
	 * Release test: fires when ArixAPI reports a button-up for the pointer inside the rectangle.
	 * It clears that up flag, so the same release is not reported to a second check.
	 */
	boolean CheckButton2(int iPID, int x1, int y1, int x2, int y2) {
		if (ArixAPI.Get().HITCHECK(x1, y1, x2, y2,
				ArixAPI.Get().GetMouseX(iPID) - 1,
				ArixAPI.Get().GetMouseY(iPID) - 1,
				ArixAPI.Get().GetMouseX(iPID) + 1,
				ArixAPI.Get().GetMouseY(iPID) + 1)) {
			if (ArixAPI.Get().GetMouseButtonUp(iPID)) {
				ArixAPI.Get().SetMouseButtonUp(iPID, false);
				return true;
			}
		}

		return false;
	}

	void ProcKeyAlpha() {
		// 투명도 처리용
		for (int ii = 0; ii < 2; ii++) {
			// 누르고 있으면 1.5로 아니면 1로
			if (CheckButton(0, kx[ii], ky[ii], kx[ii] + kugi, ky[ii] + kugi2)
					|| CheckButton(1, kx[ii], ky[ii], kx[ii] + kugi, ky[ii]
							+ kugi2)) {
				// 줌인아웃
				m_fKeyZoom[ii] = 1.5f;
			} else {
				m_fKeyZoom[ii] = 1;
			}

		}

		/*
		 * 0 = A 1 = B
		 */

		// A 키
		if (CheckButton(0, kx[0], ky[0], kx[0] + kugi, ky[0] + kugi2)
				|| CheckButton(1, kx[0], ky[0], kx[0] + kugi, ky[0] + kugi2)) {
			// m_bKeyFlag simply mirrors whether either pointer is holding the button this frame.
			if (!m_bKeyFlag[0]) {
				m_bKeyFlag[0] = true;
			}
		} else {
			m_bKeyFlag[0] = false;
		}

		// B 키
		if (CheckButton(0, kx[1], ky[1], kx[1] + kugi, ky[1] + kugi2)
				|| CheckButton(1, kx[1], ky[1], kx[1] + kugi, ky[1] + kugi2)) {
			if (!m_bKeyFlag[1]) {
				m_bKeyFlag[1] = true;
			}
		} else {
			m_bKeyFlag[1] = false;
		}

		// The alphas are put back to 0.5 on every call; nothing here raises them.
		m_i8KeyAlpha = 0.5f;
		m_i2KeyAlpha = 0.5f;
		m_i4KeyAlpha = 0.5f;
		m_i6KeyAlpha = 0.5f;
		m_i9KeyAlpha = 0.5f;
		m_i7KeyAlpha = 0.5f;
		m_i1KeyAlpha = 0.5f;
		m_i3KeyAlpha = 0.5f;
		m_iAKeyAlpha = 0.5f;
		m_iBKeyAlpha = 0.5f;

		// The step is zeroed first, so the player only moves when the joystick code below writes a
		// direction this frame.
		GLView.m_fGX = 0;
		GLView.m_fGY = 0;

		for (int ii = 0; ii < 2; ii++) {
			// A pointer held within 50 pixels of the pad centre (a 100x100 box) grabs the knob, if
			// no drag is already running. The knob jumps to the touch point.
			if (CheckButton(ii, Key.Get().m_iControlX2 - 50,
					Key.Get().m_iControlY2 - 50, Key.Get().m_iControlX2 + 50,
					Key.Get().m_iControlY2 + 50)) {
				if (m_bMoveFlag == false) {
					Key.Get().m_iControlX = (int) (ArixAPI.Get().GetMouseX(ii));
					Key.Get().m_iControlY = (int) (ArixAPI.Get().GetMouseY(ii));
					m_iJoystickIndex = ii;
					m_bMoveFlag = true;
				}
			}

			if (m_bMoveFlag) {
				// The drag continues only while the grabbing pointer stays held inside the 150x240
				// area at the top-left of the screen.
				if (CheckButton(m_iJoystickIndex, 0, 0, 150, 240)) {
					Key.Get().m_iControlX = (int) (ArixAPI.Get()
							.GetMouseX(m_iJoystickIndex));
					Key.Get().m_iControlY = (int) (ArixAPI.Get()
							.GetMouseY(m_iJoystickIndex));

					// Clamp the knob: first each axis to within CX2 of the centre, then corners to
					// CX1 on both axes. Example with centre (50,200) and pointer (90,160): X
					// clamps to 75, then X>=65 and Y<=185 gives (65,185).
					if (Key.Get().m_iControlX <= Key.Get().m_iControlX2
							- Key.Get().CX2)
						Key.Get().m_iControlX = Key.Get().m_iControlX2
								- Key.Get().CX2;
					if (Key.Get().m_iControlX >= Key.Get().m_iControlX2
							+ Key.Get().CX2)
						Key.Get().m_iControlX = Key.Get().m_iControlX2
								+ Key.Get().CX2;
					if (Key.Get().m_iControlX <= Key.Get().m_iControlX2
							- Key.Get().CX1
							&& Key.Get().m_iControlY <= Key.Get().m_iControlY2
									- Key.Get().CX1) {
						Key.Get().m_iControlX = Key.Get().m_iControlX2
								- Key.Get().CX1;
						Key.Get().m_iControlY = Key.Get().m_iControlY2
								- Key.Get().CX1;
					}

					if (Key.Get().m_iControlX >= Key.Get().m_iControlX2
							+ Key.Get().CX1
							&& Key.Get().m_iControlY <= Key.Get().m_iControlY2
									- Key.Get().CX1) {
						Key.Get().m_iControlX = Key.Get().m_iControlX2
								+ Key.Get().CX1;
						Key.Get().m_iControlY = Key.Get().m_iControlY2
								- Key.Get().CX1;
					}

					if (Key.Get().m_iControlY <= Key.Get().m_iControlY2
							- Key.Get().CX2) {
						Key.Get().m_iControlY = Key.Get().m_iControlY2
								- Key.Get().CX2;
					}

					if (Key.Get().m_iControlY >= Key.Get().m_iControlY2
							+ Key.Get().CX2) {
						Key.Get().m_iControlY = Key.Get().m_iControlY2
								+ Key.Get().CX2;
					}

					if (Key.Get().m_iControlX <= Key.Get().m_iControlX2
							- Key.Get().CX1
							&& Key.Get().m_iControlY >= Key.Get().m_iControlY2
									+ Key.Get().CX1) {
						Key.Get().m_iControlX = Key.Get().m_iControlX2
								- Key.Get().CX1;
						Key.Get().m_iControlY = Key.Get().m_iControlY2
								+ Key.Get().CX1;
					}

					if (Key.Get().m_iControlX >= Key.Get().m_iControlX2
							+ Key.Get().CX1
							&& Key.Get().m_iControlY >= Key.Get().m_iControlY2
									+ Key.Get().CX1) {
						Key.Get().m_iControlX = Key.Get().m_iControlX2
								+ Key.Get().CX1;
						Key.Get().m_iControlY = Key.Get().m_iControlY2
								+ Key.Get().CX1;
					}

					// Each test below overwrites the previous result, so the last one that matches
					// decides. Continuing the example (65,185): RIGHT fails (65<70), UPRIGHT
					// matches (65>=60, 185<=190) and UP fails, so the step is (+speedX, -speedY).
					if (Key.Get().m_iControlX <= Key.Get().m_iControlX2
							- Key.Get().CX2_2) {
						// LEFT
						GLView.m_fGX = -player.Get().m_iSpeedX;
						GLView.m_fGY = 0;
					}

					if (Key.Get().m_iControlX >= Key.Get().m_iControlX2
							+ Key.Get().CX2_2) {
						// RIGHT
						GLView.m_fGX = player.Get().m_iSpeedX;
						GLView.m_fGY = 0;
					}

					if (Key.Get().m_iControlX <= Key.Get().m_iControlX2
							- Key.Get().CX1_2
							&& Key.Get().m_iControlY <= Key.Get().m_iControlY2
									- Key.Get().CX1_2) {
						// UPLEFT
						GLView.m_fGX = -player.Get().m_iSpeedX;
						GLView.m_fGY = -player.Get().m_iSpeedY;
					}

					if (Key.Get().m_iControlX >= Key.Get().m_iControlX2
							+ Key.Get().CX1_2
							&& Key.Get().m_iControlY <= Key.Get().m_iControlY2
									- Key.Get().CX1_2) {
						// UPRIGHT
						GLView.m_fGX = player.Get().m_iSpeedX;
						GLView.m_fGY = -player.Get().m_iSpeedY;
					}

					if (Key.Get().m_iControlY <= Key.Get().m_iControlY2
							- Key.Get().CX2_2) {
						// UP
						GLView.m_fGX = 0;
						GLView.m_fGY = -player.Get().m_iSpeedY;
					}

					if (Key.Get().m_iControlY >= Key.Get().m_iControlY2
							+ Key.Get().CX2_2) {
						// DOWN
						GLView.m_fGX = 0;
						GLView.m_fGY = player.Get().m_iSpeedY;
					}

					if (Key.Get().m_iControlX <= Key.Get().m_iControlX2
							- Key.Get().CX1_2
							&& Key.Get().m_iControlY >= Key.Get().m_iControlY2
									+ Key.Get().CX1_2) {
						// DOWNLEFT
						GLView.m_fGX = -player.Get().m_iSpeedX;
						GLView.m_fGY = player.Get().m_iSpeedY;

					}

					if (Key.Get().m_iControlX >= Key.Get().m_iControlX2
							+ Key.Get().CX1_2
							&& Key.Get().m_iControlY >= Key.Get().m_iControlY2
									+ Key.Get().CX1_2) {
						// DOWNRIGHT
						GLView.m_fGX = player.Get().m_iSpeedX;
						GLView.m_fGY = player.Get().m_iSpeedY;
					}
				} else {
					// Outside the pad area the knob snaps back to the centre and lets go of the
					// pointer.
					Key.Get().m_iControlX = m_iControlX2;
					Key.Get().m_iControlY = m_iControlY2;
					m_bMoveFlag = false;
				}
			}
		}

		// This runs after the joystick has written the step, whenever the player's m_iMove is
		// non-zero.
		if (player.Get().m_iMove != 0)
			player.Get().ClearGXGY();
	}

	void PutKey(GL10 gl) {

	}

	/**
	 * Press edge on either pointer, using the shared latch in CheckButtonDown.
	 */
	public boolean mouse_button_down(int x1, int y1, int x2, int y2) {
		return CheckButtonDown(0, x1, y1, x2, y2)
				|| CheckButtonDown(1, x1, y1, x2, y2);
	}

	public boolean mouse_button(int x1, int y1, int x2, int y2) {
		boolean flag = false;

		// CheckButton2 is evaluated first, so a release over the rectangle is consumed even when
		// the button delay is not ready and the result is false.
		if (CheckButton2(0, x1, y1, x2, y2)
				&& ArixAPI.Get().IsButtonDelay() == true) {
			ArixAPI.Get().ClearButtonDelay();
			flag = true;
		} else {
			flag = false;
		}

		return flag;

	}

	/**
	 * Held test for pointer 0 only.
	 */
	public boolean mouse_button_downing(int x1, int y1, int x2, int y2) {
		if (CheckButton(0, x1, y1, x2, y2)) {
			return true;
		} else {
			return false;
		}

	}

}
