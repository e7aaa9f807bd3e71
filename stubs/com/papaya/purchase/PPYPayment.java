// Stand-in for the Papaya social/payment SDK (a sign-in, leaderboard and billing service, not rebuilt).
package com.papaya.purchase;

public class PPYPayment {
	String m_sName;
	String m_sDescription;
	int m_nPrice;
	Object m_payload;
	PPYPaymentDelegate m_delegate;
	int m_nIconID;

	public PPYPayment(String name, String description, int price, Object payload, PPYPaymentDelegate delegate) {
		m_sName = name;
		m_sDescription = description;
		m_nPrice = price;
		m_payload = payload;
		m_delegate = delegate;
	}

	public void setIconID(int id) {
		m_nIconID = id;
	}

	public PPYPaymentDelegate getDelegate() {
		return m_delegate;
	}
}
