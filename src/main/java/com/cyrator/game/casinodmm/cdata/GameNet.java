package com.cyrator.game.casinodmm.cdata;

// TODO(gap:menus)
public class GameNet {
	public String payCodeId, bp_pay_name, bp_pay_money, bp_pay_id;
	public float pay_money;
	public int storeKind, storeSub, storeParam, storeParam2, buyResult, payCount, cashBuyKind, cashBuyIndex;

	public void SetMessage(int kind, int sub) {}
	public boolean Link(int kind, int sub, int paramHigh, int paramLow) { return false; }
	public void Run() {}
	public boolean InputProcess(int key) { return false; }
	public void Draw() {}
}
