/*
 * Stand-in for the vivo game SDK (a sign-in service, not rebuilt): the real-name answer.
 */
package com.vivo.unionsdk.open;

public interface FillRealNameCallback {
    void onRealNameStatus(int status);
}
