// Stand-in for the Papaya social/payment SDK (a sign-in, leaderboard and billing service, not rebuilt).
package com.papaya.purchase;

public interface PPYPaymentDelegate {
	void onPaymentFinished(PPYPayment payment);
	void onPaymentFailed(PPYPayment payment, int errorCode, String error);
	void onPaymentClosed(PPYPayment payment);
}
