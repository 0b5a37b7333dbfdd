/*
 * Pairs one SignResponse with a sync flag and an attempt counter, which start as false and zero.
 */
package br.com.rz2.checklistfacil.syncnetwork.responses;

import br.com.rz2.checklistfacil.entity.SignResponse;

public class SignResponseState {
    public boolean hasSync = false;
    public int attemptCount = 0;
    public SignResponse signResponse;

    public SignResponseState(SignResponse signResponse) {
        this.signResponse = signResponse;
    }

}
