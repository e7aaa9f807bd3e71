package com.papaya.social;

import android.content.Context;
import com.papaya.purchase.PPYPayment;

public class PPYSocial {
	public interface Config {
		String getApiKey();
		String getPreferredLanguage();
		String getAndroidMapsAPIKey();
		boolean isLeaderboardVisible();
	}
	public static void initWithConfig(Context c, Config config) { }
	public static void showSocial(Context c, int tab) { }
	public static void showLeaderboard(Context c, String board, boolean b) { }
	public static void setScore(int score, String board) { }
	public static void addPayment(Context c, PPYPayment p) { }
}
