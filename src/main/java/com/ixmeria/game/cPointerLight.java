package com.ixmeria.game;

import com.ixmeria.android.lcdui.Graphics;

class cPointerLight {
	static cPointerLight[] s_pointerLight = new cPointerLight[32];
	static int s_nNodeIDTop = -1;
	static boolean s_bIsNewLight;
	static int s_nLinesType, s_nParticlesType;
	int m_nNodeX, m_nNodeY, m_nNodeIDNext, m_nNodeBulk;
	static void initPointerLight() { }
	static void updatePointerLight() { }
	static void paintPointerLight(Graphics g) { }
}
