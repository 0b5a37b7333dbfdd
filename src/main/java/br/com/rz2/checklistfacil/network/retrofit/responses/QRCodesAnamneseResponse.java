package br.com.rz2.checklistfacil.network.retrofit.responses;

import br.com.rz2.checklistfacil.entity.QRCodeAnamnese;

import java.util.List;

/**
 * The QR codes of the evaluation items; payload or its list may be null.
 */
public class QRCodesAnamneseResponse {
    private boolean success;
    private Payload payload;

    public boolean isSuccess() {
        return success;
    }

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {
        private List<QRCodeAnamnese> qrCodeItems;

        public List<QRCodeAnamnese> getQrCodeItems() {
            return qrCodeItems;
        }
    }
}
