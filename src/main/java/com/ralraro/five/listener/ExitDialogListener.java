/*
 * Callback that receives a dialog code and an exit flag.
 */
package com.ralraro.five.listener;

public interface ExitDialogListener {
    public void onExitClick(int dialogCode,boolean exit);
}
