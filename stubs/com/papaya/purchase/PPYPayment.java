package com.papaya.purchase;

public class PPYPayment {
	public PPYPayment(String name, String description, int price, Object payload, PPYPaymentDelegate delegate) { }
	public void setIconID(int id) { }
}
