/* Stand-in for miguelbcr's RxPaparazzo 2.x (not served here): a pick's result code and data. */
package com.miguelbcr.ui.rx_paparazzo2.entities;

public class Response<T, D> {
    private final int resultCode;
    private final D data;

    public Response(int resultCode, D data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int resultCode() {
        return resultCode;
    }

    public D data() {
        return data;
    }
}
