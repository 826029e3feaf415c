/*
 * Lists the relative endpoint paths the app calls, grouped as stand, payment and reservation calls
 * plus a token call; toString and equalsName both work on that path text, not on the constant's
 * name.
 */
package com.belbedor.app.enums;

public enum  Enum_Api {

    //Stand
    GET_BOX_KEYS("wp/v2/getBoxKeys"),
    CODE_FOR_NATIONAL_CODE_AND_MOBILE("wp/v2/sendcode3"),
    SEND_FINAL("wp/v2/sendfinal"),

    //Payment
    GET_TOKEN("wp/v2/gettokenv2"),
    GET_TOKEN_RESERVE("wp/v2/gettokenv7"),
    CHECK_STATUS("wp/v2/checkstatus"),

    //Reserve
    DAY_AVAILABILITY("belbedor/v2/day-availability"),
    PRE_RESERVE("belbedor/v2/pre-reserve"),
    CANCEL_PRE_RESERVE("belbedor/v2/cancel-pre-reserve"),
    SEND_RESERVE_OTP("belbedor/v2/send-reserve-otp"),
    VERIFY_RESERVE_OTP("belbedor/v2/verify-reserve-otp"),
    RESERVE_COMPLETED("belbedor/v2/reservations"),


    /**
     * PaymentModule requests this path first and puts its token in a header before calling
     * GET_TOKEN_RESERVE.
     */
    TOKEN("belbedor/v2/token");


    private final String apiName;

    Enum_Api(String apiName) {
        this.apiName = apiName;
    }

    /**
     * Exact, case-sensitive match on the path, e.g. "wp/v2/checkstatus" matches CHECK_STATUS but
     * "CHECK_STATUS" does not.
     */
    public boolean equalsName(String otherName) {
        return apiName.equals(otherName);
    }

    @Override
    public String toString() {
        return this.apiName;
    }
}
