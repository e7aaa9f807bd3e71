// Stand-in for the Papaya social/payment SDK (a sign-in, leaderboard and billing service, not rebuilt).
package com.papaya.social;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import android.app.AlertDialog;
import android.content.Context;
import com.papaya.purchase.PPYPayment;

public class PPYSocial {
	public interface Config {
		String getApiKey();
		String getPreferredLanguage();
		String getAndroidMapsAPIKey();
		boolean isLeaderboardVisible();
	}

	static Config s_config;
	static HashMap<String, ArrayList<Integer>> s_boards = new HashMap<>();
	static boolean s_bPaidForTest;

	public static void initWithConfig(Context c, Config config) {
		s_config = config;
	}

	public static void showSocial(Context c, int tab) {
		new AlertDialog.Builder(c).setTitle("Papaya social")
				.setMessage("The social service is a stand-in: there is no sign-in or friends list here.")
				.setPositiveButton("ok", null).show();
	}

	/**
	 * Shows only the scores set in this process, in a plain dialog, unlike Papaya, which opens its
	 * online leaderboard.
	 */
	public static void showLeaderboard(Context c, String board, boolean b) {
		ArrayList<Integer> scores = new ArrayList<>();
		if (s_boards.containsKey(board)) scores.addAll(s_boards.get(board));
		Collections.sort(scores, Collections.reverseOrder());
		StringBuilder text = new StringBuilder(scores.isEmpty() ? "no scores yet" : "");
		for (int i = 0; i < scores.size(); i++) {
			text.append(i + 1).append(". ").append(scores.get(i)).append('\n');
		}
		new AlertDialog.Builder(c).setTitle(board).setMessage(text).setPositiveButton("ok", null).show();
	}

	public static void setScore(int score, String board) {
		if (!s_boards.containsKey(board)) s_boards.put(board, new ArrayList<Integer>());
		s_boards.get(board).add(score);
	}

	/**
	 * Answers the delegate at once with no purchase screen, unlike Papaya's own billing flow.
	 */
	public static void addPayment(Context c, PPYPayment p) {
		if (s_bPaidForTest) p.getDelegate().onPaymentFinished(p);
		else p.getDelegate().onPaymentFailed(p, -1, "billing is a stand-in: nothing was paid");
	}

	/** For tests only: makes the next payments answer paid (true) or unpaid (false, the default). */
	public static void setPaidForTest(boolean paid) {
		s_bPaidForTest = paid;
	}
}
