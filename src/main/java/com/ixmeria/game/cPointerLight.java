/*
 * Draws the finger trail as a chain of up to 32 nodes, each linked to the node laid before it.
 * Each update shrinks every node by SHRINK and frees those that reach zero, then adds a node at
 * the held pointer position if it moved. s_bIsNewLight starts a fresh chain that is not linked to
 * the old one. Painting draws each live node as a disc, plus a tapered quad and a thinner core
 * toward its older neighbour, in the colours of s_nLinesType.
 */
package com.ixmeria.game;

import com.ixmeria.android.lcdui.Graphics;
import com.ixmeria.android.lcdui.Image;

/** The blade trail following the finger, drawn in the chosen weapon's look. */
class cPointerLight {
	// per weapon 0..4: outer colour, core colour, start width; particle image (-1 none)
	static final int[]	LINE_COLOR = {0xC0C0C0, 0xFF4000, 0x40C0FF, 0x8020C0, 0xFFC000};
	static final int[]	LINE_CORE = {0xFFFFFF, 0xFFFF80, 0xFFFFFF, 0xFF80FF, 0xFFFFFF};
	static final int[]	LINE_BULK = {16, 22, 14, 12, 26};
	static final int[]	PARTICLE_IMG = {-1, 282, 283, 281, 282};
	/**
	 * Width lost per frame: a katana node of 16 lasts 4 frames.
	 */
	static final int	SHRINK = 4;
	static cPointerLight[] s_pointerLight = new cPointerLight[32];
	/**
	 * Slot of the newest node, or -1 when there is none.
	 */
	static int s_nNodeIDTop = -1;
	static boolean s_bIsNewLight;
	static int s_nLinesType, s_nParticlesType;
	int m_nNodeX, m_nNodeY, m_nNodeIDNext, m_nNodeBulk;

	static void initPointerLight()
	{
		for (int i = 0; i < s_pointerLight.length; i++)
		{
			s_pointerLight[i] = new cPointerLight();
			s_pointerLight[i].m_nNodeIDNext = -1;
		}
		s_nNodeIDTop = -1;
	}

	static void updatePointerLight()
	{
		for (int i = 0; i < s_pointerLight.length; i++)
		{
			// Shrinks and frees in one test; nodes already at 0 are skipped.
			if (s_pointerLight[i].m_nNodeBulk > 0 && (s_pointerLight[i].m_nNodeBulk -= SHRINK) <= 0)
			{
				dropNode(i);
			}
		}
		int x = cPaint.s_nPointerHoldX, y = cPaint.s_nPointerHoldY;
		// A negative coordinate means no finger is down; an unchanged position adds no node unless
		// a new trail is starting.
		if (x < 0 || y < 0 || !s_bIsNewLight && s_nNodeIDTop >= 0
				&& s_pointerLight[s_nNodeIDTop].m_nNodeX == x && s_pointerLight[s_nNodeIDTop].m_nNodeY == y)
		{
			return;
		}
		// Takes the first free slot; with all 32 busy, the point is skipped.
		for (int i = 0; i < s_pointerLight.length; i++)
		{
			cPointerLight n = s_pointerLight[i];
			if (n.m_nNodeBulk <= 0)
			{
				n.m_nNodeX = x;
				n.m_nNodeY = y;
				n.m_nNodeBulk = LINE_BULK[s_nLinesType];
				// A new trail's first node links to nothing, so no quad joins it to the old trail.
				n.m_nNodeIDNext = s_bIsNewLight ? -1 : s_nNodeIDTop;
				s_nNodeIDTop = i;
				s_bIsNewLight = false;
				return;
			}
		}
	}

	/**
	 * Unlinks every node that points at the freed slot, so no quad is drawn to the position the
	 * slot takes when it is reused.
	 */
	static void dropNode(int id)
	{
		s_pointerLight[id].m_nNodeBulk = 0;
		for (int i = 0; i < s_pointerLight.length; i++)
		{
			if (s_pointerLight[i].m_nNodeIDNext == id)
			{
				s_pointerLight[i].m_nNodeIDNext = -1;
			}
		}
		if (s_nNodeIDTop == id)
		{
			s_nNodeIDTop = -1;
		}
	}

	static void paintPointerLight(Graphics g)
	{
		Image p = PARTICLE_IMG[s_nParticlesType] < 0 ? null : cGame.s_gameImages[PARTICLE_IMG[s_nParticlesType]];
		for (int i = 0; i < s_pointerLight.length; i++)
		{
			cPointerLight a = s_pointerLight[i];
			int w = a.m_nNodeBulk;
			if (w <= 0)
			{
				continue;
			}
			g.setColor(LINE_COLOR[s_nLinesType]);
			// Disc of diameter w centred on the node.
			g.fillArc(a.m_nNodeX - (w >> 1), a.m_nNodeY - (w >> 1), w, w, 0, 360);
			if (a.m_nNodeIDNext >= 0)
			{
				cPointerLight b = s_pointerLight[a.m_nNodeIDNext];
				fillQuad(g, a, b, w, b.m_nNodeBulk);
				g.setColor(LINE_CORE[s_nLinesType]);
				// The core is a third of the width, drawn over the outer colour.
				fillQuad(g, a, b, w / 3, b.m_nNodeBulk / 3);
			}
			if (p != null)
			{
				// The particle jitters up to w px each way and is re-rolled on every paint.
				cGraphic.drawImage(g, p, a.m_nNodeX + cUtil.math_rand(-w, w), a.m_nNodeY + cUtil.math_rand(-w, w), Graphics.HCENTER | Graphics.VCENTER);
			}
		}
	}

	/** A segment a-b, wa wide at a and wb wide at b. */
	static void fillQuad(Graphics g, cPointerLight a, cPointerLight b, int wa, int wb)
	{
		int dx = b.m_nNodeX - a.m_nNodeX, dy = b.m_nNodeY - a.m_nNodeY;
		// Doubling the length halves the offsets to half the width: dx 30, dy 0, wa 16 gives len
		// 62 and py 7; the +1 keeps len above zero when the nodes coincide.
		int len = 2 * ((int) Math.sqrt(dx * dx + dy * dy) + 1);
		int px = -dy * wa / len, py = dx * wa / len, qx = -dy * wb / len, qy = dx * wb / len;
		// Two triangles cover the quad a+p, a-p, b-q, b+q.
		g.fillTriangle(a.m_nNodeX + px, a.m_nNodeY + py, a.m_nNodeX - px, a.m_nNodeY - py, b.m_nNodeX + qx, b.m_nNodeY + qy);
		g.fillTriangle(a.m_nNodeX - px, a.m_nNodeY - py, b.m_nNodeX + qx, b.m_nNodeY + qy, b.m_nNodeX - qx, b.m_nNodeY - qy);
	}
}
