/*
 * Stand-in for the vivo game SDK (a sign-in service, not rebuilt): the exit dialog's answer.
 */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
